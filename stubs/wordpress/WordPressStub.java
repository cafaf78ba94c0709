/*
 * Stand-in for the WordPress site that tab1 reads, which can't be had here: an HTTP server on this machine
 * for GET /wp-json/wp/v2/posts. From stubs/posts.json it keeps the posts whose "categories" hold the query's
 * categories value, at most per_page of them, in the file's order. The app's URL stays as the code gives it:
 * start() points the JVM's http.proxyHost and http.proxyPort here.
 */
package wordpress;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

public class WordPressStub
{
    public static HttpServer start(int port) throws IOException
    {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/wp-json/wp/v2/posts", exchange -> {
            Map<String, String> query = new HashMap<>();
            for (String pair : String.valueOf(exchange.getRequestURI().getQuery()).split("&")) {
                query.put(pair.split("=")[0], pair.substring(pair.indexOf('=') + 1));
            }
            byte[] body;
            try {
                // A missing categories parameter yields an empty array here, whereas the WordPress
                // REST API then returns recent posts from every category. Only per_page and
                // categories are read here, and no X-WP-Total headers are sent.
                body = posts(query.get("categories"), Integer.parseInt(query.getOrDefault("per_page", "10"))).getBytes(StandardCharsets.UTF_8);
            } catch (JSONException e) {
                throw new IOException(e);
            }
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        return server;
    }

    static String posts(String category, int perPage) throws IOException, JSONException
    {
        JSONArray all = new JSONArray(Files.readString(Path.of("stubs", "posts.json")));
        JSONArray kept = new JSONArray();
        for (int i = 0; i < all.length() && kept.length() < perPage; i++) {
            JSONArray categories = all.getJSONObject(i).getJSONArray("categories");
            for (int c = 0; c < categories.length(); c++) {
                if (categories.getString(c).equals(category)) {
                    kept.put(all.getJSONObject(i));
                    break;
                }
            }
        }
        return kept.toString();
    }
}
