/*
 * A SurfaceView that measures itself to a 3:4 shape inside the size its parent offers, with the
 * long side following the current screen orientation. onMeasure keeps one offered side and derives
 * the other from the ratio. The getters return the laid-out width and height.
 */
package ctrip.android.hotel.view.UI.video.view;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.SurfaceView;

/**
 * 根据宽高比例全屏预览的类
 */
public class HotelSquareCameraPreview extends SurfaceView {

    public static final String TAG = HotelSquareCameraPreview.class.getSimpleName();

    public HotelSquareCameraPreview(Context context) {
        super(context);
    }

    public HotelSquareCameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HotelSquareCameraPreview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);

        // 短边与长边之比 3:4
        double ratio = 0.75;

        boolean screenVertical = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        int measureWidth = width;
        int measureHeight = height;
        if (screenVertical) {
            // Portrait, offered 1080x1920: 1080 is not above 1920*0.75=1440, so height becomes
            // 1080/0.75+0.5, truncated to 1440, giving 1080x1440; adding 0.5 before the int cast
            // rounds to nearest.
            if (measureWidth > measureHeight * ratio) {  //按高算
                measureWidth = (int) (measureHeight * ratio + 0.5);
            } else {  //按宽算
                measureHeight = (int) (measureWidth / ratio + 0.5);
            }
        } else {
            // Landscape mirrors this: offered 1920x1080 gives width 1080/0.75=1440, so 1440x1080;
            // the side that changes is always the one derived from the other, so the result fits
            // inside the offered size.
            if (measureHeight > measureWidth * ratio) {
                measureHeight = (int) (measureWidth * ratio + 0.5);
            } else {
                measureWidth = (int) (measureHeight / ratio + 0.5);
            }
        }

        setMeasuredDimension(measureWidth, measureHeight);
    }

    public int getViewWidth() {
        return getWidth();
    }

    public int getViewHeight() {
        return getHeight();
    }

}
