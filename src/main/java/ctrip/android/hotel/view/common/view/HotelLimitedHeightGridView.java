/*
 * A GridView whose height never exceeds a set percentage of the screen height, with the percentage
 * read from the XML attributes given at inflation. The constructor reads the ratio through
 * readHeightRatio and converts it to pixels once. onMeasure then applies that cap on every measure
 * pass.
 */
package ctrip.android.hotel.view.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.GridView;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.R;
import ctrip.foundation.util.DeviceUtil;

public class HotelLimitedHeightGridView extends GridView {
    /**
     * The constructor replaces this value before any measure pass, so onMeasure never uses 300.
     */
    private int limitedHeight = 300;

    public HotelLimitedHeightGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int heightRatio = readHeightRatio(context, attrs);
        // The multiplication happens before the division: a 1920 px screen with ratio 40 gives
        // 1920 * 40 / 100 = 768 px. The screen height is read only once, here.
        limitedHeight = DeviceUtil.getScreenHeight() * heightRatio / 100;
    }

    private int readHeightRatio(Context c, AttributeSet attrs) {
        if (ASMUtils.getInterface("8556b1d98b234cac3b39778028545531", 1) != null) {
            return (Integer) ASMUtils.getInterface("8556b1d98b234cac3b39778028545531", 1)
                    .accessFunc(1, new Object[]{c, attrs}, this);
        }
        TypedArray attrArray = c.obtainStyledAttributes(attrs, R.styleable.ShowHeightRatioGridViewAttr);
        // Reads index 0 of the styleable array. A missing value gives 50, and any value outside 0
        // to 100 is reset to 50, so the cap stays between zero and the full screen height.
        int heightRatio = attrArray.getInt(0, 50);
        if (heightRatio < 0 || heightRatio > 100)
            heightRatio = 50;

        attrArray.recycle();
        return heightRatio;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (ASMUtils.getInterface("8556b1d98b234cac3b39778028545531", 2) != null) {
            ASMUtils.getInterface("8556b1d98b234cac3b39778028545531", 2)
                    .accessFunc(2, new Object[]{widthMeasureSpec, heightMeasureSpec}, this);
            return;
        }
        // Height is capped at the configured share of the screen height
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(limitedHeight, MeasureSpec.AT_MOST);

        // The parent's height spec is discarded, so even an EXACTLY height from the parent becomes
        // only an upper bound, and the grid may measure shorter than its content needs.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }
}
