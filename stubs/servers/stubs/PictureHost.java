/*
 * Stand-in for picture hosts whose paths the code builds itself (game.gtimg.cn hero pictures,
 * s.cn.bing.net wallpapers): GET of any path ending in .jpg/.jpeg/.png/.webp answers a small PNG
 * coloured after the path (Util.png); anything else is 404.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;

final class PictureHost implements HttpHandler {
    @Override
    public void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if (path.matches(".*\\.(jpe?g|png|webp)")) Util.png(ex, path.replace('/', '_'));
        else Util.notFound(ex);
    }
}
