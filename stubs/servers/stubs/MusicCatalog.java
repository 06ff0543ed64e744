/*
 * The invented music catalogue shared by the music stand-ins (KuwoHost, KugouHost, NeteaseHost):
 * singers, songs (with their lyric lines), playlists and charts of stubs/data/music/, with the
 * lookups and filters the hosts answer from. Each platform names a song by its own key: kuwo and
 * netease by the number, kugou by a hash made from it (hash(id) / idOfHash).
 */
package stubs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

final class MusicCatalog {
    private MusicCatalog() {}

    static final class Singer {
        String id, name, letter, category, intro;
        int fans;
    }

    static final class Song {
        String id, title, singerId, album;
        List<String> lyric;

        Singer singer() {
            return MusicCatalog.singer(singerId);
        }

        String artist() {
            Singer s = singer();
            return s == null ? "" : s.name;
        }
    }

    static final class Playlist {
        String id, name, creator, intro, created;
        long plays;
        List<String> songIds;
    }

    static final class Chart {
        String platform, id, name, intro;
        List<String> songIds;
    }

    static List<Singer> singers() {
        List<Singer> out = new ArrayList<>();
        for (String[] f : Util.table("music/singers.txt")) {
            Singer s = new Singer();
            s.id = f[0];
            s.name = f[1];
            s.letter = f[2];
            s.category = f[3];
            s.fans = Integer.parseInt(f[4]);
            s.intro = f[5];
            out.add(s);
        }
        return out;
    }

    static Singer singer(String id) {
        for (Singer s : singers()) if (s.id.equals(id)) return s;
        return null;
    }

    static List<Song> songs() {
        List<Song> out = new ArrayList<>();
        for (String[] f : Util.table("music/songs.txt")) {
            Song s = new Song();
            s.id = f[0];
            s.title = f[1];
            s.singerId = f[2];
            s.album = f[3];
            s.lyric = Arrays.asList(f[4].split(";"));
            out.add(s);
        }
        return out;
    }

    static Song song(String id) {
        for (Song s : songs()) if (s.id.equals(id)) return s;
        return null;
    }

    static List<Song> songs(List<String> ids) {
        List<Song> out = new ArrayList<>();
        for (String id : ids) {
            Song s = song(id);
            if (s != null) out.add(s);
        }
        return out;
    }

    static List<Song> songsOf(String singerId) {
        List<Song> out = new ArrayList<>();
        for (Song s : songs()) if (s.singerId.equals(singerId)) out.add(s);
        return out;
    }

    /** Songs whose title, singer or album contains the keyword (case-insensitive); all for a blank one. */
    static List<Song> search(String keyword) {
        String k = keyword == null ? "" : keyword.trim().toLowerCase(Locale.ROOT);
        List<Song> out = new ArrayList<>();
        for (Song s : songs()) {
            if (k.isEmpty() || s.title.toLowerCase(Locale.ROOT).contains(k) || s.artist().toLowerCase(Locale.ROOT).contains(k)
                    || s.album.toLowerCase(Locale.ROOT).contains(k)) out.add(s);
        }
        return out;
    }

    static List<Playlist> playlists() {
        List<Playlist> out = new ArrayList<>();
        for (String[] f : Util.table("music/playlists.txt")) {
            Playlist p = new Playlist();
            p.id = f[0];
            p.name = f[1];
            p.plays = Long.parseLong(f[2]);
            p.creator = f[3];
            p.intro = f[4];
            p.songIds = Arrays.asList(f[5].split(","));
            p.created = f[6];
            out.add(p);
        }
        return out;
    }

    static Playlist playlist(String id) {
        for (Playlist p : playlists()) if (p.id.equals(id)) return p;
        return null;
    }

    static List<Chart> charts(String platform) {
        List<Chart> out = new ArrayList<>();
        for (String[] f : Util.table("music/charts.txt")) {
            if (!f[0].equals(platform)) continue;
            Chart c = new Chart();
            c.platform = f[0];
            c.id = f[1];
            c.name = f[2];
            c.intro = f[3];
            c.songIds = Arrays.asList(f[4].split(","));
            out.add(c);
        }
        return out;
    }

    static Chart chart(String platform, String id) {
        for (Chart c : charts(platform)) if (c.id.equals(id)) return c;
        return null;
    }

    /** The song's lyric as LRC text: one line every five seconds from 0:00. */
    static String lrc(Song s) {
        StringBuilder sb = new StringBuilder("[ti:").append(s.title).append("]\n[ar:").append(s.artist()).append("]\n");
        for (int i = 0; i < s.lyric.size(); i++) {
            int sec = i * 5;
            sb.append(String.format(Locale.ROOT, "[%02d:%02d.00]", sec / 60, sec % 60)).append(s.lyric.get(i)).append('\n');
        }
        return sb.toString();
    }

    /** Kugou's key of a song. */
    static String hash(String id) {
        return String.format(Locale.ROOT, "%032X", Long.parseLong(id) * 7919L);
    }

    static String idOfHash(String hash) {
        try {
            long n = Long.parseLong(hash.trim(), 16);
            return n % 7919L == 0 ? String.valueOf(n / 7919L) : "";
        } catch (NumberFormatException e) {
            return "";
        }
    }
}
