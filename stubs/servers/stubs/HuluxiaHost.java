/*
 * Stand-in for the app-store hosts of 应用商店 and 软件搜索 (ApkStoreFragment, ApkSearchActivity,
 * ApkDetailActivity):
 *  tools.huluxia.com GET /game/tool/list/ANDROID/4.1.5?cat_id=&start=&count=&... -> {"status":1,
 *   "start":<next>,"more":0|1,"app_list":[..]} (cat_id 0 is every category);
 *  search.huluxia.com (HTTP) GET /game/search/ANDROID/4.1.5?keyword=&start=&count=&... -> {"status":1,
 *   "start","more","gameapps":[..]}, the apps whose title, tags or description contain the keyword
 *   (start counts from 1 here: the list's start=0 and the search's start=1 are both its first row);
 *  tools.huluxia.com GET /game/detail/ANDROID/4.1.5?...&app_id= -> {"status":1,"gameinfo":{apptitle,
 *   appsize,apptags,appdesc,applogo,localurl:{url,name},imageresource:[..]}}, status 0 and a msg for an
 *   unknown id; GET /download/<appid>.apk answers a few bytes standing for the package (not an APK).
 * List rows: {appid,apptitle,applogo,appsize,appversion,apptags,appdesc,categoryid,categoryname}. Apps:
 * stubs/data/huluxia/apps.txt; category names by cat_id: stubs/data/huluxia/categories.txt.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class HuluxiaHost implements HttpHandler {
    @Override
    public void handle(HttpExchange ex) throws IOException {
        String host = ex.getRequestHeaders().getFirst("Host").replaceFirst(":\\d+$", "");
        String path = ex.getRequestURI().getPath();
        Map<String, String> q = Util.query(ex);
        List<String[]> apps = Util.table("huluxia/apps.txt");
        if (host.equals("tools.huluxia.com") && path.equals("/game/tool/list/ANDROID/4.1.5")) {
            String cat = q.getOrDefault("cat_id", "0");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (String[] a : apps) if (cat.equals("0") || a[2].equals(cat)) rows.add(row(a));
            page(ex, q, "app_list", rows, 0);
        } else if (host.equals("search.huluxia.com") && path.equals("/game/search/ANDROID/4.1.5")) {
            String kw = q.getOrDefault("keyword", "").trim();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (String[] a : apps) {
                if (!kw.isEmpty() && (a[1].contains(kw) || a[5].contains(kw) || a[6].contains(kw))) rows.add(row(a));
            }
            page(ex, q, "gameapps", rows, 1);
        } else if (host.equals("tools.huluxia.com") && path.equals("/game/detail/ANDROID/4.1.5")) {
            for (String[] a : apps) {
                if (!a[0].equals(q.get("app_id"))) continue;
                Map<String, Object> info = row(a);
                info.put("localurl", Util.map("url", "https://tools.huluxia.com/download/" + a[0] + ".apk", "name", a[1] + ".apk"));
                List<String> shots = new ArrayList<>();
                for (int i = 1; i <= 3; i++) shots.add("https://tools.huluxia.com/stub-img/shot" + a[0] + "-" + i + ".png");
                info.put("imageresource", shots);
                Util.json(ex, Util.map("status", 1, "gameinfo", info));
                return;
            }
            Util.json(ex, Util.map("status", 0, "msg", "应用不存在"));
        } else if (host.equals("tools.huluxia.com") && path.matches("/download/\\d+\\.apk")) {
            String id = path.replaceAll("\\D", "");
            if (apps.stream().noneMatch(a -> a[0].equals(id))) { Util.notFound(ex); return; }
            byte[] b = ("stand-in package " + id + "\n").getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
            ex.sendResponseHeaders(200, b.length);
            try (OutputStream out = ex.getResponseBody()) { out.write(b); }
        } else {
            Util.notFound(ex);
        }
    }

    /** start counts the rows from first: 0 for the list, 1 for the search (the app's first page asks start=1). */
    private static void page(HttpExchange ex, Map<String, String> q, String key, List<Map<String, Object>> rows, int first) throws IOException {
        int start = Math.max(first, Util.intParam(q, "start", first));
        int count = Math.min(50, Math.max(1, Util.intParam(q, "count", 20)));
        List<Map<String, Object>> page = Util.slice(rows, start - first, count);
        Util.json(ex, Util.map("status", 1, "start", start + page.size(), "more", start - first + page.size() < rows.size() ? 1 : 0, key, page));
    }

    private static Map<String, Object> row(String[] a) {
        String category = Util.table("huluxia/categories.txt").stream().filter(c -> c[0].equals(a[2])).map(c -> c[1]).findFirst().orElse("");
        return Util.map("appid", Long.parseLong(a[0]), "apptitle", a[1], "applogo", "https://tools.huluxia.com/stub-img/logo" + a[0] + ".png",
                "appsize", a[3], "appversion", a[4], "apptags", a[5], "appdesc", a[6], "categoryid", Integer.parseInt(a[2]),
                "categoryname", category);
    }
}
