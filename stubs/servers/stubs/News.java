/*
 * The invented headlines (stubs/data/news/headlines.txt) that several news stand-ins share: the
 * hot lists, the carousel and search page of www.bing.com, the morning briefing of 60s.viki.moe and
 * the channel pages and articles of news.cctv.com. Each headline has a fixed id (its line number).
 */
package stubs;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class News {
    final int id;
    final String channel, title, brief;

    private News(int id, String[] f) {
        this.id = id;
        channel = f[0];
        title = f[1];
        brief = f[2];
    }

    static List<News> all() {
        List<News> out = new ArrayList<>();
        List<String[]> t = Util.table("news/headlines.txt");
        for (int i = 0; i < t.size(); i++) out.add(new News(i + 1, t.get(i)));
        return out;
    }

    static List<News> channel(String ch) {
        List<News> out = new ArrayList<>();
        for (News n : all()) if (n.channel.equals(ch)) out.add(n);
        return out;
    }

    static News byId(int id) {
        List<News> a = all();
        return id >= 1 && id <= a.size() ? a.get(id - 1) : null;
    }

    /** A stable pseudo-random number for (salt, headline): the same within one salt. */
    int score(String salt) {
        int h = (salt + "#" + id).hashCode();
        h ^= h >>> 16;
        h *= 0x45d9f3b;
        h ^= h >>> 16;
        return h & 0x7fffffff;
    }

    /** Headlines ordered by score(salt), highest first: a different mix for each salt. */
    static List<News> ranked(String salt) {
        List<News> a = all();
        a.sort(Comparator.comparingInt((News n) -> n.score(salt)).reversed());
        return a;
    }

    /** The article address on news.cctv.com that CctvHost serves. */
    String articleUrl() {
        return "https://news.cctv.com/2026/01/01/ARTI" + id + ".shtml";
    }
}
