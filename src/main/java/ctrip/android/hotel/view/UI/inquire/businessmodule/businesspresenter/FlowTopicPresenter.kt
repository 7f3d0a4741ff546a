/*
 * Hosts a single CTFlowView as a RecyclerView item on the hotel inquire page. The inner adapter
 * builds that view, sets its height and builds its config from the cache bean's tab type and city
 * model. It keeps references so the presenter's later calls (update, updateHeight, setOnTop,
 * isFlexAdapter) can reach the view through notifyAdapter. Each of these calls does nothing until
 * a holder has been created. The presenter and adapter share viewHeight, cityId and cityType, and
 * both treat the cache bean's isSendCityToCTFlow flag as a request to send city parameters to the
 * flow view.
 */
package ctrip.android.hotel.view.UI.inquire.businessmodule.businesspresenter

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ctrip.android.basebusiness.utils.CtripStatusBarUtil
import ctrip.android.hotel.contract.R
import ctrip.android.hotel.framework.model.citylist.HotelCity
import ctrip.android.hotel.view.UI.inquire.TabTypeUtils
import ctrip.android.hotel.view.UI.inquire.businessmodule.base.BaseModule
import ctrip.android.hotel.view.UI.inquire.businessmodule.base.ModuleContext
import ctrip.android.hotel.view.UI.inquire.businessmodule.submodule.ModuleViewFactory
import ctrip.android.hotel.viewmodel.hotel.HotelInquireMainCacheBean
import ctrip.base.component.CtripBaseApplication
import ctrip.base.ui.flowview.CTFlowView
import ctrip.base.ui.flowview.CTFlowViewConfig.Builder
import ctrip.base.ui.flowview.data.CTFlowCityParams
import ctrip.base.ui.flowview.data.CTFlowTopicTabConfigModel
import ctrip.base.ui.flowview.view.widget.CTFlowViewRecyclerView
import ctrip.foundation.util.DeviceUtil
import ctrip.foundation.util.StringUtil

class FlowTopicPresenter constructor(
    context: ModuleContext,
    moduleView: ModuleViewFactory<*>
) : BaseModule(context, moduleView) {
    /**
     * Item height in pixels; 0 until updateHeight runs or a holder is created.
     */
    private var viewHeight = 0
    /**
     * Filled by parsing buildCityCode's "type|id" string. Both stay 0 until a non-empty code is
     * parsed, and the adapter attaches city params only when both are positive.
     */
    private var cityId = 0
    private var cityType = 0
    /**
     * Passed as the third argument of every CTFlowCityParams built here.
     */
    private var sourceTag = "base"
    /**
     * Set to the flow view's inner recycler when a holder is created, and null before that.
     */
    private var recyclerView: CTFlowViewRecyclerView? = null

    /**
     * Keeps the most recently created CTFlowView and its config builder so that presenter calls
     * can act on the live view.
     */
    inner class FlowAdapter : ModuleAdapter<FlowAdapter.FlowViewHolder>() {
        private var flowView: CTFlowView? = null
        private var flowConfig: Builder? = null
        fun getFlowView(): CTFlowView? {
            return flowView
        }

        /**
         * Pushes the built config to the live view if there is one, and always stores the builder.
         * onCreateViewHolder later replaces flowConfig with a fresh builder.
         */
        fun applyConfig(update: Builder) {
            if (flowView != null) {
                flowView!!.updateWithConfig(update.build())
            }
            flowConfig = update
        }

        fun scrollToTop() {
            if (flowView != null) {
                flowView!!.scrollToTop()
            }
        }

        fun setOnTop(isTop: Boolean) {
            if (flowView != null) {
                flowView!!.setOnTop(isTop)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FlowViewHolder {
            // a height that is not yet set is computed from the screen height
            if (viewHeight == 0) {
                // Example: a 2400px screen, an 80px status bar and 50dp at density 3 (150px) give
                // 2400 - 80 - 150 = 2170px.
                viewHeight = DeviceUtil.getScreenHeight() - CtripStatusBarUtil.getStatusBarHeight(
                    CtripBaseApplication.getInstance()
                ) - DeviceUtil.getPixelFromDip(50f)
            }
            val flowView = CTFlowView(parent.context)
            recyclerView = flowView.findViewById(R.id.flow_view_rv)
            // A screen-based height is used here until updateHeight resizes the existing view.
            val lpt = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                viewHeight
            )
            flowView.layoutParams = lpt
            this.flowView = flowView
            val cityCode = buildCityCode()
            if (!StringUtil.emptyOrNull(cityCode)) {
                // Example: "3|2" gives cityType 3 and cityId 2. buildCityCode only produces digit
                // parts, so toInt can parse both.
                cityType = cityCode.split("|")[0].toInt()
                cityId = cityCode.split("|")[1].toInt()
            }
            //默认配置
            val topicTabConfigModel = CTFlowTopicTabConfigModel(
                Color.parseColor("#333333"),
                Color.parseColor("#FF7700"),
                Color.parseColor("#999999"),
                Color.parseColor("#FFFFFF"),
                Color.parseColor("#FF8405"),
                Color.parseColor("#FF7350")
            )
            // A fresh builder replaces any config stored earlier by applyConfig.
            flowConfig = Builder()
                .setBizType(buildBizType())
            // City params are added only when the flag is set and both parsed values are positive.
            if ((context.data as HotelInquireMainCacheBean).isSendCityToCTFlow && cityId > 0 && cityType > 0) {
                val ctFlowCityParams = CTFlowCityParams(cityId, cityType, sourceTag)
                flowConfig?.setCityParams(ctFlowCityParams)
            }
            flowConfig?.setTopicTabConfig(topicTabConfigModel)
            // The bottom padding equals the 50dp already taken off the item height.
            flowConfig?.setBottomPadding(DeviceUtil.getPixelFromDip(50f))
            flowConfig?.needClickEffect(true)
            flowView.setConfig(flowConfig?.build())
            return FlowViewHolder(flowView)
        }

        override fun onBindViewHolder(
            holder: FlowViewHolder,
            position: Int
        ) {
        }

        inner class FlowViewHolder(itemView: View) :
            RecyclerView.ViewHolder(itemView)
    }

    /**
     * When the flag is set, builds a config carrying only the biz type and city params and applies
     * it to the live view. The flag is cleared even when no city code was found, so each setting
     * of the flag triggers at most one push.
     */
    override fun update() {
        val cacheBean = context.data
        if ((cacheBean as HotelInquireMainCacheBean).isSendCityToCTFlow) {
            val cityCode = buildCityCode()
            if (!StringUtil.emptyOrNull(cityCode)) {
                cityType = cityCode.split("|")[0].toInt()
                cityId = cityCode.split("|")[1].toInt()
                val flowConfig = Builder()
                    .setBizType(buildBizType())
                flowConfig.setCityParams(CTFlowCityParams(cityId, cityType, sourceTag))
                val flowAdapter = notifyAdapter()
                if (flowAdapter != null) {
                    flowAdapter.applyConfig(flowConfig)
                }
            }
            (context.data as HotelInquireMainCacheBean).isSendCityToCTFlow = false
        }
    }

    /**
     * Scrolls the flow view to the top. It does nothing when no FlowAdapter or view exists.
     */
    fun isFlexAdapter() {
        val flowAdapter = notifyAdapter()
        flowAdapter?.scrollToTop()
    }

    fun setOnTop(isTop: Boolean) {
        val flowAdapter = notifyAdapter()
        flowAdapter?.setOnTop(isTop)
    }

    /*
     *  获取父View高度
     * */
    fun updateHeight(parentHeight: Int) {
        // Example: parentHeight 2000 with an 80px status bar and 150px for 50dp gives 1770. The
        // existing view is resized in place, and holders created later use this height too.
        viewHeight = parentHeight -
                CtripStatusBarUtil.getStatusBarHeight(
                    CtripBaseApplication.getInstance()
                ) - DeviceUtil.getPixelFromDip(50f)
        val flowAdapter = notifyAdapter()
        if (flowAdapter != null) {
            val view = flowAdapter.getFlowView()
            if (view != null) {
                val params = view.layoutParams
                params.height = viewHeight
                view.layoutParams = params
            }
        }
    }

    /**
     * Returns the module adapter cast to FlowAdapter, or null if it is any other type.
     */
    private fun notifyAdapter(): FlowAdapter? {
        return if (adapter is FlowAdapter) {
            adapter as FlowAdapter
        } else {
            null
        }
    }

    /**
     * Checks district (type 5), city (3), province (2), then country (1), and the first positive
     * ID wins. Example: districtID 0 and cityID 2 give "3|2". If no ID is positive, the result is
     * an empty string.
     */
    private fun buildCityCode(): String {
        var cityId = ""
        if ((context.data as HotelInquireMainCacheBean).cityModel.districtID > 0) {
            cityId = 5.toString() + "|" + (context.data as HotelInquireMainCacheBean).cityModel.districtID
        } else if ((context.data as HotelInquireMainCacheBean).cityModel.cityID > 0) {
            cityId = 3.toString() + "|" + (context.data as HotelInquireMainCacheBean).cityModel.cityID
        } else if ((context.data as HotelInquireMainCacheBean).cityModel.provinceId > 0) {
            cityId = 2.toString() + "|" + (context.data as HotelInquireMainCacheBean).cityModel.provinceId
        } else if (((context.data as HotelInquireMainCacheBean).cityModel as HotelCity).countryID > 0) {
            cityId = 1.toString() + "|" + ((context.data as HotelInquireMainCacheBean).cityModel as HotelCity).countryID
        }
        return cityId
    }

    override fun isShow(): Boolean {
        return true
    }

    /**
     * Checks inn, then inland, then overseas tab type. Any other tab type falls back to "DomHtl".
     */
    private fun buildBizType(): String {
        return if (TabTypeUtils.isInnTabType(TabTypeUtils.getTabType(context.data))) {
            "BnbHtl"
        } else if (TabTypeUtils.isInlandTabType(TabTypeUtils.getTabType(context.data))) {
            "DomHtl"
        } else if (TabTypeUtils.isOverseaTabType(TabTypeUtils.getTabType(context.data))) {
            "OvsHtl"
        } else {
            "DomHtl"
        }
    }

    /**
     * Assigns the adapter at construction so that notifyAdapter finds a FlowAdapter.
     */
    init {
        adapter = FlowAdapter()
    }
}
