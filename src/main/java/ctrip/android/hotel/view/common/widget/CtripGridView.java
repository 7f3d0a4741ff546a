/*
 * A GridView that measures its height against a very large AT_MOST limit, so it reports the height
 * of all its rows instead of a bounded, scrolling height.
 */
package ctrip.android.hotel.view.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

import com.miderel.patchdispatcher.ASMUtils;

public class CtripGridView extends GridView {
    public CtripGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (ASMUtils.getInterface("04c185e7d48114ffc140918c8e57e00c", 1) != null) {
            ASMUtils.getInterface("04c185e7d48114ffc140918c8e57e00c", 1).accessFunc(1, new Object[]{widthMeasureSpec, heightMeasureSpec}, this);
            return;
        }

        // measure with an unbounded height so that all rows are laid out
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        // Integer.MAX_VALUE >> 2 fits into the 30 size bits of a MeasureSpec, whose top two bits
        // hold the mode.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
