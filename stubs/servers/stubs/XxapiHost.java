/*
 * Stand-in for v2.xxapi.cn, the three text endpoints of the home's dialog tools: GET
 * /api/aiqinggongyu (爱情公寓语录, LoveQuoteCallback), /api/dog (舔狗日记, DogDiaryRequest),
 * /api/renjian (我在人间凑数的日子, RenjianQuoteCallback). Each answers {"code":200,"msg":..,"data":
 * "<one line drawn at random>"}; the callers read "data". Data: stubs/data/v2.xxapi.cn/<name>.txt.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;

final class XxapiHost implements HttpHandler {
    @Override
    public void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String name = path.startsWith("/api/") ? path.substring(5) : "";
        if (!name.matches("aiqinggongyu|dog|renjian")) {
            Util.json(ex, Util.map("code", 404, "msg", "接口不存在", "data", null));
            return;
        }
        String line = Util.pick(Util.lines("v2.xxapi.cn/" + name + ".txt"));
        Util.json(ex, Util.map("code", 200, "msg", "数据请求成功", "data", line, "request_id", Long.toHexString(Util.RND.nextLong())));
    }
}
