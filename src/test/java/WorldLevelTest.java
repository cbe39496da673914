/*
 * Checks the world map and the level pages on one shared game: worldMap sets unlockLevel and opens
 * the map, then each test taps nests and level cells, checking which stay locked and which LevelNo
 * each starts.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;

import org.junit.BeforeClass;
import org.junit.Test;

public class WorldLevelTest {

	static Phone p;

	@BeforeClass
	public static void start() throws Exception {
		p = Phone.start().toMenu();
	}

	// the world map from the menu, with the given level unlocked
	void worldMap(int unlocked) {
		p.g.unlockLevel = unlocked;
		M.GameScreen = M.GAMEMENU;
		p.tap(156, 136);
		p.frame(1);
		assertEquals(M.GAMEWORLD, M.GameScreen);
	}

	@Test
	public void job7WorldsOpenOnceTheLevelsBeforeThemAreUnlocked() throws Exception {
		// Nest tap points for worlds 1 to 5.
		int[][] nests = {{60, 120}, {120, 120}, {180, 120}, {84, 220}, {156, 220}};
		for (int w = 1; w < 5; w++) {
			// World w+1 opens at unlockLevel w*50 but not at w*50-1, so world 2 needs 50 and world
			// 5 needs 200; its nest sets LevelNo to w*50.
			worldMap(w * 50 - 1);
			p.tap(nests[w][0], nests[w][1]);
			assertEquals(M.GAMEWORLD, M.GameScreen);
			worldMap(w * 50);
			p.tap(nests[w][0], nests[w][1]);
			assertEquals(M.GAMELEVEL, M.GameScreen);
			assertEquals(w * 50, p.g.LevelNo);
			p.frame(1);
		}
		worldMap(1);
		// This point opens a link rather than a world.
		p.tap(120, 280);
		assertEquals("http://store.ovi.com/publisher/sample_publisher", Phone.link());
		p.tap(222, 380);
		assertEquals(M.GAMEMENU, M.GameScreen);
	}

	@Test
	public void job8LevelsAboveTheUnlockedOneStartNothingOnEitherPage() {
		// With unlockLevel 27, LevelNo 0 to 26 can start; cell 4 on page 1 is LevelNo 3.
		worldMap(27);
		p.tap(60, 120);
		// page 1: level 4 is free, level 28 on page 2 is not
		p.tapLevel(4);
		assertEquals(M.GAMEPLAY, M.GameScreen);
		assertEquals(3, p.g.LevelNo);
		worldMap(27);
		p.tap(60, 120);
		// 120,380 turns to page 2, whose cells start after 25 levels: cell 3 is level 28, locked,
		// and cell 2 is level 27, LevelNo 26.
		p.tap(120, 380);
		assertEquals(26, p.g.greater25);
		p.frame(1);
		p.tapLevel(3);
		assertEquals(M.GAMELEVEL, M.GameScreen);
		p.tapLevel(2);
		assertEquals(M.GAMEPLAY, M.GameScreen);
		assertEquals(26, p.g.LevelNo);
		// by keys: DOWN to page 2, FIRE on its locked level 28, then on 27
		worldMap(27);
		p.tap(60, 120);
		// DOWN past the fifth row carries the selection onto page 2.
		for (int i = 0; i < 3; i++)
			p.action(Canvas.RIGHT);
		for (int i = 0; i < 5; i++)
			p.action(Canvas.DOWN);
		p.action(Canvas.FIRE);
		assertEquals(M.GAMELEVEL, M.GameScreen);
		p.action(Canvas.LEFT);
		p.action(Canvas.FIRE);
		assertEquals(M.GAMEPLAY, M.GameScreen);
		assertEquals(26, p.g.LevelNo);
		// world 2 counts from level 51
		worldMap(52);
		// With unlockLevel 52 in world 2, cell 3 (LevelNo 52) stays locked and cell 2 starts
		// LevelNo 51.
		p.tap(120, 120);
		p.tapLevel(3);
		assertEquals(M.GAMELEVEL, M.GameScreen);
		p.tapLevel(2);
		assertEquals(M.GAMEPLAY, M.GameScreen);
		assertEquals(51, p.g.LevelNo);
		worldMap(1);
		p.tap(60, 120);
		// Back on a level page returns to the world map, not the menu.
		p.tap(222, 380);
		assertEquals(M.GAMEWORLD, M.GameScreen);
	}
}
