/*
 * Stand-in for the song-URL services that the Compose music screens' resolver (MusicUrlResolver2 and its
 * try-each entries) asks for a song's play link, over the invented catalogue of stubs/data/music/
 * (MusicCatalog; a song is named by each platform's own key: kw, wy and migu by the number, kg by
 * MusicCatalog.hash, tx by QqMusicHost.mid):
 * - c.wwwweb.top POST /music/url, JSON {source: kw|wy|kg|tx|mg, musicId, quality}
 *     -> {code:200,url} for a catalogue song, else {code:404,msg}; the quality must be one of the app's
 *     codes (128k, 320k -> an .mp3 link; flac, hires -> a .flac link), any other name gets {code:400,msg};
 * - api.example GET /lx/api/?source=kg&quality=&mainHash= or ?source=migu&songmid=&quality=
 *     -> {code:0,data:{url}} on the same terms, else {code:-1,msg};
 * - the links, GET /music/file/<source>-<song>-<quality>.<type> (c.wwwweb.top) and /lx/file/... (api.example)
 *     -> a WAV made in code (mono 16-bit PCM at 8 kHz, SECONDS long, a tone whose pitch follows the song's
 *     number), whatever the link's type, sent at the pace it plays (see stream); 404 for a name that is no
 *     catalogue song.
 * Other paths of api.example go to the host's other stand-in (AudiobookHost).
 */
package stubs;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;

final class MusicUrlHost implements HttpHandler {
    static final String HOST = "c.wwwweb.top";
    static final int SECONDS = 20;

    /** api.example's handler: /lx/ paths here, the rest to [other]. */
    static HttpHandler onApiExample(HttpHandler other) {
        MusicUrlHost self = new MusicUrlHost();
        return ex -> (ex.getRequestURI().getPath().startsWith("/lx/") ? self : other).handle(ex);
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if (path.startsWith("/music/file/") || path.startsWith("/lx/file/")) {
            audio(ex, path.substring(path.lastIndexOf('/') + 1));
        } else if (path.equals("/music/url") && ex.getRequestMethod().equals("POST")) {
            JsonObject in = JsonParser.parseString(Util.body(ex)).getAsJsonObject();
            String link = link("https://c.wwwweb.top/music/file/", str(in, "source"), str(in, "musicId"), str(in, "quality"));
            if (link.startsWith("http")) Util.json(ex, Util.map("code", 200, "url", link));
            else Util.json(ex, Util.map("code", link.equals("quality") ? 400 : 404, "msg", "no link: " + link));
        } else if (path.equals("/lx/api/") || path.equals("/lx/api")) {
            Map<String, String> q = Util.query(ex);
            String source = q.getOrDefault("source", "");
            String id = source.equals("kg") ? q.getOrDefault("mainHash", "") : source.equals("migu") ? q.getOrDefault("songmid", "") : "";
            String link = link("https://api.example/lx/file/", source.equals("migu") ? "mg" : source, id, q.getOrDefault("quality", ""));
            if (link.startsWith("http")) Util.json(ex, Util.map("code", 0, "data", Util.map("url", link)));
            else Util.json(ex, Util.map("code", -1, "msg", "no link: " + link));
        } else {
            Util.notFound(ex);
        }
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    /** The catalogue number of a song named by [source]'s key, or "". */
    static String songId(String source, String key) {
        switch (source) {
            case "kw": case "wy": case "mg": return key;
            case "kg": return MusicCatalog.idOfHash(key);
            case "tx": return QqMusicHost.idOfMid(key);
            default: return "";
        }
    }

    /** The song's link at [quality] under [base], or why there is none ("song", "quality"). */
    private static String link(String base, String source, String key, String quality) {
        String id = songId(source, key);
        if (id.isEmpty() || MusicCatalog.song(id) == null) return "song";
        String type = quality.equals("128k") || quality.equals("320k") ? "mp3" : quality.equals("flac") || quality.equals("hires") ? "flac" : "";
        if (type.isEmpty()) return "quality";
        return base + source + "-" + id + "-" + quality + "." + type;
    }

    private static void audio(HttpExchange ex, String name) throws IOException {
        String[] parts = name.split("-");
        MusicCatalog.Song song = parts.length == 3 ? MusicCatalog.song(parts[1]) : null;
        if (song == null) {
            Util.notFound(ex);
            return;
        }
        byte[] wav = wav(220 + (int) (Long.parseLong(song.id) % 40) * 10);
        ex.getResponseHeaders().set("Content-Type", "audio/wav");
        ex.sendResponseHeaders(200, wav.length);
        Thread t = new Thread(() -> stream(ex, wav), "stub-audio");
        t.setDaemon(true);
        t.start();
    }

    /**
     * Sends the first three seconds of [wav] at once and the rest at the pace it plays (16000 bytes a second),
     * until the player hangs up: Robolectric's AudioTrack takes any amount of sound at once, so a song sent
     * whole would end as soon as it arrived.
     */
    private static void stream(HttpExchange ex, byte[] wav) {
        try (OutputStream out = ex.getResponseBody()) {
            int sent = Math.min(wav.length, 44 + 3 * 16000);
            out.write(wav, 0, sent);
            out.flush();
            while (sent < wav.length) {
                Thread.sleep(250);
                int n = Math.min(4000, wav.length - sent);
                out.write(wav, sent, n);
                out.flush();
                sent += n;
            }
        } catch (IOException | InterruptedException e) {
            // the player let the stream go
        } finally {
            ex.close();
        }
    }

    /** A RIFF WAVE file: 16-bit mono PCM at 8000 Hz, SECONDS long, a sine tone of [hz] at a quarter of full scale. */
    static byte[] wav(int hz) {
        int rate = 8000, samples = rate * SECONDS, data = samples * 2;
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(44 + data).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + data).put("WAVE".getBytes());
        b.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1).putInt(rate).putInt(rate * 2)
                .putShort((short) 2).putShort((short) 16);
        b.put("data".getBytes()).putInt(data);
        for (int i = 0; i < samples; i++) b.putShort((short) (Math.sin(2 * Math.PI * hz * i / rate) * 8000));
        return b.array();
    }
}
