/*
 * Shows a one-row emergency notice on a module-based inquire page. requestService asks the view
 * model to fetch the notice for the current city, and the adapter's single row observes the view
 * model's title, subtitle, URL and icon LiveData to fill itself in. The row is hidden at the start
 * of every bind and appears only once a non-empty main title arrives; closing it clears that
 * title, so it stays hidden until a new non-empty title is posted. Most methods first ask
 * ASMUtils.getInterface for a handler under their key and index; if one exists, they pass the call
 * to accessFunc and skip their own body.
 */
package ctrip.android.hotel.view.UI.inquire.businessmodule.businesspresenter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView

import com.miderel.patchdispatcher.ASMUtils

import ctrip.android.hotel.contract.R
import ctrip.android.hotel.framework.model.citylist.HotelCity
import ctrip.android.hotel.framework.utils.HotelActionLogUtil
import ctrip.android.hotel.framework.view.pressdown.HotelPressDownRelativeLayout
import ctrip.android.hotel.view.UI.inquire.HotelInquireActivity
import ctrip.android.hotel.view.UI.inquire.businessmodule.base.BaseModule
import ctrip.android.hotel.view.UI.inquire.businessmodule.base.ModuleContext
import ctrip.android.hotel.view.UI.inquire.businessmodule.submodule.ModuleViewFactory
import ctrip.android.hotel.view.common.tools.HotelUtils
import ctrip.android.hotel.viewmodel.inquire.HotelEmergencyNoticeViewModel
import ctrip.base.ui.vlayout.layout.SingleLayoutHelper
import ctrip.business.imageloader.CtripImageLoader
import ctrip.foundation.util.DeviceUtil
import ctrip.foundation.util.StringUtil

/**
 * Builds the view model in init and installs NoticeAdapter as the module's adapter; the row's
 * content comes only from LiveData updates, not from the module's cache data.
 */
class HotelEmergencyNoticePresenter(context: ModuleContext, moduleView: ModuleViewFactory<*>) : BaseModule(context, moduleView) {

    /**
     * Stays null when the host is not a HotelInquireActivity; every use is a safe call, so in that
     * case no request is sent and nothing is observed.
     */
    private var viewModel: HotelEmergencyNoticeViewModel? = null

    init {
        if (context.context is HotelInquireActivity) {
            // Going through ViewModelProvider scopes the view model to the activity, so other code
            // using the same owner and class gets the same instance and its LiveData.
            val owner = context.context as ViewModelStoreOwner
            viewModel = ViewModelProvider(owner, ViewModelProvider.NewInstanceFactory())
                .get(HotelEmergencyNoticeViewModel::class.java)
        }

        // Set in init so the adapter exists before the base module asks for it.
        adapter = NoticeAdapter()
    }

    /**
     * Reads location fields from the shared cache data and starts the notice request; results come
     * back through the view model's LiveData, not as a return value.
     */
    override fun requestService() {
        if (ASMUtils.getInterface("8704e1f3fd6b82e250a995c1f500f48f", 1) != null) {
            ASMUtils.getInterface("8704e1f3fd6b82e250a995c1f500f48f", 1).accessFunc(1, arrayOf<Any>(), this)
        } else {
            val cacheBean = context.data
            // cityModel must be a HotelCity here, because the cast throws for any other type.
            viewModel?.sendEmergencyNoticeRequest(cacheBean.isOverseasHotel, cacheBean.cityId, cacheBean.provinceId, cacheBean.districtID, (cacheBean.cityModel as HotelCity).countryID, 1)
        }
    }

    inner class NoticeAdapter : ModuleAdapter<NoticeAdapter.NoticeViewHolder>() {

        /**
         * Holds the four observers registered by the latest bind, so the next bind can detach them
         * and rebinding does not stack up duplicate observers on the same LiveData.
         */
        private val boundObservers = ArrayList<Observer<String?>>()

        /**
         * Shows or hides the row by changing its layout params, not only its visibility. A hidden
         * row gets height 0 and no margin, so it takes no space in the list.
         */
        private fun setItemVisible(holder: NoticeViewHolder, visible: Boolean) {
            if (ASMUtils.getInterface("7d6f70c4565e1c9d849f3bec10538c9c", 5) != null) {
                ASMUtils.getInterface("7d6f70c4565e1c9d849f3bec10538c9c", 5).accessFunc(5, arrayOf<Any>(holder, (if (visible) 1 else 0).toByte()), this)
                return
            }
            val layoutParams = holder.itemView.layoutParams as RecyclerView.LayoutParams
            // When visible, a negative top margin of 44dp pulls the row up so that it overlaps
            // whatever sits above it.
            layoutParams.topMargin = if (visible) -DeviceUtil.getPixelFromDip(44f) else 0
            // -2 is WRAP_CONTENT, so a visible row takes the height of its content.
            layoutParams.height = if (visible) -2 else 0
            holder.itemView.layoutParams = layoutParams
            // 0 and 8 are View.VISIBLE and View.GONE.
            holder.itemView.visibility = if (visible) 0 else 8
        }

        /**
         * Hides the row, drops the previous bind's observers and registers a new set tied to this
         * holder. Because LiveData sends its current value to a new active observer, a notice
         * already loaded shows again at once.
         */
        override fun onBindViewHolder(holder: NoticeViewHolder, position: Int) {
            if (ASMUtils.getInterface("7d6f70c4565e1c9d849f3bec10538c9c", 4) != null) {
                ASMUtils.getInterface("7d6f70c4565e1c9d849f3bec10538c9c", 4).accessFunc(4, arrayOf<Any>(holder, position), this)
                return
            }
            // Hiding first means the row appears only if the main-title observer later gets a
            // non-empty value.
            setItemVisible(holder, false)
            if (context.context is HotelInquireActivity) {
                // Each observer is removed from all four LiveData; removing an observer from a
                // LiveData it was never added to does nothing, so this loop is harmless for the
                // mismatched pairs.
                for (o in boundObservers) {
                    viewModel?.mMainTitle?.removeObserver(o)
                    viewModel?.mSubTitle?.removeObserver(o)
                    viewModel?.mUrl?.removeObserver(o)
                    viewModel?.mIcon?.removeObserver(o)
                }
                boundObservers.clear()
                // The main title is the only value that makes the row visible, so a subtitle, URL
                // or icon alone never shows the row.
                viewModel?.mMainTitle?.observe(context.context as HotelInquireActivity, object : Observer<String?> {
                    override fun onChanged(s: String?) {
                        setMainTitle(s)
                    }

                    fun setMainTitle(s: String?) {
                        if (ASMUtils.getInterface("ac40e500823f016c0eed9e43aa65dfb9", 1) != null) {
                            ASMUtils.getInterface("ac40e500823f016c0eed9e43aa65dfb9", 1).accessFunc(1, arrayOf<Any?>(s), this)
                        } else if (!StringUtil.emptyOrNull(s)) {
                            holder.mainTitle?.text = s
                            setItemVisible(holder, true)
                        }
                    }
                }.also { boundObservers.add(it) })
                // Unlike the main title, the subtitle never changes visibility; an empty value
                // keeps whatever text the view already had.
                viewModel?.mSubTitle?.observe(context.context as HotelInquireActivity, SubTitleObserver(holder).also { boundObservers.add(it) })
                viewModel?.mUrl?.observe(context.context as HotelInquireActivity, object : Observer<String?> {
                    override fun onChanged(s: String?) {
                        applyUrl(s)
                    }

                    // Unlike the other observers, this one handles empty input: it resets the
                    // detail view, click handling and margin, so a URL that goes from set to empty
                    // undoes the earlier setup.
                    fun applyUrl(s: String?) {
                        if (ASMUtils.getInterface("50563e4472f960f800c6b5902488d92f", 1) != null) {
                            ASMUtils.getInterface("50563e4472f960f800c6b5902488d92f", 1).accessFunc(1, arrayOf<Any?>(s), this)
                        } else if (!StringUtil.emptyOrNull(s)) {
                            holder.detail?.visibility = View.VISIBLE
                            // The listener captures this value of s, so each tap opens the URL
                            // that was current when it was set.
                            holder.emergencyNotice?.setOnClickListener(object : View.OnClickListener {
                                override fun onClick(view: View?) {
                                    if (ASMUtils.getInterface("7399a0ed7239b6cebdf7fa32cc63696c", 1) != null) {
                                        ASMUtils.getInterface("7399a0ed7239b6cebdf7fa32cc63696c", 1).accessFunc(1, arrayOf<Any?>(view), this)
                                        return
                                    }
                                    HotelActionLogUtil.logCode("emergencyNotice_detail_click")
                                    HotelUtils.goHotelH5Page(context.context, s)
                                }
                            })
                            // The 8dp right margin narrows the content's gap while the detail
                            // label is shown; the empty case below widens it to 28dp.
                            val l = holder.content?.layoutParams as RelativeLayout.LayoutParams
                            l.rightMargin = DeviceUtil.getPixelFromDip(8f)
                            holder.content?.layoutParams = l
                        } else {
                            holder.detail?.visibility = View.GONE
                            holder.emergencyNotice?.setOnClickListener(null)
                            val l = holder.content?.layoutParams as RelativeLayout.LayoutParams
                            l.rightMargin = DeviceUtil.getPixelFromDip(28f)
                            holder.content?.layoutParams = l
                            // Setting a listener makes the whole row clickable, but locally the
                            // listener does nothing.
                            holder.itemView.setOnClickListener(NoOpClickListener)
                        }
                    }
                }.also { boundObservers.add(it) })
                viewModel?.mIcon?.observe(context.context as HotelInquireActivity, IconObserver(holder).also { boundObservers.add(it) })
                holder.close?.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        if (ASMUtils.getInterface("1cd3568efc54f46a268935fce45ce0e3", 1) != null) {
                            ASMUtils.getInterface("1cd3568efc54f46a268935fce45ce0e3", 1).accessFunc(1, arrayOf<Any?>(view), this)
                        } else {
                            // Writing an empty title keeps the cleared state in the LiveData, so a
                            // later rebind gets "" and leaves the row hidden instead of showing it
                            // again.
                            viewModel?.mMainTitle?.value = ""
                            HotelActionLogUtil.logCode("emergencyNotice_close")
                            setItemVisible(holder, false)
                        }
                    }
                })
            }
        }

        override fun getItemCount(): Int {
            if (ASMUtils.getInterface("7d6f70c4565e1c9d849f3bec10538c9c", 1) != null) {
                return ASMUtils.getInterface("7d6f70c4565e1c9d849f3bec10538c9c", 1).accessFunc(1, arrayOf<Any>(), this) as Int
            }
            // Always exactly one row; an unused notice is hidden by setItemVisible, not removed
            // from the count.
            return 1
        }

        /**
         * A SingleLayoutHelper lays out this module's one row.
         */
        override fun onCreateLayoutHelper(): SingleLayoutHelper {
            if (ASMUtils.getInterface("7d6f70c4565e1c9d849f3bec10538c9c", 2) != null) {
                return ASMUtils.getInterface("7d6f70c4565e1c9d849f3bec10538c9c", 2).accessFunc(2, arrayOf<Any>(), this) as SingleLayoutHelper
            }
            return SingleLayoutHelper()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NoticeViewHolder {
            if (ASMUtils.getInterface("7d6f70c4565e1c9d849f3bec10538c9c", 3) != null) {
                return ASMUtils.getInterface("7d6f70c4565e1c9d849f3bec10538c9c", 3).accessFunc(3, arrayOf<Any>(parent, viewType), this) as NoticeViewHolder
            }
            // Inflated with parent and attachToRoot false, so the root gets
            // RecyclerView.LayoutParams, which setItemVisible relies on when it casts.
            return NoticeViewHolder(LayoutInflater.from(context?.context).inflate(R.layout.hotel_emergency_notice_layout, parent, false))
        }

        /**
         * Each view is looked up once at construction and kept in a backing field; the getters
         * return that field unless a handler answers first.
         */
        inner class NoticeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val icon: ImageView? = itemView.findViewById(R.id.notice_icon)
                get() {
                    if (ASMUtils.getInterface("76d11a5b1ece2c53cc2acee2f8e5b98b", 1) != null) {
                        return ASMUtils.getInterface("76d11a5b1ece2c53cc2acee2f8e5b98b", 1).accessFunc(1, arrayOf<Any>(), this) as ImageView?
                    }
                    return field
                }
            val emergencyNotice: HotelPressDownRelativeLayout? = itemView.findViewById(R.id.emergency_notice)
                get() {
                    if (ASMUtils.getInterface("76d11a5b1ece2c53cc2acee2f8e5b98b", 2) != null) {
                        return ASMUtils.getInterface("76d11a5b1ece2c53cc2acee2f8e5b98b", 2).accessFunc(2, arrayOf<Any>(), this) as HotelPressDownRelativeLayout?
                    }
                    return field
                }
            val content: LinearLayout? = itemView.findViewById(R.id.notice_content)
                get() {
                    if (ASMUtils.getInterface("76d11a5b1ece2c53cc2acee2f8e5b98b", 3) != null) {
                        return ASMUtils.getInterface("76d11a5b1ece2c53cc2acee2f8e5b98b", 3).accessFunc(3, arrayOf<Any>(), this) as LinearLayout?
                    }
                    return field
                }
            val mainTitle: TextView? = itemView.findViewById(R.id.notice_main_title)
                get() {
                    if (ASMUtils.getInterface("76d11a5b1ece2c53cc2acee2f8e5b98b", 4) != null) {
                        return ASMUtils.getInterface("76d11a5b1ece2c53cc2acee2f8e5b98b", 4).accessFunc(4, arrayOf<Any>(), this) as TextView?
                    }
                    return field
                }
            val subTitle: TextView? = itemView.findViewById(R.id.notice_sub_title)
                get() {
                    if (ASMUtils.getInterface("76d11a5b1ece2c53cc2acee2f8e5b98b", 5) != null) {
                        return ASMUtils.getInterface("76d11a5b1ece2c53cc2acee2f8e5b98b", 5).accessFunc(5, arrayOf<Any>(), this) as TextView?
                    }
                    return field
                }
            val detail: TextView? = itemView.findViewById(R.id.notice_detail)
                get() {
                    if (ASMUtils.getInterface("76d11a5b1ece2c53cc2acee2f8e5b98b", 6) != null) {
                        return ASMUtils.getInterface("76d11a5b1ece2c53cc2acee2f8e5b98b", 6).accessFunc(6, arrayOf<Any>(), this) as TextView?
                    }
                    return field
                }
            val close: View? = itemView.findViewById(R.id.notice_close)
                get() {
                    if (ASMUtils.getInterface("76d11a5b1ece2c53cc2acee2f8e5b98b", 7) != null) {
                        return ASMUtils.getInterface("76d11a5b1ece2c53cc2acee2f8e5b98b", 7).accessFunc(7, arrayOf<Any>(), this) as View?
                    }
                    return field
                }
        }
    }

    /**
     * A nested, not inner, class, so it cannot reach the adapter or presenter and works only with
     * the holder it was given.
     */
    class SubTitleObserver(private val viewHolder: NoticeAdapter.NoticeViewHolder) : Observer<String?> {
        override fun onChanged(o: String?) {
            setSubTitle(o)
        }

        /**
         * An empty or null subtitle leaves the previous text in place.
         */
        fun setSubTitle(s: String?) {
            if (ASMUtils.getInterface("a25f48d2a699118e4a81f42c77c0b61b", 1) != null) {
                ASMUtils.getInterface("a25f48d2a699118e4a81f42c77c0b61b", 1).accessFunc(1, arrayOf<Any?>(s), this)
            } else if (!StringUtil.emptyOrNull(s)) {
                viewHolder.subTitle?.text = s
            }
        }
    }

    /**
     * Like SubTitleObserver, holds only its holder; an empty or null icon value skips loading and
     * keeps the current image.
     */
    class IconObserver(private val viewHolder: NoticeAdapter.NoticeViewHolder) : Observer<String?> {
        override fun onChanged(o: String?) {
            loadIcon(o)
        }

        fun loadIcon(s: String?) {
            if (ASMUtils.getInterface("41ee27ca689b60b2196f378a47d66bfc", 1) != null) {
                ASMUtils.getInterface("41ee27ca689b60b2196f378a47d66bfc", 1).accessFunc(1, arrayOf<Any?>(s), this)
            } else if (!StringUtil.emptyOrNull(s)) {
                CtripImageLoader.getInstance().displayImage(s, viewHolder.icon)
            }
        }
    }

    /**
     * A single shared instance with no local action; used only to make the row clickable when the
     * notice has no URL.
     */
    object NoOpClickListener : View.OnClickListener {
        override fun onClick(view: View?) {
            if (ASMUtils.getInterface("5b2c95862e011372ef49846a1678f165", 1) != null) {
                ASMUtils.getInterface("5b2c95862e011372ef49846a1678f165", 1).accessFunc(1, arrayOf<Any?>(view), this)
            }
        }
    }
}
