package ctrip.android.hotel.view.UI.inquire

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment

import ctrip.android.hotel.contract.R
import ctrip.android.hotel.contract.model.BountyShareInfo
import ctrip.android.hotel.framework.utils.HotelSharedPreferenceUtils
import ctrip.android.hotel.view.UI.inquire.bounty.BountyShareView
import ctrip.business.login.CtripLoginManager
import ctrip.foundation.util.DeviceUtil
import ctrip.foundation.util.MD5

/**
 * Pop-up over the inquire page that offers a coupon for writing a comment. The bounty card sits on
 * a dimmed background; a tap on the background closes it, a tap on the card opens the comment page.
 * Once shown, the per-user flag read by HotelInquireActivity.shouldShowCommentCoupon is set, so the
 * pop-up shows once per user.
 */
class HotelInquireCommentForCouponFragment : Fragment() {

    interface DismissListener {
        fun onDismiss()
    }

    private var dismissListener: DismissListener? = null

    fun setFragmentDismissListener(listener: DismissListener?) {
        dismissListener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = FrameLayout(inflater.context)
        root.setBackgroundColor(Color.parseColor("#99000000"))
        root.setOnClickListener { requireFragmentManager().popBackStack() }
        val card = inflater.inflate(R.layout.hotel_inquire_sale_area_layout, root, false)
        val bountyShareView = BountyShareView(activity, true)
        bountyShareView.bindViews(card)
        bountyShareView.bind(arguments?.getSerializable(KEY_SHARE_INFO) as? BountyShareInfo, false)
        val margin = DeviceUtil.getPixelFromDip(24f)
        val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER)
        params.setMargins(margin, 0, margin, 0)
        root.addView(card, params)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        HotelSharedPreferenceUtils.getInstance().saveBooleanValue(MD5.hex("CommentForCoupon" + CtripLoginManager.getUserID()), true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        dismissListener?.onDismiss()
    }

    companion object {
        private const val KEY_SHARE_INFO = "share_info"

        fun newInstance(info: BountyShareInfo?): HotelInquireCommentForCouponFragment {
            val fragment = HotelInquireCommentForCouponFragment()
            val args = Bundle()
            args.putSerializable(KEY_SHARE_INFO, info)
            fragment.arguments = args
            return fragment
        }
    }
}
