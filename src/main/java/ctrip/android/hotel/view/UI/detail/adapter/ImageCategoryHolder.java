/*
 * Binds one row of a two-column photo category grid, where each tile takes one of three layouts:
 * an inline video, a placeholder that invites a video upload, or an image with title, count and
 * badges. bindData calls bindTile for the left tile and then the right one. The video branch saves
 * the category and its views in fields, and startVideo reads those fields to play the clip muted
 * and looping, which happens only for a video in the left tile. The upload and image branches pass
 * the constructor's listener to the image loader.
 */
package ctrip.android.hotel.view.UI.detail.adapter;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ctrip.android.basebusiness.eventbus.CtripEventCenter;
import ctrip.android.hotel.R;
import ctrip.android.hotel.common.logubt.HotelActionLogUtil;
import ctrip.android.hotel.view.UI.video.view.Builder;
import ctrip.android.hotel.view.UI.video.view.HotelTextureVideoView;
import ctrip.android.hotel.view.UI.video.view.TextureVideoViewOptions;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.view.common.tools.urlmanager.HotelStaticUrlManager;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelBasicImageViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.ImageCategory;
import ctrip.base.component.CtripBaseApplication;
import ctrip.base.ui.image.CtripSelfImageView;
import ctrip.business.imageloader.CtripImageLoader;
import ctrip.business.imageloader.listener.DrawableLoadListener;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.StringUtil;

import java.util.HashMap;

import org.json.JSONObject;

public class ImageCategoryHolder extends ViewFactoryManager.TileViewHolder<ImageCategory> {

    private int sidePadding;
    private int tileWidth;
    private DrawableLoadListener imageLoadListener;
    private TextView videoNameLabel;
    private TextView sellerText;
    /**
     * Looked up again on each video bind and kept in fields so startVideo can reach them after
     * bindTile returns.
     */
    private HotelTextureVideoView videoView;
    private CtripSelfImageView videoImage;//视频图片
    private ImageView videoIcon;//播放图标
    private TextView videoSellerText;
    private TextView videoNameText;
    /**
     * The category from the most recent video bind; startVideo reads its activity and seller-show
     * URLs, so the video fields must be set in the same bind before it runs.
     */
    private ImageCategory category;

    public ImageCategoryHolder(DrawableLoadListener listener) {
        imageLoadListener = listener;
        Resources resources = CtripBaseApplication.getInstance().getResources();
        sidePadding = DeviceInfoUtil.getPixelFromDip(resources.getDisplayMetrics(), 25);
        // Half the window width after a 25 dp side padding: with a 1080 px window and 25 dp = 75
        // px at density 3, each tile is (1080 - 75) / 2 = 502 px, the half pixel dropped. Every
        // branch uses this as a square size.
        tileWidth = (DeviceUtil.getWindowWidth() - sidePadding) / 2;
    }


    @Override
    public void setView(View view) {
        //左右点
        mTile0 = view.findViewById(R.id.common_tile_item_left);
        mTile1 = view.findViewById(R.id.common_tile_item_right);
        // Code that holds the row view can get this holder back through getTag.
        view.setTag(this);
    }

    @Override
    public void bindData(ImageCategory... data) {
        ImageCategory tValue0 = data[0];
        bindTile(mTile0, tValue0, 0);
        // A one-element array or a null second category makes the right tile an invisible
        // placeholder that keeps its space, clickable but disabled.
        if (data.length == 2 && data[1] != null) {
            ImageCategory tValue1 = data[1];
            bindTile(mTile1, tValue1, 1);
        } else {//如果不足一行 显示占位
            mTile1.setVisibility(View.INVISIBLE);
            mTile1.setClickable(true);
            mTile1.setEnabled(false);
        }
    }

    private void bindTile(View view, ImageCategory singleCellData, int index) {
        // A null category or one without an image model hides the tile but keeps its space.
        if (singleCellData == null || singleCellData.mValue == null) {
            view.setVisibility(View.INVISIBLE);
            view.setClickable(false);
        } else {
            HotelBasicImageViewModel data = singleCellData.mValue;
            view.setClickable(true);
            view.setEnabled(true);
            view.setVisibility(View.VISIBLE);
            RelativeLayout imageLayout = (RelativeLayout) view.findViewById(R.id.image_layout);
            RelativeLayout videoLayout = (RelativeLayout) view.findViewById(R.id.video_layout);
            RelativeLayout emptyLayout = (RelativeLayout) view.findViewById(R.id.empty_layout);

            // The video layout needs a hotel or user video flag and also a non-empty otherUrl in
            // the seller-show data; a flagged category without that URL falls through to the
            // upload or image branch.
            if ((singleCellData.isHotelVideoIcon || singleCellData.isUserVideoIcon)
                    && singleCellData.hotelImageSellerShow != null && !StringUtil.emptyOrNull(singleCellData.hotelImageSellerShow.otherUrl)) {
                // Overwrites the fields from any earlier video bind; when both tiles in a row hold
                // videos, the right tile's data and views replace the left's after the left has
                // already started.
                this.category = singleCellData;
                videoView = (HotelTextureVideoView) view.findViewById(R.id.textureView);
                videoImage = (CtripSelfImageView) view.findViewById(R.id.video_image);
                videoIcon = (ImageView) view.findViewById(R.id.icon);
                videoNameText = (TextView) view.findViewById(R.id.video_name);
                videoSellerText = (TextView) view.findViewById(R.id.videoSellerText);

                setViewVisibility(videoIcon, View.VISIBLE);
                if (!StringUtil.emptyOrNull(singleCellData.hotelImageSellerShow.sellerText)) {
                    // The seller text is split on '|' into parts, for example "a|(b)" gives "a"
                    // and "(b)".
                    String[] sellerList = singleCellData.hotelImageSellerShow.sellerText.split("\\|");
                    // On a connected, non-Wi-Fi network, each part that contains '(' and is longer
                    // than one character has its first and last characters cut off, and the last
                    // such part wins: "a|(b)" shows "b". The check looks for '(' anywhere, not
                    // just at the start.
                    if (HotelUtils.isNetworkConnected(videoSellerText.getContext()) && !HotelUtils.isWifi(videoSellerText.getContext())) {
                        if (sellerList.length >= 2) {
                            for (String o : sellerList) {
                                if (o.contains("(") && o.length() > 1) {
                                    int length = o.length();
                                    videoSellerText.setText(o.substring(1, length - 1));
                                }
                            }
                        } else {
                            // With a single part on a mobile network, it is cut the same way if it
                            // contains '(', and otherwise shown as is.
                            if (sellerList[0].contains("(") && sellerList[0].length() > 1) {
                                int length = sellerList[0].length();
                                videoSellerText.setText(sellerList[0].substring(1, length - 1));
                            } else {
                                videoSellerText.setText(sellerList[0]);
                            }
                        }
                    } else {
                        // On Wi-Fi or with no connection, the second part is shown uncut ("(b)"
                        // for "a|(b)"); a single part sets no text, but the label is still made
                        // visible.
                        if (sellerList.length >= 2) {
                            videoSellerText.setText(sellerList[1]);
                        }
                    }
                    setViewVisibility(videoSellerText, View.VISIBLE);
                }

                if (!StringUtil.emptyOrNull(singleCellData.hotelImageSellerShow.videoName)) {
                    videoNameText.setText(singleCellData.hotelImageSellerShow.videoName);
                    setViewVisibility(videoNameText, View.VISIBLE);
                }

                setViewVisibility(imageLayout, View.GONE);
                setViewVisibility(emptyLayout, View.GONE);
                setViewVisibility(videoLayout, View.VISIBLE);
                // Only the left tile plays inline. A video in the right tile shows the image at
                // firstImageUrl as a square, center-cropped cover instead.
                if (index == 0) {
                    startVideo();
                } else {
                    setViewVisibility(videoImage, View.VISIBLE);
                    HashMap<String, String> logMap = new HashMap<>(1);
                    logMap.put("pageCode", "hotel_image_item_cell");
                    ViewGroup.LayoutParams params = videoImage.getLayoutParams();
                    params.width = tileWidth;
                    params.height = tileWidth;
                    videoImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    CtripImageLoader.getInstance().displayImage(singleCellData.hotelImageSellerShow.firstImageUrl, videoImage,
                            ViewFactoryManager.getDisplayImageOptions(0, 906101087, 906101086, 906101087, logMap));
                }
            } else if (data.businessType == 6) {
                // 上传视频的占位图
                setViewVisibility(imageLayout, View.GONE);
                // Both other layouts are hidden so a recycled tile shows only the upload
                // placeholder.
                setViewVisibility(videoLayout, View.GONE);
                setViewVisibility(emptyLayout, View.VISIBLE);
                HashMap<String, String> logMap = new HashMap<>(1);
                logMap.put("pageCode", "hotel_image_item_cell");
                ImageView closeIcon = (ImageView) emptyLayout.findViewById(R.id.empty_close);
                CtripSelfImageView emptyImage = (CtripSelfImageView) view.findViewById(R.id.empty_image);
                ViewGroup.LayoutParams params = emptyImage.getLayoutParams();
                params.width = tileWidth;
                params.height = tileWidth;
                emptyImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // The background image comes from the static URL table under a fixed key and
                // reports to the constructor's listener.
                CtripImageLoader.getInstance().displayImage(HotelStaticUrlManager.getInstance().getUrl("ebooling_upload_video_bg_url"),
                        emptyImage, ViewFactoryManager.getDisplayImageOptions(0, 906101087, 906101086, 906101087, logMap),
                        imageLoadListener);
                // Tapping close logs the click and broadcasts an event with an empty JSON payload;
                // the tile is not hidden here, so any change must come from whoever receives that
                // event.
                closeIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        HotelActionLogUtil.logCode("c_novideo_close");
                        CtripEventCenter.getInstance().sendMessage("HOTEL_EBOOKING_CLOSED_CLICK_MSG_TAG", new JSONObject());
                    }
                });
            } else {
                // Image branch: the category is neither a playable video nor the upload
                // placeholder.
                setViewVisibility(imageLayout, View.VISIBLE);
                setViewVisibility(videoLayout, View.GONE);
                setViewVisibility(emptyLayout, View.GONE);
                TextView emptyTitle = (TextView) view.findViewById(R.id.jourey_image_count);
                TextView tvCount = (TextView) view.findViewById(R.id.tv_count);
                TextView lastTxt = (TextView) view.findViewById(R.id.lastTxt);
                ImageView emptyIcon = (ImageView) view.findViewById(R.id.empty_icon);
                CtripSelfImageView image = (CtripSelfImageView) view.findViewById(R.id.image);
                ImageView deleteImage = (ImageView) view.findViewById(R.id.deleteImage);
                sellerText = (TextView) view.findViewById(R.id.image_seller_text);
                videoNameLabel = (TextView) view.findViewById(R.id.image_video_name);
                // These two labels are hidden before each bind, so a tile shows them only when
                // this category supplies text.
                setViewVisibility(sellerText, View.GONE);
                setViewVisibility(videoNameLabel, View.GONE);

                if (singleCellData.hotelImageSellerShow != null
                        && !StringUtil.emptyOrNull(singleCellData.hotelImageSellerShow.sellerText)) {
                    // Cleared first, so a single part on Wi-Fi, which sets no text below, shows
                    // empty rather than text left from an earlier bind.
                    sellerText.setText("");
                    String[] sellerList = singleCellData.hotelImageSellerShow.sellerText.split("\\|");
                    // Same split and cut rules as the video branch: "a|(b)" shows "b" on a mobile
                    // network and "(b)" otherwise.
                    if (HotelUtils.isNetworkConnected(sellerText.getContext()) && !HotelUtils.isWifi(sellerText.getContext())) {
                        if (sellerList.length >= 2) {
                            for (String o : sellerList) {
                                if (o.contains("(") && o.length() > 1) {
                                    int length = o.length();
                                    sellerText.setText(o.substring(1, length - 1));
                                }
                            }
                        } else {
                            if (sellerList[0].contains("(") && sellerList[0].length() > 1) {
                                int length = sellerList[0].length();
                                sellerText.setText(sellerList[0].substring(1, length - 1));
                            } else {
                                sellerText.setText(sellerList[0]);
                            }
                        }
                    } else {
                        if (sellerList.length >= 2) {
                            sellerText.setText(sellerList[1]);
                        }
                    }
                    setViewVisibility(sellerText, View.VISIBLE);
                }

                if (singleCellData.hotelImageSellerShow != null
                        && !StringUtil.emptyOrNull(singleCellData.hotelImageSellerShow.videoName)) {
                    videoNameLabel.setText(singleCellData.hotelImageSellerShow.videoName);
                    setViewVisibility(videoNameLabel, View.VISIBLE);
                }

                ViewGroup.LayoutParams params = image.getLayoutParams();
                params.width = tileWidth;
                params.height = tileWidth;
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);

                // 优先使用分组名作为标题
                String imageTitle;
                if (TextUtils.isEmpty(singleCellData.imageGroupName)) {
                    imageTitle = data.imageTitle;
                } else {
                    imageTitle = singleCellData.imageGroupName;
                }
                // The group name from the line above wins when present; otherwise the image
                // model's own title is used.
                emptyTitle.setText(imageTitle);

                // 非视频时隐藏视频角标
                if (singleCellData.isHotelVideoIcon || singleCellData.isUserVideoIcon) {
                    emptyIcon.setVisibility(View.VISIBLE);
                } else {
                    emptyIcon.setVisibility(View.GONE);
                }

                // The delete button appears only for businessType 5, and the icon at the end only
                // for businessType 3; businessType 6 never reaches this branch.
                setViewVisibility(deleteImage, data.businessType == 5 ? View.VISIBLE : View.GONE);

                // The grid title shows only when a title exists and the model does not hide it.
                // When center info text exists, lastTxt shows that same title, not the center
                // info, and the grid title is hidden.
                boolean isNeedLayoutTitle = !TextUtils.isEmpty(imageTitle) && !data.isHideTitle;
                if (TextUtils.isEmpty(singleCellData.getCenterInfoTxt())) {
                    lastTxt.setVisibility(View.GONE);
                } else {
                    lastTxt.setText(imageTitle);
                    lastTxt.setVisibility(View.VISIBLE);
                    isNeedLayoutTitle = false;
                }
                emptyTitle.setVisibility(isNeedLayoutTitle ? View.VISIBLE : View.GONE);

                // 有图片且无需上传时显示图片数量
                if (singleCellData.getImageCount() >= 1 && !singleCellData.isNeedUploadCategory) {
                    tvCount.setVisibility(View.VISIBLE);
                    tvCount.setText(String.valueOf(singleCellData.getImageCount()));
                } else {
                    tvCount.setVisibility(View.GONE);
                }
                HashMap<String, String> logMap = new HashMap<>(1);
                logMap.put("pageCode", "hotel_image_item_cell");
                // Street-view entries use a bundled drawable and skip both the network load and
                // the listener.
                if (!data.mIsStreetView) {
                    CtripImageLoader.getInstance().displayImage(data.smallUrl, image,
                            ViewFactoryManager.getDisplayImageOptions(0, 906101087, 906101086, 906101087, logMap), imageLoadListener);
                } else {
                    image.setImageResource(R.drawable.img_streetview);
                }
                ((ImageView) view.findViewById(R.id.hotel_image_icon)).setVisibility(data.businessType == 3 ? View.VISIBLE : View.GONE);
            }

        }
    }

    //处理视频播放区域
    private void startVideo() {
        // Nothing plays unless a video bind set the category and views and the category has an
        // activity. Any exception while starting playback is caught and ignored, which leaves the
        // tile as bindTile laid it out.
        try {
            if (category != null && category.activity != null && videoView != null) {
                // hotelImageSellerShow is not null-checked here; this relies on bindTile having
                // taken the video branch, which requires it.
                String url = category.hotelImageSellerShow.otherUrl;
                String urischeme = category.hotelImageSellerShow.firstImageUrl;
                HashMap<String, String> logMap = new HashMap<>(1);
                logMap.put("pageCode", "hotel_image_item_cell");
                setViewVisibility(videoView, View.VISIBLE);
                setViewVisibility(videoSellerText, View.VISIBLE);
                TextureVideoViewOptions options = new Builder()
                        .cacheOnDisk(true)//缓存
                        .isLooping(true)//是否循环播放
                        .isMutePlaying(true)//是否静音模式
                        .videoResForLoadingUri(urischeme)//封面图片
                        .videoScaleType(1)
                        .build();
                videoView.playVideo(url, options, null);
                // The square tile size is written into the video view's layout params after
                // playVideo is called.
                ViewGroup.LayoutParams params = videoView.getLayoutParams();
                params.width = tileWidth;
                params.height = tileWidth;
            }
        } catch (Exception e) {

        }
    }

    /**
     * findViewById returns null when a tile layout lacks an id, so visibility changes go through
     * this null check.
     */
    private void setViewVisibility(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

}
