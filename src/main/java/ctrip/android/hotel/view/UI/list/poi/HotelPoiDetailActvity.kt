/*
 * Shows a landmark detail screen for a poiId and cityId passed in the intent. The screen first
 * looks the poiId up in PoiInfoCache and renders at once on a hit; on a miss it sends a request
 * built by LandmarkStrategyHolder and renders from the response. Rendering wraps the activity's
 * DelegateAdapter, itself and the poi data in a PoiBaseContext, and lets PoiDetailDispatcher bind
 * every section against it. It then fills the title and bottom bar and hides the loading view.
 * initRecyclerView must run before any render, because the context captures the adapter at that
 * moment.
 */
package ctrip.android.hotel.view.UI.list.poi

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ctrip.apm.uiwatch.UIWatchIgnore

import ctrip.android.basebusiness.activity.ActivityStack
import ctrip.android.basebusiness.eventbus.CtripEventCenter
import ctrip.android.hotel.contract.R
import ctrip.android.hotel.contract.model.CityRaiderPoiInfo
import ctrip.android.hotel.framework.BaseActivity
import ctrip.android.hotel.framework.extension.span.HotelSpannedCompat
import ctrip.android.hotel.framework.service.HotelServiceUICallBack
import ctrip.android.hotel.framework.sotp.HotelSOTPResult
import ctrip.android.hotel.framework.utils.HotelClientCommunicationUtils
import ctrip.android.hotel.view.UI.list.HotelListActivity
import ctrip.android.hotel.view.UI.list.poi.base.PoiBaseContext
import ctrip.android.hotel.view.UI.list.poi.landmark.LandmarkStrategyHolder
import ctrip.android.hotel.view.UI.utils.HotelLogUtil
import ctrip.android.hotel.view.common.tools.HotelUtils
import ctrip.base.ui.vlayout.DelegateAdapter
import ctrip.base.ui.vlayout.VirtualLayoutManager

import org.json.JSONObject

/**
 * Desc: 地标详情
 */
@UIWatchIgnore
class HotelPoiDetailActvity : BaseActivity() {
    private var recyclerView: RecyclerView? = null
    private var adapter: DelegateAdapter? = null
    private var dispatcher: PoiDetailDispatcher? = null
    private var baseContext: PoiBaseContext? = null

    /**
     * Falls back to 0 when the extra is absent; it is only used to build the network request.
     */
    private var cityId: Int = 0
    /**
     * Null after readIntentArgs means the cache had no entry, which sends onCreate down the
     * request path.
     */
    var poiInfo: CityRaiderPoiInfo? = null
    private var titleView: TextView? = null
    var closeIm: View? = null
    var btnBack: View? = null
    private var bottomBarView: TextView? = null
    var loading: View? = null

    private var poiId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.hotel_poi_detail_layout)

        // readIntentArgs must come before initHeaderViews, because the back button's visibility is
        // chosen from the cached poiInfo.
        readIntentArgs()
        initRecyclerView()
        initHeaderViews()

        if (poiInfo == null) {
            requestPoiDetail()
        } else {
            renderPoiInfo(poiInfo)
        }
    }

    private fun readIntentArgs() {
        poiId = intent?.getStringExtra("poiId") ?: ""
        cityId = intent?.getIntExtra("cityId", 0) ?: 0
        // Only the in-memory cache is consulted here; nothing is read from the intent beyond the
        // two ids.
        poiInfo = PoiInfoCache.findPoiInfo(poiId)
    }

    private fun initRecyclerView() {
        // The safe cast yields null if the id resolves to another view type, and the later ?.
        // calls then silently do nothing.
        recyclerView = findViewById<View>(R.id.hotel_poi_detail_recyclerView) as? RecyclerView
        val manager = VirtualLayoutManager(this)
        recyclerView?.layoutManager = manager

        // This same adapter instance is later handed to PoiBaseContext, so every section the
        // dispatcher binds works against it.
        adapter = DelegateAdapter(manager, false)
        recyclerView?.adapter = adapter

        loading = findViewById(R.id.hotel_poi_detail_loading)
    }

    private fun initHeaderViews() {
        titleView = findViewById<View>(R.id.title_name) as? TextView
        closeIm = findViewById(R.id.close_im)
        btnBack = findViewById(R.id.btn_back)
        // INVISIBLE keeps the button's space in the layout. It is hidden when the page had to
        // request its data, and nothing shows it again after a successful request.
        btnBack?.visibility = if (poiInfo == null) View.INVISIBLE else View.VISIBLE
        bottomBarView = findViewById<View>(R.id.hotel_poi_bottom_bar_tv) as? TextView

        // The bottom bar returns to HotelListActivity in the stack, then broadcasts POI_TAG_NAME.
        // If poiInfo is still null, JSONObject.put with a null value leaves the poiId key out of
        // the message.
        bottomBarView?.setOnClickListener {
            ActivityStack.goBack(this, HotelListActivity::class.java.name)
            val jsoObj = JSONObject()
            jsoObj.put("poiId", poiInfo?.poiId)
            CtripEventCenter.getInstance().sendMessage("POI_TAG_NAME", jsoObj)
        }
    }

    /**
     * A fresh context and dispatcher are built on each call. Each screen reaches this once,
     * through either the cache branch or the request success.
     */
    private fun renderPoiInfo(poiInfo: CityRaiderPoiInfo?) {
        baseContext = PoiBaseContext().apply {
            this.adapter = this@HotelPoiDetailActvity.adapter
            this.context = this@HotelPoiDetailActvity
            this.poiInfo = poiInfo
        }

        // baseContext was assigned just above, so the non-null assertion holds here.
        dispatcher = PoiDetailDispatcher(baseContext!!)
        dispatcher?.notifyHandlers()

        // An empty title makes setTitleText return early, which also skips attaching the close and
        // back listeners.
        val titleName = baseContext?.poiInfo?.strategyTitle ?: ""
        setTitleText(titleName)
        
        val bottomBarTvName = baseContext?.poiInfo?.poiName ?: ""
        setBottomBarText(bottomBarTvName)

        // Loading is hidden here, and also when the request fails.
        loading?.visibility = View.GONE
    }

    private fun requestPoiDetail() {
        val requestHolder = LandmarkStrategyHolder(cityId, poiId)
        HotelClientCommunicationUtils.requestSOTPRequest(
            requestHolder.createRequest(),
            object : HotelServiceUICallBack {
                override fun bussinessStar(sotpResult: HotelSOTPResult<*>) {
                }

                // getPoiInfo may give null; rendering still runs, and the empty title and name
                // then leave the header and bottom bar untouched.
                override fun bussinessSuccess(sotpResult: HotelSOTPResult<*>) {
                    val responseBean = sotpResult.responseEntity.responseBean
                    requestHolder.handleResponse(responseBean)

                    poiInfo = requestHolder.getPoiInfo()
                    renderPoiInfo(poiInfo)
                }

                // Hides loading and shows an error dialog; no retry is made and the screen stays
                // empty.
                override fun bussinessFail(sotpResult: HotelSOTPResult<*>) {
                    HotelLogUtil.e("HotelPoiDetailInfoRequestWrapper", sotpResult.errorInfo)
                    loading?.visibility = View.GONE
                    // The server's message, else the transport's error text.
                    val message = if (sotpResult.resultMessage.isNullOrEmpty()) sotpResult.errorInfo else sotpResult.resultMessage
                    HotelUtils.showErrorDialog(supportFragmentManager, null, this@HotelPoiDetailActvity, message, "HotelPoiDetailActvity")
                }
            },
            this
        )
    }

    /**
     * 底部跳转
     */
    private fun setBottomBarText(textValue: String) {
        // With an empty name the bottom bar keeps whatever text the layout gave it.
        if (textValue.isEmpty()) return
        val span = SpannableStringBuilder("")
        // Three 15-size white pieces make up the text; only the middle piece, the poi name, passes
        // true as the last flag.
        span.append(HotelSpannedCompat.getSpannable("查看 ", 15, "#ffffff", false))
            .append(HotelSpannedCompat.getSpannable(textValue, 15, "#ffffff", true))
            .append(HotelSpannedCompat.getSpannable(" 的酒店", 15, "#ffffff", false))
        bottomBarView?.setText(span)
    }

    /**
     * 标题栏
     */
    private fun setTitleText(textValue: String) {
        if (textValue.isEmpty()) return
        val span = SpannableStringBuilder("")
        span.append(HotelSpannedCompat.getSpannable(textValue, 16, "#333333", false))
        titleView?.setText(span)

        // Close pops back to HotelListActivity, possibly past several screens, while back only
        // finishes this activity.
        closeIm?.setOnClickListener {
            ActivityStack.goBack(this, HotelListActivity::class.java.name)
        }

        btnBack?.setOnClickListener {
            finish()
        }
    }
}
