/*
 * A ViewGroup that lays out tag views in one row, optionally moving a designated main view to a
 * second row. The constructor reads XML attributes and builds at most one tag model, either from a
 * cached market tag or from the attribute values, and hands it to
 * HotelSaleTagHolder.createTagViews. onMeasure sorts children into mViews (first row) and
 * mPrepareViews (overflow) and sets mIsSingleRow; onLayout then places mViews left to right and,
 * when the row overflowed, places mMainView below it. grepTags changes the sorting flags and width
 * limit used by the next measure pass.
 */
package ctrip.android.hotel.view.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.R;
import ctrip.android.hotel.contract.model.HotelTagInformation;
import ctrip.android.hotel.framework.model.HotelTagViewModel;
import ctrip.android.hotel.framework.storage.cache.HotelCacheableDB;
import ctrip.android.hotel.view.common.widget.label.HotelSaleTagHolder;
import ctrip.business.handle.PriceType;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HotelTagsView extends ViewGroup {

    /**
     * The view placed alone on a second row by onLayout when the first row overflows; while it
     * fits, it and every child after it go to mPrepareViews.
     */
    protected View mMainView;
    /**
     * Gap in pixels after each child, used both for fit checks and for positioning.
     */
    protected int mHorizontalSpacing = DeviceInfoUtil.getPixelFromDip(3.0f);
    protected int mVerticalSpacing = DeviceInfoUtil.getPixelFromDip(5.0f);
    protected List<View> mViews = new ArrayList<>();
    /**
     * Width limit for sorting; 0 or less makes onMeasure use the size from the width spec instead.
     */
    protected int mMaxWidth = 0;
    protected List<View> mPrepareViews = new ArrayList<>();
    protected boolean isNeedGrepTag = true;
    protected boolean isNeedReverse = true;
    /**
     * Scratch copy of mViews, refilled on each layout so that reversing it leaves mViews in
     * measure order.
     */
    private List<View> mLayoutViews = new ArrayList<>();

    boolean mIsSingleRow = true;

    public HotelTagsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HotelTagsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(
                attrs, R.styleable.HotelTagView, defStyle, 0);
        // Attributes are read by index within R.styleable.HotelTagView, so these indices must
        // match that styleable's declared order.
        int styleID = a.getInt(0, 0);
        String placeHolderValue = a.getString(1);
        int frameWidth = a.getInt(7, 0);
        int cornerRadius = a.getInt(3, 0);
        String frameColor = a.getString(6);
        String title = a.getString(8);
        int fontSize = a.getInt(5, 0);
        String fontColor = a.getString(4);
        String bgColor = a.getString(2);
        a.recycle();

        // A style ID with a placeholder takes priority; otherwise a plain tag is built only when
        // font size, title and font color are all present.
        if (styleID != 0 && !StringUtil.emptyOrNull(placeHolderValue)) {
            loadMarketTag(styleID, placeHolderValue);
        } else if (fontSize != 0 && !StringUtil.emptyOrNull(title) && !StringUtil.emptyOrNull(fontColor) && !StringUtil.emptyOrNull(fontColor)) {
            HotelTagViewModel tagModel = new HotelTagViewModel();
            tagModel.styleViewModel.tagFrameColor = frameColor;
            tagModel.styleViewModel.tagFrameWidth = frameWidth;
            tagModel.styleViewModel.tagCornerRadius = cornerRadius;
            tagModel.styleViewModel.mainTagViewModel.tagTitle = title;
            tagModel.styleViewModel.mainTagViewModel.tagFontSize = fontSize;
            tagModel.styleViewModel.mainTagViewModel.tagFontColor = fontColor;
            tagModel.styleViewModel.mainTagViewModel.tagBackgroundColor = bgColor;
            addTagModel(tagModel);
        }
    }

    /**
     * 加载营销标tag
     */
    private void loadMarketTag(int itemStyleID, String mainTagPlaceHolderValue) {
        // Each method first checks ASMUtils.getInterface for this key and the method's index; when
        // it returns non-null, the call is passed on with boxed arguments and the body below is
        // skipped.
        if (ASMUtils.getInterface("c0d56b2f69bbc96adfc37c0e1741744c", 1) != null) {
            ASMUtils.getInterface("c0d56b2f69bbc96adfc37c0e1741744c", 1).accessFunc(1, new Object[]{new Integer(itemStyleID), mainTagPlaceHolderValue}, this);
            return;
        }
        if (itemStyleID == 0) {
            return;
        }
        HotelTagInformation info = new HotelTagInformation();
        info.itemStyleID = itemStyleID;
        info.mainTagPlaceHolderValue = mainTagPlaceHolderValue;
        // The tag model comes from the cache database, keyed by style ID and placeholder, with an
        // empty string and a fresh PriceType.
        HotelTagViewModel tagModel = HotelCacheableDB.instance().getMarketTag(info, "", new PriceType());
        addTagModel(tagModel);
    }

    private void addTagModel(HotelTagViewModel tagModel) {
        if (ASMUtils.getInterface("c0d56b2f69bbc96adfc37c0e1741744c", 2) != null) {
            ASMUtils.getInterface("c0d56b2f69bbc96adfc37c0e1741744c", 2).accessFunc(2, new Object[]{tagModel}, this);
            return;
        }
        // A null model still produces a call, with an empty list.
        ArrayList<HotelTagViewModel> list = new ArrayList<>();
        if (tagModel != null) {
            list.add(tagModel);
        }
        HotelSaleTagHolder.createTagViews(this, list);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (ASMUtils.getInterface("c0d56b2f69bbc96adfc37c0e1741744c", 3) != null) {
            ASMUtils.getInterface("c0d56b2f69bbc96adfc37c0e1741744c", 3).accessFunc(3, new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // State is reset on every pass because onLayout reads only the lists built here.
        mIsSingleRow = true;
        mViews.clear();
        mPrepareViews.clear();

        int maxWidth = mMaxWidth > 0 ? mMaxWidth : MeasureSpec.getSize(widthMeasureSpec);
        int maxHeight = this.getPaddingTop();
        int mPaddingLeft = this.getPaddingLeft();
        int mPaddingRight = this.getPaddingRight();
        int lastLineHeight = 0;
        int lastLineWidth = 0;

        int cCount = this.getChildCount();
        if (cCount == 0) {
            return;
        }
        for (int i = 0; i < cCount; i++) {
            View child = this.getChildAt(i);
            LayoutParams lp = child.getLayoutParams();

            int width = 0;
            int height = 0;

            // Negative sizes (match_parent or wrap_content) leave the spec at 0, which is
            // UNSPECIFIED, so the child takes its natural size; fixed sizes become AT_MOST limits.
            if (lp.width >= 0) {
                width = MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.AT_MOST);
            }
            if (lp.height >= 0) {
                height = MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.AT_MOST);
            }
            child.measure(width, height);

            if (isNeedGrepTag) {
                // mPaddingLeft grows by each child's width plus spacing, so this is the width
                // still free after earlier children. For example, with a limit of 300, no padding,
                // spacing 3 and three 100-wide children, the free widths are 300, 197 and 94, so
                // the third child does not fit.
                int freeWidth = (maxWidth - mPaddingLeft - mPaddingRight);
                if (freeWidth >= child.getMeasuredWidth() + mHorizontalSpacing) {
                    // Once the main view fits, every later child that fits is also held back in
                    // mPrepareViews.
                    if (child == mMainView || mPrepareViews.size() > 0) {
                        mPrepareViews.add(child);
                    } else {
                        mViews.add(child);
                    }
                } else {
                    // An overflowing child is kept only when a main view exists; it goes to
                    // mPrepareViews when it cannot fit beside the main view in the remaining
                    // width.
                    if (mMainView != null) {
                        mIsSingleRow = false;
                        if (freeWidth - mMainView.getMeasuredWidth() - mHorizontalSpacing < child.getMeasuredWidth() + mHorizontalSpacing) {
                            mPrepareViews.add(child);
                        }
                    }
                }
            } else {
                if (!isNeedGrepTag) {
                    mViews.add(child);
                }
            }

            mPaddingLeft = mPaddingLeft + child.getMeasuredWidth() + mHorizontalSpacing;
            // Height is the larger of the top padding and the tallest child.
            maxHeight = Math.max(maxHeight, child.getMeasuredHeight());
        }

        if (mPrepareViews.size() > 0) {
            if (!mIsSingleRow) {
                // The first held-back view is removed and adds a row height plus vertical spacing;
                // its width is kept in lastLineHeight so the measured width covers it.
                View firstRowTagView = mPrepareViews.remove(0);
                maxHeight += firstRowTagView.getMeasuredHeight() + mVerticalSpacing;
                lastLineHeight = firstRowTagView.getMeasuredWidth();
                mViews.addAll(mPrepareViews);
            } else {
                mViews.addAll(mPrepareViews);
            }
        }

        if (mViews.size() > 0) {
            for (int i = 0, len = mViews.size() - 1; i <= len; i++) {
                lastLineWidth += mViews.get(i).getMeasuredWidth() + mHorizontalSpacing;
            }
        }

        // Measured width is the larger of that removed view's width and the first row's total
        // width, including trailing spacing.
        this.setMeasuredDimension(Math.max(lastLineHeight, lastLineWidth), maxHeight);
    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (ASMUtils.getInterface("c0d56b2f69bbc96adfc37c0e1741744c", 4) != null) {
            ASMUtils.getInterface("c0d56b2f69bbc96adfc37c0e1741744c", 4).accessFunc(4, new Object[]{new Byte(changed ? (byte) 1 : (byte) 0), new Integer(l), new Integer(t), new Integer(r), new Integer(b)}, this);
            return;
        }
        mLayoutViews.clear();
        // Only views chosen in onMeasure receive a layout call here; the remaining children, apart
        // from mMainView, are not positioned by this method.
        mLayoutViews.addAll(mViews);
        if (isNeedReverse) {
            Collections.reverse(mLayoutViews);
        }

        int start = this.getPaddingLeft();
        int maxHeight = 0;
        int topFirstRow = this.getPaddingTop();
        for (View aMLayoutViews : mLayoutViews) {
            View child = aMLayoutViews;
            int shift = 0;
            if (child.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                shift = ((LinearLayout.LayoutParams) child.getLayoutParams()).leftMargin;
            }
            int childH = child.getMeasuredHeight();
            // A negative left margin from LinearLayout params pulls the child left over its
            // neighbour and widens it by the spacing. For example, with start 103, margin -10 and
            // spacing 3, the left edge is 90 and the right edge is 93 plus the width. start still
            // advances from the unshifted position.
            if (shift < 0) {
                int shiftedStart = start + shift;
                child.layout(shiftedStart - mHorizontalSpacing, topFirstRow, shiftedStart + child.getMeasuredWidth(), topFirstRow + childH);
            } else {
                child.layout(start, topFirstRow, child.getMeasuredWidth() + start, topFirstRow + childH);
            }

            start += child.getMeasuredWidth() + mHorizontalSpacing;
            maxHeight = Math.max(childH, maxHeight);
        }

        if (mMainView != null && !mIsSingleRow) {
            // The second row starts below the tallest first-row child, offset by the vertical
            // spacing.
            int topSecondRow = topFirstRow + maxHeight;
            mMainView.layout(this.getPaddingLeft(), topSecondRow + mVerticalSpacing, this.getPaddingLeft() + mMainView.getMeasuredWidth(), topSecondRow + mVerticalSpacing + mMainView.getMeasuredHeight());
        }
    }

    /**
     * Stores the sorting flag, width limit and reversal flag for the next measure and layout; it
     * does not request a new layout itself.
     */
    public void grepTags(boolean isNeedGrepTag, int maxWidth, boolean isNeedReverse) {
        if (ASMUtils.getInterface("c0d56b2f69bbc96adfc37c0e1741744c", 5) != null) {
            ASMUtils.getInterface("c0d56b2f69bbc96adfc37c0e1741744c", 5).accessFunc(5, new Object[]{new Byte(isNeedGrepTag ? (byte) 1 : (byte) 0), new Integer(maxWidth), new Byte(isNeedReverse ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        this.isNeedGrepTag = isNeedGrepTag;
        this.mMaxWidth = maxWidth;
        this.isNeedReverse = isNeedReverse;
    }
}
