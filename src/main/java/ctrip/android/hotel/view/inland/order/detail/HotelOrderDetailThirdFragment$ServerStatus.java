/*
 * Result states of the room-detail request, which the room button reads.
 */
package ctrip.android.hotel.view.inland.order.detail;

enum HotelOrderDetailThirdFragment$ServerStatus {
    Sucess,
    OnGoing,
    Failed;
}
