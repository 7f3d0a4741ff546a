/*
 * Broadcast receiver that ignores the intent's contents. On each receipt it has the fragment send
 * its refresh request.
 */
package ctrip.android.hotel.view.inland.detail2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class PriceChangeReceiver extends BroadcastReceiver
{
    final HotelDetailFragment2 fragment;
    
    PriceChangeReceiver(final HotelDetailFragment2 fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onReceive(final Context context, final Intent intent) {
        this.fragment.sendRefreshRequest();
    }
}
