package ctrip.android.hotel.view.common.tools;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.app.FragmentActivity;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import com.miderel.patchdispatcher.ASMUtils;
import ctrip.android.basebusiness.ui.CtripEditableInfoBar;
import ctrip.android.hotel.model.model.BasicCoordinate;
import ctrip.android.hotel.model.model.BasicCoordinateTypeEnum;
import ctrip.android.hotel.model.model.HotelPayTypeEnum;
import ctrip.android.hotel.model.model.HotelTagInformation;
import ctrip.android.hotel.model.model.LadderCancelPolicyTableItem;
import ctrip.android.hotel.storage.cache.HotelCacheableDB;
import ctrip.android.hotel.storage.database.HotelDBUtils;
import ctrip.android.hotel.view.UI.abt.HotelABTMaping;
import ctrip.android.hotel.view.common.widget.label.HotelSaleTagHolder;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelTagViewModel;
import ctrip.base.component.dialog.CtripDialogCallBackContainer;
import ctrip.base.component.dialog.CtripDialogExchangeModel;
import ctrip.base.component.dialog.CtripDialogManager;
import ctrip.base.component.dialog.CtripDialogType;
import ctrip.business.handle.PriceType;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.StringUtil;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.json.JSONObject;

public class HotelUtils
{
    /**
     * Global mutable switch read by isJumpNewOrderPage. While true, every city is treated as
     * whitelisted.
     */
    public static boolean sIsJumpNewOrderPage = false;
	private final static String[] starLevelNames = {"一星级", "二星级", "三星级", "四星级", "五星级"};

    @SuppressWarnings("unchecked")
    public static ArrayList<ArrayList<String>> convertToTableData(final List<LadderCancelPolicyTableItem> items, final boolean showHotelLocalTime) {
        // When a replacement is registered under this key and slot 154, the call is forwarded to
        // it with the arguments boxed and its result is returned, so the body below never runs.
        // Booleans cross as a Byte of 1 or 0. Every method in this class starts with the same
        // check, each under its own slot number.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 154) != null) {
            return (ArrayList<ArrayList<String>>)ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 154).accessFunc(154, new Object[] { items, new Byte(showHotelLocalTime ? (byte) 1 : (byte) 0) }, null);
        }
        ArrayList<ArrayList<String>> result = new ArrayList<>();
        // Each row has three cells when hotel local time is shown and two otherwise. Cells keep
        // the order hotel time, user time, policy, so headers must match. items must be non-null.
        for (LadderCancelPolicyTableItem item : items) {
            ArrayList<String> row = new ArrayList<>();
            if (showHotelLocalTime) {
                row.add(item.hotelLocalTime);
            }
            row.add(item.userLocalTime);
            row.add(item.cancelPolicy);
            result.add(row);
        }
        return result;
    }

	public static boolean isEmptyOrNullStringBuffer(StringBuffer aObj) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 155) != null) {
            return ((Boolean)ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 155).accessFunc(155, new Object[] { aObj }, null)).booleanValue();
        }
        // A buffer that is null or has no characters counts as empty.
        return null == aObj || StringUtil.emptyOrNull(aObj.toString());
    }

    public static HotelPayTypeEnum getPayTypeEnum(int anInt) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 156) != null) {
            return (HotelPayTypeEnum)ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 156).accessFunc(156, new Object[] { anInt }, null);
        }
        // Any value other than PP or FG maps to the NULL constant, never to a Java null.
        HotelPayTypeEnum result = HotelPayTypeEnum.NULL;
        if (anInt == HotelPayTypeEnum.PP.getValue()) {
            result = HotelPayTypeEnum.PP;
        }
        else if (anInt == HotelPayTypeEnum.FG.getValue()) {
            result = HotelPayTypeEnum.FG;
        }
        return result;
    }
    
    /**
     * 判断是否是新成人儿童view
     */
    public static boolean isNewAdultChild(final boolean bIsoversea) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 157) != null) {
            return ((Boolean)ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 157).accessFunc(157, new Object[] { new Byte(bIsoversea ? (byte) 1 : (byte) 0) }, null)).booleanValue();
        }
        boolean result;
        if (bIsoversea) {
            result = HotelABTMaping.ABT_HOI_CRETS.isHitB();
        }
        else {
            result = HotelABTMaping.ABT_HOD_CRETS.isHitB();
        }
        return result;
    }
    
    public static boolean isMultiQtySingleNightVersion(final boolean bIsOversea) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 158) != null) {
            return ((Boolean)ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 158).accessFunc(158, new Object[] { new Byte(bIsOversea ? (byte) 1 : (byte) 0) }, null)).booleanValue();
        }
        boolean result = false;
        // Both room-quantity variants apply only inside the new adult/child experience. Bucket B
        // selects the single-night version, and bucket C the multi-night one.
        if (isNewAdultChild(bIsOversea)) {
            if (bIsOversea) {
                result = HotelABTMaping.ABT_HOI_RSXZ.isHitB();
            }
            else {
                result = HotelABTMaping.ABT_HOD_RSXZ.isHitB();
            }
        }
        return result;
    }
    
    public static boolean isMultiQtyMultiNightVersion(final boolean bIsOversea) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 159) != null) {
            return ((Boolean)ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 159).accessFunc(159, new Object[] { new Byte(bIsOversea ? (byte) 1 : (byte) 0) }, null)).booleanValue();
        }
        boolean result = false;
        if (isNewAdultChild(bIsOversea)) {
            if (bIsOversea) {
                result = HotelABTMaping.ABT_HOI_RSXZ.isHitC();
            }
            else {
                result = HotelABTMaping.ABT_HOD_RSXZ.isHitC();
            }
        }
        return result;
    }
    
    /**
     * 提取字符串中的数字
     */
    public static String abstractDigtalFromString(final String source) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 160) != null) {
            return (String)ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 160).accessFunc(160, new Object[] {source }, null);
        }
        String result = "";
        if (!StringUtil.emptyOrNull(source)) {
            try {
                // Keeps only digits and dots, so "abc 1,200.50" becomes "1200.50". Null or empty
                // input returns "", and a regex failure returns the input unchanged.
                result = Pattern.compile("[^0-9.]").matcher(source).replaceAll("").trim();
            }
            catch (Exception e2) {
                result = source;
            }
            catch (Throwable t) {
            }
        }
        return result;
    }
    
    /**
     * sIsJumpNewOrderPage 为 true 或城市在白名单内时返回 true
     */
     public static boolean isJumpNewOrderPage(final boolean bIsoversea, final int cityId) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 161) != null) {
            return (boolean)ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 161).accessFunc(161, new Object[] { new Byte(bIsoversea ? (byte) 1 : (byte) 0), cityId }, null);
        }
        boolean result = true;
        // Setting the static flag to true bypasses the city whitelist for every city and region.
        if (!HotelUtils.sIsJumpNewOrderPage) {
            result =  isInCityWhiteList(bIsoversea, cityId);
        }
        return result;
    }

    public static boolean isInCityWhiteList(final boolean aIsoversea, int aCityId) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 162) != null) {
            return (boolean)ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 162).accessFunc(162, new Object[] { new Byte(aIsoversea ? (byte) 1 : (byte) 0), aCityId }, null);
        }
        boolean result = true;
        // The settings are read from a stored JSON string with one object per region under
        // "oversea" and "domestic". Each object holds a boolean "switch" and a string "city".
        final String data = HotelDBUtils.getRemarkSpecialOfferByID(152100);
        if (!StringUtil.isEmpty(data)) {
            try {
                // A record that is missing or empty, JSON that fails to parse, or a section
                // missing for the region all fall through to true.
                final JSONObject jsonObject = new JSONObject(data);
                final JSONObject cityJsonObject = jsonObject.optJSONObject((aIsoversea ? "oversea" : "domestic"));
                final boolean isSwitchEnable = cityJsonObject.optBoolean("switch");
                final String cityIds = cityJsonObject.optString("city");
                // Returns false when the switch is off. With the switch on, an empty city string
                // admits every city; otherwise the id, as decimal text, must occur somewhere in
                // that string.
                if (!isSwitchEnable || (!StringUtil.isEmpty(cityIds) && (StringUtil.isEmpty(cityIds) || !cityIds.contains(String.valueOf(aCityId)))))
                    return false;
            }
            catch (Exception ex) {
            }
        }
        return result;
    }

    public static void setCtripEditTextInputType(final CtripEditableInfoBar infoBar, final int inputType) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 163) != null) {
            ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 163).accessFunc(163, new Object[] { infoBar, inputType }, null);
            return;
        }
        // Silently does nothing when the bar or its edit text is null.
        if (infoBar != null && infoBar.getmEditText() != null) {
            setEditTextInputType(infoBar.getmEditText(), inputType);
        }
    }

    public static boolean isEnterDetailPageNotShowPriceFilterGroup(final boolean bIsoversea) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 164) != null) {
            return (boolean)ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 164).accessFunc(164, new Object[] { new Byte(bIsoversea ? (byte) 1 : (byte) 0) }, null);
        }
        boolean result;
        if (bIsoversea) {
            result = HotelABTMaping.ABT_HOI_QCJG.isHitB();
        }
        else {
            result = HotelABTMaping.ABT_HOD_QCJG.isHitB();
        }
        return result;
    }

    public static void showSingleSelectDialog(final String tag, final String singleText, final String dialogContext, final CtripDialogCallBackContainer container, final FragmentActivity activity) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 165) != null) {
            ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 165).accessFunc(165, new Object[] { tag, singleText, dialogContext, container, activity }, null);
            return;
        }
        // A null or empty tag is replaced with "" before building the dialog.
        final CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, StringUtil.emptyOrNull(tag) ? "" : tag);
        if (!StringUtil.emptyOrNull(singleText)) {
            builder.setSingleText(singleText);
        }
        if (!StringUtil.emptyOrNull(dialogContext)) {
            builder.setDialogContext(dialogContext);
        }
        // All three builder flags are set to false explicitly here rather than left at the
        // builder's defaults.
        builder.setSpaceable(false).setBackable(false).setBussinessCancleable(false);
        final CtripDialogExchangeModel dialogModel = builder.creat();
        // activity must be non-null, since its fragment manager is read here.
        CtripDialogManager.showDialogFragment(activity.getSupportFragmentManager(), dialogModel, container, null, activity);
    }

    public static void setViewHeight(final View view, final int height) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 166) != null) {
            ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 166).accessFunc(166, new Object[] { view, height }, null);
            return;
        }
        if (view != null) {
            try {
                final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                if (layoutParams != null) {
                    // Only the existing params object is changed, without a call to
                    // setLayoutParams, so the new size shows when the view is next laid out. A
                    // view without params is left as it is.
                    layoutParams.height = height;
                }
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void setViewWidth(final View view, final int width) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 167) != null) {
            ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 167).accessFunc(167, new Object[] { view, width }, null);
            return;
        }
        try {
            // Unlike the height setter there is no null check here; a null view throws inside the
            // try, and the catch prints the trace and returns.
            final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.width = width;
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setViewWidthAndHeight(final View view, final int width, final int height) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 168) != null) {
            ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 168).accessFunc(168, new Object[] { view, width, height }, null);
            return;
        }
        if (view != null) {
            try {
                final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                if (layoutParams != null) {
                    layoutParams.width = width;
                    layoutParams.height = height;
                }
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 通过 view 的 tag 缓存子 view，避免重复 findViewById
     */
    @SuppressWarnings("unchecked")
    public static <T extends View> T getAdapterView(final View view, final int id) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 169) != null) {
            return (T)ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 169).accessFunc(169, new Object[] { view, id }, null);
        }
        // The view's tag is taken over as the cache. It must be unset or already hold a
        // SparseArray, or the cast throws ClassCastException. Any other use of setTag on this view
        // breaks the cache.
        SparseArray<View> viewHolder = (SparseArray<View>)view.getTag();
        if (viewHolder == null) {
            viewHolder = new SparseArray<>();
            view.setTag(viewHolder);
        }
        View childView = viewHolder.get(id);
        if (childView == null) {
            childView = view.findViewById(id);
            // A lookup that finds nothing caches null, so the next call for that id searches
            // again.
            viewHolder.put(id, childView);
        }
        return (T)childView;
    }

    public static boolean isH5Kezhan(final String source) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 170) != null) {
            return (boolean)ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 170).accessFunc(170, new Object[] { source }, null);
        }
        // Exact, case-sensitive match; null gives false.
        return "h5_kezhan_2_20".equals(source);
    }
    
    public static boolean isNewPriceDisplayStyle(final boolean bIsoversea) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 171) != null) {
            return (boolean)ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 171).accessFunc(171, new Object[] { new Byte(bIsoversea ? (byte) 1 : (byte) 0) }, null);
        }
        boolean result = false;
        if (!bIsoversea) {
            result = HotelABTMaping.ABT_HOD_XBJG.isHitB();
        }
        else {
            result = HotelABTMaping.ABT_HOI_XBJG.isHitB();
        }
        return result;
    }
    
    public static boolean isEncodedBase64(String stringToCheck) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 172) != null) {
            return (boolean)ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 172).accessFunc(172, new Object[] { stringToCheck }, null);
        }
        boolean result = true;
        // Accepts only whole groups of four characters with at most two trailing '=', so "QUJD"
        // and "QUI=" pass while "QU" and "" fail.
        final Matcher matcher = Pattern.compile("^([A-Za-z0-9+/]{4})*([A-Za-z0-9+/]{4}|[A-Za-z0-9+/]{3}=|[A-Za-z0-9+/]{2}==)$").matcher(stringToCheck);
        if (matcher == null || !matcher.find()) {
            result = false;
        }
        return result;
    }
    
    public static BasicCoordinate getSelectCoordinateModel(final ArrayList<BasicCoordinate> list, final BasicCoordinateTypeEnum basicCoordinateTypeEnum) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 173) != null) {
            return (BasicCoordinate)ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 173).accessFunc(173, new Object[] { list, basicCoordinateTypeEnum }, null);
        }
        // Returns the first coordinate whose type matches, or null if none does. list must be
        // non-null.
        final Iterator<BasicCoordinate> iterator = list.iterator();
        while (iterator.hasNext()) {
            final BasicCoordinate basicCoordinate = iterator.next();
            if (basicCoordinate.coordinateEType == basicCoordinateTypeEnum) {
                return basicCoordinate;
            }
        }
        return null;
    }
    
    public static boolean isEnterRoomVacancyEmergencyBVersionTest(final boolean bIsoversea) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 174) != null) {
            return (boolean)ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 174).accessFunc(174, new Object[] { new Byte(bIsoversea ? (byte) 1 : (byte) 0) }, null);
        }
        boolean result;
        if (bIsoversea) {
            result = HotelABTMaping.ABT_HOI_DKCQ.isHitB();
        }
        else {
            result = HotelABTMaping.ABT_HOD_DKCQ.isHitB();
        }
        return result;
    }
    
    public static boolean isNewPriceDisplayStyleForHotelList(final boolean bIsoversea) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 175) != null) {
            return (boolean)ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 175).accessFunc(175, new Object[] { new Byte(bIsoversea ? (byte) 1 : (byte) 0) }, null);
        }
        // Shares the detail-page experiment, so both screens always switch style together.
        return isNewPriceDisplayStyle(bIsoversea);
    }
    
    public static HotelTagViewModel createHotelTagViewModel(final int itemID, final int itemStyleID) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 176) != null) {
            return (HotelTagViewModel)ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 176).accessFunc(176, new Object[] { itemID, itemStyleID }, null);
        }
        HotelTagViewModel result = null;
        // A style id of zero or less returns null without querying the cache.
        if (itemStyleID > 0) {
            final HotelTagInformation tagInfo = new HotelTagInformation();
            tagInfo.itemID = itemID;
            tagInfo.itemStyleID = itemStyleID;
            final PriceType price = new PriceType();
            // The market tag is looked up with an empty string and a fresh PriceType.
            result = HotelCacheableDB.instance().getMarketTag(tagInfo, "", price);
        }
        return result;
    }
    
    public static Drawable createDrawable(final HotelTagViewModel viewModel) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 177) != null) {
            return (Drawable)ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 177).accessFunc(177, new Object[] { viewModel }, null);
        }
        if (viewModel != null && viewModel.styleViewModel != null && viewModel.styleViewModel.mainTagViewModel != null) {
            final String tagBackgroundColor = viewModel.styleViewModel.mainTagViewModel.tagBackgroundColor;
            // An empty background colour becomes fully transparent ARGB, so the tag draws with no
            // fill.
            final String realColor = TextUtils.isEmpty(tagBackgroundColor) ? "#00000000" : tagBackgroundColor;
            return HotelSaleTagHolder.generateDrawable(viewModel.styleViewModel, realColor);
        }
        return null;
    }
    
    public static String getTagFontColor(final HotelTagViewModel viewModel) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 178) != null) {
            return (String)ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 178).accessFunc(178, new Object[] { viewModel }, null);
        }
        String result = "#999999";
        if (viewModel != null && viewModel.styleViewModel != null && viewModel.styleViewModel.mainTagViewModel != null) {
            // Once the model chain exists, its colour is returned even if null or empty. The grey
            // default applies only when part of the chain is missing.
            result = viewModel.styleViewModel.mainTagViewModel.tagFontColor;
        }
        return result;
    }
    
    public static int getTagFontSize(final HotelTagViewModel viewModel) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 179) != null) {
            return (int)ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 179).accessFunc(179, new Object[] { viewModel }, null);
        }
        int result = 10;
        if (viewModel != null && viewModel.styleViewModel != null && viewModel.styleViewModel.mainTagViewModel != null) {
            // The cast drops any fraction, so 12.7 becomes 12. A size of zero or less keeps the
            // default of 10.
            final int fonsize = (int)viewModel.styleViewModel.mainTagViewModel.tagFontSize;
            if (fonsize > 0) {
                result = fonsize;
            }
            // Only a size taken from the model path is converted from dip to pixels. When the
            // model is absent, the default 10 is returned unconverted.
            result = DeviceInfoUtil.getPixelFromDip(result);
        }
        return result;
    }

    /**
     * 把输入字符串设置指定的 CS相关属性 
     *
     */
     public static SpannableString makeSpannable(final Context aContext, final String source, final int aStyleResId, final int ranges) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 180) != null) {
            return (SpannableString)ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 180).accessFunc(180, new Object[] { aContext, source, aStyleResId, ranges }, null);
        }
        SpannableString result;
        if (null == aContext) {
            result = new SpannableString("");
        }
        else if (TextUtils.isEmpty(source)) {
            result = new SpannableString("");
        }
        else {
            result = new SpannableString(source);
            final TextAppearanceSpan span = new TextAppearanceSpan(aContext, aStyleResId);
            // ranges is passed to setSpan as its flags, and the span covers the whole text. A null
            // context or empty source gives an empty SpannableString, never null.
            result.setSpan(span, 0, source.length(), ranges);
        }
        return result;
    }

    /**
     * 保存酒店详情页分享提示的展示时间
     */
    public static void saveHotelDetailBottomShareToastTime() {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 181) != null) {
            ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 181).accessFunc(181, new Object[0], null);
            return;
        }
        long currentTime = System.currentTimeMillis();
        HotelPerferenceUtils.getInstance().saveStringValue("hotel_detail_once_a_day_key", String.valueOf(currentTime));
    }

    /**
     * 是否需要展示酒店详情页分享提示，一天最多展示一次。
     *
     * @return true:可以展示
     */
    public static boolean isNeedShowHotelDetailBottomShareToast() {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 182) != null) {
            return (boolean)ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 182).accessFunc(182, new Object[0], null);
        }
        String saveTime = HotelPerferenceUtils.getInstance().getStringValue("hotel_detail_once_a_day_key");
        long lastTime = StringUtil.toLong(saveTime);
        long currentTime = System.currentTimeMillis();

        // The window is a rolling 24 hours, not a calendar day: 86400000 ms is 24 × 60 × 60 ×
        // 1000. A stored time of zero or less means never shown. If the clock has moved back past
        // the stored time, the difference is negative and the prompt stays hidden.
        return lastTime <= 0 || (currentTime - lastTime) > 86400000L;
    }

    public static void saveHotelListTravelParentToastTime() {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 183) != null) {
            ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 183).accessFunc(183, new Object[0], null);
            return;
        }
        long currentTime = System.currentTimeMillis();
        HotelPerferenceUtils.getInstance().saveStringValue("hotel_list_travel_parent_once_a_day_key", String.valueOf(currentTime));
    }

    public static boolean isNeedShowHotelListTravelParentToast() {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 184) != null) {
            return (boolean)ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 184).accessFunc(184, new Object[0], null);
        }
        String saveTime = HotelPerferenceUtils.getInstance().getStringValue("hotel_list_travel_parent_once_a_day_key");
        long lastTime = StringUtil.toLong(saveTime);
        long currentTime = System.currentTimeMillis();

        // Same rolling 24-hour rule as the detail-page prompt, kept under its own key so the two
        // prompts are timed separately.
        return lastTime <= 0 || (currentTime - lastTime) > 86400000L;
    }
}
