/*
 * Stand-in for the kugou hosts that the Compose music screens (音乐聚合, MusicNewActivity) call, over the
 * invented catalogue of stubs/data/music/ (MusicCatalog; a song's kugou key is MusicCatalog.hash(id)):
 * - mobilecdnbj.kugou.com
 *   GET /api/v3/rank/list -> {status:1,data:{info:[{rankid,rankname,intro,img_9 ("{size}" in the path)}]}} (the kugou charts);
 *   GET /api/v3/rank/song?rankid=&page=<from 1>&pagesize= -> {status:1,data:{total,info:[{hash,songname,filename,remark,
 *     authors:[{author_name,sizable_avatar}]}]}} in rank order;
 *   GET /api/v5/special/song?specialid=<playlist id>&page=<from 1>&pagesize= -> {status:1,data:{total,info:[{hash,filename}]}};
 * - songsearch.kugou.com GET /song_search_v2?keyword=&page=<from 1>&pagesize=
 *   -> {status:1,data:{total,lists:[{FileHash,SongName,SingerName,AlbumName,Image}]}}, songs holding the keyword;
 * - krcs.kugou.com GET /search?hash=<hash> -> {status:200,candidates:[{id,accesskey,song,singer}]} (none for an unknown hash);
 * - lyrics.kugou.com GET /download?id=&accesskey=&fmt=lrc -> {status:200,fmt:"lrc",content:<base64 of the LRC>}
 *   (the form KugouLyrics decodes); a wrong access key answers status 404 with no content.
 * Pictures are /stub-img/ paths on mobilecdnbj.kugou.com.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Map;

final class KugouHost implements HttpHandler {
    static final List<String> HOSTS = Arrays.asList("mobilecdnbj.kugou.com", "songsearch.kugou.com", "krcs.kugou.com", "lyrics.kugou.com");

    private static String img(String seed) {
        return "https://mobilecdnbj.kugou.com/stub-img/kugou-" + seed + "-{size}.png";
    }

    private static String accessKey(String id) {
        return Integer.toHexString(("kugou-" + id).hashCode());
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String host = ex.getRequestHeaders().getFirst("Host").replaceFirst(":\\d+$", "");
        String path = ex.getRequestURI().getPath();
        Map<String, String> q = Util.query(ex);
        if (host.equals("krcs.kugou.com") && path.equals("/search")) {
            MusicCatalog.Song s = MusicCatalog.song(MusicCatalog.idOfHash(q.getOrDefault("hash", "")));
            List<Object> candidates = new ArrayList<>();
            if (s != null) candidates.add(Util.map("id", s.id, "accesskey", accessKey(s.id), "song", s.title, "singer", s.artist()));
            Util.json(ex, Util.map("status", 200, "candidates", candidates));
        } else if (host.equals("lyrics.kugou.com") && path.equals("/download")) {
            MusicCatalog.Song s = MusicCatalog.song(q.getOrDefault("id", ""));
            if (s == null || !accessKey(s.id).equals(q.get("accesskey"))) {
                Util.json(ex, Util.map("status", 404, "info", "no lyric"));
                return;
            }
            // The fmt parameter is never read, so this stub always answers LRC text, whereas the
            // real lyrics service gives its encrypted KRC form when fmt=krc is asked for.
            String content = Base64.getEncoder().encodeToString(MusicCatalog.lrc(s).getBytes(StandardCharsets.UTF_8));
            Util.json(ex, Util.map("status", 200, "fmt", "lrc", "charset", "utf8", "content", content));
        } else if (host.equals("songsearch.kugou.com") && path.equals("/song_search_v2")) {
            List<MusicCatalog.Song> hits = MusicCatalog.search(q.getOrDefault("keyword", ""));
            List<Object> list = new ArrayList<>();
            for (MusicCatalog.Song s : Util.page(hits, Util.intParam(q, "page", 1), Math.max(1, Util.intParam(q, "pagesize", 30)), 1)) {
                list.add(Util.map("FileHash", MusicCatalog.hash(s.id), "SongName", s.title, "SingerName", s.artist(),
                        "AlbumName", s.album, "Image", img("album-" + s.album)));
            }
            Util.json(ex, Util.map("status", 1, "data", Util.map("total", hits.size(), "lists", list)));
        } else if (path.equals("/api/v3/rank/list")) {
            List<Object> list = new ArrayList<>();
            for (MusicCatalog.Chart c : MusicCatalog.charts("kugou")) {
                list.add(Util.map("rankid", Integer.parseInt(c.id), "rankname", c.name, "intro", c.intro, "img_9", img("chart-" + c.id)));
            }
            Util.json(ex, Util.map("status", 1, "data", Util.map("total", list.size(), "info", list)));
        } else if (path.equals("/api/v3/rank/song")) {
            MusicCatalog.Chart c = MusicCatalog.chart("kugou", q.getOrDefault("rankid", ""));
            List<MusicCatalog.Song> songs = c == null ? new ArrayList<>() : MusicCatalog.songs(c.songIds);
            songList(ex, songs, q, true);
        } else if (path.equals("/api/v5/special/song")) {
            MusicCatalog.Playlist p = MusicCatalog.playlist(q.getOrDefault("specialid", ""));
            songList(ex, p == null ? new ArrayList<>() : MusicCatalog.songs(p.songIds), q, false);
        } else {
            Util.notFound(ex);
        }
    }

    private static void songList(HttpExchange ex, List<MusicCatalog.Song> songs, Map<String, String> q, boolean authors) throws IOException {
        List<Object> list = new ArrayList<>();
        for (MusicCatalog.Song s : Util.page(songs, Util.intParam(q, "page", 1), Math.max(1, Util.intParam(q, "pagesize", 100)), 1)) {
            Map<String, Object> row = Util.map("hash", MusicCatalog.hash(s.id), "filename", s.artist() + " - " + s.title);
            if (authors) {
                row.put("songname", s.title);
                row.put("remark", s.album);
                row.put("authors", List.of(Util.map("author_name", s.artist(), "sizable_avatar", img("singer-" + s.singerId))));
            }
            list.add(row);
        }
        Util.json(ex, Util.map("status", 1, "data", Util.map("total", songs.size(), "info", list)));
    }
}
