/*
 * A two- or three-tab strip built on a RadioGroup, with an underline view (mAnimView0) that slides
 * to the chosen tab and reports each choice to a listener. The constructor inflates the layout,
 * reads the tab count and match-font flag from XML, then updateTabLayout installs a checked-change
 * listener for the current mode. On each check the listener restyles the texts, animates the
 * underline from the offset of mIndex to the new tab, notifies OnTabItemSelectedListener and only
 * then stores the new index. Offsets come from mWidth split evenly per tab, and match-font mode
 * also scales the underline to the text width. updateTabLayout recomputes mWidth, so setWidth must
 * follow setTabSize.
 */
package ctrip.android.hotel.view.common.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import ctrip.android.hotel.contract.R;
import ctrip.business.util.DeviceInfoUtil;

import java.util.List;

public class HotelCityTabGroupButton extends LinearLayout {

    /**
     * Stays null until setTextColor runs, and while it is null updateTextStyle does nothing, so
     * bold styling needs both setIsSelectBold(true) and this.
     */
    private ColorStateList mTextColor;

    protected RadioGroup mRadioGroup;//左右按钮

    protected RadioButton mRadioButton0, mRadioButton1;//每一个按钮
    private RadioButton mRadioButton2;
    /**
     * Only mAnimView0 is ever moved, scaled, colored, hidden or shown by this class.
     */
    protected View mAnimView0;//底下的滑动线
    protected View mAnimView1;
    private View mAnimView2;

    /**
     * Only 2 and 3 make updateTabLayout install a listener; any other value installs none and
     * leaves whatever listener the group already had.
     */
    private int mTabSize;

    private View mBottomLine;

    private boolean mUnusedFlag = false;
    /**
     * Tab where the underline currently rests; every animation derives its start offset from it,
     * and it is written only after the listener has been notified.
     */
    protected int mIndex = 0;
    protected Animation mAnimation;
    /**
     * Width shared evenly by the tabs; tab i starts at i * (mWidth / n), e.g. 1080 with three tabs
     * gives 0, 360, 720.
     */
    protected int mWidth;

    private boolean mMatchFont = false;
    private boolean mSelectBold = false;//选中态字体是否加粗，默认灰细
    /**
     * setDefaultTab sets this back to true, and only the tab-0 branches clear it.
     */
    private boolean mFirstSelection = true;//首次选中时即使与当前tab相同也执行动画

    public HotelCityTabGroupButton(Context context) {
        // With null attrs the styled attributes fall back to their defaults: two tabs, match font
        // off.
        this(context, null);
    }

    public HotelCityTabGroupButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setUpViews(context, attrs);
    }


    protected void setUpViews(Context context, AttributeSet attrs) {
        View view = inflate(getContext(), R.layout.hotel_city_common_tab_group_buttton, null);

        mRadioGroup = (RadioGroup) view.findViewById(R.id.radio_group_switch);
        mRadioButton0 = (RadioButton) view.findViewById(R.id.radioButton0);
        mRadioButton1 = (RadioButton) view.findViewById(R.id.radioButton1);
        mRadioButton2 = (RadioButton) view.findViewById(R.id.radioButton2);
        mAnimView0 = view.findViewById(R.id.anim_view0);
        mAnimView1 = view.findViewById(R.id.anim_view1);
        mAnimView2 = view.findViewById(R.id.anim_view2);
        mBottomLine = view.findViewById(R.id.bottom_line);

        addView(view);

        // Must come after the view lookups because it sets mAnimView2's visibility, and before
        // updateTabLayout, which branches on the values it reads.
        readAttributes(context, attrs);

        updateTabLayout();
    }



    public void setTextColor(ColorStateList colors) {
        mTextColor = colors;
        // With default 0, a color list lacking a selected-state entry gives the underline a fully
        // transparent background; a null argument throws here.
        mAnimView0.setBackgroundDrawable(new ColorDrawable(mTextColor.getColorForState(View.SELECTED_STATE_SET, 0)));
    }

    public void setTabSize(int tabSize) {
        // Returns early only when match font is on; otherwise the same size rebuilds the listener
        // and recomputes mWidth, discarding any setWidth value.
        if (tabSize == mTabSize && mMatchFont) {
            return;
        }

        // Leaving three-tab mode hides the third button and drops its listener; the two-tab branch
        // of updateTabLayout then installs a new one.
        if (mTabSize == 3 && tabSize != 3) {
            mRadioButton2.setVisibility(View.GONE);
            mRadioGroup.setOnCheckedChangeListener(null);
        }
        mTabSize = tabSize;
        if (mTabSize == 3) {
            // INVISIBLE keeps the third slot's space in the layout, GONE removes it.
            mAnimView2.setVisibility(View.INVISIBLE);
        } else {
            mAnimView2.setVisibility(View.GONE);
        }
        updateTabLayout();
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, ctrip.android.hotel.R.styleable.HotelCityTabGroupButton);

        // index 1: tab size, index 0: match font
        mTabSize = a.getInt(1, 2);
        mMatchFont = a.getBoolean(0, false);
        // The TypedArray is returned to the pool here and must not be read afterwards.
        a.recycle();

        if (mTabSize == 3) {
            mAnimView2.setVisibility(View.INVISIBLE);
        } else {
            mAnimView2.setVisibility(View.GONE);
        }
    }

    private void updateTabLayout() {

        // Uses the full screen width minus this view's own horizontal padding, not the measured
        // width, and replaces whatever setWidth stored.
        mWidth = (int) DeviceInfoUtil.getScreenSize(getResources().getDisplayMetrics())[0] - getPaddingLeft() - getPaddingRight();

        if (mMatchFont) {
            // Top and bottom padding are kept; zeroing left and right lets the buttons share the
            // width without the group's own inset.
            mRadioGroup.setPadding(0,mRadioGroup.getPaddingTop(),0,mRadioGroup.getPaddingBottom());
        }

        if (mTabSize == 2) {
            //两个tab，匹配字体时滑动线同时缩放
            mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    if (checkedId == R.id.radioButton0) {
                        updateTextStyle(0);
                        //点击时跟上次的一样，就不播放滑动动画了
                        if (mIndex == 0 && !mFirstSelection) {
                            return;
                        }
                        //变化宽度，用于滑动
                        mFirstSelection = false;
                        int tabWidth = 0;
                        // From tab 1 the line starts at half the width, e.g. 540 for 1080, and
                        // slides back to 0.
                        if (mIndex == 1) {
                            tabWidth = mWidth / 2;
                        }

                        AnimatorSet animSet = new AnimatorSet();
                        AnimatorSet.Builder builder = animSet.play(ObjectAnimator.ofFloat(mAnimView0, "translationX", tabWidth, 0));
                        if (mMatchFont) {
                            // Scales the line from the text width of the old tab to that of tab 0,
                            // running alongside the slide.
                            builder.with(getScaleAnimation(group, mIndex, 0, 2));
                        }
                        startAnimation(animSet);

                        // Called before mIndex changes, so getIndex() inside the callback still
                        // returns the previous tab.
                        if (mOnTabItemSelectedListener != null) {
                            mOnTabItemSelectedListener.onTabItemClicked(0);
                        }
                        mIndex = 0;
                    } else if (checkedId == R.id.radioButton1) {
                        updateTextStyle(1);
                        //点击时跟上次的一样，就不播放滑动动画了
                        if (mIndex == 1) {
                            return;
                        }

                        AnimatorSet animSet = new AnimatorSet();
                        // Always starts at 0, since tab 0 is the only other position in two-tab
                        // mode.
                        AnimatorSet.Builder builder = animSet.play(ObjectAnimator.ofFloat(mAnimView0, "translationX", 0, mWidth/2));
                        if (mMatchFont) {
                            builder.with(getScaleAnimation(group, mIndex, 1, 2));
                        }
                        startAnimation(animSet);

                        if (mOnTabItemSelectedListener != null) {
                            mOnTabItemSelectedListener.onTabItemClicked(1);
                        }
                        mIndex = 1;
                    }
                }
            });
        } else if (mTabSize == 3 && mMatchFont) {
            //匹配字体的三个tab
            mRadioButton2.setVisibility(View.VISIBLE);

            AnimatorSet scaleAnimSet = new AnimatorSet();
            // Plays at once without any slide, scaling the line from the text width at mIndex to
            // the text width of tab 0.
            scaleAnimSet.play(getScaleAnimation(mRadioGroup, mIndex, 0, 3));
            startAnimation(scaleAnimSet);

            mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    if (checkedId == R.id.radioButton0) {
                        updateTextStyle(0);
                        //点击时跟上次的一样，就不播放滑动动画了
                        if (mIndex == 0 && !mFirstSelection) {
                            return;
                        }
                        //变化宽度，用于滑动
                        mFirstSelection = false;
                        int tabWidth = 0;
                        if (mIndex == 2) {
                            // Integer division happens before the multiply: with 1000, mWidth / 3
                            // is 333, so tab 2 starts at 666 and tab 1 at 333.
                            tabWidth = mWidth / 3 * 2;
                        } else if (mIndex == 1) {
                            tabWidth = mWidth / 3;
                        }

                        AnimatorSet animSet = new AnimatorSet();
                        AnimatorSet.Builder builder = animSet.play(ObjectAnimator.ofFloat(mAnimView0, "translationX", tabWidth, 0));
                        // The field is re-read at click time, so a later setIsMatchFont(false)
                        // drops the scaling but keeps this listener.
                        if (mMatchFont) {
                            builder.with(getScaleAnimation(group, mIndex, 0, 3));
                        }
                        startAnimation(animSet);

                        if (mOnTabItemSelectedListener != null) {
                            mOnTabItemSelectedListener.onTabItemClicked(0);
                        }
                        mIndex = 0;
                    } else if (checkedId == R.id.radioButton1) {
                        updateTextStyle(1);
                        //点击时跟上次的一样，就不播放滑动动画了
                        if (mIndex == 1) {
                            return;
                        }
                        //变化宽度，用于滑动
                        int tabWidth = 0;
                        // Only tab 0 starts at 0; any other previous index is treated as tab 2 at
                        // two thirds of the width.
                        if (mIndex == 0){
                            tabWidth = 0;
                        } else {
                            tabWidth = mWidth / 3 * 2;
                        }

                        AnimatorSet animSet = new AnimatorSet();
                        AnimatorSet.Builder builder = animSet.play(ObjectAnimator.ofFloat(mAnimView0, "translationX", tabWidth, mWidth / 3));
                        if (mMatchFont) {
                            builder.with(getScaleAnimation(group, mIndex, 1, 3));
                        }
                        startAnimation(animSet);

                        if (mOnTabItemSelectedListener != null) {
                            mOnTabItemSelectedListener.onTabItemClicked(1);
                        }
                        mIndex = 1;
                    } else if (checkedId == R.id.radioButton2) {
                        updateTextStyle(2);
                        //点击时跟上次的一样，就不播放滑动动画了
                        if (mIndex == 2) {
                            return;
                        }
                        //变化宽度，用于滑动
                        int tabWidth = 0;
                        // From tab 0 the slide starts at 0; otherwise it starts at tab 1's offset,
                        // mWidth / 3.
                        if (mIndex == 0){
                            tabWidth = 0;
                        } else {
                            tabWidth = mWidth / 3;
                        }

                        AnimatorSet animSet = new AnimatorSet();
                        AnimatorSet.Builder builder = animSet.play(ObjectAnimator.ofFloat(mAnimView0, "translationX", tabWidth, mWidth / 3 * 2));
                        if (mMatchFont) {
                            builder.with(getScaleAnimation(group, mIndex, 2, 3));
                        }
                        startAnimation(animSet);

                        if (mOnTabItemSelectedListener != null) {
                            mOnTabItemSelectedListener.onTabItemClicked(2);
                        }
                        mIndex = 2;
                    }
                }
            });

        } else if (mTabSize == 3) {
            //非匹配字体的三个tab
            mRadioButton2.setVisibility(View.VISIBLE);

            mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // View animations are used here: TranslateAnimation offsets are relative to
                    // the view's laid-out position and do not change its translationX.
                    int tabWidth = mWidth / 3;
                    if (checkedId == R.id.radioButton0) {
                        updateTextStyle(0);
                        //变化宽度，用于滑动
                        int dv = tabWidth;
                        if (mIndex == 2) {
                            dv = mWidth / 3 * 2;
                        }

                        // Each click stores a new Animation in mAnimation, which startAnimation()
                        // configures and runs.
                        mAnimation = new TranslateAnimation(dv, 0, 0, 0);
                        startAnimation();
                        if (mOnTabItemSelectedListener != null) {
                            mOnTabItemSelectedListener.onTabItemClicked(0);
                        }
                        mIndex = 0;
                    } else if (checkedId == R.id.radioButton1) {
                        updateTextStyle(1);
                        if (mIndex == 0) {
                            mAnimation = new TranslateAnimation(0, tabWidth, 0, 0);
                        } else if (mIndex == 2) {
                            mAnimation = new TranslateAnimation(
                                    tabWidth * 2, tabWidth, 0, 0);
                        }
                        startAnimation();
                        if (mOnTabItemSelectedListener != null) {
                            mOnTabItemSelectedListener.onTabItemClicked(1);
                        }
                        mIndex = 1;
                    } else if (checkedId == R.id.radioButton2) {
                        updateTextStyle(2);
                        if (mIndex == 0) {
                            mAnimation = new TranslateAnimation(0, tabWidth * 2, 0, 0);
                        } else if (mIndex == 1) {
                            mAnimation = new TranslateAnimation(
                                    tabWidth, tabWidth * 2, 0, 0);
                        }
                        startAnimation();
                        if (mOnTabItemSelectedListener != null) {
                            mOnTabItemSelectedListener.onTabItemClicked(2);
                        }
                        mIndex = 2;
                    }
                }
            });

        }

    }

    public ObjectAnimator getScaleAnimation(RadioGroup radioGroup, int fromIndex, int toIndex, int tabSize) {
        // The ratio of text width to tab width becomes scaleX, so a tab-wide line shrinks to the
        // text: 1080 over two tabs gives 540, and texts of 108 and 216 scale from 0.2 to 0.4.
        int tabWidth = mWidth / tabSize;
        // Children are looked up by position, so indices must follow the order of the buttons
        // inside the group; an out-of-range index gives null and falls through.
        View fromView = radioGroup.getChildAt(fromIndex);
        View toView = radioGroup.getChildAt(toIndex);

        if (fromView instanceof RadioButton && toView instanceof RadioButton) {
            RadioButton fromRadioButton = (RadioButton) fromView;
            RadioButton toRadioButton = (RadioButton) toView;
            float fromTextWidth = fromRadioButton.getPaint().measureText(fromRadioButton.getText().toString());
            float toTextWidth = toRadioButton.getPaint().measureText(toRadioButton.getText().toString());
            return ObjectAnimator.ofFloat(mAnimView0, "scaleX", fromTextWidth / tabWidth, toTextWidth / tabWidth);
        }
        // The fallback drives scaleX to 1 at both ends, leaving the line at full tab width.
        return ObjectAnimator.ofFloat(mAnimView0, "scaleX", 1, 1);
    }

    private void updateTextStyle(int currentIndex) {
        // Without both the bold option and a text color, calls leave the texts untouched.
        if (mSelectBold && mTextColor != null) {
            mRadioButton0.getPaint().setFakeBoldText(false);
            mRadioButton1.getPaint().setFakeBoldText(false);
            mRadioButton2.getPaint().setFakeBoldText(false);

            int grayColor = getResources().getColor(R.color.hotel_color_666666);
            mRadioButton0.setTextColor(grayColor);
            mRadioButton1.setTextColor(grayColor);
            mRadioButton2.setTextColor(grayColor);

            // An index outside 0 to 2 leaves all three buttons in the reset style.
            RadioButton currentRadioButton = null;
            if (currentIndex == 0) {
                currentRadioButton = mRadioButton0;
            }
            if (currentIndex == 1) {
                currentRadioButton = mRadioButton1;
            }
            if (currentIndex == 2) {
                currentRadioButton = mRadioButton2;
            }
            if (currentRadioButton != null) {
                currentRadioButton.getPaint().setFakeBoldText(true);
                currentRadioButton.setTextColor(getResources().getColor(R.color.hotel_color_333333));
            }
        }
    }

    protected void startAnimation() {
        if (mAnimation != null) {
            // Without fillAfter the line would snap back to its laid-out position when the 300 ms
            // animation ends.
            mAnimation.setFillAfter(true);
            mAnimation.setDuration(300);
            mAnimView0.startAnimation(mAnimation);
        }
    }

    protected void startAnimation(AnimatorSet animSet) {
        // AnimatorSet.setDuration applies to every child animator, so slide and scale both run for
        // 400 ms together.
        animSet.setDuration(400);
        animSet.start();
    }

    public interface OnTabItemSelectedListener {
        void onTabItemClicked(int index);
    }

    /**
     * Null until set; every listener branch checks it before calling.
     */
    protected OnTabItemSelectedListener mOnTabItemSelectedListener;

    public void setOnTabItemSelectedListener(OnTabItemSelectedListener l) {
        mOnTabItemSelectedListener = l;
    }

    public void setTabItemArrayText(List<String> arrayText) {
        // Sizes 1 to 3 fill that many buttons in order; an empty list or more than three items
        // changes nothing, and a null list throws.
        if (arrayText.size() > 0 && arrayText.size() <=3) {
            mRadioButton0.setText(arrayText.get(0));
            if (arrayText.size() > 1) {
                mRadioButton1.setText(arrayText.get(1));
            }
        }
        if (arrayText.size() == 3) {
            mRadioButton2.setText(arrayText.get(2));
        }
    }

    public void setTabItemArrayText(List<String> arrayText, int currentIndex) {
        // Exactly one, two or three items set that many texts; any other size leaves all texts as
        // they are.
        if (arrayText.size() > 0 && arrayText.size() == 1) {
            mRadioButton0.setText(arrayText.get(0));
        } else if (arrayText.size() > 0 && arrayText.size() == 2) {
            mRadioButton0.setText(arrayText.get(0));
            mRadioButton1.setText(arrayText.get(1));
        } else if (arrayText.size() == 3) {
            mRadioButton0.setText(arrayText.get(0));
            mRadioButton1.setText(arrayText.get(1));
            mRadioButton2.setText(arrayText.get(2));
        }
    }

    public void setBackgroundWithTabGroup(int drawableId) {
        mRadioGroup.setBackgroundResource(drawableId);
    }

    public void setPaddingWithTabGroup(int left, int top, int right, int bottom) {
        mRadioGroup.setPadding(left, top, right, bottom);
    }

    public void setWidth(int width) {
        // Read by the listeners and getScaleAnimation at click time, but overwritten the next time
        // updateTabLayout runs.
        mWidth = width;
    }

    public void setDefaultTab(int index) {
        // Lets selecting tab 0 animate even when mIndex is already 0.
        mFirstSelection = true;
        //初始化
        switch (index) {
            case 0:
                mRadioGroup.check(R.id.radioButton0);
                break;
            case 1:
                // RadioGroup.check ignores an id that is already checked, so clearing first forces
                // a change callback; the clear fires with -1, which matches no branch. Case 0 has
                // no clear, so an already checked first button gets no callback.
                mRadioGroup.clearCheck();
                mRadioGroup.check(R.id.radioButton1);
                break;
            case 2:
                mRadioGroup.clearCheck();
                mRadioGroup.check(R.id.radioButton2);
                break;
        }
    }

    public boolean hasChecked() {
        // getCheckedRadioButtonId returns -1 when no button is checked.
        return mRadioGroup != null && mRadioGroup.getCheckedRadioButtonId() >= 0 ? true : false;
    }

    public void hineBottomLine() {
        if (mBottomLine != null) {
            // GONE also removes the bottom line's space from the layout.
            mBottomLine.setVisibility(View.GONE);
        }
    }

    public void hideAniwView() {
        if (mAnimView0 != null) {
            // INVISIBLE keeps the underline's space in the layout.
            mAnimView0.setVisibility(View.INVISIBLE);
        }
    }

    public void showAniwView() {
        if (mAnimView0 != null) {
            mAnimView0.setVisibility(View.VISIBLE);
        }
    }

    public int getIndex() {
        return mIndex;
    }

    public int setIndex(int index) {
        // Only moves the recorded position, with no check change or animation; the next click
        // slides from this index and the reselect guards compare against it.
        mIndex = index;
        return index;
    }

    public void setIsMatchFont(boolean matchFont) {
        // Chooses the listener mode only when updateTabLayout next runs through setTabSize, though
        // the match-font listeners re-read it at click time.
        mMatchFont = matchFont;
    }

    public void setIsSelectBold(boolean selectBold) {
        // Takes effect at the next updateTextStyle call, i.e. the next tab change.
        mSelectBold = selectBold;
    }

}
