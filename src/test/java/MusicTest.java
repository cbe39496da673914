/*
 * Follows main.bg1, the background tune, through game play, the pause screen, hiding, a MIDlet
 * pause and sound off, checking that it plays in game play with sound on and stops elsewhere.
 */
import static org.junit.Assert.*;

import javax.microedition.media.Player;

import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.MIDletBridge;

public class MusicTest {

	static Phone p;

	@BeforeClass
	public static void start() throws Exception {
		p = Phone.start().toMenu();
	}

	boolean playing() {
		return main.bg1.getState() == Player.STARTED;
	}

	@Test
	public void job14TheTunePlaysInGamePlayWhileSoundIsOn() throws Exception {
		assertTrue(M.setValue);
		assertFalse(playing());
		p.playLevel(1);
		p.frame(2);
		assertTrue(playing());
		// other screens stop it
		p.tap(222, 380);
		p.frame(1);
		assertFalse(playing());
		p.tap(54, 370);
		p.frame(1);
		assertTrue(playing());
		// hidden behind another screen of the phone
		p.g.hideNotify();
		assertFalse(playing());
		// One frame back in game play starts it again.
		p.frame(1);
		assertTrue(playing());
		// the MIDlet paused
		MIDletBridge.getMIDletAccess(p.midlet).pauseApp();
		assertFalse(playing());
		// sound switched off on the pause screen
		p.frame(1);
		p.tap(222, 380);
		p.tap(120, 370);
		assertFalse(M.setValue);
		p.tap(54, 370);
		p.frame(3);
		assertEquals(M.GAMEPLAY, M.GameScreen);
		// With sound off the tune stays stopped even back in game play.
		assertFalse(playing());
	}
}
