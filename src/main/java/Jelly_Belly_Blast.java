/*
 * Starts the game as a MIDP MIDlet. startApp either launches the game at once, when
 * VservManager.startMainApp is set, or fills a config table and hands it to VservManager to show
 * an ad first. startMainApp creates the main canvas, makes it current and runs it on its own
 * thread. pauseApp forwards to pauseMainApp only after the main app has been allowed to start.
 */
import java.util.Hashtable;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class Jelly_Belly_Blast extends MIDlet{
    main g;
    public boolean gamestart;
    public static MIDlet mid1;
    
    static Hashtable configHashTable;
    static MIDlet vservMidlet;
    static boolean isStartInstanceRunning = false;
     
     /**
      * The gamestart flag makes repeat startApp calls, such as a resume after a pause, reuse the
      * running canvas and thread rather than build a second one. Every exception here is dropped
      * silently.
      */
     public void startMainApp(){
    	try {
    		if(!gamestart){
    		g= new main(this);
    		Display.getDisplay(this).setCurrent(g);
    		Thread myThread = new Thread(g);
            myThread.start();
    		gamestart=true;
    		}
                
    	}catch(Exception e){
    		}
     }
     protected void pauseMainApp() {
         try{
        switch (M.GameScreen) {
            case M.GAMEMENU:
               M.GameScreen = M.GAMEMENU;
               break;

            case M.GAMELEVEL:
               M.GameScreen = M.GAMELEVEL;
               break;

            case M.GAMEPLAY:
               M.GameScreen = M.GAMEPLAY;
               break;

             case M.GAMEWORLD:
                 M.GameScreen = M.GAMEWORLD;
                 break;

            case M.GAMEWIN:
            	M.GameScreen = M.GAMEWIN;
            break;

            case M.GAMEPOWERPLAY :
            	M.GameScreen =  M.GAMEPOWERPLAY;
            break;
            case M.GAMEHELP:
            	M.GameScreen = M.GAMEHELP;
            break;
            case M.GameAboutus:
            	M.GameScreen = M.GameAboutus;
            break;
        }
         
    	// Inner try, so a failing stop on bg1 is swallowed on its own.
    	try{
                g.bg1.stop();
            }catch(Exception e){}
         }
        catch(Exception e){}
   	 }
     	
     public void  moreGames(){
    	 try{
	 	 // MIDP's platformRequest returns true when the MIDlet must exit before the request can be
	 	 // served, so it ends itself in that case.
	 	 if(platformRequest("http://store.ovi.com/publisher/samplepublisher")) {
			 notifyDestroyed();
		 }
	 }catch(Exception e){}
    	}

     protected void destroyApp(boolean arg0) {
	}

	@Override
	protected void pauseApp() {
            // Before the ad flow has set this flag, g has not been created, so there is nothing to
            // pause.
            if(!VservManager.startMainApp) return;
		pauseMainApp();
	}



                public void constructorMainApp(){
                }
                
	@Override
	protected void startApp(){
             if(VservManager.startMainApp){
                startMainApp();
                 return;
                }
                
            // Guards the ad flow so a second startApp while it runs does not build another table
            // and manager.
            if(isStartInstanceRunning) return;
            isStartInstanceRunning = true;
            configHashTable = new Hashtable();
           configHashTable.put("staticAdOnlyOnFailure", "false");
           configHashTable.put("staticAdTemplate", "staticAd_start.txt");
           configHashTable.put("zoneId", "YOUR_ZONE_ID");
           configHashTable.put("viewMandatory", "true");
           configHashTable.put("staticAdPosition", "0");
           configHashTable.put("staticAdResource", "Your_Resource_Name.Extention");
           configHashTable.put("supportedScreens", "352x288|300x250|216x162|168x126|120x90");
           configHashTable.put("showAds", "true");
           new VservManager(this,configHashTable).showAtStart();
     
            }
	
}
