/*
 * Shows a full-width image advertisement in the hotel list, with a smaller image on its left, a
 * tap that opens a web page, and a close button. isAvailable admits a model only when its subIcon,
 * desc and url are all non-empty. createViewHolder inflates the layout and passes it to
 * AdViewHolder.bindView, and bindData then starts loading both images. The two image listeners
 * report to markImageLoaded, which guards the shared loadedFlags and loadFailed state with a lock.
 * Closing saves a "type6_" history id holding the current time, and bindData reads it back to keep
 * the ad hidden. Each method first asks ASMUtils for a handler under its key and index; when one
 * exists, the call goes to that handler and the body below is skipped.
 */
package ctrip.android.hotel.view.UI.list.insertModule.scenario;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.framework.utils.HotelActionLogUtil;
import ctrip.android.hotel.view.UI.list.insertModule.ViewModel.HotelScenarioViewModel;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.business.imageloader.CtripImageLoader;
import ctrip.business.imageloader.listener.ImageLoadListener;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.foundation.util.UBTLogUtil;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * Description:大图广告
 */
public class AdvertisementModule extends InsertViewHolder {

    /**
     * Holds the inflated views and the bound model for one ad. bindView must run before bindData,
     * because bindData and the listeners use rootView, iconView and leftImageView.
     */
    private class AdViewHolder implements InsertItemHolder {
        private View rootView;
        private HotelScenarioViewModel model;
        private ImageView iconView;
        private ImageView closeButton;
        private ImageView leftImageView;
        /**
         * Page opened on tap, copied from the model's url in bindData. The click listener reads it
         * from the holder stored as rootView's tag.
         */
        private String url = "";
        /**
         * Bitmask of images that have finished loading. bindData resets it to 0 once it gets past
         * its hide checks.
         */
        private int loadedFlags = 0;
        /**
         * Set when either image fails. From then on markImageLoaded ignores every report until
         * bindData clears it.
         */
        private boolean loadFailed = false;
        /**
         * ORed with SUB_ICON_LOADED this gives 0b11, the value that makes the ad visible.
         */
        private static final int ICON_LOADED = 0b10;
        private static final int SUB_ICON_LOADED = 0b01;

        /**
         * Receives the main banner bitmap, which bindData loads from the model's desc field.
         */
        private final ImageLoadListener iconLoadListener = new ImageLoadListener() {
            @Override
            public void onLoadingStarted(String imageUri, ImageView view) {
                if (ASMUtils.getInterface("83b32247123f22acce07223dbf70d21c", 1) != null) {
                    ASMUtils.getInterface("83b32247123f22acce07223dbf70d21c", 1).accessFunc(1, new Object[]{imageUri, view}, this);
                }
            }

            @Override
            public void onLoadingFailed(String imageUri, ImageView view, Throwable failReason) {
                if (ASMUtils.getInterface("83b32247123f22acce07223dbf70d21c", 2) != null) {
                    ASMUtils.getInterface("83b32247123f22acce07223dbf70d21c", 2).accessFunc(2, new Object[]{imageUri, view, failReason}, this);
                    return;
                }
                markImageLoaded(ICON_LOADED, false);
            }

            @Override
            public void onLoadingComplete(String imageUri, ImageView view, Bitmap loadedImage) {
                if (ASMUtils.getInterface("83b32247123f22acce07223dbf70d21c", 3) != null) {
                    ASMUtils.getInterface("83b32247123f22acce07223dbf70d21c", 3).accessFunc(3, new Object[]{imageUri, view, loadedImage}, this);
                    return;
                }
                markImageLoaded(ICON_LOADED, true);
                if (iconView != null && iconView.getContext() != null) {
                    int screenWidth = HotelUtils.getScreenSize(iconView.getContext()).screenWidth;
                    ViewGroup.LayoutParams layoutParams = iconView.getLayoutParams();
                    // Scales the height to full screen width and keeps the bitmap's aspect ratio.
                    // For example, a 1080px screen and a 750x300 bitmap give 1080*300/750 = 432.
                    // The multiplication runs before the integer division, so less precision is
                    // lost.
                    layoutParams.height = screenWidth * loadedImage.getHeight() / loadedImage.getWidth();
                    iconView.setImageBitmap(loadedImage);
                }

            }
        };

        /**
         * Receives the left image, loaded from subIcon. Unlike a failed main image, a failure here
         * also hides the whole ad at once.
         */
        private final ImageLoadListener leftImageLoadListener = new ImageLoadListener() {

            @Override
            public void onLoadingStarted(String imageUri, ImageView view) {
                if (ASMUtils.getInterface("e230184f2fc1f783d2ba61091c439a48", 1) != null) {
                    ASMUtils.getInterface("e230184f2fc1f783d2ba61091c439a48", 1).accessFunc(1, new Object[]{imageUri, view}, this);
                }
            }

            @Override
            public void onLoadingFailed(String imageUri, ImageView view, Throwable failReason) {
                if (ASMUtils.getInterface("e230184f2fc1f783d2ba61091c439a48", 2) != null) {
                    ASMUtils.getInterface("e230184f2fc1f783d2ba61091c439a48", 2).accessFunc(2, new Object[]{imageUri, view, failReason}, this);
                    return;
                }
                markImageLoaded(SUB_ICON_LOADED, false);
                HotelUtils.setViewVisiblity(rootView, false);
            }

            @Override
            public void onLoadingComplete(String imageUri, ImageView view, Bitmap loadedImage) {
                if (ASMUtils.getInterface("e230184f2fc1f783d2ba61091c439a48", 3) != null) {
                    ASMUtils.getInterface("e230184f2fc1f783d2ba61091c439a48", 3).accessFunc(3, new Object[]{imageUri, view, loadedImage}, this);
                    return;
                }
                markImageLoaded(SUB_ICON_LOADED, true);
                ViewGroup.LayoutParams layoutParams = leftImageView.getLayoutParams();
                int maxWidth = layoutParams.width;
                // Derives the height from the width that bindData set to getDefaultHeight() and
                // keeps the aspect ratio. A width of 200 and a 100x150 bitmap give 200*150/100 =
                // 300.
                layoutParams.height = maxWidth * loadedImage.getHeight() / loadedImage.getWidth();
                leftImageView.setImageBitmap(loadedImage);
            }
        };

        @Override
        public String getKey() {
            if (ASMUtils.getInterface("884cff0ea11b1fbb95b55e54b1968bcb", 1) != null) {
                return (String) ASMUtils.getInterface("884cff0ea11b1fbb95b55e54b1968bcb", 1).accessFunc(1, new Object[0], this);
            }
            // The class name is returned, so every ad holder shares one key, the same value
            // getTypeKey returns.
            return AdViewHolder.class.getName();
        }

        @Override
        public View getItemView() {
            if (ASMUtils.getInterface("884cff0ea11b1fbb95b55e54b1968bcb", 2) != null) {
                return (View) ASMUtils.getInterface("884cff0ea11b1fbb95b55e54b1968bcb", 2).accessFunc(2, new Object[0], this);
            }
            // Logs a show trace each time the view is requested, not once per bind.
            UBTLogUtil.logDevTrace("o_hotel_list_ad_show", null);
            return rootView;
        }


        public void bindView(View view) {
            if (ASMUtils.getInterface("884cff0ea11b1fbb95b55e54b1968bcb", 3) != null) {
                ASMUtils.getInterface("884cff0ea11b1fbb95b55e54b1968bcb", 3).accessFunc(3, new Object[]{view}, this);
                return;
            }
            if (view == null) {
                return;
            }
            rootView = view;
            iconView = view.findViewById(R.id.hotel_list_ad_holder_icon);
            closeButton = view.findViewById(R.id.close_btn);
            leftImageView = view.findViewById(R.id.hotel_list_ad_left_image);

            // The body and the close button share one listener, which tells them apart by
            // identity. The tag lets the listener get this holder back from the tapped view.
            rootView.setOnClickListener(clickListener);
            rootView.setTag(this);
            closeButton.setOnClickListener(clickListener);
        }


        @Override
        public void bindData(HotelScenarioViewModel model) {
            if (ASMUtils.getInterface("884cff0ea11b1fbb95b55e54b1968bcb", 4) != null) {
                ASMUtils.getInterface("884cff0ea11b1fbb95b55e54b1968bcb", 4).accessFunc(4, new Object[]{model}, this);
                return;
            }
            // Starts hidden, so any early return below leaves the ad invisible.
            HotelUtils.setViewVisiblity(rootView, false);
            if (model == null || model.scenarioModel == null || model.scenarioModel.viewModel == null) {
                return;
            }

            String lastAdsHistoryId = "";
            // Keeps the last "type6_" entry in iteration order, so when there are several close
            // records the later one wins.
            for (String id : getCloseHistoryIds()) {
                if (id.startsWith("type6_")) {
                    lastAdsHistoryId = id;
                }
            }
            // 关闭后24h内不再展示
            if (!StringUtil.emptyOrNull(lastAdsHistoryId)) {
                // The record is "type6_" followed by the time the close button saved, so split[1]
                // is that time string.
                String[] split = lastAdsHistoryId.split("_");
                String recordTime = split[1];
                long diff = DateUtil.compareDateStringByLevel(DateUtil.getCurrentTime(), recordTime, Calendar.DATE);
                // Stays hidden only when the difference is strictly between 0 and 86400000. A
                // zero, negative or larger difference lets the ad show again.
                if (diff > 0 && diff < 86400000L) {
                    return;
                }
            }

            this.model = model;
            // Shown as soon as data binds. markImageLoaded shows it again once both images have
            // arrived, and a left-image failure hides it.
            HotelUtils.setViewVisiblity(rootView, true);
            url = this.model.scenarioModel.viewModel.url;
            // Clears the load state from any earlier bind before new loads start reporting into
            // it.
            loadedFlags = 0;
            loadFailed = false;
            // If desc or subIcon is empty, no load starts, so that bit never gets set and the
            // success trace never fires. isAvailable rejects models with either field empty.
            if (!StringUtil.emptyOrNull(model.scenarioModel.viewModel.desc)) {
                CtripImageLoader.getInstance().loadBitmap(model.scenarioModel.viewModel.desc, iconLoadListener);
            }
            if (!StringUtil.emptyOrNull(model.scenarioModel.viewModel.subIcon)) {
                ViewGroup.LayoutParams layoutParams = leftImageView.getLayoutParams();
                if (layoutParams != null) {
                    // Sets the left image's width before loading, so leftImageLoadListener can
                    // derive the height from it.
                    layoutParams.width = getDefaultHeight();
                    leftImageView.setLayoutParams(layoutParams);
                }
                CtripImageLoader.getInstance().loadBitmap(model.scenarioModel.viewModel.subIcon, leftImageLoadListener);
            }
        }

        /**
         * Merges one image's result into the shared state. It is synchronized because both
         * listeners call it. The first failure logs, sets loadFailed and makes every later call
         * return early. A success ORs its bit in: ICON_LOADED 0b10 followed by SUB_ICON_LOADED
         * 0b01 gives 0b11, which logs success and makes rootView visible. A repeated bit leaves
         * the mask unchanged.
         */
        private void markImageLoaded(int bitsFlag, boolean isSuccess) {
            if (ASMUtils.getInterface("884cff0ea11b1fbb95b55e54b1968bcb", 5) != null) {
                ASMUtils.getInterface("884cff0ea11b1fbb95b55e54b1968bcb", 5).accessFunc(5, new Object[]{bitsFlag, (byte) (isSuccess ? 1 : 0)}, this);
                return;
            }
            synchronized (this) {
                if (loadFailed) {
                    return;
                }
                if (!isSuccess) {
                    UBTLogUtil.logDevTrace("AdvertisementViewHolder image load fail", null);
                    loadFailed = true;
                    return;
                }
                loadedFlags = loadedFlags | bitsFlag;
                if (loadedFlags == (ICON_LOADED | SUB_ICON_LOADED)) {
                    UBTLogUtil.logDevTrace("AdvertisementViewHolder image load success", null);
                    HotelUtils.setViewVisiblity(rootView, true);
                }
            }


        }

        /**
         * Handles taps on both the ad body and its close button, telling them apart by comparing v
         * with this holder's rootView and closeButton.
         */
        private View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ASMUtils.getInterface("6979cb4d16c38779764fe3dda1ad4ab8", 1) != null) {
                    ASMUtils.getInterface("6979cb4d16c38779764fe3dda1ad4ab8", 1).accessFunc(1, new Object[]{v}, this);
                    return;
                }
                if (v == rootView) {
                    if (v != null && v.getTag() instanceof AdViewHolder) {
                        AdViewHolder adViewHolder = (AdViewHolder) v.getTag();
                        // Does nothing when there is no url, when the activity is missing or
                        // finishing, or when no city is known, since the trace needs cityID.
                        if (StringUtil.emptyOrNull(adViewHolder.url) || activity == null || activity.isFinishing() || cacheBean == null || cacheBean.cityModel == null) {
                            return;
                        }
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("cityid", cacheBean.cityModel.cityID);
                        HotelActionLogUtil.logTrace("o_hotel_inland_list_banner", map);
                        HotelUtils.goHotelH5Page(activity, adViewHolder.url);
                        // 支持埋点
                        if (model == null) {
                            return;
                        }
                        // The extra trace fires only when both traceKey and traceValue are
                        // non-empty. traceValue is turned into a map, and a null map skips the
                        // trace.
                        if (!TextUtils.isEmpty(adViewHolder.model.scenarioModel.viewModel.traceKey) && !TextUtils.isEmpty(adViewHolder.model.scenarioModel.viewModel.traceValue)) {
                            Map<String, Object> map1 = HotelUtils.transfer2Map(adViewHolder.model.scenarioModel.viewModel.traceValue);
                            if (map1 == null) return;
                            HotelActionLogUtil.logTrace(adViewHolder.model.scenarioModel.viewModel.traceKey, map1);
                        }

                    }
                } else if (v == closeButton) {
                    UBTLogUtil.logDevTrace("c_hotel_list_ad_close", null);
                    // Hides the ad at once and records "type6_" plus the current time. bindData
                    // later finds this record through getCloseHistoryIds.
                    rootView.setVisibility(View.GONE);
                    saveCloseHistoryId("type6_" + DateUtil.getCurrentTime());
                }
            }
        };

    }

    /**
     * Returns true only when scenarioModel and its viewModel exist and subIcon, desc and url are
     * all non-empty. A null at any level gives false.
     */
    @Override
    public boolean isAvailable(HotelScenarioViewModel model) {
        if (ASMUtils.getInterface("09e8af76bfe51378b0564e7dfcecb9dc", 1) != null) {
            return (boolean) ASMUtils.getInterface("09e8af76bfe51378b0564e7dfcecb9dc", 1).accessFunc(1, new Object[]{model}, this);
        }
        // 判断model是否可被接受
        return model != null && model.scenarioModel != null && model.scenarioModel.viewModel != null && !(StringUtil.emptyOrNull(model.scenarioModel.viewModel.subIcon) || StringUtil.emptyOrNull(model.scenarioModel.viewModel.desc) || StringUtil.emptyOrNull(model.scenarioModel.viewModel.url));
    }

    /**
     * Returns null when there is no layoutInflater. Otherwise it inflates the ad layout without a
     * parent and binds its views before returning the holder.
     */
    @Override
    protected InsertItemHolder createViewHolder() {
        if (ASMUtils.getInterface("09e8af76bfe51378b0564e7dfcecb9dc", 2) != null) {
            return (InsertItemHolder) ASMUtils.getInterface("09e8af76bfe51378b0564e7dfcecb9dc", 2).accessFunc(2, new Object[0], this);
        }
        if (layoutInflater == null) {
            return null;
        }
        View rootView = layoutInflater.inflate(R.layout.hotel_list_ad_holder_view, null, false);

        AdViewHolder holder = new AdViewHolder();
        holder.bindView(rootView);
        return holder;
    }


    /**
     * Matches AdViewHolder.getKey, so the module's type key and its holder's key are the same.
     */
    @Override
    protected String getTypeKey() {
        if (ASMUtils.getInterface("09e8af76bfe51378b0564e7dfcecb9dc", 3) != null) {
            return (String) ASMUtils.getInterface("09e8af76bfe51378b0564e7dfcecb9dc", 3).accessFunc(3, new Object[0], this);
        }
        return AdViewHolder.class.getName();
    }
}
