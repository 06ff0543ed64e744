/*
 * Stand-in for www.bing.com as the Bing热搜 screen (BingNewActivity) and its browser use it:
 * GET /hp/api/v1/carousel?format=json&ecount=&efirst=&mkt= answers {"data":[{"items":[{title,
 * imageUrl,url}]}]}, the shared invented headlines (News) ranked for today, efirst/ecount applied;
 * imageUrl and url are paths (the app prefixes https://www.bing.com). GET /search?q= answers an HTML
 * page listing the headlines that contain the query. Pictures: /stub-img/ (see Util.png).
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class BingHost implements HttpHandler {
    @Override
    public void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> q = Util.query(ex);
        if (path.equals("/hp/api/v1/carousel")) {
            List<News> ranked = News.ranked("bing" + LocalDate.now());
            List<Map<String, Object>> items = new ArrayList<>();
            for (News n : Util.slice(ranked, Util.intParam(q, "efirst", 0), Util.intParam(q, "ecount", 10))) {
                items.add(Util.map("title", n.title, "imageUrl", "/stub-img/news" + n.id + ".png",
                        "url", "/search?q=" + URLEncoder.encode(n.title, StandardCharsets.UTF_8)));
            }
            Util.json(ex, Util.map("data", List.of(Util.map("title", "热门搜索", "items", items))));
        } else if (path.equals("/search")) {
            String query = q.getOrDefault("q", "").trim();
            StringBuilder sb = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                    .append(esc(query)).append(" - 搜索</title></head><body><ol id=\"b_results\">");
            int hits = 0;
            for (News n : News.all()) {
                if (!query.isEmpty() && (n.title.contains(query) || n.brief.contains(query) || query.contains(n.title))) {
                    sb.append("<li class=\"b_algo\"><h2><a href=\"").append(n.articleUrl()).append("\">")
                            .append(esc(n.title)).append("</a></h2><p>").append(esc(n.brief)).append("</p></li>");
                    hits++;
                }
            }
            if (hits == 0) sb.append("<li class=\"b_no\">没有找到与“").append(esc(query)).append("”相关的结果</li>");
            Util.html(ex, sb.append("</ol></body></html>").toString());
        } else {
            Util.notFound(ex);
        }
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
