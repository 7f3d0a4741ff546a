package ctrip.android.hotel.view.UI.image.upload;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.base.core.util.CommonUtil;
import ctrip.android.basebusiness.utils.CtripStatusBarUtil;
import ctrip.android.bus.Bus;
import ctrip.android.hotel.R;
import ctrip.android.hotel.common.logubt.HotelActionLogUtil;
import ctrip.android.hotel.model.model.HotelImageUrlModel;
import ctrip.android.hotel.view.UI.image.HotelImagePreviewActivity;
import ctrip.android.hotel.view.UI.image.HotelImageUploadSuccessSharePreviewActivity;
import ctrip.android.hotel.view.UI.image.HotelImageUploadSuccessSharePreviewFragment;
import ctrip.android.hotel.view.UI.image.upload.adapter.HotelImageUploadAdapter;
import ctrip.android.hotel.view.common.tools.HotelLogUtil;
import ctrip.android.hotel.framework.session.Session;
import ctrip.android.hotel.view.common.widget.ImageEditor;
import ctrip.android.hotel.viewmodel.image.upload.HotelPicUploadSuccessfulCacheBean;
import ctrip.android.hotel.viewmodel.image.upload.viewmodel.HotelUploadImageInfoViewModel;
import ctrip.android.hotel.viewmodel.utils.HotelFontUtil;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.android.activity.manager.CtripDialogManager;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.business.share.CTShare;
import ctrip.business.share.CTShareModel;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.util.CheckDoubleClick;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.StringUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists the uploaded images, lets the user choose which to share, and renders the chosen ones into
 * one tall image (hotel name and logo, then images, then QR code) that is handed to CTShare.
 */
public class HotelImageUploadSuccessfulFragment extends CtripServiceFragment implements View.OnClickListener, HotelImageUploadAdapter.ImageCheckListener, CTShare.CTShareResultListener {

    private View selectBar;
    private ListView imageListView;
    private TextView previewButton;
    private View shareCircleView;
    private View shareFriendView;
    private View shareQqView;

    private ImageView previewImage;
    private ImageView checkImage;

    private HotelImageUploadAdapter imageAdapter;
    private ArrayList<String> selectedPaths=new  ArrayList<String> ();

    private HotelPicUploadSuccessfulCacheBean cacheBean;

    public static HotelImageUploadSuccessfulFragment newInstance() {
        return new HotelImageUploadSuccessfulFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Data comes only from the session under this key, and onDetach removes it, so it lives
        // only while this fragment is attached.
        Object dataCache = Session.getSessionInstance().getAttribute("HotelPicUploadSuccessfulCacheBean_sessionCache");
        if( dataCache == null || !(dataCache instanceof HotelPicUploadSuccessfulCacheBean)){
            getActivity().finish();
        }

        cacheBean = (HotelPicUploadSuccessfulCacheBean) Session.getSessionInstance().getAttribute("HotelPicUploadSuccessfulCacheBean_sessionCache");
        if(cacheBean == null){
            getActivity().finish();
            return ;
        }

        ArrayList<HotelUploadImageInfoViewModel> lploadImageList = cacheBean.getLploadImageList();
        if( lploadImageList == null || lploadImageList.isEmpty() ){
            getActivity().finish();
        }else{
            imageAdapter = new HotelImageUploadAdapter(getActivity());
            imageAdapter.setImageCheckListener(this);
            CtripActionLogUtil.logPage("hotel_sharepicture");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflates with no parent, so the root's layout params from the XML are not applied here.
        return inflater.inflate(R.layout.hotel_image_upload_successful_layout, null, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        CtripStatusBarUtil.setStatusBarForBlueTitleBar(getActivity());
        imageListView = (ListView) view.findViewById(R.id.hotel_image_upload_list_view);

        selectBar = view.findViewById(R.id.hotel_image_upload_select_bar);
        previewButton = (TextView) view.findViewById(R.id.hotel_image_upload_preview);
        previewButton.setOnClickListener(this);

        shareCircleView = view.findViewById(R.id.hotel_image_upload_share_circle);
        shareFriendView = view.findViewById(R.id.hotel_image_upload_share_friend);
        shareQqView = view.findViewById(R.id.hotel_image_upload_share_qq);
        View shareXlweiboView = view.findViewById(R.id.hotel_image_upload_share_xlweibo);
        shareCircleView.setOnClickListener(this);
        shareFriendView.setOnClickListener(this);
        shareQqView.setOnClickListener(this);
        shareXlweiboView.setOnClickListener(this);

        checkImage = (ImageView)selectBar.findViewById(R.id.hotel_image_item_right_select_sl);
        previewImage = (ImageView)selectBar.findViewById(R.id.hotel_image_item_right_preview_sl);

        previewImage.setOnClickListener(HotelImageUploadSuccessfulFragment.this);
        checkImage.setOnClickListener(HotelImageUploadSuccessfulFragment.this);

        loadImages();
    }

    @Override
    public void onClick(View v) {
        if(v == null)
            return ;
        // Drops a click that follows the previous one too quickly, so a share or preview does not
        // start twice.
        if(CheckDoubleClick.isFastDoubleClick()){
            return ;
        }
        int id = v.getId();
        if(id == R.id.hotel_image_upload_preview){
            HotelActionLogUtil.logCode("c_preview");
            previewSelected();
        }else if(id == R.id.hotel_image_upload_share_circle) {
            //分享朋友圈
            //埋点
            HotelLogUtil.traceHotelImageUploadShareLog("WeixinCircle");
            shareWeixinCircle();
        }else if(id == R.id.hotel_image_upload_share_friend){
            //分享微信好友
            //埋点
            HotelLogUtil.traceHotelImageUploadShareLog("Weixinfriend");
            shareWeixinFriend();
        }else if(id == R.id.hotel_image_upload_share_qq){
            //分享qq
            //埋点
            HotelLogUtil.traceHotelImageUploadShareLog("TypeQQ");
            shareQq();
        }else if(id == R.id.hotel_image_upload_share_xlweibo){
            //分享新浪
            //埋点
            HotelLogUtil.traceHotelImageUploadShareLog("SinaWeibo");
            shareSinaWeibo();
        }else if(id == R.id.hotel_image_item_right_preview_sl){
            previewFirstImage();
        }else if(id == R.id.hotel_image_item_right_select_sl){
            // This passes an empty key, so it toggles an "" entry rather than a real image path.
            if(checkImage != null)
                toggleSelection(checkImage, "");
        }
    }

    private void previewAt(int i){

        if(imageAdapter == null)
            return ;

        List<HotelUploadImageInfoViewModel> uploadImageInfoViewModels = imageAdapter.getImageList();

        // Returns when there is no list or the adapter is empty, so index 0 from previewFirstImage
        // is always in range. Other indices are not checked.
        if(uploadImageInfoViewModels == null || imageAdapter.isEmpty()){
            return ;
        }

        startPreview(i, uploadImageInfoViewModels);

    }

    private void startPreview(int pos , List<HotelUploadImageInfoViewModel> hotelUploadImageInfoViewModels){
        List<ImageEditor.EditResult> editResults = toEditResults(hotelUploadImageInfoViewModels);

        Intent intent = new Intent(getActivity(), HotelImagePreviewActivity.class);
        intent.putExtra("all_images", (ArrayList)editResults);
        intent.putExtra("current_index", pos);
        // Opens the preview read-only: images cannot be deleted from here.
        intent.putExtra("can_delete", false);
        startActivity(intent);
    }

    private List<ImageEditor.EditResult> toEditResults(List<HotelUploadImageInfoViewModel> hotelUploadImageInfoViewModels){
        List<ImageEditor.EditResult> result = new ArrayList<>();
        for (HotelUploadImageInfoViewModel model : hotelUploadImageInfoViewModels){
            ImageEditor.EditResult editResult = new ImageEditor.EditResult();
            editResult.setPath(model.getImagePath());
            // Only the path is meaningful; the other preview fields are set to empty strings.
            editResult.setTitle("");
            editResult.setImageSimpleComment("");
            editResult.setUploadTime("");
            editResult.setmUploadUserId("");
            result.add(editResult);
        }
        return result;
    }

    @Override
    public void onChangeCheckedClick(ImageView iv, String key) {
        toggleSelection(iv, key);
    }

    private void toggleSelection(ImageView iv, String key){
        if(iv == null)
            return ;
        HotelActionLogUtil.logCode("c_select_sharepicture");
        // Toggles by key: a key already present is removed, otherwise it is added, so the list
        // holds no duplicates from this path.
        if(selectedPaths.contains(key)){
            selectedPaths.remove(key);
            iv.setImageResource(R.drawable.select_common_unckeck);
        }else{
            selectedPaths.add(key);
            iv.setImageResource(R.drawable.select_common_check);
        }

        // The preview button is enabled only while at least one key is selected.
        updateConfirmButton(!selectedPaths.isEmpty());
    }

    private void updateConfirmButton(boolean enable){
        previewButton.setEnabled(enable);
        if(enable){
            previewButton.setTextColor(Color.parseColor("#099fde"));
            previewButton.setBackgroundResource(R.drawable.bg_big_button_enable);
        }else{
            previewButton.setTextColor(Color.parseColor("#ffffff"));
            previewButton.setBackgroundResource(R.drawable.bg_big_button_unenable);
        }

    }

    private void loadImages(){
        ArrayList<HotelUploadImageInfoViewModel> lploadImageList = cacheBean == null ? null : cacheBean.getLploadImageList();
        if(lploadImageList== null || lploadImageList.isEmpty()){
            // 非法操作
            getActivity().finish();
            return;
        }


        imageAdapter.setImageList(lploadImageList);
        // Every image starts out selected; selectedPaths holds image paths, which are also the
        // keys of imageUrlModelMap.
        selectedPaths.addAll(imageAdapter.getImagePaths());
        imageListView.setAdapter(imageAdapter);
        imageListView.setVisibility(View.VISIBLE);
        // The single-image select bar stays hidden; its check and preview views are still wired in
        // onViewCreated.
        selectBar.setVisibility(View.GONE);
    }
    /**
     * 预览选中的项目
     * 若未选中，则弹出提示
     */
    private void previewSelected(){
        if( selectedPaths == null || selectedPaths.isEmpty() ){
            String msg = getString(R.string.hotel_image_upload_share_select_invalid) ;
            // A single-button notice whose button text is styled through applyTextAppearance.
            showDialog(CtripDialogType.SINGLE,
                    "preview_share_empty",
                    applyTextAppearance(getString(R.string.hotel_image_upload_button_known)),
                    "",
                    msg,
                    "",
                    true,
                    true);
            return ;
        }
        Intent intent = new Intent(getActivity(), HotelImageUploadSuccessSharePreviewActivity.class);
        intent.putStringArrayListExtra("selected_file_list", selectedPaths);
        startActivity(intent);
    }

    private void previewFirstImage(){
        previewAt(0);
    }

    private boolean hasSelection(boolean needToast){
        if(selectedPaths == null || selectedPaths.isEmpty()){
            // Without needToast this is a silent check.
            if( needToast == true ){
                String msg = getString(R.string.hotel_image_upload_share_select_invalid) ;
                Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
            }
            return false;
        }
        return true;
    }

    /**
     * 分享微信朋友
     */
    private void shareWeixinFriend(){
        if( hasSelection(true) == false )
            return ;

        // The channel number is passed through to the QR code URL builder, so each channel gets
        // its own link.
        CTShareModel shareModel = buildShareModel(1);
        CTShare.CTShareType shareType = CTShare.CTShareType.CTShareTypeWeixinFriend;
        // The share buttons stay disabled until onShareResultBlock re-enables them, or doShare
        // finds the app missing. Only circle, friend and QQ are covered; the Weibo view is never
        // disabled.
        setShareButtonsEnabled( false );
        doShare( shareModel, shareType, this );
    }

    /**
     * 分享微信朋友圈
     */
    private void shareWeixinCircle(){
        if( hasSelection(true) == false )
            return ;

        CTShareModel shareModel = buildShareModel(2);
        CTShare.CTShareType shareType = CTShare.CTShareType.CTShareTypeWeixinCircle;
        setShareButtonsEnabled( false );
        doShare( shareModel, shareType, this );

    }

    /**
     * 分享QQ朋友
     */
    private void shareQq(){
        if( hasSelection(true) == false )
            return ;

        CTShareModel shareModel = buildShareModel(4);
        CTShare.CTShareType shareType = CTShare.CTShareType.CTShareTypeQQ;
        setShareButtonsEnabled( false );
        doShare( shareModel, shareType, this );
    }

    /**
     * 分享新浪微博
     */
    private void shareSinaWeibo(){
        if( hasSelection(true) == false )
            return ;

        // Unlike the other channels, this one leaves the share buttons enabled.
        CTShareModel shareModel = buildShareModel(3);
        CTShare.CTShareType shareType = CTShare.CTShareType.CTShareTypeSinaWeibo;
        doShare( shareModel, shareType, this );
    }

    private void doShare(CTShareModel shareModel, CTShare.CTShareType shareType, CTShare.CTShareResultListener resultListener ){
        CTShare share = new CTShare(getActivity(), "HOTEL_" + getPageCode() + "c_share");
        boolean isInstall = share.isThirdAppInstallWithShareType(shareType);
        if( isInstall == true ){
            // The listener argument is not used; results always come back to this fragment.
            share.doOneShare(shareModel, shareType, this);
        }else{
            // When the target app is missing, a toast names the app; any other type shows an empty
            // toast.
            String msg = "" ;
            if( shareType == CTShare.CTShareType.CTShareTypeQQ ){
                msg = "未安装腾讯QQ,请下载安装";
            }else if( shareType == CTShare.CTShareType.CTShareTypeSinaWeibo ){
                msg = "未安装新浪微博,请下载安装";
            }else if( shareType == CTShare.CTShareType.CTShareTypeWeixinCircle || shareType == CTShare.CTShareType.CTShareTypeWeixinFriend ){
                msg = "未安装微信,请下载安装";
            }
            CommonUtil.showToast( msg );
            // No share result comes back, so the buttons come back here.
            setShareButtonsEnabled( true );
        }
    }

    /**
     * 构建分享data
     * @param def_ShareType 分享渠道类型
     * @return 分享数据
     */
    private CTShareModel buildShareModel(int def_ShareType){
        //文件路径
        String  saveImagePath = "";

        Bitmap bmp = null;
        try {
            // Covers both the large page allocation and this decode. On OutOfMemoryError in the
            // decode the share falls back to the file path instead of a bitmap.
            saveImagePath = generateShareImage( def_ShareType );
            bmp = BitmapFactory.decodeFile(saveImagePath);
        }catch (OutOfMemoryError e){
            bmp = null;
        }
        CTShareModel shareModel = null;
        if( bmp != null){
            shareModel = new CTShareModel("", "", "", bmp);
        }else if( !StringUtil.emptyOrNull(saveImagePath) ){
            // The file this share has just written. When the page itself could not be drawn the
            // path stays empty and no model is shared, so the share comes back as failed.
            shareModel = new CTShareModel("", "", "", saveImagePath);
        }


        return shareModel;
    }

    /**
     * 构建生成share图片
     * @return 图片保存路径
     */
    private String  generateShareImage(int def_sharaType){
        int mImageDescroptionHeight = DeviceInfoUtil.getPixelFromDip(35);
        int mPadding = DeviceInfoUtil.getPixelFromDip(10);
        int mSpace = DeviceInfoUtil.getPixelFromDip(10);
        int mImageTagWidth = DeviceInfoUtil.getPixelFromDip(40);
        int mTagHeight = DeviceInfoUtil.getPixelFromDip(20);
        int mQRCodeSize = DeviceInfoUtil.getPixelFromDip(172);

        //顶部预留酒店名区域，图片为正方形
        int hotelNameHeight = DeviceInfoUtil.getPixelFromDip(168);

        // Images are square: screen width minus 10dip padding on each side.
        int choosedImageWidth = DeviceUtil.getWindowWidth() - mPadding * 2;
        int choosedImageHeight = choosedImageWidth;
        int totalImageHeight = 0;

        // Keep this height sum in step with drawImageList: both skip keys with no model, and both
        // add the description band only when the description is non-empty. Example in dip with two
        // images, one described: images = 2·S + 35 + 2·10, where S is the square side.
        for (String key : selectedPaths){

            HotelImageUrlModel target = cacheBean.uploadImageViewModel.imageUrlModelMap.get(key);
            if(target != null){
                totalImageHeight += choosedImageHeight;
                if(!StringUtil.emptyOrNull(target.imageDescription))
                    totalImageHeight += mImageDescroptionHeight;
                totalImageHeight += mSpace;
            }

        }

        //底部二维码预留
        int bottomQRCodeHeight = DeviceInfoUtil.getPixelFromDip(261);

        //酒店名称区域 + 图片区域 + 二维码区域
        int fullheight = hotelNameHeight + totalImageHeight + bottomQRCodeHeight;

        Paint mPaint = new Paint();
        // RGB_565 uses 2 bytes per pixel, so a 1080 × 4000 px page needs about 8.6 MB. A failed
        // allocation surfaces as the OutOfMemoryError caught in buildShareModel.
        Bitmap bmp = Bitmap.createBitmap(DeviceUtil.getWindowWidth(),fullheight, Bitmap.Config.RGB_565);


        // The white background must be drawn first; everything after paints over it.
        Canvas canvas = createWhiteCanvas(bmp,mPaint,DeviceUtil.getWindowWidth(),fullheight);


        //绘制酒店名称和Logo
        drawHotelName(mPaint, canvas, DeviceUtil.getWindowWidth(), hotelNameHeight);

        //图片用Rect填充
        //图片分区域处理
        drawImageList(mPaint, canvas, choosedImageWidth, choosedImageHeight, mImageTagWidth, mTagHeight, mImageDescroptionHeight, mSpace, hotelNameHeight);

        //绘制二维码
        drawQrCode(mPaint, canvas, mQRCodeSize, mQRCodeSize, hotelNameHeight, totalImageHeight, def_sharaType);


        String shareImagePath = "mnt/sdcard/YOUYOU/cache/hotel_share_img.webp";
        if( bmp != null ){
            saveFileToDisk( bmp, shareImagePath );
        }

        return shareImagePath;
    }

    /**
     * Deletes any old file first; FileOutputStream then creates it again. Returns false when
     * opening or writing fails, and those exceptions are swallowed. Saves as WEBP at quality 85.
     */
    public static boolean saveFileToDisk( Bitmap saveBitmap, String path)
    {
        boolean  result = false ;
        File file = new File(path);
        if( !file.exists() ){
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }else{
            file.delete();
        }

        try {
            FileOutputStream  fileOutputStream = new FileOutputStream(file);
            saveBitmap.compress(Bitmap.CompressFormat.WEBP , 85 , fileOutputStream);
            fileOutputStream.close();

            result = true ;
        }catch (FileNotFoundException e){

        } catch (IOException e) {

        }finally {
            // Only calls recycle when the bitmap is already recycled, so a live bitmap is left as
            // it is.
            if( saveBitmap != null && saveBitmap.isRecycled()){
                saveBitmap.recycle() ;
            }
        }
        return result ;
    }

    /**
     * 生成全白底色
     * @param bmp
     * @param paint
     * @param sharePageWidth
     * @param shareTotalHeight
     * @return
     */
    private Canvas createWhiteCanvas(Bitmap bmp, Paint paint, int sharePageWidth, int shareTotalHeight){
        //创建画布
        Canvas canvas = new Canvas(bmp);
        //重置画笔
        paint.reset();
        //绘制白色背景
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(new Rect(0, 0, sharePageWidth, shareTotalHeight), paint);
        return canvas;
    }

    /**
     * 绘制酒店名称
     * @param paint
     * @param canvas
     * @param sharePageWidth
     * @param hotelNameHeight
     */
    private void drawHotelName(Paint paint, Canvas canvas, int sharePageWidth, int hotelNameHeight){
        //draw Hotel Name
        int hslogoMarginLeft = DeviceInfoUtil.getPixelFromDip(15);

        paint.reset();
        paint.setTextSize(DeviceInfoUtil.getPixelFromDip(23));
        paint.setColor(Color.parseColor("#218dd1"));
        paint.setTextAlign(Paint.Align.LEFT);

        String masterHotelName = cacheBean.hotelName;
        int maxWidth = DeviceUtil.getWindowWidth() - DeviceInfoUtil.getPixelFromDip(15) * 2;
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        float lineHeight = fontMetrics.descent - fontMetrics.ascent;
        // First baseline: 30dip from the top plus the font height, so the ascent clears the top
        // margin.
        int startY = DeviceInfoUtil.getPixelFromDip(30) + HotelFontUtil.getFontHeight(paint);
        if(!StringUtil.emptyOrNull(masterHotelName)){
            String[] breakedHotelName = splitTextByWidth(masterHotelName, paint, maxWidth);
            int lineCount = 0;
            if(breakedHotelName != null){
                // 最多绘制两行
                for (String line : breakedHotelName){
                    canvas.drawText(line, hslogoMarginLeft , startY , paint);
                    startY += lineHeight + fontMetrics.leading;
                    lineCount ++;
                    if(lineCount >= 2)
                        break;
                }
            }
        }

        //绘制Logo
        Bitmap hotelLogoBmp = BitmapFactory.decodeResource(getResources(), R.drawable.ctrip_logo);
        // The logo is centred horizontally and placed at the baseline that follows the last line
        // drawn.
        canvas.drawBitmap(hotelLogoBmp,DeviceUtil.getWindowWidth() / 2 - hotelLogoBmp.getWidth() / 2 , startY, null);

    }

    /**
     * 绘制图片
     * @param paint
     * @param canvas
     * @param choosedImageWidth
     * @param choosedImageHeight
     * @param imageTagWidth
     * @param tagHeight
     * @param imageDescroptionHeight
     * @param space
     * @param startHeight
     */
    private void drawImageList(Paint paint, Canvas canvas, int choosedImageWidth, int choosedImageHeight, int imageTagWidth, int tagHeight, int imageDescroptionHeight, int space, int startHeight){
        //draw image

        BitmapFactory.Options options = null;
        Bitmap choosedImageBmp = null;

        for (String key : selectedPaths){

            HotelImageUrlModel target = cacheBean.uploadImageViewModel.imageUrlModelMap.get(key);
            if(target == null)
                continue;

            String description = target.imageDescription;
            options = new BitmapFactory.Options();
            // Decodes at full resolution and scales into the square target, so a non-square source
            // is stretched to fit.
            options.inSampleSize = 1;
            // If decoding fails, nothing is drawn and startHeight does not advance, while
            // generateShareImage still counted this item's height.
            choosedImageBmp = BitmapFactory.decodeFile(key, options);
            if( choosedImageBmp != null ){
                canvas.drawBitmap(choosedImageBmp,new Rect(0, 0, choosedImageBmp.getWidth(), choosedImageBmp.getHeight()),
                        new Rect(DeviceInfoUtil.getPixelFromDip(10), startHeight, DeviceInfoUtil.getPixelFromDip(10) + choosedImageWidth, startHeight + choosedImageHeight), null);


                //标签类型
                int imageCategory = target.imageCategory;
                String tagName = "";
                if(imageCategory > 0){
                    tagName = HotelImageUploadSuccessSharePreviewFragment.ShareHelper.findCategoryName(cacheBean.imageCategoryInfo, imageCategory);
                }
                if(!TextUtils.isEmpty(tagName)){
                    //绘制标签
                    paint.reset();
                    paint.setColor(Color.parseColor("#af000000"));
                    paint.setTextAlign(Paint.Align.LEFT);
                    RectF rect = new RectF();
                    rect.left = DeviceInfoUtil.getPixelFromDip(14);
                    rect.right = rect.left + imageTagWidth;
                    // The tag sits 6dip above the image's bottom edge and 14dip from the left,
                    // which is 4dip inside the image's 10dip margin.
                    rect.top = startHeight + choosedImageHeight - DeviceInfoUtil.getPixelFromDip(6)
                            - tagHeight;
                    rect.bottom = startHeight + choosedImageHeight - DeviceInfoUtil.getPixelFromDip(6) ;
                    canvas.drawRoundRect(rect,
                            DeviceInfoUtil.getPixelFromDip(4),
                            DeviceInfoUtil.getPixelFromDip(4),
                            paint);

                    //绘制文字
                    paint.reset();
                    paint.setTextSize(DeviceInfoUtil.getPixelFromDip(14));
                    paint.setColor(Color.parseColor("#ffffff"));

                    HotelFontUtil.getFontHeight(paint);
                    int iFontWidthTag1 = HotelFontUtil.getFontWidth( paint, tagName );
                    // Centres the text inside the tag. The baseline is 15dip below the tag top;
                    // with 14dip text, that sits inside the 20dip tag.
                    canvas.drawText(tagName, imageTagWidth/2 - iFontWidthTag1/2 + rect.left,rect.top + DeviceInfoUtil.getPixelFromDip(15),paint);
                }

                //绘制图片描述文字
                if(!StringUtil.emptyOrNull(description)){
                    paint.reset();
                    paint.setTextSize(DeviceInfoUtil.getPixelFromDip(15));
                    paint.setColor(Color.parseColor("#2b2b2b"));
                    paint.setTextAlign(Paint.Align.LEFT);
                    // Centres the text's height within the 35dip band under the image, then shifts
                    // it down 10dip so the baseline clears the image.
                    int descriptionY = imageDescroptionHeight / 2 - HotelFontUtil.getFontHeight(paint) / 2 + DeviceInfoUtil.getPixelFromDip(10);
                    canvas.drawText(description, DeviceInfoUtil.getPixelFromDip(10), startHeight + choosedImageHeight + descriptionY, paint);
                }

                int singleItemHeight = choosedImageHeight;
                if(!StringUtil.emptyOrNull(description))
                    singleItemHeight += imageDescroptionHeight;
                singleItemHeight += space;

                // Advances by the same amount that generateShareImage added for this item.
                startHeight += singleItemHeight;

            }
        }
    }

    /**
     * 二维码
     * @param paint
     * @param canvas
     * @param QRCodeWidth
     * @param QRCodeHeight
     * @param startHeight
     * @param imageListHeight
     * @param def_shareType
     */
    private void drawQrCode(Paint paint, Canvas canvas, int QRCodeWidth, int QRCodeHeight, int startHeight, int imageListHeight, int def_shareType){
        //绘制二维码
        String decString = HotelImageUploadSuccessSharePreviewFragment.ShareHelper.buildShareUrl(cacheBean, def_shareType);


        // The QR bitmap comes from the Bus service. If it returns null, the bottom 261dip stays
        // blank.
        Bitmap bmp = (Bitmap) Bus.callData(getActivity(),"qrcode/createQRImage",
                new Object[] { decString });
        if( bmp != null ){

            //添加二维码
            int QRCodeMarginTop = DeviceInfoUtil.getPixelFromDip(35);
            int textHeight = DeviceInfoUtil.getPixelFromDip(6);
            // The QR code is centred horizontally, 35dip below the image area. The 261dip bottom
            // band holds 35 margin, 172 code and two text lines.
            int qrcodeX = DeviceUtil.getWindowWidth()/2-QRCodeWidth / 2;
            int qrcoeY = startHeight + imageListHeight + QRCodeMarginTop;
            canvas.drawBitmap(bmp,new Rect(0, 0, bmp.getWidth(), bmp.getHeight()),
                    new Rect(qrcodeX, qrcoeY, qrcodeX + QRCodeWidth, qrcoeY + QRCodeHeight), null);

            canvas.drawBitmap(bmp,qrcodeX, qrcoeY, null);

            // The first note's baseline sits 6dip below the code, and the second note goes one
            // font height lower.
            int qrCodeBottom = qrcoeY + QRCodeHeight + textHeight;
            paint.reset();
            paint.setTextSize(DeviceInfoUtil.getPixelFromDip(14));
            paint.setColor(Color.parseColor("#808080"));
            paint.setTextAlign(Paint.Align.LEFT);

            String shareNote = "长按图片，识别二维码，查看酒店详情";
            int mFontWidthTag1 = HotelFontUtil.getFontWidth( paint, shareNote );
            canvas.drawText(shareNote, DeviceUtil.getWindowWidth()/2 - mFontWidthTag1/2 , qrCodeBottom , paint);
            int mTagHeight = HotelFontUtil.getFontHeight(paint);


            paint.reset();
            paint.setTextSize(DeviceInfoUtil.getPixelFromDip(15));
            paint.setColor(Color.parseColor("#2b2b2b"));
            paint.setTextAlign(Paint.Align.LEFT);

            String shareNote2 = "如无法识别可以下载悠游App了解更多";
            int mFontWidthTag2 = HotelFontUtil.getFontWidth( paint, shareNote2 );
            canvas.drawText(shareNote2, DeviceUtil.getWindowWidth()/2 - mFontWidthTag2/2 , qrCodeBottom + mTagHeight , paint);

        }
    }

    /**
     * 根据宽度，分割字符串
     * @param text
     * @param paint
     * @param width
     * @return
     */
    private String[] splitTextByWidth(String text, Paint paint, float width){
        // Breaks text into lines no wider than width, except that the character which overflows
        // stays on its line. The array has ceil(total / width) slots; for example, text measuring
        // 250 px with width 100 gives 3.
        int end = 1;
        int lineIndex = 0;
        int length = text.length();
        float len = paint.measureText(text);
        String[] lines;
        // Text that fits is returned as a single line.
        if (!(len <= width)) {
            lines = new String[(int) Math.ceil(len / width)];
            int start = 0;
            while (start < length) {
                int nextLineIndex;
                // 当前行超过宽度时换行，超出的字符留在当前行
                if (paint.measureText(text, start, end) > width) {
                    nextLineIndex = lineIndex + 1;
                    lines[lineIndex] = (String) text.subSequence(start, end);
                    start = end;
                } else {
                    nextLineIndex = lineIndex;
                }
                // The last pass writes the tail into the slot after a line that just closed, or
                // into the current slot.
                if (end == length) {
                    lines[nextLineIndex] = (String) text.subSequence(start, end);
                    break;
                }
                end++;
                lineIndex = nextLineIndex;
            }
            return lines;
        }
        lines = new String[]{text};
        return lines;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        // Clears the session entry that onCreate reads, so the cached data is dropped when the
        // fragment is detached.
        Session.getSessionInstance().removeAttribute("HotelPicUploadSuccessfulCacheBean_sessionCache");
        super.onDetach();
    }

    private CharSequence applyTextAppearance(CharSequence inputValue){
        SpannableStringBuilder builder=new SpannableStringBuilder(inputValue);
        // Styles the whole text: the span runs from 0 to the full length.
        builder.setSpan(new TextAppearanceSpan(getActivity(), R.style.hotel_image_preview_share_item_style_title), 0, builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return builder;
    }

    void showDialog(CtripDialogType dialogType,
                           String dialogTag,
                           CharSequence nagetiveText,
                           CharSequence positiveText,
                           CharSequence dialogInfo,
                           CharSequence dialogTitle,
                           boolean backable,
                           boolean spaceable){
        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder =
                new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(dialogType, dialogTag);

        // EXCUTE sets both button texts. SINGLE puts the negative text on its only button. Any
        // other type sets no button text.
        if( dialogType == CtripDialogType.EXCUTE){
            builder.setPostiveText(positiveText)
                    .setNegativeText(nagetiveText);
        }else if(dialogType == CtripDialogType.SINGLE){
            builder.setSingleText(nagetiveText);
        }
        builder.setDialogContext(dialogInfo);
        builder.setDialogTitle(dialogTitle).setBackable(backable).setSpaceable(spaceable);

        CtripDialogExchangeModel model = builder.creat();
        CtripDialogManager.showDialogFragment(getFragmentManager(), model, this, (CtripBaseActivity) getActivity());
    }

    @Override
    public void onShareResultBlock(CTShare.CTShareResult result, CTShare.CTShareType shareType, String typeName) {
        // Called for any result, success or failure, so the buttons always come back.
        setShareButtonsEnabled( true );
    }

    private void setShareButtonsEnabled(boolean enable ){
        shareCircleView.setEnabled( enable );
        shareFriendView.setEnabled( enable );
        shareQqView.setEnabled( enable );
    }
}
