/*
 * Shows one recipe's details and lets the user mark it as a favorite. initView loads the recipe by
 * the id extra, fills picture, title and subtitle, and turns the HTML body into RecipeStep rows
 * via parseSteps. The options menu restores favoriteData from the item extra, a JSON map written
 * by the search screen. Both the initial icon and each toggle go through FavoriteUtils with that
 * map.
 */
package com.telrelin.toolbox.activity

import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.adapter2.RecipeDetailAdapter
import com.bumptech.glide.Glide
import com.google.gson.reflect.TypeToken
import com.hjq.gson.factory.GsonFactory
import com.velmetra.libs.network.StringNetworkRequest
import com.velmetra.libs.request.GetRequestBuilder
import com.telrelin.toolbox.R
import com.telrelin.toolbox.base.BaseActivity
import com.telrelin.toolbox.databinding.ActivityRecipeDetailBinding
import okhttp3.Call
import org.json.JSONObject
import org.jsoup.Jsoup
import org.jsoup.select.Elements
import app.support.FavoriteUtils

class RecipeDetailActivity : BaseActivity<ActivityRecipeDetailBinding>() {

    var favoriteItem: MenuItem? = null
    /**
     * Stays empty until onCreateOptionsMenu fills it from the item extra; the favorite toggle uses
     * this map.
     */
    var favoriteData: HashMap<String, Any> = HashMap<String, Any>()

    override fun initView() {
        ViewCompat.setOnApplyWindowInsetsListener(
            binding.linear
        ) { v: View?, insets: WindowInsetsCompat? ->
            val systemBars = insets!!.getInsets(WindowInsetsCompat.Type.systemBars())
            // Same inset padding as the other screens, so the layout clears the system bars.
            v!!.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        binding.toolbar.setTitle(getIntent().getStringExtra("title"))
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { v: View? -> finish() }

        // The id extra is appended to the detail request; the response's data object supplies
        // every field shown below.
        val id = getIntent().getStringExtra("id")
        (GetRequestBuilder()
            .url("https://www.cookbooksoft.com/e/extend/api/index.php?m=cookbook&c=detail&versition=3.3.2&appid=YOUR_APP_ID&key=YOUR_API_KEY&versionCode=30320&id=" + id) as GetRequestBuilder)
            .build()
            .execute(object : StringNetworkRequest() {
                override fun onResponse(data: Any, id: Int) {
                    try {
                        val jsonString = data as String
                        // Any parse failure, such as a missing data object, is caught below and
                        // leaves the views unchanged.
                        val dataObj = JSONObject(jsonString).getJSONObject("data")

                        val context = getContext()
                        Glide.with(context)
                            .load(dataObj.optString("titlepic"))
                            .fitCenter()
                            .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.with(com.bumptech.glide.request.transition.DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()))
                            .into(binding.imageview1)

                        binding.tv1.setText(dataObj.optString("title"))
                        binding.tv2.setText(dataObj.optString("ftitle"))

                        // The step HTML goes to parseSteps, which strips backslash escapes before
                        // parsing.
                        val fakeReplaceFindAll = dataObj.optString("newstext")
                        val parseSteps = parseSteps(fakeReplaceFindAll)
                        binding.rv.setAdapter(RecipeDetailAdapter(parseSteps as ArrayList<Any?>))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onError(call: Call, e: Exception, id: Int) {
                }
            })
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menu
            .add(0, 0, 0, "收藏")
            .setIcon(R.drawable.ic_vector_heart_border)
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        favoriteItem = menu.findItem(0)
        val itemJson = getIntent().getStringExtra("item")
        // Gson returns null for a null extra, so the fallback below keeps favoriteData a non-null
        // map.
        var map = GsonFactory.getSingletonGson().fromJson<HashMap<String, Any>>(
            itemJson,
            RecipeDetailMapToken().getType()
        )
        if (map == null) {
            map = HashMap<String, Any>()
        }
        favoriteData = map
        // Filled heart when isFavorite reports true, outline otherwise.
        favoriteItem!!.setIcon(
            if (FavoriteUtils.isFavorite(getContext(), map as HashMap<String, Any?>))
                R.drawable.ic_vector_heart else R.drawable.ic_vector_heart_border
        )
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.getItemId() == 0) {
            // The flag returned by toggle sets the icon: filled heart when true, outline when
            // false.
            favoriteItem!!.setIcon(
                if (FavoriteUtils.toggle(getContext(), favoriteData as HashMap<String, Any?>))
                    R.drawable.ic_vector_heart else R.drawable.ic_vector_heart_border
            )
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Subclass so Gson can read the generic HashMap type at runtime.
     */
    class RecipeDetailMapToken : TypeToken<HashMap<String, Any>>()

    /**
     * One parsed step: the matching div's text, the following div's text, and an image src, each
     * empty when absent.
     */
    class RecipeStep {
        var text: String? = null
        var nextText: String? = null
        var imageUrl: String? = null
    }

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * Walks the divs in document order and builds one step per div whose text contains the
         * step keyword. For a match at index i, div i+1 gives nextText, div i+2 is searched for
         * its first img src, and the walk resumes at i+3. E.g. divs [step, note, img, tail]: the
         * step gets note's text and the img src, and tail is checked next.
         */
        @JvmStatic
        fun parseSteps(html: String): ArrayList<RecipeStep?> {
            val steps = ArrayList<RecipeStep?>()
            // Undoes backslash escapes first, e.g. src=\"a\/b.jpg\" becomes src="a/b.jpg", so
            // Jsoup sees plain attribute values.
            val replaceAll = html
                .replace("\\/", "/")
                .replace("\\\"", "\"")
            val divs: Elements = Jsoup.parse(replaceAll).select("div")
            var i = 0
            while (i < divs.size) {
                val div = divs.get(i)
                val divText = div.text()
                if (divText.contains("步骤")) {
                    val text = div.text()
                    val nextIndex = i + 1
                    var nextText = ""
                    if (nextIndex < divs.size) {
                        nextText = divs.get(nextIndex).text()
                    }
                    // 跳过步骤说明，下一个元素包含图片
                    i += 2
                    var imageUrl = ""
                    if (i < divs.size) {
                        val imgElement =
                            divs.get(i).selectFirst("img")
                        if (imgElement != null) {
                            imageUrl = imgElement.attr("src")
                        }
                    }
                    val step = RecipeStep()
                    step.text = text
                    step.nextText = nextText
                    step.imageUrl = imageUrl
                    steps.add(step)
                }
                i++
            }
            return steps
        }
    }
}
