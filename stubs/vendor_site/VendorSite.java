/*
 * Stand-in for the vendor's web site (www.vendor.example), which cannot be reached here. It serves
 * the two pages the app opens, /Android/index.php and /Android/index1.php, with 200 and a short
 * page, and anything else with 404, on this machine's loopback at a free port. The app keeps its
 * address: a run points the JVM's HTTP proxy setting (http.proxyHost, http.proxyPort) at this
 * server, which then sees the page's absolute URL in the request.
 */
package vendor_site;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class VendorSite {

	/**
	 * Starts the site and points this JVM's HTTP proxy setting at it.
	 */
	public static HttpServer start() throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", exchange -> {
			String path = exchange.getRequestURI().getPath();
			boolean page = "GET".equals(exchange.getRequestMethod())
					&& ("/Android/index.php".equals(path) || "/Android/index1.php".equals(path));
			byte[] body = (page ? "<html><body><h3>Apps by the vendor</h3><p>" + path + "</p></body></html>"
					: "<html><body>Not found</body></html>").getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
			exchange.sendResponseHeaders(page ? 200 : 404, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
		return server;
	}

}
