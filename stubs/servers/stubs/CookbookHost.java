/*
 * Stand-in for www.cookbooksoft.com, GET /e/extend/api/index.php?m=cookbook&c=<action>&...:
 *  - c=rank&rankType=dayclick|weekclick|monthclick&page=N (菜谱大全, RecipeFragment): recipes ordered
 *    by that period's click count, 10 a page from 1;
 *  - c=search&keyword=&page=N (菜谱搜索, RecipeSearchActivity): recipes whose name or ingredients
 *    contain the keyword, 10 a page;
 *  - c=detail&id= (RecipeDetailActivity): data.title, ftitle, titlepic and newstext, the steps as
 *    HTML (a div "步骤N", a div with the text, a div with the picture, as parseSteps reads them).
 * Lists answer {"code":200,"data":[{id,title,ftitle,titlepic,onclick}]} (empty past the end); an
 * unknown id or action gives code 404 and no data. Recipes: stubs/data/www.cookbooksoft.com/recipes.txt.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class CookbookHost implements HttpHandler {
    private static final int PAGE = 10;

    @Override
    public void handle(HttpExchange ex) throws IOException {
        Map<String, String> q = Util.query(ex);
        if (!ex.getRequestURI().getPath().equals("/e/extend/api/index.php") || !"cookbook".equals(q.get("m"))) {
            Util.notFound(ex);
            return;
        }
        List<String[]> all = Util.table("www.cookbooksoft.com/recipes.txt");
        int page = Math.max(1, Util.intParam(q, "page", 1));
        String c = q.getOrDefault("c", "");
        if (c.equals("rank")) {
            String type = q.getOrDefault("rankType", "dayclick");
            int days = type.equals("monthclick") ? 30 : type.equals("weekclick") ? 7 : 1;
            List<Map<String, Object>> rows = new ArrayList<>();
            for (String[] r : all) rows.add(row(r, clicks(r[0], days)));
            rows.sort((a, b) -> Integer.compare((Integer) b.get("onclick"), (Integer) a.get("onclick")));
            Util.json(ex, Util.map("code", 200, "data", Util.page(rows, page, PAGE, 1)));
        } else if (c.equals("search")) {
            String kw = q.getOrDefault("keyword", "").trim();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (String[] r : all) {
                if (!kw.isEmpty() && (r[1].contains(kw) || r[2].contains(kw))) rows.add(row(r, clicks(r[0], 30)));
            }
            Util.json(ex, Util.map("code", 200, "total", rows.size(), "data", Util.page(rows, page, PAGE, 1)));
        } else if (c.equals("detail")) {
            for (String[] r : all) {
                if (!r[0].equals(q.get("id"))) continue;
                StringBuilder html = new StringBuilder();
                String[] steps = r[3].split(";");
                for (int i = 0; i < steps.length; i++) {
                    html.append("<div class=\"step\">步骤").append(i + 1).append("</div><div class=\"text\">")
                            .append(steps[i]).append("</div><div class=\"pic\"><img src=\"")
                            .append(Util.img("www.cookbooksoft.com", "recipe" + r[0] + "-" + (i + 1))).append("\"></div>");
                }
                Map<String, Object> d = row(r, clicks(r[0], 30));
                d.put("newstext", html.toString());
                Util.json(ex, Util.map("code", 200, "data", d));
                return;
            }
            Util.json(ex, Util.map("code", 404, "msg", "菜谱不存在"));
        } else {
            Util.json(ex, Util.map("code", 404, "msg", "unknown action " + c));
        }
    }

    private static Map<String, Object> row(String[] r, int clicks) {
        return Util.map("id", r[0], "title", r[1], "ftitle", r[2],
                "titlepic", Util.img("www.cookbooksoft.com", "recipe" + r[0]), "onclick", clicks);
    }

    /** Clicks over the last `days` days: a fixed figure per recipe and day. */
    private static int clicks(String id, int days) {
        long today = LocalDate.now().toEpochDay();
        int sum = 0;
        for (long d = today - days + 1; d <= today; d++) sum += 50 + Math.floorMod((id + "@" + d).hashCode(), 400);
        return sum;
    }
}
