/*
 * A vertical tab switcher: a 50 dp row of equally weighted TextView tabs, a 3 dp indicator strip
 * under it, and a 1 dp divider. setTabTitle rebuilds the tabs, sizes the indicator to (screen
 * width minus extraWidth dp) divided by the tab count, and selects tab 0. A tap reads the tab's
 * index from its tag and passes it to notifyTabSelected. That method recolors the tabs, tells the
 * listener and slides the indicator. selectedIndex is the shared state that both selection paths
 * use as the start of the next slide.
 */
package ctrip.android.hotel.view.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.R;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.StringUtil;

import java.util.List;

public class CtripSwitchTableButtonNoFillScreen extends LinearLayout {
    /**
     * Only notifyTabSelected calls this, so it fires for user taps and not for setSelectTab.
     */
    private OnSwithchItemSelectedListener itemSelectedListener;
    /**
     * Stays laid out at the left edge; its apparent position comes only from the
     * TranslateAnimation kept by setFillAfter.
     */
    private View indicator;//指示器
    private Animation slideAnimation;
    /**
     * Starts at 3 and is replaced by the title count in setTabTitle. It is the divisor in
     * resizeIndicator.
     */
    private int tabCount = 3;
    private LinearLayout tabContainer;
    /**
     * Zero until resizeIndicator runs, so the indicator has no width before titles are set. It is
     * also the per-tab step of the slide distance.
     */
    private float indicatorWidth = 0;//指示器宽度
    private float containerHeight = 0;//tab Container 高度
    /**
     * Index where the indicator currently rests; each animation starts from it, and it starts at
     * 0.
     */
    private int selectedIndex;

    /**
     * In dp, converted on each resize. Example: if getScreenSize(...)[0] is 1080 px and 80 dp
     * converts to 240 px, three tabs give (1080 - 240) / 3 = 280 px.
     */
    private int extraWidth = 80;//默认加个dp宽度

    public CtripSwitchTableButtonNoFillScreen(Context context) {
        this(context, null);
    }

    public CtripSwitchTableButtonNoFillScreen(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.parseColor("#fafafa"));
        setUpChildView(context, attrs);
    }

    protected void setUpChildView(Context context, AttributeSet attrs) {
        if (ASMUtils.getInterface("ee06611364c560322de6be6459d5a2ee", 2) != null) {
            ASMUtils.getInterface("ee06611364c560322de6be6459d5a2ee", 2).accessFunc(2, new Object[]{context, attrs}, this);
            return;
        }
        containerHeight = DeviceInfoUtil.getPixelFromDip(50);

        tabContainer = new LinearLayout(context);
        tabContainer.setOrientation(HORIZONTAL);

        // The tab row gets a fixed 50 dp height; the indicator and the divider follow it in
        // vertical order.
        LayoutParams indexparams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int) containerHeight);
        this.addView(tabContainer, indexparams);

        int tempHeight = DeviceInfoUtil.getPixelFromDip(3);
        // indicatorWidth is still 0 here, so the indicator has no width until setTabTitle resizes
        // it.
        LayoutParams indicatorparams = new LayoutParams((int) indicatorWidth, tempHeight);
        indicator = new View(context);
        indicator.setBackgroundResource(R.color.comment_select_btn);
        addView(indicator, indicatorparams);

        View customLine = new View(context);
        LinearLayout.LayoutParams linparams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, DeviceInfoUtil.getPixelFromDip(1));
        customLine.setBackgroundResource(R.color.ui_bg_divider);
        addView(customLine, linparams);
    }

    //按屏幕宽度减去额外宽度后平分给每个tab，得到指示器宽度
    private void resizeIndicator() {
        if (ASMUtils.getInterface("ee06611364c560322de6be6459d5a2ee", 3) != null) {
            ASMUtils.getInterface("ee06611364c560322de6be6459d5a2ee", 3).accessFunc(3, new Object[0], this);
            return;
        }
        // An empty title list leaves tabCount at 0, and this guard skips the integer division that
        // would otherwise throw.
        if (indicator != null && tabCount > 0) {
            LayoutParams params = (LayoutParams) indicator.getLayoutParams();
            if (params != null) {
                // 指示器的长度
                indicatorWidth = params.width = (int) (DeviceInfoUtil.getScreenSize(getResources().getDisplayMetrics())[0] - DeviceInfoUtil.getPixelFromDip(extraWidth)) / tabCount;
                indicator.setLayoutParams(params);
            }
        }
    }

    /**
     * 设置切换条背景颜色
     */
    public void setSwitchBackGround(int resId) {
        if (ASMUtils.getInterface("ee06611364c560322de6be6459d5a2ee", 4) != null) {
            ASMUtils.getInterface("ee06611364c560322de6be6459d5a2ee", 4).accessFunc(4, new Object[]{new Integer(resId)}, this);
            return;
        }
        this.setBackgroundColor(resId);
    }

    /**
     * 宽度超出屏幕 默认是80
     */
    public void setExtraWidthWhenNoFillScreen(int extraWidth) {
        if (ASMUtils.getInterface("ee06611364c560322de6be6459d5a2ee", 5) != null) {
            ASMUtils.getInterface("ee06611364c560322de6be6459d5a2ee", 5).accessFunc(5, new Object[]{new Integer(extraWidth)}, this);
            return;
        }
        // Only stored; it affects the indicator at the next setTabTitle call, which resizes it.
        this.extraWidth = extraWidth;
    }

    /**
     * 设置显示名称
     */
    public void setTabTitle(List<? extends CharSequence> title) {
        if (ASMUtils.getInterface("ee06611364c560322de6be6459d5a2ee", 6) != null) {
            ASMUtils.getInterface("ee06611364c560322de6be6459d5a2ee", 6).accessFunc(6, new Object[]{title}, this);
            return;
        }
        // A null list keeps the current tabs unchanged.
        if (title == null)
            return;


        // tabCount must be updated before addTabViews and resizeIndicator, since both read it.
        tabCount = title.size();
        tabContainer.removeAllViews();

        addTabViews();
        resizeIndicator();

        // Made visible again on every rebuild because a single-tab layout hides it below.
        indicator.setVisibility(VISIBLE);
        for (int i = 0; i < tabContainer.getChildCount(); i++) {
            TextView tabView = (TextView) tabContainer.getChildAt(i);
            tabView.setText(title.get(i));
            // Only true with exactly one tab: the indicator is hidden and the text sits at the
            // left with 10 dp padding.
            if (tabContainer.getChildCount() == 1) {//只有一个tab时隐藏指示器并靠左显示
                indicator.setVisibility(GONE);
                tabView.setPadding(DeviceInfoUtil.getPixelFromDip(getResources().getDisplayMetrics(), 10), 0, 0, 0);
                tabView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            }
        }
        // Moves the indicator back to 0 without notifying the listener. With no tabs, setSelectTab
        // returns early because 0 is not below the child count.
        setSelectTab(0);
    }

    private void addTabViews() {
        if (ASMUtils.getInterface("ee06611364c560322de6be6459d5a2ee", 7) != null) {
            ASMUtils.getInterface("ee06611364c560322de6be6459d5a2ee", 7).accessFunc(7, new Object[0], this);
            return;
        }
        for (int i = 0; i < tabCount; ++i) {
            // Width 0 with weight 1 gives each tab an equal share of the row's width.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f);
            TextView tabView = new TextView(getContext());
            // The index is stored as an Integer tag. The click handler and the selection loops
            // read it back through String conversion.
            tabView.setTag(i);
            tabView.setGravity(Gravity.CENTER);
            tabView.setTextColor(getResources().getColor(R.color.common_tab_color_selector));
            tabView.setTextSize(16);
            tabView.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (ASMUtils.getInterface("fecb3fd5b5dad3b74e14263184920c56", 1) != null) {
                        ASMUtils.getInterface("fecb3fd5b5dad3b74e14263184920c56", 1).accessFunc(1, new Object[]{v}, this);
                        return;
                    }
                    if (v.getTag() != null) {
                        String position = String.valueOf(v.getTag());
                        notifyTabSelected(StringUtil.toInt(position));

                    }
                }
            });

            tabContainer.addView(tabView, lp);
        }
    }

    /**
     * 设置当前选中的条目
     */
    public void setSelectTab(int position) {
        if (ASMUtils.getInterface("ee06611364c560322de6be6459d5a2ee", 8) != null) {
            ASMUtils.getInterface("ee06611364c560322de6be6459d5a2ee", 8).accessFunc(8, new Object[]{new Integer(position)}, this);
            return;
        }
        // Indexes at or past the tab count are ignored.
        if (position >= tabContainer.getChildCount()) {
            return;
        }
        try {
            for (int i = 0; i < tabContainer.getChildCount(); i++) {
                TextView childItem = (TextView) tabContainer.getChildAt(i);

                int tag = Integer.parseInt(String.valueOf(childItem.getTag()));
                // Highlighting needs at least two tabs, so a lone tab keeps the normal color.
                if (tag == position && tabContainer.getChildCount() > 1) {
                    childItem.setTextColor(getResources().getColor(R.color.comment_select_btn));
                } else {
                    childItem.setTextColor(getResources().getColor(R.color.background_dialog));
                }
            }
            // Example: going from index 2 to 0 with a 280 px indicator slides it from an offset of
            // 560 px to 0.
            animateIndicator(selectedIndex, position);
            selectedIndex = position;        //动画过去后，当前位置置为选中的位置
        } catch (Exception e) {
        }
    }

    /**
     * 切换条目
     */
    private void notifyTabSelected(int position) {
        if (ASMUtils.getInterface("ee06611364c560322de6be6459d5a2ee", 9) != null) {
            ASMUtils.getInterface("ee06611364c560322de6be6459d5a2ee", 9).accessFunc(9, new Object[]{new Integer(position)}, this);
            return;
        }
        try {
            for (int i = 0; i < tabContainer.getChildCount(); i++) {
                TextView childItem = (TextView) tabContainer.getChildAt(i);

                int tag = Integer.parseInt(String.valueOf(childItem.getTag()));
                if (tag == position && tabContainer.getChildCount() > 1) {
                    childItem.setTextColor(getResources().getColor(R.color.comment_select_btn));
                    // Tags equal child indexes, so position keeps its value here.
                    position = i;
                } else {
                    childItem.setTextColor(getResources().getColor(R.color.background_dialog));
                }
            }

            if (position != -1) {
                if (itemSelectedListener != null) {
                    // The listener runs before the slide starts and receives this switch view.
                    itemSelectedListener.onTabItemClicked(position, this);
                }
                animateIndicator(selectedIndex, position);        //传进的from值 to值
                selectedIndex = position;        //动画过去后，当前位置置为选中的位置
            }
        } catch (Exception e) {
        }

    }

    /**
     * Each call builds a new animation that starts from indicatorWidth * form. Tapping during a
     * slide therefore jumps back to that start instead of continuing from the current frame. The
     * slide lasts 300 ms.
     */
    private void animateIndicator(float form, float to) {
        if (ASMUtils.getInterface("ee06611364c560322de6be6459d5a2ee", 10) != null) {
            ASMUtils.getInterface("ee06611364c560322de6be6459d5a2ee", 10).accessFunc(10, new Object[]{new Float(form), new Float(to)}, this);
            return;
        }
        slideAnimation = new TranslateAnimation(indicatorWidth * form, indicatorWidth * to, 0, 0);
        slideAnimation.setFillAfter(true);//保存移动后的位置
        slideAnimation.setDuration(300);
        indicator.startAnimation(slideAnimation);

    }

    /**
     * Receives the tapped tab's index and the switch view itself.
     */
    public interface OnSwithchItemSelectedListener {
        void onTabItemClicked(int position, View view);

    }

    public void setOnTabItemSelectedListener(OnSwithchItemSelectedListener tabItemSelectedListener) {
        if (ASMUtils.getInterface("ee06611364c560322de6be6459d5a2ee", 1) != null) {
            ASMUtils.getInterface("ee06611364c560322de6be6459d5a2ee", 1).accessFunc(1, new Object[]{tabItemSelectedListener}, this);
            return;
        }
        itemSelectedListener = tabItemSelectedListener;

    }
}
