package ctrip.android.hotel.view.UI.inquire;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.miderel.patchdispatcher.ASMUtils;
import ctrip.android.basebusiness.eventbus.CtripEventCenter;
import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.framework.BaseActivity;
import ctrip.android.hotel.framework.utils.CollectionUtils;
import ctrip.android.hotel.framework.utils.HotelActionLogUtil;
import ctrip.android.hotel.framework.utils.HotelSharedPreferenceUtils;
import ctrip.android.hotel.view.UI.inquire.businessmodule.base.BaseModule;
import ctrip.android.hotel.view.UI.inquire.businessmodule.base.BusinessHolder;
import ctrip.android.hotel.view.UI.inquire.businessmodule.base.InquireBaseModule;
import ctrip.android.hotel.view.UI.inquire.businessmodule.base.InquireBusinessManager;
import ctrip.android.hotel.view.UI.inquire.businessmodule.businesspresenter.NpsPresenter;
import ctrip.android.hotel.view.UI.inquire.businessmodule.modules.InquireCoreModule;
import ctrip.android.hotel.view.UI.inquire.businessmodule.modules.PlaceholderModule;
import ctrip.android.hotel.view.UI.inquire.businessmodule.modules.TabGroupModule;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.viewmodel.hotel.HotelInquireMainCacheBean;
import ctrip.business.imageloader.CtripImageLoader;
import ctrip.business.imageloader.DisplayImageOptions;
import ctrip.business.imageloader.RoundParams;
import ctrip.business.login.User;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.foundation.util.UBTLogUtil;
import ctrip.foundation.util.threadUtils.ThreadUtils;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONObject;

public class HotelInquireActivity extends BaseActivity implements IOnTimeZoneChange, OnFragmentInteractionListener {
    /**
     * 大电梯
     */
    private CountDownTimer countDownTimer;
    public View contentView;
    public boolean cityChanging = false;
    public boolean hasInitialized = false;
    public boolean festivalTipShown = false;

    private boolean isAtTop = false;
    private ViewGroup contentContainer;
    private ViewGroup elevatorEntranceContainer;
    private ImageView elevatorBookImage;
    private ImageView bottomImage;
    private ImageView extraImage;

    private ImageView anchorTopImage;
    private ValueAnimator animator;
    private ObjectAnimator alphaAnimator;

    private InquireBusinessManager businessManager;
    private BusinessHolder businessHolder;
    private HotelInquireMainCacheBean cacheBean;
    private HotelInquireTitleFragment titleFragment;
    private HotelInquireFragment inquireFragment;
    private boolean viewReady;
    private boolean isDestroyed = false;
    private boolean isForeground = false;
    private boolean dataReady = false;
    private HotelInquireTabManager tabManager = new HotelInquireTabManager();
    long lastTimestamp = 0L;

    private static final long AUTO_HIDE_DELAY = 3 * 1000; // 自动消失延迟（毫秒）

    private int bigElevatorOffset = DeviceInfoUtil.getPixelFromDip(149);

    public HotelInquireTitleFragment getTitleFragment() {
        // When a replacement is registered for this method it runs instead, and the body below is
        // skipped. The same pattern opens every method here.
        if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86",94) != null) {
            return (HotelInquireTitleFragment) ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86",94).accessFunc(94, new Object[0], this);
        }
        return titleFragment != null ? titleFragment : null;
    }

    public InquireCoreModule getInquireFilterModule() {
        if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86",95) != null) {
            return (InquireCoreModule) ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86",95).accessFunc(95, new Object[0], this);
        }
        // Modules are looked up by simple class name. This returns null when none is registered or
        // it has another type. businessHolder must already be set.
        InquireBaseModule module = this.businessHolder.findModule(InquireCoreModule.class.getSimpleName());
        if(module != null && module instanceof InquireCoreModule) {
            return (InquireCoreModule) module;
        }
        return null;
    }

    public TabGroupModule getInquirePriceModule() {
        if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86",96) != null) {
            return (TabGroupModule) ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86",96).accessFunc(96, new Object[0], this);
        }
        InquireBaseModule module = this.businessHolder.findModule(TabGroupModule.class.getSimpleName());
        if(module != null && module instanceof TabGroupModule) {
            return (TabGroupModule) module;
        }
        return null;
    }

    /**
     * 隐藏软键盘
     */
    private void hideKeyboard() {
        if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86",97) != null) {
            ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86",97).accessFunc(97, new Object[0], this);
            return;
        }
        // This runs 30 ms later on messageHandler, not inline, so it acts after the current
        // message has finished.
        messageHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (ASMUtils.getInterface("bb88a45e26295da86618c917f4d7c15b",1) != null) {
                    ASMUtils.getInterface("bb88a45e26295da86618c917f4d7c15b",1).accessFunc(1, new Object[0], this);
                    return;
                }
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
            }
        }, 30);
    }

    /**
     * 注册事件监听
     */
    private void registerNpsEvent() {
        if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86",98) != null) {
            ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86",98).accessFunc(98, new Object[0], this);
            return;
        }
        CtripEventCenter.getInstance().register("HOTEL_NPS_SUBMITTED_SUCCESS", "HOTEL_NPS_SUBMITTED_SUCCESS", new CtripEventCenter.OnInvokeResponseCallback() {

            @Override
            public void invokeResponseCallback(String tag, JSONObject json) {
                if (ASMUtils.getInterface("e12c9cfd39e51f14724bdd7d56f1f98c",1) != null) {
                    ASMUtils.getInterface("e12c9cfd39e51f14724bdd7d56f1f98c",1).accessFunc(1, new Object[]{tag, json}, this);
                    return;
                }
                // The submit time is stored as a millisecond string under this key.
                long today = Calendar.getInstance().getTimeInMillis();
                HotelSharedPreferenceUtils.getInstance().saveStringValue("hotel_inquire_nps_click_time", String.valueOf(today));
                // The presenter is updated only on the UI thread.
                runOnUiThread(new Runnable() {
                    public void run() {
                        if (ASMUtils.getInterface("9b9ac48ffaef02c81f20e032c267bab0",1) != null) {
                            ASMUtils.getInterface("9b9ac48ffaef02c81f20e032c267bab0",1).accessFunc(1, new Object[0], this);
                            return;
                        }
                        if (businessHolder != null) {
                            PlaceholderModule placeholderModule = (PlaceholderModule) businessHolder.findModule(PlaceholderModule.class.getSimpleName());
                            if (placeholderModule != null && placeholderModule.getPresenter() instanceof BaseModule) {
                                NpsPresenter npsPresenter = (NpsPresenter) placeholderModule.getPresenter();
                                if (npsPresenter != null) {
                                    npsPresenter.setDismissed(true);
                                }
                            }
                        }
                    }
                });
            }
        });
    }

    public void onPageShown() {
        if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86",99) != null) {
            ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86",99).accessFunc(99, new Object[0], this);
            return;
        }
        cityChanging = true;
        if (isForeground && isDestroyed) {
            if (hasInitialized) return;
            // The comment-for-coupon dialog takes priority. When it is shown, the recommendation
            // is not tried on this call.
            if (shouldShowCommentCoupon(cacheBean)) {
                showCommentForCouponDialog();
                return;
            }
            // 直接展示推荐逻辑
            showRecommendIfReady();
        }
    }

    /**
     * 执行推荐展示逻辑
     */
    public void showRecommendIfReady() {
        if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86",100) != null) {
            ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86",100).accessFunc(100, new Object[0], this);
            return;
        }
        // All four conditions must hold, and cacheBean must be non-null. An empty or null
        // fallsInformationContentList means nothing is shown.
        if (!hasInitialized && cityChanging && !festivalTipShown && !CollectionUtils.isListEmpty(cacheBean.fallsInformationContentList)) {
            // Flex devices never get the elevator.
            if (HotelUtils.isFlexDeviceEnable()) {
                return;
            }

            showBigElevator();
            UBTLogUtil.logDevTrace("c_show_inquire_recommend_elevator", null);
        }
    }

    /* 大电梯显示和隐藏
     ******************************************************************************************************************/
    /**
     * 显示大电梯
     */
    public void showBigElevator() {
        if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86",101) != null) {
            ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86",101).accessFunc(101, new Object[0], this);
            return;
        }
        // View work runs on the UI thread, so this may be called from any thread.
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (ASMUtils.getInterface("d41c5519a9b6ad776526246b79d75af6",1) != null) {
                    ASMUtils.getInterface("d41c5519a9b6ad776526246b79d75af6",1).accessFunc(1, new Object[0], this);
                    return;
                }
                // The tag holds the cityID of the last shown elevator, set in initBigElevatorView.
                // This same-city check runs before isBigElevatorShownToday, so a repeat for the
                // same city returns without writing the daily timestamp.
                if (contentView != null && contentView.getTag() != null) {
                    int cityID = (int) contentView.getTag();
                    if (cacheBean.cityModel.cityID == cityID) {
                        // 大电梯已经展示过
                        return;
                    }
                }

                if (isBigElevatorShownToday()) {
                    return;
                }
                // The view is filled (image, name, text, city tag) before it is made visible, so
                // the old city's content never flashes.
                initBigElevatorView();
                initAnchorTop();

                if (contentView != null) {
                    contentView.setVisibility(View.VISIBLE);
                    Map<String, Object> ext = new HashMap<String, Object>();
                    HotelActionLogUtil.logTrace("133391", ext);
                }
                startAutoHideTimer();
            }
        });
    }

    /**
     * 判断今日是否展示过大电梯
     */
    private boolean isBigElevatorShownToday() {
        if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86",102) != null) {
            return (boolean) ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86",102).accessFunc(102, new Object[0], this);
        }
        // This is a rolling 24-hour window, not a calendar day. If the elevator was last shown at
        // 10:00, a call at 09:59 the next day still returns true. Calling this also uses up the
        // slot: when it returns false it saves the current time, so a second call straight after
        // returns true. With no saved value, lastTime is 0 and the check always passes.
        long today = System.currentTimeMillis();
        String timeStr = HotelSharedPreferenceUtils.getInstance().getStringValue("hotel_inquire_big_elevator_time");
        long lastTime = !TextUtils.isEmpty(timeStr) ? StringUtil.toLong(timeStr) : 0;

        if (today - lastTime > 24 * 60 * 60 * 1000L) {
            HotelSharedPreferenceUtils.getInstance().saveStringValue("hotel_inquire_big_elevator_time", String.valueOf(today));
            return false;
        } else {
            return true;
        }
    }

    /**
     * Starts the auto-hide timer
     */
    private void startAutoHideTimer() {
        if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86",103) != null) {
            ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86",103).accessFunc(103, new Object[0], this);
            return;
        }
        if (countDownTimer == null) {
            countDownTimer = new CountDownTimer(AUTO_HIDE_DELAY, 1000) {
                @Override
                public void onTick(long l) {
                    if (ASMUtils.getInterface("fadcaf6543e005f4636141b0af4f41c0",1) != null) {
                        ASMUtils.getInterface("fadcaf6543e005f4636141b0af4f41c0",1).accessFunc(1, new Object[]{l}, this);
                        return;
                    }
                }

                @Override
                public void onFinish() {
                    if (ASMUtils.getInterface("fadcaf6543e005f4636141b0af4f41c0",2) != null) {
                        ASMUtils.getInterface("fadcaf6543e005f4636141b0af4f41c0",2).accessFunc(2, new Object[0], this);
                        return;
                    }
                    // Auto-hide fades out, asks for a refresh and leaves the title in the
                    // not-at-top state.
                    hideBigElevator(true, true, false);
                }
            };
        }
        // start() on an existing CountDownTimer restarts the full 3 s, so showing again resets the
        // countdown. onTick does nothing; only onFinish matters.
        countDownTimer.start();
    }

    /**
     * Cancels the auto-hide timer
     */
    private void cancelAutoHideTimer() {
        if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86",104) != null) {
            ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86",104).accessFunc(104, new Object[0], this);
            return;
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
            // The timer is dropped after cancel, so the next startAutoHideTimer builds a fresh
            // one.
            countDownTimer = null;
        }
    }

    /**
     * 大电梯展示具体逻辑
     */
    private void initBigElevatorView() {
        if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86",105) != null) {
            ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86",105).accessFunc(105, new Object[0], this);
            return;
        }
        // A ViewStub can only be inflated once. After that it leaves the hierarchy and
        // findViewById returns null, so the inflated view is kept and reused.
        if (contentView == null) {
            ViewStub stub = findViewById(R.id.hotel_inquire_big_elevator_view);
            contentView = stub.inflate();
        }
        ImageView imageView = contentView.findViewById(R.id.hotel_image_view);
        TextView tvVipName = contentView.findViewById(R.id.toast_msg_name);
        TextView msgEx = contentView.findViewById(R.id.toast_msg_ex);

        String defaultImage = "https://static.example/ResH5HotelOnline/R1/hotel_inquire_page_elevator_pic_radius_4dp_1.png";
        // An empty config value falls back to the built-in image.
        String imageUrl = HotelUtils.getHotelInquireElevatorConfigInfo("elevatorimages");
        if (StringUtil.emptyOrNull(imageUrl)) {
            imageUrl = defaultImage;
        }
        // The corners are rounded at 4 dp with a fully transparent border, and the image is cached
        // in memory and on disk.
        RoundParams roundParams = new RoundParams(DeviceUtil.getPixelFromDip(4), 0, Color.parseColor("#00000000"));
        DisplayImageOptions options = new DisplayImageOptions.Builder().setRoundParams(roundParams).cacheInMemory(true).cacheOnDisk(true).build();
        CtripImageLoader.getInstance().displayImage(imageUrl, imageView, options);

        // VIP 昵称显示
        String name = StringUtil.emptyOrNull(User.getUserModel().nickName) ? User.getUserModel().userName : User.getUserModel().nickName;
        tvVipName.setVisibility(View.GONE);
        if (!StringUtil.emptyOrNull(name)) {
            // The spaces pad the name inside its label.
            tvVipName.setText(" " + name + " ");
            tvVipName.setVisibility(View.VISIBLE);
        }
        String defaultDescription = "你从没住过的酒店";
        String elevatordesc = HotelUtils.getHotelInquireElevatorConfigInfo("elevatordesc");

        // 主描述文案展示
        String finalDesc = !StringUtil.emptyOrNull(cacheBean.cityModel.cityName) ? String.format("在【%s】%s", cacheBean.cityModel.cityName, StringUtil.emptyOrNull(elevatordesc) ? defaultDescription : elevatordesc) : String.format("%s", StringUtil.emptyOrNull(elevatordesc) ? defaultDescription : elevatordesc);
        msgEx.setText(finalDesc);

        // The tag must stay an int value, because showBigElevator casts it straight back with
        // (int).
        contentView.setTag(cacheBean.cityModel.cityID);
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ASMUtils.getInterface("db56209683e34d95766bd946d51710f5",1) != null) {
                    ASMUtils.getInterface("db56209683e34d95766bd946d51710f5",1).accessFunc(1, new Object[]{view}, this);
                    return;
                }
                // A tap closes the elevator at once, with no fade. It requests a refresh and marks
                // the title as at top.
                applyTitleBarHeight();
                dismissBigElevator(true,true);
                UBTLogUtil.logDevTrace("c_jumpto_destination_recommend", null);

            }
        });
    }
    
    private void initAnchorTop(){
        if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86",106) != null) {
            ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86",106).accessFunc(106, new Object[0], this);
            return;
        }
        anchorTopImage = findViewById(R.id.hotel_inquire_anchor_top_iv);
        if (anchorTopImage != null) {
            // The top anchor uses the shared elevatorClickListener. It stays unbound when the view
            // is missing from the layout.
            anchorTopImage.setOnClickListener(elevatorClickListener);
        }
    }
    
    public void setTitleCollapsed(boolean isAtTop) {
        if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86",107) != null) {
            ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86",107).accessFunc(107, new Object[]{new Byte(isAtTop ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        animateTitleCollapse(isAtTop);
    }
    
    private void animateTitleCollapse(boolean isAtTop){
        if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86",108) != null) {
            ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86",108).accessFunc(108, new Object[]{new Byte(isAtTop ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        // The field is updated before the view null check. A call made before the containers exist
        // still records the state, and later calls with the same value are skipped.
        if (this.isAtTop == isAtTop) return; // 已经是当前状态不重复动画
        this.isAtTop = isAtTop;

        if (null == contentContainer || null == elevatorEntranceContainer) return;

        // The running animation is cancelled so two update listeners never write the same
        // translations at once.
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }

        contentContainer.setVisibility(View.GONE);
        elevatorEntranceContainer.setVisibility(View.VISIBLE);

        // The 36 dp offset is shared by both images. At 3x density that is 108 px, so at value 0.5
        // each image sits 54 px away from its rest position.
        final int offset = DeviceUtil.getPixelFromDip(36); // The amount to move up/down
        if (isAtTop) {
            // Collapsing moves the book image from +offset down to 0 and the bottom image from 0
            // up to -offset. A book image already at 0 means it is collapsed already.
            if (elevatorBookImage.getTranslationY() == 0) return;
            animator = ValueAnimator.ofFloat(0, 1);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    if (ASMUtils.getInterface("f0924ceecafaebb4c2979a252ec9e0c8",1) != null) {
                        ASMUtils.getInterface("f0924ceecafaebb4c2979a252ec9e0c8",1).accessFunc(1, new Object[]{animation}, this);
                        return;
                    }
                    float value = (Float) animation.getAnimatedValue();
                    elevatorBookImage.setTranslationY(offset * (1 - value));
                    bottomImage.setTranslationY(-offset * value);
                }
            });
            animator.setDuration(500);
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.start();
        } else {
            // Expanding is the reverse: the book image goes 0 → +offset and the bottom image
            // -offset → 0. A bottom image already at 0 means it is expanded already.
            if (bottomImage.getTranslationY() == 0) return;
            // If isAtTop is false, animate downwards (translate back to original position)
            animator = ValueAnimator.ofFloat(0, 1);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    if (ASMUtils.getInterface("bf90124335080f6e495888789ca37d37",1) != null) {
                        ASMUtils.getInterface("bf90124335080f6e495888789ca37d37",1).accessFunc(1, new Object[]{animation}, this);
                        return;
                    }
                    float value = (Float) animation.getAnimatedValue();
                    elevatorBookImage.setTranslationY(offset * value);
                    bottomImage.setTranslationY(-offset * (1 - value));
                }
            });
            animator.setDuration(500);
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.start();
        }
    }

    /**
     * 隐藏大电梯（无动画）
     *
     * @param reqRecommend 隐藏后是否触发请求推荐
     * @param isAtTop 更新后的 isAtTop 状态
     */
    public void dismissBigElevator(boolean reqRecommend, boolean isAtTop) {
        if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86",109) != null) {
            ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86",109).accessFunc(109, new Object[]{new Byte(reqRecommend ? (byte) 1 : (byte) 0), new Byte(isAtTop ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        hideBigElevator(false, reqRecommend, isAtTop);
    }

    /**
     * 隐藏大电梯
     *
     * @param animation 是否有动画
     * @param reqRecommend 隐藏后是否触发请求推荐
     * @param isAtTop 更新后的 isAtTop 状态
     */
    public void hideBigElevator(boolean animation, boolean reqRecommend, boolean isAtTop) {
        if (ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86",110) != null) {
            ASMUtils.getInterface("ec1e0e8033e6276f03664cc54fa42d86",110).accessFunc(110, new Object[]{new Byte(animation ? (byte) 1 : (byte) 0), new Byte(reqRecommend ? (byte) 1 : (byte) 0), new Byte(isAtTop ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        // Nothing is hidden before the elevator view is first inflated. The auto-hide timer is
        // left as it is in that case.
        if (contentView == null) return;

        // The fade animator and its listener are built on the first animated hide and reused after
        // that. The listener reads reqRecommend from that first call.
        if (animation && alphaAnimator == null) {
            alphaAnimator = ObjectAnimator.ofFloat(contentView, "alpha", 1.0f, 0.0f);
            alphaAnimator.setDuration(500); // 动画时长

            // 设置动画监听器
            alphaAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation1) {
                    if (ASMUtils.getInterface("683916f45322cd2e39ccdf8e74cefefe",1) != null) {
                        ASMUtils.getInterface("683916f45322cd2e39ccdf8e74cefefe",1).accessFunc(1, new Object[]{animation1}, this);
                        return;
                    }
                    animation1.setInterpolator(new AccelerateInterpolator());
                }

                @Override
                public void onAnimationEnd(Animator animation1) {
                    if (ASMUtils.getInterface("683916f45322cd2e39ccdf8e74cefefe",2) != null) {
                        ASMUtils.getInterface("683916f45322cd2e39ccdf8e74cefefe",2).accessFunc(2, new Object[]{animation1}, this);
                        return;
                    }
                    // The alpha is reset to 1 here because showBigElevator only makes the view
                    // VISIBLE. It never restores alpha, so without this reset the next show would
                    // be fully transparent.
                    contentView.setVisibility(View.INVISIBLE);
                    // Reset alpha and position for future use
                    contentView.setTranslationX(0);
                    contentView.setAlpha(1f);

                    if (reqRecommend) {
                        checkClockAndRefresh();
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation1) {
                    if (ASMUtils.getInterface("683916f45322cd2e39ccdf8e74cefefe",3) != null) {
                        ASMUtils.getInterface("683916f45322cd2e39ccdf8e74cefefe",3).accessFunc(3, new Object[]{animation1}, this);
                        return;
                    }
                }

                @Override
                public void onAnimationRepeat(Animator animation1) {
                    if (ASMUtils.getInterface("683916f45322cd2e39ccdf8e74cefefe",4) != null) {
                        ASMUtils.getInterface("683916f45322cd2e39ccdf8e74cefefe",4).accessFunc(4, new Object[]{animation1}, this);
                        return;
                    }
                }
            });
        }

        // This sets the field directly, with no collapse animation. A later setTitleCollapsed with
        // the same value is then a no-op.
        this.isAtTop = isAtTop;
        if (contentView.getVisibility() == View.VISIBLE) {
            // Start the fade out animation
            if (alphaAnimator != null && alphaAnimator.isRunning()) {
                // end() jumps the fade to its final value and fires onAnimationEnd, which hides
                // the view and may refresh. The caller gets the same result as a finished fade,
                // not a second start.
                alphaAnimator.end();
            }else{
                // A non-animated hide hides at once and refreshes right away if asked.
                if (animation) {
                    alphaAnimator.start();
                }else {
                    contentView.setVisibility(View.INVISIBLE);
                    if (reqRecommend) {
                        checkClockAndRefresh();
                    }
                }
            }
        }else if(reqRecommend){
            checkClockAndRefresh();
        }
        // Cancel any existing auto-hide timer
        cancelAutoHideTimer();
    }
}
