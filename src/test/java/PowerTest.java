import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;

import org.junit.BeforeClass;
import org.junit.Test;

public class PowerTest {

	static Phone p;

	@BeforeClass
	public static void start() throws Exception {
		p = Phone.start().toMenu();
		p.playLevel(1);
	}

	/**
	 * The y of the five power rows on the pause screen, 36 px apart.
	 */
	static final int[] ROW = {150, 186, 222, 258, 294};

	@Test
	public void job10PowersAreBoughtWithCoinsAndTooFewOpenTheDialog() throws Exception {
		// 2350 is 500 more than the 1850 that all five powers cost.
		p.g.mCoin = 2350;
		p.tap(222, 380);
		assertEquals(M.GAMEPOWERPLAY, M.GameScreen);
		p.frame(1);
		for (int i = 0; i < 5; i++)
			p.tap(120, ROW[i]);
		// 500 + 250 + 250 + 550 + 300
		assertEquals(500, p.g.mCoin);
		for (int i = 0; i < 5; i++)
			assertTrue(p.g.mPower[i]);
		// a power already bought costs nothing
		p.tap(120, ROW[0]);
		assertEquals(500, p.g.mCoin);
		assertFalse(p.root.gamebox);
		// too few coins: the dialog; No closes it
		p.tap(120, ROW[3]);
		assertTrue(p.root.gamebox);
		p.frame(1);
		// No is the right button of the dialog and Yes the left.
		p.tap(163, 212);
		assertFalse(p.root.gamebox);
		assertEquals(500, p.g.mCoin);
		// No opens no link.
		assertNull(Phone.link());
		// Yes: the store link and 50 coins
		p.tap(120, ROW[3]);
		p.tap(66, 212);
		assertFalse(p.root.gamebox);
		assertEquals(550, p.g.mCoin);
		assertEquals("http://store.ovi.com/publisher/sample_publisher", Phone.link());
		p.tap(54, 370);
		assertEquals(M.GAMEPLAY, M.GameScreen);
	}

	// takes power n (1..5) from the bottom bar by touch
	void take(int n) {
		p.g.mPower[n - 1] = true;
		// The x of the five bar buttons. None lies between 84 and 156.
		p.tap(new int[] {16, 50, 84, 156, 189}[n - 1], 385);
		// Taking a power puts it on the shot and spends it from mPower.
		assertEquals(n, p.g.mNewBall.Power);
		assertFalse(p.g.mPower[n - 1]);
	}

	int color(int i, int j) {
		return p.g.mBall[i][j].color;
	}

	@Test
	public void eachPowerDoesItsWorkWithTheNextShot() {
		M.GameScreen = M.GAMEPLAY;
		// 1: every bird of the shot's colour blasts, with those below it
		p.board(1, 1);
		int[][] one = {{0, 0, 1}, {1, 0, 2}, {2, 0, 1}, {2, 1, 2}, {4, 0, 3}};
		lay(one);
		take(1);
		p.shoot(4);
		p.frame(40);
		// The 1s at (0,0) and (2,0) go, and (2,1) goes with them as it hangs below. The 2 at (1,0)
		// and the 3 at (4,0) stay.
		assertArrayEquals(new int[] {0, 2, 0, 0, 3}, colors(one));
		// 2: the column it hits is cleared
		p.board(1, 1);
		int[][] two = {{3, 0, 1}, {3, 1, 2}, {3, 2, 3}, {4, 0, 3}};
		lay(two);
		take(2);
		p.shoot(3);
		p.frame(40);
		// All of column 3 goes. Column 4 is untouched.
		assertArrayEquals(new int[] {0, 0, 0, 3}, colors(two));
		// 3: empty columns close up
		p.board(1, 1);
		lay(new int[][] {{0, 0, 1}, {2, 0, 2}, {4, 0, 3}});
		take(3);
		p.shoot(0);
		// Columns 0, 2 and 4 shift to 0, 1 and 2, keeping their order.
		assertArrayEquals(new int[] {1, 2, 3, 0, 0}, new int[] {color(0, 0), color(1, 0), color(2, 0), color(3, 0), color(4, 0)});
		// 4: the colour it hits becomes the shot's colour
		p.board(3, 1);
		int[][] four = {{0, 0, 1}, {1, 0, 2}, {2, 0, 1}};
		lay(four);
		take(4);
		p.shoot(0);
		// The colour-3 shot hits the 1 at (0,0). Every 1, including (2,0), turns to 3, and the 2
		// stays.
		assertArrayEquals(new int[] {3, 2, 3}, colors(four));
		// 4 up an empty column: no colour changes, the power is spent, the next shot lands
		take(4);
		p.shoot(6);
		assertArrayEquals(new int[] {3, 2, 3, 0}, new int[] {color(0, 0), color(1, 0), color(2, 0), color(6, 0)});
		// The waiting bird then lands normally.
		p.shoot(6);
		assertTrue(color(6, 0) > 0);
		// 5, taken by keys: the bomb blasts three columns and three rows from the bird it hits down
		p.board(1, 1);
		int[][] five = {{4, 0, 1}, {3, 0, 2}, {5, 0, 2}, {3, 1, 2}, {3, 2, 1}, {3, 3, 2}, {2, 0, 3}, {6, 0, 3}};
		lay(five);
		p.g.mPower[4] = true;
		// The left soft key enters the power bar, and four RIGHTs move from the first power to the
		// fifth.
		p.key(-6);
		for (int i = 0; i < 4; i++)
			p.action(Canvas.RIGHT);
		p.action(Canvas.FIRE);
		assertEquals(5, p.g.mNewBall.Power);
		p.shoot(4);
		p.frame(40);
		// From column 4, columns 3 to 5 in rows 0 to 2 go. (3,3) and columns 2 and 6 stay.
		assertArrayEquals(new int[] {0, 0, 0, 0, 0, 2, 3, 3}, colors(five));
		assertEquals(M.GAMEPLAY, M.GameScreen);
	}

	void lay(int[][] birds) {
		for (int[] b : birds)
			p.g.mBall[b[0]][b[1]].setBall(b[2]);
	}

	int[] colors(int[][] birds) {
		int[] c = new int[birds.length];
		for (int k = 0; k < birds.length; k++)
			c[k] = color(birds[k][0], birds[k][1]);
		return c;
	}
}
