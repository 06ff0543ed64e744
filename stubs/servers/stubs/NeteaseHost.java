/*
 * Stand-in for the netease hosts that the Compose music screens (音乐聚合, MusicNewActivity) call, over the
 * invented catalogue of stubs/data/music/ (MusicCatalog):
 * - music.163.com
 *   GET /api/toplist -> {code:200,list:[{id,name,description,coverImgUrl}]} (the netease charts);
 *   GET /api/v6/playlist/detail?id=<chart or playlist id>&n= -> {code:200,playlist:{id,name,description,coverImgUrl,
 *     tracks:[{id,name,ar:[{name}],al:{name,picUrl}}]}} (at most n tracks); code 404 for an unknown id;
 *   GET /api/cloudsearch/pc?s=<keyword>&offset=&limit= -> {code:200,result:{songCount,songs:[...]}}, songs holding the keyword;
 * - interface3.music.163.com GET /api/song/lyric?id= -> {code:200,lrc:{lyric:<LRC>}} ("" for an unknown song).
 * Pictures are /stub-img/ paths on music.163.com.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

final class NeteaseHost implements HttpHandler {
    static final List<String> HOSTS = Arrays.asList("music.163.com", "interface3.music.163.com");

    private static Map<String, Object> track(MusicCatalog.Song s) {
        return Util.map("id", Long.parseLong(s.id), "name", s.title, "ar", List.of(Util.map("id", Long.parseLong(s.singerId), "name", s.artist())),
                "al", Util.map("name", s.album, "picUrl", Util.img("music.163.com", "netease-album-" + s.album)));
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String host = ex.getRequestHeaders().getFirst("Host").replaceFirst(":\\d+$", "");
        String path = ex.getRequestURI().getPath();
        Map<String, String> q = Util.query(ex);
        if (host.equals("interface3.music.163.com") && path.equals("/api/song/lyric")) {
            MusicCatalog.Song s = MusicCatalog.song(q.getOrDefault("id", ""));
            Util.json(ex, Util.map("code", 200, "lrc", Util.map("version", 1, "lyric", s == null ? "" : MusicCatalog.lrc(s))));
        } else if (path.equals("/api/toplist")) {
            List<Object> list = new ArrayList<>();
            for (MusicCatalog.Chart c : MusicCatalog.charts("netease")) {
                list.add(Util.map("id", Long.parseLong(c.id), "name", c.name, "description", c.intro,
                        "coverImgUrl", Util.img("music.163.com", "netease-chart-" + c.id)));
            }
            Util.json(ex, Util.map("code", 200, "list", list));
        } else if (path.equals("/api/v6/playlist/detail")) {
            String id = q.getOrDefault("id", "");
            MusicCatalog.Chart c = MusicCatalog.chart("netease", id);
            MusicCatalog.Playlist p = c == null ? MusicCatalog.playlist(id) : null;
            if (c == null && p == null) {
                Util.json(ex, Util.map("code", 404, "msg", "no such playlist"));
                return;
            }
            List<Object> tracks = new ArrayList<>();
            for (MusicCatalog.Song s : Util.slice(MusicCatalog.songs(c != null ? c.songIds : p.songIds), 0, Util.intParam(q, "n", 1000))) {
                tracks.add(track(s));
            }
            Util.json(ex, Util.map("code", 200, "playlist", Util.map("id", Long.parseLong(id), "name", c != null ? c.name : p.name,
                    "description", c != null ? c.intro : p.intro, "coverImgUrl", Util.img("music.163.com", "netease-list-" + id),
                    "tracks", tracks)));
        } else if (path.equals("/api/cloudsearch/pc")) {
            List<MusicCatalog.Song> hits = MusicCatalog.search(q.getOrDefault("s", ""));
            List<Object> songs = new ArrayList<>();
            for (MusicCatalog.Song s : Util.slice(hits, Util.intParam(q, "offset", 0), Util.intParam(q, "limit", 30))) songs.add(track(s));
            Util.json(ex, Util.map("code", 200, "result", Util.map("songCount", hits.size(), "songs", songs)));
        } else {
            Util.notFound(ex);
        }
    }
}
