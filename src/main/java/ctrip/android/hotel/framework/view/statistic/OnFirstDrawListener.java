/*
 * Callback a layout uses to report that its first draw pass finished.
 */
package ctrip.android.hotel.framework.view.statistic;

/**
 * 方便绘制结束的回调
 */

public interface OnFirstDrawListener {

    void onFirsDrawFinish();
}
