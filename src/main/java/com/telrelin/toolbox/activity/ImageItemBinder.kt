/*
 * An adapter that shows each map in the list as one image row using ItemImageOneVBinding. Binding
 * hides the title and loads the map's "cover" value with Glide, passing the request through
 * DispatchAdapter.applyOptions before it goes into imageview1.
 */
package com.telrelin.toolbox.activity

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.telrelin.toolbox.databinding.ItemImageOneVBinding

import app.adapter.BaseBindingAdapter
import app.background.DispatchAdapter
import com.bumptech.glide.load.model.GlideUrl

import java.util.ArrayList

class ImageItemBinder(list: ArrayList<HashMap<String, Any>>) : BaseBindingAdapter<HashMap<String, Any>>(list) {

    /**
     * Returning the position makes every row its own view type.
     */
    override fun getItemType(position: Int, data: HashMap<String, Any>): Int = position

    override fun getBindingClass(parent: ViewGroup): Class<*> = ItemImageOneVBinding::class.java

    override fun bindItem(holder: ViewBinding, item: HashMap<String, Any>, position: Int, items: ArrayList<*>) {
        val map = item
        holder as ItemImageOneVBinding
        holder.title.visibility = View.GONE
        val context: Context = getContext()
        val requestManager = com.bumptech.glide.Glide.with(context)
        // A missing "cover" turns into the text "null" through toString, and that text is then
        // used as the url.
        val imageUrl = GlideUrl(map["cover"].toString())
        // fitCenter scales the whole image to fit inside the view without cropping.
        DispatchAdapter.applyOptions(true, requestManager.`as`(Drawable::class.java).load(imageUrl).fitCenter()).into(holder.imageview1)
    }

}
