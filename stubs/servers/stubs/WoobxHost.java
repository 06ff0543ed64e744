/*
 * Stand-in for uapi.woobx.cn: GET /app/bing-wallpaper?page=&size= (必应壁纸, BingWallActivity; the
 * list adapter reads title, copyright and url, a path that the app puts after https://s.cn.bing.net)
 * answers {"code":0,"data":{"total","page","size","list":[...]}}: one wallpaper a day for the last 60
 * days, newest first, captions cycling through stubs/data/wallpapers/daily.txt. Pages count from 1; a
 * page past the end has an empty list.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class WoobxHost implements HttpHandler {
    private static final int DAYS = 60;

    @Override
    public void handle(HttpExchange ex) throws IOException {
        if (!ex.getRequestURI().getPath().equals("/app/bing-wallpaper")) {
            Util.notFound(ex);
            return;
        }
        Map<String, String> q = Util.query(ex);
        int page = Math.max(1, Util.intParam(q, "page", 1));
        int size = Math.min(50, Math.max(1, Util.intParam(q, "size", 20)));
        List<String[]> captions = Util.table("wallpapers/daily.txt");
        LocalDate today = LocalDate.now();
        List<Map<String, Object>> all = new ArrayList<>();
        for (int i = 0; i < DAYS; i++) {
            LocalDate d = today.minusDays(i);
            String[] c = captions.get((int) (d.toEpochDay() % captions.size()));
            all.add(Util.map("date", d.toString(), "title", c[0], "copyright", c[1],
                    "url", "/stub-img/" + c[2] + ".png"));
        }
        Util.json(ex, Util.map("code", 0, "msg", "ok", "data",
                Util.map("total", DAYS, "page", page, "size", size, "list", Util.page(all, page, size, 1))));
    }
}
