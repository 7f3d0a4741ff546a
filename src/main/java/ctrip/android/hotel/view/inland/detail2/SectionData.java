/*
 * Adapts a list of sub rooms to a ListView. Each row is built in code (image, name, price) and
 * reused through convertView. The row count comes from getShowCount: foldLimit until setShowCount
 * overrides it, capped by the number of rooms. Taps go to two callbacks set by the owner. If a
 * callback is null, its tap does nothing.
 */
package ctrip.android.hotel.view.inland.detail2;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ctrip.android.asyncimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelBasicRoomViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelRoomInfoViewModel;
import ctrip.business.util.DeviceInfoUtil;

/**
 * Rows of a room list of the detail page: one row a room (its image when shown, name and average
 * price). A tap on a row tells the room fold callback (sub room detail), a tap on its price the
 * room callback (book). While folded only the first foldLimit rooms show.
 */
class SectionData extends BaseAdapter implements RoomExpandState {

    /** Static, so shared by every list: set by HotelDetailFragment2 for the page it shows. */
    static boolean isInland;
    static boolean isOverseas;
    static boolean isModifyMode;

    /**
     * This is never null after setRooms, which replaces null with an empty list.
     */
    List<HotelRoomInfoViewModel> rooms = new ArrayList<>();
    HotelBasicRoomViewModel basicRoom;
    /**
     * Integer.MAX_VALUE by default, so nothing folds until setFoldLimit lowers it.
     */
    int foldLimit = Integer.MAX_VALUE;
    /**
     * A negative value means no explicit count, and getShowCount then uses foldLimit.
     */
    private int showCount = -1;
    int nights = 1;
    int quantity = 1;
    RoomCallback roomCallback;
    RoomFoldCallback roomFoldCallback;
    ImageLoader imageLoader;
    boolean showImage;

    void setRooms(List<HotelRoomInfoViewModel> rooms) {
        this.rooms = rooms == null ? new ArrayList<HotelRoomInfoViewModel>() : rooms;
        notifyDataSetChanged();
    }

    void setBasicRoom(HotelBasicRoomViewModel basicRoom) {
        this.basicRoom = basicRoom;
    }

    void setFoldLimit(int foldLimit) {
        // This does not notify the adapter, so a new limit shows only at the next
        // notifyDataSetChanged.
        this.foldLimit = foldLimit;
    }

    void setNightsAndQuantity(int nights, int quantity) {
        this.nights = nights;
        this.quantity = quantity;
    }

    void setRoomCallback(RoomCallback roomCallback) {
        this.roomCallback = roomCallback;
    }

    void setRoomFoldCallback(RoomFoldCallback roomFoldCallback) {
        this.roomFoldCallback = roomFoldCallback;
    }

    void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    void setShowImage(boolean showImage) {
        this.showImage = showImage;
    }

    /** the rooms shown: foldLimit until setShowCount changes it */
    @Override
    public int getShowCount() {
        return showCount < 0 ? foldLimit : showCount;
    }

    @Override
    public void setShowCount(int showCount) {
        this.showCount = showCount;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // For example, 7 rooms with foldLimit 3 give 3 rows, and after
        // setShowCount(Integer.MAX_VALUE) they give 7. 2 rooms give 2 either way.
        return Math.min(rooms.size(), getShowCount());
    }

    @Override
    public HotelRoomInfoViewModel getItem(int position) {
        return rooms.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout row = (LinearLayout) convertView;
        // A reused row already holds its three children, so only a new row is built. The binding
        // below reads the children by index, so their order of image, name, price must stay.
        if (row == null) {
            row = new LinearLayout(parent.getContext());
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            // 10 dp of padding and a 50 dp square image, converted to pixels for this device.
            int padding = DeviceInfoUtil.getPixelFromDip(10);
            row.setPadding(padding, padding, padding, padding);
            row.setBackgroundColor(Color.WHITE);
            ImageView image = new ImageView(parent.getContext());
            int size = DeviceInfoUtil.getPixelFromDip(50);
            row.addView(image, new LinearLayout.LayoutParams(size, size));
            TextView name = new TextView(parent.getContext());
            name.setPadding(padding, 0, padding, 0);
            row.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            TextView price = new TextView(parent.getContext());
            price.setTextColor(Color.parseColor("#FF6600"));
            row.addView(price, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        final HotelRoomInfoViewModel room = getItem(position);
        ImageView image = (ImageView) row.getChildAt(0);
        // A room with no images gives an empty URL, which hides the image.
        String imageUrl = room.roomImageList.isEmpty() ? "" : room.roomImageList.get(0).smallImageUrl;
        // The image shows only when images are enabled, a loader is set and the URL is non-empty.
        // Otherwise it is GONE and nothing is loaded.
        image.setVisibility(showImage && imageLoader != null && imageUrl.length() > 0 ? View.VISIBLE : View.GONE);
        if (image.getVisibility() == View.VISIBLE) {
            imageLoader.displayImage(imageUrl, image);
        }
        ((TextView) row.getChildAt(1)).setText(room.roomBasicInfo.roomName);
        TextView price = (TextView) row.getChildAt(2);
        price.setText(room.avgPriceViewModel.mainRoomPrice.price.getPriceValueForDisplay());
        // Listeners are made on every bind and capture this position's room, so a reused row never
        // reports the room it showed before.
        price.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (roomCallback != null) {
                    roomCallback.onRoomInfoChanged(room);
                }
            }
        });
        // The price view handles its own taps. A tap on the price reaches only roomCallback, and a
        // tap elsewhere on the row reaches roomFoldCallback.
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (roomFoldCallback != null) {
                    roomFoldCallback.onSubRoomClick(room);
                }
            }
        });
        return row;
    }
}
