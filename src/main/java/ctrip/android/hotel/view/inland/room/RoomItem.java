package ctrip.android.hotel.view.inland.room;

import ctrip.android.hotel.framework.model.HotelTagViewModel;

/**
 * One row of a room detail section: a key naming what it shows, a label and a value. A row with a
 * style is drawn as a tag (the style's main tag and description).
 */
public class RoomItem {
    public String key;
    public CharSequence title;
    public CharSequence text;
    public HotelTagViewModel style;

    public RoomItem(String key, CharSequence title, CharSequence text) {
        this.key = key;
        this.title = title;
        this.text = text;
    }
}
