package com.telrelin.novel.qmxs

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.io.File

/** The novel stand-in's data set (stubs/data/novel), read as the tests compare against it. */
internal object NovelData {
    fun table(name: String): List<List<String>> =
        File(System.getProperty("stubs.dir", "stubs"), "data/novel/$name").readLines()
            .filter { it.isNotBlank() && !it.startsWith("#") }.map { it.split('|') }

    /** Titles of the books of a category id. */
    fun booksOf(categoryId: String) = table("books.txt").filter { it[1] == categoryId }.map { it[2] }

    /** Texts of the shown TextViews under [v]. */
    fun texts(v: View): List<String> {
        val out = mutableListOf<String>()
        fun walk(x: View) {
            if (x.visibility != View.VISIBLE) return
            if (x is TextView && x.text.isNotBlank()) out.add(x.text.toString())
            if (x is ViewGroup) for (i in 0 until x.childCount) walk(x.getChildAt(i))
        }
        walk(v)
        return out
    }

    /** The texts of each row of the list, as its adapter binds them (rows off screen too). */
    @Suppress("UNCHECKED_CAST")
    fun rows(rv: RecyclerView): List<List<String>> {
        val a = rv.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        return (0 until a.itemCount).map { i ->
            val holder = a.createViewHolder(rv, a.getItemViewType(i))
            a.bindViewHolder(holder, i)
            texts(holder.itemView)
        }
    }
}
