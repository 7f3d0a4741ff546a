/*
 * Lays out adapter-supplied views in a grid of equal cells with a fixed number of columns, leaving
 * one spacing before each column and each row. setAdapter registers a DataSetObserver, and every
 * data change runs refreshViews. refreshViews moves the current children into a ViewCache and asks
 * the adapter for one view per position, offering cached views for reuse. onMeasure sizes each
 * child to exactly one cell, splits the children into Row lists of at most columns items, and sets
 * the grid's size from those rows. onLayout places the rows with the same cell size and spacing,
 * and child clicks come back through onClick to the OnItemClickListener.
 */
package ctrip.android.hotel.view.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.R;
import ctrip.business.util.DeviceInfoUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements OnClickListener so the grid itself can be set as the click listener of each child
 * that refreshViews adds.
 */
public class CustomGridAutoLayout extends ViewGroup implements View.OnClickListener{
	
	//自动布局用adapter
	private BaseAdapter adapter;
	//对adapter的数据源监听器
	private AdapterDataObserver dataSetObserver;
	
	//----------布局参数----------
	
	
	private final int defaultColumns = 3;
	private final float defaultRatio = 0.55f;
	private final int defaultHorizontalSpacing = DeviceInfoUtil.getPixelFromDip(10f);
	private final int defaultVerticalSpacing = DeviceInfoUtil.getPixelFromDip(10f);
	//----------布局相关的参数----------
	private int  columnWidth = 0;
	private int  rowHeight = 0;
	/**
	 * These flags are set once in the constructor; when one is false, sizeChildren overwrites
	 * columnWidth or rowHeight on every measure.
	 */
	private boolean fixedColumnWidth;
	private boolean fixedRowHeight;
	//子视图列数
	private int columns = 3;
	//在未设定宽度和高度时，用于定义宽和高的比例 
	private float ratio = 0.55f;
	private int horizontalSpacing;
	private int verticalSpacing;
	//所有的行
	private List<Row> rows = new ArrayList<>(5);
	//视图缓存，用以存放已经创建的视图，其视图已经和父视图脱离，在需要显示的时候权衡
	private ViewCache viewCache;
	//子元素点击事件
	private OnItemClickListener onItemClickListener;
	public CustomGridAutoLayout(Context context, AttributeSet attrs,
			int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomGridAutoLayout);
		// Attributes are read by index into R.styleable.CustomGridAutoLayout; a missing size reads
		// as 0, which leaves it computed, while spacing falls back to 10dp converted to pixels.
		columnWidth = typedArray.getDimensionPixelOffset(1, 0);
		rowHeight = typedArray.getDimensionPixelOffset(0, 0);
		horizontalSpacing = typedArray.getDimensionPixelOffset(4, defaultHorizontalSpacing);
		verticalSpacing = typedArray.getDimensionPixelOffset(5, defaultVerticalSpacing);
		ratio = typedArray.getFloat(3, defaultRatio);
		columns = typedArray.getInt(2, defaultColumns);
		// A zero or negative attribute value counts as not given.
		fixedColumnWidth = columnWidth > 0;
		fixedRowHeight = rowHeight > 0;
		//初始化相关属性
		initViewCache();
		initDataSetObserver();
		typedArray.recycle();
	}
	
	public CustomGridAutoLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
		 
	}
	
	public CustomGridAutoLayout(Context context) {
		this(context, null);
		 
	}
	//初始化视图缓存，用以存放回收的视图
	private void initViewCache() {
		// Guarded methods start this way: when ASMUtils returns an object for this key and index,
		// the call and its boxed arguments go to that object and the method's own body is skipped.
		if (ASMUtils.getInterface("bf4f18cbf7d7d32e4493df3134dd15c7", 1) != null) {
			ASMUtils.getInterface("bf4f18cbf7d7d32e4493df3134dd15c7", 1).accessFunc(1, new Object[0], this);
			return;
		}
		viewCache = new ViewCache();
	}
	
	//初始化数据源监听器
	private void initDataSetObserver() {
		if (ASMUtils.getInterface("bf4f18cbf7d7d32e4493df3134dd15c7", 2) != null) {
			ASMUtils.getInterface("bf4f18cbf7d7d32e4493df3134dd15c7", 2).accessFunc(2, new Object[0], this);
			return;
		}
		dataSetObserver = new AdapterDataObserver();
	}
	
	
	
	
	/**
	 * The order matters: super.onMeasure first stores a size from the specs, which sizeChildren
	 * reads as the available width, and groupIntoRows must fill rows before setGridDimensions
	 * counts them.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (ASMUtils.getInterface("bf4f18cbf7d7d32e4493df3134dd15c7", 3) != null) {
			ASMUtils.getInterface("bf4f18cbf7d7d32e4493df3134dd15c7", 3)
					.accessFunc(3, new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this);
			return;
		}
		//1&2、确定宽高
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		//3、测量子视图元素
		sizeChildren();
		//4、子元素分组
		groupIntoRows();
		//5、确定网格布局宽高
		setGridDimensions();
	}

	/**
	 * 测量子分组
	 */
	private void sizeChildren() {
		if (ASMUtils.getInterface("bf4f18cbf7d7d32e4493df3134dd15c7", 4) != null) {
			ASMUtils.getInterface("bf4f18cbf7d7d32e4493df3134dd15c7", 4).accessFunc(4, new Object[0], this);
			return;
		}
		// The available width is the size stored by super.onMeasure minus the left and right
		// padding.
		int paddingLeft = getPaddingLeft();
		int paddingRight = getPaddingRight();
		//获取网格视图宽度
		int gridMeasureWidth = getMeasuredWidth();
		//获取网格视图高度
		int gridMeasureHeight = getMeasuredHeight();
		//预算网格单元总内容宽度
		int totalContentWidth = gridMeasureWidth - (paddingLeft + paddingRight);
		//计算分格内容区宽度和高度以及间距（定宽定成固定值，定边距和定列数都用来动态计算宽度）
		//宽度计算
		if(!fixedColumnWidth) {
			// Recomputed on every measure unless a width was given in attrs.
			// Example: 1080px content, spacing 30px, 3 columns gives (1080 - 90) / 3 = 330.
			// columns must be positive, because zero makes this division throw.
			columnWidth = (totalContentWidth - columns * horizontalSpacing) / columns;
		}
		//高度计算
		if(!fixedRowHeight) {
			// Example: a columnWidth of 330 and a ratio of 0.55 give 181.5, which is cast down to
			// 181.
			rowHeight = (int) (columnWidth * ratio);
		}
		int childCount = getChildCount();
		View child;
		//设置子视图锁定宽和高
		for(int i=0; i<childCount; i++) {
			child = getChildAt(i);
			// Each child gets EXACTLY specs for one cell, so a child's own layout params never
			// change its size.
			child.measure(MeasureSpec.makeMeasureSpec(columnWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(rowHeight, MeasureSpec.EXACTLY));
		}
	}
	
	/**
	 * 子视图以行为单位进行分组
	 */
	private void groupIntoRows() {
		if (ASMUtils.getInterface("bf4f18cbf7d7d32e4493df3134dd15c7", 5) != null) {
			ASMUtils.getInterface("bf4f18cbf7d7d32e4493df3134dd15c7", 5).accessFunc(5, new Object[0], this);
			return;
		}
		int childCount = getChildCount();
		// rows is rebuilt on every measure; with no children it stays empty, which makes
		// setGridDimensions and onLayout return early.
		rows.clear();
		if(childCount == 0) {
			return;
		}
		View child;
		Row row = null;
		for(int i=0; i<childCount; i++) {
			//每遇到一个新的行处，则加入一个新的行对象
			child = getChildAt(i);
			// A new Row starts at each multiple of columns. Example: 7 children and 3 columns give
			// rows of 3, 3 and 1 views.
			if(i % columns == 0) {
				row = new Row();
				rows.add(row);
			}
			//将子视图依次加入分组对象中
			if(row == null) {
				row = new Row();
			}
			row.items.add(child);
		}
	}
	
	/**
	 * 确定grid的高度和宽度
	 */
	private void setGridDimensions() {
		if (ASMUtils.getInterface("bf4f18cbf7d7d32e4493df3134dd15c7", 6) != null) {
			ASMUtils.getInterface("bf4f18cbf7d7d32e4493df3134dd15c7", 6).accessFunc(6, new Object[0], this);
			return;
		}
		int paddingLeft = getPaddingLeft();
		int paddingRight = getPaddingRight();
		int verticalSpacing = this.verticalSpacing;
		int rows = this.rows.size();
		// With no rows, the size stored by super.onMeasure stays in place.
		if(rows == 0) {
			return;
		}
		// Width counts one spacing before each column: 3 columns of 330 with spacing 30 and no
		// padding give 990 + 90 = 1080. Height counts a spacing above each row and one below the
		// last: 2 rows of 181 with spacing 30 give 362 + 90 = 452, plus top and bottom padding.
		int rowHeight = this.rowHeight;
		//最终分格单元的总宽度
		int contentWidth = this.columns * columnWidth + this.columns * horizontalSpacing + paddingLeft + paddingRight;
		//最终网格单元总高度
		int contentHeight = rows * rowHeight + (rows + 1) * verticalSpacing + getPaddingTop() + getPaddingBottom();
		//设置宽高
		setMeasuredDimension(MeasureSpec.makeMeasureSpec(contentWidth, MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(contentHeight, MeasureSpec.EXACTLY));
	}
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		if (ASMUtils.getInterface("bf4f18cbf7d7d32e4493df3134dd15c7", 7) != null) {
			ASMUtils.getInterface("bf4f18cbf7d7d32e4493df3134dd15c7", 7)
					.accessFunc(7, new Object[]{new Byte(changed ? (byte) 1 : (byte) 0), new Integer(l), new Integer(t),
							new Integer(r), new Integer(b)}, this);
			return;
		}
		if(rows.size() == 0) {
			//没有元素不需要进行布局
			return;
		}
		int left = 0;
		// Rows begin one vertical spacing below the top padding, and columns one horizontal
		// spacing right of the left padding, matching the sums in setGridDimensions. Example:
		// spacing 30 and width 330 put the columns at 30, 390 and 750 with no padding.
		int top = getPaddingTop() + verticalSpacing;
		for(Row row : rows) {
			left = getPaddingLeft() + horizontalSpacing;
			for(View child : row.items) {
				child.layout(left, top, left + columnWidth, top + rowHeight);
				left += columnWidth + horizontalSpacing;
			}
			top += rowHeight + verticalSpacing;
		}
	}

	
	public void setAdapter(BaseAdapter adapter) {
		if (ASMUtils.getInterface("bf4f18cbf7d7d32e4493df3134dd15c7", 8) != null) {
			ASMUtils.getInterface("bf4f18cbf7d7d32e4493df3134dd15c7", 8).accessFunc(8, new Object[]{adapter}, this);
			return;
		}
		BaseAdapter oldAdapter = this.adapter;
		// The old adapter is unregistered first, so its later changes no longer refresh this grid.
		if(oldAdapter != null && dataSetObserver != null) {
			oldAdapter.unregisterDataSetObserver(dataSetObserver);
		}
		this.adapter = adapter;
		if(this.adapter != null) {
			// onDetachedFromWindow nulls the observer, so it is recreated here when a detached
			// grid gets a new adapter.
			if(dataSetObserver == null) {
				initDataSetObserver();
			}
			this.adapter.registerDataSetObserver(dataSetObserver);
			// notifyDataSetChanged reaches the observer, whose onChanged calls refreshViews. The
			// refreshViews call after this block also runs when the adapter is null, which removes
			// all children.
			this.adapter.notifyDataSetChanged();
		}
		refreshViews();
	}
	
	
	@Override
	protected void onDetachedFromWindow() {
		if (ASMUtils.getInterface("bf4f18cbf7d7d32e4493df3134dd15c7", 9) != null) {
			ASMUtils.getInterface("bf4f18cbf7d7d32e4493df3134dd15c7", 9).accessFunc(9, new Object[0], this);
			return;
		}
		super.onDetachedFromWindow();
		//反注册数据源监听器
		BaseAdapter adapter = this.adapter;
		// Detaching drops both the adapter and the observer while the children stay in place;
		// setAdapter must be called again for data changes to show.
		if(adapter != null) {
			adapter.unregisterDataSetObserver(dataSetObserver);
			dataSetObserver = null;
			this.adapter = null;
		}
	}
	
	public void setOnItemClickListener(OnItemClickListener li) {
		if (ASMUtils.getInterface("bf4f18cbf7d7d32e4493df3134dd15c7", 10) != null) {
			ASMUtils.getInterface("bf4f18cbf7d7d32e4493df3134dd15c7", 10).accessFunc(10, new Object[]{li}, this);
			return;
		}
		this.onItemClickListener = li;
	}
	

	@Override
	public void onClick(View v) {
		if (ASMUtils.getInterface("bf4f18cbf7d7d32e4493df3134dd15c7", 11) != null) {
			ASMUtils.getInterface("bf4f18cbf7d7d32e4493df3134dd15c7", 11).accessFunc(11, new Object[]{v}, this);
			return;
		}
		//触发点击事件
		if(onItemClickListener != null) {
			// The position passed is the child index. It matches the adapter position because
			// refreshViews appends one view per position in order.
			int count = getChildCount();
			for(int i=0; i<count; i++) {
				if(getChildAt(i) == v) {
					onItemClickListener.onItemClick(adapter, v, i);
					break;
				}
			}
		}
	}

	
	/**
	 * 刷新视图
	 */
	private void refreshViews() {
		if (ASMUtils.getInterface("bf4f18cbf7d7d32e4493df3134dd15c7", 12) != null) {
			ASMUtils.getInterface("bf4f18cbf7d7d32e4493df3134dd15c7", 12).accessFunc(12, new Object[0], this);
			return;
		}
		// Current children go into viewCache first, so adapter.getView can reuse them as
		// convertView.
		recycleAllViews();
		if(adapter != null) {
			//对于给定的每一个可能的视图，创建视图并且显示出来
			int count = adapter.getCount();
			//遍历每一个视图，并且创建相应的视图，并视图之间的关系以及添加到当前试图中去
			View view;
			View convertView;
			for(int i=0; i<count; i++) {
				// obtain takes the oldest cached view, or returns null when the cache is empty.
				convertView = viewCache == null ? null : viewCache.obtain();
				view = adapter.getView(i, convertView, this);
				// Each child reports its clicks to this grid's onClick.
				view.setOnClickListener(this);
				// addViewInLayout skips a layout request for each child; the single requestLayout
				// after the loop covers them all.
				addViewInLayout(view, -1, view.getLayoutParams());
				// When the adapter built a new view instead of reusing convertView, the cached
				// view goes back into the cache for a later position.
				if(convertView != null && convertView != view) {
					//将之前缓存的元素进行回收
					viewCache.recycle(convertView);
				}
			}
		}
		requestLayout();
		invalidate();
	}
	
	@SuppressWarnings("unchecked")
	private void recycleAllViews() {
		if (ASMUtils.getInterface("bf4f18cbf7d7d32e4493df3134dd15c7", 13) != null) {
			ASMUtils.getInterface("bf4f18cbf7d7d32e4493df3134dd15c7", 13).accessFunc(13, new Object[0], this);
			return;
		}
		if(viewCache != null) {
			// Views left over from the previous refresh are dropped, so the cache holds at most the current children.
			viewCache.views.clear();
			int count = getChildCount();
			View view;
			for(int i=0; i<count; i++) {
				view = getChildAt(i);
				// The click listener is cleared before caching; refreshViews sets it again when
				// the view is reused.
				view.setOnClickListener(null);
				viewCache.recycle(view);
			}
		}
		removeAllViewsInLayout();
	}
	
	
	
	/**
	 * Item对象
	 *
	 */
	private class Row {
		/**
		 * Holds the children of one grid row in child order; groupIntoRows fills it and onLayout
		 * reads it.
		 */
		private List<View> items = new ArrayList<>(5);
	}
	
	/**
	 * adapter与{@link DataSetObserver}的关联，实现数据修改实时与UI一致
	 *
	 */
	private class AdapterDataObserver extends DataSetObserver{
		@Override
		public void onChanged() {
			if (ASMUtils.getInterface("b8e85bfb103e7d0fad19fda59914ae98", 1) != null) {
				ASMUtils.getInterface("b8e85bfb103e7d0fad19fda59914ae98", 1).accessFunc(1, new Object[0], this);
				return;
			}
			super.onChanged();
			// Both a change and an invalidation rebuild all children from the adapter.
			refreshViews();
		}
		@Override
		public void onInvalidated() {
			if (ASMUtils.getInterface("b8e85bfb103e7d0fad19fda59914ae98", 2) != null) {
				ASMUtils.getInterface("b8e85bfb103e7d0fad19fda59914ae98", 2).accessFunc(2, new Object[0], this);
				return;
			}
			super.onInvalidated();
			refreshViews();
		}
	}
	
	/**
	 * 视图缓存
	 *
	 * @param <T>
	 */
	private static class ViewCache<T extends View> {
		//available
		private List<T> views = new ArrayList<T>(60);
		public void recycle(T view) {
			if (ASMUtils.getInterface("456dbad98d81b0997f0b492fb2b2908e", 1) != null) {
				ASMUtils.getInterface("456dbad98d81b0997f0b492fb2b2908e", 1).accessFunc(1, new Object[]{view}, this);
				return;
			}
			if(view == null) {
				return;
			}
			// Views are appended here and obtain takes them from the front, so reuse is first in,
			// first out; duplicates are not checked.
			views.add(view);
		}
		
		@SuppressWarnings("unchecked")
		public T obtain() {
			if (ASMUtils.getInterface("456dbad98d81b0997f0b492fb2b2908e", 2) != null) {
				return (T) ASMUtils.getInterface("456dbad98d81b0997f0b492fb2b2908e", 2)
						.accessFunc(2, new Object[0], this);
			}
			if(views.size() == 0) {
				return null;
			}
			return views.remove(0);
		}
	}
	
	/**
	 * Item点击事件监听器
	 *
	 */
	public interface OnItemClickListener{
		/**
		 * position is the child index of the clicked view, and adapter is the grid's current
		 * adapter field, which is null after onDetachedFromWindow.
		 */
		void onItemClick(BaseAdapter adapter, View view, int position);
	}
	
	public void setColumns(int columns) {
		if (ASMUtils.getInterface("bf4f18cbf7d7d32e4493df3134dd15c7", 14) != null) {
			ASMUtils.getInterface("bf4f18cbf7d7d32e4493df3134dd15c7", 14)
					.accessFunc(14, new Object[]{new Integer(columns)}, this);
			return;
		}
		// An unchanged count returns without requesting layout. Any other value takes effect at
		// the next onMeasure, which recomputes columnWidth when it is not fixed and regroups the
		// rows.
		if(columns == this.columns) {
			return;
		}
		this.columns = columns;
		requestLayout();
		invalidate();
	}
}
