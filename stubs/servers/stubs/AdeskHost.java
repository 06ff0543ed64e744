/*
 * Stand-in for the wallpaper and avatar service of 壁纸大全 and 头像大全 (WallActivity's fragments,
 * WallSearchActivity, ProfileActivity's fragments, ProfileDetailActivity):
 *  service.picasso.adesk.com (HTTP and HTTPS)
 *   GET /v1/vertical/category                         -> res.category [{id,name,count,cover}]
 *   GET /v1/vertical/vertical?limit&skip&order         -> res.vertical, all categories
 *   GET /v1/vertical/category/<id>/vertical?limit&skip&order -> res.vertical of one category
 *   GET /v1/wallpaper/category/<id>/wallpaper?limit&skip&order -> res.wallpaper (landscape)
 *   GET /v1/avatar/avatar?limit&skip&order             -> res.avatar, all categories
 *   GET /v1/avatar/category/<id>/avatar?limit&skip&order -> res.avatar of one category
 *  m.adesk.com        GET /v1/avatar/category            -> res.category [{_id,id,name,img,count}]
 *  so.picasso.adesk.com GET /v1/search/vertical/resource/<keyword>?limit&skip -> res.vertical whose
 *   category name or tags contain the keyword.
 * Each category holds 40 generated pictures (/stub-img/ in shades of the category's colour) with
 * fixed ids, dates and view counts; order=hot sorts by views, otherwise newest first; skip/limit page
 * the list (an empty list past the end); an unknown category id gives code 404 and an empty list.
 * Pictures carry thumb, img, preview and wp (the full picture). Categories: stubs/data/adesk/categories.txt.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class AdeskHost implements HttpHandler {
    private static final int PER_CATEGORY = 40;
    private static final Pattern ONE = Pattern.compile("/v1/(vertical|wallpaper|avatar)/category/([0-9a-f]+)/(vertical|wallpaper|avatar)");
    private static final Pattern ALL = Pattern.compile("/v1/(vertical|avatar)/(vertical|avatar)");

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String host = ex.getRequestHeaders().getFirst("Host").replaceFirst(":\\d+$", "");
        String path = ex.getRequestURI().getPath();
        Map<String, String> q = Util.query(ex);
        Matcher one = ONE.matcher(path), all = ALL.matcher(path);
        if (host.equals("so.picasso.adesk.com") && path.startsWith("/v1/search/vertical/resource/")) {
            String kw = URLDecoder.decode(path.substring("/v1/search/vertical/resource/".length()), StandardCharsets.UTF_8).trim();
            List<Map<String, Object>> hits = new ArrayList<>();
            for (String[] c : cats("vertical")) {
                if (!kw.isEmpty() && (c[2].contains(kw) || c[4].contains(kw))) hits.addAll(pictures(c));
            }
            list(ex, q, "vertical", hits);
        } else if (path.equals("/v1/vertical/category") || (host.equals("m.adesk.com") && path.equals("/v1/avatar/category"))) {
            String kind = path.contains("avatar") ? "avatar" : "vertical";
            List<Map<String, Object>> out = new ArrayList<>();
            for (String[] c : cats(kind)) {
                String cover = pictures(c).get(0).get("thumb").toString();
                out.add(Util.map("id", c[1], "_id", c[1], "name", c[2], "count", PER_CATEGORY, "cover", cover, "img", cover,
                        "rname", c[2], "ename", c[1]));
            }
            Util.json(ex, Util.map("code", 0, "msg", "", "res", Util.map("category", out)));
        } else if (one.matches() && one.group(1).equals(one.group(3))) {
            String kind = one.group(1);
            for (String[] c : cats(kind)) {
                if (c[1].equals(one.group(2))) {
                    list(ex, q, kind, pictures(c));
                    return;
                }
            }
            Util.json(ex, Util.map("code", 404, "msg", "category not found", "res", Util.map(kind, List.of())));
        } else if (all.matches() && all.group(1).equals(all.group(2))) {
            List<Map<String, Object>> pics = new ArrayList<>();
            for (String[] c : cats(all.group(1))) pics.addAll(pictures(c));
            list(ex, q, all.group(1), pics);
        } else {
            Util.notFound(ex);
        }
    }

    private static void list(HttpExchange ex, Map<String, String> q, String key, List<Map<String, Object>> pics) throws IOException {
        if ("hot".equals(q.get("order"))) pics.sort((a, b) -> Integer.compare((Integer) b.get("views"), (Integer) a.get("views")));
        else pics.sort((a, b) -> Long.compare((Long) b.get("atime"), (Long) a.get("atime")));
        int limit = Math.min(100, Math.max(1, Util.intParam(q, "limit", 30)));
        Util.json(ex, Util.map("code", 0, "msg", "", "res", Util.map(key, Util.slice(pics, Math.max(0, Util.intParam(q, "skip", 0)), limit))));
    }

    private static List<String[]> cats(String kind) {
        List<String[]> out = new ArrayList<>();
        for (String[] c : Util.table("adesk/categories.txt")) if (c[0].equals(kind)) out.add(c);
        return out;
    }

    /** The generated pictures of one category: fixed per category. */
    private static List<Map<String, Object>> pictures(String[] c) {
        int base = Integer.parseInt(c[3], 16);
        long t0 = 1_767_225_600L; // 2026-01-01
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = 0; i < PER_CATEGORY; i++) {
            int shade = i * 3;
            int rgb = (Math.max(0, ((base >> 16) & 255) - shade) << 16) | (Math.max(0, ((base >> 8) & 255) - shade) << 8)
                    | Math.max(0, (base & 255) - shade);
            String id = c[1].substring(8) + String.format("%08x", i);
            String pic = String.format("https://service.picasso.adesk.com/stub-img/%06x.png", rgb);
            int views = 100 + Math.floorMod((c[1] + i).hashCode(), 90_000);
            out.add(Util.map("id", id, "_id", id, "thumb", pic + "?sign=" + id, "img", pic + "?sign=" + id,
                    "preview", pic, "wp", pic, "tag", Arrays.asList(c[4].split(" ")), "cid", List.of(c[1]),
                    "views", views, "favs", views / 10, "atime", t0 + 86_400L * Math.floorMod(i * 7 + c[1].hashCode(), 300),
                    "desc", c[2] + "壁纸 " + (i + 1)));
        }
        return out;
    }
}
