// Content server stand-in: one loopback HTTP server for every host the app names
// (appserver.example, api.example, quiz-app.example, www.newsfeed.example,
// www.quizbackend.example, quizserver.example, content.example, notes.example). The
// content.base setting (see a.a.b.a.a_2) points the app at it. Answers are computed from
// content.json beside this file; posted forms are kept and can be read back with posted(path).
package contentserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ContentServer {

    public static final Path FOLDER = Paths.get("stubs", "contentserver");

    /** The loaded content.json; a caller may change it to change the answers. */
    public final JSONObject content;
    private final HttpServer server;
    private final Map<String, List<Map<String, String>>> posted = new HashMap<>();

    public ContentServer() throws Exception {
        content = new JSONObject(new String(Files.readAllBytes(FOLDER.resolve("content.json")), StandardCharsets.UTF_8));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The value for the content.base setting. */
    public String base() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public synchronized List<Map<String, String>> posted(String path) {
        return posted.computeIfAbsent(path, key -> new ArrayList<>());
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = form(exchange.getRequestURI().getRawQuery());
        byte[] body;
        String type = "application/json; charset=utf-8";
        int status = 200;
        try {
            if ("POST".equals(exchange.getRequestMethod())) {
                posted(path).add(form(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8)));
                body = "Thank you".getBytes(StandardCharsets.UTF_8);
                type = "text/plain; charset=utf-8";
            } else if (path.startsWith("/images/")) {
                body = Files.readAllBytes(FOLDER.resolve(path.substring("/images/".length())));
                type = "image/png";
            } else {
                body = answer(path, query).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            status = 404;
            body = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
            type = "text/plain; charset=utf-8";
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private String answer(String path, Map<String, String> query) throws Exception {
        String[] parts = path.split("/");
        String last = parts[parts.length - 1];
        if (path.startsWith("/api/v1/daily-news-dates/")) {
            Set<String> dates = new LinkedHashSet<>();
            for (JSONObject item : rows(content.getJSONArray("news"))) {
                dates.add(item.getString("add_date"));
            }
            JSONArray data = new JSONArray();
            for (String date : range(new ArrayList<>(dates), last)) {
                data.put(new JSONObject().put("add_date", date));
            }
            return new JSONObject().put("data", data).toString();
        }
        if (path.startsWith("/api/v1/daily-news/")) {
            return new JSONObject().put("data", matching(content.getJSONArray("news"), "add_date", last)).toString();
        }
        if (path.startsWith("/api/v1/daily-quiz-dates-question/")) {
            JSONArray data = new JSONArray();
            for (JSONObject quiz : range(rows(content.getJSONArray("quizzes")), last)) {
                data.put(new JSONObject().put("add_date", quiz.getString("add_date"))
                        .put("total_minutes", quiz.getInt("total_minutes"))
                        .put("total_asked_question", quiz.getJSONArray("questions").length()));
            }
            return new JSONObject().put("data", data).toString();
        }
        if (path.startsWith("/api/v1/daily-quiz/")) {
            JSONArray quiz = matching(content.getJSONArray("quizzes"), "add_date", last);
            return new JSONObject().put("data", quiz.getJSONObject(0).getJSONArray("questions")).toString();
        }
        if (path.equals("/tests/testseries_detail.php")) {
            return matching(content.getJSONArray("tests"), "id", query.get("test_id")).getJSONObject(0).getJSONArray("questions").toString();
        }
        if (path.equals("/tests/testseries_list.php")) {
            JSONArray tests = new JSONArray();
            for (JSONObject test : rows(content.getJSONArray("tests"))) {
                JSONObject summary = new JSONObject(test.toString());
                summary.remove("questions");
                tests.put(summary);
            }
            return tests.toString();
        }
        Object answer = content.get(path);
        if (answer instanceof JSONArray) {
            // A table: the rows whose fields equal every query parameter.
            JSONArray result = new JSONArray();
            for (JSONObject row : rows((JSONArray) answer)) {
                boolean match = true;
                for (Map.Entry<String, String> parameter : query.entrySet()) {
                    match &= parameter.getValue().equals(row.optString(parameter.getKey(), null));
                }
                if (match) {
                    result.put(row);
                }
            }
            return result.toString();
        }
        return answer.toString();
    }

    private static JSONArray matching(JSONArray array, String field, String value) throws Exception {
        JSONArray result = new JSONArray();
        for (JSONObject row : rows(array)) {
            if (row.getString(field).equals(value)) {
                result.put(row);
            }
        }
        return result;
    }

    private static List<JSONObject> rows(JSONArray array) throws Exception {
        List<JSONObject> rows = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            rows.add(array.getJSONObject(i));
        }
        return rows;
    }

    /** The items from..to (exclusive) that a "from-to" path segment names. */
    private static <T> List<T> range(List<T> items, String fromTo) {
        String[] bounds = fromTo.split("-");
        int from = Math.min(Integer.parseInt(bounds[0]), items.size());
        return items.subList(from, Math.max(from, Math.min(Integer.parseInt(bounds[1]), items.size())));
    }

    private static Map<String, String> form(String encoded) throws IOException {
        Map<String, String> fields = new HashMap<>();
        if (encoded != null && !encoded.isEmpty()) {
            for (String pair : encoded.split("&")) {
                String[] keyValue = pair.split("=", 2);
                fields.put(URLDecoder.decode(keyValue[0], "UTF-8"), keyValue.length > 1 ? URLDecoder.decode(keyValue[1], "UTF-8") : "");
            }
        }
        return fields;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
