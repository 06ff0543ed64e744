/*
 * Stand-in for m.dushu.com: GET /meiwen/random/ (每日一文, DayReadActivity via ActionRunnable 19,
 * Jsoup reads div.article-detail h1, div.article-info span (author) and div.text p) answers one of
 * the short essays in stubs/data/m.dushu.com/essays.txt at random; GET /meiwen/<n>.html answers
 * essay n (404 past the end).
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import java.util.List;

final class DushuHost implements HttpHandler {
    @Override
    public void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        List<String[]> all = Util.table("m.dushu.com/essays.txt");
        int n;
        if (path.equals("/meiwen/random/") || path.equals("/meiwen/random")) n = Util.RND.nextInt(all.size()) + 1;
        else if (path.matches("/meiwen/\\d+\\.html")) n = Integer.parseInt(path.replaceAll("\\D", ""));
        else n = 0;
        if (n < 1 || n > all.size()) {
            Util.notFound(ex);
            return;
        }
        String[] e = all.get(n - 1);
        StringBuilder sb = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                .append(BingHost.esc(e[0])).append("</title></head><body><div class=\"article-detail\"><h1>")
                .append(BingHost.esc(e[0])).append("</h1><div class=\"article-info\"><span>").append(BingHost.esc(e[1]))
                .append("</span><span>美文</span></div><div class=\"text\">");
        for (String p : e[2].split(";")) sb.append("<p>").append(BingHost.esc(p)).append("</p>");
        Util.html(ex, sb.append("<p></p></div></div></body></html>").toString());
    }
}
