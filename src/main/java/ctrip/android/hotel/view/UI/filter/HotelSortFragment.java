/*
 * Shows a list of sort options as a popup fragment. The factory stores the context, the FilterNode
 * list, top or bottom placement, a compact flag and the load view. onCreateView wraps the inflated
 * list in a full-width FrameLayout pinned to the top or bottom, and a tap on that wrapper closes
 * the popup. SortAdapter renders each node through bindItem, which highlights the selected one;
 * colors, icon, divider and padding depend on compactStyle. Tapping a row may log a trace with
 * city parameters, passes the node to the SortPopListener, then closes the popup. Every method
 * first defers to a registered ASMUtils handler.
 */
package ctrip.android.hotel.view.UI.filter;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.framework.filter.FilterNode;
import ctrip.android.hotel.framework.utils.CollectionUtils;
import ctrip.android.hotel.view.common.view.HotelBaseFragment;
import ctrip.android.hotel.view.common.view.HotelFragmentBackable;
import ctrip.base.component.CtripBaseApplication;
import ctrip.business.citylist.CityModel;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.foundation.util.UBTLogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HotelSortFragment extends HotelBaseFragment implements HotelFragmentBackable  {
    private Context context;

    /**
     * Shared by SortAdapter and SortItemClickListener, which index it by row position; the factory
     * replaces it, and getCount calls size on it, so a null list cannot be rendered.
     */
    private List<FilterNode> filterNodes = new ArrayList<>();

    /**
     * Read only to add the city id and name to one trace event; it may stay null.
     */
    private CityModel cityModel;

    private View popView;
    private SortPopListener popListener;
    private ListView listView;
    private SortAdapter sortAdapter;

    /**
     * Chooses between two visual variants in both getView and bindItem.
     */
    private boolean compactStyle;

    /**
     * Stores the listener that receives the tapped node; without one a tap only closes the popup.
     */
    public void setHotelSortPopWindow(SortPopListener popListener) {
        if (ASMUtils.getInterface("2459e91292cd36ba9d702a21827753ff", 1) != null) {
            ASMUtils.getInterface("2459e91292cd36ba9d702a21827753ff", 1).accessFunc(1, new Object[]{popListener}, this);
            return;
        }
        this.popListener = popListener;
    }

    public void setCityModel(CityModel cityModel) {
        if (ASMUtils.getInterface("2459e91292cd36ba9d702a21827753ff", 2) != null) {
            ASMUtils.getInterface("2459e91292cd36ba9d702a21827753ff", 2).accessFunc(2, new Object[]{cityModel}, this);
            return;
        }
        this.cityModel = cityModel;
    }

    /**
     * mIsTopStyle and mFragmentLoadView are inherited fields set here; when forwarded to a
     * handler, each boolean is boxed as a Byte of 1 or 0.
     */
    public static HotelSortFragment getNewInstance(Context context, List<FilterNode> nodes, boolean isTopStyle, boolean compactStyle, View mFragmentLoadView) {
        if (ASMUtils.getInterface("2459e91292cd36ba9d702a21827753ff", 4) != null) {
            return (HotelSortFragment) ASMUtils.getInterface("2459e91292cd36ba9d702a21827753ff", 4).accessFunc(4, new Object[]{context, nodes, new Byte(isTopStyle ? (byte) 1 : (byte) 0), new Byte(compactStyle ? (byte) 1 : (byte) 0), mFragmentLoadView}, (Object) null);
        } else {
            HotelSortFragment fragment = new HotelSortFragment();
            fragment.context = context;
            fragment.mIsTopStyle = isTopStyle;
            fragment.mFragmentLoadView = mFragmentLoadView;
            fragment.filterNodes = nodes;
            fragment.compactStyle = compactStyle;
            return fragment;
        }
    }

    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (ASMUtils.getInterface("2459e91292cd36ba9d702a21827753ff", 6) != null) {
            return (View) ASMUtils.getInterface("2459e91292cd36ba9d702a21827753ff", 6).accessFunc(6, new Object[]{inflater, container, savedInstanceState}, this);
        } else {
            // The superclass view is ignored; the returned view comes from addFloatingBackground.
            super.onCreateView(inflater, container, savedInstanceState);
            return this.addFloatingBackground();
        }
    }

    public void onDestroyView() {
        if (ASMUtils.getInterface("2459e91292cd36ba9d702a21827753ff", 7) != null) {
            ASMUtils.getInterface("2459e91292cd36ba9d702a21827753ff", 7).accessFunc(7, new Object[0], this);
        } else {
            super.onDestroyView();
        }
    }

    /**
     * Without a context the fragment closes itself and returns a GONE placeholder view, so
     * onCreateView still returns non-null.
     */
    private View addFloatingBackground() {
        if (ASMUtils.getInterface("2459e91292cd36ba9d702a21827753ff", 8) != null) {
            return (View) ASMUtils.getInterface("2459e91292cd36ba9d702a21827753ff", 8).accessFunc(8, new Object[0], this);
        } else if (this.context == null) {
            this.dismissSelf();
            View mView = new View(CtripBaseApplication.getInstance());
            mView.setVisibility(View.GONE);
            return mView;
        } else {
            FrameLayout layout = new FrameLayout(this.context);
            final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The wrapper fills the width while the list wraps its content; for example, with
            // isTopStyle true the list hangs from the top edge and the rest of the wrapper is
            // tap-to-close space.
            if (mIsTopStyle) {
                layoutParams.gravity = Gravity.TOP;
            } else {
                layoutParams.gravity = Gravity.BOTTOM;
            }
            // The list is inflated with the application context, not the stored context.
            popView = LayoutInflater.from(CtripBaseApplication.getInstance()).inflate(R.layout.hotel_sort_pop_list, null);
            listView = (ListView) popView.findViewById(R.id.poplist);
            if (compactStyle) {
                // Compact style removes the ListView dividers; bindItem shows each row's own
                // divider view instead.
                listView.setDivider(null);
            }

            // Making the popup focusable lets it take focus and key input while shown.
            popView.setFocusable(true);
            popView.setFocusableInTouchMode(true);
            sortAdapter = new SortAdapter();
            listView.setAdapter(sortAdapter);
            listView.setOnItemClickListener(new SortItemClickListener());
            // A tap outside the list closes the popup
            layout.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (ASMUtils.getInterface("95d8d0423e6b40a2738880eb537a7ea7", 1) != null) {
                        ASMUtils.getInterface("95d8d0423e6b40a2738880eb537a7ea7", 1).accessFunc(1, new Object[]{v}, this);
                    } else {
                        HotelSortFragment.this.dismissSelf();
                    }

                }
            });
            layout.addView(popView, layoutParams);
            return layout;
        }
    }

    /**
     * Returns the trace parameters: cityid and cityname when cityModel is set, otherwise an empty
     * but non-null map.
     */
    private Map<String, Object> removeFloatingBackground() {
        if (ASMUtils.getInterface("2459e91292cd36ba9d702a21827753ff", 9) != null) {
            return (Map) ASMUtils.getInterface("2459e91292cd36ba9d702a21827753ff", 9).accessFunc(9, new Object[0], this);
        } else {
            HashMap map = new HashMap();
            if (this.cityModel != null) {
                map.put("cityid", this.cityModel.cityID);
                map.put("cityname", this.cityModel.cityName);
            }

            return map;
        }
    }

    /**
     * Every view the holder touches is reset here on each call, because recycled rows arrive still
     * showing the previous node's state.
     */
    private void bindItem(FilterNode filterNode, HotelSortFragment.ItemViewHolder holder) {
        if (ASMUtils.getInterface("2459e91292cd36ba9d702a21827753ff", 10) != null) {
            ASMUtils.getInterface("2459e91292cd36ba9d702a21827753ff", 10).accessFunc(10, new Object[]{filterNode, holder}, this);
        } else {
            String name = filterNode.getDisplayName();
            String subName = filterNode.getSubTitle();
            // The extra info line is cleared on every bind.
            holder.titleView.setText(name);
            holder.infoView.setText("");
            holder.infoView.setVisibility(TextUtils.isEmpty("") ? View.GONE : View.VISIBLE);
            holder.subtitleView.setText(subName);
            holder.subtitleView.setVisibility(!StringUtil.emptyOrNull(subName) ? View.VISIBLE : View.GONE);
            boolean isCompactStyle = this.compactStyle;
            Context ctx = holder.titleView.getContext();
            int colorSelected;
            // Compact and normal styles use different selected colors, normal title colors and
            // check drawables; subtitles in unselected rows are always the same gray.
            if (isCompactStyle) {
                colorSelected = ContextCompat.getColor(ctx, R.color.hotel_color_0086f6);
            } else {
                colorSelected = ContextCompat.getColor(ctx, R.color.hotel_color_26aaf2);
            }

            int colorNormal;
            if (isCompactStyle) {
                colorNormal = ContextCompat.getColor(ctx, R.color.hotel_color_384050);
            } else {
                colorNormal = ContextCompat.getColor(ctx, R.color.hotel_color_333333);
            }

            int colorSubName = ContextCompat.getColor(ctx, R.color.hotel_color_999999);
            int drawableId;
            if (isCompactStyle) {
                drawableId = R.drawable.hotel_peacock_filter_single_choice;
            } else {
                drawableId = R.drawable.hotel_ico_checkmark;
            }

            holder.checkIcon.setImageResource(drawableId);
            // A selected row colors its title, subtitle and info text in the selected color and
            // shows the check; otherwise the check is hidden and the subtitle and info text turn
            // gray.
            if (filterNode.isSelected()) {
                holder.titleView.setTextColor(colorSelected);
                holder.subtitleView.setTextColor(colorSelected);
                holder.checkIcon.setVisibility(View.VISIBLE);
                holder.infoView.setTextColor(colorSelected);
            } else {
                holder.checkIcon.setVisibility(View.GONE);
                holder.titleView.setTextColor(colorNormal);
                holder.subtitleView.setTextColor(colorSubName);
                holder.infoView.setTextColor(colorSubName);
            }

            // Marking the text views selected lets any state-based drawables or colors on them
            // follow the node.
            holder.titleView.setSelected(filterNode.isSelected());
            holder.subtitleView.setSelected(filterNode.isSelected());
            // The divider is visible only in compact style, with a minimum height of 0.5dp in
            // pixels.
            holder.divider.setVisibility(!isCompactStyle ? View.GONE : View.VISIBLE);
            holder.divider.setMinimumHeight(DeviceInfoUtil.getPixelFromDip(0.5F));
            if (isCompactStyle) {
                // Padding is 20dp left, 15dp top, 15dp right and 10dp bottom.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // These new params replace the layout's own, so ALIGN_PARENT_LEFT is the only rule
                // left on the name layout.
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                holder.nameLayout.setLayoutParams(params);
                holder.nameLayout.setPadding(DeviceInfoUtil.getPixelFromDip(20.0F), DeviceInfoUtil.getPixelFromDip(15.0F), DeviceInfoUtil.getPixelFromDip(15.0F), DeviceInfoUtil.getPixelFromDip(10.0F));
            }

        }
    }

    /**
     * Handles a row tap in a fixed order: an optional trace, then notifying the listener, then
     * closing the popup.
     */
    private class SortItemClickListener implements AdapterView.OnItemClickListener {
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (ASMUtils.getInterface("97e9a1004bef3a2c2f2d98ebde627b98", 1) != null) {
                ASMUtils.getInterface("97e9a1004bef3a2c2f2d98ebde627b98", 1).accessFunc(1, new Object[]{parent, view, new Integer(position), new Long(id)}, this);
            } else {
                // The list is checked as non-empty and the position in range before the character
                // code is read; only a code equal to "17|10" logs the extra event with city
                // parameters.
                if (!CollectionUtils.isListEmpty(HotelSortFragment.this.filterNodes) && position < HotelSortFragment.this.filterNodes.size() && "17|10".equals(HotelSortFragment.this.filterNodes.get(position).getCharacterCode())) {
                    UBTLogUtil.logDevTrace("c_similarpeople_down", HotelSortFragment.this.removeFloatingBackground());
                }

                if (HotelSortFragment.this.popListener != null) {
                    // The listener receives the node at the tapped position.
                    HotelSortFragment.this.popListener.onSortSelected(HotelSortFragment.this.filterNodes.get(position));
                }

                // The popup closes whether or not a listener was set.
                HotelSortFragment.this.dismissSelf();
            }
        }
    }

    /**
     * Implemented by the caller to receive the chosen sort node.
     */
    public interface SortPopListener {
        void onSortSelected(FilterNode node);
    }

    /**
     * With no handler registered for index 3 the back press is ignored by this fragment.
     */
    @Override
    public void onBackPressed() {
        if (ASMUtils.getInterface("2459e91292cd36ba9d702a21827753ff", 3) != null) {
            ASMUtils.getInterface("2459e91292cd36ba9d702a21827753ff", 3).accessFunc(3, new Object[0], this);
        }
    }

    /**
     * The local body is empty; it acts only through a handler registered for index 5.
     */
    @Override
    public void onViewCreateCompleted() {
        if (ASMUtils.getInterface("2459e91292cd36ba9d702a21827753ff", 5) != null) {
            ASMUtils.getInterface("2459e91292cd36ba9d702a21827753ff", 5).accessFunc(5, new Object[0], this);
        }
    }

    /**
     * Serves rows straight from filterNodes: the count is its size and each item id is its
     * position.
     */
    private class SortAdapter extends BaseAdapter {
        public int getCount() {
            if (ASMUtils.getInterface("2cc91e8880108453530f76c8c1b011d8", 1) != null) {
                return (Integer) ASMUtils.getInterface("2cc91e8880108453530f76c8c1b011d8", 1).accessFunc(1, new Object[0], this);
            } else {
                return HotelSortFragment.this.filterNodes.size();
            }
        }

        public Object getItem(int position) {
            if (ASMUtils.getInterface("2cc91e8880108453530f76c8c1b011d8", 2) != null) {
                return ASMUtils.getInterface("2cc91e8880108453530f76c8c1b011d8", 2).accessFunc(2, new Object[]{new Integer(position)}, this);
            } else {
                return HotelSortFragment.this.filterNodes.get(position);
            }
        }

        public long getItemId(int position) {
            if (ASMUtils.getInterface("2cc91e8880108453530f76c8c1b011d8", 3) != null) {
                return (Long) ASMUtils.getInterface("2cc91e8880108453530f76c8c1b011d8", 3).accessFunc(3, new Object[]{new Integer(position)}, this);
            } else {
                return (long) position;
            }
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            if (ASMUtils.getInterface("2cc91e8880108453530f76c8c1b011d8", 4) != null) {
                return (View) ASMUtils.getInterface("2cc91e8880108453530f76c8c1b011d8", 4).accessFunc(4, new Object[]{new Integer(position), convertView, parent}, this);
            } else {
                HotelSortFragment.ItemViewHolder holder;
                // On first use the row is inflated and its children are cached in a holder stored
                // as the tag; a recycled view takes its holder back from that tag.
                if (convertView == null) {
                    holder = HotelSortFragment.this.new ItemViewHolder();
                    convertView = LayoutInflater.from(CtripBaseApplication.getInstance()).inflate(R.layout.hotel_sort_pop_list_item, null);
                    holder.titleView = (TextView) convertView.findViewById(R.id.sort_name);
                    holder.checkIcon = (ImageView) convertView.findViewById(R.id.sorted_tag);
                    holder.divider = convertView.findViewById(R.id.sort_divider);
                    holder.subtitleView = (TextView) convertView.findViewById(R.id.sub_sort_name);
                    holder.nameLayout = (LinearLayout) convertView.findViewById(R.id.name_layout);
                    holder.infoView = (TextView) convertView.findViewById(R.id.sort_addition_info);
                    convertView.setTag(holder);
                } else {
                    holder = (HotelSortFragment.ItemViewHolder) convertView.getTag();
                }

                // Compact rows get a 54dp minimum height and a plain white background in place of
                // the layout's background.
                if (HotelSortFragment.this.compactStyle) {
                    convertView.setMinimumHeight(DeviceInfoUtil.getPixelFromDip(54.0F));
                    convertView.setBackgroundDrawable(null);
                    convertView.setBackgroundColor(Color.parseColor("#ffffff"));
                }

                FilterNode filterNode = HotelSortFragment.this.filterNodes.get(position);
                HotelSortFragment.this.bindItem(filterNode, holder);
                return convertView;
            }
        }
    }

    /**
     * Caches one row's child views so getView avoids repeated findViewById calls.
     */
    private class ItemViewHolder {
        TextView titleView;
        TextView subtitleView;
        TextView infoView;
        ImageView checkIcon;
        View divider;
        LinearLayout nameLayout;
    }
}
