/*
 * ViewModel base that holds one observable slot and can pass a request to a repository;
 * HotelLiveDataManager observes and updates mLiveData.
 */
package ctrip.android.hotel.viewmodel.base;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;

import ctrip.business.CtripBusinessBean;

/**
 *    LiveData ViewModel
 */
public class HotelLiveViewModel extends ViewModel {
    protected String tag = "";
    public HotelLiveDataModel mLiveData = new HotelLiveDataModel<>();
    protected HotelRepository repository;

    /**
     * Returns null until a value has been set; a value posted with postValue shows here only after
     * the main thread applies it.
     */
    public Object get() {
        return mLiveData.getValue();
    }

    /**
     * With no repository the request is dropped without notice.
     */
    public void sendService(CtripBusinessBean bean, FragmentActivity activity) {
        if (null != repository) {
            repository.sendRequest(bean, activity);
        }
    }
}
