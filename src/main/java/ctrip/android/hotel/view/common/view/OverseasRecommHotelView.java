/*
 * Shows a titled grid of up to four recommended hotel zones for a city, and turns taps on it into
 * URLs handed to a listener. updateOverseasRecommHotelView fills the shared item list from the
 * first zone entry flagged dataFor 1, keeps that entry's jump URL and the inquiry cache bean, and
 * then shows or hides the view. Tapping the title or a grid cell calls
 * jumpHotelBusinessHotZoneList. That method takes the jump URL, appends the encoded city, dates,
 * room count and selected price and star filters, and passes the result to
 * onRecommendZoneTitleClick. Clicks therefore depend on an update having stored the cache bean
 * first.
 */
package ctrip.android.hotel.view.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.hotel.R;
import ctrip.android.hotel.contract.model.HotelBusinessActiveItem;
import ctrip.android.hotel.contract.model.HotelBussinessZoneItem;
import ctrip.android.hotel.framework.model.FilterSimpleDataModel;
import ctrip.android.hotel.viewmodel.filter.advanced.HotelAdvancedFilterUtils;
import ctrip.android.hotel.viewmodel.hotel.HotelInquireMainCacheBean;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.StringUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * @功能描述 :海外-国内推荐区域的酒店地标
 */
public class OverseasRecommHotelView extends LinearLayout implements View.OnClickListener {


    /**
     * Backing list for both the grid adapter and the item click handler. It is cleared and
     * refilled on each update, so a grid position and a list index refer to the same item.
     */
    private ArrayList<HotelBusinessActiveItem> mHotelBusinessActiveItems = new ArrayList<>();
    private LinearLayout.LayoutParams mLayoutParams;
    private LayoutInflater mLayoutInflater;
    private View mTitleLayoutView;
    private GridView mHotelOverseasRecommGridView;
    private RecommZoneGridAdapter mHotelBusinessActiveGridAdapter;

    protected HotelInquireMainCacheBean mInquireCacheBean;
    private TextView mHotelCitynameTv;
    /**
     * Base URL taken from the chosen zone entry. It keeps the value from an earlier update when a
     * later update finds no entry flagged dataFor 1.
     */
    private String mCityH5Url = "";

    public OverseasRecommHotelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initData(context);
        initView();
    }

    private void initData(Context context) {
        mLayoutInflater = LayoutInflater.from(context);
        mHotelBusinessActiveGridAdapter = new RecommZoneGridAdapter();
    }

    private void initView() {
        View headerView = mLayoutInflater.inflate(R.layout.hotel_inquire_bottom_overseas_recomm, null);
        mLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(headerView, mLayoutParams);
        mTitleLayoutView = headerView.findViewById(R.id.hotel_hot_title_layout);
        mTitleLayoutView.setOnClickListener(this);

        mHotelCitynameTv = headerView.findViewById(R.id.hotel_city_name_tv);
        mHotelOverseasRecommGridView = headerView.findViewById(R.id.hotel_overseas_recomm_grid);
        mHotelOverseasRecommGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the same list the adapter reads, and the adapter shows at most
                // the first four items, so position stays inside the list.
                HotelBusinessActiveItem item = mHotelBusinessActiveItems.get(position);
                if (mIOnRecommHotelZoneClick != null) {
                    // Grid taps also report through onRecommendZoneTitleClick, with this item's
                    // zone id added to the URL.
                    String zoneH5URl = jumpHotelBusinessHotZoneList(mCityH5Url, item).toString();
                    mIOnRecommHotelZoneClick.onRecommendZoneTitleClick(zoneH5URl);
                }
            }
        });

    }


    private class RecommZoneGridAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // Caps the grid at four cells: five items give 4, two items give 2.
            return mHotelBusinessActiveItems.size() < 4 ? mHotelBusinessActiveItems.size() : 4;
        }

        @Override
        public Object getItem(int position) {
            return mHotelBusinessActiveItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View viewItem = LayoutInflater.from(getContext()).inflate(R.layout.hotel_inquire_bottom_overseas_recomm_item, null);
            TextView tvHotNumber = viewItem.findViewById(R.id.hotel_name_tv);
            TextView tvHotText = viewItem.findViewById(R.id.hotel_hot_tv);

            HotelBusinessActiveItem item = mHotelBusinessActiveItems.get(position);
            tvHotNumber.setText(item.zoneName);
            tvHotText.setText(String.format("%s用户住在这里", item.activeName));
            return viewItem;
        }

    }


    public void updateOverseasRecommHotelView(HotelInquireMainCacheBean inquireCacheBean, List<HotelBussinessZoneItem> hotelBussinessZoneItem) {
        // The view is hidden first, so each early return below leaves it gone; only a non-empty
        // item list makes it visible again.
        setVisibility(GONE);
        this.mInquireCacheBean = inquireCacheBean;
        mHotelBusinessActiveItems.clear();
        if (hotelBussinessZoneItem == null || hotelBussinessZoneItem.isEmpty()) {
            return;
        }

        for (HotelBussinessZoneItem bussinessZoneItem : hotelBussinessZoneItem) {
            // Only the first entry with dataFor 1 is used; the break skips any later matches.
            if (bussinessZoneItem.dataFor == 1) {
                mHotelBusinessActiveItems.addAll(bussinessZoneItem.hotelBusinessActiveItemList);
                mCityH5Url = bussinessZoneItem.jumpURL;
                break;
            }
        }
        if (mHotelBusinessActiveItems.isEmpty()) {
            return;
        }

        setVisibility(VISIBLE);
        // When the city name is empty, the title keeps whatever text it already had.
        if (!StringUtil.emptyOrNull(mInquireCacheBean.cityModel.cityName)) {
            mHotelCitynameTv.setText(String.format("去%s，住哪里", mInquireCacheBean.cityModel.cityName));
        }
        // With three or more items, the grid height is set to 140dp plus 5dp in pixels; with fewer
        // items it keeps its existing layout height.
        if (mHotelBusinessActiveItems.size() >= 3) {
            mHotelOverseasRecommGridView.getLayoutParams().height =
                    DeviceInfoUtil.getPixelFromDip(140) + DeviceInfoUtil.getPixelFromDip(5);
        }
        // Setting the adapter again and notifying makes the grid rebuild from the refilled list.
        mHotelOverseasRecommGridView.setAdapter(mHotelBusinessActiveGridAdapter);
        mHotelBusinessActiveGridAdapter.notifyDataSetChanged();

    }


    /**
     * Builds the jump URL as cityUrl followed by the encoded query. A null item gives the
     * city-level query, and a non-null item adds zone=item.zoneId after cname. It reads
     * mInquireCacheBean, so an update must have run first.
     */
    private StringBuilder jumpHotelBusinessHotZoneList(String cityUrl, HotelBusinessActiveItem item) {
        StringBuilder url = new StringBuilder();
        url.append(cityUrl);
        String defaultPriceBtn = "";
        StringBuilder starBtn = new StringBuilder();
        // Joins the dataIDs of the selected star filters with "|": selections with ids a and b
        // give "a|b", and no selection leaves the t parameter empty.
        List<FilterSimpleDataModel> listStarLevel =
                HotelAdvancedFilterUtils.getChildGroupSelectModelList(mInquireCacheBean.filterRoot,
                        "star");
        if (listStarLevel.size() > 0) {
            for (int i = 0; i < listStarLevel.size(); i++) {
                starBtn.append(listStarLevel.get(i).dataID);
                if (i != (listStarLevel.size() - 1)) {
                    starBtn.append("|");
                }
            }
        }

        // Only one price selection is read; with none, the p parameter is empty.
        FilterSimpleDataModel price =
                HotelAdvancedFilterUtils.getChildGroupSelectModel(mInquireCacheBean.filterRoot,
                        "price");
        if (price != null) {
            defaultPriceBtn = price.dataID;
        }

        String webViewUrl = item == null ? String.format("cname=%s&iday=%s&oday=%s&rnum=%d&p=%s&t=%s&isHideNavBar=true",

                        mInquireCacheBean.cityModel.cityName, mInquireCacheBean.checkInDate, mInquireCacheBean.checkOutDate, mInquireCacheBean.getRoomQuantity(),
                        defaultPriceBtn, starBtn) : String.format("cname=%s&zone=%d&iday=%s&oday=%s&rnum=%d&p=%s&t=%s&isHideNavBar=true",

                        mInquireCacheBean.cityModel.cityName, item.zoneId, mInquireCacheBean.checkInDate, mInquireCacheBean.checkOutDate,
                        mInquireCacheBean.getRoomQuantity(),
                        defaultPriceBtn, starBtn);
        try {
            // The whole query is encoded, separators included, so "cname=X&iday=..." is appended
            // as "cname%3DX%26iday%3D...". If encoding fails, nothing is appended and only the
            // bare city URL is returned.
            url.append(URLEncoder.encode(webViewUrl, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return url;
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.hotel_hot_title_layout) {
            // The title tap uses the null-item form, so its URL carries no zone parameter.
            String zoneH5URl = jumpHotelBusinessHotZoneList(mCityH5Url, null).toString();
            if (mIOnRecommHotelZoneClick != null) {
                mIOnRecommHotelZoneClick.onRecommendZoneTitleClick(zoneH5URl);
            }
        }
    }

    public interface IOnRecommHotelZoneClick {
        /**
         * 访问标题时的回调函数
         * @param url
         */
        void onRecommendZoneTitleClick(String url);
        void onRecommHotelZoneClick(HotelBusinessActiveItem item);
    }

    /**
     * Optional listener. With none set, a grid tap builds nothing, and a title tap builds a URL
     * that is then dropped.
     */
    private IOnRecommHotelZoneClick mIOnRecommHotelZoneClick;

    public void setRecommHotelZoneClickListener(IOnRecommHotelZoneClick onRecommHotelZoneClickListener) {
        this.mIOnRecommHotelZoneClick = onRecommHotelZoneClickListener;
    }


}
