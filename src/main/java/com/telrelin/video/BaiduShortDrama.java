/*
 * Groups the short-drama response shapes as nested static classes: a listener interface plus
 * episode-list, search and video-detail models. Only VideoData declares a field. Gson fills its
 * videoInfo from the JSON member named "351"; every other nested class is an empty container.
 */
package com.telrelin.video;

import com.google.gson.annotations.SerializedName;

public class BaiduShortDrama {

    public interface OnResultListener<T> {
    }

    /**
     * 剧集列表响应数据模型类
     */
    public static class EpisodeListResponse {

        public static class EpisodeItem {

        }
    }

    /**
     * 搜索响应数据模型类
     */
    public static class SearchResponse {
        public static class SearchData {

            public static class DramaItem {
            }
        }
    }

    /**
     * 视频详情响应数据模型类
     */
    public static class VideoDetailResponse {
        public static class VideoData {
            /**
             * Gson matches this field by the annotation value, not by the Java name. Renaming
             * videoInfo keeps the mapping; changing the string stops Gson from filling it.
             */
            @SerializedName("351")
            public VideoInfo videoInfo;

            public static class VideoInfo {
                public static class VideoDetail {
                    public static class QualityInfo {
                    }
                }

                public static class Statistics {
                }

                public static class ShareInfo {
                }

                public static class AuthorInfo {
                    public static class FollowInfo {
                    }
                }
            }
        }
    }
}
