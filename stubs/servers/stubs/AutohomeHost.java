/*
 * Stand-in for www.autohome.com.cn: GET /oil/<grade> (全国油价, OilPriceFragment via MultiDispatcher 5;
 * grades 1: 92#, 2: 95#, 3: 98#, 4: 0# diesel) answers an HTML table.form_table__qzSm4 whose tbody rows
 * hold two province/price pairs each (td 0-1 and 2-3), as OilPriceScraper / TaskRunner2 16 read it.
 * Price = the grade's base price + the province's offset (stubs/data/www.autohome.com.cn/provinces.txt),
 * moved by a small step on each 10-day price window. An unknown grade is 404.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import java.time.LocalDate;
import java.util.List;

final class AutohomeHost implements HttpHandler {
    private static final double[] BASE = {7.42, 7.90, 8.86, 7.05};
    private static final String[] NAME = {"92#汽油", "95#汽油", "98#汽油", "0#柴油"};

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if (!path.matches("/oil/[1-4]/?")) {
            Util.notFound(ex);
            return;
        }
        int g = path.charAt(5) - '1';
        long window = LocalDate.now().toEpochDay() / 10;
        double step = ((window * 7919) % 7 - 3) * 0.04;
        List<String[]> prov = Util.table("www.autohome.com.cn/provinces.txt");
        StringBuilder sb = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                .append(NAME[g]).append("价格</title></head><body><table class=\"form_table__qzSm4\"><thead><tr>")
                .append("<th>地区</th><th>").append(NAME[g]).append("</th><th>地区</th><th>").append(NAME[g])
                .append("</th></tr></thead><tbody>");
        for (int i = 0; i < prov.size(); i += 2) {
            sb.append("<tr>");
            for (int j = i; j < Math.min(i + 2, prov.size()); j++) {
                double p = BASE[g] + Double.parseDouble(prov.get(j)[1]) + step;
                sb.append("<td>").append(prov.get(j)[0]).append("</td><td>").append(String.format("%.2f", p)).append("</td>");
            }
            sb.append("</tr>");
        }
        Util.html(ex, sb.append("</tbody></table></body></html>").toString());
    }
}
