import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class GamePlayTest {

	static Phone p;

	@BeforeClass
	public static void start() throws Exception {
		p = Phone.start().toMenu();
	}

	@Before
	public void levelOne() {
		M.GameScreen = M.GAMEMENU;
		p.playLevel(1);
		assertEquals(M.GAMEPLAY, M.GameScreen);
	}

	@Test
	public void job9ABirdFlowsUpItsColumnAndSticksUnderTheLowestBird() {
		p.board(4, 5);
		p.g.mBall[3][0].setBall(1);
		p.g.mBall[3][1].setBall(2);
		p.g.mBall[3][2].setBall(3);
		p.shoot(3);
		assertEquals(4, p.g.mBall[3][3].color);
		// the waiting bird moved up
		assertEquals(5, p.g.mNewBall.color);
		assertEquals(-0.75f, p.g.mNewBall.y, 0f);
		// an empty column: at its top
		p.shoot(0);
		assertEquals(5, p.g.mBall[0][0].color);
		// by keys: LEFT from the middle column, then FIRE
		p.g.mNewBall.color = 6;
		p.action(Canvas.LEFT);
		p.action(Canvas.FIRE);
		for (int n = 0; n < 100 && p.g.mSend == 1; n++)
			p.frame(1);
		assertEquals(6, p.g.mBall[3][4].color);
		assertEquals(M.GAMEPLAY, M.GameScreen);
		// the board creeps down a little each frame
		float sy = p.g.SY;
		p.frame(10);
		// SY falls by 0.001 over ten frames, which is 0.0001 a frame.
		assertEquals(sy - 0.001f, p.g.SY, 0.00001f);
	}

	@Test
	public void aGroupOfFourBlastsWithTheBirdsBelowItAndThreeStay() {
		p.board(8, 8);
		// colour 8, the last of world 5
		p.g.mBall[0][0].setBall(8);
		p.g.mBall[1][0].setBall(8);
		p.g.mBall[3][0].setBall(2);
		p.shoot(0);
		// Two birds of colour 8 plus the shot make only three, so nothing blasts and nothing
		// scores.
		p.frame(40);
		assertEquals(8, p.g.mBall[0][1].color);
		assertEquals(0, p.g.mScoreSum);
		p.g.mBall[0][2].setBall(3);
		p.g.mNewBall.color = 8;
		// This shot lands under [1][0] and joins the three of colour 8 into four.
		p.shoot(1);
		// four of colour 8 (100 each) and the bird of colour 3 hanging below one of them (200)
		assertEquals(600, p.g.mScoreSum);
		assertTrue(p.g.mBall[1][1].blastCounter > 0);
		p.frame(40);
		int[][] blasted = {{0, 0}, {1, 0}, {0, 1}, {1, 1}, {0, 2}};
		for (int[] c : blasted)
			assertEquals(0, p.g.mBall[c[0]][c[1]].color);
		// [3][0] never touches the group, so it is left alone.
		assertEquals(2, p.g.mBall[3][0].color);
		// The score splash of a blasted cell keeps the colour of the bird that was there.
		assertEquals(3, p.g.mScore[0][2].color);
		assertEquals(M.GAMEPLAY, M.GameScreen);
	}
}
