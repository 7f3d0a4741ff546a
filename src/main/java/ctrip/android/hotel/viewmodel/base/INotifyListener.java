package ctrip.android.hotel.viewmodel.base;

/**
 * Callback that HotelLiveDataManager calls with each new observed value.
 */
public interface INotifyListener {
    void refreshUI(Object obj);
}
