/*
 * Stand-in for detail.aiuys.com: GET /api/query?value=<account number> (Q绑查询, QqBindActivity via
 * GenerateClickListener 20 -> QqBindCallback, which shows each field of "data" as a "key：value" line,
 * or "msg" when there is no data) looks the number up in stubs/data/detail.aiuys.com/bindings.txt
 * (invented accounts): found answers code 200 and data {qq, phone, phonediqu}; a value that is not
 * a number answers code 400, an unknown number code 404, both with a msg and no data.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;

final class AiuysHost implements HttpHandler {
    @Override
    public void handle(HttpExchange ex) throws IOException {
        if (!ex.getRequestURI().getPath().equals("/api/query")) {
            Util.notFound(ex);
            return;
        }
        String value = Util.query(ex).getOrDefault("value", "").trim();
        if (!value.matches("\\d{5,11}")) {
            Util.json(ex, Util.map("code", 400, "msg", "请输入正确的号码"));
            return;
        }
        for (String[] b : Util.table("detail.aiuys.com/bindings.txt")) {
            if (b[0].equals(value)) {
                Util.json(ex, Util.map("code", 200, "msg", "查询成功",
                        "data", Util.map("qq", b[0], "phone", b[1], "phonediqu", b[2])));
                return;
            }
        }
        Util.json(ex, Util.map("code", 404, "msg", "未查询到绑定信息"));
    }
}
