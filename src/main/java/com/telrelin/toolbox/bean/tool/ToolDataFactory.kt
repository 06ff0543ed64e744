/*
 * Builds the app's tool catalogue and runs the tools that have no screen of their own. The
 * presetToolData getter builds a fresh ToolPageData of ten FunctionGroup sections. Each section
 * holds FunctionItem entries that either name an Activity class or carry a lambda that takes a
 * Context. allFunctionItems flattens that tree, and getFunctionItemByName searches the flat list.
 * The lambda entries call the companion's own helpers: the load* methods show a loading dialog and
 * send a string request, whose handler comes from the matching callback factory, while
 * showDeviceInfo, openDemoMode and showQqLinkDialog act on the device alone. No field holds state
 * between calls, so every read of the getters rebuilds the whole catalogue.
 */
package com.telrelin.toolbox.bean.tool

import com.telrelin.toolbox.R
import com.telrelin.toolbox.adapter.DialogListAdapter
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.webkit.WebSettings
import androidx.appcompat.app.AlertDialog
import com.velmetra.libs.request.RequestBuilder
import com.velmetra.libs.media2.DeviceInfo
import com.telrelin.comic.mhd.MhdMainActivity
import com.telrelin.novel.qmxs.QmxsMainActivity
import com.telrelin.toolbox.activity.AbbreviationActivity
import com.telrelin.toolbox.activity.AnimeAtlasActivity
import com.telrelin.toolbox.activity.AnniversaryActivity
import com.telrelin.toolbox.activity.ApkScannerActivity
import com.telrelin.toolbox.activity.ApkSearchActivity
import com.telrelin.toolbox.activity.ApkStoreActivity
import com.telrelin.toolbox.activity.AppManagerActivity
import com.telrelin.toolbox.activity.ArgbColorActivity
import com.telrelin.toolbox.activity.Base64Activity
import com.telrelin.toolbox.activity.BingNewActivity
import com.telrelin.toolbox.activity.BingWallActivity
import com.telrelin.toolbox.activity.BloodTypeActivity
import com.telrelin.toolbox.activity.BlurPictureActivity
import com.telrelin.toolbox.activity.BmiActivity
import com.telrelin.toolbox.activity.BoxOfficeActivity
import com.telrelin.toolbox.activity.CalculatorActivity
import com.telrelin.toolbox.activity.CallActivity
import com.telrelin.toolbox.activity.CctvActivity
import com.telrelin.toolbox.activity.ColorImageActivity
import com.telrelin.toolbox.activity.ColorPickerActivity
import com.telrelin.toolbox.activity.CompassActivity
import com.telrelin.toolbox.activity.CountdownActivity
import com.telrelin.toolbox.activity.Day60Activity
import com.telrelin.toolbox.activity.DayEnglishActivity
import com.telrelin.toolbox.activity.DayReadActivity
import com.telrelin.toolbox.activity.DecibelActivity
import com.telrelin.toolbox.activity.DeviceRankActivity
import com.telrelin.toolbox.activity.DrawActivity
import com.telrelin.toolbox.activity.DszbActivity
import com.telrelin.toolbox.activity.EarthquakeActivity
import com.telrelin.toolbox.activity.ExtractAudioActivity
import com.telrelin.toolbox.activity.FangtoupaiActivity
import com.telrelin.toolbox.activity.FileCleanActivity
import com.telrelin.toolbox.activity.FingerWheelActivity
import com.telrelin.toolbox.activity.FontSizeActivity
import com.telrelin.toolbox.activity.FuelConsumptionActivity
import com.telrelin.toolbox.activity.Game2048Activity
import com.telrelin.toolbox.activity.GameActivity
import com.telrelin.toolbox.activity.GradientColorActivity
import com.telrelin.toolbox.activity.GridPaintActivity
import com.telrelin.toolbox.activity.HideImageActivity
import com.telrelin.toolbox.activity.HistoryActivity
import com.telrelin.toolbox.activity.HotNewActivity
import com.telrelin.toolbox.activity.IconSearchActivity
import com.telrelin.toolbox.activity.ImageColorActivity
import com.telrelin.toolbox.activity.ImageCompressActivity
import com.telrelin.toolbox.activity.ImageExifActivity
import com.telrelin.toolbox.activity.ImageSketchActivity
import com.telrelin.toolbox.activity.ImageStitchActivity
import com.telrelin.toolbox.activity.ImageUrlActivity
import com.telrelin.toolbox.activity.ImageVillainActivity
import com.telrelin.toolbox.activity.JianShenActivity
import com.telrelin.toolbox.activity.JiugonggeActivity
import com.telrelin.toolbox.activity.LedActivity
import com.telrelin.toolbox.activity.LevelActivity
import com.telrelin.toolbox.activity.LoudspeakerActivity
import com.telrelin.toolbox.activity.MdColorActivity
import com.telrelin.toolbox.activity.MinesweeperActivity
import com.telrelin.toolbox.activity.MorseCodeActivity
import com.telrelin.toolbox.activity.MotionCueActivity
import com.telrelin.toolbox.activity.MovieNewActivity
import com.telrelin.toolbox.activity.MusicNewActivity
import com.telrelin.toolbox.activity.NumTextActivity
import com.telrelin.toolbox.activity.NumberActivity
import com.telrelin.toolbox.activity.OilPriceActivity
import com.telrelin.toolbox.activity.PianoActivity
import com.telrelin.toolbox.activity.PinyinActivity
import com.telrelin.toolbox.activity.ProfileActivity
import com.telrelin.toolbox.activity.ProtractorActivity
import com.telrelin.toolbox.activity.QqBindActivity
import com.telrelin.toolbox.activity.QrCodeActivity
import com.telrelin.toolbox.activity.QxWallActivity
import com.telrelin.toolbox.activity.Rc4Activity
import com.telrelin.toolbox.activity.RecipeActivity
import com.telrelin.toolbox.activity.RecipeSearchActivity
import com.telrelin.toolbox.activity.RelationActivity
import com.telrelin.toolbox.activity.RouletteActivity
import com.telrelin.toolbox.activity.RoundPictureActivity
import com.telrelin.toolbox.activity.RubbishActivity
import com.telrelin.toolbox.activity.RulerActivity
import com.telrelin.toolbox.activity.ScoreboardActivity
import com.telrelin.toolbox.activity.ScreenActivity
import com.telrelin.toolbox.activity.SgameWallActivity
import com.telrelin.toolbox.activity.SgameZlActivity
import com.telrelin.toolbox.activity.SjmnActivity
import com.telrelin.toolbox.activity.SpecialTextActivity
import com.telrelin.toolbox.activity.StickerActivity
import com.telrelin.toolbox.activity.StopWatchActivity
import com.telrelin.toolbox.activity.SupportActivity
import com.telrelin.toolbox.activity.SyWallActivity
import com.telrelin.toolbox.activity.TemperatureActivity
import com.telrelin.toolbox.activity.TextImageActivity
import com.telrelin.toolbox.activity.TimeActivity
import com.telrelin.toolbox.activity.TranslationActivity
import com.telrelin.toolbox.activity.VideoWallActivity
import com.telrelin.toolbox.activity.WallActivity
import com.telrelin.toolbox.activity.WallExtractActivity
import com.telrelin.toolbox.activity.WatermarkActivity
import com.telrelin.toolbox.activity.WeatherRankingActivity
import com.telrelin.toolbox.activity.WorkParseActivity
import com.telrelin.video.drama.DramaActivity
import dialog.AlertDialogBuilder
import app.support.CopyDialogCallback
import app.support.DialogHelper
import app.support.DialogHelper2

class ToolDataFactory {
    /**
     * The companion declares no fields, so nothing here caches the catalogue; each member either
     * builds new objects on demand or delegates to another member.
     */
    companion object {
        // ── Preset Tool Data ──

        @JvmStatic
        val presetToolData: ToolPageData
            get() {
                // A new ToolPageData is made on every read, so changes a caller makes to the
                // returned groups or items never reach the next read. Each call of
                // allFunctionItems or getFunctionItemByName also rebuilds all ten groups.
                val pageData = ToolPageData()
                // Groups are appended in display order 1 to 10, and allFunctionItems flattens them
                // in that same order, which is also the order getFunctionItemByName searches.
                val groupList = ArrayList<FunctionGroup>()

                // ════════════════════════════════════════════════════════════════
                // 1. 影音娱乐
                // ════════════════════════════════════════════════════════════════
                val group1 = FunctionGroup()
                // groupTitle and subTitle are literal Chinese text, not R.string resources, so
                // they are not localised through resource qualifiers.
                group1.groupTitle = "影音娱乐"
                group1.subTitle = "光影有故事，声音有温度"
                // iconRes takes a drawable resource ID from the generated R class; each group uses
                // its own tool_group_N drawable.
                group1.iconRes = R.drawable.tool_group_1
                // Every group is created expanded, and because the object is rebuilt on each read,
                // a collapsed state set on an earlier result is not carried into the next one.
                group1.isExpand = true
                // Each group gets its own list, and that list is assigned to itemList only after
                // all of its entries are added, so tagText can be computed from the finished list.
                val group1List = ArrayList<FunctionItem>()
                // The three-argument FunctionItem form pairs an icon, a display name and an
                // Activity class; only the class object is passed here, with no Intent or extras
                // attached.
                group1List.add(FunctionItem(R.drawable.tool_movie_new, "影视大全", MovieNewActivity::class.java))
                group1List.add(FunctionItem(R.drawable.tool_music_new, "音乐聚合", MusicNewActivity::class.java))
                // This entry and the next use activities from the novel and comic packages rather
                // than toolbox.activity, so the catalogue also reaches activities outside the
                // toolbox package.
                group1List.add(FunctionItem(R.drawable.tool_qmxs_main, "七猫小说", QmxsMainActivity::class.java))
                group1List.add(FunctionItem(R.drawable.tool_mhd_main, "漫画岛", MhdMainActivity::class.java))
                group1List.add(FunctionItem(R.drawable.tool_drama, "短剧合集", DramaActivity::class.java))
                // tool_work_parse is used again for 动态视频壁纸 in group 9; several drawables are
                // shared between entries, so an icon does not identify a tool, while each name in
                // the list is distinct.
                group1List.add(FunctionItem(R.drawable.tool_work_parse, "作品解析", WorkParseActivity::class.java))
                group1List.add(FunctionItem(R.drawable.tool_dszb, "电视直播", DszbActivity::class.java))
                group1List.add(FunctionItem(R.drawable.tool_sjmn, "随机美女视频", SjmnActivity::class.java))
                group1.itemList = group1List
                // tagText is counted from the list just filled: eight entries here give "8个应用",
                // and adding or removing an entry above changes the tag with no other edit.
                group1.tagText = group1List.size.toString() + "个应用"
                groupList.add(group1)

                // ════════════════════════════════════════════════════════════════
                // 2. 日常工具
                // ════════════════════════════════════════════════════════════════
                val group2 = FunctionGroup()
                group2.groupTitle = "日常工具"
                group2.subTitle = "工具随身带，生活更自在"
                group2.iconRes = R.drawable.tool_group_2
                group2.isExpand = true
                val group2List = ArrayList<FunctionItem>()
                // Group 2 holds only activity entries; none of its sixteen items carries a lambda.
                group2List.add(FunctionItem(R.drawable.tool_compass, "指南针", CompassActivity::class.java))
                group2List.add(FunctionItem(R.drawable.tool_level, "水平仪", LevelActivity::class.java))
                group2List.add(FunctionItem(R.drawable.tool_ruler, "刻度尺", RulerActivity::class.java))
                group2List.add(FunctionItem(R.drawable.tool_protractor, "量角器", ProtractorActivity::class.java))
                group2List.add(FunctionItem(R.drawable.tool_decibel, "分贝仪", DecibelActivity::class.java))
                group2List.add(FunctionItem(R.drawable.tool_stop_watch, "秒表", StopWatchActivity::class.java))
                group2List.add(FunctionItem(R.drawable.tool_countdown, "计时器", CountdownActivity::class.java))
                group2List.add(FunctionItem(R.drawable.tool_scoreboard, "记分板", ScoreboardActivity::class.java))
                group2List.add(FunctionItem(R.drawable.tool_time, "时间屏幕", TimeActivity::class.java))
                group2List.add(FunctionItem(R.drawable.tool_extract_audio, "视频提取音频", ExtractAudioActivity::class.java))
                group2List.add(FunctionItem(R.drawable.tool_fangtoupai, "偷拍检测", FangtoupaiActivity::class.java))
                group2List.add(FunctionItem(R.drawable.tool_translation, "在线翻译", TranslationActivity::class.java))
                group2List.add(FunctionItem(R.drawable.tool_call, "来电模拟", CallActivity::class.java))
                // The label 步数修改 goes with SupportActivity and the tool_support icon; the label
                // need not match the class name, and lookups by name use the label only.
                group2List.add(FunctionItem(R.drawable.tool_support, "步数修改", SupportActivity::class.java))
                group2List.add(FunctionItem(R.drawable.tool_anniversary, "纪念日", AnniversaryActivity::class.java))
                group2List.add(FunctionItem(R.drawable.tool_motion_cue, "防晕车", MotionCueActivity::class.java))
                group2.itemList = group2List
                // Sixteen entries, so the tag reads "16个应用".
                group2.tagText = group2List.size.toString() + "个应用"
                groupList.add(group2)

                // ════════════════════════════════════════════════════════════════
                // 3. 图片专区
                // ════════════════════════════════════════════════════════════════
                val group3 = FunctionGroup()
                group3.groupTitle = "图片专区"
                group3.subTitle = "修图不用愁，工具全都有"
                group3.iconRes = R.drawable.tool_group_3
                group3.isExpand = true
                val group3List = ArrayList<FunctionItem>()
                group3List.add(FunctionItem(R.drawable.tool_text_image, "图片文字化", TextImageActivity::class.java))
                group3List.add(FunctionItem(R.drawable.tool_image_exif, "图片信息修改", ImageExifActivity::class.java))
                group3List.add(FunctionItem(R.drawable.tool_image_stitch, "图片拼接", ImageStitchActivity::class.java))
                group3List.add(FunctionItem(R.drawable.tool_round_picture, "圆角图片制作", RoundPictureActivity::class.java))
                group3List.add(FunctionItem(R.drawable.tool_image_url, "图片转链接", ImageUrlActivity::class.java))
                group3List.add(FunctionItem(R.drawable.tool_blur_picture, "高斯模糊", BlurPictureActivity::class.java))
                group3List.add(FunctionItem(R.drawable.tool_watermark, "图片水印", WatermarkActivity::class.java))
                group3List.add(FunctionItem(R.drawable.tool_hide_image, "隐藏图制作", HideImageActivity::class.java))
                // tool_image_color is used again for 图片取色 a few entries down; lookups go by name,
                // so the shared icon has no effect on them.
                group3List.add(FunctionItem(R.drawable.tool_image_color, "图片主题色", ImageColorActivity::class.java))
                group3List.add(FunctionItem(R.drawable.tool_image_compress, "图片压缩", ImageCompressActivity::class.java))
                group3List.add(FunctionItem(R.drawable.tool_jiugongge, "九宫格切图", JiugonggeActivity::class.java))
                group3List.add(FunctionItem(R.drawable.tool_image_sketch, "图片转素描", ImageSketchActivity::class.java))
                group3List.add(FunctionItem(R.drawable.tool_image_color, "图片取色", ColorPickerActivity::class.java))
                group3List.add(FunctionItem(R.drawable.tool_color_image, "纯色图制作", ColorImageActivity::class.java))
                group3List.add(FunctionItem(R.drawable.tool_image_villain, "小人举牌图", ImageVillainActivity::class.java))
                group3List.add(FunctionItem(R.drawable.tool_qr_code, "二维码工具", QrCodeActivity::class.java))
                group3.itemList = group3List
                // Sixteen entries again, giving "16个应用".
                group3.tagText = group3List.size.toString() + "个应用"
                groupList.add(group3)

                // ════════════════════════════════════════════════════════════════
                // 4. 美图画廊
                // ════════════════════════════════════════════════════════════════
                val group4 = FunctionGroup()
                group4.groupTitle = "美图画廊"
                group4.subTitle = "美图天天有，壁纸样样新"
                group4.iconRes = R.drawable.tool_group_4
                group4.isExpand = true
                val group4List = ArrayList<FunctionItem>()
                group4List.add(FunctionItem(R.drawable.tool_wall, "壁纸大全", WallActivity::class.java))
                // tool_bing_wall is shared with the Bing热搜 entry in group 5.
                group4List.add(FunctionItem(R.drawable.tool_bing_wall, "必应壁纸", BingWallActivity::class.java))
                group4List.add(FunctionItem(R.drawable.tool_sy_wall, "SY壁纸", SyWallActivity::class.java))
                group4List.add(FunctionItem(R.drawable.tool_qx_wall, "倾心壁纸", QxWallActivity::class.java))
                group4List.add(FunctionItem(R.drawable.tool_anime_atlas, "动漫插画", AnimeAtlasActivity::class.java))
                group4List.add(FunctionItem(R.drawable.tool_sgame_wall, "王者荣耀图集", SgameWallActivity::class.java))
                group4List.add(FunctionItem(R.drawable.tool_profile, "头像大全", ProfileActivity::class.java))
                group4List.add(FunctionItem(R.drawable.tool_sticker, "表情包大全", StickerActivity::class.java))
                group4.itemList = group4List
                // Eight wallpaper entries, giving "8个应用".
                group4.tagText = group4List.size.toString() + "个应用"
                groupList.add(group4)

                // ════════════════════════════════════════════════════════════════
                // 5. 热点速递
                // ════════════════════════════════════════════════════════════════
                val group5 = FunctionGroup()
                group5.groupTitle = "热点速递"
                group5.subTitle = "热点第一手，资讯全知道"
                group5.iconRes = R.drawable.tool_group_5
                group5.isExpand = true
                val group5List = ArrayList<FunctionItem>()
                // This entry reuses the wallpaper group's tool_bing_wall drawable for a different
                // activity, BingNewActivity.
                group5List.add(FunctionItem(R.drawable.tool_bing_wall, "Bing热搜", BingNewActivity::class.java))
                group5List.add(FunctionItem(R.drawable.tool_hot_new, "聚合热榜", HotNewActivity::class.java))
                group5List.add(FunctionItem(R.drawable.tool_day60, "每日早报", Day60Activity::class.java))
                group5List.add(FunctionItem(R.drawable.tool_cctv, "央视新闻", CctvActivity::class.java))
                group5List.add(FunctionItem(R.drawable.tool_weather_ranking, "天气排行榜", WeatherRankingActivity::class.java))
                group5List.add(FunctionItem(R.drawable.tool_box_office, "国内票房榜", BoxOfficeActivity::class.java))
                group5List.add(FunctionItem(R.drawable.tool_device_rank, "设备排行榜", DeviceRankActivity::class.java))
                group5List.add(FunctionItem(R.drawable.tool_earthquake, "地震数据", EarthquakeActivity::class.java))
                group5List.add(FunctionItem(R.drawable.tool_history, "历史上的今天", HistoryActivity::class.java))
                group5List.add(FunctionItem(R.drawable.tool_temperature, "全国气温图", TemperatureActivity::class.java))
                group5List.add(FunctionItem(R.drawable.tool_oil_price, "全国油价", OilPriceActivity::class.java))
                group5List.add(FunctionItem(R.drawable.tool_recipe, "菜谱大全", RecipeActivity::class.java))
                group5.itemList = group5List
                // Twelve entries, giving "12个应用".
                group5.tagText = group5List.size.toString() + "个应用"
                groupList.add(group5)

                // ════════════════════════════════════════════════════════════════
                // 6. 搜索查询
                // ════════════════════════════════════════════════════════════════
                val group6 = FunctionGroup()
                group6.groupTitle = "搜索查询"
                group6.subTitle = "搜你想知道，查你所需要"
                group6.iconRes = R.drawable.tool_group_6
                group6.isExpand = true
                val group6List = ArrayList<FunctionItem>()
                group6List.add(FunctionItem(R.drawable.tool_rubbish, "垃圾分类查询", RubbishActivity::class.java))
                group6List.add(FunctionItem(R.drawable.tool_jian_shen, "健身指南", JianShenActivity::class.java))
                group6List.add(FunctionItem(R.drawable.tool_blood_type, "血型遗传查询", BloodTypeActivity::class.java))
                // This is the lambda form: the item carries code instead of a class. The lambda
                // captures nothing from the getter; it uses only the Context passed in when it is
                // invoked, and it creates a new MovieSearchToolAction on every call.
                group6List.add(FunctionItem(R.drawable.tool_icon_515, "影视搜索") { context -> MovieSearchToolAction().execute(context) })
                group6List.add(FunctionItem(R.drawable.tool_apk_search, "软件搜索", ApkSearchActivity::class.java))
                group6List.add(FunctionItem(R.drawable.tool_recipe_search, "菜谱搜索", RecipeSearchActivity::class.java))
                group6List.add(FunctionItem(R.drawable.tool_icon_search, "图标搜索", IconSearchActivity::class.java))
                group6List.add(FunctionItem(R.drawable.tool_qq_bind, "Q绑查询", QqBindActivity::class.java))
                group6.itemList = group6List
                // Eight entries, one of them lambda-based, give "8个应用"; lambda items count the
                // same as activity items.
                group6.tagText = group6List.size.toString() + "个应用"
                groupList.add(group6)

                // ════════════════════════════════════════════════════════════════
                // 7. 趣味匣子
                // ════════════════════════════════════════════════════════════════
                val group7 = FunctionGroup()
                group7.groupTitle = "趣味匣子"
                group7.subTitle = "每天小开心，解压又好玩"
                group7.iconRes = R.drawable.tool_group_7
                group7.isExpand = true
                val group7List = ArrayList<FunctionItem>()
                group7List.add(FunctionItem(R.drawable.tool_led, "手持弹幕", LedActivity::class.java))
                group7List.add(FunctionItem(R.drawable.tool_finger_wheel, "指尖轮盘", FingerWheelActivity::class.java))
                // This entry and the next five call the companion's load* methods, so each of
                // these taps shows a loading dialog and then sends a network request rather than
                // opening a screen.
                group7List.add(FunctionItem(R.drawable.tool_icon_452, "随机笑话") { context -> loadJoke(context) })
                group7List.add(FunctionItem(R.drawable.tool_icon_406, "脑筋急转弯") { context -> loadYlText(context) })
                group7List.add(FunctionItem(R.drawable.tool_icon_474, "舔狗日记") { context -> loadDogImage(context) })
                group7List.add(FunctionItem(R.drawable.tool_icon_345, "疯狂星期四") { context -> loadKfcText(context) })
                group7List.add(FunctionItem(R.drawable.tool_icon_280, "爱情公寓语录") { context -> loadLoveQuote(context) })
                group7List.add(FunctionItem(R.drawable.tool_icon_437, "我在人间凑数的日子") { context -> loadRenjianText(context) })
                group7List.add(FunctionItem(R.drawable.tool_game2048, "2048小游戏", Game2048Activity::class.java))
                group7List.add(FunctionItem(R.drawable.tool_game, "怀旧游戏", GameActivity::class.java))
                // tool_sgame_wall is shared with 王者荣耀图集 in group 4.
                group7List.add(FunctionItem(R.drawable.tool_sgame_wall, "王者最低战力", SgameZlActivity::class.java))
                group7List.add(FunctionItem(R.drawable.tool_piano, "电子琴", PianoActivity::class.java))
                group7List.add(FunctionItem(R.drawable.tool_minesweeper, "扫雷", MinesweeperActivity::class.java))
                group7List.add(FunctionItem(R.drawable.tool_roulette, "随机转盘", RouletteActivity::class.java))
                group7List.add(FunctionItem(R.drawable.tool_draw, "简易画板", DrawActivity::class.java))
                group7List.add(FunctionItem(R.drawable.tool_grid_paint, "写字板", GridPaintActivity::class.java))
                group7.itemList = group7List
                // Sixteen entries, six of them lambdas, give "16个应用".
                group7.tagText = group7List.size.toString() + "个应用"
                groupList.add(group7)

                // ════════════════════════════════════════════════════════════════
                // 8. 学习小站
                // ════════════════════════════════════════════════════════════════
                val group8 = FunctionGroup()
                group8.groupTitle = "学习小站"
                group8.subTitle = "每天学一点，成长多一点"
                group8.iconRes = R.drawable.tool_group_8
                group8.isExpand = true
                val group8List = ArrayList<FunctionItem>()
                group8List.add(FunctionItem(R.drawable.tool_calculator, "计算器", CalculatorActivity::class.java))
                group8List.add(FunctionItem(R.drawable.tool_bmi, "BMI指数", BmiActivity::class.java))
                group8List.add(FunctionItem(R.drawable.tool_relation, "亲戚称呼计算", RelationActivity::class.java))
                group8List.add(FunctionItem(R.drawable.tool_fuel_consumption, "油耗计算", FuelConsumptionActivity::class.java))
                group8List.add(FunctionItem(R.drawable.tool_num_text, "数字转中文", NumTextActivity::class.java))
                group8List.add(FunctionItem(R.drawable.tool_number, "数字上下标", NumberActivity::class.java))
                group8List.add(FunctionItem(R.drawable.tool_day_read, "每日一文", DayReadActivity::class.java))
                group8List.add(FunctionItem(R.drawable.tool_day_english, "每日英语", DayEnglishActivity::class.java))
                // This is the only lambda in group 8; it goes through loadEnglishSentence and its
                // EnglishSentenceRequest handler.
                group8List.add(FunctionItem(R.drawable.tool_icon_453, "随机英文句子") { context -> loadEnglishSentence(context) })
                group8List.add(FunctionItem(R.drawable.tool_pinyin, "汉字转拼音", PinyinActivity::class.java))
                // tool_pinyin is shared with the 汉字转拼音 entry just above.
                group8List.add(FunctionItem(R.drawable.tool_pinyin, "拼音缩写查询", AbbreviationActivity::class.java))
                group8List.add(FunctionItem(R.drawable.tool_special_text, "特殊文本生成", SpecialTextActivity::class.java))
                group8.itemList = group8List
                // Twelve entries, giving "12个应用".
                group8.tagText = group8List.size.toString() + "个应用"
                groupList.add(group8)

                // ════════════════════════════════════════════════════════════════
                // 9. 手机管家
                // ════════════════════════════════════════════════════════════════
                val group9 = FunctionGroup()
                group9.groupTitle = "手机管家"
                group9.subTitle = "手机小管家，流畅不卡顿"
                group9.iconRes = R.drawable.tool_group_9
                group9.isExpand = true
                val group9List = ArrayList<FunctionItem>()
                // openDemoMode catches every exception, so on a device where that System UI
                // component cannot be started, this tap does nothing visible.
                group9List.add(FunctionItem(R.drawable.tool_icon_508, "系统界面调节") { context -> openDemoMode(context) })
                group9List.add(FunctionItem(R.drawable.tool_app_manager, "应用管理", AppManagerActivity::class.java))
                // Builds the device information text and shows it in a dialog with a copy button;
                // no request is sent.
                group9List.add(FunctionItem(R.drawable.tool_icon_441, "设备信息") { context -> showDeviceInfo(context) })
                group9List.add(FunctionItem(R.drawable.tool_apk_scanner, "安装包查找", ApkScannerActivity::class.java))
                // A new ApkInstallToolAction is created each time this lambda runs.
                group9List.add(FunctionItem(R.drawable.tool_icon_278, "Apk.1安装器") { context -> ApkInstallToolAction().execute(context) })
                group9List.add(FunctionItem(R.drawable.tool_loudspeaker, "扬声器清灰", LoudspeakerActivity::class.java))
                group9List.add(FunctionItem(R.drawable.tool_file_clean, "空文件清理", FileCleanActivity::class.java))
                group9List.add(FunctionItem(R.drawable.tool_work_parse, "动态视频壁纸", VideoWallActivity::class.java))
                group9List.add(FunctionItem(R.drawable.tool_font_size, "系统字体大小调节", FontSizeActivity::class.java))
                group9List.add(FunctionItem(R.drawable.tool_wall, "壁纸提取", WallExtractActivity::class.java))
                group9List.add(FunctionItem(R.drawable.tool_screen, "屏幕坏点检测", ScreenActivity::class.java))
                group9List.add(FunctionItem(R.drawable.tool_apk_search, "应用商店", ApkStoreActivity::class.java))
                group9.itemList = group9List
                // Twelve entries, nine activities and three lambdas, give "12个应用".
                group9.tagText = group9List.size.toString() + "个应用"
                groupList.add(group9)

                // ════════════════════════════════════════════════════════════════
                // 10. 其他工具
                // ════════════════════════════════════════════════════════════════
                val group10 = FunctionGroup()
                group10.groupTitle = "其他工具"
                group10.subTitle = "更多小工具，藏着大用处"
                group10.iconRes = R.drawable.tool_group_10
                group10.isExpand = true
                val group10List = ArrayList<FunctionItem>()
                group10List.add(FunctionItem(R.drawable.tool_base64, "Base64加解密", Base64Activity::class.java))
                group10List.add(FunctionItem(R.drawable.tool_rc4, "RC4加解密", Rc4Activity::class.java))
                group10List.add(FunctionItem(R.drawable.tool_morse_code, "摩斯电码", MorseCodeActivity::class.java))
                group10List.add(FunctionItem(R.drawable.tool_argb_color, "Argb配色", ArgbColorActivity::class.java))
                group10List.add(FunctionItem(R.drawable.tool_md_color, "MD配色参考", MdColorActivity::class.java))
                group10List.add(FunctionItem(R.drawable.tool_gradient_color, "渐变色调色", GradientColorActivity::class.java))
                // A new WebSourceToolAction is created each time this lambda runs, like the other
                // *ToolAction entries.
                group10List.add(FunctionItem(R.drawable.tool_icon_361, "网页源码获取") { context -> WebSourceToolAction().execute(context) })
                // Opens the ten-option dialog from showQqLinkDialog; the chosen option is only
                // acted on when 查询 is pressed.
                group10List.add(FunctionItem(R.drawable.tool_qq_bind, "QQ快捷跳转") { context -> showQqLinkDialog(context) })
                group10.itemList = group10List
                group10.tagText = group10List.size.toString() + "个应用"
                groupList.add(group10)

                // groupList is set once all ten groups are built; it holds 116 items in total
                // (8+16+16+8+12+8+16+12+12+8).
                pageData.groupList = groupList
                return pageData
            }

        /**
         * Linear search over a freshly rebuilt flat list. It returns the first item whose name
         * equals str exactly, case- and whitespace-sensitive, or null when nothing matches, an
         * empty string included. All 116 names in the shown list are distinct, so at most one item
         * can match. Each call returns a newly built object, so two results for the same name are
         * never the same instance.
         */
        @JvmStatic
        fun getFunctionItemByName(str: String): FunctionItem? {
            // Items are checked in group order and then list order; the search stops at the first
            // match without building anything further than the full list already made.
            for (item in allFunctionItems) {
                // name is asserted non-null with !!, so an item with a null name would throw
                // NullPointerException here and end the search. Every entry above passes a literal
                // name.
                if (item.name!! == str) {
                    return item
                }
            }
            // Reached only when no item's name equals str.
            return null
        }

        /**
         * Flattens all groups into one new ArrayList on every read; the list is not cached, so
         * frequent reads repeat the full catalogue build.
         */
        @JvmStatic
        val allFunctionItems: List<FunctionItem>
            get() {
                val allItems = ArrayList<FunctionItem>()
                // groupList!! relies on presetToolData always setting groupList, which its getter
                // does before returning.
                for (group in presetToolData.groupList!!) {
                    // Groups with a null itemList are skipped rather than failing; every group
                    // built above sets one.
                    if (group.itemList != null) {
                        // addAll keeps item order within each group, so the result starts with
                        // 影视大全 and ends with QQ快捷跳转.
                        allItems.addAll(group.itemList!!)
                    }
                }
                // The list holds the same FunctionItem objects as the page built for this call,
                // not copies.
                return allItems
            }

        /**
         * Unlike the other load* methods, this request sets no User-Agent header. Otherwise it
         * follows the same order: show the loading dialog first, then send the request, with a new
         * LoveQuoteCallback receiving the response.
         */
        fun loadLoveQuote(context: Context) {
            // Nothing in this method dismisses the loading dialog; ending it is left to whatever
            // handles the response.
            DialogHelper2.CommonUtils.showLoadingDialog(context)
            (RequestBuilder()
                .url("https://v2.xxapi.cn/api/aiqinggongyu") as RequestBuilder)
                .toStringRequest()
                .execute(loveQuoteCallback(context))
        }

        /**
         * Turns every entry of the map from DeviceInfo.getAllInfo into text and shows it in a
         * dialog whose 复制 button hands the same text to CopyDialogCallback.
         */
        fun showDeviceInfo(context: Context) {
            // The cast checks only that a Map came back; key and value types are unchecked, so a
            // non-String entry would only fail when it is read in the loop below.
            @Suppress("UNCHECKED_CAST")
            val info = DeviceInfo.getAllInfo(context) as Map<String, String>
            // Entries are joined in the map's own iteration order; no sorting is done.
            val sb = StringBuilder()
            for ((key, value) in info) {
                // A pair ("型号", "X1") becomes "型号：X1<br/><br/>", with a full-width colon and two
                // HTML breaks after each entry; an empty map gives an empty content string.
                sb.append(key).append("：").append(value).append("<br/><br/>")
            }
            // The copied text is this same string, so the <br/> tags are part of it too.
            val content = sb.toString()
            // The title is 设备信息, and the buttons are 复制 and 取消; CopyDialogCallback is given both
            // the Context and the built content.
            DialogHelper.showDialog(
                context, "设备信息", content, "复制", "取消",
                CopyDialogCallback(context, content)
            )
        }

        /**
         * Starts a System UI activity named by an explicit ComponentName, with no action or
         * extras.
         */
        fun openDemoMode(context: Context) {
            try {
                val intent = Intent()
                intent.setComponent(ComponentName("com.android.systemui", "com.android.systemui.DemoMode"))
                // No FLAG_ACTIVITY_NEW_TASK is set, so starting from a non-Activity Context can
                // fail; like ActivityNotFoundException or SecurityException, that failure is
                // caught below.
                context.startActivity(intent)
            } catch (e: Exception) {
                // The exception is only printed; the user sees no message and the method returns
                // normally.
                e.printStackTrace()
            }
        }

        /**
         * Shows a single-choice list of ten QQ destinations. Pressing 查询 hands the dialog to
         * openQqLink, which starts the link for the checked row.
         */
        fun showQqLinkDialog(context: Context) {
            // The ten labels are in the same order as the position checks in openQqLink: label N
            // opens the link for position N. Reordering, adding or removing a label here needs the
            // same change there.
            val adapter = DialogListAdapter(
                context,
                arrayOf<String?>("单项好友管理", "亲密度排行榜", "QQ好友克隆", "QQ群克隆", "QQ安全中心", "QQ所有铭牌", "实名认证查询", "腾讯游戏信用", "开启QQ空间", "关闭QQ空间"),
                null,
                0
            )
            // The dialog comes from the project's AlertDialogBuilder, not the androidx builder;
            // openQqLink later casts the dialog to androidx AlertDialog.
            val builder = AlertDialogBuilder(context, 0)
            // Row 0 starts checked, so pressing 查询 without touching the list opens the first link.
            // Each tap passes the tapped index to adapter.selectItem.
            builder.setSingleChoiceItems(adapter, 0, onOptionSelected(adapter))
            // The positive button is not given the checked row; openQqLink reads it back from the
            // dialog's ListView.
            builder.setPositiveButton("查询", onQqLinkSelected(context))
            // With a null listener, the 取消 button just closes the dialog.
            builder.setNegativeButton("取消", null)
            val dialog = builder.create()
            // The title is set on the created dialog rather than on the builder, before show is
            // called.
            dialog.setTitle("选择分区")
            dialog.show()
        }

        /**
         * Passes the tapped row index straight to the adapter; the dialog argument is not used.
         */
        private fun onOptionSelected(adapter: DialogListAdapter) = DialogInterface.OnClickListener { dialogInterface, i -> adapter.selectItem(i) }

        /**
         * Binds the Context now so the button listener can start activities later; the dialog and
         * button index are forwarded unchanged.
         */
        private fun onQqLinkSelected(context: Context) = DialogInterface.OnClickListener { dialogInterface, i -> openQqLink(context, dialogInterface, i) }

        /**
         * Opens the QQ link that matches the list row checked in the dialog from showQqLinkDialog.
         */
        fun openQqLink(context: Context, dialogInterface: DialogInterface, which: Int) {
            // The cast requires the dialog to be an androidx.appcompat AlertDialog; any other type
            // would throw ClassCastException here, outside the try block.
            val alertDialog = dialogInterface as AlertDialog
            // getCheckedItemPosition returns the row checked through setSingleChoiceItems. The
            // which argument holds the pressed button's id, not a row, so it is not used for the
            // choice.
            val selectedPosition = alertDialog.getListView().getCheckedItemPosition()
            try {
                if (selectedPosition == 0) {
                    context.startActivity(Intent("android.intent.action.VIEW", Uri.parse("mqqapi://forward/url?url_prefix=aHR0cHM6Ly90aS5xcS5jb20vZnJpZW5kcy91bmlkaXJlY3Rpb24/X3d2PTImX3d3dj0xMjgmdHVpbj0=")))
                }
                // The checks are separate ifs, but the position is a single value, so at most one
                // activity starts per press; position 1 is 亲密度排行榜.
                if (selectedPosition == 1) {
                    context.startActivity(Intent("android.intent.action.VIEW", Uri.parse("mqqapi://forward/url?url_prefix=aHR0cHM6Ly9oNS5xem9uZS5xcS5jb20vY2xvc2UvcmFuaz8=")))
                }
                if (selectedPosition == 2) {
                    context.startActivity(Intent("android.intent.action.VIEW", Uri.parse("mqqapi://forward/url?url_prefix=aHR0cHM6Ly92aXAucXEuY29tL2NsaWVudC9mcl9pbmRleC5odG1sPw==")))
                }
                if (selectedPosition == 3) {
                    context.startActivity(Intent("android.intent.action.VIEW", Uri.parse("mqqapi://forward/url?url_prefix=aHR0cHM6Ly92aXAucXEuY29tL2NsaWVudC9ncm91cGNsb25lPw==")))
                }
                // Position 4 matches the fifth label, QQ安全中心.
                if (selectedPosition == 4) {
                    context.startActivity(Intent("android.intent.action.VIEW", Uri.parse("mqqapi://forward/url?url_prefix=aHR0cHM6Ly9hY2NvdW50cy5xcS5jb20v")))
                }
                if (selectedPosition == 5) {
                    context.startActivity(Intent("android.intent.action.VIEW", Uri.parse("mqqapi://forward/url?url_prefix=aHR0cHM6Ly9jbHViLnZpcC5xcS5jb20vbWVkYWwvbWluZT9fd3Y9MTY3NzcyMTYmX3d3dj00Jl93dng9MTA=")))
                }
                if (selectedPosition == 6) {
                    context.startActivity(Intent("android.intent.action.VIEW", Uri.parse("mqqapi://forward/url?url_prefix=aHR0cHM6Ly9qaWF6aGFuZy5xcS5jb20vd2FwL2hlYWx0aC9kaXN0L2hvbWUvaW5kZXguaHRtbD91ZmxhZz0xNzI3ODcwMzQwODgzIy8=")))
                }
                if (selectedPosition == 7) {
                    context.startActivity(Intent("android.intent.action.VIEW", Uri.parse("mqqapi://forward/url?url_prefix=aHR0cHM6Ly9jcmVkaXQuZ2FtZXNhZmUucXEuY29tL3N0YXRpYy9nYW1lY3JlZGl0X3JlZmFuctL2luZGV4Lmh0bWwjL2luZGV4Pw==")))
                }
                // Positions 8 and 9 go with 开启QQ空间 and 关闭QQ空间, the last two labels.
                if (selectedPosition == 8) {
                    context.startActivity(Intent("android.intent.action.VIEW", Uri.parse("mqqapi://forward/url?url_prefix=aHR0cDovL2ltZ2NhY2hlLnFxLmNvbS9xem9uZS93ZWIvbG9hZDIuaHRtPw==")))
                }
                if (selectedPosition == 9) {
                    context.startActivity(Intent("android.intent.action.VIEW", Uri.parse("mqqapi://forward/url?url_prefix=aHR0cHM6Ly9pbWdjYWNoZS5xcS5jb20vcXpvbmUvd2ViL3F6b25lX3N1Ym1pdF9jbG9zZS5odG1sPw==")))
                }
            } catch (e: ActivityNotFoundException) {
                // Only ActivityNotFoundException is caught, which startActivity throws when no
                // installed app handles the mqqapi scheme; any other exception goes on to the
                // click handler.
                e.printStackTrace()
            }
        }

        /**
         * Shows the loading dialog, then sends the request with the WebView's default User-Agent
         * string as a header. The response goes to a new EnglishSentenceRequest.
         */
        fun loadEnglishSentence(context: Context) {
            // The cast back to RequestBuilder needs url and header to return a RequestBuilder;
            // otherwise it throws ClassCastException before any request is sent.
            DialogHelper2.CommonUtils.showLoadingDialog(context)
            (RequestBuilder()
                .url("https://api.timelessq.com/english-sentence/random")
                .header("User-Agent", WebSettings.getDefaultUserAgent(context)) as RequestBuilder)
                .toStringRequest()
                .execute(englishSentenceCallback(context))
        }

        /**
         * Same sequence as loadEnglishSentence, but the response goes to a new JokeRequest; used
         * by the 随机笑话 entry.
         */
        fun loadJoke(context: Context) {
            // The loading dialog is shown before the User-Agent lookup and request build, so a
            // failure there leaves the dialog on screen with no request sent.
            DialogHelper2.CommonUtils.showLoadingDialog(context)
            (RequestBuilder()
                .url("https://api.timelessq.com/joke")
                .header("User-Agent", WebSettings.getDefaultUserAgent(context)) as RequestBuilder)
                .toStringRequest()
                .execute(jokeCallback(context))
        }

        /**
         * Same sequence with the DogDiaryRequest handler; used by the 舔狗日记 entry.
         */
        fun loadDogImage(context: Context) {
            DialogHelper2.CommonUtils.showLoadingDialog(context)
            (RequestBuilder()
                .url("https://v2.xxapi.cn/api/dog")
                .header("User-Agent", WebSettings.getDefaultUserAgent(context)) as RequestBuilder)
                .toStringRequest()
                .execute(dogCallback(context))
        }

        /**
         * Same sequence with the CrazyThursdayRequest handler; used by the 疯狂星期四 entry.
         */
        fun loadKfcText(context: Context) {
            DialogHelper2.CommonUtils.showLoadingDialog(context)
            (RequestBuilder()
                .url("https://api.shadiao.pro/kfc")
                .header("User-Agent", WebSettings.getDefaultUserAgent(context)) as RequestBuilder)
                .toStringRequest()
                .execute(kfcCallback(context))
        }

        /**
         * Same sequence with the RenjianQuoteCallback handler; used by the 我在人间凑数的日子 entry.
         */
        fun loadRenjianText(context: Context) {
            DialogHelper2.CommonUtils.showLoadingDialog(context)
            (RequestBuilder()
                .url("https://v2.xxapi.cn/api/renjian")
                .header("User-Agent", WebSettings.getDefaultUserAgent(context)) as RequestBuilder)
                .toStringRequest()
                .execute(renjianCallback(context))
        }

        /**
         * Same sequence with the BrainTeaserRequest handler; used by the 脑筋急转弯 entry.
         */
        fun loadYlText(context: Context) {
            DialogHelper2.CommonUtils.showLoadingDialog(context)
            (RequestBuilder()
                .url("https://www.hhlqilongzhu.cn/api/yl_njjzw.php")
                .header("User-Agent", WebSettings.getDefaultUserAgent(context)) as RequestBuilder)
                .toStringRequest()
                .execute(ylTextCallback(context))
        }

        // ── Response handlers of the loaders above; each also reruns its loader ("刷新") ──

        fun jokeCallback(context: Context) = JokeRequest(context)

        /**
         * Each factory call creates a new handler bound to the given Context, so no handler is
         * shared between requests; this one serves loadYlText.
         */
        fun ylTextCallback(context: Context) = BrainTeaserRequest(context)

        /**
         * Serves loadDogImage.
         */
        fun dogCallback(context: Context) = DogDiaryRequest(context)

        /**
         * Serves loadKfcText.
         */
        fun kfcCallback(context: Context) = CrazyThursdayRequest(context)

        /**
         * Serves loadLoveQuote, the only loader that sends no User-Agent header.
         */
        fun loveQuoteCallback(context: Context) = LoveQuoteCallback(context)

        /**
         * Serves loadRenjianText.
         */
        fun renjianCallback(context: Context) = RenjianQuoteCallback(context)

        /**
         * Serves loadEnglishSentence.
         */
        fun englishSentenceCallback(context: Context) = EnglishSentenceRequest(context)

        /**
         * Java-facing alias with the same behaviour as loadJoke, loading dialog included.
         */
        @JvmStatic
        fun showRandomJoke(context: Context) = loadJoke(context)

        /**
         * Alias of loadYlText.
         */
        @JvmStatic
        fun showBrainTeaser(context: Context) = loadYlText(context)

        /**
         * Alias of loadDogImage.
         */
        @JvmStatic
        fun showDogDiary(context: Context) = loadDogImage(context)

        /**
         * Alias of loadKfcText.
         */
        @JvmStatic
        fun showCrazyThursday(context: Context) = loadKfcText(context)

        /**
         * Alias of loadLoveQuote.
         */
        @JvmStatic
        fun showLoveQuote(context: Context) = loadLoveQuote(context)

        /**
         * Alias of loadRenjianText.
         */
        @JvmStatic
        fun showRenjianQuote(context: Context) = loadRenjianText(context)

        /**
         * Alias of loadEnglishSentence.
         */
        @JvmStatic
        fun showRandomEnglishSentence(context: Context) = loadEnglishSentence(context)

        // The older class-based actions (PresetToolAction6..13) in list order.

        @JvmStatic
        fun showPresetTool6(context: Context) = loadLoveQuote(context)

        /**
         * Same behaviour as showRenjianQuote.
         */
        @JvmStatic
        fun showPresetTool7(context: Context) = loadRenjianText(context)

        /**
         * Same behaviour as the 系统界面调节 entry: start the System UI component, and print any failure
         * only.
         */
        @JvmStatic
        fun showPresetTool9(context: Context) = openDemoMode(context)

        /**
         * Same behaviour as the 设备信息 entry.
         */
        @JvmStatic
        fun showPresetTool10(context: Context) = showDeviceInfo(context)

        /**
         * Same behaviour as the QQ快捷跳转 entry; the chosen row is handled by openQqLink.
         */
        @JvmStatic
        fun showPresetTool13(context: Context) = showQqLinkDialog(context)
    }
}
