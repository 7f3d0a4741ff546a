/*
 * Shows a hotel's review list. It builds a cache bean from a deep-link URI or from intent extras,
 * sends a segmented group request, and on success refreshUi rebinds the score header, type tabs,
 * tag chips, list items and load-more footer from that bean. Tabs, tag chips and the travel, room
 * and sort popups each write their choice into the bean's filter model and then send the group
 * request again, either after resetting the task or to append the next page. One groupSenderTask
 * is shared by every list request and answers hasMore, so initData must create it before the first
 * send. Writing a review first checks login, then requests the comment rule, then opens the submit
 * screen.
 */
package ctrip.android.hotel.view.inland.comment;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AbsListView.OnScrollListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ctrip.android.asyncimageloader.core.ImageLoader;
import com.ctrip.android.asyncimageloader.core.listener.PauseOnScrollListener;

import ctrip.android.activity.CtripServerActivity;
import ctrip.android.activity.helper.ActivityInfoConfig;
import ctrip.business.login.CtripLoginManager;
import ctrip.android.activity.manager.CtripServerManager;
import ctrip.foundation.util.StringUtil;
import ctrip.android.fragment.dialog.CtripSingleDialogFragmentCallBack;
import ctrip.android.hotel.R;
import ctrip.android.hotel.framework.session.Session;
import ctrip.android.hotel.contract.model.CommentAvgPointInformation;
import ctrip.android.hotel.model.model.HotelBasicItemSettingModel;
import ctrip.android.hotel.sender.comment.HotelCommentListSender;
import ctrip.android.hotel.sender.segmentLoad.HotelSegmentLoadSender;
import ctrip.android.hotel.sender.segmentLoad.comment.HotelCommentGroupSenderTask;
import ctrip.android.hotel.sender.segmentLoad.comment.HotelRefreshAppendCommentSenderTask;
import ctrip.android.hotel.route.openurl.HotelUrlHandler;
import ctrip.android.hotel.view.common.widget.DrawableCenterTextView;
import ctrip.android.hotel.view.common.widget.HotelFilterLayout;
import ctrip.android.hotel.view.common.widget.pinnedHeader.PinnedHeaderAdapter;
import ctrip.android.hotel.view.common.widget.pinnedHeader.PinnedHeaderItem;
import ctrip.android.hotel.view.common.widget.pinnedHeader.PinnedHeaderItemBuilder;
import ctrip.android.hotel.view.common.widget.pinnedHeader.PinnedHeaderListAdapter;
import ctrip.android.hotel.view.inland.HotelOrderCommentActivity;
import ctrip.android.hotel.view.inland.sale.SalePromotionHelper;
import ctrip.android.hotel.common.logubt.HotelActionLogUtil;
import ctrip.android.hotel.viewmodel.comment.HotelCommentListCacheBean;
import ctrip.android.hotel.viewmodel.comment.HotelCommentSearchCacheBean;
import ctrip.android.hotel.viewmodel.comment.HotelCommentsSubmitCacheBean;
import ctrip.android.hotel.viewmodel.comment.viewmodel.HotelCommentFilterViewModel;
import ctrip.android.hotel.viewmodel.comment.viewmodel.HotelCommentGroupViewModel;
import ctrip.android.hotel.viewmodel.comment.HotelCommentRuleViewModel;
import ctrip.android.hotel.viewmodel.comment.viewmodel.HotelCommentViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelBasicRoomViewModel;
import ctrip.android.hotel.viewmodel.order.HotelOrderDetailCacheBean;
import ctrip.android.view.svg.SVGImageView;
import ctrip.business.util.CheckDoubleClick;
import ctrip.base.logical.component.CtripServerCallback;
import ctrip.base.logical.component.widget.CtripBottomRefreshListView;
import ctrip.base.logical.component.widget.CtripTextView;
import ctrip.base.logical.component.widget.loadinglayout.CtripLoadingCallBackListener;
import ctrip.base.logical.component.widget.loadinglayout.CtripLoadingLayout;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.business.login.CtripLoginModel;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.SotpServiceCode;
import ctrip.business.cache.ApplicationCache;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.sender.SenderResultModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the click handler for the header buttons and as the single-button dialog callback,
 * which backs out of the page.
 */
public class HotelCommentListActivity extends CtripServerActivity implements View.OnClickListener, CtripSingleDialogFragmentCallBack {
    /**
     * Session tag passed to cancelOtherSession, so each list request cancels earlier sessions
     * registered under the same tag.
     */
    private static final String TAG = HotelCommentListActivity.class.getSimpleName();

    /**
     * Holds both the request inputs (filter model, current filter type) and the response (groups,
     * totals, average points) that refreshUi reads back.
     */
    HotelCommentListCacheBean cacheBean;
    private TextView searchEdit;
    private View searchEditLayout;
    private CtripTextView backButton;
    CtripLoadingLayout loadingLayout;
    CtripBottomRefreshListView listView;
    private PinnedHeaderAdapter adapter;
    private View headerView;
    private SalePromotionHelper salePromotionHelper;
    private View allSortButtonLayout;
    /**
     * Sort bar buttons; onClick tells them apart by reference.
     */
    DrawableCenterTextView travelButton, roomButton, orderButton;
    private HotelFilterLayout filterLayout;
    private HotelCommentGroupSenderTask groupSenderTask;
    /**
     * Name of the highlighted tag chip. Chips are inflated again on every refresh, so
     * bindFilterItems restores the highlight by matching this name.
     */
    String selectedItemName;
    /**
     * Index i of filterLayouts, filterTexts and filterIcons belongs to the same tab, which stands
     * for CommentFilterTypeEnum.values()[i].
     */
    List<LinearLayout> filterLayouts = new ArrayList<>();
    private List<TextView> filterTexts = new ArrayList<>();
    private List<SVGImageView> filterIcons = new ArrayList<>();
    /**
     * Chip views from the latest bindFilterItems pass; cleared and refilled on each rebuild.
     */
    private List<TextView> filterItemViews = new ArrayList<>();

    /**
     * Set only on the intent path, from the session; it stays null when the page opens from a URI.
     */
    private List<HotelBasicRoomViewModel> relateRoomList;
    /**
     * Replaced in initData by the hotel_comment_tabs array; bindFilterItems indexes it by enum
     * position.
     */
    String[] tabNames = new String[4];
    /**
     * Rebuilt in bindFilterItems in tab order: all, recommended, not recommended, with images.
     */
    int[] counts = new int[4];

    /**
     * Both items are created once and reused each time buildPinnedItems rebuilds the adapter.
     */
    private FilterHeaderItem filterHeaderItem = new FilterHeaderItem(this);
    private FooterItem footerItem = new FooterItem(this);

    /**
     * Filled from the first response whose filter item list is non-null; later refreshes keep this
     * list even if the bean's list changes.
     */
    List<HotelBasicItemSettingModel> filterItems = null; // cache

    private ImageView commentButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before the first send, because it creates cacheBean and groupSenderTask.
        initData();
        setContentView(R.layout.hotel_comment_list_fragment);

        initViews();
        // The first load registers loadingLayout as its server interface, so success reaches
        // loadingCallback, which calls refreshUi.
        sendCommentListRequest();
        // Created after initViews because it needs the list view and the sort bar layout.
        salePromotionHelper = new SalePromotionHelper(listView);
        salePromotionHelper.attachView(allSortButtonLayout);
    }

    private void initData() {
        // A deep-link URI takes precedence over extras.
        Uri uri = HotelUrlHandler.getUriFormActivity(this);
        if (uri != null) {
            cacheBean = HotelCommentListSender.getInstance().createHotelCommentListCacheBeanFromUrl(uri);
        } else {
            // The extras bundle is read without a null check, so this path requires an intent with
            // extras.
            Bundle data = getIntent().getExtras();
            cacheBean = new HotelCommentListCacheBean();
            cacheBean.hotelID = data.getInt("hotel_id");
            cacheBean.hotelName = data.getString("hotel_name", "");
            cacheBean.hotelDataType = (HotelOrderDetailCacheBean.HotelDataType) data.getSerializable("hotel_type");
            cacheBean.topSetCommentId = data.getInt("top_comment_id");
            cacheBean.detailCommentTotal = data.getInt("top_detail_comment_num");

            // Takes the related room list out of the session. buildPinnedItems later hands it to
            // each comment group item.
            relateRoomList = (List<HotelBasicRoomViewModel>) Session.getSessionInstance().removeAttribute("relate_group_style_room_list");
            String top_room_name = data.getString("top_room_name", "");
            // A non-empty top_room_name preselects that room as the room filter, with item value
            // and code "0", before the first request is sent.
            if (!StringUtil.isEmpty(top_room_name)) {
                HotelBasicItemSettingModel filterModel = new HotelBasicItemSettingModel();
                filterModel.itemKey = top_room_name;
                filterModel.itemName = top_room_name;
                filterModel.itemValue = "0";
                filterModel.itemCode = "0";
                cacheBean.commentFilterViewModel.selectRoom = filterModel;
            }
        }
        // Tab labels come from resources on both paths, overriding the empty default array.
        tabNames = getResources().getStringArray(R.array.hotel_comment_tabs);

        // The task is bound to cacheBean; the views read the results from the bean after each
        // request.
        groupSenderTask = new HotelCommentGroupSenderTask(cacheBean);
        // PageCode is set only for normal and overseas hotels; any other data type leaves it
        // unchanged.
        if (cacheBean.hotelDataType == HotelOrderDetailCacheBean.HotelDataType.NormalHotel) {
            PageCode = "hotel_inland_comment_detail";
        } else if (cacheBean.hotelDataType == HotelOrderDetailCacheBean.HotelDataType.OverseasHotel) {
            PageCode = "hotel_overseas_comment_detail";
        }
        HotelActionLogUtil.logTrace("o_hotel_comment_list", cacheBean);
    }

    private void initViews() {
        searchEditLayout = findViewById(R.id.search_edit_layout);

        backButton = (CtripTextView) findViewById(R.id.btn_back);
        backButton.setOnClickListener(this);

        commentButton = (ImageView) findViewById(R.id.comment_btn);
        commentButton.setOnClickListener(this);

        searchEdit = (TextView) searchEditLayout.findViewById(R.id.search_edit);
        searchEdit.setOnClickListener(this);

        loadingLayout = (CtripLoadingLayout) findViewById(R.id.hotel_comment_loading);
        listView = (CtripBottomRefreshListView) loadingLayout.findViewById(R.id.comment_list);
        listView.setDividerHeight(0);
        // With both flags true, image loading pauses while the list is scrolled or flung.
        OnScrollListener listener = new PauseOnScrollListener(ImageLoader.getInstance(), true, true);
        listView.setOnScrollListener(listener);
        listView.setLoadingText("加载中...");
        // Load-more appends the next page through sendCommentGroupRequest. The refresh click
        // reloads from the first page. The loading callback rebinds the UI.
        listView.setOnLoadMoreListener(loadMoreListener);
        loadingLayout.setRefreashClickListener(refreshClickListener);
        loadingLayout.setCallBackListener(loadingCallback);
        // The score header is added first and initTopView adds the tab header after it, so the
        // score block sits above the filter tabs.
        headerView = getLayoutInflater().inflate(R.layout.hotel_comment_list_header, listView, false);
        listView.addHeaderView(headerView);
        initSortButtons();
        initTopView();

        // The adapter is set after both headers are added, which ListView needs on older platform
        // versions.
        adapter = new PinnedHeaderListAdapter();
        listView.setAdapter(adapter);
        addBackStackListener();
    }

    private void addBackStackListener() {
        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                FragmentManager manager = getSupportFragmentManager();
                int count = manager.getBackStackEntryCount();
                // When the fragment back stack empties, the cached "basic_room" session attribute
                // is dropped.
                if (count <= 0) {
                    clearBasicRoomCache();
                }
            }
        });
    }

    final void clearBasicRoomCache() {
        Session.getSessionInstance().removeAttribute("basic_room");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are handled; super is still called for every result.
        if (resultCode == RESULT_OK) {

            switch (requestCode) {
                // This request code carries the id of an edited comment; an id of 0 or a missing
                // extra means there is nothing to refresh.
                case 4097:
                    int commentId = data.getIntExtra("key_commentId", 0);
                    if (commentId != 0) {
                        sendAppendRequests(commentId);
                    }
                    break;

                // Result of the login started by goLogin.
                case 16385:
                    handleLoginResult(data);
                    break;

                default:
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void initTopView() {
        View v = getLayoutInflater().inflate(R.layout.hotel_comment_list_top_view, listView, false);
        listView.addHeaderView(v);
        filterLayout = (HotelFilterLayout) v.findViewById(R.id.hotel_comment_filter_tab_layout);
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                DeviceInfoUtil.getPixelFromDip(30f));
        linearParams.rightMargin = DeviceInfoUtil.getPixelFromDip(10f);

        // One tab view for each of the four filter types. Insertion order fixes the index that
        // filterClickListener turns back into an enum value.
        for (int i = 0; i < 4; i++) { //first four view
            LinearLayout filterView = (LinearLayout) getLayoutInflater().inflate(R.layout.hotel_comment_filter_basic_item, filterLayout, false);
            TextView text = (TextView) filterView.findViewById(R.id.filter_basic_text);
            SVGImageView icon = (SVGImageView) filterView.findViewById(R.id.filter_basic_icon);
            // All tabs share one listener, which tells them apart by their position in
            // filterLayouts.
            filterView.setOnClickListener(filterClickListener);
            filterLayouts.add(filterView);
            filterTexts.add(text);
            filterIcons.add(icon);

        }

        for (LinearLayout filterLayoutView : filterLayouts) {
            filterLayout.addView(filterLayoutView);
        }
    }

    private void initSortButtons() {
        allSortButtonLayout = findViewById(R.id.all_list_sort_button_layout);
        travelButton = (DrawableCenterTextView) allSortButtonLayout.findViewById(R.id.hotel_comment_travel);
        roomButton = (DrawableCenterTextView) allSortButtonLayout.findViewById(R.id.hotel_comment_room);
        orderButton = (DrawableCenterTextView) allSortButtonLayout.findViewById(R.id.hotel_comment_order);

        travelButton.setOnClickListener(this);
        roomButton.setOnClickListener(this);
        orderButton.setOnClickListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The promotion helper may be null if onCreate did not reach its creation.
        if (salePromotionHelper != null)
            salePromotionHelper.release();


    }

    /**
     * Order of the rebind: button texts, score header, list items, footer state, tabs and chips,
     * then the comment button. buildPinnedItems and updateLoadMoreFooter both read hasMore from
     * the same task state.
     */
    final void refreshUi() {
        updateFilterTexts();
        bindCommentAvgPoint();
        buildPinnedItems();
        updateLoadMoreFooter();
        bindFilterItems();
        showCommentButton();
    }

    /**
     * 评论总体信息
     */
    private void bindCommentAvgPoint() {
        // Read without a null check, so any caller must run after a response has filled
        // commentAvgPoint.
        CommentAvgPointInformation commentAvgPoint = cacheBean.commentAvgPoint;
        TextView commentTotal = (TextView) headerView.findViewById(R.id.hotel_comment_total);
        String custPoint = String.valueOf(commentAvgPoint.custPoint);
        // Example: a custPoint of 4.7 gives "4.7分". Characters 0 to 3 get the 14 style and the one
        // unit character at 3 to 4 gets the 10 style, so the span ranges depend on the suffix
        // being one character long.
        SpannableString spanStr = new SpannableString(custPoint + "分");
        spanStr.setSpan(new TextAppearanceSpan(this, R.style.text_14_38c4ff), 0, custPoint.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanStr.setSpan(new TextAppearanceSpan(this, R.style.text_10_38c4ff), custPoint.length(), custPoint.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        commentTotal.setText(spanStr);

        TextView health = (TextView) headerView.findViewById(R.id.health);
        // Each sub-score is wrapped in b tags, so only the number shows in bold next to its label.
        health.setText(Html.fromHtml("卫生 <b>" + commentAvgPoint.ratPoint + "</b>"));

        TextView service = (TextView) headerView.findViewById(R.id.service);
        service.setText(Html.fromHtml("服务 <b>" + commentAvgPoint.servicePoint + "</b>"));

        TextView view = (TextView) headerView.findViewById(R.id.view);
        view.setText(Html.fromHtml("环境 <b>" + commentAvgPoint.raAtPoint + "</b>"));


        TextView facility = (TextView) headerView.findViewById(R.id.facility);
        facility.setText(Html.fromHtml("设施 <b>" + commentAvgPoint.faclPoint + "</b>"));

        TextView recommend = (TextView) headerView.findViewById(R.id.recommend_percent);
        recommend.setText(cacheBean.recommendPercent + "推荐");
    }

    private void bindFilterItems() {
        // Only the first non-null chip list is cached, so narrowing filters does not replace the
        // chips.
        if (filterItems == null) {
            filterItems = cacheBean.commentFilterViewModel.filterItemList;
        }

        if (filterItems != null) {
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    DeviceInfoUtil.getPixelFromDip(30f));

            // Clearing the layout also removes the four tabs, so they are added back first and the
            // chips always follow them.
            filterLayout.removeAllViews();
            filterItemViews.clear();

            for (LinearLayout filterLayoutView : filterLayouts) {
                filterLayout.addView(filterLayoutView);
            }

            for (int i = 0; i < filterItems.size(); i++) {
                HotelBasicItemSettingModel itemSettingModel = filterItems.get(i);
                TextView itemView = (TextView) getLayoutInflater().inflate(R.layout.hotel_list_top_filter_item, filterLayout, false);
                itemView.setTextColor(getResources().getColor(R.color.hotel_list_filter_item_text_color));
                // Matching is by name because the views are new. After clearFloatFilter,
                // selectedItemName is null, equals returns false, and no chip is highlighted.
                if (itemSettingModel.itemName.equals(selectedItemName)) {
                    itemView.setTextColor(Color.WHITE);
                    itemView.setBackgroundResource(R.drawable.hotel_comment_filter_tag_press);
                    // The highlighted chip is passed to the filter layout through
                    // setPreferenceView; filterItemClickListener clears it with null when the chip
                    // is deselected.
                    filterLayout.setPreferenceView(itemView);
                } else {
                    itemView.setTextColor(getResources().getColor(R.color.hotel_list_filter_item_text_color));
                    itemView.setBackgroundResource(R.drawable.hotel_comment_filter_tag_normal);
                }
                // Chip text is name and value joined by a space, and the model is kept in the tag
                // for the click handler.
                itemView.setText(itemSettingModel.itemName + " " + itemSettingModel.itemValue);
                itemView.setTag(itemSettingModel);

                itemView.setOnClickListener(filterItemClickListener);

                filterLayout.addView(itemView, linearParams);
                filterItemViews.add(itemView);
            }
        }
        // Count order must match tab order, since counts[i] labels tab i.
        counts = new int[] {cacheBean.commentTotal, cacheBean.recommendTotal, cacheBean.notRecommendTotal, cacheBean.hasImageTotal};
        List<String> textList = new ArrayList<>();
        List<Integer> iconList = new ArrayList<>();
        // Index 0 is a placeholder; the ALL tab gets no icon and is skipped below.
        iconList.add(0);
        iconList.add(R.raw.hotel_icon_comment_good);
        iconList.add(R.raw.hotel_icon_comment_bad);
        iconList.add(R.raw.hotel_icon_comment_picture);

        // Tab 0 shows only its name. Other tabs show name and count, e.g. tab 1 with
        // recommendTotal 12 shows its name, a space and 12.
        for (int i = 0; i < HotelCommentListCacheBean.CommentFilterTypeEnum.values().length; i++) {
            if (i == 0) {
                textList.add(tabNames[i]);
            } else {
                textList.add(formatCount(tabNames[i], counts[i]));
            }
        }

        for (int i = 0; i < HotelCommentListCacheBean.CommentFilterTypeEnum.values().length; i++) {
            HotelCommentListCacheBean.CommentFilterTypeEnum type = HotelCommentListCacheBean.CommentFilterTypeEnum.values()[i];
            LinearLayout linearLayout = filterLayouts.get(i);
            TextView tabText = filterTexts.get(i);
            SVGImageView tabIcon;
            if (i > 0) {
                tabIcon = filterIcons.get(i);
                tabIcon.setVisibility(View.VISIBLE);
            } else {
                tabIcon = null;
            }
            tabText.setText(textList.get(i));
            // The ALL tab is highlighted only when it is the current type and no selection tabs
            // are counted in the filter model. Any other tab is highlighted whenever it is the
            // current type.
            boolean selected000 = type == HotelCommentListCacheBean.CommentFilterTypeEnum.ALL && cacheBean.commentFilterType == type && cacheBean.commentFilterViewModel.getAllSelectTab().size() == 0;
            if (selected000 || HotelCommentListCacheBean.CommentFilterTypeEnum.ALL != type && cacheBean.commentFilterType == type) {
                linearLayout.setBackgroundResource(R.drawable.hotel_comment_filter_tag_press);
                tabText.setTextColor(Color.WHITE);
                if (tabIcon != null) {
                    // Selected tabs use a near-white icon on the pressed background; unselected
                    // tabs use the blue icon and blue text.
                    tabIcon.setSvgPaintColor(Color.parseColor("#feffff"));
                    tabIcon.setSvgSrc(iconList.get(i), this);
                }
            } else {
                linearLayout.setBackgroundResource(R.drawable.hotel_comment_filter_tag_normal);
                tabText.setTextColor(Color.parseColor("#099fde"));
                if (tabIcon != null) {
                    tabIcon.setSvgPaintColor(Color.parseColor("#38c4ff"));
                    tabIcon.setSvgSrc(iconList.get(i), this);
                }
            }
        }

    }

    /**
     * Joins the tab name and count with one space, e.g. a name and 5 give that name followed by "
     * 5".
     */
    private String formatCount(String tabName, int count) {
        StringBuilder sb = new StringBuilder();
        sb.append(tabName).append(" ").append(String.valueOf(count));
        return sb.toString();
    }

    private void buildPinnedItems() {
        // The adapter is rebuilt from scratch on each call, so items never pile up across
        // refreshes.
        adapter.clearItems();

        // When no LIST group has comments and no more pages remain, the filter header item goes in
        // first.
        if (isNoListAndNoMore()) {
            PinnedHeaderItem pinnedHeader1 = new PinnedHeaderItemBuilder().setItem(filterHeaderItem).setPinned(false).build();
            adapter.addItem(pinnedHeader1);
        }

        for (HotelCommentGroupViewModel group : cacheBean.commentGroupList) {
            // Only LIST groups with at least one comment become items. Each gets the hotel name,
            // its comments, the related rooms and a click listener bound to that group.
            if (group.groupType == HotelCommentGroupViewModel.GroupType.LIST) {
                ArrayList<HotelCommentViewModel> groupList = group.commentList;
                if (!groupList.isEmpty()) {
                    CommentListItem groupItem = new CommentListItem(this);
                    groupItem.setHotelName(cacheBean.hotelName).setCommentList(groupList)
                            .setRoomList((ArrayList<HotelBasicRoomViewModel>) relateRoomList).setHotelId(cacheBean.hotelID);

                    PinnedHeaderItem pinnedHeader = new PinnedHeaderItemBuilder()
                            .setItem(groupItem)
                            .setGroupClickListener(new GroupClickListener(this, group))
                            .setPinned(false)
                            .build();
                    adapter.addItem(pinnedHeader);
                }
            } else if (group.groupType == HotelCommentGroupViewModel.GroupType.H5) {
                // H5 groups without a title are skipped.
                if (TextUtils.isEmpty(group.groupTitle)) {
                    continue;
                }
                H5GroupItem groupItem = new H5GroupItem(this, group);

                PinnedHeaderItem pinnedHeader = new PinnedHeaderItemBuilder().setItem(groupItem).setPinned(false).build();
                adapter.addItem(pinnedHeader);
            }
        }

        // The footer item is added only when there is content or more to load, loading is
        // finished, and the list is narrowed, either by a non-ALL type or by at least one selected
        // tab.
        if (!isNoListAndNoMore() && !groupSenderTask.hasMore()
                && (cacheBean.commentFilterType != HotelCommentListCacheBean.CommentFilterTypeEnum.ALL || cacheBean.commentFilterViewModel.getSelectTabsCount() > 0)) {
            PinnedHeaderItem pinnedHeader2 = new PinnedHeaderItemBuilder().setItem(footerItem).setPinned(false).build();
            adapter.addItem(pinnedHeader2);
        }
        adapter.notifyDataSetChanged();
    }

    private boolean isNoListAndNoMore() {
        // True only when no LIST group has comments and the task reports no further pages.
        return !(hasCommentList() || groupSenderTask.hasMore());
    }

    private boolean hasCommentList() {
        boolean hasCommentList = false;
        for (HotelCommentGroupViewModel group : cacheBean.commentGroupList) {
            // Stops at the first LIST group with a non-empty comment list; H5 groups never count.
            if (group.groupType == HotelCommentGroupViewModel.GroupType.LIST && !group.commentList.isEmpty()) {
                hasCommentList = true;
                break;
            }
        }
        return hasCommentList;
    }

    private void updateLoadMoreFooter() {
        // With more pages, the footer is reset so the next scroll to the bottom fires onLoadMore
        // again. Otherwise the footer is hidden and the list is marked fully loaded.
        if (groupSenderTask.hasMore()) {
            listView.showDefaultFooterView();
            listView.onLoadMoreComplete();
            listView.resetAll();
        } else {
            listView.hideDefaultFooterView();
            listView.onAllLoaded();
            listView.finishCommentLoaded();
        }
    }

    private void sendCommentListRequest() {
        // The task is sent in its current state without reset, so this continues from wherever the
        // task stands.
        SenderResultModel senderResult = HotelSegmentLoadSender.getInstance().sendSingleTask(groupSenderTask);
        cancelOtherSession(TAG, senderResult.getToken());
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderResult);
        // Routing through loadingLayout lets the loading layout show its state and call
        // loadingCallback on success.
        builder.addServerInterface(loadingLayout);
        CtripServerManager.getTargetNow(builder.create(), null, this);
    }

    final void sendRefreshRequest() {
        // A changed filter starts again from the first page.
        groupSenderTask.reset();
        SenderResultModel senderResult = HotelSegmentLoadSender.getInstance().sendSingleTask(groupSenderTask);
        cancelOtherSession(TAG, senderResult.getToken());
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderResult);
        builder.addServerInterface(loadingLayout);
        CtripServerManager.getTargetNow(builder.create(), null, this);
    }

    /**
     * Appends the next page for load-more, and answers through serverCallback instead of the
     * loading layout.
     */
    final void sendCommentGroupRequest() {
        SenderResultModel senderResult = HotelSegmentLoadSender.getInstance().sendSingleTask(groupSenderTask);
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderResult);
        cancelOtherSession(TAG, senderResult.getToken());
        builder.addServerInterface(serverCallback);
        CtripServerManager.getTargetNow(builder.create(), null, this);
    }

    /**
     * Used after a popup choice: the task restarts from the first page, and a cancellable cover
     * with progress text shows while it runs.
     */
    final void resetAndRequest() {
        groupSenderTask.reset();
        SenderResultModel senderResult = HotelSegmentLoadSender.getInstance().sendSingleTask(groupSenderTask);
        cancelOtherSession(TAG, senderResult.getToken());
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderResult);
        builder.setbIsCancleable(true).setbShowCover(true).setbShowProcess(true).setProcessText(getString(2131296678));
        builder.addServerInterface(new CtripServerCallback() {
            @Override
            public void onBusinessSuccess(Object reqData, Object respData) {
                // Loading is marked finished on both success and failure, but the UI is rebound
                // only on success.
                listView.finishCommentLoaded();
                refreshUi();
            }

            @Override
            public void onBusinessFail(Object reqData, Object errorMessage) {
                listView.finishCommentLoaded();
            }
        });
        CtripServerManager.getTargetNow(builder.create(), null, this);
    }

    @Override
    public void onSingleBtnClick(String tag) {
        // Only dialogs whose tag starts with the segment sender's class name close the page; other
        // tags are ignored.
        if (!TextUtils.isEmpty(tag) && tag.startsWith(HotelSegmentLoadSender.class.getSimpleName())) {
            pressBack();
        }
    }

    private void pressBack() {
        // Sends a back-key down event through onKeyDown, so back goes through the activity's own
        // key handling.
        onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    private void sendAppendRequests(int commentId) {
        for (HotelCommentGroupViewModel group : cacheBean.commentGroupList) {
            // Only groups with dataType 2 are refreshed. Each one gets its own request carrying
            // the comment id and that group's list, and no other session is cancelled, so several
            // may run at once.
            if (group.dataType != 2) continue;
            SenderResultModel senderResult = HotelSegmentLoadSender.getInstance().sendSingleTask(
                    new HotelRefreshAppendCommentSenderTask(commentId, group.commentList));
            CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderResult);
            builder.setbShowCover(true).setbShowProcess(true).setProcessText(getString(2131296678));
            builder.addServerInterface(serverCallback);
            CtripServerManager.getTargetNow(builder.create(), null, this);
        }

    }


    private void showCommentButton() {
        // Only ever makes the button visible; a later response with the flag false does not hide
        // it.
        if (cacheBean.showCommentButton && commentButton != null) {
            commentButton.setVisibility(View.VISIBLE);
        }
    }


    private boolean isMemberLogin() {
        // Only a member login counts; any other login status leads to the login screen.
        return ApplicationCache.getInstance().getLoginStatus()
                == ApplicationCache.LoginStatusEnum.MemberLogin;
    }

    private void goLogin(String loginFragTag) {
        // The tag passed here comes back in the result extras, where handleLoginResult checks it.
        CtripLoginModel model = new CtripLoginModel.LoginModelBuilder(1, loginFragTag).creat();
        CtripLoginManager.goLogin(model, this);
    }

    private void handleLoginResult(Intent data) {
        Bundle b = data.getExtras();
        // A missing callback tag reads as -1, which matches no case below.
        int callbackTag = b.getInt("login callback tag", -1);
        String loginFragTag = b.getString("login fragment tag");
        // Only logins started before commenting are handled, and only for callback tags 1 to 3.
        if ("login_before_comment".equals(loginFragTag)) {
            switch (callbackTag) {
                case 1:
                case 2:
                case 3:
                    //定位顶部
                    listView.setSelection(0);
                    groupSenderTask.reset();
                    groupSenderTask = new HotelCommentGroupSenderTask(cacheBean);
                    sendCommentListRequest();
                    requestCommentRule(cacheBean);
                    break;
            }
        }
    }

    public void requestCommentRule(HotelCommentListCacheBean cacheBean) {
        // The rule response is expected to fill cacheBean.commentRuleModel, which
        // gotoSubmitComment reads on success; failure does nothing.
        SenderResultModel senderResultModel = HotelCommentListSender.getInstance().sendGetHotelOrderCommentRule(cacheBean);
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderResultModel);
        builder.setbIsCancleable(true).setbShowCover(true).setbShowProcess(true).setProcessText(getString(2131296678));
        builder.addServerInterface(new CtripServerCallback() {
            @Override
            public void onBusinessSuccess(Object reqData, Object respData) {
                gotoSubmitComment();
            }

            @Override
            public void onBusinessFail(Object reqData, Object errorMessage) {
            }
        });
        CtripServerManager.getTargetNow(builder.create(), null, this);
    }

    final void gotoSubmitComment() {
        HotelCommentRuleViewModel commentRuleModel = cacheBean.commentRuleModel;
        // When commenting is allowed, a new submit bean is saved under the view-data key and the
        // submit screen opens with it. Otherwise the rule's message is shown as a short toast.
        if (commentRuleModel.isCanComment) {
            HotelCommentsSubmitCacheBean submitCacheBean = new HotelCommentsSubmitCacheBean();

            CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder();

            cacheBean.saveViewData("hotel_inland_commentlist#hotel_inland_comment#hotel_inland_commentlist", submitCacheBean);
            CtripBussinessExchangeModel targetModel = builder.create();
            CtripServerManager.goNext(ActivityInfoConfig.getInstance().getActivityCode(HotelOrderCommentActivity.class),
                    submitCacheBean, targetModel, null, this);
        } else {
            Toast.makeText(this, commentRuleModel.displayMessage, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View view) {
        // Taps that come too quickly after the previous one are dropped, so a popup or request is
        // not started twice.
        if (CheckDoubleClick.isFastDoubleClick()) return;

        if (view == travelButton) {
            CtripActionLogUtil.logCode("c_shift");
            // The button is put into its open state (arrow up, blue text) before the popup shows;
            // the popup's select handler puts it back with isTop false.
            updateFilterButton(travelButton, "出游类型", cacheBean.commentFilterViewModel.selectTravelType, true);
            showTravelFilter();
        } else if (view == roomButton) {
            CtripActionLogUtil.logCode("c_roomtype");
            updateFilterButton(roomButton, "房型", cacheBean.commentFilterViewModel.selectRoom, true);
            showRoomFilter();
        } else if (view == orderButton) {
            updateOrderButton(orderButton, cacheBean.commentFilterViewModel.commentOrderType, true);
            showOrderFilter();
        } else if (view == searchEdit) {
            openSearch();
        } else if (view == backButton) {
            pressBack();
        } else if (view == commentButton) {
            CtripActionLogUtil.logCode("c_goto_comment");
            // Members go straight to the rule request. Others log in first, and handleLoginResult
            // resumes from there.
            if (isMemberLogin()) {
                requestCommentRule(cacheBean);
            } else {
                //不是会员可以整出登录
                goLogin("login_before_comment");
            }
        }

    }

    final void updateFilterButton(DrawableCenterTextView button, String defaultTxt, HotelBasicItemSettingModel model, boolean isTop) {
        // Drawable spacing is given in pixels converted from 6 and 3 dp.
        int six = DeviceInfoUtil.getPixelFromDip(getResources().getDisplayMetrics(), 6f);
        int three = DeviceInfoUtil.getPixelFromDip(getResources().getDisplayMetrics(), 3f);
        // isTop marks the popup as open: an up arrow with blue text, versus a down arrow with
        // white text once it closes.
        if (isTop) {
            button.setTextColor(Color.parseColor("#b330a8ff"));
            button.setCompoundDrawable(getResources().getDrawable(R.drawable.hotel_comment_icon_arrow_up),
                    2, six, three);
        } else {
            button.setTextColor(Color.parseColor("#b3ffffff"));
            button.setCompoundDrawable(getResources().getDrawable(R.drawable.hotel_comment_icon_arrow),
                    2, six, three);
        }
        // Shows the chosen item's name unless there is no model or its key is "全部", in which case
        // the default label is shown.
        if (model != null && (model == null || !model.itemKey.equals("全部"))) {
            button.setText(model.itemName);
        } else {
            button.setText(defaultTxt);
        }
    }

    final void updateOrderButton(DrawableCenterTextView button, HotelCommentFilterViewModel.CommentOrderType commentOrderType, boolean isTop) {
        int six = DeviceInfoUtil.getPixelFromDip(getResources().getDisplayMetrics(), 6f);
        int three = DeviceInfoUtil.getPixelFromDip(getResources().getDisplayMetrics(), 3f);
        if (isTop) {
            button.setTextColor(Color.parseColor("#b330a8ff"));
            button.setCompoundDrawable(getResources().getDrawable(R.drawable.hotel_comment_icon_arrow_up),
                    2, six, three);
        } else {
            button.setTextColor(Color.parseColor("#b3ffffff"));
            button.setCompoundDrawable(getResources().getDrawable(R.drawable.hotel_comment_icon_arrow),
                    2, six, three);
        }
        // Hot maps to index 0 of the order names and any other order type to index 1, so the array
        // needs at least two entries.
        int index = (commentOrderType == HotelCommentFilterViewModel.CommentOrderType.Hot) ? 0 : 1;
        String sortName = getResources().getStringArray(R.array.hotel_comment_order_type)[index];
        button.setText(sortName);

    }

    private void showRoomFilter() {
        // Opens the room list with the current choice marked, over a dark translucent backdrop
        // anchored to the sort bar.
        RoomFilterPopup popup = new RoomFilterPopup(this, cacheBean.commentFilterViewModel.roomInfoList,
                cacheBean.commentFilterViewModel.selectRoom, 2);
        popup.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#b0000000")));
        popup.setAnchorView(allSortButtonLayout);
        popup.show();
        popup.setOnItemSelectListener(new RoomFilterPopup.FilterItemSelectListener() {
            @Override
            public void onItemSelect(HotelBasicItemSettingModel selectItem) {
                // A new room choice clears the chip and puts the type tab back to ALL, then
                // reloads from the first page.
                cacheBean.commentFilterViewModel.selectRoom = selectItem;
                updateFilterButton(roomButton, "房型", selectItem, false);
                clearFloatFilter();
                resetCommentFilterType();
                updateFilterTexts();
                resetAndRequest();
            }
        });
    }

    private void showTravelFilter() {
        RoomFilterPopup popup = new RoomFilterPopup(this, cacheBean.commentFilterViewModel.travelTypeList,
                cacheBean.commentFilterViewModel.selectTravelType, 4);
        popup.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#b0000000")));
        popup.setAnchorView(allSortButtonLayout);
        popup.show();
        popup.setOnItemSelectListener(new RoomFilterPopup.FilterItemSelectListener() {
            @Override
            public void onItemSelect(HotelBasicItemSettingModel selectItem) {
                // Same flow as the room popup: store the choice, restore the button, clear the
                // chip, reset the type to ALL, then reload.
                cacheBean.commentFilterViewModel.selectTravelType = selectItem;
                updateFilterButton(travelButton, "出游类型", selectItem, false);
                clearFloatFilter();
                resetCommentFilterType();
                updateFilterTexts();
                resetAndRequest();
            }
        });
    }

    private void showOrderFilter() {
        OrderFilterPopup popup = new OrderFilterPopup(this, cacheBean.commentFilterViewModel);
        popup.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#b0000000")));
        popup.setAnchorView(allSortButtonLayout);
        popup.show();
        popup.setOnItemSelectListener(new OrderFilterPopup.FilterItemSelectListener() {
            @Override
            public void onItemSelect(HotelCommentFilterViewModel.CommentOrderType orderType) {
                // A sort change clears the chip but keeps the current type tab, unlike the room
                // and travel popups.
                cacheBean.commentFilterViewModel.commentOrderType = orderType;
                updateOrderButton(orderButton, orderType, false);
                clearFloatFilter();
                resetAndRequest();
            }
        });
    }

    final void clearFloatFilter() {
        // The model and the name are cleared together, so bindFilterItems highlights no chip and
        // the request carries no chip.
        cacheBean.commentFilterViewModel.selectFloatFilter = null;
        selectedItemName = null;
    }

    final void resetCommentFilterType() {
        // ALL is the default type; bindFilterItems highlights its tab only while no selection tabs
        // are counted.
        cacheBean.commentFilterType = HotelCommentListCacheBean.CommentFilterTypeEnum.ALL;
    }

    private int indexOfFilterType(HotelCommentListCacheBean.CommentFilterTypeEnum filterTypeEnum) {
        // the current filter type decides the index; the count of types is returned when none matches
        int index = HotelCommentListCacheBean.CommentFilterTypeEnum.values().length;
        for (int i = 0; i < HotelCommentListCacheBean.CommentFilterTypeEnum.values().length; i++) {
            if (HotelCommentListCacheBean.CommentFilterTypeEnum.values()[i] == cacheBean.commentFilterType) {
                index = i;
                break;
            }
        }
        return index;
    }

    final void updateFilterTexts() {
        // Shows the selected travel type or room name, or the resource label when nothing is
        // selected.
        if (cacheBean.commentFilterViewModel.isSelectTravelType()) {
            travelButton.setText(cacheBean.commentFilterViewModel.selectTravelType.itemName);
        } else
            travelButton.setText(R.string.hotel_travel_purpose);

        if (cacheBean.commentFilterViewModel.isSelectRoom()) {
            roomButton.setText(cacheBean.commentFilterViewModel.selectRoom.itemName);
        } else
            roomButton.setText(R.string.hotel_room_style_string);
    }

    private void openSearch() {
        HotelCommentSearchCacheBean searchCacheBean = new HotelCommentSearchCacheBean();
        // The new search bean is saved under the view-data key and placed in the session under
        // "comment_search_cachebean" before the search screen starts.
        cacheBean.saveViewData("hotel_inland_commentlist#hotel_inland_comment_search#hotel_inland_commentlist", searchCacheBean);
        Session.getSessionInstance().putAttribute("comment_search_cachebean", searchCacheBean);
        Intent intent = new Intent(this, HotelCommentSearchActivity.class);
        startActivity(intent);
    }

    private void animateView(View tabText) {
        // Both axes go from 1 to 1.5 and back to 1 together over 1000 ms, a brief pulse on the
        // tapped chip.
        ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(tabText, "scaleX", 1F, 1.5F, 1F);
        ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(tabText, "scaleY", 1F, 1.5F, 1F);
        AnimatorSet animSet = new AnimatorSet();
        animSet.playTogether(scaleXAnim, scaleYAnim);
        animSet.setDuration(1000);
        animSet.start();
    }


    private CtripLoadingCallBackListener loadingCallback = new CtripLoadingCallBackListener() {
        @Override
        public void onLoadingSuccess(SotpServiceCode sotpServiceCode, Object responseBean) {
            // Marks loading finished before rebinding, for the first load and for loads after a
            // refresh click.
            listView.finishCommentLoaded();
            refreshUi();
        }

        @Override
        public void onLoadingError(int errorCode) {

        }
    };

    /**
     * Shared by load-more and the append requests.
     */
    CommentListServerCallback serverCallback = new CommentListServerCallback(this);

    private CtripBottomRefreshListView.OnLoadMoreListener loadMoreListener = new CtripBottomRefreshListView.OnLoadMoreListener() {

        @Override
        public void onLoadMore() {
            // Fires when the list reaches the bottom while the footer is in its reset state.
            sendCommentGroupRequest();
        }
    };

    private View.OnClickListener refreshClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Resets the task so the reload starts again from the first page.
            groupSenderTask.reset();
            sendCommentListRequest();
        }
    };

    private View.OnClickListener filterClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tapped view's position picks the type; e.g. the second tab gives values()[1].
            HotelCommentListCacheBean.CommentFilterTypeEnum filterTypeEnum = HotelCommentListCacheBean.CommentFilterTypeEnum.values()[filterLayouts.indexOf(v)];
            // Tapping ALL while it is already current does nothing. Any other tab reloads even
            // when it is already selected.
            if (cacheBean.commentFilterType == filterTypeEnum && filterTypeEnum == HotelCommentListCacheBean.CommentFilterTypeEnum.ALL) {
                return;
            }
            cacheBean.commentFilterType = filterTypeEnum;
            clearFloatFilter();
            // The UI is rebound before sending, so the new tab highlight shows while the request
            // runs.
            refreshUi();
            sendRefreshRequest();
        }
    };

    private View.OnClickListener filterItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            TextView tView = (TextView) view;
            // The current type tab loses its highlight because a chip now takes over. An index
            // equal to the type count means no match, and no tab is touched.
            int index = indexOfFilterType(cacheBean.commentFilterType);
            if (index < filterLayouts.size()) {
                LinearLayout currentTypeTab = filterLayouts.get(index);
                currentTypeTab.setBackgroundResource(R.drawable.hotel_comment_filter_tag_normal);
                filterTexts.get(index).setTextColor(Color.parseColor("#099fde"));
            }

            HotelBasicItemSettingModel itemModel = (HotelBasicItemSettingModel) view.getTag();
            // The chip's model is compared by reference with the stored selection; tapping the
            // selected chip again deselects it.
            if (cacheBean.commentFilterViewModel.selectFloatFilter == itemModel) {
                tView.setTextColor(getResources().getColor(R.color.hotel_list_filter_item_text_color));
                tView.setBackgroundResource(R.drawable.hotel_comment_filter_tag_normal);
                filterLayout.setPreferenceView(null);
                clearFloatFilter();
            } else {
                cacheBean.commentFilterViewModel.selectFloatFilter = itemModel;
                //恢复上次的选择按钮

                for (TextView item : filterItemViews) {
                    // Only the tapped chip gets the pressed style and sets selectedItemName; every
                    // other chip goes back to normal.
                    if (item != view) {
                        item.setTextColor(getResources().getColor(R.color.hotel_list_filter_item_text_color));
                        item.setBackgroundResource(R.drawable.hotel_comment_filter_tag_normal);
                    } else {
                        tView.setTextColor(Color.WHITE);
                        tView.setBackgroundResource(R.drawable.hotel_comment_filter_tag_press);
                        selectedItemName = itemModel.itemName;
                    }
                }
                animateView(view);
            }
            // Reloads from the first page after either a select or a deselect; the type tab stays
            // unchanged.
            sendRefreshRequest();
        }
    };
}
