package ctrip.android.hotel.view.UI.list.adapter;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.util.SparseArray;
import android.util.SparseIntArray;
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
import ctrip.android.hotel.view.UI.list.helper.HourRoomLabelHelper;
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

/**
 * Row adapter for the hotel list, one WiseHotelInfoViewModel per row. When created from a
 * BaseActivity it registers itself as that activity's lifecycle listener.
 */
public class HotelListAdapter extends ArrayAdapter<WiseHotelInfoViewModel> implements BaseActvityLifeCycleListener {

    /**
     * Builds the styled text for one row. The boolean is passed through unchanged to
     * buildSpannableText.
     */
    private interface SpannableTextBuilder {
        SpannableStringBuilder build(WiseHotelInfoViewModel model, boolean z);
    }

    /**
     * The static fields below are shared by every adapter instance, so anything kept in them
     * outlives a single list.
     */
    private static final String TAG;
    private static SparseIntArray configValueCache;
    /**
     * One buffer is shared by all instances. It must be reset before each use and not held across
     * calls.
     */
    private static final StringBuffer sharedStringBuffer;

    /**
     * Three separate label drawable lists, each pre-sized to 8, so label groups do not share one
     * list.
     */
    private static final ArrayList<HotelLabelBaseDrawable> labelDrawableList;
    private final static ArrayList<HotelLabelBaseDrawable> labelDrawables;
    private static final ArrayList<HotelLabelBaseDrawable> labelDrawableListThird;

    private String[] ctripStarDisplayNames;
    private String[] cachedStrings;

    public HotelListCacheBean mHotelListCacheBean;
    private BizZoneRowsFilter hotelOverseaBussinessZoneItemFilterHolder;
    private BizZoneFilterBinder hotelInlandBussinessZoneItemFilterHolder;
    private PromotionZoneBinder hotelPromotionInsertZoneHolder;
    private RecommendFilterManager listPageInsertFilterHelper;
    private InsertModuleManager insertModule;

    private int currentNormalListTotalSize = 0;
    private Handler handler;

    private final CommonViewRecycler viewRecycler = new CommonViewRecycler();
    private HotelCommonRecycleBin labelRecycleBin = new HotelCommonRecycleBin();
    private SparseArray<Drawable> drawableCache = new SparseArray<>(16);

    private int availableWidth;
    private boolean mIsFeatureEnabled = true;
    public boolean isFromFavouriteList = false;
    public boolean mIsListNormalHotelAdapter = false;

    private WiseHotelInfoViewModel emptyViewModel = new WiseHotelInfoViewModel();
    private boolean dirtyFlag = false;
    private boolean isCompact = false;
    private int cityId = -1;
    public boolean mIsFullRoom = false;
    private String pendingText = "";
    private Fragment fragment;

    private final String zeroDecimalText = "0.0";
    private final String zeroText = "0";

    private View.OnClickListener ghiClickListener;
    private View.OnClickListener itemClickListener;
    private final View.OnClickListener h5LinkClickListener;

    private View.OnClickListener fullRoomClickListener;

    public Activity mActivity;
    private Resources resources;
    private LayoutInflater inflater;

    private Map<Integer, CountDownTimer> countDownTimers = new HashMap<>();

    private final AdapterLayoutViewGroupStyleB.AdapterPhaseListener phaseListener;
    private int firstMarkedPosition = -1;
    private int secondMarkedPosition = -1;
    private SpannableTextBuilder spannableTextBuilder;

    private DisplayImageOptions displayImageOptions;
    private final DisplayImageOptions cacheImageOptions = new DisplayImageOptions.Builder().cacheInMemory(true)
            .cacheOnDisk(true).build();
    private final int cellSpacing = 32;
    private DrawableLoadListener drawableLoadListener;
    private int defaultStayDays = -1;
    private boolean defaultTotalPriceFlag;
    private int mode = 0;
    public HotelPeacockPlugin mPeacockPlugin;

    static {
        TAG = TextView.class.getSimpleName();
        // Maps keys 1 to 3 to tip drawables. A lookup with any other key returns SparseIntArray's
        // default of 0, not a resource.
        configValueCache = new SparseIntArray();
        configValueCache.put(1, R.drawable.re_mai_tip);
        configValueCache.put(2, R.drawable.qiang_shou_tip);
        configValueCache.put(3, R.drawable.ren_qi_tip);
        sharedStringBuffer = new StringBuffer(16);
        labelDrawableList = new ArrayList<>(8);
        labelDrawables = new ArrayList<>(8);
        labelDrawableListThird = new ArrayList<>(8);
    }

    public HotelListAdapter(Activity activity) {
        // The layout resource is -1, so ArrayAdapter's own view inflation can't be used. getView
        // below must build every row itself.
        super(activity, -1);
        // Returns true only when the last view of the first list is the promotions tip container
        // and the first view of the second list is the start room name. A null or empty list on
        // either side gives false.
        this.phaseListener = new AdapterLayoutViewGroupStyleB.AdapterPhaseListener() {
            @Override
            public boolean isForceAlignLeftLastRow(List<View> views, List<View> views2) {
                // Same forwarding rule as the methods below: a non-null interface takes the call
                // and the local body is skipped.
                if (ASMUtils.getInterface("f22747ad9ba527c6018acaaa369ac94a", 1) != null) {
                    return ((Boolean) ASMUtils.getInterface("f22747ad9ba527c6018acaaa369ac94a", 1).accessFunc(1, new Object[]{views, views2}, this)).booleanValue();
                } else {
                    View view;
                    View view2 = null;
                    if (views2 == null || views2.isEmpty()) {
                        view = null;
                    } else {
                        view = views2.get(0);
                    }
                    if (!(views == null || views.isEmpty())) {
                        view2 = views.get(views.size() - 1);
                    }
                    boolean z = false;
                    if (view2 == null || view == null) {
                        return false;
                    }
                    if (view2.getId() == R.id.ll_promotions_tip_container && view.getId() == R.id.start_room_name) {
                        z = true;
                    }
                    return z;
                }
            }
        };
        // Goes through the adapter's buildSpannableText unless the call is forwarded.
        this.spannableTextBuilder = new SpannableTextBuilder() {
            @Override
            public SpannableStringBuilder build(WiseHotelInfoViewModel model, boolean z) {
                if (ASMUtils.getInterface("4154641afe0544e00a8a66a2c3c4c71a", 1) != null) {
                    // Booleans are handed to accessFunc as a Byte of 1 or 0, the same encoding
                    // every setter here uses.
                    return (SpannableStringBuilder) ASMUtils.getInterface("4154641afe0544e00a8a66a2c3c4c71a", 1).accessFunc(1, new Object[]{model, Byte.valueOf(z ? (byte) 1 : 0)}, this);
                }
                return HotelListAdapter.this.buildSpannableText(model, z);
            }
        };
        // The clicked view's tag must be a WiseHotelInfoViewModel with non-null hotelBasicInfo and
        // ghiInfoModel. Otherwise the cast or field access throws.
        this.ghiClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ASMUtils.getInterface("d80643da0dcb5ce2a8446294602f3991", 1) != null) {
                    ASMUtils.getInterface("d80643da0dcb5ce2a8446294602f3991", 1).accessFunc(1, new Object[]{view}, this);
                    return;
                }
                UBTLogUtil.logDevTrace("c_join_ctrip", null);
                WiseHotelInfoViewModel model = (WiseHotelInfoViewModel) view.getTag();
                int hotelId = model.hotelBasicInfo.hotelID;
                HotelUtils.startJoinCtripActivity(HotelListAdapter.this.mActivity, model.ghiInfoModel.leagueUrl, hotelId);
            }
        };
        // Opens a page only when the view's tag is a non-empty String. Any other tag is ignored.
        this.h5LinkClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ASMUtils.getInterface("3483bd440061f34a8c5d8d92df666e44", 1) != null) {
                    ASMUtils.getInterface("3483bd440061f34a8c5d8d92df666e44", 1).accessFunc(1, new Object[]{view}, this);
                    return;
                }
                if (view.getTag() != null && view.getTag() instanceof String) {
                    String url = view.getTag().toString();
                    if (!StringUtil.emptyOrNull(url)) {
                        HotelUtils.goHotelH5Page(HotelListAdapter.this.mActivity, url);
                    }
                }
            }
        };
        // Only a load failure does local work: it logs when the image view carries a model under
        // hotel_list_image_data_tag_id and that model has hotelBasicInfo. The other callbacks do
        // nothing unless forwarded.
        this.drawableLoadListener = new DrawableInfoListener() {
            public void onLoadingFailed(String url, ImageView imageView, Throwable throwable) {
                if (ASMUtils.getInterface("44fa6252a8c40b962c9ad206773c3839", 3) != null) {
                    ASMUtils.getInterface("44fa6252a8c40b962c9ad206773c3839", 3).accessFunc(3, new Object[]{url, imageView, throwable}, this);
                    return;
                }
                if (imageView != null
                        && imageView.getTag(R.id.hotel_list_image_data_tag_id) instanceof WiseHotelInfoViewModel) {
                    WiseHotelInfoViewModel model = (WiseHotelInfoViewModel) imageView.getTag(R.id.hotel_list_image_data_tag_id);
                    // Models without basic info are skipped, because the log needs id, name and
                    // URL from it.
                    if (model.hotelBasicInfo == null) {
                        return;
                    }
                    HotelLogUtil.traceHotelListImageLoadedFailedLog(String.valueOf(model.hotelBasicInfo.hotelID),
                            model.hotelBasicInfo.hotelName, model.hotelBasicInfo.hotelURL, null);
                }
            }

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
        // The listeners above read mActivity when they fire, not when they are built, so assigning
        // it after them is enough.
        this.mActivity = activity;
        this.resources = this.mActivity.getResources();
        this.inflater = this.mActivity.getLayoutInflater();
        // Star display names are read once per adapter from resources.
        this.ctripStarDisplayNames = this.resources.getStringArray(R.array.ctrip_star_for_display_array);
        this.cachedStrings = this.resources.getStringArray(R.array.hotel_star_for_display_array);

        this.mPeacockPlugin = HotelPeacockPlugin.getInstance();
        // Starts as the full screen width.
        this.availableWidth = DeviceUtil.getScreenWidth();
        // Activities that are not BaseActivity get no lifecycle callbacks for this adapter.
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).bindLifeCycleListener(this);
        }
    }

    public void setFragment(Fragment fragment) {
        // Every method here first asks ASMUtils.getInterface with this class key and its own
        // index, numbered 1 to 26 in declaration order. A non-null result receives all arguments
        // and the local body is skipped. Indices must stay unique per method.
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 1) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 1).accessFunc(1, new Object[]{fragment}, this);
            return;
        }
        this.fragment = fragment;
    }

    public void setIsShowFeature(boolean z) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 2) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 2).accessFunc(2, new Object[]{Byte.valueOf(z ? (byte) 1 : 0)}, this);
            return;
        }
        this.mIsFeatureEnabled = z;
    }

    public void setShowHotelId(boolean z) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 3) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 3).accessFunc(3, new Object[]{Byte.valueOf(z ? (byte) 1 : 0)}, this);
            return;
        }
        // The show-hotel-id switch is stored in dirtyFlag.
        this.dirtyFlag = z;
    }

    public void setData(List<WiseHotelInfoViewModel> list) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 4) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 4).accessFunc(4, new Object[]{list}, this);
            return;
        }
        // Old rows are always dropped first. A null list leaves the adapter empty rather than
        // keeping stale rows.
        clear();
        if (list != null) {
            // clear and addAll each notify observers when ArrayAdapter's notify-on-change is on,
            // so one setData can trigger two refreshes.
            addAll(list);
        }
    }

    public void setHotelListCacheBean(HotelListCacheBean hotelListCacheBean) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 5) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 5).accessFunc(5, new Object[]{hotelListCacheBean}, this);
            return;
        }
        this.mHotelListCacheBean = hotelListCacheBean;
    }

    public void setIsListNormalHotelAdapter(boolean z) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 6) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 6).accessFunc(6, new Object[]{Byte.valueOf(z ? (byte) 1 : 0)}, this);
            return;
        }
        this.mIsListNormalHotelAdapter = z;
    }

    public void setHotelOverseaBussinessZoneItemFilterHolder(BizZoneRowsFilter bizZoneRowsFilter) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 7) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 7).accessFunc(7, new Object[]{bizZoneRowsFilter}, this);
            return;
        }
        this.hotelOverseaBussinessZoneItemFilterHolder = bizZoneRowsFilter;
    }

    public void setHotelInlandBussinessZoneItemFilterHolder(BizZoneFilterBinder bizZoneFilterBinder) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 8) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 8).accessFunc(8, new Object[]{bizZoneFilterBinder}, this);
            return;
        }
        this.hotelInlandBussinessZoneItemFilterHolder = bizZoneFilterBinder;
    }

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

    public void setIsOversea(boolean z) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 13) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 13).accessFunc(13, new Object[]{Byte.valueOf(z ? (byte) 1 : 0)}, this);
            return;
        }
        // The oversea switch is stored in isCompact.
        this.isCompact = z;
    }

    public void setCityId(int i) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 14) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 14).accessFunc(14, new Object[]{Integer.valueOf(i)}, this);
            return;
        }
        this.cityId = i;
    }

    public int getCityId() {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 15) != null) {
            return ((Integer) ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 15).accessFunc(15, new Object[0], this)).intValue();
        }
        return this.cityId;
    }

    public void setIsTotalPrice(boolean z) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 16) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 16).accessFunc(16, new Object[]{Byte.valueOf(z ? (byte) 1 : 0)}, this);
            return;
        }
        // Starts false until set.
        this.defaultTotalPriceFlag = z;
    }

    public void setStayNights(int i) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 17) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 17).accessFunc(17, new Object[]{Integer.valueOf(i)}, this);
            return;
        }
        // Stays -1 until a caller sets the night count.
        this.defaultStayDays = i;
    }

    public void setSourceTag(int i) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 18) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 18).accessFunc(18, new Object[]{Integer.valueOf(i)}, this);
            return;
        }
        // mode 3 turns off the hour-room price style in getView.
        this.mode = i;
    }

    private boolean isPriceLoaded = false;
    public void setNeedShowWalkDriveDistanceInDetailPage(boolean z) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 19) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 19).accessFunc(19, new Object[]{Byte.valueOf(z ? (byte) 1 : 0)}, this);
            return;
        }
        // The walk/drive-distance switch is stored in isPriceLoaded.
        this.isPriceLoaded = z;
    }

    protected boolean mIsFullBookToday;
    private boolean isShowFullBookNewUI = false;
    public void setIsShowFullBookNewUI(boolean z) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 20) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 20).accessFunc(20, new Object[]{Byte.valueOf(z ? (byte) 1 : 0)}, this);
            return;
        }
        this.isShowFullBookNewUI = z;
    }

    public void setFullRoomOnClickListener(View.OnClickListener onClickListener) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 21) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 21).accessFunc(21, new Object[]{onClickListener}, this);
            return;
        }
        this.fullRoomClickListener = onClickListener;
    }

    public void setMulitNightRecomOnClickListener(View.OnClickListener onClickListener) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 22) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 22).accessFunc(22, new Object[]{onClickListener}, this);
        } else {
            this.itemClickListener = onClickListener;
        }
    }

    public void setCurrentNormalListTotalSize(int i) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 23) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 23).accessFunc(23, new Object[]{Integer.valueOf(i)}, this);
            return;
        }
        this.currentNormalListTotalSize = i;
    }

    @Override
    public int getViewTypeCount() {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 24) != null) {
            return ((Integer) ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 24).accessFunc(24, new Object[0], this)).intValue();
        }
        // Defers to the base adapter, so every row reports the same view type. That is why any
        // convertView tagged with a ViewHolder can be reused for any position.
        return super.getViewTypeCount();
    }

    @Override // android.widget.Adapter
    public int getItemViewType(int i) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 25) != null) {
            return ((Integer) ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 25).accessFunc(25, new Object[]{Integer.valueOf(i)}, this)).intValue();
        }
        // Defers to the base adapter, which returns 0 for every position.
        return super.getItemViewType(i);
    }

    @Override // android.widget.Adapter, android.widget.BaseAdapter
    public View getView(int i, View view, @Nullable ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 26) != null) {
            return (View) ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 26).accessFunc(26, new Object[]{Integer.valueOf(i), view, viewGroup}, this);
        }
        // Reuse only views tagged with a ViewHolder. A null or differently tagged view gets a
        // fresh row.
        boolean z2 = view == null || !(view.getTag() instanceof ViewHolder);
        WiseHotelInfoViewModel item = getItem(i);
        if (z2) {
            view = onGetConvertView(viewGroup);
            // The divider and price module style are applied only when a row is created. A reused
            // row keeps the style chosen for the item it was first built with.
            updateDividerStyle(view, viewGroup, item);
            // The hour-room price style needs hour rooms available in the cache bean and a mode
            // other than 3. Every other case gets the normal price style.
            if (HourRoomLabelHelper.instance.isHourRoomAvailable(this.mHotelListCacheBean) && this.mode != 3) {
                setHourRoomPriceModuleStyle(view, item);
            } else {
                setPriceModuleStyle(view, item);
            }
            // The holder is made after styling so it wraps the finished layout. It is stored as
            // the tag that the reuse check above looks for.
            viewHolder = new ViewHolder(view, this.mActivity);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        // Binding runs on every call, new or reused. The hotel id description is set after the row
        // content is bound.
        bindItemView(view, viewHolder, item, i);
        setHotelIdDescription(view, viewHolder, item);
        return view;
    }
}
