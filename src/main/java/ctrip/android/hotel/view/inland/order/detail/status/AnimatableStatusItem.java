package ctrip.android.hotel.view.inland.order.detail.status;

/**
 * An order status row that animates in: progress runs from 0 (hidden) to 1 (fully shown).
 */
public interface AnimatableStatusItem {
    void setProgress(float progress);
}
