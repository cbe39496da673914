import static org.junit.Assert.*;

import org.junit.Test;

public class NetworkAdTest {

	@Test
	public void theStartUpAdShowsTheNetworkAdAndDownloadOpensItsLink() throws Exception {
		// the ad delivery stand-in, reached through the JVM's proxy setting
		int port = AdituteServer.start(0).getAddress().getPort();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", "" + port);
		Phone p = Phone.start();
		// The ad picture loads on another thread. This waits up to 5 seconds (100 × 50 ms) for it.
		for (int n = 0; n < 100 && p.g.mTexAdd2 == null; n++)
			Thread.sleep(50);
		p.frame(60);
		assertEquals(M.GameADD1, M.GameScreen);
		// the stand-in's picture fills the middle of the screen
		assertEquals(0xffc800, p.pixel(120, 200));
		p.tap(20, 390);
		assertEquals("http://www.aditute.com/openx-server/www/delivery/ck.php?zoneid=YOUR_ZONE_ID", Phone.link());
		// One tap opens exactly one link.
		assertNull(Phone.link());
	}
}
