/*
 * Runs the game's screens on one Canvas. draw picks a renderer from M.GameScreen on every paint,
 * and TouchEvent and keyPressed route input by the same value, so handlers switch screens only by
 * assigning M.GameScreen. Gameplay keeps a grid in mGR.mBall indexed [column][row]. GameLogic
 * moves a thrown ball, and on contact callPower runs one of five powers or AddNode, which attaches
 * the ball and removes a same-color group through recursive_ballcheck. reset rebuilds the color
 * list after each change and ends the level when no ball is left, and resetNewBall feeds the next
 * ball from that list. mGR.mSel carries the highlighted button between drawing and input code, and
 * positions use a -1..1 space that XPos and YPos map onto 240 by 400 pixels.
 */
import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.midlet.MIDlet;

public class Group extends Canvas {

	main mGR;

	/**
	 * game counts matched neighbours during one recursive_ballcheck pass. Counter counts draw
	 * calls, and timers elsewhere test it with modulo. The fish fields are pixel positions for
	 * DrawFish, starting at -10 and 260.
	 */
	int game,Counter,fish1_x = -10, fish2_x = 260, fish2_y, fish1_y, fish2_y2, fish1_y2;

	MIDlet mid;
	/**
	 * Set when a throw is fired by key; while set, LEFT and RIGHT no longer steer the waiting
	 * ball. A hit in GameLogic and resetNewBall clear it.
	 */
	boolean firekey = false;

	/**
	 * True while the coin dialog is shown on the power screen; DrawPower, HandlePower and
	 * HandlePowerPlay then use only the dialog buttons 15 and 16.
	 */
	boolean gamebox = false;

	boolean check = false;

	/**
	 * Picked at random from 0..3 in callPower on every hit and read by playsound when a blast
	 * countdown ends.
	 */
	int rSound = 0;

	/**
	 * Textures, the ball grid, scores, coins and selection all live on the main instance; this
	 * class only reads and updates them.
	 */
	Group(main inst) {
		mGR = inst;
	}

	/**
	 * Draws first, then advances the shared animation frame ani used to index the jelly, fish and
	 * popup images.
	 */
	protected void paint(Graphics grphcs) {
		draw(grphcs);
		// ani2 counts frames: after six paints ani moves 0 to 1, after six more to 2, and the next
		// paint draws with 2 once and then sets it back to 0, so arrays indexed by ani need three
		// entries.
		if (ani < 2) {
			ani2++;
			if (ani2 > 5) {
				ani++;
				ani2 = 0;
			}
		} else {
			ani = 0;
		}
	}

	public void draw(Graphics gl) {
		// Counter grows on every frame on every screen, so the logo timeout and every Counter % n
		// timer share one clock.
		Counter++;
		switch (M.GameScreen) {
		case M.GAMELOGO:
			/* Applogo */
			if (mGR.mTex_Logo != null)
				DrawTexture(gl,mGR.mTex_Logo, 0f, 0f);
			// The logo stays for 50 frames counted from the first paint, then the first ad screen
			// follows.
			if(Counter > 50){
				M.GameScreen= M.GameADD1;
			}
			break;			
		case M.GAMESPLASH:
			if (mGR.mTex_splash != null)
				DrawTexture(gl,mGR.mTex_splash, 0f, 0f);
			// The star pulses in size through DrawStar while the splash waits for a tap or FIRE.
			DrawStar(gl, -0.35f, 0.77f);
			break;
		case M.GAMEMENU:
			/* Menu */
			DrawMenu(gl);
			break;
		case M.GAMEHELP:
			/* Help */
			drawHelp(gl);
			break;
		case M.GAMEPLAY:
			/*Game play*/
			DrawGamePlay(gl);
			break;
		case M.GAMEOVER:
		case M.GAMEWIN:	
		case M.GAMECONG:
			/*Win Loose*/
			DrawWinLoose(gl);
			break;
		case M.GAMEWORLD:
			/*World Map*/
			drawWorld(gl);
			break;
		case M.GAMELEVEL:
			/*Level*/
			drawLevel(gl);
			break;
		case M.GAMEPOWERPLAY:
			/*Power play*/
			DrawPower(gl);
			break;
		case M.GameAboutus:
			/*About*/
			DrawTexture(gl, 	mGR.mTex_BG[0], 0, 0f);
			DrawTexture(gl, mGR.mTex_bgAbout, 0, 0f);
			DrawTexture(gl, mGR.mImg_SmallJelly[ani], 0.9f, -0.9f);
			DrawTexture(gl,	mGR.mTex_Back[0], 0.9f, -0.9f);
			if (mGR.mSel == 1){
				DrawTexture(gl,	mGR.mTex_Back[1], 0.9f, -0.9f);
			}
			break;
		// GameADD1 has no break and falls into GameADD2, so both ad screens render through
		// mGR.GameAD.
		case M.GameADD1:
			/*Ad*/
		case M.GameADD2:
			/*Ad*/
			mGR.GameAD(gl);
			break;
		case M.GameTopgames:
			DrawTopgames(gl);
			break;				
		default:
			break;
		}

	}
	
	/**
	 * Touch input is routed by the current screen; type 2 is the event that commits an action in
	 * every handler, and other types only move the highlight. The method returns true in all
	 * cases.
	 */
	public boolean TouchEvent(int type, int x, int y) {
		switch (M.GameScreen) {
		case M.GAMESPLASH:
			/* Splash */
			HandleSplash(type, x, y);
			break;
		case M.GAMETOP:
			HandleTop(type, x, y);
			break;
		case M.GAMEHELP:
		case M.GameAboutus:
			/* Help, About */
			HandleHelp(type, x, y);
			break;
		case M.GAMEPLAY:
			/*Game play*/
			HandleGame(type, x, y);
			break;
		case M.GAMEWORLD:
			HandleWorld(type,x,y);
			break;
		case M.GAMELEVEL:
			/*Level*/
			HandleLevel(type,x,y);
			break;
		case M.GAMEOVER:
		case M.GAMEWIN:
		case M.GAMECONG:
			HandleWinLoose(type,x,y);
			break;
		case M.GAMEPOWERPLAY:
			HandlePower(type,x,y);
			break;		
		case M.GameTopgames:
			HandleTopgames(type, x, y);
			break;				
		default:
		}
		return true;
	}

	// game and touch methods
	void animation(Graphics g, Score scr) {
		// Advances the score popup before drawing it; the frame is chosen by the popup's color and
		// the shared ani counter, drawn 0.1 left and 0.01 below the popup position.
		scr.update();
		DrawTextureR(g,mGR.mTex_PankF[scr.color - 1][ani], scr.x - 0.1f, scr.y - 0.01f, scr.counter - 100);
		// Marking checkbgcount here keeps DrawGamePlay from counting further blasts until
		// HandleGame clears it on the next throw.
		checkbgcount = true;
	}

	/**
	 * Rebuilds the list of colors still on the board and clears every isChecked flag; any method
	 * that walks the grid with recursive_ballcheck needs this call before and after.
	 */
	private void reset() {
		int i = 0;
		// Clears 144 entries of mAColor before refilling; mColorCount marks how many of them are
		// valid.
		for (i = 0; i < 144; i++)
			mGR.mAColor[i] = 0;
		mGR.mColorCount = 0;
		for (i = 0; i < M.COLUMN; i++) {
			for (int j = 0; j < M.ROW; j++) {
				// Each occupied cell adds its own entry, so a color appears once per ball and
				// common colors are more likely to be picked by resetNewBall.
				if (mGR.mBall[i][j].color > 0) {
					mGR.mAColor[mGR.mColorCount] = (byte) mGR.mBall[i][j].color;
					mGR.mColorCount++;
				}
				mGR.mBall[i][j].isChecked = false;
			}
		}
		// An empty board ends the level here; since reset runs after every removal and on each
		// GameLogic frame, clearing the last ball always reaches gameWin.
		if (mGR.mColorCount == 0){
				gameWin();
		}
	}

	
	void gameLoose() {
		int i, j, Game = 0;
		// Both loops stop as soon as one ball qualifies, so the game ends on the first occupied
		// cell whose drawn height SY - j * BH is below -0.55 and whose animation value is under 2.
		for (i = 0; i < M.COLUMN && Game != 2; i++)
			for (j = 0; j < M.ROW && Game != 2; j++)
				if (mGR.mBall[i][j].color > 0 && -0.55f > mGR.SY - j * BH
						&& mGR.mBall[i][j].animation < 2) {
					Game = 2;
					// Highlights button 11, the Replay button on the game over screen.
					mGR.mSel = 11;
				}

		if (Game == 2) {
			M.GameScreen = M.GAMEOVER;
			// Coins are granted from the score before the over screen shows them.
			addCoin();
		}
	}
	
	
	int ani;
	float BW;
	float BH;
	int ani2;
	float cY = 0;
	/**
	 * Delay handed to SetBlast; each blast adds inc to it, so balls removed in one hit get delays
	 * 4, 7, 10 and so on after callPower sets it to 1.
	 */
	int blastCount = 0;
	int inc = 3;
	/**
	 * Power 1: every ball of Color is removed together with all occupied cells after it in the
	 * same column.
	 */
	void Deletesamecolor(int Color) {
		int r, j, k;
		// reset first so isChecked flags and the color list match the board before removal starts.
		reset();
		for (r = 0; r < M.COLUMN; r++) {
			for (j = 0; j < M.ROW; j++) {
				if (mGR.mBall[r][j].color == Color) {
					// The inner scan runs from the matched row to the end of the column, so balls
					// of other colors in that stretch also blast and score 200 instead of 100.
					for (k = j; k < M.ROW; k++) {
						if (mGR.mBall[r][k].color > 0) {
							// Each blast gets a larger delay than the previous one, which staggers
							// the explosions along the scan order.
							mGR.mBall[r][k].SetBlast(blastCount += inc);
							// The popup color is the matched color, not the removed ball's own
							// color.
							mGR.mScore[r][k].color = mGR.mBall[r][j].color;
							if (mGR.mBall[r][k].color != Color)
								mGR.mScoreSum += 200;
							else
								mGR.mScoreSum += 100;
						}
					}
				}
			}
		}
		// Promotes the queued ball and picks a new one from the updated color list.
		resetNewBall();
	}

	/**
	 * Power 2: clears column r outright; each occupied cell scores 100.
	 */
	void DeleteColumn(int r) {
		int j;
		reset();
		for (j = 0; j < M.ROW; j++) {
			if (mGR.mBall[r][j].color > 0) {
				mGR.mBall[r][j].SetBlast(blastCount += inc);
				mGR.mScore[r][j].color = mGR.mBall[r][j].color;
				mGR.mScoreSum += 100;
				// Unlike the other powers, the color is set to 0 at once, so the cells are empty
				// before their blast countdown ends.
				mGR.mBall[r][j].color = 0;
			}
		}
		resetNewBall();
	}

	/**
	 * Power 5: blasts a 3 by 3 block from column c-1 to c+1 and from row r downward. A hit on the
	 * top edge arrives with r = -1 and c = 0: the clamps make i run over 0 and 1 and j over 0 and
	 * 1, so only that corner is hit.
	 */
	void FireBomb(int c, int r) {	
		int i, j;
		reset();
		for (i = c - 1; i < c + 2 && i < M.COLUMN; i++) {
			// Negative indexes are raised to 0 rather than skipped; the loop bounds keep the upper
			// side inside M.COLUMN and M.ROW.
			i = (i < 0) ? 0 : i;
			for (j = r; j < r + 3 && j < M.ROW; j++) {
				j = (j < 0) ? 0 : j;
				if (mGR.mBall[i][j].color > 0) {
					mGR.mBall[i][j].SetBlast(blastCount += inc);
					mGR.mScore[i][j].color = mGR.mBall[i][j].color;
					mGR.mScoreSum += 100;
				}
			}
		}
		resetNewBall();
	}

	/**
	 * Power 3: shifts columns left over columns whose top cell is empty. With columns 2 and 3
	 * empty on top and column 4 filled, count becomes 2 and move(2) runs twice, so column 4 ends
	 * up in column 2.
	 */
	void DeleteFreeSpace() {
		int i, count, k;
		reset();
		for (i = 0; i < M.COLUMN; i++) {
			if (mGR.mBall[i][0].color == 0) {
				// count includes the first filled column found; if none is found it equals the
				// number of columns after i.
				for (count = 0, k = i + 1; k < M.COLUMN; k++) {
					count++;
					if (mGR.mBall[k][0].color != 0) {
						break;
					}
				}
				for (k = 0; k < count; k++) {
					move(i);
				}
			}
		}
		resetNewBall();
	}

	/**
	 * Copies each column from the next one for indexes below 8 and empties column 8 or later, so
	 * one call pulls everything right of i one place left.
	 */
	void move(int i) {
		int k, j;
		for (k = i; k < M.COLUMN; k++) {
			if (k < 8) {
				for (j = 0; j < M.ROW; j++) {
					mGR.mBall[k][j].color = mGR.mBall[k + 1][j].color;
				}
			} else {
				for (j = 0; j < M.ROW; j++) {
					mGR.mBall[k][j].color = 0;
				}
			}
		}
	}

	/**
	 * Power 4: recolors every ball of OldColor to NewColor. A hit from the top passes -1 as
	 * OldColor, so only cells whose color is -1 change.
	 */
	void ChangeColor(int NewColor, int OldColor) {
		int i, j;
		reset();
		for (i = 0; i < M.COLUMN; i++) {
			for (j = 0; j < M.ROW; j++) {
				if (mGR.mBall[i][j].color == OldColor) {
					mGR.mBall[i][j].color = NewColor;
				}
			}
		}
		resetNewBall();
	}

	/**
	 * Places the thrown ball in the cell after (i, j); j = -1 from a top hit puts it in row 0.
	 */
	void AddNode(int i, int j) {
		mGR.mBall[i][j + 1].color = mGR.mNewBall.color;
		game = 0;
		// The first pass only counts: game ends as the number of same-colored balls reached from
		// the new one, not counting the new ball itself.
		recursive_ballcheck(i, j + 1, mGR.mBall[i][j + 1].color, false);
		// Clears the isChecked flags left by the counting pass; without it the deleting pass would
		// stop at the first cell.
		reset();

		// More than two neighbours means at least four balls in the group. A new red ball next to
		// three connected reds gives game = 3, so the group is removed.
		if (game > 2) {
			recursive_ballcheck(i, j + 1, mGR.mBall[i][j + 1].color, true);
			reset();
		}
		resetNewBall();
		// Checked after every placement because the new ball may be the one that reaches the
		// bottom limit.
		gameLoose();
	}

	/**
	 * Depth-first flood fill over cells of Color sharing an edge with (r, c); each visited cell
	 * other than the start adds one to game. With shouldDel each visited cell also blasts itself
	 * and everything after it in its column.
	 */
	boolean recursive_ballcheck(int r, int c, int Color, boolean shouldDel) {
		int j;	
		// Already-visited cells end the branch, which keeps the recursion from looping between
		// neighbours.
		if (mGR.mBall[r][c].isChecked)
			return true;
		mGR.mBall[r][c].isChecked = true;
		if (shouldDel) {
			/* ball del  */
			for (j = c; j < M.ROW; j++) {
				if (mGR.mBall[r][j].color > 0
						&& mGR.mBall[r][j].blastCounter == 0) {
					mGR.mBall[r][j].SetBlast(blastCount += inc);
					mGR.mScore[r][j].color = mGR.mBall[r][j].color;
					if (mGR.mBall[r][j].color != Color) {
						mGR.mScoreSum += 200;
					} else {
						mGR.mScoreSum += 100;
					}
				}
			}
		}
		// Neighbour tests stop at column index 8 and row index 15, fixed here rather than read
		// from M.COLUMN and M.ROW.
		if (r > 0) {
			if (mGR.mBall[r - 1][c].color == Color
					&& !mGR.mBall[r - 1][c].isChecked) {
				recursive_ballcheck(r - 1, c, Color, shouldDel);
				game++;
			}
		}
		if (r < 8) {
			if (mGR.mBall[r + 1][c].color == Color
					&& !mGR.mBall[r + 1][c].isChecked) {
				recursive_ballcheck(r + 1, c, Color, shouldDel);
				game++;
			}
		}
		if (c > 0) {
			if (mGR.mBall[r][c - 1].color == Color
					&& !mGR.mBall[r][c - 1].isChecked) {
				recursive_ballcheck(r, c - 1, Color, shouldDel);
				game++;
			}
		}
		if (c < 15) {
			if (mGR.mBall[r][c + 1].color == Color
					&& !mGR.mBall[r][c + 1].isChecked) {
				recursive_ballcheck(r, c + 1, Color, shouldDel);
				game++;
			}
		}

		// The return value is always true; callers use only the side effects on game and the grid.
		return true;
	}

	/**
	 * Ends the current throw: mSend goes back to 0, the queued ball becomes the active ball at (0,
	 * -0.75), and a new queued ball is drawn from mAColor.
	 */
	private void resetNewBall() { 
		mGR.mSend = 0;

		if (mGR.mColorCount > 0) {
			// nextInt needs a positive bound, so a count of 1 is raised to 2 and nextInt(1)
			// returns index 0, the last remaining color.
			mGR.mColorCount = (mGR.mColorCount < 2) ? 2 : mGR.mColorCount;
			// The index is taken from the first mColorCount - 1 entries, so with 30 entries it
			// ranges over 0..28.
			int n = M.mRand.nextInt(mGR.mColorCount - 1);
			mGR.mNewBall.set(0, -0.75f, 0, mGR.mNewBallOld.color);
			mGR.mNewBallOld.set(0.028f, -0.925f, 0, mGR.mAColor[n]);
			firekey = false;
		} else {
			mGR.mNewBall.set(0, -0.75f, 0, mGR.mNewBallOld.color);
			// On an empty board the queue gets color 1; gameWin has already run from reset in that
			// case.
			mGR.mNewBallOld.set(0.028f, -0.925f, 0, 1);
		}
		// Recounts colors and clears flags after the swap so the next frame works from fresh data.
		reset();
	}

	void addCoin() {
		// Integer division: a score of 1200 adds 2 coins and anything under 587 adds none.
		mGR.mCoin += mGR.mScoreSum / 587;
	}

	/**
	 * Turns on the idle animation of one occupied ball picked at random, counting occupied cells
	 * in column-then-row order.
	 */
	void setAni() {
		int r, t, e = 0, m = 1;
		if (mGR.mColorCount > 1)
			m = M.mRand.nextInt(mGR.mColorCount);
		for (r = 0; r < M.COLUMN && e < m; r++)
			for (t = 0; t < M.ROW && e < m; t++) {
				if (mGR.mBall[r][t].color > 0) {
					// Stops at the m-th occupied cell; a ball already animating keeps its current
					// frame.
					if (++e == m) {
						if(mGR.mBall[r][t].ani == false){
						mGR.mBall[r][t].ani = true;
						mGR.mBall[r][t].ballAni = M.mRand.nextInt(3);
						// ballAni starts at 0, 3 or 6, the first frame of one of three sequences
						// read with % 9 in DrawGamePlay.
						mGR.mBall[r][t].ballAni = mGR.mBall[r][t].ballAni*3;
						}
						break;
					}
				}
			}
	}

	/**
	 * One simulation step per frame of the play screen: lowers the grid, animates balls, moves the
	 * thrown ball and handles contact, then tests for loss.
	 */
	void GameLogic() {
		int i, j;

		// SY drops 0.0001 every frame, so rows creep toward the loss limit tested in gameLoose
		// even without throws.
		mGR.SY = mGR.SY - 0.0001f;
		reset();
		// An idle animation starts on every fifteenth frame.
		if (Counter % 15 == 0) {
			setAni();
		}

		for (i = 0; i < M.COLUMN; i++) {
			for (j = 0; j < M.ROW; j++) {
				if (mGR.mBall[i][j].color > 0)
					mGR.mBall[i][j].UpdateAni();
			}
		}
		// mSend is 1 from BallThrow until resetNewBall, so the ball only moves while a throw is in
		// flight.
		if (mGR.mSend == 1) {
			/* Common */
			if (mGR.mNewBall.y < 1f) {
				mGR.mNewBall.y = mGR.mNewBall.y + mGR.mNewBall.vy;
			} else {
				// A ball that reaches y = 1 without contact is discarded and the queue advances.
				resetNewBall();
			}

			for (i = 0; i < M.COLUMN; i++) {
				for (j = 0; j < M.ROW; j++) {
					// Contact when the distance between the ball and a cell's drawn center is
					// under BW * 0.4 + BW / 2; callPower then places the ball or runs the loaded
					// power.
					if (mGR.mBall[i][j].color > 0
							&& CirCir1(mGR.SX+i * BW, mGR.SY - j
									* BH, BW * 0.4f, mGR.mNewBall.x,
									mGR.mNewBall.y, BW / 2)) {
						callPower(i, j);
						firekey = false;
						break;
					}
				}
			}

			// Once the ball passes SY it is tested against row 0 positions of each column; a touch
			// there places it with j = -1.
			if (mGR.mNewBall.y > mGR.SY) {
				for (i = 0; i < M.COLUMN; i++) {
					if (CirCir1(mGR.SX + i * BW, mGR.SY - (0 * BH),
							BW / 2, mGR.mNewBall.x,
							mGR.mNewBall.y, BW / 2)) {

						callPower(i, -1);
						break;
					}
				}
			}
		}
		// Runs every frame so the slow fall of SY alone can end the game.
		gameLoose();
	}

	/**
	 * Dispatches a contact to the power loaded on the thrown ball, or to AddNode when none is
	 * loaded, then unloads the power.
	 */
	void callPower(int i, int j) {
		rSound = M.mRand.nextInt(4);
		// Restarts blast delays so the first ball removed by this hit gets delay 4.
		blastCount = 1;
		switch (mGR.mNewBall.Power) {
		case 1:
			Deletesamecolor(mGR.mNewBall.color);
			break;
		case 2:
			DeleteColumn(i);
			break;
		case 3:
			DeleteFreeSpace();
			break;
		case 4:
			ChangeColor(mGR.mNewBall.color, j < 0 ? -1 : mGR.mBall[i][j].color);
			break;
		case 5:
			FireBomb(i, j);
			break;
		default:
			AddNode(i, j);
		}
		mGR.mNewBall.Power = 0;
	}

	/**
	 * Animation step of the power icons, shared by the play and power screens; each screen wraps
	 * it at its own limit.
	 */
	int delay = 1;
	/**
	 * Cycles 0..5 on the win and loss screens.
	 */
	int aniCounter = 0;
	// gameplay Render

	void DrawFish(Graphics g) {
		// Both fish move right one pixel per frame; a fish past width + 30 restarts at x = -10
		// with new random heights for itself and its mirrored partner.
		fish2_x++;
		fish1_x++;
		if (fish1_x > getWidth() + 30) {
			fish1_x = -10;
			fish1_y = M.mRand.nextInt(getHeight());
			fish1_y2 = M.mRand.nextInt(getHeight());
		}
		if (fish2_x > getWidth() + 30) {
			fish2_x = -10;
			fish2_y = M.mRand.nextInt(getHeight());
			fish2_y2 = M.mRand.nextInt(getHeight());
		}
		// Mirrored copies are built with Image.createImage on every frame before drawing.
		g.drawImage(
				Image.createImage(mGR.mImg_Fish1[ani % 2], 0, 0,
						mGR.mImg_Fish1[ani % 2].getWidth(),
						mGR.mImg_Fish1[ani % 2].getHeight(), Sprite.TRANS_MIRROR),
				fish1_x, fish1_y, 0);
		g.drawImage(
				Image.createImage(mGR.mImg_Fish2[ani % 2], 0, 0,
						mGR.mImg_Fish2[ani % 2].getWidth(),
						mGR.mImg_Fish2[ani % 2].getHeight(), Sprite.TRANS_MIRROR),
				fish2_x, fish2_y, 0);
		// The second pair is drawn at getWidth() - x, so it moves right to left while the first
		// moves left to right.
		g.drawImage(mGR.mImg_Fish1[ani % 2], getWidth() - fish1_x,
				fish1_y2 + 20, 0);
		g.drawImage(mGR.mImg_Fish2[ani % 2], getWidth() - fish2_x,
				fish2_y2 + 30, 0);

	}

	void Bubble(Graphics g) {
		// Each bubble is drawn at its current position, then moved for the next frame.
		for (int i = 0; i < mGR.mBubble.length; i++) {
			drawImg(g, mGR.mTex_Bubble[mGR.mBubble[i].imgNO], mGR.mBubble[i].x, mGR.mBubble[i].y);
			mGR.mBubble[i].update();
		}
	}

	/**
	 * Counts blast groups for mGR.blast; it grows once per throw because checkbgcount is set after
	 * the first increase.
	 */
	int bgCount = 0;
	/**
	 * Incremented when the Next button starts the following level.
	 */
	int levelbg = 0;

	/**
	 * Renders the play screen after running GameLogic, so each frame shows the state after this
	 * frame's move, contact and removal.
	 */
	void DrawGamePlay(Graphics gl) {
		GameLogic();
		DrawTexture(gl, mGR.mTex_BG[0], 0, 0f);
		DrawFish(gl);
		Bubble(gl);

		int i, j;
		float x, y;
		for (i = 0; i < M.COLUMN; i++) {
			for (j = 0; j < M.ROW; j++) {
				// ballAni grows inside UpdateAni; values above 100 restart at 0.
				if (mGR.mBall[i][j].ballAni > 100)
					mGR.mBall[i][j].ballAni = 0;
				if (mGR.mBall[i][j].color > 0) {
					x = 0;
					y = 0;
					// A ball counting down shakes by a random 0..0.004 in x and y.
					if (mGR.mBall[i][j].blastCounter > 0) {
						x = M.mRand.nextInt(5) * 0.001f;
						y = M.mRand.nextInt(5) * 0.001f;
						mGR.blast(bgCount);
						if (!checkbgcount)
							bgCount++;
						checkbgcount = true;
					}
					// The body image comes from mTex_Bird[color - 1], so colors must start at 1;
					// ballAni % 3 picks its frame.
					DrawTexture(gl, mGR.mTex_Bird[mGR.mBall[i][j].color - 1][mGR.mBall[i][j].ballAni % 3], mGR.SX + i
							* BW + x, mGR.SY - j * BH + y);
					if (mGR.mBall[i][j].ani) {
						// An animating ball draws two overlay frames, ballAni % 9 and ballAni % 9
						// + 9, so mTex_BirdAni needs 18 entries.
						DrawTexture(gl,mGR.mTex_BirdAni[(mGR.mBall[i][j].ballAni % 9)], mGR.SX + i* BW + x, mGR.SY - j * BH + y);
						DrawTexture(gl, mGR.mTex_BirdAni[(mGR.mBall[i][j].ballAni % 9) + 9],mGR.SX + i * BW + x, mGR.SY - j * BH+ y);
					} else {
						DrawTexture(gl,mGR.mTex_BirdAni[(mGR.mBall[i][j].ballAni % 3)], mGR.SX + i * BW + x, mGR.SY - j * BH+ y);
						DrawTexture(gl, mGR.mTex_BirdAni[9], mGR.SX + i* BW + x,mGR.SY - j * BH + y);
					}
				}else if (mGR.mBall[i][j].animation>0) {
					// Empty cells count down their animation value, which gameLoose requires to be
					// under 2 before a ball there can end the game.
					mGR.mBall[i][j].animation--;
					}

				// A positive c2 marks an active score popup for this cell.
				if (mGR.mScore[i][j].c2 > 0) {
					animation(gl, mGR.mScore[i][j]);
				}
				if (mGR.mBall[i][j].blastCounter > 0) {
					mGR.mBall[i][j].blastCounter--;
					// When the countdown reaches 0 the popup starts at the cell's position with
					// the stored color, and the ball's blast state is reset.
					if (mGR.mBall[i][j].blastCounter == 0) {
						mGR.mScore[i][j].setScore(mGR.SX + i * BW, mGR.SY - j
								* BH, mGR.mScore[i][j].color);
						mGR.mBall[i][j].resetblast();
						playsound();
					}
				}
			}
		}

		DrawTexture(gl, mGR.mTex_Bottom, 0, -0.838f);
		DrawTexture(gl, mGR.mImg_BottomJar, 0, -0.85f);	
		DrawTexture(gl, mGR.mImg_Power_Pause, 0.85f, -0.93f);
		// Power slots 0..4 sit from left to right at the bottom; an unowned slot shows frame 0
		// with a lock over it.
		if (!mGR.mPower[0]) {
			DrawTexture(gl, mGR.mTex_Power[0][0], -0.84f, -0.93f);
			DrawTexture(gl, mGR.mTex_Powerlock, -0.84f, -0.93f);
		} else {
			// Frames: delay 0..7 shows that frame and 8..15 holds frame 7; above 15 shows 0. Here
			// delay wraps after 11, so frames 0..7 play and frame 7 holds for four steps.
			DrawTexture(gl, mGR.mTex_Power[0][delay > 7 ? delay > 15 ? 0 : 7
					: delay], -0.84f, -0.93f);
		}
		if (mGR.mSel == 1 && M.UsePower)
			DrawTexture(gl, mGR.mTex_boxsel, -0.84f, -0.93f);

		if (!mGR.mPower[1]) {
			DrawTexture(gl, mGR.mTex_Power[1][0], -0.57f, -0.93f);
			DrawTexture(gl, mGR.mTex_Powerlock, -0.57f, -0.93f);
		} else {
			DrawTexture(gl, mGR.mTex_Power[1][delay > 7 ? delay > 15 ? 0 : 7
					: delay], -0.57f, -0.93f);
		}
		if (mGR.mSel == 2 && M.UsePower)
			DrawTexture(gl, mGR.mTex_boxsel, -0.57f, -0.93f);

		if (!mGR.mPower[2]) {
			DrawTexture(gl, mGR.mTex_Power[2][0], -0.28f, -0.93f);
			DrawTexture(gl, mGR.mTex_Powerlock, -0.28f, -0.93f);
		} else {
			DrawTexture(gl, mGR.mTex_Power[2][delay > 7 ? delay > 15 ? 0 : 7
					: delay], -0.28f, -0.93f);
		}
		if (mGR.mSel == 3 && M.UsePower)
			DrawTexture(gl, mGR.mTex_boxsel, -0.28f, -0.93f);

		if (!mGR.mPower[3]) {
			DrawTexture(gl, mGR.mTex_Power[3][0], 0.29f, -0.93f);
			DrawTexture(gl, mGR.mTex_Powerlock, 0.29f, -0.93f);
		} else {
			DrawTexture(gl, mGR.mTex_Power[3][delay > 7 ? delay > 15 ? 0 : 7
					: delay], 0.29f, -0.93f);
		}
		// Slot 4's highlight does not test M.UsePower, unlike the other four slots.
		if (mGR.mSel == 4)
			DrawTexture(gl, mGR.mTex_boxsel, 0.29f, -0.93f);

		if (!mGR.mPower[4]) {
			DrawTexture(gl, mGR.mTex_Power[4][0], 0.57f, -0.93f);
			DrawTexture(gl, mGR.mTex_Powerlock, 0.57f, -0.93f);
		} else {
			DrawTexture(gl, mGR.mTex_Power[4][delay > 7 ? delay > 15 ? 0 : 7
					: delay], 0.57f, -0.93f);
		}
		if (mGR.mSel == 5 && M.UsePower)
			DrawTexture(gl, mGR.mTex_boxsel, 0.57f, -0.93f);
		// delay advances every second frame.
		if (Counter % 2 == 0) {
			delay++;
		}

		if (delay > 11) {
			delay = 0;
		}
		// The queued ball is drawn at its own position, with its color index reduced modulo the
		// table length.
		DrawTexture(gl, mGR.mTex_Bird[(mGR.mNewBallOld.color - 1)
				% mGR.mTex_Bird.length][mGR.mNewBall.color % 3],
				mGR.mNewBallOld.x, mGR.mNewBallOld.y);
		DrawTexture(gl,mGR.mTex_BirdAni[(0)],mGR.mNewBallOld.x,mGR.mNewBallOld.y);
		DrawTexture(gl,mGR.mTex_BirdAni[9],mGR.mNewBallOld.x,mGR.mNewBallOld.y);
		// A color of 0 means no active ball, so nothing is drawn for it.
		if (mGR.mNewBall.color > 0) {
			DrawTexture(gl, mGR.mTex_Bird[(mGR.mNewBall.color - 1)
					% mGR.mTex_Bird.length][mGR.mNewBall.color % 3],
					mGR.mNewBall.x, mGR.mNewBall.y - 0.02f);
			DrawTexture(gl,mGR.mTex_BirdAni[0], mGR.mNewBall.x, mGR.mNewBall.y - 0.02f);
			DrawTexture(gl,mGR.mTex_BirdAni[9],mGR.mNewBall.x,mGR.mNewBall.y - 0.02f);
			// A loaded power adds an eight-frame overlay driven by Counter.
			if (mGR.mNewBall.Power != 0) {
				DrawTexture(gl,
						mGR.mTex_Power[5][Counter % 8],
						mGR.mNewBall.x, mGR.mNewBall.y - 0.02f);
			}
		}

		/*/Draw Score */
		DrawTexture(gl, mGR.mTex_Score, -0.6f, 0.92f);
		DrawTexture(gl, mGR.mTex_Levelno, 0.6f, 0.92f);
		// Shows the score and the level as (LevelNo % 50) + 1, so level 52 displays as 3.
		drawNumber(gl, mGR.mScoreSum, -0.77f, 0.89f, 0, 0);
		drawNumber(gl, (mGR.LevelNo%50)+1, 0.56f, 0.89f, 0, 0);
		// Get Wood..
		DrawTexture(gl, mGR.mTex_Wood, 0, mGR.SY + 0.08f);
		// restart the background music when it is not playing (400 = started)
		if(main.bg1.getState() != 400)
			mGR.bg(0);
	}
	void playsound(){
		switch(rSound){
		case 0:
			break;
		case 1:
			break;
		case 2:

		}


	}

	/**
	 * scaly is the star's current scale and svy its step per frame.
	 */
	float scaly = 0;
	float svy = 0;

	void DrawStar(Graphics g, float x, float y) {
		// The scale turns around above 1.2 and below 0.2 and moves 0.05 per frame; it starts at 0,
		// so the first frames grow from 0.05.
		if (scaly > 1.2)
			svy = -0.05f;
		if (scaly < 0.2)
			svy = 0.05f;
		scaly += svy;
		drawImgScale(g,mGR.mTex_Star, scaly, scaly, x, y);
	}

	// touchDrag
	boolean CircRectsOverlap(float CRX, float CRY, float CRDX, float CRDY,
			float centerX, float centerY, float radius) {
		// The rectangle center is converted with XPos and YPos, and the half sizes CRDX and CRDY
		// also go through XPos and YPos before radius is added. For the first power slot, CRX =
		// -0.86 gives 16 and CRDX = -0.9 gives 12, so a touch x from 4 to 28 passes the horizontal
		// test.
		if ((Math.abs(centerX - XPos(CRX)) <= (XPos(CRDX) + radius)
				&& Math.abs((centerY) - YPos(CRY)) <= (YPos(CRDY) + radius))) {
			return true;
		}
		return false;
	}

	float screen2worldX(float a) {
		// Inverse of XPos but scaled by M.ScreenWidth: a = 0 gives -1 and a = M.ScreenWidth gives
		// 1.
		return ((a / M.ScreenWidth) - 0.5f) * 2;
	}

	float screen2worldY(float a) {
		// The -2 flips the axis so screen y = 0 maps to 1, the top.
		return ((a / M.ScreenHeight) - 0.5f) * -2;
	}

	boolean Rect2RectIntersection(float ax, float ay, float adx, float ady,
			float bx, float by, float bdx, float bdy) {
		// Strict overlap test of two rectangles given by corner and size; rectangles that only
		// touch return false.
		if (ax + adx > bx && ay + ady > by && bx + bdx > ax && by + bdy > ay) {
			return true;
		}
		return false;
	}

	boolean CirCir1(double cx1, double cy1, double r1, double cx2,
			double cy2, double r2) {
		// Plain circle overlap with both circles in the same units; touching circles return false.
		float bVectMag = (float) Math.sqrt((cx1 - cx2) * (cx1 - cx2) + (cy1 - cy2)
				* (cy1 - cy2));
		if (bVectMag < r1 + r2) {
			return true;
		}
		return false;
	}

	boolean CirCir(float cx1, float cy1, float r1, float cx2, float cy2,
			float r2) {
		// Only the first circle is converted with XPos and YPos; the second center and both radii
		// are used as passed, so touch coordinates go in as pixels.
		float bVectMag = (float) Math.sqrt((XPos(cx1) - (cx2)) * (XPos(cx1) - (cx2)) + (YPos(cy1) - (cy2))
				* (YPos(cy1) - (cy2)));
		if (bVectMag < r1 + r2) {
			return true;
		}
		return false;
	}

	void drawNumber(Graphics g, int no, float x, float y, int align, int color) {
		// Digit spacing is the width of digit 0 of the chosen font.
		float dx = mGR.getwidth(mGR.mTex_Font[color][0].getWidth());
		String strs = "" + no;
		// align 1 shifts left by a quarter of the string width and align 2 by half; with dx = 0.1
		// and 1250, align 2 starts 0.2 left of x.
		if (align == 1) {
			x = x - ((strs.length() * dx) / 4);
		}
		if (align == 2) {
			x = x - ((strs.length() * dx) / 2);
		}
		for (int i = 0; i < strs.length(); i++) {
			// Subtracting 48 turns '0'..'9' into 0..9; other characters such as '-' fall outside
			// the table and are skipped.
			int k = strs.charAt(i) - 48;
			if (k >= 0 && k < mGR.mTex_Font[color].length) {
				DrawTexture(g, mGR.mTex_Font[color][k], x + i * dx, y);
			}

		}
	}

	/**
	 * Touches below pixel 360, which is YPos(-0.8), are the button bar; touches above aim and
	 * throw on type 2.
	 */
	public void HandleGame(int type, int x, int y) {

		mGR.mSel = 0;

		// Bird half sizes are turned into screen units by mGR.getwidth and mGR.getheight and used
		// as hit box sizes.
		float birdwidth = mGR.getwidth(mGR.mTex_Bird[0][0].getWidth() / 2);
		float birdhight =mGR.getheight( mGR.mTex_Bird[0][0].getHeight() / 2);

		if (y > YPos(-0.800f)) {	
		
			// Each button test may overwrite mSel, so where boxes overlap the later button wins.
			if (CircRectsOverlap(-0.860f, -0.900f, -0.9f, birdhight, x, y,
					0.05f))
				mGR.mSel = 1;

			if (CircRectsOverlap(-0.578f, -0.900f, -0.9f, birdhight, x, y,
					0.05f))
				mGR.mSel = 2;

			if (CircRectsOverlap(-0.296f, -0.900f, -0.9f, birdhight, x, y,
					0.05f))
				mGR.mSel = 3;

			if (CircRectsOverlap(+0.300f, -0.900f, -0.9f, birdhight, x, y,
					0.05f))
				mGR.mSel = 4;

			if (CircRectsOverlap(+0.580f, -0.900f, -0.9f, birdhight, x, y,
					0.05f))
				mGR.mSel = 5;

			if (CircRectsOverlap(+0.850f, -0.880f, birdwidth - 0.95f,
					birdhight, x, y, 0.05f))
				mGR.mSel = 6;
			// Type 2 commits the highlighted button, then mSel is cleared so no highlight remains.
			if(type ==2){
				switch (mGR.mSel) {
				case 1:
				case 2:
				case 3:
				case 4:
				case 5:
					// A power loads only if it was bought and no power is already loaded; loading
					// spends it.
					if (mGR.mPower[mGR.mSel - 1] && mGR.mNewBall.Power == 0) {
						mGR.mNewBall.Power = mGR.mSel;
						mGR.mPower[mGR.mSel - 1] = false;
					}
					break;
				case 6:
					// Case 6 opens the power screen; falling into the empty default has no further
					// effect.
					M.GameScreen = M.GAMEPOWERPLAY;
				default:
				}
				mGR.mSel = 0;
			}
		} else if(type==2)// Game Play 
		{
			// Starts the throw, then mGR.tap runs; clearing checkbgcount lets the next blast
			// increase bgCount.
			BallThrow(x, y);
			mGR.mSel = 0;
			checkbgcount = false;
			mGR.tap();
		}
	}

	/**
	 * Snaps the thrown ball to the column under pixel x1; y1 is not used. A second call is ignored
	 * while a throw is in flight.
	 */
	void BallThrow(float x1, float y1) {
		if (mGR.mSend == 1)
			return;
		for (int i = 0; i < M.COLUMN; i++) {
			mGR.mSend = 1;
			// Column i is chosen when x1 is left of the pixel at (i + 1) * BW + SX - BW / 2, the
			// edge halfway to the next column.
			if (x1 < XPos((i + 1) * BW + (mGR.SX - BW / 2))) {
				mGR.mNewBall.x = i * BW + mGR.SX;
				break;
			} else if(i ==8){
				mGR.mNewBall.x = i * BW + mGR.SX;
			}
		}
	}

	/**
	 * Set once a blast has increased bgCount or a popup was drawn, and cleared on each throw.
	 */
	boolean checkbgcount = false;

	public boolean HandleSplash(int type, int x, int y) {
		if(type ==2){
		M.GameScreen = M.GAMEMENU;
		// The menu background is loaded only when leaving the splash; DrawMenu skips it while it
		// is null.
		mGR.mTex_Menubg = mGR.add("menu.jpg");
		mGR.mSel = 0;
		}
		return true;
	}

	/**
	 * mSel 1..5 highlight one list row and 100 the back button.
	 */
	void DrawTopgames(Graphics gl) {
		DrawTexture(gl, mGR.mTex_Menubg, 0f, 0f);
		DrawTexture(gl, mGR.mImg_TopGamesScr, 0f, 0f);
		DrawTexture(gl, mGR.mImg_SmallJelly[ani], 0.8f, -0.9f);
		DrawTexture(gl, mGR.mTex_Back[0],0.8f,-0.9f);	
		switch (mGR.mSel) {
		case 1:
			DrawTexture(gl, mGR.mTex_boxsel, -0.5f, 0.32f);	
			break;
		case 2:
			DrawTexture(gl, mGR.mTex_boxsel, -0.5f,	0.08999999f);
			break;
		case 3:
			DrawTexture(gl, mGR.mTex_boxsel, -0.5f,	-0.14000002f);
			break;
		case 4:
			DrawTexture(gl, mGR.mTex_boxsel, -0.5f,	-0.37f);
			break;
		case 5:
			DrawTexture(gl, mGR.mTex_boxsel, -0.5f,	-0.600f);		
			break;
		default:
		}
		if(mGR.mSel ==100)
			DrawTexture(gl, 	mGR.mTex_Back[1], 0.8f, -0.9f);
	}

	public boolean HandleTopgames(int type, int x, int y) {
		// The back button radius is the full texture width, since backwh * 2 undoes the halving.
		float backwh = mGR.mTex_Back[0].getWidth()/2;
		if(CirCir(0.8f,-0.9f,backwh*2,x, y, 0.05f))
		{
			mGR.mSel=100;
		}
		if(type==2&&mGR.mSel==100){
			M.GameScreen=M.GAMEMENU;
			mGR.mSel=0;
		}
		// Type 1 only moves the highlight; the rows are 0.287 apart vertically.
		if(type ==1){
		if (CircRectsOverlap(0f, 0.360f, 0.6f, 0.9f,x, y, 0.04f))
			mGR.mSel=1;
		
		if (CircRectsOverlap(0f, 0.073000014f, 0.6f, 0.9f,x, y, 0.04f))
			mGR.mSel=2;
		
		if (CircRectsOverlap(0f, -0.21399999f, 0.6f, 0.9f,x, y, 0.04f))
			mGR.mSel=3;
		
		if (CircRectsOverlap(0f, -0.501f, 0.6f, 0.9f,x, y, 0.04f))
			mGR.mSel=4;		

		if (CircRectsOverlap(0f, -0.788f, 0.6f, 0.9f,x, y, 0.04f))
			mGR.mSel=5;
		
		}
		// Type 2 opens the store page for the highlighted row through mGR.DownloadGames; any
		// exception is dropped and the screen stays.
		if(type ==2){
		try{
			switch (mGR.mSel) {
			case 1:
				mGR.DownloadGames("http://store.ovi.com/content/395839");
				break;
			case 2:
				mGR.DownloadGames("http://store.ovi.com/content/425298");
				break;
			case 3:
				mGR.DownloadGames("http://store.ovi.com/content/388057");
				break;
			case 4:
				mGR.DownloadGames("http://store.ovi.com/content/405133");		
				break;
			case 5:
				mGR.DownloadGames("http://store.ovi.com/content/393883");
				break;
			default:
			}
		}catch(Exception e){
		}
		}
		return true;
	}
	
	/**
	 * x is the raw key code and y the game action from keyPressed. UP and DOWN cycle mSel through
	 * 1..5 with wrap-around, and FIRE opens the highlighted entry.
	 */
	public void HandleTopgamesKey(int x, int y, int type) {
		switch (y) {
		case UP:
			if (mGR.mSel != 1)
				mGR.mSel--;
			else
				mGR.mSel = 5;
			break;
		case DOWN:
			if (mGR.mSel != 5)
				mGR.mSel++;
			else
				mGR.mSel = 1;
			break;
		case FIRE:
			try{
				switch (mGR.mSel) {
				case 1:
					mGR.DownloadGames("http://store.ovi.com/content/395839");
					break;
				case 2:
					mGR.DownloadGames("http://store.ovi.com/content/425298");
					break;
				case 3:
					mGR.DownloadGames("http://store.ovi.com/content/388057");
					break;
				case 4:
					mGR.DownloadGames("http://store.ovi.com/content/405133");		
					break;
				case 5:
					mGR.DownloadGames("http://store.ovi.com/content/393883");
					break;
				default:
				}
			}catch(Exception e){
			}
			break;
		default:
		}
		// Raw key code -7 returns to the menu with button 2 highlighted.
		if(x== -7){
			M.GameScreen = M.GAMEMENU;
			mGR.mSel = 2;
		}
	}	
	/**
	 * Draws the menu buttons and, for mSel 1..7, the pressed image over the matching button.
	 */
	void DrawMenu(Graphics gl) {
		if(mGR.mTex_Menubg!=null){
			DrawTexture(gl, mGR.mTex_Menubg, 0, 0f);
		}
		/* Bottom Right Button */
		DrawTexture(gl,mGR.mImg_MainIcon, 0.7f, -0.8f);
		DrawTexture(gl, mGR.mImg_SmallJelly[ani], 0.7f, -0.8f);
		/* Menu Buttons */
		DrawTexture(gl, mGR.mImg_BigJelly[ani], -0.3f, 0.55f);
		DrawTexture(gl, mGR.mImg_BigJelly[ani], 0.3f, 0.32f);
		DrawTexture(gl,mGR.mImg_BigJelly[ani], -0.3f, 0.09f);
		DrawTexture(gl, mGR.mImg_BigJelly[ani], 0.3f, -0.14f);
		DrawTexture(gl, mGR.mImg_BigJelly[ani], -0.3f, -0.37f);
		DrawTexture(gl,
				mGR.mImg_MainIcon, -0.7f, -0.8f);
		DrawTexture(gl,
				mGR.mImg_SmallJelly[ani], -0.7f, -0.8f);
		DrawTexture(gl, mGR.mImg_TopGames[0], -0.3f, 0.55f);
		DrawTexture(gl, mGR.mTex_bPlay, 0.3f, 0.32f);
		DrawTexture(gl, mGR.mTex_bHelp, -0.3f, 0.09f);
		DrawTexture(gl, mGR.mTex_bAbout, 0.3f, -0.14f);
		DrawTexture(gl, mGR.mTex_bmoregame, -0.3f, -0.37f);
		DrawTexture(gl, mGR.mTex_bExit, 0.7f, -0.8f);
		// M.setValue picks which sound icon is shown, and HandleMenuKey's case 3 flips it.
		if (M.setValue)
			DrawTexture(gl, mGR.mTex_bSound, -0.7f, -0.8f);
		else
			DrawTexture(gl, mGR.mTex_Sound, -0.7f, -0.8f);
		switch (mGR.mSel) {
		case 1:
			DrawTexture(gl,
					mGR.mTex_Exit, 0.7f, -0.8f);
			break;
		case 2:
			DrawTexture(gl, mGR.mImg_TopGames[1], -0.3f, 0.55f);
			break;
		case 3:
			DrawTexture(gl, mGR.mTex_Play, 0.3f, 0.32f);
			break;
		case 4:
			DrawTexture(gl, mGR.mTex_Help, -0.3f, 0.09f);
			break;
		case 5:
			DrawTexture(gl, mGR.mTex_About, 0.3f, -0.14f);
			break;
		case 6:
			DrawTexture(gl, mGR.mTex_More,-0.3f, -0.37f);
			break;
		case 7:
			if (M.setValue)
				DrawTexture(gl,mGR.mTex_Sound1, -0.7f, -0.8f);
			else 
				DrawTexture(gl,mGR.mTex_DSound, -0.7f, -0.8f);
			break;
		default:
		}

	}

	/**
	 * Highlights one of five rows spaced 0.35 apart, or the back button as 6; only 6 acts on type
	 * 2.
	 */
	public boolean HandleTop(int type, int x, int y) {
		mGR.mSel = 0;
		for (int i = 0; i < 5; i++) {
			if (CircRectsOverlap(0.000f, 0.57f - i * 0.35f, 0.8f, 0.1f, x, y,
					0.04f)) {
				mGR.mSel = i + 1;
				break;
			}
		}

		if (CircRectsOverlap(0.85f, 0.700f, 0.200f, 0.1f, x, y, 0.05f))
			mGR.mSel = 6;
		if(type ==2){
			switch (mGR.mSel) {
			case 6:
				M.GameScreen = M.GAMEMENU;
				break;
			default:
			}
			mGR.mSel = 0;
		}
		return true;
	}

	/**
	 * Shop screen: lists the five powers with a tick for owned ones, shows the coin total and,
	 * while gamebox is set, the coin dialog on top.
	 */
	void DrawPower(Graphics gl) {
		DrawTexture(gl, mGR.mTex_BG[0], 0, 0f);
		DrawTexture(gl, mGR.mTex_PowerScr, 0f, 0f);
		DrawTexture(gl, mGR.mImg_BigJelly[ani], 0.55f, -0.85f);
		DrawTexture(gl, mGR.mTex_Menu[0], 0.55f, -0.85f);
		// This renderer runs only for GAMEPOWERPLAY, so the continue button is always drawn.
		if (M.GameScreen == M.GAMEPOWERPLAY) {
			DrawTexture(gl, mGR.mImg_BigJelly[ani], -0.55f, -0.85f);
			DrawTexture(gl, mGR.mTex_Cont[0], -0.55f, -0.85f);
		}
		switch (mGR.mSel) {
		case 7:
			DrawTexture(gl, mGR.mTex_Cont[1], -0.55f, -0.85f);
			break;
		case 8:
			DrawTexture(gl, mGR.mTex_Menu[1], 0.55f, -0.85f);
			break;
		default:
		}
		
		DrawTexture(gl, mGR.mImg_SmallJelly[ani], 0f, -0.85f);
		if(mGR.mSel ==9){
			if (M.setValue)
				DrawTexture(gl, mGR.mTex_Sound1, 0f, -0.85f);
			else 
				DrawTexture(gl, mGR.mTex_DSound, 0f, -0.85f);
		}else{
			if (M.setValue)
				DrawTexture(gl, mGR.mTex_bSound, 0f, -0.85f);
			else
				DrawTexture(gl, mGR.mTex_Sound, 0f, -0.85f);
		}
		
		
		
		
		// Coins are drawn with align 1, a quarter of the string width to the left of center.
		drawNumber(gl, mGR.mCoin, 0f, 0.480f, 1, 0);
		if (Counter % 2 == 0) {
			delay++;
		}
		// Here delay wraps after 25, so frames 0..7 play, 7 holds for 8..15 and frame 0 holds for
		// 16..25.
		if (delay > 25) {
			delay = 0;
		}
		
		for (int i = 0; i < 5; i++) {
			// Rows are spaced 0.18 apart starting at 0.25; the highlight cases repeat those y
			// values.
			DrawTexture(gl, mGR.mTex_Power[i][delay > 7 ? delay > 15 ? 0 : 7 : delay], -0.54f, 0.25f - i * 0.18f);
			switch (mGR.mSel) {
			case 1:
				DrawTexture(gl,	mGR.mTex_boxsel,-0.54f, 0.25f);
				break;
			case 2:
				DrawTexture(gl,	mGR.mTex_boxsel,-0.54f, 0.06999999f);
				break;
			case 3:
				DrawTexture(gl,	mGR.mTex_boxsel,-0.54f, -0.110000014f);
				break;
			case 4:
				DrawTexture(gl,	mGR.mTex_boxsel,-0.54f, -0.29000002f);
				break;
			case 5:
				DrawTexture(gl,	mGR.mTex_boxsel,-0.54f, -0.47000003f);
				break;
			default:
			}
			if (mGR.mPower[i])	
				DrawTexture(gl,	mGR.mTex_Right,0.53f, 0.21f - i * 0.18f);
		}
		// The dialog buttons are drawn at fixed pixel positions with text; countcoin below 2 gives
		// Yes and No, otherwise a single Ok.
		if (gamebox) {
			mGR.GameBox(gl);
			switch (mGR.mSel) {
			case 15:
				if (countcoin < 2) {
					gl.setColor(51, 204, 255);
					gl.fillRect(36, 180, 56, 40);
					gl.setColor(0, 0, 0);
					gl.drawString("Yes", 50, 190, 0);
				} else {
					gl.setColor(51, 204, 255);
					gl.fillRect(96, 180, 56, 40);
					gl.setColor(0, 0, 0);
					gl.drawString("Ok", 110, 190, 0);
				}
				break;
			case 16:
				if (countcoin < 2) {
					gl.setColor(51, 204, 255);
					gl.fillRect(150, 180, 56, 40);
					gl.setColor(0, 0, 0);
					gl.drawString("No", 170, 190, 0);
				}
				break;
			default:
			}
		}	

	}

	/**
	 * Hit tests depend on gamebox: list rows and the bottom buttons when closed, dialog buttons 15
	 * and 16 when open.
	 */
	public boolean HandlePower(int type, int x, int y) {
		mGR.mSel = 0;
		if (!gamebox) {
			for (int i = 0; i < 5; i++) {
				if (CircRectsOverlap(0.000f, 0.25f - i * 0.18f, 0.6f, 0.9f,
						x, y, 0.04f)) {
					mGR.mSel = i + 1;
					break;
				}
			}
			if(M.GameScreen==M.GAMEPOWERPLAY){
			if (CircRectsOverlap(-0.55f, -0.85f, -0.65f, 0.9f, x, y, 0.05f))
				mGR.mSel = 7;
			}
			if (CircRectsOverlap(0.55f, -0.85f, -0.8f, 0.9f,
					x, y, 0.05f))
				mGR.mSel = 8;
			if (CircRectsOverlap(0.0f, -0.85f, -0.9f, 0.9f,
					x, y, 0.05f))
				mGR.mSel = 9;
		} else {
			// With countcoin below 2, button 15 sits at -0.45; otherwise it is the centered Ok at
			// 0.1.
			if (countcoin < 2) {
				if (CircRectsOverlap(-0.45f, -0.06f, -0.7f, 0.8f,
						x, y, 0.05f))
					mGR.mSel = 15;
			} else {
				if (CircRectsOverlap(0.1f, -0.06f, -0.8f, 0.8f,
						x, y, 0.05f))
					mGR.mSel = 15;
			}
			if (CircRectsOverlap(0.36f, -0.06f, -0.7f, 0.8f,
					x, y, 0.05f))
				mGR.mSel = 16;
		}
		if(type ==2){
			switch (mGR.mSel) {

			case 1:
				// Prices are 500, 250, 250, 550 and 300 for powers 0..4. Enough coins are required
				// even when the power is already owned, but only an unowned power is charged; too
				// few coins opens the dialog.
				if (mGR.mCoin >= 500) {
					if (!mGR.mPower[0])
						mGR.mCoin -= 500;
					mGR.mPower[0] = true;
				} else
					gamebox = true;
				break;
			case 2:
				if (mGR.mCoin >= 250) {
					if (!mGR.mPower[1])
						mGR.mCoin -= 250;
					mGR.mPower[1] = true;
				} else
					gamebox = true;
				break;
			case 3:
				if (mGR.mCoin >= 250) {
					if (!mGR.mPower[2])
						mGR.mCoin -= 250;
					mGR.mPower[2] = true;
				} else
					gamebox = true;
				break;
			case 4:
				if (mGR.mCoin >= 550) {
					if (!mGR.mPower[3])
						mGR.mCoin -= 550;
					mGR.mPower[3] = true;
				} else
					gamebox = true;
				break;
			case 5:
				if (mGR.mCoin >= 300) {
					if (!mGR.mPower[4])
						mGR.mCoin -= 300;
					mGR.mPower[4] = true;
				} else
					gamebox = true;
				break;
			// Continue returns to play and starts or stops the background music by M.setValue; a
			// failure to stop is ignored.
			case 7:
				M.GameScreen = M.GAMEPLAY;
				if (M.setValue)
					mGR.bg(0);
				else
					try{
					main.bg1.stop();
					}catch(Exception e){
						
					}
				break;
			case 8:
				M.GameScreen = M.GAMEMENU;
				break;
			// Yes calls mGR.MoreGames and adds 50 coins when countcoin is below 2; either way the
			// dialog closes.
			case 15:
				if (countcoin < 2) {
					mGR.MoreGames();
					mGR.mCoin += 50;
					gamebox = false;
				} else
					gamebox = false;
				break;
			case 16:
				gamebox = false;
				break;	
			case 9:
				M.setValue=!M.setValue;
				break;
			default:
			}
			mGR.mSel = 0;
		}
		return true;
	}

	/**
	 * mSel 1 marks the back button as pressed.
	 */
	void drawHelp(Graphics gl) {
		DrawTexture(gl, mGR.mTex_BG[0], 0, 0f);
		DrawTexture(gl, mGR.mTex_HelpScr, 0f, 0f);
		DrawTexture(gl, mGR.mImg_SmallJelly[ani], 0.9f, -0.9f);
		DrawTexture(gl,	mGR.mTex_Back[0], 0.9f, -0.9f);
		if (mGR.mSel == 1)
			DrawTexture(gl,	mGR.mTex_Back[1], 0.9f, -0.9f);
	}

	public boolean HandleHelp(int type, int x, int y) {
		mGR.mSel = 0;
		float backwh = mGR.mTex_Back[0].getWidth() / 2;
		// The back test is centered at 0.85 while the button is drawn at 0.9.
		if (CirCir(0.85f, -0.9f, backwh, x, y, 0.05f))
			mGR.mSel = 1;
		if (type == 2 && mGR.mSel == 1) {
			M.GameScreen = M.GAMEMENU;
			mGR.mSel = 0;
		}
		return true;
	}

	/**
	 * Five worlds at fixed spots and an earn-coins button; mSel 1..6 selects one and 7 the back
	 * button.
	 */
	void drawWorld(Graphics gl) {
		DrawTexture(gl,mGR.mTex_Menubg, 0, 0);
		DrawTexture(gl, mGR.mTex_Nest[0],-0.5f,0.4f);
		DrawTexture(gl, mGR.mTex_Nest[1], 0,0.4f);
		DrawTexture(gl,	mGR.mTex_Nest[2],0.5f, 0.4f);		
		DrawTexture(gl, mGR.mTex_Nest[3],-0.3f, -0.1f);
		DrawTexture(gl, mGR.mTex_Nest[4],0.3f, -0.1f);
		DrawTexture(gl, mGR.mImg_BigJelly[ani], 0, -0.4f);
		DrawTexture(gl,	mGR.mImg_EarnCoin[0],0,-0.4f);
				
		switch (mGR.mSel) {
		case 1:			
			DrawTexture(gl, mGR.mImg_SelectWorld,-0.5f, 0.4f);
			break;
		case 2:
			DrawTexture(gl, mGR.mImg_SelectWorld,0, 0.4f);
			break;
		case 3:
			DrawTexture(gl, mGR.mImg_SelectWorld,0.5f, 0.4f);
			break;
		case 4:
			DrawTexture(gl, mGR.mImg_SelectWorld,-0.3f, -0.1f);
			break;
		case 5:
			DrawTexture(gl, mGR.mImg_SelectWorld,0.3f,-0.1f);
			break;
		case 6:
			DrawTexture(gl, mGR.mImg_EarnCoin[1],0,-0.4f);
			break;	
		default:
		}
		// World k, for k = 2..5, shows a lock while unlockLevel is at most 50 * (k - 1); world 1
		// never does.
		if(mGR.unlockLevel <=50)
			DrawTexture(gl, mGR.mTex_Lock,0f,0.4f);
		if(mGR.unlockLevel <=100)
			DrawTexture(gl, mGR.mTex_Lock,0.5f,0.4f);
		if(mGR.unlockLevel <=150)
			DrawTexture(gl, mGR.mTex_Lock,-0.3f, -0.1f);
		if(mGR.unlockLevel <=200)
			DrawTexture(gl, mGR.mTex_Lock,0.3f, -0.1f);
		
		DrawTexture(gl, mGR.mImg_SmallJelly[ani],0.85f, -0.9f);
		DrawTexture(gl, mGR.mTex_Back[0],0.85f, -0.9f);
		if (mGR.mSel == 7)
			DrawTexture(gl, mGR.mTex_Back[1], 0.85f, -0.9f);
	}

	/**
	 * The hit radius for worlds is half the back texture's width plus 10 pixels.
	 */
	public boolean HandleWorld(int type, int x, int y) {
		mGR.mSel = 0;
		float Tex_Backwidht =mGR.mTex_Back[0].getWidth() / 2;
		float nestwidth =Tex_Backwidht;
		if (CirCir(-0.5f, 0.400f, Tex_Backwidht+10, x, y, 0.05f))
			mGR.mSel = 1;	
		if (CirCir(0f, 0.400f, nestwidth+10, x, y, 0.05f))
			mGR.mSel = 2;
		
		if(CirCir(0.5f, 0.400f, nestwidth+10, x, y, 0.05f))
			mGR.mSel = 3;
		
		if (CirCir(-0.3f, -0.1f, nestwidth+10, x, y, 0.05f))
			mGR.mSel = 4;
		
		if (CirCir(0.3f, -0.1f, nestwidth+10, x, y, 0.05f))
			mGR.mSel = 5;
		
		if (CirCir(0.000f, -0.4f, nestwidth+10, x, y, 0.05f))
			mGR.mSel = 6;
		
		if (CirCir(0.85f, -0.9f, Tex_Backwidht, x, y, 0.05f))
			mGR.mSel = 7;
		
		if (type == 2) {
			switch (mGR.mSel) {
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
				// World k opens when unlockLevel / 50 + 1 reaches k; with unlockLevel 73 that is
				// 2, so worlds 1 and 2 open.
				if ((mGR.unlockLevel/50)+1 >= mGR.mSel) {
					mGR.greater25 = 1;
					M.GameScreen = M.GAMELEVEL;
					// LevelNo holds the world's base, 0, 50, ... 200, until a level tile is
					// chosen; HandleLevel switches on it.
					mGR.LevelNo = (mGR.mSel - 1)* 50;// Select level
				}
				break;
			case 6:
				mGR.MoreGames();				
				break;
			case 7:
				M.GameScreen = M.GAMEMENU;//back
				break;
			default:
			}
			mGR.mSel = 0;
		}
		return true;
	}

	/**
	 * Level grid of 25 tiles in five rows; greater25 is 1 for the first page and 26 for the
	 * second.
	 */
	void drawLevel(Graphics gl) {
		DrawTexture(gl, mGR.mTex_BG[0], 0, 0f);
		for (int i = 0; i < 25; i++) {
			// Tile i sits at x = -0.8 + 0.4 * (i % 5), y = 0.6 - 0.3 * (i / 5); tile 7 is at (0,
			// 0.3).
			DrawTexture(gl,mGR.mTex_Level[0], -0.800f + ((i % 5) * 0.4f), 0.6f - ((i / 5) * 0.3f));
			// Touch selects 1..25; the key handler uses 26..50 for the second page, which maps
			// back onto the same tiles.
			if(mGR.mSel<=25){
				if ((i+1) == mGR.mSel) 
					DrawTexture(gl,mGR.mTex_Level[1], -0.800f + ((i % 5) * 0.4f), 0.6f - ((i / 5) * 0.3f));
			}else{
				if ((i+26) == mGR.mSel) 
					DrawTexture(gl,mGR.mTex_Level[1], -0.800f + ((i % 5) * 0.4f), 0.6f - ((i / 5) * 0.3f));
			}
			
			// Tile i is locked while unlockLevel is below LevelNo + i + greater25, otherwise it
			// shows i + greater25.
			if (mGR.unlockLevel < mGR.LevelNo + i + (mGR.greater25))
				DrawTexture(gl, mGR.mTex_Lock, -0.800f + ((i % 5) * 0.4f), 0.6f - ((i / 5) * 0.3f));
			else
				drawNumber(gl, i + (mGR.greater25), -0.800f + ((i % 5) * 0.4f), 0.6f- ((i / 5) * 0.3f), 1, 0);
		}
		DrawTexture(gl,mGR.mImg_SmallJelly[ani], 0f, -0.900f);
		// 100 is the page arrow; on the second page the arrow is rotated 180 degrees.
		if (mGR.mSel == 100){
			if (mGR.greater25 < 26)
				DrawTexture(gl,mGR.mTex_Arrow[1], 0f, -0.900f);
			else
				drawImgRotate(gl,mGR.mTex_Arrow[1], 180f, 0f, -0.900f);
		}else{
			if (mGR.greater25 < 26)
				DrawTexture(gl,mGR.mTex_Arrow[0], 0f, -0.900f);
			else
				drawImgRotate(gl,mGR.mTex_Arrow[0], 180f, 0f, -0.900f);
		}
		DrawTexture(gl, mGR.mImg_SmallJelly[ani],0.85f, -0.9f);
		DrawTexture(gl, mGR.mTex_Back[0],0.85f, -0.9f);
		if (mGR.mSel == 101)
			DrawTexture(gl, mGR.mTex_Back[1], 0.85f, -0.9f);
	}

	/**
	 * Hit tests set mSel to 100 for the page arrow, 101 for back, or 1..25 for a tile; type 2 then
	 * acts on it.
	 */
	public boolean HandleLevel(int type, int x, int y) {
	
		mGR.mSel = 0;
		float backwh = mGR.mTex_Back[0].getWidth() / 2;
	
		// Tile radius is a third of the tile texture's width.
		float levlewh =mGR.mTex_Level[0].getWidth() / 3;
		if(CirCir(0f,-0.90f,backwh,x,y,0.05f))
			mGR.mSel = 100;
		
		if(CirCir(0.85f,-0.90f,backwh,x,y,0.05f))
			mGR.mSel = 101;
		
		for (int i = 0; i < 25; i++) {
			if(CirCir(-0.800f + ((i % 5) * 0.4f),0.6f - ((i / 5) * 0.3f),levlewh,x,y,0.05f))
				mGR.mSel = i+1;
		}
		if (type == 2) {
		switch (mGR.mSel) {
		case 100:
			if(mGR.greater25==26)
				mGR.greater25 =1;
			else
				mGR.greater25 =26;
			break;
		case 101:
			M.GameScreen=M.GAMEWORLD;
			break;
		default:
		}

		// Only world base values match a case; after a level starts, LevelNo holds the exact level
		// and further taps here are ignored.
		switch(mGR.LevelNo){
		case 0:
			// The tile must be unlocked and mSel in 1..99. For base 50, page 1 and tile 3:
			// unlockLevel - 50 + 2 > 4 needs unlockLevel at least 53, and LevelNo becomes 50 + (2
			// + 1) - 1 = 52, shown in play as level 3.
			if(mGR.unlockLevel+2 > mGR.mSel + mGR.greater25 &&mGR.mSel >0 && mGR.mSel <100)
			{
				mGR.LevelNo=((mGR.LevelNo/50)*50)+((mGR.mSel-1)+(mGR.greater25))-1;
				gameReset();
			}
			break;
		case 50:
			if(mGR.unlockLevel-50+2 > mGR.mSel + mGR.greater25 &&mGR.mSel >0&& mGR.mSel <100)
			{
				mGR.LevelNo=((mGR.LevelNo/50)*50)+((mGR.mSel-1)+(mGR.greater25))-1;
				gameReset();
			}
			break;
		case 100:
			if(mGR.unlockLevel-100+2 > mGR.mSel + mGR.greater25&&mGR.mSel >0&& mGR.mSel <100)
			{
				mGR.LevelNo=((mGR.LevelNo/50)*50)+((mGR.mSel-1)+(mGR.greater25))-1;
				gameReset();
			}
			break;
		case 150:
			if(mGR.unlockLevel-150+2 > mGR.mSel + mGR.greater25 &&mGR.mSel >0&& mGR.mSel <100)
			{
				mGR.LevelNo=((mGR.LevelNo/50)*50)+((mGR.mSel-1)+(mGR.greater25))-1;
				gameReset();
			}
			break;
		case 200:
			if(mGR.unlockLevel-200+2  > mGR.mSel + mGR.greater25&&mGR.mSel >0 && mGR.mSel <100)
			{
				mGR.LevelNo=((mGR.LevelNo/50)*50)+((mGR.mSel-1)+(mGR.greater25))-1;
				gameReset();
			}
			break;
		case 250:
			if(mGR.unlockLevel-250+2  > mGR.mSel + mGR.greater25&&mGR.mSel >0 && mGR.mSel <100)
			{
				mGR.LevelNo=((mGR.LevelNo/50)*50)+((mGR.mSel-1)+(mGR.greater25))-1;
				gameReset();
			}
			break;
			default:
		}
		mGR.mSel = 0;
		}
		return true;
	}

	/**
	 * Starts the level in LevelNo: resets the grid height, music, background and queue, then fills
	 * the top rows with random colors.
	 */
	void gameReset() {
		mGR.SY = 0.730f;
		M.GameScreen = M.GAMEPLAY;
		if(M.setValue)
			mGR.bg(0);
		else{
			try{
			main.bg1.stop();
			}catch(Exception e){
			}
	}
		// Picks a random background index, though drawing in this class uses mTex_BG[0].
		mGR.mBG = M.mRand.nextInt(mGR.mTex_BG.length);
		int levelZone = 8, level = 2;
		mGR.mColorCount = 10;
		
/*/Level Setting*/
		switch (mGR.LevelNo / 50) {
		// The number of colors grows with the world: 4 in the first, up to 8 in the fifth; world
		// index 5 keeps the default 8.
		case 0:levelZone = 4;break;
		case 1:levelZone = 5;break;
		case 2:levelZone = 6;break;
		case 3:levelZone = 7;break;
		case 4:levelZone = 8;break;
		}

		// Filled rows grow with the level within a world. LevelNo 123 is world 2 with 6 colors,
		// and 123 % 50 = 23 gives level 4, so rows 0..4 are filled.
		if (mGR.LevelNo%50 < 10) {
			level = 2;
		} else if (mGR.LevelNo%50  < 20) {
			level = 3;
		} else if (mGR.LevelNo%50  < 30) {
			level = 4;
		} else if (mGR.LevelNo%50  < 40) {
			level = 5;
		} else {
			level = 6;
		}
		mGR.mNewBall.set(0, -0.75f, 0, M.mRand.nextInt(levelZone) + 1);
		mGR.mNewBallOld.set(0.028f, -0.925f, 0, M.mRand.nextInt(levelZone) + 1);////behind Ball
		// This value is replaced by the count reset computes at the end.
		mGR.mColorCount = level * 9;
		for (int i = 0; i < M.COLUMN; i++) {
			for (int t = 0; t < M.ROW; t++) {
				mGR.mScore[i][t].c2 = 0;
				// Rows after level are emptied, so level + 1 rows start filled.
				if (t > level) {
					mGR.mBall[i][t].setBall(0);
				} else {
					mGR.mBall[i][t].setBall(M.mRand.nextInt(levelZone) + 1);
				}
				// Random start frames stop all balls from animating in step.
				mGR.mBall[i][t].ballAni = M.mRand.nextInt(99);

			}
		}
		mGR.mScoreSum = 0;
		// Rebuilds the color list from the new board so resetNewBall draws from it.
		reset();
	}

	/**
	 * Ends the level as won: highlights Next, clears the board, adds coins and unlocks the
	 * following level.
	 */
	void gameWin() {
		mGR.mSel = 12;
		M.GameScreen = M.GAMEWIN;
		for (int i = 0; i < M.COLUMN; i++) {
			for (int j = 0; j < M.ROW; j++) {
				mGR.mBall[i][j].color = 0;
			}
		}
		addCoin();
		// gameover
		if(mGR.LevelNo >= 249){
			 // LevelNo 249 or more shows the congratulation screen instead of the win screen.
			 M.GameScreen = M.GAMECONG;
		}
		
		// Winning level 52 with unlockLevel 53 raises it to 54 and saves the value as text through
		// mGR.db; replaying an older level leaves it unchanged.
		if(mGR.unlockLevel <= mGR.LevelNo+1){
			mGR.unlockLevel= mGR.LevelNo+2;
			mGR.db.Updat_Level(mGR.unlockLevel+"");
		}
	}

	/**
	 * One dialog for win, loss and congratulation; only the win screen shows the Next button.
	 */
	void DrawWinLoose(Graphics gl) {
		if (Counter % 5 == 0)
			aniCounter++;
		if (aniCounter > 5) {
			aniCounter = 0;
		}
	
		
		DrawTexture(gl, mGR.mTex_BG[0], 0, 0f);	
		DrawTexture(gl, mGR.mTex_Dialogbox, 0f, 0f);
		if (M.GameScreen == M.GAMEWIN) {
			DrawTexture(gl,	mGR.mTex_Win[0], 0f, 0.380f);
			DrawTexture(gl, mGR.mImg_SmallJelly[ani], 0f, -0.380f);
			DrawTexture(gl, mGR.mTex_NextLevel[0], 0f, -0.380f);
		} else if (M.GameScreen == M.GAMEOVER) {
			DrawTexture(gl,	mGR.mTex_Loose[0], 0f,0.380f);
		}
		DrawTexture(gl,	mGR.mImg_SmallJelly[ani], -0.45f, -0.380f);
		DrawTexture(gl, mGR.mImg_SmallJelly[ani], 0.43f, -0.380f);
		DrawTexture(gl,
				mGR.mTex_Replay[0], -0.45f, -0.380f);
		DrawTexture(gl, mGR.mImg_MenuIcon[0], 0.43f, -0.380f);
		// Score and coins use font color 1, not the play screen's font 0.
		drawNumber(gl, mGR.mScoreSum, 0.15f, 0.120f, 0, 1);
		drawNumber(gl, mGR.mCoin, 0.15f, -0.100f, 0, 1);
		switch (mGR.mSel) {
		case 11:
			DrawTexture(gl,
					mGR.mTex_Replay[1], -0.45f, -0.380f);
			break;
		case 12:
			DrawTexture(gl, mGR.mTex_NextLevel[1], 0f, -0.380f);
			break;
		case 13:
			DrawTexture(gl, mGR.mImg_MenuIcon[1], 0.43f, -0.380f);
			break;
		default:
		}
	}

	/**
	 * Buttons are replay (11), next (12, win only) and menu (13); the radius is half the back
	 * texture's width plus 10.
	 */
	public boolean HandleWinLoose(int type, int x, int y) {
		mGR.mSel = 0;
		float Tex_Backwidht = mGR.mTex_Back[0].getWidth()/ 2;
		
		if(CirCir(-0.45f, -0.380f,Tex_Backwidht+10, x, y, 0.05f))
			mGR.mSel = 11;
			
		if(M.GameScreen ==M.GAMEWIN ){
			 if(CirCir(0f, -0.380f, Tex_Backwidht+10,x, y, 0.05f))	
				mGR.mSel = 12;
		}
			
		if(CirCir(0.43f, -0.380f,Tex_Backwidht+10,x, y, 0.05f))
			mGR.mSel = 13;	
		if(type ==2){
			switch (mGR.mSel) {
			case 11:
				gameReset();
				break;
			case 12:
				// Next increases LevelNo and levelbg and restarts; LevelNo 250 or more shows the
				// congratulation screen instead.
				if(mGR.LevelNo<250)
				{
				mGR.LevelNo++;levelbg++;
				gameReset();
				check = true;
				}
				else
					M.GameScreen = M.GAMECONG;
				break;
			case 13:
				M.GameScreen = M.GAMEMENU;
				break;
			default:
			}
			mGR.mSel = 0;
		}
		return true;
	}

	
	protected void keyReleased(int keyCode) {
	
	}

	/**
	 * Passes the raw key code as the first argument and the game action as the second, so handlers
	 * switch on the action and test raw codes such as -6 and -7 separately.
	 */
	protected void keyPressed(int keyCode) {
		int key = getGameAction(keyCode);
		switch (M.GameScreen) {
		case M.GAMESPLASH:
			HandleSplashKey(keyCode, key, 1);
			break;
		case M.GAMEMENU:
			mGR.HandleMenuKey(keyCode, key, 1);
			break;
		case M.GAMEPLAY:
			HandleGamePlay(keyCode, key, 1);
			break;
		case M.GAMEWORLD:
			HandleGameworldKey(keyCode, key, 1);
			break;
		case M.GAMELEVEL:
			HandleLevelKey(keyCode, key, 1);
			break;
		case M.GAMEHELP:
		case M.GameAboutus:
			HandleHelpabout(keyCode, key, 1);
			break;
		case M.GAMEPOWERPLAY:
			HandlePowerPlay(keyCode, key, 1);
			break;
		case M.GAMECONG:
		case M.GAMEOVER:
			HandleGameOver(keyCode, key, 1);
			break;
		case M.GAMEWIN:
			HandleGameWin(keyCode, key, 1);
			break;	
		case M.GameTopgames:
			HandleTopgamesKey(keyCode, key, 1);
			break;	
		default:
			
		}
	}

	/**
	 * Chooses the dialog layout: below 2 shows Yes and No, otherwise a single Ok.
	 */
	int countcoin = 0;

	/**
	 * Only raw key code -7 acts here, returning to the menu with button 2 highlighted.
	 */
	public void HandleHelpabout(int x, int y, int type) {
		switch (y) {
		default:
			if(x== -7){
				M.GameScreen = M.GAMEMENU;
				mGR.mSel = 2;
			}
		}

	}

	public void HandleGameOver(int x, int y, int type) {
		// Any selection below 11 is raised to 11 so LEFT and RIGHT start on the dialog buttons.
		if (mGR.mSel < 11) {
			mGR.mSel =11;
		}
		switch (y) {
		// LEFT and RIGHT toggle between 11 and 13, skipping 12 because the loss dialog has no Next
		// button.
		case LEFT:
			if (mGR.mSel == 11)
				mGR.mSel = 13;
			else
				mGR.mSel = 11;
			break;
		case RIGHT:
			if (mGR.mSel == 13)
				mGR.mSel = 11;
			else
				mGR.mSel = 13;
			break;
		case FIRE:
			switch (mGR.mSel) {
			case 11:
				gameReset();
				break;
			case 12:
				if(mGR.LevelNo<249)
				{
					mGR.LevelNo++;	
					gameReset();
				}
				else
					M.GameScreen = M.GAMECONG;
				break;
			case 13:
				M.GameScreen = M.GAMEMENU;
				mGR.mSel = 2;
				break;
			}
			break;

		}

	}

	/**
	 * LEFT and RIGHT cycle 11..13 with wrap-around, including Next.
	 */
	public void HandleGameWin(int x, int y, int type) {
		if (mGR.mSel < 11) {
			mGR.mSel = 11;
		}
		switch (y) {
		case LEFT:
			if (mGR.mSel != 11)
				mGR.mSel--;
			else
				mGR.mSel = 13;
			break;
		case RIGHT:
			if (mGR.mSel != 13)
				mGR.mSel++;
			else
				mGR.mSel = 11;
			break;
		case FIRE:
			switch (mGR.mSel) {
			case 11:
				gameReset();
				break;
			case 12:
				if(mGR.LevelNo<250)
				{
					mGR.LevelNo++;	
					gameReset();
				check =true;
				}
				else
					M.GameScreen = M.GAMECONG;
				break;
			case 13:
				M.GameScreen = M.GAMEMENU;
				mGR.mSel = 2;
				break;

			}
			break;

		}

	}

	public void HandlePowerPlay(int x, int y, int type) {
		if (gamebox) {
			// In the dialog, LEFT and RIGHT swap between 15 and 16 when there are two buttons.
			switch (y) {
			case LEFT:
				if (countcoin < 2) {
					if (mGR.mSel == 15)
						mGR.mSel++;
					else if (mGR.mSel == 16)
						mGR.mSel--;
				}
				break;	
			case RIGHT:
				if (countcoin < 2) {
					if (mGR.mSel == 15)
						mGR.mSel++;
					else if (mGR.mSel == 16)
						mGR.mSel--;
				}
				break;	
				
			case FIRE:
				switch (mGR.mSel) {
				case 15:
					if (countcoin < 2) {
						mGR.mCoin += 50;
						mGR.MoreGames();
						gamebox = false;
						mGR.mSel = 7;
					} else
						gamebox = false;
					break;
				case 16:
					gamebox = false;
					mGR.mSel = 7;
					break;
				}
				break;
			}
		} else {
			switch (y) {
			case UP:
				// UP from the bottom buttons (7..9) jumps to list row 5; from row 1 it wraps to 5.
				if (mGR.mSel > 5)
					mGR.mSel = 5;
				else if (mGR.mSel != 1)
					mGR.mSel--;
				else
					mGR.mSel = 5;
				break;
			case LEFT:
				// LEFT and RIGHT move into the bottom buttons from the list and then cycle 7..9.
				if (mGR.mSel <= 6)
					mGR.mSel = 7;
				else if (mGR.mSel != 7)
					mGR.mSel--;
				else
					mGR.mSel = 9;
				break;
			case RIGHT:
				if (mGR.mSel <= 6)
					mGR.mSel = 9;
				else if (mGR.mSel != 9)
					mGR.mSel++;
				else
					mGR.mSel = 7;
				break;
			case DOWN:
					// DOWN keeps a bottom button selected and moves from row 5 to the continue
					// button.
					if (mGR.mSel == 7 || mGR.mSel == 8 || mGR.mSel ==9){
						if(mGR.mSel == 7)
							mGR.mSel=7;
						if(mGR.mSel == 8)
							mGR.mSel=8;
						if(mGR.mSel == 9)
							mGR.mSel=9;
					}else if(mGR.mSel == 5)
						mGR.mSel=7;
					else if (mGR.mSel != 5)
						mGR.mSel++;
					else
						mGR.mSel = 1;
				break;
				
			case FIRE:
				{
					switch (mGR.mSel) {
					case 1:
						// Same prices and charging rule as HandlePower; too few coins opens the
						// dialog with Yes highlighted.
						if (mGR.mCoin >= 500) {
							if (!mGR.mPower[0])
								mGR.mCoin -= 500;
							mGR.mPower[0] = true;
						} else {
							gamebox = true;
							mGR.mSel = 15;
						}
						break;
					case 2:
						if (mGR.mCoin >= 250) {
							if (!mGR.mPower[1])
								mGR.mCoin -= 250;
							mGR.mPower[1] = true;
						} else {
							gamebox = true;
							mGR.mSel = 15;
						}
						break;
					case 3:
						if (mGR.mCoin >= 250) {
							if (!mGR.mPower[2])
								mGR.mCoin -= 250;
							mGR.mPower[2] = true;
						} else {
							gamebox = true;
							mGR.mSel = 15;
						}
						break;
					case 4:
						if (mGR.mCoin >= 550) {
							if (!mGR.mPower[3])
								mGR.mCoin -= 550;
							mGR.mPower[3] = true;
						} else {
							gamebox = true;
							mGR.mSel = 15;
						}
						break;
					case 5:
						if (mGR.mCoin >= 300) {
							if (!mGR.mPower[4])
								mGR.mCoin -= 300;
							mGR.mPower[4] = true;
						} else {
							gamebox = true;
							mGR.mSel = 15;
						}
						break; 
					case 7:
						M.GameScreen = M.GAMEPLAY;
						if (M.setValue)
							mGR.bg(0);
						else
							try{
								main.bg1.stop();
							}catch(Exception e){
								
							}
						break;
					case 9:
						M.setValue=!M.setValue;
						break;
					case 8:
						M.GameScreen = M.GAMEMENU;
						mGR.mSel = 2;
						break;
					}
				}
				break;
			

			}
			// Raw key code -7 goes back to play with power slot 1 highlighted.
			if (x == -7) {
				M.GameScreen = M.GAMEPLAY;
				mGR.mSel = 1;
			}
		}

	}

	public void HandleGamePlay(int x, int y, int type) {

		switch (y) {
		case LEFT:
			// With M.UsePower on, LEFT and RIGHT cycle power slots 1..5; otherwise they steer the
			// waiting ball.
			if (M.UsePower) {
				if (mGR.mSel != 1)
					mGR.mSel--;
				else
					mGR.mSel = 5;
			} else {
				if (!firekey) {
					// Each step moves the ball by BW - BW / 2 + 0.07, and only while x is inside
					// -0.9..0.9, so it can pass those limits by one step.
					if (mGR.mNewBall.x > -0.900f)
						mGR.mNewBall.x = mGR.mNewBall.x - (BW - BW/2 +0.07f);
				}
			}
			break;
		case RIGHT:
			if (M.UsePower) {
				if (mGR.mSel != 5)
					mGR.mSel++;
				else
					mGR.mSel = 1;
			} else {
				if (!firekey) {
					if (mGR.mNewBall.x < 0.900f)
						mGR.mNewBall.x = mGR.mNewBall.x + (BW - BW/2 +0.07f);
				}
			}
			break;
		case FIRE:
			if (M.UsePower) {
				switch (mGR.mSel) {
				case 1:
				case 2:
				case 3:
				case 4:
				case 5:
					if (mGR.mPower[mGR.mSel - 1]&& mGR.mNewBall.Power == 0) {
						mGR.mNewBall.Power = mGR.mSel;
						mGR.mPower[mGR.mSel - 1] = false;
						M.UsePower = false;
						mGR.mSel = 0;
					}
					break;
				}
			} else {
				// The throw uses the ball's current x in pixels; firekey then blocks steering
				// until the throw ends.
				BallThrow(XPos(mGR.mNewBall.x), 0);
				
				mGR.mSel = 0;
				firekey = true;
			}
			break;
		}
		// Raw key code -6 toggles power mode and highlights slot 1 when turning it on.
		if (x == -6) {
			if (!M.UsePower) {
				M.UsePower = true;
				mGR.mSel = 1;
			} else {
				M.UsePower = false;
			}
		}

		if (x == -7) {
			M.GameScreen = M.GAMEPOWERPLAY;
			M.UsePower = false;
			mGR.mSel = 7;
		}
	}

	/**
	 * mSel runs 1..50 across both pages: 1..25 is the first and 26..50 the second, with greater25
	 * following the selection.
	 */
	public void HandleLevelKey(int x, int y, int type) {
		
		switch (y) {
		case UP:
			// UP moves one row up by subtracting 5 unless mSel is 1..5.
			if(mGR.mSel !=1&&mGR.mSel !=5&&mGR.mSel !=2&&mGR.mSel!=3&&mGR.mSel!=4){
				mGR.mSel = mGR.mSel-5;
				if(mGR.mSel<=25)
					mGR.greater25 =1;
			}
			break;

		case LEFT:
			if(mGR.mSel !=1)
				mGR.mSel--;
			if(mGR.mSel > 25) 
				mGR.greater25 =26;
			if(mGR.mSel == 50){
				mGR.greater25 =1;
				mGR.mSel =1;
			}
			break;
		case RIGHT:
			// RIGHT past 49 reaches 50, which wraps to 1.
			if(mGR.mSel !=50)
				mGR.mSel++;
			if(mGR.mSel > 25) 
				mGR.greater25 =26;
			if(mGR.mSel == 50){
				mGR.greater25 =1;
				mGR.mSel =1;
			}
			break;
		case DOWN:
			if(mGR.mSel !=46&&mGR.mSel !=50&&mGR.mSel !=47&&mGR.mSel !=48&&mGR.mSel !=49){
				mGR.mSel+=5;
				if(mGR.mSel>25)
					mGR.greater25 =26;
			}
			break;
		case FIRE:
			// FIRE turns the selection into a tile of the current page and back. mSel 30 gives
			// greater25 26 and tile 5, so LevelNo becomes base + (4 + 26) - 1 = base + 29, then
			// mSel returns to 30.
			if(mGR.mSel > 25) 
				mGR.greater25 =26;
			else
				mGR.greater25 =1;
			mGR.mSel -= mGR.greater25-1;
			switch(mGR.LevelNo){
			case 0:
				if(mGR.unlockLevel+2 > mGR.mSel + mGR.greater25 &&mGR.mSel >0&& mGR.mSel <100)
				{
					mGR.LevelNo=((mGR.LevelNo/50)*50)+((mGR.mSel-1)+(mGR.greater25))-1;
					gameReset();
				}
				break;
			case 50:
				if(mGR.unlockLevel-50+2 > mGR.mSel + mGR.greater25 &&mGR.mSel >0&& mGR.mSel <100)
				{
					mGR.LevelNo=((mGR.LevelNo/50)*50)+((mGR.mSel-1)+(mGR.greater25))-1;
					gameReset();
				}
				break;
			case 100:
				if(mGR.unlockLevel-100+2> mGR.mSel + mGR.greater25&&mGR.mSel >0&& mGR.mSel <100)
				{
					mGR.LevelNo=((mGR.LevelNo/50)*50)+((mGR.mSel-1)+(mGR.greater25))-1;
					gameReset();
				}
				break;
			case 150:
				if(mGR.unlockLevel-150+2> mGR.mSel + mGR.greater25&&mGR.mSel >0&&mGR. mSel <100)
				{
					mGR.LevelNo=((mGR.LevelNo/50)*50)+((mGR.mSel-1)+(mGR.greater25))-1;
					gameReset();
				}
				break;
			case 200:
				if(mGR.unlockLevel-200+2 > mGR.mSel + mGR.greater25&&mGR.mSel >0&& mGR.mSel <100)
				{
					mGR.LevelNo=((mGR.LevelNo/50)*50)+((mGR.mSel-1)+(mGR.greater25))-1;
					gameReset();
				}
				break;
			case 250:
				if(mGR.unlockLevel-250+2 > mGR.mSel + mGR.greater25&&mGR.mSel >0&& mGR. mSel <100)
				{
					mGR.LevelNo=((mGR.LevelNo/50)*50)+((mGR.mSel-1)+(mGR.greater25))-1;
					gameReset();
				}
				break;
				default:
			}
			// Restores the 1..50 selection used for navigation.
			mGR.mSel += mGR.greater25-1;
			break;

	
		
		default:
		}

		// Raw key code -7 returns to the world screen with world 1 highlighted.
		if(x== -7){
			M.GameScreen = M.GAMEWORLD;
			mGR.mSel = 1;
		}

	}

	public void HandleSplashKey(int x, int y, int type) {
		switch (y) {
		case FIRE:
			M.GameScreen = M.GAMEMENU;
			break; 
		default:
		}

	}

	/**
	 * UP and DOWN cycle 2..5; FIRE on 1 or 2 opens the world screen, 3 toggles sound, 4 opens
	 * About and 5 Help. Raw key code -7 calls mGR.AppClose.
	 */
	public void HandleMenuKey(int x, int y, int type) {
		switch (y) {
		case UP:
			if (mGR.mSel != 2)
				mGR.mSel--;
			else
				mGR.mSel = 5;
			break;
		case DOWN:
			if (mGR.mSel != 5)
				mGR.mSel++;
			else
				mGR.mSel = 2;
			break;
		case FIRE:
			switch (mGR.mSel) {
			case 1:
			case 2:
					M.GameScreen = M.GAMEWORLD;
					mGR.mSel = 1;
				break;
			case 3:
				M.setValue=!M.setValue;
				break;
			case 4:
				M.GameScreen = M.GameAboutus;
				break;
			case 5:
				M.GameScreen = M.GAMEHELP;
				break;
				
			}
			break;

		}
		if(x== -7){
			mGR.AppClose();
		}

	}
	
	/**
	 * The six world buttons form a top row 1..3, a middle row 4..5 and button 6 below; LEFT and
	 * RIGHT cycle 1..6.
	 */
	public void HandleGameworldKey(int x, int y, int type) {
		switch (y) {
		case UP:
			if(mGR.mSel ==4||mGR.mSel ==5)
				mGR.mSel=1;
			if(mGR.mSel ==6)
				mGR.mSel=4;	
				break;
		case LEFT:
			if(mGR.mSel !=1)
				mGR.mSel--;
			else mGR.mSel = 6;
			break;
		case RIGHT:
			if(mGR.mSel !=6)
				mGR.mSel++;
			else mGR.mSel = 1;
			break;
			
		case DOWN:
			if(mGR.mSel ==4||mGR.mSel ==6)
				mGR.mSel=6;
			if(mGR.mSel ==1||mGR.mSel ==2 ||mGR.mSel ==3)
				mGR.mSel=4;	
			break;
		case FIRE:
			switch(mGR.mSel){
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
				// Same unlock rule as HandleWorld.
				if ((mGR.unlockLevel/50)+1 >=  mGR.mSel) {
					mGR.greater25 =1;
					M.GameScreen = M.GAMELEVEL;
					mGR.LevelNo = (mGR.mSel - 1)* 50;// Select level
				}
				break;		
			case 6:
				mGR.MoreGames();
				break;
			}
			break;
		}	
		if(x== -7){
			M.GameScreen = M.GAMEMENU;//back
			mGR.mSel = 2;
		}
	}	

	/* Draw Texture on Graphic RenderTexture */

	void DrawTextureR(Graphics gl, Image Tex, float c, float d, float angle) {
		// Draws Tex centered at (c, d) through drawImg; angle is not applied by this body.
		drawImg(gl, Tex, c, d);
	}
	
	/**
	 * Rotates about the image center in 8-bit fixed point: each destination pixel takes the source
	 * pixel its inverse rotation lands on, and the result keeps the source size.
	 */
	public Image rotateImage(Image src, float angle) { 
		
		int sw = src.getWidth(); 
		int sh = src.getHeight(); 
		int[] srcData = new int[sw*sh]; 
		src.getRGB(srcData,0, sw, 0, 0,sw, sh); 
		int[] dstData = new int[sw*sh]; 
		double rads = angle*Math.PI/180; 
		float sa = (float) Math.sin(rads); 
		float ca = (float)Math.cos(rads); 
		// sin and cos times 256 become integers, and the >> 8 below divides the products back
		// down.
		int isa = (int)(sa*256); 
		int ica = (int)(ca*256); 
		int my = -(sh>>1); 
		for (int i = 0; i < sh; i++) { 
		int mx = -(sw>>1); 
		for (int j = 0; j < sw; j++) { 
		// For 180 degrees isa is 0 and ica -256, so srcx = -mx and srcy = -my: each pixel comes
		// from the point mirrored through the center.
		int srcx = (mx*ica + my*isa) >> 8; 
		int srcy = (-mx*isa + my*ica) >> 8; 
		srcx += sw>>1; 
		srcy += sh>>1; 
		// Coordinates outside the source are clamped to the nearest edge, so corners repeat edge
		// pixels instead of becoming transparent.
		if (srcx<0) 
		srcx = 0; 
		if (srcy<0) 
		srcy = 0; 
		if (srcx>sw-1) 
		srcx = sw-1; 
		if (srcy>sh-1) 
		srcy = sh-1; dstData[j+i*sw] = srcData[srcx+srcy*sw]; 
		mx++; 
		} 
		my++; 
		} 
		// The true flag keeps the source alpha channel.
		return Image.createRGBImage(dstData, sw, sh, true); 
		} 

	/**
	 * Builds a scaled copy on every call, then draws it centered.
	 */
	void drawImgScale(Graphics gl,Image tex,float Scalx,float Scaly, float x,float y) {
			drawImg(gl,rescaleImage(tex,Scalx,Scaly) , x, y);
	}

	
	/**
	 * Nearest-neighbour scaling that steps through the source with an integer step and a carried
	 * remainder. Both new sizes must be at least 1 because they serve as divisors.
	 */
	public static Image rescaleImage(Image original, double XRatio, double YRatio) {
		int originalgetWidth = original.getWidth();
		int originalgetHeight = original.getHeight();
		int newgetWidth = (int) (XRatio * originalgetWidth);
		int newgetHeight = (int) (YRatio * originalgetHeight);

		

		
		int[] rawInput = new int[originalgetHeight * originalgetWidth];

		original.getRGB(rawInput, 0, originalgetWidth, 0, 0, originalgetWidth,
				originalgetHeight);

		int[] rawOutput = new int[newgetWidth * newgetHeight];

	
		// YD skips the extra whole source rows per output row; a row's horizontal steps already
		// advance one full source width.
		int YD = (originalgetHeight / newgetHeight) * originalgetWidth
				- originalgetWidth; 
		int YR = (originalgetHeight % newgetHeight);
		// Shrinking 10 pixels to 4 gives XD 2 and XR 2, so source columns 0, 2, 5 and 7 are used.
		int XD = (originalgetWidth / newgetWidth); 
		int XR = (originalgetWidth % newgetWidth);
		
		int outOffset = 0; 
		int inOffset = 0;
		int YE = 0;
		for (int y = newgetHeight; y > 0; y--) {
			int XE = 0;
			for (int x = newgetWidth; x > 0; x--) {
				rawOutput[outOffset++] = rawInput[inOffset];

				inOffset += XD;
				XE += XR;
				// Whenever the carried remainder reaches the new width, one more source pixel is
				// skipped.
				if (XE >= newgetWidth) {
					XE -= newgetWidth;
					inOffset++;
				}

			}
			inOffset += YD;
			YE += YR;

			// The same carry on the vertical axis adds one source row when it overflows.
			if (YE >= newgetHeight) {
				YE -= newgetHeight;
				inOffset += originalgetWidth;
			}
		}
		return Image.createRGBImage(rawOutput, newgetWidth, newgetHeight, true);
	}
	
	void drawImg(Graphics gl, Image img,  float x, float y) {
			// Centers the image on the pixel that XPos and YPos give for (x, y).
			gl.drawImage(img, XPos(x), YPos(y), Graphics.VCENTER
					| Graphics.HCENTER);
	}
	
	void DrawTexture(Graphics gl, Image img,  float x, float y) {
		gl.drawImage(img, XPos(x),  YPos(y),Graphics.VCENTER|Graphics.HCENTER);		
	}
	
	void drawImg1(Graphics gl, Image img,  float x, float y) {
		gl.drawImage(img, XPos(x)-700000,  YPos(y)-70000,Graphics.VCENTER|Graphics.HCENTER);		
	}
	
	void drawImgInt(Graphics gl, Image img, int x, int y) {
		gl.drawImage(img, x, y, Graphics.VCENTER |Graphics.HCENTER);
	}
	/**
	 * Maps -1..1 onto 0..240: XPos(-1) = 0, XPos(0) = 120, XPos(1) = 240.
	 */
	int XPos(float x) {
		return (int) ((1 + x) * 240 / 2);
	}

	/**
	 * Maps 1..-1 onto 0..400 so larger y is higher on screen: YPos(1) = 0, YPos(0) = 200,
	 * YPos(-0.8) = 360.
	 */
	int YPos(float y) {
		return (int) ((1 - y) * 400 / 2);
	}

	public boolean randomBoolean() {
		Random rand = new Random();
		// nextInt() % 2 can be -1, 0 or 1; Math.abs folds -1 into 1, so 0 gives false and any odd
		// value true.
		int r = Math.abs(rand.nextInt() % 2);
		if (r < 1) {
			return false;

		} else {
			return true;
		}
	}
	
	void drawImgRotate(Graphics g, Image tex,float ang,float x ,float y){
	// Rotation builds a new image on every call before it is drawn centered.
	DrawTexture(g,rotateImage(tex, ang), x, y);
	
	}
	
}
