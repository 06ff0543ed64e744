/*
 * Stand-in for the short-video parse API that the served config (stubs/data/appb.json, videoParseApis)
 * names for 作品解析 (WorkParseActivity -> DspQsyFragment -> ClickHandler2 #28): GET
 * /api/parse?url=<share link> finds the work whose share code is the link's last path segment in
 * stubs/data/video-parse.example/works.txt (invented) and answers {"code":200,"msg":"解析成功","data":{title,
 * author, cover, url}}, url being a /stub-video/ address here (not served: no video is made); an unknown
 * or missing link answers {"code":404,"msg":"未找到作品"}.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;

final class VideoParseHost implements HttpHandler {
    static final String HOST = "video-parse.example";

    @Override
    public void handle(HttpExchange ex) throws IOException {
        if (!ex.getRequestURI().getPath().equals("/api/parse")) {
            Util.notFound(ex);
            return;
        }
        String link = Util.query(ex).getOrDefault("url", "").trim().replaceAll("/+$", "");
        String code = link.substring(link.lastIndexOf('/') + 1);
        for (String[] w : Util.table(HOST + "/works.txt")) {
            if (!link.isEmpty() && w[0].equals(code)) {
                Util.json(ex, Util.map("code", 200, "msg", "解析成功", "data", Util.map("title", w[1], "author", w[2],
                        "cover", Util.img(HOST, "cover-" + w[0]), "url", "https://" + HOST + "/stub-video/" + w[0] + ".mp4")));
                return;
            }
        }
        Util.json(ex, Util.map("code", 404, "msg", "未找到作品"));
    }
}
