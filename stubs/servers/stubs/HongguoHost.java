/*
 * Stand-in for the three hosts of the Hongguo short dramas as 短剧合集 calls them (HongGuoShortDrama /
 * LandingPageTask, HongguoSearchActivity, HongguoPlayerActivity):
 * - api5-normal-sinfonlineb.fqnovel.com POST /reading/distribution/category/landpage/v:version/ with a JSON
 *   body {offset, limit}: {code:0, data:{has_more, video_data:[{series_id, title, cover, video_desc,
 *   episode_cnt}]}}, limit items from offset;
 * - api5-sinfonlinec.jxbhmy.com GET /redcandle/search/tab/v1?query=<q>&passback=<offset>&passback=<page>: {search_tabs:[{tab_type:1,
 *   data:[]}, {tab_type:11, data:[{video_data:[{video_detail:{series_id, series_title, series_cover,
 *   series_intro, episode_right_text}}]}]}]}, the series whose title holds q, 10 a page;
 * - api5-normal-hl.toutiaoapi.com GET /ugc/video/v1/pseries?pseries_id=<id>: {item_cell_list:[{videoInfo:{title,
 *   playAddr:{playUrlList:[url]}}}]}, one cell per episode; an unknown id gives an empty list.
 * Data: stubs/data/drama/hongguo.txt (invented); covers are /stub-img/ pictures, episode addresses
 * /stub-video/ paths (not served: no video is made).
 */
package stubs;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

final class HongguoHost implements HttpHandler {
    static final List<String> HOSTS = Arrays.asList("api5-normal-sinfonlineb.fqnovel.com", "api5-sinfonlinec.jxbhmy.com",
            "api5-normal-hl.toutiaoapi.com");

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        List<String[]> series = Util.table("drama/hongguo.txt");
        Map<String, String> q = Util.query(ex);
        if (path.startsWith("/reading/distribution/category/landpage/")) {
            String body = Util.body(ex);
            JsonObject b = body.isBlank() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
            int offset = b.has("offset") ? b.get("offset").getAsInt() : 0;
            int limit = b.has("limit") ? b.get("limit").getAsInt() : 18;
            List<Object> items = new ArrayList<>();
            for (String[] s : Util.slice(series, offset, limit)) {
                items.add(Util.map("series_id", s[0], "title", s[1], "cover", cover(s), "video_desc", s[3], "episode_cnt", s[2]));
            }
            Util.json(ex, Util.map("code", 0, "message", "success", "data",
                    Util.map("has_more", offset + limit < series.size(), "video_data", items)));
        } else if (path.equals("/redcandle/search/tab/v1")) {
            String query = q.getOrDefault("query", "").trim();
            List<Object> hits = new ArrayList<>();
            for (String[] s : series) {
                if (query.isEmpty() || !s[1].contains(query)) continue;
                List<Object> videos = new ArrayList<>();
                videos.add(Util.map("video_detail", Util.map("series_id", s[0], "series_title", s[1], "series_cover", cover(s),
                        "series_intro", s[3], "episode_right_text", "全" + s[2] + "集")));
                hits.add(Util.map("video_data", videos));
            }
            List<Object> tabs = new ArrayList<>();
            tabs.add(Util.map("tab_type", 1, "data", new ArrayList<>()));
            // passback comes twice: the item offset of page N, then N itself (counted from 1), which is used.
            int page = 1;
            for (String part : String.valueOf(ex.getRequestURI().getRawQuery()).split("&")) {
                if (part.startsWith("passback=")) page = Util.intParam(Util.parse(part), "passback", page);
            }
            tabs.add(Util.map("tab_type", 11, "data", Util.page(hits, page, 10, 1)));
            Util.json(ex, Util.map("status_code", 0, "search_tabs", tabs));
        } else if (path.equals("/ugc/video/v1/pseries")) {
            String id = q.getOrDefault("pseries_id", "");
            List<Object> cells = new ArrayList<>();
            for (String[] s : series) {
                if (!s[0].equals(id)) continue;
                for (int i = 1; i <= Integer.parseInt(s[2]); i++) {
                    List<Object> urls = new ArrayList<>();
                    urls.add("https://api5-normal-hl.toutiaoapi.com/stub-video/hongguo/" + s[0] + "-" + i + ".mp4");
                    cells.add(Util.map("videoInfo", Util.map("title", s[1] + " 第" + i + "集", "playAddr", Util.map("playUrlList", urls))));
                }
            }
            Util.json(ex, Util.map("message", "success", "item_cell_list", cells));
        } else {
            Util.notFound(ex);
        }
    }

    private static String cover(String[] s) {
        return Util.img("api5-normal-sinfonlineb.fqnovel.com", "hongguo-" + s[0].substring(s[0].length() - 3));
    }
}
