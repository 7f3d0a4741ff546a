/*
 * Measures the list tall enough to show every row at once rather than within its parent's height,
 * unless a dispatcher interface takes over.
 */
package ctrip.android.hotel.view.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import com.miderel.patchdispatcher.ASMUtils;

public class HotelListView extends ListView {

    public HotelListView(Context context) {
        super(context);
    }

    public HotelListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HotelListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public HotelListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // If the dispatcher yields an interface here, it measures instead and the default path is
        // skipped.
        if (ASMUtils.getInterface("93e88ea08bd58865eb792437839c960d", 1) != null) {
            ASMUtils.getInterface("93e88ea08bd58865eb792437839c960d", 1).accessFunc(1, new Object[]{widthMeasureSpec, heightMeasureSpec}, this);
            return;
        }
        // Largest AT_MOST height, so the list measures the full height of all its items
        int expendSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expendSpec);
    }

}
