/*
 * Shows a dialog with up to two tier cards, gold first and then platinum, built from filter nodes
 * found in filterGroup. Each card starts from fixed titles, which the node's extra data can
 * replace. The background image URL is looked up by a special offer id, and a default drawable is
 * used if loading fails. Confirm selects every shown child of filterGroup except the super-house
 * filter. It then reports root and its city model to callback, dismisses the dialog, and notifies
 * the select listener. root, filterGroup and callback are set only through newInstance.
 */
package ctrip.android.hotel.view.UI.inquire;

import ctrip.android.hotel.contract.R;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.ctrip.android.asyncimageloader.core.ImageLoader;
import com.ctrip.android.asyncimageloader.core.assist.FailReason;
import com.ctrip.android.asyncimageloader.core.listener.ImageLoadingListener;

import ctrip.android.hotel.common.FilterUtils;
import ctrip.android.hotel.contract.model.HotelCommonFilterItem;
import ctrip.android.hotel.sender.database.HotelDBUtils;
import ctrip.android.hotel.view.UI.filter.AdvancedFilterTargetFragmentCallback;
import ctrip.android.hotel.framework.filter.FilterGroup;
import ctrip.android.hotel.framework.filter.FilterNode;
import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelCommonAdvancedFilterRoot;
import ctrip.base.component.CtripBaseFragment;

import java.util.ArrayList;
import java.util.List;

public class HotelSuperStarUserGuideFragment extends CtripBaseFragment implements View.OnClickListener {

    /**
     * Notified once per confirm, after the selection has been reported and dismissal has been
     * requested.
     */
    public interface OnSelectListener {
        void onSelect();
    }

    private View background;
    private ViewGroup container;
    /**
     * Created in onViewCreated from items; refreshContainer reads its count and row views.
     */
    private SuperStarGuideAdapter adapter;
    /**
     * Filled by buildItems; it is never cleared, so every call to onViewCreated appends more
     * cards.
     */
    private List<SuperStarGuideAdapter.GuideItem> items = new ArrayList<>();
    private HotelCommonAdvancedFilterRoot root;
    private FilterGroup filterGroup;
    private AdvancedFilterTargetFragmentCallback callback;
    private Button confirmButton;

    private OnSelectListener selectListener;

    /**
     * Offer id passed to HotelDBUtils to look up the background image URL.
     */
    private final int specialOfferId = 151944;

    public void setOnSelectListener(OnSelectListener listener) {
        this.selectListener = listener;
    }

    /**
     * Stores all three arguments by reference; onViewCreated and submitSelection use them without
     * first checking them for null.
     */
    public static HotelSuperStarUserGuideFragment newInstance(HotelCommonAdvancedFilterRoot root,
                                                              FilterGroup filterGroup,
                                                              AdvancedFilterTargetFragmentCallback callback) {
        HotelSuperStarUserGuideFragment fragment = new HotelSuperStarUserGuideFragment();
        fragment.setRoot(root);
        fragment.setFilterGroup(filterGroup);
        fragment.setCallback(callback);
        return fragment;
    }

    private void setRoot(HotelCommonAdvancedFilterRoot root) {
        this.root = root;
    }

    private void setFilterGroup(FilterGroup filterRoot) {
        this.filterGroup = filterRoot;
    }

    private void setCallback(AdvancedFilterTargetFragmentCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.hotel_global_super_star_dialog_fragment, container, false);
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        container = (ViewGroup) view.findViewById(R.id.hotel_superstar_guide_container);
        confirmButton = (Button) view.findViewById(R.id.hotel_global_super_star_confirm_submit);
        background = view.findViewById(R.id.hotel_global_super_star_dialog_root);

        // Clicks on the confirm button are routed to this fragment's onClick.
        confirmButton.setOnClickListener(this);

        // A tap on the root view, outside any child that handles its own clicks, dismisses the
        // dialog.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissSelf();
            }
        });

        // Must run before the adapter is created, because the adapter is built over items.
        buildItems();

        adapter = new SuperStarGuideAdapter(getContext(), items);
        adapter.notifyDataSetChanged();
        // Needs adapter and confirmButton, so it runs after both are assigned.
        refreshContainer();

        loadBackgroundImage();
    }

    private void loadBackgroundImage() {
        String url = HotelDBUtils.getRemarkSpecialOfferByID(specialOfferId);
        ImageLoader imageLoader = ImageLoader.getInstance();
        imageLoader.loadImage(url, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String s, View view) {

            }

            @Override
            public void onLoadingFailed(String s, View view, FailReason failReason) {
                // On failure, the default drawable is applied to the root background.
                Drawable defaultBackgroundImage = background.getResources().getDrawable(
                        R.drawable.hotel_superstar_dialog_background_img_default);
                background.setBackgroundDrawable(defaultBackgroundImage);
            }

            @Override
            public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                // A completed load with a null bitmap leaves the current background unchanged.
                if (bitmap != null) {
                    BitmapDrawable drawable = new BitmapDrawable(bitmap);
                    background.setBackgroundDrawable(drawable);
                }
            }

            @Override
            public void onLoadingCancelled(String s, View view) {

            }
        });
    }

    private void buildItems() {
        // Both nodes are looked up by fixed filter ids, and either may be null.
        FilterNode goldNode = FilterUtils.findNode(FilterUtils.HOTEL_GOLD_FILTER_ID, filterGroup);
        FilterNode platinuNode = FilterUtils.findNode(FilterUtils.HOTEL_PLATINUM_FILTER_ID, filterGroup);

        // A shown node whose real data is null adds no card, because the card is built inside the
        // data null check below.
        if (goldNode != null && goldNode.getIsShow()) {
            HotelCommonFilterItem goldDrillDownViewModel = goldNode.getFilterViewModelRealData();

            String firstTitle = "悦行金钻酒店";
            String secondTitle = "悦行精选极致奢华五星级酒店";
            String thirdTitle = "顶级用户的选择，奢华的高品质服务";
            // 设置固定的中心词
            if (goldDrillDownViewModel != null) {
                if (!TextUtils.isEmpty(goldDrillDownViewModel.extra.extraTitle)) {
                    // The title is switched on by a non-empty extraTitle but filled from
                    // firstLetter, e.g. firstLetter "X" gives "悦行X酒店".
                    firstTitle = "悦行" + goldDrillDownViewModel.extra.firstLetter + "酒店";
                }
                if (!TextUtils.isEmpty(goldDrillDownViewModel.extra.extraInfo)) {
                    // Splits on newlines, e.g. "A\nB\nC" sets the second title to A and the third
                    // to B and ignores C; "A" alone replaces only the second title.
                    String[] titles = goldDrillDownViewModel.extra.extraInfo.split("\n");
                    if (titles != null && titles.length > 0) {
                        secondTitle = titles[0];
                    }

                    if (titles != null && titles.length > 1) {
                        thirdTitle = titles[1];
                    }
                }

                SuperStarGuideAdapter.GuideItem firstItem = new SuperStarGuideAdapter.GuideItem();
                firstItem.firstTitle = firstTitle;
                firstItem.secondTitle = secondTitle;
                firstItem.thirdTitle = thirdTitle;
                // Gold cards carry type 2 and platinum cards carry type 1.
                firstItem.type = 2;
                items.add(firstItem);
            }
        }


        if (platinuNode != null && platinuNode.getIsShow()) {
            if (platinuNode != null && platinuNode.getIsShow()) {
                HotelCommonFilterItem platinumDrillDownViewModel = platinuNode.getFilterViewModelRealData();
                String title = "悦行铂钻酒店";
                String title2 = "悦行精选顶级品质五星级酒店";
                String title3 = "高端用户的选择，超高服务质量";
                if (platinumDrillDownViewModel != null) {
                    if (!TextUtils.isEmpty(platinumDrillDownViewModel.extra.extraTitle)) {
                        title = "悦行" + platinumDrillDownViewModel.extra.firstLetter + "酒店";
                    }

                    if (!TextUtils.isEmpty(platinumDrillDownViewModel.extra.extraInfo)) {
                        String[] titles = platinumDrillDownViewModel.extra.extraInfo.split("\n");
                        if (titles != null && titles.length > 0) {
                            title2 = titles[0];
                        }

                        if (titles != null && titles.length > 1) {
                            title3 = titles[1];
                        }
                    }

                    SuperStarGuideAdapter.GuideItem secondItem = new SuperStarGuideAdapter.GuideItem();
                    secondItem.firstTitle = title;
                    secondItem.secondTitle = title2;
                    secondItem.thirdTitle = title3;
                    secondItem.type = 1;
                    items.add(secondItem);
                }

            }

        }
    }

    /**
     * Removes every child first, so each call rebuilds the rows from the adapter rather than
     * adding to them.
     */
    private void refreshContainer() {
        container.removeAllViews();
        int count = adapter.getCount();
        if (count > 0) {
            for (int i = 0; i < count; i++) {
                // Passes null as convertView, so a new row view is requested for every position.
                View view = adapter.getView(i, null, container);
                container.addView(view);
            }
        }

        // The button text is worked out from the filter nodes again, not from items.
        String buttonText = buildButtonText();
        confirmButton.setText(buttonText);
    }

    /**
     * For example, with both tiers shown the text is "预订悦行" + gold letter + "、" + platinum letter
     * + "酒店". With neither shown, a fixed text naming both tiers is used. A shown node without
     * real data counts as not shown; real data is expected to have extra set.
     */
    private String buildButtonText() {
        FilterNode goldNode = FilterUtils.findNode(FilterUtils.HOTEL_GOLD_FILTER_ID, filterGroup);

        FilterNode platinNode = FilterUtils.findNode(FilterUtils.HOTEL_PLATINUM_FILTER_ID, filterGroup);
        StringBuilder builder = new StringBuilder();

        // Checking both tiers first means the single-tier branches run only when exactly one tier
        // qualifies.
        if (isShownWithData(goldNode) && isShownWithData(platinNode)) {
            builder.append("预订悦行");
            builder.append(goldNode.getFilterViewModelRealData().extra.firstLetter);
            builder.append("、");
            builder.append(platinNode.getFilterViewModelRealData().extra.firstLetter);
            builder.append("酒店");

        } else if (isShownWithData(goldNode)) {
            builder.append("预订悦行");
            builder.append(goldNode.getFilterViewModelRealData().extra.firstLetter);
            builder.append("酒店");

        } else if (isShownWithData(platinNode)) {
            builder.append("预订悦行");
            builder.append(platinNode.getFilterViewModelRealData().extra.firstLetter);
            builder.append("酒店");

        } else {

            builder.append("预订");
            builder.append("悦行铂钻、金钻");
            builder.append("酒店");
        }

        return builder.toString();
    }

    /**
     * Shared test used by every branch of buildButtonText, so a node is only dereferenced after
     * this check passes.
     */
    private boolean isShownWithData(FilterNode node) {
        return node != null && node.getIsShow() && node.getFilterViewModelRealData() != null;
    }

    @Override
    public void onClick(View view) {
        // Only the confirm button is registered with this listener, and any other id is ignored.
        if (view.getId() == R.id.hotel_global_super_star_confirm_submit) {
            submitSelection();
        }
    }

    // 推荐用户点确定，选中所有非超值特惠
    private void submitSelection() {
        if (filterGroup != null) {
            for (FilterNode node : filterGroup.getChildren(false)) {
                // Calling equalsIgnoreCase on the constant means a node with a null filter id is
                // compared without throwing.
                if (node.getIsShow() && !FilterUtils.HOTEL_SUPER_HOUSE_FILTER_ID.equalsIgnoreCase(node.getFilterId())) {
                    node.requestSelect(true);
                }
            }
        }

        // Needs non-null callback and root; the empty string is passed as the third argument.
        callback.onSelectFinish(root, root.getCityModel(), "");
        // Dismissal is requested before the listener runs, so the listener sees a dialog that is
        // already closing.
        dismissSelf();

        if (selectListener != null) {
            selectListener.onSelect();
        }
    }

}
