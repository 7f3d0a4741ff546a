package ctrip.android.hotel.view.inland.detail2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ctrip.android.asyncimageloader.core.ImageLoader;

import ctrip.android.hotel.R;
import ctrip.android.hotel.viewmodel.hotel.HotelDetailCacheBean;

/**
 * The hotel's header in the detail list (layout hotel_view_hotel_detail_basic_info): picture (a
 * tap shows all pictures), name, address, and, once the detail is loaded, its review score and
 * count (a tap opens the reviews).
 */
class HotelBasicInfoBinder {

    private HotelDetailFragment2 fragment;
    private View view;
    private ImageLoader imageLoader;

    void setFragment(HotelDetailFragment2 fragment) {
        this.fragment = fragment;
    }

    void setView(View view) {
        this.view = view;
        view.findViewById(R.id.hotel_basic_info_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.showSelectorPopup();
            }
        });
        view.findViewById(R.id.hotel_basic_info_comment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.openComments();
            }
        });
    }

    void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    /** Whether the hotel's detail has been loaded: the loading mark shows until then. */
    void setLoaded(boolean loaded) {
        view.findViewById(R.id.hotel_basic_info_loading).setVisibility(loaded ? View.GONE : View.VISIBLE);
    }

    void bind(HotelDetailCacheBean cacheBean) {
        if (imageLoader != null) {
            imageLoader.displayImage(cacheBean.hotelBasicInfoModel.hotelURL,
                    (ImageView) view.findViewById(R.id.hotel_basic_info_image));
        }
        ((TextView) view.findViewById(R.id.hotel_basic_info_name)).setText(cacheBean.hotelBasicInfoModel.hotelName);
        ((TextView) view.findViewById(R.id.hotel_basic_info_address)).setText(cacheBean.hotelBasicInfoModel.hotelAddress);
    }

    void bindDetail(HotelDetailCacheBean cacheBean) {
        TextView commentView = (TextView) view.findViewById(R.id.hotel_basic_info_comment);
        String score = cacheBean.hotelCommentInfoModel.customerPoint == null ? "" : cacheBean.hotelCommentInfoModel.customerPoint;
        commentView.setText(score + "  " + fragment.getString(R.string.hotel_comments) + " ("
                + cacheBean.hotelCommentInfoModel.commentTotal + ")");
    }

    /** After the login a review tap asked for: opens the reviews. */
    void onCommentLogin(HotelDetailCacheBean cacheBean) {
        fragment.openComments();
    }
}
