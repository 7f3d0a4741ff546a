/*
 * A one-method contract for reacting to a dismissal through onDismiss.
 */
package ctrip.android.hotel.view.UI.inquire.popupwindows.view

interface FloatViewActions {
    fun onDismiss()
}
