package ctrip.android.hotel.view.UI.base;

/**
 * Implementers handle back presses, and mask taps before the fragment is dismissed.
 */
public interface HotelFragmentBackable {

    /**
     *手机返回事件 和 点击遮盖时触发
     */
    void onBackPressed();
}
