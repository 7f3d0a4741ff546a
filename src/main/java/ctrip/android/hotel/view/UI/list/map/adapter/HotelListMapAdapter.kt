/*
 * Binds hotel cards for the map-mode hotel list by overriding hooks of HotelListAdapter. It
 * inflates its own item layout, fixes each card's height, hides the start-room name and the tax
 * tip, swaps in its own price layouts, and limits when the tag logo and the favorite icon are
 * drawn. Each method and accessor first asks ASMUtils.getInterface for a dispatcher, keyed by a
 * fixed string and an index. When one is returned, the arguments go to accessFunc and its result
 * is used; only when none is returned does the local body run. The base adapter drives these
 * calls, and the companion exposes heights derived from the card height constant.
 */
package ctrip.android.hotel.view.UI.list.map.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.miderel.patchdispatcher.ASMUtils

import ctrip.android.basebusiness.activity.CtripBaseActivity
import ctrip.android.hotel.contract.R
import ctrip.android.hotel.framework.model.HotelTagViewModel
import ctrip.android.hotel.view.UI.list.adapter.HotelListAdapter
import ctrip.android.hotel.view.common.tools.HotelUtils
import ctrip.android.hotel.view.common.widget.PullToRefreshDecoratorViewPager
import ctrip.android.hotel.viewmodel.hotel.viewmodel.WiseHotelInfoViewModel
import ctrip.business.imageloader.CtripImageLoader
import ctrip.business.imageloader.ImageResizeOptions
import ctrip.foundation.util.DeviceUtil
import ctrip.foundation.util.StringUtil

/**
 * 地图列表适配器
 */
class HotelListMapAdapter(baseActvity: CtripBaseActivity) : HotelListAdapter(baseActvity) {
    /**
     * Activity used below to inflate layouts; a read first tries dispatcher index 13 and otherwise
     * returns the value passed to the constructor.
     */
    val baseActvity: CtripBaseActivity = baseActvity
        get() {
            val dispatcher = ASMUtils.getInterface("43138511a612f19907e790449cd61187", 13)
            return if (dispatcher != null) dispatcher.accessFunc(13, arrayOfNulls<Any>(0), this) as CtripBaseActivity else field
        }
    private var hostViewPager: PullToRefreshDecoratorViewPager? = null
    /**
     * Stores the pager in hostViewPager only when no dispatcher is returned for index 12.
     */
    fun setHostViewPager(hostViewPager: PullToRefreshDecoratorViewPager?) {
        val dispatcher = ASMUtils.getInterface("43138511a612f19907e790449cd61187", 12)
        if (dispatcher != null) {
            dispatcher.accessFunc(12, arrayOf(hostViewPager), this)
        } else {
            this.hostViewPager = hostViewPager
        }
    }

    override fun onGetConvertView(parent: ViewGroup?): View {
        val dispatcher = ASMUtils.getInterface("43138511a612f19907e790449cd61187", 1)
        // Inflates against parent without attaching to it, so the item gets layout params matching
        // the parent's type while the adapter attaches the view itself.
        return (if (dispatcher != null) dispatcher.accessFunc(1, arrayOf(parent), this) else LayoutInflater.from(baseActvity).inflate(R.layout.hotel_list_map_item, parent, false)) as View
    }

    /**
     * Gives every card the same fixed height instead of the base sizing.
     */
    override fun onResizeItemLayoutParams(
        holder: HotelListAdapter.ListItemHolder?
    ) {
        val dispatcher = ASMUtils.getInterface("43138511a612f19907e790449cd61187", 2)
        if (dispatcher != null) {
            dispatcher.accessFunc(2, arrayOf(holder), this)
        } else {
            // hotelCardHeight is in dp, so at density 3 the 236 dp card becomes 708 px; a null
            // holder passes a null view, which setViewHeight skips.
            setViewHeight(holder?.hotelCardLayout, DeviceUtil.getPixelFromDip(hotelCardHeight))
        }
    }

    /**
     * Changes only the height of the view's existing layout params, leaving width and margins as
     * they were.
     */
    private fun setViewHeight(view: View?, height: Int) {
        val dispatcher = ASMUtils.getInterface("43138511a612f19907e790449cd61187", 3)
        if (dispatcher != null) {
            dispatcher.accessFunc(3, arrayOf(view, height), this)
        } else if (view != null) {
            val lp = view.layoutParams
            lp?.height = height
            // Assigning the params back, instead of only mutating them, makes Android request a
            // new layout so the new height takes effect.
            view.layoutParams = lp
        }
    }

    override fun refreshHotelTagShaLogo(holder: HotelListAdapter.ListItemHolder?, model: WiseHotelInfoViewModel?) {
        val dispatcher = ASMUtils.getInterface("43138511a612f19907e790449cd61187", 4)
        if (dispatcher != null) {
            dispatcher.accessFunc(4, arrayOf(holder, model), this)
        } else {
            // Returns at once when the holder has no tag logo view.
            val tvHotelTagSha = holder?.hotelTagShaLogo ?: return
            val hotelTagList: List<HotelTagViewModel>? = model?.hotelOnTheImageTagList
            if (hotelTagList != null && hotelTagList.size != 0) {
                for (hotelTagModel in hotelTagList) {
                    // Only the first tag with id 30020 matters; a missing or empty icon hides the
                    // logo, otherwise the icon is loaded into it, and the break ends the search
                    // either way.
                    if (hotelTagModel.tagId == 30020) {
                        val tagIconStr = hotelTagModel.styleViewModel?.mainTagViewModel?.tagIcon
                        if (tagIconStr == null || tagIconStr.isEmpty()) {
                            HotelUtils.setViewVisiblity(tvHotelTagSha, false)
                        } else {
                            HotelUtils.setViewVisiblity(tvHotelTagSha, true)
                            CtripImageLoader.getInstance().loadBitmap(
                                hotelTagModel.styleViewModel.mainTagViewModel.tagIcon,
                                tvHotelTagSha, null, null)
                        }
                        break
                    }
                }
                // The base refresh runs after the loop, but only when the tag list has at least
                // one entry; for a null or empty list the logo view keeps its previous state.
                super.refreshHotelTagShaLogo(holder, model)
            }
        }
    }

    override fun refreshHotelName(
        holder: HotelListAdapter.ListItemHolder,
        model: WiseHotelInfoViewModel
    ) {
        val dispatcher = ASMUtils.getInterface("43138511a612f19907e790449cd61187", 5)
        if (dispatcher != null) {
            dispatcher.accessFunc(5, arrayOf(holder, model), this)
        } else if (this.mActivity != null && this.mActivity!!.resources != null) {
            // Clearing first keeps text from a recycled holder from showing for this model.
            clearHotelNameView(holder)
            val hotelName = getHotelNameSb(model)
            if (!StringUtil.emptyOrNull(hotelName.toString())) {
                if (holder.hotelNameLayout != null) {
                    holder.hotelNameLayout?.setVisibility(View.VISIBLE)
                }
                if (holder.hotelNameText != null) {
                    holder.hotelNameText!!.text = hotelName
                }
            } else {
                if (holder.hotelNameLayout != null) {
                    // GONE also frees the layout space when the model yields no name.
                    holder.hotelNameLayout?.setVisibility(View.GONE)
                }
            }
        }
    }

    override fun refreshFavoriteIcon(
        viewHolder: HotelListAdapter.ListItemHolder,
        model: WiseHotelInfoViewModel
    ) {
        val dispatcher = ASMUtils.getInterface("43138511a612f19907e790449cd61187", 6)
        if (dispatcher != null) {
            dispatcher.accessFunc(6, arrayOf(viewHolder, model), this)
        } else if (HotelUtils.isHitMap_SCKG_B(model.isOversea)) {
            super.refreshFavoriteIcon(viewHolder, model)
        }
    }

    override fun refreshHotelNameExt(
        holder: HotelListAdapter.ListItemHolder?,
        model: WiseHotelInfoViewModel?
    ) {
        val dispatcher = ASMUtils.getInterface("43138511a612f19907e790449cd61187", 7)
        if (dispatcher != null) {
            dispatcher.accessFunc(7, arrayOf(holder, model), this)
        } else if (this.mActivity != null && this.mActivity!!.resources != null) {
            val hotelNameExtSb = getHotelNameExtSb(model)
            if (holder != null) {
                val tvHotelNameExt = holder.hotelNameExtText
                if (tvHotelNameExt != null) {
                    if (!StringUtil.emptyOrNull(hotelNameExtSb.toString())) {
                        tvHotelNameExt.visibility = View.VISIBLE
                        tvHotelNameExt.text = hotelNameExtSb
                    } else {
                        // INVISIBLE, unlike the GONE used for the name, keeps the extension's
                        // space, so the rest of the card does not shift.
                        tvHotelNameExt.visibility = View.INVISIBLE
                    }
                }
            }
        }
    }

    override fun refreshStartRoomName(
        holder: HotelListAdapter.ListItemHolder,
        model: WiseHotelInfoViewModel
    ) {
        val dispatcher = ASMUtils.getInterface("43138511a612f19907e790449cd61187", 8)
        if (dispatcher != null) {
            dispatcher.accessFunc(8, arrayOf(holder, model), this)
        } else {
            // The start-room name is always hidden on map cards.
            if (holder.startRoomNameText != null) {
                holder.startRoomNameText!!.visibility = View.GONE
            }
        }
    }

    /**
     * Rebuilds both price areas on every bind: the price container gets new margins and a fresh
     * price module, and the tag label container gets a fresh left module.
     */
    override fun setPriceModuleStyle(
        convertView: View?,
        hotelInfoModel: WiseHotelInfoViewModel?
    ) {
        val dispatcher = ASMUtils.getInterface("43138511a612f19907e790449cd61187", 9)
        if (dispatcher != null) {
            dispatcher.accessFunc(9, arrayOf(convertView, hotelInfoModel), this)
        } else {
            //价格容器
            var priceContainer: FrameLayout? = null
            // The container is used only if it is a FrameLayout; otherwise priceContainer stays
            // null and every later step on it is skipped.
            val container = convertView?.findViewById<View>(R.id.booking_price_module_container)
            if (container is FrameLayout) {
                priceContainer = container
            }
            var priceLayoutParams: FrameLayout.LayoutParams? = null
            if (priceContainer != null) {
                if (priceContainer.layoutParams is FrameLayout.LayoutParams) {
                    priceLayoutParams = priceContainer.layoutParams as FrameLayout.LayoutParams
                }
            }
            if (priceLayoutParams != null) {
                // Margins of 3 dp on top and 8 dp at the bottom and right, converted to pixels for
                // the current density.
                priceLayoutParams.topMargin = DeviceUtil.getPixelFromDip(3F)
                priceLayoutParams.bottomMargin = DeviceUtil.getPixelFromDip(8F)
                priceLayoutParams.rightMargin = DeviceUtil.getPixelFromDip(8F)
            }
            // Emptying the container before adding keeps a recycled view from piling up one
            // inflated module per bind.
            val priceContainerChild = priceContainer as ViewGroup?
            priceContainerChild?.removeAllViews()
            var imagePriceContainer: ViewGroup? = null
            val imagePrice = convertView?.findViewById<View>(R.id.hotel_tag_label_container)
            if (imagePrice is FrameLayout) {
                imagePriceContainer = imagePrice
            }
            // The label container is cleared for the same reason before its module is added.
            imagePriceContainer?.removeAllViews()
            val priceLayoutParchildParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Only the left module is pushed down by 3 dp; the price module is added with plain
            // wrap-content params.
            priceLayoutParchildParams.topMargin = DeviceUtil.getPixelFromDip(3F)
            /**
             * 添加左侧自定义布局
             */
            val priceCardView = LayoutInflater.from(baseActvity).inflate(
                R.layout.hotel_list_item_new_price_style_left_module, null,
                false
            )
            // Inflated with a null root, so the params passed to addView here decide its size and
            // margin.
            imagePriceContainer?.addView(priceCardView, priceLayoutParchildParams)
            /**
             * 添加价格自定义布局
             */
            val priceCardChildParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
            val priceChildCardView = LayoutInflater.from(baseActvity).inflate(
                R.layout.hotel_list_item_new_price_style_price_module, null,
                false
            )
            // Adds the price module, which wraps its content, to the container.
            priceContainer?.addView(priceChildCardView, priceCardChildParams)
        }
    }

    override fun getImageResizeOptions(): ImageResizeOptions {
        val dispatcher = ASMUtils.getInterface("43138511a612f19907e790449cd61187", 10)
        if (dispatcher != null) {
            return dispatcher.accessFunc(10, arrayOfNulls<Any>(0), this) as ImageResizeOptions
        }
        // The width is taken as whole pixels before the ratio is applied.
        val w: Float = DeviceUtil.getPixelFromDip(110f).toInt().toFloat()
        // The height is 1.5 times the width; at density 3, w = 330 and h = 495, giving
        // ImageResizeOptions(330, 495).
        val h = w / 2 * 3.toFloat()
        return ImageResizeOptions(w.toInt(), h.toInt())
    }

    override fun bindTaxExtraInfoTip(holder: HotelListAdapter.ListItemHolder?, model: WiseHotelInfoViewModel?, position: Int) {
        val dispatcher = ASMUtils.getInterface("43138511a612f19907e790449cd61187", 11)
        if (dispatcher != null) {
            dispatcher.accessFunc(11, arrayOf(holder, model, position), this)
        } else {
            // The tax tip is always hidden on map cards; a null holder passes a null view to
            // HotelUtils.setViewVisiblity.
            HotelUtils.setViewVisiblity(holder?.taxExtraInfoTipView, false)
        }
    }

    companion object {
        /**
         * Card height in dp, turned into pixels only in onResizeItemLayoutParams.
         */
        const val hotelCardHeight = 236

        fun bottomContentHeight(): Int {
            val dispatcher = ASMUtils.getInterface("b6a7bceef5cf60aa699db1161948f4e0", 1)
            if (dispatcher != null) {
                return dispatcher.accessFunc(1, arrayOfNulls<Any>(0), this) as Int
            }
            // Without a dispatcher this is 236 + 10 = 246, returned without any pixel conversion.
            return hotelCardHeight + 10
        }

        fun bottomRegionPadding(): Int {
            val dispatcher = ASMUtils.getInterface("b6a7bceef5cf60aa699db1161948f4e0", 2)
            if (dispatcher != null) {
                return dispatcher.accessFunc(2, arrayOfNulls<Any>(0), this) as Int
            }
            // Builds on bottomContentHeight, so a dispatcher there also changes this result;
            // without one it is 246 + 10 = 256.
            return bottomContentHeight() + 10
        }
    }
}
