/*
 * Fetches a list of hotel portal entries from a SOTP service each time the module resumes or
 * resets, and shows them as one horizontal row of equal-width icons inside a single-item
 * RecyclerView adapter. loadPortalInfo builds the request from the inquire cache bean (tab type,
 * city and dates). Its success callback replaces portalInfos, sets needsUpdate and notifies the
 * adapter. onBindViewHolder rebuilds the row only while needsUpdate is set, then calls
 * loadBackgroundImage, which paints the hummingbirdView that onCreateViewHolder stored. A click
 * goes to handleEntryAction, which fills URL placeholders from the bean and cached location, logs
 * the click, and then either changes bean state and refreshes the activity or opens the URL in H5.
 */
package ctrip.android.hotel.view.UI.inquire.businessmodule.businesspresenter

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import ctrip.android.hotel.contract.R
import ctrip.android.hotel.contract.model.HotelPortalInfo
import ctrip.android.hotel.framework.HotelGlobalDateCache
import ctrip.android.hotel.framework.cookie.HotelCookieBusiness
import ctrip.android.hotel.framework.service.HotelServiceUICallBack
import ctrip.android.hotel.framework.session.Session
import ctrip.android.hotel.framework.sotp.HotelSOTPResult
import ctrip.android.hotel.framework.utils.CollectionUtils
import ctrip.android.hotel.framework.utils.HotelActionLogUtil
import ctrip.android.hotel.framework.utils.HotelClientCommunicationUtils
import ctrip.android.hotel.framework.utils.HotelGifUtils
import ctrip.android.hotel.sender.service.business.inquire.HotelInquirePortalWrapper
import ctrip.android.hotel.view.UI.inquire.HotelInquireActivity
import ctrip.android.hotel.view.UI.inquire.HotelInquireUtils
import ctrip.android.hotel.view.UI.inquire.TabTypeUtils
import ctrip.android.hotel.view.UI.inquire.businessmodule.base.BaseModule
import ctrip.android.hotel.view.UI.inquire.businessmodule.base.ModuleContext
import ctrip.android.hotel.view.UI.inquire.businessmodule.submodule.ModuleLifecycle
import ctrip.android.hotel.view.UI.inquire.businessmodule.submodule.ModuleViewFactory
import ctrip.android.hotel.view.UI.utils.HotelDrawableUtils
import ctrip.android.hotel.view.UI.utils.HotelLogUtil
import ctrip.android.hotel.view.common.tools.HotelUtils
import ctrip.android.hotel.view.common.view.HotelInquireBottomEntryUtils
import ctrip.android.hotel.viewmodel.filter.advanced.HotelAdvancedFilterDataSource
import ctrip.android.hotel.viewmodel.hotel.HotelInquireMainCacheBean
import ctrip.android.hotel.viewmodel.utils.HotelUtil
import ctrip.android.location.CTLocationUtil
import ctrip.android.view.h5.CtripH5Manager
import ctrip.business.BusinessResponseEntity
import ctrip.business.imageloader.CtripImageLoader
import ctrip.business.imageloader.DisplayImageOptions
import ctrip.business.imageloader.listener.ImageLoadListener
import ctrip.foundation.util.DateUtil
import ctrip.foundation.util.DeviceUtil
import ctrip.foundation.util.StringUtil

import java.util.Calendar

/**
 * Every access to context.data casts it to HotelInquireMainCacheBean, so this module works only
 * when the module context carries that bean; any other type makes the cast throw.
 */
class HummingbirdPresenter(
    moduleContext: ModuleContext?,
    viewFactory: ModuleViewFactory<out ModuleLifecycle<*>>?
) : BaseModule(moduleContext, viewFactory) {

    /**
     * A null or empty list makes isShow() false. A successful response replaces the whole list,
     * and only the url field of its entries is changed later, by handleEntryAction.
     */
    private var portalInfos: List<HotelPortalInfo>? = null
    /**
     * Holds the inner horizontal row, not the outer container that has the background resource. It
     * stays null until the first view holder is created, and until then loadBackgroundImage does
     * nothing.
     */
    private var hummingbirdView: View? = null

    init {
        adapter = EntranceAdapter()
    }

    fun getPortalInfos(): List<HotelPortalInfo>? {
        return portalInfos
    }

    fun setPortalInfos(portalInfos: List<HotelPortalInfo>?) {
        this.portalInfos = portalInfos
    }

    fun getHummingbirdView(): View? {
        return hummingbirdView
    }

    fun setHummingbirdView(hummingbirdView: View?) {
        this.hummingbirdView = hummingbirdView
    }

    override fun isShow(): Boolean {
        return !CollectionUtils.isListEmpty(portalInfos)
    }

    /**
     * Each resume sends a new request. Nothing in this class cancels an earlier one, so the last
     * success to arrive decides the list.
     */
    override fun onResume() {
        super.onResume()
        loadPortalInfo()
    }

    override fun reset() {
        super.reset()
        loadPortalInfo()
    }

    private fun loadPortalInfo() {
        // The fallback applies only when the tab type is 0. For example, 0 with isOverseasHotel
        // false becomes 1, 0 with it true becomes 2, and any non-zero value is sent unchanged.
        var tabType: Int = TabTypeUtils.getTabType(context.data)
        // No tab type yet: fall back to domestic (1) or overseas (2)
        if (tabType == 0 && !(context.data as HotelInquireMainCacheBean).isOverseasHotel) {
            tabType = 1
        } else if (tabType == 0 && (context.data as HotelInquireMainCacheBean).isOverseasHotel) {
            tabType = 2
        }
        // The wrapper keeps the parsed response itself. The callback calls handle() and then
        // getHotelPortalInfos() on this same instance, so both steps must use it.
        val portalWrapper = HotelInquirePortalWrapper(
            tabType,
            (context.data as HotelInquireMainCacheBean).cityModel.cityID,
            (context.data as HotelInquireMainCacheBean).checkInDate,
            (context.data as HotelInquireMainCacheBean).checkOutDate
        )
        val bean = portalWrapper.buildRequest()
        val back: HotelServiceUICallBack = object : HotelServiceUICallBack {
            override fun bussinessSuccess(sotpResult: HotelSOTPResult<*>) {
                // If the screen's context is gone by the time the response arrives, the result is
                // dropped and the old list stays.
                if (context.context == null) {
                    return
                }
                // A success with no response entity changes nothing: the previous list, flag and
                // adapter state stay as they were.
                if (sotpResult.responseEntity != null) {
                    val responseEntity: BusinessResponseEntity = sotpResult.responseEntity
                    portalWrapper.handle(responseEntity.getResponseBean())
                    // The list is replaced as a whole, and needsUpdate is set so the next bind
                    // rebuilds the row with the new entries.
                    this@HummingbirdPresenter.portalInfos = portalWrapper.getHotelPortalInfos()
                    this@HummingbirdPresenter.needsUpdate = true
                    adapter.notifyDataSetChanged()
                }
            }

            // The flag is set as soon as the request starts, so a bind that happens during the
            // request rebuilds the row from the current list.
            override fun bussinessStar(sotpResult: HotelSOTPResult<*>) {
                this@HummingbirdPresenter.needsUpdate = true
            }

            // A failure leaves the previous entries on screen. needsUpdate may still be true from
            // the start callback.
            override fun bussinessFail(sotpResult: HotelSOTPResult<*>) {
            }
        }
        // The activity is passed through a safe call, so it may be null when the fragment is not
        // attached.
        HotelClientCommunicationUtils.requestSOTPRequest(bean, back, context.fragment?.activity)
    }

    /**
     * Uses only the third entry (index 2) of androidBottomIconBackgroundImage, so at least three
     * entries are needed. With two entries, or no style info at all, the row's background is
     * cleared instead.
     */
    fun loadBackgroundImage() {
        if (hummingbirdView == null) {
            return
        }
        if ((context.data as HotelInquireMainCacheBean).cityStrategyStyleInfo != null
            && !CollectionUtils.isListEmpty((context.data as HotelInquireMainCacheBean).cityStrategyStyleInfo.androidBottomIconBackgroundImage)
            && (context.data as HotelInquireMainCacheBean).cityStrategyStyleInfo.androidBottomIconBackgroundImage.size >= 3
        ) {
            CtripImageLoader.getInstance().loadBitmap(
                (context.data as HotelInquireMainCacheBean).cityStrategyStyleInfo.androidBottomIconBackgroundImage.get(
                    2
                ), object : ImageLoadListener {
                    override fun onLoadingStarted(imageUri: String?, imageView: ImageView?) {}
                    override fun onLoadingFailed(imageUri: String?, imageView: ImageView?, throwable: Throwable?) {}
                    // hummingbirdView is read when loading finishes, not when it starts. If a
                    // newer row was created in between, the bitmap goes onto that newer row.
                    override fun onLoadingComplete(imageUri: String?, imageView: ImageView?, bitmap: Bitmap?) {
                        val view: View? = hummingbirdView
                        if (bitmap != null && view != null) {
                            view.background = BitmapDrawable(view.getResources(), bitmap)
                        }
                    }
                })
        } else if (hummingbirdView != null) {
            hummingbirdView!!.background = null
        }
    }

    /**
     * The adapter always has exactly one item: the whole entry row.
     */
    inner class EntranceAdapter : ModuleAdapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Builds an outer container with the background resource around an inner horizontal
            // row. The row is as wide as getAdaptScreenWidth(), with 12dp padding on each side,
            // none on top and 6dp at the bottom.
            val layout = LinearLayout(context.context)
            val padding: Int = DeviceUtil.getPixelFromDip(12f)
            layout.setPadding(padding, 0, padding, padding / 2)
            layout.setOrientation(LinearLayout.HORIZONTAL)
            layout.setLayoutParams(
                ViewGroup.LayoutParams(
                    HotelUtils.getAdaptScreenWidth(),
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            )
            // Each newly created holder replaces the shared row reference, so background loading
            // always targets the most recently created row.
            hummingbirdView = layout
            val container = LinearLayout(context.context)
            container.setLayoutParams(
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            )
            container.addView((layout))
            container.setBackgroundResource(R.drawable.hotel_inquire_hummingbird_background)
            return EntranceViewHolder(container)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Visibility is updated on every bind, even when the early return below skips the
            // rebuild.
            updateVisibility(holder)
            // Without new data, the existing children are kept, so rebinding, for example after
            // scrolling, does not inflate the items again. The flag is cleared before the rebuild,
            // so a later success sets it again for the next bind.
            if (!isShow() || !this@HummingbirdPresenter.needsUpdate) {
                return
            }
            this@HummingbirdPresenter.needsUpdate = false

            // Relies on the structure from onCreateViewHolder: the holder's view is the container,
            // and its first child is the row.
            val container: LinearLayout = (holder.itemView as LinearLayout).getChildAt(0) as LinearLayout
            container.removeAllViews()
            if (portalInfos != null) {
                for (info in portalInfos!!) {
                    val itemView = LayoutInflater.from(context.context)
                        .inflate(R.layout.hotel_inquire_hummingbird_entrance_item, container, false)
                    // Width 0 with weight 1 gives every entry an equal share. For example, four
                    // entries each get a quarter of the row's width after padding.
                    val params = itemView.getLayoutParams() as LinearLayout.LayoutParams
                    params.width = 0
                    params.weight = 1.0f
                    itemView.setOnClickListener { handleEntryAction(info) }

                    var imageView = itemView.findViewById<View>(R.id.iv_hotel_inquire_hummingbird_icon) as ImageView
                    val builder = DisplayImageOptions.Builder()
                        .setFadeDuration(0)
                    // GIF entries draw into a separate ImageView. The first frame of the GIF, when
                    // it can be read, is shown while loading, for an empty URI and on failure, so
                    // the icon never appears blank.
                    if (info.gif) {
                        imageView = itemView.findViewById<View>(R.id.iv_hotel_inquire_hummingbird_gif_icon) as ImageView
                        val gifBitmap = HotelGifUtils.getGiffirstBitmap(info.icon)
                        if (null != gifBitmap) {
                            builder.showImageForEmptyUri(gifBitmap).showImageOnLoading(gifBitmap)
                                .showImageOnFail(gifBitmap)
                        }
                    }

                    CtripImageLoader.getInstance().displayImage(info.icon, imageView, builder.build())

                    var textView = itemView.findViewById<View>(R.id.tv_hotel_inquire_hummingbird_text) as TextView
                    textView.setText(info.name)

                    textView = itemView.findViewById<View>(R.id.tv_hotel_inquire_hummingbird_count) as TextView
                    // The type is 2 when incentive text is present and 0 otherwise. bindBadge only
                    // checks whether it is above 0.
                    val type = if (!TextUtils.isEmpty(info.incentiveText)) 2 else 0
                    val text = info.incentiveText
                    bindBadge(textView, type, text, info.gif)
                    (container).addView(itemView)
                }
            }
            // The background is reloaded after each rebuild, because the row or the city style may
            // have changed since the last bind.
            loadBackgroundImage()
        }

        /**
         * The steps run in a fixed order: URL placeholders are substituted first, then the click
         * is logged, then one of the three actions runs. Each substituted URL is written back into
         * info, so a later click on the same entry starts from the already filled string until the
         * list is reloaded.
         */
        fun handleEntryAction(info: HotelPortalInfo) {
            val urlCode = info.actionCode
            // For the two theme codes, the click time is saved through
            // HotelInquireBottomEntryUtils before anything else runs.
            if ("c_hotel_theme" == urlCode || "c_hotel_oversea_theme" == urlCode) {
                HotelInquireBottomEntryUtils.saveCurrentClickTime(urlCode)
            }
            // The food entry gets location data only when it has a URL, the search came from the
            // user's location, and the cached coordinate is valid.
            if (!StringUtil.emptyOrNull(info.url) && "c_hotel_food" == urlCode && (context.data as HotelInquireMainCacheBean).isFromLocation && CTLocationUtil.isValidLocation(
                    CTLocationUtil.getCachedCoordinate()
                )
            ) {
                val cityName: String = (context.data as HotelInquireMainCacheBean).cityModel.cityName
                info.url = info.url.replace("{0}", cityName)
                // Because {1} is removed here, the city ID substitution further down finds no {1}
                // left in food URLs.
                info.url = info.url.replace("{1}", "")
                // Coordinates are appended only when neither parameter is already present. For
                // example, "...?c=X" becomes "...?c=X&lng=<longitude>&lat=<latitude>".
                if (!info.url.contains("&lng=") && !info.url.contains("&lat=")) {
                    info.url = String.format(
                        "%s&lng=%s&lat=%s",
                        info.url,
                        CTLocationUtil.getCachedLongitude().toString(),
                        CTLocationUtil.getCachedLatitude().toString()
                    )
                }
            }
            // Every non-empty URL gets the city name, city ID and check-in/check-out dates, and is
            // then passed through handleJumpUrl with the bean.
            if (!StringUtil.emptyOrNull(info.url)) {
                val cityName: String = (context.data as HotelInquireMainCacheBean).cityModel.cityName
                info.url = info.url.replace("{0}", cityName)
                info.url = info.url.replace(
                    "{1}",
                    (context.data as HotelInquireMainCacheBean).cityModel.cityID.toString() + ""
                )
                val domesticStartTime = (context.data as HotelInquireMainCacheBean).checkInDate
                info.url = info.url.replace("{checkindate}", domesticStartTime)
                val domesticEndTime = (context.data as HotelInquireMainCacheBean).checkOutDate
                info.url = info.url.replace("{checkoutdate}", domesticEndTime)
                info.url = HotelUtils.handleJumpUrl(info.url, context.data)
            }
            // Inn entries also get the cached address, latitude and longitude for {2}–{4} when the
            // search came from location, or empty strings otherwise. The dates go into {5} and
            // {6}.
            if (!StringUtil.emptyOrNull(info.url) && ("c_hotel_inland_inn" == urlCode || "c_hotel_oversea_inn" == urlCode)) {
                if ((context.data as HotelInquireMainCacheBean).isFromLocation) {
                    info.url = info.url.replace("{2}", CTLocationUtil.getCachedFormattedAddress())
                    info.url = info.url.replace("{3}", CTLocationUtil.getCachedLatitude().toString() + "")
                    info.url = info.url.replace("{4}", CTLocationUtil.getCachedLongitude().toString() + "")
                } else {
                    info.url = info.url.replace("{2}", "")
                    info.url = info.url.replace("{3}", "")
                    info.url = info.url.replace("{4}", "")
                }
                val startTime = (context.data as HotelInquireMainCacheBean).checkInDate
                info.url = info.url.replace("{5}", startTime)
                val endTime = (context.data as HotelInquireMainCacheBean).checkOutDate
                info.url = info.url.replace("{6}", endTime)
            }
            // The action code is logged for every entry that has one. c_around_hotel also sends an
            // inquire trace through the activity, which must be a HotelInquireActivity.
            if (!StringUtil.emptyOrNull(info.actionCode)) {
                HotelActionLogUtil.logCode(info.actionCode)
                if (info.actionCode.equals("c_around_hotel", ignoreCase = true)) {
                    val traceMap = HotelLogUtil.traceHotelInquireAroundHotel(context.data)
                    (context.context as HotelInquireActivity).logTrace("o_hotel_inquire_trace", traceMap)
                }
            }
            // The extra trace is sent only when both the key and the value are non-empty and the
            // value parses to a map.
            if (!TextUtils.isEmpty(info.traceKey) && !TextUtils.isEmpty(
                    info.traceValue
                )
            ) {
                val map = HotelUtils.transfer2Map(info.traceValue)
                if (map != null) {
                    HotelActionLogUtil.logTrace(info.traceKey, map)
                }
            }
            // The hour room entry stays native when isJumpToNativeHourRoom() allows it. Otherwise
            // it falls through to the H5 branch at the end.
            if ("c_hour_room".equals(info.actionCode, ignoreCase = true) && HotelInquireUtils.isJumpToNativeHourRoom()) {
                if (context.context != null) {
                    HotelCookieBusiness.setHourRoomCookie("131072")
                    HotelAdvancedFilterDataSource.getInstance().addReOpenKeys("hour_room")
                    // A stay longer than one day is cut to a single night. For example, check-in
                    // on day D with check-out on D+3 gets check-out D+1, and the global date cache
                    // is updated with the new dates.
                    if (HotelUtil.getDayCount(
                            (context.data as HotelInquireMainCacheBean).checkInDate,
                            (context.data as HotelInquireMainCacheBean).checkOutDate,
                            (context.data as HotelInquireMainCacheBean).isTodayBeforeDawn
                        ) > 1
                    ) {
                        val checkOutString: String = DateUtil.getCalendarStrBySimpleDateFormat(
                            DateUtil.calculateCalendar(
                                DateUtil.getCalendarByDateStr(
                                    (context.data as HotelInquireMainCacheBean).checkInDate
                                ), Calendar.DAY_OF_MONTH, 1
                            ), 6
                        )
                        (context.data as HotelInquireMainCacheBean).checkOutDate = checkOutString
                        HotelGlobalDateCache.getInstance()
                            .update(context.data, "hour room url schema date ")
                    }
                    (context.data as HotelInquireMainCacheBean).sourceTag = "hotel_app_hourroom_entry"
                    (context.data as HotelInquireMainCacheBean).setSubChannel("hotel_app_hourroom_entry")
                    (context.context as HotelInquireActivity).refreshFragmentModule()
                }
            } else if ("c_hotel_long_short_rent".equals(info.actionCode, ignoreCase = true)) {
                // Sets the long/short rent flag on the bean and in the session, then rebuilds the
                // activity's modules instead of opening a page.
                if (context != null && context.context != null) {
                    (context.data as HotelInquireMainCacheBean).isLongShortRent = true
                    (context.data as HotelInquireMainCacheBean).sourceTag = "hotel_long_short_rent"
                    Session.getSessionInstance().putAttribute("hotel_long_short_rent", true)
                    (context.context as HotelInquireActivity).refreshFragmentModule()
                }
            } else {
                // All other codes open the processed URL in H5, including c_hour_room when native
                // hour room is turned off.
                CtripH5Manager.openUrl(context.context, info.url, "")
            }
        }

        /**
         * The badge is shown only for non-GIF entries with a positive type and non-empty text. It
         * is 12dp tall and shifted 24dp left so it overlaps the icon.
         */
        private fun bindBadge(titleView: TextView, incentiveType: Int, incentiveText: String, isGif: Boolean) {
            if (!isGif && (incentiveType > 0 && !TextUtils.isEmpty(incentiveText))) {
                val params = titleView.layoutParams as RelativeLayout.LayoutParams
                titleView.setVisibility(View.VISIBLE)
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT
                params.height = DeviceUtil.getPixelFromDip(12f)
                params.leftMargin = DeviceUtil.getPixelFromDip(-24f)
                titleView.setText(incentiveText)
                val charArray: CharArray = incentiveText.toCharArray()
                val RADIUS_VALUE = 6f
                var delta = 0f
                // charArray cannot be empty here, because the text was checked above. Text
                // starting with a digit, such as "5", gets 6 as the last radius argument, while
                // text such as "New" gets 0.
                if (Character.isDigit(charArray[0])) {
                    delta = RADIUS_VALUE
                }
                titleView.setBackground(
                    HotelDrawableUtils.build_solid_stroke_radius(
                        "#F5190A",
                        0.5f,
                        "#ffffff",
                        RADIUS_VALUE,
                        RADIUS_VALUE,
                        RADIUS_VALUE,
                        delta
                    )
                )
            } else {
                // The badge is hidden for GIF entries and for entries without incentive text.
                titleView.setVisibility(View.GONE)
            }
        }

        /**
         * A single item always holds the whole row. Whether it is visible is decided by
         * updateVisibility and isShow(), not by this count.
         */
        override fun getItemCount(): Int {
            return 1
        }
    }

    class EntranceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
