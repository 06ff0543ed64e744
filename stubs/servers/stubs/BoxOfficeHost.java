/*
 * Stand-in for zgdypf.zgdypw.cn: GET /getYearData?year=<yyyy, or 1 for all years> (国内票房榜,
 * BoxOfficeFragment via MultiDispatcher 2 -> BoxOfficeCallback; the list reads rankList[].name,
 * premiereDate, avgPrice, salesInWan) answers the invented films of that year (of all years for 1),
 * highest takings first; a year without films gives an empty rankList, a year that is not a number
 * code 400. Data: stubs/data/zgdypf.zgdypw.cn/films.txt.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class BoxOfficeHost implements HttpHandler {
    @Override
    public void handle(HttpExchange ex) throws IOException {
        if (!ex.getRequestURI().getPath().equals("/getYearData")) {
            Util.notFound(ex);
            return;
        }
        String year = Util.query(ex).getOrDefault("year", "");
        if (!year.matches("\\d+")) {
            Util.json(ex, Util.map("code", 400, "msg", "year must be a number"));
            return;
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (String[] f : Util.table("zgdypf.zgdypw.cn/films.txt")) {
            if (!year.equals("1") && !f[1].startsWith(year + "-")) continue;
            rows.add(Util.map("name", f[0], "premiereDate", f[1], "avgPrice", Double.parseDouble(f[2]),
                    "salesInWan", Double.parseDouble(f[3])));
        }
        rows.sort((a, b) -> Double.compare((Double) b.get("salesInWan"), (Double) a.get("salesInWan")));
        Util.json(ex, Util.map("code", 200, "year", year, "rankList", rows));
    }
}
