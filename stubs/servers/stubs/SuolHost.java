/*
 * Stand-in for api.suol.cc: GET /v1/zs_ljfl.php?msg=<item> (垃圾分类查询, RubbishActivity via
 * ActionClickListener 2 -> RubbishCallback reads msg, type, type_name, tfyq with "\n" between the
 * requirements) looks the item up in stubs/data/api.suol.cc/items.txt: an exact name first, else the
 * first item whose name contains the query or is contained in it; the category's text comes from
 * categories.txt. Nothing found: code 404 and a message in msg, without the other fields.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import java.util.List;

final class SuolHost implements HttpHandler {
    @Override
    public void handle(HttpExchange ex) throws IOException {
        if (!ex.getRequestURI().getPath().equals("/v1/zs_ljfl.php")) {
            Util.notFound(ex);
            return;
        }
        String q = Util.query(ex).getOrDefault("msg", "").trim();
        if (q.isEmpty()) {
            Util.json(ex, Util.map("code", 400, "msg", "请输入要查询的物品"));
            return;
        }
        List<String[]> items = Util.table("api.suol.cc/items.txt");
        String[] hit = null;
        for (String[] it : items) if (it[0].equals(q)) hit = it;
        if (hit == null) for (String[] it : items) if (it[0].contains(q) || q.contains(it[0])) { hit = it; break; }
        if (hit == null) {
            Util.json(ex, Util.map("code", 404, "msg", "未查询到“" + q + "”的分类"));
            return;
        }
        for (String[] c : Util.table("api.suol.cc/categories.txt")) {
            if (c[0].equals(hit[1])) {
                Util.json(ex, Util.map("code", 200, "msg", hit[0], "type", c[0], "type_name", c[1], "tfyq", c[2]));
                return;
            }
        }
        Util.json(ex, Util.map("code", 500, "msg", "分类数据缺失"));
    }
}
