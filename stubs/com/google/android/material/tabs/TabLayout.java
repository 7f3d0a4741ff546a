// Stand-in for the material library's TabLayout (not available here: its resources clash with the
// design library's in the resource build). A row of text tabs in a horizontal scroll view, one
// selected at a time and underlined by the indicator drawable; set up with a ViewPager, it shows a
// tab per page, titled by the adapter, and keeps tab and page in step.
package com.google.android.material.tabs;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the material TabLayout, it has no public newTab or addTab, icons or custom tab views;
 * tabs come only from setupWithViewPager.
 */
public class TabLayout extends HorizontalScrollView {
    public static final int MODE_SCROLLABLE = 0;
    public static final int MODE_FIXED = 1;

    private final LinearLayout tabStrip;
    private final List<Tab> tabs = new ArrayList<Tab>();
    private Tab selectedTab;
    private OnTabSelectedListener selectedListener;
    private Drawable indicator;
    private int indicatorHeight;
    private int mode = MODE_FIXED;
    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener pageChangeListener;

    public TabLayout(Context context) {
        this(context, null);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        tabStrip = new LinearLayout(context);
        tabStrip.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabStrip, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setSelectedTabIndicatorHeight(int height) {
        indicatorHeight = height;
        invalidate();
    }

    public void setSelectedTabIndicator(Drawable drawable) {
        indicator = drawable;
        invalidate();
    }

    /** the listener replaces any set before */
    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        selectedListener = listener;
    }

    public void setTabMode(int mode) {
        this.mode = mode;
        for (Tab tab : tabs) {
            tab.view.setLayoutParams(tabLayoutParams());
        }
        tabStrip.requestLayout();
    }

    /** replaces the tabs with one per page of the pager's adapter and selects the current page */
    public void setupWithViewPager(ViewPager pager) {
        if (viewPager != null && pageChangeListener != null) {
            viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        viewPager = pager;
        removeAllTabs();
        if (pager == null) {
            return;
        }
        // The material TabLayout also watches the adapter and rebuilds its tabs when the data set
        // changes; here the tabs stay as read at this call.
        PagerAdapter adapter = pager.getAdapter();
        if (adapter != null) {
            for (int i = 0; i < adapter.getCount(); i++) {
                addTab(adapter.getPageTitle(i));
            }
            if (!tabs.isEmpty()) {
                selectTab(tabs.get(Math.min(pager.getCurrentItem(), tabs.size() - 1)));
            }
        }
        // Only onPageSelected is handled, so the indicator jumps to the new tab on selection,
        // where the material TabLayout slides it along while pages scroll.
        pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (position >= 0 && position < tabs.size()) {
                    selectTab(tabs.get(position));
                }
            }
        };
        pager.addOnPageChangeListener(pageChangeListener);
    }

    private void addTab(CharSequence text) {
        final Tab tab = new Tab(new TextView(getContext()), tabs.size());
        tab.view.setGravity(Gravity.CENTER);
        tab.view.setText(text);
        tab.view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                tab.select();
            }
        });
        tabs.add(tab);
        tabStrip.addView(tab.view, tabLayoutParams());
    }

    private void removeAllTabs() {
        tabs.clear();
        tabStrip.removeAllViews();
        selectedTab = null;
    }

    private LinearLayout.LayoutParams tabLayoutParams() {
        if (mode == MODE_FIXED) {
            return new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
        }
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * The material TabLayout also scrolls a selected tab into view in scrollable mode; this stub
     * never scrolls the strip.
     */
    private void selectTab(Tab tab) {
        Tab previous = selectedTab;
        if (previous == tab) {
            if (selectedListener != null) {
                selectedListener.onTabReselected(tab);
            }
            return;
        }
        selectedTab = tab;
        if (previous != null) {
            previous.view.setSelected(false);
            if (selectedListener != null) {
                selectedListener.onTabUnselected(previous);
            }
        }
        tab.view.setSelected(true);
        if (selectedListener != null) {
            selectedListener.onTabSelected(tab);
        }
        if (viewPager != null && viewPager.getCurrentItem() != tab.position) {
            viewPager.setCurrentItem(tab.position);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (indicator != null && selectedTab != null && indicatorHeight > 0) {
            View view = selectedTab.view;
            int bottom = getHeight() - getPaddingBottom();
            indicator.setBounds(view.getLeft(), bottom - indicatorHeight, view.getRight(), bottom);
            indicator.draw(canvas);
        }
    }

    public final class Tab {
        final TextView view;
        final int position;

        Tab(TextView view, int position) {
            this.view = view;
            this.position = position;
        }

        public CharSequence getText() {
            return view.getText();
        }

        public Tab setText(CharSequence text) {
            view.setText(text);
            return this;
        }

        public void select() {
            selectTab(this);
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }
}
