/*
 * Shows a hotel's photo gallery, with an official tab and a user-photo tab hosted as two
 * fragments, or opens an image-source picker when photos are uploaded from a review. A launch from
 * a URL reads the hotel id from the query, requests the hotel detail asynchronously and gets the
 * result back on the main thread through GalleryHandler before building the tabs. A normal launch
 * copies intent extras into GalleryParams, then either shows the gallery from image bundles cached
 * in Session or goes through login to the picker. galleryParams and currentFragment are the state
 * shared between the activity and the fragments. On close, the hotel's favorite state is handed
 * back to the caller.
 */
package ctrip.android.hotel.view.UI.image.gallery;

import ctrip.android.hotel.contract.R;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.android.basebusiness.utils.CtripStatusBarUtil;
import ctrip.android.hotel.bus.HotelUrlHandler;
import ctrip.android.hotel.common.logubt.HotelActionLogUtil;
import ctrip.android.hotel.contract.HotelDetailSearchV2Request;
import ctrip.android.hotel.model.HotelDetailSearchV2Response;
import ctrip.android.hotel.contract.model.HotelBasicImage;
import ctrip.android.hotel.model.model.HotelImageSellerShow;
import ctrip.android.hotel.model.model.HotelImageUploadSwitchInfomation;
import ctrip.android.hotel.sender.hotel.HotelSender;
import ctrip.android.hotel.view.UI.image.gallery.fragment.HotelGalleryFragmentV2;
import ctrip.android.hotel.view.common.hotelplugin.HotelForFlightPlusPlugin;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.framework.session.Session;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.ImageBundle;
import ctrip.android.hotel.viewmodel.utils.HotelImageUtil;
import ctrip.business.BusinessRequestEntity;
import ctrip.business.BusinessResponseEntity;
import ctrip.business.login.CtripLoginManager;
import ctrip.business.pic.picupload.ImagePicker;
import ctrip.foundation.util.CtripURLUtil;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 酒店图集v2版本
 */
public class HotelGalleryActivityV2 extends HotelGalleryBaseActivity implements RadioGroup.OnCheckedChangeListener {

    /**
     * Read from the "is_comment_upload" extra. When true, generatePageCode returns an empty code,
     * onCreate goes to login or the picker even if cached images exist, and showGalleryOrLogin
     * writes the flag back into the intent.
     */
    public boolean isCommentUpload = false;

    private View loadingView;

    private RadioGroup tabGroup;

    private ImageView photoUploadButton;

    /**
     * Created with the activity on the main thread, so detail results posted from the network
     * callback are handled there; its pending messages are dropped in onDestroy.
     */
    private GalleryHandler handler = new GalleryHandler();

    /**
     * The gallery fragment now shown. setupFragments and switchFragment set it. It stays null
     * until fragments exist, so the invite, favorite and refresh paths, which all check instanceof
     * first, do nothing before then.
     */
    private Fragment currentFragment;

    /**
     * Filled from intent extras in loadIntentParams. On a URL launch it starts with only fromUrl
     * set and gets the video data once the detail response arrives.
     */
    private GalleryParams galleryParams;

    /**
     * Plain holder for the gallery inputs; the same object is passed to both fragment factories
     * and exposed through getGalleryParams.
     */
    public static class GalleryParams {

        /**
         * 城市id
         */
        public int cityId;

        /**
         * 酒店id
         */
        public int hotelId;

        /**
         * 母酒店id
         */
        public int masterHotelId;

        /**
         * 是否是海外酒店
         */
        public boolean isOversea;

        /**
         * 酒店名字
         */
        public String hotelName;

        /**
         * 图片分类id
         */
        public int categoryId;

        /**
         * 图片title
         */
        public String imageTitle;

        /**
         * 酒店视频
         */
        public HotelImageSellerShow hotelVideo;

        /**
         * 酒店全部视频列表
         */
        public ArrayList<HotelImageSellerShow> hotelVideos;

        /**
         * 用户视频列表
         */
        public ArrayList<HotelImageSellerShow> userVideos;

        /**
         * 点评鼓励语
         */
        public String encourageTip;

        /**
         * 是否有美食模块
         */
        public boolean hasFoodSection;

        /**
         * VR信息列表
         */
        public ArrayList<HotelBasicImage> vrInfoList;

        /**
         * 酒店上传图片开关Model
         */
        public HotelImageUploadSwitchInfomation hotelImageUploadSwitchInfo;

        /**
         * 是否是Url进入相册
         */
        public boolean fromUrl = false;

        /**
         * 视频描述
         */
        public ArrayList<String> videoCaptions = new ArrayList<>();
        /**
         * 酒店星级
         */
        public int hotelStarLevel = 0;

        /**
         * 是否收藏
         */
        public boolean isCollected = false;

        /**
         * 是否操作过收藏
         */
        public boolean hasEnshrined = false;

        /**
         * 入住时间
         */
        public String checkInDate = "";

        /**
         * 离店时间
         */
        public String checkOutDate = "";

        /**
         * 是否锚定亲子筛选
         */
        public boolean anchorParentingFilter = false;
    }

    /**
     * Lets the upload button act through the fragment now shown, via onInviteClick.
     */
    private View.OnClickListener inviteClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onInviteClick();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // From Android M on, a fixed light status bar color with dark icons; on Lollipop up to M,
        // the gray title bar helper; nothing on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            CtripStatusBarUtil.setStatusBarColor(this, Color.parseColor("#F7F7F7"));
            CtripStatusBarUtil.setStatusBarLightMode(this, true);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CtripStatusBarUtil.setStatusBarForGrayTitleBar(this);
        }
        setContentView(R.layout.htl_activity_gallery_v2);
        loadingView = findViewById(R.id.htl_v_gallery_loading);
        photoUploadButton = (ImageView) findViewById(R.id.htl_tv_upload_photo);

        photoUploadButton.setOnClickListener(inviteClickListener);
        // Stays hidden inside the flight-plus-hotel plugin; setUploadButtonVisible can hide it
        // again later.
        photoUploadButton.setVisibility(View.GONE);//默认gone

        //机酒插件入口不允许上传
        if (!HotelForFlightPlusPlugin.getInstance().isPluginModule()) {
            photoUploadButton.setVisibility(View.VISIBLE);
            photoUploadButton.setOnClickListener(inviteClickListener);
        }
        findViewById(R.id.app_back).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finishWithResult();
            }
        });


        // The listener is attached before checkAnchorImageTab calls check(). On a fresh start no
        // fragments are tagged yet, so the resulting switchFragment finds nothing and does
        // nothing; its return value decides which tab setupFragments shows instead.
        tabGroup = (RadioGroup) findViewById(R.id.htl_rg_tab_indicator_2);
        tabGroup.setOnCheckedChangeListener(this);
        // A non-null Uri means the activity was opened from a URL; query parameters then replace
        // intent extras.
        Uri uriFormActivity = HotelUrlHandler.getUriFormActivity(this);
        if (uriFormActivity != null) {

            // The query values are copied into an Object-typed map only so they can go into the
            // trace logs below.
            HashMap<String, String> map = CtripURLUtil.getValueMap(uriFormActivity);
            HashMap<String, Object> extension = new HashMap<String, Object>();
            for (Map.Entry<String, String> entry : map.entrySet()) {
                extension.put(entry.getKey(), entry.getValue());
            }
            int hotelId = StringUtil.toInt(map.get("c1"));
            // A hotel id of zero or below ends the page with a toast and a failure trace, and no
            // request is sent.
            if (hotelId <= 0) {
                HotelUtils.showToast("请传入正确参数");
                HotelActionLogUtil.logTrace("o_hotel_photo_url_fail", extension);
                finish();
            } else {
                HotelActionLogUtil.logTrace("o_hotel_photo_url", extension);
                // Only fromUrl is set here; isCommentUpload stays false, and no page code is set
                // until handleDetailResponse runs.
                galleryParams = new GalleryParams();
                galleryParams.fromUrl = true;
                //请求详情
                requestHotelDetail(hotelId, handler.obtainMessage(1000));
            }
        } else {
            loadIntentParams();
            // Must follow loadIntentParams, because the page code depends on isCommentUpload and
            // isOversea read there.
            setPageCode(generatePageCode());
            if (isCommentUpload) {
                //如果是从点评过来的，就显示图片来源选择器
                showGalleryOrLogin();
            } else if (!hasCachedImages()) {
                //如果没有缓存图片，就显示图片来源选择器
                showGalleryOrLogin();
            } else {
                //如果有缓存图片，就显示图集
                setupFragments(checkAnchorImageTab());
            }
        }

    }

    /**
     * Back is consumed so the favorite state can be returned through finishWithResult and not by a
     * plain finish.
     */
    @Override
    public boolean onKeyDown(int keyCode,
                             KeyEvent event) {
        // 判断返回按钮
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishWithResult();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * A result is set only when the current fragment is a gallery fragment and hasEnshrined is
     * true; otherwise the caller gets the default result with no extras.
     */
    @Override
    public void finishWithResult() {
        // 返回收藏的状态
        if (currentFragment != null && currentFragment instanceof HotelGalleryFragmentV2 && galleryParams != null && galleryParams.hasEnshrined) {
            Intent intent = new Intent();
            intent.putExtra("favoriteState", ((HotelGalleryFragmentV2) currentFragment).isCollectedHotel);
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    @Override
    protected void onInviteClick() {
        // instanceof is false for null, so a tap before the fragments exist is ignored.
        if (currentFragment instanceof HotelGalleryFragmentV2) {
            ((HotelGalleryFragmentV2) currentFragment).onPhotoinviteClick();
        }
    }

    /**
     * For example, isCommentUpload false and isOversea true gives "hotel_oversea_detailpicture"; a
     * null galleryParams gives the inland code.
     */
    public String generatePageCode() {
        //当点评上传的时候不需要pageID
        if (isCommentUpload) {
            return "";
        }
        if (galleryParams != null && galleryParams.isOversea) {
            return "hotel_oversea_detailpicture";
        } else {
            return "hotel_inland_detailpicture";
        }
    }

    /**
     * 根据是否海外设置Url进入时的页面编码
     */
    public void setPageCodeForRegion(boolean isOversea) {
        // Used for URL launches once the detail response shows the region; hotelDataType 2 is
        // passed in as oversea.
        if (isOversea) {
            setPageCode("hotel_oversea_url_picture");
        } else {
            setPageCode("hotel_inland_url_picture");
        }
    }

    /**
     * 使用传入的锚点Image对象来检查是否应该默认选择网友分享Tab
     *
     * @return 是否应该显示网友分享Tab
     */
    private boolean checkAnchorImageTab() {
        // An anchor image with businessType 2 is a user-uploaded image: that tab is checked and
        // true tells setupFragments to show the user fragment first.
        Serializable anchorImageModel = getIntent().getSerializableExtra("anchor_image_model");
        if (anchorImageModel != null && anchorImageModel instanceof HotelBasicImage) {
            //是否是点评用户上传图
            if (((HotelBasicImage) anchorImageModel).businessType == 2) {
                tabGroup.check(R.id.htl_rb_tab_indicator_net);
                return true;
            }
        }
        return false;
    }

    @Override
    public void logTrace(String pageCode, Object value) {
        LogUtil.logTrace(pageCode, value);
    }

    // 看下有没有缓存图片
    private boolean hasCachedImages() {
        // These Session bundles are filled elsewhere; reading them here doesn't remove them.
        ImageBundle userImageBundle = (ImageBundle) Session.getSessionInstance().getAttribute("user_image_bundle");
        ImageBundle hotelImageBundle = (ImageBundle) Session.getSessionInstance().getAttribute("hotel_image_bundle");

        return hasImages(userImageBundle) || hasImages(hotelImageBundle);
    }

    /**
     * A null bundle and a bundle with an empty image list both count as having no images.
     */
    private boolean hasImages(ImageBundle bundle) {
        return (bundle != null) && (!HotelUtils.isListEmpty(bundle.getImages()));
    }

    @Override
    protected void onDestroy() {
        // 如果session中还存在ImagePicker就清理，因为这时候就表示图片没有回传
        ImagePicker imagePicker = (ImagePicker) Session.getSessionInstance().removeAttribute("image_picker");
        if (imagePicker != null) {
            imagePicker.cleanUp();
        }
        // Drops a detail response that arrives after destruction, so handleDetailResponse won't
        // add fragments to a destroyed activity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Sends the hotel detail query without blocking and reports back through the given message:
     * success keeps its what code and carries the response, failure negates the code. Dates
     * default to today and tomorrow.
     */
    private void requestHotelDetail(int hotelId, final Message message) {
        final HotelDetailSearchV2Request request = new HotelDetailSearchV2Request();
        request.hotelID = hotelId;
        //默认入住今天，离店明天
        request.htlBasicFilterParams.checkInDate = DateUtil.getCurrentDate();
        request.htlBasicFilterParams.checkOutDate = DateUtil.getNextDate();
        BusinessRequestEntity entity = BusinessRequestEntity.getInstance();
        entity.setRequestBean(request);
        HotelSender.sendNotBlockService(HotelSender.getDefaultSenderResultModel("requestHotelDetail"), new SenderCallBack() {

            @Override
            public boolean senderSuccess(SenderTask task, int taskIndex) {
                // The response bean for this task's index is put on the message and handled on the
                // main thread by GalleryHandler.
                HotelDetailSearchV2Response response = (HotelDetailSearchV2Response) task.getResponseEntityArr()[taskIndex].getResponseBean();
                //返回请求结果操作
                message.obj = response;
                message.sendToTarget();
                return true;
            }

            @Override
            public boolean senderFail(SenderTask task, int taskIndex) {
                BusinessResponseEntity responseEntity = task.getResponseEntityArr()[taskIndex];
                //失败时消息号取反
                message.what = message.what * -1;
                message.obj = responseEntity.getResponseBean();
                message.sendToTarget();
                return false;
            }
        }, entity);
    }

    /**
     * A null response is ignored. Otherwise the image categories are built into HotelImageUtil's
     * shared bundle, with the hotel video first, and the official tab is shown. hotelDataType 2 is
     * treated as oversea for both the video placement and the page code.
     */
    private void handleDetailResponse(HotelDetailSearchV2Response response) {
        if (response != null) {
            HotelImageUtil.makeImageCategories(response, false, null);
            HotelImageUtil.addVideoImageInFirst(response.hotelVideo, HotelImageUtil.mHotelImageBundle, response.hotelBasicInfo.hotelDataType == 2, response.hotelBasicInfo.hotelID);
            HotelImageUtil.makeUpInfoList(response);
            galleryParams.hotelVideo = response.hotelVideo;
            // Captions are appended to the list, so any captions already in it stay.
            if (!HotelUtils.isListEmpty(response.videoCaptionEntityList) && galleryParams.videoCaptions != null) {
                galleryParams.videoCaptions.addAll(response.videoCaptionEntityList);
            }
            setupFragments(false);
            setPageCodeForRegion(response.hotelBasicInfo.hotelDataType == 2);
        }
    }

    /**
     * Extras that are absent give 0, false or null. A missing "check_in" or "check_out" therefore
     * replaces the empty-string defaults with null.
     */
    private void loadIntentParams() {
        // 是否是点评进来的
        isCommentUpload = getIntent().getBooleanExtra("is_comment_upload", false);
        galleryParams = new GalleryParams();
        galleryParams.cityId = getIntent().getIntExtra("city_id", 0);
        galleryParams.hotelId = getIntent().getIntExtra("hotel_id", 0);
        galleryParams.isOversea = getIntent().getBooleanExtra("is_oversea", false);
        galleryParams.masterHotelId = getIntent().getIntExtra("master_hotel_id", 0);
        galleryParams.categoryId = getIntent().getIntExtra("category_id", 0);
        galleryParams.imageTitle = getIntent().getStringExtra("image_title");
        galleryParams.hotelName = getIntent().getStringExtra("hotel_name");
        //酒店的视频
        galleryParams.hotelVideo = (HotelImageSellerShow) getIntent().getSerializableExtra("hotelVideo");
        // Unchecked casts: an extra stored under these keys with another type throws
        // ClassCastException here.
        galleryParams.hotelVideos = (ArrayList<HotelImageSellerShow>) getIntent().getSerializableExtra("hotelVideos");
        galleryParams.userVideos = (ArrayList<HotelImageSellerShow>) getIntent().getSerializableExtra("userVideos");
        galleryParams.encourageTip = getIntent().getStringExtra("encourageTip");

        galleryParams.hasFoodSection = getIntent().getBooleanExtra("hasFoodSection", false);
        galleryParams.vrInfoList = (ArrayList<HotelBasicImage>) getIntent().getSerializableExtra("vrInfoList");
        //接受是否支持上传图片的开关
        galleryParams.hotelImageUploadSwitchInfo = (HotelImageUploadSwitchInfomation) getIntent().getSerializableExtra("hotelImageUploadSwitchInfoModel");
        //接受酒店的星级
        galleryParams.hotelStarLevel = getIntent().getIntExtra("hotelStarLevel", 0);

        //判断酒店是否已收藏
        galleryParams.isCollected = getIntent().getBooleanExtra("is_collected", false);
        //是否有操作过收藏
        galleryParams.hasEnshrined = getIntent().getBooleanExtra("has_enshrine", false);
        //入住时间，离店时间
        galleryParams.checkInDate = getIntent().getStringExtra("check_in");
        galleryParams.checkOutDate = getIntent().getStringExtra("check_out");
        galleryParams.anchorParentingFilter = getIntent().getBooleanExtra("extra_anchor_parenting_filter", false);
    }

    public GalleryParams getGalleryParams() {
        return galleryParams;
    }

    /**
     * The "official" tag guards against adding the fragments twice. If it already exists, for
     * example after recreation, nothing is added and currentFragment falls back to the official
     * fragment when null. For example, showUserImageFirst true adds both, hides the official one
     * and shows the user one. commitAllowingStateLoss lets this run after the state is saved, as
     * when a detail response arrives late.
     */
    private void setupFragments(boolean showUserImageFirst) {
        FragmentManager fragmentManager = getSupportFragmentManager();

        Fragment officialFragment = fragmentManager.findFragmentByTag("official");

        if (officialFragment == null) {
            officialFragment = HotelGalleryFragmentV2.newInstance(false, galleryParams);
            HotelGalleryFragmentV2 userFragment = HotelGalleryFragmentV2.newInstance(true, galleryParams);
            Fragment visibleFragment = showUserImageFirst ? userFragment : officialFragment;
            Fragment hiddenFragment = showUserImageFirst ? officialFragment : userFragment;
            fragmentManager.beginTransaction().add(R.id.htl_fl_gallery, officialFragment, "official").add(R.id.htl_fl_gallery, userFragment, "user").hide(hiddenFragment).show(visibleFragment).commitAllowingStateLoss();
            currentFragment = visibleFragment;
        }
        // 记录当前Fragment
        if (currentFragment == null) {
            currentFragment = officialFragment;
        }
    }

    /**
     * Each tab switch logs its click code before swapping fragments; any other id is ignored.
     */
    @Override
    public void onCheckedChanged(RadioGroup group,
                                 int checkedId) {
        if (checkedId == R.id.htl_rb_tab_indicator_official) {
            HotelActionLogUtil.logCode("c_hotel_picture");
            switchFragment("official", "user");
        } else if (checkedId == R.id.htl_rb_tab_indicator_net) {
            HotelActionLogUtil.logCode("c_net_picture");
            switchFragment("user", "official");
        }
    }

    /**
     * Does nothing unless both tagged fragments exist, so a check made before setupFragments
     * leaves currentFragment unchanged.
     */
    private void switchFragment(String showTag,
                                String hideTag) {

        FragmentManager fragmentManager = getSupportFragmentManager();

        Fragment hideFragment = fragmentManager.findFragmentByTag(hideTag);
        Fragment showFragment = fragmentManager.findFragmentByTag(showTag);
        if (showFragment != null && hideFragment != null) {
            fragmentManager.beginTransaction().hide(hideFragment).show(showFragment).commitAllowingStateLoss();
            currentFragment = showFragment;
        }
    }

    /**
     * 设置非机酒插件入口，是否支持上传
     */
    public void setUploadButtonVisible(boolean visible) {
        // Inside the plugin the button is always GONE: for example, visible true with isPlugin
        // true gives GONE.
        boolean isPlugin = HotelForFlightPlusPlugin.getInstance().isPluginModule();
        photoUploadButton.setVisibility(!isPlugin && visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Handles only 1000 (success) and -1000 (failure) from requestHotelDetail; other codes are
     * ignored.
     */
    private class GalleryHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1000:
                    handleDetailResponse((HotelDetailSearchV2Response) msg.obj);
                    break;
                case -1000:
                    HotelUtils.showToast("请传入正确参数");
                    finish();
                    break;
            }
        }
    }

    /**
     * Without login it starts the login page and marks the intent with isSkipAuto;
     * onActivityResult calls this again for login callback tags 1 and 2. With login it hides the
     * loading view, rewrites the extras on the activity's own intent and replaces the whole
     * content view with ImageSourceFragment.
     */
    private void showGalleryOrLogin() {
        //点评进入，先登录
        if (!CtripLoginManager.isMemberLogin()) {
            goLogin(this);
            getIntent().putExtra("isSkipAuto", true);
        } else {
            //隐藏等待框
            loadingView.setVisibility(View.INVISIBLE);
            // These keys ("hotelId", "cityId") differ from those read in loadIntentParams
            // ("hotel_id", "city_id"); they are read and then written back under the same names.
            boolean isOversea = getIntent().getBooleanExtra("is_oversea", false);
            int hotelId = getIntent().getIntExtra("hotelId", 0);
            int cityId = getIntent().getIntExtra("cityId", 0);
            int commentId = getIntent().getIntExtra("commentId", 0);
            String hotelName = getIntent().getStringExtra("hotel_name");
            String entrancePage;
            // Oversea if either the "is_oversea" extra is set or "hoteltype" is 2.
            if (isOversea || isOverseaHotelType()) {
                entrancePage = "hotel_oversea_detail";
            } else {
                entrancePage = "hotel_inland_detail";
            }
            String fromPage = "";
            if (getIntent().getStringExtra("fromPage") != null)
                fromPage = getIntent().getStringExtra("fromPage");
            getIntent().putExtra("entrancePage", entrancePage);
            getIntent().putExtra("is_comment_upload", isCommentUpload);
            getIntent().putExtra("hotelId", hotelId);
            getIntent().putExtra("cityId", cityId);
            getIntent().putExtra("commentId", commentId);
            getIntent().putExtra("hotel_name", hotelName);
            getIntent().putExtra("is_oversea", isOversea || isOverseaHotelType());
            getIntent().putExtra("fromPage", fromPage);
            ImageSourceFragment imageSourceFragment = new ImageSourceFragment();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // Replacing android.R.id.content puts the picker over the whole gallery layout, not
            // into the gallery container.
            transaction.replace(android.R.id.content, imageSourceFragment, "image_source");
            transaction.commitAllowingStateLoss();
        }
    }

    private boolean isOverseaHotelType() {
        if (getIntent() != null) {
            // A missing "hoteltype" defaults to 1, so only an explicit 2 counts as oversea.
            int hotelType = getIntent().getIntExtra("hoteltype", 1);
            if (hotelType == 2) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode,
                                    int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with no data or no extras stop here, which also skips the refresh check at the
        // end.
        if (null == data) {
            return;
        }
        Bundle resultBundle = data.getExtras();
        if (null == resultBundle) {
            return;
        }

        switch (requestCode) {
            case 16385:
                // Cancelling the login started by showGalleryOrLogin or by a favorite action
                // closes the gallery.
                if (resultCode == RESULT_CANCELED) {
                    finish();
                    return;
                } else {
                    Bundle bundle = data.getExtras();
                    int callBackTag = bundle.getInt("login callback tag", -1);
                    String loginFragmentTag = bundle.getString("login fragment tag");
                    // A login made before favoriting resends the favorite request from the current
                    // fragment; any other login retries showGalleryOrLogin for callback tags 1 and
                    // 2.
                    if ("login_before_enshrine".equals(loginFragmentTag)) {
                        if (currentFragment instanceof HotelGalleryFragmentV2) {
                            ((HotelGalleryFragmentV2) currentFragment).sendFavoriteService();
                        }

                    } else {
                        switch (callBackTag) {
                            case 1:
                            case 2:
                                showGalleryOrLogin();
                                break;
                        }
                    }
                }
                break;
        }
        //刷新当前页面，酒店详情接口
        if ((RESULT_OK == resultCode) && (0 == requestCode) && (currentFragment instanceof HotelGalleryFragmentV2)) {
            ((HotelGalleryFragmentV2) currentFragment).LookUpRoomType();
        }
    }
}
