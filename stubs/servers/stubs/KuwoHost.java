/*
 * Stand-in for the kuwo hosts that the Compose music screens (音乐聚合, MusicNewActivity) call, over the
 * invented catalogue of stubs/data/music/ (MusicCatalog):
 * - wapi.kuwo.cn
 *   GET /api/www/artist/artistInfo?category=<0 all|1 male|2 female|3 band>&prefix=<letter or "">&pn=<from 1>&rn=
 *     -> {code:200,data:{total,artistList:[{id,name,pic,musicNum}]}} (the discovery tab's hot singers), by fans;
 *   GET /api/pc/classify/playlist/getRcmPlayList?pn=<from 1>&rn=&order=hot|new
 *     -> {code:200,data:{total,data:[{id,name,img,listencnt,info,uname}]}} (recommended playlists);
 *   GET /api/www/playlist/playListInfo?pid=&pn=<from 1>&rn= -> {code:200,data:{name,img,info,total,musicList:[{rid,name,artist,pic}]}};
 *   GET /api/www/artist/artist?artistid= -> {code:200,data:{name,pic,info,total,artistFans}};
 *   GET /api/www/artist/artistMusic?artistid=&pn=<from 1>&rn= -> {code:200,data:{total,list:[{rid,name,artist,pic}]}};
 * - search.kuwo.cn GET /r.s?all=<keyword>&pn=<from 0>&rn=&ft=music|playlist|artist
 *     -> {TOTAL,abslist:[...]}: songs {MUSICRID,DC_TARGETID,NAME,ARTIST,ALBUM,MVFLAG,web_albumpic_short},
 *     playlists {playlistid,name,pic,songnum,playcnt,nickname}, singers {ARTISTID,ARTIST,SONGNUM,hts_PICPATH},
 *     each holding the keyword (song title, singer or album; playlist name; singer name);
 * - newlyric.kuwo.cn GET /newlyric.lrc?musicId=<id> -> the song's lyric as LRC text (the plain form that
 *     LyricCodec reads); 404 for an unknown song.
 * Pictures are /stub-img/ paths on wapi.kuwo.cn.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class KuwoHost implements HttpHandler {
    static final List<String> HOSTS = Arrays.asList("wapi.kuwo.cn", "search.kuwo.cn", "newlyric.kuwo.cn");

    static String pic(String seed) {
        return Util.img("wapi.kuwo.cn", "kuwo-" + seed);
    }

    static Map<String, Object> songRow(MusicCatalog.Song s) {
        return Util.map("rid", s.id, "name", s.title, "artist", s.artist(), "album", s.album, "pic", pic("album-" + s.album));
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String host = ex.getRequestHeaders().getFirst("Host").replaceFirst(":\\d+$", "");
        String path = ex.getRequestURI().getPath();
        Map<String, String> q = Util.query(ex);
        int rn = Math.max(1, Util.intParam(q, "rn", 30));
        if (host.equals("newlyric.kuwo.cn") && path.equals("/newlyric.lrc")) {
            MusicCatalog.Song s = MusicCatalog.song(q.getOrDefault("musicId", ""));
            if (s == null) Util.notFound(ex);
            else Util.text(ex, MusicCatalog.lrc(s));
        } else if (host.equals("search.kuwo.cn") && path.equals("/r.s")) {
            search(ex, q.getOrDefault("ft", "music"), q.getOrDefault("all", ""), Util.intParam(q, "pn", 0), rn);
        } else if (path.equals("/api/www/artist/artistInfo")) {
            String category = q.getOrDefault("category", "0");
            String prefix = q.getOrDefault("prefix", "").toUpperCase(Locale.ROOT);
            List<MusicCatalog.Singer> all = new ArrayList<>();
            for (MusicCatalog.Singer s : MusicCatalog.singers()) {
                if ((category.equals("0") || category.equals(s.category)) && (prefix.isEmpty() || s.letter.equals(prefix))) all.add(s);
            }
            all.sort(Comparator.comparingInt((MusicCatalog.Singer s) -> s.fans).reversed());
            List<Object> list = new ArrayList<>();
            for (MusicCatalog.Singer s : Util.page(all, Util.intParam(q, "pn", 1), rn, 1)) {
                list.add(Util.map("id", s.id, "name", s.name, "pic", pic("singer-" + s.id), "musicNum", MusicCatalog.songsOf(s.id).size()));
            }
            Util.json(ex, Util.map("code", 200, "data", Util.map("total", all.size(), "artistList", list)));
        } else if (path.equals("/api/pc/classify/playlist/getRcmPlayList")) {
            List<MusicCatalog.Playlist> all = MusicCatalog.playlists();
            if ("new".equals(q.get("order"))) all.sort(Comparator.comparing((MusicCatalog.Playlist p) -> p.created).reversed());
            else all.sort(Comparator.comparingLong((MusicCatalog.Playlist p) -> p.plays).reversed());
            List<Object> list = new ArrayList<>();
            for (MusicCatalog.Playlist p : Util.page(all, Util.intParam(q, "pn", 1), rn, 1)) {
                list.add(Util.map("id", p.id, "name", p.name, "img", pic("playlist-" + p.id), "listencnt", String.valueOf(p.plays),
                        "info", p.intro, "uname", p.creator));
            }
            Util.json(ex, Util.map("code", 200, "data", Util.map("total", all.size(), "data", list)));
        } else if (path.equals("/api/www/playlist/playListInfo")) {
            MusicCatalog.Playlist p = MusicCatalog.playlist(q.getOrDefault("pid", ""));
            if (p == null) {
                Util.json(ex, Util.map("code", 404, "msg", "no such playlist"));
                return;
            }
            List<MusicCatalog.Song> songs = MusicCatalog.songs(p.songIds);
            List<Object> list = new ArrayList<>();
            for (MusicCatalog.Song s : Util.page(songs, Util.intParam(q, "pn", 1), rn, 1)) list.add(songRow(s));
            Util.json(ex, Util.map("code", 200, "data", Util.map("id", p.id, "name", p.name, "img", pic("playlist-" + p.id),
                    "info", p.intro, "total", songs.size(), "musicList", list)));
        } else if (path.equals("/api/www/artist/artist")) {
            MusicCatalog.Singer s = MusicCatalog.singer(q.getOrDefault("artistid", ""));
            if (s == null) Util.json(ex, Util.map("code", 404, "msg", "no such singer"));
            else Util.json(ex, Util.map("code", 200, "data", Util.map("id", s.id, "name", s.name, "pic", pic("singer-" + s.id),
                    "info", s.intro, "total", MusicCatalog.songsOf(s.id).size(), "artistFans", s.fans)));
        } else if (path.equals("/api/www/artist/artistMusic")) {
            List<MusicCatalog.Song> songs = MusicCatalog.songsOf(q.getOrDefault("artistid", ""));
            List<Object> list = new ArrayList<>();
            for (MusicCatalog.Song s : Util.page(songs, Util.intParam(q, "pn", 1), rn, 1)) list.add(songRow(s));
            Util.json(ex, Util.map("code", 200, "data", Util.map("total", songs.size(), "list", list)));
        } else {
            Util.notFound(ex);
        }
    }

    private static void search(HttpExchange ex, String ft, String keyword, int pn, int rn) throws IOException {
        String k = keyword.trim().toLowerCase(Locale.ROOT);
        List<Object> hits = new ArrayList<>();
        if (ft.equals("playlist")) {
            for (MusicCatalog.Playlist p : MusicCatalog.playlists()) {
                if (!p.name.toLowerCase(Locale.ROOT).contains(k)) continue;
                hits.add(Util.map("playlistid", p.id, "name", p.name, "pic", pic("playlist-" + p.id),
                        "songnum", String.valueOf(p.songIds.size()), "playcnt", String.valueOf(p.plays), "nickname", p.creator));
            }
        } else if (ft.equals("artist")) {
            for (MusicCatalog.Singer s : MusicCatalog.singers()) {
                if (!s.name.toLowerCase(Locale.ROOT).contains(k)) continue;
                hits.add(Util.map("ARTISTID", s.id, "ARTIST", s.name, "SONGNUM", String.valueOf(MusicCatalog.songsOf(s.id).size()),
                        "hts_PICPATH", pic("singer-" + s.id)));
            }
        } else {
            for (MusicCatalog.Song s : MusicCatalog.search(keyword)) {
                hits.add(Util.map("MUSICRID", "MUSIC_" + s.id, "DC_TARGETID", s.id, "NAME", s.title, "ARTIST", s.artist(),
                        "ALBUM", s.album, "MVFLAG", "0", "ORIGINAL", "1", "web_albumpic_short", "album-" + s.album + ".png",
                        "web_artistpic_short", "singer-" + s.singerId + ".png"));
            }
        }
        Util.json(ex, Util.map("TOTAL", String.valueOf(hits.size()), "PN", String.valueOf(pn), "RN", String.valueOf(rn),
                "abslist", Util.page(hits, pn, rn, 0)));
    }
}
