package ctrip.android.hotel.view.inland.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import ctrip.android.hotel.contract.model.HotelActiveInformation;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelNearbyFacilityInformationViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.WiseHotelInfoViewModel;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.StringUtil;

/**
 * The list of places under a hotel map: one row a place, with its name, its distance and address,
 * and for a hotel its star level and price. One row can be marked selected.
 */
public class PoiListAdapter extends BaseAdapter {

    private static final int SELECTED_COLOR = Color.parseColor("#e5f4fd");
    /** the padding (dp) of a list row across; half of it above and below */
    public static final int ROW_PADDING_DP = 12;

    private final Context context;
    private final ArrayList<HotelNearbyFacilityInformationViewModel> data = new ArrayList<HotelNearbyFacilityInformationViewModel>();
    private int selectedPosition = -1;

    public PoiListAdapter(Context context) {
        this.context = context;
    }

    /** shows the places, none selected */
    public void setData(ArrayList<HotelNearbyFacilityInformationViewModel> list) {
        setDataWithSelection(list, -1);
    }

    /** shows the places with the row at position selected */
    public void setDataWithSelection(ArrayList<HotelNearbyFacilityInformationViewModel> list, int position) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        selectedPosition = position;
        notifyDataSetChanged();
    }

    public void clearData() {
        data.clear();
        selectedPosition = -1;
        notifyDataSetChanged();
    }

    /** the hotel's display price ("¥300"); hidden for a place that is no hotel or has no price */
    public void bindPrice(TextView priceText, HotelNearbyFacilityInformationViewModel poi) {
        if (priceText == null) {
            return;
        }
        String price = getPriceText(poi != null ? poi.poiHotel : null);
        priceText.setText(price);
        priceText.setVisibility(price.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * The hotel's level. With hideWhenEmpty a place without a level hides the view; otherwise the
     * view stays, empty.
     */
    public void bindStar(TextView starText, HotelNearbyFacilityInformationViewModel poi, boolean hideWhenEmpty) {
        if (starText == null) {
            return;
        }
        String star = getStarText(poi != null ? poi.poiHotel : null);
        starText.setText(star);
        starText.setVisibility(star.isEmpty() && hideWhenEmpty ? View.GONE : View.VISIBLE);
    }

    /** the hotel's display price, "¥300"; empty without hotel or price */
    public static String getPriceText(WiseHotelInfoViewModel hotel) {
        if (hotel == null || StringUtil.emptyOrNull(hotel.avgPriceValueForDisplay)) {
            return "";
        }
        return "¥" + hotel.avgPriceValueForDisplay;
    }

    /** the hotel's level: "N星级" for a licensed star, else "N钻"; empty without hotel or level */
    public static String getStarText(WiseHotelInfoViewModel hotel) {
        HotelActiveInformation active = hotel != null ? hotel.hotelActiveInfoModel : null;
        int level = active != null && active.starEType != null ? active.starEType.getValue() : 0;
        if (level <= 0) {
            return "";
        }
        return level + (active.isLicenseStar ? "星级" : "钻");
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public HotelNearbyFacilityInformationViewModel getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RowHolder holder;
        if (convertView == null) {
            holder = new RowHolder(context);
            convertView = holder.row;
            convertView.setTag(holder);
        } else {
            holder = (RowHolder) convertView.getTag();
        }
        HotelNearbyFacilityInformationViewModel poi = getItem(position);
        holder.name.setText(poi.name);
        String distance = StringUtil.emptyOrNull(poi.distanceDisplayText) ? poi.distance : poi.distanceDisplayText;
        String detail = distance == null ? "" : distance;
        if (!StringUtil.emptyOrNull(poi.address)) {
            detail = detail.isEmpty() ? poi.address : detail + "  " + poi.address;
        }
        holder.detail.setText(detail);
        holder.detail.setVisibility(detail.isEmpty() ? View.GONE : View.VISIBLE);
        bindStar(holder.star, poi, true);
        bindPrice(holder.price, poi);
        holder.row.setBackgroundColor(position == selectedPosition ? SELECTED_COLOR : Color.WHITE);
        return convertView;
    }

    private static class RowHolder {
        final LinearLayout row;
        final TextView name;
        final TextView detail;
        final TextView star;
        final TextView price;

        RowHolder(Context context) {
            row = newRow(context);
            row.setOrientation(LinearLayout.VERTICAL);
            name = addText(row, 15, Color.parseColor("#333333"));
            detail = addText(row, 12, Color.parseColor("#999999"));
            star = addText(row, 12, Color.parseColor("#666666"));
            price = addText(row, 14, Color.parseColor("#ff6600"));
        }
    }

    /** a list row as wide as the list, with the rows' padding */
    public static LinearLayout newRow(Context context) {
        LinearLayout row = new LinearLayout(context);
        int padding = DeviceInfoUtil.getPixelFromDip(ROW_PADDING_DP);
        row.setPadding(padding, padding / 2, padding, padding / 2);
        row.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        return row;
    }

    /** a line of text of the given size and colour added to the row */
    public static TextView addText(LinearLayout row, int sizeSp, int color) {
        TextView text = new TextView(row.getContext());
        text.setTextSize(sizeSp);
        text.setTextColor(color);
        row.addView(text);
        return text;
    }
}
