/*
 * Stand-in for news.cctv.com as 央视新闻 (CctvActivity -> CctvFragment) reads it: GET
 * /2019/07/gaiban/cmsdatainterface/page/<channel>_<n>.jsonp answers <channel>({"data":{"total":..,
 * "list":[{title,focus_date,brief,image,url}]}}), the channel's invented headlines (News) three a
 * page, pages from 1; a page past the end or an unknown channel is 404 (like a missing file). The
 * rows' url is an article page, GET /2026/01/01/ARTI<id>.shtml, served here as HTML (404 for an
 * unknown id); the hot-list stand-ins link to it too.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class CctvHost implements HttpHandler {
    private static final int PAGE = 3;
    private static final Pattern LIST = Pattern.compile("/2019/07/gaiban/cmsdatainterface/page/([a-z]+)_(\\d+)\\.jsonp");
    private static final Pattern ARTICLE = Pattern.compile("/\\d{4}/\\d{2}/\\d{2}/ARTI(\\d+)\\.shtml");

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Matcher m = LIST.matcher(path);
        Matcher a = ARTICLE.matcher(path);
        if (m.matches()) {
            String ch = m.group(1);
            List<News> all = News.channel(ch);
            List<News> page = Util.page(all, Integer.parseInt(m.group(2)), PAGE, 1);
            if (page.isEmpty()) {
                Util.notFound(ex);
                return;
            }
            DateTimeFormatter f = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
            LocalDateTime now = LocalDateTime.now().withNano(0);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (News n : page) {
                rows.add(Util.map("id", "ARTI" + n.id, "title", n.title, "brief", n.brief,
                        "focus_date", now.minusMinutes(37L * all.indexOf(n)).format(f),
                        "image", Util.img("news.cctv.com", "news" + n.id), "url", n.articleUrl()));
            }
            String json = Util.GSON.toJson(Util.map("data", Util.map("total", all.size(), "list", rows)));
            StubServers.send(ex, 200, "application/javascript", ch + "(" + json + ")");
        } else if (a.matches() && News.byId(Integer.parseInt(a.group(1))) != null) {
            News n = News.byId(Integer.parseInt(a.group(1)));
            Util.html(ex, "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + BingHost.esc(n.title)
                    + "</title></head><body><h1>" + BingHost.esc(n.title) + "</h1><p>" + BingHost.esc(n.brief)
                    + "</p></body></html>");
        } else {
            Util.notFound(ex);
        }
    }
}
