/*
 * Holds what a basic room header needs (container view, image loader, nights and room quantity,
 * expanded flag and styles). setRoom applies these, looking up each child view by id and filling
 * only those that exist. The setters must run before setRoom, since it reads the fields when it is
 * called.
 */
package ctrip.android.hotel.view.inland.detail2;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ctrip.android.asyncimageloader.core.ImageLoader;

import ctrip.android.hotel.R;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelBasicRoomViewModel;
import ctrip.android.hotel.viewmodel.utils.HotelRoomPriceUtil;

/**
 * Fills a basic room header (layout hotel_view_detail_basic_room_item) from its room: picture,
 * name, price (per night, or the total when more than one night or room is booked) and the
 * expanded mark.
 */
class RoomViewBinder {

    private View container;
    private ImageLoader imageLoader;
    /**
     * Defaults of 1 night and 1 room mean that, without setDayCount, the price shown is per night.
     */
    private int nights = 1;
    private int quantity = 1;
    private boolean expanded;
    /** Both styles are set by every caller; the header has one layout for both. */
    private int rowStyle;
    private int itemStyle;

    void setContainer(View container) {
        this.container = container;
    }

    void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    void setDayCount(int nights, int quantity) {
        this.nights = nights;
        this.quantity = quantity;
    }

    void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    void setRowStyle(int rowStyle) {
        this.rowStyle = rowStyle;
    }

    void setItemStyle(int itemStyle) {
        this.itemStyle = itemStyle;
    }

    void setRoom(HotelBasicRoomViewModel room) {
        // Nothing is bound without both a container and a room.
        if (container == null || room == null) {
            return;
        }
        ImageView image = (ImageView) container.findViewById(R.id.mBasicRoomImage);
        // The picture loads only when both the view and an image loader exist.
        if (image != null && imageLoader != null) {
            imageLoader.displayImage(room.getIconUrl(), image);
        }
        TextView name = (TextView) container.findViewById(R.id.mBasicRoomName);
        if (name != null) {
            name.setText(room.getRoomName());
        }
        TextView price = (TextView) container.findViewById(R.id.mBasicRoomPrice);
        // For a basic room with no sub rooms, the price text is left unchanged.
        if (price != null && !room.subRoomList.isEmpty()) {
            // The total flag is nights × quantity > 1. For example, 2 nights × 1 room gives 2, so
            // the total shows; 1 × 1 gives 1, so the per-night price shows.
            HotelRoomPriceUtil.RoomPriceUIModel priceModel = HotelRoomPriceUtil.getBasicRoomPrice(room,
                    nights * quantity > 1);
            price.setText(TextUtils.concat(priceModel.currency, priceModel.value));
        }
        CheckedTextView arrow = (CheckedTextView) container.findViewById(R.id.mBasicRoomArrow);
        if (arrow != null) {
            // The arrow's checked state follows the expanded flag.
            arrow.setChecked(expanded);
        }
    }
}
