/*
 * Parses a TTML subtitle document from a string into Cue objects. parseTtml builds a
 * namespace-aware DOM, reads a person agent id once with getPersonAgentId, then walks the divs of
 * the first body and hands each matched descendant to parseDivCues with that id and the div's
 * agent. parseDivCues sorts span children into direct and nested groups, collectSpans gathers the
 * nested ones, and buildCue turns a group into one Cue whose timed lines carry character offsets.
 * parseTimecode converts every begin and end attribute to a long time value, and decodeHexXor
 * supplies a string removed when brackets are stripped.
 */
package com.velmetra.libs.subtitle;

import android.text.SpannableString;


import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public abstract class TtmlParser {
    public static final String EMPTY_VALUE = "";
    public static final String NO_NAMESPACE = "";
    public static final String XML_NAMESPACE = "http://www.w3.org/XML/1998/namespace";

    /**
     * Scans every agent element below the given one in document order and returns the checked
     * attribute of the first with type person and a non-empty value; with no match it returns an
     * empty string.
     */
    public static String getPersonAgentId(Element element) {
        NodeList elementsByTagNameNS = element.getElementsByTagNameNS("", "agent");
        for (int i = 0; i < elementsByTagNameNS.getLength(); i++) {
            Element agent = (Element) elementsByTagNameNS.item(i);
            if ("person".equals(agent.getAttribute("type"))) {
                String attributeNS = agent.getAttributeNS(XML_NAMESPACE, "");
                if (attributeNS != null && !attributeNS.isEmpty()) {
                    return attributeNS;
                }
            }
        }
        return "";
    }

    /**
     * The returned list holds zero or one cue: direct span children form one cue, and timed spans
     * nested in the other spans either form the cue or are merged into it.
     */
    public static List parseDivCues(Element element, String personAgentId, String agentId) {
        ArrayList cues = new ArrayList();
        String attributeNS = element.getAttributeNS("", "agent");
        if (attributeNS != null && !attributeNS.isEmpty()) {
            // The element's own non-empty agent attribute overrides the agent passed in from the
            // div.
            agentId = attributeNS;
        }
        // One speaker when no agent is known or it equals the person agent, otherwise two; e.g.
        // person agent p1 with element agent p2 gives 2.
        int speakerCount = (agentId == null || agentId.isEmpty() || agentId.equals(personAgentId)) ? 1 : 2;
        ArrayList spans = new ArrayList();
        ArrayList nestedSpans = new ArrayList();
        NodeList childNodes = element.getChildNodes();
        for (int i = 0; i < childNodes.getLength(); i++) {
            Node item = childNodes.item(i);
            if (item instanceof Element) {
                Element child = (Element) item;
                // Only span children are examined. Spans that pass the role test contribute their
                // timed descendants through collectSpans rather than themselves; other spans are
                // used whole.
                if ("span".equals(child.getLocalName())) {
                    if ("".equals(child.getAttributeNS("", "role"))) {
                        collectSpans(child, nestedSpans);
                    } else {
                        spans.add(child);
                    }
                }
            }
        }
        if (!spans.isEmpty()) {
            // The direct-span cue starts at the element's own begin attribute and keeps brackets.
            cues.add(buildCue(spans, (int) parseTimecode(element.getAttribute("begin")), speakerCount, false));
        }
        if (!nestedSpans.isEmpty()) {
            if (cues.isEmpty()) {
                // With no direct spans the nested group becomes the cue, timed from its first
                // span, with brackets stripped.
                cues.add(buildCue(nestedSpans, (int) parseTimecode(((Element) nestedSpans.get(0)).getAttribute("begin")), speakerCount, true));
            } else {
                // Append the nested spans' text to the cue already built
                Cue cue = (Cue) cues.get(cues.size() - 1);
                Cue nestedCue = buildCue(nestedSpans, (int) parseTimecode(((Element) nestedSpans.get(0)).getAttribute("begin")), speakerCount, true);
                // Only the text is merged after a newline; the nested cue's timed lines are
                // discarded, so the kept timed lines cover only the first part.
                cue.text = new SpannableString(cue.text + "\n" + ((Object) nestedCue.text));
            }
        }
        return cues;
    }

    /**
     * Returns an empty list for null or empty input or a document without a body; otherwise it
     * returns the cues of every div in document order.
     */
    public static List parseTtml(String ttmlContent) {
        ArrayList arrayList = new ArrayList();
        if (ttmlContent != null && !ttmlContent.isEmpty()) {
            try {
                DocumentBuilderFactory newInstance = DocumentBuilderFactory.newInstance();
                // Namespace awareness is needed for getElementsByTagNameNS and getLocalName to
                // match elements.
                newInstance.setNamespaceAware(true);
                try {
                    // External general and parameter entities are switched off where the parser
                    // allows it; if the first setting is rejected, the second is not attempted and
                    // parsing uses the defaults.
                    newInstance.setFeature("http://xml.org/sax/features/external-general-entities", false);
                    newInstance.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                } catch (ParserConfigurationException ignored) {
                    // The parser does not support these features
                }
                Element documentElement = newInstance.newDocumentBuilder().parse(new InputSource(new StringReader(ttmlContent))).getDocumentElement();
                // Read once for the whole document and passed to parseDivCues as its person agent
                // id, not as the div agent.
                String agentId = getPersonAgentId(documentElement);
                NodeList elementsByTagNameNS = documentElement.getElementsByTagNameNS("", "body");
                // Only the first body is used.
                if (elementsByTagNameNS.getLength() == 0) {
                    return arrayList;
                }
                // Divs are taken from any depth below the body, in document order.
                NodeList divs = ((Element) elementsByTagNameNS.item(0)).getElementsByTagNameNS("", "div");
                for (int i = 0; i < divs.getLength(); i++) {
                    Element element = (Element) divs.item(i);
                    String attributeNS = element.getAttributeNS("", "agent");
                    NodeList pList = element.getElementsByTagNameNS("", "");
                    for (int j = 0; j < pList.getLength(); j++) {
                        // Every matching descendant of the div, not only direct children, is
                        // parsed with the div's agent as the fallback.
                        arrayList.addAll(parseDivCues((Element) pList.item(j), agentId, attributeNS));
                    }
                }
                return arrayList;
            } catch (Exception e) {
                // Any parse or conversion failure is printed, and the cues collected so far are
                // returned, so one bad div cuts off the later ones.
                e.printStackTrace();
            }
        }
        return arrayList;
    }

    /**
     * Works depth-first in pre-order: a qualifying span is added before the timed spans inside it,
     * and recursion goes into every element, so a span and its timed child spans can both be
     * collected.
     */
    public static void collectSpans(Node node, List list) {
        NodeList childNodes = node.getChildNodes();
        for (int i = 0; i < childNodes.getLength(); i++) {
            Node item = childNodes.item(i);
            // Node type 1 is ELEMENT_NODE, so text and comment nodes are skipped without
            // recursion.
            if (item.getNodeType() == 1) {
                Element element = (Element) item;
                if ("span".equals(element.getLocalName()) && element.hasAttribute("begin")) {
                    list.add(element);
                }
                collectSpans(item, list);
            }
        }
    }

    /**
     * Each non-empty span becomes one TimedLine holding one TimedText, and the index of each line
     * is its character offset in the joined cue text.
     */
    public static Cue buildCue(List list, int startTime, int speakerCount, boolean stripBrackets) {
        ArrayList timedLines = new ArrayList();
        StringBuilder sb = new StringBuilder();
        int offset = 0;
        for (int i = 0; i < list.size(); i++) {
            Element element = (Element) list.get(i);
            String textContent = element.getTextContent();

            if (stripBrackets) {
                // Stripping happens before the emptiness check, so a span made only of removed
                // characters is dropped.
                textContent = textContent.replace("(", "").replace(decodeHexXor("", 91), "");
            }

            if (!textContent.isEmpty()) {
                int begin = (int) parseTimecode(element.getAttribute("begin"));
                int end = (int) parseTimecode(element.getAttribute("end"));
                // offset is where this span's text starts in sb.
                TimedLine timedLine = new TimedLine(offset);
                TimedText timedText = new TimedText(begin, textContent, 0);
                timedText.endTime = end;
                timedLine.items.add(timedText);
                timedLines.add(timedLine);
                sb.append(textContent);
                offset += textContent.length();
                // A single space separates spans unless the text already ends with one; e.g. Hello
                // then world gives "Hello world" with offsets 0 and 6. The test uses list
                // position, so an empty last span still leaves a trailing space.
                if (i < list.size() - 1 && !textContent.endsWith(" ")) {
                    sb.append(" ");
                    offset++;
                }
            }
        }
        // startTime comes from the caller, not from the spans, so it can differ from the first
        // timed line's begin.
        Cue cue = new Cue(startTime, new SpannableString(sb.toString()), timedLines);
        cue.speakerCount = speakerCount;
        cue.stripBrackets = stripBrackets;
        return cue;
    }

    public static long parseTimecode(String timecode) {
        // Null, empty or unparsable input gives 0, so a missing begin reads as time zero.
        if (timecode == null || timecode.isEmpty()) {
            return 0L;
        }
        String trimmed = timecode.trim();
        try {
            float value;
            if (trimmed.endsWith("")) {
                // This branch casts the parsed number straight to long, dropping any fraction
                // toward zero.
                return (long)Float.parseFloat(trimmed.replace("", ""));
            }
            if (trimmed.endsWith("")) {
                value = Float.parseFloat(trimmed.replace("", ""));
                // Scaled by 1000; e.g. 1.5 becomes 1500.
                return (long) (1000.0f * value);
            } else if (trimmed.endsWith("")) {
                value = Float.parseFloat(trimmed.replace("", ""));
                // Scaled by 60000; e.g. 0.5 becomes 30000.
                return (long) (value * 60000.0f);
            } else {
                String[] split = trimmed.split(":");
                if (split.length == 3) {
                    // Three fields: 01:02:03.5 gives (3600 + 120 + 3.5) * 1000 = 3723500.
                    return Math.round(((Integer.parseInt(split[0]) * 3600) + (Integer.parseInt(split[1]) * 60) + Double.parseDouble(split[2])) * 1000.0d);
                }
                // Two fields: 02:30.25 gives (120 + 30.25) * 1000 = 150250; a bare number such as
                // 4.5 gives 4500.
                return split.length == 2 ? Math.round(((Integer.parseInt(split[0]) * 60) + Double.parseDouble(split[1])) * 1000.0d) : Math.round(Double.parseDouble(trimmed) * 1000.0d);
            }
        } catch (Exception e) {
            return 0L;
        }
    }

    /**
     * Turns each pair of characters into one byte, with the high nibble from the first character's
     * position in a lookup string and the low nibble from the second, then XOR-chains the bytes
     * and reads them as UTF-8.
     */
    public static String decodeHexXor(String encodedData, int key) {
        try {
            // 将字符串转换为byte[]
            int length = encodedData.length() / 2;
            char[] charArray = encodedData.toCharArray();
            byte[] btResult = new byte[length];
            for (int i = 0; i < length; i++) {
                int iPos = i * 2;
                btResult[i] = (byte) ("".indexOf(charArray[iPos + 1]) | ("".indexOf(charArray[iPos]) << 4));
            }
            // 解密第一步处理
            byte decryptKey = (byte) (key ^ 0x7d); // 动态解密密钥
            // The first byte is unmasked with a fixed constant; each later byte is XORed with the
            // previous result and the key-derived byte, so every output byte depends on all
            // earlier ones.
            byte decrypted = (byte) (btResult[0] ^ 0x17); // 第一个字节的解密
            btResult[0] = decrypted;

            // 解密剩余字节
            for (int i = 1; i < length; i++) {
                decrypted = (byte) (decrypted ^ btResult[i] ^ decryptKey);
                btResult[i] = decrypted;
            }
            return new String(btResult,"UTF-8");
        } catch (Exception e){
            // Any failure is printed and yields an empty string.
            e.printStackTrace();
        }
        return "";
    }
}
