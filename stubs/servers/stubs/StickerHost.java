/*
 * Stand-in for the sticker hosts of 表情包大全 (StickerActivity):
 *  a.biaoqing.site GET /storage/emote/random?page=&per_page= (StickerOneFragment reads data.data[].imgurl)
 *   answers per_page stickers drawn at random from a pool of 120 generated pictures;
 *  stickers.example GET /storage/special/random?page=&per_page= (StickerTwoFragment reads
 *   data.data[].title, imageUrl, icon, imgurl) answers the sticker sets of stubs/data/stickers/sets.txt,
 *   paged (empty past the end); a set's imgurl is GET /storage/special/<id>.json (StickerDetailActivity
 *   reads a JSON array of {comid}), 404 for an unknown set.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

final class StickerHost implements HttpHandler {
    private static final int POOL = 120;

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String host = ex.getRequestHeaders().getFirst("Host").replaceFirst(":\\d+$", "");
        String path = ex.getRequestURI().getPath();
        Map<String, String> q = Util.query(ex);
        int per = Math.min(100, Math.max(1, Util.intParam(q, "per_page", 35)));
        int page = Math.max(1, Util.intParam(q, "page", 1));
        if (host.equals("a.biaoqing.site") && path.equals("/storage/emote/random")) {
            List<Integer> pool = new ArrayList<>();
            for (int i = 0; i < POOL; i++) pool.add(i);
            Collections.shuffle(pool, Util.RND);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (int i : pool.subList(0, Math.min(per, POOL))) {
                rows.add(Util.map("id", i + 1, "title", "表情 " + (i + 1),
                        "imgurl", String.format("https://a.biaoqing.site/stub-img/%06x.png", 0x404040 + i * 0x010203)));
            }
            Util.json(ex, Util.map("code", 200, "data", Util.map("current_page", page, "per_page", per, "data", rows)));
        } else if (host.equals("stickers.example") && path.equals("/storage/special/random")) {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (String[] s : Util.page(Util.table("stickers/sets.txt"), page, per, 1)) {
                rows.add(Util.map("id", Integer.parseInt(s[0]), "title", s[1], "count", Integer.parseInt(s[2]),
                        "imageUrl", "https://stickers.example/stub-img/" + s[3] + ".png",
                        "icon", "https://stickers.example/stub-img/icon" + s[0] + ".png",
                        "imgurl", "https://stickers.example/storage/special/" + s[0] + ".json"));
            }
            Util.json(ex, Util.map("code", 200, "data", Util.map("current_page", page, "per_page", per, "data", rows)));
        } else if (host.equals("stickers.example") && path.matches("/storage/special/\\d+\\.json")) {
            String id = path.replaceAll("\\D", "");
            for (String[] s : Util.table("stickers/sets.txt")) {
                if (!s[0].equals(id)) continue;
                List<Map<String, Object>> rows = new ArrayList<>();
                int base = Integer.parseInt(s[3], 16);
                for (int i = 0; i < Integer.parseInt(s[2]); i++) {
                    rows.add(Util.map("comid", String.format("https://stickers.example/stub-img/%06x.png", (base + i * 0x0a0a0a) & 0xffffff)));
                }
                Util.json(ex, rows);
                return;
            }
            Util.notFound(ex);
        } else {
            Util.notFound(ex);
        }
    }
}
