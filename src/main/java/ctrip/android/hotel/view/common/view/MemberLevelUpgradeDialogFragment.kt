/*
 * Shows a member-level upgrade panel as a plain Fragment. getNewInstance stores a title, an
 * HTML-styled subtitle and an image URL, and onCreateView and onViewCreated inflate the layout and
 * fill it from those fields. A click on the root view or the close button reaches onClick, which
 * removes the fragment through CtripFragmentExchangeController, but only when a fragment is
 * registered under FRAGMENT_TAG. The scroll area starts at no less than 54% of the screen height
 * and is raised once to 84% when it lays out taller than that minimum. Each method first asks
 * ASMUtils for a handler under its own index and forwards the call to it when one exists.
 */
package ctrip.android.hotel.view.common.view

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.miderel.patchdispatcher.ASMUtils

import ctrip.android.fragment.helper.CtripFragmentExchangeController
import ctrip.android.hotel.contract.R
import ctrip.business.imageloader.CtripImageLoader
import ctrip.business.imageloader.DisplayImageOptions
import ctrip.foundation.util.DeviceUtil

class MemberLevelUpgradeDialogFragment() : Fragment(), View.OnClickListener {
    private var rootView: View? = null
    /**
     * These three fields are set only by getNewInstance. A fragment created through the
     * constructor alone shows null title, subtitle and image URL.
     */
    private var title: String? = null
    private var subTitle: String? = null
    private var displayPic: String? = null
    override fun onClick(view: View?) {
        if (ASMUtils.getInterface("6ac1a81ec6af4ec6389ab52f5322b61d", 1) != null) {
            ASMUtils.getInterface("6ac1a81ec6af4ec6389ab52f5322b61d", 1)
                .accessFunc(1, arrayOf<Any?>(view), this)
            return
        }
        // Because && binds tighter than ||, this dismisses only for a non-null view whose id is
        // the root or the close button. Any other view that forwards its clicks here is ignored.
        if (view != null && view.id == R.id.member_level_upgrade_dialog_root || view != null && view.id == R.id.member_level_dialog_close_btn) {
            dismissDialog()
        }
    }

    private fun dismissDialog() {
        if (ASMUtils.getInterface("6ac1a81ec6af4ec6389ab52f5322b61d", 2) != null) {
            ASMUtils.getInterface("6ac1a81ec6af4ec6389ab52f5322b61d", 2)
                .accessFunc(2, arrayOf<Any>(), this)
            return
        }
        // Returns when the fragment is detached, because the fragment manager used below is then
        // unavailable.
        if (activity == null) {
            return
        }
        val fragmentManager = fragmentManager
        // Removal happens only when some fragment is registered under FRAGMENT_TAG, so the caller
        // must add this one with getSFragmentTag(). Otherwise a click does nothing.
        if (fragmentManager!!.findFragmentByTag(FRAGMENT_TAG) == null) {
            return
        }
        CtripFragmentExchangeController.removeFragment(fragmentManager, this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (ASMUtils.getInterface("6ac1a81ec6af4ec6389ab52f5322b61d", 3) != null) {
            return ASMUtils.getInterface("6ac1a81ec6af4ec6389ab52f5322b61d", 3)
                .accessFunc(
                    3,
                    arrayOf<Any?>(inflater, container, savedInstanceState),
                    this
                ) as View?
        }
        // Inflating with a null parent means the layout params of the layout's root element are
        // not applied.
        rootView = inflater.inflate(
            R.layout.hotel_list_member_level_upgrade_dialog_layout, null
        )
        if (rootView != null) {
            // A tap anywhere on the root that no child consumes reaches onClick and dismisses the
            // panel.
            rootView!!.setOnClickListener(this)
        }
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (ASMUtils.getInterface("6ac1a81ec6af4ec6389ab52f5322b61d", 4) != null) {
            ASMUtils.getInterface("6ac1a81ec6af4ec6389ab52f5322b61d", 4)
                .accessFunc(4, arrayOf<Any?>(view, savedInstanceState), this)
            return
        }
        val titleContainer =
            view.findViewById<View>(R.id.member_level_dialog_title_container) as ViewGroup
        val scrollView =
            view.findViewById<View>(R.id.member_level_dialog_scroll_view) as ViewGroup
        // Heights are fractions of the screen height. For example, a 2000 px screen gives a 1080
        // px minimum and a 1680 px expanded height.
        val screenHeight: Double = DeviceUtil.getScreenHeight().toDouble()
        val minStartViewHeight = (screenHeight * 0.54).toInt()
        scrollView.setMinimumHeight(minStartViewHeight)
        val maxExpandViewHeight = (screenHeight * 0.84).toInt()
        val topTitle = view
            .findViewById<View>(R.id.member_level_dialog_top_title) as TextView
        val topTip = view
            .findViewById<View>(R.id.member_level_dialog_title_tip) as TextView
        val rightPrivilege = view
            .findViewById<View>(R.id.member_level_rights) as ImageView
        val closeBtn = view
            .findViewById<View>(R.id.member_level_dialog_close_btn) as ImageView
        closeBtn.setOnClickListener(this)
        closeBtn.setImageDrawable(
            titleContainer.getResources().getDrawable(R.drawable.hotel_close_no_circle_btn_333333)
        )
        topTitle.setText(title)
        // setTitleTipHtml colours the parts of the subtitle wrapped in braces with this hex
        // colour.
        setTitleTipHtml(topTip, subTitle, "#9F6D26")
        // Images are cached in memory only, not on disk.
        val mImageOption: DisplayImageOptions = DisplayImageOptions.Builder()
            .cacheInMemory(true).cacheOnDisk(false)
            .build()
        CtripImageLoader.getInstance().displayImage(displayPic, rightPrivilege, mImageOption)
        scrollView.getViewTreeObserver()
            .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                // Global layout fires on every layout pass. onInit limits the resize to the first
                // pass that qualifies, and the listener stays attached afterwards.
                var onInit: Boolean = false
                override fun onGlobalLayout() {
                    if (ASMUtils.getInterface("1150c495a01304aa079e800761502f1e", 1) != null) {
                        ASMUtils.getInterface("1150c495a01304aa079e800761502f1e", 1)
                            .accessFunc(1, arrayOf<Any>(), this)
                        return
                    }
                    // With a 1080 px minimum, content that lays out at 1200 px sets the height to
                    // 1680 px and requests a new layout. Content at or under 1080 px leaves the
                    // view at its minimum.
                    if (scrollView.getHeight() > minStartViewHeight && !onInit) {
                        scrollView.getLayoutParams().height = maxExpandViewHeight
                        onInit = true
                        scrollView.requestLayout()
                    }
                }
            })
    }

    private fun setTitleTipHtml(
        tv: TextView?, originStr: String?,
        labelColor: String
    ) {
        if (ASMUtils.getInterface("6ac1a81ec6af4ec6389ab52f5322b61d", 5) != null) {
            ASMUtils.getInterface("6ac1a81ec6af4ec6389ab52f5322b61d", 5)
                .accessFunc(5, arrayOf<Any?>(tv, originStr, labelColor), this)
            return
        }
        // "{" and "}" mark the coloured part. For example, "Get {3} nights" becomes "Get <font
        // color='#9F6D26'>3</font> nights".
        val openTag = originStr?.replace("{", "<font color='$labelColor'>")
        val endTag = openTag?.replace("}", "</font>")
        // With a null originStr, endTag is null and the text shown is empty. The view
        // is made visible either way.
        tv?.setText(Html.fromHtml(endTag ?: ""))
        tv?.setVisibility(View.VISIBLE)
    }

    companion object {
        /**
         * dismissDialog uses this tag and getSFragmentTag returns it, so the code that adds the
         * fragment and the code that looks it up share one tag.
         */
        private val FRAGMENT_TAG = javaClass.simpleName
        fun getSFragmentTag(): String {
            if (ASMUtils.getInterface("64c226514e645b63d4678716377067e9", 1) != null) {
                return ASMUtils.getInterface("64c226514e645b63d4678716377067e9", 1)
                    .accessFunc(1, arrayOf<Any>(), this) as String
            }
            return FRAGMENT_TAG
        }

        /**
         * The fragment is filled by setting its fields directly, with no arguments Bundle.
         */
        fun getNewInstance(
            title: String?,
            subTitle: String?,
            displayPic: String?,
            textColor: String?
        ): MemberLevelUpgradeDialogFragment {
            if (ASMUtils.getInterface("64c226514e645b63d4678716377067e9", 2) != null) {
                return ASMUtils.getInterface("64c226514e645b63d4678716377067e9", 2)
                    .accessFunc(
                        2,
                        arrayOf<Any?>(title, subTitle, displayPic, textColor),
                        this
                    ) as MemberLevelUpgradeDialogFragment
            }
            val mf = MemberLevelUpgradeDialogFragment()
            mf.title = title
            mf.subTitle = subTitle
            mf.displayPic = displayPic
            return mf
        }
    }
}
