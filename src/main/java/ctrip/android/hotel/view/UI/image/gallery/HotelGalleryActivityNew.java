/*
 * Shows a hotel's photos as one fragment per album category, switched by a row of radio buttons,
 * with a camera button that starts a photo upload. Parameters come from one of two sources. A
 * deep-link URI triggers a server request for the category list, and ImageHandler builds the
 * buttons and fragments when the response arrives. Otherwise Intent extras and Session attributes
 * supply everything, and onCreate builds the UI straight away. Both paths fill a GalleryParams
 * that every category fragment receives. Both the back key and the back button go through
 * initData, and the upload and favorite actions resume after a login result arrives in
 * onActivityResult.
 */
package ctrip.android.hotel.view.UI.image.gallery;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.android.hotel.common.HotelSharedPreference;
import ctrip.android.hotel.common.HotelStatusBarUtil;
import ctrip.android.hotel.common.hoteldetail.UploadImagePageRequest;
import ctrip.android.hotel.dispatch.url.HotelUrlHandler;
import ctrip.android.hotel.contract.HotelAlbumPictureRequest;
import ctrip.android.hotel.contract.HotelAlbumPictureResponse;
import ctrip.android.hotel.contract.model.AlbumCategory;
import ctrip.android.hotel.monitor.logubt.HotelActionLogUtil;
import ctrip.android.hotel.sender.hotel.HotelSender;
import ctrip.android.hotel.framework.session.Session;
import ctrip.android.hotel.view.UI.image.gallery.fragment.HotelGalleryFragmentNew;
import ctrip.android.hotel.view.UI.image.gallery.presenter.HotelImageEditPreviewPresenter;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.view.common.widget.bottombar.HotelBottomBarData;
import ctrip.android.hotel.viewmodel.HotelCommentImageUploadDataModel;
import ctrip.business.BusinessRequestEntity;
import ctrip.business.BusinessResponseEntity;
import ctrip.business.login.CtripLoginManager;
import ctrip.business.pic.picupload.ImagePicker;
import ctrip.foundation.util.CtripURLUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Acts as the listener for its own category RadioGroup, so category taps arrive at
 * onCheckedChanged.
 */
public class HotelGalleryActivityNew extends HotelGalleryBaseActivity implements RadioGroup.OnCheckedChangeListener{

    private View headerView;
    private ImageView cameraButton;
    /**
     * Set only from the deep-link URI. The value "2" keeps only category 2 from the server list
     * and turns off full URL display in GalleryParams.
     */
    private String displayType;
    /**
     * Keyed by category ID, so a duplicate ID keeps the last name. Buttons are created in this
     * HashMap's iteration order, not in server order.
     */
    private HashMap<Integer, String> categoryNames = new HashMap<>();
    /**
     * Holds one button per category ID; setupRadioButtons looks here before creating a new button.
     */
    private Map<Integer, RadioButton> radioButtonMap = new HashMap<>();
    private RadioGroup categoryRadioGroup;
    /**
     * Maps category ID to fragment. It is filled only when setupFragments creates the fragments,
     * and switchFragment prefers it over the fragment manager's tag lookup.
     */
    private SparseArray<Fragment> fragmentMap = new SparseArray<>();
    private ArrayList<AlbumCategory> albumCategories;
    /**
     * The fragment now shown. initData and onActivityResult act on it, and it stays null when
     * setupFragments finds its fragments already present.
     */
    private Fragment currentFragment;
    private int categoryId;
    private HotelBottomBarData bottomBarData;
    /**
     * Starts true and becomes false after the first fragment is created. Only that fragment starts
     * marked as having logged its exposure, so switchFragment logs each of the others on its first
     * show.
     */
    public boolean shouldRecordExposure = true;
    /**
     * True only when the list holds exactly one non-null category with ID 2. In that case the
     * camera button is hidden, tab switching is off, and category 2 is shown first.
     */
    public boolean isSingleCategory = false;
    /**
     * Stays null until initParams (intent path) or handleAlbumResponse (URI path) builds it.
     * Fragments and prepareUploadData read it through getGalleryParams.
     */
    private GalleryParams galleryParams;
    private String imageTitle;
    private int imageCount;
    private String hotelName;
    private String encourageTip;
    private boolean hasFoodSection;
    private boolean isCollected;
    private boolean hasEnshrine;
    private String checkInDate;
    private String checkOutDate;
    private boolean canUpload;
    private HotelImageEditPreviewPresenter imageEditPresenter;
    public boolean isOverseas;
    private int cityId;
    public HotelSharedPreference sharedPreference;

    private int hotelId;
    private int masterHotelId;
    private int hotelStarLevel;
    /**
     * Read only from the URI. The value 2 marks an overseas hotel for the page code and
     * GalleryParams.
     */
    private int hotelDataType;
    /**
     * Created with the no-argument Handler constructor, so it runs on the looper of the thread
     * that constructs the activity.
     */
    private ImageHandler handler = new ImageHandler();
    /**
     * Receives the album request result that requestAlbumPictures posts back to the activity's
     * thread.
     */
    private class ImageHandler extends Handler{

        @Override
        public void handleMessage(Message msg) {
            // Every method here first asks ASMUtils.getInterface for a handler under its own key
            // and index. When one exists, the arguments are boxed into an Object array and passed
            // to accessFunc, and the body below never runs. Booleans are passed as a Byte of 1 or
            // 0, and methods with a result cast whatever accessFunc returns.
            if(ASMUtils.getInterface("07d2e462c144d3dad0a7c18b9ec74f11", 1) != null) {
                ASMUtils.getInterface("07d2e462c144d3dad0a7c18b9ec74f11", 1).accessFunc(1, new Object[]{msg}, this);
                return;
            }
            // Success messages keep what 1000. The fail callback negates what to -1000, which
            // lands in default, so a failed request changes nothing. The isFinishing check stops
            // views from being built on a closing activity.
            switch (msg.what){
                case 1000:
                    if(!isFinishing()) handleAlbumResponse((HotelAlbumPictureResponse) msg.obj);
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * A null response does nothing. On the URI path only hotelId, hotelDataType and displayType
     * were set, so cityId, hotelName, the dates and the other fields go into GalleryParams at
     * their defaults (0, false or null).
     */
    private void handleAlbumResponse(final HotelAlbumPictureResponse albumPictureResponse){

        if(ASMUtils.getInterface("420a19301284dc1e90bea209841303db", 1) != null) {
            ASMUtils.getInterface("420a19301284dc1e90bea209841303db", 1).accessFunc(1, new Object[]{albumPictureResponse}, this);
            return;
        }
        if(albumPictureResponse != null){
            // With displayType "2", only entries with category ID 2 are kept. For example, a
            // server list with IDs 1, 2 and 5 becomes just the category 2 entry.
            if(!StringUtil.emptyOrNull(displayType) && displayType.equals("2") ){
                albumCategories = filterSingleCategory(albumPictureResponse.albumCategoryList);
            }else{
                albumCategories = albumPictureResponse.albumCategoryList;
            }

            // Example: a list holding only category 2 gives true. A list with categories 1 and 2
            // gives false, and so does a single category 3.
            isSingleCategory = albumCategories.size() == 1 && albumCategories.get(0) != null && albumCategories.get(0).categoryID == 2;
            imageCount = albumPictureResponse.showNum;
            // isOversea is true only when hotelDataType is 2. Full URL display is on unless
            // displayType is "2".
            galleryParams = new HotelGalleryParamsBuilder().setOversea(hotelDataType == 2 ? true : false).setHotelId(hotelId)
                    .setCityId(cityId).setHotelStarLevel(hotelStarLevel).setMasterHotelId(masterHotelId).setHotelName(hotelName)
                    .setCheckInDate(checkInDate).setCheckOutDate(checkOutDate).setHasEnshrine(hasEnshrine).setHasFoodSection(Boolean.valueOf(hasFoodSection))
                    .setCollected(isCollected).setEncourageTip(encourageTip).setCanUpload(canUpload).setCategoryId(categoryId).setImageTitle(imageTitle)
                    .setImageCount(imageCount).setParentingFilter(getIntent().getBooleanExtra("extra_anchor_parenting_filter", false)).setSingleCategory(isSingleCategory)
                    .setUrlFullDisplay(!"2".equals(displayType)).setBottomBarData(bottomBarData).build();
            // Builds the buttons and fragments again, now with the fetched categories. It then
            // sets the page code from hotelDataType, which replaces what generatePageCode returns
            // for the intent path.
            initViews2();
            setupFragments();
            updatePageCode(hotelDataType == 2 ? true : false);
        }

    }

    /**
     * Chooses between the overseas and inland picture page codes for the URI entry path.
     */
    public void updatePageCode(boolean isOverseaHotel) {

        if(ASMUtils.getInterface("420a19301284dc1e90bea209841303db", 2) != null) {
            ASMUtils.getInterface("420a19301284dc1e90bea209841303db", 2).accessFunc(2, new Object[]{new Byte(isOverseaHotel ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        if(isOverseaHotel){
            setPageCode("hotel_oversea_url_picture");
        }else {
            setPageCode("hotel_inland_url_picture");
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        if(ASMUtils.getInterface("420a19301284dc1e90bea209841303db", 3) != null) {
            ASMUtils.getInterface("420a19301284dc1e90bea209841303db", 3).accessFunc(3, new Object[]{savedInstanceState}, this);
            return;
        }
        super.onCreate(savedInstanceState);
        HotelStatusBarUtil.initStatusBar(this);
        setContentView(906166445);
        // The order matters here. initParams must run before initViews2 and setupFragments,
        // because both read albumCategories and isSingleCategory. On the URI path the categories
        // are not loaded yet at this point, so no buttons are added and the camera button is
        // shown.
        initSharedPreference();
        initParams();
        initViews2();
        setupFragments();
    }

    private void initSharedPreference() {
        if(ASMUtils.getInterface("420a19301284dc1e90bea209841303db", 4) != null) {
            ASMUtils.getInterface("420a19301284dc1e90bea209841303db", 4).accessFunc(4, new Object[0], this);
            return;
        }
        // Resets the four filter and video record flags to false each time the activity is
        // created. Each flag is written with its own edit and apply.
        sharedPreference = HotelSharedPreference.obtain("recode_sp");
        sharedPreference.edit().putBoolean("record_office_filter_tag",false).apply();
        sharedPreference.edit().putBoolean("record_user_filter_tag",false).apply();
        sharedPreference.edit().putBoolean("record_office_video_tag",false).apply();
        sharedPreference.edit().putBoolean("record_user_video_tag",false).apply();
     }

    public GalleryParams getGalleryParams(){
        if(ASMUtils.getInterface("420a19301284dc1e90bea209841303db", 5) != null) {
            return (GalleryParams) ASMUtils.getInterface("420a19301284dc1e90bea209841303db", 5).accessFunc(5, new Object[0], this);
        }
        return galleryParams;
    }
    private void initParams(){
        if(ASMUtils.getInterface("420a19301284dc1e90bea209841303db", 6) != null) {
            ASMUtils.getInterface("420a19301284dc1e90bea209841303db", 6).accessFunc(6, new Object[0], this);
            return;
        }

        // A URI from HotelUrlHandler selects the deep-link path. Without one, the activity falls
        // back to its Intent extras.
        Uri uri = HotelUrlHandler.getUriFormActivity(HotelGalleryActivityNew.this);
        if (uri != null) {
            HashMap<String, String> temp = (HashMap<String, String>) CtripURLUtil.getValueMap(uri);
            // Copies every query value into a separate map, which is attached to the success or
            // failure trace.
            HashMap<String, String> logTraceValueMap = new HashMap<>();

            for (Map.Entry<String, String> entry : temp.entrySet()) {
                logTraceValueMap.put(entry.getKey(), entry.getValue());
            }
            // The hotel ID comes from the c1 query value. A value of zero or below shows a toast,
            // logs the failure trace and finishes the activity. The return also skips creating
            // imageEditPresenter.
            int hotelid = StringUtil.toInt(temp.get("c1"));
            if (hotelid <= 0) {
                HotelUtils.showToast("请传入正确参数");
                HotelActionLogUtil.logTrace("o_hotel_photo_url_fail", logTraceValueMap);
                finish();
                return;
            }
            hotelDataType = StringUtil.toInt(temp.get("hotelDataType"));
            hotelId = hotelid;
            displayType =  temp.get("displayType");
            HotelActionLogUtil.logTrace("o_hotel_photo_url", logTraceValueMap);
            // The message is obtained from the handler so that its target is already set. The
            // request is asynchronous, and its callbacks fill obj and send the message.
            Message msg = handler.obtainMessage(1000);
            requestAlbumPictures(hotelId, msg,hotelDataType);
        } else {
            if(getIntent() == null){
                // With no Intent, imageEditPresenter is never created, so startUpload never opens
                // the upload panel.
                return;
            }
            isOverseas = getIntent().getBooleanExtra("is_oversea", false);
            cityId = getIntent().getIntExtra("city_id", 0);
            hotelId = getIntent().getIntExtra("hotel_id", 0);
            masterHotelId = getIntent().getIntExtra("master_hotel_id", 0);
            categoryId = getIntent().getIntExtra("category_id", 0);
            imageTitle = getIntent().getStringExtra("image_title");
            hotelName = getIntent().getStringExtra("hotel_name");
            encourageTip = getIntent().getStringExtra("encourageTip");
            hasFoodSection = getIntent().getBooleanExtra("hasFoodSection", false);
            hotelStarLevel = getIntent().getIntExtra("hotelStarLevel", 0);
            isCollected = getIntent().getBooleanExtra("is_collected", false);

            hasEnshrine = getIntent().getBooleanExtra("has_enshrine", false);
            checkInDate = getIntent().getStringExtra("check_in");
            checkOutDate = getIntent().getStringExtra("check_out");
            canUpload = getIntent().getBooleanExtra("is_canupload", false);
            imageCount = getIntent().getIntExtra("imageCount", 0);
            // removeAttribute takes the bottom bar data out of the Session, so only one reader
            // receives it. The category list is read with getAttribute and stays in the Session.
            bottomBarData = (HotelBottomBarData) Session.getSessionInstance().removeAttribute("hotelBottomBarModel");
            albumCategories = (ArrayList<AlbumCategory>) Session.getSessionInstance().getAttribute("image_bundle_data");
            isSingleCategory = !HotelUtils.isListEmpty(albumCategories) && albumCategories.size() == 1 && albumCategories.get(0) != null && albumCategories.get(0).categoryID == 2;
            // Unlike the URI path, this path always turns off full URL display.
            galleryParams = new HotelGalleryParamsBuilder().setOversea(isOverseas).setHotelId(hotelId).setCityId(cityId).setHotelStarLevel(hotelStarLevel).setMasterHotelId(masterHotelId).setHotelName(hotelName)
                    .setCheckInDate(checkInDate).setCheckOutDate(checkOutDate).setHasEnshrine(hasEnshrine)
                    .setHasFoodSection(Boolean.valueOf(hasFoodSection)).setCollected(isCollected).setEncourageTip(encourageTip).setCanUpload(canUpload)
                    .setCategoryId(categoryId).setImageTitle(imageTitle).setImageCount(imageCount).setParentingFilter(getIntent().getBooleanExtra("extra_anchor_parenting_filter", false))
                    .setSingleCategory(isSingleCategory).setUrlFullDisplay(false).setBottomBarData(bottomBarData).build();
        }
        imageEditPresenter = new HotelImageEditPreviewPresenter(this);
    }

    /**
     * Keeps only non-null entries whose category ID is 2, in their original order. For example,
     * IDs 1, 2, null, 2 give a list with the two category 2 entries. An input with no category 2
     * gives an empty list, which makes isSingleCategory false and leaves no fragments.
     */
    private ArrayList<AlbumCategory> filterSingleCategory(ArrayList<AlbumCategory> albumCategoryList) {
        if(ASMUtils.getInterface("420a19301284dc1e90bea209841303db", 7) != null) {
            return (ArrayList<AlbumCategory>) ASMUtils.getInterface("420a19301284dc1e90bea209841303db", 7).accessFunc(7, new Object[]{albumCategoryList}, this);
        }
        ArrayList<AlbumCategory> albumCategories = new ArrayList<>();
        for (AlbumCategory albumCategory : albumCategoryList) {
            if (albumCategory != null&& albumCategory.categoryID == 2) {
                albumCategories.add(albumCategory);
            }
        }
        return albumCategories;
    }

    /**
     * Sends the album request without blocking. Both callbacks reuse the one prepared Message, so
     * only a single result reaches the handler.
     */
    private void requestAlbumPictures(int hotelID, final Message msg, int hotelDataType){
        if(ASMUtils.getInterface("420a19301284dc1e90bea209841303db", 8) != null) {
            ASMUtils.getInterface("420a19301284dc1e90bea209841303db", 8).accessFunc(8, new Object[]{hotelID, msg,hotelDataType}, this);
            return;
        }
        HotelAlbumPictureRequest request = new HotelAlbumPictureRequest();
        request.hotelID = hotelID;
        // A hotelDataType below 1 is sent as 1. For example, a URI without hotelDataType parses to
        // 0, so the request carries 1.
        request.hotelDataType = hotelDataType >= 1 ? hotelDataType : 1;

        BusinessRequestEntity requestEntity = BusinessRequestEntity.getInstance();
        requestEntity.setRequestBean(request);
        HotelSender.sendNotBlockService(HotelSender.getDefaultSenderResultModel("requestHotelAlbumPicture"), new SenderCallBack() {
            @Override
            public boolean senderSuccess(SenderTask task, int index) {

                if(ASMUtils.getInterface("7cd468da13cbe769e421bb6bb0110835", 1) != null) {
                    return (boolean) ASMUtils.getInterface("7cd468da13cbe769e421bb6bb0110835", 1).accessFunc(1, new Object[]{task, index}, this);
                }
                // index picks this request's entry from the task's response array.
                BusinessResponseEntity entity = task.getResponseEntityArr()[index];
                HotelAlbumPictureResponse response = (HotelAlbumPictureResponse) entity.getResponseBean();
                msg.obj = response;
                msg.sendToTarget();
                return true;
            }

            @Override
            public boolean senderFail(SenderTask task, int index) {
                if(ASMUtils.getInterface("7cd468da13cbe769e421bb6bb0110835", 2) != null) {
                    return (boolean) ASMUtils.getInterface("7cd468da13cbe769e421bb6bb0110835", 2).accessFunc(2, new Object[]{task, index}, this);
                }
                BusinessResponseEntity entity = task.getResponseEntityArr()[index];
                // Negating what turns 1000 into -1000, so ImageHandler ignores the failure
                // response. The callback then returns false.
                msg.what = msg.what * -1;
                msg.obj = entity.getResponseBean();
                msg.sendToTarget();
                return false;
            }
        }, requestEntity);
    }
    /**
     * Runs initViews, which logs c_camera and then calls startUpload.
     */
    private View.OnClickListener cameraClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(ASMUtils.getInterface("008408372209c4c1b47a4a6be8914b76", 1) != null) {
                ASMUtils.getInterface("008408372209c4c1b47a4a6be8914b76", 1).accessFunc(1, new Object[]{v}, this);
                return;
            }
            initViews();
        }
    };

    /**
     * The button is shown only when visibility is requested and there is more than one category.
     * cameraButton must already be bound by bindViews.
     */
    public void setCameraButtonVisible(boolean visible){
        if(ASMUtils.getInterface("420a19301284dc1e90bea209841303db", 9) != null) {
            ASMUtils.getInterface("420a19301284dc1e90bea209841303db", 9).accessFunc(9, new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        cameraButton.setVisibility(visible && !isSingleCategory ? View.VISIBLE : View.GONE);

    }

    /**
     * The radio buttons are set up first and then the header, camera and back views are bound.
     */
    private void initViews2() {
        if(ASMUtils.getInterface("420a19301284dc1e90bea209841303db", 10) != null) {
            ASMUtils.getInterface("420a19301284dc1e90bea209841303db", 10).accessFunc(10, new Object[0], this);
            return;
        }
        setupRadioButtons();
        bindViews();
    }

    private void bindViews() {

        if(ASMUtils.getInterface("420a19301284dc1e90bea209841303db", 11) != null) {
            ASMUtils.getInterface("420a19301284dc1e90bea209841303db", 11).accessFunc(11, new Object[0], this);
            return;
        }
        headerView = findViewById(906560145);
        cameraButton = (ImageView) findViewById(906560085);
        cameraButton.setOnClickListener(cameraClickListener);
        cameraButton.setVisibility(View.GONE);
        if(!isSingleCategory){
            cameraButton.setVisibility(View.VISIBLE);
            cameraButton.setOnClickListener(cameraClickListener);
        }
        // The back button goes through initData, the same route as the back key, so it can also
        // return the favorite state.
        View backButton = findViewById(2131755615);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(ASMUtils.getInterface("2002fb1901917aa5aa50ce04ed78580b", 1) != null) {
                    ASMUtils.getInterface("2002fb1901917aa5aa50ce04ed78580b", 1).accessFunc(1, new Object[]{v}, this);
                    return;
                }
                initData();
            }
        });
    }
    @Override
    public String generatePageCode() {
        if(ASMUtils.getInterface("420a19301284dc1e90bea209841303db", 12) != null) {
            return (String) ASMUtils.getInterface("420a19301284dc1e90bea209841303db", 12).accessFunc(12, new Object[0], this);
        }
        // Reads isOverseas, which only the intent path sets. On the URI path updatePageCode sets
        // the code directly instead.
        return isOverseas ? "hotel_oversea_detailpicture" : "hotel_inland_detailpicture";
    }

    @Override
    protected void initViews() {

        if(ASMUtils.getInterface("420a19301284dc1e90bea209841303db", 13) != null) {
            ASMUtils.getInterface("420a19301284dc1e90bea209841303db", 13).accessFunc(13, new Object[0], this);
            return;
        }
        HotelActionLogUtil.logCode("c_camera");
        startUpload();
    }

    /**
     * Skips null categories and empty names. A category without a name therefore gets a fragment
     * but no button.
     */
    private void buildCategoryNames(){
        if(ASMUtils.getInterface("420a19301284dc1e90bea209841303db", 14) != null) {
            ASMUtils.getInterface("420a19301284dc1e90bea209841303db", 14).accessFunc(14, new Object[0], this);
            return;
        }
        if(!HotelUtils.isListEmpty(albumCategories)){
            for(AlbumCategory category : albumCategories){

                if(null != category && !StringUtil.emptyOrNull(category.categoryName)){
                    categoryNames.put(category.categoryID,category.categoryName);
                }
            }
        }
    }

    private void setupRadioButtons(){
        if(ASMUtils.getInterface("420a19301284dc1e90bea209841303db", 15) != null) {
            ASMUtils.getInterface("420a19301284dc1e90bea209841303db", 15).accessFunc(15, new Object[0], this);
            return;
        }
        categoryRadioGroup = (RadioGroup) findViewById(906560086);
        buildCategoryNames();
        for(Map.Entry<Integer, String> entry : categoryNames.entrySet()){
            if(entry != null){
                Integer key = entry.getKey();
                String value = entry.getValue();
                // Reuses the button already stored for this category ID and creates a new one only
                // when none exists.
                RadioButton button = radioButtonMap.get(key);
                if(button == null){
                    button = new RadioButton(this);
                }
                // Category 1 starts checked and gets the selected background. Other categories get
                // the plain background, or none in single-category mode.
                if(1 == key){
                    button.setChecked(true);
                    button.setBackground(getResources().getDrawable(906101175));//设置RadioButton的显示图案
                }else{
                    if(isSingleCategory){
                        button.setBackground(null);
                    } else {
                        button.setBackground(getResources().getDrawable(906101176));//设置RadioButton的显示图案
                    }
                }
                // The text color follows the checked state, so only category 1 starts in the
                // selected color.
                int textColor = button.isChecked() ? 906428485 : 906428461;
                button.setTextColor(ContextCompat.getColor(button.getContext(),textColor));
                button.setTextSize(13);
                button.setText(value);
                button.setGravity(Gravity.CENTER);
                button.setButtonDrawable(new ColorDrawable(Color.TRANSPARENT));
                radioButtonMap.put(key,button);
                RadioGroup.LayoutParams lp = new RadioGroup.LayoutParams(0, RadioGroup.LayoutParams.MATCH_PARENT);
                lp.gravity = Gravity.CENTER;
                lp.weight = 1.0f;
                // Both the tag and the view ID hold the category ID. onCheckedChanged finds the
                // button by ID and reads the tag to pick the fragment.
                button.setTag(key);
                button.setId(key);
                categoryRadioGroup.addView(button, lp);
            }
        }
        // The listener is attached only with several categories, so in single-category mode taps
        // never switch fragments.
        if(!isSingleCategory){
            categoryRadioGroup.setOnCheckedChangeListener(this);
        }
    }

    /**
     * Adds one fragment per category in a single transaction and shows the starting category: 1
     * normally, or 2 in single-category mode.
     */
    private void setupFragments(){
        if(ASMUtils.getInterface("420a19301284dc1e90bea209841303db", 16) != null) {
            ASMUtils.getInterface("420a19301284dc1e90bea209841303db", 16).accessFunc(16, new Object[0], this);
            return;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        int singleId = 1;

        if(isSingleCategory)
            singleId = 2;
        // If a fragment tagged with singleId already exists, for example after the activity is
        // recreated, nothing is added and currentFragment stays null.
        Fragment fragment = fragmentManager.findFragmentByTag(String.valueOf(singleId));

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if(fragment == null){
            if(HotelUtils.isListEmpty(albumCategories)){
                return;
            }
            // Each fragment is tagged with its category ID as a string, which is what
            // switchFragment's findFragmentByTag looks for. With duplicate IDs, both fragments are
            // added but fragmentMap keeps the last one.
            for(AlbumCategory c : albumCategories){
                if(c == null) continue;
                Fragment f = HotelGalleryFragmentNew.newInstance(c.categoryID,galleryParams,albumCategories);
                ((HotelGalleryFragmentNew)f).setHasRecordExposedLog(shouldRecordExposure);
                shouldRecordExposure = false;
                fragmentMap.put(c.categoryID,f);
                fragmentTransaction.add(906560146,f,String.valueOf(c.categoryID));
            }
            Fragment shownFragment = null;
            // Shows the fragment whose key equals singleId and hides every other. For example,
            // with categories 3 and 5 and no category 1, nothing is shown and currentFragment ends
            // up null.
            for(int i = 0; i < fragmentMap.size(); i++){
                int key = fragmentMap.keyAt(i);
                fragment = fragmentMap.get(key);
                if(fragment == null){
                    continue;
                }
                if(singleId == key){
                    fragmentTransaction.show(fragment);
                    shownFragment = fragment;
                }else{
                    fragmentTransaction.hide(fragment);
                }
            }
            // Committed allowing state loss, so the commit still proceeds if the activity's state
            // was already saved.
            fragmentTransaction.commitAllowingStateLoss();
            currentFragment = shownFragment;
        }else {
            currentFragment = null;
        }

    }

    /**
     * Hides the current fragment and shows the chosen one. fragmentMap wins when it has entries;
     * otherwise the fragment found by its tag is used, as after recreation. The first time each
     * fragment is shown, it records its video and filter exposure logs once.
     */
    private void switchFragment(Integer categoryId){
        if(ASMUtils.getInterface("420a19301284dc1e90bea209841303db", 17) != null) {
            ASMUtils.getInterface("420a19301284dc1e90bea209841303db", 17).accessFunc(17, new Object[]{categoryId}, this);
            return;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = fragmentManager.findFragmentByTag(String.valueOf(categoryId));
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if(fragmentTransaction != null){
            if(currentFragment != null){
                fragmentTransaction.hide(currentFragment);
            }
            if(fragmentMap.size() > 0){
                fragment = fragmentMap.get(categoryId);
            }
            currentFragment = fragment;
            if(null != currentFragment && currentFragment instanceof HotelGalleryFragmentNew && !((HotelGalleryFragmentNew)currentFragment).getHasRecordExposedLog()){
                ((HotelGalleryFragmentNew)currentFragment).setHasRecordExposedLog(true);
                ((HotelGalleryFragmentNew)currentFragment).recordVideoExposedLog();
                 ((HotelGalleryFragmentNew)currentFragment).recordFilterExposedLog();
            }
            fragmentTransaction.show(fragment).commitAllowingStateLoss();
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if(ASMUtils.getInterface("420a19301284dc1e90bea209841303db", 18) != null) {
            ASMUtils.getInterface("420a19301284dc1e90bea209841303db", 18).accessFunc(18, new Object[]{group, checkedId}, this);
            return;
        }
        if(isSingleCategory){
            return;
        }
        RadioButton b = (RadioButton) findViewById(checkedId);
        for(int i =0; i < group.getChildCount(); i++){
            View v = group.getChildAt(i);
            if(v != null){
                int textColor = v.getId() == checkedId? 906428485 : 906428461;
                ((RadioButton)v).setTextColor(ContextCompat.getColor(v.getContext(),textColor));
            }
        }

        if(b != null){
            // The tag holds the category ID set in setupRadioButtons, and only an Integer tag
            // switches fragments.
            Object key = b.getTag();
            if(key != null && key instanceof Integer){
                switchFragment((Integer)key);
            }
        }
    }

    @Override
    protected void initData() {

        if(ASMUtils.getInterface("420a19301284dc1e90bea209841303db", 19) != null) {
            ASMUtils.getInterface("420a19301284dc1e90bea209841303db", 19).accessFunc(19, new Object[0], this);
            return;
        }
        if(currentFragment != null && currentFragment instanceof HotelGalleryFragmentNew && galleryParams != null && galleryParams.needReturnFavoriteState) {
            Intent data = new Intent();
            data.putExtra("favoriteState", ((HotelGalleryFragmentNew) currentFragment).isCollectedHotel);
            setResult(RESULT_OK, data);
        }
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if(ASMUtils.getInterface("420a19301284dc1e90bea209841303db", 20) != null) {
            ASMUtils.getInterface("420a19301284dc1e90bea209841303db", 20).accessFunc(20, new Object[]{requestCode, resultCode, data}, this);
            return;
        }
        super.onActivityResult(requestCode,resultCode,data);
        if(data == null || data.getExtras() == null){
            return;
        }
        // For request code 16385, a cancelled result finishes the activity. Otherwise the login
        // fragment tag "login_before_enshrine" resends the favorite request, and callback tag 1 or
        // 2 resumes the upload. A missing tag reads as -1 and does nothing.
        if (16385 == requestCode) {
            if (resultCode == RESULT_CANCELED) {
                finish();
                return;
            }
            Bundle bundle = data.getExtras();
            int tag = bundle.getInt("login callback tag", -1);
            if ("login_before_enshrine".equals(bundle.getString("login fragment tag"))) {
                if (currentFragment instanceof HotelGalleryFragmentNew) {
                    ((HotelGalleryFragmentNew) currentFragment).sendFavoriteService();
                }
            } else {
                switch (tag) {
                    case 1:
                    case 2:
                        startUpload();
                        break;
                    default:
                        break;
                }
            }
        }
        // An OK result for request code 0 asks the current gallery fragment to look up a room.
        if(resultCode == RESULT_OK && requestCode==0){
            if(null != currentFragment && currentFragment instanceof HotelGalleryFragmentNew){
                ((HotelGalleryFragmentNew)currentFragment).lookUpRoom();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode,KeyEvent event){

        if(ASMUtils.getInterface("420a19301284dc1e90bea209841303db", 21) != null) {
            return (boolean) ASMUtils.getInterface("420a19301284dc1e90bea209841303db", 21).accessFunc(21, new Object[]{keyCode, event}, this);
        }
        if(keyCode == KeyEvent.KEYCODE_BACK){
            initData();
            return true;
        }
        return super.onKeyDown(keyCode,event);
    }

    @Override
    protected void onDestroy() {
        if(ASMUtils.getInterface("420a19301284dc1e90bea209841303db", 22) != null) {
            ASMUtils.getInterface("420a19301284dc1e90bea209841303db", 22).accessFunc(22, new Object[0], this);
            return;
        }
        super.onDestroy();
        //清除ImagePicker缓存对象
        ImagePicker imagePicker = (ImagePicker) Session.getSessionInstance().removeAttribute("image_picker");
        if (imagePicker != null) {
            imagePicker.cleanUp();
        }
        if(handler != null){
            handler.removeCallbacksAndMessages(null);
        }

    }

    /**
     * Does nothing while the activity is finishing. Without a member login it starts login and
     * marks the Intent with isSkipAuto. A later onActivityResult with code 16385 and tag 1 or 2
     * calls this method again. With a login, it fills uploadDataModel and opens the upload panel.
     */
    public void startUpload() {
        if(ASMUtils.getInterface("420a19301284dc1e90bea209841303db", 23) != null) {
            ASMUtils.getInterface("420a19301284dc1e90bea209841303db", 23).accessFunc(23, new Object[0], this);
            return;
        }
        if(isFinishing()){
            return;
        }
        if (!CtripLoginManager.isMemberLogin()) {
            goToLogin(HotelGalleryActivityNew.this);
            Intent intent = getIntent();
            if (intent != null) {
                intent.putExtra("isSkipAuto", true);
            }
        } else {
            if (imageEditPresenter != null) {
                prepareUploadData();
                imageEditPresenter.startUploadPicPanel(uploadDataModel);
            }
        }
    }

    /**
     * A single instance that prepareUploadData refills before each upload.
     */
    final  HotelCommentImageUploadDataModel uploadDataModel=new HotelCommentImageUploadDataModel();
    /**
     *准备上传所需数据
     */
    private void prepareUploadData() {
        // Values from the active detail request take precedence over GalleryParams and set the
        // source to "hotel_order_detail". GalleryParams gives "hotel_gallery". When both are null,
        // the IDs stay 0, the source stays empty and hotelDataType becomes 1.
        if(ASMUtils.getInterface("420a19301284dc1e90bea209841303db", 24) != null) {
            ASMUtils.getInterface("420a19301284dc1e90bea209841303db", 24).accessFunc(24, new Object[0], this);
            return;
        }
        GalleryParams galleryParams=getGalleryParams();
        UploadImagePageRequest requestBean = UploadImagePageRequest.ofActiveDetail();
        boolean isOverseas = false;
        int cityId = 0;
        int hotelId = 0;
        int masterHotelId = 0;
        String commentSource = "";
        if (requestBean != null){
            isOverseas = requestBean.isOveasea;
            cityId = requestBean.cityId;
            hotelId = requestBean.hotelId;
            masterHotelId = requestBean.masterHotelID;
            commentSource = "hotel_order_detail";
        } else if (galleryParams != null){
            isOverseas = galleryParams.isOversea;
            cityId = galleryParams.cityId;
            hotelId = galleryParams.hotelId;
            masterHotelId = galleryParams.masterHotelId;
            commentSource = "hotel_gallery";
        }
        uploadDataModel.hotelId=hotelId;
        uploadDataModel.masterHotelID=masterHotelId;
        uploadDataModel.cityID=cityId;
        // Overseas maps to 2 and anything else maps to 1, matching the values sent in the album
        // request.
        uploadDataModel.hotelDataType=isOverseas?2:1;
        uploadDataModel.commentSource=commentSource;
    }

}
