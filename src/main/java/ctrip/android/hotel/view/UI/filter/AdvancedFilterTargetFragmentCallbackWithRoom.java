/*
 * Adds a separate callback that carries only the selected room count.
 */
package ctrip.android.hotel.view.UI.filter;

public interface AdvancedFilterTargetFragmentCallbackWithRoom extends AdvancedFilterTargetFragmentCallback{


    /**
     * 携带房间数的回调接口
     */
    void onSelectFinishWithRoom( int roomCount);
}
