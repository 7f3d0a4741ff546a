/*
 * Shows hour-room details on a hotel list item and opens the hour-room dialog. The status checks
 * read the bean's expStatusForHourRoom without regard to case. bindHourRoomLabels fills the item's
 * views from the model's minPriceRoomItem. For status "c" it attaches HourRoomClickListener, whose
 * tap leads to openHourRoomDialog, which builds a detail-page request from the bean and sends it
 * over Bus. Every method first forwards to an ASMUtils.getInterface result when one exists.
 */
package ctrip.android.hotel.view.UI.list.hourroom

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.View

import com.miderel.patchdispatcher.ASMUtils

import ctrip.android.bus.Bus
import ctrip.android.hotel.common.SharedUtils
import ctrip.android.hotel.framework.extension.span.HotelSpannedCompat
import ctrip.android.hotel.view.UI.list.adapter.HotelListAdapter
import ctrip.android.hotel.view.UI.list.adapter.HotelListAdapter.ViewHolder
import ctrip.android.hotel.view.UI.utils.HotelDrawableUtils
import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean
import ctrip.android.hotel.viewmodel.hotel.viewmodel.WiseHotelInfoViewModel
import ctrip.base.component.CtripBaseApplication
import ctrip.foundation.util.StringUtil

object HourRoomLabelHelper {

    /** the helper itself, for callers that reach it as HourRoomLabelHelper.instance */
    @JvmField
    val instance = this

    fun openHourRoomDialog(bean: HotelListCacheBean?, selectHotelViewModel: WiseHotelInfoViewModel?) {
        if (ASMUtils.getInterface("06015489ef89a78b99864941bdc1f771", 1) != null) {
            ASMUtils.getInterface("06015489ef89a78b99864941bdc1f771", 1)
                .accessFunc(1, arrayOf(bean, selectHotelViewModel), this)
            return
        }
        // With either argument null, nothing is sent and the bean is left unchanged.
        if (bean == null || selectHotelViewModel == null) {
            return
        }
        // This writes into the shared cache bean, and the selected hotel stays set after the call
        // returns.
        bean.selectHotelViewModel = selectHotelViewModel
        // A fresh HashMap with initial capacity 100 is filled from the bean and turned into the
        // request.
        val map = SharedUtils.buildDetailPageRequestParamsFromListCacheBean(HashMap<String, Any?>(100), bean)
        val request = SharedUtils.createDetailPageRequestFromParams(map)
        // The activity that is current at call time hosts the dialog, and the request and the room
        // ID of the model's active info travel with the route name.
        Bus.callData(
            CtripBaseApplication.getInstance().currentActivity, "hotel_detail/show_hour_room_dialog_from_list",
            request, selectHotelViewModel.hotelActiveInfoModel.roomID
        )
    }

    fun isHourRoomStatusC(bean: HotelListCacheBean?, model: WiseHotelInfoViewModel?): Boolean {
        if (ASMUtils.getInterface("06015489ef89a78b99864941bdc1f771", 2) != null) {
            return ASMUtils.getInterface("06015489ef89a78b99864941bdc1f771",
                2).accessFunc(2, arrayOf(bean, model), this) as Boolean
        }
        // Kotlin's equals on a nullable receiver returns false for a null bean or status, and
        // ignoreCase makes "C" and "c" both match.
        return bean?.expStatusForHourRoom.equals("c", true)
    }

    fun isHourRoomAvailable(bean: HotelListCacheBean?): Boolean {
        if (ASMUtils.getInterface("06015489ef89a78b99864941bdc1f771", 3) != null) {
            return ASMUtils.getInterface("06015489ef89a78b99864941bdc1f771",
                3).accessFunc(3, arrayOf(bean), this) as Boolean
        }
        // True for status "b" or "c" in either case; a null bean or status gives false.
        return bean?.expStatusForHourRoom.equals("b", true) || bean?.expStatusForHourRoom.equals("c", true)
    }

    fun isHourRoomStatusB(bean: HotelListCacheBean?): Boolean {
        if (ASMUtils.getInterface("06015489ef89a78b99864941bdc1f771", 4) != null) {
            return ASMUtils.getInterface("06015489ef89a78b99864941bdc1f771",
                4).accessFunc(4, arrayOf(bean), this) as Boolean
        }
        return bean?.expStatusForHourRoom.equals("b", true)
    }

    fun bindHourRoomLabels(
        bean: HotelListCacheBean?,
        model: WiseHotelInfoViewModel?,
        viewHolder: ViewHolder?,
        adapter: HotelListAdapter?
    ) {
        if (ASMUtils.getInterface("06015489ef89a78b99864941bdc1f771", 5) != null) {
            ASMUtils.getInterface("06015489ef89a78b99864941bdc1f771", 5)
                .accessFunc(5, arrayOf(bean, model, viewHolder, adapter), this)
            return
        }

        // The label is hidden and its background cleared before filling. A holder reused for a
        // hotel without a room name therefore shows no leftover label.
        viewHolder?.hourRoomItemRootView?.visibility = View.GONE
        viewHolder?.hourRoomInfoRootView?.setBackgroundDrawable(null)
        val info = model?.hotelActiveInfoModel?.minPriceRoomItem
        // Nothing below runs unless minPriceRoomItem exists and has a non-empty roomName.
        if (info != null && !StringUtil.emptyOrNull(info.roomName)) {
            viewHolder?.hourRoomCheckTimeText?.visibility = if (info.livablePeriod.isNullOrEmpty()) View.GONE else View.VISIBLE
            viewHolder?.hourRoomCheckTimeText?.text = info.livablePeriod
            viewHolder?.hourRoomCheckTimeText?.setBackgroundDrawable(HotelDrawableUtils.build_solid_radius("#e9f5ff", 2f, 2f, 2f, 2f))
            viewHolder?.hourRoomNameText?.visibility = if (info.roomName.isNullOrEmpty()) View.GONE else View.VISIBLE
            viewHolder?.hourRoomNameText?.text = info.roomName
            // The info line is hidden only when both area and bed description are empty; if either
            // one exists, it is shown.
            viewHolder?.hourRoomInfoText?.visibility = if (info.roomArea.isNullOrEmpty() && info.bedDesc.isNullOrEmpty()) View.GONE else View.VISIBLE
            // Area and bed description are both styled at size 12 in #666666.
            val spannable = HotelSpannedCompat.getSpannable(info.roomArea, 12, "#666666", false)
            val bedDesSpannable: Spannable? = HotelSpannedCompat.getSpannable(info.bedDesc, 12, "#666666", false)
            // Text is area, the getM2Spannable piece, a space, then the bed description; without an area, only the bed description.
            val infoText2: Spannable = if (info.roomArea.isNullOrEmpty()) SpannableStringBuilder().append(bedDesSpannable) else SpannableStringBuilder().append(spannable).append((HotelSpannedCompat.getM2Spannable())).append(" ").append(bedDesSpannable)
            viewHolder?.hourRoomInfoText?.text = infoText2
            // The label becomes visible only here, after every child view has been filled.
            viewHolder?.hourRoomItemRootView?.visibility = View.VISIBLE
            viewHolder?.hourRoomInfoRootView?.setBackgroundDrawable(HotelDrawableUtils.build_solid_radius("#f8f8f8", 2f, 2f, 2f, 2f))
            // The adapter's own refresh runs after the fields above are set, using the same holder
            // and model.
            adapter?.refreshHourRoomLabelView(viewHolder, model)
            // Only status "c" items with a holder get a click listener; status "b" items show the
            // label without one.
            if (isHourRoomStatusC(bean, model) && viewHolder != null) {
                viewHolder.bookingPriceModuleContainer?.setOnClickListener(HourRoomClickListener(viewHolder, adapter, model, bean))
            }
        }
    }
}
