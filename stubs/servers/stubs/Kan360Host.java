/*
 * Stand-in for api.web.360kan.com as the movie section's home (影视大全: MovieHomeLoader, MovieGridLoader,
 * HomeScreenKt2.parseBannerList/parseMovieList) reads it:
 * GET /v1/block?blockid=<id> answers {"errno":0,"data":{"lists":[{title, comment, pic_lists:[{url}]}]}}, the
 * five hottest titles; GET /v1/filter/list?catid=<0..4>&rank=rankhot|ranklatest&size=<n> answers
 * {"errno":0,"data":{"total","movies":[{id, title, cdncover, description, year}]}}: the titles of that
 * category (0: all), hottest or newest first, size at most. Data: stubs/data/api.web.360kan.com/titles.txt
 * (invented); covers are /stub-img/ pictures.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class Kan360Host implements HttpHandler {
    static final String HOST = "api.web.360kan.com";

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> q = Util.query(ex);
        List<String[]> titles = new ArrayList<>(Util.table(HOST + "/titles.txt"));
        if (path.equals("/v1/block")) {
            titles.sort(Comparator.comparingInt((String[] t) -> Integer.parseInt(t[3])).reversed());
            List<Map<String, Object>> lists = new ArrayList<>();
            for (String[] t : Util.slice(titles, 0, 5)) {
                List<Object> pics = new ArrayList<>();
                pics.add(Util.map("url", Util.img(HOST, "banner-" + t[1])));
                lists.add(Util.map("title", t[1], "comment", t[2], "pic_lists", pics));
            }
            Util.json(ex, Util.map("errno", 0, "data", Util.map("blockid", q.getOrDefault("blockid", ""), "lists", lists)));
        } else if (path.equals("/v1/filter/list")) {
            int cat = Util.intParam(q, "catid", 0);
            List<String[]> hits = new ArrayList<>();
            for (String[] t : titles) if (cat == 0 || Integer.parseInt(t[0]) == cat) hits.add(t);
            Comparator<String[]> order = "ranklatest".equals(q.get("rank"))
                    ? Comparator.comparingInt((String[] t) -> Integer.parseInt(t[4]))
                    : Comparator.comparingInt((String[] t) -> Integer.parseInt(t[3]));
            hits.sort(order.reversed());
            List<Map<String, Object>> movies = new ArrayList<>();
            for (String[] t : Util.slice(hits, 0, Util.intParam(q, "size", 10))) {
                movies.add(Util.map("id", Integer.toHexString(t[1].hashCode()), "title", t[1],
                        "cdncover", "//" + HOST + "/stub-img/cover-" + Integer.toHexString(t[1].hashCode()) + ".png",
                        "description", t[2], "year", t[4]));
            }
            Util.json(ex, Util.map("errno", 0, "data", Util.map("total", hits.size(), "movies", movies)));
        } else {
            Util.notFound(ex);
        }
    }
}
