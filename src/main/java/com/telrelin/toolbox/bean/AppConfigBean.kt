/*
 * Describes the remote app configuration as a tree that Gson maps from JSON. Each property is
 * bound to a JSON key through @SerializedName, and the nested classes model the update dialog,
 * notices, switches, tasks, banners and parse API entries. Four sections (update, notice, other,
 * task) have getters that return a new default object when their key is absent. The lists, maps
 * and extra notice properties have no such fallback and stay null, so callers must check them.
 * Inside the nested classes, several String getters also replace a missing value with a fixed
 * default. Every class implements Serializable, so a parsed tree can be passed through Java
 * serialization as a whole.
 */
package com.telrelin.toolbox.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 应用配置
 */
class AppConfigBean : Serializable {

    /**
     * 更新配置
     */
    @SerializedName("updateConfig")
    var updateConfig: UpdateConfig? = null
        get() {
            // When the JSON has no "updateConfig", each read builds a new empty UpdateConfig and
            // never stores it. Values set on that returned object are lost on the next read, so
            // assign a new instance to the property to keep changes. The declared type stays
            // nullable even though this getter never returns null.
            return if (field == null) {
                UpdateConfig()
            } else {
                field
            }
        }

    /**
     * 公告配置
     */
    @SerializedName("noticeConfig")
    var noticeConfig: NoticeConfig? = null
        get() {
            // Uses the same fallback as updateConfig: a missing "noticeConfig" yields a new
            // NoticeConfig on each call, and that object's own getters then supply the default
            // title and button texts.
            return if (field == null) {
                NoticeConfig()
            } else {
                field
            }
        }

    /**
     * 其他配置
     */
    @SerializedName("otherConfig")
    var otherConfig: OtherConfig? = null
        get() {
            // A missing "otherConfig" gives a new OtherConfig whose switch getters read as "开启",
            // so an absent section behaves as if every switch is on.
            return if (field == null) {
                OtherConfig()
            } else {
                field
            }
        }

    /**
     * 任务配置
     */
    @SerializedName("taskConfig")
    var taskConfig: TaskConfig? = null
        get() {
            // A missing "taskConfig" yields a new TaskConfig with every field null, and nothing is
            // cached between reads.
            return if (field == null) {
                TaskConfig()
            } else {
                field
            }
        }

    /**
     * Unlike the four sections above, this property and the lists and maps that follow have no
     * fallback getter and are null when their key is absent.
     */
    @SerializedName("videoParseApis")
    var videoParseApis: List<VideoParseApi>? = null

    @SerializedName("imageParseApis")
    var imageParseApis: List<ImageParseApi>? = null

    /**
     * These per-screen notices are plain nullable NoticeConfig values with no fallback object;
     * when one is present, its title and button getters still apply their defaults.
     */
    @SerializedName("dramaNoticeConfig")
    var dramaNoticeConfig: NoticeConfig? = null

    @SerializedName("movieNoticeConfig")
    var movieNoticeConfig: NoticeConfig? = null

    @SerializedName("musicNoticeConfig")
    var musicNoticeConfig: NoticeConfig? = null

    @SerializedName("mhdNoticeConfig")
    var mhdNoticeConfig: NoticeConfig? = null

    @SerializedName("discoverNoticeConfig")
    var discoverNoticeConfig: NoticeConfig? = null
        /**
         * Gson writes the backing field directly by reflection, so this private setter does not
         * block deserialization. It only stops Kotlin code outside the class from replacing the
         * value.
         */
        private set

    @SerializedName("qmxsNoticeConfig")
    var qmxsNoticeConfig: NoticeConfig? = null

    /**
     * Because the value type is Any, Gson decodes nested objects to its own map type, arrays to
     * lists and every JSON number to Double. For example, 3 arrives as 3.0, so callers must cast
     * accordingly.
     */
    @SerializedName("discoverConfig")
    var discoverConfig: Map<String, Any>? = null

    @SerializedName("discoverBanners")
    var discoverBanners: List<HomeBanner>? = null
        private set

    /**
     * Each app entry is a flat JSON object whose keys and values are all strings.
     */
    @SerializedName("discoverHotApps")
    var discoverHotApps: List<Map<String, String>>? = null
        private set

    @SerializedName("discoverCategories")
    var discoverCategories: List<String>? = null
        private set

    /**
     * Each key maps to a list of flat string-to-string app objects of the same shape as
     * discoverHotApps entries.
     */
    @SerializedName("discoverCategoryApps")
    var discoverCategoryApps: Map<String, List<Map<String, String>>>? = null
        private set

    @SerializedName("homeBanners")
    var homeBanners: List<HomeBanner>? = null

    @SerializedName("musicBanners")
    var musicBanners: List<MusicBanner>? = null

    /**
     * Each inner list is one JSON array of strings, and the outer list keeps the order of the
     * arrays in the JSON.
     */
    @SerializedName("homeTools")
    var homeTools: List<List<String>>? = null

    @SerializedName("movieSearchApis")
    var movieSearchApis: List<String>? = null

    @SerializedName("recentUpdates")
    var recentUpdates: List<String>? = null

    @SerializedName("beautyVideoApis")
    var beautyVideoApis: List<BeautyVideoApi>? = null

    /**
     * 更新配置类
     */
    class UpdateConfig : Serializable {
        /**
         * 最新版本信息
         */
        @SerializedName("latestVersion")
        var latestVersion: String? = null

        /**
         * 强制更新
         */
        @SerializedName("forceUpdate")
        var forceUpdate: String? = null

        /**
         * 更新标题
         */
        @SerializedName("title")
        var title: String? = null

        /**
         * 更新内容
         */
        @SerializedName("content")
        var content: String? = null

        /**
         * 对话框按钮1
         */
        @SerializedName("buttonOne")
        var buttonOne: String? = null

        /**
         * 对话框按钮1链接
         */
        @SerializedName("buttonOneLink")
        var buttonOneLink: String? = null

        /**
         * 对话框按钮2
         */
        @SerializedName("buttonTwo")
        var buttonTwo: String? = null

        /**
         * 对话框按钮2链接
         */
        @SerializedName("buttonTwoLink")
        var buttonTwoLink: String? = null

        /**
         * 对话框按钮3
         */
        @SerializedName("buttonThree")
        var buttonThree: String? = null

        /**
         * 对话框按钮3链接
         */
        @SerializedName("buttonThreeLink")
        var buttonThreeLink: String? = null
    }

    /**
     * 公告配置类
     */
    class NoticeConfig : Serializable {
        /**
         * 标题
         */
        @SerializedName("title")
        var title: String? = null
            get() {
                // Only a null title (key absent or JSON null) becomes an empty string. A title
                // sent as "" is kept as it is, so this getter never returns null.
                return field ?: ""
            }

        /**
         * 按钮
         */
        @SerializedName("button")
        var button: String? = null

        /**
         * 内容
         */
        @SerializedName("content")
        var content: String? = null

        /**
         * 链接
         */
        @SerializedName("link")
        var link: String? = null

        /**
         * 正面按钮文字
         */
        @SerializedName("positiveButton")
        var positiveButton: String? = null
            get() {
                // Falls back to the fixed label "确定" only when the value is null; an empty string
                // from the JSON is returned unchanged.
                return field ?: "确定"
            }

        /**
         * 反面按钮文字
         */
        @SerializedName("negativeButton")
        var negativeButton: String? = null
            get() {
                // Applies the same null-only fallback, with "加群" as the default label.
                return field ?: "加群"
            }
    }

    /**
     * 其他配置
     */
    class OtherConfig : Serializable {
        /**
         * 应用ID
         */
        @SerializedName("appId")
        var appId: String? = null

        /**
         * 公告开关 (默认开启)
         */
        @SerializedName("noticeSwitch")
        var noticeSwitch: String? = null
            get() {
                // The switch is stored as text rather than Boolean. A missing key reads as "开启",
                // and any other string sent by the server is returned unchanged for callers to
                // compare.
                return field ?: "开启"
            }

        /**
         * 公告弹窗开关 (默认开启)
         */
        @SerializedName("noticeDialogSwitch")
        var noticeDialogSwitch: String? = null
            get() {
                // Applies the same text switch rule: a null value reads as "开启", and anything else
                // passes through.
                return field ?: "开启"
            }

        /**
         * 首页轮播图开关 (默认开启)
         */
        @SerializedName("homeBannerSwitch")
        var homeBannerSwitch: String? = null
            get() {
                // Applies the same text switch rule: a null value reads as "开启", and anything else
                // passes through.
                return field ?: "开启"
            }

        /**
         * 官方应用链接
         */
        @SerializedName("officialLink")
        var officialLink: String? = null

        /**
         * 分享文案
         */
        @SerializedName("shareContent")
        var shareContent: String? = null

        /**
         * 赞赏图片链接 (默认使用远程赞赏截图)
         */
        @SerializedName("donateLink")
        var donateLink: String? = null
            get() {
                // When no link is configured, a fixed default image address is returned instead of
                // null.
                return field ?: "https://img.example/donate.webp"
            }

        /**
         * 对话框正面按钮
         */
        @SerializedName("positiveBtnText")
        var positiveBtnText: String? = null

        /**
         * 对话框反面按钮
         */
        @SerializedName("negativeBtnText")
        var negativeBtnText: String? = null

        /**
         * Q群
         */
        @SerializedName("qqGroup")
        var qqGroup: String? = null

        /**
         * Q群账户
         */
        @SerializedName("qqAccount")
        var qqAccount: String? = null
            get() {
                // A missing account falls back to a fixed placeholder string, so this getter never
                // returns null.
                return field ?: "123456789"
            }

        /**
         * QQ接口
         */
        @SerializedName("qqApi")
        var qqApi: String? = null

        /**
         * QQ接口参数
         */
        @SerializedName("qqParams")
        var qqParams: String? = null

        /**
         * 音乐搜索第三方直接链接提取正则（二次获取）
         */
        @SerializedName("qqDirectLinkRegex")
        var qqDirectLinkRegex: String? = null

        /**
         * 网易云api
         */
        @SerializedName("wyyApi")
        var wyyApi: String? = null

        /**
         * 网易云参数
         */
        @SerializedName("wyyParams")
        var wyyParams: String? = null

        /**
         * 音乐搜索第三方直接链接提取正则（二次获取）
         */
        @SerializedName("wyyDirectLinkRegex")
        var wyyDirectLinkRegex: String? = null

        /**
         * 酷狗api
         */
        @SerializedName("kugouApi")
        var kugouApi: String? = null

        /**
         * 酷狗参数
         */
        @SerializedName("kugouParams")
        var kugouParams: String? = null

        /**
         * 音乐搜索第三方直接链接提取正则（二次获取）
         */
        @SerializedName("kugouDirectLinkRegex")
        var kugouDirectLinkRegex: String? = null

        /**
         * 酷我api
         */
        @SerializedName("kuwoApi")
        var kuwoApi: String? = null

        /**
         * 音乐搜索第三方直接链接提取正则（二次获取）
         */
        @SerializedName("kuwoDirectLinkRegex")
        var kuwoDirectLinkRegex: String? = null

        /**
         * 热搜词
         */
        @SerializedName("hotSearchWords")
        var hotSearchWords: String? = null

        /**
         * This is plain nullable text with no default, unlike the switch fields above.
         */
        @SerializedName("updateLog")
        var updateLog: String? = null
    }

    // 首页轮播图
    class HomeBanner : Serializable {
        /**
         * All five fields are optional strings with no defaults; MusicBanner below declares the
         * same JSON keys.
         */
        @SerializedName("image")
        var image: String? = null
        @SerializedName("title")
        var title: String? = null
        @SerializedName("subtitle")
        var subtitle: String? = null
        @SerializedName("link")
        var link: String? = null
        @SerializedName("type")
        var type: String? = null
    }

    // 音乐轮播图
    class MusicBanner : Serializable {
        /**
         * Uses the same key set as HomeBanner but is a separate type, so a list of one cannot be
         * assigned where the other is expected.
         */
        @SerializedName("image")
        var image: String? = null
        @SerializedName("title")
        var title: String? = null
        @SerializedName("subtitle")
        var subtitle: String? = null
        @SerializedName("link")
        var link: String? = null
        @SerializedName("type")
        var type: String? = null
    }

    /**
     * Every field arrives as raw text. requestParams and headers are single strings rather than
     * maps, so Gson does not parse any structure inside them.
     */
    class VideoParseApi : Serializable {
        @SerializedName("name")
        var name: String? = null
        @SerializedName("url")
        var url: String? = null
        @SerializedName("regex")
        var regex: String? = null
        @SerializedName("requestParams")
        var requestParams: String? = null
        @SerializedName("requestMethod")
        var requestMethod: String? = null
        @SerializedName("headers")
        var headers: String? = null
    }

    /**
     * Declares the same six keys as VideoParseApi but is kept as a distinct type for
     * imageParseApis.
     */
    class ImageParseApi : Serializable {
        @SerializedName("name")
        var name: String? = null
        @SerializedName("url")
        var url: String? = null
        @SerializedName("regex")
        var regex: String? = null
        @SerializedName("requestParams")
        var requestParams: String? = null
        @SerializedName("requestMethod")
        var requestMethod: String? = null
        @SerializedName("headers")
        var headers: String? = null
    }

    /**
     * Only name, url and type are mapped, and Gson ignores any other keys in a JSON entry.
     */
    class BeautyVideoApi : Serializable {
        @SerializedName("name")
        var name: String? = null
        @SerializedName("url")
        var url: String? = null
        @SerializedName("type")
        var type: String? = null
    }

    /**
     * 任务配置类
     */
    class TaskConfig : Serializable {
        /**
         * 任务标题
         */
        @SerializedName("taskTitle")
        var taskTitle: String? = null

        /**
         * 任务副标题
         */
        @SerializedName("taskSubtitle")
        var taskSubtitle: String? = null

        /**
         * 任务图标
         */
        @SerializedName("taskIcon")
        var taskIcon: String? = null

        /**
         * 任务链接
         */
        @SerializedName("taskLink")
        var taskLink: String? = null

        /**
         * 任务包名
         */
        @SerializedName("taskPackageName")
        var taskPackageName: String? = null

        /**
         * 任务答案
         */
        @SerializedName("taskAnswer")
        var taskAnswer: String? = null

        /**
         * 对话框按钮1
         */
        @SerializedName("buttonOne")
        var buttonOne: String? = null

        /**
         * 对话框按钮1链接
         */
        @SerializedName("buttonOneLink")
        var buttonOneLink: String? = null

        /**
         * 对话框按钮2
         */
        @SerializedName("buttonTwo")
        var buttonTwo: String? = null

        /**
         * 对话框按钮2链接
         */
        @SerializedName("buttonTwoLink")
        var buttonTwoLink: String? = null

        /**
         * 对话框按钮3
         */
        @SerializedName("buttonThree")
        var buttonThree: String? = null

        /**
         * 对话框按钮3链接
         */
        @SerializedName("buttonThreeLink")
        var buttonThreeLink: String? = null

        /**
         * 弹窗任务
         */
        @SerializedName("popupTask")
        var popupTask: String? = null

        /**
         * 弹窗内容
         */
        @SerializedName("popupContent")
        var popupContent: String? = null
    }
}
