/*
 * Adds a further callback that carries the room count together with the adult count.
 */
package ctrip.android.hotel.view.UI.filter;

public interface AdvancedFilterTargetFragmentCallbackWithRoomAdult extends AdvancedFilterTargetFragmentCallbackWithRoom{
    /**
     * 携带房间数的回调接口
     */
    void onSelectFinishWithRoomAdult(int roomCount, int adult);
}
