/*
 * Stand-in for fanyi-api.baidu.com: GET /api/trans/vip/translate?q=&from=&to=&appid=&salt=&sign=
 * (在线翻译, TranslationActivity -> TranslationClient / BackgroundTask 1 over HttpURLConnection;
 * TranslationCallback reads trans_result[0].dst). Checks the sign (MD5 of appid+q+salt+key, the key
 * being the one the client holds) and answers error 54001 when it does not match, 54000 when a
 * parameter is missing, 58001 for an unknown language. Translates with a small phrasebook
 * (stubs/data/fanyi-api.baidu.com/phrases.txt, columns zh cht en jp kor fra ru): a whole phrase
 * first, else word by word (words not in the book stay as they are); from=auto guesses the
 * language from the text. Each input line gives one trans_result entry.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

final class FanyiHost implements HttpHandler {
    private static final List<String> LANGS = Arrays.asList("zh", "cht", "en", "jp", "kor", "fra", "ru");
    private static final String KEY = "YOUR_SECRET_KEY";

    @Override
    public void handle(HttpExchange ex) throws IOException {
        if (!ex.getRequestURI().getPath().equals("/api/trans/vip/translate")) {
            Util.notFound(ex);
            return;
        }
        Map<String, String> p = Util.form(ex);
        for (String k : new String[] {"q", "from", "to", "appid", "salt", "sign"}) {
            if (p.getOrDefault(k, "").isEmpty()) {
                Util.json(ex, Util.map("error_code", "54000", "error_msg", "PARAM_FROM_TO_OR_Q_EMPTY"));
                return;
            }
        }
        if (!md5(p.get("appid") + p.get("q") + p.get("salt") + KEY).equals(p.get("sign"))) {
            Util.json(ex, Util.map("error_code", "54001", "error_msg", "Invalid Sign"));
            return;
        }
        String q = p.get("q");
        String from = p.get("from");
        int to = LANGS.indexOf(p.get("to"));
        if (to < 0 || (!from.equals("auto") && !LANGS.contains(from))) {
            Util.json(ex, Util.map("error_code", "58001", "error_msg", "INVALID_TO_PARAM"));
            return;
        }
        List<String[]> book = Util.table("fanyi-api.baidu.com/phrases.txt");
        int src = from.equals("auto") ? guess(q, book) : LANGS.indexOf(from);
        List<Map<String, Object>> result = new ArrayList<>();
        for (String line : q.split("\n")) result.add(Util.map("src", line, "dst", translate(line, src, to, book)));
        Util.json(ex, Util.map("from", LANGS.get(src), "to", LANGS.get(to), "trans_result", result));
    }

    /** The language of q by its script; Latin text is French when a word of it is in the French column. */
    private static int guess(String q, List<String[]> book) {
        if (q.codePoints().anyMatch(c -> c >= 0x3040 && c <= 0x30ff)) return 3;
        if (q.codePoints().anyMatch(c -> c >= 0xac00 && c <= 0xd7af)) return 4;
        if (q.codePoints().anyMatch(c -> c >= 0x0400 && c <= 0x04ff)) return 6;
        if (q.codePoints().anyMatch(c -> c >= 0x4e00 && c <= 0x9fff)) {
            for (String[] row : book) if (!row[1].equals(row[0]) && q.contains(row[1])) return 1;
            return 0;
        }
        String t = q.trim().toLowerCase().replaceAll("[.!?]+$", "");
        for (String[] row : book) {
            if (row[5].equalsIgnoreCase(t) && !row[5].equalsIgnoreCase(row[2])) return 5;
        }
        for (String w : t.split("\\s+")) {
            for (String[] row : book) if (row[5].equals(w) && !row[5].equalsIgnoreCase(row[2])) return 5;
        }
        return 2;
    }

    private static String translate(String text, int src, int to, List<String[]> book) {
        String t = text.trim().replaceAll("[。.!！?？]+$", "");
        for (String[] row : book) if (row[src].equalsIgnoreCase(t)) return row[to];
        boolean spaced = src >= 2 && src != 3;
        StringBuilder out = new StringBuilder();
        if (spaced) {
            for (String w : t.split("\\s+")) {
                String d = w;
                for (String[] row : book) if (row[src].equalsIgnoreCase(w)) { d = row[to]; break; }
                if (out.length() > 0 && (to >= 2 && to != 3)) out.append(' ');
                out.append(d);
            }
        } else {
            // no spaces between words: take the longest entry that starts here
            int i = 0;
            while (i < t.length()) {
                String best = null, dst = null;
                for (String[] row : book) {
                    if (!row[src].isEmpty() && t.startsWith(row[src], i) && (best == null || row[src].length() > best.length())) {
                        best = row[src];
                        dst = row[to];
                    }
                }
                if (best == null) { best = t.substring(i, i + 1); dst = best; }
                else if (out.length() > 0 && to >= 2 && to != 3) out.append(' ');
                out.append(dst);
                i += best.length();
            }
        }
        return out.toString();
    }

    private static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
