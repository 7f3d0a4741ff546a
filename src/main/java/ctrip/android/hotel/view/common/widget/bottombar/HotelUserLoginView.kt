/*
 * Shows a banner inviting a signed-out user to log in. On construction it inflates its layout,
 * reads an offer JSON fetched from HotelDBUtils by a fixed id into image, tip and button strings,
 * and hides itself. Callers must then call refreshView. It shows the banner only when the user is
 * signed out and the market's A/B experiment hits version B. It then binds each string to its view
 * and hides any view whose string is empty. The button opens the login flow.
 */
package ctrip.android.hotel.view.common.widget.bottombar

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import ctrip.android.hotel.R
import ctrip.android.hotel.storage.database.HotelDBUtils
import ctrip.android.hotel.view.UI.abt.HotelABTMaping
import ctrip.android.hotel.view.common.tools.HotelUtils
import ctrip.business.imageloader.CtripImageLoader
import ctrip.business.imageloader.DisplayImageOptions
import ctrip.business.login.CtripLoginManager
import ctrip.business.login.CtripLoginModel
import ctrip.business.util.CheckDoubleClick
import ctrip.foundation.util.StringUtil
import org.jivesoftware.smack.util.StringUtils
import org.json.JSONException
import org.json.JSONObject

class HotelUserLoginView(context: Context?) : FrameLayout(context), View.OnClickListener {
    val mIncrementId: Int = 152136
    var mImageUrl: String = ""
    var mTip: String = ""
    var mBtn: String = ""
    var mJson: String = ""

    init {
        inflateLayout()
        parseOffer()
        // Stays hidden until refreshView decides, so an unrefreshed banner never appears.
        visibility = View.GONE
    }

    override fun onClick(v: View?) {
        val id = v?.id
        if (CheckDoubleClick.isFastDoubleClick() || getContext() == null) {
            return
        }
        // Login is skipped while the host Activity is finishing; a context that is not an Activity
        // passes this check, and goLogin then receives null.
        if ((getContext() as? Activity)?.isFinishing != true) {
            if (id == R.id.user_login_view_button) {
                val loginModel = CtripLoginModel.LoginModelBuilder(1).creat()
                CtripLoginManager.goLogin(loginModel, getContext() as? Activity)
            }
        }
    }

    private fun parseOffer() {
        this.mJson = HotelDBUtils.getRemarkSpecialOfferByID(mIncrementId)
        // An empty or missing offer leaves all three strings empty, so every view is hidden.
        if (!StringUtils.isEmpty(mJson)) {
            try {
                val json = JSONObject(mJson)
                mImageUrl = json.optString("img")
                mBtn = json.optString("btn")
                // Unlike optString, getString throws when "tip" is absent, so
                // {"img":"a","btn":"b"} keeps img and btn but leaves mTip empty.
                mTip = json.getString("tip")
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    private fun inflateLayout() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_hotel_user_login, this, true)
    }

    //判断展示并刷新UI
    fun refreshView(isOversea: Boolean) {
        if (!shouldShow(isOversea)) {
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
            bindImage()
            bindTip()
            bindButton()
        }
    }


    //绑定icon
    private fun bindImage() {
        val options = DisplayImageOptions.Builder()
                .cacheInMemory(true).cacheOnDisk(true).build()
        val iv = findViewById<ImageView>(R.id.user_login_view_imageview)
        iv?.visibility = if (StringUtil.isEmpty(mImageUrl)) GONE else VISIBLE
        // No image load is started for an empty URL, because the view is already hidden.
        if (!StringUtil.isEmpty(mImageUrl)) {
            CtripImageLoader.getInstance().displayImage(mImageUrl, iv, options, null)
        }
    }

    //绑定文案
    private fun bindTip() {
        val tv = findViewById<TextView>(R.id.user_login_view_tip)
        tv?.visibility = if (StringUtils.isEmpty(mTip)) GONE else VISIBLE
        tv?.text = mTip
    }

    //绑定按键
    private fun bindButton() {
        val tv = findViewById<TextView>(R.id.user_login_view_button)
        tv?.visibility = if (StringUtils.isEmpty(mBtn)) GONE else VISIBLE
        tv?.text = mBtn
        // The listener is set again on every refresh; onClick acts only on this button's id.
        tv?.setOnClickListener(this)
    }

    //未登录且命中AB实验B版时展示
    private fun shouldShow(isOversea: Boolean): Boolean {
        // Overseas pages use the ABT_HOI_DLYD experiment, and all other pages use ABT_HOD_DLYD.
        val ifABTBHit =
            if (isOversea) HotelABTMaping.ABT_HOI_DLYD.isHitB() else HotelABTMaping.ABT_HOD_DLYD.isHitB()
        return !HotelUtils.isLogin() && ifABTBHit
    }
}
