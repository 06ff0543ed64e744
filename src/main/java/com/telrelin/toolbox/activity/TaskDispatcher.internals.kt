// Library internals that the shrinker merged into com.telrelin.toolbox.activity.TaskDispatcher,
// moved here verbatim (rule 4 of the round's brief). They stay out of the build: the library half
// of this code (the renamed and obfuscated library classes they cast to) is not in the first
// commit, and the served libraries carry their own copies of this logic. No file of the app
// creates a TaskDispatcher with these kinds (the app's callers use kinds 2 and 3; kinds 0 and 1
// stay in the class).
//   - kind 4: media3 exoplayer SphericalGLSurfaceView releasing its surface and texture
//     (obfuscated fields v/w/p, listener SphericalGLSurfaceView.b_2);
//   - kind 5: removal of a holder's view from its parent (holder.ItemHolder, a renamed library
//     package);
//   - kind 6: androidx.emoji2 FontRequestEmojiCompatConfig loader (EmojiCompat metadata loading,
//     androidx.emoji2.text.e_2.b_2, with the renamed emoji/typeface/tracing helpers);
//   - kinds 7 and 9: CameraX core internals (androidx.camera.core.impl.k_2, androidx.camera.core.f_2);
//   - kind 8: detaching config entries from their group (config.ConfigEntry, a renamed library
//     package);
//   - kind 10: SmartRefreshLayout's load-more dispatch (its listener field p0 and finishLoadMore r());
//   - kind 11 and the `else` branch: renamed future/call helpers (task.PendingCall,
//     task.FutureHolder: future.cancel(true)).
package com.telrelin.toolbox.activity
// ---- imports only these cases use (was lines 4-5 of TaskDispatcher.kt)
import android.os.Trace
import android.view.ViewGroup
// ---- imports only these cases use (was lines 7-12 of TaskDispatcher.kt)
import androidx.emoji2.text.e_2
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import config.ConfigEntry
import emoji.EmojiMetadata
import emoji.MetadataReader
// ---- imports only these cases use (was lines 14-15 of TaskDispatcher.kt)
import holder.ItemHolder
import java.util.LinkedHashSet
// ---- imports only these cases use (was lines 17-21 of TaskDispatcher.kt)
import task.FutureHolder
import task.PendingCall
import tracing.Tracer
import typeface.FontFileMapper
import typeface.TypefaceFactory
// ---- TaskDispatcher.run(), when (taskId): kinds 4-11 and else (was lines 21-108 of TaskDispatcher.kt)
            4 -> {
                val view = target as SphericalGLSurfaceView
                val currentSurface = view.w
                if (currentSurface != null) {
                    // Listeners are notified only when a surface existed. Both releases happen
                    // afterwards.
                    view.p.forEach(SphericalGLSurfaceView.b_2::b)
                }
                view.v?.release()
                currentSurface?.release()
                // Clearing both fields after release means a repeated run finds nothing left to
                // release.
                view.v = null
                view.w = null
            }
            // Does nothing when the view has no ViewGroup parent.
            5 -> { val v = (target as ItemHolder).view; val p = v.parent; if (p is ViewGroup) { p.removeView(v) } }
            6 -> {
                // Loads the emoji font and hands the resulting metadata (or the failure) to the callback
                val loader = target as e_2.b_2
                // With no callback registered, nothing is loaded and b() is not called.
                synchronized(loader.d) {
                    if (loader.h == null) {
                        return
                    }
                }
                try {
                    val fontInfo = loader.c()
                    val resultCode = fontInfo.resultCode
                    if (resultCode == 2) {
                        synchronized(loader.d) {}
                    }
                    // Any non-zero result goes through the catch below to the failure callback.
                    if (resultCode != 0) {
                        throw RuntimeException("fetchFonts result is not OK. ($resultCode)")
                    }
                    val metadata = try {
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                        val context = loader.a
                        val fonts = arrayOf(fontInfo)
                        Tracer.begin("TypefaceCompat.createFromFontInfo")
                        val typeface = try {
                            TypefaceFactory.impl.createFromFontInfo(context, fonts, 0)
                        } finally {
                            Trace.endSection()
                        }
                        val buffer = FontFileMapper.map(loader.a, fontInfo.uri)
                        if (buffer == null || typeface == null) {
                            throw RuntimeException("Unable to open file.")
                        }
                        try {
                            // Closed in finally so a throwing read still ends its trace section.
                            Trace.beginSection("EmojiCompat.MetadataRepo.create")
                            EmojiMetadata(typeface, MetadataReader.read(buffer))
                        } finally {
                            Trace.endSection()
                        }
                    } finally {
                        Trace.endSection()
                    }
                    // h is read again under the lock because it can be cleared between this block
                    // and the first check. The callback only runs if it is still set.
                    synchronized(loader.d) {
                        loader.h?.b(metadata)
                    }
                    // b() runs on both the success and the failure path.
                    loader.b()
                } catch (e: Throwable) {
                    synchronized(loader.d) {
                        loader.h?.a(e)
                    }
                    loader.b()
                }
            }
            7 -> (target as androidx.camera.core.impl.k_2).a()
            8 -> { for (configEntry in target as LinkedHashSet<ConfigEntry>) { configEntry.group().detach(configEntry) } }
            9 -> (target as androidx.camera.core.f_2).d()
            10 -> {
                val layout = target as SmartRefreshLayout
                val listener = layout.p0
                if (listener != null) {
                    listener.onLoadMore(layout)
                } else {
                    layout.r(2000, false)
                }
            }
            11 -> (target as PendingCall).execute()
            else -> (target as FutureHolder).future.cancel(true)
