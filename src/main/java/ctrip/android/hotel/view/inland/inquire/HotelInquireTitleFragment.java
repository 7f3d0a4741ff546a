/*
 * Runs the inquire page's title bar: a back button, a red-packet button, a nearby-hotel button and
 * a title text. Clicks are throttled by CheckDoubleClick and dispatched by view id. Code outside
 * this file calls showRedPacket, which stores the label model in the button's tag. It tracks in
 * the "key_is_red_coupon" preferences whether the packet was opened, and resets that flag when the
 * jump URL or the app version changes. Once the image finishes loading or fails, the button is
 * shown and shaken if still unopened. Tapping it marks it opened, fills URL placeholders and opens
 * an H5 page. The nearby button checks location, network and a cached coordinate in turn, or
 * starts a LocationRequester.
 */
package ctrip.android.hotel.view.inland.inquire;

import ctrip.android.hotel.view.common.tools.HotelLogUtil;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ctrip.android.asyncimageloader.core.DisplayImageOptions;
import com.ctrip.android.asyncimageloader.core.ImageLoader;
import com.ctrip.android.asyncimageloader.core.assist.FailReason;
import com.ctrip.android.asyncimageloader.core.listener.ImageLoadingListener;

import ctrip.android.hotel.R;
import ctrip.android.hotel.contract.model.HotelLableInformation;
import ctrip.android.hotel.common.logubt.HotelActionLogUtil;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.location.CTLocation;
import ctrip.android.location.CTLocationUtil;
import ctrip.business.util.CheckDoubleClick;
import ctrip.base.component.CtripBaseApplication;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.util.AppInfoUtil;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.NetworkStateUtil;

import java.util.ArrayList;
import java.util.List;

public class HotelInquireTitleFragment extends HotelInquireBaseFragment implements View.OnClickListener {
    private View backButton, nearbyButton;
    private TextView titleText;
    private ImageView redPacketButton;
    /**
     * Holds the shake that is currently running, so that a new shake can cancel it first.
     */
    private Animator shakeAnimator;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.hotel_fragment_inquire_title, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be bound before listeners are attached and before the title is set.
        bindViews(view);
        initFromActivity();
        updateTitle();
    }

    private void bindViews(View view) {
        backButton = view.findViewById(R.id.btn_back);
        titleText = (TextView) view.findViewById(R.id.text_title);
        redPacketButton = (ImageView) view.findViewById(R.id.btn_red_packet);
        nearbyButton = view.findViewById(R.id.btn_nearby_hotel);
    }

    private void initFromActivity() {
        backButton.setOnClickListener(this);
        redPacketButton.setOnClickListener(this);
        nearbyButton.setOnClickListener(this);
    }

    private void updateTitle() {
        // On the home page type the title depends on oversea mode; otherwise a fixed string
        // resource is used.
        if (homePageType) {
            titleText.setText(isOverseaMode() ? "海外酒店" : "国内酒店");
        } else {
            titleText.setText(R.string.hotel_title_inland_oversea);
        }
    }

    @Override
    protected void refreshData() {
        super.refreshData();
        updateTitle();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each time the page resumes, the packet shakes again if it is visible and still unopened.
        shakeRedPacketIfUnopened();
    }

    @Override
    public void onClick(View view) {
        // Fast double taps are dropped for all three buttons.
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }

        int id = view.getId();
        if (id == R.id.btn_back) {
            CtripActionLogUtil.logCode("c_back");
            goBack();
        } else if (id == R.id.btn_red_packet) {
            CtripActionLogUtil.logCode("c_redbag");
            onRedPacketClicked();
        } else if (id == R.id.btn_nearby_hotel) {
            CtripActionLogUtil.logCode("c_nearby");
            openNearbyHotel();
        }
    }

    private void goBack() {
        Activity activity = getActivity();
        if (activity != null) {
            // A synthetic back-key down event is sent through the window's key dispatch, so the
            // activity's own back handling runs.
            KeyEvent keyEvent = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
            activity.getWindow().getDecorView().dispatchKeyEvent(keyEvent);
        }
    }

    private void onRedPacketClicked() {
        HotelLogUtil.traceHotelRedBagClickTraceLog(getActivity());
        // commit() writes synchronously, so later reads of the opened flag, such as the shake
        // check in onResume, already see true.
        SharedPreferences.Editor editor = getActivity().getSharedPreferences("key_is_red_coupon", Context.MODE_PRIVATE).edit();
        editor.putBoolean("key_is_red_coupon_opened", true);
        editor.commit();
        // This relies on showRedPacket having stored the model in the button's tag first.
        HotelLableInformation model = (HotelLableInformation) redPacketButton.getTag();
        loadRedPacketImage(model);
        String url = model.jumpUrl;
        // Each replace swaps every occurrence of its placeholder. {0} is the city name and {1} is
        // the city ID, both taken from cityModelForCityList. {2} is DateUtil.calcTwoDate from
        // today to check-in, {3} is StayDurationCalculator's result and {4} is the before-dawn
        // flag. For example, "x={1}&y={4}" with city ID 2 and no before-dawn becomes "x=2&y=F".
        if (url.contains("{0}")) {
            url = url.replace("{0}", cacheBean.cityModelForCityList.cityModel.cityName);
        }
        if (url.contains("{1}")) {
            url = url.replace("{1}", cacheBean.cityModelForCityList.cityModel.cityID + "");
        }
        if (url.contains("{2}")) {
            url = url.replace("{2}", DateUtil.calcTwoDate(DateUtil.getCurrentDate(), cacheBean.checkInDate) + "");
        }
        if (url.contains("{3}")) {
            url = url.replace("{3}", new StayDurationCalculator(cacheBean).calculate() + "");
        }
        if (url.contains("{4}")) {
            url = url.replace("{4}", cacheBean.isTodayBeforeDawn ? "T" : "F");
        }

        // Navigation happens only while the fragment is still attached.
        if (getActivity() != null) {
            HotelUtils.goHotelH5Page(getActivity(), url);
        }
    }

    private void loadRedPacketImage(HotelLableInformation model) {
        String imageUrl = model.imageUrl;
        // After opening, {0} is always "T", which matches the opened image chosen in
        // showRedPacket.
        if (imageUrl != null && imageUrl.contains("{0}")) {
            imageUrl = imageUrl.replace("{0}", "T");
        }
        DisplayImageOptions options = new DisplayImageOptions.Builder()
            .showImageForEmptyUri(R.drawable.icon_hotel_redbag1)
            .showImageOnFail(R.drawable.icon_hotel_redbag1)
            .cacheInMemory(true)
            .cacheOnDisc(true)
            .build();
        // No listener is passed here, so this reload changes neither visibility nor the shake.
        ImageLoader.getInstance().displayImage(imageUrl, redPacketButton, options);
    }

    void showRedPacket(HotelLableInformation model) {
        // The model is kept in the tag so that onRedPacketClicked can read it later.
        redPacketButton.setTag(model);
        if (model.isShow) {// 需要红包
            String url = model.jumpUrl;
            // 获取当前版本
            String versionName = AppInfoUtil.getVersionName(getActivity());
            boolean isRedBagOpend = false;
            SharedPreferences sharedPreferences = getActivity().getSharedPreferences("key_is_red_coupon",
                Context.MODE_PRIVATE);
            isRedBagOpend = sharedPreferences.getBoolean("key_is_red_coupon_opened", false);
            String oldUrl = sharedPreferences.getString("key_is_red_coupon_oldurl", "");
            String oldversionName = sharedPreferences.getString("key_is_red_coupon_oldversionName", "1");
            // A changed jump URL or app version makes the packet count as unopened again, and both
            // new values are stored. For example, after an app update with the same URL,
            // versionName differs, so the flag resets to false.
            if (!oldUrl.equals(url) || !oldversionName.equals(versionName)) {
                isRedBagOpend = false;
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putBoolean("key_is_red_coupon_opened", false);
                editor.putString("key_is_red_coupon_oldurl", url);
                editor.putString("key_is_red_coupon_oldversionName", versionName);
                editor.commit();
            }
            // icon_hotel_redbag1 is used when the packet is opened and icon_hotel_redbag2 when it
            // is not. The same drawable is the empty-URI and failure fallback.
            int roundDrawable = R.drawable.icon_hotel_redbag1;
            if (!isRedBagOpend) {
                roundDrawable = R.drawable.icon_hotel_redbag2;
            }
            final Drawable imageForEmptyUri = getResources().getDrawable(roundDrawable);
            // The local drawable shows at once while the remote image loads; visibility is not
            // changed here.
            redPacketButton.setImageDrawable(imageForEmptyUri);
            String imageUrl = model.imageUrl;
            if (!TextUtils.isEmpty(imageUrl)) {
                if (imageUrl.contains("{0}")) {
                    // {0} becomes "T" if the packet is opened and "F" if not, so the server image
                    // can match that state.
                    imageUrl = imageUrl.replace("{0}", isRedBagOpend ? "T" : "F");
                }
            }
            DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(roundDrawable)
                .showImageOnFail(roundDrawable)
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .build();
            // Both failure and completion reveal the button and may shake it. A cancelled load
            // leaves its visibility as it was.
            ImageLoader.getInstance().displayImage(imageUrl, redPacketButton, options, new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {

                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    onRedPacketImageLoaded();
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    onRedPacketImageLoaded();
                }

                @Override
                public void onLoadingCancelled(String imageUri, View view) {
                }
            });
        } else {
            // When isShow is false the button is hidden and no image is loaded.
            redPacketButton.setVisibility(View.GONE);
        }
    }

    final void onRedPacketImageLoaded() {
        // The loader callback can arrive after the fragment is detached; in that case nothing is
        // shown.
        if (getActivity() != null) {
            redPacketButton.setVisibility(View.VISIBLE);
            shakeRedPacketIfUnopened();
        }
    }

    private void shakeRedPacketIfUnopened() {
        // The opened flag is read from preferences on each call. A hidden button or an opened
        // packet does not shake.
        boolean isVisible = redPacketButton.getVisibility() == View.VISIBLE;
        if (isVisible && !getActivity().getSharedPreferences("key_is_red_coupon", Context.MODE_PRIVATE).getBoolean("key_is_red_coupon_opened", false)) {
            // The size is given in dp (34 by 50) and converted to pixels, so the pivot below sits
            // at the button's centre.
            startShakeAnimation(redPacketButton,
                DeviceInfoUtil.getPixelFromDip(34.0F),
                DeviceInfoUtil.getPixelFromDip(50.0F));
        }
    }

    private void startShakeAnimation(View view, int width, int height) {
        // Integer division sets the pivot; for example, a width of 68 px gives pivotX 34.
        view.setPivotX(width / 2);
        view.setPivotY(height / 2);

        List<Animator> animatorList = new ArrayList<>();

        Animator shakeAnimator = createShakeAnimator(view);
        animatorList.add(shakeAnimator);

        // A 300 ms animator on a single int value acts as a pause. The full sequence is shake,
        // pause, shake.
        ValueAnimator stayAnimator = ValueAnimator.ofInt(0);
        stayAnimator.setDuration(300);
        animatorList.add(stayAnimator);

        animatorList.add(createShakeAnimator(view));

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playSequentially(animatorList);
        // The previous set is cancelled so that two rotation animations never run on the same view
        // at once.
        if (this.shakeAnimator != null) {
            this.shakeAnimator.cancel();
        }
        this.shakeAnimator = animatorSet;
        this.shakeAnimator.start();
    }

    private static Animator createShakeAnimator(View view) {
        long duration = 100;
        List<Animator> animatorList = new ArrayList<>();
        float above = -10f;
        float below = 10f;
        float to = 0;
        // The view swings from -10 to 10 degrees in 100 ms. Five reverse repeats make six passes
        // (600 ms), ending at -10 degrees. The whole sequence in startShakeAnimation therefore
        // lasts 600 + 300 + 600 = 1500 ms.
        ObjectAnimator shakeForward = ObjectAnimator.ofFloat(view, "rotation", above, below).setDuration(duration);
        shakeForward.setRepeatMode(ValueAnimator.REVERSE);
        shakeForward.setRepeatCount(5);
        animatorList.add(shakeForward);
        // With a single value and zero duration, this snaps the rotation from wherever it ended
        // back to 0.
        Animator shakeBackward = ObjectAnimator.ofFloat(view, "rotation", to).setDuration(0);
        animatorList.add(shakeBackward);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playSequentially(animatorList);
        return animatorSet;
    }

    private void openNearbyHotel() {
        // The checks run in order: location feature, then network, then a cached coordinate. Each
        // failure shows its own message instead.
        boolean hasLocationFeature = CTLocationUtil.isLocationFeatureEnabled(CtripBaseApplication.getInstance());
        if (hasLocationFeature) {// 有定位权限
            if (NetworkStateUtil.checkNetworkState()) {// 如果网络可用
                // With a cached coordinate the list opens at once; otherwise a LocationRequester
                // bound to this fragment starts locating.
                if (HotelInquireCacheUtil.hasCachedCoordinate()) {// 是否有经纬度
                    HotelInquireCacheUtil.openNearbyHotelList(cacheBean, getActivity());
                } else {// 定位获得经纬度
                    new LocationRequester(this).startLocating();
                }
            } else {
                HotelInquireCacheUtil.showNetworkUnavailable(getActivity());
            }
        } else {// 没有定位权限
            HotelInquireCacheUtil.showLocationDisabled(getActivity());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 100 is handled. A grant starts locating, and a denial reports a
        // coordinate location failure through a fresh LocationRequester.
        switch (requestCode) {
            case 100:
                LocationRequester locationRequester = new LocationRequester(this);
                if (HotelInquireCacheUtil.isPermissionGranted(grantResults)) {
                    locationRequester.startLocating();
                } else {
                    locationRequester.onLocateFailed(CTLocation.CTLocationFailType.CTLocationFailTypeCoordinate);
                }
                break;
        }
    }
}
