/*
 * Declares two callbacks with no parameters or return value, onPickClick and onCloseClick.
 */
package ctrip.android.hotel.view.UI.inquire.popupwindows.view

/**
 * 描述: new 漂浮窗
 */
interface IHotelInquireNewUserFloatView {
    fun onPickClick()
    fun onCloseClick()
}
