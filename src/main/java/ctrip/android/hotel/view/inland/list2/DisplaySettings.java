package ctrip.android.hotel.view.inland.list2;

import java.util.HashMap;
import java.util.Map;

/**
 * Which binder shows the items of a type in the lists made by HotelListAdapterFactory. A later
 * registration for a type replaces the earlier one.
 */
public class DisplaySettings {

    private static final DisplaySettings instance = new DisplaySettings();

    /** whether hotel rows show the hotel's picture (the user's picture setting) */
    public static boolean isDisplayHotelPic;

    private final Map<Class<?>, ItemListAdapter.ItemBinder<?>> binders = new HashMap<Class<?>, ItemListAdapter.ItemBinder<?>>();

    public static DisplaySettings getInstance() {
        return instance;
    }

    public synchronized <T> void register(Class<T> type, ItemListAdapter.ItemBinder<T> binder) {
        binders.put(type, binder);
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> ItemListAdapter.ItemBinder<T> getBinder(Class<T> type) {
        return (ItemListAdapter.ItemBinder<T>) binders.get(type);
    }
}
