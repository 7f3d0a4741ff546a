/*
 * Draws a hotel tag as one horizontal row: a main tag view plus an optional sub tag view, both
 * built by HotelSaleTagHolder, and trims the sub tag text until the row fits the width offered by
 * the parent. setData keeps a cloned copy of the model, including its style and sub-tag models,
 * and requests layout. Each onMeasure pass rebuilds the row through createTagLayout and measures
 * it at natural size. While it is too wide, onMeasure drops the last "|"-separated segment of the
 * copy's sub tag title. Call setDefaultSubTagBackGroundColor before layout, because the color is
 * read only when the views are built.
 */
package ctrip.android.hotel.view.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.framework.model.HotelTagBasicViewModel;
import ctrip.android.hotel.framework.model.HotelTagStyleViewModel;
import ctrip.android.hotel.framework.model.HotelTagViewModel;
import ctrip.android.hotel.view.common.widget.label.HotelSaleTagHolder;
import ctrip.foundation.util.StringUtil;

/**
 * 酒店Prime标签Layout
 */
public class HotelPrimeTagLayout extends LinearLayout {

    /**
     * Private copy that onMeasure edits; trimmed titles stay trimmed on later passes until setData
     * is called again.
     */
    private HotelTagViewModel tagViewModel = null;//标签数据模型
    /**
     * Passed to every HotelSaleTagHolder.creatSingleTagView call; it stays 0 until the setter is
     * called.
     */
    private int defaultSubTagBackgroundColor;//默认的 子标签背景色

    public HotelPrimeTagLayout(Context context) {
        this(context, null);
    }

    public HotelPrimeTagLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HotelPrimeTagLayout(Context context, @Nullable AttributeSet attrs,
                               int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
    }

    /**
     * When ASMUtils.getInterface returns an object for this key and index, the call goes to its
     * accessFunc and the body below is skipped; every method here follows the same pattern.
     */
    public void setData(HotelTagViewModel hotelTagViewModel) {
        if (ASMUtils.getInterface("742db5bb6a8aa6973c3942419d33928a", 1) != null) {
            ASMUtils.getInterface("742db5bb6a8aa6973c3942419d33928a", 1).accessFunc(1, new Object[]{hotelTagViewModel}, this);
            return;
        }
        try {
            // A null argument throws here before assignment, and the catch then leaves
            // tagViewModel at its previous value.
            tagViewModel = (HotelTagViewModel) hotelTagViewModel.clone();
            // Copied explicitly after the clone, so the copy carries the source's flag whatever
            // clone itself copies.
            tagViewModel.hasSubTitle = hotelTagViewModel.hasSubTitle;
            //这里使用的是clone方式，不用标签样式ViewModel会被修改。会导致样式错乱
            if (hotelTagViewModel.styleViewModel != null) {
                tagViewModel.styleViewModel = (HotelTagStyleViewModel) hotelTagViewModel.styleViewModel
                        .clone();
                if (hotelTagViewModel.styleViewModel.subTagViewModel != null) {
                    tagViewModel.styleViewModel.subTagViewModel = (HotelTagBasicViewModel) hotelTagViewModel
                            .styleViewModel.subTagViewModel.clone();
                }
            }
        } catch (Exception e) {

        }
        // Measuring is where the child views are built, so a new layout pass is what shows the new
        // data.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        if (ASMUtils.getInterface("742db5bb6a8aa6973c3942419d33928a", 2) != null) {
            ASMUtils.getInterface("742db5bb6a8aa6973c3942419d33928a", 2).accessFunc(2, new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this);
            return;
        }
        // Without data the layout measures as a plain, empty LinearLayout.
        if (tagViewModel == null || tagViewModel.styleViewModel == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        // Children are rebuilt on every pass, so the previous row has to go first or rows would
        // pile up.
        if (getChildCount() > 0) {
            removeAllViews();
        }

        // The parent's offered width, whatever the spec mode; trimming aims for the row to fit
        // within it.
        final int measuredWidth = View.MeasureSpec.getSize(widthMeasureSpec);

        View tagView = createTagLayout();
        if (tagView == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        int childWidth = measureWidth(tagView);
        // Example: title "A|B|C" too wide becomes "A|B", then "A", then ""; the empty title ends
        // the loop and the sub tag stays too wide unless the row already fits.
        while (childWidth > measuredWidth && tagViewModel.styleViewModel.subTagViewModel != null && !StringUtil.isEmpty(tagViewModel.styleViewModel.subTagViewModel.tagTitle)) {
            String[] tagTitles = tagViewModel.styleViewModel.subTagViewModel.tagTitle.split("\\|");
            // A title made only of "|" splits to an empty array, since split drops trailing empty
            // strings.
            if (tagTitles == null || tagTitles.length == 0) {
                break;
            }

            int lastIndex = tagTitles.length - 1;
            if (lastIndex < 0) {
                break;
            }
            String lastTitle = tagTitles[lastIndex];
            // lastIndexOf finds the final occurrence, so the cut removes the last segment even
            // when the same text appears earlier.
            int titleIndex = tagViewModel.styleViewModel.subTagViewModel.tagTitle.lastIndexOf(lastTitle);
            if (titleIndex < 0) {
                break;
            }
            tagViewModel.styleViewModel.subTagViewModel.tagTitle = tagViewModel.styleViewModel.subTagViewModel.tagTitle.substring(0, titleIndex);
            // Removes the separator left in front of the dropped segment, so the next split does
            // not see an empty tail.
            if (tagViewModel.styleViewModel.subTagViewModel.tagTitle.endsWith("|")) {
                tagViewModel.styleViewModel.subTagViewModel.tagTitle = tagViewModel.styleViewModel.subTagViewModel.tagTitle.substring(0, tagViewModel.styleViewModel.subTagViewModel.tagTitle.length() - 1);
            }
            tagView = createTagLayout();
            if (tagView == null) {
                break;
            }
            childWidth = measureWidth(tagView);
        }

        // When nothing fits, no child is added and the view measures as an empty LinearLayout.
        if (childWidth > measuredWidth || tagView == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            addView(tagView);
            // Size is the row's natural size; the parent's height spec and this view's padding are
            // not applied.
            setMeasuredDimension(childWidth, measureHeight(tagView));
        }
    }

    /**
     * 设置默认的 子标签背景色
     */
    public void setDefaultSubTagBackGroundColor(int defaultSubTagBackgroundColor) {
        if (ASMUtils.getInterface("742db5bb6a8aa6973c3942419d33928a", 3) != null) {
            ASMUtils.getInterface("742db5bb6a8aa6973c3942419d33928a", 3).accessFunc(3, new Object[]{new Integer(defaultSubTagBackgroundColor)}, this);
            return;
        }
        this.defaultSubTagBackgroundColor = defaultSubTagBackgroundColor;
    }

    /**
     * 创建标签ViewGroup
     */
    private View createTagLayout() {
        if (ASMUtils.getInterface("742db5bb6a8aa6973c3942419d33928a", 4) != null) {
            return (View) ASMUtils.getInterface("742db5bb6a8aa6973c3942419d33928a", 4).accessFunc(4, new Object[0], this);
        }
        // Returns null only when there is no main tag to show; otherwise a row is always returned,
        // possibly empty.
        if (tagViewModel == null || tagViewModel.styleViewModel == null || tagViewModel.styleViewModel.mainTagViewModel == null) {
            return null;
        }
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        boolean isMutiHotel = HotelSaleTagHolder.isMutiHotelTags(tagViewModel);
        String oldTagFrameColor = tagViewModel.styleViewModel.tagFrameColor;
        // For multi-hotel tags, only the main tag's frame is made transparent; the original color
        // is restored before the sub tag is built.
        if (isMutiHotel) {
            //标签边框颜色设置为透明色
            tagViewModel.styleViewModel.tagFrameColor = "#00000000";
        }
        View mainTagView = HotelSaleTagHolder.creatSingleTagView(getContext(), tagViewModel,
                true, 0, isMutiHotel, defaultSubTagBackgroundColor, false);
        if (mainTagView != null) {
            linearLayout.addView(mainTagView);
        }
        tagViewModel.styleViewModel.tagFrameColor = oldTagFrameColor;
        // The sub tag appears only when hasSubTitle is set, even if a sub tag model exists.
        if (tagViewModel.hasSubTitle && tagViewModel.styleViewModel.subTagViewModel
                != null) {
            View subTagView = HotelSaleTagHolder.creatSingleTagView(getContext(),
                    tagViewModel, false, 0, isMutiHotel, defaultSubTagBackgroundColor, false);
            if (subTagView != null) {
                linearLayout.addView(subTagView);
            }
        }
        return linearLayout;
    }

    /**
     * 测量View宽度
     */
    private int measureWidth(View child) {
        if (ASMUtils.getInterface("742db5bb6a8aa6973c3942419d33928a", 5) != null) {
            return (int) ASMUtils.getInterface("742db5bb6a8aa6973c3942419d33928a", 5).accessFunc(5, new Object[]{child}, this);
        }
        // UNSPECIFIED lets the child take its natural width, which is what the fit test compares
        // against the parent width.
        child.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        return child.getMeasuredWidth();
    }

    /**
     * 测量View高度
     */
    private int measureHeight(View child) {
        if (ASMUtils.getInterface("742db5bb6a8aa6973c3942419d33928a", 6) != null) {
            return (int) ASMUtils.getInterface("742db5bb6a8aa6973c3942419d33928a", 6).accessFunc(6, new Object[]{child}, this);
        }
        // Measures again so the height matches the row's final content.
        child.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        return child.getMeasuredHeight();
    }
}
