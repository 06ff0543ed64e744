/*
 * Lists AppEntry objects in the app-manager row and narrows them by a keyword. A caller assigns
 * apps and keyword, then calls filter. filter builds a new list from apps and hands it to
 * setItems. bindItem then draws each entry with its icon, the file size of its path, the installed
 * version name and the package name.
 */
package app.adapter2

import android.content.pm.PackageManager
import android.graphics.drawable.StateListDrawable
import android.view.ViewGroup
import app.adapter.BaseBindingAdapter
import app.support.AppEntry
import androidx.viewbinding.ViewBinding
import com.telrelin.toolbox.databinding.ItemAppManagerBinding
import java.io.File

class AppSearchAdapter(list: ArrayList<Any>) : BaseBindingAdapter<Any>(list) {

    /**
     * Must be assigned before filter runs, because it is lateinit and is read on every call.
     */
    lateinit var apps: ArrayList<AppEntry>
    var keyword: String? = null

    override fun getItemType(position: Int, item: Any): Int = 0

    override fun getBindingClass(parent: ViewGroup): Class<*> = ItemAppManagerBinding::class.java

    override fun bindItem(viewBinding: ViewBinding, item: Any, position: Int, payloads: ArrayList<*>) {
        val item = item as AppEntry
        val bind = viewBinding as ItemAppManagerBinding
        bind.name.text = item.title
        bind.image.setImageDrawable(item.icon
            ?.let {
                // A StateListDrawable is replaced by its current state drawable, or kept as is if
                // that is null; a null icon falls back to the system default activity icon.
                if (it is StateListDrawable) {
                    it.current ?: it
                } else it
            } ?: bind.image.context.packageManager.defaultActivityIcon)
        val apkFile = File(item.path)
        bind.size.text = buildString {
            // Whole-thousands of bytes above 1024 switch to MB: 2,097,152 bytes gives 2097, so it
            // shows 2.0MB, while 500,000 bytes gives 500 and shows 488KB.
            if (apkFile.length() / 1000 > 1024) {
                append(String.format("%.1f", apkFile.length() / 1024.0 / 1024.0))
                append("MB")
            } else {
                append(apkFile.length() / 1024)
                append("KB")
            }
        }
        try {
            // packageName must be non-null here. If the package is not installed, the
            // NameNotFoundException is caught and the size line keeps no version part.
            bind.size.append(" | ".plus(context.packageManager.getPackageInfo(item.packageName!!, PackageManager.GET_SIGNATURES)?.versionName ?: ""))
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        bind.content.text = item.packageName
    }

    fun filter() {
        val filteredList = ArrayList<Any>()
        // 处理搜索关键字为空的情况
        if (keyword.isNullOrBlank()) {
            filteredList.addAll(apps)
        } else {
            // Matching ignores case and surrounding spaces: a keyword of " Cam " becomes cam and
            // matches a title of Camera or any package name containing cam; entries whose title
            // and package are both null never match.
            val searchKeyword = keyword!!.lowercase().trim()
            // 筛选匹配的应用
            apps.forEach { app ->
                val appName = app.title?.lowercase()
                val packageName = app.packageName?.lowercase()
                val nameMatch = appName?.contains(searchKeyword) == true
                val packageMatch = packageName?.contains(searchKeyword) == true

                if (nameMatch || packageMatch) {
                    filteredList.add(app)
                }
            }
        }
        // 更新适配器数据
        setItems(filteredList)
    }
}
