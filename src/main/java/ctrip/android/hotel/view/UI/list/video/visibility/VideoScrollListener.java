/*
 * Scroll callbacks from list code; AbstractVideoScrollHandler implements the state dispatch.
 */
package ctrip.android.hotel.view.UI.list.video.visibility;

public interface VideoScrollListener {

    void dispatchScrollEvent(ChildViewProvider provider, int dx, int dy, int newState);

    void onScrolled(int dx, int dy);
}
