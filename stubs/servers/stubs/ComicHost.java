/*
 * Stand-in for the comic API /bqgmh/bqgmh.php at the placeholder hosts api.comics.example, comics.example,
 * api.comicsource.example and api.comic-search.example (漫画岛: MhdHomeFragment/HomeTagLoader, MhdCategoryFragment,
 * MhdFragment, MhdSearchFragment, MhdSearchActivity, MhdReadActivity). GET, by the parameter "type":
 *   tags                        -> {list:[{tagid, tagtitle}]}
 *   comiclist&tagid&page        -> {list:[{comicid, title, image, uptext}]}, 6 a page from page 1
 *   search&text                 -> {list:[...]}: comics whose title holds the text
 *   chapterlist&comicid         -> {list:[{chapterid, title}]}, newest first (the reader reverses it)
 *   comicimage&chapterid        -> {list:[{imgurl}]}, last page first (the reader reverses it); the pictures are
 *                                  /stub-img/ addresses on api.comicsource.example
 * Data: stubs/data/comic/{tags,comics,chapters}.txt (invented).
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

final class ComicHost implements HttpHandler {
    static final String[] HOSTS = {"api.comics.example", "comics.example", "api.comicsource.example", "api.comic-search.example"};

    @Override
    public void handle(HttpExchange ex) throws IOException {
        if (!ex.getRequestURI().getPath().equals("/bqgmh/bqgmh.php")) {
            Util.notFound(ex);
            return;
        }
        Map<String, String> q = Util.query(ex);
        List<Object> list = new ArrayList<>();
        switch (q.getOrDefault("type", "")) {
            case "tags":
                for (String[] t : Util.table("comic/tags.txt")) list.add(Util.map("tagid", t[0], "tagtitle", t[1]));
                break;
            case "comiclist": {
                List<Object> all = new ArrayList<>();
                for (String[] c : Util.table("comic/comics.txt")) if (c[1].equals(q.get("tagid"))) all.add(comic(c));
                list = Util.page(all, Util.intParam(q, "page", 1), 6, 1);
                break;
            }
            case "search": {
                String text = q.getOrDefault("text", "").trim();
                if (!text.isEmpty()) for (String[] c : Util.table("comic/comics.txt")) if (c[2].contains(text)) list.add(comic(c));
                break;
            }
            case "chapterlist":
                for (String[] c : Util.table("comic/chapters.txt")) if (c[0].equals(q.get("comicid"))) list.add(Util.map("chapterid", c[1], "title", c[2]));
                Collections.reverse(list);
                break;
            case "comicimage":
                for (String[] c : Util.table("comic/chapters.txt")) {
                    if (!c[1].equals(q.get("chapterid"))) continue;
                    for (int n = Integer.parseInt(c[3]); n >= 1; n--) {
                        list.add(Util.map("imgurl", "https://api.comicsource.example/stub-img/page-" + c[1] + "-" + n + ".png"));
                    }
                }
                break;
            default:
                Util.json(ex, Util.map("code", 1, "msg", "unknown type"));
                return;
        }
        Util.json(ex, Util.map("code", 0, "list", list));
    }

    private static Map<String, Object> comic(String[] c) {
        return Util.map("comicid", c[0], "title", c[2], "uptext", c[3], "image", Util.img("comics.example", "comic-" + c[0]));
    }
}
