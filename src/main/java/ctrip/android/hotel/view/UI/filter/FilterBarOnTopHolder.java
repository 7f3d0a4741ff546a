/*
 * Builds a top bar of equal-width filter items, one per entry of filterNames, and styles each one
 * by its filter id. setView has to run first: it prepares the image options, lets the parent bind
 * its views, then fills the bar through buildTraceParams and createItemView. Each item carries a
 * TopItemTag that holds its id, its selected flag and its title view. The initBar overrides work
 * out labels for the list, location, sort and price items and pass them to updateItemText or
 * updateItemStyle, which find the item with findItemTag and set its colour, text, arrow and
 * typeface. Every method first hands the call to an ASMUtils dispatcher when one is registered for
 * its index, and then skips its own body.
 */
package ctrip.android.hotel.view.UI.filter;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.common.FilterUtils;
import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.framework.extension.color.HotelColorCompat;
import ctrip.android.hotel.framework.utils.CollectionUtils;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.viewmodel.filter.SortBtnDisplayStatue;
import ctrip.business.citylist.CityModel;
import ctrip.business.imageloader.CtripImageLoader;
import ctrip.business.imageloader.DisplayImageOptions;
import ctrip.business.imageloader.listener.ImageLoadListener;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.StringUtil;

import java.util.Map;

public class FilterBarOnTopHolder extends HotelFilterBarParentHolder {
    /**
     * These options cache arrow images in memory and on disk for festival arrows loaded in
     * updateItemStyle; they are built in setView and stay null until it has run.
     */
    private DisplayImageOptions imageOptions;

    public FilterBarOnTopHolder() {
        // Sets the parent's isTopStyle flag at construction, before setView can run.
        this.isTopStyle = true;
    }

    @Override
    public void setView(View view) {
        // When a dispatcher is registered for index 1, the call goes to it with the view and this
        // holder, and nothing below runs; each method here opens with the same guard under its own
        // index.
        if (ASMUtils.getInterface("433e0d6ffbc34d51fc483a5ee4b38ca9", 1) != null) {
            ASMUtils.getInterface("433e0d6ffbc34d51fc483a5ee4b38ca9", 1).accessFunc(1, new Object[]{view}, this);
            return;
        }
        DisplayImageOptions.Builder buildOptions = new DisplayImageOptions.Builder();
        // Caching in memory and on disk lets repeated restyling with the same arrow URL be served
        // from cache instead of fetched again.
        buildOptions.cacheInMemory(true).cacheOnDisk(true);
        this.imageOptions = buildOptions.build();
        // The parent's setView runs before the topBarLayout check, and the items are built only
        // when that layout exists afterwards.
        super.setView(view);
        if (this.topBarLayout != null) {
            // contentLayout is resolved from the passed view before the items are built;
            // getContentRootView returns it, and getContainerId names the same id.
            this.contentLayout = view.findViewById(R.id.all_list_sort_button_top_content_layout);
            buildTraceParams();
        }
    }

    @Override
    public String getFilterTypeByView(View view) {
        if (ASMUtils.getInterface("433e0d6ffbc34d51fc483a5ee4b38ca9", 3) != null) {
            return (String) ASMUtils.getInterface("433e0d6ffbc34d51fc483a5ee4b38ca9", 3).accessFunc(3, new Object[]{view}, this);
        } else if (view == null || !(view.getTag() instanceof TopItemTag)) {
            return "";
        } else {
            return ((TopItemTag) view.getTag()).filterId;
        }
    }

    @Override
    protected View getPriceStarAnchorView() {
        if (ASMUtils.getInterface("433e0d6ffbc34d51fc483a5ee4b38ca9", 7) != null) {
            return (View) ASMUtils.getInterface("433e0d6ffbc34d51fc483a5ee4b38ca9", 7).accessFunc(7, new Object[0], this);
        }
        return this.topBarLayout;
    }

    @Override
    protected View getContentRootView() {
        if (ASMUtils.getInterface("433e0d6ffbc34d51fc483a5ee4b38ca9", 8) != null) {
            return (View) ASMUtils.getInterface("433e0d6ffbc34d51fc483a5ee4b38ca9", 8).accessFunc(8, new Object[0], this);
        }
        return this.contentLayout;
    }

    /**
     * Rebuilds the bar from filterNames. It does nothing unless topBarLayout is a LinearLayout and
     * an activity is set, and it hides the bar when cacheBean.isChimelongProduct is set. Otherwise
     * it clears the bar and appends one item per map entry, in the map's iteration order.
     */
    private void buildTraceParams() {
        if (ASMUtils.getInterface("433e0d6ffbc34d51fc483a5ee4b38ca9", 9) != null) {
            ASMUtils.getInterface("433e0d6ffbc34d51fc483a5ee4b38ca9", 9).accessFunc(9, new Object[0], this);
        } else if (!(this.topBarLayout instanceof LinearLayout) || this.activity == null) {
        } else {
            if (this.cacheBean.isChimelongProduct) {
                this.topBarLayout.setVisibility(View.GONE);
                return;
            }
            LinearLayout linearLayout = (LinearLayout) this.topBarLayout;
            linearLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
            // Clearing first keeps a second call from doubling the items.
            linearLayout.removeAllViews();
            for (Map.Entry next : this.filterNames.entrySet()) {
                // A null entry stops the build and keeps the items added so far.
                if (next == null) {
                    return;
                }
                if (linearLayout.getChildCount() > 0) {
                    new View(linearLayout.getContext()).setBackgroundColor(Color.parseColor("#d8d8d8"));
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(1, DeviceInfoUtil.getPixelFromDip(13.0f));
                    layoutParams.leftMargin = DeviceInfoUtil.getPixelFromDip(3.0f);
                    layoutParams.rightMargin = DeviceInfoUtil.getPixelFromDip(3.0f);
                }
                View itemView = createItemView((String) next.getValue(), (String) next.getKey());
                // Each item gets MATCH_PARENT size with weight 1, so all items share the bar
                // equally; four entries take a quarter each.
                LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                itemParams.weight = 1.0f;
                linearLayout.addView(itemView, itemParams);
                // All items share filterBarClickListener, and getFilterTypeByView turns a clicked
                // item back into its filter id.
                itemView.setOnClickListener(this.filterBarClickListener);
            }
        }
    }

    /**
     * Inflates one item with no parent, so its layout params come later from addView. It stores
     * the id and title view in a TopItemTag on the view so findItemTag can find the item again.
     */
    private View createItemView(String title, String filterId) {
        if (ASMUtils.getInterface("433e0d6ffbc34d51fc483a5ee4b38ca9", 10) != null) {
            return (View) ASMUtils.getInterface("433e0d6ffbc34d51fc483a5ee4b38ca9", 10).accessFunc(10, new Object[]{title, filterId}, this);
        }
        View itemView = this.activity.getLayoutInflater().inflate(R.layout.hotel_list_page_filter_bar_on_top_item_view_layout, null, false);
        TopItemTag topItemTag = new TopItemTag();
        topItemTag.filterId = filterId;
        topItemTag.titleView = (TextView) itemView.findViewById(R.id.title);
        topItemTag.titleView.setText(title);
        itemView.setTag(topItemTag);
        return itemView;
    }

    /**
     * Walks the bar's children in order and returns the first tag whose filterId equals the given
     * id, or null. It also returns null when the bar is not a LinearLayout or has no children,
     * when activity or fragmentManager is unset, or when the id is empty, so no item can be styled
     * before these are ready.
     */
    private TopItemTag findItemTag(String filterId) {
        if (ASMUtils.getInterface("433e0d6ffbc34d51fc483a5ee4b38ca9", 11) != null) {
            return (TopItemTag) ASMUtils.getInterface("433e0d6ffbc34d51fc483a5ee4b38ca9", 11).accessFunc(11, new Object[]{filterId}, this);
        } else if (!(this.topBarLayout instanceof LinearLayout) || ((LinearLayout) this.topBarLayout).getChildCount() <= 0 || this.activity == null || this.fragmentManager == null || StringUtil.emptyOrNull(filterId)) {
            return null;
        } else {
            LinearLayout linearLayout = (LinearLayout) this.topBarLayout;
            for (int i = 0; i < linearLayout.getChildCount(); i++) {
                View childAt = linearLayout.getChildAt(i);
                if (childAt.getTag() instanceof TopItemTag) {
                    TopItemTag topItemTag = (TopItemTag) childAt.getTag();
                    if (filterId.equals(topItemTag.filterId)) {
                        return topItemTag;
                    }
                }
            }
            return null;
        }
    }

    @Override
    protected void onFilterPageDismissed(String filterType, boolean hasDismissed) {
        if (ASMUtils.getInterface("433e0d6ffbc34d51fc483a5ee4b38ca9", 12) != null) {
            // The boolean reaches the dispatcher boxed as a Byte, 1 for true and 0 for false.
            ASMUtils.getInterface("433e0d6ffbc34d51fc483a5ee4b38ca9", 12).accessFunc(12, new Object[]{filterType, new Byte(hasDismissed ? (byte) 1 : 0)}, this);
            return;
        }
        TopItemTag itemTag = findItemTag(filterType);
        if (itemTag != null) {
            // The item's selected flag takes hasDismissed as given, and refreshBar runs only when
            // an item with that id exists.
            itemTag.selected = hasDismissed;
            refreshBar();
        }
    }

    @Override
    protected void initBarViews() {
        if (ASMUtils.getInterface("433e0d6ffbc34d51fc483a5ee4b38ca9", 13) != null) {
            ASMUtils.getInterface("433e0d6ffbc34d51fc483a5ee4b38ca9", 13).accessFunc(13, new Object[0], this);
            return;
        }
        // The list item shows the comma-joined selection summary from hotelCommonFilterRoot for
        // scene "2". With nothing selected, it falls back to its default name from filterNames and
        // is not highlighted.
        String filterId = this.sListFilterId;
        if (findItemTag(filterId) != null) {
            String description = FilterUtils.createSelectDescriptionByScenes(this.cacheBean.hotelCommonFilterRoot, ",", "2");
            boolean hasSelection = true;
            if (StringUtil.emptyOrNull(description)) {
                description = this.filterNames.get(filterId);
                hasSelection = false;
            }
            updateItemText(filterId, hasSelection, description);
        }
    }

    @Override
    protected void initBarListeners() {
        if (ASMUtils.getInterface("433e0d6ffbc34d51fc483a5ee4b38ca9", 14) != null) {
            ASMUtils.getInterface("433e0d6ffbc34d51fc483a5ee4b38ca9", 14).accessFunc(14, new Object[0], this);
            return;
        }
        // Same pattern as the list item, using scene "3" for the location item.
        String filterId = this.sLocationFilterId;
        if (findItemTag(filterId) != null) {
            String description = FilterUtils.createSelectDescriptionByScenes(this.cacheBean.hotelCommonFilterRoot, ",", "3");
            boolean hasSelection = true;
            if (StringUtil.emptyOrNull(description)) {
                description = this.filterNames.get(filterId);
                hasSelection = false;
            }
            updateItemText(filterId, hasSelection, description);
        }
    }

    @Override
    protected void initBarStyle() {
        if (ASMUtils.getInterface("433e0d6ffbc34d51fc483a5ee4b38ca9", 15) != null) {
            ASMUtils.getInterface("433e0d6ffbc34d51fc483a5ee4b38ca9", 15).accessFunc(15, new Object[0], this);
            return;
        }
        // The sort item is styled only when getSortBtnStatus returns a value; a non-empty display
        // name from it replaces the default title.
        SortBtnDisplayStatue sortBtnStatus = getSortBtnStatus();
        if (sortBtnStatus != null) {
            String filterId = this.sOrderFilterId;
            if (findItemTag(filterId) != null) {
                String title = this.filterNames.get(filterId);
                if (!StringUtil.emptyOrNull(sortBtnStatus.getDisplayName())) {
                    title = sortBtnStatus.getDisplayName();
                }
                // The bare "排序" label is swapped for "欢迎度排序", so the shorter text never shows on
                // this bar.
                if ("排序".equals(title)) {
                    title = "欢迎度排序";
                }
                // Only the sort item passes a force flag, cacheBean.isForceHighLightSortBarText,
                // so it can show the highlight colour while neither selected nor highlighted.
                updateItemStyle(filterId, sortBtnStatus.isSelected(), title, this.cacheBean.isForceHighLightSortBarText);
            }
        }
    }

    @Override
    protected void initBarState() {
        if (ASMUtils.getInterface("433e0d6ffbc34d51fc483a5ee4b38ca9", 16) != null) {
            ASMUtils.getInterface("433e0d6ffbc34d51fc483a5ee4b38ca9", 16).accessFunc(16, new Object[0], this);
            return;
        }
        String filterId = this.sPriceFilterId;
        if (findItemTag(filterId) != null) {
            String description = FilterUtils.createSelectDescriptionByScenes(this.cacheBean.hotelCommonFilterRoot, ",", "4");
            boolean hasSelection = true;
            // With no price selection, the label depends on the city: a Global city uses the
            // global_price_display entry of priceDisplayNames, and any other city uses
            // BizSceneTipHelper's label text.
            if (StringUtil.emptyOrNull(description)) {
                BizSceneTipHelper bizSceneTipHelper = new BizSceneTipHelper();
                description = this.cacheBean.cityModel.countryEnum == CityModel.CountryEnum.Global ? this.priceDisplayNames.get("global_price_display") : bizSceneTipHelper.getLabelText();
                hasSelection = false;
            }
            // In universal coupon mode every "价格/" in the label is removed, whether or not a price
            // is selected.
            if (this.cacheBean.isUniversalCouponMode) {
                description = description.replaceAll("价格/", "");
            }
            updateItemText(filterId, hasSelection, description);
        }
    }

    /**
     * Highlights without the force flag, so highlighting depends only on highlighted and the
     * tag's selected state.
     */
    private void updateItemText(String filterId, boolean highlighted, String text) {
        if (ASMUtils.getInterface("433e0d6ffbc34d51fc483a5ee4b38ca9", 17) != null) {
            ASMUtils.getInterface("433e0d6ffbc34d51fc483a5ee4b38ca9", 17).accessFunc(17, new Object[]{filterId, new Byte(highlighted ? (byte) 1 : 0), text}, this);
        } else {
            updateItemStyle(filterId, highlighted, text, false);
        }
    }

    /**
     * Styles one item. It is highlighted when its tag is selected, when highlighted is set, or
     * when forceHighlight forces it. Festival colours and arrows apply only when
     * festivalConfigModel provides them and neither isSingleMode nor isHitCityStrategy is set.
     * Otherwise the fixed resource colours and local arrows are used.
     */
    private void updateItemStyle(String filterId, boolean highlighted, String text, boolean forceHighlight) {
        if (ASMUtils.getInterface("433e0d6ffbc34d51fc483a5ee4b38ca9", 18) != null) {
            ASMUtils.getInterface("433e0d6ffbc34d51fc483a5ee4b38ca9", 18).accessFunc(18, new Object[]{filterId, new Byte(highlighted ? (byte) 1 : 0), text, new Byte(forceHighlight ? (byte) 1 : 0)}, this);
        } else if ((this.topBarLayout instanceof LinearLayout) && ((LinearLayout) this.topBarLayout).getChildCount() > 0 && this.activity != null && this.fragmentManager != null && !StringUtil.emptyOrNull(filterId)) {
            TopItemTag itemTag = findItemTag(filterId);
            if (itemTag != null) {
                int color = ContextCompat.getColor(this.activity, R.color.hotel_color_0086f6);
                int color2 = ContextCompat.getColor(this.activity, R.color.hotel_color_333333);
                // Any one of the three flags is enough; for example, selected false, highlighted
                // false and forceHighlight true still gives the highlight colour.
                if (itemTag.selected || highlighted || forceHighlight) {
                    if (this.cacheBean.festivalConfigModel == null || !StringUtil.isNotEmpty(this.cacheBean.festivalConfigModel.tabActiveColor) || this.isSingleMode || this.isHitCityStrategy) {
                        itemTag.titleView.setTextColor(color);
                    } else {
                        // Festival colour strings are trimmed before parsing, so surrounding
                        // spaces in the config are tolerated.
                        itemTag.titleView.setTextColor(HotelColorCompat.INSTANCE.parseColor(this.cacheBean.festivalConfigModel.tabActiveColor.trim()));
                    }
                } else if (this.cacheBean.festivalConfigModel == null || !StringUtil.isNotEmpty(this.cacheBean.festivalConfigModel.navBarTitleColor) || this.isSingleMode || this.isHitCityStrategy) {
                    itemTag.titleView.setTextColor(color2);
                } else {
                    itemTag.titleView.setTextColor(HotelColorCompat.INSTANCE.parseColor(this.cacheBean.festivalConfigModel.navBarTitleColor.trim()));
                }
                // An empty text keeps the current title, so an item's colour and arrow can be
                // restyled without renaming it.
                if (!StringUtil.emptyOrNull(text)) {
                    itemTag.titleView.setText(text);
                }
                // Festival arrows are used only with more than two images, because indexes 0 to 2
                // are read below; with two or fewer, the local drawables apply.
                if (this.cacheBean.festivalConfigModel == null || !CollectionUtils.isNotEmpty(this.cacheBean.festivalConfigModel.filterArrowImageList) || this.cacheBean.festivalConfigModel.filterArrowImageList.size() <= 2 || this.isSingleMode || this.isHitCityStrategy) {
                    // The selected state takes priority over highlighted, so a selected item shows
                    // the up arrow even when highlighted is also set.
                    Drawable arrow = this.activity.getResources().getDrawable(itemTag.selected ? R.drawable.hotel_peacock_arrow_up : highlighted ? R.drawable.hotel_arrow_peacock_select_down : R.drawable.hotel_peacock_arrow_down);
                    // Local arrows and loaded arrows are both drawn at 6 by 3 dip, to the right of
                    // the title.
                    arrow.setBounds(0, 0, DeviceInfoUtil.getPixelFromDip(6.0f), DeviceInfoUtil.getPixelFromDip(3.0f));
                    itemTag.titleView.setCompoundDrawables(null, null, arrow, null);
                } else {
                    String imageUrl = HotelUtils.getImageUrl(0, this.cacheBean.festivalConfigModel.filterArrowImageList);
                    String imageUrl2 = HotelUtils.getImageUrl(1, this.cacheBean.festivalConfigModel.filterArrowImageList);
                    String imageUrl3 = HotelUtils.getImageUrl(2, this.cacheBean.festivalConfigModel.filterArrowImageList);
                    // The first arrow image is used only for an expanded item; otherwise pick by selection state
                    if (StringUtil.emptyOrNull(imageUrl) || !itemTag.selected) {
                        // A selected item with a non-empty first URL keeps image 0. Otherwise
                        // highlighted picks image 1 and plain picks image 2, so a selected item
                        // with an empty first URL also ends up on image 1 or 2.
                        imageUrl = highlighted ? imageUrl2 : imageUrl3;
                    }
                    // The listener captures this final reference and sets the drawable only when
                    // loading completes; until then the title keeps the arrow it already had.
                    final TopItemTag topItemTag = itemTag;
                    CtripImageLoader.getInstance().loadBitmap(imageUrl, this.imageOptions, new ImageLoadListener() {
                        public void onLoadingStarted(String imageUri, ImageView imageView) {
                            if (ASMUtils.getInterface("6bb7118f9746421ae99f381346a6104e", 1) != null) {
                                ASMUtils.getInterface("6bb7118f9746421ae99f381346a6104e", 1).accessFunc(1, new Object[]{imageUri, imageView}, this);
                            }
                        }

                        // Failures are ignored unless a dispatcher handles them, which leaves the
                        // previous arrow in place.
                        public void onLoadingFailed(String imageUri, ImageView imageView, Throwable throwable) {
                            if (ASMUtils.getInterface("6bb7118f9746421ae99f381346a6104e", 2) != null) {
                                ASMUtils.getInterface("6bb7118f9746421ae99f381346a6104e", 2).accessFunc(2, new Object[]{imageUri, imageView, throwable}, this);
                            }
                        }

                        public void onLoadingComplete(String imageUri, ImageView imageView, Bitmap bitmap) {
                            if (ASMUtils.getInterface("6bb7118f9746421ae99f381346a6104e", 3) != null) {
                                ASMUtils.getInterface("6bb7118f9746421ae99f381346a6104e", 3).accessFunc(3, new Object[]{imageUri, imageView, bitmap}, this);
                            } else if (bitmap != null && !bitmap.isRecycled()) {
                                BitmapDrawable bitmapDrawable = new BitmapDrawable(bitmap);
                                bitmapDrawable.setBounds(0, 0, DeviceInfoUtil.getPixelFromDip(6.0f), DeviceInfoUtil.getPixelFromDip(3.0f));
                                topItemTag.titleView.setCompoundDrawables(null, null, bitmapDrawable, null);
                            }
                        }
                    });
                }
                // The padding is set on both arrow paths, and for loaded images it is set before
                // the image arrives.
                itemTag.titleView.setCompoundDrawablePadding(DeviceInfoUtil.getPixelFromDip(4.0f));
                // Bold applies to every item whatever its state.
                itemTag.titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }
        }
    }

    @Override
    protected int getContainerId() {
        if (ASMUtils.getInterface("433e0d6ffbc34d51fc483a5ee4b38ca9", 4) != null) {
            return ((Integer) ASMUtils.getInterface("433e0d6ffbc34d51fc483a5ee4b38ca9", 4).accessFunc(4, new Object[0], this)).intValue();
        }
        // This is the same id that setView uses to resolve contentLayout, so the container and
        // getContentRootView refer to one layout.
        return R.id.all_list_sort_button_top_content_layout;
    }

    @Override
    protected int getShowAnimRes() {
        if (ASMUtils.getInterface("433e0d6ffbc34d51fc483a5ee4b38ca9", 5) != null) {
            return ((Integer) ASMUtils.getInterface("433e0d6ffbc34d51fc483a5ee4b38ca9", 5).accessFunc(5, new Object[0], this)).intValue();
        }
        return R.anim.common_hotel_popwindow_in_from_top;
    }

    @Override
    protected int getHideAnimRes() {
        if (ASMUtils.getInterface("433e0d6ffbc34d51fc483a5ee4b38ca9", 6) != null) {
            return ((Integer) ASMUtils.getInterface("433e0d6ffbc34d51fc483a5ee4b38ca9", 6).accessFunc(6, new Object[0], this)).intValue();
        }
        return R.anim.common_hotel_popwindow_out_from_top;
    }

    @Override
    public View getViewForAnimation() {
        if (ASMUtils.getInterface("433e0d6ffbc34d51fc483a5ee4b38ca9", 2) != null) {
            return (View) ASMUtils.getInterface("433e0d6ffbc34d51fc483a5ee4b38ca9", 2).accessFunc(2, new Object[0], this);
        }
        return null;
    }

    /**
     * Holds per-item state on the view tag: the id that findItemTag and getFilterTypeByView match,
     * the selected flag that onFilterPageDismissed sets and styling reads for colour and arrow,
     * and the title view that is styled in place.
     */
    private class TopItemTag {
        public String filterId;
        public boolean selected;
        public TextView titleView;

        private TopItemTag() {
        }
    }
}
