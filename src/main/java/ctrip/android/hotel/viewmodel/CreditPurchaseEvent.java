/*
 * Holds a single public flag, isHidden, and has no behaviour of its own.
 */
package ctrip.android.hotel.viewmodel;

public class CreditPurchaseEvent {
    public boolean isHidden;
}
