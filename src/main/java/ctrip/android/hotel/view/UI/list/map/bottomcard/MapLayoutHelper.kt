/*
 * Adapts the shared hotel list adapter to the compact card shown under the map. It inflates its
 * own item layout, fixes the sizes of the info block and the image, and hides the tax tip and the
 * starting room name. The hotel name and its extension each get their own visibility rule. The
 * parent refreshes the favorite icon only when HotelUtils.isHitMap_SCKG_B passes. The price area
 * is emptied and rebuilt from two layouts on every call. Each override first hands off to an
 * ASMUtils handler when one exists for its index.
 */
package ctrip.android.hotel.view.UI.list.map.bottomcard

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import com.miderel.patchdispatcher.ASMUtils
import ctrip.android.hotel.contract.R
import ctrip.android.hotel.framework.BaseActivity
import ctrip.android.hotel.view.UI.list.adapter.HotelListAdapter
import ctrip.android.hotel.view.common.tools.HotelUtils
import ctrip.android.hotel.viewmodel.hotel.viewmodel.WiseHotelInfoViewModel
import ctrip.business.imageloader.ImageResizeOptions
import ctrip.foundation.util.DeviceUtil
import ctrip.foundation.util.StringUtil

/**
 * 地图活动底卡布局
 */
class MapLayoutHelper(private val baseActivity: BaseActivity?) : HotelListAdapter(baseActivity) {

    companion object {
        /**
         * Fixed base value of 190. expandedHeight adds 10 to it, giving 200, so changing this
         * value moves both.
         */
        fun baseHeight(): Int {
            if (ASMUtils.getInterface("b6a7bceef5cf60aa699db1161948f4e0", 1) != null)
                return ASMUtils.getInterface("b6a7bceef5cf60aa699db1161948f4e0", 1).accessFunc(1, arrayOf(), this) as Int
            return 190
        }

        fun expandedHeight(): Int {
            if (ASMUtils.getInterface("b6a7bceef5cf60aa699db1161948f4e0", 2) != null)
                return ASMUtils.getInterface("b6a7bceef5cf60aa699db1161948f4e0", 2).accessFunc(2, arrayOf(), this) as Int
            return baseHeight() + 10
        }
    }

    override fun onGetConvertView(convertViewGroup: ViewGroup?): View {
        if (ASMUtils.getInterface("43138511a612f19907e790449cd61187", 1) != null)
            return ASMUtils.getInterface("43138511a612f19907e790449cd61187", 1).accessFunc(1, arrayOf(convertViewGroup), this) as View
        // Inflated with attachToRoot false, so the parent only supplies layout params and the
        // caller adds the view itself.
        val convertView = LayoutInflater.from(baseActivity).inflate(R.layout.hotel_list_map_item, convertViewGroup, false)
        return convertView
    }

    /**
     * Sets the info block to 180 dp whatever size the parent adapter gives it. A null holder, or a
     * holder without that block, is left as it is.
     */
    override fun onResizeItemLayoutParams(c1: ViewHolder?) {
        if (ASMUtils.getInterface("43138511a612f19907e790449cd61187", 2) != null) {
            ASMUtils.getInterface("43138511a612f19907e790449cd61187", 2).accessFunc(2, arrayOf(c1), this)
            return
        }
        if (c1 == null) {
            return
        }
        val hotelItemInfoLayout = c1.hotelItemInfoLayout
        if (hotelItemInfoLayout != null) {
            val params = hotelItemInfoLayout.layoutParams as? RelativeLayout.LayoutParams
            // Converted from dp, so the height scales with screen density.
            params?.height = DeviceUtil.getPixelFromDip(180f)
            hotelItemInfoLayout.layoutParams = params
        }
    }

    protected override fun createImageResizeOptions(): ImageResizeOptions {
        if (ASMUtils.getInterface("43138511a612f19907e790449cd61187", 8) != null)
            return ASMUtils.getInterface("43138511a612f19907e790449cd61187", 8).accessFunc(8, arrayOf(), this) as ImageResizeOptions
        // The width is 110 dp in pixels and the height is 1.5 times that, a 2:3 portrait box. For
        // example, 330 px wide at 3x density gives 495 px tall.
        val width = DeviceUtil.getPixelFromDip(110f).toFloat()
        return ImageResizeOptions(width.toInt(), (width / 2 * 3).toInt())
    }

    override fun bindTaxExtraInfoTip(c1: ViewHolder?, model: WiseHotelInfoViewModel?, textSize: Int) {
        if (ASMUtils.getInterface("43138511a612f19907e790449cd61187", 9) != null) {
            ASMUtils.getInterface("43138511a612f19907e790449cd61187", 9).accessFunc(9, arrayOf(c1, model, textSize), this)
            return
        }
        // The tip is hidden whatever the model or text size.
        HotelUtils.setViewVisiblity(c1?.taxExtraInfoTip, false)
    }

    override fun refreshHotelName(c1: ViewHolder?, hotelInfoModel: WiseHotelInfoViewModel?) {
        if (ASMUtils.getInterface("43138511a612f19907e790449cd61187", 3) != null) {
            ASMUtils.getInterface("43138511a612f19907e790449cd61187", 3).accessFunc(3, arrayOf(c1, hotelInfoModel), this)
            return
        }
        // With no activity or no resources, the name views are not touched.
        if (this.mActivity == null) return
        mActivity.resources ?: return
        // clearHotelNameView runs before the new text is built, because the holder may come from a
        // recycled view.
        clearHotelNameView(c1)
        val sb = getHotelNameSb(hotelInfoModel)
        // When the built text is empty, the whole name row is set to GONE and takes no space.
        if (!StringUtil.emptyOrNull(sb.toString())) {
            c1?.hotelNameRootView?.visibility = View.VISIBLE
            c1?.hotelNameText?.text = sb
        } else {
            c1?.hotelNameRootView?.visibility = View.GONE
        }
    }

    // 仅命中实验时显示收藏图标
    override fun refreshFavoriteIcon(c1: ViewHolder?, model: WiseHotelInfoViewModel?) {
        if (ASMUtils.getInterface("43138511a612f19907e790449cd61187", 4) != null) {
            ASMUtils.getInterface("43138511a612f19907e790449cd61187", 4).accessFunc(4, arrayOf(c1, model), this)
            return
        }
        // A null model counts as not overseas when the experiment is checked.
        if (!HotelUtils.isHitMap_SCKG_B(model?.isOversea == true)) return
        super.refreshFavoriteIcon(c1, model)
    }

    override fun refreshHotelNameExt(c1: ViewHolder?, hotelInfoModel: WiseHotelInfoViewModel?) {
        if (ASMUtils.getInterface("43138511a612f19907e790449cd61187", 5) != null) {
            ASMUtils.getInterface("43138511a612f19907e790449cd61187", 5).accessFunc(5, arrayOf(c1, hotelInfoModel), this)
            return
        }
        if (this.mActivity == null) return
        mActivity.resources ?: return
        val sb = getHotelNameExtSb(hotelInfoModel)
        c1?.hotelNameExtText?.run {
            // Unlike the name row, an empty extension becomes INVISIBLE. It keeps its space, so
            // the views around it do not shift.
            if (!StringUtil.emptyOrNull(sb.toString())) {
                visibility = View.VISIBLE
                text = sb
            } else {
                visibility = View.INVISIBLE
            }
        }
    }

    override fun refreshStartRoomName(c1: ViewHolder?, hotelInfoModel: WiseHotelInfoViewModel?) {
        if (ASMUtils.getInterface("43138511a612f19907e790449cd61187", 6) != null) {
            ASMUtils.getInterface("43138511a612f19907e790449cd61187", 6).accessFunc(6, arrayOf(c1, hotelInfoModel), this)
            return
        }
        // The starting room name is hidden for every model.
        c1?.startRoomNameText?.visibility = View.GONE
    }

    override fun setPriceModuleStyle(convertView: View?, hotelInfoModel: WiseHotelInfoViewModel?) {
        if (ASMUtils.getInterface("43138511a612f19907e790449cd61187", 7) != null) {
            ASMUtils.getInterface("43138511a612f19907e790449cd61187", 7).accessFunc(7, arrayOf(convertView, hotelInfoModel), this)
            return
        }
        // Both containers are emptied before inflating, so repeated binds of a reused view do not
        // stack price modules.
        val priceModulePrent = convertView?.findViewById<View>(R.id.booking_price_module_container) as FrameLayout?
        priceModulePrent?.removeAllViews()
        val leftPriceModulePrent = convertView?.findViewById<View>(R.id.hotel_tag_label_container) as FrameLayout?
        leftPriceModulePrent?.removeAllViews()
        val leftLayoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The left module fills the container width with a 3 dp top gap. The right price module
        // below wraps its content.
        leftLayoutParams.topMargin = DeviceUtil.getPixelFromDip(3.0f)
        // Inflated with a null root, so the params passed to addView are what size the view.
        val leftView = LayoutInflater.from(baseActivity).inflate(R.layout.hotel_list_item_new_price_style_left_module, null, false)
        leftPriceModulePrent?.addView(leftView, leftLayoutParams)

        val rightlayoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val rightView = LayoutInflater.from(baseActivity).inflate(R.layout.hotel_list_item_new_price_style_price_module, null, false)
        priceModulePrent?.addView(rightView, rightlayoutParams)
    }
}
