/*
 * Stand-in for two wallpaper list hosts that the code names as placeholders:
 *  wallpapers.example GET /bzlist/<typeId>/index.php?page=N (SY壁纸, SyWallFragment; tabs 20 热门,
 *   2 动漫, 1 风景, 12 可爱, 6 抖音风, 10 什锦, 5 情侣) answers {"code":200,"data":{"page","total","list":[..],"pic":[..]}}
 *   (the fragment reads data.list on refresh and data.pic on load-more, so both hold the page);
 *   items {id,title,pic};
 *  apimg.example GET /index/api/<zuixin|hot>/page/N (倾心壁纸, QxWallFragment) answers {"data":[..],
 *   "muguang_cover":[..]} (refresh reads data, load-more muguang_cover), items {id,muguang_cover,
 *   mguang_image}.
 * 24 items a page, pages from 1, 4 pages for each list (empty past the end, 404 for an unknown list);
 * pictures are generated (/stub-img/), a different shade per list and item.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class WallListHost implements HttpHandler {
    private static final int PAGE = 24, PAGES = 4;
    private static final Pattern SY = Pattern.compile("/bzlist/(20|2|1|12|6|10|5)/index\\.php");
    private static final Pattern QX = Pattern.compile("/index/api/(zuixin|hot)/page/(\\d+)");

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String host = ex.getRequestHeaders().getFirst("Host").replaceFirst(":\\d+$", "");
        String path = ex.getRequestURI().getPath();
        Matcher sy = SY.matcher(path), qx = QX.matcher(path);
        if (host.equals("wallpapers.example") && sy.matches()) {
            int page = Math.max(1, Util.intParam(Util.query(ex), "page", 1));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (int i : indexes(page)) {
                String pic = picture(host, sy.group(1), i);
                rows.add(Util.map("id", sy.group(1) + "-" + i, "title", "壁纸 " + (i + 1), "pic", pic));
            }
            Util.json(ex, Util.map("code", 200, "data", Util.map("page", page, "total", PAGE * PAGES, "list", rows, "pic", rows)));
        } else if (host.equals("apimg.example") && qx.matches()) {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (int i : indexes(Integer.parseInt(qx.group(2)))) {
                String pic = picture(host, qx.group(1), i);
                rows.add(Util.map("id", qx.group(1) + "-" + i, "muguang_cover", pic + "?thumb=1", "mguang_image", pic));
            }
            Util.json(ex, Util.map("code", 1, "data", rows, "muguang_cover", rows));
        } else {
            Util.notFound(ex);
        }
    }

    private static List<Integer> indexes(int page) {
        List<Integer> all = new ArrayList<>();
        for (int i = 0; i < PAGE * PAGES; i++) all.add(i);
        return Util.page(all, page, PAGE, 1);
    }

    private static String picture(String host, String list, int i) {
        int h = list.hashCode();
        int rgb = ((h & 0x7f) + 64 + i) % 256 << 16 | (((h >> 8) & 0x7f) + 64) << 8 | ((h >> 16) & 0x7f) + 64 + i % 64;
        return String.format("%s://%s/stub-img/%06x.png", host.equals("apimg.example") ? "http" : "https", host, rgb & 0xffffff);
    }
}
