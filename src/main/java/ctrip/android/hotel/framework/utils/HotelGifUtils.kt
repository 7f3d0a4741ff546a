/*
 * Provides a still first-frame drawable for an animated image URI without blocking the caller.
 * getGiffirstBitmap answers from an in-memory map and, on a miss, queues a GifLoadTask on the
 * shared ThreadPool and returns null at once. The task waits up to five seconds for Fresco to
 * decode the image, copies frame 0 into a new bitmap and stores it in the map. A later call with
 * the same URI then gets the drawable.
 */
package ctrip.android.hotel.framework.utils

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import com.facebook.common.executors.UiThreadImmediateExecutorService
import com.facebook.common.references.CloseableReference
import com.facebook.datasource.BaseDataSubscriber
import com.facebook.datasource.DataSource
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.animated.base.AnimatedImageFrame
import com.facebook.imagepipeline.image.CloseableAnimatedImage
import com.facebook.imagepipeline.image.CloseableImage
import com.facebook.imagepipeline.request.ImageRequest
import com.facebook.react.common.futures.SimpleSettableFuture
import ctrip.android.basebusiness.sotp.ThreadPool
import java.util.Collections
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit

object HotelGifUtils {
    /**
     * Keyed by the URI string exactly as passed in. Pool threads write it while callers read it,
     * hence the synchronized wrapper. Nothing in this object removes entries, so a drawable stays
     * for the life of the process.
     */
    private val gifCache: MutableMap<String, BitmapDrawable> = Collections.synchronizedMap(LinkedHashMap())

    fun getGiffirstBitmap(gifUri: String?): BitmapDrawable? {
        if (gifUri.isNullOrEmpty()) {
            return null
        }
        // Each miss schedules a new task, so calls repeated before the first load finishes can
        // start several loads of the same URI. The last successful load overwrites the entry.
        return if (gifCache.containsKey(gifUri)) {
            gifCache[gifUri]
        } else {
            ThreadPool.getInstance().execute(GifLoadTask(gifUri))
            null
        }
    }

    private fun loadBitmapFromUri(uri: Uri, timeout: Long, unit: TimeUnit?): Bitmap? {
        val request = ImageRequest.fromUri(uri) ?: return null
        // Bridges the callback-based pipeline to a blocking wait: the callbacks set the future and
        // the calling thread waits on it below.
        val future: SimpleSettableFuture<Bitmap?> = SimpleSettableFuture<Bitmap?>()
        val dataSource = Fresco.getImagePipeline().fetchDecodedImage(request, "animatedImage")
        if (dataSource != null) {
            // Callbacks run through the UI-thread executor. The only shown caller is GifLoadTask
            // on the pool, so the blocking wait holds a pool thread, not the UI thread.
            dataSource.subscribe(object : BaseDataSubscriber<CloseableReference<CloseableImage>>() {
                override fun onNewResultImpl(dataSource: DataSource<CloseableReference<CloseableImage>>?) {
                    // A decoded result that is not a CloseableAnimatedImage never sets the future.
                    // The wait below then runs to the timeout and null is returned.
                    if (dataSource?.hasResult() == true) {
                        dataSource.result?.use {
                                // The reference is closed once its first frame has been copied into a
                                // separate bitmap.
                                it.get()?.let { image ->
                                    if (image is CloseableAnimatedImage) {
                                        val bitmap = createBitmapFromAnimatedImage(image)
                                        future.set(bitmap)
                                    }
                                }
                            }
                    }

                }
                override fun onCancellation(dataSource: DataSource<CloseableReference<CloseableImage>>?) {
                    super.onCancellation(dataSource)
                    future.set(null)
                }
                override fun onFailureImpl(dataSource: DataSource<CloseableReference<CloseableImage>>) {
                    future.set(null)
                }
            }, UiThreadImmediateExecutorService.getInstance())
        } else {
            future.set(null)
        }
        return try {
            // A timeout, an interruption or any other exception from the wait becomes null, the
            // same result as a failed or cancelled fetch.
            future[timeout, unit]
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Returns a new ARGB_8888 bitmap sized to the whole image with frame 0 drawn into it. It
     * returns null when any part of the decoded result is missing or a dimension is zero or
     * negative.
     */
    private fun createBitmapFromAnimatedImage(image: CloseableAnimatedImage?): Bitmap? {
        if (image == null || image.getImageResult() == null) return null
        if (image.getImageResult().getImage() == null) return null
        val animatedImage = image.getImageResult().getImage()
        if (animatedImage.getFrameDurations() == null) return null
        val width: Int = image.getWidth()
        val height: Int = image.getHeight()
        if (width <= 0 || height <= 0) return null
        var bitmap: Bitmap? = null
        var firstFrame: AnimatedImageFrame? = null
        try {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            firstFrame = image.getImage()?.getFrame(0)
            // The frame is drawn at its own width and height, which can differ from the bitmap
            // size taken from the image.
            firstFrame?.renderFrame(firstFrame.getWidth(), firstFrame.getHeight(), bitmap)
        } catch (throwable: IllegalArgumentException) {
            // rendering failed; the bitmap created so far is released and null is returned
            bitmap?.recycle()
            bitmap = null
        } finally {
            // The frame is released whether or not rendering succeeded. Only
            // IllegalArgumentException is caught above, so other exceptions propagate after this
            // runs.
            firstFrame?.dispose()
        }
        return bitmap
    }

    private class GifLoadTask(private val gifUri: String) : Runnable {
        override fun run() {
            val uri:Uri = Uri.parse(gifUri)
            // Blocks this pool thread for up to five seconds. On null nothing is cached, so the
            // next getGiffirstBitmap call for this URI schedules another attempt.
            val bitmap = loadBitmapFromUri(uri, 5, TimeUnit.SECONDS)
            if (bitmap != null) {
                gifCache[gifUri] = BitmapDrawable(bitmap)
            }
        }
    }
}
