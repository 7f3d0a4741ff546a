package ctrip.android.hotel.view.UI.list.adapter;
import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import com.miderel.patchdispatcher.ASMUtils;
import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.contract.model.HotelBasicInformation;
import ctrip.android.hotel.contract.model.HotelImageSellerShow;
import ctrip.android.hotel.framework.BaseActvityLifeCycleListener;
import ctrip.android.hotel.framework.extension.color.HotelColorCompat;
import ctrip.android.hotel.framework.session.Session;
import ctrip.android.hotel.framework.utils.CollectionUtils;
import ctrip.android.hotel.view.UI.list.HotelPeacockPlugin;
import ctrip.android.hotel.view.UI.list.insertModule.InsertModuleManager;
import ctrip.android.hotel.view.common.constant.HotelListV2FlagEnum;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.view.common.widget.label.HotelLabelBaseDrawable;
import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.WiseHotelInfoViewModel;
import ctrip.business.imageloader.CtripImageLoader;
import ctrip.business.imageloader.DisplayImageOptions;
import ctrip.business.imageloader.listener.ImageLoadListener;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.business.util.EnumUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class HotelListAdapter extends ArrayAdapter<WiseHotelInfoViewModel> implements BaseActvityLifeCycleListener {
    public HotelListCacheBean mHotelListCacheBean;
    private LayoutInflater inflater;
    public Activity mActivity;
    public boolean mIsFullRoom;
    public HotelPeacockPlugin mPeacockPlugin;
    private boolean dirtyFlag;
    private boolean defaultTotalPriceFlag;
    private boolean isShowFullBookNewUI;
    private SparseArray<Drawable> drawableCache = new SparseArray<>(16);//hotelName的tag的缓存
    private Resources resources;
    private static final ArrayList<HotelLabelBaseDrawable> labelDrawables;
    /**
     * This cache is static and therefore shared by all adapter instances. It maps a hotel mark to
     * a drawable resource id.
     */
    private static SparseIntArray configValueCache = new SparseIntArray();
    private int cityId = -1;
    private boolean isCompact = false;
    private int mode = 0;
    private InsertModuleManager insertModule;
    private int defaultStayDays = -1;

    private interface SpanTextBuilder {
        SpannableStringBuilder build(WiseHotelInfoViewModel model, boolean flag);
    }

    private void setItemBackground(View itemView, WiseHotelInfoViewModel hotelWiseViewModel) {
        // When an interface is registered for this method index, the call is forwarded to it and
        // the body below does not run. The same pattern opens every method in this class.
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 50) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 50).accessFunc(50, new Object[]{itemView, hotelWiseViewModel}, this);
            return;
        }
        // hotelWiseViewModel must be non-null because it is dereferenced here. Rows with hotelID
        // <= 0 keep their previous background and backGroundColorForSubTag.
        if (itemView != null && itemView.getResources() != null
                && hotelWiseViewModel.hotelBasicInfo != null
                && hotelWiseViewModel.hotelBasicInfo.hotelID > 0) {
            int bgColor = Color.WHITE;
            final View containerView = itemView.findViewById(R.id.hotel_list_item_container);
            // 绘制背景的颜色
            if (containerView != null) {
                // A null session history is replaced with an empty list, so the contains checks
                // below never see null.
                List<String> browseHotel = getUserBrowseHistory();
                if (browseHotel == null) {
                    browseHotel = new ArrayList<String>();
                }
                String hotelID = String.valueOf(hotelWiseViewModel.hotelBasicInfo.hotelID);
                boolean shouldSetBrowseBg = false;

                // Overseas rows merge the cache bean's history into the session list before
                // checking. Inland rows check the two lists separately and OR the results.
                if (isOversea()) {
                    if (this.mHotelListCacheBean != null
                            && !CollectionUtils
                            .isListEmpty(this.mHotelListCacheBean.mBrowseHistoryList)) {
                        browseHotel.addAll(this.mHotelListCacheBean.mBrowseHistoryList);
                    }

                    if (!CollectionUtils.isListEmpty(browseHotel)
                            && browseHotel.contains(hotelID)) {
                        shouldSetBrowseBg = true;
                    }
                } else {
                    boolean isInLandBrowse = false;
                    if (this.mHotelListCacheBean != null
                            && !CollectionUtils
                            .isListEmpty(this.mHotelListCacheBean.mInlandBrowseHistoryList)) {
                        isInLandBrowse = this.mHotelListCacheBean.mInlandBrowseHistoryList.contains(hotelID);
                    }

                    boolean isFromAsyncUrl = false;
                    if (!CollectionUtils.isListEmpty(browseHotel)
                            && browseHotel.contains(hotelID)) {
                        isFromAsyncUrl = true;
                    }

                    shouldSetBrowseBg = isInLandBrowse || isFromAsyncUrl;

                }


                if (shouldSetBrowseBg) {
                    String browsedColor = "#F5F5FA";
                    containerView
                            .setBackgroundColor(HotelColorCompat.INSTANCE.parseColor(browsedColor));
                    //灰底配色
                    bgColor = HotelColorCompat.INSTANCE.parseColor("#F5F5FA");
                } else {
                    String unbrowsedColor = "#ffffff";
                    containerView.setBackgroundColor(HotelColorCompat.INSTANCE.parseColor(unbrowsedColor));
                    bgColor = Color.WHITE;
                }
            }
            // The row background colour is recorded on the model so that later drawing of sub-tags
            // can match it. If the container view is missing, the value stays white.
            hotelWiseViewModel.backGroundColorForSubTag = bgColor;
        }
    }

    public static List<String> getUserBrowseHistory() {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 51) != null) {
            return (List<String>) ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 51).accessFunc(51, new Object[0], null);
        }
        // Returns null when the session has no such attribute, or when the attribute is not an
        // ArrayList.
        if (Session.getSessionInstance().hasAttribute("#hotel_user_browse")) {
            Object attribute = Session.getSessionInstance().getAttribute("#hotel_user_browse");
            if (attribute != null && attribute instanceof ArrayList<?>) {
                //noinspection unchecked
                return (ArrayList<String>) attribute;
            }
        }
        return null;
    }

    private void bindVideoIcon(ViewHolder holder, WiseHotelInfoViewModel hotel, int position) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 52) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 52).accessFunc(52, new Object[]{holder, hotel, new Integer(position)}, this);
            return;
        }
        if (holder.playVideoIcon == null)
            return;

        if (hotel.hotelBasicInfo == null) {
            return;
        }
        // The model and its position are stored on the image view under separate ids, so a click
        // on the image can recover which row it belongs to.
        holder.hotelImage.setTag(R.id.hotel_vedio_hotelinfo_id, hotel);
        holder.hotelImage.setTag(R.id.hotel_vedio_hotelinfo_position_id, position);
        if (StringUtil.emptyOrNull(hotel.hotelBasicInfo.shortVideoUrl)) {
            holder.playVideoIcon.setVisibility(View.GONE);

        } else {
            holder.playVideoIcon.setVisibility(View.VISIBLE);
        }
    }

    private void bindVrIcon(ViewHolder holder, WiseHotelInfoViewModel hotel, int position) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 53) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 53).accessFunc(53, new Object[]{holder, hotel, new Integer(position)}, this);
            return;
        }
        if (holder.vrPlayerIcon == null)
            return;

        ArrayList<HotelImageSellerShow> vrHotelPlayerList = hotel.VRHotelPlayerList;
        // This is the plain tag slot, separate from the id-keyed tags set in bindVideoIcon.
        holder.hotelImage.setTag(hotel);
        if (!CollectionUtils.isListEmpty(vrHotelPlayerList)) {
            holder.vrPlayerIcon.setVisibility(View.VISIBLE);

        } else {
            holder.vrPlayerIcon.setVisibility(View.GONE);
        }
    }

    private void bindGroupLogo(ViewHolder holder, WiseHotelInfoViewModel hotel) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 54) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 54).accessFunc(54, new Object[]{holder, hotel}, this);
            return;
        }
        if (holder.brandLogo == null
                || hotel == null
                || hotel.hotelBasicInfo == null || StringUtil.emptyOrNull(hotel.hotelBasicInfo.groupLogo)) {
            HotelUtils.setViewVisiblity(holder.brandLogo, false);
        } else {
            holder.brandLogo.setVisibility(View.VISIBLE);
            DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
            DisplayImageOptions options = builder
                    .cacheInMemory(true)
                    .cacheOnDisk(true).build();
            CtripImageLoader.getInstance().loadBitmap(hotel.hotelBasicInfo.groupLogo, options, new ImageLoadListener() {
                @Override
                public void onLoadingStarted(String imageUri, ImageView view) {
                    if (ASMUtils.getInterface("9c9560249b86324a3b25941c4e5e0f91", 1) != null) {
                        ASMUtils.getInterface("9c9560249b86324a3b25941c4e5e0f91", 1).accessFunc(1, new Object[]{imageUri, view}, this);
                    }

                }

                @Override
                public void onLoadingFailed(String imageUri, ImageView view, Throwable failureCause) {
                    if (ASMUtils.getInterface("9c9560249b86324a3b25941c4e5e0f91", 2) != null) {
                        ASMUtils.getInterface("9c9560249b86324a3b25941c4e5e0f91", 2).accessFunc(2, new Object[]{imageUri, view, failureCause}, this);
                    }

                }


                @Override
                public void onLoadingComplete(String imageUri, ImageView view, Bitmap loadedImage) {
                    if (ASMUtils.getInterface("9c9560249b86324a3b25941c4e5e0f91", 3) != null) {
                        ASMUtils.getInterface("9c9560249b86324a3b25941c4e5e0f91", 3).accessFunc(3, new Object[]{imageUri, view, loadedImage}, this);
                        return;
                    }
                    ViewGroup.LayoutParams layoutParams = holder.brandLogo.getLayoutParams();

                    if (layoutParams != null) {
                        if (!StringUtil.emptyOrNull(hotel.hotelBasicInfo.groupLogoPixel)) {
                            String[] split = hotel.hotelBasicInfo.groupLogoPixel.split("\\|");
                            if (split != null && split.length > 1) {
                                // groupLogoPixel holds "width|height" in pixels and is halved into
                                // dip. For example, "74|54" gives 37 x 27 dip, the same as the
                                // default size. A non-positive width falls back to WRAP_CONTENT,
                                // but the height is not checked. With fewer than two parts, the
                                // layout params keep whatever size they already had.
                                layoutParams.width = StringUtil.toFloat(split[0]) > 0 ? DeviceInfoUtil.getPixelFromDip(StringUtil.toFloat(split[0]) / 2.0f) : ViewGroup.LayoutParams.WRAP_CONTENT;
                                layoutParams.height = DeviceInfoUtil.getPixelFromDip(StringUtil.toFloat(split[1]) / 2.0f);
                            }
                        } else {
                            // 默认尺寸
                            layoutParams.width = DeviceInfoUtil.getPixelFromDip((float) 37);
                            layoutParams.height = DeviceInfoUtil.getPixelFromDip((float) 27);
                        }

                    }
                    // CENTER_CROP fills the resized logo bounds, so a bitmap whose aspect ratio
                    // differs from the box gets its edges cut off.
                    holder.brandLogo.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    holder.brandLogo.setLayoutParams(layoutParams);
                    holder.brandLogo.setImageBitmap(loadedImage);
                }

            });

        }
    }

    /**
     * 满房
     */
    private void bindFullRoomIcon(ViewHolder holder, WiseHotelInfoViewModel hotel) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 55) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 55).accessFunc(55, new Object[]{holder, hotel}, this);
            return;
        }
        if (holder.fullRoomIcon == null || holder.bookFullFlagLayout == null || holder.fullBookImageBg == null) {
            return;
        }
        // Rows are recycled, so all three markers are hidden first. Only the branch below turns
        // one back on.
        holder.fullRoomIcon.setVisibility(View.GONE);
        holder.bookFullFlagLayout.setVisibility(View.GONE);
        holder.fullBookImageBg.setVisibility(View.GONE);
        // The full-room state takes precedence over the hotel mark. Hotels for which isGHIHotel is
        // true never get a full-room marker and fall through to the mark check.
        if (!HotelUtils.isGHIHotel(hotel.hotelBasicInfo) && EnumUtil.isContainEnum(hotel.hotelStatusBitMap, HotelListV2FlagEnum.FullRoom)) {
            // 满房
            if (isShowFullBookNewUI && mHotelListCacheBean != null && (mHotelListCacheBean.isOverseasHotel() || mHotelListCacheBean.isNewFullRoomUIIcon)) {
                // 海外或新版满房标签
                holder.bookFullFlagLayout.setRotation(-6);
                holder.bookFullFlagLayout.setVisibility(View.VISIBLE);
                holder.fullBookImageBg.setVisibility(View.VISIBLE);
            } else {
                holder.fullRoomIcon.setImageResource(R.drawable.hotel_full_room_icon_kq);
                // With isInFullRoomOptimize the old icon is loaded but stays hidden.
                holder.fullRoomIcon.setVisibility(mHotelListCacheBean != null && mHotelListCacheBean.isInFullRoomOptimize ? View.GONE : View.VISIBLE);
            }

        } else if (hasMarkIcon(hotel)) {
            setMarkBackground(holder, hotel);
        } else {
            holder.fullRoomIcon.setVisibility(View.GONE);
        }
    }

    private boolean hasMarkIcon(WiseHotelInfoViewModel hotel) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 56) != null) {
            return (Boolean) ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 56).accessFunc(56, new Object[]{hotel}, this);
        }
        // SparseIntArray.get returns 0 for a missing key, so this is true both when the mark maps
        // to 0 and when the mark has no entry in configValueCache at all.
        return hotel != null && hotel.hotelAddInfo != null && configValueCache != null && configValueCache.get(hotel.hotelAddInfo.hotelMark) == 0;
    }


    private void setMarkBackground(ViewHolder holder, WiseHotelInfoViewModel viewModel) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 57) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 57).accessFunc(57, new Object[]{holder, viewModel}, this);
            return;
        }
        if (holder.fullRoomIcon == null || holder.hotelNameText == null) {
            return;
        }

        final int defaultMarkId = -1;
        // The default of -1 separates "no entry" from a stored value. For example, a mark missing
        // from configValueCache returns -1 here, so nothing is drawn even though hasMarkIcon
        // returned true for it.
        final int markID = configValueCache.get(viewModel.hotelAddInfo.hotelMark, defaultMarkId);
        if (defaultMarkId == markID) {
            return;
        }

        // The cached value is used directly as a drawable resource id.
        holder.fullRoomIcon.setBackgroundResource(markID);
        holder.fullRoomIcon.setVisibility(View.VISIBLE);
    }


    public void refreshHotelName(ViewHolder holder, WiseHotelInfoViewModel hotelViewModel) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 58) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 58).accessFunc(58, new Object[]{holder, hotelViewModel}, this);
            return;
        }
        if (mActivity == null || mActivity.getResources() == null || hotelViewModel == null) {
            return;
        }

        final HotelBasicInformation hotel = hotelViewModel.hotelBasicInfo;

        // In dirtyFlag mode the name line shows only the numeric hotel id in a fixed style. Tags
        // and the sub-name are not rebuilt.
        if (dirtyFlag) {
            holder.hotelNameRootView.setVisibility(View.VISIBLE);
            int theDebugHotelId = hotel.hotelID;

            holder.hotelNameText.setTextAppearance(holder.hotelNameText.getContext(), R.style.text_16_333333);
            holder.hotelNameText.setText("" + theDebugHotelId);
        } else {
            // The colours, sub-name visibility and compound drawables are reset before rebuilding,
            // because a recycled holder still carries the previous hotel's state.
            clearHotelNameView(holder);

            // Build hotel name tag
            SpannableStringBuilder hotelNameSb = getHotelNameSb(hotelViewModel);

            SpannableStringBuilder hotelNameExtSb = getHotelNameExtSb(hotelViewModel);

            // The name comes first and the tags follow it, all in one text view.
            SpannableStringBuilder spannable = new SpannableStringBuilder();
            spannable.append(hotelNameSb);
            spannable.append(hotelNameExtSb);

            refreshHotelNameText(holder, hotelViewModel, spannable);
        }
    }

    public void clearHotelNameView(ViewHolder holder) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 59) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 59).accessFunc(59, new Object[]{holder}, this);
            return;
        }
        // The colours depend on mIsFullRoom, so the whole list switches palette when that flag
        // changes.
        int nameColor = mPeacockPlugin.getColor(mActivity, mIsFullRoom, "$hotelName");
        int englishNameColor = mPeacockPlugin.getColor(mActivity, mIsFullRoom, "$hotelSubName");
        holder.hotelNameText.setTextColor(nameColor);
        holder.hotelSubNameText.setTextColor(englishNameColor);
        holder.hotelSubNameText.setVisibility(View.GONE);
        // clear the image resources
        holder.hotelNameText.setCompoundDrawables(null, null, null, null);
    }

    public void refreshHotelNameText(ViewHolder holder, WiseHotelInfoViewModel viewModel, Spannable spannable) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 60) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 60).accessFunc(60, new Object[]{holder, viewModel, spannable}, this);
            return;
        }
        // If both the name and the tags are empty, the whole name row is hidden.
        if (!StringUtil.emptyOrNull(spannable.toString())) {
            holder.hotelNameRootView.setVisibility(View.VISIBLE);
            holder.hotelNameText.setText(spannable);
        } else {
            holder.hotelNameRootView.setVisibility(View.GONE);
        }
        HotelBasicInformation hotel = viewModel.hotelBasicInfo;
        // The sub-name line appears only for isZhongTest models that have a Chinese resource name
        // and are not marked isHiddenHotelSubName. Otherwise it stays hidden, as
        // clearHotelNameView left it.
        if (viewModel.isZhongTest) {
            if (hotel != null && !TextUtils.isEmpty((hotel.resourceCNName)) && (!viewModel.isHiddenHotelSubName)) {
                showEnglishName(holder, viewModel.hotelBasicInfo);
            }
        }
    }


    public void refreshHotelNameExt(ViewHolder holder, WiseHotelInfoViewModel hotelViewModel) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 61) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 61).accessFunc(61, new Object[]{holder, hotelViewModel}, this);
            return;
        }
        if (mActivity == null || mActivity.getResources() == null || hotelViewModel == null) {
            return;
        }
        if (holder.hotelNameExtText == null) {
            return;
        }
    }

    public SpannableStringBuilder getHotelNameSb(WiseHotelInfoViewModel hotelWiseViewModel) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 62) != null) {
            return (SpannableStringBuilder) ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 62).accessFunc(62, new Object[]{hotelWiseViewModel}, this);
        }
        // Hotel name
        HotelBasicInformation hotelInfo = hotelWiseViewModel.hotelBasicInfo;

        boolean isZTest = hotelWiseViewModel.isZhongTest;
        // hotelName is used by default. For isZhongTest models it is replaced by the trimmed
        // resourceCNName when that is non-empty.
        String spannableString = hotelWiseViewModel.hotelName != null ? hotelWiseViewModel.hotelName.trim() : "";
        // hotelBasicInfo must be non-null here.
        String CNNAme = !TextUtils.isEmpty(hotelInfo.resourceCNName) ? hotelInfo.resourceCNName.trim() : "";

        if (isZTest && !TextUtils.isEmpty(CNNAme)) {
            spannableString = CNNAme;
        }

        SpannableStringBuilder hotelNameSb = new SpannableStringBuilder();
        hotelNameSb.append("");

        // Appending "" leaves the length at 0, so the style span covers exactly the name text.
        int start = hotelNameSb.length();
        hotelNameSb.append(spannableString);
        // With an exclusive span, the tag text appended after the name does not inherit the name
        // style.
        hotelNameSb.setSpan(new TextAppearanceSpan(mActivity, mPeacockPlugin.getStyle(mIsFullRoom, "$style_hotel_name")), start, start + spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return hotelNameSb;
    }

    public SpannableStringBuilder getHotelNameExtSb(WiseHotelInfoViewModel hotelWiseViewModel) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 63) != null) {
            return (SpannableStringBuilder) ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 63).accessFunc(63, new Object[]{hotelWiseViewModel}, this);
        }
        SpannableStringBuilder hotelNameExtSb = new SpannableStringBuilder();
        // drawableCache is shared across every row, so tag drawables built for one hotel are
        // reused by others. The boolean flag is false only when mode is 3.
        return new HotelNameTagBuilder(mActivity, hotelWiseViewModel, drawableCache).appendTags(hotelNameExtSb, mode != 3);
    }

    private void showEnglishName(ViewHolder holder, HotelBasicInformation hotelInfo) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 64) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 64).accessFunc(64, new Object[]{holder, hotelInfo}, this);
            return;
        }
        if (!StringUtil.emptyOrNull(hotelInfo.hotelENName)) {
            holder.hotelSubNameText.setText(hotelInfo.hotelENName);
            holder.hotelSubNameText.setVisibility(View.VISIBLE);

            // When an English sub-name is shown, the content view gets a 1dp bottom margin. It
            // applies only when the view sits in a FrameLayout.
            if (holder.contentView != null) {
                if (holder.contentView.getLayoutParams() instanceof FrameLayout.LayoutParams) {
                    ((FrameLayout.LayoutParams) holder.contentView.getLayoutParams()).bottomMargin = DeviceInfoUtil.getPixelFromDip(1.0f);
                }
            }
        }
    }


    private void bindHotelExtras(ViewHolder holder, WiseHotelInfoViewModel model) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 65) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 65).accessFunc(65, new Object[]{holder, model}, this);
            return;
        }
        bindRatingInfo(holder, model);
        refreshBrandName(holder, model);
        bindCommentLabels(holder, model);
    }
}
