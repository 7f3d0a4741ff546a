/*
 * Fills a two-column staggered waterfall on the inquire page from a mixed list of hotels,
 * articles, rankings, housing guides, flagship stores and H5 brand ads. update() copies that list
 * out of the page's HotelInquireMainCacheBean into dataList. FallsAdapter then chooses a holder
 * for each element by its class and fills the card in onBindViewHolder. While binding it logs one
 * show event per card key into the cache bean's record lists and sets click handlers that open
 * hotel detail or an H5 page. Binding the third element from the end advances the page counter and
 * asks HotelInquireFragment for the next page. Most methods first ask ASMUtils.getInterface for a
 * handler under their slot number; when one exists the call goes to that handler and the local
 * body is skipped.
 */
package ctrip.android.hotel.view.UI.inquire.businessmodule.businesspresenter

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.StyleSpan
import android.util.Base64
import android.util.SparseArray
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

import ctrip.android.basebusiness.activity.CtripBaseActivity
import ctrip.android.hotel.common.pricedescriptiondialog.DiscountModel
import ctrip.android.hotel.common.pricedescriptiondialog.PriceDescriptionDialog
import ctrip.android.hotel.common.pricedescriptiondialog.RequestModel
import ctrip.android.hotel.contract.HotelListSearchV2Request
import ctrip.android.hotel.contract.R
import ctrip.android.hotel.contract.model.BrandAdInfo
import ctrip.android.hotel.contract.model.HotelBussinessZoneItem
import ctrip.android.hotel.contract.model.HotelFlagShipItem
import ctrip.android.hotel.contract.model.HotelInformation
import ctrip.android.hotel.contract.model.HotelTagInformation
import ctrip.android.hotel.contract.model.HotelToOneEndItem
import ctrip.android.hotel.contract.model.PriceInfoEntity
import ctrip.android.hotel.contract.model.RecommendAward
import ctrip.android.hotel.framework.cookie.HotelCookieBusiness
import ctrip.android.hotel.framework.extension.color.HotelColorCompat
import ctrip.android.hotel.framework.model.HotelTagViewModel
import ctrip.android.hotel.framework.model.citylist.HotelCity
import ctrip.android.hotel.framework.utils.CollectionUtils
import ctrip.android.hotel.framework.utils.HotelActionLogUtil
import ctrip.android.hotel.view.UI.inquire.HotelInquireFragment
import ctrip.android.hotel.view.UI.inquire.HotelInquireUtils
import ctrip.android.hotel.view.UI.inquire.TabTypeUtils
import ctrip.android.hotel.view.UI.list.HotelListUtils
import ctrip.android.hotel.view.UI.list.HotelPyramidManager
import ctrip.android.hotel.view.UI.list.adapter.HotelNameTagBuilder
import ctrip.android.hotel.view.UI.utils.HotelDrawableUtils
import ctrip.android.hotel.view.common.tools.HotelBusinessUtils
import ctrip.android.hotel.view.common.tools.HotelUtils
import ctrip.android.hotel.view.common.widget.text.HotelAlignTextView
import ctrip.android.hotel.view.common.widget.text.HotelMiddleLineTextView
import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelCommonAdvancedFilterRoot
import ctrip.android.hotel.viewmodel.hotel.HotelInquireMainCacheBean
import ctrip.android.hotel.viewmodel.hotel.viewmodel.WiseHotelInfoViewModel
import ctrip.android.hotel.viewmodel.utils.HotelUtil
import ctrip.base.ui.vlayout.LayoutHelper
import ctrip.base.ui.vlayout.LayoutManagerHelper
import ctrip.base.ui.vlayout.layout.StaggeredGridLayoutHelper
import ctrip.business.imageloader.CtripImageLoader
import ctrip.business.imageloader.DisplayImageOptions
import ctrip.business.imageloader.RoundParams
import ctrip.business.imageloader.listener.ImageLoadListener
import ctrip.foundation.util.DeviceUtil
import ctrip.foundation.util.StringUtil

import ctrip.android.hotel.view.UI.inquire.businessmodule.base.BaseModule
import ctrip.android.hotel.view.UI.inquire.businessmodule.base.ModuleContext
import ctrip.android.hotel.view.UI.inquire.businessmodule.submodule.ModuleLifecycle
import ctrip.android.hotel.view.UI.inquire.businessmodule.submodule.ModuleViewFactory

import java.nio.charset.Charset

/**
 * 首页信息流瀑布流模块：酒店、文章、榜单、住宿攻略、旗舰店及 H5 品牌广告
 */
class UniversalCouponCityAdapter(moduleContext: ModuleContext?, viewFactory: ModuleViewFactory<out ModuleLifecycle<*>>?) :
    BaseModule(moduleContext, viewFactory) {

    /**
     * View type codes that getItemViewType returns and onCreateViewHolder matches. Code 0 also
     * serves as the fallback for an element of any class not listed in getItemViewType.
     */
    private val hotelViewType = 0
    private val articleViewType = 1 // 文章
    private val rankViewType = 2 // 榜单
    private val housingGuideViewType = 3 // 住宿攻略
    private val flagshipViewType = 4 // 旗舰店
    private val brandAdViewType = 5 // h5 品牌广告
    /**
     * Backing list of mixed element objects. update() replaces it as a whole, and every read goes
     * through notifyAdapter(). The adapter never adds to or removes from it here, so the element
     * count changes only when update() runs again.
     */
    private var dataList = ArrayList<Any>()
    /**
     * Width of one column in pixels: the adapted screen width minus 16dp on each side, halved. On
     * a 1080px-wide screen at density 3, 16dp is 48px, so (1080 - 96) / 2 = 492px. It is computed
     * once when the module is built, and header heights are later derived from it.
     */
    private val itemWidth: Int = (HotelUtils.getAdaptScreenWidth() - 2 * DeviceUtil.getPixelFromDip(16f)) / 2

    /**
     * Returns the width that onCreateViewHolder writes into each inflated card's layout params, so
     * both lanes get equal cards. A dispatched handler can supply a different value.
     */
    fun isFlexAdapter(): Int {
        return if (com.miderel.patchdispatcher.ASMUtils.getInterface("e66753f867d5db0c6d0edb94ed370122", 1) != null) {
            com.miderel.patchdispatcher.ASMUtils.getInterface("e66753f867d5db0c6d0edb94ed370122", 1)
                .accessFunc(1, arrayOf<Any>(), this) as Int
        } else {
            itemWidth
        }
    }

    /**
     * The single read path for the element list, used by the item count, the view type and every
     * bind. A dispatched handler can substitute another list, and all three then see the same
     * data.
     */
    fun notifyAdapter(): ArrayList<Any> {
        return if (com.miderel.patchdispatcher.ASMUtils.getInterface("e66753f867d5db0c6d0edb94ed370122", 2) != null) {
            @Suppress("UNCHECKED_CAST")
            com.miderel.patchdispatcher.ASMUtils.getInterface("e66753f867d5db0c6d0edb94ed370122", 2)
                .accessFunc(2, arrayOf<Any>(), this) as ArrayList<Any>
        } else {
            dataList
        }
    }

    /**
     * Decides whether the whole waterfall is shown. onBindViewHolder checks it after updating
     * spacing and stops binding a card when it is false.
     */
    override fun isShow(): Boolean {
        if (com.miderel.patchdispatcher.ASMUtils.getInterface("e66753f867d5db0c6d0edb94ed370122", 4) != null) {
            return com.miderel.patchdispatcher.ASMUtils.getInterface("e66753f867d5db0c6d0edb94ed370122", 4)
                .accessFunc(4, arrayOf<Any>(), this) as Boolean
        }

        // The waterfall stays hidden while the hour-room cookie is set and the hour-room flow
        // jumps to its native page. Otherwise it shows only when there is at least one element, so
        // an empty list hides the module.
        return if (HotelCookieBusiness.isHourRoomCookie() && HotelInquireUtils.isJumpToNativeHourRoom()) {
            false
        } else {
            dataList.size > 0
        }
    }

    override fun update() {
        if (com.miderel.patchdispatcher.ASMUtils.getInterface("e66753f867d5db0c6d0edb94ed370122", 5) != null) {
            com.miderel.patchdispatcher.ASMUtils.getInterface("e66753f867d5db0c6d0edb94ed370122", 5)
                .accessFunc(5, arrayOf<Any>(), this)
        } else {
            // The new list is swapped in before super.update() so that the base refresh already
            // sees the new content. The cast assumes the module context's data is always the
            // inquire page cache bean.
            dataList = (context.data as HotelInquireMainCacheBean).fallsInformationContentList
            super.update()
        }
    }

    /**
     * Paints a badge background either from an image url or from a colour string; the hotel card
     * uses it for its sale badge.
     */
    fun applyHeaderBackground(url: String?, view: View, color: String) {
        if (com.miderel.patchdispatcher.ASMUtils.getInterface("e66753f867d5db0c6d0edb94ed370122", 6) != null) {
            com.miderel.patchdispatcher.ASMUtils.getInterface("e66753f867d5db0c6d0edb94ed370122", 6)
                .accessFunc(6, arrayOf<Any?>(url, view, color), this)
        } else {
            // A null or empty url paints the fallback colour at once. Otherwise the bitmap loads
            // asynchronously and BackgroundImageListener sets it when it arrives. Until then, or
            // if loading fails, the view keeps the background it already had.
            if (url == null || url.isEmpty()) {
                view.background = ColorDrawable(HotelColorCompat.parseColor(color))
            } else {
                CtripImageLoader.getInstance().loadBitmap(url, BackgroundImageListener(view))
            }
        }
    }

    /**
     * Looks up the hotel tag that drives the sale badge in the card header.
     */
    fun findHeaderTag(hotelInformation: HotelInformation): HotelTagInformation? {
        return if (com.miderel.patchdispatcher.ASMUtils.getInterface("e66753f867d5db0c6d0edb94ed370122", 7) != null) {
            com.miderel.patchdispatcher.ASMUtils.getInterface("e66753f867d5db0c6d0edb94ed370122", 7)
                .accessFunc(7, arrayOf<Any>(hotelInformation), this) as HotelTagInformation?
        } else {
            // Returns the first tag whose itemPosition equals 3. It returns null when the tag list
            // is empty or no tag matches, and the hotel card shows its sale badge only for a
            // non-null result.
            if (CollectionUtils.isListEmpty(hotelInformation.hotelTagList as List<*>?)) {
                null
            } else {
                var result: HotelTagInformation? = null
                for (information in hotelInformation.hotelTagList) {
                    if (information.itemPosition == 3) {
                        result = information
                        break
                    }
                }
                result
            }
        }
    }

    /**
     * Picks the promotion tip shown beside the hotel card's price.
     */
    fun getPriceTipText(hotelInformation: HotelInformation): String? {
        return if (com.miderel.patchdispatcher.ASMUtils.getInterface("e66753f867d5db0c6d0edb94ed370122", 8) != null) {
            com.miderel.patchdispatcher.ASMUtils.getInterface("e66753f867d5db0c6d0edb94ed370122", 8)
                .accessFunc(8, arrayOf<Any>(hotelInformation), this) as String?
        } else {
            // The result starts as an empty string. It stays empty, not null, when there is no
            // price summary or no tip with promotionKey 1, and it is null only when the matching
            // tip's text is null. The hotel card hides its tip row in both cases.
            var result: String? = ""
            val summary = hotelInformation.priceSummary
            if (summary != null && summary.promotionTips != null && !summary.promotionTips.isEmpty()) {
                for (model in hotelInformation.priceSummary.promotionTips) {
                    if (model.promotionKey == 1) {
                        result = model.promotionText
                        break
                    }
                }
            }
            result
        }
    }

    /**
     * Chooses the card picture url, which also serves as the hotel's identity in logging.
     */
    fun getPicUrlOrHotelUrl(hotelInformation: HotelInformation): String? {
        return if (com.miderel.patchdispatcher.ASMUtils.getInterface("e66753f867d5db0c6d0edb94ed370122", 9) != null) {
            com.miderel.patchdispatcher.ASMUtils.getInterface("e66753f867d5db0c6d0edb94ed370122", 9)
                .accessFunc(9, arrayOf<Any>(hotelInformation), this) as String?
        } else {
            // The waterfall-specific picture is preferred, and the basic info's hotelURL is used
            // when that is null or empty. The same value keys the show-log dedup record, fills the
            // picurl log field and is Base64-encoded into the detail cache bean on click.
            var url: String? = if (hotelInformation.pinterestHotelInfo != null) hotelInformation.pinterestHotelInfo.hotelPicUrl else null
            if (url == null || url.isEmpty()) {
                url = hotelInformation.hotelBasicInfo.hotelURL
            }
            url
        }
    }

    /**
     * Builds the price explanation dialog from the card's view model and toggles it as a fragment
     * over the activity content.
     */
    fun showPriceDescription(
        hotelInformation: HotelInformation, model: WiseHotelInfoViewModel,
        roomPrice: String?, originalPrice: String?, position: Int
    ) {
        if (com.miderel.patchdispatcher.ASMUtils.getInterface("e66753f867d5db0c6d0edb94ed370122", 10) != null) {
            com.miderel.patchdispatcher.ASMUtils.getInterface("e66753f867d5db0c6d0edb94ed370122", 10)
                .accessFunc(10, arrayOf<Any?>(hotelInformation, model, roomPrice, originalPrice, position), this)
        } else {
            val requestModel = RequestModel()
            val cacheBean = context.data as HotelInquireMainCacheBean
            // The night count comes from the page's check-in and check-out dates and its
            // before-dawn flag.
            val nightCount = HotelUtil.getDayCount(cacheBean.checkInDate, cacheBean.checkOutDate, cacheBean.isTodayBeforeDawn)
            // One night or fewer gives the per-night title. Three nights makes String.format put 3
            // into the multi-night title.
            requestModel.pageTitle = if (nightCount <= 1) "每间每晚优惠说明" else String.format("每间%s晚优惠说明", nightCount)
            // Optional fields are copied only when their text is non-empty, so the request model
            // keeps its own defaults otherwise.
            if (model.priceLeftPromotionInfoModel != null && !StringUtil.emptyOrNull(model.priceLeftPromotionInfoModel!!.promotionText)) {
                requestModel.veilText = model.priceLeftPromotionInfoModel!!.promotionText
            }
            requestModel.originalPrice = originalPrice
            // Each non-null discount detail that has text becomes one dialog row.
            if (model.discountInfoDetailList != null && !model.discountInfoDetailList.isEmpty()) {
                for (detail in model.discountInfoDetailList) {
                    if (detail != null && !TextUtils.isEmpty(detail.promotionText)) {
                        val discountModel = DiscountModel()
                        discountModel.title = detail.promotionText
                        // deductionType 1 is shown as an immediate deduction, so an amount of 50
                        // reads -¥50. Any other type uses the after-checkout refund prefix, giving
                        // 离店后返¥50.
                        discountModel.description = (if (detail.deductionType == 1) "-" else "离店后返") + "¥" + detail.promotionAmount.toString()
                        requestModel.discountList.add(discountModel)
                    }
                }
            }
            val leftSummaryText = model.priceSummary.leftSummaryText
            if (!TextUtils.isEmpty(leftSummaryText)) {
                requestModel.pricePreText = leftSummaryText
            }
            requestModel.roomPrice = roomPrice
            val discountInfoForTag = model.discountInfoForTag
            if (discountInfoForTag != null && !TextUtils.isEmpty(discountInfoForTag.promotionText)) {
                requestModel.taxText = discountInfoForTag.promotionText
            }
            requestModel.bottomBarText = "酒店详情"
            // The bottom bar reuses the card's own click behaviour. With a null view the listener
            // is only returned, not attached to anything.
            requestModel.bottomBarClickListener = createHotelClickListener(null, hotelInformation, model, position, roomPrice)
            // The dialog fragment is tracked under its class name, so at most one copy is found by
            // this tag.
            val tag = PriceDescriptionDialog::class.java.name
            val activity = context.context as FragmentActivity
            val detailDialog = PriceDescriptionDialog.newInstance(requestModel)
            val manager: FragmentManager = activity.supportFragmentManager
            // If a fragment with this tag already exists, the call removes it instead of adding a
            // new one, so calling again closes the dialog. Otherwise the dialog is added over
            // android.R.id.content and put on the back stack. commitAllowingStateLoss lets the
            // transaction go through even after the activity state is saved, where a plain commit
            // throws.
            if (manager.findFragmentByTag(tag) != null) {
                val fragment: Fragment? = manager.findFragmentByTag(tag)
                if (fragment != null) {
                    manager.beginTransaction().remove(fragment).commitAllowingStateLoss()
                }
            } else {
                manager.beginTransaction().add(android.R.id.content, detailDialog, tag).addToBackStack(tag)
                    .commitAllowingStateLoss()
            }
        }
    }

    /**
     * Builds the click handler for a hotel card. When view is non-null the handler is also set on
     * it, and it is returned in every case so the price dialog can use it as its bottom bar
     * action.
     */
    fun createHotelClickListener(
        view: View?, hotelInformation: HotelInformation,
        hotelInfoViewModel: WiseHotelInfoViewModel, position: Int, price: String?
    ): View.OnClickListener {
        return if (com.miderel.patchdispatcher.ASMUtils.getInterface("e66753f867d5db0c6d0edb94ed370122", 11) != null) {
            com.miderel.patchdispatcher.ASMUtils.getInterface("e66753f867d5db0c6d0edb94ed370122", 11)
                .accessFunc(11, arrayOf<Any?>(view, hotelInformation, hotelInfoViewModel, position, price), this) as View.OnClickListener
        } else {
            // The handler object checks its own dispatch slot before running the click logic.
            val listener = object : View.OnClickListener {
                override fun onClick(view: View) {
                    if (com.miderel.patchdispatcher.ASMUtils.getInterface("d27fad567d964aaabe1a41d4551f628f", 1) != null) {
                        com.miderel.patchdispatcher.ASMUtils.getInterface("d27fad567d964aaabe1a41d4551f628f", 1).accessFunc(1, arrayOf<Any>(view), this)
                    } else {
                        // A click is logged and the ad trace is sent before navigation. The trace
                        // uses the element's showPosition rather than the adapter position.
                        logWaterfallItem("click", hotelInformation, price, position)
                        sendHotelTrace(hotelInformation, hotelInfoViewModel, hotelInformation.pinterestHotelInfo.showPosition)
                        val mainCacheBean = context.data
                        // A hotel-list cache bean is derived from the page data so that the detail
                        // request carries the page's dates and filters.
                        val cacheBean = HotelInquireUtils.buildHotelListCacheBean(mainCacheBean)
                        val url = getPicUrlOrHotelUrl(hotelInformation)
                        // The header picture url goes to the detail page as Base64 text, encoded
                        // from the platform default charset.
                        cacheBean.adHeadPictureUrl = Base64.encodeToString(url?.toByteArray(Charset.defaultCharset()), Base64.DEFAULT)
                        cacheBean.selectHotelViewModel = hotelInfoViewModel
                        // Opens hotel detail for the model's hotel id with the bean's dates and
                        // before-dawn flag, together with the model's room, price, trace and
                        // nearby data. isRandom is passed as a boolean that is true only when it
                        // equals 1.
                        HotelBusinessUtils.sendHotelDetailService(
                            context.context as CtripBaseActivity, cacheBean, false, hotelInfoViewModel.hotelBasicInfo.hotelID, cacheBean.checkInDate,
                            cacheBean.checkOutDate, 0, cacheBean.isTodayBeforeDawn, true, hotelInfoViewModel.hotelAdditionalModel.isRandom == 1,
                            hotelInfoViewModel.hotelActiveInfoModel.roomID, hotelInfoViewModel.isHotelNoPrice,
                            HotelListUtils.getStartPriceRoomInfo(hotelInfoViewModel), hotelInfoViewModel.minPriceRoomTraceInfo,
                            hotelInfoViewModel.minPriceRoomTraceInfo2, hotelInfoViewModel.hotelAddInfo, hotelInfoViewModel.nearbyPoi
                        )
                    }
                }
            }
            view?.setOnClickListener(listener)
            listener
        }
    }

    /**
     * Sends the ad trace for a hotel card through HotelPyramidManager.
     */
    private fun sendHotelTrace(hotelInformation: HotelInformation, model: WiseHotelInfoViewModel, position: Int) {
        if (com.miderel.patchdispatcher.ASMUtils.getInterface("e66753f867d5db0c6d0edb94ed370122", 12) != null) {
            com.miderel.patchdispatcher.ASMUtils.getInterface("e66753f867d5db0c6d0edb94ed370122", 12)
                .accessFunc(12, arrayOf<Any>(hotelInformation, model, position), this)
        } else {
            // The trace is skipped only when the waterfall info carries a trace id that is present
            // but empty.
            if (hotelInformation.pinterestHotelInfo != null && hotelInformation.pinterestHotelInfo.traceAdContextId != null && hotelInformation.pinterestHotelInfo.traceAdContextId.isEmpty()) {
                return
            }
            val hotelPyramidManager = HotelPyramidManager()
            val act = context.context as Activity
            // The view model is stamped with the element's status, its ad trace id and the fixed
            // value 3 in pyramidHomePageHotelId before the trace service reads it.
            model.hotelStatusBitMap = hotelInformation.pinterestHotelInfo.hotelStatus
            model.adHotelTraceInfo = hotelInformation.pinterestHotelInfo.traceAdContextId
            model.pyramidHomePageHotelId = 3
            // The trace goes out with a blank search request and a new filter root. The filter
            // root's second argument is 1 for domestic models and 2 for overseas ones.
            hotelPyramidManager.sendTraceService(
                act, model, position, HotelListSearchV2Request(),
                HotelCommonAdvancedFilterRoot(HotelCity(), if (!model.isOversea) 1 else 2), 0
            )
        }
    }

    /**
     * Sends the trace for an H5 brand ad when it is clicked.
     */
    private fun sendBrandAdTrace(info: BrandAdInfo?, position: Int) {
        if (com.miderel.patchdispatcher.ASMUtils.getInterface("e66753f867d5db0c6d0edb94ed370122", 13) != null) {
            com.miderel.patchdispatcher.ASMUtils.getInterface("e66753f867d5db0c6d0edb94ed370122", 13)
                .accessFunc(13, arrayOf<Any?>(info, position), this)
        } else {
            // The trace is skipped only when the ad carries a trace id that is present but empty.
            if (info != null && info.traceAdContextId != null && info.traceAdContextId.isEmpty()) {
                return
            }
            val hotelPyramidManager = HotelPyramidManager()
            val act = context.context as Activity
            // The domestic or overseas value comes from the page cache bean, not from the ad: 1
            // for domestic, 2 for overseas.
            hotelPyramidManager.sendTraceService(
                act, info, position, HotelListSearchV2Request(),
                HotelCommonAdvancedFilterRoot(HotelCity(), if (!(context.data as HotelInquireMainCacheBean).isOverseasHotel) 1 else 2), 0
            )
        }
    }

    /**
     * Sets the click handler for article, ranking, housing guide and flagship cards, which all
     * open an H5 page.
     */
    fun bindH5ClickListener(view: View, url: String, data: Any, position: Int) {
        if (com.miderel.patchdispatcher.ASMUtils.getInterface("e66753f867d5db0c6d0edb94ed370122", 14) != null) {
            com.miderel.patchdispatcher.ASMUtils.getInterface("e66753f867d5db0c6d0edb94ed370122", 14)
                .accessFunc(14, arrayOf<Any>(view, url, data, position), this)
        } else {
            // No listener is attached when url is null or empty.
            if (TextUtils.isEmpty(url)) {
                return
            }
            view.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    if (com.miderel.patchdispatcher.ASMUtils.getInterface("6057b16333844e226d214d43dd7838e2", 1) != null) {
                        com.miderel.patchdispatcher.ASMUtils.getInterface("6057b16333844e226d214d43dd7838e2", 1).accessFunc(1, arrayOf<Any>(view), this)
                    } else {
                        // The click is logged with an empty price because these cards have no
                        // price.
                        logWaterfallItem("click", data, "", position)
                        // The {checkindate} and {checkoutdate} placeholders take the page's
                        // current date strings, and the link then goes through handleJumpUrl.
                        var link = url.replace("{checkindate}", (context.data as HotelInquireMainCacheBean).checkInDate)
                        link = link.replace("{checkoutdate}", (context.data as HotelInquireMainCacheBean).checkOutDate)
                        link = HotelUtils.handleJumpUrl(link, context.data)
                        // The current tab's label is appended as &tabname= only when the tab index
                        // is inside the tab list. With 3 tabs, index 2 appends and index 3 does
                        // not. A null tab list counts as size 0 and appends nothing.
                        if ((context.data as HotelInquireMainCacheBean).fallsInformationCurrentTabPosition
                            < ((context.data as HotelInquireMainCacheBean).fallsInformationTabList?.size ?: 0)
                        ) {
                            link = link + "&tabname=" + (context.data as HotelInquireMainCacheBean).fallsInformationTabList[(context.data as HotelInquireMainCacheBean).fallsInformationCurrentTabPosition].labelName
                        }
                        HotelUtils.goHotelH5Page(context.context, link)
                    }
                }
            })
        }
    }

    /**
     * Builds the link the same way as bindH5ClickListener, but also sends the brand ad trace. It
     * appends tabname before handleJumpUrl runs rather than after. data is cast to BrandAdInfo, so
     * only brand ad elements may be passed here.
     */
    fun bindBrandAdClickListener(view: View, url: String, data: Any, position: Int) {
        if (com.miderel.patchdispatcher.ASMUtils.getInterface("e66753f867d5db0c6d0edb94ed370122", 15) != null) {
            com.miderel.patchdispatcher.ASMUtils.getInterface("e66753f867d5db0c6d0edb94ed370122", 15)
                .accessFunc(15, arrayOf<Any>(view, url, data, position), this)
        } else {
            if (TextUtils.isEmpty(url)) {
                return
            }
            view.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    if (com.miderel.patchdispatcher.ASMUtils.getInterface("b6574db200cb49dd0afc90c8a876a0e4", 1) != null) {
                        com.miderel.patchdispatcher.ASMUtils.getInterface("b6574db200cb49dd0afc90c8a876a0e4", 1).accessFunc(1, arrayOf<Any>(view), this)
                    } else {
                        logWaterfallItem("click", data, "", position)
                        sendBrandAdTrace(data as BrandAdInfo, position)
                        var link = url.replace("{checkindate}", (context.data as HotelInquireMainCacheBean).checkInDate)
                        link = link.replace("{checkoutdate}", (context.data as HotelInquireMainCacheBean).checkOutDate)
                        if ((context.data as HotelInquireMainCacheBean).fallsInformationCurrentTabPosition
                            < ((context.data as HotelInquireMainCacheBean).fallsInformationTabList?.size ?: 0)
                        ) {
                            link = link + "&tabname=" + (context.data as HotelInquireMainCacheBean).fallsInformationTabList[(context.data as HotelInquireMainCacheBean).fallsInformationCurrentTabPosition].labelName
                        }
                        link = HotelUtils.handleJumpUrl(link, context.data)
                        HotelUtils.goHotelH5Page(context.context, link)
                    }
                }
            })
        }
    }

    /**
     * Logs the advertising show event for a hotel card. rank is the 0-based adapter position and
     * masterhotelid is the hotel id. The time fields are always sent empty.
     */
    private fun logHotelAdShow(model: WiseHotelInfoViewModel, traceID: String, position: Int, adType: String) {
        if (com.miderel.patchdispatcher.ASMUtils.getInterface("e66753f867d5db0c6d0edb94ed370122", 16) != null) {
            com.miderel.patchdispatcher.ASMUtils.getInterface("e66753f867d5db0c6d0edb94ed370122", 16)
                .accessFunc(16, arrayOf<Any>(model, traceID, position, adType), this)
        } else {
            val params: MutableMap<String, Any> = HashMap()
            params["isoversea"] = if (model.isOversea) "oversea" else "inland"
            params["masterhotelid"] = model.hotelBasicInfo.hotelID.toString()
            params["tag"] = "金字塔广告"
            params["scenariotag"] = "信息流广告"
            params["rank"] = position.toString()
            params["traceAdContextID"] = traceID
            params["time"] = ""
            params["times"] = ""
            params["timeplus"] = ""
            params["adtype"] = adType
            HotelActionLogUtil.logTrace("htl_inquire_advertising_show", params)
        }
    }

    /**
     * Sends the same event and fields as logHotelAdShow, with an empty masterhotelid, for ads that
     * are not hotels. The dispatched path receives the boolean as byte 1 or 0.
     */
    private fun logAdShow(isOversea: Boolean, traceID: String, position: Int, adType: String) {
        if (com.miderel.patchdispatcher.ASMUtils.getInterface("e66753f867d5db0c6d0edb94ed370122", 17) != null) {
            com.miderel.patchdispatcher.ASMUtils.getInterface("e66753f867d5db0c6d0edb94ed370122", 17)
                .accessFunc(17, arrayOf<Any>(if (isOversea) 1.toByte() else 0.toByte(), traceID, position, adType), this)
        } else {
            val params: MutableMap<String, Any> = HashMap()
            params["isoversea"] = if (isOversea) "oversea" else "inland"
            params["masterhotelid"] = ""
            params["tag"] = "金字塔广告"
            params["scenariotag"] = "信息流广告"
            params["rank"] = position.toString()
            params["traceAdContextID"] = traceID
            params["time"] = ""
            params["times"] = ""
            params["timeplus"] = ""
            params["adtype"] = adType
            HotelActionLogUtil.logTrace("htl_inquire_advertising_show", params)
        }
    }

    /**
     * Fills the shared card header: image, optional city pill and video icon. Every card kind
     * except rankings uses this version.
     */
    fun bindHotelHeader(ratio: Float, view: View, url: String?, cityName: String?, showVideo: Boolean) {
        if (com.miderel.patchdispatcher.ASMUtils.getInterface("e66753f867d5db0c6d0edb94ed370122", 18) != null) {
            com.miderel.patchdispatcher.ASMUtils.getInterface("e66753f867d5db0c6d0edb94ed370122", 18)
                .accessFunc(18, arrayOf<Any?>(ratio, view, url, cityName, if (showVideo) 1.toByte() else 0.toByte()), this)
        } else {
            val container = view.findViewById<View>(R.id.inquire_falls_item_header_container)
            // The header height is the column width divided by ratio, so a smaller ratio gives a
            // taller header. With a 492px column, ratio 1.0 gives 492px, 0.75 gives 656px and 0.67
            // gives 734px after truncation.
            container.layoutParams.height = (itemWidth / ratio).toInt()
            val image = view.findViewById<ImageView>(R.id.inquire_falls_item_header_image)
            val corner = DeviceUtil.getPixelFromDip(4f)
            val roundOption = RoundParams(corner.toFloat(), 0f, Color.parseColor("#00000000"))
            // The bottom radii are zeroed so that only the top corners of the image are rounded
            // and it meets the card body flush.
            roundOption.bottomLeft = 0f
            roundOption.bottomRight = 0f
            val imageOption = DisplayImageOptions.Builder().setRoundParams(roundOption).showImageOnFail(R.drawable.common_pic_load_fail_l).build()
            CtripImageLoader.getInstance().displayImage(url, image, imageOption)
            val cityNameView = view.findViewById<TextView>(R.id.inquire_falls_item_header_city_name)
            val cityContainer = view.findViewById<View>(R.id.inquire_falls_item_header_city_container)
            // The semi-transparent city pill appears only for a non-empty city name and is hidden
            // otherwise, so a recycled card does not keep a stale city.
            if (TextUtils.isEmpty(cityName)) {
                cityContainer.visibility = View.GONE
            } else {
                cityContainer.visibility = View.VISIBLE
                cityContainer.background = HotelDrawableUtils.build_solid_radius("#80000000", 10f)
                cityNameView.text = cityName
            }
            val videoIcon = view.findViewById<ImageView>(R.id.inquire_falls_item_header_video_icon)
            videoIcon.visibility = if (showVideo) View.VISIBLE else View.GONE
        }
    }

    /**
     * Same as bindHotelHeader except that the bottom radii are left as RoundParams sets them.
     * Ranking cards call it with ratio 0.71, which turns a 492px column into a 692px header.
     */
    fun bindHotelHeaderCompact(ratio: Float, view: View, url: String?, cityName: String?, showVideo: Boolean) {
        if (com.miderel.patchdispatcher.ASMUtils.getInterface("e66753f867d5db0c6d0edb94ed370122", 19) != null) {
            com.miderel.patchdispatcher.ASMUtils.getInterface("e66753f867d5db0c6d0edb94ed370122", 19)
                .accessFunc(19, arrayOf<Any?>(ratio, view, url, cityName, if (showVideo) 1.toByte() else 0.toByte()), this)
        } else {
            val container = view.findViewById<View>(R.id.inquire_falls_item_header_container)
            container.layoutParams.height = (itemWidth / ratio).toInt()
            val image = view.findViewById<ImageView>(R.id.inquire_falls_item_header_image)
            val corner = DeviceUtil.getPixelFromDip(4f)
            val roundOption = RoundParams(corner.toFloat(), 0f, Color.parseColor("#00000000"))
            val imageOption = DisplayImageOptions.Builder().setRoundParams(roundOption).showImageOnFail(R.drawable.common_pic_load_fail_l).build()
            CtripImageLoader.getInstance().displayImage(url, image, imageOption)
            val cityNameView = view.findViewById<TextView>(R.id.inquire_falls_item_header_city_name)
            val cityContainer = view.findViewById<View>(R.id.inquire_falls_item_header_city_container)
            if (TextUtils.isEmpty(cityName)) {
                cityContainer.visibility = View.GONE
            } else {
                cityContainer.visibility = View.VISIBLE
                cityContainer.background = HotelDrawableUtils.build_solid_radius("#80000000", 10f)
                cityNameView.text = cityName
            }
            val videoIcon = view.findViewById<ImageView>(R.id.inquire_falls_item_header_video_icon)
            videoIcon.visibility = if (showVideo) View.VISIBLE else View.GONE
        }
    }

    /**
     * Rebuilds an article's label row on every bind. Old children are removed first, the row is
     * hidden for an empty list, and each entry becomes a 10dp single-line label on white with a
     * thin border in its own colour.
     */
    fun bindTagLabels(layout: LinearLayout, tagArray: ArrayList<String>) {
        if (com.miderel.patchdispatcher.ASMUtils.getInterface("e66753f867d5db0c6d0edb94ed370122", 21) != null) {
            com.miderel.patchdispatcher.ASMUtils.getInterface("e66753f867d5db0c6d0edb94ed370122", 21).accessFunc(21, arrayOf<Any>(layout, tagArray), this)
        } else {
            val divider = GradientDrawable()
            divider.setSize(DeviceUtil.getPixelFromDip(4f), DeviceUtil.getPixelFromDip(4f))
            divider.setColor(Color.parseColor("#00000000"))
            // A 4dp transparent divider spaces the labels when the layout draws dividers.
            layout.dividerDrawable = divider
            layout.removeAllViews()
            layout.visibility = if (CollectionUtils.isListEmpty(tagArray as List<*>?)) View.GONE else View.VISIBLE
            for (text in tagArray) {
                // 格式：文本|颜色
                val format = text.split("\\|".toRegex()).toTypedArray()
                if (format.size < 2) {
                    continue
                }
                val tagView = TextView(layout.context)
                tagView.text = format[0]
                tagView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DeviceUtil.getPixelFromDip(10f).toFloat())
                tagView.setTextColor(Color.parseColor(format[1]))
                tagView.includeFontPadding = false
                tagView.setSingleLine(true)
                tagView.setPadding(
                    DeviceUtil.getPixelFromDip(2f), DeviceUtil.getPixelFromDip(2f),
                    DeviceUtil.getPixelFromDip(2f), DeviceUtil.getPixelFromDip(2f)
                )
                tagView.background = HotelDrawableUtils.build_solid_stroke_radius("#ffffff", 0.5f, format[1], 2f)
                layout.addView(tagView)
            }
        }
    }

    /**
     * Shows or hides a card's ad label.
     */
    fun setAdTextVisibility(view: TextView, visibility: Int) {
        if (com.miderel.patchdispatcher.ASMUtils.getInterface("e66753f867d5db0c6d0edb94ed370122", 23) != null) {
            com.miderel.patchdispatcher.ASMUtils.getInterface("e66753f867d5db0c6d0edb94ed370122", 23)
                .accessFunc(23, arrayOf<Any>(view, visibility), this)
        } else {
            view.visibility = visibility
            // The translucent white rounded background is set only when the label is made visible;
            // hiding it leaves the background as it was.
            if (visibility == View.VISIBLE) {
                view.background = HotelDrawableUtils.build_solid_stroke_radius("#99ffffff", 0f, "#ffffff", 2f)
            }
        }
    }

    /**
     * Logs a waterfall show or click event for any element kind, under a key chosen by action.
     */
    private fun logWaterfallItem(action: String, data: Any?, price: String?, position: Int) {
        if (com.miderel.patchdispatcher.ASMUtils.getInterface("e66753f867d5db0c6d0edb94ed370122", 24) != null) {
            com.miderel.patchdispatcher.ASMUtils.getInterface("e66753f867d5db0c6d0edb94ed370122", 24)
                .accessFunc(24, arrayOf<Any?>(action, data, price, position), this)
        } else {
            val params: MutableMap<String, Any> = HashMap()
            var key: String
            var cityId: String
            var cityName: String
            var resourceId: String
            var picUrl: String?
            var resourceType: String
            // action is compared with click ignoring case, and any other value is logged as a
            // show.
            if (action.equals("click", ignoreCase = true)) {
                key = "htl_inquire_waterfall_item_click"
            } else {
                key = "htl_inquire_waterfall_item_show"
            }
            // The element's class decides resource type, id, city and picture. Hotels, articles
            // and rankings carry ids and city, the other kinds only a picture, and an unknown
            // class logs every resource field empty.
            if (data is HotelInformation) {
                cityId = data.hotelBasicInfo.cityID.toString()
                cityName = data.hotelBasicInfo.cityName
                resourceId = data.hotelBasicInfo.hotelID.toString()
                picUrl = getPicUrlOrHotelUrl(data)
                resourceType = "酒店"
            } else if (data is HotelToOneEndItem) {
                cityId = data.cityId.toString()
                cityName = data.cityName
                resourceId = data.articleId.toString()
                picUrl = data.imageUrl
                resourceType = "文章"
            } else if (data is RecommendAward) {
                cityId = data.cityId.toString()
                resourceId = data.awardId.toString()
                cityName = ""
                picUrl = data.awardPicUrl
                resourceType = "榜单"
            } else if (data is HotelBussinessZoneItem) {
                cityId = ""
                cityName = ""
                resourceId = ""
                picUrl = data.imageUrl
                resourceType = "住宿攻略"
            } else if (data is HotelFlagShipItem) {
                cityId = ""
                cityName = ""
                resourceId = ""
                picUrl = data.picUrl
                resourceType = "旗舰店"
            } else if (data is BrandAdInfo) {
                cityId = ""
                cityName = ""
                resourceId = ""
                picUrl = data.picUrl
                resourceType = "H5品牌广告"
            } else {
                cityId = ""
                cityName = ""
                resourceId = ""
                picUrl = ""
                resourceType = ""
            }
            var tabName = ""
            val pageData = context.data as HotelInquireMainCacheBean
            // The tab name is read only when the list is non-empty and the current index is below
            // its size; otherwise it stays empty.
            if (pageData.fallsInformationTabList.size > 0 && pageData.fallsInformationTabList.size > pageData.fallsInformationCurrentTabPosition) {
                tabName = pageData.fallsInformationTabList[pageData.fallsInformationCurrentTabPosition].labelName
            }
            // The channel is a fixed inn code on inn tabs, and oversea or inland by the page's
            // overseas flag otherwise. The inn check comes first, so it wins even on an overseas
            // page.
            var channel = "inland"
            if (TabTypeUtils.isInnTabType(TabTypeUtils.getTabType(context.data))) {
                channel = "10650035772"
            } else {
                if ((context.data as HotelInquireMainCacheBean).isOverseasHotel) {
                    channel = "oversea"
                }
            }
            params["buriedpointkey"] = key
            params["subchannel"] = channel
            params["cityid"] = (context.data as HotelInquireMainCacheBean).cityId.toString()
            // An absent city model logs an empty country name.
            params["countryname"] = pageData.cityModel?.countryName ?: ""
            params["tabname"] = tabName
            params["tabindex"] = pageData.fallsInformationCurrentTabPosition.toString()
            params["resourcetype"] = resourceType
            params["resourceid"] = resourceId
            params["resourcecityid"] = cityId
            params["resourcecityname"] = cityName
            // resourceindex is 1-based, while pageindex is one less than the stored page counter.
            // Position 0 with counter 1 logs resourceindex 1 and pageindex 0.
            params["resourceindex"] = (position + 1).toString()
            params["pageindex"] = (pageData.fallsInformationCurrentPageIndex - 1).toString()
            // A null or empty price or picture url becomes an empty string, so the map never holds
            // null.
            params["starprice"] = if (price == null || price.isEmpty()) "" else price
            params["picurl"] = if (picUrl == null || picUrl.isEmpty()) "" else picUrl
            params["tracelogid"] = pageData.fallsInformationDataTraceLogId
            // Only show events also carry the search context: dates, destination, keyword input,
            // search type, price and star display, room count, and adult and child numbers.
            if (!action.equals("click", ignoreCase = true)) {
                params["Checkin"] = pageData.checkInDate
                params["Checkout"] = pageData.checkOutDate
                params["DestinationID"] = HotelInquireUtils.getDestination(pageData.cityModel)
                params["KeywordInput"] = HotelInquireUtils.getInputKeyWords(pageData.hotelCommonFilterRoot)
                params["SearchType"] = HotelInquireUtils.getDestinationSearchType(pageData.hotelCommonFilterRoot)
                params["Price"] = HotelInquireUtils.getPriceStarDisplay("15", pageData.hotelCommonFilterRoot)
                params["Star"] = HotelInquireUtils.getPriceStarDisplay("16", pageData.hotelCommonFilterRoot)
                params["RoomQuantity"] = context.data.roomQuantity.toString()
                params["AdultNum"] = HotelInquireUtils.getAdult_Child_Num(
                    1,
                    pageData.hotelCommonFilterRoot, (context.data as HotelInquireMainCacheBean).isOverseasHotel
                )
                params["ChildNum"] = HotelInquireUtils.getAdult_Child_Num(
                    2,
                    pageData.hotelCommonFilterRoot, (context.data as HotelInquireMainCacheBean).isOverseasHotel
                )
            }
            HotelActionLogUtil.logTrace(key, params)
        }
    }

    /**
     * Adapter for the two-lane staggered grid. View types follow the element class, and binding
     * also drives show logging, ad logging and next-page loading.
     */
    inner class FallsAdapter : BaseModule.ModuleAdapter<RecyclerView.ViewHolder>() {

        /**
         * Starts as a placeholder until onCreateLayoutHelper replaces it. updateVisibility casts
         * whatever helper is held here, so it must stay a FixedStaggeredGridLayoutHelper.
         */
        private var layoutHelper: LayoutHelper = FixedStaggeredGridLayoutHelper(2, 0)

        override fun onCreateLayoutHelper(): LayoutHelper {
            if (com.miderel.patchdispatcher.ASMUtils.getInterface("c5735356784c226a8ca44e5e69342a2e", 3) != null) {
                return com.miderel.patchdispatcher.ASMUtils.getInterface("c5735356784c226a8ca44e5e69342a2e", 3)
                    .accessFunc(3, arrayOf<Any>(), this) as LayoutHelper
            }
            // Bottom padding is 36dp normally and 0 while the hour-room direct jump is pending,
            // the same rule updateVisibility applies later.
            val bottomHeight = if (HotelCookieBusiness.isHourRoomCookie() && HotelInquireUtils.isJumpToNativeHourRoom()) 0f else 36f

            // Both gaps are 8dp and the side padding is 12dp on each side.
            val gridLayoutHelper = FixedStaggeredGridLayoutHelper(2, 0)
            gridLayoutHelper.setHGap(DeviceUtil.getPixelFromDip(8.0f))
            gridLayoutHelper.setVGap(DeviceUtil.getPixelFromDip(8.0f))
            gridLayoutHelper.setPaddingLeft(DeviceUtil.getPixelFromDip(12.0f))
            gridLayoutHelper.setPaddingRight(DeviceUtil.getPixelFromDip(12.0f))
            gridLayoutHelper.setPaddingBottom(DeviceUtil.getPixelFromDip(bottomHeight))
            gridLayoutHelper.bgColor
            // The helper is kept so that updateVisibility changes the same instance the layout
            // manager uses.
            layoutHelper = gridLayoutHelper

            return layoutHelper
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            if (com.miderel.patchdispatcher.ASMUtils.getInterface("c5735356784c226a8ca44e5e69342a2e", 4) != null) {
                return com.miderel.patchdispatcher.ASMUtils.getInterface(
                    "c5735356784c226a8ca44e5e69342a2e",
                    4
                ).accessFunc(4, arrayOf<Any>(parent, viewType), this) as RecyclerView.ViewHolder
            } else {
                // Cards inflate against the sub recycler view on flex devices and the main
                // recycler view otherwise. attachToRoot is false so that the recycler view adds
                // the card itself.
                val parent: ViewGroup =
                    if (HotelUtils.isFlexDeviceEnable()) context.subRecyclerView else context.recyclerView
                val view: View
                val holder: RecyclerView.ViewHolder
                if (viewType == hotelViewType) {
                    view = LayoutInflater.from(context.context)
                        .inflate(R.layout.hotel_inquire_falls_item_hotel, parent, false)
                    holder = HotelHolder(view)
                } else if (viewType == articleViewType) {
                    view = LayoutInflater.from(context.context)
                        .inflate(R.layout.hotel_inquire_falls_item_article, parent, false)
                    holder = ArticleHolder(view)
                } else if (viewType == rankViewType) {
                    view = LayoutInflater.from(context.context)
                        .inflate(R.layout.hotel_inquire_falls_item_rank, parent, false)
                    holder = RankHolder(view)
                } else if (viewType == housingGuideViewType) {
                    view = LayoutInflater.from(context.context)
                        .inflate(R.layout.hotel_inquire_falls_item_housing_guide, parent, false)
                    holder = HousingGuideHolder(view)
                } else if (viewType == flagshipViewType) {
                    view = LayoutInflater.from(context.context)
                        .inflate(R.layout.hotel_inquire_falls_item_flagship_store, parent, false)
                    holder = FlagshipStoreHolder(view)
                } else {
                    view = LayoutInflater.from(context.context)
                        .inflate(R.layout.hotel_inquire_falls_item_flagship_store, parent, false)
                    holder = BrandAdHolder(view)
                }
                // Every card is forced to the column width from isFlexAdapter so that both lanes
                // line up.
                val layoutParams = view.layoutParams
                if (layoutParams != null) {
                    layoutParams.width = isFlexAdapter()
                }
                return holder
            }
        }

        /**
         * Adjusts grid spacing after the base visibility update.
         */
        override fun updateVisibility(holder: RecyclerView.ViewHolder?) {
            if (com.miderel.patchdispatcher.ASMUtils.getInterface("c5735356784c226a8ca44e5e69342a2e", 5) != null) {
                com.miderel.patchdispatcher.ASMUtils.getInterface("c5735356784c226a8ca44e5e69342a2e", 5)
                    .accessFunc(5, arrayOf<Any?>(holder), this)
            } else {
                super.updateVisibility(holder)
                // While the hour-room direct jump is pending, the vertical gap and bottom padding
                // collapse to 0; otherwise they go back to 8dp and 36dp. This runs on every bind,
                // so spacing follows the cookie state at bind time.
                val isHourRoomDirectPending =
                    HotelCookieBusiness.isHourRoomCookie() && HotelInquireUtils.isJumpToNativeHourRoom()
                val bottomHeight = if (isHourRoomDirectPending) 0f else 36f
                val vGapHeight = if (isHourRoomDirectPending) 0f else 8.0f
                (layoutHelper as FixedStaggeredGridLayoutHelper).setVGap(DeviceUtil.getPixelFromDip(vGapHeight))
                (layoutHelper as FixedStaggeredGridLayoutHelper).setPaddingBottom(DeviceUtil.getPixelFromDip(bottomHeight))
            }
        }

        /**
         * Binding order: mark the page's waterfall flag, refresh spacing, stop if the module is
         * hidden, fill the card by holder class, then check whether this position should load the
         * next page.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (com.miderel.patchdispatcher.ASMUtils.getInterface("c5735356784c226a8ca44e5e69342a2e", 6) != null) {
                com.miderel.patchdispatcher.ASMUtils.getInterface("c5735356784c226a8ca44e5e69342a2e", 6)
                    .accessFunc(6, arrayOf<Any>(holder, position), this)
            } else {
                (context.data as HotelInquireMainCacheBean).fallsInformationBuriedFlag = true
                // Spacing is refreshed before the isShow check so that a hidden waterfall still
                // collapses its gap and padding.
                updateVisibility(holder)
                if (!this@UniversalCouponCityAdapter.isShow()) {
                    return
                }
                if (holder is HotelHolder) {
                    // The holder class was chosen from the element class, so this cast follows
                    // getItemViewType's mapping.
                    val information: HotelInformation = notifyAdapter()[position] as HotelInformation
                    // A card has video when either the waterfall video url or the hotel video jump
                    // url is non-empty. It then gets a square header (ratio 1.0) and the play
                    // icon, while other hotels use 0.75 for a taller header.
                    val hasVideo = (information.pinterestHotelInfo.hotelVideoUrl != null && !information.pinterestHotelInfo.hotelVideoUrl.isEmpty())
                            || (information.hotelVideo.jumpUrl != null && !information.hotelVideo.jumpUrl.isEmpty())
                    bindHotelHeader(
                        if (hasVideo) 1.0f else 0.75f, holder.itemView,
                        getPicUrlOrHotelUrl(information), information.hotelBasicInfo.cityName, hasVideo
                    )
                    // The sale badge shows the matched tag's text, its text colour or white when
                    // that is unset, its icon only when present, and its background image or the
                    // orange fallback colour.
                    val tagInformation = findHeaderTag(information)
                    if (tagInformation == null) {
                        holder.getSaleContainer().visibility = View.GONE
                    } else {
                        holder.getSaleContainer().visibility = View.VISIBLE
                        holder.getSaleText().text = tagInformation.mainTagPlaceHolderValue
                        holder.getSaleText()
                            .setTextColor(
                                Color.parseColor(
                                    if (tagInformation.tagTextColor == null || tagInformation.tagTextColor.isEmpty()) "#ffffff" else tagInformation.tagTextColor
                                )
                            )
                        holder.getSaleImage().visibility = if (tagInformation.tagIcon == null || tagInformation.tagIcon.isEmpty()) View.GONE else View.VISIBLE
                        CtripImageLoader.getInstance().displayImage(tagInformation.tagIcon, holder.getSaleImage())
                        applyHeaderBackground(tagInformation.backgroundPictuURL, holder.getSaleContainer(), "#F76B1C")
                    }
                    // Converts the response into the list view model that the name tags, the price
                    // dialog, the click handler and the ad logging all read.
                    val model = WiseHotelInfoViewModel.transResponseModelToViewModel(information, 0)
                    // Without a waterfall-specific hotel name, the title is the resource name
                    // followed by the model's after-name tags, appended by HotelNameTagBuilder
                    // with arguments 5 and true. Each of those tags is set to tagPosition 12
                    // first.
                    if (TextUtils.isEmpty(if (information.pinterestHotelInfo != null) information.pinterestHotelInfo.hotelName else null)) {
                        val name = information.hotelBasicInfo.resourceCNName
                        val tagList = ArrayList<HotelTagViewModel>()
                        for (viewModel in model.tagListAfterHotelName) {
                            viewModel.tagPosition = 12
                            tagList.add(viewModel)
                        }
                        val builder = SpannableStringBuilder()
                        builder.append(name)
                        val spanBuilder = HotelNameTagBuilder(context.context, model, SparseArray(16))
                        holder.getNameView().text = spanBuilder.appendTags(builder, 5, true)
                    } else {
                        holder.getNameView().text = information.pinterestHotelInfo.hotelName
                    }
                    val builder = HotelAlignTextView.Builder()
                    // A score is shown only when it is non-empty and neither "0.0" nor "0". A
                    // score of 4.7 renders as a large blue 4.7, a small 分 and the voter count with
                    // 条点评. Otherwise the 暂无评分 placeholder is built, and this branch leaves the
                    // view's visibility as it was.
                    if (!TextUtils.isEmpty(information.hotelAddInfo.customerPoint) && "0.0" != information.hotelAddInfo.customerPoint && "0" != information.hotelAddInfo.customerPoint) {
                        holder.getCommentView().visibility = View.VISIBLE
                        val padding: HotelAlignTextView.Padding =
                            HotelAlignTextView.Padding(0, DeviceUtil.getPixelFromDip(2.0f), 0, 0)
                        builder.append(
                            HotelAlignTextView.TextStyleContent(
                                information.hotelAddInfo.customerPoint,
                                DeviceUtil.getPixelFromDip(16.0f).toFloat(),
                                "#0086F6",
                                true,
                                null
                            )
                        ).append(
                            HotelAlignTextView.TextStyleContent("分", DeviceUtil.getPixelFromDip(10.0f).toFloat(), "#0086F6", false, padding)
                        ).append(
                            HotelAlignTextView.TextStyleContent(
                                information.hotelAddInfo.customerVoter.toString() + "条点评",
                                DeviceUtil.getPixelFromDip(10.0f).toFloat(), "#2A2A2A", false, null
                            )
                        )
                    } else {
                        builder.append(
                            HotelAlignTextView.TextStyleContent("暂无评分", DeviceUtil.getPixelFromDip(10.0f).toFloat(), "#2A2A2A", false, null)
                        )
                    }
                    holder.getCommentView().buildAlignTextView(builder)
                    // The starting price is the first price entry with priceType 4.
                    var startPriceInfo: PriceInfoEntity? = null
                    for (priceInfo in information.priceInfoList) {
                        if (priceInfo.priceType == 4) {
                            startPriceInfo = priceInfo
                            break
                        }
                    }
                    var currencySign: String = ""
                    val priceBuilder = HotelAlignTextView.Builder()
                    var price = ""
                    // Without a starting price the price view is not rebuilt, and price and
                    // currencySign stay empty for the tip row, logging and the click handler.
                    if (startPriceInfo != null) {
                        currencySign = HotelUtil.getFormatCurrency(startPriceInfo.priceBasicInfo.currency)
                        val containerPadding: HotelAlignTextView.Padding =
                            HotelAlignTextView.Padding(0, 0, 0, 0)
                        // A non-positive value displays as 0.
                        price = if (startPriceInfo.priceBasicInfo.price.priceValue <= 0L) "0"
                        else startPriceInfo.priceBasicInfo.price.priceValueForDisplay
                        priceBuilder.append(
                            HotelAlignTextView.TextStyleContent(
                                currencySign,
                                DeviceUtil.getPixelFromDip(10.0f).toFloat(), "#FF6600", false, containerPadding
                            )
                        )
                            .append(
                                HotelAlignTextView.TextStyleContent(
                                    price,
                                    DeviceUtil.getPixelFromDip(if (price.length < 4) 18.0f else 16.0f).toFloat(),
                                    "#FF6600", true, containerPadding
                                )
                            )
                            .append(
                                HotelAlignTextView.TextStyleContent("起", DeviceUtil.getPixelFromDip(10.0f).toFloat(), "#666666", false, containerPadding)
                            )
                        holder.getPriceView().buildAlignTextView(priceBuilder)
                    }

                    // The tip row appears for a non-empty tip.
                    val leftSummaryText = getPriceTipText(information)
                    if (leftSummaryText != null && leftSummaryText.length > 0) {
                        holder.getOriginPriceContainer().visibility = View.VISIBLE
                        // The text is the currency sign plus the tip. It is empty when no starting
                        // price supplied a currency sign.
                        holder.getOriginPriceView().text = if (currencySign.isEmpty()) "" else currencySign + leftSummaryText
                        holder.getOriginPriceContainer()
                            .setOnClickListener(object : View.OnClickListener {
                                override fun onClick(v: View?) {
                                    if (com.miderel.patchdispatcher.ASMUtils.getInterface(
                                            "4c2e4f240de8455f3f86fa9ee6ac708a",
                                            1
                                        ) != null
                                    ) {
                                        com.miderel.patchdispatcher.ASMUtils.getInterface(
                                            "4c2e4f240de8455f3f86fa9ee6ac708a",
                                            1
                                        ).accessFunc(1, arrayOf<Any?>(v), this)
                                    } else {
                                        // Tapping the row opens the price dialog. The room price
                                        // is the currency sign plus the display price, and the
                                        // original price is the text the tip row currently shows.
                                        showPriceDescription(
                                            information,
                                            model,
                                            currencySign + (startPriceInfo?.priceBasicInfo?.price?.priceValueForDisplay ?: ""),
                                            holder.getOriginPriceView().text.toString(),
                                            position
                                        )
                                    }
                                }
                            })
                    } else {
                        holder.getOriginPriceContainer().visibility = View.GONE
                    }

                    // The tax label shows the tag discount's promotion text when there is one and
                    // is hidden otherwise.
                    val tag = model.discountInfoForTag
                    if (tag != null && tag.promotionText != null && !tag.promotionText.isEmpty()) {
                        holder.getTaxView().visibility = View.VISIBLE
                        holder.getTaxView().text = tag.promotionText
                    } else {
                        holder.getTaxView().visibility = View.GONE
                    }

                    holder.getAdView().background = HotelDrawableUtils.build_stroke_radius(0.5f, "#eeeeee", 2f)
                    // The ad label is hidden only when the trace id is present but empty, and
                    // shown in every other case.
                    if (information.pinterestHotelInfo != null && information.pinterestHotelInfo.traceAdContextId != null && information.pinterestHotelInfo.traceAdContextId.isEmpty()) {
                        holder.getAdView().visibility = View.GONE
                    } else {
                        holder.getAdView().visibility = View.VISIBLE
                        val mainCacheBean = context.data as HotelInquireMainCacheBean
                        // The first bind of each hotel id plus trace id pair logs an ad show and
                        // records the pair, so scrolling back to the card does not log it again. A
                        // null record list turns this logging off.
                        if (!StringUtil.isEmpty(information.pinterestHotelInfo.traceAdContextId)
                            && mainCacheBean.fallsAdvertingRecordList != null && !mainCacheBean.fallsAdvertingRecordList.contains(model.hotelBasicInfo.hotelID.toString() + information.pinterestHotelInfo.traceAdContextId)
                        ) {
                            logHotelAdShow(model, information.pinterestHotelInfo.traceAdContextId, position, "单品酒店广告")
                            mainCacheBean.fallsAdvertingRecordList.add(model.hotelBasicInfo.hotelID.toString() + information.pinterestHotelInfo.traceAdContextId)
                        }
                    }

                    // Each bind replaces the card's listener, so a recycled view opens the hotel
                    // it now shows.
                    createHotelClickListener(holder.itemView, information, model, position, price)

                    val mainCacheBean = context.data as HotelInquireMainCacheBean
                    // Show logging is deduplicated per card kind plus picture url in
                    // fallsBuriedRecordList, and a null list turns it off. Two hotels with the
                    // same picture url are logged only once.
                    if (mainCacheBean.fallsBuriedRecordList != null && !mainCacheBean.fallsBuriedRecordList.contains("HotelInquireFallsHotelHolder" + getPicUrlOrHotelUrl(information))) {
                        logWaterfallItem("show", information, price, position)
                        mainCacheBean.fallsBuriedRecordList.add("HotelInquireFallsHotelHolder" + getPicUrlOrHotelUrl(information))
                    }


                } else if (holder is ArticleHolder) {
                    // Article card: square header with city, title, label row, author row and view
                    // count.
                    val item = notifyAdapter()[position] as HotelToOneEndItem
                    bindHotelHeader(1.0f, holder.itemView, item.imageUrl, item.cityName, false)
                    holder.getNameView().text = item.title
                    bindTagLabels(holder.getTagContainer(), item.labelInfoList)
                    // The author row is hidden only when both the name and the photo url are
                    // empty. Otherwise the photo loads with a 10dp radius and a default image for
                    // empty or failed urls.
                    if (TextUtils.isEmpty(item.userName) && TextUtils.isEmpty(item.userPicUrl)) {
                        holder.getUserPhoto().visibility = View.GONE
                        holder.getUserNameView().visibility = View.GONE
                    } else {
                        holder.getUserPhoto().visibility = View.VISIBLE
                        holder.getUserNameView().visibility = View.VISIBLE
                        val round = RoundParams(DeviceUtil.getPixelFromDip(10f).toFloat(), 0f, Color.parseColor("#00000000"))
                        val option = DisplayImageOptions.Builder().setRoundParams(round)
                            .showImageForEmptyUri(R.drawable.hotel_pic_loading_default_image)
                            .showImageOnFail(R.drawable.hotel_pic_loading_default_image)
                            .build()
                        CtripImageLoader.getInstance().displayImage(item.userPicUrl, holder.getUserPhoto(), option)
                        holder.getUserNameView().text = item.userName
                    }
                    // The view count is hidden for an empty count string.
                    if (TextUtils.isEmpty(item.strClickNum)) {
                        holder.getScanView().visibility = View.GONE
                    } else {
                        holder.getScanView().visibility = View.VISIBLE
                        val spanString = SpannableString(item.strClickNum + " 浏览")
                        val fontSpan = StyleSpan(Typeface.BOLD)
                        // The bold span covers everything except the last three characters, the
                        // space and the two-character suffix. For 1.2万 the full string has 7
                        // characters and bold covers 0 to 4.
                        spanString.setSpan(fontSpan, 0, spanString.length - 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                        holder.getScanView().text = spanString
                    }

                    val mainCacheBean = context.data as HotelInquireMainCacheBean
                    if (mainCacheBean.fallsBuriedRecordList != null && !mainCacheBean.fallsBuriedRecordList.contains("HotelInquireFallsArticleHolder" + item.imageUrl)) {
                        logWaterfallItem("show", item, "", position)
                        mainCacheBean.fallsBuriedRecordList.add("HotelInquireFallsArticleHolder" + item.imageUrl)
                    }

                    bindH5ClickListener(holder.itemView, item.articleDetailUrl, item, position)

                } else if (holder is RankHolder) {
                    // Ranking card: compact header with no city or video, board name, award name
                    // and award detail.
                    val award = notifyAdapter()[position] as RecommendAward
                    bindHotelHeaderCompact(0.71f, holder.itemView, award.awardPicUrl, null, false)
                    holder.getNameView().text = award.leaderBoardName
                    holder.getAwardNameView().text = award.awardName
                    // Award names longer than 8 characters shrink from 18dp to 14dp.
                    holder.getAwardNameView().setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        DeviceUtil.getPixelFromDip(if (award.awardName.length > 8) 14f else 18f).toFloat()
                    )
                    holder.getAwardDescView().text = award.awardDetail
                    var iconUrl: String? = null
                    var iconBackgroundColor: String? = null
                    var containerStartColor: String? = null
                    var containerEndColor: String? = null
                    // leaderboardTypeId 1 uses the source logo, black name text on a gold gradient
                    // pill, gold award text and a black icon backing. Any other id uses the type
                    // logo, white name text on a brown gradient, dark award text and a white icon
                    // backing.
                    if (award.leaderboardTypeId == 1) {
                        iconUrl = award.leaderboardSourceLogo
                        holder.getNameView().setTextColor(Color.parseColor("#000000"))
                        holder.getAwardNameView().setTextColor(Color.parseColor("#FBE8C2"))
                        holder.getAwardDescView().setTextColor(Color.parseColor("#CCFBE8C2"))
                        holder.getGradientShadow().setBackgroundResource(R.drawable.hotel_inquire_falls_item_rank_offical_mask_shape)
                        iconBackgroundColor = "#000000"
                        containerStartColor = "#E1BC96"
                        containerEndColor = "#FBE8C2"
                    } else {
                        iconUrl = award.leaderboardTypeLogo
                        holder.getNameView().setTextColor(Color.parseColor("#ffffff"))
                        holder.getAwardNameView().setTextColor(Color.parseColor("#333333"))
                        holder.getAwardDescView().setTextColor(Color.parseColor("#CC333333"))
                        holder.getGradientShadow().setBackgroundResource(R.drawable.hotel_inquire_falls_item_rank_unoffical_mask_shape)
                        containerStartColor = "#CA9777"
                        containerEndColor = "#B18038"
                        iconBackgroundColor = "#ffffff"
                    }
                    val imageOption = DisplayImageOptions.Builder()
                        .showImageForEmptyUri(R.drawable.hotel_pic_loading_default_image)
                        .showImageOnFail(R.drawable.hotel_pic_loading_default_image)
                        .build()
                    // The icon falls back to the default loading image for empty or failed urls.
                    CtripImageLoader.getInstance().displayImage(iconUrl, holder.getIconView(), imageOption)
                    holder.getIconView().background = HotelDrawableUtils.build_solid_radius(iconBackgroundColor, 17f)
                    holder.getNameContainer().background = HotelDrawableUtils.build_solid_radius(containerStartColor, containerEndColor, 17f)

                    val mainCacheBean = context.data as HotelInquireMainCacheBean
                    if (mainCacheBean.fallsBuriedRecordList != null && !mainCacheBean.fallsBuriedRecordList.contains("HotelInquireFallsRankHolder" + award.awardPicUrl)) {
                        logWaterfallItem("show", award, "", position)
                        mainCacheBean.fallsBuriedRecordList.add("HotelInquireFallsRankHolder" + award.awardPicUrl)
                    }

                    bindH5ClickListener(holder.itemView, award.awardDetailUrl, award, position)

                } else if (holder is HousingGuideHolder) {
                    // Housing guide card: header at ratio 0.71, a fixed purple gradient name pill,
                    // a white icon backing, the city description and the subtitle.
                    val item = notifyAdapter()[position] as HotelBussinessZoneItem
                    bindHotelHeader(0.71f, holder.itemView, item.imageUrl, null, false)
                    holder.getGradientShadow().setBackgroundResource(R.drawable.hotel_inquire_falls_item_housing_guide_mask_shape)
                    holder.getNameContainer().background = HotelDrawableUtils.build_solid_radius("#675CFF", "#A067FF", 17f)
                    holder.getIconView().background = HotelDrawableUtils.build_solid_radius("#FFFFFF", 17f)
                    holder.getNameView().text = item.cityDesc
                    holder.getSubtitleView().text = item.subTitle
                    val mainCacheBean = context.data as HotelInquireMainCacheBean
                    if (mainCacheBean.fallsBuriedRecordList != null && !mainCacheBean.fallsBuriedRecordList.contains("HotelInquireFallsHousingGuideHolder" + item.imageUrl)) {
                        logWaterfallItem("show", item, "", position)
                        mainCacheBean.fallsBuriedRecordList.add("HotelInquireFallsHousingGuideHolder" + item.imageUrl)
                    }

                    bindH5ClickListener(holder.itemView, item.jumpURL, item, position)

                } else if (holder is FlagshipStoreHolder) {
                    // Flagship and brand ad cards share one layout; the flagship card hides the ad
                    // label and the brand ad card shows it.
                    val item = notifyAdapter()[position] as HotelFlagShipItem
                    bindHotelHeader(0.67f, holder.itemView, item.picUrl, null, false)
                    setAdTextVisibility(holder.getAdView(), View.GONE)
                    val mainCacheBean = context.data as HotelInquireMainCacheBean
                    if (mainCacheBean.fallsBuriedRecordList != null && !mainCacheBean.fallsBuriedRecordList.contains("HotelInquireFallsFlagshipStoreHolder" + item.picUrl)) {
                        logWaterfallItem("show", item, "", position)
                        mainCacheBean.fallsBuriedRecordList.add("HotelInquireFallsFlagshipStoreHolder" + item.picUrl)
                    }

                    bindH5ClickListener(holder.itemView, item.detailUrl, item, position)

                } else if (holder is BrandAdHolder) {
                    val info = notifyAdapter()[position] as BrandAdInfo
                    bindHotelHeader(0.67f, holder.itemView, info.picUrl, null, false)
                    setAdTextVisibility(holder.getAdView(), View.VISIBLE)
                    val mainCacheBean = context.data as HotelInquireMainCacheBean
                    // A brand ad show is logged once per trace id through
                    // fallsAdvertingRecordList, separately from the per-picture waterfall show log
                    // below.
                    if (mainCacheBean.fallsAdvertingRecordList != null && !mainCacheBean.fallsAdvertingRecordList.contains(info.traceAdContextId)) {
                        logAdShow((context.data as HotelInquireMainCacheBean).isOverseasHotel, info.traceAdContextId, position, "H5品牌广告")
                        mainCacheBean.fallsAdvertingRecordList.add(info.traceAdContextId)
                    }
                    if (mainCacheBean.fallsBuriedRecordList != null && !mainCacheBean.fallsBuriedRecordList.contains("HotelInquireFallsBrandAdInfoHolder" + info.picUrl)) {
                        logWaterfallItem("show", info, "", position)
                        mainCacheBean.fallsBuriedRecordList.add("HotelInquireFallsBrandAdInfoHolder" + info.picUrl)
                    }

                    // Brand ad cards open their link through the variant that also sends the brand
                    // ad trace.
                    bindBrandAdClickListener(holder.itemView, info.detailUrl, info, position)
                }

                // 接近列表末尾时请求下一页数据
                if (position == notifyAdapter().size - 3 && context.fragment is HotelInquireFragment) {
                    // The next-page request goes through the inquire fragment, which handles the
                    // falls information service.
                    val fragment = context.fragment as HotelInquireFragment
                    val mainCacheBean = context.data as HotelInquireMainCacheBean
                    // The counter goes up every time this position is bound, whether or not a
                    // request follows. With 20 elements, binding position 17 raises it, and a
                    // request is sent only while the new value is below
                    // fallsInformationPageMaxCount.
                    mainCacheBean.fallsInformationCurrentPageIndex++
                    if (mainCacheBean.fallsInformationCurrentPageIndex < mainCacheBean.fallsInformationPageMaxCount) {
                        fragment.sendFallsInformationService(false, false)
                    }
                }
            }
        }

        override fun getItemCount(): Int {
            return if (com.miderel.patchdispatcher.ASMUtils.getInterface("c5735356784c226a8ca44e5e69342a2e", 7) != null) {
                com.miderel.patchdispatcher.ASMUtils.getInterface("c5735356784c226a8ca44e5e69342a2e", 7)
                    .accessFunc(7, arrayOf<Any>(), this) as Int
            } else {
                // The count always matches the list that binding indexes into.
                notifyAdapter().size
            }
        }

        override fun getItemViewType(position: Int): Int {
            if (com.miderel.patchdispatcher.ASMUtils.getInterface("c5735356784c226a8ca44e5e69342a2e", 8) != null) {
                return com.miderel.patchdispatcher.ASMUtils.getInterface("c5735356784c226a8ca44e5e69342a2e", 8)
                    .accessFunc(8, arrayOf(position), this) as Int
            } else {
                // Maps each element class to its view type, and any other class falls back to the
                // hotel type.
                val item = notifyAdapter()[position]
                return when (item) {
                    is HotelInformation -> hotelViewType
                    is HotelToOneEndItem -> articleViewType
                    is RecommendAward -> rankViewType
                    is HotelBussinessZoneItem -> housingGuideViewType
                    is HotelFlagShipItem -> flagshipViewType
                    is BrandAdInfo -> brandAdViewType
                    else -> hotelViewType
                }
            }
        }
    }

    /**
     * Holds the hotel card's child views, looked up once when the holder is created. Each getter
     * defers to a dispatched handler when one exists and otherwise returns the cached view to
     * onBindViewHolder.
     */
    inner class HotelHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val nameView: TextView
        private val saleContainer: View
        private val saleImage: ImageView
        private val saleText: TextView
        private val commentView: HotelAlignTextView
        private val priceView: HotelAlignTextView
        private val originPriceContainer: View
        private val originPriceView: HotelMiddleLineTextView
        private val taxView: TextView
        private val adView: TextView

        init {
            nameView = itemView.findViewById(R.id.inquire_falls_item_hotel_name)
            saleContainer = itemView.findViewById(R.id.inquire_falls_item_hotel_sale_container)
            saleImage = itemView.findViewById(R.id.inquire_falls_item_hotel_sale_image)
            saleText = itemView.findViewById(R.id.inquire_falls_item_hotel_sale_text)
            commentView = itemView.findViewById(R.id.inquire_falls_item_hotel_comment)
            priceView = itemView.findViewById(R.id.inquire_falls_item_hotel_price)
            originPriceContainer = itemView.findViewById(R.id.inquire_falls_item_hotel_origin_price_container)
            originPriceView = itemView.findViewById(R.id.inquire_falls_item_hotel_origin_price)
            taxView = itemView.findViewById(R.id.inquire_falls_item_hotel_tax)
            adView = itemView.findViewById(R.id.inquire_falls_item_hotel_ad)
        }

        fun getNameView(): TextView {
            if (com.miderel.patchdispatcher.ASMUtils.getInterface("126ce8b294cf0ac70f354d504cf7ad77", 1) != null) {
                return com.miderel.patchdispatcher.ASMUtils.getInterface("126ce8b294cf0ac70f354d504cf7ad77", 1)
                    .accessFunc(1, arrayOf<Any>(), this) as TextView
            }
            return nameView
        }

        fun getSaleContainer(): View {
            if (com.miderel.patchdispatcher.ASMUtils.getInterface("126ce8b294cf0ac70f354d504cf7ad77", 2) != null) {
                return com.miderel.patchdispatcher.ASMUtils.getInterface("126ce8b294cf0ac70f354d504cf7ad77", 2)
                    .accessFunc(2, arrayOf<Any>(), this) as View
            }
            return saleContainer
        }

        fun getSaleImage(): ImageView {
            if (com.miderel.patchdispatcher.ASMUtils.getInterface("126ce8b294cf0ac70f354d504cf7ad77", 3) != null) {
                return com.miderel.patchdispatcher.ASMUtils.getInterface("126ce8b294cf0ac70f354d504cf7ad77", 3)
                    .accessFunc(3, arrayOf<Any>(), this) as ImageView
            }
            return saleImage
        }

        fun getSaleText(): TextView {
            if (com.miderel.patchdispatcher.ASMUtils.getInterface("126ce8b294cf0ac70f354d504cf7ad77", 4) != null) {
                return com.miderel.patchdispatcher.ASMUtils.getInterface("126ce8b294cf0ac70f354d504cf7ad77", 4)
                    .accessFunc(4, arrayOf<Any>(), this) as TextView
            }
            return saleText
        }

        fun getCommentView(): HotelAlignTextView {
            if (com.miderel.patchdispatcher.ASMUtils.getInterface("126ce8b294cf0ac70f354d504cf7ad77", 5) != null) {
                return com.miderel.patchdispatcher.ASMUtils.getInterface("126ce8b294cf0ac70f354d504cf7ad77", 5)
                    .accessFunc(5, arrayOf<Any>(), this) as HotelAlignTextView
            }
            return commentView
        }

        fun getPriceView(): HotelAlignTextView {
            if (com.miderel.patchdispatcher.ASMUtils.getInterface("126ce8b294cf0ac70f354d504cf7ad77", 6) != null) {
                return com.miderel.patchdispatcher.ASMUtils.getInterface("126ce8b294cf0ac70f354d504cf7ad77", 6)
                    .accessFunc(6, arrayOf<Any>(), this) as HotelAlignTextView
            }
            return priceView
        }

        fun getOriginPriceContainer(): View {
            if (com.miderel.patchdispatcher.ASMUtils.getInterface("126ce8b294cf0ac70f354d504cf7ad77", 7) != null) {
                return com.miderel.patchdispatcher.ASMUtils.getInterface("126ce8b294cf0ac70f354d504cf7ad77", 7)
                    .accessFunc(7, arrayOf<Any>(), this) as View
            }
            return originPriceContainer
        }

        fun getOriginPriceView(): HotelMiddleLineTextView {
            if (com.miderel.patchdispatcher.ASMUtils.getInterface("126ce8b294cf0ac70f354d504cf7ad77", 8) != null) {
                return com.miderel.patchdispatcher.ASMUtils.getInterface("126ce8b294cf0ac70f354d504cf7ad77", 8)
                    .accessFunc(8, arrayOf<Any>(), this) as HotelMiddleLineTextView
            }
            return originPriceView
        }

        fun getTaxView(): TextView {
            if (com.miderel.patchdispatcher.ASMUtils.getInterface("126ce8b294cf0ac70f354d504cf7ad77", 9) != null) {
                return com.miderel.patchdispatcher.ASMUtils.getInterface("126ce8b294cf0ac70f354d504cf7ad77", 9)
                    .accessFunc(9, arrayOf<Any>(), this) as TextView
            }
            return taxView
        }

        fun getAdView(): TextView {
            if (com.miderel.patchdispatcher.ASMUtils.getInterface("126ce8b294cf0ac70f354d504cf7ad77", 10) != null) {
                return com.miderel.patchdispatcher.ASMUtils.getInterface("126ce8b294cf0ac70f354d504cf7ad77", 10)
                    .accessFunc(10, arrayOf<Any>(), this) as TextView
            }
            return adView
        }
    }

    /**
     * Holds the article card's title, label row, author photo and name, and view-count views,
     * looked up once when the holder is created.
     */
    inner class ArticleHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val nameView: TextView
        private val tagContainer: LinearLayout
        private val userPhoto: ImageView
        private val userNameView: TextView
        private val scanView: TextView

        init {
            nameView = itemView.findViewById(R.id.inquire_falls_item_article_name)
            tagContainer = itemView.findViewById(R.id.inquire_falls_item_article_tag_container)
            userPhoto = itemView.findViewById(R.id.inquire_falls_item_article_user_photo)
            userNameView = itemView.findViewById(R.id.inquire_falls_item_article_user_name)
            scanView = itemView.findViewById(R.id.inquire_falls_item_article_scan)
        }

        fun getNameView(): TextView {
            if (com.miderel.patchdispatcher.ASMUtils.getInterface("34e2ae66d68f5f2e2994287757d8e392", 1) != null) {
                return com.miderel.patchdispatcher.ASMUtils.getInterface("34e2ae66d68f5f2e2994287757d8e392", 1)
                    .accessFunc(1, arrayOf<Any>(), this) as TextView
            }
            return nameView
        }

        fun getTagContainer(): LinearLayout {
            if (com.miderel.patchdispatcher.ASMUtils.getInterface("34e2ae66d68f5f2e2994287757d8e392", 2) != null) {
                return com.miderel.patchdispatcher.ASMUtils.getInterface("34e2ae66d68f5f2e2994287757d8e392", 2)
                    .accessFunc(2, arrayOf<Any>(), this) as LinearLayout
            }
            return tagContainer
        }

        fun getUserPhoto(): ImageView {
            if (com.miderel.patchdispatcher.ASMUtils.getInterface("34e2ae66d68f5f2e2994287757d8e392", 3) != null) {
                return com.miderel.patchdispatcher.ASMUtils.getInterface("34e2ae66d68f5f2e2994287757d8e392", 3)
                    .accessFunc(3, arrayOf<Any>(), this) as ImageView
            }
            return userPhoto
        }

        fun getUserNameView(): TextView {
            if (com.miderel.patchdispatcher.ASMUtils.getInterface("34e2ae66d68f5f2e2994287757d8e392", 4) != null) {
                return com.miderel.patchdispatcher.ASMUtils.getInterface("34e2ae66d68f5f2e2994287757d8e392", 4)
                    .accessFunc(4, arrayOf<Any>(), this) as TextView
            }
            return userNameView
        }

        fun getScanView(): TextView {
            if (com.miderel.patchdispatcher.ASMUtils.getInterface("34e2ae66d68f5f2e2994287757d8e392", 5) != null) {
                return com.miderel.patchdispatcher.ASMUtils.getInterface("34e2ae66d68f5f2e2994287757d8e392", 5)
                    .accessFunc(5, arrayOf<Any>(), this) as TextView
            }
            return scanView
        }
    }

    /**
     * Holds the ranking card's gradient mask, name pill, icon, board name, award name and award
     * description, all restyled on every bind according to leaderboardTypeId.
     */
    inner class RankHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val gradientShadow: View
        private val nameContainer: View
        private val iconView: ImageView
        private val nameView: TextView
        private val awardNameView: TextView
        private val awardDescView: TextView

        init {
            gradientShadow = itemView.findViewById(R.id.inquire_falls_item_rank_gradient_shadow)
            nameContainer = itemView.findViewById(R.id.inquire_falls_item_rank_name_container)
            iconView = itemView.findViewById(R.id.inquire_falls_item_rank_icon)
            nameView = itemView.findViewById(R.id.inquire_falls_item_rank_name)
            awardNameView = itemView.findViewById(R.id.inquire_falls_item_rank_award_name)
            awardDescView = itemView.findViewById(R.id.inquire_falls_item_rank_award_desc)
        }

        fun getGradientShadow(): View {
            if (com.miderel.patchdispatcher.ASMUtils.getInterface("1c76bc309d35986346c8ae80089bb2e0", 1) != null) {
                return com.miderel.patchdispatcher.ASMUtils.getInterface("1c76bc309d35986346c8ae80089bb2e0", 1)
                    .accessFunc(1, arrayOf<Any>(), this) as View
            }
            return gradientShadow
        }

        fun getNameContainer(): View {
            if (com.miderel.patchdispatcher.ASMUtils.getInterface("1c76bc309d35986346c8ae80089bb2e0", 2) != null) {
                return com.miderel.patchdispatcher.ASMUtils.getInterface("1c76bc309d35986346c8ae80089bb2e0", 2)
                    .accessFunc(2, arrayOf<Any>(), this) as View
            }
            return nameContainer
        }

        fun getIconView(): ImageView {
            if (com.miderel.patchdispatcher.ASMUtils.getInterface("1c76bc309d35986346c8ae80089bb2e0", 3) != null) {
                return com.miderel.patchdispatcher.ASMUtils.getInterface("1c76bc309d35986346c8ae80089bb2e0", 3)
                    .accessFunc(3, arrayOf<Any>(), this) as ImageView
            }
            return iconView
        }

        fun getNameView(): TextView {
            if (com.miderel.patchdispatcher.ASMUtils.getInterface("1c76bc309d35986346c8ae80089bb2e0", 4) != null) {
                return com.miderel.patchdispatcher.ASMUtils.getInterface("1c76bc309d35986346c8ae80089bb2e0", 4)
                    .accessFunc(4, arrayOf<Any>(), this) as TextView
            }
            return nameView
        }

        fun getAwardNameView(): TextView {
            if (com.miderel.patchdispatcher.ASMUtils.getInterface("1c76bc309d35986346c8ae80089bb2e0", 5) != null) {
                return com.miderel.patchdispatcher.ASMUtils.getInterface("1c76bc309d35986346c8ae80089bb2e0", 5)
                    .accessFunc(5, arrayOf<Any>(), this) as TextView
            }
            return awardNameView
        }

        fun getAwardDescView(): TextView {
            if (com.miderel.patchdispatcher.ASMUtils.getInterface("1c76bc309d35986346c8ae80089bb2e0", 6) != null) {
                return com.miderel.patchdispatcher.ASMUtils.getInterface("1c76bc309d35986346c8ae80089bb2e0", 6)
                    .accessFunc(6, arrayOf<Any>(), this) as TextView
            }
            return awardDescView
        }
    }

    /**
     * Holds the housing guide card's mask, name pill, icon, name and subtitle views, looked up
     * once when the holder is created.
     */
    inner class HousingGuideHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val gradientShadow: View
        private val nameContainer: View
        private val iconView: ImageView
        private val nameView: TextView
        private val subtitleView: TextView
        private val tagContainer: LinearLayout

        init {
            gradientShadow = itemView.findViewById(R.id.inquire_falls_item_housing_guide_gradient_shadow)
            nameContainer = itemView.findViewById(R.id.inquire_falls_item_housing_guide_name_container)
            iconView = itemView.findViewById(R.id.inquire_falls_item_housing_guide_icon)
            nameView = itemView.findViewById(R.id.inquire_falls_item_housing_guide_name)
            subtitleView = itemView.findViewById(R.id.inquire_falls_item_housing_guide_subtitle)
            tagContainer = itemView.findViewById(R.id.inquire_falls_item_housing_guide_tag_container)
        }

        fun getGradientShadow(): View {
            if (com.miderel.patchdispatcher.ASMUtils.getInterface("7517b163ecef555bcf37ade6a891934e", 1) != null) {
                return com.miderel.patchdispatcher.ASMUtils.getInterface("7517b163ecef555bcf37ade6a891934e", 1)
                    .accessFunc(1, arrayOf<Any>(), this) as View
            }
            return gradientShadow
        }

        fun getNameContainer(): View {
            if (com.miderel.patchdispatcher.ASMUtils.getInterface("7517b163ecef555bcf37ade6a891934e", 2) != null) {
                return com.miderel.patchdispatcher.ASMUtils.getInterface("7517b163ecef555bcf37ade6a891934e", 2)
                    .accessFunc(2, arrayOf<Any>(), this) as View
            }
            return nameContainer
        }

        fun getIconView(): ImageView {
            if (com.miderel.patchdispatcher.ASMUtils.getInterface("7517b163ecef555bcf37ade6a891934e", 3) != null) {
                return com.miderel.patchdispatcher.ASMUtils.getInterface("7517b163ecef555bcf37ade6a891934e", 3)
                    .accessFunc(3, arrayOf<Any>(), this) as ImageView
            }
            return iconView
        }

        fun getNameView(): TextView {
            if (com.miderel.patchdispatcher.ASMUtils.getInterface("7517b163ecef555bcf37ade6a891934e", 4) != null) {
                return com.miderel.patchdispatcher.ASMUtils.getInterface("7517b163ecef555bcf37ade6a891934e", 4)
                    .accessFunc(4, arrayOf<Any>(), this) as TextView
            }
            return nameView
        }

        fun getSubtitleView(): TextView {
            if (com.miderel.patchdispatcher.ASMUtils.getInterface("7517b163ecef555bcf37ade6a891934e", 5) != null) {
                return com.miderel.patchdispatcher.ASMUtils.getInterface("7517b163ecef555bcf37ade6a891934e", 5)
                    .accessFunc(5, arrayOf<Any>(), this) as TextView
            }
            return subtitleView
        }
    }

    /**
     * Holds only the ad label of the flagship-store layout, which bind always hides for flagship
     * cards.
     */
    inner class FlagshipStoreHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val adView: TextView

        init {
            adView = itemView.findViewById(R.id.inquire_falls_item_brand_info_ad)
        }

        fun getAdView(): TextView {
            if (com.miderel.patchdispatcher.ASMUtils.getInterface("ba56ba649d82ba6cd3138882e8232f37", 1) != null) {
                return com.miderel.patchdispatcher.ASMUtils.getInterface("ba56ba649d82ba6cd3138882e8232f37", 1)
                    .accessFunc(1, arrayOf<Any>(), this) as TextView
            }
            return adView
        }
    }

    /**
     * Reads the same ad label id as FlagshipStoreHolder because brand ads inflate the
     * flagship-store layout; bind always shows the label.
     */
    inner class BrandAdHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val adView: TextView

        init {
            adView = itemView.findViewById(R.id.inquire_falls_item_brand_info_ad)
        }

        fun getAdView(): TextView {
            if (com.miderel.patchdispatcher.ASMUtils.getInterface("7645bd27241da31f8a75e1f6eaa0295b", 1) != null) {
                return com.miderel.patchdispatcher.ASMUtils.getInterface("7645bd27241da31f8a75e1f6eaa0295b", 1)
                    .accessFunc(1, arrayOf<Any>(), this) as TextView
            }
            return adView
        }
    }

    inner class FixedStaggeredGridLayoutHelper(lanes: Int, gap: Int) :
        StaggeredGridLayoutHelper(lanes, gap) {
        /**
         * The body is empty apart from the dispatch check, so the parent's item-change handling
         * never runs through this helper.
         */
        override fun onItemsChanged(helper: LayoutManagerHelper?) {
            if (com.miderel.patchdispatcher.ASMUtils.getInterface("e9a036ab6679f305aaec0ffdbf545cb1", 1) != null) {
                com.miderel.patchdispatcher.ASMUtils.getInterface("e9a036ab6679f305aaec0ffdbf545cb1", 1)
                    .accessFunc(1, arrayOf(helper), this)
            }
            // 不调用父类实现
        }
    }

    /**
     * 图片加载完成后设置为目标 View 的背景
     */
    private class BackgroundImageListener(private val view: View) : ImageLoadListener {
        override fun onLoadingStarted(url: String?, imageView: ImageView?) {
        }

        /**
         * A null bitmap leaves the target view's background unchanged.
         */
        override fun onLoadingComplete(url: String?, imageView: ImageView?, bitmap: Bitmap?) {
            if (bitmap != null) {
                view.background = BitmapDrawable(view.resources, bitmap)
            }
        }

        override fun onLoadingFailed(url: String?, imageView: ImageView?, throwable: Throwable?) {
        }
    }

    /**
     * The adapter is created when the module is constructed, so BaseModule holds it from the
     * start.
     */
    init {
        adapter = FallsAdapter()
    }
}
