/*
 * Builds a list adapter for a given element class: image view models and image categories get a
 * TileAdapter, which lays items out two per row, and every other class gets a SingleAdapter. Both
 * receive the data list and the view factory that the shared ViewFactoryManager instance holds for
 * that class.
 */
package ctrip.android.hotel.view.UI.detail.adapter;

import android.widget.BaseAdapter;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelBasicImageViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.ImageCategory;
import ctrip.business.imageloader.listener.DrawableLoadListener;

import java.util.List;

public class ListAdapterManager {
    public <T> BaseAdapter getAdapter(Class<T> clazz, List<T> data) {
        if (ASMUtils.getInterface("791783456d201d0dcbf5dc9e12414c4f", 1) != null) {
            return (BaseAdapter) ASMUtils.getInterface("791783456d201d0dcbf5dc9e12414c4f", 1).accessFunc(1, new Object[]{clazz, data}, this);
        }

        // The two-argument form passes a null image loading listener.
        return getAdapter(clazz, data, null);
    }

    public <T> BaseAdapter getAdapter(Class<T> clazz, List<T> data, DrawableLoadListener listener) {
        if (ASMUtils.getInterface("791783456d201d0dcbf5dc9e12414c4f", 2) != null) {
            return (BaseAdapter) ASMUtils.getInterface("791783456d201d0dcbf5dc9e12414c4f", 2).accessFunc(2, new Object[]{clazz, data, listener}, this);
        }

        if (HotelBasicImageViewModel.class == clazz || ImageCategory.class == clazz) {
            TileAdapter<T> adapter = new TileAdapter<T>();
            adapter.setData(data);
            adapter.setViewFactory(ViewFactoryManager.getInstance().getViewFactory(clazz));
            // Only for ImageCategory is the listener passed on, and it goes to the shared
            // ViewFactoryManager instance, not to the returned adapter.
            if (ImageCategory.class == clazz) {
                ViewFactoryManager.getInstance().setImageLoadingListener(listener);
            }
            return adapter;
        } else {
            SingleAdapter<T> adapter = new SingleAdapter<T>();
            adapter.setData(data);
            adapter.setViewFactory(ViewFactoryManager.getInstance().getViewFactory(clazz));
            return adapter;
        }
    }

    public static ListAdapterManager newInstance() {
        if (ASMUtils.getInterface("791783456d201d0dcbf5dc9e12414c4f", 3) != null) {
            return (ListAdapterManager) ASMUtils.getInterface("791783456d201d0dcbf5dc9e12414c4f", 3).accessFunc(3, new Object[0], null);
        }

        // Each call builds a new instance; the class keeps no state of its own.
        return new ListAdapterManager();
    }
}
