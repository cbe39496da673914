import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import org.microemu.MIDletBridge;

// the jobs in the order of ../shared/jobs.md, from the start on
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class StartTest {

	/**
	 * One emulator serves all three tests. The name order, job1 to job3, runs the flow from start
	 * to splash.
	 */
	static Phone p;

	@BeforeClass
	public static void start() throws Exception {
		p = Phone.start();
	}

	@Test
	public void job1StartShowsTheLogoThenTheStartUpAd() throws Exception {
		// By now the start-up flow is past the ad SDK.
		assertTrue(VservManager.startMainApp);
		assertSame(p.g, Display.getDisplay(p.midlet).getCurrent());
		// the host starting the MIDlet again (a resume) shows no second start-up ad and keeps the game
		MIDletBridge.getMIDletAccess(p.midlet).startApp();
		assertSame(p.g, p.midlet.g);
		assertEquals(M.GAMELOGO, M.GameScreen);
		p.frame(40);
		// Still the logo after 40 frames. The ad follows by frame 60.
		assertEquals(M.GAMELOGO, M.GameScreen);
		p.frame(20);
		assertEquals(M.GameADD1, M.GameScreen);
	}

	@Test
	public void job2AdScreenDownloadsAndSkipsByTouchAndSoftKeys() throws Exception {
		M.GameScreen = M.GameADD1;
		p.frame(1);
		// no network ad here: add.jpg stands and Download opens the game's own link
		assertNull(p.g.mTexAdd2);
		p.tap(20, 390);
		// Download by touch and by the left soft key each open the link, and neither leaves the ad
		// screen.
		assertEquals("http://store.ovi.com/content/000000", Phone.link());
		p.key(-6);
		assertEquals("http://store.ovi.com/content/000000", Phone.link());
		assertEquals(M.GameADD1, M.GameScreen);
		p.tap(220, 390);
		assertEquals(M.GAMESPLASH, M.GameScreen);
		M.GameScreen = M.GameADD1;
		p.key(-7);
		assertEquals(M.GAMESPLASH, M.GameScreen);
		// Skip, by touch or by the right soft key, opens no link.
		assertNull(Phone.link());
	}

	@Test
	public void job3SplashGoesToTheMenuOnATapOrFire() {
		M.GameScreen = M.GAMESPLASH;
		p.frame(3);
		p.tap(120, 200);
		assertEquals(M.GAMEMENU, M.GameScreen);
		M.GameScreen = M.GAMESPLASH;
		p.action(Canvas.FIRE);
		assertEquals(M.GAMEMENU, M.GameScreen);
	}
}
