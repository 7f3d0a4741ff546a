/*
 * Shows a tab-group row as a module inside the inquire page's RecyclerView and keeps its
 * selection, listener, top margin and background in step with page data. Construction installs
 * TabGroupAdapter and, when the host is HotelInquireActivity, fetches the activity-scoped
 * emergency notice view model. Creating a view holder stores its HotelTabGroupButton in the shared
 * tabGroupButton field, which binding, the title observer and background loading all read.
 * setDefaultSelection stores the index, the animation flag and bindDone before calling reset, and
 * binding does its work only while bindDone is false.
 */
package ctrip.android.hotel.view.UI.inquire.businessmodule.businesspresenter

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import ctrip.android.hotel.contract.R
import ctrip.android.hotel.view.UI.inquire.HotelInquireActivity
import ctrip.android.hotel.view.UI.inquire.HotelTabGroupButton
import ctrip.android.hotel.view.UI.inquire.businessmodule.base.BaseModule
import ctrip.android.hotel.view.UI.inquire.businessmodule.base.ModuleContext
import ctrip.android.hotel.view.UI.inquire.businessmodule.data.TabNameProvider
import ctrip.android.hotel.view.UI.inquire.businessmodule.submodule.ModuleViewFactory
import ctrip.android.hotel.viewmodel.hotel.HotelInquireMainCacheBean
import ctrip.android.hotel.viewmodel.inquire.HotelEmergencyNoticeViewModel
import ctrip.business.imageloader.CtripImageLoader
import ctrip.business.imageloader.listener.ImageLoadListener
import ctrip.foundation.util.DeviceUtil
import ctrip.foundation.util.StringUtil

class HotelTabGroupPresenter(
    context: ModuleContext,
    moduleView: ModuleViewFactory<*>
) : BaseModule(context, moduleView) {

    /**
     * Written by each TabGroupViewHolder's init, so it points at the button of the most recently
     * created holder and stays null until one exists.
     */
    private var tabGroupButton: HotelTabGroupButton? = null
    private val tabNameProvider = TabNameProvider()
    private var tabSelectedListener: HotelTabGroupButton.OnTabItemSelectedListener? = null
    /**
     * Selection applied by setDefaultSelectTab on the next full bind: tabIndex picks the tab and
     * this flag picks whether the change animates.
     */
    private var animateDefault = true
    private var tabIndex = 0
    private var emergencyNoticeViewModel: HotelEmergencyNoticeViewModel? = null
    /**
     * Makes bindTabGroup one-shot: once true, every later bind returns at once until
     * setDefaultSelection passes false.
     */
    private var bindDone = false

    /**
     * With the activity as owner, the provider hands back the view model instance scoped to that
     * activity; under any other host the field stays null and no title observer is attached.
     */
    init {
        adapter = TabGroupAdapter()
        val activity = context.context
        if (activity is HotelInquireActivity) {
            val viewModelProvider = ViewModelProvider(
                activity as HotelInquireActivity,
                ViewModelProvider.NewInstanceFactory()
            )
            emergencyNoticeViewModel = viewModelProvider.get(HotelEmergencyNoticeViewModel::class.java)
        }
    }

    fun setTabSelectedListener(tabSelectedListener: HotelTabGroupButton.OnTabItemSelectedListener?) {
        this.tabSelectedListener = tabSelectedListener
    }

    /**
     * Passing bindDone as false lets the next bind reapply tabs, selection and listener; passing
     * true keeps the current state.
     */
    fun setDefaultSelection(tabIndex: Int, animated: Boolean, bindDone: Boolean) {
        this.tabIndex = tabIndex
        this.animateDefault = animated
        this.bindDone = bindDone
        reset()
    }

    fun loadTabBackground() {
        if (tabGroupButton != null && tabGroupButton!!.tabAnimView != null) {
            if (((context.data as HotelInquireMainCacheBean).cityStrategyStyleInfo != null)
                && !TextUtils.isEmpty((context.data as HotelInquireMainCacheBean).cityStrategyStyleInfo.tabBackgroundImage)) {
                // Loading is asynchronous, and a failed load leaves the current background
                // unchanged.
                CtripImageLoader.getInstance().loadBitmap(
                    (context.data as HotelInquireMainCacheBean).cityStrategyStyleInfo.tabBackgroundImage,
                    object : ImageLoadListener {
                        override fun onLoadingStarted(imageUri: String?, view: ImageView?) {
                        }

                        override fun onLoadingFailed(imageUri: String?, view: ImageView?, throwable: Throwable?) {
                        }

                        override fun onLoadingComplete(imageUri: String?, view: ImageView?, bitmap: Bitmap?) {
                            // Checked again here because the view holder and its button may change
                            // between the request and completion.
                            if (bitmap != null && tabGroupButton != null && tabGroupButton!!.tabAnimView != null) {
                                tabGroupButton!!.tabAnimView.background = BitmapDrawable(tabGroupButton!!.tabAnimView.resources, bitmap)
                            }
                        }
                    })
            }
        }
    }

    inner class TabGroupAdapter : ModuleAdapter<TabGroupViewHolder>() {

        /**
         * Kept so the next full bind can detach the old observer before adding a new one;
         * otherwise each stale holder would keep receiving title changes.
         */
        private var titleObserver: Observer<String?>? = null

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TabGroupViewHolder {
            return createTabGroupViewHolder(parent, viewType)
        }

        override fun onBindViewHolder(holder: TabGroupViewHolder, position: Int) {
            bindTabGroup(holder, position)
        }

        fun createTabGroupViewHolder(parent: ViewGroup, viewType: Int): TabGroupViewHolder {
            val rv = context.recyclerView
            val context = context.context
            val parentView = LayoutInflater.from(context).inflate(R.layout.hotel_inquire_tabgroup_module_layout, rv, false)
            return TabGroupViewHolder(parentView)
        }

        fun bindTabGroup(holder: TabGroupViewHolder, position: Int) {
            if (bindDone) {
                return
            }
            if (holder.itemView.layoutParams != null) {
                // A negative top margin pulls the row up by 44dp; for example, on a screen with
                // density 3 that is -132 px.
                val layoutParams = holder.itemView.layoutParams as RecyclerView.LayoutParams
                layoutParams.setMargins(
                    layoutParams.leftMargin,
                    -DeviceUtil.getPixelFromDip(44f),
                    layoutParams.rightMargin,
                    layoutParams.bottomMargin
                )
            }
            // The observer is skipped when the host is not HotelInquireActivity, when the view
            // model is missing, or when mMainTitle is null.
            if (context.context is HotelInquireActivity) {
                if (emergencyNoticeViewModel != null && emergencyNoticeViewModel!!.mMainTitle != null) {
                    // The observer is tied to the activity lifecycle, so it stops when the
                    // activity is destroyed. Each full bind pass replaces the previous observer.
                    titleObserver?.let { emergencyNoticeViewModel!!.mMainTitle?.removeObserver(it) }
                    val observer = TabTitleObserver(holder)
                    titleObserver = observer
                    emergencyNoticeViewModel!!.mMainTitle?.observe(
                        (context.context as HotelInquireActivity),
                        observer
                    )
                }
            }
            if (tabGroupButton != null) {
                // Listeners are cleared before the tabs are rebuilt and preselected, so that the
                // programmatic selection below does not reach tabSelectedListener or any old radio
                // group callback.
                tabGroupButton!!.setOnTabItemSelectedListener(null)
            }
            if (tabGroupButton != null) {
                tabGroupButton!!.setTabs(tabNameProvider.tabNames)
            }
            if (tabGroupButton?.radioGroup != null) {
                tabGroupButton!!.radioGroup.setOnCheckedChangeListener(null)
            }
            //初始化Tab
            if (tabGroupButton != null) {
                tabGroupButton!!.initTabView()
            }
            //初始化选中的name
            if (tabGroupButton != null) {
                tabGroupButton!!.setDefaultSelectTab(tabIndex, animateDefault)
            }
            //设置选中变化监听
            if (tabGroupButton != null) {
                // Attached only after setDefaultSelectTab, so only later user selections reach the
                // listener.
                tabGroupButton!!.setOnTabItemSelectedListener(tabSelectedListener)
            }
            // Set before the background load, so that a rebind triggered while the image loads
            // returns early.
            bindDone = true
            loadTabBackground()
        }

        /**
         * Holds the bound holder so that title changes can move its row.
         */
        private inner class TabTitleObserver(private val viewHolder: TabGroupViewHolder) : Observer<String?> {

            override fun onChanged(t: String?) {
                updateMargin(t)
            }

            private fun updateMargin(t: String?) {
                if (viewHolder.itemView.layoutParams != null) {
                    val layoutParams = viewHolder.itemView.layoutParams as RecyclerView.LayoutParams
                    // A null or empty title restores the -44dp pull-up used on bind; any text
                    // pushes the row down to an 8dp gap, so a title of "Notice" gives 24 px at
                    // density 3.
                    val topMargin: Int = if (StringUtil.emptyOrNull(t)) {
                        -DeviceUtil.getPixelFromDip(44f)
                    } else {
                        DeviceUtil.getPixelFromDip(8f)
                    }
                    layoutParams.setMargins(layoutParams.leftMargin, topMargin, layoutParams.rightMargin, layoutParams.bottomMargin)
                }
            }
        }
    }

    /**
     * Creating a holder overwrites the presenter's tabGroupButton, which ties that shared field to
     * whichever holder was inflated last.
     */
    inner class TabGroupViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        init {
            tabGroupButton = itemView.findViewById<View>(R.id.tab_group_button) as HotelTabGroupButton
        }

    }
}
