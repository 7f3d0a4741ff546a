package ctrip.android.hotel.view.inland.detail2;

/**
 * Which tab the detail page's tab listener chose last; static, so shared by every detail page.
 */
class DetailTabState {
    static boolean firstTabSelected = true;
}
