import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.app.ui.Message;
import org.microemu.app.ui.MessageListener;
import org.microemu.device.ui.EventDispatcher;

// The game started in headless MicroEmulator through its real startApp, driven as the phone does:
// each frame() is one paint of the canvas (the game logic runs in paint), touches and keys go to the canvas.
class Phone {

	// the URLs the game asked the phone to open
	static final List<String> links = new ArrayList<String>();

	static {
		// Each URL the game asks to open arrives as a message; the text after "the following URL:
		// " is kept.
		Message.addListener(new MessageListener() {
			public void showMessage(int level, String title, String text, Throwable t) {
				String ask = "the following URL: ";
				if (text != null && text.indexOf(ask) >= 0) {
					// Messages come in on the emulator's threads. notifyAll wakes a waiting
					// link().
					synchronized (links) {
						links.add(text.substring(text.indexOf(ask) + ask.length()));
						links.notifyAll();
					}
				}
			}
		});
	}

	Jelly_Belly_Blast midlet;
	main g;
	Group root;
	Image screen = Image.createImage(240, 400);

	// rms: "memory", or "file" for record stores kept under user.home across restarts
	static Phone start(String rms) throws Exception {
		// until the test holds the frames, the host paints at most one a second
		EventDispatcher.maxFps = 1;
		// The cast below needs the MIDlet's class to be the one the test was compiled against.
		Headless.main(new String[] {"--usesystemclassloader", "--rms", rms, "Jelly_Belly_Blast"});
		Phone p = new Phone();
		p.midlet = (Jelly_Belly_Blast) MIDletBridge.getCurrentMIDlet();
		p.g = p.midlet.g;
		p.root = p.g.root;
		// the host shows the canvas on its own event thread
		for (int n = 0; n < 100 && Display.getDisplay(p.midlet).getCurrent() != p.g; n++)
			Thread.sleep(20);
		p.holdFrames();
		return p;
	}

	static Phone start() throws Exception {
		return start("memory");
	}

	// The game's own loop keeps asking for repaints; the host's paints wait on this lock,
	// so that only the test paints frames.
	void holdFrames() throws Exception {
		Field f = Display.class.getDeclaredField("eventDispatcher");
		f.setAccessible(true);
		Object dispatcher = f.get(Display.getDisplay(midlet));
		Field l = EventDispatcher.class.getDeclaredField("serviceRepaintsLock");
		l.setAccessible(true);
		final Object lock = l.get(dispatcher);
		final Object held = new Object();
		Thread t = new Thread() {
			public void run() {
				synchronized (lock) {
					synchronized (held) {
						held.notifyAll();
					}
					try {
						Thread.sleep(Long.MAX_VALUE);
					} catch (InterruptedException e) {
					}
				}
			}
		};
		t.setDaemon(true);
		// held is locked before start, so the thread's notifyAll cannot come before this wait. The
		// method returns only once the lock is taken.
		synchronized (held) {
			t.start();
			held.wait();
		}
	}

	void frame(int n) {
		for (int i = 0; i < n; i++)
			g.paint(screen.getGraphics());
	}

	void tap(int x, int y) {
		g.pointerPressed(x, y);
		g.pointerReleased(x, y);
	}

	// a MIDP game action (Canvas.UP, FIRE, ...) pressed on the phone's keypad
	void action(int gameAction) {
		// keyPressed expects the device's key code, so the game action is mapped through
		// getKeyCode.
		g.keyPressed(g.getKeyCode(gameAction));
	}

	// the soft keys: -6 left, -7 right
	void key(int code) {
		g.keyPressed(code);
	}

	// waits for the next URL the game hands to the phone
	static String link() throws InterruptedException {
		synchronized (links) {
			// Waits at most 2 seconds in 100 ms slices. A null result lets tests prove that no URL
			// was opened.
			long end = System.currentTimeMillis() + 2000;
			while (links.isEmpty() && System.currentTimeMillis() < end)
				links.wait(100);
			// Oldest first, and each link is taken only once.
			return links.isEmpty() ? null : links.remove(0);
		}
	}

	// from the start to the menu: past the logo, Skip on the start-up ad, a tap on the splash
	Phone toMenu() {
		// After 60 frames the logo has given way to the start-up ad.
		frame(60);
		key(-7);
		tap(120, 200);
		return this;
	}

	// a free level of world 1 from the menu: Play, the first nest, the level's cell
	void playLevel(int level) {
		tap(156, 136);
		tap(60, 120);
		tapLevel(level);
		frame(1);
	}

	// a cell (1..25) of the level select page
	void tapLevel(int cell) {
		// Five columns 48 px apart from x 24, five rows 60 px apart from y 80. For example, cell 7
		// taps (72, 140).
		tap(24 + ((cell - 1) % 5) * 48, 80 + ((cell - 1) / 5) * 60);
	}

	// an empty board, the bird to shoot and the one waiting behind it
	void board(int shoot, int waiting) {
		// The board is 9 columns by 16 rows. setBall also clears the marks and the blast state.
		for (int i = 0; i < 9; i++)
			for (int j = 0; j < 16; j++)
				g.mBall[i][j].setBall(0);
		g.mNewBall.color = shoot;
		g.mNewBallOld.color = waiting;
	}

	// the colour of a pixel of the last frame
	int pixel(int x, int y) {
		int[] rgb = new int[1];
		screen.getRGB(rgb, 0, 1, x, y, 1, 1);
		return rgb[0] & 0xffffff;
	}

	// plays a level of world 1 and wins it
	void winLevel(int level) {
		playLevel(level);
		clearBoard();
	}

	// clears the board in play with a group of six birds: 600 points
	void clearBoard() {
		board(1, 1);
		// Five birds in row 0 plus the shot under [0][0] make six of colour 1. Forty frames let
		// the blast run out.
		for (int i = 0; i < 5; i++)
			g.mBall[i][0].setBall(1);
		shoot(0);
		frame(40);
	}

	// taps a column (0..8) and paints frames until the bird has landed
	void shoot(int column) {
		// Columns are 26 px wide, so column 3 taps x 91. Painting stops after 100 frames.
		tap(13 + 26 * column, 300);
		for (int n = 0; n < 100 && g.mSend == 1; n++)
			frame(1);
	}
}
