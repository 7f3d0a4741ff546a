/*
 * Builds a one-line tag row inside a RelativeLayout: a cluster of small overlapping round icons
 * followed by a single-line title. Only the first entry of the tag list is read, so that list must
 * not be empty. setLayout does all the work. It clears the container and splits the tag's icon
 * string into URLs, then reverses them. It adds one asynchronously loaded image view per URL, and
 * finally adds the text view shifted past the icons.
 */
package ctrip.android.hotel.view.common.widget.label

import android.graphics.Bitmap
import android.graphics.Color
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import ctrip.android.hotel.contract.R
import ctrip.android.hotel.framework.model.HotelTagViewModel
import ctrip.android.hotel.viewmodel.utils.HotelBitmapUtil
import ctrip.business.imageloader.CtripImageLoader
import ctrip.business.imageloader.DisplayImageOptions
import ctrip.business.imageloader.listener.ImageLoadListener
import ctrip.business.util.DeviceInfoUtil

class HotelCircleIconCombineLayoutCreator(tags: ArrayList<HotelTagViewModel?>, isFullRoomNotAsh: Boolean) {
    private var tag = tags[0]
    private var icons: Array<String>? = null
    private var tagTitle: String? = null
    private val isFullRoom = isFullRoomNotAsh

    fun setLayout(relativeLayout: RelativeLayout) {
        // Clearing first lets setLayout run again on the same container without stacking duplicate
        // views.
        relativeLayout.removeAllViews()
        val iconUrl = tag?.styleViewModel?.mainTagViewModel?.tagIcon
        parseIcons(iconUrl)
        // After reversing, the last URL sits at index 0, which gets the largest left margin and so
        // sits rightmost. Later-added children draw over earlier ones, so the first URL of the
        // string ends up leftmost and on top.
        icons?.reverse()
        getSentence(tag)
        if (icons != null && icons!!.isNotEmpty()) {
            var i = 0
            for (icon in icons!!) {
                val imageView = ImageView(relativeLayout.context)
                val imgLayoutParams: RelativeLayout.LayoutParams =
                    RelativeLayout.LayoutParams(DeviceInfoUtil.getPixelFromDip(14f), DeviceInfoUtil.getPixelFromDip(14f))
                imgLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL)
                // icons overlap by half their width, the first one drawn rightmost
                imgLayoutParams.leftMargin = (icons!!.size - i - 1) * DeviceInfoUtil.getPixelFromDip(7f)
                imageView.layoutParams = imgLayoutParams
                CtripImageLoader.getInstance().loadBitmap(icon, imageView, options,
                    object : ImageLoadListener {
                        override fun onLoadingStarted(url: String?, view: ImageView?) {}
                        override fun onLoadingFailed(url: String?, view: ImageView?, e: Throwable?) {}
                        override fun onLoadingComplete(
                            tag: String?,
                            view: ImageView?,
                            loadedBitmap: Bitmap?
                        ) {
                            // The result goes to the imageView captured by the loop, not the view
                            // argument, after HotelBitmapUtil processes the loaded bitmap.
                            val roundWhiteBitmap =
                                HotelBitmapUtil.getRoundWhiteBitmap(loadedBitmap)
                            imageView.setImageBitmap(roundWhiteBitmap)
                        }
                    })
                relativeLayout.addView(imageView)
                i++
            }
        }
        val textView = TextView(relativeLayout.context)
        textView.text = tagTitle
        textView.textSize = 12f
        val textColor = if (isFullRoom) "#bbbbbb" else "#5678a8"
        textView.setTextColor(Color.parseColor(textColor))
        textView.maxLines = 1
        textView.ellipsize = TextUtils.TruncateAt.END
        val textLayoutParams: RelativeLayout.LayoutParams = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, DeviceInfoUtil.getPixelFromDip(14f)
        )
        textLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL)
        // Example with three icons: the icon margins are 14, 7 and 0 dp, so the rightmost icon
        // ends at 28 dp. The text starts at (3 + 1) * 7 + 2 = 30 dp, which leaves a 2 dp gap.
        textLayoutParams.leftMargin = if (icons != null && icons!!.isNotEmpty()) {
            (icons!!.size + 1) * DeviceInfoUtil.getPixelFromDip(7f) + DeviceInfoUtil.getPixelFromDip(2f)
        } else {
            0
        }
        textView.layoutParams = textLayoutParams
        textView.includeFontPadding = false
        relativeLayout.addView(textView)
    }

    private fun parseIcons(icon: String?) {
        if (icon.isNullOrEmpty()) return
        // The pipe is escaped because a Regex treats a bare | as alternation, so "a|b" yields two
        // URLs. Null or empty input leaves icons unchanged.
        icons = icon.split("""\|""".toRegex()).toTypedArray()
    }

    fun getSentence(tag: HotelTagViewModel?) {
        tagTitle = tag?.styleViewModel?.mainTagViewModel?.tagTitle
    }

    /**
     * Every icon load uses these options: no memory cache, disk cache on, and a default icon on
     * failure.
     */
    var options = DisplayImageOptions.Builder()
        .cacheInMemory(false)
        .showImageOnFail(R.drawable.hotel_list_one_sentence_default_icon).cacheOnDisk(true).build()

}
