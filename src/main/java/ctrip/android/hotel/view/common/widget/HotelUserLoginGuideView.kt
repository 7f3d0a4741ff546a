/*
 * Inflates the login guide bar into this FrameLayout and fills its title and subtitle from the
 * config given by HotelUtils.getForceLoginBannerConfig, with fixed default strings wherever a
 * value is missing. The constructor runs the companion text function once, right after inflating,
 * and that function accepts any pair of text views.
 */
package ctrip.android.hotel.view.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.miderel.patchdispatcher.ASMUtils
import ctrip.android.hotel.contract.R
import ctrip.android.hotel.view.common.tools.HotelUtils

/**
 * describe : 酒店指引登录包装layout
 */
class HotelUserLoginGuideView : FrameLayout {
    private var titleView: TextView? = null
    private var subTitleView: TextView? = null


    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // This must run before the lookups below, because the two text views exist in this view
        // only once the layout is attached.
        LayoutInflater.from(context).inflate(R.layout.hotel_view_login_bar_layout, this, true)
        titleView = findViewById(R.id.tv_title)
        subTitleView = findViewById(R.id.tv_subTitle)
        setForceLoginBannerText(titleView, subTitleView)
    }


    companion object {
        fun setForceLoginBannerText(tvTitle: TextView?, tvSubTitle: TextView?) {
            // When ASMUtils returns a non-null handler, it takes over the whole call and the local
            // text logic is skipped.
            if (ASMUtils.getInterface("4fa0e87bb76251c5e0d477948aeb399a", 1) != null) {
                ASMUtils.getInterface("4fa0e87bb76251c5e0d477948aeb399a", 1).accessFunc(1,
                        arrayOf<Any?>(tvTitle, tvSubTitle), this)
                return
            }
            val forceLoginBannerConfig = HotelUtils.getForceLoginBannerConfig()
            val title = forceLoginBannerConfig?.optString("title", null) ?: "登录解锁更低价"
            val despList = forceLoginBannerConfig?.optJSONArray("despList")
            // an empty list falls back to the default subtitle
            val subTitle = despList?.opt(0) ?: "最高85折 · 4项权益免费送"
            // Only the first despList entry is shown, and toString converts it whatever its JSON
            // type is.
            val tvSubTitleText = subTitle.toString()
            tvTitle?.text = title
            tvSubTitle?.text = tvSubTitleText
        }
    }
}
