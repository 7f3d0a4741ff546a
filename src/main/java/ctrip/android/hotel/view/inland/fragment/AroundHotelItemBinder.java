/*
 * Builds each row in code through RowHolder: a row from PoiListAdapter.newRow holding a square
 * picture and a column of three text lines. The holder is kept as the view's tag so the row can be
 * reused. getView fills the row from a WiseHotelInfoViewModel and reads the shared flag
 * DisplaySettings.isDisplayHotelPic on every bind, so a recycled row follows the current setting.
 * The star and price texts come from PoiListAdapter helpers.
 */
package ctrip.android.hotel.view.inland.fragment;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.hotel.view.inland.adapter.PoiListAdapter;
import ctrip.android.hotel.view.inland.list2.DisplaySettings;
import ctrip.android.hotel.view.inland.list2.ItemListAdapter;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.WiseHotelInfoViewModel;
import ctrip.business.imageloader.CtripImageLoader;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.StringUtil;

/**
 * Row of a hotel in the detail's nearby and same-brand lists: its picture (when
 * DisplaySettings.isDisplayHotelPic), its name, its star level and score, and its price.
 */
class AroundHotelItemBinder implements ItemListAdapter.ItemBinder<WiseHotelInfoViewModel> {

    @Override
    public View getView(WiseHotelInfoViewModel item, int position, View convertView, ViewGroup parent) {
        // A recycled view's tag is cast back to RowHolder, so convertView must be a row this
        // binder built.
        RowHolder holder;
        if (convertView == null) {
            holder = new RowHolder(parent.getContext());
            convertView = holder.row;
            convertView.setTag(holder);
        } else {
            holder = (RowHolder) convertView.getTag();
        }
        // Visibility is set both ways on every bind because a recycled row may have been bound
        // under the other setting. The picture is loaded only when it is shown.
        holder.picture.setVisibility(DisplaySettings.isDisplayHotelPic ? View.VISIBLE : View.GONE);
        if (DisplaySettings.isDisplayHotelPic) {
            CtripImageLoader.getInstance().displayImage(item.hotelBasicInfo.hotelURL, holder.picture);
        }
        holder.name.setText(item.hotelBasicInfo.hotelName);
        // For example, a customerPoint of "4.7" gives "4.7分", and an empty or null one gives "".
        String score = StringUtil.emptyOrNull(item.hotelAddInfo.customerPoint) ? "" : item.hotelAddInfo.customerPoint + "分";
        // trim removes the two-space joint when either side is empty. An empty star text with
        // score "4.7分" leaves "4.7分", and both empty leave "".
        holder.info.setText((PoiListAdapter.getStarText(item) + "  " + score).trim());
        holder.price.setText(PoiListAdapter.getPriceText(item));
        return convertView;
    }

    private static class RowHolder {
        final LinearLayout row;
        final ImageView picture;
        final TextView name;
        final TextView info;
        final TextView price;

        RowHolder(Context context) {
            row = PoiListAdapter.newRow(context);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setBackgroundColor(Color.WHITE);
            // The picture is a 64dp square, cropped to fill it.
            int side = DeviceInfoUtil.getPixelFromDip(64);
            picture = new ImageView(context);
            picture.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LinearLayout.LayoutParams pictureParams = new LinearLayout.LayoutParams(side, side);
            // The gap between picture and texts uses the same padding as PoiListAdapter rows.
            pictureParams.rightMargin = DeviceInfoUtil.getPixelFromDip(PoiListAdapter.ROW_PADDING_DP);
            row.addView(picture, pictureParams);
            LinearLayout texts = new LinearLayout(context);
            texts.setOrientation(LinearLayout.VERTICAL);
            // A width of 0 with weight 1 lets the text column take the width left beside the
            // picture.
            row.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            // The order of the addText calls sets the lines from top to bottom: name, then star
            // and score, then price.
            name = PoiListAdapter.addText(texts, 15, Color.parseColor("#333333"));
            info = PoiListAdapter.addText(texts, 12, Color.parseColor("#666666"));
            price = PoiListAdapter.addText(texts, 14, Color.parseColor("#ff6600"));
        }
    }
}
