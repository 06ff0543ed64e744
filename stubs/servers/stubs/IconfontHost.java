/*
 * Stand-in for www.iconfont.cn: GET /api/icon/search.json?q=&sortType=&page=&pageSize= (图标搜索,
 * IconSearchActivity; reads data.icons[].name and show_svg, an SVG text) answers the icons whose name
 * contains q, each in three styles (线性, 面性, 多色) drawn as a small SVG in code, paged (from 1;
 * empty past the end), with data.count the number of hits. Names: stubs/data/www.iconfont.cn/icons.txt.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class IconfontHost implements HttpHandler {
    private static final String[] STYLES = {"线性", "面性", "多色"};

    @Override
    public void handle(HttpExchange ex) throws IOException {
        if (!ex.getRequestURI().getPath().equals("/api/icon/search.json")) {
            Util.notFound(ex);
            return;
        }
        Map<String, String> p = Util.query(ex);
        String kw = p.getOrDefault("q", "").trim();
        List<Map<String, Object>> hits = new ArrayList<>();
        List<String[]> icons = Util.table("www.iconfont.cn/icons.txt");
        for (int i = 0; i < icons.size(); i++) {
            String[] ic = icons.get(i);
            if (kw.isEmpty() || !(ic[0].contains(kw) || kw.contains(ic[0]))) continue;
            for (int s = 0; s < STYLES.length; s++) {
                hits.add(Util.map("id", 10000 + i * 10 + s, "name", ic[0] + "-" + STYLES[s], "show_svg", svg(ic[1], s),
                        "unicode", Integer.toString(0xe600 + i * 10 + s, 16)));
            }
        }
        int size = Math.min(100, Math.max(1, Util.intParam(p, "pageSize", 54)));
        Util.json(ex, Util.map("code", 200, "data", Util.map("count", hits.size(),
                "icons", Util.page(hits, Util.intParam(p, "page", 1), size, 1))));
    }

    /**
     * Each icon's picture is one of seven plain shapes picked by its shape column and tinted by
     * style, whereas the real site answers every icon's own drawn artwork.
     */
    private static String svg(String shape, int style) {
        String fill = style == 0 ? "none" : style == 1 ? "#333333" : "#1e88e5";
        String stroke = style == 2 ? "#f4511e" : "#333333";
        String body;
        switch (shape) {
            case "circle": body = "<circle cx=\"512\" cy=\"512\" r=\"360\"/>"; break;
            case "ring": body = "<circle cx=\"448\" cy=\"448\" r=\"280\"/><path d=\"M660 660 L900 900\"/>"; break;
            case "triangle": body = "<path d=\"M512 128 L896 864 L128 864 Z\"/>"; break;
            case "diamond": body = "<path d=\"M512 96 L928 512 L512 928 L96 512 Z\"/>"; break;
            case "plus": body = "<path d=\"M448 160 H576 V448 H864 V576 H576 V864 H448 V576 H160 V448 H448 Z\"/>"; break;
            case "bar": body = "<rect x=\"160\" y=\"320\" width=\"704\" height=\"384\" rx=\"64\"/>"; break;
            default: body = "<rect x=\"160\" y=\"160\" width=\"704\" height=\"704\" rx=\"96\"/>";
        }
        return "<svg xmlns=\"http://www.w3.org/2000/svg\" viewBox=\"0 0 1024 1024\" width=\"200\" height=\"200\"><g fill=\""
                + fill + "\" stroke=\"" + stroke + "\" stroke-width=\"48\">" + body + "</g></svg>";
    }
}
