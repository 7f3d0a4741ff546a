/*
 * Binds the hour-room section of a hotel list item and sends taps on it to detail-page routes.
 * refreshHourRoomInfoItem fills the older info row. Depending on a cookie flag, it either builds
 * tag views at run time or fills fixed holder views. refreshHourRoomInfoItemV2 fills the newer
 * bottom area through bindHourRoomNameAndLivablePeriod, bindBookView and bindNoPriceDescription.
 * All of them read the cheapest-room item of the hotel's active info model and write only into
 * views of the passed ListItemHolder, so each visibility, text and layout rule is set in both
 * directions on every bind. The two navigation methods store the tapped hotel in the cache bean,
 * build a detail-page request from that bean and send it with the encrypted room id over Bus.
 */
package ctrip.android.hotel.view.UI.list.hourroom

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.SpannableStringBuilder
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import com.miderel.patchdispatcher.ASMUtils

import ctrip.android.bus.Bus
import ctrip.android.hotel.common.SharedUtils
import ctrip.android.hotel.contract.R
import ctrip.android.hotel.contract.model.MinPriceRoomInfo
import ctrip.android.hotel.framework.cookie.HotelCookieBusiness
import ctrip.android.hotel.framework.extension.color.HotelColorCompat
import ctrip.android.hotel.framework.extension.span.HotelSpannedCompat
import ctrip.android.hotel.framework.model.HotelTagViewModel
import ctrip.android.hotel.view.UI.list.adapter.HotelListAdapter
import ctrip.android.hotel.view.UI.list.adapter.HotelListAdapter.ListItemHolder
import ctrip.android.hotel.view.UI.utils.HotelDrawableUtils
import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean
import ctrip.android.hotel.viewmodel.hotel.viewmodel.WiseHotelInfoViewModel
import ctrip.base.component.CtripBaseApplication
import ctrip.foundation.util.DeviceUtil
import ctrip.foundation.util.StringUtil

/**
 * Holds no fields, so all state lives in the cache bean, the view model and the holder passed into
 * each call. Every method opens with the same ASMUtils guard, each with its own index.
 */
object HotelListHourRoomPresenter {
    private fun showHourRoomInfoDialog(listCacheBean: HotelListCacheBean?, hotelInfo: WiseHotelInfoViewModel?) {
        // ASMUtils.getInterface is queried with this object's key and method index 1. When it
        // returns a handler, the arguments go to its accessFunc and the body below is skipped.
        if (ASMUtils.getInterface("06015489ef89a78b99864941bdc1f771", 1) != null) {
            ASMUtils.getInterface("06015489ef89a78b99864941bdc1f771", 1).accessFunc(1, arrayOf<Any?>(listCacheBean, hotelInfo), this)
            return
        }
        // Nothing happens when either argument is null. The hotel is written into the cache bean
        // before the parameters are built, because the parameter builder takes the cache bean, not
        // the hotel, as its input.
        if (listCacheBean != null && hotelInfo != null) {
            listCacheBean.selectHotelViewModel = hotelInfo
            // A HashMap with initial capacity 100 is filled from the cache bean and then turned
            // into the detail-page request.
            val params = SharedUtils.buildDetailPageRequestParamsFromListCacheBean(HashMap<String, Any?>(100), listCacheBean)
            val detailPageRequest = SharedUtils.createDetailPageRequestFromParams(params)
            // The current activity is cast to a nullable Context, so a missing activity is passed
            // on as null. The spread array supplies two extra arguments in this order: the
            // request, then the encrypted room id from the price summary.
            Bus.callData(CtripBaseApplication.getInstance().currentActivity as Context?, "hotel_detail/show_hour_room_dialog_from_list", *arrayOf(detailPageRequest, hotelInfo.priceSummary.encryptedRoomId))
        }
    }

    /**
     * Follows the same steps as showHourRoomInfoDialog, but sends to the booking route instead of
     * the dialog route.
     */
    fun gotoBookHourRoom(listCacheBean: HotelListCacheBean?, hotelInfo: WiseHotelInfoViewModel?) {
        if (ASMUtils.getInterface("06015489ef89a78b99864941bdc1f771", 2) != null) {
            ASMUtils.getInterface("06015489ef89a78b99864941bdc1f771", 2).accessFunc(2, arrayOf<Any?>(listCacheBean, hotelInfo), this)
            return
        }
        if (listCacheBean != null && hotelInfo != null) {
            listCacheBean.selectHotelViewModel = hotelInfo
            val params = SharedUtils.buildDetailPageRequestParamsFromListCacheBean(HashMap<String, Any?>(100), listCacheBean)
            val detailPageRequest = SharedUtils.createDetailPageRequestFromParams(params)
            Bus.callData(CtripBaseApplication.getInstance().currentActivity as Context?, "hotel_detail/goto_book_hour_room_from_list", *arrayOf(detailPageRequest, hotelInfo.priceSummary.encryptedRoomId))
        }
    }

    /**
     * The hour-room scene is on only for a non-null, non-overseas cache bean whose hour-room
     * experiment status equals "b" ignoring case, so "B" also passes. When the ASMUtils handler
     * exists, its result is cast to Boolean and returned instead.
     */
    fun isShowHourScene(listCacheBean: HotelListCacheBean?): Boolean {
        return if (ASMUtils.getInterface("06015489ef89a78b99864941bdc1f771", 3) != null) ASMUtils.getInterface("06015489ef89a78b99864941bdc1f771", 3).accessFunc(3, arrayOf<Any?>(listCacheBean), this) as Boolean else listCacheBean != null && !listCacheBean.isOverseasHotel && listCacheBean.expStatusForHourRoom.equals("b", ignoreCase = true)
    }

    /**
     * Fills the older hour-room info row. The row is hidden and the click view made non-clickable
     * first, so any early return leaves the row hidden. The row is shown again only near the end,
     * and setting the click listener there makes the click view clickable again.
     */
    fun refreshHourRoomInfoItem(listCacheBean: HotelListCacheBean?, hotelInfo: WiseHotelInfoViewModel?, h: ListItemHolder?, adapter: HotelListAdapter?) {
        if (ASMUtils.getInterface("06015489ef89a78b99864941bdc1f771", 4) != null) {
            ASMUtils.getInterface("06015489ef89a78b99864941bdc1f771", 4).accessFunc(4, arrayOf<Any?>(listCacheBean, hotelInfo, h, adapter), this)
            return
        }
        h?.infoView?.visibility = View.GONE
        val roomNum: MinPriceRoomInfo? = hotelInfo?.hotelActiveInfoModel?.minPriceRoomItem
        val context: Context? = h?.infoView?.context
        h?.clickView?.isClickable = false
        // Returns before any text is set when the scene is off or the cheapest room has no name,
        // which keeps the hidden state set above.
        if (!isShowHourScene(listCacheBean)) return
        if (roomNum == null || StringUtil.emptyOrNull(roomNum.roomName)) {
            return
        }
        // There are two layouts. With the hour-room cookie on and a non-overseas or null cache
        // bean, tags are built as new views in tagContainer. Otherwise the fixed livablePeriodView
        // and roomNameView are filled.
        if (HotelCookieBusiness.isHourRoomCookie() && (listCacheBean == null || !listCacheBean.isOverseasHotel)) {
            // Clearing first is needed because this branch adds new views on every call. Without
            // it, each rebind would append another copy of the tags.
            h?.tagContainer?.removeAllViews()
            var livablePeriodLabelView: TextView? = null
            // The period tag is built only for a non-null, non-empty period; otherwise no view is
            // added for it.
            if (roomNum.livablePeriod != null && roomNum.livablePeriod.length != 0) {
                livablePeriodLabelView = TextView(context)
                livablePeriodLabelView.text = roomNum.livablePeriod
                livablePeriodLabelView.setTextAppearance(context, R.style.hotel_text_10_333333)
                val drawable = context?.getDrawable(R.drawable.hotel_hour_room_live_period_icon)
                // setCompoundDrawables draws a drawable at its own bounds, so each icon gets
                // explicit bounds first, here a 10 by 10 dp square. Without them the icon would
                // have no size.
                drawable?.setBounds(0, 0, DeviceUtil.getPixelFromDip(10.0f), DeviceUtil.getPixelFromDip(10.0f))
                livablePeriodLabelView.setCompoundDrawables(drawable, null, null, null)
                livablePeriodLabelView.compoundDrawablePadding = DeviceUtil.getPixelFromDip(2.0f)
            }
            if (livablePeriodLabelView != null) {
                h?.tagContainer?.addView(livablePeriodLabelView)
            }
            var immediatelyLabelView: TextView? = null
            // The immediate-confirm tag is added only when the view model carries one. Its title
            // comes from the tag's main style model and is drawn in green at 10 dp with a 5 by 10
            // dp icon.
            val wiseHotelTagModel: HotelTagViewModel? = hotelInfo!!.hotelHourRoomImmediateConfirmTag
            if (wiseHotelTagModel != null) {
                immediatelyLabelView = TextView(context)
                immediatelyLabelView.text = wiseHotelTagModel.styleViewModel.mainTagViewModel.tagTitle
                immediatelyLabelView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f)
                immediatelyLabelView.setTextColor(HotelColorCompat.parseColor("#00B87A"))
                val drawable = context?.getDrawable(R.drawable.hotel_hour_room_immediate_icon)
                drawable?.setBounds(0, 0, DeviceUtil.getPixelFromDip(5.0f), DeviceUtil.getPixelFromDip(10.0f))
                immediatelyLabelView.setCompoundDrawables(drawable, null, null, null)
                immediatelyLabelView.compoundDrawablePadding = DeviceUtil.getPixelFromDip(2.0f)
            }
            if (immediatelyLabelView != null) {
                val tagContainer = h?.tagContainer
                if (tagContainer != null) {
                    // -2 is WRAP_CONTENT for both sides. The 8 dp left margin separates this tag
                    // from the period tag added before it.
                    val params = ViewGroup.MarginLayoutParams(-2, -2)
                    params.leftMargin = DeviceUtil.getPixelFromDip(8.0f)
                    tagContainer.addView(immediatelyLabelView, params)
                }
            }
            // The early return at the top already required a non-empty room name, so this always
            // resolves to VISIBLE here.
            if (h != null && h.roomNameView != null) {
                h.roomNameView!!.setVisibility(if (roomNum.roomName != null && roomNum.roomName.length != 0) View.VISIBLE else View.GONE)
            }
            // Takes the text of the first promotion tip whose key is 15. With a non-empty tip "X"
            // and room name "Y" the name view shows "X-Y"; otherwise it shows just "Y".
            val tipText: String? = hotelInfo.priceSummary?.promotionTips?.firstOrNull { it.promotionKey == 15 }?.promotionText
            if (h != null && h.roomNameView != null) {
                h.roomNameView!!.setText(if (!StringUtil.emptyOrNull(tipText)) tipText + "-" + roomNum.roomName else roomNum.roomName)
            }
            val drawable = context?.getDrawable(R.drawable.hotel_detail_common_icon_arrow_peacock_full)
            // The arrow icon is 12 dp wide and 12 dp tall, starts 1 dp below the top and is placed
            // to the right of the room name.
            drawable?.setBounds(0, DeviceUtil.getPixelFromDip(1.0f), DeviceUtil.getPixelFromDip(12.0f), DeviceUtil.getPixelFromDip(13.0f))
            if (h != null && h.roomNameView != null) {
                h.roomNameView!!.setCompoundDrawables(null, null, drawable, null)
            }
        } else {
            // This branch leaves tagContainer untouched. The period view is hidden when the period
            // is null or empty, and it always gets the light-blue background with 2 dp corners.
            if (h != null && h.livablePeriodView != null) {
                h.livablePeriodView!!.setVisibility(if (roomNum.livablePeriod != null && roomNum.livablePeriod.length != 0) View.VISIBLE else View.GONE)
            }
            if (h != null && h.livablePeriodView != null) {
                h.livablePeriodView!!.text = roomNum.livablePeriod
            }
            if (h != null && h.livablePeriodView != null) {
                h.livablePeriodView!!.setBackgroundDrawable(HotelDrawableUtils.build_solid_radius("#e9f5ff", 2f, 2f, 2f, 2f))
            }
            if (h != null && h.roomNameView != null) {
                h.roomNameView!!.setVisibility(if (roomNum.roomName != null && roomNum.roomName.length != 0) View.VISIBLE else View.GONE)
            }
            if (h != null && h.roomNameView != null) {
                h.roomNameView!!.text = roomNum.roomName
            }
        }
        // The area row is hidden only when both area and bed description are null or empty; either
        // one alone keeps it visible.
        if (h != null && h.roomAreaView != null) {
            h.roomAreaView!!.setVisibility(if ((roomNum.roomArea == null || roomNum.roomArea.length == 0) && (roomNum.bedDesc == null || roomNum.bedDesc.length == 0)) View.GONE else View.VISIBLE)
        }
        val content = SpannableStringBuilder()
        // Both parts are size 12, #666666 spans. For area "25" and bed "1 king", the row reads
        // "25", then the getM2Spannable span, a space, then "1 king".
        val areaSpannable = HotelSpannedCompat.getSpannable(roomNum.roomArea, 12, "#666666", false)
        val bedSpannable = HotelSpannedCompat.getSpannable(roomNum.bedDesc, 12, "#666666", false)
        // The text is built in this order: area, the getM2Spannable span, a space, then the bed
        // description; without an area, only the bed description.
        if (!roomNum.roomArea.isNullOrEmpty()) content.append(areaSpannable).append(HotelSpannedCompat.getM2Spannable()).append(" ")
        content.append(bedSpannable)
        if (h != null && h.roomAreaView != null) {
            h.roomAreaView!!.setText(content)
        }
        // Reached only after all fields are bound; the adapter then refreshes its own hour-room
        // label for this holder.
        h?.infoView?.visibility = View.VISIBLE
        adapter?.refreshHourRoomLabelView(h, hotelInfo)
        if (isShowHourScene(listCacheBean) && h != null) {
            h.clickView?.setOnClickListener(HourRoomFloatClickListener(listCacheBean, h, context, hotelInfo, adapter))
        }
    }

    /**
     * Fills the newer bottom area. It is shown only when the price summary has a non-empty
     * encrypted room id and the cheapest room has a non-empty name; in that case the name, book
     * button and description are bound and the method returns. In every other case the bottom view
     * is hidden, but the no-price description is still bound, so the description is updated on
     * every call.
     */
    fun refreshHourRoomInfoItemV2(listCacheBean: HotelListCacheBean?, hotelInfo: WiseHotelInfoViewModel?, h: ListItemHolder?, adapter: HotelListAdapter?) {
        if (ASMUtils.getInterface("06015489ef89a78b99864941bdc1f771", 5) != null) {
            ASMUtils.getInterface("06015489ef89a78b99864941bdc1f771", 5).accessFunc(5, arrayOf<Any?>(listCacheBean, hotelInfo, h, adapter), this)
            return
        }
        // Disabled first; the dialog listener set below makes the view clickable again only in the
        // visible case.
        h?.bottomView?.isClickable = false
        val encryptedRoomId: String? = hotelInfo?.priceSummary?.encryptedRoomId
        if (!StringUtil.emptyOrNull(encryptedRoomId)) {
            val roomNum: MinPriceRoomInfo? = hotelInfo?.hotelActiveInfoModel?.minPriceRoomItem
            if (!StringUtil.emptyOrNull(roomNum?.roomName)) {
                h?.bottomView?.visibility = View.VISIBLE
                h?.bottomView?.setOnClickListener(HourRoomDialogClickListener(listCacheBean, hotelInfo))
                bindHourRoomNameAndLivablePeriod(hotelInfo, h)
                bindBookView(listCacheBean, hotelInfo, h)
                bindNoPriceDescription(hotelInfo, h)
                return
            }
        }
        h?.bottomView?.visibility = View.GONE
        bindNoPriceDescription(hotelInfo, h)
    }

    /**
     * Looks up the name and period views inside hourRoomLayout by id on each call. Nothing is
     * bound when the holder, its layout or the cheapest room is null. The name follows the same
     * tip-prefix rule as the older row, and the period icon here is 12 by 12 dp.
     */
    private fun bindHourRoomNameAndLivablePeriod(hotelInfo: WiseHotelInfoViewModel?, h: ListItemHolder?) {
        if (ASMUtils.getInterface("06015489ef89a78b99864941bdc1f771", 6) != null) {
            ASMUtils.getInterface("06015489ef89a78b99864941bdc1f771", 6).accessFunc(6, arrayOf<Any?>(hotelInfo, h), this)
            return
        }
        val context: Context? = h?.hourRoomLayout?.context
        if (h != null && h.hourRoomLayout != null) {
            val roomNum: MinPriceRoomInfo? = hotelInfo?.hotelActiveInfoModel?.minPriceRoomItem
            if (roomNum != null) {
                val roomNameTv = h.hourRoomLayout!!.findViewById<TextView?>(R.id.hour_room_name_tv)
                if (roomNameTv != null) {
                    roomNameTv.setVisibility(if (roomNum.roomName != null && roomNum.roomName.length != 0) View.VISIBLE else View.GONE)
                }
                val tipText: String? = hotelInfo?.priceSummary?.promotionTips?.firstOrNull { it.promotionKey == 15 }?.promotionText
                roomNameTv?.setText(if (!StringUtil.emptyOrNull(tipText)) tipText + "-" + roomNum.roomName else roomNum.roomName)
                val drawable = context?.getDrawable(R.drawable.hotel_detail_common_icon_arrow_peacock_full)
                drawable?.setBounds(0, DeviceUtil.getPixelFromDip(1.0f), DeviceUtil.getPixelFromDip(12.0f), DeviceUtil.getPixelFromDip(13.0f))
                roomNameTv?.setCompoundDrawables(null, null, drawable, null)
                val livablePeriodView = h.hourRoomLayout!!.findViewById<TextView?>(R.id.hour_room_live_period_tv)
                if (livablePeriodView != null) {
                    livablePeriodView.setVisibility(if (roomNum.livablePeriod != null && roomNum.livablePeriod.length != 0) View.VISIBLE else View.GONE)
                }
                val drawable1 = context?.getDrawable(R.drawable.hotel_hour_room_live_period_icon)
                livablePeriodView?.setText(roomNum.livablePeriod)
                drawable1?.setBounds(0, 0, DeviceUtil.getPixelFromDip(12.0f), DeviceUtil.getPixelFromDip(12.0f))
                livablePeriodView?.setCompoundDrawables(drawable1, null, null, null)
                livablePeriodView?.compoundDrawablePadding = DeviceUtil.getPixelFromDip(2.0f)
            }
        }
    }

    /**
     * Styles the booking button from the full-room flag and the cheapest room's payType. payType 0
     * gives bold book text, hides the pay type label and stretches the book text to the cover
     * view's top and bottom. Any other value, including null, shows the label with a white box
     * whose stroke is orange, or grey when the room is full.
     */
    private fun bindBookView(listCacheBean: HotelListCacheBean?, hotelInfo: WiseHotelInfoViewModel?, h: ListItemHolder?) {
        if (ASMUtils.getInterface("06015489ef89a78b99864941bdc1f771", 8) != null) {
            ASMUtils.getInterface("06015489ef89a78b99864941bdc1f771", 8).accessFunc(8, arrayOf<Any?>(listCacheBean, hotelInfo, h), this)
            return
        }

        val roomNum: MinPriceRoomInfo? = hotelInfo?.hotelActiveInfoModel?.minPriceRoomItem
        val payType: Int? = roomNum?.payType
        if (h != null && h.bookLayout != null) {
            //处理订 文本样式
            val bookTV = h.bookLayout!!.findViewById<TextView?>(R.id.room_item_book)
            if (bookTV != null) {
                // The full-room state picks the longer literal, 14 dp text and a flat grey
                // background. Otherwise the button gets the shorter literal at 18 dp on an orange
                // left-to-right gradient.
                bookTV.setText(if (hotelInfo != null && hotelInfo.isFullRoom()) "订完" else "订")
            }
            bookTV?.typeface = if (payType == null || payType != 0) Typeface.defaultFromStyle(Typeface.NORMAL) else Typeface.defaultFromStyle(Typeface.BOLD)
            bookTV?.setTextColor(HotelColorCompat.parseColor("#FFFFFF"))
            bookTV?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, if (hotelInfo != null && hotelInfo.isFullRoom()) 14F else 18F)
            //处理订 区域背景样式
            val bookRelativeLayout = h.bookLayout!!.findViewById<RelativeLayout?>(R.id.room_item_book_view)
            if (bookRelativeLayout != null) {
                bookRelativeLayout.setBackground(
                        if (hotelInfo != null && hotelInfo.isFullRoom())
                            HotelDrawableUtils.build_solid_radius("#BBBBBB", 4F) as Drawable
                        else
                            HotelDrawableUtils.build_solid_radius("#FF9D0A", "#FF7700", GradientDrawable.Orientation.LEFT_RIGHT, 4f) as Drawable
                )
            }
            val payTypeTv = h.bookLayout!!.findViewById<TextView?>(R.id.pay_type_text)
            if (payTypeTv != null) {
                // Label text mapping: 1 gets one literal, 2 and 3 share another, and every other
                // value, including 0 and null, gets an empty string.
                payTypeTv.setText(when (payType) {
                    1 -> "在线付"
                    2, 3 -> "到店付"
                    else -> ""
                })
                // Colour precedence: a full room wins with #999999, then payType 2 or 3 gives
                // #333333, and every other case gets #FF7700.
                payTypeTv.setTextColor(HotelColorCompat.parseColor(if (hotelInfo != null && hotelInfo.isFullRoom()) "#999999" else if (payType == 2 || payType == 3) "#333333" else "#FF7700"))
                payTypeTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10F)
            }
            val bookTVLayoutParams = bookTV?.getLayoutParams() as? RelativeLayout.LayoutParams
            // Rules are both added and removed because they live on the same layout params object
            // across binds. Without removeRule, the alignment set for a payType 0 item would
            // remain after the view is rebound with another payType.
            if (payType == null || payType != 0) {
                payTypeTv?.visibility = View.VISIBLE
                payTypeTv?.background = HotelDrawableUtils.build_gradient_stroke_radius("#FFFFFF", "#FFFFFF", 1f, if (hotelInfo == null || !hotelInfo.isFullRoom()) "#FF9D0A" else "#BBBBBB", 4f) as Drawable
                bookTVLayoutParams?.removeRule(RelativeLayout.ALIGN_TOP)
                bookTVLayoutParams?.removeRule(RelativeLayout.ALIGN_BOTTOM)
            } else {
                payTypeTv?.visibility = View.GONE
                payTypeTv?.background = null
                bookTVLayoutParams?.addRule(RelativeLayout.ALIGN_TOP, R.id.room_item_book_view_cover)
                bookTVLayoutParams?.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.room_item_book_view_cover)
            }
            val returnCommitSubTV = h.bookLayout!!.findViewById<TextView?>(R.id.room_item_book_view_sub_text)
            // The sub text is visible only for payType 3, the same case that gets the 18 dp price
            // margin below.
            returnCommitSubTV?.visibility = if (payType != null && payType == 3) View.VISIBLE else View.GONE

            // This findViewById result is used as non-null, so bookLayout must contain the cover
            // view.
            h.bookLayout!!.findViewById<View>(R.id.room_item_book_view_cover).setOnClickListener(HourRoomClickListener(hotelInfo, payType, listCacheBean, h))

            val priceNumLayoutParams = h.bottomView?.findViewById<View?>(R.id.hotel_list_item_price_container)?.layoutParams as? ViewGroup.MarginLayoutParams
            priceNumLayoutParams?.bottomMargin = if (payType == 3) DeviceUtil.getPixelFromDip(18F) else 0
            // Changing a margin on the existing params object does not start a layout pass by
            // itself, so requestLayout is called on the bottom view.
            h.bottomView?.requestLayout()
        }
    }

    /**
     * Shows a description only for hotels flagged as no-price. With description items, the last
     * item whose type is "2" and whose message is non-empty wins: for [type 2 "A", type 1 "B",
     * type 2 "C"] it is "C". A null or empty list uses a fixed literal. A non-empty list with no
     * match leaves the text empty, which hides the view.
     */
    private fun bindNoPriceDescription(hotelInfo: WiseHotelInfoViewModel?, h: ListItemHolder?) {
        if (ASMUtils.getInterface("06015489ef89a78b99864941bdc1f771", 9) != null) {
            ASMUtils.getInterface("06015489ef89a78b99864941bdc1f771", 9).accessFunc(9, arrayOf<Any?>(hotelInfo, h), this)
            return
        }
        var description = ""
        if (hotelInfo != null && hotelInfo.isHotelNoPriceList) {
            if (hotelInfo.descriptionInfos != null && hotelInfo.descriptionInfos.size != 0) {
                for (item in hotelInfo.descriptionInfos) {
                    if ("2" == item.type && item.message.length > 0) {
                        description = item.message
                    }
                }
            } else {
                description = "暂无价格"
            }
        }
        if (!StringUtil.emptyOrNull(description)) {
            h?.descriptionView?.text = description
            h?.descriptionView?.setVisibility(View.VISIBLE)
        } else {
            h?.descriptionView?.setVisibility(View.GONE)
        }
    }

}
