// Stand-in for the app's ctrip.base.logical.model.exchangeModel.CtripPageExchangeModel (not
// available here): hands a screen's page data to the next screen in an intent or a bundle. The
// page data stays in memory: the parcel carries only the key and the number it is kept under.
package ctrip.base.logical.model.exchangeModel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import ctrip.android.basebusiness.pagedata.CacheBean;

public class CtripPageExchangeModel implements Parcelable {

    private static final AtomicLong sequence = new AtomicLong();
    private static final Map<Long, CacheBean> viewDataById = new HashMap<>();

    /** the page's key; it may carry the class name of the page data after '#' */
    public String key = "";
    private final long id;

    public CtripPageExchangeModel() {
        id = sequence.incrementAndGet();
    }

    private CtripPageExchangeModel(Parcel in) {
        key = in.readString();
        id = in.readLong();
    }

    public CacheBean getViewData() {
        synchronized (viewDataById) {
            return viewDataById.get(id);
        }
    }

    public void setViewData(CacheBean viewData) {
        synchronized (viewDataById) {
            viewDataById.put(id, viewData);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeLong(id);
    }

    public static final Creator<CtripPageExchangeModel> CREATOR = new Creator<CtripPageExchangeModel>() {
        @Override
        public CtripPageExchangeModel createFromParcel(Parcel in) {
            return new CtripPageExchangeModel(in);
        }

        @Override
        public CtripPageExchangeModel[] newArray(int size) {
            return new CtripPageExchangeModel[size];
        }
    };
}
