/*
 * Shows a panel for choosing a price range, star levels and a third filter group, all held under
 * the price/star virtual root of a HotelCommonAdvancedFilterRoot. getNewInstance snapshots that
 * root with save(), taps in the grids toggle FilterNodes and report back through
 * callback.onSelectFinish, and dismiss or back restore the snapshot unless the submit button set
 * confirmed first. On attach the fragment may request common filter data through a
 * HotelCommonFilterViewModel, cached per city in HotelPriceStarPreLoader, and
 * insertSuperDiamondRoot rebuilds the data-type "46" group from it, carrying over earlier picks by
 * character code. PriceStarAdapter draws price and star cells with selected or normal styling,
 * using ItemViewHolder to cache each cell's views. Every method first asks ASMUtils.getInterface
 * for a handler under its key and index and, when one exists, forwards the call to it and skips
 * its own body.
 */
package ctrip.android.hotel.view.UI.filter;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.base.logical.component.widget.CtripTextView;
import ctrip.android.hotel.common.FilterUtils;
import ctrip.android.hotel.contract.HotelCommonFilterResponse;
import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.contract.model.HotelCommonFilterItem;
import ctrip.android.hotel.framework.db.HotelDBUtils;
import ctrip.android.hotel.framework.filter.AllFilterNode;
import ctrip.android.hotel.framework.filter.FilterGroup;
import ctrip.android.hotel.framework.filter.FilterNode;
import ctrip.android.hotel.framework.filter.FilterViewModelData;
import ctrip.android.hotel.framework.filter.UnlimitedFilterNode;
import ctrip.android.hotel.framework.utils.LongShortRentUtils;
import ctrip.android.hotel.view.UI.inquire.HotelInquireActivity;
import ctrip.android.hotel.view.UI.inquire.HotelInquireUtils;
import ctrip.android.hotel.view.UI.list.FilterSelectionTracker;
import ctrip.android.hotel.view.UI.utils.HotelLogUtil;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.view.common.view.HotelBaseFragment;
import ctrip.android.hotel.view.common.view.HotelFragmentBackable;
import ctrip.android.hotel.view.common.view.HotelScrollView;
import ctrip.android.hotel.view.common.view.HotelTitleView;
import ctrip.android.hotel.view.common.view.PopHotelShowTextPage;
import ctrip.android.hotel.view.common.widget.RangeSelectBar.HotelRangeSelectBarHolder;
import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelCommonAdvancedFilterRoot;
import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelPriceStarPreLoader;
import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelPriceStarRoot;
import ctrip.android.hotel.viewmodel.repositories.HotelFilterRequestBuilder;
import ctrip.android.hotel.viewmodel.viewmodels.HotelCommonFilterViewModel;
import ctrip.base.component.CtripBaseApplication;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.foundation.util.UBTLogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HotelPriceStarFilterFragment extends HotelBaseFragment implements View.OnClickListener, HotelFragmentBackable {
    /**
     * Only getNewInstance sets this, and createContentView returns a blank view while it is null.
     */
    private Context mContext;
    /**
     * Set true only by the submit button. While it is false, dismiss and onBackPressed roll the
     * root back to the snapshot taken in getNewInstance, and only then does the reset button act.
     */
    private boolean confirmed = false;
    /**
     * Created in createContentView only when the panel is not in universal-coupon mode, so every
     * use checks it for null.
     */
    private HotelRangeSelectBarHolder rangeSelectBarHolder;
    /**
     * Virtual root whose children are read by index: 0 is the price group, 1 the star group, and 2
     * the type "46" group when it has been built.
     */
    private HotelPriceStarRoot priceStarRoot;
    private PriceStarAdapter priceAdapter;
    /**
     * Built with view type 2 (star cells) and bound to child 1 of priceStarRoot; priceAdapter uses
     * type 1 and child 0.
     */
    private PriceStarAdapter starAdapter;
    private View contentView;
    private AdvancedFilterTargetFragmentCallback callback;
    private View anchorView;
    /**
     * Backs both super-diamond grids at once; which of the two is visible depends on
     * HotelInquireUtils.isHitSuperDiamand(isDiamond).
     */
    private StarLevelFilterAdapter superDiamondAdapter;
    /**
     * True when the filter root's hotel type is 2; it picks the star title text and the star cell
     * height.
     */
    private boolean isDiamond;
    /**
     * While false, onAttach runs FilterUtils.handleCityPrice on the filter root, so
     * setHasLoaded(true) has to be called before attach to skip that step.
     */
    private boolean hasLoaded;
    /**
     * Last item received from the common filter request, kept after it is cached and inserted into
     * the tree.
     */
    private HotelCommonFilterItem superDiamondItem;
    /**
     * Read in createContentView for the total-price label and the range bar; the default 0 turns
     * both total-price paths off.
     */
    private int nights = 0;
    private boolean isHmtTotalPrice;
    private HotelCommonAdvancedFilterRoot filterRoot;
    /**
     * True when the root's source tag is "hotel_universal_coupon"; it hides the price area and
     * skips creating the range bar.
     */
    private boolean isUniversalCoupon = false;
    /**
     * Told about every toggled node and pruned on reset, so it follows the selection made in this
     * panel.
     */
    private FilterSelectionTracker prepositionHelper;
    /**
     * Shared by the price, star and both super-diamond grids; it picks its branch by the concrete
     * adapter type of the tapped grid.
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            if (ASMUtils.getInterface("dd1b076c5754cebfc5d07792d5e59434", 1) != null) {
                ASMUtils.getInterface("dd1b076c5754cebfc5d07792d5e59434", 1).accessFunc(1, new Object[]{parent, view, new Integer(position), new Long(id)}, this);
                return;
            }

            // Price and star grid branch.
            if (parent.getAdapter() instanceof PriceStarAdapter) {
                PriceStarAdapter adapter = (PriceStarAdapter) parent.getAdapter();
                FilterGroup filterGroup = adapter.getGroup();

                FilterNode filterNode = adapter.getItem(position);
                // Tapping a selected Unlimited or All node does nothing, so that choice cannot be
                // toggled off by tapping it again.
                if (filterNode.isSelected() && (filterNode instanceof UnlimitedFilterNode || filterNode instanceof AllFilterNode)) {
                    return;
                }
                filterNode.requestSelect(!filterNode.isSelected());

                adapter.notifyDataSetChanged();
                // The mutex code is added after the toggle, so it is in place for later selections
                // whether the node was just selected or cleared.
                filterNode.addMutexCode("15|range");

                // The range bar follows every price or star toggle. When a node in a type "15"
                // group is cleared, the bar is also reset to its full range.
                if (rangeSelectBarHolder != null) {
                    rangeSelectBarHolder.updateRangeSelect(filterNode);
                }
                if (rangeSelectBarHolder != null && !filterNode.isSelected() && "15".equals(filterGroup.getType())) {
                    rangeSelectBarHolder.reset();
                }
                if (prepositionHelper != null) {
                    prepositionHelper.updateSelection(filterNode);
                }
                logFilterItem(filterNode);
            }

            // Super-diamond grid branch, backed by StarLevelFilterAdapter.
            if (parent.getAdapter() instanceof StarLevelFilterAdapter) {
                StarLevelFilterAdapter adapter = (StarLevelFilterAdapter) parent.getAdapter();
                FilterGroup filterGroup = adapter.getFilterGroup();
                FilterNode filterNode = adapter.getItem(position);
                // A node is toggled when it is unselected, or when it is selected but is neither
                // an Unlimited node nor in a single-choice group. For example, a selected node in
                // a single-choice group stays selected, while a selected ordinary node in a
                // multi-choice group is cleared.
                if (filterNode != null && (!filterNode.isSelected() || !(filterNode instanceof UnlimitedFilterNode) && !filterGroup.isSingleChoice())) {
                    filterNode.requestSelect(!filterNode.isSelected());
                    adapter.notifyDataSetChanged();
                }
                if (prepositionHelper != null) {
                    prepositionHelper.updateSelection(filterNode);
                }
                // Runs even when no node was found; logFilterItem returns early on null.
                logFilterItem(filterNode);
            }

            // All three adapters are refreshed whichever grid was tapped, so every grid redraws
            // after a toggle.
            if (starAdapter != null) {
                starAdapter.notifyDataSetChanged();
            }
            if (priceAdapter != null) {
                priceAdapter.notifyDataSetChanged();
            }
            if (superDiamondAdapter != null) {
                superDiamondAdapter.notifyDataSetChanged();
            }
            // Reported after every tap with the "price" tag, so the host sees each change before
            // the panel closes.
            if (callback != null) {
                callback.onSelectFinish(null, null, "price");
            }

        }
    };

    /**
     * Must be called before onAttach to have any effect, since only onAttach reads the flag.
     */
    public void setHasLoaded(boolean hasLoaded) {
        if (ASMUtils.getInterface("bbc3ea52f32caf33faff433b348b97dc", 1) != null) {
            ASMUtils.getInterface("bbc3ea52f32caf33faff433b348b97dc", 1).accessFunc(1, new Object[]{new Byte(hasLoaded ? (byte) 1 : (byte) 0)}, this);
            return;
        }

        this.hasLoaded = hasLoaded;
    }

    /**
     * Must be set before onCreateView, because createContentView reads nights once while it builds
     * the labels and the range bar.
     */
    public void setmNights(int nights) {
        if (ASMUtils.getInterface("bbc3ea52f32caf33faff433b348b97dc", 2) != null) {
            ASMUtils.getInterface("bbc3ea52f32caf33faff433b348b97dc", 2).accessFunc(2, new Object[]{nights }, this);
            return;
        }

        this.nights = nights;
    }

    /**
     * The tracker given here is updated on each toggle and pruned on reset.
     */
    public void setHotelFilterPrepositionHelper(FilterSelectionTracker prepositionHelper) {
        if (ASMUtils.getInterface("bbc3ea52f32caf33faff433b348b97dc", 3) != null) {
            ASMUtils.getInterface("bbc3ea52f32caf33faff433b348b97dc", 3).accessFunc(3, new Object[]{prepositionHelper }, this);
            return;
        }

        this.prepositionHelper = prepositionHelper;
    }

    /**
     * Fills fields directly rather than through arguments. filterRoot must not be null and must
     * hold the "filter_root_price_star" virtual root, because both are dereferenced here.
     * isTopStyle picks the top-anchored layout, and loadView is kept as the fragment's load view.
     */
    public static HotelPriceStarFilterFragment getNewInstance(Activity activity, HotelCommonAdvancedFilterRoot filterRoot, AdvancedFilterTargetFragmentCallback callback, boolean isTopStyle, View loadView) {

        if (ASMUtils.getInterface("bbc3ea52f32caf33faff433b348b97dc", 4) != null) {
            return (HotelPriceStarFilterFragment) ASMUtils.getInterface("bbc3ea52f32caf33faff433b348b97dc", 4).accessFunc(4, new Object[]{activity, filterRoot, callback, new Byte(isTopStyle ? (byte) 1 : (byte) 0), loadView}, null);
        }

        HotelPriceStarFilterFragment fragment = new HotelPriceStarFilterFragment();
        fragment.mContext = activity;
        fragment.filterRoot = filterRoot;
        fragment.priceStarRoot = (HotelPriceStarRoot) fragment.filterRoot.getVirtualFilterRoot("filter_root_price_star");
        fragment.callback = callback;
        fragment.mIsTopStyle = isTopStyle;

        fragment.filterRoot = filterRoot;
        // Universal-coupon mode depends only on the root's source tag.
        fragment.isUniversalCoupon = "hotel_universal_coupon".equals(filterRoot.getSourceFromTag());
        fragment.mFragmentLoadView = loadView;

        fragment.confirmed = false;
        // Snapshot that restore() in dismiss and onBackPressed goes back to when the user leaves
        // without confirming.
        fragment.priceStarRoot.save();

        fragment.isDiamond = filterRoot.getHotelType() == 2;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (ASMUtils.getInterface("bbc3ea52f32caf33faff433b348b97dc", 5) != null) {
            return (View) ASMUtils.getInterface("bbc3ea52f32caf33faff433b348b97dc", 5).accessFunc(5, new Object[]{inflater, container, savedInstanceState }, this);
        }

        super.onCreateView(inflater, container, savedInstanceState);
        // Falls back to hotel type 1 when no filter root was given.
        return createContentView(filterRoot != null ? filterRoot.getHotelType() : 1);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (ASMUtils.getInterface("bbc3ea52f32caf33faff433b348b97dc", 6) != null) {
            ASMUtils.getInterface("bbc3ea52f32caf33faff433b348b97dc", 6).accessFunc(6, new Object[]{view, savedInstanceState }, this);
            return;
        }

        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        if (ASMUtils.getInterface("bbc3ea52f32caf33faff433b348b97dc", 7) != null) {
            ASMUtils.getInterface("bbc3ea52f32caf33faff433b348b97dc", 7).accessFunc(7, new Object[0], this);
            return;
        }

        // Cleared with the view, so a popup opened after this has no anchor.
        anchorView = null;
        super.onDestroyView();
    }

    @Override
    public void onAttach(Context context) {
        if (ASMUtils.getInterface("bbc3ea52f32caf33faff433b348b97dc", 8) != null) {
            ASMUtils.getInterface("bbc3ea52f32caf33faff433b348b97dc", 8).accessFunc(8, new Object[]{context }, this);
            return;
        }

        // Opens the price/star root on first attach, handles city price unless already loaded,
        // starts the common filter load except for long rent, and computes isHmtTotalPrice when a
        // city model is present.
        super.onAttach(context);
        if (filterRoot != null) {
            HotelPriceStarRoot root = (HotelPriceStarRoot) filterRoot.getVirtualFilterRoot("filter_root_price_star");
            if (root != null && !root.hasOpened()) {
                root.open(null);
            }
            removeFloatingBackground();
            if (!LongShortRentUtils.INSTANCE.isLongRent()) {
                addFloatingBackground();
            }
            if (filterRoot.getCityModel() != null) {
                isHmtTotalPrice = HotelUtils.getHMTHotelLookTotalPriceSwitch() && HotelUtils.isHMTHotelByCityModel(HotelDBUtils.getCityModelByCityId(filterRoot.getCityModel().cityID));
            }
        }
    }

    private void addFloatingBackground() {
        if (ASMUtils.getInterface("bbc3ea52f32caf33faff433b348b97dc", 9) != null) {
            ASMUtils.getInterface("bbc3ea52f32caf33faff433b348b97dc", 9).accessFunc(9, new Object[0], this);
            return;
        }

        // Without a city model or with a cityID of 0 or less, neither the cache nor the network is
        // used.
        if (filterRoot.getCityModel() == null || filterRoot.getCityModel().cityID <= 0) {
            return;
        }
        // On a cache hit the item is inserted at once. The following requestCommonFilter then only
        // clears the activity's ViewModelStore and returns without sending a request. During the
        // first attach superDiamondAdapter is still null, so only the filter tree changes, and
        // createContentView later binds child 2 from it.
        HotelCommonFilterItem item = HotelPriceStarPreLoader.getInstance().get(filterRoot.getCityModel().cityID);
        if (item == null) {
            requestCommonFilter();
        } else {
            insertSuperDiamondRoot(item);
            requestCommonFilter();
        }

    }

    private void removeFloatingBackground() {

        if (ASMUtils.getInterface("bbc3ea52f32caf33faff433b348b97dc", 10) != null) {
            ASMUtils.getInterface("bbc3ea52f32caf33faff433b348b97dc", 10).accessFunc(10, new Object[0], this);
            return;
        }

        // Skipped once setHasLoaded(true) has been called.
        if (!hasLoaded) {
            FilterUtils.handleCityPrice(filterRoot);
        }
    }

    /**
     * Builds the log map from the node, adds the city id and name when a city model exists, and
     * sends it as dev trace "c_filter_item"; a null node is ignored.
     */
    private void logFilterItem(FilterNode filterNode) {

        if (ASMUtils.getInterface("bbc3ea52f32caf33faff433b348b97dc", 11) != null) {
            ASMUtils.getInterface("bbc3ea52f32caf33faff433b348b97dc", 11).accessFunc(11, new Object[]{filterNode }, this);
            return;
        }

        if (filterNode == null) {
            return;
        }
        Map<String, Object> logMap = HotelLogUtil.createFilterLog(filterNode);
        if (filterRoot != null && filterRoot.getCityModel() != null) {
            logMap.put("cityid", filterRoot.getCityModel().cityID);
            logMap.put("cityname", filterRoot.getCityModel().cityName);
        }
        UBTLogUtil.logDevTrace("c_filter_item", logMap);
    }

    /**
     * Wraps the inflated layout in a FrameLayout so it can be pinned to the top or the bottom. It
     * wires the grids, adapters, range bar and labels in that order, and the callers of
     * styleButtons and the range bar rely on contentView already being inflated.
     */
    private View createContentView(int hotelType) {

        if (ASMUtils.getInterface("bbc3ea52f32caf33faff433b348b97dc", 12) != null) {
            return (View) ASMUtils.getInterface("bbc3ea52f32caf33faff433b348b97dc", 12).accessFunc(12, new Object[]{hotelType }, this);
        }

        // Without a context none of the layout can be inflated, so an empty view built on the
        // application context is returned instead.
        if (mContext == null) {
            CtripBaseApplication application = CtripBaseApplication.getInstance();
            return new View(application);
        }

        FrameLayout root = new FrameLayout(mContext);

        contentView = LayoutInflater.from(mContext).inflate(R.layout.hotel_price_star, null);
        GridView starGrid = (GridView) contentView.findViewById(R.id.filter_star_grid);
        RelativeLayout priceContainer = (RelativeLayout) contentView.findViewById(R.id.filter_price_container);
        starGrid.setOnItemClickListener(itemClickListener);

        // Star cells are 40dp tall when isDiamond is true and 55dp otherwise, or 51dp when
        // HotelInquireUtils.isHitSuperDiamand(isDiamond) holds; price cells are always 40dp.
        this.starAdapter = new PriceStarAdapter(mContext, 2, isDiamond);

        GridView superDiamondGrid = (GridView) contentView.findViewById(R.id.filter_ctrip_super_grid);
        GridView superDiamondGridB = (GridView) contentView.findViewById(R.id.filter_ctrip_super_grid_b);
        TextView superDiamondTextView = (TextView) contentView.findViewById(R.id.filter_ctrip_super_star);
        View superDiamondRoot = contentView.findViewById(R.id.hotel_ctrip_super_star_container);

        superDiamondGrid.setOnItemClickListener(itemClickListener);
        superDiamondGridB.setOnItemClickListener(itemClickListener);
        superDiamondAdapter = new StarLevelFilterAdapter(mContext);
        superDiamondAdapter.setCityModel(filterRoot.getCityModel());
        HotelScrollView hotelRankSv = (HotelScrollView) contentView.findViewById(R.id.hotel_rank_sv);
        HotelTitleView hotelRankTitle = (HotelTitleView) contentView.findViewById(R.id.hotel_rank_title);

        GridView priceGrid = (GridView) contentView.findViewById(R.id.filter_price_grid);
        priceGrid.setOnItemClickListener(this.itemClickListener);

        this.priceAdapter = new PriceStarAdapter(mContext, 1, isDiamond);
        if (contentView != null && mContext != null) {
            // Top style uses a plain white background with the title hidden. Otherwise the panel
            // gets a rounded background, and both a logo tap and a pull-down on the scroll view
            // close it through dismiss.
            if (mIsTopStyle) {
                contentView.setBackgroundColor(mContext.getResources().getColor(R.color.hotel_color_ffffff));
                hotelRankTitle.setVisibility(View.GONE);
            } else {
                contentView.setBackground(mContext.getResources().getDrawable(R.drawable.hotel_half_corner_white_bg));
                if (hotelRankTitle != null) {
                    hotelRankTitle.setHotelTitleClickListener(new HotelTitleView.OnHotelTitleClickListener() {

                        @Override
                        public void onTitleClick(View view) {
                            if (ASMUtils.getInterface("c3e3852353a1692d3e4c72546e347974", 2) != null) {
                                ASMUtils.getInterface("c3e3852353a1692d3e4c72546e347974", 2).accessFunc(2, new Object[]{view }, this);
                                return;
                            }
                        }

                        @Override
                        public void onButtonClick(View view) {
                            if (ASMUtils.getInterface("c3e3852353a1692d3e4c72546e347974", 3) != null) {
                                ASMUtils.getInterface("c3e3852353a1692d3e4c72546e347974", 3).accessFunc(3, new Object[]{view }, this);
                                return;
                            }
                        }

                        @Override
                        public void onLogoClick(View view) {
                            if (ASMUtils.getInterface("c3e3852353a1692d3e4c72546e347974", 1) != null) {
                                ASMUtils.getInterface("c3e3852353a1692d3e4c72546e347974", 1).accessFunc(1, new Object[]{view }, this);
                                return;
                            }

                            // Closes through dismiss, so the snapshot is restored unless the user
                            // confirmed.
                            dismiss();
                        }
                    });
                }

                hotelRankSv.setOnTouchListener(new HotelScrollView.OnTouchListener() {
                    @Override
                    public void onPullDown() {
                        if (ASMUtils.getInterface("428fc71e6217a896d6f6b1de25b380f0", 1) != null) {
                            ASMUtils.getInterface("428fc71e6217a896d6f6b1de25b380f0", 1).accessFunc(1, new Object[0], this);
                            return;
                        }

                        // Pulling the scroll view down closes the panel the same way as the logo.
                        dismiss();
                    }

                    @Override
                    public void onPullUp() {
                        if (ASMUtils.getInterface("428fc71e6217a896d6f6b1de25b380f0", 2) != null) {
                            ASMUtils.getInterface("428fc71e6217a896d6f6b1de25b380f0", 2).accessFunc(2, new Object[0], this);
                            return;
                        }
                    }
                });
            }
            styleButtons();
            // The same 5dp spacing, converted to pixels once, goes on both axes of all four grids.
            int padding = DeviceInfoUtil.getPixelFromDip(5);
            priceGrid.setVerticalSpacing(padding);
            priceGrid.setHorizontalSpacing(padding);
            starGrid.setVerticalSpacing(padding);
            starGrid.setHorizontalSpacing(padding);
            superDiamondGrid.setVerticalSpacing(padding);
            superDiamondGrid.setHorizontalSpacing(padding);
            superDiamondGridB.setVerticalSpacing(padding);
            superDiamondGridB.setHorizontalSpacing(padding);
        }

        // The price grid always gets its adapter, even when the root has no children and the
        // adapter stays empty.
        priceGrid.setAdapter(priceAdapter);

        FilterGroup starFilterGroup = null, priceFilterGroup = null, superDiamondFilterGroup = null;
        // Each grid gets an adapter only when its group exists at that index; the star group first
        // goes through handleStarLevelBlankCity with the current city model before binding.
        List<FilterNode> children = priceStarRoot.getChildren(false);
        if (children != null) {
            if (children.size() > 0) {
                priceFilterGroup = (FilterGroup) children.get(0);
                priceAdapter.setGroup(priceFilterGroup);
            }
            if (children.size() > 1) {
                starGrid.setAdapter(starAdapter);
                starFilterGroup = (FilterGroup) children.get(1);

                FilterUtils.handleStarLevelBlankCity(filterRoot.getCityModel(), starFilterGroup);
                starAdapter.setGroup(starFilterGroup);

            }

            if (children.size() > 2) {
                superDiamondGrid.setAdapter(superDiamondAdapter);
                superDiamondGridB.setAdapter(superDiamondAdapter);
                superDiamondFilterGroup = (FilterGroup) children.get(2);
                superDiamondAdapter.setFilterGroup(superDiamondFilterGroup);
            }
        }

        // With no third group or no items in it, every super-diamond view is hidden. Otherwise the
        // title is set, and isHitSuperDiamand decides the layout: when it is true only grid B
        // shows, when it is false the container and the first grid show.
        if (superDiamondFilterGroup == null || superDiamondAdapter.getCount() == 0) {
            superDiamondRoot.setVisibility(View.GONE);
            superDiamondGrid.setVisibility(View.GONE);
            superDiamondGridB.setVisibility(View.GONE);
        } else {
            String superDiamondTitle = superDiamondFilterGroup.getDisplayName();
            if (!StringUtil.emptyOrNull(superDiamondTitle) && superDiamondTextView != null) {
                superDiamondTextView.setText(superDiamondTitle);
            }
            superDiamondRoot.setVisibility(HotelInquireUtils.isHitSuperDiamand(isDiamond) ? View.GONE : View.VISIBLE);
            superDiamondGrid.setVisibility(!HotelInquireUtils.isHitSuperDiamand(isDiamond) ? View.VISIBLE : View.GONE);
            superDiamondGridB.setVisibility(HotelInquireUtils.isHitSuperDiamand(isDiamond) ? View.VISIBLE : View.GONE);
        }


        TextView starTitle = (TextView) contentView.findViewById(R.id.filter_star);
        // "钻级" when isDiamond is true, "星级/钻级" otherwise.
        starTitle.setText(getStarTitle());

        // Hotel types 2 and 1 each set their own instruction text and make the label line open a
        // text popup. The popup is anchored at anchorView over a black backdrop with alpha B3
        // (about 70%).
        if (hotelType == 2) {  //海外酒店

            CtripTextView instructionTv = (CtripTextView) contentView.findViewById(R.id.oversea_hotel_instruction_tv);
            instructionTv.setText(mContext.getResources().getString(R.string.oversea_hotel_instruction_total_title));
            instructionTv.setVisibility(View.VISIBLE);
            contentView.findViewById(R.id.rl_price_star_label_line).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (ASMUtils.getInterface("3701f0ca0aa22a82a8649bdb3e6ec396", 1) != null) {
                        ASMUtils.getInterface("3701f0ca0aa22a82a8649bdb3e6ec396", 1).accessFunc(1, new Object[]{v }, this);
                        return;
                    }


                    PopHotelShowTextPage popHotelShowTextPage = new PopHotelShowTextPage(mContext, R.layout.hotel_show_text_page_layout);
                    popHotelShowTextPage.setAnchorView(anchorView);
                    popHotelShowTextPage.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#B3000000")));
                    popHotelShowTextPage.showPopWindow();
                }
            });
        }

        if (hotelType == 1) {  //国内酒店

            CtripTextView instructionTv = (CtripTextView) contentView.findViewById(R.id.oversea_hotel_instruction_tv);
            instructionTv.setText(mContext.getResources().getString(R.string.inland_hotel_instruction_total_title));
            instructionTv.setVisibility(View.VISIBLE);
            contentView.findViewById(R.id.rl_price_star_label_line).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (ASMUtils.getInterface("efb66ea23fa42945d76e1e48b2449da4", 1) != null) {
                        ASMUtils.getInterface("efb66ea23fa42945d76e1e48b2449da4", 1).accessFunc(1, new Object[]{v }, this);
                        return;
                    }

                    PopHotelShowTextPage popHotelShowTextPage = new PopHotelShowTextPage(mContext, R.layout.hotel_show_text_page_inland_layout);
                    popHotelShowTextPage.setAnchorView(anchorView);
                    popHotelShowTextPage.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#B3000000")));
                    popHotelShowTextPage.showPopWindow();
                }
            });
        }


        // Same test as isHmtTotalPrice in onAttach, recomputed here for use during layout.
        Boolean isSwitchOpen = filterRoot.getCityModel() != null && HotelUtils.getHMTHotelLookTotalPriceSwitch() && HotelUtils.isHMTHotelByCityModel(HotelDBUtils.getCityModelByCityId(filterRoot.getCityModel().cityID));

        boolean isInternationHotel = hotelType == 2 || isSwitchOpen;

        // 通用领券入口隐藏价格区域
        if (isUniversalCoupon) {
            if (hotelRankTitle != null) {
                String title = hotelRankTitle.getTitleName();
                hotelRankTitle.useDefaulTitleText(StringUtil.isNotEmpty(title) ? title.replaceAll("价格/", "") : title);
            }
            HotelUtils.setViewVisiblity(priceGrid, false);
            HotelUtils.setViewVisiblity(priceContainer, false);
        }

        if (!isUniversalCoupon) {
            rangeSelectBarHolder = new HotelRangeSelectBarHolder();
            // Total-price mode needs all three conditions: hotel type 2 or isSwitchOpen,
            // FilterUtils.mSourceTag equal to 2, and nights greater than 0. For example, type 2
            // with source tag 2 and 3 nights gives true, while the same with 0 nights gives false.
            rangeSelectBarHolder.setIsViewTotalPrice((hotelType == 2 || isSwitchOpen) && FilterUtils.mSourceTag == 2 && nights > 0);
            // The view is bound before the data. setNeedRefreshAdapter lets bar changes redraw the
            // price grid, and the end-of-drag callback reports the change like a grid tap.
            rangeSelectBarHolder.bindView(contentView);
            rangeSelectBarHolder.setPeacookStyle();
            rangeSelectBarHolder.bindData(isInternationHotel, priceFilterGroup, filterRoot.getCityModel());
            rangeSelectBarHolder.setNeedRefreshAdapter(priceAdapter);
            rangeSelectBarHolder.setRangeChangedEndCallBack(new HotelRangeSelectBarHolder.OnRangeChangedEnd() {
                @Override
                public void onRangeChangedEnd() {

                    if (ASMUtils.getInterface("e86eba3a45f216920d48c5bf7b0a0d36", 1) != null) {
                        ASMUtils.getInterface("e86eba3a45f216920d48c5bf7b0a0d36", 1).accessFunc(1, new Object[0], this);
                        return;
                    }

                    if (callback != null) {
                        callback.onSelectFinish(null, null, "price");
                    }
                }
            });
        }

        TextView filterPrice = (TextView) contentView.findViewById(R.id.filter_price);
        // Long rent takes priority. Otherwise the total-price conditions give, for 2 nights, the
        // label "2晚总价(含税/其他费用)"; in any other case the layout's own label text stays.
        if (LongShortRentUtils.INSTANCE.isLongRent()) {
            filterPrice.setText("日均价格");
        // 海外酒店||港澳台酒店 有sourceTag&&nights 展示[nights]晚总价
        } else if ((hotelType == 2 || isSwitchOpen) && FilterUtils.mSourceTag == 2 && nights > 0) {
            filterPrice.setText(nights + "晚总价(含税/其他费用)");
        }

        // Top style pins the panel to the top with a bottom margin of hotel_common_px_200.
        // Otherwise it is pinned to the bottom with a top margin of 16% of the window height, for
        // example 320px in a 2000px window.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int topMargin = getResources().getDimensionPixelOffset(R.dimen.hotel_common_px_200);
        int screenHeightTwo = Math.round(DeviceUtil.getWindowHeight() * 0.16f);

        if (mIsTopStyle) {
            params.gravity = Gravity.TOP;
            params.bottomMargin = topMargin;
        } else {
            params.gravity = Gravity.BOTTOM;
            params.topMargin = screenHeightTwo;
        }
        root.addView(contentView, params);
        // A clickable content view takes the touches on the panel itself, so they do not reach the
        // surrounding root.
        contentView.setClickable(true);
        return root;
    }

    private String getStarTitle() {

        if (ASMUtils.getInterface("bbc3ea52f32caf33faff433b348b97dc", 14) != null) {
            return (String) ASMUtils.getInterface("bbc3ea52f32caf33faff433b348b97dc", 14).accessFunc(14, new Object[0], this);
        }

        // Diamond hotels get the shorter title.
        return isDiamond ? "钻级" : "星级/钻级";
    }

    public void setAnchorView(View view) {
        if (ASMUtils.getInterface("bbc3ea52f32caf33faff433b348b97dc", 15) != null) {
            ASMUtils.getInterface("bbc3ea52f32caf33faff433b348b97dc", 15).accessFunc(15, new Object[]{view }, this);
            return;
        }

        // Used later as the anchor for the instruction popup.
        anchorView = view;
    }

    public void dismiss() {
        if (ASMUtils.getInterface("bbc3ea52f32caf33faff433b348b97dc", 16) != null) {
            ASMUtils.getInterface("bbc3ea52f32caf33faff433b348b97dc", 16).accessFunc(16, new Object[0], this);
            return;
        }

        // Depends on the three adapters created in createContentView. Without confirmation the
        // tree is rolled back to the snapshot and the grids redraw before the fragment closes
        // itself.
        if (!confirmed) {
            priceStarRoot.restore();
            priceAdapter.notifyDataSetChanged();
            starAdapter.notifyDataSetChanged();
            superDiamondAdapter.notifyDataSetChanged();
        }
        dismissSelf();
    }

    @Override
    public void onViewCreateCompleted() {
        // Only forwards to a registered handler; there is no local work.
        if (ASMUtils.getInterface("bbc3ea52f32caf33faff433b348b97dc", 18) != null) {
            ASMUtils.getInterface("bbc3ea52f32caf33faff433b348b97dc", 18).accessFunc(18, new Object[0], this);
        }
    }

    @Override
    public void onClick(View v) {
        if (ASMUtils.getInterface("bbc3ea52f32caf33faff433b348b97dc", 17) != null) {
            ASMUtils.getInterface("bbc3ea52f32caf33faff433b348b97dc", 17).accessFunc(17, new Object[]{v }, this);
            return;
        }

        if (v == null) {
            return;
        }
        // Submit logs "c_confirm_star", then sets confirmed before dismiss so the restore step is
        // skipped.
        if (v.getId() == R.id.btn_submit) {
            UBTLogUtil.logDevTrace("c_confirm_star", null);
            confirmed = true;
            dismiss();
        }
        // Reset acts only while the panel is unconfirmed. It clears price/star selections on the
        // filter root, resets the subtree, redraws, resets the range bar, prunes the tracker and
        // reports the change.
        if (v.getId() == R.id.btn_reset) {
            if (!confirmed) {
                FilterUtils.clearPriceStarFilterRoot(filterRoot);
                priceStarRoot.resetFilterTree(false);
                if (priceAdapter != null) {
                    priceAdapter.notifyDataSetChanged();
                }
                if (starAdapter != null) {
                    starAdapter.notifyDataSetChanged();
                }
                if (superDiamondAdapter != null) {
                    superDiamondAdapter.notifyDataSetChanged();
                }
                if (rangeSelectBarHolder != null) {
                    rangeSelectBarHolder.reset();
                }
                if (prepositionHelper != null) {
                    prepositionHelper.pruneSelectedFilters();
                }
                if (callback != null) {
                    callback.onSelectFinish(null, null, "price");
                }
            }
        }

    }

    @Override
    public void onBackPressed() {
        if (ASMUtils.getInterface("bbc3ea52f32caf33faff433b348b97dc", 19) != null) {
            ASMUtils.getInterface("bbc3ea52f32caf33faff433b348b97dc", 19).accessFunc(19, new Object[0], this);
            return;
        }

        // Inside HotelInquireActivity with a callback, back only reports "price" and returns,
        // leaving the selection as it is. Elsewhere an unconfirmed selection is restored, but the
        // adapters are not redrawn.
        if (callback != null && getActivity() instanceof HotelInquireActivity) {
            callback.onSelectFinish(null, null, "price");
            return;
        }
        if (!confirmed) {
            if (priceStarRoot != null) {
                priceStarRoot.restore();
            }
        }
    }

    /**
     * Colors the two section labels, routes submit and reset to onClick, styles the instruction
     * text, and sets the button texts "重置" and "完成".
     */
    private void styleButtons() {

        if (ASMUtils.getInterface("bbc3ea52f32caf33faff433b348b97dc", 20) != null) {
            ASMUtils.getInterface("bbc3ea52f32caf33faff433b348b97dc", 20).accessFunc(20, new Object[0], this);
            return;
        }

        // Nothing is styled before the layout is inflated.
        if (contentView == null || getResources() == null) {
            return;
        }
        ((TextView) contentView.findViewById(R.id.filter_price))
                .setTextColor(getResources().getColor(R.color.hotel_color_333333));
        ((TextView) contentView.findViewById(R.id.filter_star))
                .setTextColor(getResources().getColor(R.color.hotel_color_333333));

        TextView button = (TextView) contentView.findViewById(R.id.btn_submit);
        button.setOnClickListener(this);

        button = (TextView) contentView.findViewById(R.id.btn_reset);
        button.setOnClickListener(this);

        CtripTextView instructionTv = (CtripTextView) contentView.findViewById(R.id.oversea_hotel_instruction_tv);
        instructionTv.setTextColor(ContextCompat.getColor(getContext(), R.color.hotel_color_0086f6));
        instructionTv.setTextSize(13);
        Drawable[] drawables = instructionTv.getCompoundDrawables();
        // Only the first non-null compound drawable is tinted and set back at 11dp by 11dp, and
        // then the loop stops.
        if (drawables != null && drawables.length > 0) {
            for (int i = 0; i < drawables.length; i++) {
                if (drawables[i] != null) {
                    Drawable drawable = HotelUtils.tintDrawable(drawables[i], ColorStateList.valueOf(getResources().getColor(R.color.hotel_color_9499a6)));
                    instructionTv.setCompoundDrawable(drawable, 2, DeviceInfoUtil.getPixelFromDip(11), DeviceInfoUtil.getPixelFromDip(11));
                    break;
                }
            }
        }

        button = (TextView) contentView.findViewById(R.id.btn_reset);
        button.setText("重置");
        button = (TextView) contentView.findViewById(R.id.btn_submit);
        button.setText("完成");
        // the layout's full-width 确定 (price_star_confirm) is HotelPriceStarPopWindow's; this panel confirms with 完成
        contentView.findViewById(2131625295).setVisibility(View.GONE);
    }

    /**
     * Clears the activity's ViewModelStore first, which clears every ViewModel it holds, so the
     * provider below creates a new HotelCommonFilterViewModel. A cached item for the city ends the
     * call with no request.
     */
    private void requestCommonFilter() {

        if (ASMUtils.getInterface("bbc3ea52f32caf33faff433b348b97dc", 21) != null) {
            ASMUtils.getInterface("bbc3ea52f32caf33faff433b348b97dc", 21).accessFunc(21, new Object[0], this);
            return;
        }

        if (filterRoot == null || getActivity() == null) {
            return;
        }
        if (getActivity().getViewModelStore() != null) {
            getActivity().getViewModelStore().clear();
        }
        if (HotelPriceStarPreLoader.getInstance().get(filterRoot.getCityModel().cityID) != null) {
            return;
        }

        // The model is scoped to the activity, and the observer is tied to the activity's
        // lifecycle.
        final HotelCommonFilterViewModel viewModel = new ViewModelProvider(getActivity(), new ViewModelProvider.NewInstanceFactory()).get(HotelCommonFilterViewModel.class);
        viewModel.getCommonFilterResponseViewModel().observe(getActivity(), new Observer<HotelCommonFilterResponse>() {
            @Override
            public void onChanged(HotelCommonFilterResponse response) {
                if (ASMUtils.getInterface("a1728e63371829bace07c3ad3bada7cb", 1) != null) {
                    ASMUtils.getInterface("a1728e63371829bace07c3ad3bada7cb", 1).accessFunc(1, new Object[]{response }, this);
                    return;
                }

                // The observers are removed on the first response, so later emissions do nothing
                // here.
                viewModel.getCommonFilterResponseViewModel().removeObservers(getActivity());
                HotelCommonFilterItem filterItem = viewModel.getCommonFilterItemFilter();
                // Only a response item with a non-empty subItems list and a cityID above 0 is
                // cached and inserted; anything else is dropped.
                if (filterItem != null && filterRoot.getCityModel() != null && filterRoot.getCityModel().cityID > 0 && filterItem.subItems != null && !filterItem.subItems.isEmpty()) {
                    HotelPriceStarPreLoader.getInstance().cache(filterRoot.getCityModel().cityID, filterItem);
                    superDiamondItem = filterItem;
                    insertSuperDiamondRoot(superDiamondItem);
                }
            }
        });
        // The request carries the stay dates, the city, district and province ids, whether the
        // search is from my position, scenario "13" and the source tag.
        HotelFilterRequestBuilder builder = new HotelFilterRequestBuilder();
        builder.setCheckIn(filterRoot.getCheckInDate());
        builder.setCheckOut(filterRoot.getCheckOutDate());
        builder.setCityID(filterRoot.getCityModel().cityID);
        builder.setDistrictID(filterRoot.getCityModel().districtID);
        builder.setProvinceID(filterRoot.getCityModel().provinceId);
        builder.setMyPosition(filterRoot.isFromMyPositon());

        builder.setScenarios(createScenario());
        builder.setSourceFromTag(filterRoot.getSourceFromTag());
        // The child flag is set when the adult/child filter has at least one child selected or
        // when HotelUtils.isParentingPurpose() is true.
        if (filterRoot.getAdultChildFilterRoot() != null && filterRoot.getAdultChildFilterRoot().childSelectCount() > 0
                || HotelUtils.isParentingPurpose()) {
            builder.setHasChild(true);
        }
        viewModel.sendService(builder, getActivity());
    }

    /**
     * Returns a new one-element list holding "13" on each call.
     */
    public ArrayList<String> createScenario() {

        if (ASMUtils.getInterface("bbc3ea52f32caf33faff433b348b97dc", 22) != null) {
            return (ArrayList<String>) ASMUtils.getInterface("bbc3ea52f32caf33faff433b348b97dc", 22).accessFunc(22, new Object[0], this);
        }

        ArrayList<String> scenario = new ArrayList<>(1);
        scenario.add("13");
        return scenario;
    }

    /**
     * Collects selected leaves whose real data type is "46". It returns an empty list, never null,
     * when there is no root or no selection, so callers can iterate it directly.
     */
    private List<FilterNode> getSelectedSuperDiamondNodes() {

        if (ASMUtils.getInterface("bbc3ea52f32caf33faff433b348b97dc", 23) != null) {
            return (List<FilterNode>) ASMUtils.getInterface("bbc3ea52f32caf33faff433b348b97dc", 23).accessFunc(23, new Object[0], this);
        }

        List<FilterNode> selectedSuperDiamondNodes = new ArrayList<>();
        if (priceStarRoot == null) {
            return selectedSuperDiamondNodes;
        }
        List<FilterNode> selectedLeafNodes = priceStarRoot.getSelectedLeafNodes();
        if (selectedLeafNodes == null) {
            return selectedSuperDiamondNodes;
        }
        for (FilterNode selectedNode : selectedLeafNodes) {
            if (selectedNode instanceof FilterNode
                    && selectedNode.getFilterViewModelRealData() != null
                    && selectedNode.getFilterViewModelRealData().data != null
                    && "46".equals(selectedNode.getFilterViewModelRealData().data.type)) {
                selectedSuperDiamondNodes.add(selectedNode);
            }
        }
        return selectedSuperDiamondNodes;
    }

    /**
     * Matches by character code. Selected nodes that are null or have a null code are skipped, and
     * a target with a null code matches nothing. For example, codes ["a","b"] and a target "b"
     * give true.
     */
    private boolean containsSameCharacterCode(List<FilterNode> selectedNodes, FilterNode targetNode) {

        if (ASMUtils.getInterface("bbc3ea52f32caf33faff433b348b97dc", 24) != null) {
            return (boolean) ASMUtils.getInterface("bbc3ea52f32caf33faff433b348b97dc", 24).accessFunc(24, new Object[]{selectedNodes, targetNode }, this);
        }

        if (selectedNodes == null || selectedNodes.isEmpty() || targetNode == null) {
            return false;
        }
        for (FilterNode selectedNode : selectedNodes) {
            if (selectedNode == null || selectedNode.getCharacterCode() == null) {
                continue;
            }
            if (selectedNode.getCharacterCode().equals(targetNode.getCharacterCode())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only the first child group of type "46" is handled. Each of its children whose code matches
     * a previously selected node is selected again, and the method returns after that group.
     */
    private void selectMatchingSuperDiamondNodes(List<FilterNode> selectedNodes) {
        if (ASMUtils.getInterface("bbc3ea52f32caf33faff433b348b97dc", 25) != null) {
            ASMUtils.getInterface("bbc3ea52f32caf33faff433b348b97dc", 25).accessFunc(25, new Object[]{selectedNodes }, this);
            return;
        }

        if (priceStarRoot == null || selectedNodes == null || selectedNodes.isEmpty()) {
            return;
        }
        List<FilterNode> rootChildren = priceStarRoot.getChildren(false);
        if (rootChildren == null) {
            return;
        }
        for (FilterNode child : rootChildren) {
            if (child instanceof FilterGroup
                    && child.getFilterViewModelRealData() != null
                    && child.getFilterViewModelRealData().data != null
                    && "46".equals(child.getFilterViewModelRealData().data.type)) {
                List<FilterNode> diamondChildren = ((FilterGroup) child).getChildren(false);
                if (diamondChildren == null) {
                    return;
                }
                for (FilterNode diamondChild : diamondChildren) {
                    if (containsSameCharacterCode(selectedNodes, diamondChild)) {
                        diamondChild.requestSelect(true);
                    }
                }
                return;
            }
        }
    }

    /**
     * Rebuilds the type "46" group from one response item. It remembers the selected codes,
     * removes the old group, builds the new one into the root and selects matching children again.
     * It rebinds the grids only once the view exists, since a non-null adapter means contentView
     * was already inflated. Any exception is logged instead of being thrown.
     */
    public void insertSuperDiamondRoot(HotelCommonFilterItem filterItem) {
        if (ASMUtils.getInterface("bbc3ea52f32caf33faff433b348b97dc", 26) != null) {
            ASMUtils.getInterface("bbc3ea52f32caf33faff433b348b97dc", 26).accessFunc(26, new Object[]{filterItem }, this);
            return;
        }

        try {
            if (priceStarRoot == null || filterItem == null) {
                return;
            }

            ArrayList<HotelCommonFilterItem> items = new ArrayList<>();
            items.add(filterItem);

            List<FilterNode> selectedSuperDiamondNodes = getSelectedSuperDiamondNodes();

            // removeSuperDiamondGroup returns false on every path, so this branch always runs.
            if (!removeSuperDiamondGroup()) {
                FilterUtils.buildFilterDataTree(priceStarRoot, items);
                selectMatchingSuperDiamondNodes(selectedSuperDiamondNodes);
                List<FilterNode> children = priceStarRoot.getChildren(false);
                if (children == null || children.size() <= 2) {
                    return;
                }
                // The rebuilt group is expected at index 2, after the price and star groups.
                FilterGroup group = (FilterGroup) children.get(2);
                if (superDiamondAdapter != null) {
                    GridView superDiamondGrid = (GridView) contentView.findViewById(R.id.filter_ctrip_super_grid);
                    GridView superDiamondGridB = (GridView) contentView.findViewById(R.id.filter_ctrip_super_grid_b);
                    TextView superDiamondTextView = (TextView) contentView.findViewById(R.id.filter_ctrip_super_star);

                    View superDiamondRoot = contentView.findViewById(R.id.hotel_ctrip_super_star_container);
                    superDiamondGrid.setAdapter(superDiamondAdapter);
                    superDiamondAdapter.setFilterGroup(group);

                    superDiamondGridB.setAdapter(superDiamondAdapter);
                    superDiamondGridB.setVisibility(HotelInquireUtils.isHitSuperDiamand(isDiamond) ? View.VISIBLE : View.GONE);
                    superDiamondRoot.setVisibility(HotelInquireUtils.isHitSuperDiamand(isDiamond) ? View.GONE : View.VISIBLE);

                    // An empty or missing group hides the title text as well as the container and
                    // both grids.
                    if (group == null || superDiamondAdapter.getCount() == 0) {
                        superDiamondRoot.setVisibility(View.GONE);
                        superDiamondGrid.setVisibility(View.GONE);
                        superDiamondGridB.setVisibility(View.GONE);
                        superDiamondTextView.setVisibility(View.GONE);
                    } else {
                        superDiamondRoot.setVisibility(HotelInquireUtils.isHitSuperDiamand(isDiamond) ? View.GONE : View.VISIBLE);
                        superDiamondGrid.setVisibility(!HotelInquireUtils.isHitSuperDiamand(isDiamond) ? View.VISIBLE : View.GONE);
                        superDiamondGridB.setVisibility(HotelInquireUtils.isHitSuperDiamand(isDiamond) ? View.VISIBLE : View.GONE);
                        String title = group.getDisplayName();
                        if (!StringUtil.emptyOrNull(title) && superDiamondTextView != null) {
                            superDiamondTextView.setText(title);
                            // The title text follows the container's visibility, but only when a
                            // non-empty title was set.
                            superDiamondTextView.setVisibility(HotelInquireUtils.isHitSuperDiamand(isDiamond) ? View.GONE : View.VISIBLE);
                        }
                    }
                    // Redraws the super-diamond grids after the group swap.
                    superDiamondAdapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
            HotelLogUtil.e("HotelPriceStarFilterFragment::insertSuperDiamondRoot-Err:", HotelLogUtil.getErrorStackTrace(e));
        }
    }

    /**
     * Finds the first child of type "46", deselects its selected leaves, removes it from the root
     * and stops iterating at once. The return value is false in every case.
     */
    private boolean removeSuperDiamondGroup() {
        if (ASMUtils.getInterface("bbc3ea52f32caf33faff433b348b97dc", 27) != null) {
            return (boolean) ASMUtils.getInterface("bbc3ea52f32caf33faff433b348b97dc", 27).accessFunc(27, new Object[0], this);
        }

        if (priceStarRoot == null || priceStarRoot.getChildren(false).size() <= 0) {
            return false;
        }
        for (FilterNode group : priceStarRoot.getChildren(false)) {
            if (group != null && group.getFilterViewModelRealData() != null && group.getFilterViewModelRealData().data != null && group.getFilterViewModelRealData().data.type.equals("46")) {
                if (group instanceof FilterGroup) {
                    for (FilterNode leafNode : ((FilterGroup) group).getSelectedLeafNodes()) {
                        if (leafNode == null) {
                            continue;
                        }
                        leafNode.requestSelect(false);
                    }
                }
                priceStarRoot.remove(group);
                return false;
            }
        }
        return false;
    }

    /**
     * ArrayAdapter over the visible children of one FilterGroup. It passes -1 as the resource
     * because getView inflates its own layout, price or star depending on the view type.
     */
    private static class PriceStarAdapter extends ArrayAdapter<FilterNode> {

        private FilterGroup group;
        private int viewType;
        private int layoutRes;
        private int itemHeight;
        private int checkIcon = R.drawable.hotel_price_pk_check;
        /**
         * -1 means no icon, so unselected cells in type "16" groups hide the image.
         */
        private int uncheckedIcon = -1;
        private int normalBackground = R.drawable.hotel_list_filter_price_star_item_normal;
        private int selectedBackground = R.drawable.hotel_list_filter_price_start_item_selected;
        private int selectedTextColor;
        private int normalTextColor;

        /**
         * Colors are resolved once per adapter. The view type fixes both the layout and the cell
         * height, for example a non-diamond star adapter gets 55dp unless isHitSuperDiamand gives
         * 51dp.
         */
        public PriceStarAdapter(Context context, int type, boolean isDiamond) {
            super(context, -1);

            this.selectedTextColor = ContextCompat.getColor(context, R.color.hotel_color_0086f6);
            this.normalTextColor = ContextCompat.getColor(context, R.color.hotel_color_384050);
            this.viewType = type;
            this.layoutRes = viewType == 1 ? R.layout.hotel_filter_price_peacook : R.layout.hotel_filter_star_peacock;
            int itemHeiht = isDiamond ? 40 : 55;
            itemHeiht = HotelInquireUtils.isHitSuperDiamand(isDiamond) ? 51 : itemHeiht;
            this.itemHeight = viewType == 1 ? 40 : itemHeiht;
        }

        /**
         * Keeps the group for the type checks in getView and replaces the contents with only the
         * children whose getIsShow() is true, so positions count shown children only.
         */
        public void setGroup(FilterGroup group) {
            if (ASMUtils.getInterface("516f88d55f627bab333e424a53c59af0", 1) != null) {
                ASMUtils.getInterface("516f88d55f627bab333e424a53c59af0", 1).accessFunc(1, new Object[]{group }, this);
                return;
            }

            this.group = group;
            clear();
            if (group != null) {
                List<FilterNode> children = group.getChildren(true);
                for (FilterNode child : children) {
                    if (child.getIsShow()) {
                        add(child);
                    }
                }
            }
        }

        public FilterGroup getGroup() {
            if (ASMUtils.getInterface("516f88d55f627bab333e424a53c59af0", 2) != null) {
                return (FilterGroup) ASMUtils.getInterface("516f88d55f627bab333e424a53c59af0", 2).accessFunc(2, new Object[0], this);
            }

            return group;
        }

        /**
         * Reuses rows through the ItemViewHolder tag and applies selected or normal styling to the
         * title, subtitle and text root. The node's data must be a FilterViewModelData with
         * non-null realData, extra and data, because each is dereferenced.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            if (ASMUtils.getInterface("516f88d55f627bab333e424a53c59af0", 3) != null) {
                return (View) ASMUtils.getInterface("516f88d55f627bab333e424a53c59af0", 3).accessFunc(3, new Object[]{new Integer(position), convertView, parent }, this);
            }

            ItemViewHolder holder;
            if (convertView == null) {
                holder = new ItemViewHolder();
                convertView = LayoutInflater.from(getContext()).inflate(layoutRes, null);

                // itemHeight is in dp; a MATCH_PARENT width fills the column.
                int height = DeviceInfoUtil.getPixelFromDip(itemHeight);
                // GridView children take AbsListView layout params, which fix each cell's height.
                convertView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));

                holder.mainTitle = (TextView) convertView.findViewById(R.id.main_title);
                holder.subTitle = (TextView) convertView.findViewById(R.id.sub_title);
                holder.imageView = (ImageView) convertView.findViewById(R.id.image);
                holder.textRoot = convertView.findViewById(R.id.text_root);
                convertView.setTag(holder);
            } else {
                holder = (ItemViewHolder) convertView.getTag();
            }
            FilterNode child = getItem(position);

            String title = child.getDisplayName();
            FilterViewModelData filterViewModelData = (FilterViewModelData) child.getData();
            String subTitle = filterViewModelData.realData.extra.subTitle;
            holder.mainTitle.setText(title);

            if (holder.subTitle != null) {
                if (!StringUtil.emptyOrNull(subTitle)) {
                    holder.subTitle.setText(filterViewModelData.realData.extra.subTitle);
                    holder.subTitle.setVisibility(View.VISIBLE);
                } else {
                    holder.subTitle.setVisibility(View.GONE);
                }
            }

            // The node whose filterID equals "15|Range", in any letter case, keeps its cell but
            // hides its main title.
            boolean hasFilterID = !"15|Range".equalsIgnoreCase(filterViewModelData.realData.data.filterID);
            holder.mainTitle.setVisibility(hasFilterID ? View.VISIBLE : View.GONE);


            if (child.isSelected()) {
                // Only type "16" groups show the check icon on selected cells.
                if ("16".equals(group.getType())) {
                    holder.imageView.setVisibility(View.VISIBLE);
                    holder.imageView.setImageResource(checkIcon);
                } else {
                    holder.imageView.setVisibility(View.GONE);
                }

                holder.mainTitle.setBackgroundResource(selectedBackground);
                holder.mainTitle.setTextColor(selectedTextColor);
                if (holder.subTitle != null) {
                    holder.subTitle.setBackgroundResource(selectedBackground);
                    holder.subTitle.setTextColor(selectedTextColor);
                }
                if (holder.textRoot != null) {
                    holder.textRoot.setBackgroundResource(selectedBackground);
                }
            } else {
                if ("16".equals(group.getType())) {
                    if (uncheckedIcon > 0) {
                        holder.imageView.setVisibility(View.VISIBLE);
                        holder.imageView.setImageResource(uncheckedIcon);
                    } else {
                        holder.imageView.setVisibility(View.GONE);
                    }
                } else {
                    holder.imageView.setVisibility(View.GONE);
                }
                holder.mainTitle.setBackgroundResource(normalBackground);
                holder.mainTitle.setTextColor(normalTextColor);
                if (holder.subTitle != null) {
                    holder.subTitle.setBackgroundResource(normalBackground);
                    holder.subTitle.setTextColor(normalTextColor);
                }
                if (holder.textRoot != null) {
                    holder.textRoot.setBackgroundResource(normalBackground);
                }
            }

            // The selected state is also pushed to the text views so any state-based drawables or
            // colors follow it.
            holder.mainTitle.setSelected(child.isSelected());
            if (holder.subTitle != null) {
                holder.subTitle.setSelected(child.isSelected());
            }

            // Unlimited nodes in type "16" groups never show an icon, whatever the branches above
            // set.
            if ("16".equals(group.getType()) && child instanceof UnlimitedFilterNode) {
                holder.imageView.setVisibility(View.GONE);
            }
            return convertView;
        }
    }

    /**
     * Caches a row's views. subTitle and textRoot may be missing from a layout and are
     * null-checked, while imageView is used without a check.
     */
    private static class ItemViewHolder {
        TextView mainTitle;
        TextView subTitle;
        ImageView imageView;
        View textRoot;
    }

}
