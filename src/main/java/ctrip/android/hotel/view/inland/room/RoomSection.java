package ctrip.android.hotel.view.inland.room;

import java.util.ArrayList;
import java.util.List;

/**
 * One block of the room detail page. The key decides how the block is drawn; a title makes a
 * heading row, which folds the block when it is expandable.
 */
public class RoomSection {
    public String key;
    public CharSequence title;
    public boolean dividerBefore;
    public boolean expandable;
    public boolean visible = true;
    public int paddingTop;
    public int paddingBottom;
    private final List<RoomItem> items = new ArrayList<>();

    public RoomSection(String key) {
        this.key = key;
    }

    public List<RoomItem> getItems() {
        return items;
    }
}
