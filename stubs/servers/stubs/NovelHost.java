/*
 * Stand-in for the novel API hosts api-bc.wtzw.com and api-ks.wtzw.com (七猫小说: app.novel.reader.NovelApi,
 * QmxsSearchActivity, QmxsReadActivity). Signed GET requests; the signature (a placeholder key) is not checked.
 *   GET /api/v1/leader-board?tab_type&category_id&category_type  -> {data:{category_list:[{title, category_id,
 *       category_type}], books:[{id, title, image_link, sub_title}]}}: the categories of the tab, and the books of
 *       the category (category_id 0: every book of the tab). Ids are JSON strings, as the screens cast them.
 *   GET /search/v1/words?wd&page  -> {data:{books:[...]}}: books whose title or sub_title holds wd, 10 a page.
 *   GET /api/v1/chapter/chapter-list?id  -> {data:{chapter_lists:[{id, title}]}}
 *   GET /api/v1/chapter/preload-chapter-content?id&chapterIds=a,b  -> {data:{list:[{id, content}]}}, paragraphs
 *       joined by newlines.
 * Data: stubs/data/novel/{categories,books,chapters}.txt (invented).
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

final class NovelHost implements HttpHandler {
    static final String[] HOSTS = {"api-bc.wtzw.com", "api-ks.wtzw.com"};

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> q = Util.query(ex);
        switch (path) {
            case "/api/v1/leader-board": leaderBoard(ex, q); break;
            case "/search/v1/words": search(ex, q); break;
            case "/api/v1/chapter/chapter-list": chapterList(ex, q); break;
            case "/api/v1/chapter/preload-chapter-content": content(ex, q); break;
            default: Util.notFound(ex);
        }
    }

    /** The tab ("1" or "2") of a category id. */
    private static String tabOf(String categoryId) {
        for (String[] c : Util.table("novel/categories.txt")) if (c[1].equals(categoryId)) return c[0];
        return "";
    }

    private static Map<String, Object> book(String[] b) {
        return Util.map("id", b[0], "title", b[2], "sub_title", b[3], "image_link", Util.img("api-bc.wtzw.com", "book-" + b[0]));
    }

    private void leaderBoard(HttpExchange ex, Map<String, String> q) throws IOException {
        String tab = q.getOrDefault("tab_type", "1");
        String cat = q.getOrDefault("category_id", "0");
        List<Object> cats = new ArrayList<>();
        for (String[] c : Util.table("novel/categories.txt")) {
            if (c[0].equals(tab)) cats.add(Util.map("title", c[3], "category_id", c[1], "category_type", c[2]));
        }
        List<Object> books = new ArrayList<>();
        for (String[] b : Util.table("novel/books.txt")) {
            if (cat.equals("0") ? tabOf(b[1]).equals(tab) : b[1].equals(cat)) books.add(book(b));
        }
        Util.json(ex, Util.map("code", 0, "data", Util.map("category_list", cats, "books", books)));
    }

    private void search(HttpExchange ex, Map<String, String> q) throws IOException {
        String wd = q.getOrDefault("wd", "").trim();
        List<Object> hits = new ArrayList<>();
        if (!wd.isEmpty()) {
            for (String[] b : Util.table("novel/books.txt")) if (b[2].contains(wd) || b[3].contains(wd)) hits.add(book(b));
        }
        List<Object> page = Util.page(hits, Util.intParam(q, "page", 1), 10, 1);
        Util.json(ex, Util.map("code", 0, "data", Util.map("books", page, "total", hits.size())));
    }

    private void chapterList(HttpExchange ex, Map<String, String> q) throws IOException {
        String id = q.getOrDefault("id", "");
        List<Object> list = new ArrayList<>();
        for (String[] c : Util.table("novel/chapters.txt")) if (c[0].equals(id)) list.add(Util.map("id", c[1], "title", c[2]));
        Util.json(ex, Util.map("code", 0, "data", Util.map("id", id, "chapter_lists", list)));
    }

    private void content(HttpExchange ex, Map<String, String> q) throws IOException {
        String id = q.getOrDefault("id", "");
        List<String> wanted = Arrays.asList(q.getOrDefault("chapterIds", "").split(","));
        List<Object> list = new ArrayList<>();
        for (String[] c : Util.table("novel/chapters.txt")) {
            if (c[0].equals(id) && wanted.contains(c[1])) list.add(Util.map("id", c[1], "content", String.join("\n", c[3].split(";"))));
        }
        Util.json(ex, Util.map("code", 0, "data", Util.map("list", list)));
    }
}
