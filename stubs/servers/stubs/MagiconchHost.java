/*
 * Stand-in for lab.magiconch.com: POST (or GET) /api/nbnhhsh/guess with text=<abbreviations, parted by
 * commas or spaces> as a form, JSON body or query (拼音缩写查询, AbbreviationActivity via
 * ViewClickDispatcher 13 -> TranslateCallback, which strips the outer [ ] and reads trans) answers a
 * JSON array with one {"name","trans":[..]} per abbreviation; one not in the list gets
 * {"name","inputting":[]} (the readings of listed abbreviations that start with it, if any).
 * Data: stubs/data/lab.magiconch.com/abbreviations.txt.
 */
package stubs;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

final class MagiconchHost implements HttpHandler {
    @Override
    public void handle(HttpExchange ex) throws IOException {
        if (!ex.getRequestURI().getPath().equals("/api/nbnhhsh/guess")) {
            Util.notFound(ex);
            return;
        }
        String body = Util.body(ex);
        String text;
        if (body.trim().startsWith("{")) {
            JsonObject o = JsonParser.parseString(body).getAsJsonObject();
            text = o.has("text") ? o.get("text").getAsString() : "";
        } else {
            Map<String, String> p = Util.query(ex);
            p.putAll(Util.parse(body));
            text = p.getOrDefault("text", "");
        }
        List<String[]> table = Util.table("lab.magiconch.com/abbreviations.txt");
        List<Map<String, Object>> out = new ArrayList<>();
        for (String word : text.toLowerCase().split("[,，\\s]+")) {
            if (!word.matches("[a-z0-9]+")) continue;
            List<String> trans = null, inputting = new ArrayList<>();
            for (String[] r : table) {
                if (r[0].equals(word)) trans = Arrays.asList(r[1].split(","));
                else if (r[0].startsWith(word)) inputting.addAll(Arrays.asList(r[1].split(",")));
            }
            out.add(trans != null ? Util.map("name", word, "trans", trans) : Util.map("name", word, "inputting", inputting));
        }
        Util.json(ex, out);
    }
}
