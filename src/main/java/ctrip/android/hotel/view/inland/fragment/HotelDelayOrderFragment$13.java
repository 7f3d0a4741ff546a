/*
 * Room-selection listener on the editable info bars. Each select or unselect marks the fragment as
 * touched, records the tapped bar and the direction in roomSelectMode, and then asks for a
 * room-booking check.
 */
package ctrip.android.hotel.view.inland.fragment;

import ctrip.base.logical.component.widget.CtripEditableInfoBar;

class HotelDelayOrderFragment$13 implements CtripEditableInfoBar.SelectCheckRoomListener
{
    final HotelDelayOrderFragment fragment;

    HotelDelayOrderFragment$13(final HotelDelayOrderFragment fragment) {
        this.fragment = fragment;
    }
    
    public void sendEventCallBack(final CtripEditableInfoBar roomSelectBar) {
        this.fragment.userClicked = true;
        this.fragment.roomSelectBar = roomSelectBar;
        // Without the quantity limit, every select is checked. With the limit, a select goes
        // through only while countSelectedRooms is below maxQuantityPerOrder. For example, 3
        // selected against a maximum of 3 is dropped with no check and no message.
        if (!this.fragment.overQuantityLimit) {
            this.fragment.roomSelectMode = true;
            this.fragment.submitRoomBookingCheck();
        }
        else if (this.fragment.countSelectedRooms() < this.fragment.orderCache.maxQuantityPerOrder) {
            this.fragment.roomSelectMode = true;
            this.fragment.submitRoomBookingCheck();
        }
    }
    
    /**
     * Unselecting is never limited, so the count can always come down.
     */
    public void unSelectEventCallBack(final CtripEditableInfoBar roomSelectBar) {
        this.fragment.userClicked = true;
        this.fragment.roomSelectBar = roomSelectBar;
        this.fragment.roomSelectMode = false;
        this.fragment.submitRoomBookingCheck();
    }
}
