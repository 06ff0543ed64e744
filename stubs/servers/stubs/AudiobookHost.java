/*
 * Stand-in for the audiobook API at the placeholder hosts api.example and audio.example, path /api/audiobook.php
 * (七猫小说's 在线听书: QmxsAudioFragment lists with GET on api.example; QmxsAudioDetailActivity posts a form to
 * audio.example). The signature is not checked. Actions (query or form parameter "action"):
 *   home&rank&category&category_type -> {data:{categories:[{id,name,type}], ranks:[{id,name}],
 *       list:[{id,title,cover,play_text}], total}}: the albums of the category (0: all), in the rank's order
 *       (rec_list: as listed, hot: most played first, new: newest id first).
 *   chapters&id            -> {data:{chapters:[{id,title}]}}
 *   play&album_id&chapter_id    -> {data:{url}}: the chapter's audio address on this host (not served: no audio).
 *   caption&album_id&chapter_id -> {data:{lines:[{start_time,end_time,text}]}} (milliseconds)
 * Other paths answer 404. Data: stubs/data/novel/{audio_categories,audio_ranks,albums,audio_chapters}.txt.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class AudiobookHost implements HttpHandler {
    static final String[] HOSTS = {"api.example", "audio.example"};

    @Override
    public void handle(HttpExchange ex) throws IOException {
        if (!ex.getRequestURI().getPath().equals("/api/audiobook.php")) {
            Util.notFound(ex);
            return;
        }
        Map<String, String> p = Util.form(ex);
        switch (p.getOrDefault("action", "")) {
            case "home": home(ex, p); break;
            case "chapters": chapters(ex, p.getOrDefault("id", "")); break;
            case "play": play(ex, p); break;
            case "caption": caption(ex, p); break;
            default: Util.json(ex, Util.map("code", 1, "msg", "unknown action"));
        }
    }

    private void home(HttpExchange ex, Map<String, String> p) throws IOException {
        String rank = p.getOrDefault("rank", "rec_list");
        String cat = p.getOrDefault("category", "0");
        List<Object> cats = new ArrayList<>();
        for (String[] c : Util.table("novel/audio_categories.txt")) cats.add(Util.map("id", c[0], "type", c[1], "name", c[2]));
        List<Object> ranks = new ArrayList<>();
        for (String[] r : Util.table("novel/audio_ranks.txt")) ranks.add(Util.map("id", r[0], "name", r[1]));
        List<String[]> albums = new ArrayList<>();
        for (String[] a : Util.table("novel/albums.txt")) if (cat.equals("0") || a[1].equals(cat)) albums.add(a);
        if (rank.equals("hot")) albums.sort(Comparator.comparingLong((String[] a) -> Long.parseLong(a[4])).reversed());
        else if (rank.equals("new")) albums.sort(Comparator.comparing((String[] a) -> a[0]).reversed());
        List<Object> list = new ArrayList<>();
        for (String[] a : albums) {
            list.add(Util.map("id", a[0], "title", a[2], "play_text", a[3], "cover", Util.img("api.example", "album-" + a[0])));
        }
        Util.json(ex, Util.map("code", 0, "data", Util.map("categories", cats, "ranks", ranks, "list", list, "total", String.valueOf(list.size()))));
    }

    private static String[] chapter(Map<String, String> p) {
        for (String[] c : Util.table("novel/audio_chapters.txt")) {
            if (c[0].equals(p.get("album_id")) && c[1].equals(p.get("chapter_id"))) return c;
        }
        return null;
    }

    private void chapters(HttpExchange ex, String id) throws IOException {
        List<Object> list = new ArrayList<>();
        for (String[] c : Util.table("novel/audio_chapters.txt")) if (c[0].equals(id)) list.add(Util.map("id", c[1], "title", c[2]));
        Util.json(ex, Util.map("code", 0, "data", Util.map("chapters", list)));
    }

    private void play(HttpExchange ex, Map<String, String> p) throws IOException {
        String[] c = chapter(p);
        if (c == null) {
            Util.json(ex, Util.map("code", 1, "msg", "no such chapter"));
            return;
        }
        Util.json(ex, Util.map("code", 0, "data", Util.map("url", "https://audio.example/media/" + c[0] + "/" + c[1] + ".mp3")));
    }

    private void caption(HttpExchange ex, Map<String, String> p) throws IOException {
        String[] c = chapter(p);
        List<Object> lines = new ArrayList<>();
        if (c != null) {
            for (String l : c[3].split(";")) {
                int dash = l.indexOf('-'), sp = l.indexOf(' ');
                lines.add(Util.map("start_time", Long.parseLong(l.substring(0, dash)), "end_time", Long.parseLong(l.substring(dash + 1, sp)), "text", l.substring(sp + 1)));
            }
        }
        Util.json(ex, Util.map("code", 0, "data", Util.map("lines", lines)));
    }
}
