/*
 * Shows an HTML ad banner at the top of the hotel inquiry page, with optional festival images in
 * its lower corners. After the view is created, a task posted 300 ms later inflates a ViewStub,
 * adds an H5AdView and loads a parameter string built from page code, screen width, banner height,
 * city id and dot height. Each load sets the ad's alpha to 0, and a second task posted 1000 ms
 * later fades it in over one second through a shared ObjectAnimator. A city change reloads the
 * same ad view, onDestroyView removes pending tasks, and onDestroy detaches and destroys the ad
 * view. Every method and runnable first asks ASMUtils.getInterface for a handler under its key and
 * index; if one exists, the call goes to it and the rest of the body is skipped.
 */
package ctrip.android.hotel.view.UI.inquire;

import ctrip.android.hotel.contract.R;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.basebusiness.utils.CtripNotchUtil;
import ctrip.android.hotel.monitor.HotelLogUtil;
import ctrip.android.hotel.view.UI.inquire.advertisement.AdvertisementListener;
import ctrip.android.hotel.view.UI.utils.HotelDrawableUtils;
import ctrip.android.hotel.view.common.tools.HotelNotchUtils;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.base.component.CtripBaseApplication;
import ctrip.base.ui.advertisement.H5AdView;
import ctrip.business.imageloader.CtripImageLoader;
import ctrip.business.imageloader.DisplayImageOptions;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.StringUtil;

/**
 * Passes itself to initWebView as the AdvertisementListener of the ad view.
 */
public class HotelInquireADFragment extends HotelInquireBaseFragment implements AdvertisementListener {

    /**
     * Stays null until the delayed load runs, so loadAdWebView builds the URL but loads nothing
     * before then.
     */
    private H5AdView adView;

    /**
     * Found in onViewCreated and sized by initBannerView; the ad ViewStub and its child root are
     * looked up inside it.
     */
    private View bannerView;

    private ImageView rightBannerImage;

    private ImageView leftBannerImage;

    private View maskView;

    /**
     * Top inset in pixels added to the banner height; set from HotelNotchUtils and, when that
     * gives 0 or less, by the notch-check callbacks.
     */
    private int notchHeight;

    /**
     * Created on the first fade-in and bound to adView. It is rebuilt when adView has been
     * replaced, so the animator's target stays valid.
     */
    private ObjectAnimator fadeAnimator;

    /**
     * Posts the delayed load and fade-in tasks; onDestroyView and onCityChanged remove them by
     * runnable identity, so the same instances must be reused.
     */
    private Handler handler = new Handler();
    /**
     * Posted 300 ms after onViewCreated; inflateAdView returns early once the stub is gone, so
     * this builds at most one ad view per view.
     */
    private Runnable loadAdRunnable = new Runnable() {
        @Override
        public void run() {
            if (ASMUtils.getInterface("d6704558c4409ce645d31919e0f2569c", 1) != null) {
                ASMUtils.getInterface("d6704558c4409ce645d31919e0f2569c", 1).accessFunc(1, new Object[0], this);
                return;
            }
            inflateAdView();
        }
    };

    private Runnable fadeInRunnable = new Runnable() {
        @Override
        public void run() {
            if (ASMUtils.getInterface("062142f8f3652c124fa774187f5a64b6", 1) != null) {
                ASMUtils.getInterface("062142f8f3652c124fa774187f5a64b6", 1).accessFunc(1, new Object[0], this);
                return;
            }
            if (fadeAnimator == null || fadeAnimator.getTarget() != adView) {
                fadeAnimator = ObjectAnimator.ofFloat(adView, "alpha", 0f, 1f);
                fadeAnimator.setDuration(1000);
            }
            // If an earlier fade is still running, end() jumps it to alpha 1 before start()
            // replays from 0, so two fades never run at once.
            if (fadeAnimator.isRunning()) {
                fadeAnimator.end();
            }

            fadeAnimator.start();
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (ASMUtils.getInterface("25b9544cacdca5cd1dab9995c5dca5d8", 1) != null) {
            ASMUtils.getInterface("25b9544cacdca5cd1dab9995c5dca5d8", 1).accessFunc(1, new Object[]{savedInstanceState}, this);
            return;
        }
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (ASMUtils.getInterface("25b9544cacdca5cd1dab9995c5dca5d8", 2) != null) {
            return (View) ASMUtils.getInterface("25b9544cacdca5cd1dab9995c5dca5d8", 2).accessFunc(2, new Object[]{inflater, container, savedInstanceState}, this);
        }
        // Inflated without attaching to container; the fragment framework attaches the returned
        // root.
        return inflater.inflate(R.layout.ih_inquire_frag_new_ad_layout, container, false);
    }

    /**
     * Must run before the load task fires, because inflateAdView reads bannerView.
     */
    private void initBannerView(View view) {
        if (ASMUtils.getInterface("25b9544cacdca5cd1dab9995c5dca5d8", 3) != null) {
            ASMUtils.getInterface("25b9544cacdca5cd1dab9995c5dca5d8", 3).accessFunc(3, new Object[]{view}, this);
            return;
        }
        bannerView = view.findViewById(R.id.fl_ad_banner_new);
        int height = getBannerHeight();
        // Width is the adapted screen width and height comes from getBannerHeight, which also
        // refreshes notchHeight as a side effect.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(HotelUtils.getAdaptScreenWidth(), height);
        bannerView.setLayoutParams(params);
    }

    /**
     * Keeps a 750:370 width-to-height ratio, then swaps the status bar height for the notch inset
     * when there is one.
     */
    private int getBannerHeight() {
        if (ASMUtils.getInterface("25b9544cacdca5cd1dab9995c5dca5d8", 4) != null) {
            return (int) ASMUtils.getInterface("25b9544cacdca5cd1dab9995c5dca5d8", 4).accessFunc(4, new Object[0], this);
        }
        // 370 is returned unchanged when no activity is attached.
        int bannerHeight = 370;
        notchHeight = HotelNotchUtils.getNotchSize(getActivity());
        // A non-positive size starts CtripNotchUtil's check; only a value its callbacks write
        // before the notchHeight tests below can change this result.
        if (notchHeight <= 0) {
            checkNotchScreen();
        }
        if (getActivity() != null) {
            int adaptScreenWidth = HotelUtils.getAdaptScreenWidth();
            // For an adapted width of 1080: 1080 * 370 / 750 = 532.8, truncated to 532.
            bannerHeight = (int) (adaptScreenWidth * 370 * 1.0f / 750);
            // With a notch, e.g. a 72 px status bar and an 80 px inset: 532 - 72 + 80 = 540; when
            // notchHeight is 0, the ratio height is returned as is.
            if (notchHeight > 0) {
                bannerHeight = bannerHeight - DeviceUtil.getStatusBarHeight(CtripBaseApplication.getInstance());
            }
            HotelLogUtil.e("getBannerHeight", bannerHeight + "");
            HotelLogUtil.e("getBannerHeight", adaptScreenWidth + "");
            HotelLogUtil.e("getBannerHeight", getActivity().getResources().getDisplayMetrics().densityDpi + "");
            bannerHeight = bannerHeight + notchHeight;
            HotelLogUtil.e("getBannerHeight", bannerHeight + "");
        }
        return bannerHeight;
    }

    /**
     * Each callback overwrites notchHeight: 0 when there is no notch or the check fails, otherwise
     * the result's top safe inset.
     */
    private void checkNotchScreen() {
        if (ASMUtils.getInterface("25b9544cacdca5cd1dab9995c5dca5d8", 5) != null) {
            ASMUtils.getInterface("25b9544cacdca5cd1dab9995c5dca5d8", 5).accessFunc(5, new Object[0], this);
            return;
        }
        try {
            CtripNotchUtil.checkNotchScreen(getActivity(), new CtripNotchUtil.NotchScreenCheckListener() {
                @Override
                public void onNotchScreenNotExist() {
                    if (ASMUtils.getInterface("3dbc8e6b49da68a14d525215ac35a792", 2) != null) {
                        ASMUtils.getInterface("3dbc8e6b49da68a14d525215ac35a792", 2).accessFunc(2, new Object[0], this);
                        return;
                    }
                    notchHeight = 0;
                }

                @Override
                public void onNotchScreenCheckException(CtripNotchUtil.NotchScreenCheckException exception) {
                    if (ASMUtils.getInterface("3dbc8e6b49da68a14d525215ac35a792", 3) != null) {
                        ASMUtils.getInterface("3dbc8e6b49da68a14d525215ac35a792", 3).accessFunc(3, new Object[]{exception}, this);
                        return;
                    }
                    notchHeight = 0;

                }

                @Override
                public void onNotchScreenCheckResult(CtripNotchUtil.NotchScreenCheckResult result) {
                    if (ASMUtils.getInterface("3dbc8e6b49da68a14d525215ac35a792", 1) != null) {
                        ASMUtils.getInterface("3dbc8e6b49da68a14d525215ac35a792", 1).accessFunc(1, new Object[]{result}, this);
                        return;
                    }
                    // 10 dp stands only when the result is null.
                    notchHeight = DeviceUtil.getPixelFromDip(10);
                    if (result != null) {
                        notchHeight = result.getSafeInsetTop();
                        // A negative inset is made positive, so -80 becomes 80.
                        if (notchHeight < 0) {
                            notchHeight = Math.abs(result.getSafeInsetTop());
                        }
                        HotelLogUtil.e("getBannerHeight-NotchMatchHeight", notchHeight + "");
                    }
                }
            });
        } catch (Exception e) {
            // A thrown exception also gives 0, and its stack trace is logged.
            notchHeight = 0;
            HotelLogUtil.e("handleNotchDevice", HotelLogUtil.getErrorStackTrace(e));
        }
    }

    /**
     * PageCode in the ad parameters: 3 for an overseas hotel search, 2 otherwise, including when
     * mInquireCacheBean is null.
     */
    private int getAdPageCode() {
        if (ASMUtils.getInterface("25b9544cacdca5cd1dab9995c5dca5d8", 6) != null) {
            return (int) ASMUtils.getInterface("25b9544cacdca5cd1dab9995c5dca5d8", 6).accessFunc(6, new Object[0], this);
        }
        boolean isOversea = mInquireCacheBean != null && mInquireCacheBean.isOverseasHotel();
        int pageCode = isOversea ? 3 : 2;
        return pageCode;
    }

    /**
     * Always returns "45", sent as the dotheight parameter.
     */
    private String getDotHeight() {
        if (ASMUtils.getInterface("25b9544cacdca5cd1dab9995c5dca5d8", 7) != null) {
            return (String) ASMUtils.getInterface("25b9544cacdca5cd1dab9995c5dca5d8", 7).accessFunc(7, new Object[0], this);
        }
        int dotheight = 45;
        return String.valueOf(dotheight);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (ASMUtils.getInterface("25b9544cacdca5cd1dab9995c5dca5d8", 8) != null) {
            ASMUtils.getInterface("25b9544cacdca5cd1dab9995c5dca5d8", 8).accessFunc(8, new Object[]{view, savedInstanceState}, this);
            return;
        }
        // Views are looked up after super.onViewCreated, and initBannerView runs before the load
        // is posted, so bannerView is set by the time inflateAdView runs.
        super.onViewCreated(view, savedInstanceState);
        rightBannerImage = (ImageView) view.findViewById(R.id.iv_ad_banner_view_right);
        leftBannerImage = (ImageView) view.findViewById(R.id.iv_ad_banner_view_left);
        maskView = view.findViewById(R.id.iv_ad_banner_mask);
        maskView.setBackgroundDrawable(HotelDrawableUtils.build_solid_000000_00000000());
        initBannerView(view);

        // Deferred 300 ms; if the view is torn down first, onDestroyView removes this task.
        handler.postDelayed(loadAdRunnable, 300);
    }

    @Override
    protected void onCityChanged() {
        if (ASMUtils.getInterface("25b9544cacdca5cd1dab9995c5dca5d8", 9) != null) {
            ASMUtils.getInterface("25b9544cacdca5cd1dab9995c5dca5d8", 9).accessFunc(9, new Object[0], this);
            return;
        }
        super.onCityChanged();
        if (handler != null) {
            handler.removeCallbacks(fadeInRunnable);
        }
        loadAdWebView();
    }

    @Override
    public void initConfigImageView() {
        if (ASMUtils.getInterface("25b9544cacdca5cd1dab9995c5dca5d8", 10) != null) {
            ASMUtils.getInterface("25b9544cacdca5cd1dab9995c5dca5d8", 10).accessFunc(10, new Object[0], this);
            return;
        }
        leftBannerImage.setVisibility(View.GONE);
        rightBannerImage.setVisibility(View.GONE);

        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
        builder.cacheInMemory(true).cacheOnDisk(true);
        DisplayImageOptions options = builder.build();

        // Needs mInquireCacheBean non-null here, and festivalConfigPageHomeModel non-null whenever
        // festivalConfigViewModel is; only then are 8 dp margins set, keeping the left image off
        // the left and bottom edges and the right image off the right and bottom, which requires
        // both to sit in a FrameLayout.
        if (mInquireCacheBean.festivalConfigViewModel != null) {
            if (!StringUtil.emptyOrNull(mInquireCacheBean.festivalConfigViewModel.festivalConfigPageHomeModel.bannerLeftImageUrl)) {
                leftBannerImage.setVisibility(View.VISIBLE);
                CtripImageLoader.getInstance().displayImage(mInquireCacheBean.festivalConfigViewModel.festivalConfigPageHomeModel.bannerLeftImageUrl, leftBannerImage, options);
            }
            if (!StringUtil.emptyOrNull(mInquireCacheBean.festivalConfigViewModel.festivalConfigPageHomeModel.bannerRightImageUrl)) {
                rightBannerImage.setVisibility(View.VISIBLE);
                CtripImageLoader.getInstance().displayImage(mInquireCacheBean.festivalConfigViewModel.festivalConfigPageHomeModel.bannerRightImageUrl, rightBannerImage, options);
            }
            ((FrameLayout.LayoutParams) leftBannerImage.getLayoutParams()).setMargins(DeviceInfoUtil.getPixelFromDip(8), 0, 0, DeviceInfoUtil.getPixelFromDip(8));
            ((FrameLayout.LayoutParams) rightBannerImage.getLayoutParams()).setMargins(0, 0, DeviceInfoUtil.getPixelFromDip(8), DeviceInfoUtil.getPixelFromDip(8));
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        if (ASMUtils.getInterface("25b9544cacdca5cd1dab9995c5dca5d8", 11) != null) {
            ASMUtils.getInterface("25b9544cacdca5cd1dab9995c5dca5d8", 11).accessFunc(11, new Object[]{savedInstanceState}, this);
            return;
        }
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        if (ASMUtils.getInterface("25b9544cacdca5cd1dab9995c5dca5d8", 12) != null) {
            ASMUtils.getInterface("25b9544cacdca5cd1dab9995c5dca5d8", 12).accessFunc(12, new Object[0], this);
            return;
        }
        // Removing both tasks keeps a pending load or fade from running after the view is torn
        // down; the ad view itself is destroyed later, in onDestroy.
        super.onDestroyView();
        if (handler != null) {
            handler.removeCallbacks(loadAdRunnable);
            handler.removeCallbacks(fadeInRunnable);
        }
    }

    @Override
    public void onDestroy() {
        if (ASMUtils.getInterface("25b9544cacdca5cd1dab9995c5dca5d8", 13) != null) {
            ASMUtils.getInterface("25b9544cacdca5cd1dab9995c5dca5d8", 13).accessFunc(13, new Object[0], this);
            return;
        }
        // The ad view is removed from its parent before destroy() so the hierarchy no longer holds
        // it.
        if (adView != null) {
            ViewParent parent = adView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(adView);
            }
            adView.destroy();
        }
        super.onDestroy();
    }

    private void inflateAdView() {
        if (ASMUtils.getInterface("25b9544cacdca5cd1dab9995c5dca5d8", 14) != null) {
            ASMUtils.getInterface("25b9544cacdca5cd1dab9995c5dca5d8", 14).accessFunc(14, new Object[0], this);
            return;
        }
        // Once inflated, the stub leaves the hierarchy and this lookup returns null, so a second
        // call returns early and adView is created only once per view.
        ViewStub viewStub = (ViewStub) bannerView.findViewById(R.id.web_view_ad_new);
        if (viewStub == null) {
            return;
        }
        // If inflation throws, no ad view is created, so later loads build the URL but load
        // nothing.
        try {
            viewStub.inflate();
        } catch (Exception e) {
            return;
        }
        LinearLayout childView = (LinearLayout) bannerView.findViewById(R.id.ll_ad_child_root);
        // Any earlier ad view is detached and destroyed before the new one is made, so the
        // fragment holds at most one.
        if (adView != null) {
            ViewParent oldParent = adView.getParent();
            if (oldParent != null) {
                ((ViewGroup) oldParent).removeView(adView);
            }
            adView.destroy();
        }
        adView = new H5AdView(getActivity());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        // The new view fills ll_ad_child_root and is loaded at once, without waiting for a city
        // change.
        childView.addView(adView, params);
        loadAdWebView();
    }

    private void loadAdWebView() {
        if (ASMUtils.getInterface("25b9544cacdca5cd1dab9995c5dca5d8", 15) != null) {
            ASMUtils.getInterface("25b9544cacdca5cd1dab9995c5dca5d8", 15).accessFunc(15, new Object[0], this);
            return;
        }
        // The URL is built even when adView is null; with an ad view, alpha is reset to 0, the
        // page is loaded with this fragment as listener, and a fade-in is posted.
        String url = buildAdUrl();
        if (adView != null) {
            resetAdAlpha();
            adView.initWebView(HotelInquireADFragment.this, url);
            scheduleFadeIn();
        }
    }

    /**
     * Cancelling stops the animator at its current alpha, so alpha is set to 0 afterwards; callers
     * must ensure adView is non-null.
     */
    private void resetAdAlpha() {
        if (ASMUtils.getInterface("25b9544cacdca5cd1dab9995c5dca5d8", 16) != null) {
            ASMUtils.getInterface("25b9544cacdca5cd1dab9995c5dca5d8", 16).accessFunc(16, new Object[0], this);
            return;
        }
        if (fadeAnimator != null) {
            fadeAnimator.cancel();
        }
        adView.setAlpha(0.0f);
    }

    private void scheduleFadeIn() {
        if (ASMUtils.getInterface("25b9544cacdca5cd1dab9995c5dca5d8", 17) != null) {
            ASMUtils.getInterface("25b9544cacdca5cd1dab9995c5dca5d8", 17).accessFunc(17, new Object[0], this);
            return;
        }
        // Each call posts another task; onCityChanged removes the pending one before reloading, so
        // only the latest delay ends in a fade.
        handler.postDelayed(fadeInRunnable, 1000);
    }

    /**
     * Produces only a parameter string beginning with '&', with no host or path. For a domestic
     * search with width 1080, height 532 and city 2 it gives
     * &BizType=3&PageCode=2&TraceName=hotel&AdvWidth=1080&AdvHeight=532&SiteType=HTLCITY&SiteID=2&dotheight=45.
     */
    private String buildAdUrl() {
        if (ASMUtils.getInterface("25b9544cacdca5cd1dab9995c5dca5d8", 18) != null) {
            return (String) ASMUtils.getInterface("25b9544cacdca5cd1dab9995c5dca5d8", 18).accessFunc(18, new Object[0], this);
        }
        int pageCode = getAdPageCode();
        // Calls getBannerHeight again, so notchHeight and the notch check are refreshed on every
        // load.
        int height = getBannerHeight();
        String urlPrefix = "&BizType=3" +
                "&PageCode=" + pageCode +
                "&TraceName=hotel" +
                "&AdvWidth=" + HotelUtils.getAdaptScreenWidth();

        String urlWithHeight = urlPrefix + "&AdvHeight=" + height;
        String urlWithSiteType = urlWithHeight + "&SiteType=HTLCITY";

        String siteId = getSiteId();
        // SiteID is left out when getSiteId returns an empty string.
        String urlWithSiteId = !TextUtils.isEmpty(siteId) ? urlWithSiteType + "&SiteID=" + siteId : urlWithSiteType;
        String urlWithDotHeight = urlWithSiteId + "&dotheight=" + getDotHeight();
        return urlWithDotHeight;
    }

    /**
     * Returns the city id as text only when it is positive; a null bean or city model, or an id of
     * 0 or less, gives an empty string.
     */
    private String getSiteId() {
        if (ASMUtils.getInterface("25b9544cacdca5cd1dab9995c5dca5d8", 19) != null) {
            return (String) ASMUtils.getInterface("25b9544cacdca5cd1dab9995c5dca5d8", 19).accessFunc(19, new Object[0], this);
        }
        if (mInquireCacheBean != null && mInquireCacheBean.cityModel != null) {
            int cityId = mInquireCacheBean.cityModel.cityID;
            if (cityId > 0) {
                return cityId + "";
            }
        }
        return "";
    }

}
