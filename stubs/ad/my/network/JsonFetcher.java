// Stands in for the maker's cross-promotion library: fetches a JSON object with an HTTP GET.
package ad.my.network;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import org.json.JSONObject;

public class JsonFetcher {
	/** The parsed body, or null when the request or the parse fails. */
	public JSONObject fetchJson(String url) {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			try (InputStream in = connection.getInputStream();
					Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
				return new JSONObject(scanner.next());
			} finally {
				connection.disconnect();
			}
		} catch (Exception e) {
			return null;
		}
	}
}
