package ad.my.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.sun.net.httpserver.HttpServer;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JsonFetcherTest {
	private static void serve(HttpServer server, String path, int code, String body) {
		server.createContext(path, exchange -> {
			byte[] bytes = body.getBytes("UTF-8");
			exchange.sendResponseHeaders(code, bytes.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(bytes);
			}
		});
	}

	@Test
	public void returnsServedJsonAndNullOnErrorOrGarbage() throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		serve(server, "/apps", 200, "{\"Applications\":[{\"ap_link\":\"x\",\"ap_icon\":\"y\"}]}");
		serve(server, "/missing", 404, "{\"Applications\":[]}");
		serve(server, "/garbage", 200, "<html>no json</html>");
		server.start();
		try {
			String base = "http://localhost:" + server.getAddress().getPort();
			JSONObject json = new JsonFetcher().fetchJson(base + "/apps");
			assertEquals("y", json.getJSONArray("Applications").getJSONObject(0).getString("ap_icon"));
			assertNull(new JsonFetcher().fetchJson(base + "/missing"));
			assertNull(new JsonFetcher().fetchJson(base + "/garbage"));
		} finally {
			server.stop(0);
		}
	}
}
