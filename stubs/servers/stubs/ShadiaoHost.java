/*
 * Stand-in for api.shadiao.pro: GET /kfc (疯狂星期四, ToolDataFactory.loadKfcText -> CrazyThursdayRequest
 * reads data.text) answers {"data":{"type":"kfc","text":"<a line drawn at random>"}}.
 * Data: stubs/data/api.shadiao.pro/kfc.txt.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;

final class ShadiaoHost implements HttpHandler {
    @Override
    public void handle(HttpExchange ex) throws IOException {
        if (!ex.getRequestURI().getPath().equals("/kfc")) {
            Util.notFound(ex);
            return;
        }
        String text = Util.pick(Util.lines("api.shadiao.pro/kfc.txt"));
        Util.json(ex, Util.map("data", Util.map("type", "kfc", "text", text)));
    }
}
