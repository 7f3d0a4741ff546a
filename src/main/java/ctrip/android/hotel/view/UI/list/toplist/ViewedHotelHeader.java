/*
 * Provides the header shown when the held bean's top list is empty, telling the user that no
 * hotels in the city were viewed in the last 30 days. updateContent puts the city name into the
 * hint, and onHeaderCreate shows the hint centred in a row sized to nearly the whole screen.
 */
package ctrip.android.hotel.view.UI.list.toplist;

import android.app.Activity;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.view.UI.list.adapter.header.BaseHeaderCreator;
import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean;
import ctrip.business.util.DeviceInfoUtil;

public class ViewedHotelHeader extends BaseHeaderCreator {
    private String unviewedHint = "近30天内您还未查看过酒店呢！";

    public ViewedHotelHeader(Activity activity, HotelListCacheBean bean) {
        super(activity, bean);
    }

    @Override
    protected boolean shouldShow(HotelListCacheBean newBean) {
        // Only the held bean is checked, and a null top list hides this header while an empty one
        // shows it.
        return bean != null && bean.topHotelList != null && bean.topHotelList.isEmpty();
    }

    @Override
    protected void updateContent(HotelListCacheBean newBean) {
        if (newBean == null || newBean.cityModel == null)
            return;

        // A null cityName becomes the text "null" through string concatenation.
        this.unviewedHint = "近30天内您还未查看过" + newBean.cityModel.cityName + "的酒店呢！";
    }

    @Override
    public View onHeaderCreate(View convertView, ViewGroup parent) {

        ViewedHotelHolder holder = null;
        // A recycled row keeps its holder, so the view lookups happen only once per inflated view.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.hotel_comm_header_layout, parent, false);
            holder = new ViewedHotelHolder();
            holder.titleView = ( TextView ) convertView.findViewById(R.id.header_title);
            holder.container = ( LinearLayout ) convertView.findViewById(R.id.hotel_content_container);
            convertView.setTag(holder);
        } else {
            holder = (ViewedHotelHolder) convertView.getTag();
        }

        holder.titleView.setVisibility(TextUtils.isEmpty(unviewedHint) ? View.GONE : View.VISIBLE);
        holder.titleView.setText(unviewedHint);

        // Only a title that already has layout params gets these overrides: match-parent params, a
        // text size of 14dp converted to pixels, centred gravity and 10dp of side padding.
        if (holder.titleView.getLayoutParams() != null) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            holder.titleView.setLayoutParams(layoutParams);
            holder.titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DeviceInfoUtil.getPixelFromDip(14.0f));
            holder.titleView.setGravity(Gravity.CENTER);
            holder.titleView.setPadding(DeviceInfoUtil.getPixelFromDip(10.0f), 0,
                    DeviceInfoUtil.getPixelFromDip(10.0f), 0);
        }

        // The same applies to the container, which is centred inside its parent.
        if (holder.container.getLayoutParams() != null) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.gravity = Gravity.CENTER;
            holder.container.setLayoutParams(layoutParams);
        }

        float[] screenSize = DeviceInfoUtil.getScreenSize(activity.getResources().getDisplayMetrics());
        // The width is the full screen width and the height is the screen height less 80dp; if
        // screenSize is 1080 by 1920 and 80dp gives 240 px, the row is 1080 by 1680.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int) screenSize[0], (int) screenSize[1] - DeviceInfoUtil.getPixelFromDip(80.0f));
        lp.gravity = Gravity.CENTER;
        convertView.setLayoutParams(lp);
        return convertView;
    }

    private static class ViewedHotelHolder {
        TextView titleView;
        LinearLayout container;
    }
}
