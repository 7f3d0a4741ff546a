/*
 * Dialog listing arrival-time options, each with a marker for whether it needs a guarantee.
 * instance stores the list in the fragment arguments under "guarantee_list", and onViewCreated
 * reads it back and loads it into the adapter. Tapping a row dismisses the dialog and passes the
 * click to the listener set with setOnItemClickListener.
 */
package ctrip.android.hotel.order.view.detail;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.TextView;

import ctrip.android.hotel.R;
import ctrip.android.hotel.order.bean.viewmodel.HotelRoomGuranteeViewModel;
import ctrip.android.hotel.view.UI.base.dialog.HotelListDialogFragment;

import java.util.ArrayList;
import java.util.List;

/*
* 延迟到店时间选择弹窗
* */
public class HotelDelayedArriveDialogFragment extends HotelListDialogFragment {

    /*
    * 通过传递Guarantee列表构造
    * */
    public static HotelDelayedArriveDialogFragment instance(ArrayList<HotelRoomGuranteeViewModel> guaranteeList) {
        // The list travels in the arguments Bundle as a Serializable, so the fragment's state
        // holds it rather than a field.
        HotelDelayedArriveDialogFragment dialog = new HotelDelayedArriveDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("guarantee_list", guaranteeList);
        dialog.setArguments(bundle);
        return dialog;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewCreated(View root, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(root, savedInstanceState);
        Bundle bundle = getArguments();
        // This reads the list stored by instance. If the list is null, updateItems just leaves the
        // adapter empty.
        ArrayList<HotelRoomGuranteeViewModel> guaranteeList = (ArrayList<HotelRoomGuranteeViewModel>) bundle.getSerializable("guarantee_list");
        mTitleText.setText(R.string.hotel_select_arrive_time);
        adapter.updateItems(guaranteeList);
    }

    private AdapterView.OnItemClickListener itemClickListener;

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
        // The dialog closes on every tap. Forwarding happens only when a listener was set, because
        // the listener is optional.
        dismiss();
        if (itemClickListener != null) itemClickListener.onItemClick(adapter, view, position, id);
    }

    private DelayArriveAdapter adapter;

    @Override
    public BaseAdapter getAdapter() {
        // The adapter is created lazily with the activity context on the first call and reused
        // afterwards, so every caller works on the same instance.
        return adapter == null ? adapter = new DelayArriveAdapter(getActivity()) : adapter;
    }

    /**
     * The layout id passed to the super constructor is -1 because getView is overridden and
     * inflates its own row layout.
     */
    private static class DelayArriveAdapter extends ArrayAdapter<HotelRoomGuranteeViewModel> {
        private LayoutInflater inflater;

        public DelayArriveAdapter(Context context) {
            super(context, -1);
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @SuppressWarnings("Deprecation")
        public void updateItems(List<HotelRoomGuranteeViewModel> list) {
            // Clearing first makes repeated calls replace the rows instead of appending to them.
            clear();
            if (list != null) {
                // ArrayAdapter.addAll exists only from API 11 (Honeycomb), so older versions add
                // the items one by one.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    addAll(list);
                } else {
                    for (HotelRoomGuranteeViewModel l : list) {
                        add(l);
                    }
                }
            }
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A new row is inflated and caches its two TextViews in a ViewHolder tag. A recycled
            // row reuses that tag and skips the findViewById calls.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.hotel_order_arrive_delay_item, parent, false);
                holder = new ViewHolder();
                holder.timeText = (TextView) convertView.findViewById(R.id.text_time);
                holder.guaranteeText = (TextView) convertView.findViewById(R.id.text_guarantee);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            HotelRoomGuranteeViewModel item = getItem(position);
            holder.timeText.setText(item.arrivalTimeAbbrText);

            // Both branches set visibility because a recycled row still carries the visibility of
            // the item it showed before.
            if (item.hasGuarantee) {
                holder.guaranteeText.setVisibility(View.VISIBLE);
            } else {
                holder.guaranteeText.setVisibility(View.GONE);
            }
            return convertView;
        }
    }

    /**
     * This holds the row's views so getView looks them up only once per inflated row.
     */
    private static class ViewHolder {
        TextView timeText;
        TextView guaranteeText;
    }
}
