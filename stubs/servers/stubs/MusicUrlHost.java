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
 * - the links, GET (or HEAD) http://c.wwwweb.top:FILES_PORT/music/file/<source>-<song>-<quality>.<type> and
 *     http://api.example:FILES_PORT/lx/file/... -> a WAV made in code (mono 16-bit PCM at 8 kHz, SECONDS long, a
 *     tone whose pitch follows the song's number), whatever the link's type, sent at the pace it plays (see
 *     stream), or the part that a Range header asks for (206); 404 for a name that is no catalogue song.
 *     A plain HTTP/1.1 server on a port of its own (files) serves them, writing its header names as web servers
 *     do ("Content-Length"): the JDK server that answers the rest writes "Content-length", and Aria looks the
 *     length up by its exact name in the header map, which ignores case on Android but not in the JVM.
 * Other paths of api.example go to the host's other stand-in (AudiobookHost).
 */
package stubs;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class MusicUrlHost implements HttpHandler {
    static final String HOST = "c.wwwweb.top";
    static final int SECONDS = 20;
    /** The port of the song files' server (files). */
    static final int FILES_PORT = Integer.getInteger("stubs.port.music-files", 8096);

    MusicUrlHost() {
        files();
    }

    /** api.example's handler: /lx/ paths here, the rest to [other]. */
    static HttpHandler onApiExample(HttpHandler other) {
        MusicUrlHost self = new MusicUrlHost();
        return ex -> (ex.getRequestURI().getPath().startsWith("/lx/") ? self : other).handle(ex);
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if (path.equals("/music/url") && ex.getRequestMethod().equals("POST")) {
            JsonObject in = JsonParser.parseString(Util.body(ex)).getAsJsonObject();
            String link = link("http://" + HOST + ":" + FILES_PORT + "/music/file/", str(in, "source"), str(in, "musicId"), str(in, "quality"));
            if (link.startsWith("http")) Util.json(ex, Util.map("code", 200, "url", link));
            else Util.json(ex, Util.map("code", link.equals("quality") ? 400 : 404, "msg", "no link: " + link));
        } else if (path.equals("/lx/api/") || path.equals("/lx/api")) {
            Map<String, String> q = Util.query(ex);
            String source = q.getOrDefault("source", "");
            String id = source.equals("kg") ? q.getOrDefault("mainHash", "") : source.equals("migu") ? q.getOrDefault("songmid", "") : "";
            String link = link("http://api.example:" + FILES_PORT + "/lx/file/", source.equals("migu") ? "mg" : source, id, q.getOrDefault("quality", ""));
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

    /** Starts the song files' server, once in the JVM (a test class in another Robolectric sandbox loads this class again). */
    private static synchronized void files() {
        if (Boolean.getBoolean("stubs.music-files.running")) return;
        try {
            ServerSocket server = new ServerSocket(FILES_PORT, 50, InetAddress.getByName("127.0.0.1"));
            System.setProperty("stubs.music-files.running", "true");
            daemon(() -> {
                try {
                    while (true) {
                        Socket s = server.accept();
                        daemon(() -> serve(s));
                    }
                } catch (IOException e) {
                    // the server closed
                }
            });
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void daemon(Runnable r) {
        Thread t = new Thread(r, "stub-audio");
        t.setDaemon(true);
        t.start();
    }

    /**
     * One request on [s]: the audio of the song its path names, or the part of it that a "Range: bytes=from-[to]"
     * header asks for (206, with its Content-Range), then the connection closes.
     */
    private static void serve(Socket s) {
        try (Socket socket = s) {
            BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.ISO_8859_1));
            String[] request = String.valueOf(in.readLine()).split(" ");
            Matcher range = null;
            for (String h = in.readLine(); h != null && !h.isEmpty(); h = in.readLine()) {
                Matcher m = Pattern.compile("(?i)range:\\s*bytes=(\\d+)-(\\d*)\\s*").matcher(h);
                if (m.matches()) range = m;
            }
            String path = request.length > 1 ? request[1].replaceFirst("[?#].*", "") : "";
            String[] parts = path.substring(path.lastIndexOf('/') + 1).split("-");
            MusicCatalog.Song song = (path.startsWith("/music/file/") || path.startsWith("/lx/file/")) && parts.length == 3
                    ? MusicCatalog.song(parts[1]) : null;
            OutputStream out = socket.getOutputStream();
            byte[] wav = song == null ? new byte[0] : wav(220 + (int) (Long.parseLong(song.id) % 40) * 10);
            int from = range == null ? 0 : (int) Math.min(Long.parseLong(range.group(1)), wav.length);
            int to = range == null || range.group(2).isEmpty() ? wav.length : (int) Math.min(Long.parseLong(range.group(2)) + 1, wav.length);
            byte[] body = java.util.Arrays.copyOfRange(wav, from, Math.max(from, to));
            String status = song == null ? "404 Not Found" : range == null ? "200 OK"
                    : "206 Partial Content\r\nContent-Range: bytes " + from + "-" + (from + body.length - 1) + "/" + wav.length;
            out.write(("HTTP/1.1 " + status + (song == null ? "" : "\r\nContent-Type: audio/wav\r\nAccept-Ranges: bytes")
                    + "\r\nContent-Length: " + body.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
            if (song != null && !request[0].equals("HEAD")) stream(out, body);
            out.flush();
        } catch (IOException | InterruptedException e) {
            // the client let the stream go
        }
    }

    /**
     * Sends the first three seconds of [wav] at once and the rest at the pace it plays (16000 bytes a second),
     * until the player hangs up: Robolectric's AudioTrack takes any amount of sound at once, so a song sent
     * whole would end as soon as it arrived.
     */
    private static void stream(OutputStream out, byte[] wav) throws IOException, InterruptedException {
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
