/*
 * Stand-in for api.timelessq.com: GET /joke (随机笑话, ToolDataFactory.loadJoke -> JokeRequest reads
 * data.content), GET /english-sentence/random (随机英文句子, EnglishSentenceRequest reads data.content
 * and data.note), GET /pinyin?text=&style=&compact= (汉字转拼音, PinyinActivity via
 * ActivityClickListener3 26 -> PinyinResultCallback reads data: one pinyin per character; style 0
 * drops the tone marks). Data: stubs/data/api.timelessq.com/.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class TimelessqHost implements HttpHandler {
    private static final String DIR = "api.timelessq.com/";

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> q = Util.query(ex);
        switch (path) {
            case "/joke":
                Util.json(ex, ok(Util.map("content", Util.pick(Util.lines(DIR + "jokes.txt")))));
                break;
            case "/english-sentence/random": {
                String[] s = Util.pick(Util.table(DIR + "english.txt"));
                Util.json(ex, ok(Util.map("content", s[0], "note", s[1])));
                break;
            }
            case "/pinyin": {
                String text = q.getOrDefault("text", "");
                if (text.isBlank()) {
                    Util.json(ex, Util.map("errno", 1, "errmsg", "text is required", "data", null));
                    break;
                }
                Map<String, String> dict = new HashMap<>();
                for (String[] row : Util.table(DIR + "pinyin.txt")) dict.put(row[0], row[1]);
                boolean tone = !"0".equals(q.get("style"));
                List<String> out = new ArrayList<>();
                StringBuilder other = new StringBuilder();
                text.codePoints().forEach(cp -> {
                    String ch = new String(Character.toChars(cp));
                    String py = dict.get(ch);
                    if (py == null) {
                        // runs of letters, digits and unknown signs stay together, as given
                        if (!Character.isWhitespace(cp)) other.append(ch);
                        else if (other.length() > 0) { out.add(other.toString()); other.setLength(0); }
                        return;
                    }
                    if (other.length() > 0) { out.add(other.toString()); other.setLength(0); }
                    out.add(tone ? py : Normalizer.normalize(py, Normalizer.Form.NFD).replaceAll("\\p{M}", ""));
                });
                if (other.length() > 0) out.add(other.toString());
                Util.json(ex, ok(out));
                break;
            }
            default:
                Util.notFound(ex);
        }
    }

    private static Map<String, Object> ok(Object data) {
        return Util.map("errno", 0, "errmsg", "success", "data", data);
    }
}
