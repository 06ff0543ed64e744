/*
 * Stand-in for the daily-sentence service of 每日英语: sentence.iciba.com GET
 * /api/system/sentence/m/list?recentDay=N (DayEnglishActivity; a JSON array, the list reads title
 * (the date, yyyy-MM-dd), note and picture) and open.iciba.com GET /dsapi/?date=yyyy-MM-dd
 * (DayEnglishDetailActivity; reads content, note, fenxiang_img). One sentence a day from
 * stubs/data/api.timelessq.com/english.txt, fixed per date; a date after today (or not a date)
 * answers an error object without the fields.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class IcibaHost implements HttpHandler {
    @Override
    public void handle(HttpExchange ex) throws IOException {
        String host = ex.getRequestHeaders().getFirst("Host").replaceFirst(":\\d+$", "");
        String path = ex.getRequestURI().getPath();
        Map<String, String> q = Util.query(ex);
        if (host.equals("sentence.iciba.com") && path.equals("/api/system/sentence/m/list")) {
            int days = Math.min(90, Math.max(1, Util.intParam(q, "recentDay", 30)));
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = 0; i < days; i++) list.add(day(LocalDate.now().minusDays(i)));
            Util.json(ex, list);
        } else if (host.equals("open.iciba.com") && (path.equals("/dsapi/") || path.equals("/dsapi"))) {
            LocalDate d;
            try {
                String s = q.get("date");
                d = s == null || s.isEmpty() ? LocalDate.now() : LocalDate.parse(s);
            } catch (DateTimeParseException e) {
                d = null;
            }
            if (d == null || d.isAfter(LocalDate.now())) Util.json(ex, Util.map("errcode", 1, "errmsg", "no data for this date"));
            else Util.json(ex, day(d));
        } else {
            Util.notFound(ex);
        }
    }

    private static Map<String, Object> day(LocalDate d) {
        List<String[]> all = Util.table("api.timelessq.com/english.txt");
        String[] s = all.get((int) (d.toEpochDay() % all.size()));
        return Util.map("sid", String.valueOf(d.toEpochDay()), "title", d.toString(), "dateline", d.toString(),
                "content", s[0], "note", s[1],
                "picture", Util.img("open.iciba.com", "pic-" + d), "fenxiang_img", Util.img("open.iciba.com", "share-" + d));
    }
}
