/*
 * Renders a promotion price badge into an already inflated view: a left part with up to three text
 * tags (the first may instead be a remote image) and a right part with a price text and a
 * more-info arrow. setPromotionPriceData drives everything in a fixed order: bindViews looks up
 * and hides the child views, bindTagTexts copies tag texts into fields and views, applyStyle
 * builds backgrounds and colours from a HotelPromotionPrice5Style, and layoutViews sets visibility
 * and padding and then calls fitContent. fitContent trims tags until the badge fits maxWidth. The
 * listener, tag, maxWidth and arrow setters are only read during that call, so they must be set
 * before it.
 */
package ctrip.android.hotel.view.common.view

import android.graphics.Bitmap
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.graphics.drawable.DrawableCompat

import ctrip.android.hotel.contract.R
import ctrip.android.hotel.framework.extension.color.HotelColorCompat
import ctrip.android.hotel.view.common.tools.HotelUtils
import ctrip.android.hotel.viewmodel.HotelPromotionPrice5Style
import ctrip.android.hotel.viewmodel.HotelPromotionPrice5TagModel
import ctrip.business.imageloader.CtripImageLoader
import ctrip.business.imageloader.DisplayImageOptions
import ctrip.business.imageloader.listener.ImageLoadListener
import ctrip.foundation.util.DeviceUtil
import ctrip.foundation.util.StringUtil

class HotelPromotionPrice5View {
    /**
     * Eight radii as four (x, y) pairs in GradientDrawable order: top-left, top-right,
     * bottom-right, bottom-left. applyStyle replaces both arrays.
     */
    private var cornerRadiiLeft = FloatArray(8)
    private var cornerRadiiRight = FloatArray(8)
    /**
     * Pixel width limit used by fitContent; zero or less turns trimming off.
     */
    private var maxWidthPx = 0
    private var leftTagText: String? = ""
    /**
     * Copied onto the right part's view tag, but only when the first model has tagId -5 and this
     * is non-null.
     */
    private var tagValue: Any? = null
    /**
     * Assigned only when the first model has tagId -5; fitContent shows it in place of the price
     * text when nothing had to be hidden.
     */
    private var substituteText = ""
    // 左侧第一个标签文案文本内容
    private var firstTagText = ""
    // 左侧第一个标签背景url
    private var bgPictureUrl = ""
    // 左侧第一个标签背景暗黑态url
    private var bgBlackPictureUrl = ""
    /**
     * Stays the non-history default until applyStyle replaces it, and layoutViews and
     * updateMemberShipIcon read whichever style applyStyle set last.
     */
    private var style: HotelPromotionPrice5Style = HotelPromotionPrice5Style.generateDefaultStyle(false)
    /**
     * Holds a copy of the last non-empty input; fitContent checks its size.
     */
    private var tagList: MutableList<HotelPromotionPrice5TagModel> = ArrayList()
    /**
     * Width value for the first-tag image; it is displayed at a third of this in dip, so 150 gives
     * a 50dp image.
     */
    private var imgTagWidthValue = 150f
    /**
     * Chooses the cover colour in applyStyle.
     */
    private var historyMode = false
    private var leftPartLayout: LinearLayout? = null
    private var descFirstView: TextView? = null
    private var descView: TextView? = null
    private var desc1View: TextView? = null
    private var segLineFirstView: View? = null
    private var segLineView: View? = null
    private var clickListener: View.OnClickListener? = null
    private var secondTagText = ""
    private var thirdTagText = ""
    /**
     * Radius of two dip in pixels, used for the outer corners of both halves.
     */
    private val cornerRadius = DeviceUtil.getPixelFromDip(2f).toFloat()

    /**
     * In pixels, as GradientDrawable.setStroke expects.
     */
    private val strokeWidth = 1
    private val displayOptions: DisplayImageOptions

    private var rightPartLayout: FrameLayout? = null
    private var dashSegLineView: ImageView? = null
    private var discountPriceView: TextView? = null
    // 左右分割位置图标
    private var segArrowView: ImageView? = null
    private var coverView: View? = null
    private var imageTagView: ImageView? = null
    private var showArrow = true
    private var membershipIconView: ImageView? = null
    private var moreInfoIndicatorView: ImageView? = null




    init {
        // Bitmaps are cached in memory only, never on disk.
        displayOptions = DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(false)
                .build()
    }


    internal var imageTag: ImageView?
        get() = imageTagView
        set(imageTag) {
            imageTagView = imageTag
        }

    internal var cover: View?
        get() = coverView
        set(cover) {
            coverView = cover
        }

    internal var imgTagWidth: Float
        get() = imgTagWidthValue
        set(imgTagWidth) {
            imgTagWidthValue = imgTagWidth
        }

    var isShowArrowIndicator: Boolean
        get() = showArrow
        set(value) {
            showArrow = value
        }

    var onClickListener: View.OnClickListener?
        get() = clickListener
        set(l) {
            clickListener = l
        }

    var tag: Any?
        set(t) {
            tagValue = t
        }
        get() = tagValue

    var maxWidth: Int
        get() = maxWidthPx
        set(maxWidth) {
            maxWidthPx = maxWidth
        }

    /**
     * Fetches the children by id and hides the optional ones, so each bind starts from a hidden
     * state. layoutViews later shows only what the current data needs. The image tag and
     * membership icon are not hidden here.
     */
    private fun bindViews(root: View) {
        leftPartLayout = root.findViewById<View>(R.id.hotel_price_promotion_left_part) as? LinearLayout
        descFirstView = root.findViewById<View>(R.id.hotel_price_promotion_desc_first) as? TextView
        descView = root.findViewById<View>(R.id.hotel_price_promotion_desc) as? TextView
        desc1View = root.findViewById<View>(R.id.hotel_price_promotion_desc1) as? TextView
        segLineFirstView = root.findViewById<View>(R.id.hotel_price_promotion_seg_line_first)
        segLineView = root.findViewById<View>(R.id.hotel_price_promotion_seg_line)
        dashSegLineView = root.findViewById<View>(R.id.hotel_price_promotion_dash_seg_line) as? ImageView
        membershipIconView = root.findViewById<View>(R.id.hotel_price_promotion_membership_icon) as? ImageView
        rightPartLayout = root.findViewById<View>(R.id.hotel_price_promotion_right_part) as? FrameLayout
        discountPriceView = root.findViewById<View>(R.id.hotel_price_promotion_discount_price) as? TextView
        segArrowView = root.findViewById<View>(R.id.hotel_price_promotion_seg_arrow_img) as? ImageView
        imageTagView = root.findViewById<View>(R.id.hotel_price_promotion_img_tag) as? ImageView
        coverView = root.findViewById<View>(R.id.hotel_price_promotion_version_cover)
        moreInfoIndicatorView = root.findViewById<View>(R.id.hotel_price_promotion_more_info_indicator) as? ImageView
        HotelUtils.setViewVisiblity(descFirstView, false)
        HotelUtils.setViewVisiblity(descView, false)
        HotelUtils.setViewVisiblity(desc1View, false)
        HotelUtils.setViewVisiblity(segLineFirstView, false)
        HotelUtils.setViewVisiblity(segLineView, false)
        HotelUtils.setViewVisiblity(dashSegLineView, false)
        HotelUtils.setViewVisiblity(discountPriceView, false)
        HotelUtils.setViewVisiblity(moreInfoIndicatorView, false)
        HotelUtils.setViewVisiblity(segArrowView, false)
        HotelUtils.setViewVisiblity(coverView, false)
    }

    @JvmOverloads
    fun setPromotionPriceData(root: View, promotionData: List<HotelPromotionPrice5TagModel>, isFull: Boolean, isOversea: Boolean, isHistory: Boolean = false) {
        if (promotionData.isEmpty()) {
            HotelUtils.setViewVisiblity(root, false)
            return
        }
        this.historyMode = isHistory
        bindViews(root)
        tagList.clear()
        tagList.addAll(promotionData)
        // The first model's memberShip value selects the style set in applyStyle.
        val memberShip = tagList[0].memberShip
        bindTagTexts(tagList, isFull, isOversea)
        applyStyle(tagList, memberShip, isFull, isOversea)
        layoutViews(tagList, isOversea)
    }

    /**
     * Swaps the split arrow for its grey variant when the flag is set, and keeps the current image
     * if the drawable can't be loaded.
     */
    private fun updateLeftArrow(historyColor: Boolean) {
        val res = if (historyColor) {
            HotelUtils.getDrawable(R.drawable.hotel_price5_seg_arrow_gray)
        } else {
            HotelUtils.getDrawable(R.drawable.hotel_price5_seg_arrow)
        }
        if (res != null) {
            segArrowView?.setImageDrawable(res)
        }
    }

    /**
     * Resets the text and URL fields first, so values from a previous bind never leak into the
     * visibility checks in layoutViews. A first model with tagId -5 supplies the right-part price
     * text. The remaining models fill the left tags by position: first into desc1View (or the
     * image tag), second into descView, third into descFirstView. Any models after the third are
     * ignored.
     */
    private fun bindTagTexts(list: List<HotelPromotionPrice5TagModel>, futureExitHistoryPriceTrack: Boolean, hotelWebpDisableFG: Boolean) {
        leftTagText = ""
        firstTagText = ""
        secondTagText = ""
        thirdTagText = ""
        bgPictureUrl = ""
        bgBlackPictureUrl = ""
        val tagDataList: MutableList<HotelPromotionPrice5TagModel> = ArrayList()
        if (HotelUtils.isHitPrice5VersionB(hotelWebpDisableFG)) {
            updateLeftArrow(futureExitHistoryPriceTrack)
        }
        // For example, models [-5 price, A, B] give price text from the first model, desc1 = A and
        // desc = B, with no third tag.
        if (-5 == list[0].tagId) {
            leftTagText = list[0].tagText
            substituteText = list[0].substituteText
            discountPriceView?.text = list[0].tagText
            if (tagValue != null) {
                rightPartLayout?.tag = tagValue
            }
            tagDataList.addAll(list.subList(1, list.size))
        } else {
            tagDataList.addAll(list.subList(0, list.size))
            // With no price model, the left text itself becomes clickable, using the listener held
            // at this moment.
            desc1View?.setOnClickListener(clickListener)
        }
        rightPartLayout?.setOnClickListener(clickListener)
        for (i in 0 until tagDataList.size) {
            val tag = tagDataList[i]
            if (i == 0) {
                firstTagText = tag.tagText
                desc1View?.text = tag.tagText
                bgPictureUrl = tag.backgroundPictuerURL
                bgBlackPictureUrl = tag.backgroundBlackPictureURL
                // A width of zero or less falls back to 150.
                imgTagWidth = if (tag.imgWidth > 0) tag.imgWidth else 150f
                // An image is requested only when both the normal and the dark URL are present,
                // and that same pair later hides desc1View in favour of the image.
                if (StringUtil.isNotEmpty(bgPictureUrl) && StringUtil.isNotEmpty(bgBlackPictureUrl)) {
                    val imageUrl = if (futureExitHistoryPriceTrack) bgBlackPictureUrl else bgPictureUrl
                    val targetView = imageTagView
                    // These captures let the callback detect that a newer bind changed the view or
                    // URLs while the load was running.
                    val requestedPictureUrl = bgPictureUrl
                    val requestedBlackPictureUrl = bgBlackPictureUrl
                    CtripImageLoader.getInstance().loadBitmap(imageUrl, displayOptions, object : ImageLoadListener {
                        override fun onLoadingStarted(uri: String?, view: ImageView?) {}
                        override fun onLoadingFailed(uri: String?, view: ImageView?, error: Throwable?) {}
                        override fun onLoadingComplete(uri: String?, view: ImageView?, bitmap: Bitmap?) {
                            if (bitmap == null || bitmap.isRecycled) return
                            // A stale result is dropped, so an earlier, slower load can't
                            // overwrite the image for the current data.
                            if (targetView !== imageTagView || requestedPictureUrl != bgPictureUrl || requestedBlackPictureUrl != bgBlackPictureUrl) return
                            val height = DeviceUtil.getPixelFromDip(14f)
                            // The image is sized 14dp high and imgTagWidth/3 dp wide, with 2dp
                            // padding on each side; fitContent counts the same total of
                            // imgTagWidth/3 + 4 dp.
                            val width = DeviceUtil.getPixelFromDip((imgTagWidth / 3).toFloat())
                            imageTag?.layoutParams?.width = width
                            imageTag?.layoutParams?.height = height
                            imageTag?.setPadding(DeviceUtil.getPixelFromDip(2f), 0, DeviceUtil.getPixelFromDip(2f), 0)
                            imageTag?.setImageBitmap(bitmap)
                        }
                    })
                }
            } else if (1 == i) {
                secondTagText = tag.tagText
                descView?.text = tag.tagText
            } else if (2 == i) {
                thirdTagText = tag.tagText
                descFirstView?.text = tag.tagText
            }
        }
        // In version C, or when there is no price text, both the image tag and the left text
        // forward clicks to the listener.
        if (HotelUtils.isHitPrice5VersionC(hotelWebpDisableFG) || StringUtil.isEmpty(leftTagText)) {
            imageTag?.setOnClickListener(clickListener)
            desc1View?.setOnClickListener(clickListener)
        }
    }

    /**
     * Visibility rules follow from the fields bindTagTexts filled: the image tag and desc1View
     * exclude each other, and each further tag shows together with its separator line. Version B
     * shows the split arrow instead of the dashed line, and version C hides the price text and
     * dashed line and shows the cover.
     */
    private fun layoutViews(list: List<HotelPromotionPrice5TagModel>, hasCornerTag: Boolean) {
        val leftPartLp = leftPartLayout?.layoutParams as? ViewGroup.MarginLayoutParams
        // A negative margin of one dip draws the left part one dip into the right part, so the two
        // framed halves join with no gap.
        leftPartLp?.rightMargin = DeviceUtil.getPixelFromDip(-1f)
        leftPartLayout?.requestLayout()
        val priceTrackFutureEntry = HotelUtils.isHitPrice5VersionB(hasCornerTag)
        val hasColoredRightArrow = HotelUtils.isHitPrice5VersionC(hasCornerTag)

        HotelUtils.setViewVisiblity(discountPriceView, StringUtil.isNotEmpty(leftTagText) && !hasColoredRightArrow)
        HotelUtils.setViewVisiblity(moreInfoIndicatorView, showArrow)
        HotelUtils.setViewVisiblity(dashSegLineView, StringUtil.isNotEmpty(firstTagText) && "1" == style.isLeftRightSegDashLine
                && !priceTrackFutureEntry && !hasColoredRightArrow)
        HotelUtils.setViewVisiblity(segArrowView, priceTrackFutureEntry)
        HotelUtils.setViewVisiblity(desc1View, StringUtil.isNotEmpty(firstTagText) && !(StringUtil.isNotEmpty(bgPictureUrl) && StringUtil.isNotEmpty(bgBlackPictureUrl)))

        HotelUtils.setViewVisiblity(imageTagView, StringUtil.isNotEmpty(bgPictureUrl) && StringUtil.isNotEmpty(bgBlackPictureUrl))
        // Membership needs a second model in the full list, including any -5 price model, with
        // styleFlag 2 and a non-empty first tag.
        updateMemberShipIcon(1 < list.size && 2 == list[1].styleFlag && StringUtil.isNotEmpty(firstTagText))

        HotelUtils.setViewVisiblity(segLineView, StringUtil.isNotEmpty(secondTagText))

        HotelUtils.setViewVisiblity(descView, StringUtil.isNotEmpty(secondTagText))

        HotelUtils.setViewVisiblity(segLineFirstView, StringUtil.isNotEmpty(thirdTagText))

        HotelUtils.setViewVisiblity(descFirstView, StringUtil.isNotEmpty(thirdTagText))

        HotelUtils.setViewVisiblity(coverView, HotelUtils.isHitPrice5VersionC(hasCornerTag))

        // Version B leaves 9dp on the left of the price for the split arrow.
        if (priceTrackFutureEntry) {
            discountPriceView?.setPadding(DeviceUtil.getPixelFromDip(9f), 0, DeviceUtil.getPixelFromDip(1f), 0)
        }
        // Without the arrow, the price view fills the right part's height and keeps its own
        // padding: 3dp on each side, or 9dp on the left in version B. This replaces the version B
        // padding set just above.
        if (!showArrow) {
            val leftPadding = if (priceTrackFutureEntry) 9 else 3
            discountPriceView?.setPadding(DeviceUtil.getPixelFromDip(leftPadding.toFloat()), 0, DeviceUtil.getPixelFromDip(3f), 0)
            val lp = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT)
            discountPriceView?.layoutParams = lp
        } else {
            // In version B with the price hidden, the arrow gets a 6dp left margin; otherwise the
            // margin is reset to 0 so a reused view doesn't keep an old margin.
            val rightLeftMargin = if (priceTrackFutureEntry && discountPriceView?.visibility == View.GONE) DeviceUtil.getPixelFromDip(6f) else 0
            val indicatorLp = moreInfoIndicatorView?.layoutParams as? ViewGroup.MarginLayoutParams
            indicatorLp?.leftMargin = rightLeftMargin
        }
        // The width check must run after all visibility is settled, because measureTextWidth
        // counts only visible views.
        fitContent(true && hasCornerTag)
    }

    /**
     * mutate() gives this view its own drawable state, so tinting doesn't change other users of
     * the same resource drawable.
     */
    private fun tintMoreInfoIcon(view: ImageView?, tintColor: Int) {
        if (view != null) {
            val context = view.context
            val drawable = context.resources.getDrawable(R.drawable.hotel_promotion_price_more_info_indicator_icon)
            if (drawable != null) {
                val wrappedDrawable = DrawableCompat.wrap(drawable).mutate()
                DrawableCompat.setTint(wrappedDrawable, tintColor)
                view.setImageDrawable(wrappedDrawable)
            }
        }
    }

    private fun tintDashLine(view: ImageView?, tintColor: Int) {
        if (view != null) {
            val drawable = HotelUtils.getDrawable(R.drawable.hotel_dash_line)
            if (drawable != null) {
                val tintedDrawable = DrawableCompat.wrap(drawable).mutate()
                DrawableCompat.setTint(tintedDrawable, tintColor)
                view.setImageDrawable(tintedDrawable)
            }
        }
    }

    /**
     * Runs at most two passes. If the estimated width exceeds maxWidthPx, pass 0 hides the third
     * tag and its line. Pass 1 measures again and, if the badge is still too wide, also hides the
     * second tag, with no further check after that. For example, with a 300px limit, a 320px total
     * hides the third tag; if the next measure gives 260px the loop stops.
     */
    private fun fitContent(hasMiddleSection: Boolean) {
        var allOriginal = true
        // 超出最大宽度时，先隐藏第三个标签，再隐藏第二个标签
        for (stage in 0..1) {
            var discountWidth = measureTextWidth(discountPriceView)
            var desc1Width = measureTextWidth(desc1View)
            var descWidth = measureTextWidth(descView)
            // Half the width of one sample glyph in the price font, counted as spacing; it is 0
            // when the price view is hidden.
            val seg1Width = measureTextWidthOf(discountPriceView, "测") / 2
            var memberShipWidth = 0
            if (membershipIconView != null && membershipIconView?.visibility == View.VISIBLE) {
                memberShipWidth = DeviceUtil.getPixelFromDip(9f)
            }
            val desc0Width = measureTextWidth(descFirstView)
            if (discountWidth > 0) {
                // The extra dips approximate each visible view's horizontal padding; hidden views
                // measure 0 and add nothing.
                discountWidth += DeviceUtil.getPixelFromDip(13f)
            }
            if (desc1Width > 0) {
                desc1Width += DeviceUtil.getPixelFromDip(4f)
            }
            if (descWidth > 0) {
                descWidth += DeviceUtil.getPixelFromDip(4f)

            }
            // Separator lines count one pixel each, only while visible.
            val segmentWidth = if (segLineView != null && segLineView!!.visibility == View.VISIBLE) 1 else 0
            val shouldMeasureSegment0 = if (segLineFirstView == null) null else segLineFirstView!!.visibility == View.VISIBLE
            val segment0Width = if (shouldMeasureSegment0 != null && shouldMeasureSegment0) 1 else 0
            var imageTagWidth = 0
            if (imageTagView != null && imageTagView!!.visibility == View.VISIBLE) {
                imageTagWidth = DeviceUtil.getPixelFromDip(imgTagWidth / 3 + 2f + 2f)
            }
            val versionBWidth = if (HotelUtils.isHitPrice5VersionB(hasMiddleSection)) DeviceUtil.getPixelFromDip(10f) else 0
            // A limit of zero or less, or a total within the limit, ends the loop on the first
            // pass.
            if (maxWidthPx <= 0 || discountWidth + desc1Width + descWidth + segmentWidth + seg1Width + memberShipWidth +
                    desc0Width + segment0Width + imageTagWidth + versionBWidth <= maxWidthPx) {
                break
            } else {
                allOriginal = false
                if (stage == 0) {
                    HotelUtils.setViewVisiblity(descFirstView, false)
                    HotelUtils.setViewVisiblity(segLineFirstView, false)
                    continue
                }
                HotelUtils.setViewVisiblity(descView, false)
                HotelUtils.setViewVisiblity(segLineView, false)
            }
        }
        // Only a badge that fit on the first pass, from at most four models, swaps in the
        // substitute price text. The widths above were measured with the original text.
        if (tagList.size <= 4 && allOriginal && StringUtil.isNotEmpty(substituteText)) {
            discountPriceView?.text = substituteText
        }
    }

    /**
     * Gives 0 for a null or non-visible view, so hidden parts drop out of the fitContent total.
     */
    private fun measureTextWidth(textView: TextView?): Int {
        if (textView == null || textView.visibility != View.VISIBLE) return 0
        val paint = textView.paint
        return if (paint == null) 0 else paint.measureText(textView.text.toString()).toInt()
    }

    private fun measureTextWidthOf(textView: TextView?, sampleText: String): Int {
        if (textView == null || textView.visibility != View.VISIBLE) return 0
        val paint = textView.paint
        return paint?.measureText(sampleText)?.toInt() ?: 0
    }

    /**
     * Builds the two halves as separate drawables: the left is rounded on its outer left corners
     * and filled with one solid colour (start equal to end), and the right is rounded on its right
     * corners with a left-to-right gradient. Each colour is applied only if isValidColor accepts
     * it, so an invalid value keeps whatever the view already had.
     */
    private fun applyStyle(list: List<HotelPromotionPrice5TagModel>, historyColor: Int, futureExitHistoryPriceTrack: Boolean, hotelWebpDisableFG: Boolean) {
        style = HotelPromotionPrice5Style.handleStyle(historyColor, futureExitHistoryPriceTrack, hotelWebpDisableFG)
        val radii = FloatArray(8)
        radii[0] = cornerRadius
        radii[1] = cornerRadius
        radii[2] = 0f
        radii[3] = 0f
        radii[4] = 0f
        radii[5] = 0f
        radii[6] = cornerRadius
        radii[7] = cornerRadius
        cornerRadiiLeft = radii
        cornerRadiiRight = floatArrayOf(0f, 0f, cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0f, 0f)

        val leftBg = buildGradient(cornerRadiiLeft, style.leftFrameColor, style.leftSolidColor, style.leftSolidColor)
        leftPartLayout?.background = leftBg
        val rightBg = buildGradient(cornerRadiiRight, style.rightFrameColor, style.rightStartColor, style.rightEndColor)
        rightPartLayout?.background = rightBg
        if (isValidColor(style.tagTextColor)) {
            descFirstView?.setTextColor(HotelColorCompat.parseColor(style.tagTextColor))
            descView?.setTextColor(HotelColorCompat.parseColor(style.tagTextColor))
        }

        if ("1" == style.isNormalTagBold.trim()) {
            descView?.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            descFirstView?.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
        } else {
            descView?.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
            descFirstView?.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
        }
        if (isValidColor(style.tagTextColor)) {
            desc1View?.setTextColor(HotelColorCompat.parseColor(style.tagTextColor))
        }
        // The first tag is bold by the membership flag when the second model has styleFlag 2, and
        // by the normal-tag flag otherwise.
        val isMemberShip = 1 < list.size && 2 == list[1].styleFlag
        val desc1Bold = if (isMemberShip) "1" == style.isMemberShipTagBold.trim() else "1" == style.isNormalTagBold.trim()
        desc1View?.setTypeface(Typeface.defaultFromStyle(if (desc1Bold) Typeface.BOLD else Typeface.NORMAL))
        if (isValidColor(style.rightTextColor)) {
            discountPriceView?.setTextColor(HotelColorCompat.parseColor(style.rightTextColor))
        }

        if ("1" == style.isRightTextBold.trim()) {
            discountPriceView?.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
        } else {
            discountPriceView?.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
        }
        if (isValidColor(style.segLineColor)) {
            segLineFirstView?.background = ColorDrawable(HotelColorCompat.parseColor(style.segLineColor))
            segLineView?.background = ColorDrawable(HotelColorCompat.parseColor(style.segLineColor))
        }
        if (isValidColor(style.rightTextColor)) {
            tintMoreInfoIcon(moreInfoIndicatorView, HotelColorCompat.parseColor(style.rightTextColor))
        }
        if (isValidColor(style.leftRightSegColor)) {
            tintDashLine(dashSegLineView, HotelColorCompat.parseColor(style.leftRightSegColor))
        }
        // A nine-character colour starting with "#00" has zero alpha in #AARRGGBB form, so the
        // right part has a transparent start. The cover behind it is then painted opaque, in the
        // history colour or white.
        if (style.rightStartColor.startsWith("#00") && 9 == style.rightStartColor.length) {
            val coverColor = if (historyMode) "#F6F6F6" else "#FFFFFF"
            coverView?.setBackgroundColor(HotelColorCompat.parseColor(coverColor))
        }
    }


    /**
     * Accepts a string that starts with '#' and whose trimmed length is 7 (#RRGGBB) or 9
     * (#AARRGGBB). For example, "#FF6600" passes, while "FF6600" and "#F60" fail. The '#' check
     * runs on the untrimmed string.
     */
    private fun isValidColor(color: String?): Boolean {
        return if (color == null) {
            false
        } else !(TextUtils.isEmpty(color) || !color.startsWith("#") || 7 != color.trim { it <= ' ' }.length && 9 != color.trim { it <= ' ' }.length)
    }

    /**
     * Any exception while building the drawable yields null, so the caller sets a null background
     * and the part has no background at all. Without two valid gradient colours the drawable has
     * no fill, and the stroke of strokeWidth pixels is added only for a valid colour.
     */
    private fun buildGradient(cornerRadii: FloatArray, strokeColor: String, startColor: String?, endColor: String?): GradientDrawable? {
        return try {
            val drawable = GradientDrawable()
            drawable.cornerRadii = cornerRadii
            drawable.orientation = GradientDrawable.Orientation.LEFT_RIGHT
            if (isValidColor(startColor) && isValidColor(endColor)) {
                drawable.colors = intArrayOf(HotelColorCompat.parseColor(startColor), HotelColorCompat.parseColor(endColor))
            }
            if (isValidColor(strokeColor)) {
                drawable.setStroke(strokeWidth, HotelColorCompat.parseColor(strokeColor))
            }
            drawable.gradientType = GradientDrawable.LINEAR_GRADIENT
            drawable.shape = GradientDrawable.RECTANGLE
            drawable
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Hides the icon first and shows it only once the bitmap has loaded, so a failed or missing
     * icon leaves it hidden. When the icon isn't requested, desc1View gets 2dp side padding
     * instead. The completion callback has no staleness check, unlike the image-tag load.
     */
    private fun updateMemberShipIcon(isMemberShipFlag: Boolean){
        HotelUtils.setViewVisiblity(membershipIconView, false)
        if (style.memberShipIcon.isNotEmpty()&&isMemberShipFlag){
            CtripImageLoader.getInstance().loadBitmap(style.memberShipIcon, displayOptions, object : ImageLoadListener {
                override fun onLoadingStarted(uri: String?, view: ImageView?) {}
                override fun onLoadingFailed(uri: String?, view: ImageView?, error: Throwable?) {
                    HotelUtils.setViewVisiblity(membershipIconView, false)
                }
                override fun onLoadingComplete(uri: String?, view: ImageView?, bitmap: Bitmap?) {
                    membershipIconView?.setImageBitmap(bitmap)
                    HotelUtils.setViewVisiblity(membershipIconView, true)
                }
            })
        }else{
            desc1View?.setPadding(DeviceUtil.getPixelFromDip(2f),0,DeviceUtil.getPixelFromDip(2f),0)
        }
    }
}
