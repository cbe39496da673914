/*
 * Runs the game twice with file record stores under a fresh user.home, checking the defaults the
 * first run writes and that level, coins and sound saved during it are read back by the second.
 */
import static org.junit.Assert.*;

import java.io.File;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class SavedProgressTest {

	@Test
	public void job13LevelCoinsAndSoundAreKeptAcrossARestart() throws Exception {
		// A new directory for each run keeps record stores left by earlier runs from being read.
		File home = new File("target/home-" + System.nanoTime());
		home.mkdirs();
		System.setProperty("user.home", home.getAbsolutePath());
		Phone p = Phone.start("file").toMenu();
		// the first run writes the defaults
		ZuluxDb db = p.g.db;
		assertEquals(1, db.rsdb.getNumRecords());
		assertEquals(1, db.READ_LEVEL());
		assertEquals(0, db.READ_Score());
		assertEquals(0, db.READ_SOUND());
		assertEquals(1, p.g.unlockLevel);
		assertEquals(0, p.g.mCoin);
		assertTrue(M.setValue);

		p.winLevel(1);
		assertEquals(1, p.g.mCoin);
		p.tap(171, 276);
		p.tap(33, 360);
		assertFalse(M.setValue);
		// leaves by the right soft key on the menu and on the exit ad
		p.key(-7);
		p.frame(1);
		p.key(-7);
		assertNotSame(p.midlet, MIDletBridge.getCurrentMIDlet());

		// Sound is set on by hand, so reading it false afterwards shows the value came from the
		// store.
		M.setValue = true;
		Phone again = Phone.start("file");
		assertNotSame(p.midlet, again.midlet);
		// Still one record: saving rewrites it rather than adding another.
		assertEquals(1, again.g.db.rsdb.getNumRecords());
		assertEquals(2, again.g.unlockLevel);
		assertEquals(1, again.g.mCoin);
		assertFalse(M.setValue);
	}
}
