/*
 * Callback the warmup popup uses to pass a non-empty booking keyword.
 */
package ctrip.android.hotel.view.UI.inquire.popupwindows;

public interface GotoBookListener {
     void  onGotoBook(String keyword) ;
}
