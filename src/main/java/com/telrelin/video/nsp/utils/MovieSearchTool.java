/*
 * Scrapes an HTML page on a background thread, turns each movie card on it into a flat record, and
 * hands the records back to the caller as one JSON string on the Android main thread. fetchAsync
 * queues the work on a shared single-thread executor. fetchPage downloads the page with Jsoup, and
 * parseItems extracts the card fields, resolving links through resolveUrl. postSuccess or
 * postError then send the outcome through the main-looper handler, so each fetch posts exactly one
 * outcome. A separate instance method, decryptHex, decodes a hex string with a chained XOR.
 */
package com.telrelin.video.nsp.utils;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public abstract class MovieSearchTool {
        /**
         * Bound to the main looper, so both callback methods run on the UI thread and may touch
         * views directly.
         */
        public static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
        /**
         * Only one worker thread exists, so fetches run one at a time in the order they were
         * queued, and a slow page delays every fetch behind it.
         */
        public static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
        public static final Gson GSON = new Gson();

        // 回调接口
        public interface Callback {
            /**
             * Receives a JSON array with one object per card found, or "[]" when the page has no
             * matching cards.
             */
            void onSuccess(String jsonResult);
            void onError(Exception e);
        }

        // 数据模型
        public static class Item {
            /**
             * A field stays null when its card lacks the matching element, and Gson omits null
             * fields by default, so that key is simply absent from the JSON.
             */
            public String className;
            public String title;
            public String link;
            public String note;
            public String cover;
            public String info1;
            public String info2;
            public String playLink;
            
            public void setClassName(String className) {
                this.className = className;
            }
            
            public void setTitle(String title) {
                this.title = title;
            }
            
            public void setLink(String link) {
                this.link = link;
            }
            
            public void setNote(String note) {
                this.note = note;
            }
            
            public void setCover(String cover) {
                this.cover = cover;
            }
            
            public void setInfo1(String info1) {
                this.info1 = info1;
            }
            
            public void setInfo2(String info2) {
                this.info2 = info2;
            }
            
            public void setPlayLink(String playLink) {
                this.playLink = playLink;
            }
        }

        // ---------- 各接口调用方法 ----------

        // 在后台线程抓取页面并解析
        public static void fetchAsync(String url, Callback cb) {
            // Returns at once, and the outcome arrives later through cb on the main thread.
            EXECUTOR.execute(() -> fetchPage(url, cb));
        }


        // ---------- 工具方法 ----------

        private static void fetchPage(String url, Callback cb) {
            try {
                // The 10-second timeout covers both connecting and reading. Timeouts and
                // non-success HTTP statuses throw, which ends up in onError.
                Document doc = Jsoup.connect(url)
                        .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36")
                        .timeout(10000).get();
                // The request URL also serves as the base for turning the page's relative links
                // into absolute ones.
                String jsonResult = parseItems(doc, url);
                postSuccess(cb, jsonResult);
            } catch (Exception e) {
                postError(cb, e);
            }
        }

        // 相对路径转绝对链接
        public static String resolveUrl(String baseUrl, String input) {
            // Null or blank input gives "" rather than null, so the Item field holds an empty
            // string instead of being left out of the JSON.
            if (input == null || input.trim().isEmpty()) {
                return "";
            }
            
            String trimmedInput = input.trim();
            if (trimmedInput.startsWith("http://") || trimmedInput.startsWith("https://")) {
                return trimmedInput;
            }
            
            // A protocol-relative link always gets https, whatever scheme baseUrl uses.
            if (trimmedInput.startsWith("//")) {
                return "https:" + trimmedInput;
            }
            
            // 处理相对路径
            if (baseUrl != null && !baseUrl.trim().isEmpty()) {
                String base = baseUrl.trim();
                // 提取协议和域名
                String protocolAndHost = base;
                int schemeIndex = base.indexOf("://");
                if (schemeIndex != -1) {
                    String afterScheme = base.substring(schemeIndex + 3);
                    int pathIndex = afterScheme.indexOf("/");
                    if (pathIndex != -1) {
                        protocolAndHost = base.substring(0, schemeIndex + 3 + pathIndex);
                    }
                }
                
                // 移除末尾的斜杠
                if (protocolAndHost.endsWith("/")) {
                    protocolAndHost = protocolAndHost.substring(0, protocolAndHost.length() - 1);
                }
                
                // 处理相对路径
                String relativePath = trimmedInput;
                if (!relativePath.startsWith("/")) {
                    relativePath = "/" + relativePath;
                }
                
                return protocolAndHost + relativePath;
            }
            
            // With no usable base, the trimmed relative input comes back unchanged.
            return trimmedInput;
        }

        // 将 <div class="module-card-item"> 解析成 JSON 列表
        public static String parseItems(Document doc, String baseUrl) {
            List<Item> items = new ArrayList<>();
            // Cards are read in document order, and each one adds an Item even when none of its
            // fields are found.
            for (Element card : doc.select("div.module-card-item")) {
                Item item = new Item();

                Element clsEl = card.selectFirst(".module-card-item-class");
                if (clsEl != null) item.setClassName(clsEl.text().trim());

                Element titleA = card.selectFirst(".module-card-item-title a");
                if (titleA != null) {
                    item.setTitle(titleA.text().trim());
                    item.setLink(resolveUrl(baseUrl, titleA.attr("href").trim()));
                }

                Element noteEl = card.selectFirst(".module-item-note");
                if (noteEl != null) item.setNote(noteEl.text().trim());

                Element img = card.selectFirst(".module-item-pic img");
                if (img != null) {
                    // Prefers the lazy-load attribute data-original when it exists and is
                    // non-empty, otherwise falls back to src.
                    String attr = img.hasAttr("data-original") && !img.attr("data-original").isEmpty()
                            ? "data-original"
                            : "src";
                    item.setCover(resolveUrl(baseUrl, img.attr(attr).trim()));
                }

                Elements infoItems = card.select(".module-info-item .module-info-item-content");
                // Only the first two info contents are kept, and any further ones are ignored.
                if (infoItems.size() > 0) item.setInfo1(infoItems.get(0).text().trim());
                if (infoItems.size() > 1) item.setInfo2(infoItems.get(1).text().trim());

                Element a = card.selectFirst("a.play-btn");
                if (a != null) item.setPlayLink(resolveUrl(baseUrl, a.attr("href").trim()));

                items.add(item);
            }
            return GSON.toJson(items);
        }

        // 在主线程回调失败
        public static void postError(Callback cb, Exception e) {
            // The post only queues the call, so it runs after whatever the main thread is doing
            // now.
            MAIN_HANDLER.post(() -> deliverError(cb, e));
        }

        // 在主线程回调成功
        public static void postSuccess(Callback cb, String jsonResult) {
            MAIN_HANDLER.post(() -> deliverSuccess(cb, jsonResult));
        }

        // 回调不为空时通知失败
        private static void deliverError(Callback cb, Exception e) {
            // A null callback quietly drops the result.
            if (cb != null) cb.onError(e);
        }

        // 回调不为空时通知成功
        private static void deliverSuccess(Callback cb, String jsonResult) {
            if (cb != null) cb.onSuccess(jsonResult);
        }

        /**
         * Pairs of lowercase hex digits become bytes, the first digit being the high nibble, so
         * "4142" gives 0x41, 0x42, and an odd trailing character is ignored. The first output byte
         * is the first input byte XORed with a fixed constant. Each later output byte is the
         * previous output byte XOR the current input byte XOR a key derived from v.
         */
        public String decryptHex(String src, int v) {
            try {
                byte[] s, result;
                int length = src.length() / 2;
                char[] chars = src.toCharArray();
                s = new byte[length];
                String hexChars = "0123456789abcdef";
                for (int j = 0; j < length; j++) {
                    int pos = j * 2;
                    int negative = hexChars.indexOf(chars[pos + 1]);
                    int positive = hexChars.indexOf(chars[pos]) << 4;
                    s[j] = (byte) (positive | negative);
                }
                int key = (77 ^ v);
                result = new byte[s.length];
                byte prev = (byte) (s[0] ^ 51);
                result[0] = prev;
                for (int i = 1; i < s.length; i++) {
                    prev = (byte) (prev ^ s[i] ^ key);
                    result[i] = prev;
                }
                // Any failure, including an empty src where s[0] does not exist, is caught and
                // returns "".
                return new String(result, "UTF-8");
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }
    }
