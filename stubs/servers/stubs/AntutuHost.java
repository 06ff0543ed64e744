/*
 * Stand-in for www.antutu.com: GET /ranking/<page>.htm (设备排行榜, DeviceRankFragment via
 * MultiDispatcher 3; pages rank101, rank102, pc101, ios, auto) answers an HTML page with one
 * ul.newrank-b per device, in the shape RankScraper.RankJsonParser reads: span.numrank,
 * span.model-name, span.memory and div.nrank-b li cells (0: label, 1-5: cpu, gpu, mem, ux, total).
 * Devices are ranked by their total; an unknown page is 404. Data: stubs/data/www.antutu.com/devices.txt.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

final class AntutuHost implements HttpHandler {
    @Override
    public void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String page = path.startsWith("/ranking/") ? path.substring(9) : "";
        List<long[]> scores = new ArrayList<>();
        List<String[]> rows = new ArrayList<>();
        for (String[] d : Util.table("www.antutu.com/devices.txt")) {
            if (!d[0].equals(page)) continue;
            long[] s = new long[5];
            for (int i = 0; i < 4; i++) s[i] = Long.parseLong(d[3 + i]);
            s[4] = s[0] + s[1] + s[2] + s[3];
            scores.add(s);
            rows.add(d);
        }
        if (rows.isEmpty()) {
            Util.notFound(ex);
            return;
        }
        List<Integer> order = new ArrayList<>();
        for (int i = 0; i < rows.size(); i++) order.add(i);
        order.sort((a, b) -> Long.compare(scores.get(b)[4], scores.get(a)[4]));
        StringBuilder sb = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>性能排行榜</title></head><body><div class=\"newrank\">");
        int rank = 1;
        for (int i : order) {
            String[] d = rows.get(i);
            long[] s = scores.get(i);
            sb.append("<ul class=\"newrank-b\"><li><span class=\"numrank\">").append(rank++)
                    .append("</span><span class=\"model-name\">").append(BingHost.esc(d[1]))
                    .append("</span><span class=\"memory\">").append(d[2]).append("</span></li>")
                    .append("<div class=\"nrank-b\"><ul><li>得分</li>");
            for (long v : s) sb.append("<li>").append(v).append("</li>");
            sb.append("</ul></div></ul>");
        }
        Util.html(ex, sb.append("</div></body></html>").toString());
    }
}
