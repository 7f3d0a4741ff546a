/*
 * Singleton that links screens to HotelLiveViewModel instances through ViewModelProvider.
 * subscribe looks up, or creates, the model scoped to a fragment or activity and forwards each
 * value of its mLiveData to an INotifyListener. updateLiveDate posts a value to the model scoped
 * the same way. A subscriber and an updater reach the same LiveData only when they pass the same
 * owner and the same class, because the provider keys models by both.
 */
package ctrip.android.hotel.viewmodel.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

/**
 * LiveData管理
 */
public final class HotelLiveDataManager {
    /**
     * Private so the only instance is the one built by InstanceHolder.
     */
    private HotelLiveDataManager() {
    }

    public static HotelLiveDataManager getInstance() {
        return InstanceHolder.instance;
    }

    public <T extends HotelLiveViewModel> void subscribe(Fragment fragment, Class<T> t, final INotifyListener notifyListener) {
        // NewInstanceFactory needs a public no-argument constructor on t; it builds the model only
        // on the first lookup for this owner and class, and later calls get the same instance
        // back.
        T viewModel = new ViewModelProvider(fragment, new ViewModelProvider.NewInstanceFactory()).get(t);
        HotelLiveDataModel<Object> liveData = viewModel.mLiveData;
        // Every call adds another observer, so subscribing twice with one fragment refreshes the
        // listener twice per value; the observer is tied to the fragment's lifecycle and is
        // removed when that owner is destroyed.
        liveData.observe(fragment, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                // A null listener still registers an observer that does nothing.
                if (notifyListener != null) {
                    notifyListener.refreshUI(o);
                }
            }
        });
    }

    public <T extends HotelLiveViewModel> void subscribe(FragmentActivity activity, Class<T> t, final INotifyListener notifyListener) {
        T viewModel = new ViewModelProvider(activity, new ViewModelProvider.NewInstanceFactory()).get(t);
        HotelLiveDataModel<Object> liveData = viewModel.mLiveData;
        liveData.observe(activity, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                if (notifyListener != null) {
                    notifyListener.refreshUI(o);
                }
            }
        });
    }

    /**
     * postValue can be called from any thread and hands the value to the main thread; if two
     * values are posted before it runs, observers see only the second. Posting through an activity
     * does not reach a model subscribed through a fragment, since that model sits in the
     * fragment's own store.
     */
    public <T extends HotelLiveViewModel> void updateLiveDate(FragmentActivity activity, Class<T> t, Object object) {
        T viewModel = new ViewModelProvider(activity, new ViewModelProvider.NewInstanceFactory()).get(t);
        HotelLiveDataModel<Object> liveData = viewModel.mLiveData;
        liveData.postValue(object);
    }

    public <T extends HotelLiveViewModel> void updateLiveDate(Fragment fragment, Class<T> t, Object object) {
        T viewModel = new ViewModelProvider(fragment, new ViewModelProvider.NewInstanceFactory()).get(t);
        HotelLiveDataModel<Object> liveData = viewModel.mLiveData;
        liveData.postValue(object);
    }

    /**
     * The JVM initializes this holder once, on the first call to getInstance, so every caller gets
     * the same object.
     */
    private static class InstanceHolder {
        private static HotelLiveDataManager instance = new HotelLiveDataManager();
    }
}
