/*
 * Abstract base for list section header creators used with SectionedListAdapter. It holds the
 * activity, an inflater taken from that activity, the shared HotelListCacheBean and the adapter
 * info. Subclasses supply shouldShow and updateContent. rebuild runs those two in that order and
 * stores the visibility flag that hasHeader reports, so the adapter sees a header only after a
 * rebuild in which shouldShow returned true.
 */
package ctrip.android.hotel.view.UI.list.adapter.header;

import android.app.Activity;
import android.view.LayoutInflater;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.view.common.widget.pinnedHeader.SectionedListAdapter;
import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean;

public abstract class BaseHeaderCreator implements SectionedListAdapter.AdapterInfo.HeaderCreator {

    @SuppressWarnings("WeakerAccess")
    protected Activity activity;
    @SuppressWarnings("WeakerAccess")
    protected LayoutInflater inflater;
    @SuppressWarnings("WeakerAccess")
    protected HotelListCacheBean bean;
    /**
     * Starts false, so hasHeader reports no header until rebuild has run at least once.
     */
    private boolean headerVisible = false;
    @SuppressWarnings("WeakerAccess")
    protected SectionedListAdapter.AdapterInfo adapterInfo;

    public BaseHeaderCreator(Activity activity, HotelListCacheBean bean) {
        this.activity = activity;
        // The activity must be non-null. The inflater is captured once here and shared by every
        // subclass.
        this.inflater = activity.getLayoutInflater();
        this.bean = bean;
    }

    public void setAdapterInfo(SectionedListAdapter.AdapterInfo adapterInfo) {
        // When ASMUtils yields a handler for this class key and index, that handler gets the call
        // and the body below is skipped. setAdapterInfo, hasHeader and rebuild each follow this
        // pattern with their own index.
        if (ASMUtils.getInterface("3ea6297a7a7045a748893b1fd32de1a1", 1) != null) {
            ASMUtils.getInterface("3ea6297a7a7045a748893b1fd32de1a1", 1).accessFunc(1, new Object[]{adapterInfo}, this);
            return;
        }
        this.adapterInfo = adapterInfo;
    }

    abstract protected boolean shouldShow(HotelListCacheBean bean);

    abstract protected void updateContent(HotelListCacheBean bean);

    @Override
    public final boolean hasHeader() {
        return ASMUtils.getInterface("3ea6297a7a7045a748893b1fd32de1a1", 2) != null ? (Boolean) ASMUtils.getInterface("3ea6297a7a7045a748893b1fd32de1a1", 2).accessFunc(2, new Object[0], this) : headerVisible;
    }

    public final void rebuild() {
        if (ASMUtils.getInterface("3ea6297a7a7045a748893b1fd32de1a1", 3) != null) {
            ASMUtils.getInterface("3ea6297a7a7045a748893b1fd32de1a1", 3).accessFunc(3, new Object[0], this);
            return;
        }
        // updateContent runs only when shouldShow returns true, so a hidden header's subclass
        // state is not refreshed.
        headerVisible = shouldShow(bean);
        if (headerVisible) {
            updateContent(bean);
        }
    }
}
