/*
 * A one-method contract that the float view calls when its root view is clicked.
 */
package ctrip.android.hotel.view.UI.inquire.popupwindows.view

interface FloatViewCallback {
    fun onRootClick()
}
