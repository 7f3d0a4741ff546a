package ctrip.android.hotel.view.inland.detail2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class HotelDetailFragment2$34 extends BroadcastReceiver
{
    final HotelDetailFragment2 fragment;
    
    HotelDetailFragment2$34(final HotelDetailFragment2 fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onReceive(final Context context, final Intent intent) {
        this.fragment.sendRefreshRequest();
    }
}
