/*
 * Builds the promotion block of a hotel inquiry list and the pieces inside it: banner rows,
 * countdown timers, and a city-strategy carousel. requestService asks PromotionLoader for data
 * after a short delay, and a handler message with what 25 calls update(). On bind,
 * PromotionAdapter inflates the layout once into a bare FrameLayout and picks one of three row
 * styles from the HotelUtils flags. It then rebuilds the rows only while needsUpdate is set. Every
 * countdown it starts is tracked in two lists, which are emptied on rebuild, clear and onDestroy.
 * Each method first asks ASMUtils.getInterface for a replacement; when one is returned, the call
 * goes to its accessFunc and the body below is skipped.
 */
package ctrip.android.hotel.view.UI.inquire.businessmodule.businesspresenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.drawable.RoundedBitmapDrawable;
import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.common.HotelInquirePageInfoModuleActionUtil;
import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.contract.model.CityStrategyControlInfo;
import ctrip.android.hotel.contract.model.HotelBussinessZoneItem;
import ctrip.android.hotel.contract.model.HotelSearchSalePromotionEntity;
import ctrip.android.hotel.contract.model.HotelSearchSalePromotionModel;
import ctrip.android.hotel.framework.cookie.HotelCookieBusiness;
import ctrip.android.hotel.framework.utils.HotelActionLogUtil;
import ctrip.android.hotel.view.UI.inquire.HotelInquireUtils;
import ctrip.android.hotel.view.UI.inquire.businessmodule.base.BaseModule;
import ctrip.android.hotel.view.UI.inquire.businessmodule.base.ModuleContext;
import ctrip.android.hotel.view.UI.inquire.businessmodule.data.PromotionLoader;
import ctrip.android.hotel.view.UI.inquire.businessmodule.submodule.ModuleViewFactory;
import ctrip.android.hotel.view.UI.utils.HotelDrawableUtils;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.view.common.widget.HotelCountDownSimpleView;
import ctrip.android.hotel.view.common.widget.HotelCountDownSimpleViewEx;
import ctrip.android.hotel.view.common.widget.PullToRefreshRecyclerView;
import ctrip.android.hotel.view.common.widget.carousel.CarouselView;
import ctrip.android.hotel.view.common.widget.carousel.adapter.CarouselPagerAdapter;
import ctrip.android.hotel.view.common.widget.carousel.transformer.DepthPageTransformer;
import ctrip.business.imageloader.CtripImageLoader;
import ctrip.business.imageloader.DisplayImageOptions;
import ctrip.business.imageloader.RoundParams;
import ctrip.business.imageloader.listener.ImageLoadListener;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.foundation.util.UBTLogUtil;
import ctrip.foundation.util.threadUtils.ThreadUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Module presenter whose list content comes from promotionData; the constructor installs a
 * PromotionAdapter as the module adapter, and isShow decides whether that adapter binds anything.
 */
public class PromotionPresenter extends BaseModule {
    /**
     * Holds every HotelCountDownSimpleView started by bindCountDown, so destroyCountDowns can stop
     * them later; a timer is added only when its endTime is non-empty.
     */
    private final ArrayList<HotelCountDownSimpleView> countDownViews = new ArrayList<>();
    /**
     * Same role as countDownViews, for the HotelCountDownSimpleViewEx timers that bindCountDownEx
     * starts in the V2 and V3 row styles.
     */
    private final ArrayList<HotelCountDownSimpleViewEx> countDownViewsEx = new ArrayList<>();
    private boolean initialized = true;
    /**
     * The promotions list in this loader drives both isShow and the number of rows built.
     * loadPromotions fills it and clearPromotions empties it, and the fields read it without
     * synchronisation from the bind and click code.
     */
    private PromotionLoader promotionData = new PromotionLoader();

    /**
     * Wraps the bare FrameLayout made in onCreateViewHolder; all fields stay null until bindViews
     * has inflated the promotion layout into that frame.
     */
    private class PromotionViewHolder extends RecyclerView.ViewHolder {
        ImageView cityLabel;
        TextView cityDesc;
        TextView greetings;
        PullToRefreshRecyclerView leaderboard;
        LinearLayout leaderboardLayout;
        public LinearLayout promotionRoot;
        LinearLayout promotionRootV2;
        FrameLayout promotionFrame;
        CarouselView cityStrategyCarousel;
        LinearLayout cityStrategyLayout;
        FrameLayout shadowLayout;
        LinearLayout rootView;

        public PromotionViewHolder(View view) {
            super(view);
        }

        /**
         * Inflates the layout only while the frame has no children, so later binds of the same
         * holder reuse the views and fields found on the first pass. If itemView is not a
         * FrameLayout, nothing is inflated and every field stays null.
         */
        public void bindViews() {
            if (ASMUtils.getInterface("04c79a382dd930cce84a2c01c6a85ed1", 1) != null) {
                ASMUtils.getInterface("04c79a382dd930cce84a2c01c6a85ed1", 1).accessFunc(1, new Object[0], this);
            } else if (this.itemView instanceof FrameLayout) {
                FrameLayout viewGroup = (FrameLayout) this.itemView;
                if (viewGroup.getChildCount() <= 0) {
                    // Inflated with a null parent, so the layout params come from the addView call
                    // below rather than from the XML root.
                    View promotionRoot = View.inflate(this.itemView.getContext(), R.layout.hotel_inquire_promotion_module_layout, null);
                    this.promotionRoot = (LinearLayout) promotionRoot.findViewById(R.id.hotel_promotion_info_root);
                    this.promotionRootV2 = (LinearLayout) promotionRoot.findViewById(R.id.hotel_promotion_info_rootv2);
                    this.cityLabel = (ImageView) promotionRoot.findViewById(R.id.iv_city_label);
                    this.leaderboard = (PullToRefreshRecyclerView) promotionRoot.findViewById(R.id.rv_leaderboard);
                    this.greetings = (TextView) promotionRoot.findViewById(R.id.tv_greetings);
                    this.promotionFrame = (FrameLayout) promotionRoot.findViewById(R.id.fl_promotion);
                    this.cityStrategyLayout = (LinearLayout) promotionRoot.findViewById(R.id.ll_city_strategy);
                    this.leaderboardLayout = (LinearLayout) promotionRoot.findViewById(R.id.ll_leaderboard);
                    this.cityDesc = (TextView) promotionRoot.findViewById(R.id.tv_city_desc);
                    this.cityStrategyCarousel = (CarouselView) promotionRoot.findViewById(R.id.cv_city_strategy);
                    // The depth transformer is set only once, at inflation time, because this
                    // branch runs only on the first bind of a holder.
                    this.cityStrategyCarousel.setPageTransformer(new DepthPageTransformer());
                    this.rootView = (LinearLayout) promotionRoot.findViewById(R.id.ll_rootView);
                    this.shadowLayout = (FrameLayout) promotionRoot.findViewById(R.id.fl_shadow);
                    // Full width, height from content.
                    viewGroup.addView(promotionRoot, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
            }
        }
    }

    /**
     * Binds the single promotion item; the holder is created empty, and all content, including the
     * carousel adapter, is attached during onBindViewHolder.
     */
    public class PromotionAdapter extends ModuleAdapter {
        /**
         * Created on the first bind that finds a carousel, then kept for the life of this adapter,
         * so later binds reuse the same carousel adapter.
         */
        CityStrategyAdapter cityStrategyAdapter;

        public PromotionAdapter() {
            super();
        }

        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            if (ASMUtils.getInterface("daf96cae1a67a73b8b694b403c364084", 1) != null) {
                return (RecyclerView.ViewHolder) ASMUtils.getInterface("daf96cae1a67a73b8b694b403c364084", 1).accessFunc(1, new Object[]{viewGroup, new Integer(viewType)}, this);
            }
            // The frame gets the promotion background here; its children are only added later by
            // bindViews during binding.
            FrameLayout holder = new FrameLayout(PromotionPresenter.this.context.context);
            holder.setBackgroundResource(R.drawable.hotel_promotion_background);
            return new PromotionViewHolder(holder);
        }

        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (ASMUtils.getInterface("daf96cae1a67a73b8b694b403c364084", 2) != null) {
                ASMUtils.getInterface("daf96cae1a67a73b8b694b403c364084", 2).accessFunc(2, new Object[]{holder, new Integer(position)}, this);
                return;
            }
            // Visibility is updated before the isShow check, so a hidden module still has its
            // holder visibility refreshed even though nothing else is bound.
            updateVisibility(holder);
            // With no promotions, or on the hour-room path where isShow is false, binding stops
            // here and any rows built earlier stay in place.
            if (PromotionPresenter.this.isShow()) {
                if (holder instanceof PromotionViewHolder) {
                    View itemView = holder.itemView;
                    if (itemView != null) {
                        PromotionViewHolder promotionHolder = (PromotionViewHolder) holder;
                        promotionHolder.bindViews();

                        // The null check on the carousel avoids creating an adapter for a holder
                        // whose layout was never inflated.
                        if (this.cityStrategyAdapter == null) {
                            CarouselView carouselView = promotionHolder.cityStrategyCarousel;
                            if (carouselView != null) {
                                this.cityStrategyAdapter = new CityStrategyAdapter(itemView.getContext());
                                carouselView.setAdapter(this.cityStrategyAdapter);
                            }
                        }

                        // Rows are rebuilt only when needsUpdate is set; a rebind without new data
                        // keeps the existing rows and running timers untouched.
                        if (PromotionPresenter.this.needsUpdate) {
                            LinearLayout container;
                            // B is checked before C, so B wins if both flags are on. B and C both
                            // show promotionRootV2 with the shadow frame, while the default shows
                            // promotionRoot and hides the shadow.
                            if (HotelUtils.isHitCxycx_B()) {
                                container = promotionHolder.promotionRootV2;
                                promotionHolder.promotionRootV2.setVisibility(View.VISIBLE);
                                promotionHolder.promotionRoot.setVisibility(View.GONE);
                                promotionHolder.shadowLayout.setVisibility(View.VISIBLE);
                            } else if (HotelUtils.isHitCxycx_C()) {
                                container = promotionHolder.promotionRootV2;
                                promotionHolder.promotionRootV2.setVisibility(View.VISIBLE);
                                promotionHolder.promotionRoot.setVisibility(View.GONE);
                                promotionHolder.shadowLayout.setVisibility(View.VISIBLE);
                            } else {
                                container = promotionHolder.promotionRoot;
                                promotionHolder.promotionRoot.setVisibility(View.VISIBLE);
                                promotionHolder.promotionRootV2.setVisibility(View.GONE);
                                promotionHolder.shadowLayout.setVisibility(View.GONE);
                            }
                            // Old timers are stopped and both lists emptied before the container
                            // is cleared; otherwise the timers of discarded rows would keep
                            // running and stay referenced while new rows add their own.
                            PromotionPresenter.this.destroyCountDowns();
                            container.removeAllViews();

                            // All three branches take the full promotions size as the count and
                            // differ only in padding. For example, B gives rootView 4dp top and
                            // 5dp bottom, and promotionRootV2 9.5dp left and 8dp on the other
                            // sides.
                            int promotionCount;
                            if (HotelUtils.isHitCxycx_B()) {
                                promotionCount = promotionData.promotions.size();
                                promotionHolder.rootView.setPadding(0, DeviceUtil.getPixelFromDip(4.0f), 0, DeviceUtil.getPixelFromDip(5.0f));
                                promotionHolder.promotionRootV2.setPadding(DeviceUtil.getPixelFromDip(9.5f), DeviceUtil.getPixelFromDip(8.0f), DeviceUtil.getPixelFromDip(8.0f), DeviceUtil.getPixelFromDip(8.0f));
                            } else if (HotelUtils.isHitCxycx_C()) {
                                promotionCount = promotionData.promotions.size();
                                promotionHolder.rootView.setPadding(0, DeviceUtil.getPixelFromDip(4.0f), 0, DeviceUtil.getPixelFromDip(5.0f));
                                promotionHolder.promotionRootV2.setPadding(0, 0, 0, 0);
                            } else {
                                promotionCount = promotionData.promotions.size();
                                promotionHolder.rootView.setPadding(0, 0, 0, 0);
                                promotionHolder.promotionRoot.setPadding(0, DeviceUtil.getPixelFromDip(12.0f), 0, DeviceUtil.getPixelFromDip(12.0f));
                            }
                            // Each entity becomes one horizontal row built by the style's row
                            // factory. The first row has no top margin; later rows get 12dp under
                            // B, 0 under C and 8dp in the default style.
                            for (int i = 0; i < promotionCount; i++) {
                                HotelSearchSalePromotionEntity promotion = promotionData.promotions.get(i);
                                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                if (HotelUtils.isHitCxycx_B()) {
                                    if (i != 0) {
                                        params.setMargins(0, DeviceInfoUtil.getPixelFromDip(12.0f), 0, 0);
                                    }
                                    container.addView(createPromotionRowV2(promotion), params);
                                } else if (HotelUtils.isHitCxycx_C()) {
                                    if (i != 0) {
                                        params.setMargins(0, 0, 0, 0);
                                    }
                                    container.addView(createPromotionRowV3(promotion), params);
                                } else {
                                    if (i != 0) {
                                        params.setMargins(0, DeviceInfoUtil.getPixelFromDip(8.0f), 0, 0);
                                    }
                                    container.addView(createImageRow(promotion), params);
                                }
                            }
                            // Clearing the flag makes the next bind skip the rebuild until new
                            // data arrives; the log call therefore runs once per rebuild, not once
                            // per bind.
                            PromotionPresenter.this.needsUpdate = false;
                            HotelInquirePageInfoModuleActionUtil.actionPromotionInfoLog();
                            CityStrategyControlInfo cityStrategyControlInfo = PromotionPresenter.this.context.data.cityStrategyControlInfo;
                            // Each rebuild hides the city-strategy and leaderboard sections and
                            // drops the frame background, so the carousel adapter set up above
                            // stays attached but is not shown.
                            promotionHolder.cityStrategyLayout.setVisibility(View.GONE);
                            promotionHolder.leaderboardLayout.setVisibility(View.GONE);
                            promotionHolder.promotionFrame.setBackground(null);
                        }
                    }
                }
            }
        }
    }

    /**
     * Pager adapter for the carousel of HotelBussinessZoneItem pages; page count and data lookup
     * rely on the inherited items list and getDataForPosition.
     */
    class CityStrategyAdapter extends CarouselPagerAdapter<HotelBussinessZoneItem> {
        Context context;
        private DisplayImageOptions placeholderOptions;
        private DisplayImageOptions roundOptions;

        CityStrategyAdapter(Context context) {
            this.context = context;
            // One builder is built twice. roundOptions is taken while it holds only caching and
            // the 4dp rounding; then the loading, empty and fail placeholders are added and
            // placeholderOptions is built. Reordering these steps would change what roundOptions
            // contains.
            DisplayImageOptions.Builder options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).setRoundParams(new RoundParams((float) DeviceUtil.getPixelFromDip(4.0f), 0.0f, 0));
            this.roundOptions = options.build();
            options.showImageOnLoading(R.drawable.hotel_detail_loading_icon).showImageForEmptyUri(R.drawable.hotel_detail_loading_icon).showImageOnFail(R.drawable.hotel_detail_loading_icon);
            this.placeholderOptions = options.build();
        }

        @Override
        public int getPagers() {
            if (ASMUtils.getInterface("6ccaa1796d012aa8ba248a7c2c67275a", 1) != null) {
                return ((Integer) ASMUtils.getInterface("6ccaa1796d012aa8ba248a7c2c67275a", 1).accessFunc(1, new Object[0], this)).intValue();
            }
            // The page count is the size of the inherited items list, with no extra pages added
            // for looping.
            return this.items.size();
        }

        @Override
        protected Object createItemView(@NonNull ViewGroup container, final int position) {
            if (ASMUtils.getInterface("6ccaa1796d012aa8ba248a7c2c67275a", 2) != null) {
                return ASMUtils.getInterface("6ccaa1796d012aa8ba248a7c2c67275a", 2).accessFunc(2, new Object[]{container, new Integer(position)}, this);
            }
            View view = LayoutInflater.from(this.context).inflate(R.layout.item_inquire_promotion_citystrategy, container, false);
            container.addView(view);
            final HotelBussinessZoneItem item = getDataForPosition(position);
            if (item != null) {
                ImageView ivBackground = (ImageView) view.findViewById(R.id.iv_background);
                // The background uses the placeholder options, while the shared mask image uses
                // roundOptions with no placeholder.
                CtripImageLoader.getInstance().displayImage(item.imageUrl, ivBackground, this.placeholderOptions);
                ImageView ivMask = (ImageView) view.findViewById(R.id.iv_mask);
                CtripImageLoader.getInstance().displayImage("https://static.example/wireless-app/imgs/city_strategy/hotel_inquire_city_strategy_mask.png", ivMask, this.roundOptions);
                TextView tvLabel = (TextView) view.findViewById(R.id.tv_label);
                TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
                TextView tvSubTitle = (TextView) view.findViewById(R.id.tv_sub_title);
                TextView tvGotoDetail = (TextView) view.findViewById(R.id.tv_goto_detail);
                tvLabel.setText(item.cityDesc);
                tvTitle.setText(item.title);
                tvSubTitle.setText(item.subTitle);
                // For dataType 1, the subtitle set just above is replaced by the styled remark.
                // When the remark is null or empty, buildRemarkText returns null and the subtitle
                // text is set to null. Other data types keep item.subTitle.
                if (item.dataType == 1) {
                    tvSubTitle.setText(buildRemarkText(item.remark));
                } else if (item.dataType != 2) {
                    if (item.dataType != 3) {
                        int i = item.dataType;
                    }
                }
                // A click logs a dev trace and then a click trace. That trace has a fixed subtab,
                // the current city id, a click type and a module label chosen by dataType 1 to 4;
                // any other dataType sends no module key. It then opens the page built by
                // makeCityStrategyUrl from the item's jumpURL.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ASMUtils.getInterface("821cc19f27f0cf4c2da513d7b34e02de", 1) != null) {
                            ASMUtils.getInterface("821cc19f27f0cf4c2da513d7b34e02de", 1).accessFunc(1, new Object[]{v}, this);
                            return;
                        }
                        UBTLogUtil.logDevTrace("c_hotel_mainstrategydetail", null);
                        HashMap map = new HashMap<>();
                        map.put("subtab", "oversea");
                        map.put("cityid", PromotionPresenter.this.context.data.cityModel.cityID);
                        map.put("clicktype", "锚点");
                        if (item.dataType == 1) {
                            map.put("module", "必住商圈");
                        } else if (item.dataType == 2) {
                            map.put("module", "必吃美食");
                        } else if (item.dataType == 3) {
                            map.put("module", "必玩景点");
                        } else if (item.dataType == 4) {
                            map.put("module", "必买商品");
                        }
                        HotelActionLogUtil.logTrace("htl_inquire_htlguide_click", map);
                        String url = HotelInquireUtils.makeCityStrategyUrl(PromotionPresenter.this.context.data, item.jumpURL);
                        HotelUtils.goHotelH5Page(CityStrategyAdapter.this.context, url);
                    }
                });
            }
            return view;
        }

        @Override
        protected void removeItemView(@NonNull ViewGroup container, int position, @NonNull Object object) {
            if (ASMUtils.getInterface("6ccaa1796d012aa8ba248a7c2c67275a", 3) != null) {
                ASMUtils.getInterface("6ccaa1796d012aa8ba248a7c2c67275a", 3).accessFunc(3, new Object[]{container, new Integer(position), object}, this);
                return;
            }
            // Detaches exactly the view that createItemView added and returned as the page key.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            if (ASMUtils.getInterface("6ccaa1796d012aa8ba248a7c2c67275a", 4) != null) {
                return ((Boolean) ASMUtils.getInterface("6ccaa1796d012aa8ba248a7c2c67275a", 4).accessFunc(4, new Object[]{view, object}, this)).booleanValue();
            }
            // Identity comparison works because createItemView returns the page view itself as the
            // key.
            return view == object;
        }

        /**
         * Returns null for a null or empty remark. Otherwise it returns the remark coloured
         * #FF7700, followed by a fixed suffix in the default colour. For remark "abc", the span
         * covers 0 to 3 and the suffix is inserted at 3.
         */
        private Spannable buildRemarkText(@Nullable String remark) {
            if (ASMUtils.getInterface("6ccaa1796d012aa8ba248a7c2c67275a", 5) != null) {
                return (Spannable) ASMUtils.getInterface("6ccaa1796d012aa8ba248a7c2c67275a", 5).accessFunc(5, new Object[]{remark}, this);
            } else if (!StringUtil.isNotEmpty(remark)) {
                return null;
            } else {
                SpannableStringBuilder builder = new SpannableStringBuilder(remark);
                // The span does not grow with text inserted at its end, so the suffix inserted
                // next at remark.length() keeps the default colour.
                builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF7700")), 0, remark.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.insert(remark.length(), "用户选择");
                return builder;
            }
        }
    }

    /**
     * The adapter is created here, so it exists before any list binding asks the module for it.
     */
    public PromotionPresenter(ModuleContext context, ModuleViewFactory factory) {
        super(context, factory);
        this.adapter = new PromotionAdapter();
    }

    /**
     * Builds one horizontal row of the default style, with one inflated cell per model in the
     * entity. Each cell gets its image and, when endTime is set, a running countdown.
     */
    private View createImageRow(HotelSearchSalePromotionEntity salePromotionEntity) {
        if (ASMUtils.getInterface("8dd646501db3dc6e229f1164057af403", 1) != null) {
            return (View) ASMUtils.getInterface("8dd646501db3dc6e229f1164057af403", 1).accessFunc(1, new Object[]{salePromotionEntity}, this);
        }
        LinearLayout promotionRowLayout = new LinearLayout(this.context.context);
        promotionRowLayout.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < salePromotionEntity.hotelSearchSalePromotionList.size(); i++) {
            HotelSearchSalePromotionModel promotion = salePromotionEntity.hotelSearchSalePromotionList.get(i);
            // A null parent means the cell's size comes only from the LayoutParams built below.
            View itemlayout = LayoutInflater.from(this.context.context).inflate(R.layout.hotel_inquire_promotion_row, null);
            bindPromotionImage(itemlayout, promotion);
            bindCountDown(itemlayout, promotion.endTime);
            // A base cell is a third of the screen width minus 40dp, and a two-column cell spans
            // two base cells plus one 8dp gap. At 1080px and density 3: (1080 - 120) / 3 = 320px,
            // and a two-column cell gets 320 * 2 + 24 = 664px.
            int width = (HotelUtils.getAdaptScreenWidth() - DeviceUtil.getPixelFromDip(40.0f)) / 3;
            int margin = DeviceInfoUtil.getPixelFromDip(8.0f);
            if (promotion.columns == 2) {
                width = (width * 2) + margin;
            }
            LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Only cells after the first get the 8dp leading margin, so the row starts flush with
            // its container.
            if (i != 0) {
                layout.setMargins(margin, 0, 0, 0);
            }
            promotionRowLayout.addView(itemlayout, layout);
        }
        return promotionRowLayout;
    }

    /**
     * Does nothing when either argument is null. Otherwise it sets a click handler on the image
     * and loads the picture with all four corners rounded by 2dp through loadRoundedImage.
     */
    private void bindPromotionImage(View itemlayout, final HotelSearchSalePromotionModel promotionModel) {
        if (ASMUtils.getInterface("8dd646501db3dc6e229f1164057af403", 2) != null) {
            ASMUtils.getInterface("8dd646501db3dc6e229f1164057af403", 2).accessFunc(2, new Object[]{itemlayout, promotionModel}, this);
        } else if (itemlayout != null && promotionModel != null) {
            ImageView promotionImage = (ImageView) itemlayout.findViewById(R.id.image);
            promotionImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            promotionImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ASMUtils.getInterface("55edd07dee397f2ce3b2589f92590cfd", 1) != null) {
                        ASMUtils.getInterface("55edd07dee397f2ce3b2589f92590cfd", 1).accessFunc(1, new Object[]{v}, this);
                    } else if (!StringUtil.emptyOrNull(promotionModel.targetURL)) {
                        if (!StringUtil.emptyOrNull(promotionModel.buriedPoint)) {
                            UBTLogUtil.logDevTrace("c_hotel_mainpromotion", null);
                        }
                        String url = HotelInquireUtils.makeCityStrategyUrl(context.data, promotionModel.targetURL);
                        HotelUtils.goHotelH5Page(context.context, url);
                        if (!TextUtils.isEmpty(promotionModel.traceKey) && !TextUtils.isEmpty(promotionModel.traceValue)) {
                            Map traceParams = HotelUtils.transfer2Map(promotionModel.traceValue);
                            if (traceParams != null) {
                                HotelActionLogUtil.logTrace(promotionModel.traceKey, traceParams);
                            }
                        }
                    }
                }
            });
            DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
            builder.showImageOnLoading(R.drawable.hotel_detail_loading_icon).cacheInMemory(true).cacheOnDisk(true);
            loadRoundedImage(promotionImage, promotionModel, builder, buildCornerRadii((float) DeviceUtil.getPixelFromDip(2.0f), (float) DeviceUtil.getPixelFromDip(2.0f), (float) DeviceUtil.getPixelFromDip(2.0f), (float) DeviceUtil.getPixelFromDip(2.0f)));
        }
    }

    /**
     * Loads the bitmap without binding it to the view. Only when loading succeeds with a non-null
     * bitmap does it wrap the result in a RoundedBitmapDrawable with the given radii and set it on
     * the image; start and failure leave the view as it was.
     */
    private void loadRoundedImage(final ImageView promotionImage, HotelSearchSalePromotionModel promotionModel, DisplayImageOptions.Builder builder, final float[] cornerRadii) {
        if (ASMUtils.getInterface("8dd646501db3dc6e229f1164057af403", 3) != null) {
            ASMUtils.getInterface("8dd646501db3dc6e229f1164057af403", 3).accessFunc(3, new Object[]{promotionImage, promotionModel, builder, cornerRadii}, this);
        } else {
            CtripImageLoader.getInstance().loadBitmap(promotionModel.imageURL, builder.build(), new ImageLoadListener() {
                public void onLoadingFailed(String imageUri, ImageView imageView, Throwable e) {
                    if (ASMUtils.getInterface("29731e19e056895c116d0c3b021bf26c", 2) != null) {
                        ASMUtils.getInterface("29731e19e056895c116d0c3b021bf26c", 2).accessFunc(2, new Object[]{imageUri, imageView, e}, this);
                    }
                }

                public void onLoadingStarted(String imageUri, ImageView imageView) {
                    if (ASMUtils.getInterface("29731e19e056895c116d0c3b021bf26c", 1) != null) {
                        ASMUtils.getInterface("29731e19e056895c116d0c3b021bf26c", 1).accessFunc(1, new Object[]{imageUri, imageView}, this);
                    }
                }

                public void onLoadingComplete(String imageUri, ImageView imageView, Bitmap bitmap) {
                    if (ASMUtils.getInterface("29731e19e056895c116d0c3b021bf26c", 3) != null) {
                        ASMUtils.getInterface("29731e19e056895c116d0c3b021bf26c", 3).accessFunc(3, new Object[]{imageUri, imageView, bitmap}, this);
                    } else if (bitmap != null) {
                        RoundedBitmapDrawable roundedBitmap = new RoundedBitmapDrawable(PromotionPresenter.this.context.context.getResources(), bitmap);
                        // cornerRadii is the eight-value x/y array produced by buildCornerRadii.
                        roundedBitmap.setRadii(cornerRadii);
                        promotionImage.setImageDrawable(roundedBitmap);
                    }
                }
            });
        }
    }

    /**
     * Same click handling as bindPromotionImage, but the corner rounding depends on the cell's
     * position. Only row 2 rounds corners: the first cell gets an 8dp bottom-left corner, the last
     * cell an 8dp bottom-right corner, and any other cell none. With n = 3, index 0 is rounded
     * bottom-left, index 2 bottom-right and index 1 square. With n = 1, index 0 matches the first
     * branch and only its bottom-left corner is rounded.
     */
    private void bindCarouselImage(ImageView promotionImage, final HotelSearchSalePromotionModel promotionModel, int row, int entityNum, int entityIndex) {
        if (ASMUtils.getInterface("8dd646501db3dc6e229f1164057af403", 5) != null) {
            ASMUtils.getInterface("8dd646501db3dc6e229f1164057af403", 5).accessFunc(5, new Object[]{promotionImage, promotionModel, new Integer(row), new Integer(entityNum), new Integer(entityIndex)}, this);
        } else if (promotionImage != null && promotionModel != null) {
            promotionImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            promotionImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ASMUtils.getInterface("1761248988738b0e9771837b66fccf50", 1) != null) {
                        ASMUtils.getInterface("1761248988738b0e9771837b66fccf50", 1).accessFunc(1, new Object[]{v}, this);
                    } else if (!StringUtil.emptyOrNull(promotionModel.targetURL)) {
                        if (!StringUtil.emptyOrNull(promotionModel.buriedPoint)) {
                            UBTLogUtil.logDevTrace("c_hotel_mainpromotion", null);
                        }
                        String url = HotelInquireUtils.makeCityStrategyUrl(context.data, promotionModel.targetURL);
                        HotelUtils.goHotelH5Page(context.context, url);
                        if (!TextUtils.isEmpty(promotionModel.traceKey) && !TextUtils.isEmpty(promotionModel.traceValue)) {
                            Map traceParams = HotelUtils.transfer2Map(promotionModel.traceValue);
                            if (traceParams != null) {
                                HotelActionLogUtil.logTrace(promotionModel.traceKey, traceParams);
                            }
                        }
                    }
                }
            });
            DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
            if (row == 2) {
                if (entityIndex == 0) {
                    builder.showImageOnLoading(R.drawable.hotel_detail_loading_icon).cacheInMemory(true).cacheOnDisk(true);
                    loadRoundedImage(promotionImage, promotionModel, builder, buildCornerRadii(0.0f, 0.0f, 0.0f, (float) DeviceUtil.getPixelFromDip(8.0f)));
                } else if (entityIndex == entityNum - 1) {
                    builder.showImageOnLoading(R.drawable.hotel_detail_loading_icon).cacheInMemory(true).cacheOnDisk(true);
                    loadRoundedImage(promotionImage, promotionModel, builder, buildCornerRadii(0.0f, 0.0f, (float) DeviceUtil.getPixelFromDip(8.0f), 0.0f));
                } else {
                    builder.showImageOnLoading(R.drawable.hotel_detail_loading_icon).cacheInMemory(true).cacheOnDisk(true);
                    loadRoundedImage(promotionImage, promotionModel, builder, buildCornerRadii(0.0f, 0.0f, 0.0f, 0.0f));
                }
            } else {
                builder.showImageOnLoading(R.drawable.hotel_detail_loading_icon).cacheInMemory(true).cacheOnDisk(true);
                loadRoundedImage(promotionImage, promotionModel, builder, buildCornerRadii(0.0f, 0.0f, 0.0f, 0.0f));
            }
        }
    }

    /**
     * Fills the cell's image_layer with the background picture, stretched by FIT_XY and rounded by
     * 2dp with a transparent border colour. The layer gets the same click handling as the main
     * image and is made visible once the load is requested.
     */
    private void bindBackgroundImage(View itemlayout, final HotelSearchSalePromotionModel promotionModel, int backgroundImageModule) {
        if (ASMUtils.getInterface("8dd646501db3dc6e229f1164057af403", 6) != null) {
            ASMUtils.getInterface("8dd646501db3dc6e229f1164057af403", 6).accessFunc(6, new Object[]{itemlayout, promotionModel, new Integer(backgroundImageModule)}, this);
        } else if (itemlayout != null && promotionModel != null) {
            ImageView backgroundImage = (ImageView) itemlayout.findViewById(R.id.image_layer);
            backgroundImage.setScaleType(ImageView.ScaleType.FIT_XY);
            backgroundImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ASMUtils.getInterface("3a4126731710ce881969f7b4592dd117", 1) != null) {
                        ASMUtils.getInterface("3a4126731710ce881969f7b4592dd117", 1).accessFunc(1, new Object[]{v}, this);
                    } else if (!StringUtil.emptyOrNull(promotionModel.targetURL)) {
                        if (!StringUtil.emptyOrNull(promotionModel.buriedPoint)) {
                            UBTLogUtil.logDevTrace("c_hotel_mainpromotion", null);
                        }
                        String url = HotelInquireUtils.makeCityStrategyUrl(context.data, promotionModel.targetURL);
                        HotelUtils.goHotelH5Page(context.context, url);
                        if (!TextUtils.isEmpty(promotionModel.traceKey) && !TextUtils.isEmpty(promotionModel.traceValue)) {
                            Map traceParams = HotelUtils.transfer2Map(promotionModel.traceValue);
                            if (traceParams != null) {
                                HotelActionLogUtil.logTrace(promotionModel.traceKey, traceParams);
                            }
                        }
                    }
                }
            });
            DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
            builder.showImageOnLoading(R.drawable.hotel_detail_loading_icon).setRoundParams(new RoundParams((float) DeviceUtil.getPixelFromDip(2.0f), 0.0f, Color.parseColor("#00000000"))).cacheInMemory(true).cacheOnDisk(true);
            // Both branches make the same displayImage call, so the index passed in does not
            // change how the background is shown.
            if (backgroundImageModule == 0) {
                CtripImageLoader.getInstance().displayImage(promotionModel.backgroundImageURL, backgroundImage, builder.build());
            } else {
                CtripImageLoader.getInstance().displayImage(promotionModel.backgroundImageURL, backgroundImage, builder.build());
            }
            backgroundImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the timer only when endTime is non-empty and gives it a black background with 4dp
     * corners. The parsed end time is passed in whole seconds: 90,500 ms since the epoch becomes
     * 90. Each started timer is recorded so destroyCountDowns can stop it.
     */
    private void bindCountDown(View view, String endTime) {
        if (ASMUtils.getInterface("8dd646501db3dc6e229f1164057af403", 7) != null) {
            ASMUtils.getInterface("8dd646501db3dc6e229f1164057af403", 7).accessFunc(7, new Object[]{view, endTime}, this);
        } else if (view != null) {
            HotelCountDownSimpleView countDown = (HotelCountDownSimpleView) view.findViewById(R.id.timer);
            countDown.setVisibility(StringUtil.isEmpty(endTime) ? View.GONE : View.VISIBLE);
            countDown.setBackground(HotelDrawableUtils.build_solid_radius("#000000", 4.0f, 0.0f, 4.0f, 0.0f));
            if (!StringUtil.isEmpty(endTime)) {
                countDown.setEndTime(DateUtil.getCalendarByDateTimeStr(endTime).getTimeInMillis() / 1000);
                countDown.start();
                this.countDownViews.add(countDown);
            }
        }
    }

    /**
     * Unlike bindCountDown, this never changes the timer's visibility or background; callers hide
     * the timer first and show it only after calling this. An empty endTime leaves the timer
     * unstarted and untracked.
     */
    private void bindCountDownEx(View view, String endTime) {
        if (ASMUtils.getInterface("8dd646501db3dc6e229f1164057af403", 8) != null) {
            ASMUtils.getInterface("8dd646501db3dc6e229f1164057af403", 8).accessFunc(8, new Object[]{view, endTime}, this);
        } else if (view != null) {
            HotelCountDownSimpleViewEx countDown = (HotelCountDownSimpleViewEx) view.findViewById(R.id.timer);
            if (!StringUtil.isEmpty(endTime)) {
                countDown.setEndTime(DateUtil.getCalendarByDateTimeStr(endTime).getTimeInMillis() / 1000);
                countDown.start();
                this.countDownViewsEx.add(countDown);
            }
        }
    }

    /**
     * Fills the main_title view of a cell; callers pass an empty string instead of null when the
     * model has no hotel name.
     */
    private void bindMainTitle(View view, String mainTitle) {
        if (ASMUtils.getInterface("8dd646501db3dc6e229f1164057af403", 9) != null) {
            ASMUtils.getInterface("8dd646501db3dc6e229f1164057af403", 9).accessFunc(9, new Object[]{view, mainTitle}, this);
        } else if (view != null) {
            TextView title = (TextView) view.findViewById(R.id.main_title);
            // An empty title collapses the view instead of leaving a blank line.
            if (StringUtil.isEmpty(mainTitle)) {
                title.setVisibility(View.GONE);
                return;
            }
            title.setVisibility(View.VISIBLE);
            title.setText(mainTitle);
        }
    }

    /**
     * Hides the subtitle when it is empty. Otherwise it gives it a left-to-right gradient ending
     * in #FF7700 with 10dp corners, starting at #FFB114 for index 1 and at #FF2500 for every other
     * index. Index 0, for example, runs from #FF2500 to #FF7700.
     */
    private void bindSubTitle(View view, String subTitle, int index) {
        if (ASMUtils.getInterface("8dd646501db3dc6e229f1164057af403", 10) != null) {
            ASMUtils.getInterface("8dd646501db3dc6e229f1164057af403", 10).accessFunc(10, new Object[]{view, subTitle, new Integer(index)}, this);
        } else if (view != null) {
            TextView title = (TextView) view.findViewById(R.id.sub_title);
            if (StringUtil.isEmpty(subTitle)) {
                title.setVisibility(View.GONE);
                return;
            }
            title.setVisibility(View.VISIBLE);
            title.setText(subTitle);
            title.setBackground(HotelDrawableUtils.build_solid_radius(index == 1 ? "#FFB114" : "#FF2500", "#FF7700", GradientDrawable.Orientation.LEFT_RIGHT, 10.0f));
        }
    }

    /**
     * Hides the subtitle when either the text or the background address is empty. Otherwise the
     * text shows at once and the downloaded bitmap becomes its background only when loading
     * succeeds with a non-null bitmap.
     */
    private void bindSubTitleBackground(View view, String subTitle, String backgroundUrl) {
        if (ASMUtils.getInterface("8dd646501db3dc6e229f1164057af403", 11) != null) {
            ASMUtils.getInterface("8dd646501db3dc6e229f1164057af403", 11).accessFunc(11, new Object[]{view, subTitle, backgroundUrl}, this);
        } else if (view != null) {
            // The view is final so the load listener can set the background after the method has
            // returned.
            final TextView title = (TextView) view.findViewById(R.id.sub_title);
            if (StringUtil.isEmpty(subTitle) || StringUtil.isEmpty(backgroundUrl)) {
                title.setVisibility(View.GONE);
                return;
            }
            title.setVisibility(View.VISIBLE);
            title.setText(subTitle);
            DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
            builder.cacheInMemory(true).cacheOnDisk(true);
            CtripImageLoader.getInstance().loadBitmap(backgroundUrl, builder.build(), new ImageLoadListener() {
                public void onLoadingFailed(String imageUri, ImageView imageView, Throwable e) {
                    if (ASMUtils.getInterface("85e4e888cedd4624765d678383bd3c87", 2) != null) {
                        ASMUtils.getInterface("85e4e888cedd4624765d678383bd3c87", 2).accessFunc(2, new Object[]{imageUri, imageView, e}, this);
                    }
                }

                public void onLoadingStarted(String imageUri, ImageView imageView) {
                    if (ASMUtils.getInterface("85e4e888cedd4624765d678383bd3c87", 1) != null) {
                        ASMUtils.getInterface("85e4e888cedd4624765d678383bd3c87", 1).accessFunc(1, new Object[]{imageUri, imageView}, this);
                    }
                }

                public void onLoadingComplete(String imageUri, ImageView imageView, Bitmap bitmap) {
                    if (ASMUtils.getInterface("85e4e888cedd4624765d678383bd3c87", 3) != null) {
                        ASMUtils.getInterface("85e4e888cedd4624765d678383bd3c87", 3).accessFunc(3, new Object[]{imageUri, imageView, bitmap}, this);
                    } else if (bitmap != null) {
                        title.setBackground(new BitmapDrawable(bitmap));
                    }
                }
            });
        }
    }

    /**
     * Builds one row of the B style. Each cell starts with its timer hidden, and only the first
     * cell of a row-1 model with an endTime shows a running timer. Row-1 cells also get the
     * background layer, main title and subtitle. Every cell gets the rounded image, a fixed width
     * and height, and a click handler on the whole cell.
     */
    private View createPromotionRowV2(HotelSearchSalePromotionEntity salePromotionEntity) {
        if (ASMUtils.getInterface("8dd646501db3dc6e229f1164057af403", 12) != null) {
            return (View) ASMUtils.getInterface("8dd646501db3dc6e229f1164057af403", 12).accessFunc(12, new Object[]{salePromotionEntity}, this);
        }
        LinearLayout promotionRowLayout = new LinearLayout(this.context.context);
        promotionRowLayout.setOrientation(LinearLayout.HORIZONTAL);
        int n = salePromotionEntity.hotelSearchSalePromotionList.size();
        for (int i = 0; i < n; i++) {
            HotelSearchSalePromotionModel promotion = salePromotionEntity.hotelSearchSalePromotionList.get(i);
            View itemlayout = LayoutInflater.from(this.context.context).inflate(R.layout.hotel_inquire_promotion_rowv2, null);
            HotelCountDownSimpleViewEx countDown = (HotelCountDownSimpleViewEx) itemlayout.findViewById(R.id.timer);
            countDown.setVisibility(View.GONE);
            // The timer is made visible only after bindCountDownEx has started it, and only for
            // index 0, so at most one timer per row is added to countDownViewsEx.
            if (promotion.row == 1 && i == 0 && !StringUtil.emptyOrNull(promotion.endTime)) {
                bindCountDownEx(itemlayout, promotion.endTime);
                countDown.setVisibility(View.VISIBLE);
            }
            int top;
            int left;
            int right;
            if (promotion.row == 1) {
                bindBackgroundImage(itemlayout, promotion, i);
                bindMainTitle(itemlayout, StringUtil.emptyOrNull(promotion.hotelName) ? "" : promotion.hotelName);
                bindSubTitle(itemlayout, StringUtil.emptyOrNull(promotion.subTitle) ? "" : promotion.subTitle, i);
            }
            bindPromotionImage(itemlayout, promotion);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) ((LinearLayout) itemlayout.findViewById(R.id.ll_title)).getLayoutParams();
            int margin = DeviceInfoUtil.getPixelFromDip(8.0f);
            // Two cells share the screen width minus 50dp; any other count, including one, takes a
            // third of the screen minus 58dp. At 1080px and density 3: n = 2 gives (1080 - 150) /
            // 2 = 465px, and n = 3 gives (1080 - 174) / 3 = 302px.
            int width = n == 2 ? (HotelUtils.getAdaptScreenWidth() - DeviceUtil.getPixelFromDip(50.0f)) / 2 : (HotelUtils.getAdaptScreenWidth() - DeviceUtil.getPixelFromDip(58.0f)) / 3;
            int height;
            // Row-1 cells are 100dp tall with a 6dp bottom margin under ll_title; other rows are
            // 85dp tall with an 8dp margin.
            if (promotion.row == 1) {
                height = DeviceUtil.getPixelFromDip(100.0f);
                left = 0;
                top = 0;
                right = 0;
                params.setMargins(0, 0, 0, DeviceUtil.getPixelFromDip(6.0f));
            } else {
                height = DeviceUtil.getPixelFromDip(85.0f);
                left = 0;
                top = 0;
                right = 0;
                params.setMargins(0, 0, 0, DeviceUtil.getPixelFromDip(8.0f));
            }
            LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(width, height);
            if (i != 0) {
                // setMargins takes left, top, right and bottom in that order. Here left, top and
                // right are all 0, so the result is just the 8dp leading margin on cells after the
                // first.
                layout.setMargins(margin, left, top, right);
            }
            promotionRowLayout.addView(itemlayout, layout);
            TextView tvTitle = (TextView) itemlayout.findViewById(R.id.tv_title);
            // Titles of five characters or fewer, or empty ones, wrap their content with an 8dp
            // right margin. Longer titles get zero width with weight 1, taking the space left in
            // the title bar, with a 4dp right margin.
            if (StringUtil.emptyOrNull(promotion.title) || promotion.title.length() <= 5) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.rightMargin = DeviceUtil.getPixelFromDip(8.0f);
                tvTitle.setLayoutParams(layoutParams);
            } else {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(left, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.weight = 1.0f;
                layoutParams.rightMargin = DeviceUtil.getPixelFromDip(4.0f);
                tvTitle.setLayoutParams(layoutParams);
            }
            tvTitle.setText(promotion.title);
            final HotelSearchSalePromotionModel promotionModel = promotion;
            // The whole cell opens the same target as its image; the image handler set by
            // bindPromotionImage also stays in place.
            itemlayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ASMUtils.getInterface("b6e80a5159a6a43bf652f2068130d12e", 1) != null) {
                        ASMUtils.getInterface("b6e80a5159a6a43bf652f2068130d12e", 1).accessFunc(1, new Object[]{v}, this);
                    } else if (!StringUtil.emptyOrNull(promotionModel.targetURL)) {
                        if (!StringUtil.emptyOrNull(promotionModel.buriedPoint)) {
                            UBTLogUtil.logDevTrace("c_hotel_mainpromotion", null);
                        }
                        String url = HotelInquireUtils.makeCityStrategyUrl(context.data, promotionModel.targetURL);
                        HotelUtils.goHotelH5Page(context.context, url);
                        if (!TextUtils.isEmpty(promotionModel.traceKey) && !TextUtils.isEmpty(promotionModel.traceValue)) {
                            Map traceParams = HotelUtils.transfer2Map(promotionModel.traceValue);
                            if (traceParams != null) {
                                HotelActionLogUtil.logTrace(promotionModel.traceKey, traceParams);
                            }
                        }
                    }
                }
            });
        }
        return promotionRowLayout;
    }

    /**
     * Builds one row of the C style. Cells share the row width equally through weight 1, row-1
     * cells are 112dp tall and other rows 75dp. Row 1 shows the detail layout with title,
     * image-backed subtitle and first_image; row 2 shows only the picture layout. Cells with any
     * other row value get neither branch's views set.
     */
    private View createPromotionRowV3(HotelSearchSalePromotionEntity salePromotionEntity) {
        if (ASMUtils.getInterface("8dd646501db3dc6e229f1164057af403", 13) != null) {
            return (View) ASMUtils.getInterface("8dd646501db3dc6e229f1164057af403", 13).accessFunc(13, new Object[]{salePromotionEntity}, this);
        }
        LinearLayout promotionRowLayout = new LinearLayout(this.context.context);
        promotionRowLayout.setOrientation(LinearLayout.HORIZONTAL);
        int n = salePromotionEntity.hotelSearchSalePromotionList.size();
        for (int i = 0; i < n; i++) {
            HotelSearchSalePromotionModel promotion = salePromotionEntity.hotelSearchSalePromotionList.get(i);
            View itemlayout = LayoutInflater.from(this.context.context).inflate(R.layout.hotel_inquire_promotion_rowv3, null);
            HotelCountDownSimpleViewEx countDown = (HotelCountDownSimpleViewEx) itemlayout.findViewById(R.id.timer);
            countDown.setVisibility(View.GONE);
            // As in the B style, only the first cell of a row-1 model with an endTime gets a
            // running, visible timer.
            if (promotion.row == 1 && i == 0 && !StringUtil.emptyOrNull(promotion.endTime)) {
                bindCountDownEx(itemlayout, promotion.endTime);
                countDown.setVisibility(View.VISIBLE);
            }
            int height;
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) ((LinearLayout) itemlayout.findViewById(R.id.ll_title)).getLayoutParams();
            // Row 1 puts 8dp above and below ll_title; other rows put 8dp above and 12dp to its
            // right.
            if (promotion.row == 1) {
                height = DeviceUtil.getPixelFromDip(112.0f);
                params.setMargins(0, DeviceUtil.getPixelFromDip(8.0f), 0, DeviceUtil.getPixelFromDip(8.0f));
            } else {
                height = DeviceUtil.getPixelFromDip(75.0f);
                params.setMargins(0, DeviceUtil.getPixelFromDip(8.0f), DeviceUtil.getPixelFromDip(12.0f), 0);
            }
            LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(0, height);
            layout.weight = 1.0f;
            promotionRowLayout.addView(itemlayout, layout);
            TextView tvTitle = (TextView) itemlayout.findViewById(R.id.tv_title);
            // Short or empty titles wrap their content with 8dp on both sides; longer ones stretch
            // with weight 1 and keep only the 8dp left margin.
            if (StringUtil.emptyOrNull(promotion.title) || promotion.title.length() <= 5) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.rightMargin = DeviceUtil.getPixelFromDip(8.0f);
                layoutParams.leftMargin = DeviceUtil.getPixelFromDip(8.0f);
                tvTitle.setLayoutParams(layoutParams);
            } else {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.weight = 1.0f;
                layoutParams.leftMargin = DeviceUtil.getPixelFromDip(8.0f);
                tvTitle.setLayoutParams(layoutParams);
            }
            tvTitle.setText(promotion.title);
            if (promotion.row == 1) {
                bindMainTitle(itemlayout, StringUtil.emptyOrNull(promotion.hotelName) ? "" : promotion.hotelName);
                bindSubTitleBackground(itemlayout, StringUtil.emptyOrNull(promotion.subTitle) ? "" : promotion.subTitle, StringUtil.emptyOrNull(promotion.backgroundImageURL) ? "" : promotion.backgroundImageURL);
                // The row value and index passed here make bindCarouselImage leave row-1 images
                // square, since it rounds corners only for row 2.
                bindCarouselImage((ImageView) itemlayout.findViewById(R.id.first_image), promotion, promotion.row, n, i);
                itemlayout.findViewById(R.id.hotel_detail_layout).setVisibility(View.VISIBLE);
                itemlayout.findViewById(R.id.hotel_pic_layout).setVisibility(View.GONE);
                // The right divider is hidden on the last cell of each row so the row does not end
                // with a line.
                if (i == n - 1) {
                    itemlayout.findViewById(R.id.right_side_line).setVisibility(View.GONE);
                }
            }
            // Row-2 cells show only the picture, with rounded outer bottom corners, and also drop
            // their bottom divider.
            if (promotion.row == 2) {
                bindCarouselImage((ImageView) itemlayout.findViewById(R.id.image), promotion, promotion.row, n, i);
                itemlayout.findViewById(R.id.hotel_detail_layout).setVisibility(View.GONE);
                itemlayout.findViewById(R.id.hotel_pic_layout).setVisibility(View.VISIBLE);
                if (i == n - 1) {
                    itemlayout.findViewById(R.id.right_side_line).setVisibility(View.GONE);
                }
                itemlayout.findViewById(R.id.bottom_side_line).setVisibility(View.GONE);
            }
            final HotelSearchSalePromotionModel promotionModel = promotion;
            itemlayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ASMUtils.getInterface("2bde41fae3f76c2477c21fc88ddcf08a", 1) != null) {
                        ASMUtils.getInterface("2bde41fae3f76c2477c21fc88ddcf08a", 1).accessFunc(1, new Object[]{v}, this);
                    } else if (!StringUtil.emptyOrNull(promotionModel.targetURL)) {
                        if (!StringUtil.emptyOrNull(promotionModel.buriedPoint)) {
                            UBTLogUtil.logDevTrace("c_hotel_mainpromotion", null);
                        }
                        String url = HotelInquireUtils.makeCityStrategyUrl(context.data, promotionModel.targetURL);
                        HotelUtils.goHotelH5Page(context.context, url);
                        if (!TextUtils.isEmpty(promotionModel.traceKey) && !TextUtils.isEmpty(promotionModel.traceValue)) {
                            Map traceParams = HotelUtils.transfer2Map(promotionModel.traceValue);
                            if (traceParams != null) {
                                HotelActionLogUtil.logTrace(promotionModel.traceKey, traceParams);
                            }
                        }
                    }
                }
            });
        }
        return promotionRowLayout;
    }

    /**
     * Returns false whenever both the hour-room cookie and the native hour-room jump are on.
     * Otherwise it is true only when the loader exists and holds at least one promotion.
     */
    @Override
    public boolean isShow() {
        if (ASMUtils.getInterface("8dd646501db3dc6e229f1164057af403", 14) != null) {
            return ((Boolean) ASMUtils.getInterface("8dd646501db3dc6e229f1164057af403", 14).accessFunc(14, new Object[0], this)).booleanValue();
        } else if (!HotelCookieBusiness.isHourRoomCookie() || !HotelInquireUtils.isJumpToNativeHourRoom()) {
            return (this.promotionData == null || this.promotionData.promotions == null || this.promotionData.promotions.isEmpty()) ? false : true;
        } else {
            return false;
        }
    }

    /**
     * Loading is posted with a delay of 200 rather than started at once. The loader gets the
     * module's handler and context, and the null check runs when the task executes, not when it is
     * posted.
     */
    @Override
    public void requestService() {
        if (ASMUtils.getInterface("8dd646501db3dc6e229f1164057af403", 15) != null) {
            ASMUtils.getInterface("8dd646501db3dc6e229f1164057af403", 15).accessFunc(15, new Object[0], this);
            return;
        }
        ThreadUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (ASMUtils.getInterface("5cc4120e63c6b597691e970342a6a52b", 1) != null) {
                    ASMUtils.getInterface("5cc4120e63c6b597691e970342a6a52b", 1).accessFunc(1, new Object[0], this);
                } else if (PromotionPresenter.this.promotionData != null) {
                    PromotionPresenter.this.promotionData.loadPromotions(PromotionPresenter.this.handler, PromotionPresenter.this.context);
                }
            }
        }, 200);
    }

    /**
     * Only a non-null message with what 25 triggers update(); every other message is ignored.
     */
    @Override
    protected void onMessageReceived(Message msg) {
        if (ASMUtils.getInterface("8dd646501db3dc6e229f1164057af403", 16) != null) {
            ASMUtils.getInterface("8dd646501db3dc6e229f1164057af403", 16).accessFunc(16, new Object[]{msg}, this);
        } else if (msg != null && msg.what == 25) {
            update();
        }
    }

    /**
     * After clear, the promotions list is empty, so isShow returns false until the next load.
     */
    @Override
    public void clear() {
        if (ASMUtils.getInterface("8dd646501db3dc6e229f1164057af403", 17) != null) {
            ASMUtils.getInterface("8dd646501db3dc6e229f1164057af403", 17).accessFunc(17, new Object[0], this);
            return;
        }
        // clear calls onDestory on each timer before emptying the timer lists.
        if (this.promotionData != null) {
            this.promotionData.clearPromotions();
        }
        destroyCountDowns();
    }

    @Override
    public void reset() {
        // Besides the dispatch check, this only runs the inherited reset; promotion data and
        // timers are not touched here.
        if (ASMUtils.getInterface("8dd646501db3dc6e229f1164057af403", 18) != null) {
            ASMUtils.getInterface("8dd646501db3dc6e229f1164057af403", 18).accessFunc(18, new Object[0], this);
        } else {
            super.reset();
        }
    }

    /**
     * Stops the timers but keeps the loaded promotions, unlike clear, which also empties the data.
     */
    @Override
    public void onDestroy() {
        if (ASMUtils.getInterface("8dd646501db3dc6e229f1164057af403", 19) != null) {
            ASMUtils.getInterface("8dd646501db3dc6e229f1164057af403", 19).accessFunc(19, new Object[0], this);
            return;
        }
        destroyCountDowns();
    }

    // Calls onDestory on every tracked timer and empties both lists.
    private void destroyCountDowns() {
        // Null entries are skipped, and the lists are cleared after each loop so no timer is
        // stopped twice on a later call.
        for (HotelCountDownSimpleView countDownView : this.countDownViews) {
            if (countDownView != null) {
                countDownView.onDestory();
            }
        }
        this.countDownViews.clear();
        for (HotelCountDownSimpleViewEx countDownViewEx : this.countDownViewsEx) {
            if (countDownViewEx != null) {
                countDownViewEx.onDestory();
            }
        }
        this.countDownViewsEx.clear();
    }

    // Expands one radius per corner into the x/y pairs expected by setRadii.
    private float[] buildCornerRadii(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        if (ASMUtils.getInterface("8dd646501db3dc6e229f1164057af403", 4) != null) {
            return (float[]) ASMUtils.getInterface("8dd646501db3dc6e229f1164057af403", 4).accessFunc(4, new Object[]{new Float(topLeft), new Float(topRight), new Float(bottomRight), new Float(bottomLeft)}, this);
        }
        // Corners go in the order top-left, top-right, bottom-right, bottom-left, with each value
        // doubled for x and y. For example, (0, 0, 0, 8) becomes {0, 0, 0, 0, 0, 0, 8, 8}, which
        // rounds only the bottom-left corner.
        return new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft};
    }
}
