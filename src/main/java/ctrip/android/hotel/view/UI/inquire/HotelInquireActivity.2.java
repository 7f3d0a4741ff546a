package ctrip.android.hotel.view.UI.inquire;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.miderel.patchdispatcher.ASMUtils;
import ctrip.android.hotel.common.SharedUtils;
import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.contract.model.MyEntranceModel;
import ctrip.android.hotel.contract.model.QueryPageBottomIcon;
import ctrip.android.hotel.framework.BaseActivity;
import ctrip.android.hotel.framework.db.HotelDBUtils;
import ctrip.android.hotel.framework.extension.color.HotelColorCompat;
import ctrip.android.hotel.framework.utils.CollectionUtils;
import ctrip.android.hotel.framework.utils.HotelActionLogUtil;
import ctrip.android.hotel.view.UI.blur.BlurView;
import ctrip.android.hotel.view.UI.blur.RenderScriptBlur;
import ctrip.android.hotel.view.UI.inquire.businessmodule.base.ModuleContext;
import ctrip.android.hotel.view.UI.utils.HotelDrawableUtils;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.viewmodel.hotel.HotelInquireMainCacheBean;
import ctrip.business.imageloader.CtripImageLoader;
import ctrip.business.imageloader.DisplayImageOptions;
import ctrip.business.imageloader.listener.ImageLoadListener;
import ctrip.business.login.CtripLoginManager;
import ctrip.business.login.CtripLoginModel;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.UBTLogUtil;
import ctrip.foundation.util.threadUtils.ThreadUtils;
import org.json.JSONObject;

public class HotelInquireActivity extends BaseActivity implements IOnTimeZoneChange, OnFragmentInteractionListener {

    private ViewGroup bottomContainer;
    private ImageView elevatorBookImage;
    private ImageView elevatorScanImage;

    private ImageView bottomEntranceIcon;
    private TextView bottomEntranceLabel;
    private View collectionContainer;
    private ImageView collectionIcon;
    private TextView collectionLabel;
    private View orderEntrance;
    private ImageView orderIcon;
    private TextView orderLabel;
    private View trendsEntrance;
    private ImageView trendsIcon;
    private TextView trendsLabel;
    private View hotelEntrance;
    private ImageView hotelIcon;
    private TextView hotelLabel;

    public View contentView;
    BlurView blurView;
    private ModuleContext businessPresenter;
    private HotelInquireMainCacheBean cacheBean;

    public boolean hasInitialized = false;
    private HotelInquireTabManager tabManager = new HotelInquireTabManager();

    private void addBlurOverlay(ViewParent localContent) {
        // When an interface is registered under this key and index, the call is handed to it and
        // the body below is skipped. The same check opens every method here.
        if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 11) != null) {
            ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 11).accessFunc(11, new Object[]{localContent}, this);
            return;
        }

        // Only the BlurView is built on the background thread. Every change to the view tree is
        // posted back to the main thread below. isActivityClosing is checked on both threads
        // because the activity can finish between the two steps.
        ThreadUtils.runOnBackgroundThread(new Runnable() {
            @Override
            public void run() {
                if (ASMUtils.getInterface("e212558fb49b8b5033bacfbd84c5959d", 1) != null) {
                    ASMUtils.getInterface("e212558fb49b8b5033bacfbd84c5959d", 1).accessFunc(1, new Object[0], this);
                    return;
                }

                try {
                    if (isActivityClosing()) return;

                    // blurView is assigned on the background thread and added to the layout only
                    // inside the posted runnable.
                    blurView = new BlurView(HotelInquireActivity.this);
                    blurView.setOverlayColor(HotelColorCompat.INSTANCE.parseColor("#ccffffff"));

                    View decorView = getWindow().getDecorView();
                    ViewGroup rootView = (ViewGroup) decorView.findViewById(android.R.id.content);
                    Drawable windowBackground = decorView.getBackground();

                    blurView.setupWith(rootView)
                            .setFrameClearDrawable(windowBackground)
                            .setBlurAlgorithm(new RenderScriptBlur(HotelInquireActivity.this))
                            .setBlurRadius(25f)
                            .setHasFixedTransformationMatrix(true);

                    // 分割线添加到主线程
                    ThreadUtils.post(new Runnable() {
                        @Override
                        public void run() {
                            if (ASMUtils.getInterface("febde909128ea18da169bb2e09c96bbc", 1) != null) {
                                ASMUtils.getInterface("febde909128ea18da169bb2e09c96bbc", 1).accessFunc(1, new Object[0], this);
                                return;
                            }
                            if (isActivityClosing()) return;

                            try {
                                // The wrapper goes in at index 0 of localContent, so it is drawn
                                // beneath every child already there. A parent that is not a
                                // ViewGroup throws on the cast, and any failure here ends in
                                // showBottomBarFallback.
                                View line = new View(HotelInquireActivity.this);
                                line.setBackgroundResource(R.drawable.hotel_bottom_bar_gradient_line);
                                LinearLayout linearLayout = new LinearLayout(HotelInquireActivity.this);
                                linearLayout.setOrientation(LinearLayout.VERTICAL);
                                linearLayout.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DeviceUtil.getPixelFromDip(2f)));
                                // The 2dp divider sits on top with the 49dp blur strip right under
                                // it, so the overlay column is 51dp of content.
                                linearLayout.addView(blurView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DeviceUtil.getPixelFromDip(49f)));
                                ((ViewGroup) localContent).addView(linearLayout, 0, new RelativeLayout.LayoutParams(
                                        ViewGroup.LayoutParams.MATCH_PARENT,
                                        ViewGroup.LayoutParams.MATCH_PARENT
                                ));
                            } catch (Exception e) {
                                showBottomBarFallback(e);
                            }
                        }
                    });

                } catch (Exception e) {
                    showBottomBarFallback(e);
                }
            }
        });
    }

    /**
     * Used by both threads of addBlurOverlay. It records the metric and then falls back to a plain
     * white bar on the main thread. The background is left alone if the activity is closing.
     */
    private void showBottomBarFallback(Exception e) {
        if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 12) != null) {
            ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 12).accessFunc(12, new Object[]{e}, this);
            return;
        }

        HotelActionLogUtil.logMetrics("139628", 0.0, null);
        ThreadUtils.post(new Runnable() {
            @Override
            public void run() {
                if (ASMUtils.getInterface("1b5552820575e111bcab2bf058d05ffe", 1) != null) {
                    ASMUtils.getInterface("1b5552820575e111bcab2bf058d05ffe", 1).accessFunc(1, new Object[0], this);
                    return;
                }
                if (isActivityClosing()) return;

                bottomContainer.setBackgroundColor(Color.parseColor("#FFFFFF"));
            }
        });
    }

    /**
     * 初始化底部入口
     */
    private void initBottomEntrance() {
        if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 13) != null) {
            ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 13).accessFunc(13, new Object[0], this);
            return;
        }

        // Views are looked up lazily and kept, so repeated calls reuse them. If the root is
        // absent, nothing else in the bar is styled.
        if (bottomContainer == null) {
            bottomContainer = findViewById(R.id.rl_hotel_inquire_bottom_entrance_root);
        }
        if (bottomContainer == null) return;

        String bottomBar = cacheBean.festivalConfigViewModel.queryPageBottomFestivalCityConfig.bottomBar;
        // An empty bottomBar gets the live blur overlay. Otherwise the downloaded image becomes
        // the bar background. Both paths give the navigation bar the same translucent white.
        if (TextUtils.isEmpty(bottomBar)) {
            addBlurOverlay(bottomContainer.getParent());
            applyNavigationBarColor("#ccffffff");
        } else {
            CtripImageLoader.getInstance().loadBitmap(bottomBar, new ImageLoadListener() {
                @Override
                public void onLoadingStarted(String imageUri, ImageView imageView) {
                    if (ASMUtils.getInterface("ef887ab7afe14ed85be4928c9ad6f0cc", 1) != null) {
                        ASMUtils.getInterface("ef887ab7afe14ed85be4928c9ad6f0cc", 1).accessFunc(1, new Object[]{imageUri, imageView}, this);
                        return;
                    }
                    // 加载开始
                }

                @Override
                public void onLoadingFailed(String imageUri, ImageView imageView, Throwable reason) {
                    if (ASMUtils.getInterface("ef887ab7afe14ed85be4928c9ad6f0cc", 2) != null) {
                        ASMUtils.getInterface("ef887ab7afe14ed85be4928c9ad6f0cc", 2).accessFunc(2, new Object[]{imageUri, imageView, reason}, this);
                        return;
                    }
                    // 加载失败
                }

                @Override
                public void onLoadingComplete(String imageUri, ImageView imageView, Bitmap loadedImage) {
                    if (ASMUtils.getInterface("ef887ab7afe14ed85be4928c9ad6f0cc", 3) != null) {
                        ASMUtils.getInterface("ef887ab7afe14ed85be4928c9ad6f0cc", 3).accessFunc(3, new Object[]{imageUri, imageView, loadedImage}, this);
                        return;
                    }
                    // The load can finish after the activity is destroyed, so the bitmap is
                    // applied only while the activity is alive and the container is still known.
                    if (loadedImage != null && bottomContainer != null && !isDestroyed()) {
                        bottomContainer.setBackground(new BitmapDrawable(getResources(), loadedImage));
                    }
                }
            });

            applyNavigationBarColor("#ccffffff");
        }

        if (bottomEntranceLabel == null) {
            bottomEntranceLabel = findViewById(R.id.tv_hotel_inquire_bottom_entrance_home_text);
        }
        if (collectionLabel == null) {
            collectionLabel = findViewById(R.id.tv_hotel_inquire_bottom_entrance_collection_text);
        }
        if (orderLabel == null) {
            orderLabel = findViewById(R.id.tv_hotel_inquire_bottom_entrance_order_text);
        }
        if (hotelLabel == null) {
            hotelLabel = findViewById(R.id.tv_hotel_inquire_bottom_entrance_hotel_text);
        }
        if (trendsLabel == null) {
            trendsLabel = findViewById(R.id.tv_hotel_inquire_bottom_entrance_trends_text);
        }

        // The home label has its own color, defaulting to #0086F6. The four other labels share
        // textColor, defaulting to #333333.
        String topTextColor = cacheBean.festivalConfigViewModel.queryPageBottomFestivalCityConfig.homeTextColor;
        if (TextUtils.isEmpty(topTextColor))
            topTextColor = "#0086F6";
        bottomEntranceLabel.setTextColor(HotelColorCompat.INSTANCE.parseColor(topTextColor));

        String bottomTextColor = cacheBean.festivalConfigViewModel.queryPageBottomFestivalCityConfig.textColor;
        if (TextUtils.isEmpty(bottomTextColor))
            bottomTextColor = "#333333";
        collectionLabel.setTextColor(HotelColorCompat.INSTANCE.parseColor(bottomTextColor));
        orderLabel.setTextColor(HotelColorCompat.INSTANCE.parseColor(bottomTextColor));
        hotelLabel.setTextColor(HotelColorCompat.INSTANCE.parseColor(bottomTextColor));
        trendsLabel.setTextColor(HotelColorCompat.INSTANCE.parseColor(bottomTextColor));

        if (bottomEntranceIcon == null) {
            bottomEntranceIcon = findViewById(R.id.iv_hotel_inquire_bottom_entrance_home_icon);
        }
        if (collectionIcon == null) {
            collectionIcon = findViewById(R.id.iv_hotel_inquire_bottom_entrance_collection_icon);
        }
        if (orderIcon == null) {
            orderIcon = findViewById(R.id.iv_hotel_inquire_bottom_entrance_order_icon);
        }
        if (hotelIcon == null) {
            hotelIcon = findViewById(R.id.iv_hotel_inquire_bottom_entrance_hotel_icon);
        }
        if (trendsIcon == null) {
            trendsIcon = findViewById(R.id.iv_hotel_inquire_bottom_entrance_trends_icon);
        }

        String scanImageUrl = "";
        String bookImageUrl = "";

        // Keys 0, 2, 3, 4 and 5 map to home, hotel, order, trends and collection. 999 and 998 only
        // collect the banner URLs. Any other key is ignored. For duplicate 998 or 999 keys the
        // last one wins, and duplicate icon keys load again into the same view.
        for (QueryPageBottomIcon icon : cacheBean.festivalConfigViewModel.queryPageBottomFestivalCityConfig.queryPageBottomIcon) {
            switch (icon.iconKey) {
                case 0:
                    loadEntranceIcon(icon.iconValue, R.drawable.ic_hotel_inquire_bottom_home, bottomEntranceIcon);
                    break;
                case 2:
                    loadEntranceIcon(icon.iconValue, R.drawable.ic_hotel_inquire_bottom_member, hotelIcon);
                    break;
                case 3:
                    loadEntranceIcon(icon.iconValue, R.drawable.ic_hotel_inquire_bottom_order, orderIcon);
                    break;
                case 4:
                    loadEntranceIcon(icon.iconValue, R.drawable.ic_hotel_inquire_bottom_trends, trendsIcon);
                    break;
                case 5:
                    loadEntranceIcon(icon.iconValue, R.drawable.ic_hotel_inquire_bottom_collection, collectionIcon);
                    break;
                case 999:
                    bookImageUrl = icon.iconValue;
                    break;
                case 998:
                    scanImageUrl = icon.iconValue;
                    break;
            }
        }

        // isDefault is false, so blank festival values may still be filled from remote config.
        setupElevatorBanner(cacheBean.festivalConfigViewModel.queryPageBottomFestivalCityConfig.startColor,
                cacheBean.festivalConfigViewModel.queryPageBottomFestivalCityConfig.endColor, scanImageUrl, bookImageUrl,
                false);
    }

    private void loadEntranceIcon(String iconUrl, int defaultDrawable, ImageView img) {
        if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 14) != null) {
            ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 14).accessFunc(14, new Object[]{iconUrl, defaultDrawable, img}, this);
            return;
        }

        // The fallback drawable is shown only for an empty URL, not for a failed download.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(defaultDrawable)
                .build();
        CtripImageLoader.getInstance().displayImage(iconUrl, img, options);
    }

    /**
     * 设置elevator+banner
     *
     * @param isDefault 是否使用预定的颜色和图片url
     */
    private void setupElevatorBanner(String startColor, String endColor, String scanImageUrl, String bookImageUrl,
                                     boolean isDefault) {
        if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 15) != null) {
            ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 15).accessFunc(15, new Object[]{startColor, endColor, scanImageUrl, bookImageUrl, new Byte(isDefault ? (byte) 1 : (byte) 0)}, this);
            return;
        }

        // Looked up again on every call rather than cached like the other views.
        elevatorBookImage = findViewById(R.id.iv_hotel_inquire_bottom_entrance_elevator_book_image);
        elevatorScanImage = findViewById(R.id.iv_hotel_inquire_bottom_entrance_elevator_scan_image);

        // If any one of the four inputs is blank, all four are replaced, including those that were
        // set.
        if (TextUtils.isEmpty(startColor) || TextUtils.isEmpty(endColor) || TextUtils.isEmpty(scanImageUrl) || TextUtils.isEmpty(bookImageUrl)) {
            // preset values, overridden one by one by the remote config as far as it can be read
            startColor = "#6ABBFF";
            endColor = "#0076F5";
            scanImageUrl = "";
            bookImageUrl = "";
            if (!isDefault) {
                try {
                    // Remote entry 160778 overrides the presets in this order: startColor,
                    // endColor, androidTopImageUrl, androidMoreImageUrl. getString throws at the
                    // first missing key, so keys read before it keep their remote values and the
                    // rest keep the presets. For example, a JSON without "androidTopImageUrl"
                    // gives the remote colors and no images. This lookup is skipped when isDefault
                    // is true.
                    JSONObject jsonObject = new JSONObject(HotelDBUtils.getRemarkSpecialOfferByID(160778, true));
                    startColor = jsonObject.getString("startColor");
                    endColor = jsonObject.getString("endColor");
                    bookImageUrl = jsonObject.getString("androidTopImageUrl");
                    scanImageUrl = jsonObject.getString("androidMoreImageUrl");
                } catch (Exception ignored) {
                }
            }
        }

        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(null)
                .showImageOnFail(null)
                .build();
        // An image is requested only for a non-empty URL. An empty one leaves the ImageView as it
        // is.
        if (!TextUtils.isEmpty(bookImageUrl))
            CtripImageLoader.getInstance().displayImage(bookImageUrl, elevatorBookImage, options);
        if (!TextUtils.isEmpty(scanImageUrl))
            CtripImageLoader.getInstance().displayImage(scanImageUrl, elevatorScanImage, options);

        // Any failure here is swallowed and leaves the banner without its gradient and rounded
        // clip, for example when the background view is missing from the layout.
        try {
            // 设置渐变背景
            View elevatorBg = findViewById(R.id.rl_hotel_inquire_bottom_entrance_elevator_background);
            elevatorBg.setBackground(HotelDrawableUtils.build_solid_radius(startColor,
                    endColor, GradientDrawable.Orientation.TL_BR, 18f));

            elevatorBg.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    if (ASMUtils.getInterface("0e0efa47b85ff5dae5d47a30403967e8", 1) != null) {
                        ASMUtils.getInterface("0e0efa47b85ff5dae5d47a30403967e8", 1).accessFunc(1, new Object[]{view, outline}, this);
                        return;
                    }
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(),
                            DeviceUtil.getPixelFromDip(18f));
                }
            });
            // Without clipping to the outline, child images would draw past the 18dp rounded
            // corners. Rounding the background drawable alone does not clip children.
            elevatorBg.setClipToOutline(true);
        } catch (Exception ignored) {
        }
    }

    /**
     * 绑定底部入口点击事件
     */
    private void bindEntranceClick(View entrance, final String Log, final String url) {
        if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 16) != null) {
            ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 16).accessFunc(16, new Object[]{entrance, Log, url}, this);
            return;
        }

        entrance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ASMUtils.getInterface("64c0cd9509ded4aa27dcc8061bc2edf0", 1) != null) {
                    ASMUtils.getInterface("64c0cd9509ded4aa27dcc8061bc2edf0", 1).accessFunc(1, new Object[]{view}, this);
                    return;
                }

                // The trace is logged before the login check, so it is recorded whether or not the
                // user is logged in.
                UBTLogUtil.logDevTrace(Log, null);
                if (HotelUtils.isLogin()) {
                    HotelUtils.goHotelH5Page(businessPresenter.activity, HotelUtils.handleJumpUrl(url, cacheBean));
                } else {
                    // The clicked view's tag is passed as the login source, so it must be a
                    // String. The login result comes back with request code 16385.
                    CtripLoginManager.goLogin(new CtripLoginModel.LoginModelBuilder(1, (String) view.getTag()).creat(),
                            HotelInquireActivity.this, 16385);
                }
            }
        });
    }

    /**
     * 绑定“我的-酒店”点击事件
     */
    private void bindMyHotelClick(View entrance, final String Log, final String url) {
        if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 17) != null) {
            ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 17).accessFunc(17, new Object[]{entrance, Log, url}, this);
            return;
        }

        entrance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ASMUtils.getInterface("fa3b2199e80fba2d00a80037ade662ea", 1) != null) {
                    ASMUtils.getInterface("fa3b2199e80fba2d00a80037ade662ea", 1).accessFunc(1, new Object[]{view}, this);
                    return;
                }

                UBTLogUtil.logDevTrace(Log, null);
                if (HotelUtils.isLogin()) {
                    // Remark 151380 equal to "T" selects the H5 page. Any other value uses the
                    // shared native jump.
                    String remark = RemarkLookup.getRemarkOrDefault(151380);
                    if ("T".equals(remark)) {
                        // The flag is appended with "&", so url is expected to already carry a
                        // query string. isoversea is 1 for overseas hotels and 0 otherwise.
                        String isoverseasParam =
                                "&isoversea=" + (cacheBean.isOverseasHotel() ? "1" : "0");
                        HotelUtils.goHotelH5Page(businessPresenter.activity, url + isoverseasParam);
                    } else {
                        // The last argument is true for domestic hotels.
                        SharedUtils.jumpToMyhotelH5Page(HotelInquireActivity.this, 0, !cacheBean.isOverseasHotel());
                    }
                } else {
                    CtripLoginManager.goLogin(new CtripLoginModel.LoginModelBuilder(1, (String) view.getTag()).creat(),
                            HotelInquireActivity.this, 16385);
                }
            }
        });
    }

    /**
     * 根据埋点名触发入口点击事件
     */
    private boolean clickEntranceByTag(String logTag) {
        if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 18) != null) {
            return (Boolean) ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 18).accessFunc(18, new Object[]{logTag}, this);
        }

        if (TextUtils.isEmpty(logTag)) {
            return false;
        }

        // Entrances are checked in the order collection, order, trends, hotel, and the first tag
        // match is clicked. The home entrance is never matched. A non-empty tag matching none
        // returns false.
        if (collectionContainer != null && collectionContainer.getTag().equals(logTag)) {
            collectionContainer.performClick();
            return true;
        }

        if (orderEntrance != null && orderEntrance.getTag().equals(logTag)) {
            orderEntrance.performClick();
            return true;
        }

        if (trendsEntrance != null && trendsEntrance.getTag().equals(logTag)) {
            trendsEntrance.performClick();
            return true;
        }

        if (hotelEntrance != null && hotelEntrance.getTag().equals(logTag)) {
            hotelEntrance.performClick();
            return true;
        }

        return false;
    }

    /**
     * 展示消息气泡
     */
    private void updateEntranceBubbles() {
        if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 19) != null) {
            ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86", 19).accessFunc(19, new Object[0], this);
            return;
        }

        // A null or empty list leaves the badges unchanged.
        if (CollectionUtils.isListEmpty(cacheBean.myEntranceInfoList)) {
            return;
        }

        for (MyEntranceModel model : cacheBean.myEntranceInfoList) {
            TextView badge;
            // Types 2, 3 and 4 map to the hotel, order and trends badges. Other types get no
            // badge. Each badge view is looked up again per entry.
            switch (model.entranceType) {

                case 2:
                    badge = findViewById(R.id.tv_hotel_inquire_bottom_entrance_hotel_count);
                    updateBadge(badge, model.bubbleStyle, model.bubbleContent);
                    break;
                case 3:
                    badge = findViewById(R.id.tv_hotel_inquire_bottom_entrance_order_count);
                    updateBadge(badge, model.bubbleStyle, model.bubbleContent);
                    break;
                case 4:
                    badge = findViewById(R.id.tv_hotel_inquire_bottom_entrance_trends_count);
                    updateBadge(badge, model.bubbleStyle, model.bubbleContent);
                    break;
            }
        }
    }

}
