package ctrip.android.hotel.view.common.widget;

/**
 * A title that fades with scrolling: alpha runs from 0 (title bar transparent) to 1 (opaque).
 */
public interface TitleAlphaListener {
    void onAlphaChanged(float alpha);
}
