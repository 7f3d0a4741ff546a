/*
 * A tab switch bar: a RadioGroup of tab buttons over a highlight view that slides to the checked
 * tab. Callers construct it, then call initTabView to read the ABT_HTL_MSTAB result, hide or show
 * the third tab, compute the slide width and attach the check listener; setTabs fills labels and
 * setDefaultSelectTab checks a tab. Each check change recolors every button, slides mTabAnimView
 * with an ObjectAnimator, records the index and notifies the OnTabItemSelectedListener. The
 * mstabHit flag set in initTabView drives both the slide offsets and the highlight weights.
 */
package ctrip.android.hotel.view.UI.inquire;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.framework.ab.HotelABTMaping;
import ctrip.android.hotel.view.UI.utils.HotelDrawableUtils;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.foundation.util.DeviceUtil;

import java.util.List;

/**
 * Each method first asks ASMUtils.getInterface for a handler keyed by the method's number; when
 * one is returned, the call and its arguments go to it and the body below is skipped.
 */
public class HotelTabGroupButton extends RelativeLayout {
    protected OnTabItemSelectedListener mOnTabItemSelectedListener;
    protected RadioGroup mRadioGroup;
    protected TextView mTabAnimView;
    protected View mTabGroupBackGroudView;
    /**
     * Pixel width the slide offsets are scaled from; initTabView overwrites it with the adapted
     * screen width minus 24dp.
     */
    protected int mWidth;
    protected int mIndex;
    private int tabCount;
    /**
     * Slide length in milliseconds, passed to ObjectAnimator.setDuration.
     */
    private int animDuration = 120;
    /**
     * Stays false until initTabView caches isHitMstab here.
     */
    private boolean mstabHit = false;

    /**
     * 选择tab监听
     */
    public interface OnTabItemSelectedListener {
        /**
         * index is the zero-based position of the checked child in the RadioGroup, not its view
         * id.
         */
        void onTabItemSelected(int index);
    }

    private RadioGroup.OnCheckedChangeListener checkedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            if (ASMUtils.getInterface("b05ffca8a50847f38a66a6176cf50a73", 1) != null) {
                ASMUtils.getInterface("b05ffca8a50847f38a66a6176cf50a73", 1).accessFunc(1, new Object[]{group, new Integer(checkedId)}, this);
                return;
            }
            int childCount = group.getChildCount();
            for (int i = 0; i < childCount; i++) {
                RadioButton radioButton = (RadioButton) group.getChildAt(i);
                // Every child is cast to RadioButton, so the group must hold radio buttons only;
                // the checked one turns dark and bold, the rest white and normal.
                if (radioButton.isChecked()) {
                    radioButton.setTextColor(Color.parseColor("#333333"));
                    radioButton.setTypeface(null, Typeface.BOLD);
                } else {
                    radioButton.setTextColor(Color.parseColor("#ffffff"));
                    radioButton.setTypeface(null, Typeface.NORMAL);
                }
                // When clearCheck reports -1 no button matches, so only the colors are reset and
                // nothing slides or is notified.
                if (radioButton.isChecked() && radioButton.getId() == checkedId) {
                    // Offset stays 0 for tab 0. Example with mWidth 1000: tab 1 goes to 294 (464
                    // under mstabHit) and tab 2 to 628, after the int cast drops the fraction.
                    float offset = 0f;
                    switch (i) {
                        case 1:
                            // The mstabHit ratio pairs with the weight 190 that
                            // setTabAnimViewBackground uses while the third tab is hidden.
                            offset = mstabHit ? 0.46438748f * mWidth : mWidth * 0.2948718f;
                            break;
                        case 2:
                            offset = 0.6282051f * mWidth;
                            break;
                    }
                    mIndex = i;
                    // Starts from the current translationX, so a tap during a running slide
                    // continues from where the view stands.
                    animateTabView(mTabAnimView, (int) mTabAnimView.getTranslationX(), (int) offset, i);
                    if (mOnTabItemSelectedListener != null) {
                        mOnTabItemSelectedListener.onTabItemSelected(i);
                    }
                }
            }
        }
    };

    public HotelTabGroupButton(Context context) {
        this(context, null);
    }

    public HotelTabGroupButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setUpViews(context, attrs);
    }

    /**
     * Runs from the superclass constructor, so an override here sees subclass fields not yet
     * initialized.
     */
    protected void setUpViews(Context context, AttributeSet attrs) {
        if (ASMUtils.getInterface("5e6678bfe8272f1474ca4e7329384d8c", 1) != null) {
            ASMUtils.getInterface("5e6678bfe8272f1474ca4e7329384d8c", 1).accessFunc(1, new Object[]{context, attrs}, this);
            return;
        }
        inflate(getContext(), R.layout.hotel_common_tab_group_buttton, this);
        mRadioGroup = (RadioGroup) findViewById(R.id.radio_group_switch);
        mTabAnimView = (TextView) findViewById(R.id.anim_view);
        mTabGroupBackGroudView = findViewById(R.id.tab_group_bg);
    }

    public TextView getTabAnimView() {
        if (ASMUtils.getInterface("5e6678bfe8272f1474ca4e7329384d8c", 2) != null) {
            return (TextView) ASMUtils.getInterface("5e6678bfe8272f1474ca4e7329384d8c", 2).accessFunc(2, new Object[0], this);
        }
        return mTabAnimView;
    }

    /**
     * 初始化 tab
     */
    public void initTabView() {
        if (ASMUtils.getInterface("5e6678bfe8272f1474ca4e7329384d8c", 3) != null) {
            ASMUtils.getInterface("5e6678bfe8272f1474ca4e7329384d8c", 3).accessFunc(3, new Object[0], this);
            return;
        }
        // Read once; later changes to the ABT result reach offsets and weights only when
        // initTabView runs again.
        mstabHit = isHitMstab();
        // The third tab is hidden only when the group holds exactly three children.
        if (mRadioGroup != null && mRadioGroup.getChildCount() == 3) {
            if (mstabHit) {
                mRadioGroup.getChildAt(2).setVisibility(GONE);
            } else {
                mRadioGroup.getChildAt(2).setVisibility(VISIBLE);
            }
        }

        // Example: adapted width 1080 px with 24dp equal to 72 px gives mWidth 1008.
        mWidth = HotelUtils.getAdaptScreenWidth() - DeviceUtil.getPixelFromDip(24);
        // Attached here, not in setUpViews, so checks made before initTabView cause no recoloring,
        // slide or callback.
        mRadioGroup.setOnCheckedChangeListener(checkedChangeListener);
        GradientDrawable drawable = HotelDrawableUtils.build_solid_radius("#80000000", 8, 8, 0, 0);
        mTabGroupBackGroudView.setBackgroundDrawable(drawable);
    }

    private void animateTabView(final View view, int currentX, int targetX, final int tabIndex) {
        if (ASMUtils.getInterface("5e6678bfe8272f1474ca4e7329384d8c", 4) != null) {
            ASMUtils.getInterface("5e6678bfe8272f1474ca4e7329384d8c", 4).accessFunc(4, new Object[]{view, new Integer(currentX), new Integer(targetX), new Integer(tabIndex)}, this);
            return;
        }
        // "translationX" is resolved to the view's setTranslationX, animated over animDuration.
        ObjectAnimator transAnimator = ObjectAnimator.ofFloat(view, "translationX", currentX, targetX).setDuration(animDuration);
        transAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                if (ASMUtils.getInterface("c81eca81ed91a5520a2b6d1eab3fe822", 1) != null) {
                    ASMUtils.getInterface("c81eca81ed91a5520a2b6d1eab3fe822", 1).accessFunc(1, new Object[]{animator}, this);
                    return;
                }
                // Background and weight switch when the slide starts, so the highlight has the
                // target tab's shape while moving.
                setTabAnimViewBackground(tabIndex);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                if (ASMUtils.getInterface("c81eca81ed91a5520a2b6d1eab3fe822", 2) != null) {
                    ASMUtils.getInterface("c81eca81ed91a5520a2b6d1eab3fe822", 2).accessFunc(2, new Object[]{animator}, this);
                    return;
                }
                if (getContext() == null) return;
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                if (ASMUtils.getInterface("c81eca81ed91a5520a2b6d1eab3fe822", 3) != null) {
                    ASMUtils.getInterface("c81eca81ed91a5520a2b6d1eab3fe822", 3).accessFunc(3, new Object[]{animator}, this);
                    return;
                }
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
                if (ASMUtils.getInterface("c81eca81ed91a5520a2b6d1eab3fe822", 4) != null) {
                    ASMUtils.getInterface("c81eca81ed91a5520a2b6d1eab3fe822", 4).accessFunc(4, new Object[]{animator}, this);
                    return;
                }
            }
        });
        transAnimator.start();
    }

    /**
     * A list of any size other than three only updates tabCount; the group must hold no more than
     * three children, since the loop indexes the list by child count.
     */
    public void setTabs(List<String> array) {
        if (ASMUtils.getInterface("5e6678bfe8272f1474ca4e7329384d8c", 5) != null) {
            ASMUtils.getInterface("5e6678bfe8272f1474ca4e7329384d8c", 5).accessFunc(5, new Object[]{array}, this);
            return;
        }
        tabCount = array.size();
        if (tabCount != 3) return;
        for (int i = 0; i < mRadioGroup.getChildCount(); i++) {
            ((RadioButton) mRadioGroup.getChildAt(i)).setText(array.get(i));
        }
    }

    /**
     * 设置Tab背景
     */
    public void setTabGroupBackground(int drawableId) {
        if (ASMUtils.getInterface("5e6678bfe8272f1474ca4e7329384d8c", 6) != null) {
            ASMUtils.getInterface("5e6678bfe8272f1474ca4e7329384d8c", 6).accessFunc(6, new Object[]{new Integer(drawableId)}, this);
            return;
        }
        // A resource id of 0 removes the group's background.
        mRadioGroup.setBackgroundResource(drawableId);
    }

    /**
     * 设置Tab 的padding
     */
    public void setTabGroupPadding(int left, int top, int right, int bottm) {
        if (ASMUtils.getInterface("5e6678bfe8272f1474ca4e7329384d8c", 7) != null) {
            ASMUtils.getInterface("5e6678bfe8272f1474ca4e7329384d8c", 7).accessFunc(7, new Object[]{new Integer(left), new Integer(top), new Integer(right), new Integer(bottm)}, this);
            return;
        }
        mRadioGroup.setPadding(left, top, right, bottm);
    }

    public void setWidth(int width) {
        if (ASMUtils.getInterface("5e6678bfe8272f1474ca4e7329384d8c", 8) != null) {
            ASMUtils.getInterface("5e6678bfe8272f1474ca4e7329384d8c", 8).accessFunc(8, new Object[]{new Integer(width)}, this);
            return;
        }
        // initTabView overwrites this, so call it afterwards; the value is used at the next check
        // change.
        this.mWidth = width;
    }

    /**
     * 设置默认的选中tab
     */
    public void setDefaultSelectTab(int seletedTab, boolean fromClick) {
        if (ASMUtils.getInterface("5e6678bfe8272f1474ca4e7329384d8c", 9) != null) {
            ASMUtils.getInterface("5e6678bfe8272f1474ca4e7329384d8c", 9).accessFunc(9, new Object[]{new Integer(seletedTab), new Byte(fromClick ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        if (seletedTab >= mRadioGroup.getChildCount()) return;
        // Clearing first makes check() report a change even if this tab was already checked, so
        // the listener still recolors, slides and notifies.
        mRadioGroup.clearCheck();
        mRadioGroup.check(mRadioGroup.getChildAt(seletedTab).getId());
        setTabAnimViewBackground(seletedTab);
    }

    public void setTabAnimViewBackground(int position) {
        if (ASMUtils.getInterface("5e6678bfe8272f1474ca4e7329384d8c", 10) != null) {
            ASMUtils.getInterface("5e6678bfe8272f1474ca4e7329384d8c", 10).accessFunc(10, new Object[]{new Integer(position)}, this);
            return;
        }
        mTabAnimView.setBackgroundDrawable(null);
        int num = mRadioGroup.getChildCount();


        float weight = 1;
        int backgroundDrawableId = R.drawable.hotel_tab_left_b; // 左边的
        // Checks run in order and the last one wins, so with a single child position 0 gets weight
        // 131 and the right drawable.
        if (position == 0) {
            weight = mstabHit ? 190 : 130.5f;
        }
        // The child count includes the GONE third tab, so under mstabHit position 1 is still a
        // middle tab: weight 190 with the right drawable.
        if (position != 0 && position != num - 1) {
            weight = mstabHit ? 190 : 144;
            backgroundDrawableId = mstabHit ? R.drawable.hotel_tab_right_b : R.drawable.hotel_tab_mid_b; // 中间的
        }
        // Example with three children and no mstabHit: position 0 gives 130.5 and the left
        // drawable, 1 gives 144 and the middle one, 2 gives 131 and the right one.
        if (position == num - 1) {
            weight = 131;
            backgroundDrawableId = R.drawable.hotel_tab_right_b; //右边的
        }
        Drawable drawable = getResources().getDrawable(backgroundDrawableId);
        mTabAnimView.setBackgroundDrawable(drawable);

        // The weight is written only when the highlight sits in a LinearLayout.
        if (mTabAnimView.getLayoutParams() instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams layoutParam = (LinearLayout.LayoutParams) mTabAnimView.getLayoutParams();
            layoutParam.weight = weight;
        }
    }

    public RadioGroup getRadioGroup() {
        if (ASMUtils.getInterface("5e6678bfe8272f1474ca4e7329384d8c", 11) != null) {
            return (RadioGroup) ASMUtils.getInterface("5e6678bfe8272f1474ca4e7329384d8c", 11).accessFunc(11, new Object[0], this);
        }
        return mRadioGroup;
    }

    /**
     * 获取默认的布局参数：宽度为0，高度填满，权重为1
     */
    public LinearLayout.LayoutParams getLinearLayoutLayoutParams() {
        if (ASMUtils.getInterface("5e6678bfe8272f1474ca4e7329384d8c", 12) != null) {
            return (LinearLayout.LayoutParams) ASMUtils.getInterface("5e6678bfe8272f1474ca4e7329384d8c", 12).accessFunc(12, new Object[0], this);
        }
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.weight = 1;
        return layoutParams;
    }

    public int getIndex() {
        if (ASMUtils.getInterface("5e6678bfe8272f1474ca4e7329384d8c", 13) != null) {
            return (int) ASMUtils.getInterface("5e6678bfe8272f1474ca4e7329384d8c", 13).accessFunc(13, new Object[0], this);
        }
        return mIndex;
    }

    public void setOnTabItemSelectedListener(OnTabItemSelectedListener onTabItemSelectedListener) {
        if (ASMUtils.getInterface("5e6678bfe8272f1474ca4e7329384d8c", 14) != null) {
            ASMUtils.getInterface("5e6678bfe8272f1474ca4e7329384d8c", 14).accessFunc(14, new Object[]{onTabItemSelectedListener}, this);
            return;
        }
        mOnTabItemSelectedListener = onTabItemSelectedListener;
    }

    public boolean isHitMstab() {
        if (ASMUtils.getInterface("5e6678bfe8272f1474ca4e7329384d8c", 15) != null) {
            return (boolean) ASMUtils.getInterface("5e6678bfe8272f1474ca4e7329384d8c", 15).accessFunc(15, new Object[0], this);
        }
        // Queried on each call; initTabView copies the result into mstabHit.
        return HotelABTMaping.ABT_HTL_MSTAB.isHitB();
    }
}
