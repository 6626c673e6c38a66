// Stand-in for the app store's version file (the store can't be reached here): serves the latest
// published version name as plain text at http://localhost:8642/version, the address that the app's
// update_url setting names. Start it with: java stubs/store/StoreVersionServer.java 1.1
package store;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class StoreVersionServer {

    public static void main(String[] args) throws IOException {
        byte[] version = (args.length > 0 ? args[0] : "1.0").getBytes(StandardCharsets.UTF_8);
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 8642), 0);
        server.createContext("/version", exchange -> {
            exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
            exchange.sendResponseHeaders(200, version.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(version);
            }
        });
        server.start();
        System.out.println("Store stand-in: latest version " + new String(version, StandardCharsets.UTF_8)
                + " at http://localhost:8642/version");
    }
}
