/*
 * Handles clicks for many screens, choosing behaviour from an integer action code given at
 * construction and casting the stored activity to the host type that code expects. Most codes only
 * trigger back navigation or finish the host. The rest run feature logic against the host's fields
 * and views: saving and filtering searches, sending a parse request, rendering text onto an image,
 * pausing or resuming a stopwatch, tiling a watermark and saving it, storing a favourite, and
 * toggling expanded views. The listener keeps no state of its own, so every change it makes lives
 * in the host activity.
 */
package com.telrelin.toolbox.activity

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.TextUtils
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.transition.TransitionSet
import android.view.View
import android.widget.Toast

import com.velmetra.libs.request.RequestCall
import com.velmetra.libs.request.GetBuilder
import com.velmetra.libs.media2.UrlUtils
import com.telrelin.toolbox.R
import com.telrelin.video.hgdj.HongguoSearchActivity
import com.telrelin.video.hgdj.player.HongguoPlayerActivity
import com.telrelin.video.hmdj.HemaSearchActivity
import com.telrelin.video.hmdj.player.HemaPlayerActivity
import com.telrelin.video.qmdj.TorlebexSearchActivity

import java.util.HashMap

import org.json.JSONArray
import org.json.JSONObject

import http.HttpRequestBuilder
import app.support.DialogHelper2.CommonUtils
import app.support.ImageSaver
import utils.TextImageTask

/**
 * action picks the branch in onClick, and activity must be the exact type that branch casts to,
 * otherwise the click throws ClassCastException.
 */
class ButtonClickListener(val action: Int, val activity: Any) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            7 -> {
                val wallActivity = activity as WallActivity
                // Going through the dispatcher lets any registered back callbacks run before the
                // default finish behaviour.
                wallActivity.onBackPressedDispatcher.onBackPressed()
            }

            6 -> {
                val videoWallActivity = activity as VideoWallActivity
                videoWallActivity.onBackPressedDispatcher.onBackPressed()
            }

            5 -> {
                val toolSearchActivity = activity as ToolSearchActivity
                // The trimmed query is saved to history first and then filters the list, so both
                // use the same string.
                val query = toolSearchActivity.binding.textInputEditText.text.toString().trim()
                toolSearchActivity.saveSearchHistory(query)
                toolSearchActivity.filterTools(query)
            }

            4 -> {
                val tjQsyActivity = activity as TjQsyActivity
                // Empty input ends the click before any dialog is shown or any request is built.
                if (TextUtils.isEmpty(tjQsyActivity.binding.textInputEditText.text)) {
                    return
                }
                // imageParseApis must be non-null and selectedIndex must be within its bounds, or
                // this line throws.
                val selectedItem =
                    tjQsyActivity.imageParseApis!![tjQsyActivity.selectedIndex]
                val url = selectedItem.url.toString()
                val requestMethod = selectedItem.requestMethod.toString()
                val headers = selectedItem.headers.toString()
                val headersType = StringMapTypeToken4().type
                // The headers string is parsed as a JSON object into a String map, and malformed
                // JSON makes the Gson call throw before any request starts.
                val headersMap =
                    tjQsyActivity.gson.fromJson<Any>(headers, headersType) as HashMap<String, String>
                // The placeholder text in the params template is replaced with the URL extracted
                // from the input before parsing, so the link ends up inside a JSON value.
                val params = selectedItem.requestParams.toString()
                    .replace("链接", UrlUtils.extractUrl(tjQsyActivity.binding.textInputEditText.text.toString()))
                val paramsType = StringMapTypeToken5().type
                val paramsMap =
                    tjQsyActivity.gson.fromJson<Any>(params, paramsType) as HashMap<String, String>
                val originUrl = tjQsyActivity.binding.textInputEditText.text.toString()
                selectedItem.regex
                // The loading dialog appears before the request is built, and the host's
                // ParseRequestCallback receives the response.
                CommonUtils.showLoadingDialog(tjQsyActivity.context)
                val resultCallback =
                    tjQsyActivity.ParseRequestCallback()
                val newCall: RequestCall
                // The method is compared case-insensitively. GET appends the extracted URL to the
                // base url and also sends the params, while POST sends the params to the base url
                // alone.
                if ("GET".equals(requestMethod, ignoreCase = true)) {
                    val getBuilder = GetBuilder()
                        .url(url + UrlUtils.extractUrl(originUrl)) as GetBuilder
                    getBuilder.headers(headersMap)
                    getBuilder.params(paramsMap)
                    newCall = getBuilder.build()
                } else if ("POST".equals(requestMethod, ignoreCase = true)) {
                    val postBuilder = HttpRequestBuilder()
                    postBuilder.url(url)
                    postBuilder.headers(headersMap)
                    postBuilder.params = paramsMap
                    newCall = postBuilder.build()
                } else {
                    return
                }
                // enqueue returns at once, and the result arrives later through resultCallback.
                newCall.enqueue(resultCallback)
            }

            3 -> {
                val timeActivity = activity as TimeActivity
                // The transition is started before the visibility flips, so the show or hide is
                // animated.
                TransitionManager.beginDelayedTransition(
                    timeActivity.binding.getRoot(), AutoTransition()
                )
                timeActivity.binding.layout.setVisibility(
                    if (timeActivity.binding.layout.getVisibility() == View.GONE) View.VISIBLE else View.GONE
                )
            }

            2 -> {
                val textImageActivity = activity as TextImageActivity
                val imageUri = textImageActivity.imageUri
                // With no image chosen or empty text, nothing happens at all and no dialog is
                // shown.
                if (imageUri != null) {
                    val s = textImageActivity.binding.textInputEditText.text
                    if (!TextUtils.isEmpty(s)) {
                        val context = textImageActivity.context
                        CommonUtils.showLoadingDialog(context)
                        val text = s.toString()
                        // The slider value is truncated to Int, so 0.6 becomes 0 and goes to
                        // onGenerateFailed.
                        val textSize = textImageActivity.binding.seekbar1.value.toInt()
                        val textColor = textImageActivity.textColor
                        val failureHandler = MatrixFailureHandler(textImageActivity)
                        // The task gets a Handler on the main looper while the rendering itself
                        // runs on the new thread started below.
                        val uiHandler = Handler(Looper.getMainLooper())
                        if (text.isEmpty() || textSize <= 0) {
                            failureHandler.onGenerateFailed()
                        } else {
                            Thread(
                                TextImageTask(
                                    context, imageUri, uiHandler,
                                    failureHandler, text, textSize, textColor
                                )
                            ).start()
                        }
                    }
                }
            }

            1 -> {
                val supportActivity = activity as SupportActivity
                supportActivity.onBackPressedDispatcher.onBackPressed()
            }

            0 -> {
                val stopWatchActivity = activity as StopWatchActivity
                if (stopWatchActivity.isRunning) {
                    // Pausing folds the current run's elapsed time into accumulatedMillis before
                    // the ticker is removed, so the total survives the pause.
                    stopWatchActivity.accumulatedMillis += stopWatchActivity.elapsed
                    stopWatchActivity.handler!!.removeCallbacks(stopWatchActivity.ticker)
                    stopWatchActivity.stopButton!!.setText("继续计时")
                    stopWatchActivity.stopButton!!.setIcon(
                        stopWatchActivity.context.getDrawable(R.drawable.ic_play_arrow_24px)
                    )
                    stopWatchActivity.isRunning = false
                } else {
                    // Resuming takes a fresh start time and zeroes elapsed, leaving earlier runs
                    // only in accumulatedMillis; postDelayed with 0 schedules the first tick right
                    // away.
                    stopWatchActivity.startTime = SystemClock.uptimeMillis()
                    stopWatchActivity.elapsed = 0
                    stopWatchActivity.handler!!.postDelayed(stopWatchActivity.ticker, 0)
                    stopWatchActivity.stopButton!!.setText("暂停计时")
                    stopWatchActivity.stopButton!!.setIcon(
                        stopWatchActivity.context.getDrawable(R.drawable.ic_pause_24px)
                    )
                    stopWatchActivity.isRunning = true
                }
            }

            8 -> {
                val wallExtractActivity = activity as WallExtractActivity
                wallExtractActivity.onBackPressedDispatcher.onBackPressed()
            }

            9 -> {
                activity as adapter.ItemListAdapter.ItemViewHolder
            }

            10 -> {
                val watermarkActivity = activity as WatermarkActivity
                val wv = watermarkActivity.binding.wv
                var bitmap: Bitmap? = null
                // When there is no source bitmap, bitmap stays null and nothing is saved.
                if (wv.sourceBitmap != null) {
                    val width = wv.sourceBitmap!!.width
                    val height = wv.sourceBitmap!!.height
                    val config = wv.sourceBitmap!!.config!!
                    // The output copies the source's size and config, so the watermark is drawn at
                    // full image resolution rather than at view size.
                    bitmap = Bitmap.createBitmap(width, height, config)
                    val canvas = Canvas(bitmap)
                    canvas.drawBitmap(wv.sourceBitmap!!, 0.0f, 0.0f, wv.bitmapPaint)
                    // Scale factor from the view's size to the bitmap's size
                    val scale = width.toFloat() / wv.width
                    val paint = Paint(Paint.ANTI_ALIAS_FLAG)
                    paint.style = Paint.Style.FILL
                    paint.textAlign = Paint.Align.CENTER
                    paint.color = wv.textColor
                    // For example, a 1080-pixel-wide bitmap shown in a 540-wide view gives scale
                    // 2, so text size 20 draws at 40.
                    paint.textSize = wv.textSize * scale
                    paint.alpha = wv.textAlpha
                    val rect = Rect()
                    val text = wv.watermarkText
                    paint.getTextBounds(text, 0, text.length, rect)
                    val scaledTextSize = wv.textSize * scale
                    // Both gaps are multiples of the scaled text size, added to the measured text
                    // bounds.
                    val stepX = wv.horizontalGap * scaledTextSize + rect.width()
                    val stepY = scaledTextSize * wv.verticalGap + rect.height()
                    // save and restore confine the rotation to the watermark grid.
                    canvas.save()
                    val centerX = width / 2.0f
                    val centerY = height / 2.0f
                    canvas.rotate(wv.angle, centerX, centerY)
                    // Half the diagonal, so the rotated text grid covers the whole image
                    val radius = Math.sqrt((height * height + width * width).toDouble()).toFloat() / 2.0f
                    // The grid starts and ends one step beyond the covering circle, so edge tiles
                    // are still drawn; a 1080×1920 image gives a radius of about 1101.4.
                    val left = centerX - radius - stepX
                    val right = centerX + radius + stepX
                    val bottom = centerY + radius + stepY
                    var row = 0
                    var y = centerY - radius - stepY
                    while (y <= bottom) {
                        // Every other row is shifted by half a step
                        var x = (if (row % 2 == 0) 0.0f else stepX / 2.0f) + left
                        while (x <= right) {
                            canvas.drawText(wv.watermarkText, x, y, paint)
                            x += stepX
                        }
                        row++
                        y += stepY
                    }
                    canvas.restore()
                }
                if (bitmap != null) {
                    // The result is written as JPEG, and the host's SaveResultCallback receives
                    // the outcome.
                    ImageSaver.saveBitmap(
                        watermarkActivity.context, bitmap, Bitmap.CompressFormat.JPEG,
                        watermarkActivity.SaveResultCallback()
                    )
                }
            }

            11 -> {
                val webCodeActivity = activity as WebCodeActivity
                webCodeActivity.onBackPressedDispatcher.onBackPressed()
            }

            12 -> {
                val workParseActivity = activity as WorkParseActivity
                workParseActivity.finish()
            }

            13 -> {
                val hongguoSearchActivity = activity as HongguoSearchActivity
                hongguoSearchActivity.onBackPressedDispatcher.onBackPressed()
            }

            14 -> {
                val hongguoPlayerActivity = activity as HongguoPlayerActivity
                val dramaId = hongguoPlayerActivity.videoId
                val dramaTitle = hongguoPlayerActivity.title
                val coverUrl = hongguoPlayerActivity.cover
                val dramaContent = hongguoPlayerActivity.content
                // A null videoId makes the click do nothing.
                if (dramaId != null) {
                    val sharedPreferences = hongguoPlayerActivity.applicationContext
                        .getSharedPreferences("drama_favorites", Context.MODE_PRIVATE)
                    // Favourites are one JSON array string, and a missing key starts from an empty
                    // array.
                    val array = JSONArray(sharedPreferences.getString("favorites", "[]"))
                    val length = array.length()
                    // A linear scan by id: a duplicate shows a toast and returns without writing
                    // anything.
                    for (i in 0 until length) {
                        if (array.getJSONObject(i).getString("id") == dramaId) {
                            Toast.makeText(hongguoPlayerActivity, "已在收藏中", Toast.LENGTH_SHORT).show()
                            return
                        }
                    }
                    val item = JSONObject()
                    item.put("id", dramaId)
                    item.put("title", dramaTitle)
                    item.put("cover", coverUrl)
                    item.put("content", dramaContent)
                    array.put(item)
                    val editor = sharedPreferences.edit()
                    editor.putString("favorites", array.toString())
                    // apply writes the preferences asynchronously.
                    editor.apply()
                    Toast.makeText(hongguoPlayerActivity, "已保存到收藏", Toast.LENGTH_SHORT).show()
                }
            }

            15 -> {
                val hemaSearchActivity = activity as HemaSearchActivity
                hemaSearchActivity.onBackPressedDispatcher.onBackPressed()
            }

            16 -> {
                val hemaPlayerActivity = activity as HemaPlayerActivity
                TransitionManager.beginDelayedTransition(
                    hemaPlayerActivity.binding.bottomSheet,
                    AutoTransition().setOrdering(TransitionSet.ORDERING_TOGETHER)
                )
                // isContentExpanded tracks the state: collapsed shows two lines ellipsized at the
                // end, and expanded removes both the line limit and the ellipsis.
                if (hemaPlayerActivity.isContentExpanded) {
                    hemaPlayerActivity.binding.content.setMaxLines(2)
                    hemaPlayerActivity.binding.content.setEllipsize(TextUtils.TruncateAt.END)
                    hemaPlayerActivity.isContentExpanded = false
                } else {
                    hemaPlayerActivity.binding.content.setMaxLines(Int.MAX_VALUE)
                    hemaPlayerActivity.binding.content.setEllipsize(null)
                    hemaPlayerActivity.isContentExpanded = true
                }
            }

            else -> {
                // Any action not listed above, including negative values, is treated as the back
                // action for TorlebexSearchActivity.
                val torlebexSearchActivity = activity as TorlebexSearchActivity
                torlebexSearchActivity.onBackPressedDispatcher.onBackPressed()
            }
        }
    }
}
