/*
 * Keeps global state shared by the game classes as static fields. It holds one Random used for
 * every bubble, the id of the screen now shown and the constant ids compared against it, and the
 * screen size. It also holds fixed logical bounds, grid dimensions and the per-update horizontal
 * drift applied to bubbles.
 */
import java.util.Random;

public class M {
	
	/**
	 * Bubble draws its positions, speeds, image numbers and sign choices from this single
	 * generator.
	 */
	public static Random mRand =new Random();
	public static final String score = "score";
    public static final String Link = "https://market.android.com/details?id=com.my.game.SantaJump";
    // currently shown screen
    public static int GameScreen;
    // screen ids
    public static final int GAMELOGO = 0;	
    public static final int GAMESPLASH = 2;	
    public static final int GAMEMENU = 3;
    public static final int GAMETOP = 4;
    public static final int GAMEPLAY = 5;
    public static final int GAMEHELP = 7;
    public static final int GAMEOVER = 8;
    public static final int GAMEWORLD = 9;   
    public static final int GAMELEVEL = 10;
    public static final int GAMEWIN = 11;
    public static final int GAMECONG = 12;
    public static final int GAMEPOWERPLAY = 13;
    public static final int GameAboutus = 14;
    public static final int GameADD1 = 15;
    public static final int GameADD2 = 16;
    public static final int GameTopgames = 17;
    
    public static float ScreenWidth;
    public static float ScreenHeight;
    
    public static final float mMaxX = 240;
    public static   final float mMaxY = 400;
    /**
     * Mutable flags that any class may set or read, since nothing here guards them.
     */
    public static boolean setValue = true;
    public static boolean UsePower = false;
    
    public static final int ROW = 16;
    public static final int COLUMN = 9;
    public static int BG=0;
    /**
     * Bubble.update subtracts this from x on every call, so a positive value drifts all bubbles
     * left at the same rate.
     */
    public static float movebubble;
    

}
