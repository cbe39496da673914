// Stand-in for aditute's ad delivery server (an ad service, not rebuilt here): a small HTTP server
// on this machine. The game keeps its URLs; the JVM's proxy setting
// (-Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=PORT) sends its requests here.
// Start: java -cp target/classes AdituteServer [PORT, default 8380]
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;

import javax.imageio.ImageIO;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

public class AdituteServer implements HttpHandler {

	static final String BASE = "http://www.aditute.com/openx-server/www/";

	public static void main(String[] args) throws IOException {
		HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8380);
		System.out.println("ad stand-in on 127.0.0.1:" + server.getAddress().getPort());
	}

	public static HttpServer start(int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/openx-server/www/", new AdituteServer());
		server.start();
		return server;
	}

	public void handle(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath();
		String query = ex.getRequestURI().getQuery();
		byte[] body;
		String type;
		if (path.endsWith("/delivery/afr.php")) {
			// the delivery page: the click URL, then the picture URL, each between single quotes
			String zone = "0";
			for (String p : (query == null ? "" : query).split("&")) {
				if (p.startsWith("zoneid="))
					zone = p.substring(7);
			}
			body = ("<a href='" + BASE + "delivery/ck.php?zoneid=" + zone + "' target='_blank'><img src='"
					+ BASE + "images/" + zone + ".png' border='0' /></a>").getBytes("UTF-8");
			type = "text/html";
		} else if (path.contains("/images/")) {
			BufferedImage img = new BufferedImage(240, 300, BufferedImage.TYPE_INT_RGB);
			Graphics2D g = img.createGraphics();
			g.setColor(Color.ORANGE);
			g.fillRect(0, 0, 240, 300);
			g.dispose();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			ImageIO.write(img, "png", out);
			body = out.toByteArray();
			type = "image/png";
		} else {
			ex.sendResponseHeaders(404, -1);
			ex.close();
			return;
		}
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(200, body.length);
		OutputStream os = ex.getResponseBody();
		os.write(body);
		os.close();
	}
}
