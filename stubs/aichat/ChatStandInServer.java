// Stand-in for the AI chat model's server, which can't be had here. It listens on this machine
// and answers the request that ChatViewModel builds (a JSON object whose "messages" array ends with
// the user's text) with a reply built from that last user message. Tests and the README's start
// command start it; ChatConfig's "chat.base.url" setting points the app at it.
package aichat;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class ChatStandInServer {

    private final HttpServer server;

    /** Binds to 127.0.0.1 on the given port (0 picks a free one). */
    public ChatStandInServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            String body = read(exchange.getRequestBody());
            JSONObject response = new JSONObject();
            try {
                response.put("success", true);
                response.put("message", "ok");
                response.put("data", reply(new JSONObject(body)));
            } catch (Exception e) {
                response = new JSONObject();
                try {
                    response.put("success", false);
                    response.put("message", "bad request: " + e.getMessage());
                } catch (Exception ignored) {
                    // a JSONObject always takes a string
                }
            }
            byte[] out = response.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
    }

    public ChatStandInServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** The base URL to give ChatConfig. */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** A reply that quotes the last user message and counts the user's turns so far. */
    static String reply(JSONObject request) throws Exception {
        JSONArray messages = request.getJSONArray("messages");
        String last = "";
        int turns = 0;
        for (int i = 0; i < messages.length(); i++) {
            JSONObject message = messages.getJSONObject(i);
            if ("user".equals(message.optString("role"))) {
                turns++;
                last = message.optString("content");
            }
        }
        return "About \"" + last + "\" (question " + turns + "): keep a record of your readings "
                + "and talk it over with your doctor.";
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        int n;
        while ((n = in.read(chunk)) > 0) {
            buffer.write(chunk, 0, n);
        }
        return buffer.toString(StandardCharsets.UTF_8.name());
    }
}
