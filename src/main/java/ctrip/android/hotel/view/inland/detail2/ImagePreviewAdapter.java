package ctrip.android.hotel.view.inland.detail2;

/**
 * Receives the room count picked in the guest picker.
 */
interface ImagePreviewAdapter {
    void onRoomCountSelected(int quantity);
}
