/*
 * Stand-in for the app's tips server, not the real one: a JDK HTTP server on 127.0.0.1 that answers
 * the ten paths of com.norvalin.bettingtips.Retrofit.Api from a tips data file (stubs/tips.csv),
 * read anew on each request. Current paths answer the free rows without a result, the results paths
 * the rows with one, the premium paths the premium rows of their category.
 * Alone: java stubs/TipsServer.java stubs/tips.csv [port]; the app's base URL is then
 * http://127.0.0.1:PORT/api/ (system property bettingtips.baseUrl).
 */
package stubs;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;

public class TipsServer {
    // The data file's columns after category and premium, named as the app's Tips reads them.
    private static final String[] FIELDS = {"date", "country", "game", "pick", "odds", "status"};

    // Path -> category and which of its rows: current, results or premium.
    private static final Map<String, String[]> PATHS = Map.of(
            "fetch-gg.php", new String[]{"gg", "current"},
            "fetch-one-five.php", new String[]{"one-five", "current"},
            "fetch-two-five.php", new String[]{"two-five", "current"},
            "fetch-dc.php", new String[]{"dc", "current"},
            "fetch-gg-results.php", new String[]{"gg", "results"},
            "fetch-one-five-results.php", new String[]{"one-five", "results"},
            "fetch-old-two-five.php", new String[]{"two-five", "results"},
            "fetch-old-dc-tips.php", new String[]{"dc", "results"},
            "fetch-one-five-premium.php", new String[]{"one-five", "premium"},
            "fetch-dc-premium.php", new String[]{"dc", "premium"});

    public static HttpServer start(Path data, int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/", exchange -> {
            String[] rule = PATHS.get(exchange.getRequestURI().getPath().substring("/api/".length()));
            byte[] body = rule == null ? new byte[0]
                    : answer(Files.readAllLines(data), rule[0], rule[1]).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(rule == null ? 404 : 200, body.length == 0 ? -1 : body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }

    // Rows are: category,premium (yes or no),date,country,game,pick,odds,status (empty until a result).
    static String answer(List<String> rows, String category, String kind) {
        StringJoiner tips = new StringJoiner(",", "{\"goalGoal\":[", "]}");
        for (String row : rows) {
            String[] columns = row.split(",", -1);
            if (row.startsWith("#") || columns.length != 8 || !columns[0].equals(category)) {
                continue;
            }
            boolean premium = columns[1].equals("yes");
            boolean result = !columns[7].isEmpty();
            if (kind.equals("current") ? !premium && !result : kind.equals("results") ? result : premium) {
                StringJoiner tip = new StringJoiner(",", "{", "}");
                for (int i = 0; i < FIELDS.length; i++) {
                    tip.add("\"" + FIELDS[i] + "\":\"" + columns[i + 2].replace("\\", "\\\\").replace("\"", "\\\"") + "\"");
                }
                tips.add(tip.toString());
            }
        }
        return tips.toString();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 8080;
        start(Path.of(args[0]), port);
        System.out.println("Tips server stand-in on http://127.0.0.1:" + port + "/api/");
    }
}
