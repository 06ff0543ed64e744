/*
 * Stand-in for the video-source hosts that share the "/api.php/provide/vod/" format (影视搜索,
 * MovieSearchFragment's JSON sources, and the movie section's home lists): GET
 * /api.php/provide/vod/?ac=detail|list&wd=<keyword>&pg=<page>&ids=<id,..> answers {"code":1,"page",
 * "pagecount","limit","total","list":[{vod_id,vod_name,vod_pic,vod_remarks,vod_year,type_name,
 * vod_content,vod_play_from,vod_play_url}]}, 20 a page, newest first (a film with a name of odd length is a
 * 12-episode series on two lines, m3u8 and mp4; the others one "正片" on one line): the invented films of
 * stubs/data/zgdypf.zgdypw.cn/films.txt, each source holding its own part of them (chosen by host),
 * filtered by wd (name contains) or ids. vod_play_url names /stub-video/ paths that are not served
 * (no video is made here).
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

final class VodHost implements HttpHandler {
    static final List<String> HOSTS = Arrays.asList("api.ffzyapi.com", "jisuzy.com", "caiji.dyttzyapi.com",
            "www.hongniuzy2.com", "cj.lziapi.com", "www.iqiyizyapi.com", "ryzy1.tv", "ckzy.me", "caiji.kuaichezy.org",
            "caiji.maotaizy.cc", "api.jmzy.com", "xsd.sdzyapi.com", "m3u8.apiyhzy.com", "api.ukuapi88.com",
            "collect.wolongzy.cc", "ikunzy.com", "suoniapi.com", "bfzyapi.com", "360zy.com");

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if (!path.equals("/api.php/provide/vod/") && !path.equals("/api.php/provide/vod")) {
            Util.notFound(ex);
            return;
        }
        String host = ex.getRequestHeaders().getFirst("Host").replaceFirst(":\\d+$", "");
        Map<String, String> q = Util.query(ex);
        String wd = q.getOrDefault("wd", "").trim();
        List<String> ids = q.containsKey("ids") ? Arrays.asList(q.get("ids").split(",")) : null;
        List<String[]> films = Util.table("zgdypf.zgdypw.cn/films.txt");
        List<Map<String, Object>> hits = new ArrayList<>();
        for (int i = 0; i < films.size(); i++) {
            String[] f = films.get(i);
            String id = String.valueOf(1000 + i);
            if (Math.floorMod((host + i).hashCode(), 3) == 0) continue; // not on this source
            if ((!wd.isEmpty() && !f[0].contains(wd)) || (ids != null && !ids.contains(id))) continue;
            int eps = f[0].length() % 2 == 0 ? 1 : 12;
            // a series plays on two lines (play sources), a film on one
            String[] lines = eps == 1 ? new String[] {"m3u8"} : new String[] {"m3u8", "mp4"};
            StringBuilder play = new StringBuilder();
            for (int l = 0; l < lines.length; l++) {
                if (l > 0) play.append("$$$");
                for (int e = 1; e <= eps; e++) {
                    if (e > 1) play.append('#');
                    play.append(eps == 1 ? "正片" : "第" + e + "集").append("$https://").append(host).append("/stub-video/").append(id).append('-').append(e).append('.').append(lines[l]);
                }
            }
            hits.add(Util.map("vod_id", Integer.parseInt(id), "vod_name", f[0], "vod_pic", Util.img(host, "vod" + id),
                    "vod_remarks", eps == 1 ? "HD" : "更新至" + eps + "集", "vod_year", f[1].substring(0, 4),
                    "vod_time", f[1] + " 12:00:00", "type_name", eps == 1 ? "电影" : "电视剧",
                    "vod_content", f[0] + "，" + f[1].substring(0, 4) + "年上映。", "vod_play_from", String.join("$$$", lines),
                    "vod_play_url", play.toString()));
        }
        hits.sort((a, b) -> b.get("vod_time").toString().compareTo(a.get("vod_time").toString()));
        int pg = Math.max(1, Util.intParam(q, "pg", 1));
        Util.json(ex, Util.map("code", 1, "msg", "数据列表", "page", pg, "pagecount", Math.max(1, (hits.size() + 19) / 20),
                "limit", "20", "total", hits.size(), "list", Util.page(hits, pg, 20, 1)));
    }
}
