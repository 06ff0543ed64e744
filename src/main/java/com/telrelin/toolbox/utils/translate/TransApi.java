/*
 * Sends text to the Baidu translate HTTP service and hands the raw response back on the Android
 * main thread. buildParams collects the query, language pair, app id, a time-based salt and a
 * signature over appId + query + salt + secretKey. translate builds those parameters and calls
 * HttpGet on a new background thread, then posts the result to the callback through a main-looper
 * Handler. decodeText stands apart: it turns a lowercase hex string into bytes and undoes a
 * chained XOR.
 */
package com.telrelin.toolbox.utils.translate;

import android.os.Handler;
import android.os.Looper;

import com.velmetra.libs.util.RequestCallback;
import com.velmetra.libs.util.SignUtils;

import java.util.HashMap;
import java.util.Map;

public class TransApi
{
    public static final String TRANSLATE_URL = "https://fanyi-api.baidu.com/api/trans/vip/translate";

    /**
     * Bound to the main looper, so callbacks posted from the worker thread run on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public final String appId;
    public final String secretKey;

    public TransApi(String appId, String secretKey) {
        this.appId = appId;
        this.secretKey = secretKey;
    }

    /**
     * A fresh salt is taken on every call, so each request gets its own signature. Two calls in
     * the same millisecond get the same salt.
     */
    public final Map buildParams(String query, String from, String to)
    {
        Map params = new HashMap();
        params.put("q", query);
        params.put("from", from);
        params.put("to", to);

        params.put("appid", appId);

        // 以当前时间作为盐值
        String salt = String.valueOf(System.currentTimeMillis());
        params.put("salt", salt);

        // The parts are joined with no separator, in this exact order. For example, appId "a",
        // query "hi" and salt "123" give "ahi123" followed by the secret key. A null query becomes
        // the text "null" here.
        String src = appId + query + salt + secretKey; // 加密前的原文
        params.put("sign", SignUtils.sign(src));

        return params;
    }

    public void translate(final String q, final String from, final String to, RequestCallback callback)
    {
        // Each call starts its own unpooled thread. Concurrent requests can therefore finish, and
        // reach their callbacks, in any order.
        new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                // This call blocks, which is why it runs off the main thread. A null result is
                // treated as failure below.
                final String response = HttpGet.get(TRANSLATE_URL, buildParams(q, from, to));
                // With no callback, the request is still sent but its result is dropped.
                if (null != callback)
                {
                    handler.post(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            if (null != response)
                            {
                                callback.onSuccess(response);
                            }
                            else
                            {
                                // Only a null response reaches this branch. An empty response
                                // string is still passed to onSuccess.
                                callback.onFailure("网络请求失败，未获取到数据");
                            }
                        }

                        public String decodeCallbackText(String encryptedText, int salt)
                        {
                            String charIndex = "0123456789abcdef";
                            try
                            {
                                int byteLen = encryptedText.length() / 2;
                                char[] chars = encryptedText.toCharArray();
                                byte[] textBytes = new byte[byteLen];
                                for (int i = 0; i < byteLen; i++)
                                {
                                    int high = charIndex.indexOf(chars[i * 2]);
                                    int low = charIndex.indexOf(chars[i * 2 + 1]);
                                    textBytes[i] = (byte) ((high << 4) | low);
                                }

                                byte key = (byte) (salt ^ 0x46);
                                textBytes[0] = (byte) (textBytes[0] ^ 0x10);
                                for (int i = 1; i < byteLen; i++)
                                {
                                    textBytes[i] = (byte) (textBytes[i] ^ key ^ textBytes[i - 1]);
                                }
                                return new String(textBytes, "UTF-8");
                            }
                            catch (Exception e)
                            {
                                e.printStackTrace();
                                return "";
                            }
                        }
                    });
                }
            }

            public String decodeWorkerText(String encryptedText, int salt)
            {
                String charIndex = "0123456789abcdef";
                try
                {
                    int byteLen = encryptedText.length() / 2;
                    char[] chars = encryptedText.toCharArray();
                    byte[] textBytes = new byte[byteLen];
                    for (int i = 0; i < byteLen; i++)
                    {
                        int high = charIndex.indexOf(chars[i * 2]);
                        int low = charIndex.indexOf(chars[i * 2 + 1]);
                        textBytes[i] = (byte) ((high << 4) | low);
                    }

                    byte key = (byte) (salt ^ 0x2e);
                    textBytes[0] = (byte) (textBytes[0] ^ 0x23);
                    for (int i = 1; i < byteLen; i++)
                    {
                        textBytes[i] = (byte) (textBytes[i] ^ key ^ textBytes[i - 1]);
                    }
                    return new String(textBytes, "UTF-8");
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    return "";
                }
            }
        }).start();
    }

    /**
     * The input must be lowercase hex. Characters are paired two per byte, and an odd trailing
     * character is ignored. On any exception the method returns an empty string.
     */
    public String decodeText(String encryptedText, int salt)
    {
        String charIndex = "0123456789abcdef";
        try
        {
            int byteLen = encryptedText.length() / 2;
            char[] chars = encryptedText.toCharArray();
            byte[] textBytes = new byte[byteLen];
            // For example, "0a1b" gives the bytes 0x0a and 0x1b.
            for (int i = 0; i < byteLen; i++)
            {
                int high = charIndex.indexOf(chars[i * 2]);
                int low = charIndex.indexOf(chars[i * 2 + 1]);
                textBytes[i] = (byte) ((high << 4) | low);
            }

            // Only the low byte of the salt XOR 0x1a is used as the key.
            salt = 0x1a ^ salt;
            textBytes[0] = (byte) (textBytes[0] ^ 0x59);
            byte b2 = (byte) salt;
            // The loop must run forward: each byte is XORed with the key and with the previous
            // byte, which is already decoded. Input shorter than two characters yields no bytes,
            // so indexing byte 0 above throws and the method returns "".
            for (int i = 1; i < byteLen; i++)
            {
                textBytes[i] = (byte) (textBytes[i] ^ b2 ^ textBytes[i - 1]);
            }
            return new String(textBytes, "UTF-8");
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return "";
        }
    }
}
