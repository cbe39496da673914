/*
 * Checks that Exit on the menu opens the exit ad, and that its right button stores the coins and
 * ends the MIDlet.
 */
import static org.junit.Assert.*;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class ExitTest {

	@Test
	public void job15MenuExitShowsTheExitAdWhoseExitSavesTheCoinsAndEndsTheMIDlet() throws Exception {
		Phone p = Phone.start().toMenu();
		p.g.mCoin = 42;
		p.tap(206, 360);
		assertEquals(M.GameADD2, M.GameScreen);
		p.frame(1);
		// Painting the ad leaves the MIDlet running; only the tap below ends it.
		assertSame(p.midlet, MIDletBridge.getCurrentMIDlet());
		p.tap(220, 390);
		assertEquals(42, p.g.db.READ_Score());
		assertNotSame(p.midlet, MIDletBridge.getCurrentMIDlet());
	}
}
