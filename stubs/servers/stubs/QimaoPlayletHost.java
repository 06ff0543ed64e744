/*
 * Stand-in for the Qimao playlet hosts as 短剧合集 calls them (RequestHelper.sendRequest /
 * VideoRequests.loadPage / searchPlaylet, TorlebexPlayerActivity); the sign headers and parameters are
 * not checked (their key is a placeholder):
 * - api-gw.wtzw.com POST /playlet/api/v2/list-by-tagId, form {tag_id, page}: {data:{tag_items:[{tag_id, tag_name}],
 *   list:[{id, title, image_link, total_num}]}}, the playlets filed under that tag (its name), 9 a page;
 * - api-store.qmplaylet.com GET /api/v1/playlet/search?wd=<q>&page=<n>: {data:{list:[...]}}, the playlets
 *   whose title holds q, the match wrapped in <em> as a search page marks it, 10 a page;
 * - api-read.qmplaylet.com GET /player/api/v1/playlet/info?playlet_id=<id>: {data:{id, title, image_link,
 *   total_episode_num, tags, intro, play_list:[{video_id, sort, video_url}]}}; an unknown id answers
 *   {errors:{code:404, details}}.
 * Data: stubs/data/drama/qimao.txt (invented); covers are /stub-img/ pictures, episode addresses
 * /stub-video/ paths (not served: no video is made).
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

final class QimaoPlayletHost implements HttpHandler {
    static final List<String> HOSTS = Arrays.asList("api-gw.wtzw.com", "api-store.qmplaylet.com", "api-read.qmplaylet.com");

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        List<String[]> playlets = Util.table("drama/qimao.txt");
        Map<String, String> q = Util.form(ex);
        if (path.equals("/playlet/api/v2/list-by-tagId")) {
            String tag = q.getOrDefault("tag_id", "");
            List<Object> tags = new ArrayList<>();
            List<String> seen = new ArrayList<>();
            List<Object> hits = new ArrayList<>();
            for (String[] p : playlets) {
                for (String t : p[2].split(",")) {
                    if (!seen.contains(t)) {
                        seen.add(t);
                        tags.add(Util.map("tag_id", t, "tag_name", t));
                    }
                }
                if (Arrays.asList(p[2].split(",")).contains(tag)) hits.add(item(p, p[1]));
            }
            Util.json(ex, Util.map("data", Util.map("tag_items", tags, "list", Util.page(hits, Util.intParam(q, "page", 1), 9, 1))));
        } else if (path.equals("/api/v1/playlet/search")) {
            String wd = q.getOrDefault("wd", "").trim();
            List<Object> hits = new ArrayList<>();
            for (String[] p : playlets) if (!wd.isEmpty() && p[1].contains(wd)) hits.add(item(p, p[1].replace(wd, "<em>" + wd + "</em>")));
            Util.json(ex, Util.map("data", Util.map("list", Util.page(hits, Util.intParam(q, "page", 1), 10, 1))));
        } else if (path.equals("/player/api/v1/playlet/info")) {
            String id = q.getOrDefault("playlet_id", "");
            for (String[] p : playlets) {
                if (!p[0].equals(id)) continue;
                List<Object> plays = new ArrayList<>();
                for (int i = 1; i <= Integer.parseInt(p[3]); i++) {
                    plays.add(Util.map("video_id", p[0] + String.format("%03d", i), "sort", String.valueOf(i),
                            "video_url", "https://api-read.qmplaylet.com/stub-video/qimao/" + p[0] + "-" + i + ".mp4"));
                }
                Util.json(ex, Util.map("data", Util.map("id", p[0], "title", p[1], "image_link", cover(p),
                        "total_episode_num", Integer.parseInt(p[3]), "tags", p[2].replace(',', ' '), "intro", p[4], "play_list", plays)));
                return;
            }
            Util.json(ex, Util.map("errors", Util.map("code", 404, "details", "短剧不存在")));
        } else {
            Util.notFound(ex);
        }
    }

    private static Map<String, Object> item(String[] p, String title) {
        return Util.map("id", p[0], "title", title, "image_link", cover(p), "total_num", "全" + p[3] + "集");
    }

    private static String cover(String[] p) {
        return Util.img("api-read.qmplaylet.com", "qimao-" + p[0]);
    }
}
