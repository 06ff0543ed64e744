/*
 * Stand-in for hao.360.com as 历史上的今天 (HistoryActivity -> SwitchTask 5, Jsoup) reads it:
 * GET /histoday/ (today) and /histoday/MMdd.html answer an HTML page whose div.tih-list holds
 * dl.tih-item rows (dt: em number, then year and title; div.desc, img.item-img data-src, a.read-btn href).
 * Each date gets its own six entries and years, drawn from the invented texts in
 * stubs/data/hao.360.com/events.txt with the date as the seed; an impossible date is 404. The
 * read-more link goes to /histoday/detail/<n>.html, a short HTML page.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import java.time.DateTimeException;
import java.time.LocalDate;
import java.time.MonthDay;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

final class Hao360Host implements HttpHandler {
    @Override
    public void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        List<String[]> events = Util.table("hao.360.com/events.txt");
        MonthDay day;
        if (path.equals("/histoday/") || path.equals("/histoday")) {
            day = MonthDay.now();
        } else if (path.matches("/histoday/\\d{4}\\.html")) {
            try {
                day = MonthDay.of(Integer.parseInt(path.substring(10, 12)), Integer.parseInt(path.substring(12, 14)));
            } catch (DateTimeException e) {
                Util.notFound(ex);
                return;
            }
        } else if (path.matches("/histoday/detail/\\d+\\.html")) {
            int n = Integer.parseInt(path.replaceAll("\\D", ""));
            if (n < 1 || n > events.size()) { Util.notFound(ex); return; }
            String[] e = events.get(n - 1);
            Util.html(ex, "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + BingHost.esc(e[0])
                    + "</title></head><body><h1>" + BingHost.esc(e[0]) + "</h1><p>" + BingHost.esc(e[1]) + "</p></body></html>");
            return;
        } else {
            Util.notFound(ex);
            return;
        }
        Random r = new Random(day.getMonthValue() * 100L + day.getDayOfMonth());
        List<Integer> idx = new ArrayList<>();
        for (int i = 0; i < events.size(); i++) idx.add(i);
        Collections.shuffle(idx, r);
        List<Integer> years = new ArrayList<>();
        for (int i = 0; i < 6; i++) years.add(1950 + r.nextInt(LocalDate.now().getYear() - 1950));
        Collections.sort(years);
        StringBuilder sb = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>历史上的今天 ")
                .append(day.getMonthValue()).append("月").append(day.getDayOfMonth()).append("日</title></head><body><div class=\"tih-list\">");
        for (int i = 0; i < 6; i++) {
            int n = idx.get(i) + 1;
            String[] e = events.get(n - 1);
            sb.append("<dl class=\"tih-item\"><dt><em>").append(i + 1).append(".</em> ").append(years.get(i)).append("年 ")
                    .append(BingHost.esc(e[0])).append("</dt><dd><img class=\"item-img\" data-src=\"//hao.360.com/stub-img/hist")
                    .append(n).append(".png\"><div class=\"desc\">").append(BingHost.esc(e[1]))
                    .append("</div><a class=\"read-btn\" href=\"/histoday/detail/").append(n).append(".html\">阅读全文</a></dd></dl>");
        }
        Util.html(ex, sb.append("</div></body></html>").toString());
    }
}
