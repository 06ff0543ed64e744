/*
 * Stand-in for the fitness guide of 健身指南 (JianShenActivity, JianShenListActivity,
 * JianShenDetailActivity) on its two hosts:
 *  api.fitness.example GET /jianapi/index/getZengjiPage -> data[{name,pic,sort:[{id,name}]}] (body-part
 *   groups and their sub-groups; the screen reads data[].pic and data[].sort[].id/name);
 *  pay.jirou.com GET /jianapi/index/getCommonPage?jid=&page= -> data.list[{id,title,name,pic}] (the
 *   exercises of a sub-group, 10 a page; an unknown jid gives an empty list);
 *  api.fitness.example GET /jianapi/index/getArticle?id= -> data{title,pic,gist[],breathe[],feel[]}
 *   (FitnessDetailCallback), code 404 and no data for an unknown id.
 * Data: stubs/data/fitness/groups.txt, exercises.txt; pictures are generated (/stub-img/).
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class FitnessHost implements HttpHandler {
    @Override
    public void handle(HttpExchange ex) throws IOException {
        String host = ex.getRequestHeaders().getFirst("Host").replaceFirst(":\\d+$", "");
        String path = ex.getRequestURI().getPath();
        Map<String, String> q = Util.query(ex);
        if (path.equals("/jianapi/index/getZengjiPage")) {
            Map<String, Map<String, Object>> groups = new LinkedHashMap<>();
            for (String[] g : Util.table("fitness/groups.txt")) {
                Map<String, Object> m = groups.computeIfAbsent(g[0], k -> Util.map("name", k,
                        "pic", "https://" + host + "/stub-img/" + g[1] + ".png", "sort", new ArrayList<Object>()));
                @SuppressWarnings("unchecked") List<Object> sort = (List<Object>) m.get("sort");
                sort.add(Util.map("id", g[2], "name", g[3]));
            }
            Util.json(ex, Util.map("code", 1, "data", new ArrayList<>(groups.values())));
        } else if (path.equals("/jianapi/index/getCommonPage")) {
            String jid = q.getOrDefault("jid", "");
            List<Map<String, Object>> list = new ArrayList<>();
            for (String[] e : Util.table("fitness/exercises.txt")) {
                if (e[0].equals(jid)) list.add(Util.map("id", e[1], "title", e[2], "name", e[2], "pic", pic(host, e[1])));
            }
            int page = Math.max(1, Util.intParam(q, "page", 1));
            Util.json(ex, Util.map("code", 1, "data", Util.map("page", page, "total", list.size(), "list", Util.page(list, page, 10, 1))));
        } else if (path.equals("/jianapi/index/getArticle")) {
            for (String[] e : Util.table("fitness/exercises.txt")) {
                if (!e[1].equals(q.get("id"))) continue;
                Util.json(ex, Util.map("code", 1, "data", Util.map("id", e[1], "title", e[2], "pic", pic(host, e[1]),
                        "gist", Arrays.asList(e[3].split(";")), "breathe", Arrays.asList(e[4].split(";")),
                        "feel", Arrays.asList(e[5].split(";")))));
                return;
            }
            Util.json(ex, Util.map("code", 404, "msg", "文章不存在"));
        } else {
            Util.notFound(ex);
        }
    }

    private static String pic(String host, String id) {
        return "https://" + host + "/stub-img/exercise" + id + ".png";
    }
}
