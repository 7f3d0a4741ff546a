/*
 * Renders a hot-city section in two parts: an optional top strip of picture cards in two columns,
 * and a bottom grid of city text cells that a more entry can cut short. createView inflates the
 * section layout once. onGroupClick clears and refills both parts from a CityListSection, using
 * its offset to split items between them and its position to decide where the more entry goes.
 * createHotCityItem builds each picture card and starts an image load, whose ImageLoadCallback
 * sets the bitmap when it arrives. Each method first checks ASMUtils for a handler and, when one
 * is returned, delegates to it and skips its own body.
 */
package ctrip.android.hotel.view.UI.citylist.group

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.miderel.patchdispatcher.ASMUtils

import ctrip.android.hotel.contract.R
import ctrip.android.hotel.framework.model.citylist.HotelModelForCityList
import ctrip.android.hotel.framework.model.citylist.CityListSection
import ctrip.android.hotel.view.UI.citylist.CityListBase
import ctrip.android.hotel.view.common.view.ResizableImageView
import ctrip.android.hotel.view.common.widget.viewgroup.AverageLinearLayout
import ctrip.base.component.CtripBaseApplication
import ctrip.business.imageloader.listener.ImageLoadListener
import ctrip.business.pic.support.ImageLoaderHelper
import ctrip.foundation.util.StringUtil

class GroupStyle5Holder(
    group: ViewGroup?,
    callback: CityListBase?,
    grouped: Boolean
) : CityListHolder(group, callback, grouped) {

    override fun createView(): View? {
        if (ASMUtils.getInterface("29f5e2eaaf37b1bca51c7efbf62e8b4d", 1) != null) {
            return ASMUtils.getInterface("29f5e2eaaf37b1bca51c7efbf62e8b4d", 1).accessFunc(1, arrayOfNulls<Any>(0), this) as View?
        }
        // Inflated without a parent. onGroupClick looks up group_hot_city_top and
        // group_hot_city_bottom in this view, so createView must run before any section is bound.
        val view = LayoutInflater.from(CtripBaseApplication.getInstance())
            .inflate(R.layout.hotel_group_hot_city, null)
        setItemView(view)
        return getItemView()
    }

    override fun onGroupClick(groupCity: CityListSection) {
        if (ASMUtils.getInterface("29f5e2eaaf37b1bca51c7efbf62e8b4d", 2) != null) {
            ASMUtils.getInterface("29f5e2eaaf37b1bca51c7efbf62e8b4d", 2).accessFunc(2, arrayOf(groupCity), this)
            return
        }
        getItemView()?.visibility = View.VISIBLE
        val top =
            getItemView()?.findViewById<View>(R.id.group_hot_city_top) as AverageLinearLayout
        val bottom =
            getItemView()?.findViewById<View>(R.id.group_hot_city_bottom) as AverageLinearLayout
        // Both rows are cleared first so that cells from a previous bind do not remain beside the
        // new ones.
        top.removeAllViews()
        bottom.removeAllViews()

        //上部布局，两列
        top.mColumnCount = 2
        //下多排布局
        bottom.mColumnCount = groupCity.columns
        // offset is the number of leading items shown as picture cards. Example: 10 items with
        // offset 2 put items 0 and 1 in the top row and items 2 to 9 in the bottom grid. Offset 0
        // hides the top row and sends every item below. subList throws if offset exceeds the item
        // count.
        if (groupCity.offset > 0) {
            val optimizedHotList: List<HotelModelForCityList> =
                groupCity.items.subList(0, groupCity.offset)
            val optimizedViewList: MutableList<View?> =
                ArrayList()
            for (item in optimizedHotList) {
                val itemView = createHotCityItem(item)
                itemView.setOnClickListener(this)
                itemView.tag = item
                optimizedViewList.add(itemView)
            }
            // Top cards are laid out with the zero-width, weight 1 params from createItemParams,
            // which split the row width by weight.
            top.setChildLayoutParams(createItemParams())
            top.bindViewList(optimizedViewList)
            top.visibility = View.VISIBLE
        } else {
            top.visibility = View.GONE
        }
        //下多排城市列表
        val viewList: MutableList<View> =
            ArrayList()
        val cities: List<HotelModelForCityList> =
            groupCity.items.subList(groupCity.offset, groupCity.items.size)
        var count = 0
        val len = cities.size
        // The loop stops early at position when position is positive and the callback reports
        // nothing selected. Example: 8 bottom cities with position 5 and nothing selected show
        // cities 0 to 4 and then the more cell. Position 0, or a selected state, shows all 8.
        while (count < len) {
            if (count == groupCity.position && groupCity.position > 0 && !getCallback()?.getSelected()!!) {
                //添加更多按钮
                val more = HotelModelForCityList()
                // The more cell uses a throwaway model with city id -10. Unlike city cells, it is
                // tagged with the whole section, so the click handler receives a CityListSection
                // instead of a city item.
                more.cityModel.cityID = -10
                var content = createIconText("更多", R.drawable.hotel_city_arrow_down)
                val view = createTextItem(content, more, false, false)
                view?.setOnClickListener(this)
                view?.tag = groupCity
                view?.let { viewList.add(it) }
                break
            }
            val item = cities[count]
            // Plain city cells come from the inherited createCityItem and carry their own item as
            // tag.
            val view = createCityItem(item, true)
            view?.setOnClickListener(this)
            view?.tag = item
            view?.let { viewList.add(it) }
            count++
        }
        bindItems(bottom, viewList)
    }

    fun createHotCityItem(city: HotelModelForCityList): View {
        if (ASMUtils.getInterface("29f5e2eaaf37b1bca51c7efbf62e8b4d", 3) != null) {
            return ASMUtils.getInterface("29f5e2eaaf37b1bca51c7efbf62e8b4d", 3).accessFunc(3, arrayOf(city), this) as View
        }
        // Uses the item view's context, so this relies on createView having already set the item
        // view.
        val top = LayoutInflater.from(
            getItemView()?.context
        )
            .inflate(R.layout.hotel_common_img_with_text, null)
        val textView =
            top.findViewById<View>(R.id.hotel_common_text) as TextView
        val imageView =
            top.findViewById<View>(R.id.hotel_common_img) as ResizableImageView
        val tag = top.findViewById<View>(R.id.common_tag) as TextView
        //加载城市图片
        ImageLoaderHelper.loadImage(
            city.recommendDestination.destPicUrl,
            ImageLoadCallback(imageView)
        )
        //加载城市名
        textView.text = city.cityModel.cityName.toString()
        //如果标签hotcity不为空 显示标签
        if (!StringUtil.emptyOrNull(city.featureTagMode.cityTag)) {
            imageView.visibility = View.VISIBLE
            tag.text = city.featureTagMode.cityTag
            val from = city.featureTagMode.bkgColorFrom
            val to = city.featureTagMode.bkgColorTo
            tag.background = CityListHolder.createGradient(from, to)
        } else {
            tag.visibility = View.GONE
        }
        return top
    }

    /**
     * Keeps its own target image view rather than using the ImageView passed to the callbacks, so
     * the bitmap is set on the card this callback was created for.
     */
    internal class ImageLoadCallback(view: ResizableImageView) :
        ImageLoadListener {
        private val view: ResizableImageView

        init {
            this.view = view
        }

        override fun onLoadingStarted(s: String, imageView: ImageView?) {
            if (ASMUtils.getInterface("4ca212d0fd1c7022ed08190619e0d947", 1) != null) {
                ASMUtils.getInterface("4ca212d0fd1c7022ed08190619e0d947", 1).accessFunc(1, arrayOf<Any?>(s, imageView), this)
                return
            }
        }

        override fun onLoadingFailed(s: String, imageView: ImageView?, throwable: Throwable) {
            if (ASMUtils.getInterface("4ca212d0fd1c7022ed08190619e0d947", 2) != null) {
                ASMUtils.getInterface("4ca212d0fd1c7022ed08190619e0d947", 2).accessFunc(2, arrayOf<Any?>(s, imageView, throwable), this)
                return
            }
        }

        override fun onLoadingComplete(s: String, image: ImageView?, bitmap: Bitmap) {
            if (ASMUtils.getInterface("4ca212d0fd1c7022ed08190619e0d947", 3) != null) {
                ASMUtils.getInterface("4ca212d0fd1c7022ed08190619e0d947", 3).accessFunc(3, arrayOf<Any?>(s, image, bitmap), this)
                return
            }
            view.setImageBitmap(bitmap)
        }
    }

    /**
     * Zero width with weight 1 gives each child a share of the row's width by weight, whatever the
     * size of its content.
     */
    override fun createItemParams(): LinearLayout.LayoutParams {
        if (ASMUtils.getInterface("29f5e2eaaf37b1bca51c7efbf62e8b4d", 4) != null) {
            return ASMUtils.getInterface("29f5e2eaaf37b1bca51c7efbf62e8b4d", 4).accessFunc(4, arrayOfNulls<Any>(0), this) as LinearLayout.LayoutParams
        }
        val params = LinearLayout.LayoutParams(
            0,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        params.weight = 1f
        return params
    }
}
