/*
 * Stand-in for the app's own server, which can't be had here. A small HTTP server on this machine:
 * it answers each request path with the JSON file that the run gives for that path, read from the
 * folder the run names (a request for /user/checkLimit is answered with <folder>/user/checkLimit.json),
 * and 404 otherwise. It answers nothing of its own. The app reaches it through the system property
 * "app.server" (see README).
 */
package standin.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class JsonServer {

    private final File root;
    private final HttpServer server;
    /** Each request as "METHOD path body", in the order they came. */
    public final List<String> requests = new CopyOnWriteArrayList<>();

    public JsonServer(File root, int port) throws IOException {
        this.root = root;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    /** Starts the server and returns its base URL, ending in "/". */
    public String start() {
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        requests.add(exchange.getRequestMethod() + " " + path + " " + new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8));
        File file = new File(root, path.replaceAll("/+$", "") + ".json").getCanonicalFile();
        byte[] body;
        int status;
        if (file.getPath().startsWith(root.getCanonicalPath()) && file.isFile()) {
            body = Files.readAllBytes(file.toPath());
            status = 200;
        } else {
            body = "{}".getBytes(StandardCharsets.UTF_8);
            status = 404;
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** java standin.server.JsonServer FOLDER [PORT]: serves FOLDER until stopped. */
    public static void main(String[] args) throws IOException {
        JsonServer server = new JsonServer(new File(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 8080);
        System.out.println("app server stand-in at " + server.start() + " serving " + args[0]);
    }
}
