/*
 * Turns hotel tag view models into Android tag views and drawables. createTagViews walks a list
 * and adds one view per model to a parent: an image icon for tag id 10290, a horizontal
 * main-plus-sub pair when isMutiHotelTags holds, or a single tag otherwise. Each text tag is
 * styled by creatSingleTagView through generateDrawable or generateTagBackgroundDrawable. The
 * set…Style methods restyle an existing TextView from the same model fields, and the booking
 * variants first clone the model and rewrite its title. createTagListDrawable renders a tag list
 * off screen into a bitmap, label drawables are pooled in a static recycle bin shared by every
 * caller, and the two create…ViewModel factories build models from style JSON looked up by offer
 * id.
 */
package ctrip.android.hotel.view.common.widget.label;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.framework.db.HotelDBUtils;
import ctrip.android.hotel.framework.model.HotelTagStyleViewModel;
import ctrip.android.hotel.framework.model.HotelTagViewModel;
import ctrip.android.hotel.view.UI.utils.HotelDrawableUtils;
import ctrip.android.hotel.view.common.drawable.DrawableFactory;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.view.common.widget.HotelTagsView;
import ctrip.android.hotel.view.common.widget.TagView;
import ctrip.base.component.CtripBaseApplication;
import ctrip.business.imageloader.CtripImageLoader;
import ctrip.business.imageloader.DisplayImageOptions;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.Cloner;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no per-instance state: LABEL_DRAWABLE_LIST, paint, drawableCache and recycleBin are
 * static, so every caller in the process shares them.
 */
public class HotelSaleTagHolder {

    /**
     * Result of createTagListDrawable: the rendered bitmap wrapped as a drawable, plus the root
     * view's measured width and height in pixels, which callers can use as bounds.
     */
    public static class TagListDrawableResult {
        public Drawable drawable;
        public int width;
        public int height;
    }

    /**
     * Selects the shape built by generateTagBackgroundDrawable: mainTagType rounds only the left
     * corners, subTagType only the right corners, so the two halves of a pair meet on a square
     * edge; defaultType rounds all four.
     */
    public interface TagDrawableType {
        int defaultType = 0;
        int mainTagType = 1;
        int subTagType = 2;
    }

    /**
     * Shared static list with an initial capacity of 8; clearLabelDrawable empties it.
     */
    public static final ArrayList<HotelLabelBaseDrawable> LABEL_DRAWABLE_LIST = new ArrayList<>(8);

    public static void clearLabelDrawable() {
        LABEL_DRAWABLE_LIST.clear();
    }

    /**
     * Passes 0, which reaches the four-argument overload as fillColor;
     * generateTagBackgroundDrawable only uses fillColor when it is nonzero, so sub tags get no
     * fill override.
     */
    public static void createTagViews(ViewGroup parent, List<HotelTagViewModel> tagViewModelList) {
        createTagViews(parent, tagViewModelList, 0);
    }

    /**
     * The tagCorner value arrives in the four-argument overload as fillColor, and
     * mainBackGroundColor is false.
     */
    public static void createTagViews(ViewGroup parent, List<HotelTagViewModel> tagViewModelList, int tagCorner) {
        createTagViews(parent, tagViewModelList, tagCorner, false);
    }

    //mainBackGroundColor 为true时主标签背景透明，副标签透明背景以fillColor填充
    public static void createTagViews(ViewGroup parent, List<HotelTagViewModel> tagViewModelList, int fillColor,
                                      boolean mainBackGroundColor) {
        // Counts non-null models only, because continue skips the increment; it is zero only for
        // the first model, which gives the first pair's main tag no left margin.
        int i = 0;
        for (HotelTagViewModel hotelTagViewModel : tagViewModelList) {
            if (hotelTagViewModel == null) {
                continue;
            }
            View tagView;
            // Tag id 10290 is drawn as an image icon rather than text, before the pair or single
            // checks are made.
            if (hotelTagViewModel.tagId == 10290) {
                tagView = creatIconTagView(parent.getContext(), hotelTagViewModel);
            } else if (isMutiHotelTags(hotelTagViewModel)) {
                // Wraps the main and sub halves in one horizontal LinearLayout so they are added
                // to the parent as a single child and stay side by side. Only the main half
                // receives mainBackGroundColor; the sub half always gets false and keeps its own
                // background color.
                LinearLayout tagContianer = new LinearLayout(parent.getContext());
                tagContianer.setOrientation(LinearLayout.HORIZONTAL);
                View mainTag = creatSingleTagView(parent.getContext(), hotelTagViewModel, true, i == 0 ? 0 : DeviceInfoUtil.getPixelFromDip(1.5f),
                        true, fillColor, mainBackGroundColor);
                // The -3dp argument never becomes a margin, because creatSingleTagView sets
                // leftMargin to 0 whenever isMainTag is false.
                View subTag = creatSingleTagView(parent.getContext(), hotelTagViewModel, false, DeviceInfoUtil.getPixelFromDip(-3), true, fillColor, false);
                tagContianer.addView(mainTag);
                tagContianer.addView(subTag);
                tagView = tagContianer;
            } else {
                // Single tags always get a 1.5dp left margin, even in first position.
                tagView = creatSingleTagView(parent.getContext(), hotelTagViewModel, true, DeviceInfoUtil.getPixelFromDip(1.5f), false, fillColor, false);
            }
            // creatSingleTagView returns null when the main title is missing; that model adds no
            // view, but i still advances.
            if (tagView != null) {
                parent.addView(tagView);
            }
            i++;
        }
    }

    /**
     * True only when all of these hold: the main title is non-empty, hasSubTitle is set, and the
     * sub title is non-empty. A model with a sub title but hasSubTitle false renders as a single
     * tag.
     */
    public static boolean isMutiHotelTags(HotelTagViewModel tagViewModel) {
        return tagViewModel != null
                && tagViewModel.styleViewModel != null
                && tagViewModel.styleViewModel.mainTagViewModel != null
                && !StringUtil.emptyOrNull(tagViewModel.styleViewModel.mainTagViewModel.tagTitle)
                && tagViewModel.hasSubTitle
                && !StringUtil.emptyOrNull(tagViewModel.styleViewModel.subTagViewModel.tagTitle);
    }

    //获取标签Drawable
    public static TagListDrawableResult createTagListDrawable(Context context, ArrayList<HotelTagViewModel> tagModel) {
        // Returns null for a missing context or an empty list, so callers must handle null before
        // reading the fields.
        if (context == null || tagModel == null || tagModel.isEmpty()) {
            return null;
        }

        TagListDrawableResult result = new TagListDrawableResult();
        // Inflates with a null root, so the layout is built detached. Tags go into the
        // HotelTagsView found inside it, not into any on-screen hierarchy.
        View rootView = ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.hotel_room_position_root_layout, null);
        HotelTagsView mHotelTagsView = (HotelTagsView) rootView.findViewById(R.id.hotel_room_position_tag_root_view);
        mHotelTagsView.removeAllViews();
        mHotelTagsView.grepTags(false, -1, false);
        HotelSaleTagHolder holder = new HotelSaleTagHolder();
        holder.createTagViews(mHotelTagsView, tagModel);
        // UNSPECIFIED in both directions lets the view take its natural size. Layout at the origin
        // then gives it that size; without both steps the view stays 0×0 and the drawing cache has
        // nothing to draw.
        rootView.measure(View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED));
        rootView.layout(0, 0, rootView.getMeasuredWidth(), rootView.getMeasuredHeight());
        // The bitmap comes from the view's drawing cache after measure and layout, and width and
        // height are taken from the same measurement, so they match the drawn content.
        rootView.buildDrawingCache();
        Bitmap drawBitmap = rootView.getDrawingCache();
        result.drawable = new BitmapDrawable(drawBitmap);
        result.width = rootView.getMeasuredWidth();
        result.height = rootView.getMeasuredHeight();
        return result;
    }

    /**
     * Builds a fixed 13×13dp ImageView and loads imageHuaIcon into it. The same default resource
     * is shown while loading, for an empty URI and on failure, and the result is cached in memory
     * and on disk.
     */
    public static View creatIconTagView(Context context, HotelTagViewModel hotelTagViewModel) {
        ImageView huaIconView = new ImageView(context);
        huaIconView.setLayoutParams(new LinearLayout.LayoutParams(DeviceInfoUtil.getPixelFromDip(13), DeviceInfoUtil.getPixelFromDip(13)));
        DisplayImageOptions displayImageOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.hotel_hua_tag_default_icon)
                .showImageForEmptyUri(R.drawable.hotel_hua_tag_default_icon).showImageOnFail(R.drawable.hotel_hua_tag_default_icon)
                .cacheInMemory(true).cacheOnDisk(true).build();
        CtripImageLoader.getInstance().displayImage(hotelTagViewModel.imageHuaIcon, huaIconView, displayImageOptions);
        return huaIconView;
    }

    /**
     * Returns the inflated layout root, not the TagView inside it. It returns null whenever the
     * main title is empty, even when the sub half is requested. isMainTag picks whether main or
     * sub fields are read.
     */
    public static View creatSingleTagView(Context context, HotelTagViewModel tagViewModel, boolean isMainTag,
                                          int leftMagin, boolean isMutiTags,
                                          int fillColor, boolean useMainTagColor) {
        View view;

        if (tagViewModel == null
                || tagViewModel.styleViewModel == null
                || tagViewModel.styleViewModel.mainTagViewModel == null
                || StringUtil.emptyOrNull(tagViewModel.styleViewModel.mainTagViewModel.tagTitle)) {
            return null;
        }

        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LayoutInflater inflater = LayoutInflater.from(context);

        view = inflater.inflate(R.layout.hotel_sale_tag, null);

        TagView mTag = (TagView) view.findViewById(R.id.mTag);
        String titleMsg = isMainTag ? tagViewModel.styleViewModel.mainTagViewModel.tagTitle : tagViewModel.styleViewModel.subTagViewModel.tagTitle;
        String fontColor = isMainTag ? tagViewModel.styleViewModel.mainTagViewModel.tagFontColor : tagViewModel.styleViewModel.subTagViewModel.tagFontColor;
        float fontSize = isMainTag ? tagViewModel.styleViewModel.mainTagViewModel.tagFontSize : tagViewModel.styleViewModel.subTagViewModel.tagFontSize;
        String backGroundColor = isMainTag ? tagViewModel.styleViewModel.mainTagViewModel.tagBackgroundColor : tagViewModel.styleViewModel.subTagViewModel.tagBackgroundColor;
        // A null title shows as an empty string rather than failing in setText.
        if (StringUtil.emptyOrNull(titleMsg)) {
            titleMsg = "";
        }

        // Color strings that are null, empty or only whitespace become black. They are then
        // trimmed, because Color.parseColor expects '#' as the first character and a leading space
        // would make it throw.
        if (StringUtil.emptyOrNull(fontColor) || StringUtil.emptyOrNull(fontColor.trim())) {
            fontColor = "#000000";
        }
        fontColor = fontColor.trim();
        // A missing background becomes fully transparent here, unlike the white default in the
        // TextView setters. useMainTagColor forces transparency even when the model supplies a
        // color.
        if (StringUtil.emptyOrNull(backGroundColor) || StringUtil.emptyOrNull(backGroundColor.trim())) {
            backGroundColor = "#00000000";
        }
        if (useMainTagColor) {
            backGroundColor = "#00000000";
        }
        backGroundColor = backGroundColor.trim();
        mTag.setText(titleMsg);

        // Color.parseColor throws IllegalArgumentException on unknown strings; the catch falls
        // back to black instead of crashing.
        try {
            mTag.setTextColor(Color.parseColor(fontColor));
        } catch (Exception e) {
            mTag.setTextColor(Color.parseColor("#000000"));
        }
        mTag.setTextSize(DeviceInfoUtil.getPixelFromDip(fontSize));//标签字体大小设置
        mTag.setLayoutParams(params1);
        // A paired tag gets mainTagType or subTagType. A single tag keeps defaultType, but it goes
        // to generateDrawable instead, so the default branch of generateTagBackgroundDrawable is
        // not reached from here.
        int drawableType = TagDrawableType.defaultType;
        if (isMutiTags && isMainTag) {
            drawableType = TagDrawableType.mainTagType;
        } else if (isMutiTags && !isMainTag) {
            drawableType = TagDrawableType.subTagType;
        }
        mTag.setBackgroundDrawable(isMutiTags ? generateTagBackgroundDrawable(tagViewModel.styleViewModel, backGroundColor, drawableType, fillColor) : generateDrawable(tagViewModel.styleViewModel, backGroundColor));
        // These edits change the same params1 object already installed on mTag two lines up, so
        // gravity and margin reach that view. A sub half always gets a zero margin, whatever
        // leftMagin was passed.
        params1.gravity = Gravity.CENTER;
        if (!isMainTag) {
            params1.leftMargin = DeviceInfoUtil.getPixelFromDip(0);
        } else {
            params1.leftMargin = leftMagin;
        }
        return view;
    }

    /**
     * @param mSaleTagTV              TextView or Button
     * @param singleTagVM            单个标签
     * @param isMainTag              是否主TAG
     * @param leftMaginDip           左边margin
     * @param usePredefineLayoutSize 是否使用预定义的Layout
     */
    public static void setSignleTagViewStyle(TextView mSaleTagTV, HotelTagViewModel singleTagVM, boolean isMainTag,
                                             int leftMaginDip, boolean usePredefineLayoutSize, boolean ignoreNeedVipTagColor, boolean emptyFrameColor,
                                             boolean transparentBg) {
        // Only a null model is rejected. The model's styleViewModel, both tag sub-models and their
        // color strings are dereferenced and trimmed directly.
        if (singleTagVM == null) {
            return;
        }

        String titleMsg = isMainTag ? singleTagVM.styleViewModel.mainTagViewModel.tagTitle : singleTagVM.styleViewModel.subTagViewModel.tagTitle;
        String fontColor = isMainTag ? singleTagVM.styleViewModel.mainTagViewModel.tagFontColor.trim() : singleTagVM.styleViewModel.subTagViewModel.tagFontColor.trim();
        float fontSize = isMainTag ? singleTagVM.styleViewModel.mainTagViewModel.tagFontSize : singleTagVM.styleViewModel.subTagViewModel.tagFontSize;
        String backGroundColor = isMainTag ? singleTagVM.styleViewModel.mainTagViewModel.tagBackgroundColor.trim() : singleTagVM.styleViewModel.subTagViewModel.tagBackgroundColor.trim();

        // A sub tag with no positive size borrows the main size, unless that is negative. For
        // example: sub 0 and main 12 gives 12; sub 0 and main -1 gives 10; sub 0 and main 0 leaves
        // 0.
        if (!isMainTag) {
            if (fontSize <= 0) {
                if (singleTagVM.styleViewModel.mainTagViewModel.tagFontSize < 0) {
                    fontSize = 10;
                } else {
                    fontSize = singleTagVM.styleViewModel.mainTagViewModel.tagFontSize;
                }
            }
        }

        if (StringUtil.emptyOrNull(titleMsg)) {
            titleMsg = "";
        }

        if (StringUtil.emptyOrNull(fontColor) || StringUtil.emptyOrNull(fontColor.trim())) {
            fontColor = "#000000";
        }

        // The background defaults to white in this method.
        if (StringUtil.emptyOrNull(backGroundColor) || StringUtil.emptyOrNull(backGroundColor.trim())) {
            backGroundColor = "#ffffff";
        }

        mSaleTagTV.setText(titleMsg);

        try {
            mSaleTagTV.setTextColor(Color.parseColor(fontColor));
        } catch (Exception e) {
            mSaleTagTV.setTextColor(Color.parseColor("#000000"));
        }

        // Unless predefined sizes are kept, any existing layout params are replaced by
        // WRAP_CONTENT ones, centered, with the dip margin converted to pixels.
        if (!usePredefineLayoutSize) {
            android.widget.LinearLayout.LayoutParams params1 = new android.widget.LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params1.gravity = Gravity.CENTER;
            params1.leftMargin = DeviceInfoUtil.getPixelFromDip(leftMaginDip);
            mSaleTagTV.setLayoutParams(params1);
        }

        // emptyFrameColor removes the border by setting a zero-width stroke. transparentBg only
        // squares the corners (null radii, then radius 0); it does not touch the fill color.
        GradientDrawable backGroundDraw = generateDrawable(singleTagVM.styleViewModel, backGroundColor);
        if (backGroundDraw != null) {
            if (emptyFrameColor) {
                backGroundDraw.setStroke(0, 0);
            }

            if (transparentBg) {
                backGroundDraw.setCornerRadii(null);
                backGroundDraw.setCornerRadius(0);
            }
        }

        //使用预定义布局时仅为10390标签设置背景
        if (usePredefineLayoutSize) {
            // With predefined sizes, the drawable built above is not used. Tag 10390 gets a fixed
            // resource background unless ignoreNeedVipTagColor is set, and every other tag keeps
            // whatever background the TextView already had.
            if (singleTagVM.tagId == 10390 && !ignoreNeedVipTagColor) {
                mSaleTagTV.setBackgroundDrawable(CtripBaseApplication.getInstance().getResources().getDrawable(R.drawable.hotel_detail_special_room_message_new_ui_bg));
            }
        } else {
            mSaleTagTV.setBackgroundDrawable(backGroundDraw);
        }

        // COMPLEX_UNIT_DIP makes fontSize a dp value, so the model's size is used without pixel
        // conversion.
        mSaleTagTV.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize);//标签字体大小设置
    }

    /**
     * Uses the same title, color and sub-size fallbacks as setSignleTagViewStyle. The background
     * is a solid HotelDrawableUtils rectangle, though, so the model's frame width, frame color and
     * corner radius are ignored. highestLevelTagForList picks 0 instead of 2dp corners.
     */
    public static void setUnderImageTagStyle(TextView mSaleTagTV, HotelTagViewModel singleTagVM, boolean isMainTag, boolean noCorner, boolean highestLevelTagForList) {
        if (singleTagVM == null) {
            return;
        }

        String titleMsg = isMainTag ? singleTagVM.styleViewModel.mainTagViewModel.tagTitle : singleTagVM.styleViewModel.subTagViewModel.tagTitle;
        String fontColor = isMainTag ? singleTagVM.styleViewModel.mainTagViewModel.tagFontColor.trim() : singleTagVM.styleViewModel.subTagViewModel.tagFontColor.trim();
        float fontSize = isMainTag ? singleTagVM.styleViewModel.mainTagViewModel.tagFontSize : singleTagVM.styleViewModel.subTagViewModel.tagFontSize;
        String backGroundColor = isMainTag ? singleTagVM.styleViewModel.mainTagViewModel.tagBackgroundColor.trim() : singleTagVM.styleViewModel.subTagViewModel.tagBackgroundColor.trim();

        if (!isMainTag) {
            if (fontSize <= 0) {
                if (singleTagVM.styleViewModel.mainTagViewModel.tagFontSize < 0) {
                    fontSize = 10;
                } else {
                    fontSize = singleTagVM.styleViewModel.mainTagViewModel.tagFontSize;
                }
            }
        }

        if (StringUtil.emptyOrNull(titleMsg)) {
            titleMsg = "";
        }

        if (StringUtil.emptyOrNull(fontColor) || StringUtil.emptyOrNull(fontColor.trim())) {
            fontColor = "#000000";
        }

        if (StringUtil.emptyOrNull(backGroundColor) || StringUtil.emptyOrNull(backGroundColor.trim())) {
            backGroundColor = "#ffffff";
        }

        mSaleTagTV.setText(titleMsg);

        try {
            mSaleTagTV.setTextColor(Color.parseColor(fontColor));
        } catch (Exception e) {
            mSaleTagTV.setTextColor(Color.parseColor("#000000"));
        }

        mSaleTagTV.setBackgroundDrawable(HotelDrawableUtils.build_rectangle_solid_radius(backGroundColor, highestLevelTagForList ? 0 : DeviceUtil.getPixelFromDip(2)));

        mSaleTagTV.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize);//标签字体大小设置
    }

    /**
     * Font color is defaulted and trimmed, but backGroundColor goes to HotelDrawableUtils exactly
     * as read from the model, with no default. Corners are fixed at 0.5dp. Layout params and
     * margins are left unchanged.
     */
    public static void setUponImageTagStyle(TextView mSaleTagTV, HotelTagViewModel singleTagVM, boolean isMainTag) {
        if (singleTagVM == null) {
            return;
        }

        String titleMsg = isMainTag ? singleTagVM.styleViewModel.mainTagViewModel.tagTitle : singleTagVM.styleViewModel.subTagViewModel.tagTitle;
        String fontColor = isMainTag ? singleTagVM.styleViewModel.mainTagViewModel.tagFontColor : singleTagVM.styleViewModel.subTagViewModel.tagFontColor;
        float fontSize = isMainTag ? singleTagVM.styleViewModel.mainTagViewModel.tagFontSize : singleTagVM.styleViewModel.subTagViewModel.tagFontSize;
        String backGroundColor = isMainTag ? singleTagVM.styleViewModel.mainTagViewModel.tagBackgroundColor : singleTagVM.styleViewModel.subTagViewModel.tagBackgroundColor;

        if (!isMainTag) {
            if (fontSize <= 0) {
                if (singleTagVM.styleViewModel.mainTagViewModel.tagFontSize < 0) {
                    fontSize = 10;
                } else {
                    fontSize = singleTagVM.styleViewModel.mainTagViewModel.tagFontSize;
                }
            }
        }

        if (StringUtil.emptyOrNull(titleMsg)) {
            titleMsg = "";
        }

        if (StringUtil.emptyOrNull(fontColor) || StringUtil.emptyOrNull(fontColor.trim())) {
            fontColor = "#000000";
        }

        fontColor = fontColor.trim();

        mSaleTagTV.setText(titleMsg);

        try {
            mSaleTagTV.setTextColor(Color.parseColor(fontColor));
        } catch (Exception e) {
            mSaleTagTV.setTextColor(Color.parseColor("#000000"));
        }

        mSaleTagTV.setBackgroundDrawable(HotelDrawableUtils.build_rectangle_solid_radius(backGroundColor, DeviceUtil.getPixelFromDip(0.5f)));

        mSaleTagTV.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize);//标签字体大小设置
    }

    public static void setBookingSignleTagViewStyle(TextView mSaleTagTV, HotelTagViewModel singleTagVM,
                                                    boolean isMainTag, int leftMaginDip, boolean usePredefineLayoutSize) {
        if (singleTagVM == null) {
            return;
        }
        HotelTagViewModel bookingTagViewModel = null;
        try {
            // Any exception from the clone is swallowed. A null result then makes the method
            // return without touching the TextView.
            bookingTagViewModel = (HotelTagViewModel) (new Cloner().clone(singleTagVM));
        } catch (Exception e) {
        }
        if (bookingTagViewModel == null) {
            return;
        }

        if (!StringUtil.emptyOrNull(bookingTagViewModel.styleViewModel.mainTagViewModel.tagTitle)) {
            // A main title starting with the "来自" prefix is replaced by a fixed title. The edit is
            // made on the clone returned by Cloner rather than on singleTagVM itself.
            if (bookingTagViewModel.styleViewModel.mainTagViewModel.tagTitle.startsWith("来自")) {
                bookingTagViewModel.styleViewModel.mainTagViewModel.tagTitle = "Booking.com";
            }
        }

        // Fixed flags: the VIP background rule stays active, the border is removed, and the
        // corners are squared.
        setSignleTagViewStyle(mSaleTagTV, bookingTagViewModel, isMainTag, leftMaginDip, usePredefineLayoutSize, false, true, true);
    }

    /**
     * Same clone and retitle steps as setBookingSignleTagViewStyle, but the styling goes through
     * setUponImageTagStyle, so margins and layout params are left alone.
     */
    public static void setBookingSingleTagViewStyle(TextView mSaleTagTV, HotelTagViewModel singleTagVM,
                                                    boolean isMainTag) {
        if (singleTagVM == null) {
            return;
        }
        HotelTagViewModel bookingTagViewModel = null;
        try {
            bookingTagViewModel = (HotelTagViewModel) (new Cloner().clone(singleTagVM));
        } catch (Exception e) {
        }
        if (bookingTagViewModel == null) {
            return;
        }

        if (!StringUtil.emptyOrNull(bookingTagViewModel.styleViewModel.mainTagViewModel.tagTitle)) {
            if (bookingTagViewModel.styleViewModel.mainTagViewModel.tagTitle.startsWith("来自")) {
                bookingTagViewModel.styleViewModel.mainTagViewModel.tagTitle = "Booking.com";
            }
        }

        setUponImageTagStyle(mSaleTagTV, bookingTagViewModel, isMainTag);
    }

    /**
     * Builds a bordered rounded rectangle from the shared style fields. A tagFrameWidth of exactly
     * 0 becomes 0.5dp, while any other value, negative included, is converted from dip as given. A
     * missing frame color means a transparent border, and an unparseable one falls back to
     * transparent too.
     */
    public static GradientDrawable generateDrawable(HotelTagStyleViewModel styleVM, String bgColor) {
        //定義自己的drawable
        GradientDrawable gradientDrawable = new GradientDrawable();
        String frameColor;
        frameColor = styleVM.tagFrameColor;
        if (StringUtil.emptyOrNull(frameColor) || StringUtil.emptyOrNull(frameColor.trim())) {
            frameColor = "#00000000";
        }

        frameColor = frameColor.trim();
        try {
            gradientDrawable.setStroke(DeviceInfoUtil.getPixelFromDip(styleVM.tagFrameWidth == 0 ? 0.5f : styleVM.tagFrameWidth), Color.parseColor(frameColor));//設置邊框和顏色
        } catch (Exception e) {
            gradientDrawable.setStroke(DeviceInfoUtil.getPixelFromDip(styleVM.tagFrameWidth == 0 ? 0.5f : styleVM.tagFrameWidth), Color.parseColor("#00000000"));
        }

        try {
            // The eight values are x/y radius pairs for the top-left, top-right, bottom-right and
            // bottom-left corners. A positive tagCornerRadius is converted from dip. Otherwise
            // each entry is a raw 4 pixels, not 4dp; for example, radius 3 at density 2 gives 6
            // pixels per entry.
            float[] radius = new float[8];
            if (styleVM.tagCornerRadius > 0) {
                float computeFloat = (float) DeviceUtil.getPixelFromDip(styleVM.tagCornerRadius);
                radius[0] = computeFloat;
                radius[1] = computeFloat;
                radius[2] = computeFloat;
                radius[3] = computeFloat;
                radius[4] = computeFloat;
                radius[5] = computeFloat;
                radius[6] = computeFloat;
                radius[7] = computeFloat;
            } else {
                radius[0] = 4;
                radius[1] = 4;
                radius[2] = 4;
                radius[3] = 4;
                radius[4] = 4;
                radius[5] = 4;
                radius[6] = 4;
                radius[7] = 4;
            }
            gradientDrawable.setCornerRadii(radius);
        } catch (Exception e) {

        }
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);

        try {
            // An unparseable or null background color gives a white fill.
            gradientDrawable.setColor(Color.parseColor(bgColor));
        } catch (Exception e) {
            gradientDrawable.setColor(Color.parseColor("#ffffff"));
        }
        return gradientDrawable;
    }

    /**
     * Uses the same radius rule as generateDrawable and also accepts a null model, which gives 4
     * raw pixels per entry. A fresh array is returned on each call, so callers may zero entries
     * without affecting each other.
     */
    public static float[] getTagDrawableRadii(HotelTagStyleViewModel vm) {
        float[] radius = new float[8];
        float computeFloat;
        if (vm != null && vm.tagCornerRadius > 0) {
            computeFloat = (float) DeviceUtil.getPixelFromDip(vm.tagCornerRadius);
        } else {
            computeFloat = 4;
        }
        radius[0] = computeFloat;
        radius[1] = computeFloat;
        radius[2] = computeFloat;
        radius[3] = computeFloat;
        radius[4] = computeFloat;
        radius[5] = computeFloat;
        radius[6] = computeFloat;
        radius[7] = computeFloat;
        return radius;
    }

    /**
     * Called for paired tags. A null style gives a white-filled, white-bordered shape from
     * DrawableFactory. Here a non-positive frame width becomes 1dp, unlike the 0.5dp rule in
     * generateDrawable.
     */
    public static Drawable generateTagBackgroundDrawable(HotelTagStyleViewModel styleVM, String bgColor, int type,
                                                         int fillColor) {
        Drawable compoundDraw;
        if (styleVM == null) {
            return new DrawableFactory.ShapeDrawableBuilder().setSolidColor(Color.WHITE).setStrokeColor(Color.WHITE).build();//可以为空
        }
        float strokeWidthdp = styleVM.tagFrameWidth > 0 ? styleVM.tagFrameWidth : 1;
        String frameColor;
        if (StringUtil.emptyOrNull(styleVM.tagFrameColor) || StringUtil.emptyOrNull(styleVM.tagFrameColor.trim())) {
            frameColor = "#00000000";
        } else {
            frameColor = styleVM.tagFrameColor.trim();
        }
        // A blank frame color means transparent, but a non-blank string that fails to parse leaves
        // white. A null, empty or bad bgColor also leaves white.
        int strokeColor = Color.WHITE;
        try {
            strokeColor = Color.parseColor(frameColor);
        } catch (Exception ignored) {
        }
        int internalColor = Color.WHITE;
        if (!StringUtil.emptyOrNull(bgColor)) {
            try {
                internalColor = Color.parseColor(bgColor);
            } catch (Exception ignored) {
            }
        }
        if (type == TagDrawableType.mainTagType) {
            GradientDrawable drawable = new GradientDrawable();
            compoundDraw = drawable;
            drawable.setShape(GradientDrawable.RECTANGLE);
            drawable.setStroke(DeviceInfoUtil.getPixelFromDip(strokeWidthdp), strokeColor);//設置邊框和顏色
            drawable.setColor(internalColor);
            // Entries 2–5 are the top-right and bottom-right corners; zeroing them squares the
            // right edge, where the sub half attaches.
            float[] radius = getTagDrawableRadii(styleVM);
            if (radius != null && radius.length == 8) {
                radius[2] = 0;
                radius[3] = 0;
                radius[4] = 0;
                radius[5] = 0;
                drawable.setCornerRadii(radius);
            }
        } else if (type == TagDrawableType.subTagType) {
            GradientDrawable shadowDraw = new GradientDrawable();
            shadowDraw.setShape(GradientDrawable.RECTANGLE);
            shadowDraw.setStroke(DeviceInfoUtil.getPixelFromDip(strokeWidthdp), strokeColor);//設置邊框和顏色
            shadowDraw.setColor(internalColor);
            // Entries 0, 1, 6 and 7 are the top-left and bottom-left corners; zeroing them squares
            // the left edge facing the main half. This bottom layer carries the stroke.
            float[] radius = getTagDrawableRadii(styleVM);
            if (radius != null && radius.length == 8) {
                radius[0] = 0;
                radius[1] = 0;
                radius[6] = 0;
                radius[7] = 0;
                shadowDraw.setCornerRadii(radius);
            }
            GradientDrawable mainDraw = new GradientDrawable();
            mainDraw.setShape(GradientDrawable.RECTANGLE);
            // internalColor is 0 when bgColor parsed to fully transparent. In that case a nonzero
            // fillColor paints the inner layer instead, so a transparent sub half can still show a
            // fill.
            if (internalColor == 0 && fillColor != 0) {
                mainDraw.setColor(fillColor);
            } else {
                mainDraw.setColor(internalColor);
            }
            radius = getTagDrawableRadii(styleVM);
            if (radius != null && radius.length == 8) {
                radius[0] = 0;
                radius[1] = 0;
                radius[6] = 0;
                radius[7] = 0;
                mainDraw.setCornerRadii(radius);
            }
            // setLayerInset arguments are layer index, then left, top, right and bottom insets.
            // The fill layer is inset 1dp on top, right and bottom, so the stroke beneath shows on
            // those three edges, while the left edge is covered by the fill and merges with the
            // main half.
            compoundDraw = new LayerDrawable(new Drawable[]{shadowDraw, mainDraw});
            ((LayerDrawable) compoundDraw).setLayerInset(1, 0, DeviceInfoUtil.getPixelFromDip(1), DeviceInfoUtil.getPixelFromDip(1), DeviceInfoUtil.getPixelFromDip(1));
        } else {
            GradientDrawable drawable = new GradientDrawable();
            compoundDraw = drawable;
            drawable.setShape(GradientDrawable.RECTANGLE);
            drawable.setStroke(DeviceInfoUtil.getPixelFromDip(strokeWidthdp), strokeColor);//設置邊框和顏色
            drawable.setColor(internalColor);

            float[] radius = getTagDrawableRadii(styleVM);
            if (radius != null && radius.length == 8) {
                drawable.setCornerRadii(radius);
            }
        }
        return compoundDraw;
    }

    /**
     * Builds a left-to-right gradient. Sold out wins and uses one color at both ends, giving a
     * flat fill. When HotelUtils.isHitLBYJDD(isCanHand) is true, hot and non-hot share one color
     * pair; otherwise each has its own.
     */
    public static GradientDrawable generateListNewPriceSaleTagDrawable(boolean hot, boolean isSoldOut, boolean isCanHand) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);

        if (isSoldOut) {
            int primaryColor = Color.parseColor("#CCCCCC");
            gradientDrawable.setColors(new int[]{primaryColor, primaryColor});
        } else if (hot) {
            if (HotelUtils.isHitLBYJDD(isCanHand)) {
                int gradientStart = Color.parseColor("#FF8260");
                int gradientEnd = Color.parseColor("#FF4D1D");
                gradientDrawable.setColors(new int[]{gradientStart, gradientEnd});
            } else {
                int gradientStart = Color.parseColor("#FF4D1D");
                int gradientEnd = Color.parseColor("#FF8260");
                gradientDrawable.setColors(new int[]{gradientStart, gradientEnd});
            }
        } else {
            if (HotelUtils.isHitLBYJDD(isCanHand)) {
                int gradientStart = Color.parseColor("#FF8260");
                int gradientEnd = Color.parseColor("#FF4D1D");
                gradientDrawable.setColors(new int[]{gradientStart, gradientEnd});
            } else {
                int gradientStart = Color.parseColor("#FF7100");
                int gradientEnd = Color.parseColor("#FF9B4C");
                gradientDrawable.setColors(new int[]{gradientStart, gradientEnd});
            }
        }

        // The corner radius is in raw pixels: 4 when isHitLBYJDD holds, else 32. It is not
        // converted from dip.
        gradientDrawable.setCornerRadius(HotelUtils.isHitLBYJDD(isCanHand) ? 4 : 32);

        return gradientDrawable;
    }

    /**
     * Gives 2dp corners and a 0.5dp border whose color depends on normal. No fill color is set.
     */
    public static GradientDrawable generateListNewPriceSaleTagDrawableJGSM(boolean normal) {

        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(DeviceUtil.getPixelFromDip(2));
        if (normal) {
            gradientDrawable.setStroke(DeviceUtil.getPixelFromDip(0.5f),
                    Color.parseColor("#e5e5e5"));
        } else {
            gradientDrawable.setStroke(DeviceUtil.getPixelFromDip(0.5f),
                    Color.parseColor("#ffdddd"));
        }

        return gradientDrawable;
    }

    private static final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * tagViewModel must be non-null. Ids 10291 and 10290 give a pooled HotelIconLabelDrawable with
     * a different default resource and a 12dp or 13dp square size, loading imageHuaIcon; every
     * other id gives a pooled HotelLabelDrawable bound to the model.
     */
    public static HotelLabelBaseDrawable createLabelDrawable(View owner, HotelTagViewModel tagViewModel) {
        if (tagViewModel.tagId == 10291) {
            HotelIconLabelDrawable drawable = fetchLabelDrawable(HotelIconLabelDrawable.class);
            drawable.refresh(loadCachedDrawable(owner, R.drawable.hotel_flightning_icon), tagViewModel.imageHuaIcon,
                    DeviceInfoUtil.getPixelFromDip(12), DeviceInfoUtil.getPixelFromDip(12));
            return drawable;
        }
        if (tagViewModel.tagId == 10290) {
            HotelIconLabelDrawable drawable = fetchLabelDrawable(HotelIconLabelDrawable.class);
            drawable.refresh(loadCachedDrawable(owner, R.drawable.hotel_hua_tag_default_icon), tagViewModel.imageHuaIcon,
                    DeviceInfoUtil.getPixelFromDip(13), DeviceInfoUtil.getPixelFromDip(13));
            return drawable;
        }
        HotelLabelDrawable labelDrawable = fetchLabelDrawable(HotelLabelDrawable.class);
        labelDrawable.setLabelModel(tagViewModel);
        return labelDrawable;
    }

    /**
     * Resource drawables keyed by resource id, filled on first request and kept for the process.
     * clearCache does not empty it, and the drawable loaded through the first owner's context is
     * handed to every later owner.
     */
    private static SparseArray<Drawable> drawableCache = new SparseArray<>(16);

    private static Drawable loadCachedDrawable(View owner, int drawableId) {
        // A negative indexOfKey means the id has not been loaded yet, so each resource is fetched
        // from Resources at most once while it stays cached.
        if (drawableCache.indexOfKey(drawableId) < 0) {
            Drawable drawable = owner.getContext().getResources().getDrawable(drawableId);
            drawableCache.put(drawableId, drawable);
        }
        return drawableCache.get(drawableId);
    }

    /**
     * Pool of label drawables shared by all callers. getRecycleBin exposes it so drawables can be
     * handed back, and clearCache empties it.
     */
    protected static HotelCommonRecycleBin recycleBin = new HotelCommonRecycleBin();

    /**
     * A pooled instance is reused when the bin has one. Otherwise a new one is made through the
     * no-argument constructor, and if reflection throws, null is returned. The cast to T is
     * unchecked.
     */
    public static <T extends HotelLabelBaseDrawable> T fetchLabelDrawable(Class<T> clzz) {
        HotelLabelBaseDrawable drawable = recycleBin.getScrapObject(clzz);
        if (drawable == null) {
            try {
                drawable = clzz.newInstance();
            } catch (InstantiationException e) {
            } catch (IllegalAccessException e) {
            }
        }
        return (T) drawable;
    }

    public static HotelCommonRecycleBin getRecycleBin() {
        return recycleBin;
    }

    public static void clearCache() {
        recycleBin.clearCahce();
    }

    /**
     * Returns null when the main title is empty or no style string is stored for specialOfferID.
     * The JSON keys fill the main font size, font color and background, then the shared frame
     * width, corner radius and frame color; toFloat converts the numeric strings.
     */
    public static HotelTagViewModel createHotelTagViewModel(String mainTag, String specialOfferID) {
        if (StringUtil.isEmpty(mainTag)) {
            return null;
        }
        HotelTagViewModel singleTag = new HotelTagViewModel();
        singleTag.styleViewModel.mainTagViewModel.tagTitle = mainTag;
        String tagStyle = HotelDBUtils.getRemarkSpecialOfferByID(specialOfferID, true);
        if (StringUtil.isEmpty(tagStyle)) {
            return null;
        }
        try {
            JSONObject styleJSON = new JSONObject(tagStyle);
            singleTag.styleViewModel.mainTagViewModel.tagFontSize = StringUtil.toFloat(HotelDBUtils.getJsonStr(styleJSON, "msize"));
            singleTag.styleViewModel.mainTagViewModel.tagFontColor = HotelDBUtils.getJsonStr(styleJSON, "mfntcolor");
            singleTag.styleViewModel.mainTagViewModel.tagBackgroundColor = HotelDBUtils.getJsonStr(styleJSON, "mbkgcolor");
            singleTag.styleViewModel.tagFrameWidth = StringUtil.toFloat(HotelDBUtils.getJsonStr(styleJSON, "frmwdth"));
            singleTag.styleViewModel.tagCornerRadius = StringUtil.toFloat(HotelDBUtils.getJsonStr(styleJSON, "corner"));
            singleTag.styleViewModel.tagFrameColor = HotelDBUtils.getJsonStr(styleJSON, "frmcolor");
        } catch (JSONException e) {
        }
        return singleTag;
    }

    /**
     * Both titles must be non-empty, and a stored style must exist, or the result is null. The
     * "s…" keys fill the sub tag the way the "m…" keys fill the main tag.
     */
    public static HotelTagViewModel createHotelTagWithSubViewModel(String mainTag, String subTag, String specialOfferID) {
        if (StringUtil.isEmpty(mainTag) || StringUtil.isEmpty(subTag)) {
            return null;
        }
        HotelTagViewModel singleTag = new HotelTagViewModel();
        singleTag.styleViewModel.mainTagViewModel.tagTitle = mainTag;
        singleTag.styleViewModel.subTagViewModel.tagTitle = subTag;
        String tagStyle = HotelDBUtils.getRemarkSpecialOfferByID(specialOfferID, true);
        if (StringUtil.isEmpty(tagStyle)) {
            return null;
        }
        try {
            JSONObject styleJSON = new JSONObject(tagStyle);
            singleTag.styleViewModel.mainTagViewModel.tagFontSize = StringUtil.toFloat(HotelDBUtils.getJsonStr(styleJSON, "msize"));
            singleTag.styleViewModel.mainTagViewModel.tagFontColor = HotelDBUtils.getJsonStr(styleJSON, "mfntcolor");
            singleTag.styleViewModel.mainTagViewModel.tagBackgroundColor = HotelDBUtils.getJsonStr(styleJSON, "mbkgcolor");

            singleTag.styleViewModel.subTagViewModel.tagFontSize = StringUtil.toFloat(HotelDBUtils.getJsonStr(styleJSON, "ssize"));
            singleTag.styleViewModel.subTagViewModel.tagFontColor = HotelDBUtils.getJsonStr(styleJSON, "sfntcolor");
            singleTag.styleViewModel.subTagViewModel.tagBackgroundColor = HotelDBUtils.getJsonStr(styleJSON, "sbkgcolor");
            // hasSubTitle is set inside the try, after the sub fields. A JSONException thrown
            // earlier skips it, the model keeps HotelTagViewModel's default, and isMutiHotelTags
            // then accepts it only if that default is true.
            singleTag.hasSubTitle = true;
            singleTag.styleViewModel.tagFrameWidth = StringUtil.toFloat(HotelDBUtils.getJsonStr(styleJSON, "frmwdth"));
            singleTag.styleViewModel.tagCornerRadius = StringUtil.toFloat(HotelDBUtils.getJsonStr(styleJSON, "corner"));
            singleTag.styleViewModel.tagFrameColor = HotelDBUtils.getJsonStr(styleJSON, "frmcolor");
        } catch (JSONException e) {
        }
        return singleTag;
    }

}
