/*
 * Builds one sub-room row of the price comparison and caches its views in a RoomGroup, which is
 * stored on the row under a keyed tag. findViewById runs only when a row is first inflated; a
 * recycled row reads its holder back from the tag. The fragment's bindRoomHeader, bindRoomTags and
 * bindRoomItem then fill the holder from the item's room model.
 */
package ctrip.android.hotel.view.inland.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import ctrip.android.hotel.R;
import ctrip.android.hotel.view.inland.list2.ItemListAdapter;
import ctrip.base.logical.component.widget.CtripTextView;

/**
 * Makes and fills the sub-room rows of the price comparison; the fragment binds each part.
 */
class CompareRoomItemViewProvider implements ItemListAdapter.ItemBinder<CompareRoomItem> {

    /**
     * Kept only to hand each holder to the fragment's bind methods; this class sets no content
     * itself.
     */
    final HotelComparePriceFragment fragment;

    CompareRoomItemViewProvider(HotelComparePriceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public View getView(CompareRoomItem item, int position, View convertView, ViewGroup parent) {
        RoomGroup holder;
        if (convertView == null) {
            // Inflated against parent so the layout params apply, but not attached, because the
            // list view adds the row itself.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.hotel_compare_price_room_item, parent, false);
            holder = new RoomGroup();
            holder.dividerView = convertView.findViewById(R.id.compare_room_divider);
            holder.titleView = (TextView) convertView.findViewById(R.id.compare_room_title);
            holder.subtitleView = (TextView) convertView.findViewById(R.id.compare_room_subtitle);
            holder.descriptionView = (TextView) convertView.findViewById(R.id.compare_room_description);
            holder.couponRemarkView = (TextView) convertView.findViewById(R.id.compare_room_coupon_remark);
            holder.extraTagView = convertView.findViewById(R.id.compare_room_extra_tag);
            holder.specialTagContainer = convertView.findViewById(R.id.compare_room_special_tag_container);
            holder.specialTagView = convertView.findViewById(R.id.compare_room_special_tag);
            holder.specialPriceView = (CtripTextView) convertView.findViewById(R.id.compare_room_special_price);
            holder.averageTagView = convertView.findViewById(R.id.compare_room_average_tag);
            holder.priceView = (TextView) convertView.findViewById(R.id.compare_room_price);
            holder.bookButton = (Button) convertView.findViewById(R.id.compare_room_book);
            holder.costPriceContainer = convertView.findViewById(R.id.compare_room_cost_price_container);
            holder.costPriceView = (TextView) convertView.findViewById(R.id.compare_room_cost_price);
            holder.firstExtraView = convertView.findViewById(R.id.compare_room_extra_first);
            holder.secondExtraView = convertView.findViewById(R.id.compare_room_extra_second);
            holder.thirdExtraView = convertView.findViewById(R.id.compare_room_extra_third);
            holder.fourthExtraView = convertView.findViewById(R.id.compare_room_extra_fourth);
            // The tag uses an id key, and the else branch reads it back under the same key.
            convertView.setTag(R.id.compare_room_item, holder);
        } else {
            holder = (RoomGroup) convertView.getTag(R.id.compare_room_item);
        }
        // Reset on every call because a recycled holder still holds the position of the row it
        // showed before.
        holder.position = position;
        // The first row of a base room sits right under its header, without a divider.
        holder.dividerView.setVisibility(item.isFirst ? View.GONE : View.VISIBLE);
        // Header, tags and item are bound in this order; only bindRoomItem also receives the row
        // view itself.
        fragment.bindRoomHeader(holder, item.roomInfo);
        fragment.bindRoomTags(holder, item.roomInfo);
        fragment.bindRoomItem(convertView, holder, item.roomInfo);
        return convertView;
    }
}
