/*
 * Stand-in for www.hhlqilongzhu.cn: GET /api/yl_njjzw.php (脑筋急转弯, ToolDataFactory.loadYlText ->
 * BrainTeaserRequest shows the raw body) answers a riddle drawn at random as plain text,
 * "题目：..." and "答案：..." parted by a <br/> (the dialog renders the body as HTML). Data: stubs/data/www.hhlqilongzhu.cn/njjzw.txt.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;

final class HhlqilongzhuHost implements HttpHandler {
    @Override
    public void handle(HttpExchange ex) throws IOException {
        if (!ex.getRequestURI().getPath().equals("/api/yl_njjzw.php")) {
            Util.notFound(ex);
            return;
        }
        String[] r = Util.pick(Util.table("www.hhlqilongzhu.cn/njjzw.txt"));
        Util.text(ex, "题目：" + r[0] + "<br/>答案：" + r[1]);
    }
}
