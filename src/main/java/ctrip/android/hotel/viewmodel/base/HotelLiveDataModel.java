package ctrip.android.hotel.viewmodel.base;

import androidx.lifecycle.MutableLiveData;

/**
 * LiveData容器
 */
public class HotelLiveDataModel<T> extends MutableLiveData<T> {
}
