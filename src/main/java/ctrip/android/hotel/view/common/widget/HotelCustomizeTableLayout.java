/*
 * Lays out text items as a table whose column count is the given width divided by the first item's
 * measured width. It shows one row at first and can toggle the remaining rows. setWidth must come
 * before setContentData, which builds one TextView per non-empty string through addItemViews,
 * computes the columns and adds the first row. loadMore then switches between appending the
 * remaining items in rows and collapsing back to the first row. isNeedLoadMore reports whether
 * more than one row's worth of items was given.
 */
package ctrip.android.hotel.view.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Point;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.WindowManager;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.R;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 按宽度和第一个item的宽度计算列数的表格布局，宽度需通过setWidth设置
 */

public class HotelCustomizeTableLayout extends TableLayout {

    /**
     * Kept for creating the TextViews and TableRows that are built after construction.
     */
    private Context context;
    private int columnCount = 0;
    private int maxWidth;
    /**
     * Index of the last item view placed in a row; loadMore continues from the next index and sets
     * it back to columnCount - 1 when collapsing.
     */
    private int lastLoadedIndex = 0;
    /**
     * Item views in input order, rebuilt by each setContentData call with a non-empty list; only
     * the first one's width decides the column count.
     */
    private List<TextView> itemViews;
    private int paddingRight, paddingLeft, paddingBottom, paddingTop;
    private int firstColor, normalColor, specialColor;
    private float itemTextSize;
    /**
     * Display size in pixels, read once in the constructor and used to measure the first item.
     */
    private Point screenSize = new Point();
    private int textColor;
    private float plainTextSize;

    /**
     * Becomes true when the items fill more than one row; read through isNeedLoadMore.
     */
    private boolean hasMore;
    /**
     * Stored before the item views are built, because addItemViews reads it to extend the first
     * item's text.
     */
    private CharSequence tailText;

    public HotelCustomizeTableLayout(Context context) {
        this(context, null);
    }

    public HotelCustomizeTableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Attributes are read by index from the HotelCustomizeTableLayout styleable; any unset
        // padding, color or size falls back to 0.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HotelCustomizeTableLayout);
        paddingRight = a.getDimensionPixelSize(0, 0);
        paddingLeft = a.getDimensionPixelSize(1, 0);
        paddingBottom = a.getDimensionPixelSize(3, 0);
        paddingTop = a.getDimensionPixelSize(2, 0);

        firstColor = a.getColor(4, 0);
        normalColor = a.getColor(5, 0);
        specialColor = a.getColor(6, 0);
        itemTextSize = a.getDimension(7, 0);

        textColor = a.getColor(8, 0);
        plainTextSize = a.getDimension(9, 0);

        a.recycle();
        WindowManager windowManager = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getSize(screenSize);
    }

    /**
     * 设置tablelayout的宽度
     */
    public void setWidth(int width) {
        // When ASMUtils returns an interface for this key and index, the call and its arguments go
        // to its accessFunc and the body below is skipped; the other methods here open with the
        // same check.
        if (ASMUtils.getInterface("3a32626d2eee6037a42206677bd0f35a", 1) != null) {
            ASMUtils.getInterface("3a32626d2eee6037a42206677bd0f35a", 1).accessFunc(1, new Object[]{width}, this);
            return;
        }

        // Zero or negative widths keep the previous value; maxWidth starts at 0, so without a
        // positive call setContentData computes no columns.
        if (width > 0) {
            this.maxWidth = width;
        }
    }

    /**
     * 用于填充每个item的数据，空字符串会被跳过；tailText追加在第一个item之后
     */
    public void setContentData(List<String> list, CharSequence tailText) {
        if (ASMUtils.getInterface("3a32626d2eee6037a42206677bd0f35a", 2) != null) {
            ASMUtils.getInterface("3a32626d2eee6037a42206677bd0f35a", 2).accessFunc(2, new Object[]{list, tailText}, this);
            return;
        }

        this.tailText = tailText;
        // A null or empty list leaves the rows and all state unchanged.
        int size = list == null ? 0 : list.size();
        if (size > 0) {
            itemViews = new ArrayList<>();
            addItemViews(list);
            TextView itemView = itemViews.size() > 0 ? itemViews.get(0) : null;
            if (itemView == null) return;
            // The raw screen sizes carry no MeasureSpec mode bits, so they act as UNSPECIFIED
            // specs and the item reports its natural width, padding included.
            itemView.measure(screenSize.x, screenSize.y);
            int itemWidth = itemView.getMeasuredWidth();
            if (itemWidth <= 0) return;
            // Example: maxWidth 1000 and an item width of 300 give 3 columns, and 7 items give 7 /
            // 3 > 1, so hasMore becomes true. A width narrower than one item gives 0 columns and
            // no item row.
            columnCount = maxWidth / itemWidth;
            if (columnCount > 0 && 1.0f * size / columnCount > 1) { //需要更多
                hasMore = true;
            }

            TableRow tableRow = new TableRow(context);
            // Fewer items than columns shrink the first row to the item count, which also leaves
            // lastLoadedIndex at the last item, so loadMore has nothing to add.
            if (columnCount > itemViews.size()) columnCount = itemViews.size();
            for (int i = 0; i < columnCount; i++) {
                tableRow.addView(itemViews.get(i));
                lastLoadedIndex = i;
            }

            // With 0 columns the row stays empty and is not added, which is what lets the tail row
            // below appear.
            if (tableRow.getChildCount() > 0)
                addView(tableRow);
            // A separate tail row is added only while the layout holds no row.
            if (getChildCount() < 1 & !TextUtils.isEmpty(tailText)) { //添加备注
                TextView tailTextView = new TextView(context);
                tailTextView.setText(tailText);
                TableRow tr = new TableRow(context);
                tr.addView(tailTextView);
                addView(tr);
            }
        }
    }

    /**
     * Returns false after appending the hidden items and true after collapsing to the first row;
     * setContentData must have built itemViews first. Trace with 7 items in 3 columns: the first
     * call adds rows [3,4,5] and [6] and returns false, and the next finds index 6 is last,
     * removes those rows, resets lastLoadedIndex to 2 and returns true.
     */
    public boolean loadMore() {
        if (ASMUtils.getInterface("3a32626d2eee6037a42206677bd0f35a", 3) != null) {
            return (Boolean) ASMUtils.getInterface("3a32626d2eee6037a42206677bd0f35a", 3).accessFunc(3, new Object[]{}, this);
        }

        if (lastLoadedIndex + 1 < itemViews.size()) {
            TableRow tableRow = null;
            for (int i = lastLoadedIndex + 1; i < itemViews.size(); i++) {
                // Loading resumes at a multiple of columnCount, so the first index opens a new row
                // and each later multiple adds the full row and opens the next. With 0 columns no
                // row is made, so items are not added while the index still advances.
                if (columnCount > 0 && i % columnCount == 0) {
                    if (tableRow != null)
                        addView(tableRow);
                    tableRow = new TableRow(context);
                }
                if (tableRow != null)
                    tableRow.addView(itemViews.get(i));
                lastLoadedIndex = i;
            }
            // The last row may hold fewer than columnCount items and is added after the loop.
            if (tableRow != null && tableRow.getChildCount() > 0)
                addView(tableRow);
            return false;
        } else {
            final int size = getChildCount();
            // Rows after the first are emptied before removal so their item views lose their
            // parent; a view still attached to an old row cannot be added to a new row on the next
            // expand.
            for (int i = 1; i < size; i++) {
                ((TableRow) getChildAt(i)).removeAllViews();
            }
            if (size > 1) removeViews(1, size - 1);
            // Points back at the end of the first row so the next expand reloads from index
            // columnCount; with 0 columns it is clamped to 0.
            lastLoadedIndex = columnCount - 1;
            if (lastLoadedIndex < 0)
                lastLoadedIndex = 0;
            return true;
        }

    }

    /**
     * Boxed value of hasMore as set by setContentData.
     */
    public Boolean isNeedLoadMore() {
        if (ASMUtils.getInterface("3a32626d2eee6037a42206677bd0f35a", 4) != null) {
            return (Boolean) ASMUtils.getInterface("3a32626d2eee6037a42206677bd0f35a", 4).accessFunc(4, new Object[]{}, this);
        }

        return hasMore;
    }

    /**
     * 添加item的view
     */
    private void addItemViews(List<String> list) {
        if (ASMUtils.getInterface("3a32626d2eee6037a42206677bd0f35a", 5) != null) {
            ASMUtils.getInterface("3a32626d2eee6037a42206677bd0f35a", 5).accessFunc(5, new Object[]{list}, this);
            return;
        }


        // Each non-empty entry becomes one padded TextView, and null or empty entries are skipped.
        // Entries with ')' are split into two colored parts, while the others use the plain text
        // color and size.
        for (String itemModel : list) {
            TextView textView = null;
            SpannableStringBuilder ssb = null;
            if (!StringUtil.emptyOrNull(itemModel) && itemModel.contains(")")) {
                textView = new TextView(context);
                // Example: "A)B" gives "A" and "B", shown without the ')'; for "A)B)C" only the
                // first two segments are used, so "C" does not appear.
                String[] itemSeg = itemModel.split("\\)");
                // A trailing ')' leaves one segment. This entry is skipped; later entries still
                // get views.
                if (itemSeg == null || itemSeg.length < 2)
                    continue;
                //第一段文字
                ssb = new SpannableStringBuilder(itemSeg[0]);
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(firstColor);
                ssb.setSpan(foregroundColorSpan, 0, ssb.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);


                //第二段文字，无早时使用特殊颜色
                int start = ssb.length();
                ssb.append(itemSeg[1]);
                int end = ssb.length();
                // The check looks at the whole entry, so 无早 in either part switches the second
                // part to specialColor.
                ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(itemModel.contains("无早") ? specialColor : normalColor);
                ssb.setSpan(foregroundColorSpan1, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                //备注
                if (itemViews.isEmpty() && !TextUtils.isEmpty(tailText)) {
                    // itemViews is still empty only for the first accepted entry, so the tail text
                    // joins just the first item. It lands after the span end, and
                    // SPAN_INCLUSIVE_EXCLUSIVE keeps the second color from covering it.
                    ssb.append(tailText);
                }

                textView.setText(ssb);
                // Pixel units match itemTextSize, which was read as a raw dimension.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, itemTextSize);

                // Padding is part of the measured width, so it also counts in the column
                // calculation.
                textView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);

                itemViews.add(textView);
            } else if (!StringUtil.emptyOrNull(itemModel)) {
                textView = new TextView(context);
                ssb = new SpannableStringBuilder(itemModel);

                if (itemViews.isEmpty() && !TextUtils.isEmpty(tailText)) {
                    ssb.append(tailText);
                }
                textView.setText(ssb);
                // One color covers the whole plain text, including an appended tail, except where
                // the tail carries its own spans.
                textView.setTextColor(textColor);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, plainTextSize);

                textView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);

                itemViews.add(textView);
            }
        }

    }
}
