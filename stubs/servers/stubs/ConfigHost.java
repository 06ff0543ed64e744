/*
 * Stand-in for the remote config host (toolbox-config.example) that FirstActivity reads at start:
 * GET /raw/main/appb?t=<ms> answers the AppConfigBean JSON held in stubs/data/appb.json. Setting the
 * system property stubs.config to "down" makes it refuse (HTTP 503), to "malformed" answer a body that
 * is not JSON, so that the app's fallback paths can be run.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

final class ConfigHost implements HttpHandler {
    @Override
    public void handle(HttpExchange ex) throws IOException {
        String mode = System.getProperty("stubs.config", "");
        if (!ex.getRequestURI().getPath().equals("/raw/main/appb")) {
            StubServers.send(ex, 404, "text/plain", "not found");
        } else if (mode.equals("down")) {
            StubServers.send(ex, 503, "text/plain", "unavailable");
        } else if (mode.equals("malformed")) {
            StubServers.send(ex, 200, "text/plain", "<html>not a config</html>");
        } else {
            File f = new File(StubServers.dir(), "data/appb.json");
            StubServers.send(ex, 200, "application/json", new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
        }
    }
}
