/*
 * Handles touches for a grid whose children may be SlidingRemoveView items. On a down touch,
 * closeOpenItem looks for an open item that the touch did not land on. If it finds one, it closes
 * it and the whole down event is swallowed. Otherwise the event goes to the normal dispatch.
 */
package ctrip.android.hotel.view.common.widget.recyclable;

import android.content.Context;
import android.support.v4.view.MotionEventCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import ctrip.android.hotel.view.common.widget.SlidingRemoveView;

public class SlidingRemoveGridLayout extends RecycleGridLayout
{
    public SlidingRemoveGridLayout( Context context )
    {
        this( context, null );
    }

    public SlidingRemoveGridLayout( Context context, AttributeSet attrs )
    {
        this( context, attrs, 0 );
    }

    public SlidingRemoveGridLayout( Context context, AttributeSet attrs, int defStyle )
    {
        super( context, attrs, defStyle );
    }

    @Override
    public boolean dispatchTouchEvent( MotionEvent event )
    {
        boolean stopDispatch;
        // ACTION_DOWN falls into default only when nothing was closed. Extra pointers
        // (ACTION_POINTER_DOWN) are never dispatched and report false, so children only ever see
        // single-finger gestures.
        switch ( MotionEventCompat.getActionMasked( event ) ) {
            case MotionEvent.ACTION_DOWN :
                if ( closeOpenItem( event ) ) {
                    stopDispatch = true;
                    break;
                }
                // falls through when no open item was closed
            default :
                stopDispatch = super.dispatchTouchEvent( event );
                break;
            case MotionEvent.ACTION_POINTER_DOWN :
                stopDispatch = false;
                break;
        }
        return stopDispatch;
    }

    private boolean closeOpenItem( MotionEvent event )
    {
        int x = (int) event.getX();
        int y = (int) event.getY();

        int count = this.getChildCount();
        for ( int i = 0; i < count; i++ ) {
            View view = this.getChildAt( i );

            // The child under the touch point is skipped, so tapping an open item leaves it open.
            // The loop returns after closing the first open item it finds elsewhere, so each down
            // touch closes at most one item.
            if ( !containsPoint( view, x, y ) ) {
                if ( view instanceof SlidingRemoveView ) {
                    SlidingRemoveView removeView = ( SlidingRemoveView ) view;
                    if ( removeView.isOpen() ) {
                        removeView.close();
                        return true;
                    }
                }
            }

        }

        return false;
    }

    /**
     * Compares against the view's frame edges in this layout's coordinates. Left and top are
     * inclusive, right and bottom exclusive, and a null view never contains the point.
     */
    public static boolean containsPoint( View view, int x, int y )
    {
        return ( view != null && x >= view.getLeft()
                && x < view.getRight()
                && y >= view.getTop()
                && y < view.getBottom() );
    }
}
