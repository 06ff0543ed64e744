/*
 * Stand-in for www.loveanimer.com as 动漫插画 reads it: GET /comic/showcase/list?page=&pageSize=
 * (AnimeAtlasActivity; reads data[].id, title, date, cover) pages 60 generated showcases, newest first
 * (pages from 1, empty past the end); GET /comic/showcase/detail?showcase_id= (AnimeAtlasDetailActivity;
 * reads list[].cover and path) answers that showcase's 6-12 pictures, code 404 and no list for an
 * unknown id. Titles are the themes of stubs/data/www.loveanimer.com/themes.txt with an issue number;
 * pictures are generated (/stub-img/).
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class LoveanimerHost implements HttpHandler {
    private static final int COUNT = 60;

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> q = Util.query(ex);
        List<String[]> themes = Util.table("www.loveanimer.com/themes.txt");
        if (path.equals("/comic/showcase/list")) {
            List<Map<String, Object>> all = new ArrayList<>();
            for (int id = COUNT; id >= 1; id--) all.add(showcase(id, themes));
            int size = Math.min(60, Math.max(1, Util.intParam(q, "pageSize", 24)));
            Util.json(ex, Util.map("code", 0, "total", COUNT, "data", Util.page(all, Util.intParam(q, "page", 1), size, 1)));
        } else if (path.equals("/comic/showcase/detail")) {
            int id = Util.intParam(q, "showcase_id", -1);
            if (id < 1 || id > COUNT) {
                Util.json(ex, Util.map("code", 404, "msg", "showcase not found"));
                return;
            }
            String colour = themes.get(id % themes.size())[1];
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = 0; i < 6 + id % 7; i++) {
                String pic = String.format("https://www.loveanimer.com/stub-img/%s-%d-%d.png", colour, id, i);
                list.add(Util.map("id", id * 100 + i, "cover", pic + "?w=360", "path", pic));
            }
            Util.json(ex, Util.map("code", 0, "info", showcase(id, themes), "list", list));
        } else {
            Util.notFound(ex);
        }
    }

    private static Map<String, Object> showcase(int id, List<String[]> themes) {
        String[] t = themes.get(id % themes.size());
        return Util.map("id", id, "title", t[0] + " 第" + (id / themes.size() + 1) + "期",
                "date", LocalDate.now().minusDays(3L * (COUNT - id)).toString(),
                "cover", "https://www.loveanimer.com/stub-img/" + t[1] + ".png");
    }
}
