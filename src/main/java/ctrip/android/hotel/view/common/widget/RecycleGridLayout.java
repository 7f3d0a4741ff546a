/*
 * Lays out adapter-supplied child views in a grid with a fixed number of columns, and draws
 * optional divider lines between rows and columns. setAdapter registers an observer and calls
 * populateViews, which returns the current children to a RecycleBin and asks the adapter for one
 * view per position, offering scrapped views for reuse. onMeasure sizes each child and adds up the
 * row heights, and onLayout places the children left to right, starting a new row after every
 * columnCount items. dispatchDraw paints the dividers over the laid-out children, and each child's
 * clicks go through onClick to an OnItemClickListener along with the child's index.
 */
package ctrip.android.hotel.view.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import ctrip.android.hotel.Styleable;

public class RecycleGridLayout extends ViewGroup implements View.OnClickListener {
	private static final String TAG = RecycleGridLayout.class.getSimpleName();
	private ListAdapter adapter;

	private AdapterDataObserver dataSetObserver = new AdapterDataObserver(this);
	private RecycleBin recycleBin = new RecycleBin();
	/**
	 * A value of 0 or less turns off row breaks in measure and layout, so all children share one
	 * row.
	 */
	private int columnCount = 1;
	/**
	 * Zero means each child keeps its own measured width or height.
	 */
	private int itemWidth = 0, itemHeight = 0;
	private int horizontalSpacing = 0, verticalSpacing = 0;
	private Paint dividerPaint = new Paint();
	private int dividerColor;
	private int dividerWidth;

	public RecycleGridLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		TypedArray a = context.obtainStyledAttributes(attrs,
				Styleable.RecycleGridLayout, defStyle, 0);
		columnCount = a.getInt(4, 1);
		itemWidth = a.getDimensionPixelSize(5, 0);
		itemHeight = a.getDimensionPixelSize(6, 0);
		horizontalSpacing = a
				.getDimensionPixelSize(2, 0);
		verticalSpacing = a.getDimensionPixelSize(
				3, 0);
		// The divider colour and width both default to 0, and either one left at 0 turns dividers
		// off in dispatchDraw.
		dividerColor = a.getColor(0, 0);
		dividerWidth = a.getDimensionPixelSize(
				1, 0);
		a.recycle();

		// The paint is set up after the attributes are read, so it takes their values.
		dividerPaint.setColor(dividerColor);
		dividerPaint.setStrokeWidth(dividerWidth);
	}
	
	public RecycleGridLayout(Context context) {
		this(context, null);
	}

	public RecycleGridLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public void setItemSize(int width, int height) {
		itemWidth = width;
		itemHeight = height;
		requestLayout();
	}

	public void setColumnCount(int count) {
		columnCount = count;
		requestLayout();
	}

	public void setAdapter(ListAdapter ad) {
		// The observer is removed from the old adapter before the swap so that adapter stops
		// notifying this view; the grid is rebuilt at once even for a null adapter, which leaves
		// it empty.
		if (adapter != null && dataSetObserver != null)
			adapter.unregisterDataSetObserver(dataSetObserver);
		adapter = ad;
		if (adapter != null) {
			adapter.registerDataSetObserver(dataSetObserver);
		}
		populateViews();
	}

	final void populateViews() {
		clearViews();
		if (adapter != null) {
			final int count = adapter.getCount();
			for (int i = 0; i < count; i++) {
				// Each position is offered a scrapped view when the bin has one, so existing
				// children can be rebound instead of inflated again.
				View convertView = (null == recycleBin ? null : recycleBin.getScrapView());
				View v = adapter.getView(i, convertView, this);
				v.setOnClickListener(this);
				// addViewInLayout appends to the end without a layout pass per child, so a child's
				// index equals its adapter position; a single requestLayout follows the loop.
				addViewInLayout(v, -1, v.getLayoutParams());
				// a recycled view the adapter did not reuse goes back to the bin
				if (null != convertView && convertView != v) {
					recycleBin.addScrapView(convertView);
				}
			}
		}
		requestLayout();
		invalidate();
	}

	private void clearViews() {
        if (null != recycleBin) {
            // Every child loses its click listener and goes into the bin before all of them are
            // detached, so the next populateViews can reuse them.
            final int count = getChildCount();
            for (int i = 0; i < count; i++) {
                final View child = getChildAt(i);
                child.setOnClickListener(null);
                recycleBin.addScrapView(child);
            }
		}
		removeAllViewsInLayout();
	}

	public void setRecycleBin(RecycleBin recycleBin) {
		// Scrapped views are moved from the current bin into the new one so they are not lost; a
		// null bin or the same bin is ignored.
		if (null != recycleBin && this.recycleBin != recycleBin) {
			View v;
			while ((v = this.recycleBin.getScrapView()) != null) {
				recycleBin.addScrapView(v);
			}
			this.recycleBin = recycleBin;
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int maxHeight = 0;
		int widthPadding = getPaddingLeft() + getPaddingRight();
		int heightPadding = getPaddingTop() + getPaddingBottom();
		final int count = getChildCount();
		for (int i = 0; i < count; i++) {
			// A new row starts at each multiple of columnCount, so the finished row's tallest item
			// plus verticalSpacing is added to the running height.
			if (columnCount > 0 && i != 0 && i % columnCount == 0) {
				heightPadding += maxHeight + verticalSpacing;
				maxHeight = 0;
			}
			final View child = getChildAt(i);
			// The first pass gets the child's natural size, capped at the content width with no
			// height limit.
			child.measure(MeasureSpec.makeMeasureSpec(width - widthPadding,
					MeasureSpec.AT_MOST), MeasureSpec.UNSPECIFIED);

			int realWidth = (itemWidth > 0) ? itemWidth : child
					.getMeasuredWidth();
			int realHeight = (itemHeight > 0) ? itemHeight : child
					.getMeasuredHeight();
			// Example: width 1000, padding 20+20, 3 columns, spacing 10 gives toTal 940; an
			// itemWidth of 400 needs 1200, so each item shrinks to 940/3 = 313.
			int toTal = width - widthPadding - horizontalSpacing
					* (columnCount - 1);
			if (columnCount > 0 && columnCount * realWidth > toTal) {
				realWidth = toTal / columnCount;
			}
			child.measure(MeasureSpec.makeMeasureSpec(realWidth,
					MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(
					realHeight, MeasureSpec.EXACTLY));

			maxHeight = Math.max(maxHeight, realHeight);
		}
		// The last row's height is added here because the loop only adds a row when the next one
		// starts.
		heightPadding += maxHeight;

		// The height is forced to exactly padding plus all rows, whatever the parent's height spec
		// allows; the width comes from the spec.
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(
				heightPadding, MeasureSpec.EXACTLY));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int offsetX = getPaddingLeft();
		int offsetY = getPaddingTop();
		int rowHeight = 0;
		final int count = getChildCount();
		for (int i = 0; i < count; i++) {
			final View child = getChildAt(i);
			// GONE children take no space, but they still advance the column count.
			if (child.getVisibility() == GONE)
				continue;
			int childWidth = child.getMeasuredWidth();
			int childHeight = child.getMeasuredHeight();
			child.layout(offsetX, offsetY, offsetX + childWidth, offsetY
					+ childHeight);
			rowHeight = Math.max(rowHeight, childHeight);
			// A row ends after every columnCount-th child. The next row's top uses the tallest
			// item in the row.
			if (columnCount > 0 && (i + 1) % columnCount == 0) {
				offsetX = getPaddingLeft();
				offsetY += rowHeight + verticalSpacing;
				rowHeight = 0;
			} else
				offsetX += childWidth + horizontalSpacing;
		}
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		// Dividers are drawn after the children so they appear on top of them.
		super.dispatchDraw(canvas);
		if (dividerWidth > 0 && dividerColor != 0) {
			drawHorizontalDividers(canvas);
			drawVerticalDividers(canvas);
		}
	}

	private void drawHorizontalDividers(Canvas canvas) {
		// A columnCount of 0 or less keeps all children in one row, so there is no divider.
		if (columnCount <= 0)
			return;
		int childCount = getChildCount();
		// The row count is the ceiling of childCount/columnCount; for example 7 children in 3
		// columns gives 3 rows and 2 dividers, spanning children 0–2 and 3–5.
		int lines = childCount / columnCount
				+ (childCount % columnCount > 0 ? 1 : 0);
		for (int i = 0; i < lines - 1; i++) {
			View preView = getChildAt(i * columnCount);
			View nextView = getChildAt((i * columnCount)
					+ Math.min(childCount - i * columnCount, columnCount) - 1);
			// The line extends past the row's outer edges by half the spacing plus half the
			// divider width, and sits halfway into the vertical gap below the row's first child.
			int dividerWidthAndGap = (horizontalSpacing + dividerWidth) / 2;
			int dividerHeightAndGap = verticalSpacing / 2;
			int startX = preView.getLeft() - dividerWidthAndGap;
			int stopX = nextView.getRight() + dividerWidthAndGap;
			int startY = preView.getBottom() + dividerHeightAndGap;
			int stopY = startY;
			canvas.drawLine(startX, startY, stopX, stopY, dividerPaint);
		}
	}

	private void drawVerticalDividers(Canvas canvas) {
		int childCount = getChildCount();
		// Example: 7 children in 3 columns draws dividers right of columns 0 and 1; column 0 has 3
		// rows and ends at child 6, column 1 has 2 rows and ends at child 4.
		int columnCount = Math.min(this.columnCount, childCount);
		for (int i = 0; i < columnCount && i < this.columnCount - 1; i++) {
			View preView = getChildAt(i);
			View nextView = preView;
			int rows = childCount / columnCount
					+ (childCount % columnCount > i ? 1 : 0);
			if (rows > 0) {
				nextView = getChildAt(i + (rows - 1) * columnCount);
			}
			int dividerWidthAndGap = horizontalSpacing / 2;
			int dividerHeightAndGap = (this.verticalSpacing + dividerWidth) / 2;
			int startX = preView.getRight() + dividerWidthAndGap;
			int stopX = startX;
			int startY = preView.getTop() - dividerHeightAndGap;
			int stopY = nextView.getBottom() + dividerHeightAndGap;
			canvas.drawLine(startX, startY, stopX, stopY, dividerPaint);
		}
	}

	private OnItemClickListener onItemClickListener;

	public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
	}

	@Override
	public void onClick(View v) {
		if (null != onItemClickListener) {
			int i = 0;
            // The index found by the linear search is the adapter position, because populateViews
            // adds children in adapter order.
            for (int count = getChildCount(); i < count; i++) {
                View child = getChildAt(i);
                if (child == v) {
                    onItemClickListener.onItemClick(adapter, v, i);
                    return;
                }
            }
		}
	}
}
