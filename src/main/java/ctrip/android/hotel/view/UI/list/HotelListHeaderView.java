/*
 * Restyles the hotel list page header that HotelListHeaderHolder builds. bindViews resizes the
 * title row and search input and builds the image options. bindData then styles the header from a
 * HotelListCacheBean. When the bean's festival config has image URLs, the header goes full screen,
 * a cover image fills the navigation bar and remote bitmaps are loaded for the back button and
 * status bar; otherwise the title background is white. bindData and loadBackButtonImage pass
 * imageOptions, which only bindViews assigns, so bindViews is expected to run first. Every method
 * first asks ASMUtils for a registered handler and, if one exists, forwards the call to it and
 * returns.
 */
package ctrip.android.hotel.view.UI.list;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.view.svg.SVGImageView;
import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.framework.extension.color.HotelColorCompat;
import ctrip.android.hotel.framework.utils.CollectionUtils;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.view.promotion.chimelong.HotelChimelongDataViewPresenter;
import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean;
import ctrip.base.component.CtripBaseApplication;
import ctrip.business.imageloader.CtripImageLoader;
import ctrip.business.imageloader.DisplayImageOptions;
import ctrip.business.imageloader.listener.ImageLoadListener;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.StringUtil;

public class HotelListHeaderView extends HotelListHeaderHolder {

    /**
     * Image options that cache in memory and on disk, shared by all image loads in this class;
     * null until bindViews has run.
     */
    private DisplayImageOptions imageOptions;

    @Override
    public void bindViews(View parent) {
        // When a handler is registered for this class key and index 1, it receives the arguments
        // and this instance in place of the whole method body; indexes 2 to 8 guard the other
        // methods the same way.
        if (ASMUtils.getInterface("d28500cbbb5242532c26544d21dc9217", 1) != null) {
            ASMUtils.getInterface("d28500cbbb5242532c26544d21dc9217", 1).accessFunc(1, new Object[]{parent}, this);
            return;
        }
        super.bindViews(parent);
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
        builder.cacheInMemory(true).cacheOnDisk(true);
        imageOptions = builder.build();

        // The title row may be absent from the layout. When present it is fixed at 37dp tall with
        // a 2dp top margin, and the cast requires its parent to be a LinearLayout.
        LinearLayout titleList = (LinearLayout) parent.findViewById(R.id.normal_list_title);
        if (titleList != null) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleList.getLayoutParams();
            layoutParams.height = DeviceInfoUtil.getPixelFromDip(37f);
            layoutParams.setMargins(0, DeviceInfoUtil.getPixelFromDip(2f), 0, 0);
            titleList.setLayoutParams(layoutParams);
        }
        if (inputContainer!=null){
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)inputContainer.getLayoutParams();
            // Params are null-checked because a view not yet attached to a parent may have none;
            // the container is set to 31dp.
            if (layoutParams!=null) {
                layoutParams.height = DeviceInfoUtil.getPixelFromDip(31f);
                inputContainer.setLayoutParams(layoutParams);
            }
        }
    }

    @Override
    public void bindData(Activity activity, @NonNull HotelListCacheBean bean) {
        if (ASMUtils.getInterface("d28500cbbb5242532c26544d21dc9217", 2) != null) {
            ASMUtils.getInterface("d28500cbbb5242532c26544d21dc9217", 2).accessFunc(2, new Object[]{activity, bean}, this);
            return;
        }
        // A missing or finishing activity skips all styling, including the parent bind.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        super.bindData(activity, bean);
        // Festival mode is chosen only when the first URL from navBarBackgroundImageList is
        // non-empty. A festival config with an empty list falls to the white-background branch.
        if (bean.festivalConfigModel != null && StringUtil.isNotEmpty(HotelUtils.getImageUrl(0, bean.festivalConfigModel.navBarBackgroundImageList))) {
            String coverImage = HotelUtils.getImageUrl(0, bean.festivalConfigModel.navBarBackgroundImageList);
            HotelUtils.fullScreen(activity);
            // The title layout and the cover image both get this height, for example 50dp of bar
            // plus the status bar height, so the cover also spans the status bar area that
            // fullScreen exposes.
            int navHeight = DeviceUtil.getPixelFromDip(50f) + HotelUtils.getHotelStatusBarHeight(activity);
            LinearLayout.LayoutParams llParams = (LinearLayout.LayoutParams) titleLayout.getLayoutParams();
            if (llParams != null) {
                llParams.height = navHeight;
                titleLayout.setLayoutParams(llParams);
            }
            ViewGroup.LayoutParams imgCParams = festivalCoverImage.getLayoutParams();
            if (imgCParams != null) {
                imgCParams.height = navHeight;
                festivalCoverImage.setLayoutParams(imgCParams);
            }
            festivalCoverImage.setVisibility(View.VISIBLE);
            // A cached bitmap that has not been recycled is shown at once; otherwise the loader
            // fetches the image with the shared options.
            Bitmap bitmap = CtripImageLoader.getInstance().getBitmapFromCache(coverImage);
            if (bitmap != null && !bitmap.isRecycled()) {
                festivalCoverImage.setImageBitmap(bitmap);
            } else {
                CtripImageLoader.getInstance().displayImage(coverImage, festivalCoverImage, imageOptions);
            }
            // A transparent title background lets the festival cover image show through.
            titleView.setBackgroundColor(Color.parseColor("#00000000"));
        } else {
            titleView.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }
        // The status bar cover is checked separately from the nav bar image, so a festival config
        // can supply either one alone; this method never clears statusBarImageCover when the URL
        // is absent.
        if (bean.festivalConfigModel != null && StringUtil.isNotEmpty(HotelUtils.getImageUrl(0, bean.festivalConfigModel.pageListNavBarBackgroundImageList))) {
            String statusBarImage = HotelUtils.getImageUrl(0, bean.festivalConfigModel.pageListNavBarBackgroundImageList);
            CtripImageLoader.getInstance().displayImage(statusBarImage, statusBarImageCover, imageOptions);
        }
        // Chimelong products hand the input container background to the presenter; all others get
        // a fixed rounded drawable resource.
        if (bean.isChimelongProduct) {
            HotelChimelongDataViewPresenter.INSTANCE.handleChimelongPromotiomTitleViewBg(inputContainer);
        } else {
            inputContainer.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.hotel_f4f4f4_radius_15_bg));
        }
        HotelColorCompat.INSTANCE.parseColor("#DDDDDD");
        // Both divider lines become white; either line may be missing from the layout, hence the
        // null checks.
        int whiteColor = HotelColorCompat.INSTANCE.parseColor("#FFFFFF");
        if (dividerLine1 != null)
            dividerLine1.setBackgroundColor(whiteColor);
        if (dividerLine2 != null)
            dividerLine2.setBackgroundColor(whiteColor);
        // updateNavIcon reads the list fragment from the activity to choose the map or list icon.
        loadBackButtonImage(bean);
        initMessageBox(activity);

        isDateLayoutVisible();

        updateNavIcon(bean, activity);

        // bindData sets the keyword text to 11dp, while updateKeywordStyle sets 12dp, so whichever
        // of the two runs last decides the size.
        keywordText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DeviceInfoUtil.getPixelFromDip(11.0f));
        checkInText.setTextColor(activity.getResources().getColor(R.color.hotel_color_0086f6));
        checkOutText.setTextColor(activity.getResources().getColor(R.color.hotel_color_0086f6));
        adultNumText.setTextColor(activity.getResources().getColor(R.color.hotel_color_0086f6));
        childNumText.setTextColor(activity.getResources().getColor(R.color.hotel_color_0086f6));
        checkOutText.setGravity(Gravity.CENTER);

        // A new params object replaces checkDateLayout's existing ones, keeping only wrap-content
        // size and a 10dp left margin; any earlier rules or margins are dropped.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.leftMargin = DeviceInfoUtil.getPixelFromDip(10f);
        checkDateLayout.setLayoutParams(params);
    }

    /**
     * In big-map mode the button offers the list icon and label, otherwise the map icon and label.
     * Hosts other than HotelListActivity always count as not in big-map mode.
     */
    public void updateNavIcon(HotelListCacheBean bean, Activity activity) {
        if (ASMUtils.getInterface("d28500cbbb5242532c26544d21dc9217", 3) != null) {
            ASMUtils.getInterface("d28500cbbb5242532c26544d21dc9217", 3).accessFunc(3, new Object[]{bean, activity}, this);
            return;
        }
        boolean isBigMapMode = false;
        if (activity instanceof HotelListActivity) {
            isBigMapMode = ((HotelListActivity) activity).getListFragment().isBigMapStatus();
        }
        mapButton.setIconImageResource(isBigMapMode ? R.drawable.ic_navigation_list_black : R.drawable.ic_navigation_map_black);
        mapButton.setIntroText(isBigMapMode ? "列表" : "地图");
        // A festival title color, trimmed of spaces, tints both the icon and the label; without
        // one, the label gets a fixed dark color and no tint is set here.
        if (bean.festivalConfigModel != null && StringUtil.isNotEmpty(bean.festivalConfigModel.navBarTitleColor)) {
            String titleColorStr = bean.festivalConfigModel.navBarTitleColor.trim();
            mapButton.setIconTint(HotelColorCompat.INSTANCE.parseColor(titleColorStr));
            mapButton.setIntroColorInt(HotelColorCompat.INSTANCE.parseColor(titleColorStr));
        } else {
            mapButton.setIconImageResource(isBigMapMode ? R.drawable.ic_navigation_list_black : R.drawable.ic_navigation_map_black);
            mapButton.setIntroColorInt(Color.parseColor("#333333"));
        }
    }


    @Override
    public void updateKeywordStyle(boolean found, HotelListCacheBean bean) {
        if (ASMUtils.getInterface("d28500cbbb5242532c26544d21dc9217", 4) != null) {
            // The boolean is passed to the handler boxed as a Byte, 1 for true and 0 for false.
            ASMUtils.getInterface("d28500cbbb5242532c26544d21dc9217", 4).accessFunc(4, new Object[]{new Byte(found ? (byte) 1 : (byte) 0), bean}, this);
            return;
        }
        super.updateKeywordStyle(found, bean);
        keywordText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DeviceInfoUtil.getPixelFromDip(12.0f));
        // setCompoundDrawables uses the drawable's bounds as given, so the icon is sized to 13dp
        // square before it is placed left of the keyword text.
        Drawable leftKeywordIcon = CtripBaseApplication.getInstance().getResources().getDrawable(R.drawable.hotel_list_search_icon);
        leftKeywordIcon.setBounds(0, 0, DeviceInfoUtil.getPixelFromDip(13.0f), DeviceInfoUtil.getPixelFromDip(13.0f));
        keywordText.setCompoundDrawables(leftKeywordIcon, null, null, null);
    }

    /**
     * Clears the back button background. When the festival config lists back-button images, it
     * loads the first one asynchronously into the button.
     */
    private void loadBackButtonImage(HotelListCacheBean bean) {
        if (ASMUtils.getInterface("d28500cbbb5242532c26544d21dc9217", 5) != null) {
            ASMUtils.getInterface("d28500cbbb5242532c26544d21dc9217", 5).accessFunc(5, new Object[]{bean}, this);
            return;
        }
        backButton.setBackground(null);
        if (bean.festivalConfigModel != null && CollectionUtils.isNotEmpty(bean.festivalConfigModel.backBtnImageList)) {
            String coverImage = HotelUtils.getImageUrl(0, bean.festivalConfigModel.backBtnImageList);
            CtripImageLoader.getInstance().loadBitmap(coverImage, imageOptions, new ImageLoadListener() {
                @Override
                public void onLoadingStarted(String uri, ImageView view) {
                    if (ASMUtils.getInterface("bae7717838d2f568e8811c4fccceca6c", 1) != null) {
                        ASMUtils.getInterface("bae7717838d2f568e8811c4fccceca6c", 1).accessFunc(1, new Object[]{uri, view}, this);
                        return;
                    }
                }

                @Override
                public void onLoadingFailed(String uri, ImageView view, Throwable error) {
                    if (ASMUtils.getInterface("bae7717838d2f568e8811c4fccceca6c", 2) != null) {
                        ASMUtils.getInterface("bae7717838d2f568e8811c4fccceca6c", 2).accessFunc(2, new Object[]{uri, view, error}, this);
                        return;
                    }
                }

                @Override
                public void onLoadingComplete(String uri, ImageView view, Bitmap bitmap) {
                    if (ASMUtils.getInterface("bae7717838d2f568e8811c4fccceca6c", 3) != null) {
                        ASMUtils.getInterface("bae7717838d2f568e8811c4fccceca6c", 3).accessFunc(3, new Object[]{uri, view, bitmap}, this);
                        return;
                    }
                    if (bitmap != null && !bitmap.isRecycled()) {
                        backButton.setImageBitmap(bitmap);
                    }
                }
            });
        }
    }

    @Override
    protected void resetKeywordColor() {
        if (ASMUtils.getInterface("d28500cbbb5242532c26544d21dc9217", 6) != null) {
            ASMUtils.getInterface("d28500cbbb5242532c26544d21dc9217", 6).accessFunc(6, new Object[0], this);
            return;
        }
        // keywordText may be unbound; the color set here is fixed and does not depend on the
        // keyword state.
        if (null == keywordText) return;
        keywordText.setTextColor(Color.parseColor("#384050"));
    }

    private void initMessageBox(Context context) {
        if (ASMUtils.getInterface("d28500cbbb5242532c26544d21dc9217", 7) != null) {
            ASMUtils.getInterface("d28500cbbb5242532c26544d21dc9217", 7).accessFunc(7, new Object[]{context}, this);
            return;
        }
        // The cast through Object permits the instanceof test whatever the field's declared type;
        // only an SVG view gets the clean-keyword SVG source.
        if ((Object) cleanKeywordButton instanceof SVGImageView && context != null) {
            ((SVGImageView) (Object) cleanKeywordButton).setSvgSrc(R.raw.hotel_icon_keyword_clean_peacock, context);
        }
    }

    private void isDateLayoutVisible() {
        if (ASMUtils.getInterface("d28500cbbb5242532c26544d21dc9217", 8) != null) {
            ASMUtils.getInterface("d28500cbbb5242532c26544d21dc9217", 8).accessFunc(8, new Object[0], this);
            return;
        }
        // Only swaps the arrow's image resource when the arrow view exists; it returns nothing and
        // does not change visibility.
        if (arrowDownIcon == null)
            return;
        arrowDownIcon.setImageResource(R.drawable.hotel_peacock_filter_normal_arrow_down);

    }
}
