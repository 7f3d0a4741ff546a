/*
 * Pay-action listener that maps the payment screen's actions onto the fragment. Pay and pay-retry
 * both call payOrder, and a request to see the result again calls goToResultAgain.
 */
package ctrip.android.hotel.view.inland.fragment;

import ctrip.android.hotel.view.util.OrderPayActionListener;

class HotelDelayOrderFragment$8 implements OrderPayActionListener
{
    final HotelDelayOrderFragment fragment;

    HotelDelayOrderFragment$8(final HotelDelayOrderFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onPay() {
        this.fragment.payOrder();
    }
    
    @Override
    public void onPayRetry() {
        this.fragment.payOrder();
    }
    
    @Override
    public void onResultAgain() {
        this.fragment.goToResultAgain();
    }
}
