package com.velmetra.libs.p83e7;

import java.nio.charset.StandardCharsets;

/**
 * The kuwo lyric request's query and answer, as {@link LyricFetcher} uses them. The service's own
 * encoding of both is not in the first commit: the query names the song in the clear and the
 * answer is read as UTF-8 LRC text (the form the lyric host's local stand-in speaks).
 */
final class LyricCodec {
    private LyricCodec() {
    }

    /** The query of the lyric request for {@code songId}; LyricFetcher passes false. */
    static String buildQuery(long songId, boolean flag) {
        return "musicId=" + songId;
    }

    /** The answer's bytes as text; LyricFetcher passes false. */
    static String decodeResponse(byte[] body, boolean flag) {
        return new String(body, StandardCharsets.UTF_8);
    }

    /** The decoded answer as the LRC text that parseLrc reads. */
    static String toLyricText(String decoded) {
        return decoded;
    }
}
