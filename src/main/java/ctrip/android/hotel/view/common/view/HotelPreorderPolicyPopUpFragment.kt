/*
 * Builds a bottom-anchored popup that lists pre-order policy terms read from a JSON object.
 * newInstance stores the context, load view and JSON, and parses the terms into PreOrderPolicyItem
 * objects before any view exists. onCreateView then calls addFloatingBackground, which inflates
 * the dialog and appends a title row and a body row for each item. Tapping the title logo or the
 * floating background both go through dismiss to dismissSelf.
 */
package ctrip.android.hotel.view.common.view

import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import ctrip.android.hotel.contract.R
import ctrip.foundation.util.DeviceUtil

import java.io.Serializable

import org.json.JSONArray
import org.json.JSONObject

class HotelPreorderPolicyPopUpFragment : HotelBaseFragment() {

    lateinit var jsonObject : JSONObject
    lateinit var mContext : Context
    var mDialogView: View? = null
    lateinit var preOrderPolicyItems: ArrayList<PreOrderPolicyItem>

    companion object{
        // The lateinit fields are assigned only here, so an instance built any other way throws
        // UninitializedPropertyAccessException once onCreateView reads them; the JSON is parsed
        // once, at creation.
        @JvmStatic
        fun newInstance(context: Context,fragmentLoadView: View,preorderPolicyJson: JSONObject):HotelPreorderPolicyPopUpFragment{
            val fragment = HotelPreorderPolicyPopUpFragment()
            fragment.mContext = context
            fragment.mFragmentLoadView = fragmentLoadView
            fragment.jsonObject = preorderPolicyJson
            fragment.preOrderPolicyItems = fragment.parsePolicyItems(fragment.jsonObject)
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return addFloatingBackground()
    }

    override fun onViewCreateCompleted() {}

    private fun addFloatingBackground(): View? {
        val inflater = LayoutInflater.from(mContext)
        mDialogView = inflater.inflate(R.layout.hotel_order_extend_preorder_policy_popup_window, null)
        val header = mDialogView?.findViewById<HotelTitleView>(R.id.hotel_preorder_policy_title)
        header?.setHotelTitleClickListener(object : HotelTitleView.OnHotelTitleClickListener {
            override fun onLogoClick(v: View) = dismiss()
            override fun onTitleClick(v: View) {}
            override fun onButtonClick(v: View) {}
        })
        // touch others to dismiss the dialog
        mFloatingBackGroundView.setOnClickListener { dismiss() }

        // Rows are appended in the same order as the entries of termsList.
        val container = mDialogView?.findViewById<View>(R.id.hotel_preorder_policy_container) as LinearLayout

        for (preOrderPolicyItem :PreOrderPolicyItem in preOrderPolicyItems) {
            val firstLayoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            // Title rows get the hotel_common_px_16 top margin and body rows get
            // hotel_common_px_8, so each body sits closer to its own title than to the previous
            // item.
            firstLayoutParams.topMargin = mContext.getResources().getDimensionPixelOffset(R.dimen.hotel_common_px_16)

            val titleLayoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            titleLayoutParams.topMargin = mContext.getResources().getDimensionPixelOffset(R.dimen.hotel_common_px_8)

            // An empty title or empty contents skips only that row; an item with both empty adds
            // nothing.
            if(!TextUtils.isEmpty(preOrderPolicyItem.title)) container.addView(createTitleView(preOrderPolicyItem.title),firstLayoutParams)
            if (!TextUtils.isEmpty(preOrderPolicyItem.contents)) container.addView(createSubtitleView(preOrderPolicyItem.contents),titleLayoutParams)
        }

        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        // The dialog fills the lower 84% of the window; with a window height of 2000, the top
        // margin is 320 and the height is 1680, and bottom gravity keeps it flush with the bottom
        // edge.
        params.topMargin = Math.round(DeviceUtil.getWindowHeight() * 0.16F)
        params.height = Math.round(DeviceUtil.getWindowHeight() * 0.84F)
        params.gravity = Gravity.BOTTOM

        val frameLayout = FrameLayout(mContext)
        frameLayout.addView(mDialogView,params)
        return frameLayout
    }

    private fun createTitleView(title: String): View {
        val inflater = LayoutInflater.from(mContext)
        val boldTitleView = inflater.inflate(R.layout.hotel_order_selling_point_pop_window_title_peacock, null)
        val maintitleTextView = boldTitleView.findViewById<TextView>(R.id.hotel_selling_point_maintitle)
        maintitleTextView.text = title

        return boldTitleView
    }

    private fun createSubtitleView(subtitle: String): View {
        val inflater = LayoutInflater.from(mContext)
        val subTitleView = inflater.inflate(R.layout.hotel_order_selling_point_pop_window_subtitle_peacock, null)
        val subtitleTextView = subTitleView.findViewById<TextView>(R.id.hotel_selling_point_subtitle)
        subtitleTextView.text = subtitle

        return subTitleView
    }

    private  fun parsePolicyItems(policyJson : JSONObject):ArrayList<PreOrderPolicyItem>{
        val arrayList = ArrayList<PreOrderPolicyItem>()

        try {
            // Any failure, such as a missing termsList, title or contents key or an element that
            // is not an object, jumps to the empty catch, so the list keeps only the items parsed
            // before it, possibly none.
            var jsonArray : JSONArray = policyJson.getJSONArray("termsList")
            var len : Int =  jsonArray.length()
            for (i in 0 until len) {
                var preOrderPolicyItem = PreOrderPolicyItem()
                var itemObject : JSONObject = jsonArray.get(i) as JSONObject
                preOrderPolicyItem.title = itemObject.getString("title")
                var contentJsonArray: JSONArray = itemObject.getJSONArray("contents")
                val contents :SpannableStringBuilder = SpannableStringBuilder()
                for (index in 0 until contentJsonArray.length()){
                    // Every line gets a trailing newline, so ["a","b"] becomes "a\nb\n" and the
                    // text ends with a line break.
                    contents.append(contentJsonArray.get(index).toString() + "\n")
                }
                preOrderPolicyItem.contents = contents.toString()
                arrayList.add(preOrderPolicyItem)
            }
        }catch (e:Exception){
        }
        return arrayList
    }

    fun dismiss() {
        dismissSelf()
    }

    /**
     * Holds one term, with its title and newline-joined contents; both default to empty strings,
     * which makes the popup skip those rows.
     */
    inner class PreOrderPolicyItem :Serializable{
        var title : String = ""
        var contents : String = ""
    }
}
