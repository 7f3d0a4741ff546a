/*
 * Drives the title bar of the hotel inquire screen and the coupon icon that sits in it.
 * onViewCreated finds the views, wires clicks, sets the title and side tool box, then sizes the
 * bar so it includes the status bar height. Callers then feed a scroll-driven alpha into
 * updateTitleBarView, which fades the bar and switches between a transparent mode and an opaque
 * mode, using festival artwork when a festival config is present. refreshRedPacket stores label
 * data as the coupon icon's tag, keeps an "opened" flag in shared preferences tied to the jump URL
 * and app version, and onClick later turns that tag into an H5 page URL. imageOptions stays null
 * until refreshFestivalConfig runs, and the festival branch of updateTitleBarView hands that field
 * to the image loader.
 */
package ctrip.android.hotel.view.UI.inquire;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.basebusiness.utils.CtripStatusBarUtil;
import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.contract.model.FestivalConfigImageModel;
import ctrip.android.hotel.contract.model.HotelLableInformation;
import ctrip.android.hotel.framework.extension.color.HotelColorCompat;
import ctrip.android.hotel.framework.utils.CollectionUtils;
import ctrip.android.hotel.framework.utils.HotelSharedPreferenceUtils;
import ctrip.android.hotel.view.UI.utils.HotelDrawableUtils;
import ctrip.android.hotel.view.UI.utils.HotelLogUtil;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.viewmodel.utils.HotelUtil;
import ctrip.android.hotel.viewmodel.viewmodels.HotelRedPacketViewModel;
import ctrip.base.ui.sidetoolbox.CTSideToolBox;
import ctrip.base.ui.sidetoolbox.CTSideToolBoxConfig;
import ctrip.base.ui.sidetoolbox.CTSideToolBoxStyleType;
import ctrip.base.ui.sidetoolbox.model.CTSideToolBoxFeedbackModel;
import ctrip.business.feedback.model.CommonFeedbackModel;
import ctrip.business.imageloader.CtripImageLoader;
import ctrip.business.imageloader.DisplayImageOptions;
import ctrip.business.imageloader.listener.DrawableLoadListener;
import ctrip.business.imageloader.listener.ImageLoadListener;
import ctrip.business.util.AppInfoUtil;
import ctrip.business.util.CheckDoubleClick;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.foundation.util.UBTLogUtil;

import java.util.Locale;

/**
 * backButton and couponImage both point at this fragment as their click listener, so onClick tells
 * them apart by view id.
 */
public class HotelInquireTitleFragment extends HotelInquireBaseFragment
        implements View.OnClickListener {

    /**
     * Prefix that is prepended to each of the three suffix keys below to build the real preference
     * keys, for example "key_is_red_coupon" + "key_is_red_coupon_opened".
     */
    public static final String KEY_RED_COUPON = "key_is_red_coupon";
    public static final String KEY_RED_COUPON_OPEN = "key_is_red_coupon_opened";// 是否领取
    public static final String KEY_RED_COUPON_OLDVersionName = "key_is_red_coupon_oldversionName";// 老APP版本号
    public static final String KEY_RED_COUPON_OLDURL = "key_is_red_coupon_oldurl";// 老URL

    private ImageView backImage;

    private View backButton;

    private TextView titleText;

    private ImageView couponImage;

    private LinearLayout couponContainer;

    private TextView introText;

    /**
     * Replaced on each showCouponTips call; the delayed handler dismisses whichever popup this
     * field holds when the 5 second timer fires.
     */
    private PopupWindow remindPopup;

    private View titleBarCover;

    private ImageView hotelCouponImage;// 国内外闪购头部悬浮icon

    private ImageView messageBoxImage;// 消息盒子icon

    private RelativeLayout titleBar;

    /**
     * Lets updateTitleBarView swap icons only when the mode actually changes, so repeated alpha
     * updates on the same side of 0.5 do not reload images.
     */
    private int titleBarMode = 0;// 0:标题栏透明(白色返回键), 1:标题栏不透明(黑色返回键)

    private ImageView festivalCoverImage;

    /**
     * 50dp by default. The status bar height is added on API 23+ and in the festival layout.
     * getTitleBarHeight returns this value, and the festival cover image uses it as its height, so
     * it stays 0 until applyStatusBarPadding has run.
     */
    private int titleBarHeightPx;

    /**
     * Set once in applyStatusBarPadding; refreshFestivalConfig reads it, so that method needs
     * onViewCreated to have run first.
     */
    private int statusBarHeight = 0;// 状态栏高度

    private RelativeLayout indexLayout;

    private View topSplitShadow;

    private CTSideToolBox sideToolBox;

    /**
     * Null until refreshFestivalConfig builds it; the festival image loads in updateTitleBarView
     * pass it straight to the image loader.
     */
    private DisplayImageOptions imageOptions;

    public int getTitleBarHeight() {
        // When ASMUtils returns a handler for this method's index, that handler's result is used
        // and the body below is skipped; every method in this class opens with the same guard
        // under its own index.
        if (ASMUtils.getInterface("6284b82c36cfd2a00acb6a195278be89", 1) != null) {
            return (Integer) ASMUtils.getInterface("6284b82c36cfd2a00acb6a195278be89", 1).accessFunc(1, new Object[0], this);
        }
        return titleBarHeightPx;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (ASMUtils.getInterface("6284b82c36cfd2a00acb6a195278be89", 2) != null) {
            return (View) ASMUtils.getInterface("6284b82c36cfd2a00acb6a195278be89", 2).accessFunc(2, new Object[]{inflater, container, savedInstanceState}, this);
        }
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        return inflater.inflate(R.layout.hotel_fragment_inquire_title, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (ASMUtils.getInterface("6284b82c36cfd2a00acb6a195278be89", 3) != null) {
            ASMUtils.getInterface("6284b82c36cfd2a00acb6a195278be89", 3).accessFunc(3, new Object[]{view, savedInstanceState}, this);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // The order matters. initViews assigns the view fields, and every later step dereferences
        // them; applyStatusBarPadding resizes titleBar after the rest is set up.
        initViews(view);
        initFromActivity();
        updateTitleText();
        initSideToolBox();

        applyStatusBarPadding(view);
    }

    private void applyStatusBarPadding(View view) {
        if (ASMUtils.getInterface("6284b82c36cfd2a00acb6a195278be89", 4) != null) {
            ASMUtils.getInterface("6284b82c36cfd2a00acb6a195278be89", 4).accessFunc(4, new Object[]{view}, this);
            return;
        }

        // Starts from a plain 50dp bar. Below API 23 it stays that height, because the window is
        // not made transparent there and content does not draw under the status bar.
        statusBarHeight = CtripStatusBarUtil.getStatusBarHeight(view.getContext());
        titleBarHeightPx = DeviceUtil.getPixelFromDip(50f);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) titleBar.getLayoutParams();
            if (params != null) {
                // Example: a 50dp bar is 150px at density 3, and a 72px status bar makes
                // titleBarHeightPx 222px. If the layout params are null, the height keeps the
                // plain 50dp value, but the paddings below are still applied.
                titleBarHeightPx = DeviceUtil.getPixelFromDip(50f) + statusBarHeight;
                params.height = titleBarHeightPx;
                titleBar.setLayoutParams(params);
            }
            // The window becomes transparent on this branch, so content would draw under the
            // status bar; padding indexLayout and the cover by statusBarHeight pushes their
            // content below it.
            indexLayout.setPadding(0, statusBarHeight, 0, 0);
            titleBarCover.setPaddingRelative(0, statusBarHeight, 0, 0);
            CtripStatusBarUtil.setTransparentForWindow(getActivity());
            CtripStatusBarUtil.setLightStatuBar(getActivity());
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // API 21 and 22 only get a gray status bar, without resizing or padding.
            CtripStatusBarUtil.setStatusBarForGrayTitleBar(getActivity());
        }
    }

    /**
     * 更新title效果
     *
     * @param alpha
     */
    public void updateTitleBarView(float alpha) {
        if (ASMUtils.getInterface("6284b82c36cfd2a00acb6a195278be89", 5) != null) {
            ASMUtils.getInterface("6284b82c36cfd2a00acb6a195278be89", 5).accessFunc(5, new Object[]{alpha}, this);
            return;
        }

        // The unclamped value is kept for titleBarCover at the end of the method; every other view
        // gets the clamped alpha.
        float rawAlpha = alpha;
        // Clamps to the range 0 to 1, so 1.4 becomes 1.0 and -0.2 becomes 0.0.
        alpha = Math.max(0.0f, Math.min(alpha, 1.0f));// valid alpha

        // 最大255背景透明减去当前alpha为实际值
        int titleItemAlpha = (int) ((1.0f - alpha) * 255);
        // These three views need background drawables from the layout, otherwise getBackground()
        // would be null here.
        hotelCouponImage.getBackground().setAlpha(titleItemAlpha);
        messageBoxImage.getBackground().setAlpha(titleItemAlpha);
        backButton.getBackground().setAlpha(titleItemAlpha);

        // Because alpha is already clamped, only the upper bound decides this branch. A value of
        // 0.5 or below is the transparent look: white side tool box, intro hidden, and a 21dp
        // coupon icon pushed down by a 7dp top margin.
        if (0.0f <= alpha && alpha <= 0.5) {
            updateSideToolBoxStyle(true);
            introText.setVisibility(View.GONE);
            if (couponImage != null) {
                couponImage.getLayoutParams().width = DeviceInfoUtil.getPixelFromDip(21.0f);
                couponImage.getLayoutParams().height = DeviceInfoUtil.getPixelFromDip(21.0f);
                couponImage.setPadding(0, 0, 0, 0);
                ((LinearLayout.LayoutParams) couponImage.getLayoutParams()).topMargin = DeviceUtil.getPixelFromDip(7.0f);
                // Re-assigning the mutated params makes the view lay itself out again with the new
                // size.
                couponImage.setLayoutParams(couponImage.getLayoutParams());
            }
        } else {
            // The opaque look shows the intro text and uses a 20dp icon whose 4dp top padding
            // replaces the margin.
            updateSideToolBoxStyle(false);
            introText.setVisibility(View.VISIBLE);
            if (couponImage != null) {
                couponImage.getLayoutParams().width = DeviceInfoUtil.getPixelFromDip(20.0f);
                couponImage.getLayoutParams().height = DeviceInfoUtil.getPixelFromDip(20.0f);
                couponImage.setPadding(0, DeviceInfoUtil.getPixelFromDip(4.0f), 0, 0);
                ((LinearLayout.LayoutParams) couponImage.getLayoutParams()).topMargin = 0;
                couponImage.setLayoutParams(couponImage.getLayoutParams());
            }
        }

        if (alpha > 0.5) {
            // 若当前backButton被动态换肤，则替换静态icon
            if (titleBarMode == 0) {
                // isHotelFestivalConfigModel also guarantees that navBarBackgroundImageList.get(0)
                // below exists and has a non-empty url.
                if (isHotelFestivalConfigModel()) {
                    // 加载节日标题栏背景图
                    CtripImageLoader.getInstance().loadBitmap(mInquireCacheBean.festivalConfigViewModel.navBarBackgroundImageList.get(0).url, imageOptions, new ImageLoadListener() {
                        @Override
                        public void onLoadingComplete(String imageUri, ImageView view, Bitmap loadedImage) {
                            // Anonymous listener with its own ASMUtils guard; when a handler
                            // exists for that callback, it runs instead of the body.
                            if (ASMUtils.getInterface("7d5b5a79a99bbc820e0ba429e82c129d", 3) != null) {
                                ASMUtils.getInterface("7d5b5a79a99bbc820e0ba429e82c129d", 3).accessFunc(3, new Object[]{imageUri, view, loadedImage}, this);
                                return;
                            }

                            // A recycled bitmap cannot be drawn, so it is ignored; the cover is
                            // resized to the current title bar height before the image is set.
                            if (loadedImage != null && !loadedImage.isRecycled()) {
                                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, titleBarHeightPx);
                                festivalCoverImage.setLayoutParams(params);
                                festivalCoverImage.setImageBitmap(loadedImage);
                            }
                        }

                        @Override
                        public void onLoadingFailed(String imageUri, ImageView view, Throwable error) {
                            if (ASMUtils.getInterface("7d5b5a79a99bbc820e0ba429e82c129d", 2) != null) {
                                ASMUtils.getInterface("7d5b5a79a99bbc820e0ba429e82c129d", 2).accessFunc(2, new Object[]{imageUri, view, error}, this);
                                return;
                            }
                            // If the festival background fails to load, the plain cover is shown
                            // again with the dark arrow and #333333 title, the same look as the
                            // non-festival opaque state.
                            titleBarCover.setVisibility(View.VISIBLE);
                            //使用黑色的图片和文字颜色
                            backImage.setImageResource(R.drawable.hotel_btn_back_arrow_black_2x);
                            titleText.setTextColor(Color.parseColor("#333333"));
                        }

                        @Override
                        public void onLoadingStarted(String imageUri, ImageView view) {
                            if (ASMUtils.getInterface("7d5b5a79a99bbc820e0ba429e82c129d", 1) != null) {
                                ASMUtils.getInterface("7d5b5a79a99bbc820e0ba429e82c129d", 1).accessFunc(1, new Object[]{imageUri, view}, this);
                            }
                        }
                    });
                    // Index 1 of backBtnImageList is shown in the opaque state; the transparent
                    // branch below asks for index 0.
                    String imageUrl = HotelUtils.getImageUrl(1, mInquireCacheBean.festivalConfigViewModel.backBtnImageList);
                    CtripImageLoader.getInstance().displayImage(imageUrl, backImage, imageOptions);
                    // The intro text takes the same configured color, trimmed first. With no color
                    // configured, the static black arrow is set right after the festival back-icon
                    // request.
                    if (!StringUtil.emptyOrNull(mInquireCacheBean.festivalConfigViewModel.navBarTitleColor)) {
                        titleText.setTextColor(HotelColorCompat.INSTANCE.parseColor(mInquireCacheBean.festivalConfigViewModel.navBarTitleColor));
                        introText.setTextColor(HotelColorCompat.INSTANCE.parseColor(mInquireCacheBean.festivalConfigViewModel.navBarTitleColor.trim()));
                    } else {
                        backImage.setImageResource(R.drawable.hotel_btn_back_arrow_black_2x);
                    }
                    // In festival mode the loaded cover image provides the background, so the
                    // plain cover is hidden here; the failure callback above may make it visible
                    // again later.
                    titleBarCover.setVisibility(View.GONE);
                } else {
                    backImage.setImageResource(R.drawable.hotel_btn_back_arrow_black_2x);
                }
            }

            titleBarMode = 1;
        } else {
            // 若当前backButton被动态换肤，则替换静态icon
            if (titleBarMode == 1) {
                if (isHotelFestivalConfigModel()) {
                    String imageUrl = HotelUtils.getImageUrl(0, mInquireCacheBean.festivalConfigViewModel.backBtnImageList);
                    CtripImageLoader.getInstance().displayImage(imageUrl, backImage, imageOptions);
                    festivalCoverImage.setBackgroundColor(Color.TRANSPARENT);
                } else {
                    backImage.setImageResource(R.drawable.hotel_btn_back_arrow_white_2x);
                }
            }

            titleBarMode = 0;
        }

        // In festival mode the cover image fades with the alpha; otherwise the status bar styling
        // is reapplied on every call.
        if (isHotelFestivalConfigModel()) {
            festivalCoverImage.setAlpha(alpha);
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                CtripStatusBarUtil.setTransparentForWindow(getActivity());
                CtripStatusBarUtil.setLightStatuBar(getActivity());
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                CtripStatusBarUtil.setStatusBarForGrayTitleBar(getActivity());
            }
        }
        titleText.setAlpha(alpha);
        titleBarCover.setAlpha(rawAlpha);
        topSplitShadow.setAlpha(alpha);
    }

    /**
     * 显示或隐藏title下方的渐变阴影
     *
     * @param visible
     */
    public void refreshTitleBarShadowViewVisible(boolean visible) {
        if (ASMUtils.getInterface("6284b82c36cfd2a00acb6a195278be89", 6) != null) {
            // The boolean reaches the handler boxed as a Byte, 1 for true and 0 for false.
            ASMUtils.getInterface("6284b82c36cfd2a00acb6a195278be89", 6).accessFunc(6, new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this);
            return;
        }

        // Only toggles visibility; its alpha is still driven separately by updateTitleBarView.
        topSplitShadow.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * 是否为节假日定制化配置信息
     *
     * @return true-替换为节日配置信息
     */
    public boolean isHotelFestivalConfigModel() {
        if (ASMUtils.getInterface("6284b82c36cfd2a00acb6a195278be89", 7) != null) {
            return (Boolean) ASMUtils.getInterface("6284b82c36cfd2a00acb6a195278be89", 7).accessFunc(7, new Object[0], this);
        }

        // True only when the festival config exists, its nav bar image list is non-empty, and the
        // first entry has a non-empty url. Callers rely on this before calling get(0).
        return mInquireCacheBean.festivalConfigViewModel != null
                && !CollectionUtils.isListEmpty(mInquireCacheBean.festivalConfigViewModel.navBarBackgroundImageList)
                && !StringUtil.emptyOrNull(mInquireCacheBean.festivalConfigViewModel.navBarBackgroundImageList.get(0).url);
    }

    private void initViews(View view) {
        if (ASMUtils.getInterface("6284b82c36cfd2a00acb6a195278be89", 8) != null) {
            ASMUtils.getInterface("6284b82c36cfd2a00acb6a195278be89", 8).accessFunc(8, new Object[]{view}, this);
            return;
        }

        topSplitShadow = view.findViewById(R.id.hotel_inquire_top_split_shadow);
        // The gradient background is built in code and not taken from the layout.
        topSplitShadow.setBackground(HotelDrawableUtils.build_solid_14000000_to_00000000_270());

        titleBarCover = view.findViewById(R.id.inquire_title_bar_cover);
        backImage = (ImageView) view.findViewById(R.id.btn_back_im);
        backButton = view.findViewById(R.id.btn_back);
        titleText = (TextView) view.findViewById(R.id.text_title);
        couponImage = (ImageView) view.findViewById(R.id.iv_coupon);

        couponContainer = (LinearLayout) view.findViewById(R.id.ll_coupon_container);
        hotelCouponImage = (ImageView) view.findViewById(R.id.iv_hotel_coupon);
        introText = (TextView) view.findViewById(R.id.tv_intro);
        sideToolBox = view.findViewById(R.id.hotel_side_tool_box);
        messageBoxImage = (ImageView) view.findViewById(R.id.iv_hotel_message_box);

        titleBar = (RelativeLayout) view.findViewById(R.id.title_bar);
        festivalCoverImage = (ImageView) view.findViewById(R.id.festival_image_title_cover);
        indexLayout = (RelativeLayout) view.findViewById(R.id.inquire_index_layout);
        // Makes the coupon icon and its container visible straight away, as long as the fragment
        // is attached to an activity.
        showCouponEntry();
    }

    private void initFromActivity() {
        if (ASMUtils.getInterface("6284b82c36cfd2a00acb6a195278be89", 9) != null) {
            ASMUtils.getInterface("6284b82c36cfd2a00acb6a195278be89", 9).accessFunc(9, new Object[0], this);
            return;
        }

        // Only these two views get this listener, and onClick handles exactly these two ids.
        backButton.setOnClickListener(this);
        couponImage.setOnClickListener(this);
    }

    private void updateTitleText() {
        if (ASMUtils.getInterface("6284b82c36cfd2a00acb6a195278be89", 10) != null) {
            ASMUtils.getInterface("6284b82c36cfd2a00acb6a195278be89", 10).accessFunc(10, new Object[0], this);
            return;
        }

        // For an overseas entry, the title depends on whether the current city is overseas;
        // otherwise a fixed string resource is used.
        if (mIsFromOverseas) {
            String title;
            title = isOverseasCity() ? "海外酒店" : "国内酒店";
            titleText.setText(title);
        } else {
            titleText.setText(R.string.hotel_title_inland_oversea);
        }

        // Checked last so that the inn tab title overrides either choice above.
        if (TabTypeUtils.isInnTabType(TabTypeUtils.getTabType(mInquireCacheBean))) {
            titleText.setText("民宿");
        }
    }

    @Override
    protected void onCityChanged() {
        if (ASMUtils.getInterface("6284b82c36cfd2a00acb6a195278be89", 11) != null) {
            ASMUtils.getInterface("6284b82c36cfd2a00acb6a195278be89", 11).accessFunc(11, new Object[0], this);
            return;
        }

        // The base class runs its own city handling first; then the title and coupon visibility
        // are refreshed for the new city.
        super.onCityChanged();
        updateTitleText();
        showCouponEntry();
    }

    @Override
    public void onResume() {
        if (ASMUtils.getInterface("6284b82c36cfd2a00acb6a195278be89", 12) != null) {
            ASMUtils.getInterface("6284b82c36cfd2a00acb6a195278be89", 12).accessFunc(12, new Object[0], this);
            return;
        }
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        if (ASMUtils.getInterface("6284b82c36cfd2a00acb6a195278be89", 13) != null) {
            ASMUtils.getInterface("6284b82c36cfd2a00acb6a195278be89", 13).accessFunc(13, new Object[]{v}, this);
            return;
        }
        // Fast repeat taps are dropped before any logging or navigation happens.
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }
        int viewId = v.getId();
        // Each branch logs a trace event before its action.
        if (viewId == R.id.btn_back) {// 模拟手机物理back键
            UBTLogUtil.logDevTrace("o_hotel_back", null);
            dispatchBackKey();
        } else if (viewId == R.id.iv_coupon) {
            UBTLogUtil.logDevTrace("o_hotel_redbag", null);
            openRedPacketPage();
        }
    }

    private void dispatchBackKey() {
        if (ASMUtils.getInterface("6284b82c36cfd2a00acb6a195278be89", 14) != null) {
            ASMUtils.getInterface("6284b82c36cfd2a00acb6a195278be89", 14).accessFunc(14, new Object[0], this);
            return;
        }
        // Builds a key-down event for the back key and sends it through the window's decor view,
        // so it takes the same key-dispatch path as a hardware press. Nothing happens when the
        // fragment is detached.
        Activity activity = getActivity();
        if (activity != null) {
            KeyEvent keyEvent = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
            activity.getWindow().getDecorView().dispatchKeyEvent(keyEvent);
        }
    }

    /**
     * 打开红包领取页面
     */
    private void openRedPacketPage() {
        if (ASMUtils.getInterface("6284b82c36cfd2a00acb6a195278be89", 15) != null) {
            ASMUtils.getInterface("6284b82c36cfd2a00acb6a195278be89", 15).accessFunc(15, new Object[0], this);
            return;
        }

        if (getActivity() == null) {
            return;
        }

        HotelLogUtil.traceHotelRedBagClickTraceLog(getActivity());
        // The opened flag is saved before the tag check below, so it is set even when no label has
        // been attached yet.
        HotelSharedPreferenceUtils.getInstance().saveBooleanValue(KEY_RED_COUPON + KEY_RED_COUPON_OPEN, true);
        // The tag is set only by refreshRedPacket; before that call it is null and the click does
        // nothing more.
        HotelLableInformation labelInformation = (HotelLableInformation) couponImage.getTag();
        if (labelInformation == null) {
            return;
        }
        // Redraws the icon in its opened form ({0} replaced by "T") unless a festival icon takes
        // priority.
        loadCouponImage(labelInformation);
        String theWebUrl = labelInformation.jumpUrl;
        // Each placeholder is replaced at every place it occurs: {0} city name, {1} city id, {2}
        // day difference from today to check-in, {3} night count, {4} "T" or "F" for the
        // before-dawn flag. For example, "...?city={1}" with cityID 2 becomes "...?city=2".
        if (theWebUrl.contains("{0}")) {
            theWebUrl = theWebUrl.replace("{0}", mInquireCacheBean.cityModelForCityList.cityModel.cityName);
        }
        if (theWebUrl.contains("{1}")) {
            theWebUrl = theWebUrl.replace("{1}", "" + mInquireCacheBean.cityModelForCityList.cityModel.cityID);
        }
        if (theWebUrl.contains("{2}")) {
            theWebUrl = theWebUrl.replace("{2}", "" + DateUtil.calcTwoDate(DateUtil.getCurrentDate(), mInquireCacheBean.checkInDate));
        }
        if (theWebUrl.contains("{3}")) {
            theWebUrl = theWebUrl.replace("{3}", String.valueOf(HotelUtil.getDayCount(mInquireCacheBean.checkInDate, mInquireCacheBean.checkOutDate, mInquireCacheBean.isTodayBeforeDawn)));
        }
        if (theWebUrl.contains("{4}")) {
            theWebUrl = theWebUrl.replace("{4}", mInquireCacheBean.isTodayBeforeDawn ? "T" : "F");
        }
        // Checked again before navigating; the earlier check was at the top of the method.
        if (getActivity() != null) {
            HotelUtils.goHotelH5Page(getActivity(), theWebUrl);
        }
    }

    /**
     * 获取节日定制icon
     *
     * @return url
     */
    private String getCouponImageUrl() {
        if (ASMUtils.getInterface("6284b82c36cfd2a00acb6a195278be89", 16) != null) {
            return (String) ASMUtils.getInterface("6284b82c36cfd2a00acb6a195278be89", 16).accessFunc(16, new Object[0], this);
        }
        // Returns "" when there is no festival config or its coupon list is empty, and also when
        // the first entry is null; only the first entry is ever used.
        String url = "";
        if (mInquireCacheBean.festivalConfigViewModel != null && !CollectionUtils.isListEmpty(mInquireCacheBean.festivalConfigViewModel.couponImageList)) {
            FestivalConfigImageModel configImageModel = mInquireCacheBean.festivalConfigViewModel.couponImageList.get(0);
            if (configImageModel != null) {
                url = configImageModel.url;
            }
        }
        return url;
    }

    /**
     * 加载优惠券图片
     *
     * @param labelInformation
     */
    private void loadCouponImage(HotelLableInformation labelInformation) {
        if (ASMUtils.getInterface("6284b82c36cfd2a00acb6a195278be89", 17) != null) {
            ASMUtils.getInterface("6284b82c36cfd2a00acb6a195278be89", 17).accessFunc(17, new Object[]{labelInformation}, this);
            return;
        }

        String imageUrl = labelInformation.imageUrl;

        // 节日定制化icon
        String couponImageUrl = getCouponImageUrl();
        // A festival icon always wins over the label image. Otherwise {0} in the label URL becomes
        // "T", the opened variant, matching the "T"/"F" choice made in refreshRedPacket.
        if (StringUtil.isNotEmpty(couponImageUrl)) {
            imageUrl = couponImageUrl;
        } else if (imageUrl != null && imageUrl.contains("{0}")) {
            imageUrl = imageUrl.replace("{0}", "T");
        }
        // The default coupon drawable is shown when the URL is empty or the load fails, and loaded
        // images are cached in memory and on disk.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.ic_navigation_coupon).showImageOnFail(R.drawable.ic_navigation_coupon)
                .cacheInMemory(true).cacheOnDisk(true).build();
        CtripImageLoader.getInstance().displayImage(imageUrl, couponImage, options);
    }

    /**
     * 刷新节日配置
     */
    public void refreshFestivalConfig() {
        if (ASMUtils.getInterface("6284b82c36cfd2a00acb6a195278be89", 18) != null) {
            ASMUtils.getInterface("6284b82c36cfd2a00acb6a195278be89", 18).accessFunc(18, new Object[0], this);
            return;
        }

        // Exits when the activity is gone or finishing, because the status bar calls below need a
        // live activity.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        String brand = Build.BRAND.toLowerCase(Locale.getDefault());
        String name = Build.DEVICE.toLowerCase(Locale.getDefault());
        int api = Build.VERSION.SDK_INT;
        // Both checks match one device model by a brand prefix and a device name, and only on API
        // 21 or 22.
        boolean isMeizuOldModel = brand.startsWith("meizu") && name.equalsIgnoreCase("m2note")
                && (api == Build.VERSION_CODES.LOLLIPOP || api == Build.VERSION_CODES.LOLLIPOP_MR1);
        boolean isVVOldModel = Build.BRAND.toLowerCase(Locale.getDefault()).startsWith("vivo") && name.equalsIgnoreCase("PD1603")
                && (api == Build.VERSION_CODES.LOLLIPOP || api == Build.VERSION_CODES.LOLLIPOP_MR1);
        // 这些机型不叠加状态栏高度
        if (isHotelFestivalConfigModel() && (isMeizuOldModel || isVVOldModel)) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) titleBar.getLayoutParams();
            if (params != null) {
                titleBarHeightPx = DeviceUtil.getPixelFromDip(50f);
                params.height = titleBarHeightPx;
                titleBar.setLayoutParams(params);
            }
        } else if (isHotelFestivalConfigModel()) { // 节日
            // The festival layout goes full screen and then uses the same bar sizing and padding
            // as applyStatusBarPadding, reading statusBarHeight from that earlier call.
            HotelUtils.fullScreen(getActivity());
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) titleBar.getLayoutParams();
            if (params != null) {
                titleBarHeightPx = DeviceUtil.getPixelFromDip(50f) + statusBarHeight;
                params.height = titleBarHeightPx;
                titleBar.setLayoutParams(params);
            }
            indexLayout.setPadding(0, statusBarHeight, 0, 0);
            titleBarCover.setPaddingRelative(0, statusBarHeight, 0, 0);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            CtripStatusBarUtil.setTransparentForWindow(getActivity());
            CtripStatusBarUtil.setLightStatuBar(getActivity());
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) titleBar.getLayoutParams();
            if (params != null) {
                titleBarHeightPx = DeviceUtil.getPixelFromDip(50f) + statusBarHeight;
                params.height = titleBarHeightPx;
                titleBar.setLayoutParams(params);
            }
            indexLayout.setPadding(0, statusBarHeight, 0, 0);
            titleBarCover.setPaddingRelative(0, statusBarHeight, 0, 0);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CtripStatusBarUtil.setStatusBarForGrayTitleBar(getActivity());
        }

        // Built last and on every call; updateTitleBarView's festival branch reads this field.
        imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();
    }

    /**
     * 刷新红包icon
     */
    public void refreshRedPacket() {
        if (ASMUtils.getInterface("6284b82c36cfd2a00acb6a195278be89", 19) != null) {
            ASMUtils.getInterface("6284b82c36cfd2a00acb6a195278be89", 19).accessFunc(19, new Object[0], this);
            return;
        }

        if (getActivity() == null) {
            return;
        }
        // With the activity as owner, every fragment of that activity gets the same view model
        // instance.
        HotelRedPacketViewModel redPacketViewModel = new ViewModelProvider(getActivity(), new ViewModelProvider.NewInstanceFactory()).get(HotelRedPacketViewModel.class);
        // The two request types are combined with a bitwise OR so that one lookup covers both;
        // when nothing comes back, the icon is left as it is.
        HotelLableInformation labelInformation = redPacketViewModel.getHotelLabelInfo(null, HotelRedPacketViewModel.Companion.getREQUEST_TYPE_RED_PACKET() | HotelRedPacketViewModel.Companion.getREQUEST_TYPE_PEACOCK());
        if (labelInformation == null) {
            return;
        }
        // Label flag values 1 and 16 log a successful-show trace.
        if (labelInformation.flag == 1 || labelInformation.flag == 16) {
            UBTLogUtil.logDevTrace("c_hotel_label_success_show", null);
        }
        // The tag is set before the showRedPacket check, so a later click can still build the page
        // URL while the icon is hidden.
        couponImage.setTag(labelInformation);
        if (redPacketViewModel.showRedPacket() && getActivity() != null) {
            HotelLogUtil.traceHotelInquireCoupoShowLog();

            String jumpurl = labelInformation.jumpUrl;
            String versionName = AppInfoUtil.getVersionName(getActivity());
            boolean isopen = HotelSharedPreferenceUtils.getInstance().getBooleanValue(KEY_RED_COUPON + KEY_RED_COUPON_OPEN);
            String oldUrl = HotelSharedPreferenceUtils.getInstance().getStringValue(KEY_RED_COUPON + KEY_RED_COUPON_OLDURL);
            String oldVersionName = HotelSharedPreferenceUtils.getInstance().getStringValue(KEY_RED_COUPON + KEY_RED_COUPON_OLDVersionName);
            // A missing stored version defaults to "1", so on the first run it differs from the
            // real version name and triggers the reset below, which stores the current values.
            if (StringUtil.emptyOrNull(oldVersionName)) {
                oldVersionName = "1";
            }
            // 如果URL或VersionName刚有更新，则改成未领取的状态
            if (!oldUrl.equals(jumpurl) || !oldVersionName.equals(versionName)) {
                isopen = false;
                HotelSharedPreferenceUtils.getInstance().saveBooleanValue(KEY_RED_COUPON + KEY_RED_COUPON_OPEN, false);
                HotelSharedPreferenceUtils.getInstance().saveStringValue(KEY_RED_COUPON + KEY_RED_COUPON_OLDURL, jumpurl);
                HotelSharedPreferenceUtils.getInstance().saveStringValue(KEY_RED_COUPON + KEY_RED_COUPON_OLDVersionName, versionName);
            }

            //节日定制化的优惠券没有默认图，防止之前图片的影响，删掉之前的图片，所以默认使用
            couponImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_navigation_coupon));

            String redUrl = redPacketViewModel.getRedPacketImageUrl();
            // 节日定制化icon
            String couponImageUrl = getCouponImageUrl();
            // As in loadCouponImage, a festival icon wins. Otherwise {0} becomes "T" or "F" from
            // the opened state, so ".../coupon_{0}.png" turns into ".../coupon_T.png" once the
            // coupon has been opened.
            if (StringUtil.isNotEmpty(couponImageUrl)) {
                redUrl = couponImageUrl;
            } else if (!TextUtils.isEmpty(redUrl) && redUrl.contains("{0}")) {
                redUrl = redUrl.replace("{0}", isopen ? "T" : "F");
            }
            DisplayImageOptions options = new DisplayImageOptions.Builder()
                    .showImageForEmptyUri(R.drawable.ic_navigation_coupon).showImageOnFail(R.drawable.ic_navigation_coupon)
                    .cacheInMemory(true).cacheOnDisk(true).build();

            CtripImageLoader.getInstance().displayImage(redUrl, couponImage, options, new DrawableLoadListener() {

                @Override
                public void onLoadingStarted(String imageUri, ImageView view) {
                    if (ASMUtils.getInterface("80ab18ebb0865c008c1b99cc36981989", 1) != null) {
                        ASMUtils.getInterface("80ab18ebb0865c008c1b99cc36981989", 1).accessFunc(1, new Object[]{imageUri, view}, this);
                    }
                }

                @Override
                public void onLoadingFailed(String imageUri, ImageView view, Throwable error) {
                    if (ASMUtils.getInterface("80ab18ebb0865c008c1b99cc36981989", 2) != null) {
                        ASMUtils.getInterface("80ab18ebb0865c008c1b99cc36981989", 2).accessFunc(2, new Object[]{imageUri, view, error}, this);
                    }
                }

                @Override
                public void onLoadingComplete(String imageUri, ImageView view, Drawable drawable) {
                    if (ASMUtils.getInterface("80ab18ebb0865c008c1b99cc36981989", 3) != null) {
                        ASMUtils.getInterface("80ab18ebb0865c008c1b99cc36981989", 3).accessFunc(3, new Object[]{imageUri, view, drawable}, this);
                        return;
                    }
                    // The icon and its container are shown only after a successful load; failures
                    // leave the visibility unchanged.
                    showCouponEntry();
                }
            });
        } else {
            // When the view model says not to show the red packet, both the icon and its container
            // are hidden.
            couponImage.setVisibility(View.GONE);
            couponContainer.setVisibility(View.GONE);
        }

    }

    private void showCouponEntry() {
        if (ASMUtils.getInterface("6284b82c36cfd2a00acb6a195278be89", 20) != null) {
            ASMUtils.getInterface("6284b82c36cfd2a00acb6a195278be89", 20).accessFunc(20, new Object[0], this);
            return;
        }

        // Only when attached; refreshRedPacket and onCityChanged can call this late.
        if (getActivity() != null) {
            couponImage.setVisibility(View.VISIBLE);
            couponContainer.setVisibility(View.VISIBLE);
        }
    }

    public ImageView getRedPacketButton() {
        if (ASMUtils.getInterface("6284b82c36cfd2a00acb6a195278be89", 21) != null) {
            return (ImageView) ASMUtils.getInterface("6284b82c36cfd2a00acb6a195278be89", 21).accessFunc(21, new Object[0], this);
        }

        // Exposes the coupon icon so other code can anchor to it or inspect it.
        return couponImage;
    }

    /**
     * 在红包icon下方显示提示浮层，5秒后自动消失
     *
     * @param remindText
     */
    public void showCouponTips(String remindText) {
        if (ASMUtils.getInterface("6284b82c36cfd2a00acb6a195278be89", 22) != null) {
            ASMUtils.getInterface("6284b82c36cfd2a00acb6a195278be89", 22).accessFunc(22, new Object[]{remindText}, this);
            return;
        }

        if (getActivity() == null) {
            return;
        }

        if (getActivity().isFinishing()) {
            return;
        }

        // Null or empty text shows nothing.
        if (remindText == null || StringUtil.emptyOrNull(remindText)) {
            return;
        }

        // The no-argument Handler binds to the calling thread's Looper. The what=0 message fires
        // after 5000 ms, dismisses the popup then held in remindPopup if the activity is still
        // alive, and clears any other pending messages.
        new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (ASMUtils.getInterface("5a995aa2f8f05bfe964b3f4bfa73e94d", 1) != null) {
                    ASMUtils.getInterface("5a995aa2f8f05bfe964b3f4bfa73e94d", 1).accessFunc(1, new Object[]{msg}, this);
                    return;
                }

                if (msg.what == 0) {
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        remindPopup.dismiss();
                    }
                    removeCallbacksAndMessages(null);// 清除所有消息
                }
            }
        }.sendEmptyMessageDelayed(0, 5000);

        View v = LayoutInflater.from(getActivity()).inflate(R.layout.hotel_inquire_redpacket_remind, null);
        // Measures with UNSPECIFIED specs (0), which gives the content's natural size; the
        // horizontal offset below is computed from that size.
        v.measure(0, 0);// 一定要写！计算一个view的宽与高，方便后面的计算
        TextView view = (TextView) v.findViewById(R.id.redpacket_remind);
        view.setText(remindText);

        remindPopup = new PopupWindow(v, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The popup does not take focus and is not dismissed by outside touches, so it stays until
        // it is tapped or the timer fires.
        remindPopup.setFocusable(false);
        remindPopup.setTouchable(true);
        remindPopup.setOutsideTouchable(false);
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (couponImage != null)
                try {
                    // Centers the popup under the icon, 4px below it. Example: popup 300px wide
                    // and icon 60px wide gives x = -(300 - 60) / 2 = -120. Any exception while
                    // showing is caught and ignored.
                    remindPopup.showAsDropDown(couponImage, -(remindPopup.getContentView().getMeasuredWidth() - couponImage.getMeasuredWidth()) / 2, 4);
                    v.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (ASMUtils.getInterface("8ae68b03a2ac34a51aab382d81fbe612", 1) != null) {
                                ASMUtils.getInterface("8ae68b03a2ac34a51aab382d81fbe612", 1).accessFunc(1, new Object[]{v}, this);
                                return;
                            }

                            remindPopup.dismiss();
                        }
                    });
                } catch (Exception e) {
                }
        }
    }

    private void initSideToolBox() {
        if (ASMUtils.getInterface("6284b82c36cfd2a00acb6a195278be89", 24) != null) {
            ASMUtils.getInterface("6284b82c36cfd2a00acb6a195278be89", 24).accessFunc(24, new Object[0], this);
            return;
        }
        // The feedback model uses the activity's page code, or its page id when the code is empty;
        // for any other activity type it stays "".
        CTSideToolBoxFeedbackModel model = new CTSideToolBoxFeedbackModel();
        String configPageCode = "";
        if (getActivity() != null && getActivity() instanceof HotelInquireActivity) {
            configPageCode = ((HotelInquireActivity) getActivity()).getPageCode();
            if (StringUtil.emptyOrNull(configPageCode)) {
                configPageCode = ((HotelInquireActivity) getActivity()).getPageId();
            }
        }
        model.setFeedbackModel(new CommonFeedbackModel(configPageCode, 20, 1));
        CTSideToolBoxConfig config = new CTSideToolBoxConfig.Builder()
                .setBizType("hotel")
                .setStyleType(CTSideToolBoxStyleType.CTSideToolBoxWhiteWithGrayBackground)
                .setOwnerActivity(getActivity())
                .setFeedbackConfig(model)
                .build();
        // Unlike updateSideToolBoxStyle, this first setup also calls refresh() after applying the
        // config.
        sideToolBox.setConfig(config);
        sideToolBox.refresh();
    }

    private void updateSideToolBoxStyle(boolean white) {
        if (ASMUtils.getInterface("6284b82c36cfd2a00acb6a195278be89", 25) != null) {
            ASMUtils.getInterface("6284b82c36cfd2a00acb6a195278be89", 25).accessFunc(25, new Object[]{new Byte(white ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        // White is used in the transparent title state and black-with-more in the opaque state.
        // The whole config is rebuilt on every call, and updateTitleBarView makes that call on
        // each alpha update.
        CTSideToolBoxStyleType styleType = white ? CTSideToolBoxStyleType.CTSideToolBoxWhite : CTSideToolBoxStyleType.CTSideToolBoxBlackWithMore;
        CTSideToolBoxFeedbackModel model = new CTSideToolBoxFeedbackModel();
        String configPageCode = "";
        if (getActivity() != null && getActivity() instanceof HotelInquireActivity) {
            configPageCode = ((HotelInquireActivity) getActivity()).getPageCode();
            if (StringUtil.emptyOrNull(configPageCode)) {
                configPageCode = ((HotelInquireActivity) getActivity()).getPageId();
            }
        }
        model.setFeedbackModel(new CommonFeedbackModel(configPageCode, 20, 1));
        CTSideToolBoxConfig config = new CTSideToolBoxConfig.Builder()
                .setBizType("hotel")
                .setStyleType(styleType)
                .setOwnerActivity(getActivity())
                .setFeedbackConfig(model)
                .build();
        // Only the config is replaced here; refresh() is not called, unlike in initSideToolBox.
        sideToolBox.setConfig(config);
    }

}
