/*
 * Plays level one on one shared game to check the pause screen, winning and losing. winLevel
 * clears the board with a six-bird group, lose fills a column until the bottom line is reached,
 * and each test then taps the buttons of the screen that follows.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;

import org.junit.BeforeClass;
import org.junit.Test;

public class PauseWinLoseTest {

	static Phone p;

	@BeforeClass
	public static void start() throws Exception {
		p = Phone.start().toMenu();
	}

	void levelOne() {
		M.GameScreen = M.GAMEMENU;
		p.playLevel(1);
		assertEquals(M.GAMEPLAY, M.GameScreen);
	}

	@Test
	public void job11PauseScreenContinuesTogglesSoundAndGoesToTheMenu() {
		levelOne();
		p.tap(222, 380);
		assertEquals(M.GAMEPOWERPLAY, M.GameScreen);
		p.frame(1);
		p.tap(54, 370);
		assertEquals(M.GAMEPLAY, M.GameScreen);
		// The right soft key opens the pause screen too, and FIRE there continues.
		p.key(-7);
		assertEquals(M.GAMEPOWERPLAY, M.GameScreen);
		p.action(Canvas.FIRE);
		assertEquals(M.GAMEPLAY, M.GameScreen);
		p.key(-7);
		boolean sound = M.setValue;
		p.tap(120, 370);
		assertEquals(!sound, M.setValue);
		// A second tap restores the sound before Menu at 186,370 is tapped.
		p.tap(120, 370);
		p.tap(186, 370);
		assertEquals(M.GAMEMENU, M.GameScreen);
		// by keys: RIGHT twice to Sound, FIRE toggles it; LEFT to Menu, FIRE
		levelOne();
		p.key(-7);
		p.action(Canvas.RIGHT);
		p.action(Canvas.RIGHT);
		p.action(Canvas.FIRE);
		// Sound was restored above, so this single flip leaves it at !sound.
		assertEquals(!sound, M.setValue);
		p.action(Canvas.LEFT);
		p.action(Canvas.FIRE);
		assertEquals(M.GAMEMENU, M.GameScreen);
	}

	void win() {
		M.GameScreen = M.GAMEMENU;
		p.winLevel(1);
	}

	@Test
	public void job12AWinPaysCoinsUnlocksTheNextLevelAndOffersItsButtons() {
		int coins = p.g.mCoin;
		// Level 1 is LevelNo 0, so winning it with unlockLevel 1 raises it to 2, and the record
		// store must hold 2 as well.
		p.g.unlockLevel = 1;
		win();
		assertEquals(M.GAMEWIN, M.GameScreen);
		assertEquals(coins + 1, p.g.mCoin);
		assertEquals(2, p.g.unlockLevel);
		assertEquals(2, p.g.db.READ_LEVEL());
		p.frame(1);
		// 120,276 is Next: LevelNo goes from 0 to 1, the second level.
		p.tap(120, 276);
		assertEquals(M.GAMEPLAY, M.GameScreen);
		assertEquals(1, p.g.LevelNo);
		// winning an earlier level again keeps the level unlocked
		p.g.unlockLevel = 5;
		win();
		assertEquals(5, p.g.unlockLevel);
		// 66,276 replays the level just won, LevelNo 0; 171,276 below returns to the menu.
		p.tap(66, 276);
		assertEquals(M.GAMEPLAY, M.GameScreen);
		assertEquals(0, p.g.LevelNo);
		win();
		p.tap(171, 276);
		assertEquals(M.GAMEMENU, M.GameScreen);
	}

	@Test
	public void job12TheLastLevelWonEndsOnAScreenWithReplayAndMenu() {
		// level 250: world 5, page 2, its last cell
		p.g.unlockLevel = 250;
		M.GameScreen = M.GAMEMENU;
		// Play, the fifth nest, then 120,380 for page 2 of its levels.
		p.tap(156, 136);
		p.tap(156, 220);
		p.frame(1);
		p.tap(120, 380);
		p.frame(1);
		// Cell 25 of page 2 in world 5 is LevelNo 249, the last level counting from 0.
		p.tapLevel(25);
		assertEquals(249, p.g.LevelNo);
		p.clearBoard();
		assertEquals(M.GAMECONG, M.GameScreen);
		p.frame(1);
		int[] dialog = new int[1];
		// The dialog box's top-left pixel must appear at 120,124, so the screen paints its dialog.
		p.g.mTex_Dialogbox.getRGB(dialog, 0, 1, 0, 0, 1, 1);
		assertEquals(dialog[0] & 0xffffff, p.pixel(120, 124));
		// FIRE by keys starts no level past the last
		p.action(Canvas.FIRE);
		assertEquals(M.GAMECONG, M.GameScreen);
		assertEquals(249, p.g.LevelNo);
		p.tap(171, 276);
		assertEquals(M.GAMEMENU, M.GameScreen);
	}

	// a column of ten birds: the eleventh still plays, the twelfth reaches the bottom line
	void lose() {
		p.board(2, 2);
		for (int j = 0; j < 10; j++)
			p.g.mBall[0][j].setBall(1 + j % 2);
		p.shoot(0);
		assertEquals(M.GAMEPLAY, M.GameScreen);
		p.shoot(0);
		assertEquals(M.GAMEOVER, M.GameScreen);
	}

	@Test
	public void job12ALossOffersReplayButNoNextLevel() {
		levelOne();
		lose();
		p.frame(1);
		// Next at 120,276 does nothing after a loss; Replay at 66,276 restarts LevelNo 0.
		p.tap(120, 276);
		assertEquals(M.GAMEOVER, M.GameScreen);
		p.tap(66, 276);
		assertEquals(M.GAMEPLAY, M.GameScreen);
		assertEquals(0, p.g.LevelNo);
	}
}
