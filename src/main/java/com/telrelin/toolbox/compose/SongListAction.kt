/*
 * The three ref elements are read when invoke runs, not at construction, so later writes to the
 * refs are seen; the callback's return value is dropped.
 */
package com.telrelin.toolbox.compose

import kotlin.jvm.internal.Ref

/** 把三个引用的当前值打包成 Triple，连同歌曲列表一起交给回调 */
class SongListAction(
    private val callback: Function2<Any?, Any?, Any?>,
    private val firstRef: Ref.ObjectRef<*>,
    private val secondRef: Ref.ObjectRef<*>,
    private val thirdRef: Ref.ObjectRef<*>,
    private val songs: ArrayList<*>
) : Function0<Unit> {
    override fun invoke() {
        callback.invoke(Triple(firstRef.element, secondRef.element, thirdRef.element), songs)
    }
}
