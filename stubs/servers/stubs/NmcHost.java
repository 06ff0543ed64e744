/*
 * Stand-in for www.nmc.cn as 天气排行榜 and 全国气温图 read it. Over HTTP (port 80):
 *  - GET /rest/category/<id> (the three tabs' first request; WeatherRankingCallback,
 *    MaxTemperatureLoader, MinTemperatureLoader read dataList[1].updateDate) answers {"dataList":[..]}
 *    whose entries carry the latest hour;
 *  - GET /rest/wxapi/getTemperature?ymdh=yyyyMMddHH&type=ET1, getMaxTemperature?ymd=yyyyMMdd,
 *    getMinTemperature?ymd=yyyyMMdd answer {"data":{"stations":[[province,city,id,lon,lat,temp],..]}},
 *    hottest first (coldest first for the minimum); a malformed or future time answers code -1 and
 *    no data.
 * Over HTTPS: GET /publish/observations/hourly-temperature.html (WeatherUtil: img#imgpath and
 * div.time data-time/data-img) lists the last 24 hours' maps (generated pictures).
 * Temperatures are computed from each station's latitude, the day of the year and the hour, so a
 * given time always gives the same figures. Stations: stubs/data/www.nmc.cn/stations.txt.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class NmcHost implements HttpHandler {
    private static final DateTimeFormatter YMDH = DateTimeFormatter.ofPattern("yyyyMMddHH");
    private static final DateTimeFormatter YMD = DateTimeFormatter.ofPattern("yyyyMMdd");

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> q = Util.query(ex);
        LocalDateTime now = LocalDateTime.now().truncatedTo(ChronoUnit.HOURS);
        if (path.startsWith("/rest/category/")) {
            List<Map<String, Object>> list = new ArrayList<>();
            String[] names = {"全国气温实况", "全国整点气温", "全国最高气温", "全国最低气温"};
            for (String n : names) {
                list.add(Util.map("title", n, "updateDate", now.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:00")),
                        "image", Util.img("www.nmc.cn", "map-" + n.hashCode())));
            }
            Util.json(ex, Util.map("dataList", list));
        } else if (path.equals("/rest/wxapi/getTemperature")) {
            LocalDateTime t = parse(q.get("ymdh"), YMDH, true);
            if (t == null || t.isAfter(now)) { noData(ex); return; }
            Util.json(ex, stations(t.toLocalDate(), t.getHour(), 0));
        } else if (path.equals("/rest/wxapi/getMaxTemperature") || path.equals("/rest/wxapi/getMinTemperature")) {
            LocalDateTime t = parse(q.get("ymd"), YMD, false);
            if (t == null || t.toLocalDate().isAfter(now.toLocalDate())) { noData(ex); return; }
            Util.json(ex, stations(t.toLocalDate(), -1, path.endsWith("MaxTemperature") ? 1 : -1));
        } else if (path.equals("/publish/observations/hourly-temperature.html")) {
            StringBuilder sb = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>整点气温</title></head><body>");
            sb.append("<img id=\"imgpath\" src=\"/stub-img/temp-").append(now.format(YMDH)).append(".png\">");
            for (int i = 0; i < 24; i++) {
                LocalDateTime t = now.minusHours(i);
                sb.append("<div class=\"time\" data-time=\"").append(t.format(DateTimeFormatter.ofPattern("MM/dd HH:00")))
                        .append("\" data-img=\"").append(Util.img("www.nmc.cn", "temp-" + t.format(YMDH))).append("\">")
                        .append(t.getHour()).append("时</div>");
            }
            Util.html(ex, sb.append("</body></html>").toString());
        } else {
            Util.notFound(ex);
        }
    }

    private static LocalDateTime parse(String s, DateTimeFormatter f, boolean withHour) {
        try {
            if (s == null) return null;
            return withHour ? LocalDateTime.parse(s, f) : LocalDate.parse(s, f).atStartOfDay();
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    private static void noData(HttpExchange ex) throws IOException {
        Util.json(ex, Util.map("code", -1, "msg", "no data"));
    }

    /** kind 0: the temperature at hour; 1: the day's maximum; -1: the day's minimum. */
    private static Map<String, Object> stations(LocalDate day, int hour, int kind) {
        List<List<Object>> rows = new ArrayList<>();
        for (String[] s : Util.table("www.nmc.cn/stations.txt")) {
            double lat = Double.parseDouble(s[4]);
            double season = Math.cos(2 * Math.PI * (day.getDayOfYear() - 200) / 365.0); // 1 in July
            double mean = 27 - 0.45 * (lat - 20) - (1 - season) * (6 + 0.35 * (lat - 20));
            if (s[1].equals("拉萨") || s[1].equals("西宁") || s[1].equals("昆明")) mean -= 6; // high ground
            double swing = 4 + (s[3].hashCode() & 3);
            double t = kind == 1 ? mean + swing : kind == -1 ? mean - swing
                    : mean + swing * Math.cos(2 * Math.PI * (hour - 14) / 24.0);
            t = Math.round(t * 10) / 10.0;
            rows.add(List.of(s[0], s[1], s[2], Double.parseDouble(s[3]), lat, t));
        }
        Comparator<List<Object>> byTemp = Comparator.comparingDouble(r -> (Double) r.get(5));
        rows.sort(kind == -1 ? byTemp : byTemp.reversed());
        return Util.map("code", 0, "msg", "success", "data", Util.map("stations", rows));
    }
}
