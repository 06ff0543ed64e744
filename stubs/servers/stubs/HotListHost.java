/*
 * Stand-in for the hot-list feeds of 聚合热榜 (HotNewActivity -> HotNewFragment, EventDispatcher 3):
 * api.qhsou.com GET /api/<source>.php (weibo, jinritoutiao, zhihu, baidu, tieba, bili_all, qqnews,
 * thepaper) answers {"code":200,"data":[{title,hot,url,mobileUrl}]}; api.tcslw.cn GET
 * /api/hotlist?type=netease_news answers the same rows under "items". Each source ranks the shared
 * invented headlines (News) in its own order, with heat figures that change every hour; an unknown
 * source gets code 404 and no list. The fragment reads data (or items): title, hot, mobileUrl/url.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class HotListHost implements HttpHandler {
    private static final Set<String> SOURCES = Set.of("weibo", "jinritoutiao", "zhihu", "baidu", "tieba",
            "bili_all", "qqnews", "thepaper", "netease_news");

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String host = ex.getRequestHeaders().getFirst("Host").replaceFirst(":\\d+$", "");
        String path = ex.getRequestURI().getPath();
        String source;
        boolean items = host.equals("api.tcslw.cn");
        if (items) source = path.equals("/api/hotlist") ? Util.query(ex).getOrDefault("type", "") : "";
        else source = path.matches("/api/[a-z_]+\\.php") ? path.substring(5, path.length() - 4) : "";
        if (!SOURCES.contains(source)) {
            Util.json(ex, Util.map("code", 404, "msg", "unknown list: " + source));
            return;
        }
        long hour = System.currentTimeMillis() / 3_600_000L;
        List<Map<String, Object>> rows = new ArrayList<>();
        for (News n : News.ranked(source).subList(0, 20)) {
            int heat = 10_000 + n.score(source + hour) % 4_990_000;
            rows.add(Util.map("title", n.title, "hot", heat, "url", n.articleUrl(), "mobileUrl", n.articleUrl()));
        }
        rows.sort((a, b) -> Integer.compare((Integer) b.get("hot"), (Integer) a.get("hot")));
        Util.json(ex, Util.map("code", 200, "name", source, items ? "items" : "data", rows));
    }
}
