/*
 * Stand-in for www.cenc.ac.cn: GET /prodlaunch-web-backend/open/data/catalogs?orderBy=id&isAsc=
 * &startMg=&endMg=&startTime=yyyy-MM-dd HH:mm:ss&endTime=...&locationRange= (地震数据,
 * EarthquakeActivity -> EarthquakeDataCallback; the list reads data[].locName, magnitude, oriTime,
 * epiLon, epiLat, focDepth) filters an invented catalogue by magnitude and time and orders it by id
 * (the newest event has the highest id). The events are dated relative to today, so the last
 * month always has some. Data: stubs/data/www.cenc.ac.cn/quakes.txt.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class CencHost implements HttpHandler {
    private static final DateTimeFormatter F = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    @Override
    public void handle(HttpExchange ex) throws IOException {
        if (!ex.getRequestURI().getPath().equals("/prodlaunch-web-backend/open/data/catalogs")) {
            Util.notFound(ex);
            return;
        }
        Map<String, String> q = Util.query(ex);
        double minMg, maxMg;
        LocalDateTime from, to;
        try {
            minMg = Double.parseDouble(q.getOrDefault("startMg", "0"));
            maxMg = Double.parseDouble(q.getOrDefault("endMg", "10"));
            from = q.containsKey("startTime") ? LocalDateTime.parse(q.get("startTime").trim(), F) : LocalDateTime.MIN;
            to = q.containsKey("endTime") ? LocalDateTime.parse(q.get("endTime").trim(), F) : LocalDateTime.MAX;
        } catch (NumberFormatException | DateTimeParseException e) {
            Util.json(ex, Util.map("code", 400, "msg", "参数错误：" + e.getMessage(), "data", List.of()));
            return;
        }
        List<String[]> rows = Util.table("www.cenc.ac.cn/quakes.txt");
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = 0; i < rows.size(); i++) {
            String[] r = rows.get(i);
            double mg = Double.parseDouble(r[1]);
            LocalDateTime at = LocalDate.now().minusDays(Long.parseLong(r[5])).atTime(LocalTime.parse(r[6]));
            if (mg < minMg || mg > maxMg || at.isBefore(from) || at.isAfter(to)) continue;
            out.add(Util.map("id", rows.size() - i, "locName", r[0], "magnitude", mg, "oriTime", at.format(F),
                    "epiLon", Double.parseDouble(r[2]), "epiLat", Double.parseDouble(r[3]), "focDepth", Integer.parseInt(r[4])));
        }
        Comparator<Map<String, Object>> byId = Comparator.comparingInt(m -> (Integer) m.get("id"));
        out.sort("true".equals(q.get("isAsc")) ? byId : byId.reversed());
        Util.json(ex, Util.map("code", 0, "msg", "success", "data", out));
    }
}
