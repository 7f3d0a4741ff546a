package ctrip.android.hotel.view.inland.order.detail;

/**
 * The order detail screen's answer to an action of its status panel, told by tag (such as
 * "close_order_status_action").
 */
public interface EventListener {
    void onStatusAction(String tag);
}
