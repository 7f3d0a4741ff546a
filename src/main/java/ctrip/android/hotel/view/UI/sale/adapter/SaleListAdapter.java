/*
 * Supplies the sale list's header through SectionedListAdapter's header creator. hasHeader says
 * whether the cache bean holds any navigation entrances, and onHeaderCreate builds one horizontal
 * row with a text item per entrance. Both read hotelNavigationInfos on each call, so the header
 * follows the bean's current entrances.
 */
package ctrip.android.hotel.view.UI.sale.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.hotel.model.model.HotelNavigationInfoModel;
import ctrip.android.hotel.view.common.widget.pinnedHeader.SectionedListAdapter;
import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean;
import ctrip.android.view.h5.CtripH5Manager;

/**
 * The sale list's header: its navigation entrances (title and subtitle), each opening its page;
 * no header while there is none.
 */
public class SaleListAdapter implements SectionedListAdapter.AdapterInfo.HeaderCreator {

    private final Activity activity;
    private final HotelListCacheBean cacheBean;

    public SaleListAdapter(Activity activity, HotelListCacheBean cacheBean) {
        this.activity = activity;
        this.cacheBean = cacheBean;
    }

    @Override
    public boolean hasHeader() {
        return !cacheBean.hotelNavigationInfos.isEmpty();
    }

    @Override
    public View onHeaderCreate(View convertView, ViewGroup parent) {
        // convertView is not reused; every call builds a new row.
        LinearLayout row = new LinearLayout(activity);
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (final HotelNavigationInfoModel entrance : cacheBean.hotelNavigationInfos) {
            TextView item = new TextView(activity);
            // Without a subtitle only the main title shows; otherwise the subtitle goes on a
            // second line, as "Deals" and "Today" give "Deals\nToday".
            item.setText(entrance.subTitle.isEmpty() ? entrance.mainTitle : entrance.mainTitle + "\n" + entrance.subTitle);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener captures this entrance, so each item opens its own redirect
                    // URL.
                    CtripH5Manager.goToH5AdvContainer(activity, entrance.redirectUrl);
                }
            });
            // Width 0 with weight 1 gives each entrance an equal share of the row, so three
            // entrances take a third each.
            row.addView(item, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        return row;
    }
}
