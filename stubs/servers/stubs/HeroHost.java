/*
 * Stand-in for the hero list and the lowest-power lookup of 王者最低战力 (SgameZlActivity):
 *  pvp.qq.com GET /web201605/js/herolist.json -> a JSON array [{ename,cname,title,id_name,hero_type}]
 *   (HeroWallAdapter reads cname and ename; its pictures come from game.gtimg.cn, see PictureHost);
 *  www.sapi.run GET /hero/select.php?hero=<cname>&type=qq|wx (HeroPlatformClickListener ->
 *   HeroQueryCallback shows every field of data) -> {"code":200,"data":{英雄,平台,省标,省标战力,市标,
 *   市标战力,区标,区标战力,更新时间}}: figures computed from hero, platform and the current week;
 *   an unknown hero gives code 404 and msg, a bad type code 400.
 * Heroes: stubs/data/heroes/heroes.txt (invented).
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import java.time.LocalDate;
import java.time.temporal.IsoFields;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class HeroHost implements HttpHandler {
    private static final String[][] PLACES = {{"浙江省", "杭州市", "西湖区"}, {"四川省", "成都市", "武侯区"},
            {"湖北省", "武汉市", "洪山区"}, {"广东省", "深圳市", "南山区"}, {"陕西省", "西安市", "雁塔区"}};

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String host = ex.getRequestHeaders().getFirst("Host").replaceFirst(":\\d+$", "");
        String path = ex.getRequestURI().getPath();
        List<String[]> heroes = Util.table("heroes/heroes.txt");
        if (host.equals("pvp.qq.com") && path.equals("/web201605/js/herolist.json")) {
            List<Map<String, Object>> out = new ArrayList<>();
            for (String[] h : heroes) {
                out.add(Util.map("ename", Integer.parseInt(h[0]), "cname", h[1], "title", h[2], "id_name", "hero" + h[0],
                        "new_type", 0, "hero_type", Integer.parseInt(h[3])));
            }
            Util.json(ex, out);
        } else if (host.equals("www.sapi.run") && path.equals("/hero/select.php")) {
            Map<String, String> q = Util.query(ex);
            String type = q.getOrDefault("type", "");
            if (!type.equals("qq") && !type.equals("wx")) {
                Util.json(ex, Util.map("code", 400, "msg", "type 只能是 qq 或 wx"));
                return;
            }
            for (String[] h : heroes) {
                if (!h[1].equals(q.get("hero"))) continue;
                LocalDate now = LocalDate.now();
                int week = now.get(IsoFields.WEEK_OF_WEEK_BASED_YEAR);
                int seed = Math.floorMod((h[0] + type + week).hashCode(), 1_000_000);
                String[] place = PLACES[seed % PLACES.length];
                int area = 2000 + seed % 1500;
                Util.json(ex, Util.map("code", 200, "msg", "查询成功", "data", Util.map(
                        "英雄", h[1], "平台", type.equals("qq") ? "QQ区" : "微信区",
                        "省标", place[0], "省标战力", area + 3000 + seed % 700,
                        "市标", place[1], "市标战力", area + 1200 + seed % 400,
                        "区标", place[2], "区标战力", area,
                        "更新时间", now.with(java.time.DayOfWeek.MONDAY).toString())));
                return;
            }
            Util.json(ex, Util.map("code", 404, "msg", "未找到英雄：" + q.getOrDefault("hero", "")));
        } else {
            Util.notFound(ex);
        }
    }
}
