package ctrip.android.hotel.view.inland.room;

/**
 * The breakfast row of the room detail page (key "ctrip.android.view.room.text/text_breakfast"):
 * besides label and value it holds the arrow text and the per-night detail the arrow unfolds.
 */
public class HotelRequestCallback extends RoomItem {
    public CharSequence arrowText;
    public CharSequence detailInfo;

    public HotelRequestCallback(String key, CharSequence title, CharSequence text, CharSequence arrowText,
                                CharSequence detailInfo) {
        super(key, title, text);
        this.arrowText = arrowText;
        this.detailInfo = detailInfo;
    }
}
