/*
 * Stand-in for www.yikm.net, the retro-game site of 怀旧游戏: GET /nes?page=N&tag=T&e=E (GameFragment via
 * ActionRunnable 17, one tab a platform) answers a page of game cards, 6 a page, of the platform e (and
 * the tag, when given); GET /search?name=K (GameSearchActivity via GameRepository) the cards whose title
 * holds K; GET /play/<id> a small page for the game. Jsoup reads div.card.card-blog: h4.card-caption a
 * (title, href), div.card-image img (src), div.table span.label (labels).
 * Data: stubs/data/www.yikm.net/games.txt.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class YikmHost implements HttpHandler {
    @Override
    public void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> q = Util.query(ex);
        List<String[]> all = Util.table("www.yikm.net/games.txt");
        List<String[]> hits = new ArrayList<>();
        if (path.equals("/nes")) {
            String e = q.getOrDefault("e", ""), tag = q.getOrDefault("tag", "");
            for (String[] g : all) {
                if ((e.isEmpty() || g[2].equals(e)) && (tag.isEmpty() || g[3].equals(tag))) hits.add(g);
            }
            hits = Util.page(hits, Util.intParam(q, "page", 1), 6, 1);
        } else if (path.equals("/search")) {
            String name = q.getOrDefault("name", "").trim();
            for (String[] g : all) if (!name.isEmpty() && g[1].contains(name)) hits.add(g);
        } else if (path.matches("/play/\\d+")) {
            String id = path.substring(6);
            for (String[] g : all) {
                if (g[0].equals(id)) {
                    Util.html(ex, "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + BingHost.esc(g[1])
                            + "</title></head><body><h1>" + BingHost.esc(g[1]) + "</h1><canvas id=\"screen\"></canvas></body></html>");
                    return;
                }
            }
            Util.notFound(ex);
            return;
        } else {
            Util.notFound(ex);
            return;
        }
        StringBuilder sb = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>games</title></head><body><div class=\"row\">");
        for (String[] g : hits) {
            sb.append("<div class=\"col-md-3\"><div class=\"card card-blog\"><div class=\"card-image\"><a href=\"/play/").append(g[0])
                    .append("\"><img src=\"").append(Util.img("www.yikm.net", "game-" + g[0])).append("\"></a></div>")
                    .append("<div class=\"card-content\"><h4 class=\"card-caption\"><a href=\"/play/").append(g[0]).append("\">")
                    .append(BingHost.esc(g[1])).append("</a></h4><div class=\"table\">");
            for (String label : g[4].split(",")) sb.append("<span class=\"label\">").append(BingHost.esc(label)).append("</span>");
            sb.append("</div></div></div></div>");
        }
        Util.html(ex, sb.append("</div></body></html>").toString());
    }
}
