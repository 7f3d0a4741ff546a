/*
 * Shows a full-width banner image in the list that opens an H5 page when tapped and can be
 * dismissed. isAvailable requires a non-empty icon URL and a scenario id for which isDismissed
 * returns false; onDataChanged sets cacheBean.isShowProp for scenario "4-3". Each
 * InsertBannerHolder tags its item and close views with itself, so the two module-level listeners
 * can recover its model: the banner listener opens the URL and logs traces, and the close listener
 * hides the item and passes the scenario id to addDismissedId. Images are fetched as bitmaps so
 * the completion callback can set the ImageView height from the banner width before showing the
 * bitmap. Each method checks ASMUtils.getInterface first and delegates when it returns an object.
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
import ctrip.business.imageloader.DisplayImageOptions;
import ctrip.business.imageloader.listener.ImageLoadListener;
import ctrip.foundation.util.StringUtil;
import ctrip.foundation.util.UBTLogUtil;

import java.util.Map;

/**
 * 列表prop模块
 * 并且需要点击图片跳转H5详情
 *
 */

public class InsertBannerModule extends InsertViewHolder {

    /**
     * Shared by all holders; the tapped view's tag, set in attachView, identifies which holder's
     * model to use.
     */
    private View.OnClickListener bannerClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (ASMUtils.getInterface("83b124ee27cd4b5a269e650c656fff1d", 1) != null) {
                ASMUtils.getInterface("83b124ee27cd4b5a269e650c656fff1d", 1).accessFunc(1, new Object[]{v}, this);
                return;
            }
            // An activity is required because the H5 page is opened from it.
            if (v != null && v.getTag() instanceof InsertBannerHolder && activity != null) {
                InsertBannerHolder eHolder = (InsertBannerHolder) v.getTag();
                // A URL is needed to navigate, so a tap on a banner without one does nothing.
                if (eHolder.model != null && eHolder.model.scenarioModel != null &&
                        !StringUtil.emptyOrNull(eHolder.model.scenarioModel.viewModel.url)) {
                    UBTLogUtil.logDevTrace(eHolder.model.scenarioModel.viewModel.url, null);
                    HotelUtils.goHotelH5Page(activity, eHolder.model.scenarioModel.viewModel.url);
                    // The click trace is sent only when both traceKey and traceValue are non-empty
                    // and transfer2Map turns traceValue into a non-null map.
                    if (!TextUtils.isEmpty(eHolder.model.scenarioModel.viewModel.traceKey) &&
                            !TextUtils.isEmpty(eHolder.model.scenarioModel.viewModel.traceValue)) {
                        Map<String, Object> extraLog = HotelUtils.transfer2Map(eHolder.model.scenarioModel.viewModel.traceValue);
                        if (extraLog != null) {
                            HotelActionLogUtil.logTrace(eHolder.model.scenarioModel.viewModel.traceKey, extraLog);
                        }
                    }
                }
            }
        }
    };

    private final View.OnClickListener closeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (ASMUtils.getInterface("45146c5cff9efba20716d8d3964a2d08", 1) != null) {
                ASMUtils.getInterface("45146c5cff9efba20716d8d3964a2d08", 1).accessFunc(1, new Object[]{v}, this);
                return;
            }
            if (v != null && v.getTag() instanceof InsertBannerHolder) {
                InsertBannerHolder eHolder = (InsertBannerHolder) v.getTag();
                // The item is hidden before the id check, so a banner with no scenario id still
                // closes for now.
                HotelUtils.setViewVisiblity(eHolder.itemView, false);
                // An empty or null scenario id is not passed to addDismissedId, so that banner can
                // pass isAvailable again later.
                if(eHolder.model != null && !StringUtil.emptyOrNull(eHolder.model.getScenarioId())) {
                    addDismissedId(eHolder.model.getScenarioId());
                }
            }
        }
    };

    /**
     * 是否可用，能否加入到list队列中
     */
    @Override
    public boolean isAvailable(HotelScenarioViewModel viewModel) {
        if (ASMUtils.getInterface("8993957d6c18ee66bf7e446df2547ca3", 1) != null) {
            return (boolean) ASMUtils.getInterface("8993957d6c18ee66bf7e446df2547ca3", 1).accessFunc(1,
                    new Object[]{viewModel}, this);
        }
        if (viewModel == null || viewModel.scenarioModel == null
                || viewModel.scenarioModel.viewModel == null) {
            return false;
        }
        // Both a non-empty icon URL and a false result from isDismissed for this scenario id are
        // needed.
        return !StringUtil.emptyOrNull(viewModel.scenarioModel.viewModel.icon) && !isDismissed(viewModel.getScenarioId());
    }


    @Override
    public void onDataChanged(HotelScenarioViewModel viewModel) {
        if (ASMUtils.getInterface("8993957d6c18ee66bf7e446df2547ca3", 2) != null) {
            ASMUtils.getInterface("8993957d6c18ee66bf7e446df2547ca3", 2).accessFunc(2, new Object[]{viewModel}, this);
            return;
        }
        if (viewModel == null || viewModel.scenarioModel == null) {
            return;
        }

        // Only scenario id "4-3" sets the flag, and nothing here clears it.
        if (cacheBean != null && "4-3".equals(viewModel.scenarioModel.scenarioId)) {
            cacheBean.isShowProp = true;
        }
    }

    /**
     * 创建holder对象
     * 注意每次返回新对象，不要返回单例
     */
    @Override
    protected InsertItemHolder createViewHolder() {
        if (ASMUtils.getInterface("8993957d6c18ee66bf7e446df2547ca3", 3) != null) {
            return (InsertItemHolder) ASMUtils.getInterface("8993957d6c18ee66bf7e446df2547ca3", 3).accessFunc(3,
                    new Object[]{}, this);
        }
        if (layoutInflater == null) {
            return null;
        }
        // Each call inflates a new view, so holders never share one.
        View itemView = layoutInflater.inflate(R.layout.hotel_list_insert_encourage_module, null, false);
        InsertBannerHolder holder = new InsertBannerHolder();
        holder.attachView(itemView);
        return holder;
    }

    /**
     * 获取holder对应的type
     * 注意type如果不唯一会导致viewmodel和holder对应出错
     */
    @Override
    protected String getTypeKey() {
        if (ASMUtils.getInterface("8993957d6c18ee66bf7e446df2547ca3", 4) != null) {
            return (String) ASMUtils.getInterface("8993957d6c18ee66bf7e446df2547ca3", 4).accessFunc(4,
                    new Object[]{}, this);
        }
        return InsertBannerHolder.class.getName();
    }


    /**
     * Holds one banner view, its image and close views, and the last model bound; both listeners
     * reach model and itemView through the view tags.
     */
    private class InsertBannerHolder implements InsertItemHolder {
        private View itemView;
        private ImageView imageView;
        private View closeView;
        private HotelScenarioViewModel model;

        @Override
        public String getKey() {
            if (ASMUtils.getInterface("f9f86236f5498a7311b8509c02eb3c77", 1) != null) {
                return (String) ASMUtils.getInterface("f9f86236f5498a7311b8509c02eb3c77", 1).accessFunc(1,
                        new Object[]{}, this);
            }
            return InsertBannerHolder.class.getName();
        }

        @Override
        public View getItemView() {
            if (ASMUtils.getInterface("f9f86236f5498a7311b8509c02eb3c77", 2) != null) {
                return (View) ASMUtils.getInterface("f9f86236f5498a7311b8509c02eb3c77", 2).accessFunc(2,
                        new Object[]{}, this);
            }
            return this.itemView;
        }

        public void attachView(View itemView) {
            if (ASMUtils.getInterface("f9f86236f5498a7311b8509c02eb3c77", 3) != null) {
                ASMUtils.getInterface("f9f86236f5498a7311b8509c02eb3c77", 3).accessFunc(3, new Object[]{itemView}, this);
                return;
            }
            if (itemView == null) {
                return;
            }
            this.itemView = itemView;
            // Tagging the item view lets bannerClickListener recover this holder.
            this.itemView.setOnClickListener(bannerClickListener);
            this.itemView.setTag(this);
            imageView = itemView.findViewById(R.id.image_encourageInfo);
            closeView = itemView.findViewById(R.id.close_btn);
        }

        /**
         * holder与viewmodel的数据绑定
         */
        @Override
        public void bindData(HotelScenarioViewModel viewModel) {
            if (ASMUtils.getInterface("f9f86236f5498a7311b8509c02eb3c77", 4) != null) {
                ASMUtils.getInterface("f9f86236f5498a7311b8509c02eb3c77", 4).accessFunc(4,
                        new Object[]{viewModel}, this);
                return;
            }
            // The banner is shown before its image loads; if loading fails, imageListener hides it
            // again.
            HotelUtils.setViewVisiblity(this.itemView, true);
            this.model = viewModel;
            loadImage(imageView, viewModel);
            // The close view's tag and listener are set on every bind rather than once in
            // attachView.
            if (closeView != null) {
                HotelUtils.setViewVisiblity(closeView, true);
                closeView.setTag(this);
                closeView.setOnClickListener(closeClickListener);
            }
        }

        /**
         * 加载图片
         */
        private void loadImage(ImageView imageView, HotelScenarioViewModel hotelScenarioViewModel) {
            if (ASMUtils.getInterface("f9f86236f5498a7311b8509c02eb3c77", 5) != null) {
                ASMUtils.getInterface("f9f86236f5498a7311b8509c02eb3c77", 5).accessFunc(5,
                        new Object[]{imageView, hotelScenarioViewModel}, this);
                return;
            }
            if (imageView == null || hotelScenarioViewModel == null || hotelScenarioViewModel.scenarioModel == null
                    || hotelScenarioViewModel.scenarioModel.viewModel == null) {
                return;
            }
            if (StringUtil.emptyOrNull(hotelScenarioViewModel.scenarioModel.viewModel.icon)) {
                return;
            }
            String url = hotelScenarioViewModel.scenarioModel.viewModel.icon;

            // loadBitmap is used instead of displayImage so that imageListener can size the view
            // before it sets the bitmap.
            CtripImageLoader.getInstance().loadBitmap(url, imageOptions, imageListener);
        }

        /**
         * The callbacks work on this holder's own itemView and imageView fields, not on the view
         * passed in.
         */
        private final ImageLoadListener imageListener = new ImageLoadListener() {
            @Override
            public void onLoadingStarted(String imageUri, ImageView view) {
                if (ASMUtils.getInterface("7298eaf1b9425da75c9828326c4354e2", 1) != null) {
                    ASMUtils.getInterface("7298eaf1b9425da75c9828326c4354e2", 1).accessFunc(1, new Object[]{imageUri, view}, this);
                }
            }

            @Override
            public void onLoadingFailed(String imageUri, ImageView view, Throwable failReason) {
                if (ASMUtils.getInterface("7298eaf1b9425da75c9828326c4354e2", 2) != null) {
                    ASMUtils.getInterface("7298eaf1b9425da75c9828326c4354e2", 2).accessFunc(2, new Object[]{imageUri, view, failReason}, this);
                    return;
                }
                // A failed load hides the whole banner, not just the image.
                HotelUtils.setViewVisiblity(itemView, false);
            }

            @Override
            public void onLoadingComplete(String imageUri, ImageView view, Bitmap loadedImage) {
                if (ASMUtils.getInterface("7298eaf1b9425da75c9828326c4354e2", 3) != null) {
                    ASMUtils.getInterface("7298eaf1b9425da75c9828326c4354e2", 3).accessFunc(3, new Object[]{imageUri, view, loadedImage}, this);
                    return;
                }

                //计算宽高比
                HotelUtils.ScreenSizeMode screenSizeMode = HotelUtils.getScreenSize(imageView.getContext());
                // Without a screen size the bitmap is never set on the view.
                if (null == screenSizeMode)
                    return;

                int bannerWidth = screenSizeMode.screenWidth;
                // On flex-enabled devices the adapted width is used in place of the raw screen
                // width.
                if (HotelUtils.isFlexDeviceEnable()) {
                    bannerWidth = HotelUtils.getAdaptScreenWidth();
                }
                ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                // The height keeps the image's aspect ratio at banner width. For example, a
                // 750x200 bitmap on a 1080-pixel-wide screen gives 200*1080/750 = 288; multiplying
                // first means integer division truncates only once.
                layoutParams.height = (loadedImage.getHeight() * bannerWidth / loadedImage.getWidth());
                imageView.setImageBitmap(loadedImage);
            }


        };

        // 默认的图片配置
        private final DisplayImageOptions imageOptions =
                new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();

    }

}
