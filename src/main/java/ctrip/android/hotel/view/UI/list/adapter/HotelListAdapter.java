/*
 * Turns WiseHotelInfoViewModel rows into hotel list item views. getView inflates hotel_list_itemv2
 * only when the convert view is missing or foreign. It then installs either the hour-room or the
 * style-B price module and caches a ViewHolder in the view tag. After that, bindItemView runs a
 * fixed sequence of bind steps on every call. Those steps read adapter-wide state set through the
 * setters (mHotelListCacheBean, mode, region, city) plus mIsFullRoom, which updateFullRoomFlag
 * sets first for the current row. Flash-sale countdowns live in countDownTimers, keyed by hotel
 * ID, until the host pauses or is destroyed. Price, tax and discount taps open a
 * PriceDescriptionDialog through PriceDetailClickListener.
 */
package ctrip.android.hotel.view.UI.list.adapter;

import ctrip.android.hotel.framework.sotp.HotelSOTPResult;
import ctrip.android.hotel.framework.service.HotelServiceUICallBack;
import ctrip.android.hotel.framework.utils.HotelClientCommunicationUtils;
import ctrip.business.enumclass.OperateTypeEnum;
import ctrip.android.hotel.contract.HotelFavorOperateRequest;
import android.app.Activity;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import com.miderel.patchdispatcher.ASMUtils;
import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.framework.BaseActivity;
import ctrip.android.hotel.framework.BaseActvityLifeCycleListener;
import ctrip.android.hotel.view.UI.list.BizZoneFilterBinder;
import ctrip.android.hotel.view.UI.list.BizZoneRowsFilter;
import ctrip.android.hotel.view.UI.list.HotelPeacockPlugin;
import ctrip.android.hotel.view.UI.list.PromotionZoneBinder;
import ctrip.android.hotel.view.UI.list.RecommendFilterManager;
import ctrip.android.hotel.view.UI.list.hourroom.HourRoomLabelHelper;
import ctrip.android.hotel.view.UI.list.insertModule.InsertModuleManager;
import ctrip.android.hotel.view.UI.utils.HotelLogUtil;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.view.common.view.AdapterLayoutViewGroupStyleB;
import ctrip.android.hotel.view.common.view.viewholder.CommonViewRecycler;
import ctrip.android.hotel.view.common.widget.label.HotelCommonRecycleBin;
import ctrip.android.hotel.view.common.widget.label.HotelLabelBaseDrawable;
import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.WiseHotelInfoViewModel;
import ctrip.business.imageloader.DisplayImageOptions;
import ctrip.business.imageloader.listener.DrawableInfoListener;
import ctrip.business.imageloader.listener.DrawableLoadListener;
import ctrip.business.imageloader.view.CtripImageInfo;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.foundation.util.UBTLogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import ctrip.android.basebusiness.env.Env;
import ctrip.android.hotel.contract.model.HotelCityGuideItem;
import ctrip.android.hotel.view.UI.detail.adapter.ViewFactoryManager;
import ctrip.android.hotel.view.common.view.HourRoomPriceLayout;
import ctrip.android.hotel.view.common.widget.pinnedHeader.PinnedHeaderListView;
import ctrip.business.imageloader.CtripImageLoader;
import ctrip.business.login.CtripLoginManager;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.LogUtil;
import android.graphics.Bitmap;
import android.text.Spannable;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import ctrip.android.hotel.contract.model.HotelBasicInformation;
import ctrip.android.hotel.contract.model.HotelImageSellerShow;
import ctrip.android.hotel.framework.extension.color.HotelColorCompat;
import ctrip.android.hotel.framework.session.Session;
import ctrip.android.hotel.framework.utils.CollectionUtils;
import ctrip.android.hotel.view.common.constant.HotelListV2FlagEnum;
import ctrip.business.imageloader.listener.ImageLoadListener;
import ctrip.business.util.EnumUtil;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.LinearLayout;
import androidx.core.content.ContextCompat;
import com.miderel.patchdispatcher.IChangeDispatcher;
import ctrip.android.hotel.view.common.widget.text.HotelAlignTextView;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelAddInfoViewModel;
import ctrip.android.hotel.viewmodel.utils.HotelUtil;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.drawable.BitmapDrawable;
import ctrip.android.hotel.framework.model.HotelTagBasicViewModel;
import ctrip.android.hotel.framework.model.HotelTagStyleViewModel;
import ctrip.android.hotel.view.UI.utils.HotelDrawableUtils;
import ctrip.android.hotel.view.common.view.VerticalImageSpan;
import ctrip.android.hotel.viewmodel.utils.HotelListParentSayData;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import com.ctrip.lib.speechrecognizer.utils.StringUtils;
import ctrip.android.hotel.contract.model.PromotionInfoModel;
import ctrip.android.hotel.view.common.view.ParagraphLayoutViewGroup;
import ctrip.android.hotel.view.common.widget.label.HotelSaleTagHolder;
import ctrip.android.hotel.contract.model.HotelListIncentiveInfo;
import ctrip.android.hotel.framework.model.HotelTagViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelTraceModel;
import ctrip.android.hotel.contract.model.HotelBussinessZoneItem;
import ctrip.android.hotel.contract.model.HotelCommonFilterItem;
import ctrip.android.hotel.framework.db.HotelDBUtils;
import ctrip.android.hotel.framework.utils.HotelActionLogUtil;
import ctrip.android.hotel.view.common.widget.label.HotelIconLabelAndTextDrawable;
import ctrip.android.hotel.view.common.widget.label.HotelIconTitleDrawable;
import ctrip.android.hotel.view.common.widget.label.HotelLabelDrawable;
import ctrip.android.hotel.view.common.widget.label.HotelLabelView;
import android.graphics.drawable.GradientDrawable;
import ctrip.android.hotel.contract.RecommendRoomListResponse;
import ctrip.android.hotel.contract.model.HotelConfiguration;
import ctrip.android.hotel.contract.model.RecommendRoomItem;
import ctrip.android.hotel.framework.utils.HotelDateUtil;
import ctrip.android.hotel.view.UI.list.HotelListUtils;
import ctrip.base.component.CtripBaseApplication;
import ctrip.business.imageloader.ImageResizeOptions;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import ctrip.android.hotel.common.pricedescriptiondialog.DiscountModel;
import ctrip.android.hotel.common.pricedescriptiondialog.DiscountModelType;
import ctrip.android.hotel.common.pricedescriptiondialog.PriceDescriptionDialog;
import ctrip.android.hotel.common.pricedescriptiondialog.RequestModel;
import ctrip.android.hotel.view.UI.list.HotelListActivity;
import ctrip.android.hotel.view.UI.list.map.HotelListMapActivity;
import ctrip.android.hotel.view.UI.list.map.helper.HotelMapUtils2;
import ctrip.foundation.util.CtripTime;
import ctrip.foundation.util.DateUtil;
import java.util.Calendar;
import ctrip.base.logical.component.widget.CtripTextView;
import ctrip.android.hotel.view.UI.list.video.ui.HotelListVideoView;
import ctrip.android.hotel.view.common.drawable.DrawableFactory;
import ctrip.android.hotel.view.common.tools.ViewRecycleBin;
import ctrip.android.hotel.view.common.view.HotelListItemLocationInfoView;
import ctrip.android.hotel.view.common.view.ParagraphLayoutContainerView;
import ctrip.android.hotel.view.common.widget.HotelFilterLayout;
import ctrip.android.hotel.view.common.widget.HotelPrimeTagLayout;
import ctrip.android.hotel.view.common.widget.text.HotelMiddleLineTextView;

/**
 * Row adapter for the hotel list, one WiseHotelInfoViewModel per row. When created from a
 * BaseActivity it registers itself as that activity's lifecycle listener.
 *
 * Array adapter for the hotel list rows; it also listens to the hosting activity's lifecycle so it
 * can stop countdown timers on pause and on destroy.
 *
 * Binds WiseHotelInfoViewModel rows into the hotel list and also listens to the activity
 * lifecycle.
 *
 * List adapter for hotel rows. The label lists and string buffer are static, so every adapter
 * instance shares them. Each method first asks ASMUtils.getInterface for a handler under the same
 * key and its own index. When one is returned, the arguments are boxed and handed to it, and the
 * rest of the method body is skipped.
 *
 * Adapter that supplies list rows for WiseHotelInfoViewModel items. It also implements
 * BaseActvityLifeCycleListener so it can receive activity lifecycle callbacks.
 */
public class HotelListAdapter extends ArrayAdapter<WiseHotelInfoViewModel> implements BaseActvityLifeCycleListener {

    /**
     * Builds the styled text for one row. The boolean is passed through unchanged to
     * buildPriceText.
     */
    private interface SpannableTextBuilder {
        SpannableStringBuilder build(WiseHotelInfoViewModel model, boolean withoutCurrency);
    }

    /**
     * The static fields below are shared by every adapter instance, so anything kept in them
     * outlives a single list.
     *
     * The simple class name, "TextView", is the recycler key that cacheTextViews uses.
     */
    private static final String TAG;
    /**
     * Static, so cached values are shared by every adapter instance in the process, not reset per
     * list.
     *
     * This cache is static and therefore shared by all adapter instances. It maps a hotel mark to
     * a drawable resource id.
     *
     * Static, so this cache is shared by every adapter instance.
     */
    private static SparseIntArray configValueCache;
    /**
     * Handed out by obtainStringBuffer after setLength(0), so every obtain wipes what the previous
     * caller wrote. bindRatingInfo obtains it twice in one pass and copies the first result into
     * commentLevelText before the second obtain resets it. Any new use must read its text before
     * another obtain happens anywhere.
     */
    private static final StringBuffer sharedStringBuffer;

    /**
     * Scratch lists for label drawables. obtainLabelList clears and returns labelDrawableList, and
     * obtainSecondLabelList clears and returns labelDrawableListThird. clearLabelLists empties all
     * three once bindItemView is past the label steps.
     */
    private static final ArrayList<HotelLabelBaseDrawable> labelDrawableList;
    private final static ArrayList<HotelLabelBaseDrawable> labelDrawables;
    private static final ArrayList<HotelLabelBaseDrawable> labelDrawableListThird;

    /**
     * Star display texts, read once in the constructor from the activity's string array resources.
     */
    private String[] ctripStarDisplayNames;
    private String[] cachedStrings;

    /**
     * Page-wide list state. Most bind steps check it for null and fall back to the adapter's own
     * values (overseaFlag, defaultTotalPriceFlag, defaultStayDays, cityId). bindBusinessZones
     * reads its fields whenever an inland zone binder is set, so that binder needs a cache bean
     * first.
     */
    public HotelListCacheBean mHotelListCacheBean;
    /**
     * Optional collaborators set from outside. When one is null its bind step hides or skips its
     * area: the promotion zone and the insert module stub are hidden, and the recommend filter
     * layout stays hidden. The business zone root is hidden only when both zone binders are null.
     */
    private BizZoneRowsFilter hotelOverseaBussinessZoneItemFilterHolder;
    private BizZoneFilterBinder hotelInlandBussinessZoneItemFilterHolder;
    private PromotionZoneBinder hotelPromotionInsertZoneHolder;
    private RecommendFilterManager listPageInsertFilterHelper;
    private InsertModuleManager insertModule;

    /**
     * Size of the normal hotel list. bindFullRoomFold never puts the fold bar on its last row
     * (position totalSize − 1). The default 0 excludes nothing, because the excluded position
     * would be −1, which never occurs.
     */
    private int currentNormalListTotalSize = 0;
    private Handler handler;

    /**
     * Receives the TextViews that cacheTextViews finds in discountInfoContainer before
     * bindPromotionTags removes them, all filed under the single TAG key.
     */
    private final CommonViewRecycler viewRecycler = new CommonViewRecycler();
    private HotelCommonRecycleBin labelRecycleBin = new HotelCommonRecycleBin();
    private SparseArray<Drawable> drawableCache = new SparseArray<>(16); //hotelName的tag的缓存

    /**
     * Screen width in pixels, read once in the constructor and not updated afterwards.
     * bindCommentLabels starts its label width budget from it.
     */
    private int availableWidth;
    /**
     * When false, bindFeatureImage leaves the feature layout hidden whatever the model holds. It
     * is set by setIsShowFeature and read at each bind.
     */
    private boolean mIsFeatureEnabled = true;
    /**
     * Public flag read by bindBelowImageTags. When true, rows at adapter positions below 3 show a
     * ranking icon, and the under-image layout gets a 40dp left padding.
     */
    public boolean isFromFavouriteList = false;
    /**
     * Read at bind time. True stores the real position in each holder (otherwise −1), and it is
     * required for the full-room fold bar to appear.
     */
    public boolean mIsListNormalHotelAdapter = false;

    private WiseHotelInfoViewModel emptyViewModel = new WiseHotelInfoViewModel();
    /**
     * When true, refreshHotelName replaces the styled name and its tags with the bare numeric
     * hotel ID in a fixed text style.
     */
    private boolean showHotelId = false;
    /**
     * Region flag, used by isOversea only while mHotelListCacheBean is null.
     */
    private boolean overseaFlag = false;
    /**
     * −1 means unset. isPriceContainsTax uses it only when there is no cache bean. With neither a
     * cache bean nor a city, tax-included mode is off.
     */
    private int cityId = -1;
    /**
     * Written by updateFullRoomFlag at the start of every bindItemView from bit 5 of the row's
     * status bitmap. It therefore describes the row being bound, and keeps the last row's value
     * between binds. Style and color lookups through mPeacockPlugin take it as their full-room
     * switch.
     */
    public boolean mIsFullRoom = false;
    /**
     * Remark text cached by bindHotelVideo. It is loaded only while empty, so an empty result is
     * fetched again on the next video bind.
     */
    private String pendingText = "";
    private Fragment fragment;

    private final String zeroDecimalText = "0.0";
    private final String zeroText = "0";

    /**
     * GHI的点击listener
     */
    private View.OnClickListener ghiClickListener;
    /**
     * Set through setMulitNightRecomOnClickListener. bindRecommendRooms attaches it to the
     * recommended room list of the one row that shows recommendations.
     */
    private View.OnClickListener itemClickListener;
    /**
     * One listener shared by every kids guide view. It opens the String found in the tapped view's
     * tag as an H5 page.
     */
    private final View.OnClickListener h5LinkClickListener;

    /**
     * Set through setFullRoomOnClickListener. bindFullRoomFold attaches it to the fold bar root of
     * the single row that shows the bar.
     */
    private View.OnClickListener fullRoomClickListener;

    /**
     * Public host activity. It supplies resources, the inflater, TextAppearance styles and the
     * navigation context. Several bind steps stop early when it is null or finishing.
     */
    public Activity mActivity;
    private Resources resources;
    private LayoutInflater inflater;

    /**
     * Live countdowns keyed by hotel ID. bindFlashSaleCountdown cancels the entry for a hotel
     * before starting a new one. cancelCountDownTimers cancels every entry and clears the map on
     * pause and on destroy.
     */
    private Map<Integer, CountDownTimer> countDownTimers = new HashMap<>();

    /**
     * Shared by every style-B price layout built in setPriceModuleStyle. It decides whether the
     * last row of the left module is forced to align left.
     */
    private final AdapterLayoutViewGroupStyleB.AdapterPhaseListener phaseListener;
    private int firstMarkedPosition = -1;
    private int secondMarkedPosition = -1;
    private SpannableTextBuilder spannableTextBuilder;

    private DisplayImageOptions displayImageOptions;
    /**
     * Options with memory and disk caching, used for the below-image background bitmaps loaded in
     * bindBelowImageTags.
     */
    private final DisplayImageOptions cacheImageOptions = new DisplayImageOptions.Builder().cacheInMemory(true)
            .cacheOnDisk(true).build();
    private final int cellSpacing = 32;
    /**
     * Passed with every hotel image load in loadHotelImage. Only its failure callback does work:
     * it logs the hotel found in the ImageView's data tag.
     */
    private DrawableLoadListener drawableLoadListener;
    /**
     * Fallback for getStayDayCount when there is no cache bean. It stays −1 until setStayNights is
     * called.
     */
    private int defaultStayDays = -1;
    /**
     * Fallback for isTotalPriceView when there is no cache bean. It stays false until
     * setIsTotalPrice is called.
     */
    private boolean defaultTotalPriceFlag;
    /**
     * MODE_MAPLIST suppresses the tax tips, the left discount question mark and the left summary text.
     */
    private int mode = 0;
    /**
     * Source of text styles and colors looked up by key. Each lookup also takes mIsFullRoom, so
     * full-room rows get their own variant.
     */
    public HotelPeacockPlugin mPeacockPlugin;

    static {
        TAG = TextView.class.getSimpleName();
        configValueCache = new SparseIntArray();
        // Marks 1, 2 and 3 map to three tip drawables. hasMarkIcon treats a value of 0 as absent
        // and setMarkBackground treats −1 as absent, so any other mark draws nothing.
        configValueCache.put(1, R.drawable.re_mai_tip);
        configValueCache.put(2, R.drawable.qiang_shou_tip);
        configValueCache.put(3, R.drawable.ren_qi_tip);
        // These are initial capacities only: 16 characters for the shared buffer and 8 drawables
        // per label list. All of them grow as needed.
        sharedStringBuffer = new StringBuffer(16);
        labelDrawableList = new ArrayList<>(8);
        labelDrawables = new ArrayList<>(8);
        labelDrawableListThird = new ArrayList<>(8);
    }

    public HotelListAdapter(Activity activity) {
        // ArrayAdapter never inflates the resource id −1, because getView is overridden and builds
        // every row from hotel_list_itemv2 itself.
        super(activity, -1);
        // Answers AdapterLayoutViewGroupStyleB. It returns true only when the left module's last
        // child is the promotions tip container and the right module's first child is the start
        // room name view. A null or empty child list on either side gives false.
        this.phaseListener = new AdapterLayoutViewGroupStyleB.AdapterPhaseListener() {
            @Override
            public boolean isForceAlignLeftLastRow(List<View> leftChildren, List<View> rightChildren) {
                if (ASMUtils.getInterface("f22747ad9ba527c6018acaaa369ac94a", 1) != null) {
                    return ((Boolean) ASMUtils.getInterface("f22747ad9ba527c6018acaaa369ac94a", 1).accessFunc(1, new Object[]{leftChildren, rightChildren}, this)).booleanValue();
                } else {
                    View firstRight;
                    View lastLeft = null;
                    if (rightChildren == null || rightChildren.isEmpty()) {
                        firstRight = null;
                    } else {
                        firstRight = rightChildren.get(0);
                    }
                    if (!(leftChildren == null || leftChildren.isEmpty())) {
                        lastLeft = leftChildren.get(leftChildren.size() - 1);
                    }
                    boolean forceAlignLeft = false;
                    if (lastLeft == null || firstRight == null) {
                        return false;
                    }
                    if (lastLeft.getId() == R.id.ll_promotions_tip_container && firstRight.getId() == R.id.start_room_name) {
                        forceAlignLeft = true;
                    }
                    return forceAlignLeft;
                }
            }
        };
        // Goes through the adapter's buildPriceText unless the call is forwarded.
        this.spannableTextBuilder = new SpannableTextBuilder() {
            @Override
            public SpannableStringBuilder build(WiseHotelInfoViewModel model, boolean withoutCurrency) {
                if (ASMUtils.getInterface("4154641afe0544e00a8a66a2c3c4c71a", 1) != null) {
                    return (SpannableStringBuilder) ASMUtils.getInterface("4154641afe0544e00a8a66a2c3c4c71a", 1).accessFunc(1, new Object[]{model, Byte.valueOf(withoutCurrency ? (byte) 1 : 0)}, this);
                }
                return HotelListAdapter.this.buildPriceText(model, withoutCurrency);
            }
        };
        this.ghiClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ASMUtils.getInterface("d80643da0dcb5ce2a8446294602f3991", 1) != null) {
                    ASMUtils.getInterface("d80643da0dcb5ce2a8446294602f3991", 1).accessFunc(1, new Object[]{view}, this);
                    return;
                }
                UBTLogUtil.logDevTrace("c_join_ctrip", null);
                // The tag is the row's model, set by bindGhiIcon. bindGhiIcon attaches this
                // listener only for GHI hotels whose info allows display, so the league URL and
                // hotel ID read here come from such a model.
                WiseHotelInfoViewModel model = (WiseHotelInfoViewModel) view.getTag();
                int hotelId = model.hotelBasicInfo.hotelID;
                HotelUtils.startJoinCtripActivity(HotelListAdapter.this.mActivity, model.ghiInfoModel.leagueUrl, hotelId);
            }
        };
        this.h5LinkClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ASMUtils.getInterface("3483bd440061f34a8c5d8d92df666e44", 1) != null) {
                    ASMUtils.getInterface("3483bd440061f34a8c5d8d92df666e44", 1).accessFunc(1, new Object[]{view}, this);
                    return;
                }
                // Null, non-String or empty tags are ignored, so a guide view without a URL does
                // nothing when tapped.
                if (view.getTag() != null && view.getTag() instanceof String) {
                    String url = view.getTag().toString();
                    if (!StringUtil.emptyOrNull(url)) {
                        HotelUtils.goHotelH5Page(HotelListAdapter.this.mActivity, url);
                    }
                }
            }
        };
        this.drawableLoadListener = new DrawableInfoListener() {
            public void onLoadingFailed(String url, ImageView imageView, Throwable throwable) {
                if (ASMUtils.getInterface("44fa6252a8c40b962c9ad206773c3839", 3) != null) {
                    ASMUtils.getInterface("44fa6252a8c40b962c9ad206773c3839", 3).accessFunc(3, new Object[]{url, imageView, throwable}, this);
                    return;
                }
                // loadHotelImage sets this data tag, which links the failed ImageView back to its
                // row model. When the model has no basic info, nothing is logged.
                if (imageView != null
                        && imageView.getTag(R.id.hotel_list_image_data_tag_id) instanceof WiseHotelInfoViewModel) {
                    WiseHotelInfoViewModel model = (WiseHotelInfoViewModel) imageView.getTag(R.id.hotel_list_image_data_tag_id);
                    if (model.hotelBasicInfo == null) {
                        return;
                    }
                    HotelLogUtil.traceHotelListImageLoadedFailedLog(String.valueOf(model.hotelBasicInfo.hotelID),
                            model.hotelBasicInfo.hotelName, model.hotelBasicInfo.hotelURL, null);
                }
            }

            // The start and completion callbacks do no work unless a handler is returned, so
            // successful loads cost nothing here.
            public void onLoadingComplete(String url, ImageView imageView, Drawable drawable) {
                if (ASMUtils.getInterface("44fa6252a8c40b962c9ad206773c3839", 4) != null) {
                    ASMUtils.getInterface("44fa6252a8c40b962c9ad206773c3839", 4).accessFunc(4, new Object[]{url, imageView, drawable}, this);
                }
            }

            public void onLoadingComplete(String url, ImageView imageView, Drawable drawable, CtripImageInfo imageInfo) {
                if (ASMUtils.getInterface("44fa6252a8c40b962c9ad206773c3839", 1) != null) {
                    ASMUtils.getInterface("44fa6252a8c40b962c9ad206773c3839", 1).accessFunc(1, new Object[]{url, imageView, drawable, imageInfo}, this);
                }
            }

            public void onLoadingStarted(String url, ImageView imageView) {
                if (ASMUtils.getInterface("44fa6252a8c40b962c9ad206773c3839", 2) != null) {
                    ASMUtils.getInterface("44fa6252a8c40b962c9ad206773c3839", 2).accessFunc(2, new Object[]{url, imageView}, this);
                }
            }
        };
        // Resources, the inflater and the star arrays are taken from the activity once. The
        // anonymous listeners above read mActivity only when they fire, which is after this
        // assignment.
        this.mActivity = activity;
        this.resources = this.mActivity.getResources();
        this.inflater = this.mActivity.getLayoutInflater();
        this.ctripStarDisplayNames = this.resources.getStringArray(R.array.ctrip_star_for_display_array);
        this.cachedStrings = this.resources.getStringArray(R.array.hotel_star_for_display_array);

        this.mPeacockPlugin = HotelPeacockPlugin.getInstance();
        this.availableWidth = DeviceUtil.getScreenWidth();
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).bindLifeCycleListener(this);
        }
    }

    public void setFragment(Fragment fragment) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 1) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 1).accessFunc(1, new Object[]{fragment}, this);
            return;
        }
        this.fragment = fragment;
    }

    /**
     * Gates bindFeatureImage. It takes effect for rows bound after the call.
     */
    public void setIsShowFeature(boolean showFeature) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 2) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 2).accessFunc(2, new Object[]{Byte.valueOf(showFeature ? (byte) 1 : 0)}, this);
            return;
        }
        this.mIsFeatureEnabled = showFeature;
    }

    /**
     * Switches refreshHotelName between the styled name and the bare hotel ID. Rows already drawn
     * change only when they are bound again.
     */
    public void setShowHotelId(boolean showHotelId) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 3) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 3).accessFunc(3, new Object[]{Byte.valueOf(showHotelId ? (byte) 1 : 0)}, this);
            return;
        }
        this.showHotelId = showHotelId;
    }

    /**
     * Replaces the contents with clear() followed by addAll(). A null list leaves the adapter
     * empty. With ArrayAdapter's default notify-on-change, each of the two calls notifies
     * observers.
     */
    public void setData(List<WiseHotelInfoViewModel> list) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 4) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 4).accessFunc(4, new Object[]{list}, this);
            return;
        }
        clear();
        if (list != null) {
            addAll(list);
        }
    }

    /**
     * Installs the page state that most bind steps read. It takes precedence over overseaFlag,
     * defaultTotalPriceFlag, defaultStayDays and cityId wherever those serve as fallbacks.
     */
    public void setHotelListCacheBean(HotelListCacheBean hotelListCacheBean) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 5) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 5).accessFunc(5, new Object[]{hotelListCacheBean}, this);
            return;
        }
        this.mHotelListCacheBean = hotelListCacheBean;
    }

    public void setIsListNormalHotelAdapter(boolean isListNormalHotelAdapter) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 6) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 6).accessFunc(6, new Object[]{Byte.valueOf(isListNormalHotelAdapter ? (byte) 1 : 0)}, this);
            return;
        }
        this.mIsListNormalHotelAdapter = isListNormalHotelAdapter;
    }

    /**
     * Once set, bindBusinessZones binds the row's overseas zone item into businessZoneItemRoot on
     * every bind.
     */
    public void setHotelOverseaBussinessZoneItemFilterHolder(BizZoneRowsFilter bizZoneRowsFilter) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 7) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 7).accessFunc(7, new Object[]{bizZoneRowsFilter}, this);
            return;
        }
        this.hotelOverseaBussinessZoneItemFilterHolder = bizZoneRowsFilter;
    }

    /**
     * Once set, bindBusinessZones also reads zoneOutFiltersTitle and zoneOutFilterHasShowed from
     * mHotelListCacheBean, so the cache bean must be set before rows are bound.
     */
    public void setHotelInlandBussinessZoneItemFilterHolder(BizZoneFilterBinder bizZoneFilterBinder) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 8) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 8).accessFunc(8, new Object[]{bizZoneFilterBinder}, this);
            return;
        }
        this.hotelInlandBussinessZoneItemFilterHolder = bizZoneFilterBinder;
    }

    /**
     * Without this binder, bindPromotionZone hides the promotion zone on every row.
     */
    public void setHotelPromotionInsertZoneHolder(PromotionZoneBinder promotionZoneBinder) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 9) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 9).accessFunc(9, new Object[]{promotionZoneBinder}, this);
            return;
        }
        this.hotelPromotionInsertZoneHolder = promotionZoneBinder;
    }

    public void setListPageInsertFilterHelper(RecommendFilterManager recommendFilterManager) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 10) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 10).accessFunc(10, new Object[]{recommendFilterManager}, this);
            return;
        }
        this.listPageInsertFilterHelper = recommendFilterManager;
    }

    public void setInsertModuleManager(InsertModuleManager insertModuleManager) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 11) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 11).accessFunc(11, new Object[]{insertModuleManager}, this);
            return;
        }
        this.insertModule = insertModuleManager;
    }

    public void setMainHandler(Handler handler) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 12) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 12).accessFunc(12, new Object[]{handler}, this);
            return;
        }
        this.handler = handler;
    }

    /**
     * Used by isOversea only while no cache bean is set; otherwise the cache bean's own region
     * wins.
     */
    public void setIsOversea(boolean isOversea) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 13) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 13).accessFunc(13, new Object[]{Byte.valueOf(isOversea ? (byte) 1 : 0)}, this);
            return;
        }
        this.overseaFlag = isOversea;
    }

    public void setCityId(int cityId) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 14) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 14).accessFunc(14, new Object[]{Integer.valueOf(cityId)}, this);
            return;
        }
        this.cityId = cityId;
    }

    public int getCityId() {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 15) != null) {
            return ((Integer) ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 15).accessFunc(15, new Object[0], this)).intValue();
        }
        return this.cityId;
    }

    /**
     * Fallback for isTotalPriceView without a cache bean. It feeds the price dialog's title and
     * total-price choice.
     */
    public void setIsTotalPrice(boolean isTotalPrice) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 16) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 16).accessFunc(16, new Object[]{Byte.valueOf(isTotalPrice ? (byte) 1 : 0)}, this);
            return;
        }
        this.defaultTotalPriceFlag = isTotalPrice;
    }

    /**
     * Fallback night count without a cache bean. PriceDetailClickListener puts it into the dialog
     * title when the view is a total-price view and the count is above 1.
     */
    public void setStayNights(int stayNights) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 17) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 17).accessFunc(17, new Object[]{Integer.valueOf(stayNights)}, this);
            return;
        }
        this.defaultStayDays = stayNights;
    }

    /**
     * Apart from the hour-room style, MODE_MAPLIST (3) has several effects. It tightens padding,
     * takes 40dp from the comment label width and keeps the map-center template in distance text.
     * It hides POI answers, the bottom summary, the flash-sale strip and hour-room labels, and it
     * passes false to the hotel name tag builder.
     */
    public void setSourceTag(int sourceTag) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 18) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 18).accessFunc(18, new Object[]{Integer.valueOf(sourceTag)}, this);
            return;
        }
        // MODE_MAPLIST turns off the hour-room price style in getView.
        this.mode = sourceTag;
    }

    private boolean showWalkDriveDistance = false;
    /**
     * The flag matters only when mode is 1. shouldShowWalkDriveDistance can also turn on from the
     * cache bean's needShowWalkDriveDistance regardless of this flag.
     */
    public void setNeedShowWalkDriveDistanceInDetailPage(boolean needShow) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 19) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 19).accessFunc(19, new Object[]{Byte.valueOf(needShow ? (byte) 1 : 0)}, this);
            return;
        }
        this.showWalkDriveDistance = needShow;
    }

    protected boolean mIsFullBookToday;
    private boolean isShowFullBookNewUI = false;
    /**
     * bindFullRoomIcon uses the rotated full-book flag only when this flag is set, a cache bean
     * exists, and the list is overseas or isNewFullRoomUIIcon holds.
     */
    public void setIsShowFullBookNewUI(boolean isShowFullBookNewUI) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 20) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 20).accessFunc(20, new Object[]{Byte.valueOf(isShowFullBookNewUI ? (byte) 1 : 0)}, this);
            return;
        }
        this.isShowFullBookNewUI = isShowFullBookNewUI;
    }

    public void setFullRoomOnClickListener(View.OnClickListener onClickListener) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 21) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 21).accessFunc(21, new Object[]{onClickListener}, this);
            return;
        }
        this.fullRoomClickListener = onClickListener;
    }

    /**
     * Same store-or-forward shape as the other setters, written with else instead of an early
     * return.
     */
    public void setMulitNightRecomOnClickListener(View.OnClickListener onClickListener) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 22) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 22).accessFunc(22, new Object[]{onClickListener}, this);
        } else {
            this.itemClickListener = onClickListener;
        }
    }

    public void setCurrentNormalListTotalSize(int totalSize) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 23) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 23).accessFunc(23, new Object[]{Integer.valueOf(totalSize)}, this);
            return;
        }
        this.currentNormalListTotalSize = totalSize;
    }

    /**
     * Inherited count of 1, so all rows share one view type and ListView may hand any row's view
     * to any position. getView re-checks the tag before reusing it.
     */
    @Override
    public int getViewTypeCount() {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 24) != null) {
            return ((Integer) ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 24).accessFunc(24, new Object[0], this)).intValue();
        }
        return super.getViewTypeCount();
    }

    /**
     * Inherited type 0 for every position, matching the single view type above.
     */
    @Override // android.widget.Adapter
    public int getItemViewType(int position) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 25) != null) {
            return ((Integer) ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 25).accessFunc(25, new Object[]{Integer.valueOf(position)}, this)).intValue();
        }
        return super.getItemViewType(position);
    }

    @Override // android.widget.Adapter, android.widget.BaseAdapter
    public View getView(int position, View view, @Nullable ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 26) != null) {
            return (View) ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 26).accessFunc(26, new Object[]{Integer.valueOf(position), view, viewGroup}, this);
        }
        // A convert view is reused only when its tag is a ViewHolder. A null view, or one with any
        // other tag, gets a new row.
        boolean needsNewView = view == null || !(view.getTag() instanceof ViewHolder);
        WiseHotelInfoViewModel item = getItem(position);
        if (needsNewView) {
            // The divider and the price module style run only here, for new views, so they reflect
            // the item and adapter state at creation time. A recycled view keeps its price module
            // even if hour-room availability or mode has changed since.
            view = onGetConvertView(viewGroup);
            updateDividerStyle(view, viewGroup, item);
            // The hour-room price style needs hour rooms available in the cache bean and a mode
            // other than MODE_MAPLIST. Every other case gets the normal price style.
            if (HourRoomLabelHelper.instance.isHourRoomAvailable(this.mHotelListCacheBean) && this.mode != MODE_MAPLIST) {
                setHourRoomPriceModuleStyle(view, item);
            } else {
                setPriceModuleStyle(view, item);
            }
            // Created after the price module is installed, because its findViewById calls also
            // search the views that module inflated.
            viewHolder = new ViewHolder(view, this.mActivity);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        // Every call rebinds the whole row, recycled or new, and then adds the ID description used
        // outside production.
        bindItemView(view, viewHolder, item, position);
        setHotelIdDescription(view, viewHolder, item);
        return view;
    }
    private HotelCommonRecycleBin commonRecycleBin = new HotelCommonRecycleBin();
    private String cashBackText;

    private String adTagText;

    private boolean stateFlag;
    private View.OnClickListener h5ClickListener;

    /**
     * Public hook for the row layout. Inflating against parent with attachToRoot false gives the
     * row layout params built from parent without adding it, because ListView adds the row itself.
     */
    public View onGetConvertView(ViewGroup parent) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 27) != null) { return (View) ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 27).accessFunc(27, new Object[] { parent }, this); }

        return inflater.inflate(R.layout.hotel_list_itemv2, parent, false);

    }

    private void setHotelIdDescription(View rootView, ViewHolder holder, WiseHotelInfoViewModel hotel) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 28) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 28).accessFunc(28, new Object[] { rootView, holder, hotel }, this); return;
        }
        //不是线上环境，添加酒店ID的描述项
        if (Env.isProductEnv()) { return; }
        // Outside production, both the row and its name text describe themselves with the numeric
        // hotel ID. All four references must be non-null.
        if (rootView != null && hotel != null && holder != null && holder.hotelNameText != null) {
            rootView.setContentDescription(String.valueOf(hotel.hotelBasicInfo.hotelID));
            holder.hotelNameText.setContentDescription(String.valueOf(hotel.hotelBasicInfo.hotelID));
        }
    }


    /**
     * Cancels and forgets every countdown, so no timer keeps ticking after the host is destroyed.
     */
    @Override
    public void onBaseActvityDestroyed() {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 29) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 29).accessFunc(29, new Object[0], this); return;
        }
        cancelCountDownTimers();
    }

    /**
     * Pausing also cancels all countdowns. onBaseActvityResumed does no work of its own, so timers
     * come back only when rows are bound again.
     */
    @Override
    public void onBaseActvityPaused(Activity activity) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 32) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 32).accessFunc(32, new Object[] { activity }, this); return;
        }
        cancelCountDownTimers();
    }

    /**
     * Builds the price text; the dialog calls it with isInPriceDialog set to true.
     *
     * Same signature as buildPriceText.
     */
    private interface PriceTextBuilder {
        SpannableStringBuilder build2(WiseHotelInfoViewModel hotelInfo, boolean isInPriceDialog);
    }

    private void bindItemView(View convertView, final ViewHolder holder, final WiseHotelInfoViewModel hotel, final int position) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 33) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 33).accessFunc(33, new Object[] { convertView, holder, hotel, new Integer(position) }, this); return;
        }


        // Must stay first. It sets mIsFullRoom from this row, and later steps read that flag for
        // colors, styles and text sizes.
        updateFullRoomFlag(hotel);

        bindBelowImageTags(holder, hotel);

        applyImageLayoutParams(holder, hotel);

        // Also stores the row background color in backGroundColorForSubTag, which bindSubTagView
        // reads later, so this call must come before that one.
        setItemBackground(convertView, hotel);

        applyTagPadding(holder, hotel);

        // Shows the margin view right after applyImageLayoutParams gave it zero height and the
        // image width.
        refreshHotelImageMarginView(holder, hotel);
        // loadHotelImage sets the image's plain tag to the URL. bindVrIcon, later in this method,
        // overwrites that tag with the model when the VR icon view exists.
        loadHotelImage(holder, hotel);

        bindHotelVideo(position, holder, hotel);

        bindFacilityIcon(holder, hotel);

        bindPrimeIcon(holder, hotel);
        refreshFavoriteIcon(holder, hotel);

        bindFullRoomIcon(holder, hotel);

        refreshHotelName(holder, hotel);

        refreshHotelNameExt(holder, hotel);

        // Fills the shared static label lists. clearLabelLists, further down, empties them once
        // the labels have been handed to the label views.
        bindTagLabels(holder, hotel);

        bindSubTagView(holder, hotel);
        // buildPriceText, reached from here, also records the displayed price on the model's trace
        // data.
        bindPrice(holder, hotel);
        bindBusinessZones(holder, hotel);

        bindGhiIcon(holder, hotel);

        refreshKidsGuideView(holder.cityKidsGuide, hotel);
        bindDistanceInfo(holder, hotel);
        bindRecommendFilter(convertView, holder, hotel);

        clearLabelLists();
        bindVideoIcon(holder, hotel, position);
        bindVrIcon(holder, hotel, position);
        bindGroupLogo(holder, hotel);
        bindInsertModule(holder, hotel, position);
        bindPromotionZone(holder, position);
        renderAdTag(holder, hotel);
        // Binds rating, then brand, then comment labels. The comment label width budget measures
        // priceInfoLayout as bindPrice and bindRatingInfo left it.
        bindHotelExtras(holder, hotel);
        holder.trackStayDuration(hotel, position);
        // Binds summaries, discounts, original price and tax areas. Inside it,
        // discountLabelRemoved is reset and set again before bindPromotionTags reads it.
        bindHotelItem(holder, hotel, position);
        bindFeatureImage(holder, hotel);
        bindFullRoomFold(holder, hotel, position);
        renderHomeStayRoomName(holder, hotel);
        bindTopMapHighlight(holder, hotel, position);
        bindParentChildFeature(holder, hotel);
        refreshHourRoomInfo(holder, hotel);
        onResizeItemLayoutParams(holder);
        bindRecommendRooms(holder, hotel, position);
        refreshStartRoomName(holder, hotel);
        // Holders are reused, so the position is reset on every bind; −1 stays for adapters other
        // than the normal list.
        holder.setPosition(-1);
        if (mIsListNormalHotelAdapter) {
            holder.setPosition(position);
        }
        // Flash-sale styling runs after the top-map highlight and may change the same highlight
        // views again.
        bindFlashSaleStyle(holder, hotel, position);
        logMinsuShow(holder, hotel, position);
        // Last step: it replaces the row's attach listener used for compensate-price tracing.
        bindCompensateTrace(holder, hotel);
    }

    /**
     * Logs htl_list_minsu_show at most once per model, because isFirst is cleared after logging.
     * It needs a visible item container, a non-empty home-stay group key and a non-overseas list.
     * masterhotelid is added only when basic info exists.
     */
    private void logMinsuShow(ViewHolder holder, WiseHotelInfoViewModel hotel, int position) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 34) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 34).accessFunc(34, new Object[] { holder, hotel, new Integer(position) }, this); return;
        }
        if (holder == null || holder.itemContainer == null || hotel == null || mHotelListCacheBean == null) { return; }
        if (hotel.isFirst && holder.itemContainer.getVisibility() == View.VISIBLE && StringUtil.isNotEmpty(hotel.homeStayGroupKey) && !mHotelListCacheBean.isOverseasHotel()) {
            hotel.isFirst = false;
            Map<String, Object> param = new HashMap<>();
            if (hotel.hotelBasicInfo != null) {
                param.put("masterhotelid", hotel.hotelBasicInfo.hotelID);
            }
            LogUtil.logTrace("htl_list_minsu_show", param);
        }
    }

    private void applyImageLayoutParams(ViewHolder holder, WiseHotelInfoViewModel hotel) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 35) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 35).accessFunc(35, new Object[] { holder, hotel }, this); return;
        }
        // All four views must exist or nothing changes. The image layout, the image and the margin
        // view take getHotelImageWidth. The margin view's height and the bottom root's bottom
        // margin are both forced to 0.
        if (holder == null || holder.hotelImage == null || holder.hotelImageLayout == null || holder.marginView == null || holder.hotelImageBottomRootLayout == null) { return; }
        RelativeLayout.LayoutParams imageLayoutParams = (RelativeLayout.LayoutParams) holder.hotelImageLayout.getLayoutParams();
        if (imageLayoutParams != null) {
            imageLayoutParams.width = getHotelImageWidth();
            holder.hotelImageLayout.setLayoutParams(imageLayoutParams);
        }

        FrameLayout.LayoutParams imageParams = (FrameLayout.LayoutParams) holder.hotelImage.getLayoutParams();
        if (imageParams != null) {
            imageParams.width = getHotelImageWidth();
            holder.hotelImage.setLayoutParams(imageParams);
        }

        int imageMargin = DeviceUtil.getPixelFromDip(1.0f);
        FrameLayout.LayoutParams imageMarginParams = (FrameLayout.LayoutParams) holder.marginView.getLayoutParams();
        if (imageMarginParams != null) {
            imageMarginParams.width = getHotelImageWidth();
            imageMarginParams.height = 0;
            holder.marginView.setLayoutParams(imageMarginParams);
        }

        FrameLayout.LayoutParams bottomRootLayoutParams = (FrameLayout.LayoutParams) holder.hotelImageBottomRootLayout.getLayoutParams();
        if (bottomRootLayoutParams != null) {
            bottomRootLayoutParams.bottomMargin = 0;
            holder.hotelImageBottomRootLayout.setLayoutParams(bottomRootLayoutParams);
        }
    }

    /**
     * isHit_TPDG_B for the current region gives 110dp, otherwise 99dp, converted to pixels. At
     * density 3 that is 330 or 297 px. Image layouts, the comment label budget and the hour-room
     * price width all depend on this value.
     */
    public int getHotelImageWidth() {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 36) != null) { return (Integer) ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 36).accessFunc(36, new Object[] {}, this); }
        return DeviceUtil.getPixelFromDip(HotelUtils.isHit_TPDG_B(isOversea()) ? 110 : 99);
    }

    private void applyTagPadding(ViewHolder holder, WiseHotelInfoViewModel hotel) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 37) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 37).accessFunc(37, new Object[] { holder, hotel }, this); return;
        }
        if (holder == null || holder.rightModuleLayout == null) { return; }
        // Default padding is left 8dp, top and bottom 10dp, right 12dp. MODE_MAPLIST tightens
        // this to 6dp vertically and 8dp on the right; the left stays 8dp.
        int top = DeviceInfoUtil.getPixelFromDip(10f);
        int right = DeviceInfoUtil.getPixelFromDip(12f);
        int left = DeviceInfoUtil.getPixelFromDip(8f);
        int bottom = top;
        if (mode == MODE_MAPLIST) {
            top = DeviceInfoUtil.getPixelFromDip(6);
            bottom = top;
            right = DeviceInfoUtil.getPixelFromDip(8);
        }
        // At density 2 the default padding is 16, 20, 24, 20 px (left, top, right, bottom).
        // MODE_MAPLIST gives 16, 12, 16, 12.
        holder.rightModuleLayout.setPadding(left, top, right, bottom);
    }

    /**
     * Adds hotelId to the user's favorites (the list asks for it after a login that was needed to
     * collect the hotel). On success the hotel is recorded as collected and the rows show it.
     */
    public void sendFavoriteService(final int hotelId) {
        HotelFavorOperateRequest request = new HotelFavorOperateRequest();
        request.hotelID = hotelId;
        request.operateType = OperateTypeEnum.Add;
        if (mHotelListCacheBean != null) {
            // cityId falls back to 0 when the cache bean has no city model. Without a cache bean,
            // city and dates keep the request's own defaults.
            request.cityId = mHotelListCacheBean.cityModel != null ? mHotelListCacheBean.cityModel.cityID : 0;
            request.checkInDate = mHotelListCacheBean.checkInDate;
            request.checkOutDate = mHotelListCacheBean.checkOutDate;
        }
        HotelClientCommunicationUtils.requestSOTPRequest(request, new HotelServiceUICallBack() {
            @Override
            public void bussinessStar(HotelSOTPResult hotelSOTPResult) {
            }

            @Override
            public void bussinessSuccess(HotelSOTPResult hotelSOTPResult) {
                // Only success changes anything. The saved favorite status is set, and
                // notifyDataSetChanged rebinds the rows, where refreshFavoriteIcon shows the icon
                // for logged-in members. The start and failure callbacks do nothing.
                HotelUtils.saveFavoriteStatus(hotelId, true);
                notifyDataSetChanged();
            }

            @Override
            public void bussinessFail(HotelSOTPResult hotelSOTPResult) {
            }
        });
    }

    public void refreshFavoriteIcon(ViewHolder holder, WiseHotelInfoViewModel hotel) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 39) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 39).accessFunc(39, new Object[] { holder, hotel }, this); return;
        }
        // The icon shows only for a logged-in member whose hotel isHotelCollected. Users who are
        // not logged in never see it.
        if (holder.favoriteIcon == null) { return; }
        if (CtripLoginManager.isMemberLogin()) {
            boolean isCollected = hotel.isHotelCollected();
            holder.favoriteIcon.setVisibility(isCollected ? View.VISIBLE : View.GONE);
        } else {
            holder.favoriteIcon.setVisibility(View.GONE);
        }
    }

    private void refreshBrandName(ViewHolder holder, WiseHotelInfoViewModel hotel) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 40) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 40).accessFunc(40, new Object[] { holder, hotel }, this); return;
        }
        // Empty brand text hides the view and skips the restyling, so the hidden view keeps its
        // previous text. Otherwise the brand gets the full-room-aware star style on one line,
        // ending in an ellipsis.
        String brandNameWithGroup = hotel.hotelBasicInfo.brandGroupName;
        if (StringUtil.emptyOrNull(brandNameWithGroup)) {
            holder.hotelBrandGroup.setVisibility(View.GONE);
        } else {
            holder.hotelBrandGroup.setVisibility(View.VISIBLE);
        }

        holder.hotelBrandGroup.setSingleLine(true);

        if (!StringUtil.emptyOrNull(brandNameWithGroup)) {
            int star_normal_style_res = mPeacockPlugin.getStyle(mIsFullRoom, "$style_hotel_star");
            holder.hotelBrandGroup.setTextAppearance(mActivity, star_normal_style_res);
            holder.hotelBrandGroup.setText(brandNameWithGroup);
            holder.hotelBrandGroup.setEllipsize(TextUtils.TruncateAt.END);
        }
    }

    /**
     * Decides whether bindDistanceInfo takes positionShowText instead of the computed location
     * distance.
     */
    private boolean shouldShowWalkDriveDistance() {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 41) != null) { return (Boolean) ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 41).accessFunc(41, new Object[] {}, this); }
        // && binds tighter than ||, so this reads (cache bean present and
        // needShowWalkDriveDistance) or (mode 1 and showWalkDriveDistance).
        return mHotelListCacheBean != null && mHotelListCacheBean.needShowWalkDriveDistance || mode == 1 && showWalkDriveDistance;
    }

    /**
     * Static, so a forwarded call passes null as the target instead of this. It only makes
     * marginView visible; its width and zero height come from applyImageLayoutParams.
     */
    public static void refreshHotelImageMarginView(ViewHolder holder, WiseHotelInfoViewModel hotel) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 42) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 42).accessFunc(42, new Object[] { holder, hotel }, null); return;
        }
        if (holder.marginView != null) {
            holder.marginView.setVisibility(View.VISIBLE);
        }
    }

    public void refreshKidsGuideView(View kidsGuideView, WiseHotelInfoViewModel wiseHotel) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 43) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 43).accessFunc(43, new Object[] { kidsGuideView, wiseHotel }, this); return;
        }
        // The model's kidsGuideItem is read before the view check, so wiseHotel itself must not be
        // null. A missing item or an empty itemUrl hides the guide. Otherwise the title (empty
        // when absent) and the icon are set.
        HotelCityGuideItem hotelCityGuideItem = wiseHotel.kidsGuideItem;
        if (kidsGuideView == null) {
            return;
        }
        kidsGuideView.setVisibility(hotelCityGuideItem == null || StringUtil.emptyOrNull(hotelCityGuideItem.itemUrl) ? View.GONE : View.VISIBLE);
        if (hotelCityGuideItem != null && !StringUtil.emptyOrNull(hotelCityGuideItem.itemUrl)) {
            ImageView kidsImage = (ImageView) kidsGuideView.findViewById(R.id.image);
            TextView kidsText = ((TextView) kidsGuideView.findViewById(R.id.text));
            kidsText.setText(StringUtil.emptyOrNull(hotelCityGuideItem.itemTitle) ? "" : hotelCityGuideItem.itemTitle);
            CtripImageLoader.getInstance().displayImage(hotelCityGuideItem.itemIcon, kidsImage, ViewFactoryManager.getDisplayImageOptions(new HashMap<>(1)));
            // The URL goes into the view tag, and the one shared h5LinkClickListener is attached to
            // every guide view.
            kidsGuideView.setTag(hotelCityGuideItem.itemUrl);
            kidsGuideView.setOnClickListener(h5LinkClickListener);
        }
    }

    private void updateDividerStyle(View rootView, ViewGroup parent, final WiseHotelInfoViewModel hotel) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 46) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 46).accessFunc(46, new Object[] { rootView, parent, hotel }, this); return;
        }
        // Only rows inside a PinnedHeaderListView change anything. Because this changes the parent
        // list, the last row created decides the divider for the whole list. With isHit_TPDG_B the
        // list draws a 4dp #F4F4F6 divider and the item's top divider is left as it is. Otherwise
        // the item shows its own top divider and the list divider height becomes 0.
        if (rootView == null || parent == null || rootView.getResources() == null) { return; }
        if (!(parent instanceof PinnedHeaderListView)) {
            return;
        }
        final View mItemTopDividerView = rootView.findViewById(R.id.hotel_list_item_top_divider);
        if (mItemTopDividerView == null) { return; }
        if (HotelUtils.isHit_TPDG_B(isOversea())) {
            ((PinnedHeaderListView) parent).setDivider(new ColorDrawable(Color.parseColor("#F4F4F6")));
            ((PinnedHeaderListView) parent).setDividerHeight(DeviceUtil.getPixelFromDip(4.0f));
        } else {
            mItemTopDividerView.setVisibility(View.VISIBLE);
            ((PinnedHeaderListView) parent).setDividerHeight(0);
        }
    }

    public void setPriceModuleStyle(View rootView, WiseHotelInfoViewModel hotel) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 47) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 47).accessFunc(47, new Object[] { rootView, hotel }, this); return;
        }
        // Replaces whatever is in the container with a new style-B layout holding the left module
        // and the price module. label_view and list_item_info_tag constrain the left module's
        // width, phaseListener decides left alignment of the last row, and the layout gets a 3dp
        // top margin.
        FrameLayout  priceModuleContainer = rootView.findViewById(R.id.booking_price_module_container);
        if (priceModuleContainer == null) { return;}
        priceModuleContainer.removeAllViews();
        FrameLayout.LayoutParams viewGroupParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        AdapterLayoutViewGroupStyleB groupB = new AdapterLayoutViewGroupStyleB(priceModuleContainer.getContext());
        // Both modules are inflated without a parent, so the layout_ attributes on their XML roots
        // are not kept.
        View leftModule = inflater.inflate(R.layout.hotel_list_item_new_price_style_left_module, null, false);
        View roghtModule = inflater.inflate(R.layout.hotel_list_item_new_price_style_price_module, null, false);
        groupB.setChildView(leftModule, roghtModule);
        List<Integer> widthConstrainIds = new ArrayList<>();
        widthConstrainIds.add(R.id.label_view);
        widthConstrainIds.add(R.id.list_item_info_tag);

        groupB.setLeftModuleWidthConstrainViewIds(widthConstrainIds);
        groupB.setAdapterPhaseListener(phaseListener);
        viewGroupParams.topMargin = DeviceUtil.getPixelFromDip(3);
        priceModuleContainer.addView(groupB, viewGroupParams);
    }

    public void setHourRoomPriceModuleStyle(View rootView, WiseHotelInfoViewModel hotel) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 48) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 48).accessFunc(48, new Object[] { rootView, hotel }, this); return;
        }
        FrameLayout  priceModuleContainer = rootView.findViewById(R.id.booking_price_module_container);
        if (priceModuleContainer == null) { return;}
        priceModuleContainer.removeAllViews();
        FrameLayout.LayoutParams viewGroupParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        HourRoomPriceLayout groupB = new HourRoomPriceLayout(priceModuleContainer.getContext());
        View leftModule = inflater.inflate(R.layout.hotel_list_item_hour_room_layout, null, false);
        View roghtModule = inflater.inflate(R.layout.hotel_list_item_new_price_style_price_module, null, false);
        // Width budget for the hour-room layout: screen width minus image width minus 20dp. At
        // 1080 px, density 3 and a 99dp image that is 1080 − 297 − 60 = 723 px.
        groupB.setChildView(leftModule, roghtModule, DeviceUtil.getScreenWidth() - getHotelImageWidth() - DeviceUtil.getPixelFromDip(20));
        priceModuleContainer.addView(groupB, viewGroupParams);
    }

    public boolean isOversea() {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 49) != null) { return (Boolean) ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 49).accessFunc(49, new Object[] {}, this); }
        // With no cache bean the region falls back to the flag set by setIsOversea.
        return mHotelListCacheBean == null ? overseaFlag : mHotelListCacheBean.isOverseasHotel();
    }

    private interface SpanTextBuilder {
        SpannableStringBuilder build(WiseHotelInfoViewModel model, boolean flag);
    }

    private void setItemBackground(View itemView, WiseHotelInfoViewModel hotelWiseViewModel) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 50) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 50).accessFunc(50, new Object[]{itemView, hotelWiseViewModel}, this);
            return;
        }
        // Rows without basic info, or with a hotelID of 0 or less, are skipped and keep their
        // previous background and backGroundColorForSubTag.
        if (itemView != null && itemView.getResources() != null
                && hotelWiseViewModel.hotelBasicInfo != null
                && hotelWiseViewModel.hotelBasicInfo.hotelID > 0) {
            int bgColor = Color.WHITE;
            final View containerView = itemView.findViewById(R.id.hotel_list_item_container);
            // 绘制背景的颜色
            if (containerView != null) {
                // A null session list becomes a new empty list, so the checks below need no null
                // test.
                List<String> browseHotel = getUserBrowseHistory();
                if (browseHotel == null) {
                    browseHotel = new ArrayList<String>();
                }
                String hotelID = String.valueOf(hotelWiseViewModel.hotelBasicInfo.hotelID);
                boolean shouldSetBrowseBg = false;

                // Overseas rows merge the cache bean's history into a copy of the session list
                // before checking. Inland rows check the two lists separately and OR the results.
                if (isOversea()) {
                    if (this.mHotelListCacheBean != null
                            && !CollectionUtils
                            .isListEmpty(this.mHotelListCacheBean.mBrowseHistoryList)) {
                        browseHotel = new ArrayList<String>(browseHotel);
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


                // Browsed rows get #F5F5FA on the container and others get white. The same color
                // becomes the default background of the sub tag.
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
            // Stored even when the container view is missing (then it is white). bindSubTagView
            // later passes it to the sub label view.
            hotelWiseViewModel.backGroundColorForSubTag = bgColor;
        }
    }

    /**
     * Returns the session's own ArrayList, not a copy, or null when the attribute is absent or of
     * another type. setItemBackground copies it before adding entries.
     */
    public static List<String> getUserBrowseHistory() {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 51) != null) {
            return (List<String>) ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 51).accessFunc(51, new Object[0], null);
        }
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
        // The image carries the model and the position under the two video tag ids. The play icon
        // shows only when shortVideoUrl is non-empty.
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
        // Overwrites the image's plain tag, which loadHotelImage set to the URL earlier in
        // bindItemView, with the model. The VR icon shows when VRHotelPlayerList has entries.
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
        // A missing view, model, basic info or logo URL hides the logo. Otherwise the bitmap is
        // loaded with memory and disk caching and applied in the completion callback.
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
                        // groupLogoPixel holds width|height, and each half is used as half that
                        // many dp: "74|54" gives 37dp × 27dp. A non-positive width becomes
                        // WRAP_CONTENT. A string with fewer than two parts leaves the params
                        // unchanged, and no string at all gives 37dp × 27dp.
                        if (!StringUtil.emptyOrNull(hotel.hotelBasicInfo.groupLogoPixel)) {
                            String[] split = hotel.hotelBasicInfo.groupLogoPixel.split("\\|");
                            if (split != null && split.length > 1) {
                                layoutParams.width = StringUtil.toFloat(split[0]) > 0 ? DeviceInfoUtil.getPixelFromDip(StringUtil.toFloat(split[0]) / 2.0f) : ViewGroup.LayoutParams.WRAP_CONTENT;
                                layoutParams.height = DeviceInfoUtil.getPixelFromDip(StringUtil.toFloat(split[1]) / 2.0f);
                            }
                        } else {
                            // 默认尺寸
                            layoutParams.width = DeviceInfoUtil.getPixelFromDip((float) 37);
                            layoutParams.height = DeviceInfoUtil.getPixelFromDip((float) 27);
                        }

                    }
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
        // All three indicators start hidden, so a recycled row keeps none of a previous state. A
        // full room (never for GHI hotels) shows either the rotated flag with its image
        // background, or the plain icon unless the cache bean is in full-room optimize. A row that
        // is not full but has a mapped mark shows that mark as fullRoomIcon's background.
        holder.fullRoomIcon.setVisibility(View.GONE);
        holder.bookFullFlagLayout.setVisibility(View.GONE);
        holder.fullBookImageBg.setVisibility(View.GONE);
        if (!HotelUtils.isGHIHotel(hotel.hotelBasicInfo) && EnumUtil.isContainEnum(hotel.hotelStatusBitMap, HotelListV2FlagEnum.FullRoom)) {
            // 满房
            if (isShowFullBookNewUI && mHotelListCacheBean != null && (mHotelListCacheBean.isOverseasHotel() || mHotelListCacheBean.isNewFullRoomUIIcon)) {
                // 海外或新版满房标签
                holder.bookFullFlagLayout.setRotation(-6);
                holder.bookFullFlagLayout.setVisibility(View.VISIBLE);
                holder.fullBookImageBg.setVisibility(View.VISIBLE);
            } else {
                holder.fullRoomIcon.setImageResource(R.drawable.hotel_full_room_icon_kq);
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
        // SparseIntArray.get returns 0 for a missing key, so this is false when the mark has no
        // entry in configValueCache.
        return hotel != null && hotel.hotelAddInfo != null && configValueCache != null && configValueCache.get(hotel.hotelAddInfo.hotelMark) != 0;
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
        // from configValueCache returns -1 here, so nothing is drawn.
        final int markID = configValueCache.get(viewModel.hotelAddInfo.hotelMark, defaultMarkId);
        if (defaultMarkId == markID) {
            return;
        }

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

        // In show-hotel-id mode the name line shows only the numeric hotel id in a fixed style.
        // Tags and the sub-name are not rebuilt.
        if (showHotelId) {
            holder.hotelNameRootView.setVisibility(View.VISIBLE);
            int theDebugHotelId = hotel.hotelID;

            holder.hotelNameText.setTextAppearance(holder.hotelNameText.getContext(), R.style.text_16_333333);
            holder.hotelNameText.setText("" + theDebugHotelId);
        } else {
            // Resets the name colors, hides the sub name and drops compound drawables before
            // rebuilding, so a recycled row shows nothing left over from its previous hotel.
            clearHotelNameView(holder);

            // Build hotel name tag
            SpannableStringBuilder hotelNameSb = getHotelNameSb(hotelViewModel);

            SpannableStringBuilder hotelNameExtSb = getHotelNameExtSb(hotelViewModel);

            // The name span and then the tag span are set as one text, so the tags flow after the
            // name in the same text view.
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
        // Colors come from the $hotelName and $hotelSubName keys, with full-room variants when
        // mIsFullRoom is set.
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
        // Empty text hides the whole name row. The English sub name is shown only for isZhongTest
        // models that have a Chinese resource name and do not hide the sub name. Otherwise it
        // stays hidden from clearHotelNameView.
        if (!StringUtil.emptyOrNull(spannable.toString())) {
            holder.hotelNameRootView.setVisibility(View.VISIBLE);
            holder.hotelNameText.setText(spannable);
        } else {
            holder.hotelNameRootView.setVisibility(View.GONE);
        }
        HotelBasicInformation hotel = viewModel.hotelBasicInfo;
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

        // Under isZhongTest, a non-empty resourceCNName replaces hotelName. Both are trimmed, and
        // a null hotelName becomes empty. The span covers exactly the name: an 8-character name
        // gives a span from 0 to 8, because appending the empty string leaves start at 0.
        boolean isZTest = hotelWiseViewModel.isZhongTest;
        String spannableString = hotelWiseViewModel.hotelName != null ? hotelWiseViewModel.hotelName.trim() : "";
        String CNNAme = !TextUtils.isEmpty(hotelInfo.resourceCNName) ? hotelInfo.resourceCNName.trim() : "";

        if (isZTest && !TextUtils.isEmpty(CNNAme)) {
            spannableString = CNNAme;
        }

        SpannableStringBuilder hotelNameSb = new SpannableStringBuilder();
        hotelNameSb.append("");

        int start = hotelNameSb.length();
        hotelNameSb.append(spannableString);
        hotelNameSb.setSpan(new TextAppearanceSpan(mActivity, mPeacockPlugin.getStyle(mIsFullRoom, "$style_hotel_name")), start, start + spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return hotelNameSb;
    }

    public SpannableStringBuilder getHotelNameExtSb(WiseHotelInfoViewModel hotelWiseViewModel) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 63) != null) {
            return (SpannableStringBuilder) ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 63).accessFunc(63, new Object[]{hotelWiseViewModel}, this);
        }
        SpannableStringBuilder hotelNameExtSb = new SpannableStringBuilder();
        // drawableCache is shared across every row, so tag drawables built for one hotel are
        // reused by others. The boolean flag is false only in MODE_MAPLIST.
        return new HotelNameTagBuilder(mActivity, hotelWiseViewModel, drawableCache).appendTags(hotelNameExtSb, mode != MODE_MAPLIST);
    }

    private void showEnglishName(ViewHolder holder, HotelBasicInformation hotelInfo) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 64) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 64).accessFunc(64, new Object[]{holder, hotelInfo}, this);
            return;
        }
        // Only a non-empty hotelENName is shown. When contentView has FrameLayout params, its
        // bottom margin becomes 1dp.
        if (!StringUtil.emptyOrNull(hotelInfo.hotelENName)) {
            holder.hotelSubNameText.setText(hotelInfo.hotelENName);
            holder.hotelSubNameText.setVisibility(View.VISIBLE);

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
        // Rating first, then brand, then comment labels. The rating step changes the price block's
        // top margin before bindCommentLabels measures it.
        bindRatingInfo(holder, model);
        refreshBrandName(holder, model);
        bindCommentLabels(holder, model);
    }

    private void bindRatingInfo(ViewHolder holder, WiseHotelInfoViewModel viewModel) {
        // hotfix patch dispatch
        IChangeDispatcher dispatcher = ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 66);
        if(dispatcher != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 66).accessFunc(66, new Object[]{holder, viewModel}, this);
            return;
        }
        // All six references must be non-null, or the rating area keeps whatever it showed before.
        if(holder != null && holder.commentInfoText != null && holder.commentCountText != null && viewModel != null && viewModel.hotelAddInfo != null && holder.commentLineAdjustLayout != null) {
            HotelAddInfoViewModel hotelAddInfoViewModel = viewModel.hotelAddInfo;
            StringBuffer ratingBuffer = obtainStringBuffer();
            String score = hotelAddInfoViewModel.customerPoint;
            // '0' and '0.0' count as no score. For example, '0.0' becomes '', so noRating is true
            // and the unit is ''. '4.7' gets ' 分' unless isHitLBYJDB holds for the region, which
            // drops the unit.
            if("0".equals(score) || "0.0".equals(score)) {
                score = "";
            }

            boolean noRating = false;
            String scoreUnit;
            if(TextUtils.isEmpty(score)) {
                noRating = true;
                scoreUnit = "";
            } else {
                scoreUnit = HotelUtils.isHitLBYJDB(this.isOversea())?"":" 分";
            }

            String commentLevel = hotelAddInfoViewModel.commentLevel;
            if(!TextUtils.isEmpty(commentLevel)) {
                // The buffer is empty here, and either noRating or a non-empty score holds, so
                // commentLevel is always preceded by a space, or by nothing under isHitLBYJDB. For
                // example, 'Great' becomes ' Great'.
                if(ratingBuffer.length() > 0 || noRating || !TextUtils.isEmpty(score)) {
                    ratingBuffer.append(HotelUtils.isHitLBYJDB(this.isOversea())?"":" ");
                }

                ratingBuffer.append(commentLevel);
            }

            String commentLevelText = ratingBuffer.toString();
            String rankColor = "#F5190A";
            // Rank '0' shows in #333333 and any other rank in #F5190A. Full-room rows use #999999
            // either way.
            if("0".equals(hotelAddInfoViewModel.rank)) {
                rankColor = "#333333";
            }

            String rankTypeText = StringUtil.isEmpty(hotelAddInfoViewModel.rankType)?hotelAddInfoViewModel.rankType:"" + hotelAddInfoViewModel.rankType;
            int customerVoter = StringUtil.toInt(hotelAddInfoViewModel.customerVoter);
            String ratingText = "";
            StringBuffer voterBuffer = obtainStringBuffer();
            // Voter counts above 99999 are capped: 123456 gives '99999+条点评' and 850 gives
            // '850条点评'. A count of 0 or below gives no count text and hides the count view.
            if(customerVoter > 0) {
                voterBuffer.append(customerVoter <= 99999?(Object)Integer.valueOf(customerVoter):"99999+");
                ratingText = String.format("%s条点评", new Object[]{voterBuffer.toString()});
            }

            if(holder.commentCountText != null) {
                if(!StringUtil.emptyOrNull(ratingText) && this.mActivity != null) {
                    holder.commentCountText.setVisibility(View.VISIBLE);
                    holder.commentCountText.setTextAppearance(this.mActivity, this.mPeacockPlugin.getStyle(this.mIsFullRoom, "$style_star_low"));
                    holder.commentCountText.setTextColor(this.mIsFullRoom?Color.parseColor("#999999"):Color.parseColor("#666666"));
                    holder.commentCountText.setText(ratingText);
                    if(HotelUtils.isHitLBYJDB(this.isOversea())) {
                        holder.commentCountText.setPadding(DeviceUtil.getPixelFromDip(6.0F), 0, 0, 0);
                    }
                } else {
                    holder.commentCountText.setVisibility(View.GONE);
                }
            }

            // No score adds a 3dp top margin to the price block, and a score removes it. The
            // block's params must be LinearLayout params.
            LinearLayout.LayoutParams priceLayoutParams = (LinearLayout.LayoutParams)holder.priceInfoLayout.getLayoutParams();
            if(TextUtils.isEmpty(score)) {
                priceLayoutParams.setMargins(0, DeviceUtil.getPixelFromDip(3.0F), 0, 0);
            } else {
                priceLayoutParams.setMargins(0, 0, 0, 0);
            }

            // Hidden only when there is no count text and a score exists. Without a score it stays
            // visible to show the no-score text.
            holder.commentInfoText.setVisibility(StringUtil.emptyOrNull(ratingText) && !noRating?View.GONE:View.VISIBLE);
            HotelAlignTextView.Builder ratingBuilder = new HotelAlignTextView.Builder();
            HotelAlignTextView.Builder rankBuilder = new HotelAlignTextView.Builder();
            int negativeOffset = -DeviceUtil.getPixelFromDip(1.0F);
            HotelAlignTextView.TextStyleContent pointContent;
            LinearLayout.LayoutParams badgeParams;
            HotelAlignTextView.TextStyleContent scoreContent;
            HotelAlignTextView.TextStyleContent infoContent;
            HotelAlignTextView.TextStyleContent noRatingContent;
            HotelAlignTextView.TextStyleContent ratingLevelContent;
            // Badge layout: the score and its unit sit on a 28×20dp badge with a 7dp top margin
            // and go to commentInfoText. The level and the rank type go to commentRankType, each
            // with 6dp extra padding.
            if(HotelUtils.isHitLBYJDB(this.isOversea()) && holder.commentInfoBackground != null) {
                if(!noRating) {
                    badgeParams = new LinearLayout.LayoutParams(DeviceUtil.getPixelFromDip(28.0F), DeviceUtil.getPixelFromDip(20.0F));
                    badgeParams.topMargin = DeviceUtil.getPixelFromDip(7.0F);
                    holder.commentInfoBackground.setLayoutParams(badgeParams);
                    holder.commentInfoBackground.setPadding(0, 0, 0, DeviceUtil.getPixelFromDip(7.0F));
                    holder.commentInfoBackground.setBackgroundResource(this.mIsFullRoom?ctrip.android.hotel.contract.R.drawable.hotel_comment_rating_fullroom_background:ctrip.android.hotel.contract.R.drawable.hotel_comment_rating_background);
                } else {
                    // With no score, the badge shrinks to its text and loses its background.
                    badgeParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    holder.commentInfoBackground.setLayoutParams(badgeParams);
                    holder.commentInfoBackground.setPadding(0, 0, 0, DeviceUtil.getPixelFromDip(3.5F));
                    holder.commentInfoBackground.setBackgroundResource(0);
                }

                noRatingContent = new HotelAlignTextView.TextStyleContent(noRating?"暂无评分 ":"", DeviceUtil.getPixelFromDip(12.0F), this.mIsFullRoom?"#999999":"#333333", false, new HotelAlignTextView.Padding(Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(4), Integer.valueOf(0)));
                pointContent = new HotelAlignTextView.TextStyleContent(score, DeviceUtil.getPixelFromDip(12.0F), "#FFFFFF", true, new HotelAlignTextView.Padding(Integer.valueOf(0), Integer.valueOf(2), Integer.valueOf(4), Integer.valueOf(2)));
                ratingLevelContent = new HotelAlignTextView.TextStyleContent(scoreUnit, DeviceUtil.getPixelFromDip(12.0F), this.mIsFullRoom?"#999999":"#FFFFFF", false, new HotelAlignTextView.Padding(Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(4), Integer.valueOf(0)));
                // The negative first padding (top) lifts each segment 1dp.
                scoreContent = new HotelAlignTextView.TextStyleContent(commentLevelText, DeviceUtil.getPixelFromDip(12.0F), this.mIsFullRoom?"#999999":"#0086F6", true, new HotelAlignTextView.Padding(Integer.valueOf(negativeOffset), Integer.valueOf(DeviceUtil.getPixelFromDip(6.0F)), Integer.valueOf(0), Integer.valueOf(0)));
                infoContent = new HotelAlignTextView.TextStyleContent(rankTypeText, DeviceUtil.getPixelFromDip(12.0F), this.mIsFullRoom?"#999999":rankColor, false, new HotelAlignTextView.Padding(Integer.valueOf(negativeOffset), Integer.valueOf(DeviceUtil.getPixelFromDip(6.0F)), Integer.valueOf(0), Integer.valueOf(0)));
                ratingBuilder.append(noRatingContent).append(pointContent).append(ratingLevelContent);
                rankBuilder.append(scoreContent).append(infoContent);
            } else {
                // Inline layout: all five segments go to commentInfoText, with the score at 18dp,
                // the level at 14dp and the rest at 12dp, each nudged by a small negative offset.
                // rankBuilder stays empty.
                noRatingContent = new HotelAlignTextView.TextStyleContent(noRating?"暂无评分 ":"", DeviceUtil.getPixelFromDip(12.0F), this.mIsFullRoom?"#999999":"#333333", false, new HotelAlignTextView.Padding(Integer.valueOf(-DeviceUtil.getPixelFromDip(1.6F)), Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(0)));
                pointContent = new HotelAlignTextView.TextStyleContent(score, DeviceUtil.getPixelFromDip(18.0F), this.mIsFullRoom?"#999999":"#0086F6", true, new HotelAlignTextView.Padding(Integer.valueOf(negativeOffset), Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(0)));
                ratingLevelContent = new HotelAlignTextView.TextStyleContent(scoreUnit, DeviceUtil.getPixelFromDip(12.0F), this.mIsFullRoom?"#999999":"#0086F6", false, new HotelAlignTextView.Padding(Integer.valueOf(negativeOffset), Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(0)));
                scoreContent = new HotelAlignTextView.TextStyleContent(commentLevelText, DeviceUtil.getPixelFromDip(14.0F), this.mIsFullRoom?"#999999":"#0086F6", true, new HotelAlignTextView.Padding(Integer.valueOf(negativeOffset), Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(0)));
                infoContent = new HotelAlignTextView.TextStyleContent(rankTypeText, DeviceUtil.getPixelFromDip(12.0F), this.mIsFullRoom?"#999999":rankColor, false, new HotelAlignTextView.Padding(Integer.valueOf(negativeOffset), Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(0)));
                ratingBuilder.append(noRatingContent).append(pointContent).append(ratingLevelContent).append(scoreContent).append(infoContent);
            }

            if(holder.commentInfoText != null) {
                holder.commentInfoText.buildAlignTextView(ratingBuilder);
            }

            if(holder.commentRankType != null) {
                holder.commentRankType.buildAlignTextView(rankBuilder);
            }

            ViewGroup.LayoutParams bottomParams = holder.commentLineAdjustLayout.getLayoutParams();
            if(bottomParams != null && bottomParams instanceof LinearLayout.LayoutParams) {
                LinearLayout.LayoutParams bottomLinearParams = (LinearLayout.LayoutParams)bottomParams;
                // A score adds a 2dp top margin to the line below, and no score removes it.
                bottomLinearParams.topMargin = StringUtil.emptyOrNull(score)?0:DeviceUtil.getPixelFromDip(2.0F);
                holder.commentLineAdjustLayout.setLayoutParams(bottomLinearParams);
            }
        }

    }

    private void bindCommentLabels(ViewHolder holder, WiseHotelInfoViewModel viewModel) {
        if(ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 67) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 67).accessFunc(67, new Object[]{holder, viewModel}, this);
            return;
        }
        // Needs labels, the additional model, the activity and the price layout, and the model
        // must not hide comment labels. Otherwise both the reputation label and the comment label
        // layout are hidden.
        if(viewModel != null && viewModel.hotelAdditionalModel != null && !CollectionUtils.isListEmpty(viewModel.commentLabelList) && this.mActivity != null && holder.priceInfoLayout != null && !viewModel.hotelAdditionalModel.isHideCommentLabels) {
            ArrayList<String> labelList = viewModel.commentLabelList;
            int labelStyle = this.mPeacockPlugin.getStyle(this.mIsFullRoom, "$style_addition_left");
            HotelFilterLayout future = holder.commentLabelLayout;
            holder.reputationLabel.setVisibility(View.GONE);
            future.setVisibility(View.VISIBLE);
            // Old children go into the holder's recycle bin before removal, so getScrapView below
            // can reuse them both as measuring views and as the final label view.
            holder.recycleBin.storeViews(future);
            future.removeAllViews();
            // A MeasureSpec of 0 is UNSPECIFIED with size 0, so measure reports each view's
            // natural width.
            int widthSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
            holder.priceInfoLayout.measure(widthSpec, widthSpec);
            int priceWidth = holder.priceInfoLayout.getMeasuredWidth();
            int padding = 2 * DeviceUtil.getPixelFromDip(12.0F);
            int quoteWidth = this.getQuoteWidth(holder);
            int availableContentWidth = this.availableWidth;
            // MODE_MAPLIST takes another 20dp from each side.
            if(this.mode == MODE_MAPLIST) {
                availableContentWidth -= 2 * DeviceUtil.getPixelFromDip(20.0F);
            }

            // width left for the labels next to the image and the price
            int maxAvailableWidth = availableContentWidth - this.getHotelImageWidth() - priceWidth - padding - quoteWidth;
            // For example, a 1080 px width, a 297 px image, a 240 px price, 72 px of padding and
            // 45 px of quotes leave 426 px for labels. At most commentLabelDisplayCount labels are
            // tried.
            int labelCount = Math.min(viewModel.commentLabelDisplayCount, labelList.size());
            StringBuilder labelBuilder = new StringBuilder();
            int itemLengthSum = 0;

            // Widths add up label by label, and every label after the first is measured with its
            // ', ' prefix. The label whose width makes the sum reach the budget is dropped, and so
            // is every label after it. Widths 150, 160 and 130 against 426 keep two labels, since
            // 440 ≥ 426.
            for(int index = 0; index < labelCount; index++) {
                String src = labelList.get(index);
                if(!StringUtil.emptyOrNull(src)) {
                    if(index != 0) {
                        src = String.format(", %s", src);
                    }

                    View scrapView = holder.recycleBin.getScrapView();
                    TextView textView;
                    if(scrapView != null && scrapView instanceof TextView) {
                        textView = (TextView)scrapView;
                    } else {
                        textView = new TextView(this.mActivity);
                    }

                    textView.setTextAppearance(this.mActivity, labelStyle);
                    textView.setTextColor(this.mIsFullRoom?Color.parseColor("#999999"):ContextCompat.getColor(this.mActivity, ctrip.android.hotel.contract.R.color.hotel_color_0086f6));
                    textView.setText(src);
                    textView.measure(widthSpec, widthSpec);
                    itemLengthSum = textView.getMeasuredWidth() + itemLengthSum;
                    if(itemLengthSum >= maxAvailableWidth) {
                        break;
                    }

                    labelBuilder.append(src);
                }
            }

            if(!StringUtil.emptyOrNull(labelBuilder.toString())) {
                // The joined labels are wrapped in the curly quote pair whose width getQuoteWidth
                // reserved above.
                String quotedLabels = String.format("“%s”", new Object[]{labelBuilder.toString()});
                TextView labelView = (TextView)holder.recycleBin.getScrapView();
                if(labelView == null) {
                    labelView = new TextView(this.mActivity);
                }

                labelView.setTextAppearance(this.mActivity, labelStyle);
                labelView.setTextColor(this.mIsFullRoom?Color.parseColor("#999999"):ContextCompat.getColor(this.mActivity, ctrip.android.hotel.contract.R.color.hotel_color_0086f6));
                labelView.setText(quotedLabels);
                future.addView(labelView);
                // Under isHitLBYJDB the label layout gets a 6dp left margin next to the rating.
                if(HotelUtils.isHitLBYJDB(this.isOversea()) && holder.commentLabelLayout != null && holder.commentLabelLayout.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)holder.commentLabelLayout.getLayoutParams();
                    layoutParams.setMargins(DeviceUtil.getPixelFromDip(6.0F), 0, 0, 0);
                    holder.commentLabelLayout.setLayoutParams(layoutParams);
                }
            }

        } else {
            holder.reputationLabel.setVisibility(View.GONE);
            holder.commentLabelLayout.setVisibility(View.GONE);
        }
    }

    private int getQuoteWidth(ViewHolder holder) {
        if(ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 68) != null) {
            return (Integer)ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 68).accessFunc(68, new Object[]{holder}, this);
        }
        // quoteWidth 0 means not yet measured. The width of the pair of quote marks at 15dp is
        // measured once and cached on the holder.
        if(holder.quoteWidth == 0) {
            TextView textView = new TextView(this.mActivity);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15.0F);
            holder.quoteWidth = (int)textView.getPaint().measureText("“”");
        }

        return holder.quoteWidth;
    }

    private void bindPrice(ViewHolder holder, WiseHotelInfoViewModel viewModel) {
        if(ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 69) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 69).accessFunc(69, new Object[]{holder, viewModel}, this);
            return;
        }
        // GHI hotels whose info allows display show no price, currency or start label. For the
        // same condition, bindGhiIcon shows the join entrance instead.
        if(HotelUtils.isGHIHotel(viewModel.hotelBasicInfo) && viewModel.ghiInfoModel.isAllowDisplay) {
            holder.hotelPrice.setVisibility(View.GONE);
            holder.hotelPriceCurrency.setVisibility(View.GONE);
            holder.hotelPriceEndDesc.setVisibility(View.GONE);
        } else {
            holder.hotelPrice.setVisibility(View.VISIBLE);
            holder.hotelPriceCurrency.setVisibility(View.VISIBLE);
            holder.hotelPriceEndDesc.setVisibility(View.VISIBLE);
            SpannableStringBuilder priceFinalText = this.buildPriceText(viewModel, false);
            holder.hotelPrice.setText(priceFinalText);
            // Bottom gravity keeps the price text on the baseline side of the row.
            holder.hotelPrice.setGravity(Gravity.BOTTOM);
            if(holder.longrentTotalPriceText != null) {
                // The long-rent total line starts hidden. It is shown again below only for
                // long/short rent with a usable price.
                holder.longrentTotalPriceText.setVisibility(View.GONE);
            }

            // Universal coupon mode hides the start label and the currency for every row.
            if(this.mHotelListCacheBean != null && this.mHotelListCacheBean.isUniversalCouponMode) {
                holder.hotelPriceEndDesc.setVisibility(View.GONE);
                holder.hotelPriceCurrency.setVisibility(View.GONE);
            }

            boolean isPriceTextEmpty = this.isPriceTextEmpty(viewModel);
            // An empty price switches to the grey 11 style and hides the currency and the start
            // label. The price text itself still comes from buildPriceText.
            if(isPriceTextEmpty) {
                holder.hotelPrice.setTextAppearance(this.mActivity, ctrip.android.hotel.contract.R.style.text_11_b2b2b2);
                holder.hotelPriceCurrency.setVisibility(View.GONE);
                holder.hotelPriceEndDesc.setVisibility(View.GONE);
            } else {
                if(this.mHotelListCacheBean == null || !this.mHotelListCacheBean.isUniversalCouponMode) {
                    // bindStartPrice writes the '起' label. It is skipped in coupon mode, where the
                    // label is already hidden.
                    this.bindStartPrice(holder, viewModel);
                }

                // For long/short rent the total line is built from days, currency unit and price.
                // With 7 days, unit ¥ and price '1999' it reads '7日¥1999起', without '起' in coupon
                // mode. Zero days or a '0' price leaves it hidden.
                if(this.mHotelListCacheBean != null && this.mHotelListCacheBean.isLongShortRent && !StringUtil.emptyOrNull(viewModel.avgPriceValueForDisplay)) {
                    String currencyUnit = HotelUtil.getFormatCurrency(viewModel.priceInfoEntity.priceBasicInfo.currency);
                    String avgPriceFormat = !this.mHotelListCacheBean.isUniversalCouponMode?"%d日" + currencyUnit + "%s起":"%d日" + currencyUnit + "%s";
                    int stayDays = viewModel.priceSummary.totalDays;
                    String priceValue = viewModel.priceInfoEntity.priceBasicInfo.price.getPriceValueForDisplay();
                    if(stayDays != 0 && !"0".equals(priceValue) && holder.longrentTotalPriceText != null) {
                        holder.longrentTotalPriceText.setText(String.format(avgPriceFormat, new Object[]{Integer.valueOf(stayDays), priceValue}));
                        holder.longrentTotalPriceText.setVisibility(View.VISIBLE);
                    }
                }
            }

        }
    }

    private void bindStartPrice(ViewHolder holder, WiseHotelInfoViewModel hotelItem) {
        if(ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 70) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 70).accessFunc(70, new Object[]{holder, hotelItem}, this);
            return;
        }
        if(holder != null && hotelItem != null && holder.hotelPriceEndDesc != null) {
            // The separate currency view is hidden because buildPriceText already puts the
            // currency inside hotelPrice.
            HotelUtils.setViewVisiblity(holder.hotelPriceCurrency, false);
            SpannableStringBuilder priceSpannableBuilder = new SpannableStringBuilder("");
            int priceTextSize = this.getStartLabelSize();
            int priceTextColor = this.getStartLabelColor(hotelItem);
            priceSpannableBuilder.append("起");
            // All three spans cover only the single "起" character.
            priceSpannableBuilder.setSpan(new AbsoluteSizeSpan(priceTextSize), 0, priceSpannableBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            priceSpannableBuilder.setSpan(new ForegroundColorSpan(priceTextColor), 0, priceSpannableBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // The normal style means the label is never bold.
            priceSpannableBuilder.setSpan(new StyleSpan(Typeface.NORMAL), 0, priceSpannableBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            holder.hotelPriceEndDesc.setText(priceSpannableBuilder);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)holder.hotelPriceEndDesc.getLayoutParams();
            layoutParams.bottomMargin = DeviceUtil.getPixelFromDip(1.0F);
        }
    }

    private int getStartLabelSize() {
        if(ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 71) != null) {
            return (Integer)ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 71).accessFunc(71, new Object[0], this);
        }
        // 10dp in flash-sale style, otherwise 12dp.
        return this.shouldShowFlashSale()?DeviceUtil.getPixelFromDip(10.0F):DeviceUtil.getPixelFromDip(12.0F);
    }

    private int getStartLabelColor(WiseHotelInfoViewModel hotelItem) {
        if(ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 72) != null) {
            return (Integer)ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 72).accessFunc(72, new Object[]{hotelItem}, this);
        }
        // A null row gives 0, a fully transparent color. Full-room rows use
        // $hotelListPriceStartTag. Other rows use #333333 under isHitLBYJDD, otherwise #666666.
        if(hotelItem == null) {
            return 0;
        } else {
            int priceTextColor = this.mIsFullRoom?this.mPeacockPlugin.getColor(this.mActivity, this.mIsFullRoom, "$hotelListPriceStartTag"):HotelColorCompat.INSTANCE.parseColor(HotelUtils.isHitLBYJDD(this.isOversea())?"#333333":"#666666");
            return priceTextColor;
        }
    }

    private static SparseIntArray sparseIntArray = new SparseIntArray();
    private static final ArrayList<HotelLabelBaseDrawable> otherLabelDrawables = new ArrayList<>(8);
    private int state = 0;
    private boolean flag = false;
    private int selectedPosition;
    private int mLastHighlightPos;
    private String[] extraCachedStrings;

    private boolean isPriceTextEmpty(final WiseHotelInfoViewModel data) {
        IChangeDispatcher dispatcher = ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 73);
        if (dispatcher != null) {
            return (Boolean) ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 73).accessFunc(73, new Object[]{data}, this);
        }
        final String tmpAvgPrice = data.avgPriceValueForDisplay;
        // In the total-price view (viewTotalPriceType 2) with several-price text, that text is
        // known to be non-empty here, so only priceValue decides. Otherwise an empty average text,
        // or a priceValue of 0 or less, counts as empty. For example, '358' with priceValue 0 is
        // empty.
        if (this.mHotelListCacheBean != null && this.mHotelListCacheBean.viewTotalPriceType > 0 && !StringUtil.isEmpty(data.severalPriceValueForDisplay) && this.mHotelListCacheBean.viewTotalPriceType == 2) {
            return TextUtils.isEmpty((CharSequence)data.severalPriceValueForDisplay) || data.avgPrice.price.priceValue <= 0L;
        }
        return TextUtils.isEmpty((CharSequence)tmpAvgPrice) || data.avgPrice.price.priceValue <= 0L;
    }

    private SpannableStringBuilder buildPriceText(final WiseHotelInfoViewModel data, final boolean withoutCurrency) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 74) != null) {
            return (SpannableStringBuilder) ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 74).accessFunc(74, new Object[]{data, new Byte(withoutCurrency ? (byte) 1 : (byte) 0)}, this);
        }
        final SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("");
        String priceText = data.avgPriceValueForDisplay;
        // The total-price view shows the several-night price text instead of the average when that
        // text is present.
        if (this.mHotelListCacheBean != null && this.mHotelListCacheBean.viewTotalPriceType > 0 && !StringUtil.isEmpty(data.severalPriceValueForDisplay) && this.mHotelListCacheBean.viewTotalPriceType == 2) {
            priceText = data.severalPriceValueForDisplay;
        }
        // No-price rows get a fixed text in grey #b2b2b2 at 11dp, with no currency and no bold.
        // setControlDisplayInfo still records priceText for them.
        if (data.isHotelNoPriceList) {
            spannableStringBuilder.append((CharSequence)"\u6682\u65e0\u4ef7\u683c");
            // With SPAN_INCLUSIVE_EXCLUSIVE, text inserted at the start of a range picks up the
            // style.
            spannableStringBuilder.setSpan((Object)new AbsoluteSizeSpan(DeviceUtil.getPixelFromDip(11.0f)), 0, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan((Object)new ForegroundColorSpan(Color.parseColor("#b2b2b2")), 0, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        else {
            final boolean hasPreferentialTag = !data.preferentialHotelTagList.isEmpty();
            // The price color defaults to #FF6600 when priceSummary gives none. Bit 0x20 of the
            // status bitmap, the same bit updateFullRoomFlag reads, switches both colors to
            // $hotelDesc.
            int parseColor = HotelColorCompat.INSTANCE.parseColor(TextUtils.isEmpty((CharSequence)data.priceSummary.priceColor) ? "#FF6600" : data.priceSummary.priceColor);
            final HotelColorCompat insistance = HotelColorCompat.INSTANCE;
            String priceColor;
            if (!TextUtils.isEmpty((CharSequence)data.priceSummary.priceColor)) {
                priceColor = data.priceSummary.priceColor;
            }
            else {
                priceColor = "#FF6600";
            }
            int fontColor = insistance.parseColor(priceColor);
            if ((data.hotelStatusBitMap & 0x20) == 0x20) {
                parseColor = this.mPeacockPlugin.getColor(this.mActivity, this.mIsFullRoom, "$hotelDesc");
                fontColor = parseColor;
            }
            final String formatCurrency = HotelUtil.getFormatCurrency(data.avgPrice.currency);
            int flashSalebackgroundColor = parseColor;
            int flashSaleFontColor = fontColor;
            // The first preferential tag's background color overrides both colors, or #b7b7b7 is
            // used for full-room rows. The value goes through String.valueOf into
            // Color.parseColor, so it must be a color string such as '#FF5555'.
            if (hasPreferentialTag) {
                final HotelTagStyleViewModel hotelTagStyleViewModel = data.preferentialHotelTagList.get(0).styleViewModel;
                if (hotelTagStyleViewModel != null) {
                    final HotelTagBasicViewModel mainTagViewModel = hotelTagStyleViewModel.mainTagViewModel;
                    String s;
                    if (this.mIsFullRoom) {
                        s = "#b7b7b7";
                    }
                    else {
                        s = String.valueOf(mainTagViewModel.tagBackgroundColor);
                    }
                    flashSaleFontColor = (flashSalebackgroundColor = Color.parseColor(s));
                }
            }
            int length = spannableStringBuilder.length();
            int priceStart;
            // With currency, '¥' and '358' give '¥358': the '¥' at 11dp in the tag color and not
            // bold, and '358' at getPriceTextSize (20dp outside flash sale) in bold. With
            // withoutCurrency, as the price dialog asks, only '358' is built.
            if (!withoutCurrency) {
                final int currencyTextSize = DeviceUtil.getPixelFromDip(11.0f);
                spannableStringBuilder.append((CharSequence)formatCurrency);
                spannableStringBuilder.setSpan((Object)new AbsoluteSizeSpan(currencyTextSize), length, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableStringBuilder.setSpan((Object)new ForegroundColorSpan(flashSalebackgroundColor), length, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                // The normal style covers everything appended so far, which is only the currency
                // prefix.
                spannableStringBuilder.setSpan((Object)new StyleSpan(Typeface.NORMAL), 0, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                priceStart = spannableStringBuilder.length();
            }
            else {
                priceStart = length;
            }
            final int priceTextSize = this.getPriceTextSize(withoutCurrency);
            spannableStringBuilder.append((CharSequence)priceText);
            spannableStringBuilder.setSpan((Object)new AbsoluteSizeSpan(priceTextSize), priceStart, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan((Object)new ForegroundColorSpan(flashSaleFontColor), priceStart, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // Bold applies to the price digits only.
            spannableStringBuilder.setSpan((Object)new StyleSpan(Typeface.BOLD), priceStart, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        // Runs for every row, including no-price rows, and stores the displayed price text on the
        // model's trace model.
        this.setControlDisplayInfo(data, priceText);
        return spannableStringBuilder;
    }

    private int getPriceTextSize(final boolean withoutCurrency) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 75) != null) {
            return (Integer) ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 75).accessFunc(75, new Object[]{new Byte(withoutCurrency ? (byte) 1 : (byte) 0)}, this);
        }
        // 18dp only for flash-sale style with currency; every other case gets 20dp.
        if (this.shouldShowFlashSale() && !withoutCurrency) {
            return DeviceUtil.getPixelFromDip(18.0f);
        }
        return DeviceUtil.getPixelFromDip(20.0f);
    }

    private void bindHotelItem(final ViewHolder viewHolder, final WiseHotelInfoViewModel data, final int position) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 76) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 76).accessFunc(76, new Object[]{viewHolder, data, position}, this);
            return;
        }
        if (viewHolder != null && data != null) {
            this.bindHighLightDescription(viewHolder, data);
            this.bindBottomSummary(viewHolder, data);
            // bindLeftPriceDiscountTip must run before bindPromotionTags, because it resets
            // discountLabelRemoved and then sets it for this row.
            this.bindLeftSummaryText(viewHolder, data);
            this.bindLeftPriceDiscountTip(viewHolder, data, position);
            this.bindPriceLeftPromotion(viewHolder, data);
            this.bindOriginalPrice(viewHolder, data);
            // With the tax-included result and a taxDiscountNew view, the old discount container
            // and tax tip are hidden and the combined area is bound. Otherwise the combined area
            // is hidden and the two older areas are bound.
            if (viewHolder.taxDiscountNew != null && this.isPriceContainsTax()) {
                HotelUtils.setViewVisiblity(viewHolder.discountInfoContainer, false);
                HotelUtils.setViewVisiblity(viewHolder.taxExtraInfoTip, false);
                this.refreshTaxDiscountInfoArea(viewHolder, data, position);
            }
            else {
                HotelUtils.setViewVisiblity(viewHolder.taxDiscountNew, false);
                this.bindPromotionTags(viewHolder, data, position);
                this.bindTaxExtraInfoTip(viewHolder, data, position);
            }
        }
    }

    private boolean isPriceContainsTax() {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 77) != null) {
            return (Boolean) ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 77).accessFunc(77, new Object[0], this);
        }
        // The city comes from the cache bean's city model, or from cityId when there is no cache
        // bean and cityId is set. A cache bean without a city, or no city source at all, gives
        // false.
        if (this.mHotelListCacheBean == null && this.getCityId() != -1) {
            return HotelUtils.isInPriceContainsTaxAbTestVD(this.isOversea(), this.getCityId());
        }
        if (this.mHotelListCacheBean != null && this.mHotelListCacheBean.cityModel != null) {
            return HotelUtils.isInPriceContainsTaxAbTestVD(this.isOversea(), this.mHotelListCacheBean.cityModel.cityID);
        }
        return false;
    }

    private void bindFeatureImage(final ViewHolder viewHolder, final WiseHotelInfoViewModel model) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 78) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 78).accessFunc(78, new Object[]{viewHolder, model}, this);
            return;
        }
        if (viewHolder == null) {
            return;
        }
        // Hidden first and tagged with this model, so a later load result can tell whether the
        // view still belongs to this row.
        HotelUtils.setViewVisiblity(viewHolder.hotelFeatureLayout, false);
        if (viewHolder.hotelFeatureLayout != null) {
            viewHolder.hotelFeatureLayout.setTag(R.id.hotel_list_image_data_tag_id, model);
        }
        // A missing view, empty feature text or the feature switch turned off stops here, with the
        // layout left hidden.
        if (viewHolder.hotelFeatureLayout == null || viewHolder.hotelFeatureText == null || model == null || model.hotelAddInfo == null || StringUtil.emptyOrNull(model.hotelAddInfo.hotelFeatureDesc) || !this.mIsFeatureEnabled) {
            return;
        }
        // The text is shown only when the icon load ends: with the bitmap on success, without it
        // on failure. Both callbacks compare the layout's tag with model by identity, so a row
        // rebound to another hotel meanwhile ignores a late result.
        CtripImageLoader.getInstance().loadBitmap(model.hotelAddInfo.hotelFeaturePicUrl, new ImageLoadListener() {
            @Override
            public void onLoadingStarted(final String s, final ImageView imageView) {
                if (ASMUtils.getInterface("1c411f7f01962e40620d0b357abd1db3", 1) != null) {
                    ASMUtils.getInterface("1c411f7f01962e40620d0b357abd1db3", 1).accessFunc(1, new Object[] { s, imageView }, this);
                }
            }
            
            @Override
            public void onLoadingFailed(final String s, final ImageView imageView, final Throwable t) {
                if (ASMUtils.getInterface("1c411f7f01962e40620d0b357abd1db3", 2) != null) {
                    ASMUtils.getInterface("1c411f7f01962e40620d0b357abd1db3", 2).accessFunc(2, new Object[] { s, imageView, t }, this);
                    return;
                }
                if (viewHolder.hotelFeatureLayout != null && viewHolder.hotelFeatureText != null && model != null && model.hotelAddInfo != null && !StringUtil.emptyOrNull(model.hotelAddInfo.hotelFeatureDesc) && viewHolder.hotelFeatureLayout.getTag(R.id.hotel_list_image_data_tag_id) == model) {
                    HotelListAdapter.this.setFeatureText(viewHolder.hotelFeatureLayout, viewHolder.hotelFeatureText, null, model.hotelAddInfo.hotelFeatureDesc);
                }
            }
            
            @Override
            public void onLoadingComplete(final String s, final ImageView imageView, final Bitmap bitmap) {
                if (ASMUtils.getInterface("1c411f7f01962e40620d0b357abd1db3", 3) != null) {
                    ASMUtils.getInterface("1c411f7f01962e40620d0b357abd1db3", 3).accessFunc(3, new Object[] { s, imageView, bitmap }, this);
                    return;
                }
                if (viewHolder.hotelFeatureLayout != null && viewHolder.hotelFeatureText != null && model != null && model.hotelAddInfo != null && !StringUtil.emptyOrNull(model.hotelAddInfo.hotelFeatureDesc) && viewHolder.hotelFeatureLayout.getTag(R.id.hotel_list_image_data_tag_id) == model) {
                    HotelListAdapter.this.setFeatureText(viewHolder.hotelFeatureLayout, viewHolder.hotelFeatureText, bitmap, model.hotelAddInfo.hotelFeatureDesc);
                }
            }
        });
    }
    
    private void setFeatureText(final View view, final TextView textView, final Bitmap bitmap, final String s) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 79) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 79).accessFunc(79, new Object[] { view, textView, bitmap, s }, this);
            return;
        }
        if (view != null && textView != null && textView.getContext() != null && !StringUtil.emptyOrNull(s)) {
            final SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("");
            // The icon is scaled to 11dp high, keeping its ratio. At density 3 a 60×20 bitmap gets
            // 33 px height and 99 px width. It replaces a single space and is shifted 1dp down.
            if (bitmap != null && bitmap.getWidth() > 0 && bitmap.getHeight() > 0) {
                final BitmapDrawable bitmapDrawable = new BitmapDrawable(bitmap);
                final float width = (float)bitmap.getWidth();
                final float height = (float)bitmap.getHeight();
                bitmapDrawable.setBounds(0, 0, (int)(DeviceInfoUtil.getPixelFromDip(11.0f) * (width / height)), DeviceInfoUtil.getPixelFromDip(11.0f));
                final VerticalImageSpan span = new VerticalImageSpan(bitmapDrawable);
                span.setExtraTransY(DeviceInfoUtil.getPixelFromDip(1.0f));
                spannableStringBuilder.append((CharSequence)" ");
                spannableStringBuilder.setSpan((Object)span, 0, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            // A space separates the icon from the text. The text uses the 12 #333333 style, and
            // the layout is shown only once the text is set.
            spannableStringBuilder.append((CharSequence)" ");
            final int length = spannableStringBuilder.length();
            spannableStringBuilder.append((CharSequence)s);
            spannableStringBuilder.setSpan((Object)new TextAppearanceSpan(textView.getContext(), R.style.hotel_text_12_333333), length, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            textView.setText((CharSequence)spannableStringBuilder);
            HotelUtils.setViewVisiblity(view, true);
        }
    }

    private void bindFullRoomFold(final ViewHolder viewHolder, final WiseHotelInfoViewModel viewModel, final int position) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 80) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 80).accessFunc(80, new Object[] { viewHolder, viewModel, position }, this);
            return;
        }
        if (this.mHotelListCacheBean == null) {
            return;
        }
        if (viewHolder.fullRoomFoldLayout != null && viewHolder.fullRoomFoldRoot != null) {
            // fullRoomFoldIndex is 1-based, so 5 puts the bar on position 4. The bar is skipped on
            // the normal list's last row, outside the normal adapter and in coupon mode. When
            // folded, it shows the down arrow and the shadow.
            if (position == this.mHotelListCacheBean.fullRoomFoldIndex - 1 && position != this.currentNormalListTotalSize - 1 && this.mIsListNormalHotelAdapter && !this.mHotelListCacheBean.isUniversalCouponMode) {
                viewHolder.fullRoomFoldLayout.setVisibility(View.VISIBLE);
                viewHolder.fullRoomFoldRoot.setVisibility(View.VISIBLE);
                viewHolder.fullRoomFoldRoot.setOnClickListener(this.fullRoomClickListener);
                viewHolder.fullRoomArrowIcon.setImageResource(this.mHotelListCacheBean.isFullRoomFolded ? R.drawable.hotel_icon_arrow_down : R.drawable.hotel_icon_arrow_up);
                viewHolder.fullRoomFoldShadowRoot.setVisibility(this.mHotelListCacheBean.isFullRoomFolded ? View.VISIBLE : View.GONE);
            }
            else {
                viewHolder.fullRoomFoldLayout.setVisibility(View.GONE);
            }
        }
    }

    public void setTopMapFilterHightlightPos(final int selectedPosition) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 81) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 81).accessFunc(81, new Object[] { selectedPosition }, this);
            return;
        }
        this.selectedPosition = selectedPosition;
    }
    
    /**
     * selectedPosition is an int field starting at 0, so position 0 counts as highlighted until a
     * position is set. Values outside the adapter's range return null.
     */
    public WiseHotelInfoViewModel getTopMapFilterHightlightHotelInfo() {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 82) != null) {
            return (WiseHotelInfoViewModel) ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 82).accessFunc(82, new Object[0], this);
        }
        if (this.selectedPosition >= 0 && this.selectedPosition < this.getCount()) {
            return this.getItem(this.selectedPosition);
        }
        return null;
    }

    private void bindTopMapHighlight(final ViewHolder viewHolder, final WiseHotelInfoViewModel wiseHotelInfoViewModel, final int position) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 83) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 83).accessFunc(83, new Object[] { viewHolder, wiseHotelInfoViewModel, position }, this);
            return;
        }
        if (viewHolder == null || viewHolder.topMapFilterHighlightRect == null || viewHolder.locationInfoView == null || viewHolder.locationInfoView.getFirstLineTextView() == null || viewHolder.highlightRightImage == null || viewHolder.highlightRightRect == null) {
            return;
        }
        if (position == this.selectedPosition) {
            viewHolder.topMapFilterHighlightRect.setVisibility(View.VISIBLE);
            viewHolder.highlightRightRect.setBackground((Drawable)HotelDrawableUtils.build_stroke(2.0f, "#57B2FF"));
            final TextView locationTendencyTextView = viewHolder.locationInfoView.getFirstLineTextView();

            // Fade in the highlight only when it moves to a new position
            if (this.mLastHighlightPos != this.selectedPosition) {
                viewHolder.highlightRightRect.setAlpha(0.0f);
                viewHolder.highlightRightImage.setAlpha(0.0f);
                // Alpha rises from 0 to 1 over 800 ms as value/800, so a value of 400 gives 0.5.
                final ValueAnimator duration = ValueAnimator.ofInt(0, 800);
                duration.setDuration(800L);
                duration.addUpdateListener((ValueAnimator.AnimatorUpdateListener)new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(final ValueAnimator valueAnimator) {
                        if (ASMUtils.getInterface("2dd35e5e543257433790fab7199b6e99", 1) != null) {
                            ASMUtils.getInterface("2dd35e5e543257433790fab7199b6e99", 1).accessFunc(1, new Object[] { valueAnimator }, this);
                            return;
                        }
                        final int intValue = (Integer)valueAnimator.getAnimatedValue();
                        viewHolder.highlightRightRect.setAlpha(intValue * 1.0f / 800);
                        viewHolder.highlightRightImage.setAlpha(intValue * 1.0f / 800);
                    }
                });
                duration.start();
                // The location text color animates between the two given ARGB values over the same
                // 800 ms.
                final ValueAnimator duration2 = ObjectAnimator.ofArgb(new int[] { -10066330, -16742666 });
                duration2.setDuration(800L);
                duration2.addUpdateListener((ValueAnimator.AnimatorUpdateListener)new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(final ValueAnimator valueAnimator) {
                        if (ASMUtils.getInterface("518c6360d67eec751f243334c63038fc", 1) != null) {
                            ASMUtils.getInterface("518c6360d67eec751f243334c63038fc", 1).accessFunc(1, new Object[] { valueAnimator }, this);
                            return;
                        }
                        locationTendencyTextView.setTextColor((Integer)valueAnimator.getAnimatedValue());
                    }
                });
                duration2.start();
            }
            else {
                // When the highlight stays on the same position, the color is set straight to
                // #0086f6 without animation.
                locationTendencyTextView.setTextColor(Color.parseColor("#0086f6"));
            }
            // Remembers the faded position, so rebinding that row does not fade again. It also
            // starts at 0, so a first highlight at position 0 skips the fade.
            this.mLastHighlightPos = this.selectedPosition;
        }
        else {
            viewHolder.topMapFilterHighlightRect.setVisibility(View.GONE);
        }
    }

    private void bindParentChildFeature(final ViewHolder viewHolder, final WiseHotelInfoViewModel wiseHotelInfoViewModel) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 84) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 84).accessFunc(84, new Object[] { viewHolder, wiseHotelInfoViewModel }, this);
            return;
        }
        if (viewHolder != null && viewHolder.parentSayRoot != null && viewHolder.parentSayText != null && wiseHotelInfoViewModel != null && wiseHotelInfoViewModel.hotelAdditionalModel != null && wiseHotelInfoViewModel.hotelAdditionalModel.parentChildFeature != null && !StringUtil.emptyOrNull(wiseHotelInfoViewModel.hotelAdditionalModel.parentChildFeature.text)) {
            HotelUtils.setViewVisiblity(viewHolder.parentSayRoot, true);
            // A left padding equal to the image width lines the text up beside the image.
            viewHolder.parentSayRoot.setPadding(this.getHotelImageWidth(), 0, 0, 0);
            final SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            // Placeholder character that is replaced by the cached icon below
            spannableStringBuilder.append((CharSequence)"\u25c8");
            // Without a cached bitmap, the placeholder character stays as plain text before the
            // feature text.
            final Bitmap bitmapCache = HotelListParentSayData.Companion.getBitmapCache();
            if (bitmapCache != null) {
                final int iconHeight = DeviceUtil.getPixelFromDip(12.0f);
                final BitmapDrawable drawable = new BitmapDrawable((Resources)null, bitmapCache);
                // The icon is 12dp high and keeps its ratio. At density 3 a 48×24 bitmap becomes
                // 72×36 px.
                drawable.setBounds(0, 0, (int)(bitmapCache.getWidth() / (float)bitmapCache.getHeight() * iconHeight), iconHeight);
                final VerticalImageSpan span = new VerticalImageSpan(drawable);
                // Runs before the feature text is appended, so only the single leading placeholder
                // is matched.
                for (Matcher matcher = Pattern.compile("\u25c8").matcher(spannableStringBuilder); matcher.find(); ) {
                    spannableStringBuilder.setSpan((Object)span, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            // The feature text follows at 12 in #666666, not bold.
            spannableStringBuilder.append(HotelUtil.getSpannable(wiseHotelInfoViewModel.hotelAdditionalModel.parentChildFeature.text, 12, "#666666", false));
            viewHolder.parentSayText.setText((CharSequence)spannableStringBuilder);
            return;
        }
        if (viewHolder != null) {
            HotelUtils.setViewVisiblity(viewHolder.parentSayRoot, false);
        }
    }

    /**
     * Flash-sale style uses question_icon, otherwise ic_question_mark.
     */
    private int getQuestionIconRes() {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 85) != null) {
            return (Integer) ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 85).accessFunc(85, new Object[0], this);
        }
        if (this.shouldShowFlashSale()) {
            return R.drawable.question_icon;
        }
        return R.drawable.ic_question_mark;
    }
	/**
	 * An adapter field holding a per-row value. bindLeftPriceDiscountTip resets and sets it, and
	 * bindPromotionTags reads it in the same bindHotelItem pass.
	 */
	protected boolean discountLabelRemoved;
	private boolean flagEnabled = false;
	private int currentIndex = -1;
	private String[] textArray;
	/**
	 * Handed to PriceDetailClickListener, which calls it with true. The dialog's price is
	 * therefore built without currency, and the dialog gets its currency through setCurrency.
	 */
	private PriceTextBuilder priceTextBuilder = new PriceTextBuilder() {
		@Override
		public SpannableStringBuilder build2(WiseHotelInfoViewModel hotelInfo, boolean isInPriceDialog) {
			return HotelListAdapter.this.buildPriceText(hotelInfo, isInPriceDialog);
		}
	};

	/**
	 * Side length in px of the question mark icon: 10dp in flash-sale style, otherwise 14dp.
	 */
	private int getHorizontalMargin() {
		// 热修复补丁拦截
		if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 86) != null) {
			return (int) ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 86).accessFunc(86, new Object[]{}, this);
		}
		if (shouldShowFlashSale()) {
			return DeviceUtil.getPixelFromDip(10);
		}
		return DeviceUtil.getPixelFromDip(14);
	}

	private void bindPromotionTags(ViewHolder holder, WiseHotelInfoViewModel hotel, int viewPostion) {
		if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 87) != null) {
			ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 87).accessFunc(87, new Object[]{holder, hotel, viewPostion}, this);
			return;
		}
		if (holder == null || holder.discountInfoContainer == null) {
			return;
		}
		// Stops before touching the container when the activity is missing or finishing.
		if (mActivity == null || mActivity.isFinishing()) {
			return;
		}
		HotelUtils.setViewVisiblity(holder.discountInfoContainer, false);
		// Old TextViews go to viewRecycler before removal. New ones are created on every bind.
		cacheTextViews(holder.discountInfoContainer);
		holder.discountInfoContainer.removeAllViews();
		if (hotel == null) {
			return;
		}
		ArrayList<PromotionInfoModel> promotionOuterList = hotel.getDiscountInfoOuterList();
		if (promotionOuterList == null || promotionOuterList.isEmpty()) {
			return;
		}
		holder.discountInfoContainer.setAlignType(1);
		holder.discountInfoContainer.setHorizionMargin(DeviceUtil.getPixelFromDip(4));
		holder.discountInfoContainer.setHorizonAlignType(1);
		// 是否为满房状态(额外逻辑处理)
		boolean isFullRoom = (!HotelUtils.isGHIHotel(hotel.hotelBasicInfo)) &&
				EnumUtil.isContainEnum(hotel.hotelStatusBitMap, HotelListV2FlagEnum.FullRoom);
		boolean hasFash = false;
		boolean hasNormal = false;
		int promotionOuterCount = promotionOuterList.size();
		for (int i = 0; i < promotionOuterCount; i++) {
			PromotionInfoModel model = promotionOuterList.get(i);
			TextView lblItemView = new TextView(mActivity);
			int paddingH, paddingV, textSize, textColor, isBoldTypeface;
			String promotionText; // "代金券￥10"
			Drawable drawable = null;
			// Keys 6 and 11 are sale tags: the text plus '¥' and the amount, in 10dp bold white on
			// a tag drawable. Key 11 and the full-room flag choose the drawable. Other keys become
			// plain 12dp text in promotionTextColor (default #ff5555), or #999999 when the room is
			// full.
			if (model.promotionKey == 6 || model.promotionKey == 11) {
				promotionText = model.promotionText + "¥" + model.promotionAmount;
				paddingH = DeviceUtil.getPixelFromDip(4);
				if (HotelUtils.isHitLBYJDD(isOversea())) {
					paddingH = DeviceUtil.getPixelFromDip(3);
				}
				paddingV = DeviceUtil.getPixelFromDip(1.5f);
				textSize = DeviceUtil.getPixelFromDip(10);
				textColor = Color.parseColor("#ffffff");
				isBoldTypeface = Typeface.BOLD;
				drawable = HotelSaleTagHolder.generateListNewPriceSaleTagDrawable(model.promotionKey == 11, isFullRoom, isOversea());
				hasFash = true;
			} else {
				promotionText = model.promotionText;
				paddingH = 0;
				paddingV = 0;
				textSize = DeviceUtil.getPixelFromDip(12);
				String colorHex = "#ff5555";
				if (!StringUtils.isEmpty(model.promotionTextColor)) {
					colorHex = model.promotionTextColor;
				}
				textColor = isFullRoom ? Color.parseColor("#999999") :
						HotelColorCompat.INSTANCE.parseColor(colorHex);
				isBoldTypeface = Typeface.NORMAL;
				lblItemView.setIncludeFontPadding(true);
				hasNormal = true;
			}
			lblItemView.setText(promotionText);
			lblItemView.setPadding(paddingH, paddingV, paddingH, paddingV);
			lblItemView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
			lblItemView.setTextColor(textColor);
			lblItemView.setTypeface(null, isBoldTypeface);
			lblItemView.setBackground(drawable);

			// With discountLabelRemoved, tags are added only up to the first sale tag, since
			// hasFash stays true from then on. For example, keys [1, 6, 2] add only the first tag.
			// Without the flag, every tag is added.
			if (discountLabelRemoved && hasNormal && !hasFash) {
				holder.discountInfoContainer.addView(lblItemView);
				if (holder.discountInfoContainer.getVisibility() == View.GONE) {
					HotelUtils.setViewVisiblity(holder.discountInfoContainer, true);
				}
			} else if (!discountLabelRemoved) {
				holder.discountInfoContainer.addView(lblItemView);
				if (holder.discountInfoContainer.getVisibility() == View.GONE) {
					HotelUtils.setViewVisiblity(holder.discountInfoContainer, true);
				}
			}


		}
		// The question icon and the dialog click are added only when a sale tag exists and
		// discount labels are not removed. Otherwise the container's click listener is cleared.
		if (discountLabelRemoved || !hasFash) {
			holder.discountInfoContainer.setOnClickListener(null);
		} else {
			bindQuestionMarkIcon(holder, hotel, viewPostion);
		}

	}

	/**
	 * 是否为总价
	 */
	private boolean isTotalPriceView() {
		if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 88) != null) {
			return (boolean) ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 88).accessFunc(88, new Object[]{}, this);
		}
		// viewTotalPriceType 2 means the total-price view. Without a cache bean, the value from
		// setIsTotalPrice is used.
		return mHotelListCacheBean == null ? defaultTotalPriceFlag : (mHotelListCacheBean != null && mHotelListCacheBean.viewTotalPriceType == 2);
	}

	/**
	 * 获取住店天数
	 */
	private int getStayDayCount() {
		if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 89) != null) {
			return (int) ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 89).accessFunc(89, new Object[]{}, this);
		}
		// Counts the nights between the cache bean's check-in and check-out dates, passing
		// isTodayBeforeDawn along. Without a cache bean it uses the value from setStayNights, −1
		// by default.
		return mHotelListCacheBean == null ? defaultStayDays : HotelUtil.getDayCount(mHotelListCacheBean.checkInDate, mHotelListCacheBean.checkOutDate, mHotelListCacheBean.isTodayBeforeDawn);
	}

	/**
	 * 绑定税费/额外相关信息 UI
	 */
	public void bindTaxExtraInfoTip(ViewHolder holder, WiseHotelInfoViewModel hotel, int viewPostion) {

		if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 90) != null) {
			ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 90).accessFunc(90, new Object[]{holder, hotel, viewPostion}, this);
			return;
		}
		if (holder == null || holder.taxExtraInfoTip == null) {
			return;
		}
		// Hidden first. Any key-1 tip with text shows it, and when several match the last one
		// wins. Full-room rows use #999999.
		HotelUtils.setViewVisiblity(holder.taxExtraInfoTip, false);
		if (hotel == null || hotel.priceSummary == null) {
			return;
		}
		if (hotel.priceSummary.taxFeeTips == null) {
			return;
		}
		// 是否为满房状态(额外逻辑处理)
		boolean isFullRoom = (!HotelUtils.isGHIHotel(hotel.hotelBasicInfo)) &&
				EnumUtil.isContainEnum(hotel.hotelStatusBitMap, HotelListV2FlagEnum.FullRoom);
		for (PromotionInfoModel model : hotel.priceSummary.taxFeeTips) {
			if (model != null && model.promotionKey == 1 && !StringUtil.emptyOrNull(model.promotionText)) {
				holder.taxExtraInfoTip.setText(model.promotionText);
				int normalColor = HotelColorCompat.INSTANCE.parseColor(model.promotionTextColor);
				holder.taxExtraInfoTip.setTextSize(TypedValue.COMPLEX_UNIT_PX, DeviceUtil.getPixelFromDip(12));
				holder.taxExtraInfoTip.setTextColor(isFullRoom ? Color.parseColor("#999999") : normalColor);
				HotelUtils.setViewVisiblity(holder.taxExtraInfoTip, true);
			}
		}

	}

	/**
	 * 更新价格信息区域, 只处理税费和优惠信息, 原价不在刷到这里
	 */
	public void refreshTaxDiscountInfoArea(ViewHolder holder, WiseHotelInfoViewModel hotel, int viewPostion) {
		if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 91) != null) {
			ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 91).accessFunc(91, new Object[]{holder, hotel, viewPostion}, this);
			return;
		}
		// 无context
		if (holder.taxDiscountNew.getContext() == null) {
			return;
		}

		HotelUtils.setViewVisiblity(holder.taxDiscountNew, false);
		TextView taxView = (TextView) holder.taxDiscountNew.findViewById(R.id.tax_extra_info_tip_new);
		ImageView iconTax = (ImageView) holder.taxDiscountNew.findViewById(R.id.questionMark_tax);
		View layoutClick = holder.taxDiscountNew.findViewById(R.id.taxt_area);
		// One listener with perNightMode true serves every click target here, so the dialog title
		// uses the 明细 wording.
		PriceDetailClickListener listener = new PriceDetailClickListener(hotel, holder.taxDiscountNew.getContext(), isTotalPriceView(), getStayDayCount(), priceTextBuilder, viewPostion, true);
		iconTax.setOnClickListener(listener);
		taxView.setOnClickListener(listener);
		layoutClick.setOnClickListener(listener);

		// Every part starts hidden and is shown again only by the tax or discount loops below.
		HotelUtils.setViewVisiblity(taxView, false);
		HotelUtils.setViewVisiblity(iconTax, false);
		HotelUtils.setViewVisiblity(layoutClick, false);

		boolean hasTax = false;
		// MODE_MAPLIST never shows tax tips. Only key 1 entries with text count as tax.
		if (mode != MODE_MAPLIST && hotel.priceSummary != null && !CollectionUtils.isListEmpty(hotel.priceSummary.taxFeeTips)) {
			for (PromotionInfoModel model : hotel.priceSummary.taxFeeTips) {
				if (model != null && model.promotionKey == 1 && !StringUtil.emptyOrNull(model.promotionText)) {
					taxView.setText(model.promotionText);
					taxView.setTextColor(Color.parseColor("#333333"));
					HotelUtils.setViewVisiblity(taxView, true);
					HotelUtils.setViewVisiblity(iconTax, true);
					HotelUtils.setViewVisiblity(layoutClick, true);
					HotelUtils.setViewVisiblity(holder.taxDiscountNew, true);
					hasTax = true;
				}
			}
		}
		// 优惠信息这里
		ImageView discountQuestionMark = (ImageView) holder.taxDiscountNew.findViewById(R.id.questionMark_discount);
		@SuppressLint("WrongViewCast") ParagraphLayoutViewGroup discountContainer = (ParagraphLayoutViewGroup) holder.taxDiscountNew.findViewById(R.id.discount_info_container_new);
		discountQuestionMark.setOnClickListener(listener);
		discountContainer.setOnClickListener(listener);
		HotelUtils.setViewVisiblity(discountQuestionMark, false);
		HotelUtils.setViewVisiblity(discountContainer, false);
		discountContainer.removeAllViews();
		discountQuestionMark.setOnClickListener(listener);
		if (hotel == null) {
			return;
		}

		ArrayList<PromotionInfoModel> promotionOuterList = hotel.getDiscountInfoOuterList();
		if (promotionOuterList.isEmpty()) {
			return;
		}
		discountContainer.setAlignType(1);
		discountContainer.setHorizionMargin(DeviceUtil.getPixelFromDip(4));
		discountContainer.setHorizonAlignType(1);
		// 是否为满房状态(额外逻辑处理)
		boolean isFullRoom = (!HotelUtils.isGHIHotel(hotel.hotelBasicInfo)) &&
				EnumUtil.isContainEnum(hotel.hotelStatusBitMap, HotelListV2FlagEnum.FullRoom);
		int promotionOuterCount = promotionOuterList.size();
		boolean hasDiacount = false;
		for (int i = 0; i < promotionOuterCount; i++) {
			PromotionInfoModel model = promotionOuterList.get(i);
			if (model == null) {
				continue;
			}
			TextView lblItemView = new TextView(mActivity);
			int paddingH, paddingV, textSize, textColor, isBoldTypeface;
			String promotionText; // "代金券￥10"
			Drawable drawable = null;
			// Only sale keys 6 and 11 are drawn in this area; other promotions are skipped. The
			// right padding is a fixed 4dp.
			if (model.promotionKey == 6 || model.promotionKey == 11) {
				hasDiacount = true;
				promotionText = model.promotionText + "¥" + model.promotionAmount;
				paddingH = DeviceUtil.getPixelFromDip(4);
				if (HotelUtils.isHitLBYJDD(isOversea())) {
					paddingH = DeviceUtil.getPixelFromDip(3);
				}
				paddingV = DeviceUtil.getPixelFromDip(1.5f);
				textSize = DeviceUtil.getPixelFromDip(10);
				textColor = HotelColorCompat.INSTANCE.parseColor("#ffffff");
				isBoldTypeface = Typeface.BOLD;
				drawable = HotelSaleTagHolder.generateListNewPriceSaleTagDrawable(model.promotionKey == 11, isFullRoom, isOversea());
			} else {
				continue;
			}
			lblItemView.setText(promotionText);
			lblItemView.setPadding(paddingH, paddingV, DeviceUtil.getPixelFromDip(4), paddingV);
			lblItemView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
			lblItemView.setTextColor(textColor);
			lblItemView.setTypeface(null, isBoldTypeface);
			lblItemView.setBackground(drawable);
			discountContainer.addView(lblItemView);
			if (holder.taxDiscountNew.getVisibility() == View.GONE) {
				HotelUtils.setViewVisiblity(holder.taxDiscountNew, true);
			}
			if (discountContainer.getVisibility() == View.GONE) {
				HotelUtils.setViewVisiblity(discountContainer, true);
			}
		}


		// Any sale tag shows the discount mark and hides the tax icon. Tax alone shows the tax
		// icon. With neither, both stay hidden.
		if (hasTax && hasDiacount) {
			iconTax.setVisibility(View.GONE);
			discountQuestionMark.setVisibility(View.VISIBLE);
		} else if (hasTax) {
			iconTax.setVisibility(View.VISIBLE);
			discountQuestionMark.setVisibility(View.GONE);
		} else if (hasDiacount) {
			iconTax.setVisibility(View.GONE);
			discountQuestionMark.setVisibility(View.VISIBLE);
		}
		// The whole area also opens the dialog.
		holder.taxDiscountNew.setOnClickListener(listener);
	}


	/**
	 * 绑定优惠标签 UI
	 */
	private void bindQuestionMarkIcon(ViewHolder holder, WiseHotelInfoViewModel hotel, int viewPostion) {

		if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 92) != null) {
			ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 92).accessFunc(92, new Object[]{holder, hotel, viewPostion}, this);
			return;
		}
		if (holder == null || holder.discountInfoContainer == null || holder.discountInfoContainer.getContext() == null) {
			return;
		}
		if (hotel == null) {
			return;
		}
		Context mContext = holder.discountInfoContainer.getContext();
		// perNightMode is false here, so the dialog title uses the 优惠说明 wording.
		PriceDetailClickListener listener = new PriceDetailClickListener(hotel, holder.discountInfoContainer.getContext(), isTotalPriceView(), getStayDayCount(), priceTextBuilder, viewPostion, false);
		ImageView qImage = new ImageView(mContext);

		// The icon is a square of getHorizontalMargin px. In flash-sale style it is wrapped in a
		// FrameLayout.
		int margin = getHorizontalMargin();
		Drawable questionIcon = ContextCompat.getDrawable(mContext, getQuestionIconRes());
		questionIcon.setBounds(0, 0, margin, margin);
		qImage.setImageDrawable(questionIcon);
		qImage.setOnClickListener(listener);

		if (shouldShowFlashSale()) {
			FrameLayout innerView = new FrameLayout(mContext);
			ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(margin, margin);
			innerView.addView(qImage, params);
			holder.discountInfoContainer.addView(innerView);
		} else {
			ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(margin, margin);
			holder.discountInfoContainer.addView(qImage, params);
		}
		// Each TextView tag, the icon and the container share one listener, so a tap anywhere on
		// the discounts opens the dialog.
		for (int j = 0; j < holder.discountInfoContainer.getChildCount(); j++) {
			View child = holder.discountInfoContainer.getChildAt(j);
			if (child instanceof TextView) {
				holder.discountInfoContainer.getChildAt(j).setOnClickListener(listener);
			}

		}
		holder.discountInfoContainer.setOnClickListener(listener);

	}

	/**
	 * 绑定最左边下方的优惠标签 UI
	 */
	private void bindLeftPriceDiscountTip(ViewHolder holder, WiseHotelInfoViewModel hotel, int viewPostion) {
		if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 93) != null) {
			ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 93).accessFunc(93, new Object[]{holder, hotel, viewPostion}, this);
			return;
		}
		// 恢复默认
		this.discountLabelRemoved = false;
		if (holder == null || holder.priceInfoLayout == null) {
			return;
		}
		if (hotel == null) {
			return;
		}
		// The left question mark starts hidden on every bind.
		View questionMarkDiscount = holder.priceInfoLayout.findViewById(R.id.price_left_questionMark_tax);
		HotelUtils.setViewVisiblity(questionMarkDiscount, false);
		// MODE_MAPLIST keeps the question mark hidden and the flag false.
		if (mode == MODE_MAPLIST) {
			return;
		}
		ArrayList<PromotionInfoModel> promotionOuterList = hotel.getDiscountInfoOuterList();
		if (promotionOuterList == null || promotionOuterList.isEmpty()) {
			return;
		}
		boolean hasDiscountActive = false;
		int promotionOuterCount = promotionOuterList.size();
		for (int i = 0; i < promotionOuterCount; i++) {
			PromotionInfoModel model = promotionOuterList.get(i);
			if (model == null) {
				continue;
			}
			// 大促标签
			if (model.promotionKey == 6 || model.promotionKey == 11) {
				hasDiscountActive = true;
				break;
			}
		}
		if (!hasDiscountActive) {
			return;
		}

		// 是否为满房状态(额外逻辑处理)
		boolean isFullRoom = (!HotelUtils.isGHIHotel(hotel.hotelBasicInfo)) &&
				EnumUtil.isContainEnum(hotel.hotelStatusBitMap, HotelListV2FlagEnum.FullRoom);
		// Set from the remove-label test for the region only when a sale tag exists, and the
		// mark's visibility follows it. Full-room rows get no click listener.
		this.discountLabelRemoved = HotelUtils.isDiscountLabelRemoveABTest(isOversea());
		HotelUtils.setViewVisiblity(questionMarkDiscount, this.discountLabelRemoved);

		if (this.discountLabelRemoved && !isFullRoom) {
			PriceDetailClickListener listener = new PriceDetailClickListener(hotel, questionMarkDiscount.getContext(), isTotalPriceView(), getStayDayCount(), priceTextBuilder, viewPostion, false);
			// The listener goes on the whole price block.
			holder.priceInfoLayout.setOnClickListener(listener);
		}

	}

	/**
	 * 绑定原价 UI
	 */
	private void bindOriginalPrice(ViewHolder holder, WiseHotelInfoViewModel hotel) {
		if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 94) != null) {
			ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 94).accessFunc(94, new Object[]{holder, hotel}, this);
			return;
		}
		if (holder == null || holder.originPriceText == null) {
			return;
		}
		HotelUtils.setViewVisiblity(holder.originPriceText, false);
		if (hotel == null) {
			return;
		}

			// Uses compact style in flash-sale mode. Empty text leaves the original price hidden.
			SpannableStringBuilder builder = buildOriginalPriceText(hotel, shouldShowFlashSale());
			if (!TextUtils.isEmpty(builder)) {
				holder.originPriceText.setText(builder);
				HotelUtils.setViewVisiblity(holder.originPriceText, true);
			}

	}


	/**
	 * 构建原价文本
	 */
	private static SpannableStringBuilder buildOriginalPriceText(WiseHotelInfoViewModel hotel, boolean isCompact) {
		if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 95) != null) {
			return (SpannableStringBuilder) ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 95).accessFunc(95, new Object[]{hotel, new Byte(isCompact ? (byte) 1 : (byte) 0)}, null);
		}
		// Builds the currency plus the origin text, for example '¥' and '498' give '¥498', at 11dp
		// in #333333, or at 10dp in #666666 when compact. With no original price model, no
		// avgPrice or empty text, it returns an empty builder. It is static, so
		// PriceDetailClickListener also calls it, with compact set to false.
		SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("");
		// 原价
		PromotionInfoModel originModel = hotel.getOriginalPriceInfoTextList();
		if (originModel != null && hotel.avgPrice != null) {
			String originPriceText = originModel.promotionText;
			if (!StringUtil.emptyOrNull(originPriceText)) {
				int textColor = HotelColorCompat.INSTANCE.parseColor("#333333");
				int textSize = DeviceUtil.getPixelFromDip(11f);
				if (isCompact) {
					textColor = HotelColorCompat.INSTANCE.parseColor("#666666");
					textSize = DeviceUtil.getPixelFromDip(10f);
				}
				spannableStringBuilder.append(HotelUtil.getFormatCurrency(hotel.avgPrice.currency));
				spannableStringBuilder.append(originPriceText);
				spannableStringBuilder.setSpan(new AbsoluteSizeSpan(textSize),
						0, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
				spannableStringBuilder.setSpan(new ForegroundColorSpan(textColor),
						0, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
				spannableStringBuilder.setSpan(new ForegroundColorSpan(textColor),
						0, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
				// 取消加粗
				spannableStringBuilder.setSpan(new StyleSpan(Typeface.NORMAL),
						0, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
			}
		}
		return spannableStringBuilder;
	}

	/**
	 * 绑定左侧摘要文本
	 */
	private void bindLeftSummaryText(ViewHolder holder, WiseHotelInfoViewModel hotel) {
		if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 96) != null) {
			ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 96).accessFunc(96, new Object[]{holder, hotel}, this);
			return;
		}
		// In MODE_MAPLIST the view is not touched at all.
		if (mode == MODE_MAPLIST) {
			return;
		}

		if (holder == null || holder.priceLeftRightTip == null) {
			return;
		}
		HotelUtils.setViewVisiblity(holder.priceLeftRightTip, false);
		if (hotel == null || hotel.priceSummary==null) {
			return;
		}
		if (StringUtil.emptyOrNull(hotel.priceSummary.leftSummaryText)) {
			return;
		}

		// Flash-sale style uses 10dp in #666666, otherwise 12dp in #333333.
		holder.priceLeftRightTip.setText(hotel.priceSummary.leftSummaryText);
		if (shouldShowFlashSale()) {
			holder.priceLeftRightTip.setTextSize(TypedValue.COMPLEX_UNIT_PX, DeviceUtil.getPixelFromDip(10));
			holder.priceLeftRightTip.setTextColor(HotelColorCompat.INSTANCE.parseColor("#666666"));
		} else {
			holder.priceLeftRightTip.setTextSize(TypedValue.COMPLEX_UNIT_PX, DeviceUtil.getPixelFromDip(12));
			holder.priceLeftRightTip.setTextColor(HotelColorCompat.INSTANCE.parseColor("#333333"));
		}
		HotelUtils.setViewVisiblity(holder.priceLeftRightTip, true);
	}

    /**
     * Values of mode, which setSourceTag receives from the caller. shouldShowWalkDriveDistance
     * also tests for mode 1.
     */
    private static final int MODE_DEFALUT = 0;
    private static final int MODE_MAPLIST = 3;

    private boolean isNewIncentiveInfo;

    private void bindPriceLeftPromotion(ViewHolder viewHolder, WiseHotelInfoViewModel wiseHotelInfoViewModel) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 97) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 97).accessFunc(97, new Object[]{viewHolder, wiseHotelInfoViewModel}, this);
            return;
        }

        if (viewHolder == null || viewHolder.priceLeftTip == null) {
            return;
        }
        HotelUtils.setViewVisiblity(viewHolder.priceLeftTip, false);
        if (wiseHotelInfoViewModel == null) {
            return;
        }

        //价格左侧文字
        PromotionInfoModel priceLeftPromotionInfoModel = null;
        // The same model also supplies the veil text in the price dialog.
        priceLeftPromotionInfoModel = wiseHotelInfoViewModel.getPriceLeftPromotionInfoModel();
        if (priceLeftPromotionInfoModel != null && !TextUtils.isEmpty(priceLeftPromotionInfoModel.promotionText)) {
            viewHolder.priceLeftTip.setText(priceLeftPromotionInfoModel.promotionText);
            if (shouldShowFlashSale()) {
                viewHolder.priceLeftTip.setTextSize(TypedValue.COMPLEX_UNIT_PX, DeviceUtil.getPixelFromDip(10));
                viewHolder.priceLeftTip.setTextColor(HotelColorCompat.INSTANCE.parseColor("#666666"));
            } else {
                viewHolder.priceLeftTip.setTextSize(TypedValue.COMPLEX_UNIT_PX, DeviceUtil.getPixelFromDip(11));
                viewHolder.priceLeftTip.setTextColor(HotelColorCompat.INSTANCE.parseColor("#333333"));
            }
            HotelUtils.setViewVisiblity(viewHolder.priceLeftTip, true);
        }
    }

    private void bindHighLightDescription(ViewHolder holder, WiseHotelInfoViewModel model) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 98) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 98).accessFunc(98, new Object[]{holder, model}, this);
            return;
        }

        if (holder == null || holder.promotionsTipText == null) {
            return;
        }

        //隐藏容器
        HotelUtils.setViewVisiblity(holder.promotionsTipContainer, false);
        HotelUtils.setViewVisiblity(holder.promotionsTipText, false);

        // 通用券模式下不显示
        if (mHotelListCacheBean != null && mHotelListCacheBean.isUniversalCouponMode) {
            return;
        }

        if (model == null) {
            return;
        }

        boolean shouldShowPromotionOnMapHotel = true;
        if (mode == MODE_MAPLIST) {
            shouldShowPromotionOnMapHotel = HotelUtils.isShowPromotionOnMapHotel(isOversea());
            if (!shouldShowPromotionOnMapHotel) {
                return;
            }
        }

        String highLightDescriptionText = "";
        String highLightDescriptionColor = "";

        // The text comes from the compare description, then the green additional text, then the
        // PM2.5 text in a fixed #00B87A. An empty color becomes #FF7700.
        if (!StringUtil.emptyOrNull(model.highLightCompareDescription)) {
            highLightDescriptionText = model.highLightCompareDescription;
            highLightDescriptionColor = model.highLightCompareDescriptionColor;

        } else if (!StringUtil.emptyOrNull(model.hotelAdditionalModel.greenAdditionalText)) {
            highLightDescriptionText = model.hotelAdditionalModel.greenAdditionalText;
            highLightDescriptionColor = model.hotelAdditionalModel.greenAdditionalTextColor;

        } else if (!StringUtil.emptyOrNull(model.hotelActiveInfoModel.pM25Str)) {
            highLightDescriptionText = model.hotelActiveInfoModel.pM25Str;
            highLightDescriptionColor = "#00B87A";
        }

        if (TextUtils.isEmpty(highLightDescriptionColor)) {
            highLightDescriptionColor = "#FF7700";
        }
        int textSize = DeviceUtil.getPixelFromDip(12);
        int textColor = mIsFullRoom
                ? mPeacockPlugin.getColor(mActivity, mIsFullRoom, "$hotel_full_room_basic")
                : HotelColorCompat.INSTANCE.parseColor(highLightDescriptionColor);

        // New incentive info replaces the text at 10dp in its own color, default #ff5555. Without
        // a first incentive the text becomes empty and nothing is shown.
        if (model.isNewIncentiveInfo()) {
            HotelListIncentiveInfo firstIncentiveInfo = model.getIncentiveInfo();
            if (firstIncentiveInfo != null) {
                highLightDescriptionText = firstIncentiveInfo.text;
                textSize = DeviceUtil.getPixelFromDip(10);
                String newIncentiveColor = StringUtil.emptyOrNull(firstIncentiveInfo.color) ? "#ff5555" : firstIncentiveInfo.color;
                textColor = HotelColorCompat.INSTANCE.parseColor(newIncentiveColor);
            } else {
                highLightDescriptionText = "";
            }
        }

        // Full-room rows outside full-room optimize always end up in #999999.
        if (this.mIsFullRoom && mHotelListCacheBean != null && !mHotelListCacheBean.isInFullRoomOptimize) {
            textColor = HotelColorCompat.INSTANCE.parseColor("#999999");
        }

        if (StringUtil.emptyOrNull(highLightDescriptionText)) {
            return;
        }

        // Under isHitLBYJDB, #FF5555 and #F5190A become #D60000.
        if ((textColor == HotelColorCompat.INSTANCE.parseColor("#FF5555") || textColor == HotelColorCompat.INSTANCE.parseColor("#F5190A"))
                && HotelUtils.isHitLBYJDB(isOversea())) {
            textColor = HotelColorCompat.INSTANCE.parseColor("#D60000");
        }

        holder.promotionsTipText.setText(highLightDescriptionText);
        holder.promotionsTipText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        holder.promotionsTipText.setTextColor(textColor);
        HotelUtils.setViewVisiblity(holder.promotionsTipContainer, true);
        HotelUtils.setViewVisiblity(holder.promotionsTipText, true);
    }

    public void refreshStartRoomName(ViewHolder holder, WiseHotelInfoViewModel model) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 99) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 99).accessFunc(99, new Object[]{holder, model}, this);
            return;
        }

        if (holder == null) {
            return;
        }
        if (model == null) {
            return;
        }
        if (holder.startRoomNameText == null) {
            return;
        }

        // This is the same condition that chose the hour-room price module in getView. In that
        // case the start room name is hidden.
        if (HourRoomLabelHelper.instance.isHourRoomAvailable(mHotelListCacheBean) && mode != MODE_MAPLIST) {
            holder.startRoomNameText.setVisibility(View.GONE);
            return;
        }
        holder.startRoomNameText.setVisibility(!TextUtils.isEmpty(model.baseRoomName) ? View.VISIBLE : View.GONE);
        if (!TextUtils.isEmpty(model.baseRoomName))
            holder.startRoomNameText.setText(model.baseRoomName);
    }

    private void bindBottomSummary(ViewHolder holder, WiseHotelInfoViewModel model) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 100) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 100).accessFunc(100, new Object[]{holder, model}, this);
            return;
        }

        if (holder == null || holder.encourageTipText == null) {
            return;
        }
        //隐藏bottomSummaryTv
        HotelUtils.setViewVisiblity(holder.encourageTipText, false);
        // Hidden first. No summary text, or MODE_MAPLIST, leaves it hidden.
        if (model == null || model.priceSummary == null || StringUtil.emptyOrNull(model.priceSummary.bottomSummaryText)) {
            return;
        }

        if (mode == MODE_MAPLIST) {
            return;
        }

        String bottomSummary = model.priceSummary.bottomSummaryText;
        holder.encourageTipText.setText(bottomSummary);

        // Flash-sale style uses #FF5555 at 10dp. Otherwise it is #FF7700 at 12dp, or #999999 for
        // full rooms.
        if (shouldShowFlashSale()) {
            holder.encourageTipText.setTextColor(HotelColorCompat.INSTANCE.parseColor("#FF5555"));
            holder.encourageTipText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DeviceUtil.getPixelFromDip(10));
        } else {
            holder.encourageTipText.setTextColor(mIsFullRoom ? HotelColorCompat.INSTANCE.parseColor("#999999") : HotelColorCompat.INSTANCE.parseColor("#FF7700"));
            holder.encourageTipText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DeviceUtil.getPixelFromDip(12));
        }
        HotelUtils.setViewVisiblity(holder.encourageTipText, true);
    }

    private void cacheTextViews(ViewGroup rowLayout) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 101) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 101).accessFunc(101, new Object[]{rowLayout}, this);
            return;
        }

        if (rowLayout == null) {
            return;
        }
        // Only TextView children are kept; any other child is simply dropped by removeAllViews.
        for (int i = 0; i < rowLayout.getChildCount(); i++) {
            View v = rowLayout.getChildAt(i);
            if (v instanceof TextView) {
                viewRecycler.put(TAG, v);
            }
        }
    }

    private void setControlDisplayInfo(WiseHotelInfoViewModel hotel, String controlDisplayInfo) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 102) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 102).accessFunc(102, new Object[]{hotel, controlDisplayInfo}, this);
            return;
        }

        // Null or empty text is stored as ''. The trace model is created on first use.
        if (TextUtils.isEmpty(controlDisplayInfo)) {
            controlDisplayInfo = "";
        }

        if(hotel.hotelTraceModel == null){
            hotel.hotelTraceModel = new HotelTraceModel();
        }

        hotel.hotelTraceModel.cotrolDisplayInfo = controlDisplayInfo;

    }


    private void updateFullRoomFlag(WiseHotelInfoViewModel model) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 103) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 103).accessFunc(103, new Object[]{model}, this);
            return;
        }

        // Tests bit 5 (value 32): a bitmap of 33 sets the flag, and a bitmap of 1 clears it.
        mIsFullRoom = (model.hotelStatusBitMap & (1 << 5)) == (1 << 5);
    }

    private boolean isFullRoom(WiseHotelInfoViewModel model) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 104) != null) {
            return (Boolean) ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 104).accessFunc(104, new Object[]{model}, this);
        }

        // Same bit test without touching mIsFullRoom, so bindTagLabels can ask about any model.
        return (model.hotelStatusBitMap & (1 << 5)) == (1 << 5);
    }


    /**
     * 设置GHI的入口样式
     * @param itemViewHolder adapter ViewHolder
     * @param model          model
     */
    private void bindGhiIcon(final ViewHolder itemViewHolder, WiseHotelInfoViewModel model) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 105) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 105).accessFunc(105, new Object[]{itemViewHolder, model}, this);
            return;
        }

        if (itemViewHolder == null || itemViewHolder.joinCtripEntrance == null || model == null) {
            return;
        }
        //此处判断是否为GHI酒店
        if (HotelUtils.isGHIHotel(model.hotelBasicInfo) && model.ghiInfoModel.isAllowDisplay) {
            itemViewHolder.joinCtripEntrance.setVisibility(View.VISIBLE);
            // ghiClickListener reads this model tag for the league URL and the hotel ID.
            itemViewHolder.joinCtripEntrance.setTag(model);
            itemViewHolder.joinCtripEntrance.setOnClickListener(ghiClickListener);
        } else {
            itemViewHolder.joinCtripEntrance.setVisibility(View.GONE);
        }
    }

    private void bindFacilityIcon(ViewHolder holder, WiseHotelInfoViewModel model) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 106) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 106).accessFunc(106, new Object[]{holder, model}, this);
            return;
        }

        if (holder.hotelHotSaleIcon == null) return;

        // Tests bit 24 of facilityBitMap. bindPrimeIcon runs next and sets this view again, hiding
        // it whenever a prime icon shows.
        boolean isShowSale = model.hotelActiveInfoModel != null && (model.hotelActiveInfoModel.facilityBitMap & (1 << 0x18)) == (1 << 0x18);
        holder.hotelHotSaleIcon.setVisibility(isShowSale ? View.VISIBLE : View.GONE);
    }

    /**
     * 对primeIcon赋值
     * @param viewHolder   viewholder
     * @param hotelinfo    model
     */
    private void bindPrimeIcon(ViewHolder viewHolder, WiseHotelInfoViewModel hotelinfo) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 107) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 107).accessFunc(107, new Object[]{viewHolder, hotelinfo}, this);
            return;
        }
        if (viewHolder.primeViewIcon == null || viewHolder.hotelHotSaleIcon == null) return;

        // Tests bits 17 and 19 of the status bitmap. The new-prime image wins when both are set.
        boolean isPrime = ((hotelinfo.hotelStatusBitMap & (1 << 17)) == (1 << 17));
        boolean isNewPrime = ((hotelinfo.hotelStatusBitMap & (1 << 19)) == (1 << 19));

        boolean shouldShowPrime = isPrime || isNewPrime;
        viewHolder.primeViewIcon.setVisibility(shouldShowPrime ? View.VISIBLE : View.GONE);
        if (isNewPrime) {
            viewHolder.primeViewIcon.setImageResource(R.drawable.hotel_new_prime);
        } else if (isPrime) {
            viewHolder.primeViewIcon.setImageResource(R.drawable.hotel_prime);
        }

        boolean isShowSale = hotelinfo.hotelActiveInfoModel != null && (hotelinfo.hotelActiveInfoModel.facilityBitMap & (1 << 0x18)) == (1 << 0x18);
        // The hot-sale icon shows only when no prime icon is shown.
        viewHolder.hotelHotSaleIcon.setVisibility(shouldShowPrime || !isShowSale ? View.GONE : View.VISIBLE);
    }

    /**
     * Binds the tag shown below the hotel image.
     */
    private void bindBelowImageTags(final ViewHolder viewHolder, final WiseHotelInfoViewModel hotelinfo) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 108) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 108).accessFunc(108, new Object[]{viewHolder, hotelinfo}, this);
            return;
        }

        if (viewHolder == null || viewHolder.reputationLabel == null
                || viewHolder.underImageIcon == null || viewHolder.underImageLayout == null || viewHolder.underImageRankIcon == null
                || hotelinfo == null) {
            return;
        }

        String title = "";
        String textColor = "";
        String pictureUrl = "";
        String bottomIconPicUrl = "";
        boolean useGreenTwoText = false;

        if (!CollectionUtils.isListEmpty(hotelinfo.belowImageHotelTagList)) {  //后端下发的字段,优先使用
            final HotelTagViewModel underImageTag = hotelinfo.belowImageHotelTagList.get(0);
            if (underImageTag != null && underImageTag.styleViewModel != null && underImageTag.styleViewModel.mainTagViewModel != null) {
                title = underImageTag.styleViewModel.mainTagViewModel.tagTitle;
                textColor = underImageTag.styleViewModel.mainTagViewModel.tagFontColor;
                pictureUrl = underImageTag.styleViewModel.mainTagViewModel.tagIcon;
                bottomIconPicUrl = underImageTag.styleViewModel.mainTagViewModel.tagBackGroundIconUrl;
            }
        }

        if (StringUtil.emptyOrNull(title) && !StringUtil.emptyOrNull(hotelinfo.hotelAdditionalModel.greenTwoAdditionalText)) {//绿二不会跟服务端下的内容一起展示，其他内容都展示
            title = hotelinfo.hotelAdditionalModel.greenTwoAdditionalText;
            useGreenTwoText = true;
        }

        // An icon with no title still shows the layout, and its height is forced to WRAP_CONTENT.
        if (StringUtil.emptyOrNull(title) && !StringUtil.isEmpty(bottomIconPicUrl)) {//没有文案只有icon的时候展示高度设置为WRAP_CONTENT
            viewHolder.underImageLayout.setVisibility(View.VISIBLE);
            viewHolder.underIconLayout.setPadding(0, 0, 0, 0);
            ViewGroup.LayoutParams layoutParams = viewHolder.underImageLayout.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                viewHolder.underImageLayout.setLayoutParams(layoutParams);
            }
        } else if (StringUtil.emptyOrNull(title)) {//没有文案也没有icon时隐藏
            viewHolder.underImageLayout.setVisibility(View.GONE);
            // The bottom padding here is 4 pixels, not dp.
            viewHolder.underIconLayout.setPadding(0, 0, 0, 4);
            return;
        } else {
            viewHolder.underImageLayout.setVisibility(View.VISIBLE);
            if (StringUtil.isNotEmpty(textColor)) {
                viewHolder.reputationLabel.setTextColor(HotelColorCompat.INSTANCE.parseColor(textColor));
            }
            viewHolder.reputationLabel.setText(title);
            viewHolder.reputationLabel.setVisibility(View.VISIBLE);
            viewHolder.underIconLayout.setPadding(0, 0, 0, 0);
        }


        if (!StringUtil.emptyOrNull(hotelinfo.hotelAdditionalModel.rankingDetailQueryIcon) && useGreenTwoText) {// 只在使用绿二样式的时候才展示该图标
            viewHolder.underImageIcon.setVisibility(View.VISIBLE);
            CtripImageLoader.getInstance().displayImage(hotelinfo.hotelAdditionalModel.rankingDetailQueryIcon, viewHolder.underImageIcon);
        } else {
            viewHolder.underImageIcon.setVisibility(View.GONE);
        }

        // A server picture URL also shows the icon, even when the green-two condition hid it
        // above.
        if (!StringUtil.emptyOrNull(pictureUrl)) {//优先使用服务端下的人气图片
            viewHolder.underImageIcon.setVisibility(View.VISIBLE);
            CtripImageLoader.getInstance().displayImage(pictureUrl, viewHolder.underImageIcon);
        }

        // The background image is requested only when the layout is visible. It is applied in the
        // load callback, after setOrangeBackground has set the plain style.
        if (viewHolder.underImageLayout.getVisibility() == View.VISIBLE) {
            setOrangeBackground(viewHolder.underImageLayout);
            if (!StringUtil.emptyOrNull(bottomIconPicUrl)) {//优先使用服务端下的bg人气图片
                CtripImageLoader.getInstance().loadBitmap(bottomIconPicUrl, cacheImageOptions, new ImageLoadListener() {
                    @Override
                    public void onLoadingStarted(String imageUri, ImageView view) {
                        if (ASMUtils.getInterface("2456e5ef0098d30c2a37abce3ef477c9", 1) != null) {
                            ASMUtils.getInterface("2456e5ef0098d30c2a37abce3ef477c9", 1).accessFunc(1, new Object[]{imageUri, view}, this);
                            return;
                        }
                        //do nothing
                    }

                    @Override
                    public void onLoadingFailed(String imageUri, ImageView view, Throwable failReason) {
                        if (ASMUtils.getInterface("2456e5ef0098d30c2a37abce3ef477c9", 2) != null) {
                            ASMUtils.getInterface("2456e5ef0098d30c2a37abce3ef477c9", 2).accessFunc(2, new Object[]{imageUri, view, failReason}, this);
                            return;
                        }
                        //do nothing
                    }

                    @Override
                    public void onLoadingComplete(String imageUri, ImageView view, Bitmap loadedImage) {
                        if (ASMUtils.getInterface("2456e5ef0098d30c2a37abce3ef477c9", 3) != null) {
                            ASMUtils.getInterface("2456e5ef0098d30c2a37abce3ef477c9", 3).accessFunc(3, new Object[]{imageUri, view, loadedImage}, this);
                            return;
                        }
                        applyBadgeBitmap(viewHolder.underImageLayout, loadedImage);
                    }
                });
            }
        }
        // getPosition finds the model by equality. Positions 0, 1 and 2 get the first, second and
        // third icons. Any other value below 3, such as −1 for a model not in the adapter, gets
        // the third.
        int hotelPosition = getPosition(hotelinfo);
        if (isFromFavouriteList && hotelPosition < 3) {
            viewHolder.underImageRankIcon.setVisibility(View.VISIBLE);
            viewHolder.underImageLayout.setPadding(DeviceUtil.getPixelFromDip(40), 0, DeviceUtil.getPixelFromDip(2), 0);
            int rankIconId = R.drawable.ic_favourite_ranking_top_third;
            if (hotelPosition == 0) {
                rankIconId = R.drawable.ic_favourite_ranking_top_first;
            } else if (hotelPosition == 1) {
                rankIconId = R.drawable.ic_favourite_ranking_top_second;
            }
            viewHolder.underImageRankIcon.setImageResource(rankIconId);
        } else {
            viewHolder.underImageRankIcon.setVisibility(View.GONE);
            viewHolder.underImageLayout.setPadding(0, 0, 0, 0);
        }

    }

    private void bindHotelVideo(int position, ViewHolder holder, WiseHotelInfoViewModel model) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 109) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 109).accessFunc(109, new Object[]{new Integer(position), holder, model}, this);
            return;
        }
        if (holder == null) {
            return;
        }
        if (model == null) {
            return;
        }
        if (model.hotelBasicInfo == null) {
            return;
        }
        if (holder.hotelVideo == null || holder.hotelVideo.getContext() == null) {
            return;
        }
        if (StringUtil.isEmpty(model.hotelBasicInfo.shortVideoUrl)) {
            // Without a video URL, a playing video is stopped, its completion listener cleared and
            // its tag emptied before the view is hidden.
            if (holder.hotelVideo.isPlay()) {
                holder.hotelVideo.setOnCompletionListener(null);
                holder.hotelVideo.stop();
                holder.hotelVideo.setTag("");
            }
            holder.hotelVideo.setVisibility(View.GONE);
            return;
        }
        if (StringUtil.isEmpty(pendingText)) {
            pendingText = HotelDBUtils.getRemarkSpecialOfferByID(177058);
        }
        // "0" means videos are only shown on Wi-Fi
        if (!StringUtil.isEmpty(pendingText)) {
            if ("0".equals(pendingText)) {
                if (!HotelUtils.isWifi(holder.hotelVideo.getContext())) {
                    holder.hotelVideo.setVisibility(View.GONE);
                    return;
                }
            }
        }
        holder.hotelVideo.setVisibility(View.VISIBLE);
        holder.hotelVideo.setVideoUrl(model.hotelBasicInfo.shortVideoUrl);
        holder.hotelVideo.setCoverUrl(model.hotelBasicInfo.hotelURL);
        // The tag holds the video URL that is now set on the view.
        holder.hotelVideo.setTag(model.hotelBasicInfo.shortVideoUrl);
    }

    private void setOrangeBackground(View view) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 110) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 110).accessFunc(110, new Object[]{view}, this);
        } else if (view != null) {
            view.setBackgroundColor(ContextCompat.getColor(view.getContext(), ctrip.android.hotel.contract.R.color.hotel_color_ff7700));
        }
    }

    private void applyBadgeBitmap(View badgeView, Bitmap bitmap) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 111) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 111).accessFunc(111, new Object[]{badgeView, bitmap}, this);
        } else if (badgeView != null && bitmap != null && bitmap.getWidth() > 0 && bitmap.getHeight() > 0) {
            BitmapDrawable bitmapDrawable = new BitmapDrawable(bitmap);
            // Bounds of 90×18dp. As a background, the view draws the drawable at its own size.
            bitmapDrawable.setBounds(0, 0, DeviceUtil.getPixelFromDip(90.0f), DeviceUtil.getPixelFromDip(18.0f));
            badgeView.setBackground(bitmapDrawable);
        }
    }

    public void refreshHourRoomLabelView(ViewHolder holder, WiseHotelInfoViewModel model) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 112) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 112).accessFunc(112, new Object[]{holder, model}, this);
            return;
        }
        // Old labels go back to commonRecycleBin, and one label per hour-room tag is built in the
        // shared list. With no tags the view is hidden.
        HotelLabelView hotelLabelView = holder.hourRoomLabelView;
        if (holder.hourRoomLabelView == null) {
            return;
        }
        if (hotelLabelView != null) {
            holder.hourRoomLabelView.recycle(commonRecycleBin);
            holder.hourRoomLabelView.setVisibility(View.GONE);
        }
        List<HotelLabelBaseDrawable> labels = obtainLabelList();
        for (HotelTagViewModel tagViewModel : model.hotelHourRoomTagList) {
            labels.add(createLabelDrawable(tagViewModel));
        }
        int size = labels.size();
        if (size > 0) {
            holder.hourRoomLabelView.refreshLeftLabelDrawables(labels);
        }
        holder.hourRoomLabelView.setVisibility(size > 0 ? View.VISIBLE : View.GONE);
    }

    private void bindTagLabels(ViewHolder holder, WiseHotelInfoViewModel wiseHotelInfoViewModel) {
        int hotelTagSize;
        int hotelFacilityTagSize;
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 113) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 113).accessFunc(113, new Object[]{holder, wiseHotelInfoViewModel}, this);
        } else if (holder != null) {
            if (wiseHotelInfoViewModel != null) {
                if (!(holder.labelView == null)) {
                    // Old label drawables return to commonRecycleBin, so obtainDrawable can reuse
                    // them below.
                    holder.labelView.recycle(commonRecycleBin);
                    holder.labelView.setVisibility(View.GONE);
                }
                if (holder.listItemInfoTag != null) {
                    holder.listItemInfoTag.setVisibility(View.GONE);
                }
                List<HotelLabelBaseDrawable> labels = obtainLabelList();
                for (HotelTagViewModel tagViewModel : wiseHotelInfoViewModel.hotelTagList) {
                    // positions 11 and 202 are shown elsewhere
                    if (tagViewModel != null && tagViewModel.tagPosition != 11 && tagViewModel.tagPosition != 202) {
                        // For full-room rows the tag model itself is recolored grey, so the change
                        // stays on the model for later binds.
                        if (isFullRoom(wiseHotelInfoViewModel)) {
                            HotelTagBasicViewModel basicTagViewModel = tagViewModel.styleViewModel.mainTagViewModel;
                            if (StringUtil.isNotEmpty(basicTagViewModel.tagTitle)) {
                                basicTagViewModel.tagFontColor = "#FF999999";
                                tagViewModel.styleViewModel.tagFrameColor = "#FFE5E5E5";
                            }
                        }
                        HotelLabelBaseDrawable drawable;
                        // Tag id 109901 is drawn as an icon-title label; every other tag as a
                        // plain label.
                        if (tagViewModel.tagId == 109901) {
                            drawable = createIconTitleDrawable(tagViewModel, isFullRoom(wiseHotelInfoViewModel));
                        } else {
                            drawable = createLabelDrawable(tagViewModel);
                        }
                        labels.add(drawable);
                    }
                }
                List<HotelLabelBaseDrawable> secondLabels = obtainSecondLabelList();
                for (HotelTagViewModel tagViewModel2 : wiseHotelInfoViewModel.hotelFacilityTagList) {
                    // Facility tags go to the end of the label view. Each uses its subtag title in
                    // an 11dp-high label with 10dp bold text, #999999 when full, else #333333.
                    HotelIconLabelAndTextDrawable drawable2 = obtainDrawable(HotelIconLabelAndTextDrawable.class);
                    int tagHeight = DeviceInfoUtil.getPixelFromDip(11.0f);
                    drawable2.refresh(null, tagViewModel2.styleViewModel.subTagViewModel.tagTitle, tagHeight, tagHeight);
                    drawable2.setLabelModel(tagViewModel2);
                    drawable2.setTextStyle(DeviceInfoUtil.getPixelFromDip(10.0f), this.mIsFullRoom ? "#999999" : "#333333", true);
                    secondLabels.add(drawable2);
                }
                if (wiseHotelInfoViewModel.hotelTagList == null) {
                    hotelTagSize = 0;
                } else {
                    hotelTagSize = wiseHotelInfoViewModel.hotelTagList.size();
                }
                if (wiseHotelInfoViewModel.hotelFacilityTagList == null) {
                    hotelFacilityTagSize = 0;
                } else {
                    hotelFacilityTagSize = wiseHotelInfoViewModel.hotelFacilityTagList.size();
                }
                // The label view is visible when either list has entries, except in coupon mode.
                // contentView gets 6dp top padding when labels exist.
                int labelSize = hotelTagSize + hotelFacilityTagSize;
                if (hotelTagSize > 0) {
                    holder.labelView.refreshLeftLabelDrawables(labels);
                }
                if (hotelFacilityTagSize > 0) {
                    holder.labelView.refreshEndDrawables(secondLabels);
                }
                if (labelSize > 0) {
                    boolean hideLabels = true;
                    if (this.mHotelListCacheBean == null || !this.mHotelListCacheBean.isUniversalCouponMode) {
                        hideLabels = false;
                    }
                    HotelUtils.setViewVisiblity(holder.labelView, !hideLabels);
                } else {
                    HotelUtils.setViewVisiblity(holder.labelView, false);
                }
                if (holder.contentView != null) {
                    holder.contentView.setPadding(0, labelSize > 0 ? DeviceUtil.getPixelFromDip(6.0f) : 0, 0, 0);
                }
            }
        }
    }

    private void bindSubTagView(ViewHolder holder, WiseHotelInfoViewModel model) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 114) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 114).accessFunc(114, new Object[]{holder, model}, this);
        } else if (holder == null) {
        } else {
            if (!(holder.subLabelView == null)) {
                HotelUtils.setViewVisiblity(holder.subLabelView, false);
                if (model == null || CollectionUtils.isListEmpty(model.hotelTagList)) {
                    return;
                }
                // The default background is the row color stored by setItemBackground.
                holder.subLabelView.setDefaultSubTagBackGroundColor(model.backGroundColorForSubTag);
                // A new HotelTagViewModel is the starting value, and the first tag at position 202
                // replaces it. The view is filled and shown only when a 202 tag was found.
                HotelTagViewModel hotelTagValuedModel = new HotelTagViewModel();
                for (HotelTagViewModel hotelTagValuedModelTmp : model.hotelTagList) {
                    if (hotelTagValuedModelTmp.tagPosition == 202) {
                        hotelTagValuedModel = hotelTagValuedModelTmp;
                        break;
                    }
                }
                if (hotelTagValuedModel.tagPosition == 202) {
                    holder.subLabelView.setData(hotelTagValuedModel);
                }
                holder.subLabelView.setVisibility(hotelTagValuedModel.tagPosition == 202 ? View.VISIBLE : View.GONE);
            }
        }
    }

    private HotelLabelBaseDrawable createLabelDrawable(HotelTagViewModel tagViewModel) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 115) != null) {
            return (HotelLabelBaseDrawable) ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 115).accessFunc(115, new Object[]{tagViewModel}, this);
        }
        // Reuses a recycled HotelLabelDrawable when one exists.
        HotelLabelDrawable labelDrawable = obtainDrawable(HotelLabelDrawable.class);
        labelDrawable.setLabelModel(tagViewModel);
        return labelDrawable;
    }

    private HotelLabelBaseDrawable createIconTitleDrawable(HotelTagViewModel tagViewModel, boolean isFullRoom) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 116) != null) {
            return (HotelLabelBaseDrawable) ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 116).accessFunc(116, new Object[]{tagViewModel, new Byte(isFullRoom ? (byte) 1 : 0)}, this);
        }
        HotelIconTitleDrawable drawable = obtainDrawable(HotelIconTitleDrawable.class);
        drawable.setIsFullRoom(isFullRoom);
        // The icon-title label gets the full-room switch and the adapter's resources.
        drawable.setLabelModel(tagViewModel, resources);
        return drawable;
    }

    /** Reuses a recycled drawable of the given class, or creates a new one. */
    private <T extends HotelLabelBaseDrawable> T obtainDrawable(Class<T> cls) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 117) != null) {
            return (T) ((HotelLabelBaseDrawable) ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 117).accessFunc(117, new Object[]{cls}, this));
        }
        HotelLabelBaseDrawable labelDrawable = this.commonRecycleBin.getScrapObject(cls);
        // If newInstance throws, the exception is dropped and null is returned.
        if (labelDrawable == null) {
            try {
                labelDrawable = cls.newInstance();
            } catch (InstantiationException e) {
            } catch (IllegalAccessException e2) {
            }
        }
        return (T) labelDrawable;
    }

    public static StringBuffer obtainStringBuffer() {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 118) != null) {
            return (StringBuffer) ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 118).accessFunc(118, new Object[0], null);
        }
        sharedStringBuffer.setLength(0);
        return sharedStringBuffer;
    }

    private static ArrayList<HotelLabelBaseDrawable> obtainLabelList() {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 119) != null) {
            return (ArrayList) ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 119).accessFunc(119, new Object[0], null);
        }
        labelDrawableList.clear();
        return labelDrawableList;
    }

    private static ArrayList<HotelLabelBaseDrawable> obtainSecondLabelList() {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 120) != null) {
            return (ArrayList) ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 120).accessFunc(120, new Object[0], null);
        }
        labelDrawableListThird.clear();
        return labelDrawableListThird;
    }

    private static void clearLabelLists() {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 121) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 121).accessFunc(121, new Object[0], null);
            return;
        }
        // labelDrawables is cleared together with the other two lists.
        labelDrawableList.clear();
        labelDrawables.clear();
        labelDrawableListThird.clear();
    }

    private void bindPromotionZone(ViewHolder viewHolder, int position) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 122) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 122).accessFunc(122, new Object[]{viewHolder, new Integer(position)}, this);
        } else if (viewHolder == null || viewHolder.promotionInsertZone == null) {
            if (viewHolder != null) {
                HotelUtils.setViewVisiblity(viewHolder.promotionInsertZone, false);
            }
        } else if (this.mHotelListCacheBean == null || this.mHotelListCacheBean.promotionListFilter == null || hotelPromotionInsertZoneHolder == null) {
            if (viewHolder != null) {
                HotelUtils.setViewVisiblity(viewHolder.promotionInsertZone, false);
            }
        } else {
            boolean pro = false;
            int totalListSize = this.mHotelListCacheBean.hotelList.size();
            // the filter's position is 1-based
            int proPosition = this.mHotelListCacheBean.promotionListFilter.position - 1;
            // Position 3 shows the zone on row 2, and only when the cache bean's hotel list has
            // more than 2 entries. A position of 0 or less never shows it.
            if (proPosition >= 0 && totalListSize > proPosition && position == proPosition) {
                pro = true;
            }
            if (pro) {
                hotelPromotionInsertZoneHolder.bindFilter(viewHolder.promotionInsertZone, this.mHotelListCacheBean.promotionListFilter);
            }
            viewHolder.promotionInsertZone.setVisibility(pro ? View.VISIBLE : View.GONE);
        }
    }

    private void bindBusinessZones(ViewHolder holder, WiseHotelInfoViewModel hotelInfoViewModel) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 123) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 123).accessFunc(123, new Object[]{holder, hotelInfoViewModel}, this);
            return;
        }
        HotelBussinessZoneItem oversea = hotelInfoViewModel.mHotelOverseaBussinessZoneItem;
        BizZoneRowsFilter bizZoneRowsFilter = this.hotelOverseaBussinessZoneItemFilterHolder;
        // Overseas zones are bound on every row while this binder is set.
        if (bizZoneRowsFilter != null) {
            bizZoneRowsFilter.bindZones(holder.businessZoneItemRoot, oversea);
        }
        ArrayList<HotelCommonFilterItem> hotelFilterItemListList = hotelInfoViewModel.mHotelInlandBussinessZoneItem;
        BizZoneFilterBinder bizZoneFilterBinder = this.hotelInlandBussinessZoneItemFilterHolder;
        if (bizZoneFilterBinder != null) {
            bizZoneFilterBinder.bindZoneFilters(holder.businessZoneItemRoot, hotelFilterItemListList, this.mHotelListCacheBean.zoneOutFiltersTitle);
            // The show trace and the quick-filter trace are logged once per cache bean, guarded by
            // zoneOutFilterHasShowed.
            if (!(hotelFilterItemListList == null || hotelFilterItemListList.isEmpty() || this.mHotelListCacheBean.zoneOutFilterHasShowed)) {
                this.mHotelListCacheBean.zoneOutFilterHasShowed = true;
                String channelUBT = this.mHotelListCacheBean.isOverseasHotel() ? "c_o_hotel_oversea_list_middleFilter_show" : "c_o_hotel_inland_list_middleFilter_show";
                UBTLogUtil.logDevTrace(channelUBT, null);
                trackQuickFilterShow(hotelFilterItemListList);
            }
        }
        // The zone root is hidden only when neither binder is set.
        if (this.hotelOverseaBussinessZoneItemFilterHolder == null && this.hotelInlandBussinessZoneItemFilterHolder == null && holder.businessZoneItemRoot != null) {
            holder.businessZoneItemRoot.setVisibility(View.GONE);
        }
    }

    private void trackQuickFilterShow(ArrayList<HotelCommonFilterItem> list) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 124) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 124).accessFunc(124, new Object[]{list}, this);
        } else if (this.mActivity != null && !this.mActivity.isFinishing() && list != null && !list.isEmpty() && this.mHotelListCacheBean != null) {
            Map<String, Object> logMap = new HashMap<>();
            logMap.put("subchannel", isOversea() ? "overseas" : "inland");
            if (this.mHotelListCacheBean.cityModel != null) {
                logMap.put("cityid", String.valueOf(this.mHotelListCacheBean.cityModel.cityID));
            } else {
                logMap.put("cityid", "");
            }
            List<Map<String, String>> showList = new ArrayList<>();
            int index = 0;
            // Ranks count only items with data, so [A, null, B] logs ranks 0 and 1. A missing
            // title is logged as ''.
            for (HotelCommonFilterItem commonFilterItem : list) {
                if (!(commonFilterItem == null || commonFilterItem.data == null)) {
                    Map<String, String> model = new HashMap<>();
                    model.put("quickfilter", StringUtil.emptyOrNull(commonFilterItem.data.title) ? "" : commonFilterItem.data.title);
                    model.put("quickfilterrank", String.valueOf(index));
                    index++;
                    showList.add(model);
                }
            }
            logMap.put("showlist", showList);
            HotelActionLogUtil.logTrace("htl_list_biztripquickfilter_show", logMap);
        }
    }

    private void bindRecommendFilter(View contentView, ViewHolder viewHolder, WiseHotelInfoViewModel model) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 125) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 125).accessFunc(125, new Object[]{contentView, viewHolder, model}, this);
            return;
        } else if (contentView != null && contentView.findViewById(ctrip.android.hotel.contract.R.id.recommend_filter_layout) != null) {
            // The layout starts hidden on every bind.
            contentView.findViewById(ctrip.android.hotel.contract.R.id.recommend_filter_layout).setVisibility(View.GONE);
        }
        // Bound only for LinearLayout rows with a helper and with enabled, non-empty recommend
        // data.
        if ((contentView instanceof LinearLayout) && viewHolder != null && model != null && this.listPageInsertFilterHelper != null && model.recommendFilterData != null && model.recommendFilterData.isEnable && model.recommendFilterData.recommendFilterItemList != null && !model.recommendFilterData.recommendFilterItemList.isEmpty()) {
            LinearLayout holder = (LinearLayout) contentView;
            this.listPageInsertFilterHelper.bind(holder, holder.findViewById(ctrip.android.hotel.contract.R.id.recommend_filter_layout), model.recommendFilterData);
        }
    }

    private void bindInsertModule(ViewHolder holder, WiseHotelInfoViewModel model, int pos) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 126) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 126).accessFunc(126, new Object[]{holder, model, new Integer(pos)}, this);
        } else if (holder == null || holder.insertModuleStubView == null) {
        } else {
            HotelUtils.setViewVisiblity(holder.insertModuleStubView, false);
            // Without a manager the stub stays hidden. A null model clears the container.
            if (this.insertModule == null) {
                return;
            } else if (model == null) {
                this.insertModule.clearContainer(holder.insertModuleStubView);
            } else {
                this.insertModule.renderModules(holder.insertModuleStubView, model.insertModuleList);
                // The top margin becomes 0.5dp when modules were rendered, otherwise 0.
                ViewGroup.LayoutParams params = holder.insertModuleStubView.getLayoutParams();
                if (params instanceof LinearLayout.LayoutParams) {
                    ((LinearLayout.LayoutParams) params).topMargin = DeviceInfoUtil.getPixelFromDip(holder.insertModuleStubView.getChildCount() > 0 ? 0.5f : 0.0f);
                }
                HotelUtils.setViewVisiblity(holder.insertModuleStubView, true);
            }
        }
    }
    private DisplayImageOptions imageOptions;

    /**
     * 渲染-广告标签
     */
    private void renderAdTag(ViewHolder holder, WiseHotelInfoViewModel model) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 127) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 127).accessFunc(127, new Object[]{holder, model}, this);
            return;
        }
        if (holder == null) return;
        if (model == null) return;

        // The ad tag is recreated on the model on each bind before it is read.
        model.createAdTag();
        HotelTagViewModel adTagViewModel = model.adTagViewModel;
        holder.adLabelView.setVisibility(adTagViewModel == null ? View.GONE : View.VISIBLE);
        if (adTagViewModel == null) return;
        if (adTagViewModel.styleViewModel == null) return;
        if (adTagViewModel.styleViewModel.mainTagViewModel == null) return;


        String tagTitle = adTagViewModel.styleViewModel.mainTagViewModel.tagTitle;
        // An empty title falls back to '广告', and an empty font color to transparent #00000000.
        // tagFontSize is truncated to int and applied in dip.
        tagTitle = TextUtils.isEmpty(tagTitle) ? "广告" : tagTitle;
        int fontSize = (int) adTagViewModel.styleViewModel.mainTagViewModel.tagFontSize;
        String fontHexColor = adTagViewModel.styleViewModel.mainTagViewModel.tagFontColor;
        String bgHexColor = adTagViewModel.styleViewModel.mainTagViewModel.tagBackgroundColor;

        GradientDrawable gradientDrawable = HotelSaleTagHolder.generateDrawable(adTagViewModel.styleViewModel, bgHexColor);
        fontHexColor = TextUtils.isEmpty(fontHexColor) ? "#00000000" : fontHexColor;
        holder.adLabelView.setText(tagTitle);
        holder.adLabelView.setTextColor(HotelColorCompat.INSTANCE.parseColor(fontHexColor));
        holder.adLabelView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize);
        holder.adLabelView.setBackgroundDrawable(gradientDrawable);
    }

    private void renderHomeStayRoomName(ViewHolder holder, WiseHotelInfoViewModel model) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 128) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 128).accessFunc(128, new Object[]{holder, model}, this);
            return;
        }
        if (holder == null) return;
        if (holder.homeStayInfoText == null) return;

        // Grey #999999 for full rooms, otherwise #666666.
        if (model.hotelAdditionalModel == null || TextUtils.isEmpty(model.hotelAdditionalModel.homeStayRoomName)) {
            holder.homeStayInfoText.setVisibility(View.GONE);
            return;
        }

        holder.homeStayInfoText.setVisibility(View.VISIBLE);
        holder.homeStayInfoText.setText(model.hotelAdditionalModel.homeStayRoomName);
        holder.homeStayInfoText.setTextColor(Color.parseColor(mIsFullRoom ? "#999999" : "#666666"));
    }

    public static String getNotSimilarStateText() {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 130) != null) {
            return (String) ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 130).accessFunc(130, new Object[]{}, null);
        }
        // Uses the remark text from the DB for this ID, otherwise a fixed fallback text.
        String text = HotelDBUtils.getRemarkSpecialOfferByID(152090, true);
        if (!StringUtil.emptyOrNull(text)) {
            return text;
        } else {
            return "非偏好相似住客的酒店:";
        }
    }

    /**
     * 刷新时租房标签
     *
     * @param holder
     */
    public void refreshHourRoomInfo(ViewHolder holder,
                                    WiseHotelInfoViewModel model) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 131) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 131).accessFunc(131, new Object[]{holder, model}, this);
            return;
        }
        // In MODE_MAPLIST, hour-room labels are not bound at all.
        if (mode == MODE_MAPLIST) {
            return;
        }
        HourRoomLabelHelper.INSTANCE.bindHourRoomLabels(mHotelListCacheBean, model, holder, this);
    }

    private String trimDistanceText(String distanceText, int distanceMaxLength) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 132) != null) {
            return (String) ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 132).accessFunc(132, new Object[]{distanceText, distanceMaxLength}, this);
        }
        // Drops the first ' · ' segment and joins the rest. When the result is longer than the
        // limit, the last segment goes too. For example, 'A · B · C · D' with limit 5 gives 'B · C
        // · D' (9 characters) and then 'B · C'. Fewer than two segments give ''.
        if (StringUtil.emptyOrNull(distanceText)) return "";
        final String distanceSplitor = " · ";
        String[] distanceSplits = distanceText.split(distanceSplitor);
        String filterDistance = "";
        if (distanceSplits.length <= 1) {
            return filterDistance;
        }
        filterDistance = distanceSplits[1];
        for (int i = 2; i < distanceSplits.length; i++) {
            filterDistance += distanceSplitor + distanceSplits[i];
        }
        // 超长时去掉最后一段
        if (filterDistance.length() > distanceMaxLength) {
            filterDistance = distanceSplits[1];
            for (int i = 2; i < distanceSplits.length - 1; i++) {
                filterDistance += distanceSplitor + distanceSplits[i];
            }
        }
        return filterDistance;
    }

    /**
     * 绑定距离信息
     */
    private void bindDistanceInfo(ViewHolder holder, WiseHotelInfoViewModel model) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 133) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 133).accessFunc(133, new Object[]{holder, model}, this);
            return;
        }
        if (holder.locationInfoView == null) return;

        final String splitString = " · ";
        // The walk/drive text replaces the computed location distance when
        // shouldShowWalkDriveDistance holds.
        String distanceText = shouldShowWalkDriveDistance() ?
                model.hotelAdditionalModel.positionShowText
                : HotelListUtils.getLocationDistanceInfoForList(model);
        // In MODE_MAPLIST the map-center template is kept in the text.
        if (mode != MODE_MAPLIST) {
            distanceText = HotelListUtils.removeMapCenterTemplateForDistance(mHotelListCacheBean, distanceText);
        }
        // The processed text is stored on the model before it is split below.
        model.poiLocationDistance = distanceText;

        String poiAnswer = model.hotelAdditionalModel.nearbyPositionName;
        String displayDistance = model.poiLocationDistance;
        if (mHotelListCacheBean != null && mHotelListCacheBean.hotelConfigurations != null) {
            int distanceMaxLen = 0;
            // Config key 19 gives the length limit. If several entries match the last one wins,
            // and 0 leaves the text untrimmed.
            for (HotelConfiguration config : mHotelListCacheBean.hotelConfigurations) {
                if (config.configKey == 19) {
                    distanceMaxLen = config.configValue;
                }
            }
            if (distanceMaxLen > 0 && trimDistanceText(distanceText, distanceMaxLen).length() > 0) {
                poiAnswer = trimDistanceText(displayDistance, distanceMaxLen);
                int enPos = displayDistance.lastIndexOf(poiAnswer);
                distanceText = displayDistance.substring(0, enPos - 2) + splitString + poiAnswer;
            }
        }
        if (!StringUtil.emptyOrNull(poiAnswer)) {
            poiAnswer = poiAnswer.trim();
            // The POI and the two characters before it are cut from displayDistance, so 'Near X ·
            // Park' with 'Park' leaves 'Near X '. Without a POI name, the first ' · ' segment
            // becomes the distance and the second the POI.
            if (displayDistance.contains(poiAnswer)) {
                int enPosFromPC = displayDistance.lastIndexOf(poiAnswer);
                displayDistance = displayDistance.substring(0, Math.max(0, enPosFromPC - 2));
            }
        } else {
            String[] splits = displayDistance.split(splitString);
            if (splits != null && splits.length > 1) {
                displayDistance = splits[0];
                poiAnswer = splits[1];
            } else if (splits != null && splits.length == 1) {
                displayDistance = splits[0];
            }
        }

        // MODE_MAPLIST never shows a POI answer.
        String poiAnswerText = (mode == MODE_MAPLIST ? "" : poiAnswer).trim();
        final String basicKey = "$style_hotel_distance";
        final String noLineKey = "$style_hotel_distance_high_line";
        // isHitLBYJDB picks the plain distance style, otherwise the high-line style. Both are
        // full-room aware.
        int style = mPeacockPlugin.getStyle(mIsFullRoom,
                HotelUtils.isHitLBYJDB(isOversea()) ? basicKey : noLineKey);
        holder.locationInfoView.setTextStyle(style);
        holder.locationInfoView.setData(distanceText, displayDistance, poiAnswerText);
    }

    /**
     * 加载酒店预览图
     */
    private void loadHotelImage(ViewHolder holder, WiseHotelInfoViewModel model) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 134) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 134).accessFunc(134, new Object[]{holder, model}, this);
            return;
        }
        // With images switched off through ViewFactoryManager.mShowImage, nothing loads.
        if (!ViewFactoryManager.mShowImage || holder == null || holder.hotelImage == null) return;
        String iconURL = model != null && model.hotelBasicInfo != null ? model.hotelBasicInfo.hotelURL : "";
        // The plain tag holds the URL and the data tag holds the model, which drawableLoadListener
        // reads on failure.
        holder.hotelImage.setTag(iconURL);
        holder.hotelImage.setTag(R.id.hotel_list_image_data_tag_id, model);
        CtripImageLoader.getInstance().displayImage(
                iconURL,
                holder.hotelImage,
                createImageOptions(),
                drawableLoadListener
        );
    }

    private DisplayImageOptions createImageOptions() {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 135) != null) {
            return (DisplayImageOptions) ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 135).accessFunc(135, new Object[]{}, this);
        }
        // Built once per adapter and reused for every row.
        if (imageOptions != null) return imageOptions;
        Map<String, String> custom = new HashMap<>(4);
        custom.put("pageCode", "hotel_list_page_cell");
        imageOptions = ViewFactoryManager.getDisplayImageOptionsOfHotel(custom);
        imageOptions.setResizeOptions(createImageResizeOptions());
        return imageOptions;
    }

    protected ImageResizeOptions createImageResizeOptions() {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 136) != null) {
            return (ImageResizeOptions) ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 136).accessFunc(136, new Object[]{}, this);
        }
        // 90dp wide and 1.5 times as tall: at density 3 that is 270 × 405 px.
        float mWidth = DeviceUtil.getPixelFromDip(90f);
        return new ImageResizeOptions((int) mWidth, (int) (mWidth / 2 * 3));
    }

    /**
     * 绑定连住推荐
     */
    private void bindRecommendRooms(ViewHolder holder, WiseHotelInfoViewModel model, int position) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 137) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 137).accessFunc(137, new Object[]{holder, model, position}, this);
            return;
        }
        if (holder == null || holder.multiNightRecommendLayout == null || holder.roomRecommendScroll == null || holder.hotelContentList == null)
            return;
        holder.multiNightRecommendLayout.setVisibility(View.GONE);
        // Shown only for the hotel whose ID equals recomNoResultHotelID, where 0 means none, and
        // only with a non-empty recommendation list.
        if (mHotelListCacheBean == null || mHotelListCacheBean.mulitNightrecommendRoomListResponse == null
                || mHotelListCacheBean.mulitNightrecommendRoomListResponse.recommendRoomList == null
                || mHotelListCacheBean.mulitNightrecommendRoomListResponse.recommendRoomList.size() == 0) return;
        if (mHotelListCacheBean.recomNoResultHotelID == 0)
            return;
        if (mHotelListCacheBean.recomNoResultHotelID != model.hotelBasicInfo.hotelID)
            return;

        // 显示内容
        holder.multiNightRecommendLayout.setVisibility(View.VISIBLE);
        holder.hotelContentList.removeAllViews();

        //调整容器高度
        adjustRecommendHeight(mHotelListCacheBean.mulitNightrecommendRoomListResponse,
                holder.roomRecommendScroll);

        // n items get n − 1 dividers between them, so a single item gets none.
        for (int i = 0; i < mHotelListCacheBean.mulitNightrecommendRoomListResponse.recommendRoomList.size(); i++) {
            RecommendRoomItem item = mHotelListCacheBean.mulitNightrecommendRoomListResponse.recommendRoomList.get(i);
            addRecommendRoomItem(item, i, holder.hotelContentList, mHotelListCacheBean.viewTotalPriceType == 2);
            if (mHotelListCacheBean.mulitNightrecommendRoomListResponse.recommendRoomList.size() > 1 && i != mHotelListCacheBean.mulitNightrecommendRoomListResponse.recommendRoomList.size() - 1)
                addDividerView(holder.hotelContentList);
        }
        holder.hotelContentList.setOnClickListener(itemClickListener);
    }

    // 有税费或总价说明时使用较高的容器高度
    private void adjustRecommendHeight(RecommendRoomListResponse response, View recommendList) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 138) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 138).accessFunc(138, new Object[]{response, recommendList}, this);
            return;
        }
        if (recommendList == null || response == null) return;
        boolean isHasTag = false;
        for (RecommendRoomItem item : response.recommendRoomList) {
            // Height is 92dp when any item has a tax fee or, in the total-price view, a total
            // price description; otherwise 73dp.
            if (item.taxFeePrice.priceValue > 0 || (mHotelListCacheBean.viewTotalPriceType == 2 && !StringUtil.emptyOrNull(item.totalPriceDesc))) {
                isHasTag = true;
                break;
            }
        }
        ViewGroup.LayoutParams params = recommendList.getLayoutParams();
        if (params != null) {
            params.height = DeviceUtil.getPixelFromDip(isHasTag ? 92f : 73f);
            recommendList.setLayoutParams(params);
        }
    }

    /***添加推荐item*/
    private void addRecommendRoomItem(RecommendRoomItem item, int position, LinearLayout parent, boolean isTotalPrice) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 139) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 139).accessFunc(139, new Object[]{item, position, parent, new Byte(isTotalPrice ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.hotel_list_room_recommend_item, parent, false);
        // The first item has no left padding; later ones get 12dp.
        if (position == 0) {
            itemView.setPadding(DeviceUtil.getPixelFromDip(0f), DeviceUtil.getPixelFromDip(0f), DeviceUtil.getPixelFromDip(0f), DeviceUtil.getPixelFromDip(0f));
        } else {
            itemView.setPadding(DeviceUtil.getPixelFromDip(12f), DeviceUtil.getPixelFromDip(0f), DeviceUtil.getPixelFromDip(0f), DeviceUtil.getPixelFromDip(0f));
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        itemView.setLayoutParams(params);

        TextView titleText = itemView.findViewById(R.id.title_tv);
        TextView priceText = itemView.findViewById(R.id.hotel_price_tv);
        TextView taxPriceText = itemView.findViewById(R.id.hotel_tax_price);
        TextView avgText = itemView.findViewById(R.id.hotel_avg_text);

        String checkInDateText = HotelDateUtil.formatTimeStr(item.checkInDate, "M月d日");
        String checkOutDateText = HotelDateUtil.formatTimeStr(item.checkOutDate, "M月d日");
        int dayCount = HotelUtil.getDayCount(item.checkInDate, item.checkOutDate, false);
        // The title follows 'M月d日 - M月d日 N晚', so a two-night stay ends in '2晚'. Nights are counted
        // without the before-dawn rule.
        String titleText1 = String.format("%s - %s %d晚", checkInDateText, checkOutDateText, dayCount);
        titleText.setText(titleText1);

        // The total-price view shows the total description and hides the per-night note. Otherwise
        // the per-night note shows for more than one night, and a tax line shows when taxFeePrice
        // is above 0.
        if (isTotalPrice) {
            avgText.setVisibility(View.GONE);
            if (!StringUtil.emptyOrNull(item.totalPriceDesc)) {
                taxPriceText.setText(item.totalPriceDesc);
                taxPriceText.setVisibility(View.VISIBLE);
            } else {
                taxPriceText.setVisibility(View.GONE);
            }
        } else {
            // 单晚均价
            avgText.setVisibility(dayCount > 1 ? View.VISIBLE : View.GONE);
            // 不含税费的会有显示的税费标签
            if (item.taxFeePrice.priceValue > 0) {
                taxPriceText.setText(String.format("另付税/费¥%s", item.taxFeePrice.getPriceValueForDisplay()));
                taxPriceText.setVisibility(View.VISIBLE);
            } else {
                taxPriceText.setVisibility(View.GONE);
            }
        }

        // The price is the total after discount including tax, or the cash-back price outside the
        // total-price view.
        String priceStr = isTotalPrice ?
                item.totalPriceAfterDiscountIncludeTax
                : item.cashBackPrice.getPriceValueForDisplay();
        priceText.setText(priceStr);
        parent.addView(itemView);
    }

    /***插入分割线*/
    private void addDividerView(LinearLayout parent) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 140) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 140).accessFunc(140, new Object[]{parent}, this);
            return;
        }
        // 0.5dp wide, full height minus 12dp at top and bottom, built with the application
        // context.
        View diverView = new View(CtripBaseApplication.getInstance());
        diverView.setBackgroundResource(R.color.gray_bg);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams
                (DeviceInfoUtil.getPixelFromDip(0.5f), ViewGroup.LayoutParams.MATCH_PARENT);
        params.setMargins(DeviceInfoUtil.getPixelFromDip(0), DeviceInfoUtil.getPixelFromDip(12),
                DeviceInfoUtil.getPixelFromDip(0), DeviceInfoUtil.getPixelFromDip(12));
        parent.addView(diverView, params);
    }

    /**
     *  compensate default price hotel trace
     */
    private void bindCompensateTrace(ViewHolder holder, WiseHotelInfoViewModel model) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 141) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 141).accessFunc(141, new Object[]{holder, model}, this);
            return;
        }
        // The previous listener is removed first, so a recycled row never reports a model from an
        // earlier bind.
        if (holder.compensateAttachListener != null) {
            holder.itemContainer.removeOnAttachStateChangeListener(holder.compensateAttachListener);
            holder.compensateAttachListener = null;
        }
        if (model == null || !model.isCompensateHotel) return;
        // The model is recorded each time the row's view is attached to the window, not at bind
        // time. The listener from the row's previous bind is replaced.
        holder.compensateAttachListener = new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (ASMUtils.getInterface("4d09f1dcd58cc3bd8e9aaf5b07cab4e4", 1) != null) {
                    ASMUtils.getInterface("4d09f1dcd58cc3bd8e9aaf5b07cab4e4", 1).accessFunc(1, new Object[]{v}, this);
                    return;
                }
                if (mHotelListCacheBean != null)
                    mHotelListCacheBean.addToTraceCompensateList(model);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                if (ASMUtils.getInterface("4d09f1dcd58cc3bd8e9aaf5b07cab4e4", 2) != null) {
                    ASMUtils.getInterface("4d09f1dcd58cc3bd8e9aaf5b07cab4e4", 2).accessFunc(2, new Object[]{v}, this);
                }
            }
        };
        holder.itemContainer.addOnAttachStateChangeListener(holder.compensateAttachListener);
    }


    /**
     * Styles the flash-sale strip of one row and then starts its countdown. MODE_MAPLIST never shows
     * the strip. A null flashSaleInfo hides the strip and skips the styling.
     */
    private void bindFlashSaleStyle(ViewHolder holder, final WiseHotelInfoViewModel itemData, int position) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 142) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 142).accessFunc(142, new Object[]{holder, itemData, new Integer(position)}, this);
            return;
        }
        if (itemData == null) return;
        if (holder.hotelSaleLayout == null) return;
        if (this.mode == MODE_MAPLIST) {
            return;
        }
        if (itemData.flashSaleInfo != null) {
            // The strip shows only for a non-zero saleState with tip text.
            holder.hotelSaleLayout
                .setVisibility(itemData.flashSaleInfo.saleState != 0 && !TextUtils.isEmpty(itemData.flashSaleInfo.saleTipText)
                    ? View.VISIBLE : View.GONE);
            if (itemData.flashSaleInfo.saleState == 0 || TextUtils.isEmpty(itemData.flashSaleInfo.saleTipText)) {
                return;
            }
        } else {
            holder.hotelSaleLayout.setVisibility(View.GONE);
            return;
        }
        Drawable bgDrawable = HotelDrawableUtils.build_gradient_stroke_radius("#F98078", "#F85E53", 0, "#F9807", 0);
        holder.hotelSaleLayout.setBackgroundDrawable(bgDrawable);

        Drawable timeBg = HotelDrawableUtils.build_gradient_stroke_radius("#FFFFFFFF", "#FFFFFFFF", 0, "#FFFFFFFF", 2);
        // The timer backgrounds are 18dp squares, and the hour, minute and second views share the
        // same one.
        timeBg.setBounds(0, 0, DeviceUtil.getPixelFromDip(18), DeviceUtil.getPixelFromDip(18));
        holder.hotelTimerHour.setBackgroundDrawable(timeBg);
        holder.hotelTimerMin.setBackgroundDrawable(timeBg);
        holder.hotelTimerSec.setBackgroundDrawable(timeBg);

        // For rows other than the selected one, the highlight rect is shown with a #FCC5C1 stroke
        // and moved up 2dp. The right image shows only on the selected row.
        if (position != selectedPosition) {
            holder.highlightRightRect.setBackground(HotelDrawableUtils.build_stroke(2, "#FCC5C1"));
            holder.topMapFilterHighlightRect.setVisibility(View.VISIBLE);
        }

        holder.highlightRightImage.setVisibility(position == selectedPosition ? View.VISIBLE : View.GONE);
        ViewGroup.LayoutParams layoutParams = holder.highlightRightRect.getLayoutParams();
        if (layoutParams != null && layoutParams instanceof RelativeLayout.LayoutParams) {
            ((RelativeLayout.LayoutParams) layoutParams).topMargin = DeviceUtil.getPixelFromDip(position != selectedPosition ? -2 : 0);
        }

        bindFlashSaleCountdown(holder, itemData, position);
    }

    private void bindFlashSaleCountdown(final ViewHolder holder, final WiseHotelInfoViewModel itemData, int position) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 143) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 143).accessFunc(143, new Object[]{holder, itemData, new Integer(position)}, this);
            return;
        }
        if (itemData.flashSaleInfo == null) return;
        long now = CtripTime.getCurrentCalendar().getTimeInMillis();
        // Only saleState 1 has an end time. Other states use 0, so diff is negative and no timer
        // runs.
        Calendar endCalendar = itemData.flashSaleInfo.saleState == 1
            ? DateUtil.getCalendarByDateTimeStr(itemData.flashSaleInfo.saleCountdown)
            : null;

        long endMillis = endCalendar != null ? endCalendar.getTimeInMillis() : 0;
        long diff = endMillis - now;
        if (mActivity != null) {
            // saleState 1 shows the clock icon; every other state shows the sale icon.
            holder.hotelSaleIcon.setImageResource(itemData.flashSaleInfo.saleState == 1
                ? R.drawable.hotel_clock
                : R.drawable.hotel_sale);
        }

        holder.hotelSaleTipText.setText(TextUtils.isEmpty(itemData.flashSaleInfo.saleTipText) ? "" : itemData.flashSaleInfo.saleTipText);
        holder.hotelTimerView.setVisibility(diff > 0 && itemData.flashSaleInfo.saleState == 1
            ? View.VISIBLE : View.GONE);

        // Timers are kept per hotel ID. The row's previous timer and the old timer for this hotel
        // are cancelled before a new one is made, so a recycled row never keeps a timer of another
        // hotel and no hotel has two timers.
        if (holder.countDownTimer != null) {
            holder.countDownTimer.cancel();
        }
        holder.countDownTimer = countDownTimers.get(itemData.hotelBasicInfo.hotelID);
        if (holder.countDownTimer != null) {
            holder.countDownTimer.cancel();
        }

        // A running sale shows '距结束', and an ended one shows saleOutTipText. States other than 1
        // show no tip.
        String endTimeTip = diff > 0 ? "距结束" : itemData.flashSaleInfo.saleOutTipText;
        holder.hotelEndTimeTipText.setText(itemData.flashSaleInfo.saleState == 1 ? endTimeTip : "");
        if (diff > 0 && itemData.flashSaleInfo.saleState == 1) {
            updateCountdownText(diff, holder, itemData);
            // Ticks every 1000 ms from diff down to zero. onFinish hides the timer and shows
            // saleOutTipText.
            holder.countDownTimer = new CountDownTimer(diff, 1000) {
                @Override
                public void onTick(long l) {
                    if (ASMUtils.getInterface("23003397fbfc42d7d8f0c6263a20789b", 1) != null) {
                        ASMUtils.getInterface("23003397fbfc42d7d8f0c6263a20789b", 1).accessFunc(1, new Object[]{new Long(l)}, this);
                        return;
                    }
                    updateCountdownText(l, holder, itemData);
                }

                @Override
                public void onFinish() {
                    if (ASMUtils.getInterface("23003397fbfc42d7d8f0c6263a20789b", 2) != null) {
                        ASMUtils.getInterface("23003397fbfc42d7d8f0c6263a20789b", 2).accessFunc(2, new Object[0], this);
                        return;
                    }
                    if (mActivity != null) {
                        holder.hotelTimerView.setVisibility(View.GONE);
                        holder.hotelEndTimeTipText.setText(itemData.flashSaleInfo.saleOutTipText);
                    }
                }
            }.start();
            // Stored under the hotel ID, so the next bind of this hotel, or a pause, can cancel
            // it.
            countDownTimers.put(itemData.hotelBasicInfo.hotelID, holder.countDownTimer);
        }

        // Expired or untimed sales hide the timer and cancel any timer the holder still has.
        if (diff <= 0) {
            holder.hotelTimerView.setVisibility(View.GONE);
            if (holder.countDownTimer != null) {
                holder.countDownTimer.cancel();
            }
        }
    }

    private void updateCountdownText(long ms, ViewHolder holder, WiseHotelInfoViewModel itemData) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 144) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 144).accessFunc(144, new Object[]{new Long(ms), holder, itemData}, this);
            return;
        }
        // 3,725,000 ms is 3725 s, which is 1 hour, 2 minutes and 5 seconds, shown as 01 02 05.
        // Hours above 99 print with three digits.
        long seconds = ms / 1000;
        long H = (int) (seconds / 3600);
        long m = (int) (seconds - 3600 * H) / 60;
        long s = (int) (seconds - 3600 * H - 60 * m);

        holder.hotelTimerHour.setText(String.format("%02d", H));
        holder.hotelTimerMin.setText(String.format("%02d", m));
        holder.hotelTimerSec.setText(String.format("%02d", s));
    }

    private void cancelCountDownTimers() {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 145) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 145).accessFunc(145, new Object[0], this);
            return;
        }
        // Holders may still reference these cancelled timers; bindFlashSaleCountdown cancels them
        // again before reuse.
        for (Map.Entry<Integer, CountDownTimer> entry : countDownTimers.entrySet()) {
            entry.getValue().cancel();
        }
        countDownTimers.clear();
    }

    private boolean shouldShowFlashSale() {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 129) != null) {
            return (Boolean) ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 129).accessFunc(129, new Object[0], this);
        }
        // Without a handler this returns false, so every flash-sale size and color branch takes
        // its regular path.
        return false;
    }

    /**
     * Does no work unless a handler is returned.
     */
    @Override
    public void onBaseActvityCreated() {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 30) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 30).accessFunc(30, new Object[0], this);
            return;
        }
    }

    /**
     * Does no work unless a handler is returned, so nothing restarts on resume.
     */
    @Override
    public void onBaseActvityResumed(Activity activity) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 31) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 31).accessFunc(31, new Object[]{activity}, this);
            return;
        }
    }

    /**
     * Only forwards. With no handler, the row keeps the layout its bind steps gave it.
     */
    public void onResizeItemLayoutParams(ViewHolder holder) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 38) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 38).accessFunc(38, new Object[]{holder}, this);
        }
    }

    /**
     * Opens the price explanation dialog for one hotel. It captures the model, context, price
     * mode, night count and position when the row is bound, so a tap uses those bind-time values.
     */
    private static class PriceDetailClickListener implements View.OnClickListener {

        private WiseHotelInfoViewModel hotelInfo;
        private Context context;
        private boolean isDayPrice;
        private int nightCount;
        private PriceTextBuilder priceTextBuilder;
        private boolean chimelongMode;
        private int position;
        private boolean perNightMode;
        private boolean universalCouponMode;

        public PriceDetailClickListener(WiseHotelInfoViewModel hotelInfo,
                                        Context context,
                                        boolean isDayPrice,
                                        int nightCount,
                                        PriceTextBuilder priceTextBuilder, int position, boolean perNightMode) {
            this.hotelInfo = hotelInfo;
            this.context = context;
            this.isDayPrice = isDayPrice;
            this.nightCount = nightCount;
            this.priceTextBuilder = priceTextBuilder;
            this.position = position;
            this.perNightMode = perNightMode;

            // The cache bean comes from HotelListActivity or HotelListMapActivity. Any other
            // context leaves both modes false.
            HotelListCacheBean listCacheBean = null;
            if (context instanceof HotelListActivity) {
                listCacheBean = ((HotelListActivity) context).getHotelListCacheBean();
            } else if (context instanceof HotelListMapActivity){
                listCacheBean = ((HotelListMapActivity) context).getListCacheBean();
            }

            this.chimelongMode = listCacheBean != null && listCacheBean.isChimelongProduct;
            // Coupon mode also needs universalCouponListType 2.
            this.universalCouponMode = listCacheBean != null && listCacheBean.isUniversalCouponMode && listCacheBean.universalCouponListType == 2;
        }

        @Override
        public void onClick(View view) {
            if (ASMUtils.getInterface("e9d48a3d5ff6289955ab3f5428bfe4e1", 1) != null) {
                ASMUtils.getInterface("e9d48a3d5ff6289955ab3f5428bfe4e1", 1).accessFunc(1, new Object[]{view}, this);
                return;
            }

            // The dialog opens only from a FragmentActivity, with a model and a price builder.
            if (!(context instanceof FragmentActivity) || hotelInfo == null || priceTextBuilder == null) {
                return;
            }

            boolean isPerNight = isDayPrice;
            RequestModel requestModel = new RequestModel();
            int night = nightCount;
            // isDayPrice holds the total-price flag passed by the callers. chimelongMode gets a
            // fixed title. One night or a non-total view gives the per-night title. Three nights
            // in the total view give 每间3晚明细 or 每间3晚优惠说明, depending on perNightMode.
            if (chimelongMode) {
                requestModel.setPageTitle("优惠说明");
            } else if (!isPerNight || night <= 1) {
                requestModel.setPageTitle(perNightMode ? "每间每晚明细" : "每间每晚优惠说明");
            } else {
                requestModel.setPageTitle(String.format(perNightMode ? "每间%s晚明细" : "每间%s晚优惠说明", night));
            }

            if (hotelInfo.getPriceLeftPromotionInfoModel() != null && !StringUtil.emptyOrNull(hotelInfo.getPriceLeftPromotionInfoModel().promotionText)) {
                requestModel.setVeilText(hotelInfo.getPriceLeftPromotionInfoModel().promotionText);
            }

            CharSequence originPrice = buildOriginalPriceText(hotelInfo, false);
            if (!TextUtils.isEmpty(originPrice)) {
                requestModel.setOriginalPrice(originPrice.toString());
            }

            ArrayList<PromotionInfoModel> discountList = hotelInfo.getDiscountInfoDetailList();
            if (discountList != null && !discountList.isEmpty()) {
                for (PromotionInfoModel promo : discountList) {
                    if (promo == null || TextUtils.isEmpty(promo.promotionText)) continue;
                    // Cash-back promotions with key 6 are left out of the discount list.
                    if (promo.cashBackSwitch && promo.promotionKey == 6) continue;
                    DiscountModel discountModel = new DiscountModel();
                    discountModel.setTitle(promo.promotionText);
                    // deductionType 1 reads as a deduction, '-¥20' for an amount of 20. Any other
                    // type reads as a return after check-out.
                    String discountText = (promo.deductionType == 1 ? "-" : "离店后返") + "¥" + String.valueOf(promo.promotionAmount);
                    discountModel.setDescription(discountText);
                    discountModel.setShortDesc(promo.shortDesc);
                    requestModel.getDiscountList().add(discountModel);
                }
            }

            ArrayList<PromotionInfoModel> taxFeeTips = null;
            if (hotelInfo.priceSummary != null) {
                taxFeeTips = hotelInfo.priceSummary.taxFeeTips;
            }
            if (taxFeeTips != null) {
                for (PromotionInfoModel promo : taxFeeTips) {
                    if (promo == null) continue;
                    // Tax tips with keys 2 and 3 become tax and extra-fee entries. Key 3 is marked
                    // with the first type, and an amount of 0 leaves no description.
                    if (promo.promotionKey == 3 || promo.promotionKey == 2) {
                        DiscountModel discountModel = new DiscountModel();
                        discountModel.setTitle(promo.promotionText);

                        if (promo.promotionAmount > 0) {
                            String text = "¥" + String.valueOf(promo.promotionAmount);
                            discountModel.setDescription(text);
                        }

                        discountModel.setShortDesc(promo.shortDesc);
                        if (promo.promotionKey == 3) {
                            discountModel.setType(DiscountModelType.Companion.getDiscountModelTypeFirst());
                        }
                        requestModel.getTaxExtraFeeList().add(discountModel);
                    }
                }
            }

            String priceProgressTip = hotelInfo.priceSummary.popLeftSummaryText;
            if (!TextUtils.isEmpty(priceProgressTip)) {
                requestModel.setPricePreText(priceProgressTip);
            }

            if (hotelInfo.avgPrice != null) {
                requestModel.setCurrency(HotelUtil.getFormatCurrency(hotelInfo.avgPrice.currency));
                // Built without currency, because the currency was set separately just above.
                CharSequence priceBuilder = priceTextBuilder.build2(hotelInfo, true);
                if (!TextUtils.isEmpty(priceBuilder)) {
                    requestModel.setRoomPrice(priceBuilder.toString());
                }
            } else {
                // Rows without avgPrice get a fixed no-price text.
                requestModel.setRoomPrice("暂无价格");
            }

            PromotionInfoModel discountInfo = hotelInfo.getDiscountInfoForTag();
            if (discountInfo != null && !TextUtils.isEmpty(discountInfo.promotionText)) {
                requestModel.setTaxText(discountInfo.promotionText);
            }

            if (hotelInfo.taxtPriceInfoEntity != null && hotelInfo.taxtPriceInfoEntity.priceBasicInfo != null
                    && hotelInfo.taxtPriceInfoEntity.priceBasicInfo.price != null) {
                long priceAddInDisplayPrice = hotelInfo.taxtPriceInfoEntity.priceBasicInfo.price.priceValue;
                // The tax-added line appears only when the tax price value is above 0.
                if (priceAddInDisplayPrice > 0) {
                    final String currency = HotelUtil.getFormatCurrency(hotelInfo.taxtPriceInfoEntity.priceBasicInfo.currency);// 币种信息
                    String displayPrice = hotelInfo.taxtPriceInfoEntity.priceBasicInfo.price.getPriceValueForDisplay();
                    CharSequence generateTaxFeeAddInDisplayPrice = HotelUtil.generateTaxFeeAddInDisplayPrice(context, hotelInfo.priceSummary.taxFeeAddInDisplayPrice,
                            currency, displayPrice);
                    requestModel.setTaxFeeAddInDisplayPrice(generateTaxFeeAddInDisplayPrice);
                }
            }
            requestModel.setCheckInDateText(hotelInfo.priceSummary.checkInDateText);// 入店离店日期时间段
            requestModel.setRoomName(hotelInfo.priceSummary.roomName);// 房型名称
            requestModel.setEncryptedRoomId(hotelInfo.priceSummary.encryptedRoomId);// 加密的房间id

            // Coupon mode has no bottom bar text. Otherwise it reads 关闭, changed to 酒店详情 for the
            // list and map activities, whose bar then opens the hotel detail page.
            if (universalCouponMode) {
                requestModel.setBottomBarText("");
            } else {
                requestModel.setBottomBarText("关闭");
            }

            if (this.context instanceof HotelListActivity) {
                if (!universalCouponMode) {
                    requestModel.setBottomBarText("酒店详情");

                }
                HotelListActivity listActivity = (HotelListActivity) this.context;
                requestModel.setBottomBarClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (ASMUtils.getInterface("eb92a3c0f2a189c6761678838cec3a78", 1) != null) {
                            ASMUtils.getInterface("eb92a3c0f2a189c6761678838cec3a78", 1).accessFunc(1, new Object[]{v}, this);
                            return;
                        }

                        if (listActivity == null || listActivity.isFinishing() || listActivity.getListFragment() == null || hotelInfo == null) {
                            return;
                        }
                        // Opens details through the list fragment, using the bind-time position.
                        listActivity.getListFragment().gotoHotelDetailPage(position, hotelInfo);
                    }
                });
            } else if (this.context instanceof HotelListMapActivity) {
                if (!universalCouponMode) {
                    requestModel.setBottomBarText("酒店详情");
                }
                HotelListMapActivity listActivity = (HotelListMapActivity) this.context;

                requestModel.setBottomBarClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (ASMUtils.getInterface("906b4b097ec24b85eff98decee8f6163", 1) != null) {
                            ASMUtils.getInterface("906b4b097ec24b85eff98decee8f6163", 1).accessFunc(1, new Object[]{v}, this);
                            return;
                        }

                        if (listActivity == null || listActivity.isFinishing() || hotelInfo == null) {
                            return;
                        }

                        // Map screens open details through HotelMapUtils2 with their own cache
                        // bean.
                        HotelMapUtils2.startHotelDetail(listActivity, listActivity.getListCacheBean(), hotelInfo);
                    }
                });
            }

            String tag = PriceDescriptionDialog.class.getName();
            PriceDescriptionDialog dialog = PriceDescriptionDialog.Companion.newInstance(requestModel);
            FragmentActivity fragmentActivity = (FragmentActivity) this.context;
            FragmentManager manager = fragmentActivity.getSupportFragmentManager();
            // a dialog that is already shown is closed instead of adding another one
            if (manager.findFragmentByTag(tag) == null) {
                manager.beginTransaction()
                        .add(android.R.id.content, dialog, tag)
                        .addToBackStack(tag)
                        .commitAllowingStateLoss();
            } else {
                Fragment fragment = manager.findFragmentByTag(tag);
                manager.beginTransaction().remove(fragment).commitAllowingStateLoss();
            }
        }

    }


	/**
	 * Holds the views of one row, found once by the constructor, plus per-row state. That state is
	 * the countdown timer, the compensate attach listener, the model tracked by trackStayDuration,
	 * a recycle bin for comment labels, the cached quote width and the bound position.
	 */
	public static class ViewHolder {
		private ViewGroup itemContainer;
		/*start 右侧模块容器*/
		private LinearLayout rightModuleLayout;
		private View marginView;
		/*start 酒店图片模块*/
		public FrameLayout hotelImageLayout;
		public ImageView hotelImage;
		public HotelListVideoView hotelVideo;
		private ImageView primeViewIcon;
		private ImageView fullRoomIcon;
		//收藏
		private View favoriteIcon;
		//底部icon容器
		private LinearLayout underIconLayout;
		private TextView commentCountText;
		private LinearLayout bookFullFlagLayout;
		private View fullBookImageBg;
		private ImageView underImageIcon;
		private ImageView underImageRankIcon;
		private final ImageView brandLogo;
		private RelativeLayout hotelImageBottomRootLayout;
		private LinearLayout commentLineAdjustLayout;
		private LinearLayout underImageLayout;
		private HotelAlignTextView commentInfoText;
		private HotelAlignTextView commentRankType;
		private LinearLayout commentInfoBackground;
		/*end 酒店图片模块*/

		/*start 酒店预订模块*/
		public View bookingPriceModuleContainer;
		private HotelListItemLocationInfoView locationInfoView;
		private View priceInfoLayout;
		public TextView taxExtraInfoTip;
		public TextView startRoomNameText;
		private TextView hotelPrice;
		private TextView hotelPriceCurrency;
		private TextView hotelPriceEndDesc;
		private HotelMiddleLineTextView originPriceText;
		private View promotionsTipContainer;
		private TextView promotionsTipText;
		private TextView encourageTipText;
		//钟点房相关属性
		public TextView hourRoomInfoText;
		public HotelLabelView hourRoomLabelView;
		public TextView hourRoomCheckTimeText;
		public TextView hourRoomNameText;
		public View hourRoomInfoRootView;
		public View hourRoomItemRootView;
		private LinearLayout promotionInsertZone;
		private ParagraphLayoutViewGroup discountInfoContainer;
		private View cityKidsGuide;
		private TextView priceLeftTip;
		private TextView priceLeftRightTip;
		private View multiNightRecommendLayout;
		private View roomRecommendScroll;
		private TextView hotelTimerHour;
		private TextView hotelTimerMin;
		private TextView hotelTimerSec;
		private View hotelTimerView;
		private TextView hotelSaleTipText;
		private ImageView hotelSaleIcon;
		private TextView hotelEndTimeTipText;
		private View hotelSaleLayout;
		private LinearLayout hotelContentList;
		/*end 酒店预订模块*/

		/*start 基本信息*/
		private View joinCtripEntrance;
		private TextView hotelBrandGroup;
		private View hotelHotSaleIcon;
		public LinearLayout hotelNameRootView;
		public TextView hotelNameText;
		public CtripTextView hotelSubNameText;
		public TextView hotelNameExtText;
		/*end 基本信息*/

		private LinearLayout hotelFeatureLayout;
		private TextView hotelFeatureText;
		private TextView homeStayInfoText;
		private View featureTopDividerLine;

		/*start 酒店标签tag部分*/
		private View commentLineRootView;
		private HotelFilterLayout commentLabelLayout;
		private TextView reputationLabel;
		private HotelLabelView labelView;
		private LinearLayout middleCommentLabelLayout;
		//商圈信息item的容器布局
		private LinearLayout businessZoneItemRoot;

		/*start 酒店的副标题部分*/
		private ParagraphLayoutContainerView listItemInfoTag;
		private HotelPrimeTagLayout subLabelView;
		private View hotelHotZoneRoot;
		/*end 酒店的副标题部分*/

		/*start 特殊布局*/
		private View fullRoomFoldRoot;
		private TextView fullRoomFoldText;
		private ImageView fullRoomArrowIcon;
		private View fullRoomFoldShadowRoot;
		private ImageView playVideoIcon;
		//VR播放按钮
		private ImageView vrPlayerIcon;
		private TextView adLabelView;
		private LinearLayout insertModuleStubView;
		private View fullRoomFoldLayout;
		private View topMapFilterHighlightRect;
		private View highlightRightRect;
		private View highlightRightImage;
		private View parentSayRoot;
		private TextView parentSayText;
		public FrameLayout hotelItemInfoLayout;
		/*end 特殊布局*/
		/*start 长租*/
		private TextView longrentTotalPriceText;
		private View taxDiscountNew;

		/**
		 * The row's current countdown. It is cancelled before every rebind of the flash-sale
		 * strip.
		 */
		private CountDownTimer countDownTimer;
		/**
		 * Attach listener added by bindCompensateTrace, kept so the next bind can remove it.
		 */
		private View.OnAttachStateChangeListener compensateAttachListener;
		/**
		 * Model whose viewing time trackStayDuration is currently counting.
		 */
		private WiseHotelInfoViewModel hotelModel;
		private int pendingIndex;
		/**
		 * Holds comment label TextViews between binds for bindCommentLabels.
		 */
		private ViewRecycleBin recycleBin = new ViewRecycleBin();
		/** width of the pair of quote marks, measured once by getQuoteWidth; 0 until then */
		private int quoteWidth;
		private View contentView;

		/**
		 * Bound adapter position, or −1 when the adapter is not the normal list.
		 */
		private int position;

		public int getPosition2() {
			if (ASMUtils.getInterface("a23ea60985a9677faa0cc9a98c69cb30", 1) != null) {
				return (int) ASMUtils.getInterface("a23ea60985a9677faa0cc9a98c69cb30", 1).accessFunc(1, new Object[]{}, this);
			}
			return position;
		}

		public void setPosition(int position) {
			if (ASMUtils.getInterface("a23ea60985a9677faa0cc9a98c69cb30", 2) != null) {
				ASMUtils.getInterface("a23ea60985a9677faa0cc9a98c69cb30", 2).accessFunc(2, new Object[]{position}, this);
				return;
			}
			this.position = position;
		}

		private ViewHolder(View r, Activity activity) {

			itemContainer = (ViewGroup) r;

			rightModuleLayout = (LinearLayout) r.findViewById(R.id.hotel_list_item_right_module);

			marginView = r.findViewById(R.id.marginView);

			/*begin 酒店图片模块*/
			hotelImage = (ImageView) r.findViewById(R.id.hotel_image);
			// The image stays hidden for the holder's lifetime when images are off.
			if (!ViewFactoryManager.mShowImage) {
				HotelUtils.setViewVisiblity(hotelImage , false);
			}

			hotelVideo = (HotelListVideoView) r.findViewById(R.id.hotel_video);

			primeViewIcon = (ImageView) r.findViewById(R.id.hotel_prime_view);
			favoriteIcon = r.findViewById(R.id.favorite_icon);
			fullRoomIcon = (ImageView) r.findViewById(R.id.full_room_icon);
			//酒店图片相关
			hotelImageLayout = (FrameLayout) r.findViewById(R.id.hotel_image_layout);
			underImageIcon = (ImageView) r.findViewById(R.id.under_image_icon_iv);
			underImageLayout = (LinearLayout) r.findViewById(R.id.under_image_layout);
			underImageRankIcon = (ImageView) r.findViewById(R.id.under_image_icon_rank_iv);
			hotelNameExtText = (TextView) r.findViewById(R.id.hotel_name_ext_text);
			/*end 酒店图片模块*/

			/*begin 点评模块*/
			commentInfoBackground = (LinearLayout) r.findViewById(R.id.comment_info_background_LL);
			commentInfoText = (HotelAlignTextView) r.findViewById(R.id.comment_info);
			commentRankType = (HotelAlignTextView) r.findViewById(R.id.comment_rank_type);
			commentLineAdjustLayout = (LinearLayout) r.findViewById(R.id.list_comment_line_adjust_layout);
			/*end 点评模块*/

			/*begin预定i模块*/
			bookingPriceModuleContainer = r.findViewById(R.id.booking_price_module_container);

			locationInfoView = (HotelListItemLocationInfoView) r
					.findViewById(R.id.location_info_view);

			priceInfoLayout = r.findViewById(R.id.price_info_layout);
			taxExtraInfoTip = (TextView) r.findViewById(R.id.tax_extra_info_tip);
			startRoomNameText = (TextView) r.findViewById(R.id.start_room_name);

			hotelPrice = (TextView) r.findViewById(R.id.hotel_price);
			hotelPriceCurrency = (TextView) r.findViewById(R.id.hotel_price_currency);
			hotelPriceEndDesc = (TextView) r.findViewById(R.id.hotel_price_end_desc);
			originPriceText = (HotelMiddleLineTextView) r.findViewById(R.id.origin_price);
			promotionsTipContainer = r.findViewById(R.id.ll_promotions_tip_container);
			promotionsTipText = (TextView) r.findViewById(R.id.promotions_tip);
			discountInfoContainer = (ParagraphLayoutViewGroup) r.findViewById(R.id.discount_info_container);
			encourageTipText = (TextView) r.findViewById(R.id.encourage_tip);
			priceLeftTip = (TextView) r.findViewById(R.id.price_left_tip);
			priceLeftRightTip = (TextView) r.findViewById(R.id.price_left_right_tip);
			multiNightRecommendLayout = r.findViewById(R.id.mulit_night_recommend_layout);
			/*end预定i模块*/

			/*begin标签模块*/
			labelView = (HotelLabelView) r.findViewById(R.id.label_view);
			listItemInfoTag = (ParagraphLayoutContainerView) r.findViewById(R.id.list_item_info_tag);
			if( listItemInfoTag != null) { listItemInfoTag.setHorizionMargin(DeviceUtil.getPixelFromDip(3.0F));}
			subLabelView = (HotelPrimeTagLayout) r.findViewById(R.id.sub_label_view);
			reputationLabel = (TextView) r.findViewById(R.id.reputation_label);
			commentLabelLayout = (HotelFilterLayout) r.findViewById(R.id.comment_label_layout);
			commentLineRootView = r.findViewById(R.id.comment_line_root_view);
			middleCommentLabelLayout = (LinearLayout) r.findViewById(R.id.middle_comment_label_layout);
			businessZoneItemRoot = (LinearLayout) r.findViewById(R.id.bussiness_zone_item_root);
			/*end标签模块*/
			joinCtripEntrance = r.findViewById(R.id.join_ctrip_entrance);
			brandLogo = (ImageView) r.findViewById(R.id.hotel_brand_logo);
			hotelBrandGroup = (TextView) r.findViewById(R.id.hotel_brandGroup);
			hotelHotSaleIcon = r.findViewById(R.id.hotel_hot_sale_icon);
			hotelNameRootView = (LinearLayout) r.findViewById(R.id.hotel_name_root_view);
			hotelNameText = (TextView) r.findViewById(R.id.hotel_name_text);
			hotelSubNameText = (CtripTextView) r.findViewById(R.id.hotel_sub_name_text);
			hotelHotZoneRoot = r.findViewById(R.id.hotel_hot_zone_root);
			bookFullFlagLayout = (LinearLayout) r.findViewById(R.id.book_full_flag_layout);
			fullBookImageBg = r.findViewById(R.id.full_book_image_bg);
			commentCountText = (TextView) r.findViewById(R.id.list_comment_count);
			underIconLayout = (LinearLayout) r.findViewById(R.id.under_icon_layout);
			hotelImageBottomRootLayout = (RelativeLayout) r.findViewById(R.id.hotel_image_bottom_root_layout);

			hotelFeatureLayout = (LinearLayout) r.findViewById(R.id.hotel_feature);
			hotelFeatureText = (TextView) r.findViewById(R.id.hotel_feature_text);
			fullRoomFoldLayout = r.findViewById(R.id.full_room_fold_layout);
			featureTopDividerLine = r.findViewById(R.id.hotel_feature_top_divider_line);
			featureTopDividerLine.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
			featureTopDividerLine.setBackgroundDrawable(DrawableFactory.getDashLineStyle2());
			//折叠相关属性
			fullRoomFoldRoot = r.findViewById(R.id.hotel_list_full_room_fold_root);
			fullRoomFoldText = (TextView) r.findViewById(R.id.hotel_list_full_room_fold_text);
			fullRoomArrowIcon = (ImageView) r.findViewById(R.id.hotel_list_full_room_arrow_im);
			fullRoomFoldShadowRoot = r.findViewById(R.id.full_room_fold_shadow_root);
			 promotionInsertZone = (LinearLayout)r.findViewById(R.id.hotel_promotion_insert_zone);
			parentSayRoot = r.findViewById(R.id.hotel_list_parent_say_root);
			parentSayText = (TextView)r.findViewById(R.id.hotel_list_parent_say_tv);
			cityKidsGuide =  r.findViewById(R.id.hotel_city_kids_guide);
			playVideoIcon = (ImageView) r.findViewById(R.id.hotel_play_video_icon);
			//vr相关的播放按钮
			vrPlayerIcon =  (ImageView) r.findViewById(R.id.hotel_vr_player);
			//广告的元素标签
			adLabelView =  (TextView) r.findViewById(R.id.ad_label_view);
			insertModuleStubView =  (LinearLayout) r.findViewById(R.id.insert_module_stub_view);

			topMapFilterHighlightRect = r.findViewById(R.id.top_map_filter_hightlight_rect);
			highlightRightRect = r.findViewById(R.id.highlight_right_rect);
			highlightRightImage = r.findViewById(R.id.highlight_right_image);

			hourRoomInfoRootView = r.findViewById(R.id.hour_room_info_root_view);
			hourRoomItemRootView = r.findViewById(R.id.hour_room_item_rootview);
			hourRoomCheckTimeText = (TextView) r.findViewById(R.id.hour_room_checktime_tv);
			hourRoomNameText = (TextView) r.findViewById(R.id.hour_room_name_tv);
			hourRoomInfoText = (TextView) r.findViewById(R.id.hour_room_info_tv);
			hourRoomLabelView = (HotelLabelView) r.findViewById(R.id.hour_room_label_view);
			roomRecommendScroll = r.findViewById(R.id.room_recommend_hsv);
			hotelContentList = (LinearLayout) r.findViewById(R.id.hotel_content_lv);
			hotelItemInfoLayout = (FrameLayout)r.findViewById(R.id.hotel_item_info_layout);
			homeStayInfoText = (TextView) r.findViewById(R.id.home_stay_info);
			taxDiscountNew = r.findViewById(R.id.tax_discount_new);
			longrentTotalPriceText = (TextView) r.findViewById(R.id.hotel_longrent_total_price);
			hotelSaleLayout = r.findViewById(R.id.hotel_sale_layout);
			// The sale views are looked up only when the sale layout exists and stay null
			// otherwise. bindFlashSaleStyle returns early when the layout is missing.
			if (hotelSaleLayout != null) {
				hotelSaleIcon = (ImageView) hotelSaleLayout.findViewById(R.id.hotel_sale_icon);
				hotelSaleTipText = (TextView) hotelSaleLayout.findViewById(R.id.hotel_sale_tip);
				hotelTimerHour = (TextView) hotelSaleLayout.findViewById(R.id.hotel_timer_hour);
				hotelTimerMin = (TextView) hotelSaleLayout.findViewById(R.id.hotel_timer_min);
				hotelTimerSec = (TextView) hotelSaleLayout.findViewById(R.id.hotel_timer_sec);
				hotelEndTimeTipText = (TextView) hotelSaleLayout.findViewById(R.id.hotel_end_time_tip);
				hotelTimerView = r.findViewById(R.id.hotel_timer);
			}
		}

		/**
		 * 记录当前绑定酒店的停留时长
		 */
		public void trackStayDuration(WiseHotelInfoViewModel model, int position) {
			if (ASMUtils.getInterface("a23ea60985a9677faa0cc9a98c69cb30", 3) != null) {
				ASMUtils.getInterface("a23ea60985a9677faa0cc9a98c69cb30", 3).accessFunc(3, new Object[]{model, position}, this);
				return;
			}
			// The first tracked model starts its clock now.
			if (hotelModel == null) {
				hotelModel = model;
				hotelModel.startTime = System.currentTimeMillis();
			}

			//同一个酒店
			if (hotelModel.hotelBasicInfo.hotelID == model.hotelBasicInfo.hotelID) {
				hotelModel.startTime = model.startTime;
				hotelModel.duration = model.duration;
				if (hotelModel.startTime == 0) {
					hotelModel.startTime = System.currentTimeMillis();
				}
			}

			//不是同一个酒店
			if (hotelModel.hotelBasicInfo.hotelID != model.hotelBasicInfo.hotelID) {
				if (hotelModel.startTime > 0) {
					// Closes the previous hotel's segment. For example,
					// startTime 10,000 ms and now 13,500 ms appends 3,500 to timeSequences and
					// adds 3,500 to duration. The clock then restarts at now.
					long timeSequence = System.currentTimeMillis() - hotelModel.startTime;
					hotelModel.timeSequences.add(timeSequence);
					hotelModel.duration += timeSequence;
					hotelModel.startTime = System.currentTimeMillis();
				}
				// The new model becomes the tracked one and its clock restarts now. Its earlier
				// time segments are cleared only when it had never started.
				hotelModel = model;
				if (hotelModel.startTime > 0) {
					hotelModel.startTime = System.currentTimeMillis();
				}
				if (hotelModel.startTime == 0) {
					hotelModel.startTime = System.currentTimeMillis();
					hotelModel.timeSequences.clear();
				}
			}
		}
	}

    /**
     * Whether the caller wants the new price display style. This adapter builds every row with the
     * new price module (setPriceModuleStyle), so the flag is only kept.
     */
    private boolean isShowNewPriceDisplayStyle;

    public void setIsShowNewPriceDisplayStyle(boolean isShowNewPriceDisplayStyle) {
        this.isShowNewPriceDisplayStyle = isShowNewPriceDisplayStyle;
    }
}
