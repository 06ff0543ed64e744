/*
 * Stand-in for 60s.viki.moe: GET /v2/60s[?date=yyyy-MM-dd] (每日早报, Day60Activity.NewsCallback reads
 * data.news (strings), data.date, data.tip, data.image, data.cover) answers the day's briefing: 15
 * of the shared invented headlines (News) picked for that date, and a tip of the day from
 * stubs/data/api.timelessq.com/english.txt. A date after today answers code 404 and no data.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.List;

final class Day60Host implements HttpHandler {
    @Override
    public void handle(HttpExchange ex) throws IOException {
        if (!ex.getRequestURI().getPath().equals("/v2/60s")) {
            Util.notFound(ex);
            return;
        }
        LocalDate day;
        try {
            String d = Util.query(ex).get("date");
            day = d == null || d.isEmpty() ? LocalDate.now() : LocalDate.parse(d);
        } catch (DateTimeParseException e) {
            Util.json(ex, Util.map("code", 400, "message", "日期格式应为 yyyy-MM-dd"));
            return;
        }
        if (day.isAfter(LocalDate.now())) {
            Util.json(ex, Util.map("code", 404, "message", "该日期暂无数据"));
            return;
        }
        List<String> news = new ArrayList<>();
        for (News n : News.ranked("60s" + day).subList(0, 15)) news.add(n.title);
        List<String[]> tips = Util.table("api.timelessq.com/english.txt");
        String tip = tips.get((int) (day.toEpochDay() % tips.size()))[1];
        String[] week = {"星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日"};
        Util.json(ex, Util.map("code", 200, "message", "ok", "data", Util.map(
                "date", day.toString(), "day_of_week", week[day.getDayOfWeek().getValue() - 1],
                "news", news, "tip", tip,
                "image", Util.img("60s.viki.moe", "day-" + day), "cover", Util.img("60s.viki.moe", "cover-" + day))));
    }
}
