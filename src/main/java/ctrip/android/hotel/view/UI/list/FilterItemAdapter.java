/*
 * Shows the non-null sub-items of one filter item as cells in a RecyclerView. Each cell has a main
 * title and an optional subtitle. Taps are reported to one ItemSelectionListener. The constructor
 * copies the sub-items once. Binding stores each cell's adapter position as the root view's tag,
 * and onClick reads that tag back and passes the view and position to the listener set through
 * setClickListener.
 */
package ctrip.android.hotel.view.UI.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.contract.model.HotelCommonFilterData;
import ctrip.android.hotel.contract.model.HotelCommonFilterItem;
import ctrip.android.hotel.framework.utils.CollectionUtils;
import ctrip.android.hotel.view.common.drawable.DrawableFactory;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;

public class FilterItemAdapter extends RecyclerView.Adapter<FilterItemAdapter.ItemHolder> implements View.OnClickListener {

    class ItemHolder extends RecyclerView.ViewHolder {

        private TextView titleView;

        private TextView subTitleView;

        private View rootView;


        /**
         * Looks up both text views once per holder. Either may be null if the inflated layout
         * lacks its id, which is why onBindViewHolder checks them before use.
         */
        public ItemHolder(@NonNull View itemView) {
            super(itemView);
            rootView = itemView;
            titleView = itemView.findViewById(R.id.item_main_title);
            subTitleView = itemView.findViewById(R.id.item_sub_title);
        }
    }

    private Context context;

    /**
     * Filled only by the constructor and not changed afterwards, so every position the adapter
     * hands out indexes this list.
     */
    private final ArrayList<HotelCommonFilterItem> items = new ArrayList<>();

    /**
     * Stays null until setClickListener is called; taps before that are ignored in onClick.
     */
    private ItemSelectionListener clickListener;


    public FilterItemAdapter(Context context, HotelCommonFilterItem hotelCommonFilterItem) {

        // On a null argument or an empty sub-item list, the adapter keeps no items and a null
        // context. RecyclerView then asks for no holders, so onCreateViewHolder never meets that
        // null context.
        if (hotelCommonFilterItem == null || context == null ||
                CollectionUtils.isListEmpty(hotelCommonFilterItem.subItems)) {
            return;
        }

        this.context = context;

        if (items.size() > 0) {
            items.clear();
        }

        // Null sub-items are dropped, so positions count only non-null entries. For sub-items [A,
        // null, B], B sits at position 1, not 2.
        for (HotelCommonFilterItem item : hotelCommonFilterItem.subItems) {
            if (item == null) {
                continue;
            }
            items.add(item);
        }
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // When ASMUtils.getInterface returns an object for this key and index, the call goes to
        // its accessFunc with the arguments and this adapter, and the body below is skipped. Each
        // method here begins with the same guard.
        if (ASMUtils.getInterface("1a37881ed35844e1d8760dc41a4f5a09", 1) != null)
            return (ItemHolder) ASMUtils.getInterface("1a37881ed35844e1d8760dc41a4f5a09", 1).accessFunc(1, new Object[]{parent, new Integer(viewType)}, this);
        // Inflates with attachToRoot false because RecyclerView attaches the item view itself.
        View view = LayoutInflater.from(
                context).inflate(R.layout.hotel_promotion_insert_zone_item_layout, parent, false);

        view.setBackground(DrawableFactory.getDrawableStyle22());
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        if (ASMUtils.getInterface("1a37881ed35844e1d8760dc41a4f5a09", 2) != null) {
            ASMUtils.getInterface("1a37881ed35844e1d8760dc41a4f5a09", 2).accessFunc(2, new Object[]{holder, new Integer(position)}, this);
            return;
        }
        // Returns without binding for a position outside the list or a missing context.
        if (getItemCount() == 0 || position >= getItemCount() || context == null) {
            return;
        }

        HotelCommonFilterItem item = items.get(position);
        if (item == null) {
            return;
        }

        HotelCommonFilterData data = item.data;
        // The title is set only when the item has data; an empty title is hidden with GONE so it
        // takes no space.
        if (data != null && holder.titleView != null) {
            holder.titleView.setText(item.data.title);
            holder.titleView.setVisibility(StringUtil.isEmpty(item.data.title) ? View.GONE : View.VISIBLE);
        }

        // Without extra data the subtitle is hidden explicitly, because a recycled holder may
        // still show the subtitle of the item it held before.
        if (item.extra != null && holder.subTitleView != null) {
            holder.subTitleView.setText(item.extra.subTitle);
            holder.subTitleView.setVisibility(StringUtil.isEmpty(item.extra.subTitle) ? View.GONE : View.VISIBLE);
        } else if (holder.subTitleView != null) {
            holder.subTitleView.setVisibility(View.GONE);
        }

        if (holder.rootView != null) {
            // The tag carries the bound position as an Integer. onClick unboxes it with an int
            // cast, so this tag must stay an Integer.
            holder.rootView.setTag(position);
            holder.rootView.setOnClickListener(this);
        }
    }

    @Override
    public int getItemCount() {
        if (ASMUtils.getInterface("1a37881ed35844e1d8760dc41a4f5a09", 3) != null)
            return (int) ASMUtils.getInterface("1a37881ed35844e1d8760dc41a4f5a09", 3).accessFunc(3, new Object[0], this);
        return items != null ? items.size() : 0;
    }

    @Override
    public void onClick(View view) {
        if (ASMUtils.getInterface("1a37881ed35844e1d8760dc41a4f5a09", 4) != null) {
            ASMUtils.getInterface("1a37881ed35844e1d8760dc41a4f5a09", 4).accessFunc(4, new Object[]{view}, this);
            return;
        }
        if (clickListener != null) {
            // Passes the view and the position stored at bind time. The cast relies on the view
            // being a cell root whose tag was set in onBindViewHolder.
            clickListener.onItemSelected(view, (int) view.getTag());
        }
    }

    public void setClickListener(ItemSelectionListener clickListener) {
        if (ASMUtils.getInterface("1a37881ed35844e1d8760dc41a4f5a09", 5) != null) {
            ASMUtils.getInterface("1a37881ed35844e1d8760dc41a4f5a09", 5).accessFunc(5, new Object[]{clickListener}, this);
            return;
        }
        this.clickListener = clickListener;
    }
}
