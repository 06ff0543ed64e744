/*
 * Renders one hero card per map: the cname entry becomes the label, and the ename entry builds a
 * portrait URL that Glide loads fit-centred, through DispatchAdapter.applyOptions, into the row
 * image.
 */
package app.adapter2

import android.view.ViewGroup
import app.background.DispatchAdapter
import app.adapter.BaseBindingAdapter
import com.telrelin.toolbox.databinding.ItemSgameWallBinding

class HeroWallAdapter(data: ArrayList<HashMap<String, Any?>>) : BaseBindingAdapter<HashMap<String, Any?>>(data) {
    override fun convert(
        viewBinding: androidx.viewbinding.ViewBinding,
        element: HashMap<String, Any?>,
        position: Int,
        dataList: ArrayList<HashMap<String, Any?>>
    ) {
        val binding = viewBinding as ItemSgameWallBinding
        // toString runs on the nullable value, so a missing cname shows the text null.
        binding.name.text = element["cname"].toString()
        // The ename may arrive as a number turned into text, so for example 105.0 becomes 105 and
        // the URL ends in 105/105.jpg.
        val id = element["ename"].toString().replace(".0", "")
        val url = "https://game.gtimg.cn/images/yxzj/img201606/heroimg/$id/$id.jpg"
        val context = getContext()
        val request = com.bumptech.glide.Glide.with(context).load(url).fitCenter()
        DispatchAdapter.applyOptions(true, request).into(binding.image)
    }

    override fun getBindingClass(parent: ViewGroup): Class<*> {
        return ItemSgameWallBinding::class.java
    }

    override fun getItemType(position: Int, element: HashMap<String, Any?>): Int {
        return 0
    }
}
