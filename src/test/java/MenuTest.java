/*
 * Drives the main menu of one shared game by touch and by keys, checking each item's screen, its
 * link and the sound toggle. Before each test the screen is set back to the menu and a frame is
 * painted, so every test starts there.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class MenuTest {

	static Phone p;

	@BeforeClass
	public static void start() throws Exception {
		p = Phone.start().toMenu();
	}

	@Before
	public void atTheMenu() {
		M.GameScreen = M.GAMEMENU;
		p.frame(1);
	}

	@Test
	public void job4MenuByTouch() throws Exception {
		// Each entry is a tap point and the screen it must open; the screen is set back to the
		// menu before every tap so that the menu reads it.
		int[][] items = {{84, 90, M.GameTopgames}, {156, 136, M.GAMEWORLD}, {84, 182, M.GAMEHELP},
				{156, 228, M.GameAboutus}, {206, 360, M.GameADD2}};
		for (int[] item : items) {
			M.GameScreen = M.GAMEMENU;
			p.tap(item[0], item[1]);
			assertEquals(item[2], M.GameScreen);
			p.frame(2);
		}
		M.GameScreen = M.GAMEMENU;
		// This item only opens a link and leaves the menu showing.
		p.tap(84, 274);
		assertEquals("http://store.ovi.com/publisher/sample_publisher", Phone.link());
		assertEquals(M.GAMEMENU, M.GameScreen);
		boolean sound = M.setValue;
		// The sound item flips M.setValue, and a second tap restores it, so later tests see the
		// setting unchanged.
		p.tap(33, 360);
		assertEquals(!sound, M.setValue);
		p.tap(33, 360);
		assertEquals(sound, M.setValue);
	}

	// the menu with an item chosen (2 Top games, 3 Play, 4 Help, 5 About, 6 More games, 7 Sound), then keys
	void keys(int item, int... actions) {
		M.GameScreen = M.GAMEMENU;
		p.g.mSel = item;
		for (int a : actions)
			p.action(a);
	}

	@Test
	public void job4MenuByKeys() throws Exception {
		// Selection 2 plus DOWN is 3, Play, so FIRE opens the world map; 5 with UP is 4, Help; 5
		// with DOWN is 6, More games.
		keys(2, Canvas.DOWN, Canvas.FIRE);
		assertEquals(M.GAMEWORLD, M.GameScreen);
		keys(5, Canvas.UP, Canvas.FIRE);
		assertEquals(M.GAMEHELP, M.GameScreen);
		keys(5, Canvas.DOWN, Canvas.FIRE);
		assertEquals("http://store.ovi.com/publisher/sample_publisher", Phone.link());
		boolean sound = M.setValue;
		// UP from 2 lands on 7, Sound, so the selection wraps from top to bottom; 7 with DOWN
		// wraps back to 2, Top games.
		keys(2, Canvas.UP, Canvas.FIRE);
		assertEquals(!sound, M.setValue);
		keys(7, Canvas.DOWN, Canvas.FIRE);
		assertEquals(M.GameTopgames, M.GameScreen);
		keys(2);
		// The right soft key on the menu opens the exit ad.
		p.key(-7);
		assertEquals(M.GameADD2, M.GameScreen);
	}

	@Test
	public void job5TopGamesOpenTheirStoreLinksAndGoBack() throws Exception {
		p.tap(84, 90);
		String[] ids = {"395839", "425298", "388057", "405133", "393883"};
		for (int i = 0; i < 5; i++) {
			p.frame(1);
			// The five entries lie 57 or 58 pixels apart, and each tap must yield its own content
			// id in this order.
			p.tap(120, new int[] {128, 185, 242, 300, 357}[i]);
			assertEquals("http://store.ovi.com/content/" + ids[i], Phone.link());
		}
		assertEquals(M.GameTopgames, M.GameScreen);
		p.tap(216, 380);
		assertEquals(M.GAMEMENU, M.GameScreen);
	}

	@Test
	public void job6HelpAndAboutGoBackByTouchAndRightSoftKey() {
		int[][] items = {{84, 182}, {156, 228}};
		for (int[] item : items) {
			M.GameScreen = M.GAMEMENU;
			p.tap(item[0], item[1]);
			p.frame(2);
			// 222,380 is the back button on both Help and About; the right soft key must do the
			// same.
			p.tap(222, 380);
			assertEquals(M.GAMEMENU, M.GameScreen);
			p.tap(item[0], item[1]);
			p.frame(2);
			p.key(-7);
			assertEquals(M.GAMEMENU, M.GameScreen);
		}
	}
}
