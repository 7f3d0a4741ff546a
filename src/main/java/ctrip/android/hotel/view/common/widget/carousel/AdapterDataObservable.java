package ctrip.android.hotel.view.common.widget.carousel;

import android.database.Observable;

/**
 * The observers registered on one adapter; notifyChanged tells each of them that the data
 * changed.
 */
public class AdapterDataObservable extends Observable<AdapterDataObserver> {

    public void notifyChanged() {
        // Last registered first, as android.database observables do.
        for (int i = mObservers.size() - 1; i >= 0; i--) {
            mObservers.get(i).onChanged();
        }
    }
}
