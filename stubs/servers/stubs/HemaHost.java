/*
 * Stand-in for the Hema short-drama portal as 短剧合集 calls it (HemaShortDrama, HemaSearchActivity,
 * HemaPlayerActivity): every call is a POST of a JSON body under /free-video-portal/portal/, on the
 * placeholder host portal-api.example and on freevideo.zqqds.cn (the search).
 * - channels: {channelGroupData:[{channelData:[{channelId, channelName}]}]}
 * - videos {channelId, page}: {columnData:[{videoData:[{bookId, bookName, coverWap, coverBottomTips}]}]}, 9 a page
 * - 1803 {keyword, page, size}: {searchVos:[...the same items...]}, the dramas whose name holds the keyword
 * - 1131 {bookId}: {videoInfo:{bookId, bookName, coverWap, updateNum, finishStatusCn, introduction},
 *   chapterList:[{chapterId, chapterName}]}
 * - chapters {chapterId, bookId, chapterIds}: {chapterInfo:[{chapterId, chapterName, content:{mp4Url}}]} for the
 *   episode one of them names
 * An unknown drama or episode answers {code:404, msg}. Data: stubs/data/drama/hema*.txt (invented);
 * covers are /stub-img/ pictures, episode addresses /stub-video/ paths (not served: no video is made).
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

final class HemaHost implements HttpHandler {
    static final List<String> HOSTS = Arrays.asList("portal-api.example", "freevideo.zqqds.cn");
    private static final String PREFIX = "/free-video-portal/portal/";

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String body = Util.body(ex);
        if (!path.startsWith(PREFIX) || !"POST".equals(ex.getRequestMethod())) {
            Util.notFound(ex);
            return;
        }
        JsonObject q = body.isBlank() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
        List<String[]> dramas = Util.table("drama/hema.txt");
        switch (path.substring(PREFIX.length())) {
            case "channels": {
                List<Object> channels = new ArrayList<>();
                for (String[] c : Util.table("drama/hema-channels.txt")) channels.add(Util.map("channelId", c[0], "channelName", c[1]));
                List<Object> groups = new ArrayList<>();
                groups.add(Util.map("groupName", "频道", "channelData", channels));
                Util.json(ex, Util.map("code", 0, "channelGroupData", groups));
                return;
            }
            case "videos": {
                String channel = str(q, "channelId");
                List<Object> hits = new ArrayList<>();
                for (String[] d : dramas) if (d[1].equals(channel)) hits.add(item(d));
                List<Object> columns = new ArrayList<>();
                columns.add(Util.map("columnName", str(q, "channelName"), "videoData", Util.page(hits, intOf(q, "page", 1), 9, 1)));
                Util.json(ex, Util.map("code", 0, "columnData", columns));
                return;
            }
            case "1803": {
                String keyword = str(q, "keyword").trim();
                List<Object> hits = new ArrayList<>();
                for (String[] d : dramas) if (!keyword.isEmpty() && d[2].contains(keyword)) hits.add(item(d));
                Util.json(ex, Util.map("code", 0, "searchVos", Util.page(hits, intOf(q, "page", 1), intOf(q, "size", 15), 1)));
                return;
            }
            case "1131": {
                String[] d = find(dramas, str(q, "bookId"));
                if (d == null) {
                    Util.json(ex, Util.map("code", 404, "msg", "短剧不存在"));
                    return;
                }
                List<Object> chapters = new ArrayList<>();
                for (int i = 1; i <= Integer.parseInt(d[3]); i++) chapters.add(Util.map("chapterId", chapterId(d, i), "chapterName", "第" + i + "集"));
                Util.json(ex, Util.map("code", 0, "videoInfo", Util.map("bookId", Long.parseLong(d[0]), "bookName", d[2],
                        "coverWap", cover(d), "updateNum", Integer.parseInt(d[3]), "finishStatusCn", "1".equals(d[4]) ? "完结" : "连载中",
                        "introduction", d[5]), "chapterList", chapters));
                return;
            }
            case "chapters": {
                // The callers fill the three fields in different orders: the episode is whichever
                // of them names one.
                List<String> asked = new ArrayList<>(Arrays.asList(str(q, "chapterId"), str(q, "bookId")));
                if (q.has("chapterIds") && q.get("chapterIds").isJsonArray()) {
                    q.getAsJsonArray("chapterIds").forEach(e -> asked.add(e.isJsonNull() ? "" : e.getAsString()));
                }
                for (String[] d : dramas) {
                    for (int i = 1; i <= Integer.parseInt(d[3]); i++) {
                        String chapter = chapterId(d, i);
                        if (asked.contains(chapter)) {
                            List<Object> info = new ArrayList<>();
                            info.add(Util.map("chapterId", chapter, "chapterName", "第" + i + "集", "content",
                                    Util.map("mp4Url", "https://portal-api.example/stub-video/hema/" + chapter + ".mp4")));
                            Util.json(ex, Util.map("code", 0, "chapterInfo", info));
                            return;
                        }
                    }
                }
                Util.json(ex, Util.map("code", 404, "msg", "剧集不存在"));
                return;
            }
            default:
                Util.notFound(ex);
        }
    }

    private static Map<String, Object> item(String[] d) {
        return Util.map("bookId", Long.parseLong(d[0]), "bookName", d[2], "coverWap", cover(d),
                "coverBottomTips", ("1".equals(d[4]) ? "全" : "更新至") + d[3] + "集");
    }

    private static String cover(String[] d) {
        return Util.img("portal-api.example", "hema-" + d[0]);
    }

    private static String chapterId(String[] d, int episode) {
        return d[0] + String.format("%03d", episode);
    }

    private static String[] find(List<String[]> dramas, String id) {
        for (String[] d : dramas) if (d[0].equals(id)) return d;
        return null;
    }

    /** A body field as text; numbers that Gson wrote as 880001.0 come back whole. */
    private static String str(JsonObject q, String key) {
        if (!q.has(key) || q.get(key).isJsonNull()) return "";
        if (q.get(key).isJsonArray()) return q.get(key).toString();
        String s = q.get(key).getAsString();
        return s.matches("\\d+\\.0") ? s.substring(0, s.length() - 2) : s;
    }

    private static int intOf(JsonObject q, String key, int def) {
        try {
            return (int) Double.parseDouble(str(q, key));
        } catch (NumberFormatException e) {
            return def;
        }
    }
}
