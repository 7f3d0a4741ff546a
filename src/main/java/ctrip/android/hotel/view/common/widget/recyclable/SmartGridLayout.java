/*
 * Lays children out as grid rows of possibly unequal column counts and draws divider lines in the
 * gaps between cells. onMeasure decides how many children go in each row, either from rowSizeCache
 * or by spreading them evenly. It then gives each cell an exact width and records each row's top,
 * height and views in rows. onLayout and the divider drawing read only those Row records, so they
 * depend on a preceding measure pass. rows is rebuilt on every measure and cleared when children
 * are removed.
 */
package ctrip.android.hotel.view.common.widget.recyclable;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.util.ArrayMap;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import ctrip.android.hotel.R;

import java.util.ArrayList;
import java.util.List;

public class SmartGridLayout extends RecycleBaseLayout
{
    private List<Row> rows = new ArrayList<Row>();

    private int columnCount = 1;

    private int horizontalSpacing = 0;

    private int verticalSpacing = 0;

    private int dividerColor;

    private int dividerWidth;

    private Paint dividerPaint = new Paint();

    private boolean showOuterDividers = false;

    private int dividerInset = 0;

    /**
     * Keyed by total child count; each value lists the number of columns in each row, top to
     * bottom. Every entry must be positive, and the entries must add up to the child count so that
     * each child is measured once.
     */
    private ArrayMap<Integer, Integer[]> rowSizeCache = new ArrayMap<Integer, Integer[]>();

    public SmartGridLayout( Context context )
    {
        this( context, null );
    }

    public SmartGridLayout( Context context, AttributeSet attrs )
    {
        this( context, attrs, 0 );
    }

    public SmartGridLayout( Context context, AttributeSet attrs, int defStyle )
    {
        super( context, attrs, defStyle );

        // Attributes are read by styleable index. The column count defaults to 1, spacings,
        // divider width and inset default to 0, and outer dividers are off unless set.
        TypedArray a = context.obtainStyledAttributes( attrs, R.styleable.SmartGridLayout, defStyle, 0 );
        columnCount = a.getInt( 0, 1 );
        horizontalSpacing = a.getDimensionPixelSize( 4, 0 );
        verticalSpacing = a.getDimensionPixelSize( 5, 0 );
        dividerColor = a.getColor( 1, 0 );
        dividerWidth = a.getDimensionPixelSize( 2, 0 );
        showOuterDividers = a.getBoolean( 3, false );
        dividerInset = a.getDimensionPixelSize( 6, 0 );
        a.recycle();

        // The paint is configured once here, so later changes to the divider fields do not reach
        // it.
        dividerPaint.setColor( dividerColor );
        dividerPaint.setStrokeWidth( dividerWidth );
    }

    public void cacheRowSizes( int count, Integer[] sizes )
    {
        rowSizeCache.put( count, sizes );
    }

    public void clearRowSizes()
    {
        this.rowSizeCache.clear();
    }

    @Override
    protected void removeAllChildren()
    {
        super.removeAllChildren();

        this.rows.clear();
    }

    @Override
    protected void onMeasure( int widthMeasureSpec, int heightMeasureSpec )
    {
        int widthPadding = this.getPaddingLeft() + this.getPaddingRight();
        int initialHeight = this.getPaddingTop();

        int parentWidth = View.MeasureSpec.getSize( widthMeasureSpec );

        this.rows.clear();

        int childIndex = 0;
        int currentHeight = initialHeight;
        int rowHeight;
        for ( Integer columnCount : getRowSizes( this.getChildCount() ) ) {
            Row row = new Row();
            row.top = currentHeight;
            this.rows.add( row );
            rowHeight = 0;

            // The spacing between cells is subtracted before the width is divided. Example:
            // parentWidth 1001, padding 20, spacing 10 and 3 columns give layoutWidth 961 and cell
            // width 320.
            int layoutWidth = parentWidth - widthPadding - horizontalSpacing * ( columnCount - 1 );
            int width = layoutWidth / columnCount;

            for ( int i = 0; i < columnCount; i++ ) {
                View child = this.getChildAt( childIndex + i );
                row.views.add( child );

                // Continuing the example, the last cell gets 961 - 640 = 321, so the row exactly
                // fills the space.
                if ( i == columnCount - 1 ) {
                    // last column takes the width left over by the integer division
                    width = layoutWidth - width * ( columnCount - 1 );
                }

                // A height spec of 0 is UNSPECIFIED, so each child's height comes from its own
                // layout params and content.
                measureChildView( child, View.MeasureSpec.makeMeasureSpec( width, View.MeasureSpec.EXACTLY ), 0 );
                rowHeight = Math.max( rowHeight, child.getMeasuredHeight() );
            }

            row.height = rowHeight;
            currentHeight += ( rowHeight + verticalSpacing );
            childIndex += columnCount;
        }

        // Removes the spacing added after the last row, but only if at least one row exists. With
        // no children, the height is just top plus bottom padding.
        currentHeight += this.getPaddingBottom() - ( currentHeight > initialHeight ? verticalSpacing : 0 );

        super.onMeasure( widthMeasureSpec, View.MeasureSpec.makeMeasureSpec( currentHeight, View.MeasureSpec.EXACTLY ) );
    }

    private static void measureChildView( View child, int parentWidthMeasureSpec, int parentHeightMeasureSpec )
    {
        ViewGroup.LayoutParams lp = child.getLayoutParams();
        int childWidthMeasureSpec = getChildMeasureSpec( parentWidthMeasureSpec, 0, lp.width );
        int childHeightMeasureSpec = getChildMeasureSpec( parentHeightMeasureSpec, 0, lp.height );
        child.measure( childWidthMeasureSpec, childHeightMeasureSpec );
    }

    private Integer[] getRowSizes( int totalCount ) {
        Integer[] sizes;

        if ( rowSizeCache.containsKey( totalCount ) ) {
            sizes = rowSizeCache.get( totalCount );
        } else {
            // Example: 7 children with 3 columns gives 3 rows, avg 2 and extra 1, so the sizes are
            // 3, 2, 2. Children are spread evenly rather than packed into full rows, and the first
            // rows take the remainder. columnCount must be nonzero.
            int rowCount = totalCount / columnCount + ( totalCount % columnCount > 0 ? 1 : 0 );
            sizes = new Integer[ rowCount ];

            int avgColumnCount = 0;
            int extraColumnCount = 0;
            if ( rowCount > 0 ) {
                avgColumnCount = totalCount / rowCount;
                extraColumnCount = totalCount % rowCount;
            }

            for ( int i = 0; i < sizes.length; i++ ) {
                sizes[ i ] = avgColumnCount + ( i < extraColumnCount ? 1 : 0 );
            }
        }

        return sizes;
    }

    @Override
    protected void onLayout( boolean changed, int l, int t, int r, int b )
    {
        // Each row starts again at the left padding. Children are top-aligned to the row, so a
        // shorter child leaves empty space below it within the row.
        for ( Row row : this.rows ) {
            int left = this.getPaddingLeft();
            for ( View child : row.views ) {
                int measuredWidth = child.getMeasuredWidth();
                int measuredHeight = child.getMeasuredHeight();
                child.layout( left, row.top, left + measuredWidth, row.top + measuredHeight );

                left += ( measuredWidth + horizontalSpacing );
            }
        }
    }

    @Override
    protected void dispatchDraw( Canvas canvas )
    {
        super.dispatchDraw( canvas );

        drawDividers( canvas );
    }

    private void drawDividers( Canvas canvas )
    {
        // A color of 0 is fully transparent, so nothing is drawn in that case.
        if ( dividerWidth <= 0 || dividerColor == 0 ) {
            return;
        }

        drawHorizontalDividers( canvas );

        drawVerticalDividers( canvas );
    }

    private void drawHorizontalDividers( Canvas canvas )
    {
        // Horizontal lines extend half a gap plus half the stroke past the outer cells, so they
        // reach the outer vertical dividers.
        int horizontalOffset = ( horizontalSpacing + dividerWidth ) / 2;
        int verticalOffset = verticalSpacing / 2;

        int rowCount = this.rows.size();
        // Draws a line below every row except the last. When outer dividers are shown, it also
        // draws one below the last row, and the top border at i == 0. y1 lies midway in the
        // vertical gap below the row.
        for ( int i = 0; i < rowCount - 1 || ( showOuterDividers && i == rowCount - 1 ); i++ ) {
            Row row = this.rows.get( i );
            List<View> views = row.views;
            View firstView = views.get( 0 );
            View lastView = views.get( views.size() - 1 );

            int x1 = firstView.getLeft() - horizontalOffset;
            int x2 = lastView.getRight() + horizontalOffset;
            int y2 = firstView.getTop() - verticalOffset;
            int y1 = row.top + row.height + verticalOffset;

            if ( showOuterDividers && i == 0 ) {
                canvas.drawLine( x1, y2, x2, y2, dividerPaint );
            }

            canvas.drawLine( x1, y1, x2, y1, dividerPaint );
        }
    }

    private void drawVerticalDividers( Canvas canvas )
    {
        int horizontalOffset = horizontalSpacing / 2;
        // Vertical lines reach halfway into the gaps above and below the row, and dividerInset
        // pulls both ends in. Example: height 100, spacing 10, stroke 2 and inset 60 give offset
        // -54 and a length of -8, so the row is skipped.
        int verticalOffset = ( verticalSpacing + dividerWidth ) / 2 - dividerInset;


        for ( Row row : this.rows ) {
            if ( row.height + verticalOffset * 2 <= 0 ) {
                continue;
            }

            List<View> views = row.views;

            int columnCount = views.size();
            // Draws the line to the right of each cell except the last. With outer dividers shown,
            // it also draws the right edge of the last cell and a left border before the first
            // cell.
            for ( int i = 0; i < columnCount - 1 || ( showOuterDividers && i == columnCount - 1 ); i++ ) {
                View view = views.get( i );

                int x1 = view.getRight() + horizontalOffset;
                int y2 = row.top - verticalOffset;
                int y1 = row.top + row.height + verticalOffset;

                if ( showOuterDividers && i == 0 ) {
                    int x2 = view.getLeft() - horizontalOffset;
                    canvas.drawLine( x2, y2, x2, y1, dividerPaint );
                }

                canvas.drawLine( x1, y2, x1, y1, dividerPaint );
            }
        }
    }

    /**
     * top is in pixels from the layout's top edge, including padding. height is the tallest
     * measured child in the row, and views holds the row's cells in column order.
     */
    private static class Row {
        int top = 0;

        int height = 0;

        List<View> views = new ArrayList<View>();
    }
}
