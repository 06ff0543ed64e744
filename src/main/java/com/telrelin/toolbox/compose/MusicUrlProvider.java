/*
 * Resolves a playable song URL on demand when called. Source 0 builds the request URL itself,
 * fetches it with httpGet and extracts the link with parseUrlFromJson. Any other source hands the
 * whole lookup to MusicUrlResolver2.requestSongUrl.
 */
package com.telrelin.toolbox.compose;

/**
 * 音乐 URL 获取:
 *
 * source 0: 按平台（kg 或 migu）拼接接口地址，请求后解析播放链接；
 * 其他: MusicUrlResolver2.requestSongUrl(platform, hash, quality)
 */
public final class MusicUrlProvider implements kotlin.jvm.functions.Function0<String> {
    public final int source;
    public final String platform;
    public final String hash;
    public final String quality;

    public MusicUrlProvider(int source, String platform, String hash, String quality) {
        this.source = source;
        this.platform = platform;
        this.hash = hash;
        this.quality = quality;
    }

    @Override
    public final String invoke() {
        switch (source) {
            case 0: {
                // Any platform other than exactly kg takes the migu URL form. Hash is URL-encoded
                // in both forms, while quality is inserted as given. The two forms also put their
                // parameters in a different order.
                boolean isKugou = platform.equals("kg");
                return MusicUrlResolver2.parseUrlFromJson(MusicUrlResolver2.httpGet(isKugou
                        ? String.join("", "https://api.example/lx/api/?source=kg&quality=",
                        quality, "&mainHash=", MusicUrlResolver2.urlEncode(hash))
                        : String.join("", "https://api.example/lx/api/?source=migu&songmid=",
                        MusicUrlResolver2.urlEncode(hash), "&quality=", quality), java.util.Collections.emptyMap()));
            }
            default: {
                // Gets the same three captured strings, with no URL building done here.
                return MusicUrlResolver2.requestSongUrl(platform, hash, quality);
            }
        }
    }
}
