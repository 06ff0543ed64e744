/*
 * Stand-in for the QQ music hosts that the Compose music screens (音乐聚合, MusicNewActivity) and the music
 * fragments call, over the invented catalogue of stubs/data/music/ (MusicCatalog; a song's QQ key is
 * mid(id), an album's albumMid(name)). Plain JSON, no signature:
 * - c.y.qq.com
 *   GET /soso/fcgi-bin/client_search_cp?w=<keyword>&p=<page from 1>&n=<page size>
 *     -> {code:0,data:{song:{curnum,curpage,totalnum,list:[{songmid,songname,albumname,albummid,singer:[{name}]}]}}},
 *     the songs whose title, singer or album holds the keyword;
 *   GET /qzone/fcg-bin/fcg_ucc_getcdinfo_byids_cp.fcg?disstid=<playlist id>
 *     -> {code:0,cdlist:[{disstid,dissname,logo,desc,songnum,songlist:[song as above]}]} (cdlist empty for an unknown id);
 *   GET /v8/fcg-bin/fcg_v8_toplist_cp.fcg?topid=<chart id> -> {code:0,topinfo:{ListName,info},songlist:[{data:song}]}
 *     (the charts of platform "qq"), in rank order;
 *   GET /lyric/fcgi-bin/fcg_query_lyric_new.fcg?songmid= -> {retcode:0,lyric:<LRC>} (the nobase64=1 form);
 *     retcode -1901 and no lyric for an unknown song.
 * - y.gtimg.cn GET /music/photo_new/T002R300x300M000<albummid>.jpg -> a generated picture (as /stub-img/).
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class QqMusicHost implements HttpHandler {
    static final List<String> HOSTS = Arrays.asList("c.y.qq.com", "y.gtimg.cn");

    /** QQ's key of a song: 14 characters, "00" then the number in base 36. */
    static String mid(String id) {
        String n = Long.toString(Long.parseLong(id) * 7919L, 36).toUpperCase(Locale.ROOT);
        StringBuilder sb = new StringBuilder("00");
        while (sb.length() + n.length() < 14) sb.append('0');
        return sb.append(n).toString();
    }

    static String idOfMid(String mid) {
        try {
            long n = Long.parseLong(mid.trim().toLowerCase(Locale.ROOT), 36);
            return n % 7919L == 0 ? String.valueOf(n / 7919L) : "";
        } catch (NumberFormatException e) {
            return "";
        }
    }

    static String albumMid(String album) {
        return String.format(Locale.ROOT, "00%012X", album.hashCode() & 0xffffffffL);
    }

    private static Map<String, Object> song(MusicCatalog.Song s) {
        return Util.map("songmid", mid(s.id), "songname", s.title, "albumname", s.album, "albummid", albumMid(s.album),
                "singer", List.of(Util.map("name", s.artist())));
    }

    private static List<Object> songs(List<MusicCatalog.Song> songs) {
        List<Object> out = new ArrayList<>();
        for (MusicCatalog.Song s : songs) out.add(song(s));
        return out;
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String host = ex.getRequestHeaders().getFirst("Host").replaceFirst(":\\d+$", "");
        String path = ex.getRequestURI().getPath();
        Map<String, String> q = Util.query(ex);
        if (host.equals("y.gtimg.cn")) {
            if (path.startsWith("/music/photo_new/")) Util.png(ex, path);
            else Util.notFound(ex);
        } else if (path.equals("/soso/fcgi-bin/client_search_cp")) {
            List<MusicCatalog.Song> hits = MusicCatalog.search(q.getOrDefault("w", ""));
            int p = Math.max(1, Util.intParam(q, "p", 1));
            List<MusicCatalog.Song> page = Util.page(hits, p, Math.max(1, Util.intParam(q, "n", 20)), 1);
            Util.json(ex, Util.map("code", 0, "data", Util.map("song", Util.map("curnum", page.size(), "curpage", p,
                    "totalnum", hits.size(), "list", songs(page)))));
        } else if (path.equals("/qzone/fcg-bin/fcg_ucc_getcdinfo_byids_cp.fcg")) {
            MusicCatalog.Playlist pl = MusicCatalog.playlist(q.getOrDefault("disstid", ""));
            List<Object> cds = new ArrayList<>();
            if (pl != null) {
                cds.add(Util.map("disstid", pl.id, "dissname", pl.name, "logo", Util.img("y.gtimg.cn", "qq-playlist-" + pl.id),
                        "desc", pl.intro, "nickname", pl.creator, "songnum", pl.songIds.size(), "songlist", songs(MusicCatalog.songs(pl.songIds))));
            }
            Util.json(ex, Util.map("code", 0, "cdlist", cds));
        } else if (path.equals("/v8/fcg-bin/fcg_v8_toplist_cp.fcg")) {
            MusicCatalog.Chart c = MusicCatalog.chart("qq", q.getOrDefault("topid", ""));
            List<Object> list = new ArrayList<>();
            if (c != null) for (MusicCatalog.Song s : MusicCatalog.songs(c.songIds)) list.add(Util.map("data", song(s)));
            Util.json(ex, Util.map("code", 0, "topinfo", Util.map("ListName", c == null ? "" : c.name, "info", c == null ? "" : c.intro),
                    "songlist", list));
        } else if (path.equals("/lyric/fcgi-bin/fcg_query_lyric_new.fcg")) {
            MusicCatalog.Song s = MusicCatalog.song(idOfMid(q.getOrDefault("songmid", "")));
            if (s == null) Util.json(ex, Util.map("retcode", -1901, "code", -1901));
            else Util.json(ex, Util.map("retcode", 0, "code", 0, "lyric", MusicCatalog.lrc(s)));
        } else {
            Util.notFound(ex);
        }
    }
}
