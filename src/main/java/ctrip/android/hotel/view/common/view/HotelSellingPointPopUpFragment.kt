/*
 * Shows a pop-up panel of selling points read from a JSON record in the local hotel database. The
 * model is parsed once when the fragment is constructed and again in newInstance with the caller's
 * region flag; onCreateView then turns it into views. addFloatingBackground inflates the panel,
 * loads the header image, adds a title row and subtitle rows for each item, and wraps everything
 * in a FrameLayout. mContext must be set before any view is built, either by newInstance or by the
 * inflater. Tapping the title logo or pulling the scroll view down both go through dismiss.
 */
package ctrip.android.hotel.view.common.view

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import ctrip.android.hotel.contract.R
import ctrip.android.hotel.framework.db.HotelDBUtils
import ctrip.business.imageloader.CtripImageLoader
import ctrip.business.imageloader.DisplayImageOptions
import ctrip.business.imageloader.listener.ImageLoadListener
import ctrip.foundation.util.DeviceUtil
import ctrip.foundation.util.StringUtil
import java.io.Serializable
import org.json.JSONObject

class HotelSellingPointPopUpFragment : HotelBaseFragment() {

    var isOversea: Boolean = false
    /**
     * Runs during construction while isOversea is still false, so it always parses the inland
     * section; newInstance replaces it with a model for the requested region.
     */
    var model: SellingPointModel = getHotelSellingPointModel(isOversea)
    var mDialogView: View? = null
    /**
     * This is set by newInstance. A fragment created any other way takes it from the inflater in
     * onCreateView.
     */
    lateinit var mContext: Context

    companion object {
        @JvmStatic
        fun newInstance(context: Context, fragmentLoadView: View,isOversea:Boolean): HotelSellingPointPopUpFragment {
            val hotelSellingPointPopUpFragment = HotelSellingPointPopUpFragment()
            hotelSellingPointPopUpFragment.mContext = context
            hotelSellingPointPopUpFragment.isOversea = isOversea
            hotelSellingPointPopUpFragment.model = hotelSellingPointPopUpFragment.getHotelSellingPointModel(isOversea)
            hotelSellingPointPopUpFragment.mFragmentLoadView = fragmentLoadView
            return hotelSellingPointPopUpFragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Keeps a context already supplied by newInstance and only falls back to the inflater's
        // context when none was set.
        if (!this::mContext.isInitialized) {
            mContext = inflater.context
        }
        return addFloatingBackground()
    }

    override fun onViewCreateCompleted() {
    }

    private fun addFloatingBackground(): View {
        val inflater = LayoutInflater.from(mContext)
        // Inflated with no parent, so the layout's own root params are not applied; the
        // FrameLayout params built below give the panel its size and position.
        mDialogView = inflater.inflate(R.layout.hotel_order_selling_point_pop_window_peacock, null)

        val hotelTitleView = mDialogView?.findViewById<HotelTitleView>(R.id.hotel_selling_title)
        hotelTitleView?.apply {
            // Only the logo click does anything; title and button clicks are ignored.
            setHotelTitleClickListener(object : HotelTitleView.OnHotelTitleClickListener {
                override fun onLogoClick(v: View) {
                    dismiss()
                }

                override fun onTitleClick(v: View) {

                }

                override fun onButtonClick(v: View) {

                }
            })
        }

        val hotelScrollView = mDialogView?.findViewById<HotelScrollView>(R.id.hotel_selling_sv)
        hotelScrollView?.apply {
            // Pulling down closes the panel; pulling up has no effect.
            setOnTouchListener(object : HotelScrollView.OnTouchListener {
                override fun onPullDown() {
                    dismiss()
                }

                override fun onPullUp() {

                }
            })
        }

        val defaultOptions = DisplayImageOptions.Builder()
            .showImageOnFail(R.drawable.hotel_detail_loading_icon)
            .showImageOnLoading(R.drawable.hotel_detail_loading_icon).build()

        val containerImageView = mDialogView?.findViewById<ImageView>(R.id.container_image) as ImageView
        // The bitmap is set on the header view in the callback only when it is non-null, so a
        // failed or empty load leaves whatever the layout shows by default.
        CtripImageLoader.getInstance().loadBitmap(model.imageUrl, defaultOptions, object : ImageLoadListener {
            override fun onLoadingStarted(url: String?, view: ImageView?) {

            }

            override fun onLoadingComplete(url: String?, view: ImageView?, bitmap: Bitmap?) {
                if (bitmap != null) {
                    containerImageView.setImageBitmap(bitmap)
                }
            }

            override fun onLoadingFailed(url: String?, view: ImageView?, throwable: Throwable?) {

            }
        })

        val hotelOrderContainerLayout = mDialogView?.findViewById<LinearLayout>(R.id.hotel_order_container) as LinearLayout
        for (x in 0 until model.items.size) {
            val item = model.items[x]
            // A fresh params object is built for each item and used only for its title view, so
            // the top margin separates items while subtitle rows use default params.
            val LinearLayoutParam = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            LinearLayoutParam.topMargin = mContext.resources.getDimensionPixelOffset(R.dimen.hotel_common_px_48)
            if (!TextUtils.isEmpty(item.title)) {
                val titleView = createTitleView(item.title)
                hotelOrderContainerLayout.addView(titleView, LinearLayoutParam)
            }
            // one view per subtitle line, trailing empty lines dropped
            val subtitle = item.subtitle
            // For example, "a\nb\n\n" splits into a, b, "" and "", and the trailing empties are
            // removed to leave two rows. An empty subtitle adds no rows, but blank lines in the
            // middle still get a row each.
            val subtitleStringList = subtitle.split("\\n".toRegex()).dropLastWhile { it.isEmpty() }
            for (y in subtitleStringList.indices) {
                val subtitleView = createSubtitleView(subtitleStringList[y])
                hotelOrderContainerLayout.addView(subtitleView)
            }
        }

        // bottom-anchored panel covering the lower 84% of the window
        val FrameLayoutParam = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        // With a window height of 2000 px, the top margin is 320 and the height is 1680, and the
        // two together fill the window.
        FrameLayoutParam.topMargin = Math.round(DeviceUtil.getWindowHeight() * 0.16f)
        FrameLayoutParam.height = Math.round(DeviceUtil.getWindowHeight() * 0.84f)
        FrameLayoutParam.gravity = Gravity.BOTTOM

        val rootFrameLayout = FrameLayout(mContext)
        rootFrameLayout.addView(mDialogView, FrameLayoutParam)
        return rootFrameLayout
    }

    private fun createTitleView(title: String): View {
        val titleView = LayoutInflater.from(mContext).inflate(R.layout.hotel_order_selling_point_pop_window_title_peacock, null)
        val titleTextView = titleView.findViewById<TextView>(R.id.hotel_selling_point_maintitle) as TextView
        titleTextView.text = title
        return titleView
    }

    private fun createSubtitleView(subtitle: String): View {
        val subtitleView = LayoutInflater.from(mContext).inflate(R.layout.hotel_order_selling_point_pop_window_subtitle_peacock, null)
        val subtitleTextView = subtitleView.findViewById<TextView>(R.id.hotel_selling_point_subtitle) as TextView
        subtitleTextView.text = subtitle
        return subtitleView
    }

    /**
     * Locks on this fragment instance around the database read and parse.
     */
    @Synchronized
    fun getHotelSellingPointModel(isOversea:Boolean): SellingPointModel {
        // Reads a fixed record ID; an empty or null result makes the parser return a model with
        // blank fields and no items.
        val modelJSONString = HotelDBUtils.getRemarkSpecialOfferByID(160666, true)
        return parseSellingPointModel(modelJSONString,isOversea)
    }

    /**
     * Reads the inlandSafeContent or overseaSafeContent object and copies its title, image URL,
     * icon URL and item list into a new model.
     */
    private fun parseSellingPointModel(modelJSONString: String,isOversea: Boolean): SellingPointModel {
        val model = SellingPointModel()
        if (StringUtil.emptyOrNull(modelJSONString)) {
            return model
        }

        // Any exception stops parsing but keeps what was set so far. If "items" is missing, the
        // three strings stay filled and the list stays empty; if the third item lacks "subtitle",
        // the first two items are kept.
        try {
            val topObj = JSONObject(modelJSONString)
            val specificObj: JSONObject
            if (!isOversea) {
                specificObj = topObj.getJSONObject("inlandSafeContent")
            } else {
                specificObj = topObj.getJSONObject("overseaSafeContent")
            }
            model?.apply {
                title = specificObj.getString("title")
                imageUrl = specificObj.getString("imageUrl")
                iconUrl = specificObj.getString("iconUrl")
                val itemArray = specificObj.getJSONArray("items")
                for (i in 0 until itemArray.length()) {
                    val sellingPointItemModel = SellingPointItemModel()
                    // getString throws when a key is absent, so an item is only added once both of
                    // its fields have been read.
                    with(itemArray[i] as JSONObject) {
                        sellingPointItemModel.title = getString("title")
                        sellingPointItemModel.subtitle = getString("subtitle")
                    }
                    this.items.add(sellingPointItemModel)
                }
            }
        } catch (ex: Exception) {

        }

        return model

    }

    /**
     * The logo click and the pull-down gesture both close the panel through this method, which
     * hands off to dismissSelf.
     */
    fun dismiss() {
        dismissSelf()
    }

    /**
     * Defaults are empty strings and an empty list, so a model from a failed or empty parse still
     * renders without null checks.
     */
    inner class SellingPointModel : Serializable {
        var title = ""
        var imageUrl = ""
        var iconUrl = ""
        var items = ArrayList<SellingPointItemModel>()
    }

    /**
     * Holds one selling point; the subtitle may hold several lines separated by newlines, and each
     * line becomes its own row.
     */
    inner class SellingPointItemModel : Serializable {
        var title = ""
        var subtitle: String = ""
    }
}
