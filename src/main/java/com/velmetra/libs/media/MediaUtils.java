/*
 * Copies one track from a media file into a new MP4 file. It scans the track formats, selects the
 * first whose value for a decoded key starts with a decoded prefix, and moves its samples from
 * MediaExtractor into MediaMuxer. Returns true once all samples are written, and false when no
 * track matches or anything throws.
 */
package com.velmetra.libs.media;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import java.nio.ByteBuffer;

public abstract class MediaUtils {

    public static boolean extractTrack(String inputPath, String destPath){
        try {
            MediaExtractor extractor = new MediaExtractor();
            extractor.setDataSource(inputPath);
            int trackCount = extractor.getTrackCount();
            int trackIndex = -1;

            MediaMuxer mMuxer = null;
            MediaFormat trackFormat;
            for (int i = 0; i < trackCount; i++) {
                trackFormat = extractor.getTrackFormat(i);
                String formatValue = trackFormat.getString(decodeString("", 64));
                if (formatValue.startsWith(decodeString("", 64))) {
                    extractor.selectTrack(i);

                    mMuxer = new MediaMuxer(destPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
                    // addTrack must come before start, and the returned trackIndex is the muxer's
                    // own index, used for every writeSampleData call.
                    trackIndex = mMuxer.addTrack(trackFormat);
                    mMuxer.start();
                    break;
                }
            }

            if (mMuxer == null) {
                return false;
            } else {
                MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
                info.presentationTimeUs = 0;

                // Each sample must fit in this buffer of 500 * 1024 = 512000 bytes.
                ByteBuffer buffer = ByteBuffer.allocate(500 * 1024);

                while (true) {
                    // readSampleData returns -1 once no samples remain, which ends the loop and
                    // releases the extractor and the muxer; stop finalizes the MP4.
                    int sampleSize = extractor.readSampleData(buffer, 0);
                    if (sampleSize > 0) {
                        info.offset = 0;
                        info.size = sampleSize;
                        info.flags = extractor.getSampleFlags();
                        // The sample's own timestamp and flags, such as sync frames, are passed
                        // through unchanged.
                        info.presentationTimeUs = extractor.getSampleTime();
                        mMuxer.writeSampleData(trackIndex, buffer, info);
                        extractor.advance();
                    } else {
                        extractor.release();
                        mMuxer.stop();
                        mMuxer.release();
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Same scheme as FileUtils.decodeString but with 0x19 for the first byte and key pos ^ 2,
     * which is 66 for pos 64.
     */
    public static String decodeString(final String s, int pos) {
        try {
            int length = s.length() / 2;
            char[] chars = s.toCharArray();
            byte[] buf = new byte[length];

            for (int i = 0; i < length; i++) {
                int charPos = i * 2;
                int low = "".indexOf(chars[charPos + 1]);
                buf[i] = (byte) ("".indexOf(chars[charPos]) << 4 | low);
            }

            byte encKey = (byte) (pos ^ 2);

            byte hold = (byte) (buf[0] ^ 0x19);
            buf[0] = hold;
            for (int j = 1; j < length; j++) {
                hold = (byte) (hold ^ buf[j] ^ encKey);
                buf[j] = hold;
            }

            return new String(buf, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
