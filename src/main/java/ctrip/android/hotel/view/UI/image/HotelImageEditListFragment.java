/*
 * Lets the user review picked photos before upload. Each list row shows a thumbnail, a row of
 * category chips, a description field and a delete button. Edits are written straight into the
 * shared ImageEditor.EditResult objects, and the finish button hands the whole list back to the
 * hosting activity as its result. The title button opens HotelImageSourceActivity for more photos,
 * and returned paths are merged into the list without duplicates. On first view creation the
 * fragment requests the category list from the server. The list is redrawn through refreshUi after
 * that request succeeds, and again after each add or delete.
 */
package ctrip.android.hotel.view.UI.image;

import ctrip.android.hotel.contract.R;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import ctrip.business.viewmodel.ResponseModel;
import ctrip.sender.SenderResultModel;
import ctrip.base.logical.component.widget.CtripTitleView;
import ctrip.android.basebusiness.utils.CtripStatusBarUtil;
import ctrip.android.hotel.common.logubt.HotelActionLogUtil;
import ctrip.android.hotel.model.model.HotelImageSubCategory;
import ctrip.android.hotel.sender.image.upload.HotelPicUploadSender;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.view.common.widget.HotelFilterLayout;
import ctrip.android.hotel.view.common.widget.ImageEditor;
import ctrip.android.hotel.viewmodel.image.upload.HotelPicUploadCacheBean;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.android.activity.manager.CtripDialogManager;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.base.component.dialog.CtripHandleDialogFragmentEvent;
import ctrip.business.imageloader.CtripImageLoader;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.android.activity.manager.CtripServerManager;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Iterator;

public class HotelImageEditListFragment extends CtripServiceFragment implements CtripHandleDialogFragmentEvent {

    /**
     * One key serves both directions: the current paths are sent to the source page under it, and
     * new paths are read back under it.
     */
    public static final String HOTEL_IMAGE_LIST_KEY = "image_list";

    public static final String TAG = HotelImageEditListFragment.class.getName();

    /**
     * Only results carrying this request code are handled in onActivityResult.
     */
    public static final int REQUEST_CODE_FROM_IMAGE_SOURCE = 0x1001;

    private CtripTitleView titleView;

    /**
     * This is the domestic page name; onCreate swaps in the overseas name before logging the page
     * view.
     */
    private String pageName = "hotel_inland_detailpicture";

    /**
     * This is the same list object the adapter holds, so every add or remove here shows up after
     * notifyDataSetChanged. The builder replaces it with the caller's list when one is given, so
     * edits also reach that caller's list.
     */
    private ArrayList<ImageEditor.EditResult> imageList = new ArrayList<>();

    /**
     * The adapter reads this list on every row bind to build category chips, so its contents at
     * the time of a refreshUi decide which chips appear. It is the list passed to the category
     * request in sendUploadRequest.
     */
    private ArrayList<HotelImageSubCategory> subCategories = new ArrayList<>();

    private EditListAdapter adapter;
    private ListView listView;
    private Button finishButton;

    // 删除照片时用于引用
    private ImageEditor.EditResult pendingDeleteImage;

    private boolean isOversea;
    private int cityId = 0;
    private int hotelId = 0;
    private int initialIndex = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // isOversea has already been set by ImageEditListPageBuilder.create before onCreate runs,
        // so the page name reflects the builder's value.
        if(isOversea) {
            pageName = "hotel_oversea_detailpicture";
        }
        CtripActionLogUtil.logPage(pageName);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means the root layout's own layout params are ignored; the
        // view is attached by the fragment host.
        return inflater.inflate(
                R.layout.fr_hotel_photo_edit_list,
                null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        CtripStatusBarUtil.setStatusBarForBlueTitleBar(getActivity());
        bindViews(view);
        initViews();
    }

    private void bindViews(View view) {
        titleView = (CtripTitleView) view.findViewById(R.id.titleView);
        finishButton = (Button) view.findViewById(R.id.btn_edit_finish);
        listView = (ListView) view.findViewById(R.id.listView);
    }

    /**
     * The adapter must be created before refreshUi and scrollToPosition run, since both read its
     * count.
     */
    private void initViews() {
        titleView.setOnTitleClickListener(titleClickListener);
        adapter = new EditListAdapter(imageList);
        listView.setAdapter(adapter);
        refreshUi();
        scrollToPosition(initialIndex);
        finishButton.setOnClickListener(finishClickListener);

        // 子目录为空时先请求图片子目录信息
        if(isSubCategoriesEmpty()) {
            sendUploadRequest();
        }
    }

    /**
     * Out-of-range indexes are ignored. For example, start index 5 with 3 images does nothing, and
     * -1 from an empty list after adding nothing is skipped.
     */
    private void scrollToPosition(int initialIndex) {
        if(initialIndex >= 0 && initialIndex < adapter.getCount()) {
            listView.setSelection(initialIndex);
        }
    }

    /**
     * Only the title's right button acts; logo and title clicks are no-ops.
     */
    private CtripTitleView.OnTitleClickListener titleClickListener = new CtripTitleView.OnTitleClickListener() {
        @Override
        public void onLogoClick(View view) {

        }

        @Override
        public void onTitleClick(View view) {

        }

        @Override
        public void onButtonClick(View view) {
            HotelActionLogUtil.logCode("c_add_picture");
            launchImageSource();
        }
    };

    /**
     * Returns the edited list under "dataList" with RESULT_OK and closes the host activity.
     * Descriptions and categories ride along inside each EditResult.
     */
    private View.OnClickListener finishClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            HotelActionLogUtil.logCode("c_edit_finish");
            Intent intent = new Intent();
            intent.putExtra("dataList", imageList);
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        }
    }  ;

    /**
     * On success the list is just redrawn, so rows rebuild their chips from whatever subCategories
     * now holds.
     */
    private HotelUtils.SafeServerCallBack serverCallBack = new HotelUtils.SafeServerCallBack(this) {

        @Override
        public void safeBussinessSuccess(String errorCode, ResponseModel responseModel, boolean isHiddenError) {
            refreshUi();
        }

    };

    /**
     * Dialog results come back here by tag. A positive click on the delete dialog removes the
     * pending image, while the back tag is only logged.
     */
    @Override
    public void onPositiveBtnClick(String tag) {
        if("Hotel_Image_Upload_Back".equals(tag)) {
            HotelActionLogUtil.logCode("c_cancel_submit");
        }else if("Hotel_Image_Upload_Delete".equals(tag)) {
            if(pendingDeleteImage != null && imageList != null) {
                imageList.remove(pendingDeleteImage);
                refreshUi();
            }
        }
    }

    @Override
    public void onNegtiveBtnClick(String tag) {

    }

    private boolean isSubCategoriesEmpty() {
        return subCategories == null || subCategories.isEmpty();
    }

    /**
     * The data type sent is 2 for overseas and 1 otherwise, matching the value the hosting
     * activity checks for.
     */
    private void sendUploadRequest() {
        HotelPicUploadCacheBean cacheBean = new HotelPicUploadCacheBean();
        cacheBean.commentCityId = cityId;
        cacheBean.commentHotelId = hotelId;
        cacheBean.hotelDataType = isOversea ? 2 : 1;
        SenderResultModel chsResultModel = HotelPicUploadSender.getInstance().sendHotelImageCategoryInfos(
                cacheBean,
                subCategories);

        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(chsResultModel);
        builder.setbIsCancleable(true).setbIsShowErrorInfo(true).setJumpFirst(false)
                .setbShowProcess(true).setProcessText(getString(R.string.uploading_hotel_pic))
                .setbShowCover(true).setbIsCancleable(false);

        CtripBussinessExchangeModel bem = builder.create();
        bem.addServerInterface(serverCallBack.getBaseServerInterface());
        // Sends the request at once with this fragment as owner; the result reaches serverCallBack
        // through the added server interface.
        CtripServerManager.getTargetNow(bem, this, getActivity());
    }

    /**
     * Applies one text appearance span across the whole text, used to style the dialog button
     * labels.
     */
    private CharSequence highlightText(CharSequence content) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(content);
        TextAppearanceSpan appSpan = new TextAppearanceSpan(getActivity(), R.style.hotel_appearance_dialog_message_span);
        ssb.setSpan(appSpan, 0, ssb.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return ssb;
    }

    /**
     * For EXCUTE dialogs, buttonTwo becomes the positive button and button the negative one.
     * SINGLE uses only button, and any other type sets neither. The click returns to this fragment
     * through the CtripHandleDialogFragmentEvent callbacks, carrying the given tag.
     */
    void showConfirmDialog(CtripDialogType dialogType, String tag,
                           CharSequence button, CharSequence buttonTwo,
                           CharSequence dialogContent,
                           CharSequence dialogTitle,
                           boolean backable,
                           boolean spaceable){
        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder =
                new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(dialogType, tag);
        if(dialogType == CtripDialogType.EXCUTE){
            builder.setPostiveText(buttonTwo).setNegativeText(button);
        }else if(dialogType == CtripDialogType.SINGLE){
            builder.setSingleText(button);
        }
        builder.setDialogContext(dialogContent);
        builder.setDialogTitle(dialogTitle).setBackable(backable).setSpaceable(spaceable);
        CtripDialogExchangeModel exchangeModel = builder.creat();
        CtripDialogManager.showDialogFragment(getFragmentManager(), exchangeModel, this, getActivity());
    }

    /**
     * Renders one row per EditResult in the fragment's imageList.
     */
    private class EditListAdapter extends BaseAdapter {

        private ArrayList<ImageEditor.EditResult> items;

        /*
         * 当前选中的pos
         */
        private int selectedPosition = -1;

        public EditListAdapter(ArrayList<ImageEditor.EditResult> items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            return items == null ? 0 : items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A fresh row is inflated on every call instead of reusing convertView. As a result,
            // the text watcher and click listeners added in bindItem never pile up on a recycled
            // view.
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.hotel_photo_edit_item, null);
            ItemViewHolder itemHolder = new ItemViewHolder();
            itemHolder.thumbnailView = (ImageView) convertView.findViewById(R.id.thumbnail_image_view);
            itemHolder.deleteView = (ImageView) convertView.findViewById(R.id.delete_image_view);
            itemHolder.descriptionEdit = (EditText) convertView.findViewById(R.id.description_edit_text);
            itemHolder.descriptionEdit.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Returning false leaves the touch to the EditText itself, so it still takes
                    // focus and shows the cursor after the row is recorded.
                    if (event.getAction()== MotionEvent.ACTION_UP){//确定当前选中的EditText
                        HotelActionLogUtil.logCode("c_picture_text");
                        selectedPosition = position;
                    }
                    return false;
                }
            });
            // A freshly inflated row has no focus of its own, so focus is restored only on the row
            // that was last touched. The cursor goes to the end of its text.
            itemHolder.descriptionEdit.clearFocus();
            if (selectedPosition != -1 && selectedPosition == position){//恢复当前选中EditText的焦点
                itemHolder.descriptionEdit.requestFocus();
                itemHolder.descriptionEdit.setSelection(itemHolder.descriptionEdit.getText().length());
            }

            itemHolder.categoryLayout = (HotelFilterLayout) convertView.findViewById(R.id.category_layout);
            // Binding order: thumbnail, category chips, description, delete button.
            bindItem(itemHolder, items.get(position));;
            return convertView;
        }

        private void bindItem(ItemViewHolder itemViewHolder, ImageEditor.EditResult item) {
            loadThumbnail(itemViewHolder, item); //缩略图

            bindSubCategories(itemViewHolder, item); //图片子目录

            bindDescription(itemViewHolder, item);//图片描述

            bindDeleteButton(itemViewHolder, item);//删除按钮
        }

        private void loadThumbnail(ItemViewHolder itemViewHolder, ImageEditor.EditResult item) {
            String uri = String.format("file://%s", item.getPath());
            CtripImageLoader.getInstance().displayImage(
                    uri,
                    itemViewHolder.thumbnailView);
        }

        /**
         * A selected chip gets a solid blue background with white text; an unselected chip gets a
         * blue outline with blue text.
         */
        private void applyTagStyle(View view, boolean selected) {
            TextView tvType = (TextView)view.findViewById(R.id.tv_photo_type);
            if(selected) {
                view.setBackgroundResource(R.drawable.corner_bg_with_solid_blue);
                tvType.setTextColor(Color.parseColor("#ffffff"));
            }else {
                view.setBackgroundResource(R.drawable.corner_bg_with_stroke_blue);
                tvType.setTextColor(Color.parseColor("#26aaf2"));
            }
        }

        /**
         * Restyles every sibling chip in the same row so that only the clicked one shows as
         * selected.
         */
        private void updateTagSelection(View selectedTag) {
            if(selectedTag == null || selectedTag.getParent() == null) {
                return;
            }
            // 重绘样式，使背景和字体颜色都改变
            ViewGroup parent = (ViewGroup) selectedTag.getParent();
            for(int i = 0; i < parent.getChildCount(); i++) {
                View view = parent.getChildAt(i);
                applyTagStyle(view, selectedTag == view);
            }
        }

        /**
         * Stored as the chip view's tag so the shared click listener knows which item and category
         * a chip stands for.
         */
        private class PictureTypeTag {
            public ImageEditor.EditResult result;
            public String tagText = "";
        }

        private View.OnClickListener tagClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!(v.getTag() instanceof PictureTypeTag)) {
                    return;
                }
                HotelActionLogUtil.logCode( "c_select_picturetype");
                PictureTypeTag pktag = (PictureTypeTag) v.getTag();
                String selectedTypeTagText = pktag.tagText;
                // Writing the category into the item makes the choice survive redraws, because
                // createTagView compares each chip's text with item.getTag().
                pktag.result.setTag(selectedTypeTagText);//每次选中标签注意刷新Data
                updateTagSelection(v);
            }
        };

        /**
         * A chip starts selected when its text equals the item's stored tag. An item with no tag
         * yet shows every chip unselected.
         */
        private View createTagView(ImageEditor.EditResult item, String category) {
            LinearLayout categoryTag = (LinearLayout) LayoutInflater.from(getContext()).inflate(
                    R.layout.hotel_image_category_item, null, false);
            TextView tv = (TextView) categoryTag.findViewById(R.id.tv_photo_type);
            tv.setText(category);

            PictureTypeTag typeTag = new PictureTypeTag();
            typeTag.result = item;
            typeTag.tagText = category;
            categoryTag.setTag(typeTag);
            applyTagStyle(categoryTag, category.equals(item.getTag()));

            categoryTag.setOnClickListener(tagClickListener);
            return categoryTag;
        }

        /**
         * Old chips are removed first. The layout is hidden when there are no categories, for
         * example before the category request has returned.
         */
        private void bindSubCategories(ItemViewHolder itemViewHolder, final ImageEditor.EditResult item) {
            itemViewHolder.categoryLayout.removeAllViews();
            for(Iterator<HotelImageSubCategory> i = subCategories.iterator(); i.hasNext(); ) {
                HotelImageSubCategory subCategory = i.next();
                View tagView = createTagView(item, subCategory.name);
                itemViewHolder.categoryLayout.addView(tagView);
            }
            itemViewHolder.categoryLayout.setVisibility(View.VISIBLE);
            if(itemViewHolder.categoryLayout.getChildCount() == 0) {
                itemViewHolder.categoryLayout.setVisibility(View.GONE);
            }
        }

        /**
         * Copies the field's text into its EditResult after every change, so the finish button
         * returns what was typed without any extra read step.
         */
        private class DescriptionWatcher implements TextWatcher {

            private ImageEditor.EditResult result;
            public DescriptionWatcher(ImageEditor.EditResult result) {
                this.result = result;
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null && result != null) {
                    result.setDescription(s.toString());
                }
            }
        }

        /**
         * The watcher is attached before setText, so restoring the text writes the same
         * description back into the item. An empty or null description leaves the field as
         * inflated.
         */
        private void bindDescription(ItemViewHolder itemViewHolder, ImageEditor.EditResult item) {
            itemViewHolder.descriptionEdit.setTag(item);
            itemViewHolder.descriptionEdit.addTextChangedListener(new DescriptionWatcher(item));
            if(!StringUtil.emptyOrNull(item.getDescription())) {
                itemViewHolder.descriptionEdit.setText(item.getDescription());
                itemViewHolder.descriptionEdit.setSelection(item.getDescription().length());
            }
        }

        /**
         * The dialog only reports its click after this method returns, so remembering the item
         * afterwards still happens before onPositiveBtnClick reads it.
         */
        private void confirmDelete(ImageEditor.EditResult item) {
            showConfirmDialog(CtripDialogType.EXCUTE, "Hotel_Image_Upload_Delete",
                    highlightText(getString(R.string.hotel_give_up_delete)),
                    highlightText(getString(R.string.hotel_confirm_delete_tip)),
                    getString(R.string.hotel_confirm_delete_message), "", true, true);
            pendingDeleteImage = item;

        }

        private void bindDeleteButton(ItemViewHolder itemViewHolder, final ImageEditor.EditResult item) {
            itemViewHolder.deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HotelActionLogUtil.logCode("c_delete_picture");
                    confirmDelete(item);
                }
            });
        }

        private class ItemViewHolder {
            ImageView thumbnailView;
            ImageView deleteView;
            EditText descriptionEdit;
            HotelFilterLayout categoryLayout;
        }

    }//class EditListAdapter

    /**
     * create image editor fragment object
     */
    public static class ImageEditListPageBuilder {
        private boolean isOversea;
        private int cityId = 0;
        private int hotelId = 0;
        private ArrayList<ImageEditor.EditResult> imageList;
        private ArrayList<HotelImageSubCategory> subCategories = new ArrayList<>();
        private int initialIndex = 0;

        public ImageEditListPageBuilder setmIsOversea(boolean isOversea) {
            this.isOversea = isOversea;
            return this;
        }

        public ImageEditListPageBuilder setmCityId(int cityId) {
            this.cityId = cityId;
            return this;
        }

        public ImageEditListPageBuilder setmHotelId(int hotelId) {
            this.hotelId = hotelId;
            return this;
        }

        public ImageEditListPageBuilder setmImageDataList(ArrayList<ImageEditor.EditResult> imageList) {
            this.imageList = imageList;
            return this;
        }

        public ImageEditListPageBuilder setInitialImageIndex(int initialIndex) {
            this.initialIndex = initialIndex;
            return this;
        }

        public HotelImageEditListFragment create() {
            HotelImageEditListFragment imageEditListFragment = new HotelImageEditListFragment();
            imageEditListFragment.hotelId = hotelId;
            imageEditListFragment.cityId = cityId;
            imageEditListFragment.isOversea = isOversea;
            if (imageList != null) {
                imageEditListFragment.imageList = imageList;
            }
            imageEditListFragment.subCategories = subCategories;
            imageEditListFragment.initialIndex = initialIndex;
            return imageEditListFragment;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(requestCode == REQUEST_CODE_FROM_IMAGE_SOURCE) {
            refreshImageListAfterSource(resultCode, data);
        }
    }

    /**
     * Ignores cancelled or empty results. Paths already in the list are skipped; for example, a
     * list holding a.jpg that receives [a.jpg, b.jpg] gains only b.jpg. The view then scrolls to
     * the last row.
     */
    public void refreshImageListAfterSource(int resultCode, Intent data) {
        if(resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        ArrayList<String> dataList = (ArrayList<String>) data.getSerializableExtra(
                HOTEL_IMAGE_LIST_KEY);
        for(String filePath : dataList) {
            if(!containsImagePath(filePath)) {
                ImageEditor.EditResult result = new ImageEditor.EditResult();
                result.setPath(filePath);
                imageList.add(result);
            }
        }
        refreshUi();
        scrollToPosition(adapter.getCount() - 1);
    }

    /**
     * The add button shows only while fewer than 9 images are listed: 8 images keep it visible,
     * while 9 hide it.
     */
    private void refreshUi() {
        adapter.notifyDataSetChanged();
        // 如果大于最大张数，不能添加（最大是9张）
        int visibility = adapter.getCount() < 9 ? View.VISIBLE : View.GONE;
        titleView.setTitleButtonVisibility(visibility);
    }

    /* 判断添加的是否重复 */
    private boolean containsImagePath(String destPath) {
        for(ImageEditor.EditResult result : imageList) {
            if(result.getPath().equals(destPath)) {
                return true;
            }
        }
        return false;

    }

    /**
     * Returns the paths in list order, which is what the source page receives as its existing
     * selection.
     */
    private ArrayList<String> collectImagePaths() {
        ArrayList<String> resultList = new ArrayList<>();
        for(ImageEditor.EditResult item : imageList) {
            resultList.add(item.getPath());
        }
        return resultList;
    }

    /**
     * The host activity's own launching intent is modified and reused, so its original extras are
     * sent along with the new ones. picCount tells the source page how many images are already
     * chosen.
     */
    private void launchImageSource() {
        HotelActionLogUtil.logCode("c_picture_add");
        Intent cameraIntent = getActivity().getIntent();
        cameraIntent.putExtra("is_directly_finish_activity", true);
        cameraIntent.putExtra("Source_Page_Name", "hotel_comment");
        cameraIntent.putExtra("Is_Overseas_Key", isOversea);
        cameraIntent.putExtra("Hotel_Id_Key", hotelId);
        ArrayList<String> paths = collectImagePaths();
        cameraIntent.putExtra("picCount", paths.size());//已经添加的总图片张数
        cameraIntent.putStringArrayListExtra(HOTEL_IMAGE_LIST_KEY, paths);
        cameraIntent.setClass(getActivity(), HotelImageSourceActivity.class);
        startActivityForResult(cameraIntent, REQUEST_CODE_FROM_IMAGE_SOURCE);
    }

}
