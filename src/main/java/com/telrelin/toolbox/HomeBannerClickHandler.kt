/*
 * Turns a value passed to a shared callback into a UI action: with kind 0 it shows the value as a
 * short toast, otherwise it treats the value as a home banner and acts on the banner's type text.
 * A type containing "网址" opens the banner link in BrowserActivity. The link is then matched by
 * name against the app configuration held by FirstActivity. A "软件" type with a match opens the
 * software detail screen, while a "群聊" type hands the link to CommonUtils.openQqLink.
 */
package com.telrelin.toolbox

import android.content.Intent
import android.widget.Toast
import com.telrelin.toolbox.activity.BrowserActivity
import com.telrelin.toolbox.activity.FirstActivity
import com.telrelin.toolbox.bean.AppConfigBean
import app.support.DialogHelper2.CommonUtils
import java.io.Serializable

/**
 * Shared callback of [MainActivity]: [kind] 0 shows a toast, any other value
 * handles a click on a home banner.
 */
class HomeBannerClickHandler(
    val activity: MainActivity,
    val kind: Int
) : (Any?) -> Any? {
    override fun invoke(any: Any?): Any? {
        when (kind) {
            0 -> {
                // A null or non-String value makes this cast throw, so callers using kind 0 must
                // pass text.
                val message = any as String
                Toast.makeText(activity.context, message, Toast.LENGTH_SHORT).show()
                return Unit
            }
            else -> {
                val banner = any as AppConfigBean.HomeBanner
                val type = banner.type
                // Type checks are substring matches, so the browser branch and the branches below
                // are tested independently; a null type skips all of them.
                if (type != null && type.contains("网址")) {
                    // Any exception while building or starting the browser intent is swallowed, so
                    // the app lookup below still runs.
                    try {
                        val url = banner.link
                        val intent = Intent(activity.context, BrowserActivity::class.java)
                        intent.putExtra("url", url)
                        activity.context.startActivity(intent)
                    } catch (e: Exception) {
                    }
                }

                // Look the banner's link up by name, first among the hot apps, then in every category
                val link = banner.link
                var app: Map<String, Any?>? = null
                if (link != null) {
                    val config = FirstActivity.appConfig
                    if (config != null) {
                        // Hot apps are searched before categories, and categories in map iteration
                        // order. The first name match stops the search.
                        app = config.discoverHotApps?.firstOrNull { it["name"].toString() == link }
                            ?: config.discoverCategoryApps?.values?.firstNotNullOfOrNull { apps ->
                                apps.firstOrNull { it["name"].toString() == link }
                            }
                    }
                }

                // A "软件" banner whose link matched no app, or whose config is null, opens nothing.
                if (type != null && type.contains("软件") && app != null) {
                    val intent = Intent()
                    intent.setClassName(
                        activity.context,
                        "com.telrelin.toolbox.activity.SoftwareDetailActivity"
                    )
                    intent.putExtra("name", app["name"].toString())
                    intent.putExtra("icon", app["icon"].toString())
                    intent.putExtra("desc", app["desc"].toString())
                    intent.putExtra("size", app["size"].toString())
                    intent.putExtra("url", app["url"].toString())
                    intent.putExtra("intro", app["intro"].toString())
                    // Other fields go through toString(), so missing keys arrive as "null". A
                    // missing or non-Serializable screenshots value is passed as null.
                    intent.putExtra("screenshots", app["screenshots"] as? Serializable)
                    activity.context.startActivity(intent)
                } else if (type != null && type.contains("群聊")) {
                    CommonUtils.openQqLink(activity.context, banner.link)
                }
                // Unit is returned on every path to fit the (Any?) -> Any? signature.
                return Unit
            }
        }
    }
}
