import org.microemu.app.Main;
import org.microemu.device.ui.EventDispatcher;

// Stand-in for the phone's frame rate: MicroEmulator's window repaints as fast as the machine allows,
// and the game counts its time in frames. This starts the window (org.microemu.app.Main, same arguments)
// with the host held to 30 frames a second.
public class PhoneFrameRate {

	public static void main(String[] args) {
		EventDispatcher.maxFps = 30;
		Main.main(args);
	}
}
