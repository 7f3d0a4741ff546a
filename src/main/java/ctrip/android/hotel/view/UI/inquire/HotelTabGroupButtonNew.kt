/*
 * Lays out a row of radio-button tabs from a list of labels and slides an indicator view to
 * whichever tab becomes checked. setTabs inflates one button per label and tags the buttons that
 * are not GONE with a running visible index. initTabView must run before any selection, since it
 * records the screen width and attaches the checked-change listener. Checking a button, directly
 * or through setDefaultSelectTab, reaches TabCheckedChangeListener. That listener animates the
 * indicator from the old tab's offset to the new one, stores the new index and notifies the
 * selection listener.
 */
package ctrip.android.hotel.view.UI.inquire

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView

import ctrip.android.hotel.contract.R
import ctrip.android.hotel.framework.utils.CollectionUtils
import ctrip.android.hotel.view.UI.utils.HotelDrawableUtils
import ctrip.foundation.util.DeviceUtil

import java.util.ArrayList

import kotlin.math.ceil

class HotelTabGroupButtonNew : RelativeLayout {

    var mRadioGroup: RadioGroup? = null
    /**
     * Child index of the last checked tab; the checked-change listener reads it as the animation's
     * start before overwriting it.
     */
    var mCurrentVisibleIndex = 0
    var mOnTabItemSelectedListener: OnTabItemSelectedListener? = null
    /**
     * After setTabs this counts the children that are not GONE, which can be fewer than the number
     * of labels.
     */
    var mVisibleTabNum = 2
    /**
     * Attached only to the 钟点房 tab inside setTabs, and only when isHit_HRTO_B returns true, so it
     * must be set before setTabs to take effect.
     */
    var mOnTabItemPerformClickListener: HotelInquireRadioButton.OnTabItemPerformClickListener? = null
    private val mOnCheckedChangeListener: RadioGroup.OnCheckedChangeListener
    var mTabStringList: List<String> = ArrayList()
    var mTabGroupBackGroudView: View? = null
    var mTabAnimView: TextView? = null
    /**
     * Screen width in pixels, filled by initTabView and 0 until then; calcXDeltaOffset divides it
     * into four slots.
     */
    var mWidth = 0
    /**
     * Indicator animation length in milliseconds.
     */
    var mDuration: Long = 200

    constructor(context: Context) : super(context, null) {
        initView()
        mOnCheckedChangeListener = TabCheckedChangeListener(this)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
        mOnCheckedChangeListener = TabCheckedChangeListener(this)
    }

    interface OnTabItemSelectedListener {
        fun onTabSelected(position: Int)
    }

    private fun initView() {
        inflate(context, R.layout.hotel_common_tab_group_button_v2, this)
        mRadioGroup = findViewById<View>(R.id.radio_group_switch) as? RadioGroup
        mTabGroupBackGroudView = findViewById(R.id.tab_group_bg)
        mTabAnimView = findViewById<View>(R.id.anim_view) as? TextView
        mTabAnimView?.translationX = mWidth / 4.0f / 2.0f - DeviceUtil.getPixelFromDip(16.0f)
    }

    fun initTabView() {
        mWidth = DeviceUtil.getScreenWidth()
        // Until this listener is attached, checking a tab neither animates the indicator nor
        // notifies mOnTabItemSelectedListener.
        mRadioGroup?.setOnCheckedChangeListener(mOnCheckedChangeListener)
        val shapeDrawable = HotelDrawableUtils.build_solid_radius("#FFFFFF", 12f, 12f, 0f, 0f)
        mTabGroupBackGroudView?.background = shapeDrawable
    }

    /**
     * 计算TabAnimView的x位置
     */
    private fun calcXDeltaOffset(index: Int): Float {
        // Splits the width into four equal slots and takes the centre of slot index, less a dip
        // correction. With mWidth 1080, index 1 gives 270 + 135 = 405 px minus 16 dp. Index 2
        // subtracts 24 dp instead, and any index outside 0..3 yields 0.
        var offset = 0f
        when (index) {
            0 -> offset = mWidth / 4f / 2f - DeviceUtil.getPixelFromDip(16.0f)
            1 -> offset =
                mWidth / 4f + mWidth / 4f / 2f - DeviceUtil.getPixelFromDip(16.0f)

            2 -> offset =
                2 * (mWidth / 4f) + mWidth / 4f / 2f - DeviceUtil.getPixelFromDip(24.0f)

            3 -> offset =
                3 * (mWidth / 4f) + mWidth / 4f / 2f - DeviceUtil.getPixelFromDip(16.0f)

            else -> {}
        }
        return offset
    }

    /**
     * anim动画路程x从过去位置到新位置
     */
    internal fun animateToTab(animView: View, previousX: Float, x: Float, i: Int) {
        val witdthAnimator = ValueAnimator.ofFloat(0F, 1F)
        val offset = x - previousX
        // The start width is the current layout width; when child i is not a RadioButton the
        // target equals it, so only the position animates.
        val previousWidth: Int = animView.getLayoutParams().width
        var newWidth: Int = previousWidth
        if (mRadioGroup != null && i < mRadioGroup!!.getChildCount() && mRadioGroup?.getChildAt(i) is RadioButton) {
            val rb: RadioButton? = (if (mRadioGroup != null) mRadioGroup!!.getChildAt(i) else null) as RadioButton
            newWidth = measureButtonTextWidth(rb)
        }
        val deltaWidth = newWidth - previousWidth
        witdthAnimator.addUpdateListener(
            TabAnimationUpdateListener(
                animView,
                previousX,
                offset,
                previousWidth,
                deltaWidth
            )
        )
        witdthAnimator.setDuration(mDuration)
        witdthAnimator.start()
    }

    /**
     * 计算RadioButton的文字宽度
     */
    private fun measureButtonTextWidth(radioButton: RadioButton?): Int {
        // Missing or non-VISIBLE buttons measure 0; otherwise the paint width of the text is
        // rounded up, so 57.2 px becomes 58.
        return if (radioButton == null || radioButton.visibility != View.VISIBLE) 0 else ceil(
            radioButton.paint.measureText(
                radioButton.text.toString()
            )
                .toDouble()
        ).toInt()
    }

    /**
     * 设置tab
     */
    fun setTabs(itemArray: List<String>) {
        // An empty list or a missing group returns early, keeping the previous buttons and
        // mTabStringList.
        if (mRadioGroup == null || CollectionUtils.isListEmpty(itemArray)) {
            return
        }
        mTabStringList = itemArray
        mVisibleTabNum = itemArray.size
        mRadioGroup!!.removeAllViews()
        for (tabString in itemArray) {
            val view: View = LayoutInflater.from(context)
                .inflate(R.layout.hotel_inquire_tab_radio_button, mRadioGroup, false)
            var radioButton: HotelInquireRadioButton? = null
            if (view is HotelInquireRadioButton) {
                radioButton = view
            }
            if ("钟点房" == tabString && HotelInquireUtils.isHit_HRTO_B()) {
                val performClickListener = mOnTabItemPerformClickListener
                if (performClickListener != null && radioButton != null) {
                    radioButton.setOnTabItemPerformClickListener(performClickListener)
                }
            }
            if (radioButton != null) {
                radioButton.setText(tabString)
            }
            mRadioGroup!!.addView(radioButton)
        }
        // Tags each non-GONE child with a consecutive visible index, skipping GONE ones, and
        // recounts mVisibleTabNum from them.
        mVisibleTabNum = 0
        val childVount = mRadioGroup!!.childCount
        for (i in 0 until childVount) {
            if (mRadioGroup!!.getChildAt(i) != null && View.GONE != mRadioGroup!!.getChildAt(i).visibility) {
                mRadioGroup!!.getChildAt(i).setTag(mVisibleTabNum)
                mVisibleTabNum = mVisibleTabNum + 1
            }
        }
    }

    /**
     * 设置默认Tab
     */
    fun setDefaultSelectTab(position: Int) {
        if (mRadioGroup != null) {
            val childCount = mRadioGroup!!.childCount
            // Clearing first makes the following check count as a change, so the listener animates
            // and notifies even when the same tab was already checked.
            mRadioGroup?.clearCheck()
            for (i in 0 until childCount) {
                val childView = mRadioGroup!!.getChildAt(i)
                // Untagged children, those GONE during setTabs, are skipped; position is compared
                // with the raw child index, not the tag.
                val tag = childView.tag ?: continue
                val visibleTapPosition = tag as Int
                if (position == i) {
                    val visibleView = mRadioGroup!!.getChildAt(i)
                    mRadioGroup!!.check(visibleView.id)
                    setTabAnimViewBackgroud(position)
                }
            }
        }
    }

    fun setTabAnimViewBackgroud(visibleTabPosition: Int) {
        val animView = mTabAnimView
    }

    fun setOnTabItemPerformClickListener(onTabItemPerformClickListener: HotelInquireRadioButton.OnTabItemPerformClickListener?) {
        mOnTabItemPerformClickListener = onTabItemPerformClickListener
    }

    fun setOnTabItemSelectedListener(onTabItemSelectedListener: OnTabItemSelectedListener?) {
        mOnTabItemSelectedListener = onTabItemSelectedListener
    }

    class TabAnimationUpdateListener(
        private val animView: View,
        private val previousX: Float,
        private val offsetX: Float,
        private val mBeforeWidth: Int,
        private val offsetW: Int
    ) : ValueAnimator.AnimatorUpdateListener {
        override fun onAnimationUpdate(animation: ValueAnimator) {
            // p runs from 0 to 1, so previousX 100 and offsetX 300 put the view at 250 when p is
            // 0.5; the width is interpolated the same way.
            val p = animation.animatedValue as Float
            val lp = animView.layoutParams
            lp.width = mBeforeWidth + (offsetW * p).toInt()
            animView.setLayoutParams(lp)
            animView.translationX = previousX + offsetX * p
        }
    }

    class TabCheckedChangeListener(val mHotelTabGroupButtonNew: HotelTabGroupButtonNew) :
        RadioGroup.OnCheckedChangeListener {
        override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
            if (group == null) return
            val childCount: Int = group.childCount
            var localVisibleIndex = -1
            // Finds the child index of the checked button; -1 remains when no RadioButton child
            // carries checkedId, and the method then stops.
            for (i in 0 until childCount) {
                val view: View = group.getChildAt(i)
                if (view is RadioButton && view.id == checkedId) {
                    localVisibleIndex = i
                }
            }
            if (localVisibleIndex == -1) return
            // 从当前选中位置移动到新选中的tab
            val animView = mHotelTabGroupButtonNew.mTabAnimView
            if (animView != null) {
                // Both offsets are computed before mCurrentVisibleIndex is overwritten below, so
                // the slide starts from the previously checked tab.
                mHotelTabGroupButtonNew.animateToTab(
                    animView,
                    mHotelTabGroupButtonNew.calcXDeltaOffset(mHotelTabGroupButtonNew.mCurrentVisibleIndex),
                    mHotelTabGroupButtonNew.calcXDeltaOffset(localVisibleIndex),
                    localVisibleIndex
                )
            }
            mHotelTabGroupButtonNew.mCurrentVisibleIndex = localVisibleIndex
            // Listeners receive the child index, which also counts GONE children.
            mHotelTabGroupButtonNew.mOnTabItemSelectedListener?.onTabSelected(
                mHotelTabGroupButtonNew.mCurrentVisibleIndex
            )
        }

    }
}
