// Stand-in for VservManager, the Vserv ad SDK (an ad service, not rebuilt here).
// It shows no ad: showAtStart hands the MIDlet back to its own start, showAtEnd closes it.
import java.util.Hashtable;

import javax.microedition.midlet.MIDlet;

public class VservManager {

	// false until the start-up ad is done
	public static boolean startMainApp;

	MIDlet midlet;

	// the zone id and ad templates of the config are for the real SDK only
	public VservManager(MIDlet midlet, Hashtable config) {
		this.midlet = midlet;
	}

	// the start-up ad is over: the MIDlet's startApp runs again and reaches startMainApp()
	public void showAtStart() {
		startMainApp = true;
		((Jelly_Belly_Blast) midlet).startApp();
	}

	// the exit ad is over: the application closes
	public void showAtEnd() {
		midlet.notifyDestroyed();
	}
}
