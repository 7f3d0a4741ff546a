package ctrip.android.hotel.view.inland.list2;

import java.util.List;

/**
 * Makes the adapter of a list of items of one type, showing them with the binder registered for
 * the type in DisplaySettings at the time the adapter is made.
 */
public class HotelListAdapterFactory {

    private static final HotelListAdapterFactory instance = new HotelListAdapterFactory();

    public static HotelListAdapterFactory getInstance() {
        return instance;
    }

    public <T> ItemListAdapter<T> createAdapter(Class<T> type, List<T> items) {
        return new ItemListAdapter<T>(items, DisplaySettings.getInstance().getBinder(type));
    }
}
