/*
 * Shows a pop-up fragment whose image, highlighted title and description come from a PopUpInfo
 * passed to newInstance, with a button that closes it. newInstance stores its arguments on a new
 * instance; onCreateView inflates the layout, then onViewCreated binds the child views into the
 * properties and runs the setup steps, which read popUpInfo and write to those views. Every
 * accessor and method first asks ASMUtils.getInterface for an object under a fixed key and index;
 * when one is returned, the call goes to its accessFunc and the body below it is skipped.
 */
package ctrip.android.hotel.view.common.view

import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.miderel.patchdispatcher.ASMUtils

import ctrip.android.hotel.contract.R
import ctrip.android.hotel.contract.model.PopUpInfo
import ctrip.android.hotel.framework.db.HotelDBUtils
import ctrip.android.hotel.framework.extension.color.HotelColorCompat
import ctrip.android.hotel.view.UI.utils.HotelDrawableUtils
import ctrip.business.imageloader.CtripImageLoader
import ctrip.business.imageloader.DisplayImageOptions

import org.json.JSONObject

class HotelNativePopFragment : HotelBaseFragment() {
    /**
     * Only newInstance sets it, and it is lateinit, so reading it on an instance built any other
     * way throws.
     */
    lateinit var mContext: Context
    /**
     * Source of every text and the image; when null, loadPopImage, setupContentText and
     * setupDescText return without touching their views, while the container and button are still
     * styled.
     */
    var popUpInfo: PopUpInfo? = null
        get() {
            if (ASMUtils.getInterface("79a4012a57cda1d79e79c504426e0eb1", 3) != null) {
                return ASMUtils.getInterface("79a4012a57cda1d79e79c504426e0eb1", 3).accessFunc(3, arrayOf<Any>(), this) as PopUpInfo?
            }
            return field
        }
        set(value) {
            if (ASMUtils.getInterface("79a4012a57cda1d79e79c504426e0eb1", 4) != null) {
                ASMUtils.getInterface("79a4012a57cda1d79e79c504426e0eb1", 4).accessFunc(4, arrayOf<Any?>(value), this)
                return
            }
            field = value
        }
    var isOversea = false
        get() {
            if (ASMUtils.getInterface("79a4012a57cda1d79e79c504426e0eb1", 5) != null) {
                return ASMUtils.getInterface("79a4012a57cda1d79e79c504426e0eb1", 5).accessFunc(5, arrayOf<Any>(), this) as Boolean
            }
            return field
        }
        set(value) {
            if (ASMUtils.getInterface("79a4012a57cda1d79e79c504426e0eb1", 6) != null) {
                // The Boolean reaches accessFunc as a Byte, 1 for true and 0 for false.
                ASMUtils.getInterface("79a4012a57cda1d79e79c504426e0eb1", 6)
                    .accessFunc(6, arrayOf<Any?>((if (value) 1 else 0).toByte()), this)
                return
            }
            field = value
        }
    /**
     * The view properties stay null until bindViews runs; the setup methods null-check them before
     * writing.
     */
    var popContainer: ViewGroup? = null
        get() {
            if (ASMUtils.getInterface("79a4012a57cda1d79e79c504426e0eb1", 7) != null) {
                return ASMUtils.getInterface("79a4012a57cda1d79e79c504426e0eb1", 7).accessFunc(7, arrayOf<Any>(), this) as ViewGroup?
            }
            return field
        }
        set(value) {
            if (ASMUtils.getInterface("79a4012a57cda1d79e79c504426e0eb1", 8) != null) {
                ASMUtils.getInterface("79a4012a57cda1d79e79c504426e0eb1", 8).accessFunc(8, arrayOf<Any?>(value), this)
                return
            }
            field = value
        }
    var popImageView: ImageView? = null
        get() {
            if (ASMUtils.getInterface("79a4012a57cda1d79e79c504426e0eb1", 9) != null) {
                return ASMUtils.getInterface("79a4012a57cda1d79e79c504426e0eb1", 9).accessFunc(9, arrayOf<Any>(), this) as ImageView?
            }
            return field
        }
        set(value) {
            if (ASMUtils.getInterface("79a4012a57cda1d79e79c504426e0eb1", 10) != null) {
                ASMUtils.getInterface("79a4012a57cda1d79e79c504426e0eb1", 10).accessFunc(10, arrayOf<Any?>(value), this)
                return
            }
            field = value
        }
    var popContentView: TextView? = null
        get() {
            if (ASMUtils.getInterface("79a4012a57cda1d79e79c504426e0eb1", 11) != null) {
                return ASMUtils.getInterface("79a4012a57cda1d79e79c504426e0eb1", 11).accessFunc(11, arrayOf<Any>(), this) as TextView?
            }
            return field
        }
        set(value) {
            if (ASMUtils.getInterface("79a4012a57cda1d79e79c504426e0eb1", 12) != null) {
                ASMUtils.getInterface("79a4012a57cda1d79e79c504426e0eb1", 12).accessFunc(12, arrayOf<Any?>(value), this)
                return
            }
            field = value
        }
    var popDescView: TextView? = null
        get() {
            if (ASMUtils.getInterface("79a4012a57cda1d79e79c504426e0eb1", 13) != null) {
                return ASMUtils.getInterface("79a4012a57cda1d79e79c504426e0eb1", 13).accessFunc(13, arrayOf<Any>(), this) as TextView?
            }
            return field
        }
        set(value) {
            if (ASMUtils.getInterface("79a4012a57cda1d79e79c504426e0eb1", 14) != null) {
                ASMUtils.getInterface("79a4012a57cda1d79e79c504426e0eb1", 14).accessFunc(14, arrayOf<Any?>(value), this)
                return
            }
            field = value
        }
    var popButton: TextView? = null
        get() {
            if (ASMUtils.getInterface("79a4012a57cda1d79e79c504426e0eb1", 15) != null) {
                return ASMUtils.getInterface("79a4012a57cda1d79e79c504426e0eb1", 15).accessFunc(15, arrayOf<Any>(), this) as TextView?
            }
            return field
        }
        set(value) {
            if (ASMUtils.getInterface("79a4012a57cda1d79e79c504426e0eb1", 16) != null) {
                ASMUtils.getInterface("79a4012a57cda1d79e79c504426e0eb1", 16).accessFunc(16, arrayOf<Any?>(value), this)
                return
            }
            field = value
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (ASMUtils.getInterface("79a4012a57cda1d79e79c504426e0eb1", 17) != null) {
            return ASMUtils.getInterface(
                "79a4012a57cda1d79e79c504426e0eb1",
                17
            ).accessFunc(17, arrayOf<Any?>(inflater, container, savedInstanceState), this) as View?
        }
        // Inflated with no parent, using the fragment's own context rather than mContext; the
        // returned root is the view later passed to onViewCreated.
        return View.inflate(context, R.layout.hotel_native_pop_layout, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (ASMUtils.getInterface("79a4012a57cda1d79e79c504426e0eb1", 18) != null) {
            ASMUtils.getInterface("79a4012a57cda1d79e79c504426e0eb1", 18).accessFunc(18, arrayOf<Any?>(view, savedInstanceState), this)
            return
        }
        super.onViewCreated(view, savedInstanceState)
        // bindViews must come first: the setup steps read the view properties it fills and would
        // otherwise find them null.
        bindViews(view)
        setupViews()
    }

    private fun bindViews(view: View) {
        if (ASMUtils.getInterface("79a4012a57cda1d79e79c504426e0eb1", 19) != null) {
            ASMUtils.getInterface("79a4012a57cda1d79e79c504426e0eb1", 19).accessFunc(19, arrayOf<Any>(view), this)
            return
        }
        // Only the container cast is nullable; the other four casts are non-null, so the layout
        // must contain those ids or this throws.
        popContainer = view.findViewById<View>(R.id.pop_container) as ViewGroup?
        popImageView = view.findViewById<View>(R.id.pop_content_img) as ImageView
        popContentView = view.findViewById<View>(R.id.pop_content_text) as TextView
        popDescView = view.findViewById<View>(R.id.pop_content_desc) as TextView
        popButton = view.findViewById<View>(R.id.pop_click_button) as TextView
    }

    private fun setupViews() {
        if (ASMUtils.getInterface("79a4012a57cda1d79e79c504426e0eb1", 20) != null) {
            ASMUtils.getInterface("79a4012a57cda1d79e79c504426e0eb1", 20).accessFunc(20, arrayOf<Any>(), this)
            return
        }
        // Each step writes to a different view, so their relative order does not change the
        // result.
        setupContainer()
        loadPopImage()
        setupContentText()
        setupDescText()
        setupButton()
    }

    private fun loadPopImage() {
        if (ASMUtils.getInterface("79a4012a57cda1d79e79c504426e0eb1", 21) != null) {
            ASMUtils.getInterface("79a4012a57cda1d79e79c504426e0eb1", 21).accessFunc(21, arrayOf<Any>(), this)
            return
        }
        if (popUpInfo == null) {
            return
        }
        // Without a non-empty displayPicUrl no image is requested and the image view keeps what
        // the layout gives it.
        if (TextUtils.isEmpty(popUpInfo?.displayPicUrl)) {
            return
        }
        // The loading icon shows while fetching and also on failure; results are cached in memory
        // and on disk.
        val options = DisplayImageOptions.Builder().showImageOnFail(R.drawable.hotel_detail_loading_icon)
            .showImageOnLoading(R.drawable.hotel_detail_loading_icon).cacheInMemory(true).cacheOnDisk(true).build()
        CtripImageLoader.getInstance().displayImage(popUpInfo?.displayPicUrl, popImageView, options)
    }

    private fun setupContentText() {
        if (ASMUtils.getInterface("79a4012a57cda1d79e79c504426e0eb1", 22) != null) {
            ASMUtils.getInterface("79a4012a57cda1d79e79c504426e0eb1", 22).accessFunc(22, arrayOf<Any?>(), this)
            return
        }
        if (popUpInfo == null) {
            return
        }
        // A line break follows mainTitle only when it is non-empty: "A" and "B" give "A\nB", while
        // a lone mainTitle gives "A\n".
        val mainTitleSb = StringBuilder()
        if (!TextUtils.isEmpty(popUpInfo?.mainTitle)) {
            mainTitleSb.append(popUpInfo?.mainTitle)
            mainTitleSb.append("\n")
        }
        if (!TextUtils.isEmpty(popUpInfo?.subTitle)) {
            mainTitleSb.append(popUpInfo?.subTitle)
        }
        // With both titles empty the content view is hidden, and the checks below then return as
        // well.
        if (TextUtils.isEmpty(mainTitleSb.toString())) {
            if (popContentView != null) {
                popContentView!!.visibility = View.GONE
            }
        }
        val titleText = mainTitleSb.toString()
        // Returns unless the text holds a "}"; a missing "{" is caught by the index check below,
        // and in either case no text is set on the content view.
        if (TextUtils.isEmpty(titleText) || !titleText.contains("}") || !titleText.contains("}")) {
            return
        }
        // The part between "{" and "}" is shown in the highlight color, without the braces
        val startIndex = titleText.indexOf("{")
        // Only the first "{" and the first "}" count; later braces stay in text_3 as literal
        // characters, and a "}" before the first "{" ends the method.
        val endIndex = titleText.indexOf("}")
        if (startIndex < 0 || endIndex <= startIndex) {
            return
        }
        val spannableStringBuilder = SpannableStringBuilder()
        // For "Save {20%} now", startIndex 5 and endIndex 9 give text_1 "Save ", text_2 "20%" and
        // text_3 " now", so the built text is "Save 20% now".
        val text_1 = titleText.substring(0, startIndex)
        val text_2 = titleText.substring(startIndex + 1, endIndex)
        val text_3 = titleText.substring(endIndex + 1)
        val remarkJsonStr = HotelDBUtils.getCompatRemarkSpecialOfferByID("hotel_grap_ticket")
        // Uses the "dialogcolor" entry of the JSON stored under "hotel_grap_ticket", falling back
        // to #FF7700 when nothing is stored or the key is absent; a stored value that is not valid
        // JSON makes the JSONObject constructor throw.
        val hottelColor = if (TextUtils.isEmpty(remarkJsonStr)) "#FF7700" else JSONObject(remarkJsonStr).optString("dialogcolor", "#FF7700")
        spannableStringBuilder.append(text_1).append(text_2).append(text_3)
        // Leading text is dark gray; skipped when "{" is the first character, since that range
        // would be empty.
        if (startIndex > 0) {
            spannableStringBuilder.setSpan(
                ForegroundColorSpan(HotelColorCompat.parseColor("#333333")),
                0, startIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // Dropping "{" shifts text_2 left by one, so it runs from startIndex to endIndex - 1 in
        // the built text: 5 to 8 in the example, exactly "20%".
        spannableStringBuilder.setSpan(
            ForegroundColorSpan(HotelColorCompat.parseColor(hottelColor)),
            startIndex, endIndex - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The trailing gray span starts where the highlight ends, 8 to 12 in the example, and is
        // skipped when nothing follows "}".
        if (text_3.isNotEmpty()) {
            spannableStringBuilder.setSpan(
                ForegroundColorSpan(HotelColorCompat.parseColor("#333333")),
                endIndex - 1,
                spannableStringBuilder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        if (popContentView != null) {
            popContentView!!.text = spannableStringBuilder
        }
    }

    private fun setupDescText() {
        if (ASMUtils.getInterface("79a4012a57cda1d79e79c504426e0eb1", 23) != null) {
            ASMUtils.getInterface("79a4012a57cda1d79e79c504426e0eb1", 23).accessFunc(23, arrayOf<Any?>(), this)
            return
        }
        if (popUpInfo == null) {
            return
        }
        // The description is filled only when there is an image URL, so without displayPicUrl the
        // view keeps its layout text even if toast is set.
        if (TextUtils.isEmpty(popUpInfo?.displayPicUrl)) {
            return
        }
        if (popDescView != null) {
            popDescView!!.text = popUpInfo?.toast
        }
    }

    private fun setupButton() {
        if (ASMUtils.getInterface("79a4012a57cda1d79e79c504426e0eb1", 24) != null) {
            ASMUtils.getInterface("79a4012a57cda1d79e79c504426e0eb1", 24).accessFunc(24, arrayOf<Any?>(), this)
            return
        }
        val drawable = HotelDrawableUtils.build_gradient_stroke_radius(
            "#0086F6",
            "#0086F6",
            0f,
            "#0086F6",
            4f
        )
        if (popButton != null) {
            popButton!!.background = drawable
        }
        if (popButton != null) {
            // A tap closes the pop-up through dismiss(); the listener checks its own ASMUtils key,
            // separate from the fragment's.
            popButton!!.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    if (ASMUtils.getInterface("4565c2c4d1758adc3dc6fc68bc462cb2", 1) != null) {
                        ASMUtils.getInterface("4565c2c4d1758adc3dc6fc68bc462cb2", 1).accessFunc(1, arrayOf<Any?>(view), this)
                        return
                    }
                    dismiss()
                }
            })
        }
    }

    private fun setupContainer() {
        if (ASMUtils.getInterface("79a4012a57cda1d79e79c504426e0eb1", 25) != null) {
            ASMUtils.getInterface("79a4012a57cda1d79e79c504426e0eb1", 25).accessFunc(25, arrayOf<Any>(), this)
            return
        }
        // White background for the whole pop-up, built with the same helper the button uses.
        val drawable = HotelDrawableUtils.build_gradient_stroke_radius(
            "#FFFFFF",
            "#FFFFFF",
            0f,
            "#FFFFFF",
            8f
        )
        if (popContainer != null) {
            popContainer!!.background = drawable
        }
    }

    /**
     * There is no body of its own: without an ASMUtils hook nothing happens here, and with one the
     * hook runs and the method ends.
     */
    override fun onViewCreateCompleted() {
        if (ASMUtils.getInterface("79a4012a57cda1d79e79c504426e0eb1", 27) != null) {
            ASMUtils.getInterface("79a4012a57cda1d79e79c504426e0eb1", 27).accessFunc(27, arrayOf<Any>(), this)
        }
    }

    /**
     * Called by the button's click listener; hands off to dismissSelf from HotelBaseFragment.
     */
    fun dismiss() {
        if (ASMUtils.getInterface("79a4012a57cda1d79e79c504426e0eb1", 26) != null) {
            ASMUtils.getInterface("79a4012a57cda1d79e79c504426e0eb1", 26).accessFunc(26, arrayOf<Any>(), this)
            return
        }
        dismissSelf()
    }

    companion object {
        /**
         * The values are stored before any view exists, so the setup steps in onViewCreated
         * already see popUpInfo.
         */
        @JvmStatic
        fun newInstance(
            context: Context,
            fragmentLoadView: View,
            popUpInfo: PopUpInfo?,
            isOversea: Boolean
        ): HotelNativePopFragment {
            if (ASMUtils.getInterface("12674ec3b3a02e07c46ecb6fc68e1e91", 1) != null) {
                return ASMUtils.getInterface(
                    "12674ec3b3a02e07c46ecb6fc68e1e91",
                    1
                ).accessFunc(
                    1,
                    arrayOf<Any?>(context, fragmentLoadView, popUpInfo, (if (isOversea) 1 else 0).toByte()),
                    this
                ) as HotelNativePopFragment
            }
            val hotelNativePopFragment = HotelNativePopFragment()
            hotelNativePopFragment.mContext = context
            hotelNativePopFragment.isOversea = isOversea
            hotelNativePopFragment.popUpInfo = popUpInfo
            return hotelNativePopFragment
        }
    }
}
