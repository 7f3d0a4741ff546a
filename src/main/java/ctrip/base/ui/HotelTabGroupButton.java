/*
 * Shows a row of radio buttons as tabs with an indicator view that slides under the selected tab.
 * The constructor inflates the layout and finds the radio group and the indicator. initView must
 * then be called to record the screen width and install the checked-change listener. That listener
 * notifies the tab listener, slides the indicator and updates mIndex whenever a selection is made.
 * setDefaultTab logs an event and checks a button, which reaches the same listener. Each method
 * first offers its call to ASMUtils and runs its own body only when no replacement is returned.
 */
package ctrip.base.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.common.logubt.HotelActionLogUtil;
import ctrip.business.R;
import ctrip.foundation.util.DeviceUtil;

import java.util.HashMap;
import java.util.List;

public class HotelTabGroupButton extends RelativeLayout {

    protected RadioGroup mRadioGroup;
    protected TextView mTabAnimView;
    protected Animation mAnimation;
    /**
     * Position of the last selected tab; it is the start of the next slide and stays 0 until a
     * selection is made.
     */
    protected int mIndex;
    private int mTabCount;
    /**
     * Total width divided evenly among the tabs to place the indicator.
     */
    protected int mWidth;
    private View mBottomLine;
    private boolean mHasDefaultTab = false;
    protected OnTabItemSelectedListener mOnTabItemSelectedListener;

    public interface OnTabItemSelectedListener {
        void onTabItemClicked(int index);
    }

    public HotelTabGroupButton(Context context) {
        this(context, null);
    }

    public HotelTabGroupButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This runs inside the constructor, so a subclass override runs before that subclass's own
        // field initializers.
        setUpViews(context, attrs);
    }


    protected void setUpViews(Context context, AttributeSet attrs) {
        if (ASMUtils.getInterface("db579ea290a6088b546e24e3a244fa15", 1) != null) {
            ASMUtils.getInterface("db579ea290a6088b546e24e3a244fa15", 1).accessFunc(1, new Object[]{context, attrs}, this);
            return;
        }

        // Inflating with this as the root attaches the layout's views directly to this view.
        inflate(getContext(), R.layout.lan_ui_tab_group_btn, this);
        mRadioGroup = (RadioGroup) findViewById(R.id.tab_rg_menu);
        mTabAnimView = (TextView) findViewById(R.id.tab_line);
    }

    public void initView() {
        if (ASMUtils.getInterface("db579ea290a6088b546e24e3a244fa15", 2) != null) {
            ASMUtils.getInterface("db579ea290a6088b546e24e3a244fa15", 2).accessFunc(2, new Object[0], this);
            return;
        }

        // The first entry of the returned size is used as the full width; a later setWidth call
        // replaces it.
        int[] size = DeviceUtil.getScreenSize(getResources().getDisplayMetrics());
        mWidth = size[0];

        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Here this is the anonymous listener, not the tab view.
                if (ASMUtils.getInterface("ebc94211153f1f72ca2ee9b7c309799c", 1) != null) {
                    ASMUtils.getInterface("ebc94211153f1f72ca2ee9b7c309799c", 1).accessFunc(1, new Object[]{group, checkedId}, this);
                    return;
                }


                // Every child of the group is cast to RadioButton, so the group must hold only
                // radio buttons.
                int itemCount = group.getChildCount();
                for (int i = 0; i < itemCount; i++) {
                	RadioButton rb = (RadioButton) group.getChildAt(i);
                    // Only the button that is both checked and matches the id acts, once per
                    // change.
                    if (rb.isChecked() && rb.getId() == checkedId) {
                        if (mOnTabItemSelectedListener != null) {
                            mOnTabItemSelectedListener.onTabItemClicked(i);
                        }
                        // Example: width 1080 with 3 tabs gives 360 per tab, so moving from tab 0
                        // to tab 2 slides from 0 to 720.
                        int width = mWidth / itemCount;
                        int x = width * mIndex;
                        // The start x was computed from the old index, so the index can only be
                        // updated after that.
                        mIndex = i;
                        mAnimation = new TranslateAnimation(x, width * i, 0, 0);
                        startAnimation(mTabAnimView);
                    }
                }

            }
        });

    }

    public void setTabItemArrayText(List<String> list) {
        if (ASMUtils.getInterface("db579ea290a6088b546e24e3a244fa15", 3) != null) {
            ASMUtils.getInterface("db579ea290a6088b546e24e3a244fa15", 3).accessFunc(3, new Object[]{list}, this);
            return;
        }


        mTabCount = list.size();
        // Texts are applied only when the list has exactly three entries, with entry i going to
        // child i.
        if (mTabCount == 3) {
            for (int i = 0; i < mRadioGroup.getChildCount(); i++) {
                RadioButton btn = (RadioButton) mRadioGroup.getChildAt(i);
                btn.setText(list.get(i));
            }
        }
    }

    public void setBackgroundWithTabGroup(int resid) {
        if (ASMUtils.getInterface("db579ea290a6088b546e24e3a244fa15", 4) != null) {
            ASMUtils.getInterface("db579ea290a6088b546e24e3a244fa15", 4).accessFunc(4, new Object[]{resid}, this);
            return;
        }


        mRadioGroup.setBackgroundResource(resid);
    }

    public void setPaddingWithTabGroup(int left, int top, int right, int bottom) {
        if (ASMUtils.getInterface("db579ea290a6088b546e24e3a244fa15", 5) != null) {
            ASMUtils.getInterface("db579ea290a6088b546e24e3a244fa15", 5).accessFunc(5, new Object[]{left, top, right, bottom}, this);
            return;
        }


        mRadioGroup.setPadding(left, top, right, bottom);
    }

    public void setWidth(int width) {
        if (ASMUtils.getInterface("db579ea290a6088b546e24e3a244fa15", 6) != null) {
            ASMUtils.getInterface("db579ea290a6088b546e24e3a244fa15", 6).accessFunc(6, new Object[]{width}, this);
            return;
        }

        // Call this after initView, because initView overwrites mWidth with the screen width.
        mWidth = width;
    }

    public void setDefaultTab(int index, boolean autoJump) {
        if (ASMUtils.getInterface("db579ea290a6088b546e24e3a244fa15", 7) != null) {
            ASMUtils.getInterface("db579ea290a6088b546e24e3a244fa15", 7).accessFunc(7, new Object[]{index, new Byte(autoJump ? (byte) 1 : (byte) 0)}, this);
            return;
        }

        // An index at or beyond the child count is ignored without logging or checking anything.
        if (index < mRadioGroup.getChildCount()) {
            /** 设置 logCode **/
            HashMap<String,Object> argus = new HashMap<String, Object>();
            argus.put("isDefaul", autoJump);
            // Index 0 and index 1 each log their own event key, and any other index logs the third
            // key.
            if (index == 0){
                HotelActionLogUtil.logCode("c_click_type_inland", argus);

            }else if (index == 1){
                HotelActionLogUtil.logCode("c_click_type_oversea", argus);

            }else {
                HotelActionLogUtil.logCode("c_click_type_inn", argus);
            }
            // Checking a different button fires the listener set in initView, which moves the
            // indicator and notifies the tab listener.
            mRadioGroup.check(mRadioGroup.getChildAt(index).getId());
        }
    }

    public void hineBottomLine() {
        if (ASMUtils.getInterface("db579ea290a6088b546e24e3a244fa15", 8) != null) {
            ASMUtils.getInterface("db579ea290a6088b546e24e3a244fa15", 8).accessFunc(8, new Object[0], this);
            return;
        }


        // Nothing happens while mBottomLine is null.
        if (null != mBottomLine)
            mBottomLine.setVisibility(View.GONE);
    }

    protected void startAnimation(View anim) {
        if (ASMUtils.getInterface("db579ea290a6088b546e24e3a244fa15", 9) != null) {
            ASMUtils.getInterface("db579ea290a6088b546e24e3a244fa15", 9).accessFunc(9, new Object[]{anim}, this);
            return;
        }


        // Relies on mAnimation having been assigned, as the listener does just before calling
        // this; fill-after keeps the indicator at the end of its 300 ms slide.
        if (anim != null) {
            mAnimation.setFillAfter(true);
            mAnimation.setDuration(300);
            anim.startAnimation(mAnimation);
        }
    }

    public LinearLayout.LayoutParams getLinearLayoutLayoutParams() {
        if (ASMUtils.getInterface("db579ea290a6088b546e24e3a244fa15", 10) != null) {
            return (LinearLayout.LayoutParams) ASMUtils.getInterface("db579ea290a6088b546e24e3a244fa15", 10).accessFunc(10, new Object[0], this);
        }

        // Zero width with weight 1 gives each view using these params an equal share of a
        // horizontal LinearLayout.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        params.weight = 1;
        return params;
    }

    public int getIndex() {
        if (ASMUtils.getInterface("db579ea290a6088b546e24e3a244fa15", 11) != null) {
            return (Integer) ASMUtils.getInterface("db579ea290a6088b546e24e3a244fa15", 11).accessFunc(11, new Object[0], this);
        }


        // Reflects the last selection handled by the listener, not a call to setDefaultTab with an
        // out-of-range index.
        return mIndex;
    }

    public void setOnTabItemSelectedListener(OnTabItemSelectedListener onTabItemSelectedListener) {
        if (ASMUtils.getInterface("db579ea290a6088b546e24e3a244fa15", 12) != null) {
            ASMUtils.getInterface("db579ea290a6088b546e24e3a244fa15", 12).accessFunc(12, new Object[]{onTabItemSelectedListener}, this);
            return;
        }

        // Replaces any earlier listener; null makes selections move the indicator without
        // notifying anyone.
        mOnTabItemSelectedListener = onTabItemSelectedListener;
    }

}
