/*
 * Shows a panel that lists hotel coupons, optionally with a reward entry converted into a coupon,
 * plus sale tags and incentive rows, and lets the user claim coupons. getNewInstance fills the
 * fragment's lists before it is shown. onViewCreated then builds the coupon rows through
 * CouponAdapter, splits the sale tags into a normal section and a tagPosition 201 section, sets
 * the title mode and slides the content in. A receive button click goes through receiveCoupon,
 * which either holds the coupon until the host calls onLoginSuccess or sends a receive request;
 * success marks the coupon received and rebuilds the list, while failure asks the host to refresh
 * and closes the panel. Methods first ask ASMUtils for a replacement under a key and an index, and
 * when one exists they forward the call to it and skip their own body.
 */
package ctrip.android.hotel.view.UI.list.coupon;

import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.contract.model.HotelCouponEntity;
import ctrip.android.hotel.contract.model.HotelDeductionEntity;
import ctrip.android.hotel.contract.model.HotelPortalInfo;
import ctrip.android.hotel.contract.model.HotelRoomTagInfo;
import ctrip.android.hotel.contract.model.RewardReceival;
import ctrip.android.hotel.contract.model.RewardReceivalItem;
import ctrip.android.hotel.framework.extension.span.HotelSpannedCompat;
import ctrip.android.hotel.framework.model.HotelTagViewModel;
import ctrip.android.hotel.framework.service.HotelServiceUICallBack;
import ctrip.android.hotel.framework.sotp.HotelSOTPResult;
import ctrip.android.hotel.framework.utils.CollectionUtils;
import ctrip.android.hotel.framework.utils.HotelClientCommunicationUtils;
import ctrip.android.hotel.sender.service.business.coupon.HotelGeneralCouponReceiveRequestWrapper;
import ctrip.android.hotel.view.UI.list.HotelListUtils;
import ctrip.android.hotel.view.UI.list.coupon.helper.HotelNewClientCouponHelper;
import ctrip.android.hotel.view.UI.utils.HotelDrawableUtils;
import ctrip.android.hotel.view.UI.utils.HotelLogUtil;
import ctrip.android.hotel.view.common.drawable.DrawableFactory;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.view.common.tools.ViewRecycleBin;
import ctrip.android.hotel.view.common.view.HotelFragmentBackable;
import ctrip.android.hotel.view.common.widget.HotelTagsView;
import ctrip.android.hotel.view.common.widget.label.HotelSaleTagHolder;
import ctrip.business.imageloader.CtripImageLoader;
import ctrip.business.imageloader.DisplayImageOptions;
import ctrip.business.login.CtripLoginManager;
import ctrip.business.login.CtripLoginModel;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.jivesoftware.smack.util.StringUtils;

public class CouponReceiveDialogFragment extends Fragment implements View.OnClickListener, HotelFragmentBackable {

    /**
     * closeDialog looks the fragment up under this tag and does nothing if it is not found, so the
     * host must add the fragment under this exact tag for closing to work.
     */
    public static final String sFragmentTag = CouponReceiveDialogFragment.class.getSimpleName();
    /**
     * Passed as the login request tag in goToLogin when a coupon is claimed while the user is
     * logged out.
     */
    public static final String TAG_LOGIN_GENERAL_RECEIVE_COUPON = "login_general_receive_coupon";

    private View rootView;
    private ScrollView contentScrollView;
    private View closeButton;
    private View backButton;
    private TextView titleView;
    private View tagPageLayout;
    private TextView claimPageView; //领取页的文案

    private ViewGroup saleRoot;
    private ViewGroup couponRoot;
    private View saleTitle;
    private LinearLayout saleContainer; //优惠部分
    private View otherSaleRoot;
    private TextView otherSaleTitle; //其他优惠title
    private LinearLayout otherSaleContainer; //其他优惠容器
    private TextView spreadView; //展开/收起
    private LinearLayout couponListView;
    private LayoutInflater layoutInflater;

    private CouponAdapter adapter;
    private CouponReceiveInteractInterface interactInterface;
    /**
     * The coupon whose claim is waiting on login; set in receiveCoupon and consumed by
     * onLoginSuccess. It is not cleared afterwards, so a second onLoginSuccess call would send the
     * same request again.
     */
    private HotelCouponEntity pendingCoupon;
    /**
     * Becomes true only in markCouponReceived; closeDialog uses it to decide whether the host page
     * must refresh.
     */
    private boolean hasReceivedCoupon;
    /**
     * Holds the host's coupons in the order given, followed by the converted reward entry if there
     * is one; CouponAdapter reads positions straight from this list.
     */
    private final ArrayList<HotelCouponEntity> coupons = new ArrayList<>();
    private String pageTitle;
    private ArrayList<HotelRoomTagInfo> saleItems; //优惠列表
    private boolean fromHotelPage;
    /**
     * Toggled by the expand/collapse label; showOtherSaleTags adds the tagPosition 201 rows only
     * while this is true, unless every sale item is of that kind.
     */
    private boolean saleExpanded = false; //展开状态
    /**
     * refreshCouponList stores rows here and takes a scrap view from it to hand to
     * CouponAdapter.getView as the reusable view.
     */
    private ViewRecycleBin viewRecycleBin = new ViewRecycleBin(); //view缓存

    private String rewardRemark = ""; //红包说明
    private String rewardTitle = ""; //红包标题

    /**
     * Filled once in getNewInstance; addEncourageTags builds one row for each non-null entry.
     */
    private final List<HotelPortalInfo> portalInfos = new ArrayList<>(); //激励信息

    /**
     * Builds the fragment and fills its fields directly, so it must be used instead of the bare
     * constructor. The reward item, if HotelNewClientCouponHelper yields one, is converted into a
     * coupon entity and appended after the host's coupons; its title and remark are kept only in
     * that case, so with no reward the empty defaults make addRewardTitle and addRewardRemark add
     * nothing.
     */
    public static CouponReceiveDialogFragment getNewInstance(boolean fromHotelPage,
                                                             String pageTitle,
                                                             ArrayList<HotelCouponEntity> coupons,
                                                             RewardReceival rewardReceival,
                                                             @Nullable CouponReceiveInteractInterface interactInterface,
                                                             @Nullable List<HotelPortalInfo> portalInfoList,
                                                             @Nullable OnEncourageItemClickListener listener) {
        // When ASMUtils returns a replacement for this key and index, the arguments are boxed into
        // an Object array (the boolean as a byte 1 or 0) and its result is returned instead of
        // running the body.
        if (ASMUtils.getInterface("a430760b9ce25d7aa6bdb54fff3915e0", 1) != null)
            return (CouponReceiveDialogFragment) ASMUtils.getInterface("a430760b9ce25d7aa6bdb54fff3915e0", 1).accessFunc(1, new Object[]{new Byte(fromHotelPage ? (byte) 1 : (byte) 0), pageTitle, coupons, rewardReceival, interactInterface, portalInfoList, listener}, null);
        CouponReceiveDialogFragment fragment = new CouponReceiveDialogFragment();
        fragment.pageTitle = pageTitle;
        fragment.coupons.addAll(coupons);
        // A null rewardReceival skips the helper lookup, so no reward entry is added and the
        // reward title and remark stay empty.
        RewardReceivalItem rewardItem = rewardReceival != null ? HotelNewClientCouponHelper.INSTANCE.getRewardItem(rewardReceival) : null;
        if (rewardItem != null) {
            fragment.coupons.add(HotelNewClientCouponHelper.INSTANCE.transferRewardReceivalItem2HotelCouponEntity(rewardItem));
            fragment.rewardRemark = rewardReceival.remark;
            fragment.rewardTitle = rewardReceival.title;
        }
        fragment.interactInterface = interactInterface;
        fragment.fromHotelPage = fromHotelPage;
        if (portalInfoList != null) {
            fragment.portalInfos.addAll(portalInfoList);
        }
        fragment.encourageClickListener = listener;
        return fragment;
    }

    /**
     * Must be called before the view is created: onViewCreated reads saleItems once to decide
     * between hiding the sale section and building both sale parts.
     */
    public void setSaleItemViewModelList(ArrayList<HotelRoomTagInfo> saleItems) {
        if (ASMUtils.getInterface("a430760b9ce25d7aa6bdb54fff3915e0", 2) != null) {
            ASMUtils.getInterface("a430760b9ce25d7aa6bdb54fff3915e0", 2).accessFunc(2, new Object[]{saleItems}, this);
            return;
        }
        this.saleItems = saleItems;
    }


    /**
     * Called by the host after the login started in goToLogin succeeds; it resumes the claim held
     * in pendingCoupon. receiveCouponAfterCheck ignores a null pending coupon.
     */
    public void onLoginSuccess() {
        if (ASMUtils.getInterface("a430760b9ce25d7aa6bdb54fff3915e0", 3) != null) {
            ASMUtils.getInterface("a430760b9ce25d7aa6bdb54fff3915e0", 3).accessFunc(3, new Object[0], this);
            return;
        }
        receiveCouponAfterCheck(pendingCoupon);
    }

    /**
     * Inflates without a parent, so the layout's root parameters are not applied by the inflater;
     * the root is kept in rootView so that onClick can treat a tap on it as a close request.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (ASMUtils.getInterface("a430760b9ce25d7aa6bdb54fff3915e0", 4) != null)
            return (View) ASMUtils.getInterface("a430760b9ce25d7aa6bdb54fff3915e0", 4).accessFunc(4, new Object[]{inflater, container, savedInstanceState}, this);
        rootView = inflater.inflate(R.layout.hotel_general_coupon_receive_dialog_layout, null, false);
        return rootView;
    }

    /**
     * Order matters here: all views must be found before refreshCouponList and updateTitleForMode
     * touch them, and the coupon and sale rows are built before animateContentIn measures the
     * scroll view, so its height reflects the real content.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (ASMUtils.getInterface("a430760b9ce25d7aa6bdb54fff3915e0", 5) != null) {
            ASMUtils.getInterface("a430760b9ce25d7aa6bdb54fff3915e0", 5).accessFunc(5, new Object[]{view, savedInstanceState}, this);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        layoutInflater = getActivity().getLayoutInflater();
        saleRoot = view.findViewById(R.id.sale_root);
        couponRoot = view.findViewById(R.id.coupon_root);
        saleTitle = view.findViewById(R.id.sale_title);
        saleContainer = view.findViewById(R.id.sale_container);
        otherSaleRoot = view.findViewById(R.id.other_sale_root);
        otherSaleContainer = view.findViewById(R.id.other_sale_container);
        otherSaleTitle = view.findViewById(R.id.other_sale_title);

        spreadView = view.findViewById(R.id.tv_spread);
        // The fragment itself handles clicks for the expand label, close, back and the root view,
        // and tells them apart by view id in onClick.
        spreadView.setOnClickListener(this);

        contentScrollView = view.findViewById(R.id.coupon_list_content_layout);
        titleView = view.findViewById(R.id.tv_title);
        closeButton = view.findViewById(R.id.close_dialog_btn);
        closeButton.setOnClickListener(this);
        backButton = view.findViewById(R.id.iv_back);
        backButton.setOnClickListener(this);
        rootView.setOnClickListener(this);
        tagPageLayout = view.findViewById(R.id.ll_tag_page);
        claimPageView = view.findViewById(R.id.tv_claim_page);
        couponListView = view.findViewById(R.id.coupon_list_view);
        refreshCouponList();
        // With no sale items the whole sale section is hidden and neither sale builder runs.
        if (saleItems == null || saleItems.size() == 0) {
            saleRoot.setVisibility(View.GONE);
        } else {
            showSaleTags();
            showOtherSaleTags();
        }
        // A null tag puts the panel in list mode: page title, close button and tag page shown,
        // back button and rule text hidden.
        updateTitleForMode(null);
        animateContentIn();

        encourageContainer = view.findViewById(R.id.encourage_tag_container);
        addEncourageTags();
    }

    private OnEncourageItemClickListener encourageClickListener;
    private LinearLayout encourageContainer;

    /**
     * Rebuilds the incentive rows from portalInfos. The container is hidden and cleared first, so
     * repeated calls do not stack rows, and it is shown again only if at least one row was added.
     */
    private void addEncourageTags() {
        if (ASMUtils.getInterface("a430760b9ce25d7aa6bdb54fff3915e0", 6) != null) {
            ASMUtils.getInterface("a430760b9ce25d7aa6bdb54fff3915e0", 6).accessFunc(6, new Object[0], this);
            return;
        }
        if (encourageContainer == null) return;

        encourageContainer.setVisibility(View.GONE);
        encourageContainer.removeAllViews();

        // Null portal entries are skipped, so for example three entries with one null produce two
        // rows.
        if (portalInfos == null) return;
        for (HotelPortalInfo portalInfo : portalInfos) {
            if (portalInfo == null) continue;

            View tagView = View.inflate(getActivity(), R.layout.hotel_receive_coupon_dialog_encourage_item_layout, null);

            TextView titleTV = tagView.findViewById(R.id.title);
            TextView descTV = tagView.findViewById(R.id.description);
            View arrow = tagView.findViewById(R.id.arrow);

            titleTV.setTextColor(Color.parseColor("#ff6913"));
            titleTV.setBackground(DrawableFactory.getDrawableStyle26());
            titleTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            titleTV.setPadding(DeviceUtil.getPixelFromDip(4), DeviceUtil.getPixelFromDip(2), DeviceUtil.getPixelFromDip(4), DeviceUtil.getPixelFromDip(2));

            // Title and description are set only when non-empty; otherwise the inflated layout's
            // own text stays.
            if (!StringUtil.emptyOrNull(portalInfo.incentiveTitle)) {
                titleTV.setText(portalInfo.incentiveTitle);
            }

            if (!StringUtil.emptyOrNull(portalInfo.incentiveDesc) && descTV != null) {
                descTV.setText(portalInfo.incentiveDesc);
            }

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Only rows after the first get a 16dp top margin, which spaces the rows apart without
            // padding above the first.
            if (encourageContainer.getChildCount() > 0) {
                params.topMargin = DeviceUtil.getPixelFromDip(16);
            }

            // A row with a URL shows its arrow and becomes clickable; the click hands that portal
            // entry to encourageClickListener and does nothing when no listener was passed to
            // getNewInstance.
            if (!StringUtil.emptyOrNull(portalInfo.url)) {
                HotelUtils.setViewVisiblity(arrow, true);
                tagView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ASMUtils.getInterface("1fc094f3e5d7eeef1a608d519a468c6f", 1) != null) {
                            ASMUtils.getInterface("1fc094f3e5d7eeef1a608d519a468c6f", 1).accessFunc(1, new Object[]{v}, this);
                            return;
                        }
                        if (encourageClickListener == null) return;

                        encourageClickListener.onClick(portalInfo);
                    }
                });
            } else {
                HotelUtils.setViewVisiblity(arrow, false);
            }

            encourageContainer.addView(tagView, params);
        }

        if (encourageContainer.getChildCount() > 0) {
            encourageContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Rebuilds the coupon rows from scratch and replaces the adapter, so it is called both on
     * first display and after a coupon is claimed. An empty coupon list hides the whole coupon
     * section.
     */
    private void refreshCouponList() {
        if (ASMUtils.getInterface("a430760b9ce25d7aa6bdb54fff3915e0", 7) != null) {
            ASMUtils.getInterface("a430760b9ce25d7aa6bdb54fff3915e0", 7).accessFunc(7, new Object[0], this);
            return;
        }
        couponListView.removeAllViews();
        if (coupons.size() == 0) {
            couponRoot.setVisibility(View.GONE);
        } else {
            viewRecycleBin.storeViews(couponListView);
            adapter = new CouponAdapter();
            View recycleView = viewRecycleBin.getScrapView();
            for (int index = 0; index < coupons.size(); index++) {
                View couponItemView = adapter.getView(index, recycleView, couponListView);
                // The reward entry is recognised by the fixed local id the helper gives it; it is
                // wrapped by its title above and its remark below, each added only when non-empty.
                if (coupons.get(index).couponId == HotelNewClientCouponHelper.INSTANCE.getRewardReceivalLocalId()) {
                    addRewardTitle();
                    couponListView.addView(couponItemView); //添加红包
                    addRewardRemark();
                } else {
                    couponListView.addView(couponItemView);
                }
            }
        }
    }

    /**
     * Adds the reward title as a bold 12sp text line with a 12dp gap below; it uses
     * couponListView's context, so it must run after that view has been found.
     */
    private void addRewardTitle() {
        if (ASMUtils.getInterface("a430760b9ce25d7aa6bdb54fff3915e0", 8) != null) {
            ASMUtils.getInterface("a430760b9ce25d7aa6bdb54fff3915e0", 8).accessFunc(8, new Object[0], this);
            return;
        }
        if (!StringUtil.emptyOrNull(rewardTitle)) {
            TextView tagTextView = new TextView(couponListView.getContext());
            TextViewCompat.setTextAppearance(tagTextView, R.style.hotel_text_12_333333_b);
            tagTextView.setText(rewardTitle);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.bottomMargin = DeviceUtil.getPixelFromDip(12);
            couponListView.addView(tagTextView, layoutParams);
        }
    }

    // 红包remark
    private void addRewardRemark() {
        if (ASMUtils.getInterface("a430760b9ce25d7aa6bdb54fff3915e0", 9) != null) {
            ASMUtils.getInterface("a430760b9ce25d7aa6bdb54fff3915e0", 9).accessFunc(9, new Object[0], this);
            return;
        }
        if (!StringUtil.emptyOrNull(rewardRemark)) {
            TextView tagTextView = new TextView(couponListView.getContext());
            TextViewCompat.setTextAppearance(tagTextView, R.style.hotel_text_10_333333);
            tagTextView.setText(rewardRemark);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.bottomMargin = DeviceUtil.getPixelFromDip(12);
            couponListView.addView(tagTextView, layoutParams);
        }
    }

    // 只展示优惠-普通
    private void showSaleTags() {
        if (ASMUtils.getInterface("a430760b9ce25d7aa6bdb54fff3915e0", 10) != null) {
            ASMUtils.getInterface("a430760b9ce25d7aa6bdb54fff3915e0", 10).accessFunc(10, new Object[0], this);
            return;
        }
        if (saleContainer == null || CollectionUtils.isListEmpty(saleItems)) return;
        List<HotelRoomTagInfo> listCommonSale = new ArrayList<>();
        //普通销售
        for (HotelRoomTagInfo tagInfo : saleItems) {
            if (tagInfo != null && tagInfo.tagPosition != 201) {
                listCommonSale.add(tagInfo);
            }
        }
        saleContainer.setVisibility(CollectionUtils.isListEmpty(listCommonSale) ? View.GONE : View.VISIBLE);
        saleTitle.setVisibility(CollectionUtils.isListEmpty(listCommonSale) ? View.GONE : View.VISIBLE);
        if (CollectionUtils.isListEmpty(listCommonSale)) return;
        saleContainer.removeAllViews();

        int size = listCommonSale.size();
        // One LayoutParams object is shared by all rows, giving each the same 12dp top margin.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = DeviceUtil.getPixelFromDip(12);

        for (int index = 0; index < size; index++) {
            View saleItemView = getSaleItemView(listCommonSale.get(index));
            saleContainer.addView(saleItemView, layoutParams);
        }
    }

    /**
     * Builds the section for items with tagPosition 201. Its title depends on whether every item
     * is of that kind, and its rows are added only when that holds or when the section is
     * expanded; it is called again after each expand or collapse toggle.
     */
    private void showOtherSaleTags() {
        if (ASMUtils.getInterface("a430760b9ce25d7aa6bdb54fff3915e0", 11) != null) {
            ASMUtils.getInterface("a430760b9ce25d7aa6bdb54fff3915e0", 11).accessFunc(11, new Object[0], this);
            return;
        }
        if (otherSaleContainer != null && !CollectionUtils.isListEmpty(saleItems)) {
            List<HotelRoomTagInfo> listSpecialSale = new ArrayList<>();
            // Any item that is null or has another tagPosition clears this flag, so a single
            // normal item makes the section collapsible.
            boolean hasOnlySpecialSale = true; //仅是特价优惠
            //特价销售
            for (HotelRoomTagInfo tagInfo : saleItems) {
                if (tagInfo != null && tagInfo.tagPosition == 201) {
                    listSpecialSale.add(tagInfo);
                } else {
                    hasOnlySpecialSale = false;
                }
            }
            if (otherSaleRoot != null)
                otherSaleRoot.setVisibility(CollectionUtils.isListEmpty(listSpecialSale) ? View.GONE : View.VISIBLE);
            if (CollectionUtils.isListEmpty(listSpecialSale)) return;

            otherSaleContainer.removeAllViews();

            int size = listSpecialSale.size();
            if (otherSaleTitle != null) {
                // With mixed items the title carries the count; for example five items of which
                // two have tagPosition 201 give the format string with %d set to 2.
                otherSaleTitle.setText(hasOnlySpecialSale ? "不可享促销" : String.format("另外%d个不可享促销", size));
            }
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.topMargin = DeviceUtil.getPixelFromDip(12);
            for (int index = 0; index < size; index++) {
                View saleItemView = getSaleItemView(listSpecialSale.get(index));
                // Row views are built for every item, but while collapsed and mixed none are
                // attached, so the container stays empty.
                if (saleExpanded || hasOnlySpecialSale)
                    otherSaleContainer.addView(saleItemView, layoutParams);
            }
            // 当"优惠"都是特价时，不显示“收起、展开”按钮，所有项目都展示。
            if (hasOnlySpecialSale && spreadView != null)
                spreadView.setVisibility(View.GONE);
        }
    }

    /**
     * Inflates one sale row: the tag name is drawn as a styled tag through HotelSaleTagHolder and
     * the description as plain #333333 text. It returns null when there is no context or the tag
     * info is null.
     */
    public View getSaleItemView(HotelRoomTagInfo hotelRoomTagInfo) {
        if (ASMUtils.getInterface("a430760b9ce25d7aa6bdb54fff3915e0", 12) != null)
            return (View) ASMUtils.getInterface("a430760b9ce25d7aa6bdb54fff3915e0", 12).accessFunc(12, new Object[]{hotelRoomTagInfo}, this);
        Drawable drawable;
        if (getContext() == null || hotelRoomTagInfo == null) return null;
        final HotelRoomTagInfo finalTagInfo = hotelRoomTagInfo;
        View saleItemView = View.inflate(getContext(), R.layout.hotel_general_sale_receive_dialog_item_view, null);
        HotelTagsView contentTagsView = saleItemView.findViewById(R.id.text_content);
        //展示tag数据
        HotelTagViewModel hotelTagViewModel = HotelSaleTagHolder.createHotelTagViewModel(hotelRoomTagInfo.tagName, String.valueOf(hotelRoomTagInfo.tagStyleID));
        List<HotelTagViewModel> tagViewModels = new ArrayList<>();
        if (hotelTagViewModel != null)
            tagViewModels.add(hotelTagViewModel);
        HotelSaleTagHolder.createTagViews(contentTagsView, tagViewModels);
        // The tag chip is hidden when tagName is empty, even though a view model may still have
        // been built for it.
        HotelUtils.setViewVisiblity(contentTagsView, !StringUtil.isEmpty(hotelRoomTagInfo.tagName)); //name为空则不展示
        //描述
        TextView contentTextView = saleItemView.findViewById(R.id.text_content_desc);
        contentTextView.setText(hotelRoomTagInfo.tagDesc);
        contentTextView.setTextColor(Color.parseColor("#333333"));
        // Only items with a sub-name get the trailing arrow and a click that opens the rule view
        // showing that sub-name; other rows have no arrow and no click.
        if (!TextUtils.isEmpty(hotelRoomTagInfo.tagSubName)) {
            drawable = ContextCompat.getDrawable(getContext(), R.drawable.hotel_detail_common_icon_arrow_peacock);
            // setCompoundDrawables draws the drawable using the bounds it already has, so the
            // bounds must be set to the intrinsic size first or the arrow would not appear at the
            // right size.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            //点击item
            saleItemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ASMUtils.getInterface("e28f225f34748cbfe12bf4d90a453201", 1) != null) {
                        ASMUtils.getInterface("e28f225f34748cbfe12bf4d90a453201", 1).accessFunc(1, new Object[]{v}, this);
                        return;
                    }
                    updateTitleForMode(finalTagInfo);
                }
            });
        } else {
            drawable = null;
        }
        contentTextView.setCompoundDrawables(null, null, drawable, null);
        return saleItemView;
    }

    /**
     * Slides the scroll view up into place: TranslationY runs from the computed content height
     * down to 0 over 300 ms, so the content starts exactly one content height below its resting
     * position.
     */
    private void animateContentIn() {
        if (ASMUtils.getInterface("a430760b9ce25d7aa6bdb54fff3915e0", 13) != null) {
            ASMUtils.getInterface("a430760b9ce25d7aa6bdb54fff3915e0", 13).accessFunc(13, new Object[0], this);
            return;
        }
        if (contentScrollView == null) return;
        int animateHeight = computeContentHeight();
        ObjectAnimator contentAnimator = new ObjectAnimator();
        contentAnimator.setFloatValues(animateHeight, 0);
        contentAnimator.setPropertyName("TranslationY");
        contentAnimator.setDuration(300);
        contentAnimator.setTarget(contentScrollView);
        contentAnimator.start();
    }

    /**
     * Measures the scroll view at the exact screen width with unlimited height, then clamps the
     * result between half and three quarters of the screen height and writes it into the layout
     * params. For a 2000 px screen the range is 1000 to 1500: a measured 800 gives 1000, 1200
     * stays 1200 and 1800 gives 1500.
     */
    private int computeContentHeight() {
        if (ASMUtils.getInterface("a430760b9ce25d7aa6bdb54fff3915e0", 14) != null)
            return (int) ASMUtils.getInterface("a430760b9ce25d7aa6bdb54fff3915e0", 14).accessFunc(14, new Object[0], this);
        // Fallback used when the scroll view or activity is missing; the catch below keeps
        // whatever value was reached when a step throws.
        int contentHeight = 500;
        if (contentScrollView == null || getActivity() == null) return contentHeight;
        try {
            HotelUtils.ScreenSizeMode screenSizeMode = HotelUtils.getScreenSize(getActivity());
            //宽度按屏幕宽度精确测量
            int contentHeightMeasuredMeasureSpec = View.MeasureSpec.makeMeasureSpec(screenSizeMode.screenWidth, View.MeasureSpec.EXACTLY);
            //高度不限制，测量内容实际高度
            int contentHeightMeasureHeight = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            contentScrollView.measure(contentHeightMeasuredMeasureSpec, contentHeightMeasureHeight);
            int measuredHeight = contentScrollView.getMeasuredHeight();
            // Integer division happens before the multiplication, so a 2001 px screen gives 2001 /
            // 4 = 500, then 500 * 3 = 1500.
            int maxHeight = screenSizeMode.screenHeight / 4 * 3;
            contentHeight = screenSizeMode.screenHeight / 2;
            if (measuredHeight >= contentHeight) {
                contentHeight = measuredHeight < maxHeight ? measuredHeight : maxHeight;
            }
            // The cast requires the scroll view's parent to be a RelativeLayout; setting the
            // height here fixes the panel size before the slide-in starts.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) contentScrollView.getLayoutParams();
            layoutParams.height = contentHeight;
        } catch (Exception e) {
        }
        return contentHeight;
    }

    /**
     * A tap on the root area or on the close button closes the panel, the expand label toggles the
     * other-sale section, and back returns from the rule view to the list.
     */
    @Override
    public void onClick(View view) {
        if (ASMUtils.getInterface("a430760b9ce25d7aa6bdb54fff3915e0", 15) != null) {
            ASMUtils.getInterface("a430760b9ce25d7aa6bdb54fff3915e0", 15).accessFunc(15, new Object[]{view}, this);
            return;
        }
        if (view == null) return;
        int id = view.getId();
        if (id == rootView.getId() || id == R.id.close_dialog_btn) {
            // 关闭dialog
            closeDialog();
        } else if (id == R.id.tv_spread) {
            //点击“更多优惠”展示其他优惠
            saleExpanded = !saleExpanded;
            // When expanded, the label is anchored below the other-sale container so it follows
            // the rows; a BELOW anchor of 0 removes that rule when collapsing.
            spreadView.setText(saleExpanded ? "收起" : "展开");
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) spreadView.getLayoutParams();
            if (saleExpanded) {
                layoutParams.addRule(RelativeLayout.BELOW, otherSaleContainer.getId());
            } else {
                layoutParams.addRule(RelativeLayout.BELOW, 0);
            }
            Drawable drawable = ContextCompat.getDrawable(getContext(), saleExpanded ? R.drawable.hotel_peacock_filter_arrow_up : R.drawable.hotel_peacock_filter_arrow_down);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            spreadView.setCompoundDrawables(null, null, drawable, null);
            // Rebuilds the section so that rows are attached or left out according to the new
            // saleExpanded value.
            showOtherSaleTags();
        } else if (id == R.id.iv_back) {
            //点击“返回”
            updateTitleForMode(null);
        }
    }

    /**
     * Removes this fragment only while the activity is present and the fragment is registered
     * under sFragmentTag. The host page is asked to refresh only when at least one coupon was
     * claimed during this session.
     */
    private void closeDialog() {
        if (ASMUtils.getInterface("a430760b9ce25d7aa6bdb54fff3915e0", 16) != null) {
            ASMUtils.getInterface("a430760b9ce25d7aa6bdb54fff3915e0", 16).accessFunc(16, new Object[0], this);
            return;
        }
        if (getActivity() == null) return;
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager.findFragmentByTag(sFragmentTag) == null) return;
        CtripFragmentExchangeController.removeFragment(fragmentManager, this);
        if (hasReceivedCoupon && interactInterface != null) {
            interactInterface.requestRefreshHostPage();
        }
    }


    /**
     * Switches between list mode and rule mode. Rule mode is entered only for a non-null tag while
     * the back button is hidden, so tapping a sale row while rules are already showing returns to
     * list mode instead of swapping the rule text.
     */
    private void updateTitleForMode(@Nullable HotelRoomTagInfo tagInfo) {
        if (ASMUtils.getInterface("a430760b9ce25d7aa6bdb54fff3915e0", 17) != null) {
            ASMUtils.getInterface("a430760b9ce25d7aa6bdb54fff3915e0", 17).accessFunc(17, new Object[]{tagInfo}, this);
            return;
        }
        boolean enterSale = tagInfo != null && backButton.getVisibility() != View.VISIBLE;
        titleView.setText(enterSale ? "活动规则" : pageTitle);
        backButton.setVisibility(enterSale ? View.VISIBLE : View.GONE);
        closeButton.setVisibility(enterSale ? View.GONE : View.VISIBLE);
        tagPageLayout.setVisibility(enterSale ? View.GONE : View.VISIBLE);
        claimPageView.setVisibility(enterSale ? View.VISIBLE : View.GONE);
        // Setting the text even while hidden keeps the rule text empty after a return to list mode
        // with a null tag.
        claimPageView.setText(tagInfo == null ? "" : tagInfo.tagSubName);
    }

    /**
     * The back key closes the panel directly, even from rule mode, whereas the on-screen back
     * button only leaves rule mode.
     */
    @Override
    public void onBackPressed() {
        if (ASMUtils.getInterface("a430760b9ce25d7aa6bdb54fff3915e0", 18) != null) {
            ASMUtils.getInterface("a430760b9ce25d7aa6bdb54fff3915e0", 18).accessFunc(18, new Object[0], this);
            return;
        }
        closeDialog();
    }

    /**
     * Used only through getView, which refreshCouponList calls for each position; rows are
     * attached to a LinearLayout by hand rather than through a list view.
     */
    private class CouponAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            if (ASMUtils.getInterface("6823881aa4a93ca86616c1a820380548", 1) != null)
                return (int) ASMUtils.getInterface("6823881aa4a93ca86616c1a820380548", 1).accessFunc(1, new Object[0], this);
            // Reads the fragment's coupon list directly, so the count changes as soon as that list
            // does.
            return coupons.size();
        }

        @Override
        public Object getItem(int position) {
            if (ASMUtils.getInterface("6823881aa4a93ca86616c1a820380548", 2) != null)
                return ASMUtils.getInterface("6823881aa4a93ca86616c1a820380548", 2).accessFunc(2, new Object[]{new Integer(position)}, this);
            return null;
        }

        @Override
        public long getItemId(int position) {
            if (ASMUtils.getInterface("6823881aa4a93ca86616c1a820380548", 3) != null)
                return (long) ASMUtils.getInterface("6823881aa4a93ca86616c1a820380548", 3).accessFunc(3, new Object[]{new Integer(position)}, this);
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (ASMUtils.getInterface("6823881aa4a93ca86616c1a820380548", 4) != null)
                return (View) ASMUtils.getInterface("6823881aa4a93ca86616c1a820380548", 4).accessFunc(4, new Object[]{position, convertView, parent}, this);
            // Positions index straight into coupons; the caller keeps them within 0 to
            // coupons.size() - 1.
            HotelCouponEntity coupon = coupons.get(position);

            CouponViewHolder holder;
            View view = convertView;
            // A fresh view gets its holder stored as its tag; a reused view must carry a
            // CouponViewHolder tag or the cast fails.
            if (view == null) {
                view = layoutInflater.inflate(R.layout.hotel_general_coupon_receive_dialog_item_view_new, null, false);
                holder = new CouponViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (CouponViewHolder) view.getTag();
            }

            bindViewHolder(coupon, holder);
            return view;
        }


        /**
         * Fills one coupon row: the left amount block as a point reward or as a deduction, then
         * button, name, tag image, short remark, received mark, staircase brief and usage period.
         * The received mark and the receive button are driven by the same state check, so exactly
         * one of them is visible.
         */
        private void bindViewHolder(final HotelCouponEntity coupon, final CouponViewHolder holder) {
            if (ASMUtils.getInterface("6823881aa4a93ca86616c1a820380548", 5) != null) {
                ASMUtils.getInterface("6823881aa4a93ca86616c1a820380548", 5).accessFunc(5, new Object[]{coupon, holder}, this);
                return;
            }
            if (coupon.couponId == HotelNewClientCouponHelper.INSTANCE.getRewardReceivalLocalId()) {
                bindPointReward(coupon, holder);
            } else {
                bindDeduction(coupon, holder);
            }

            bindReceiveButton(coupon, holder);
            bindCouponName(coupon, holder.couponTitleView);
            bindTagImage(coupon, holder);
            bindShortRemark(coupon, holder.shortRemarkView);
            holder.receiveStatusImage.setVisibility(isCouponReceived(coupon) ? View.VISIBLE : View.GONE);
            // Staircase briefs are filled in a posted Runnable, which runs after the row has been
            // attached and laid out; other coupons get their brief cleared, since the view may be
            // reused.
            if (HotelListUtils.isStaircaseCoupon(coupon)) {
                holder.briefView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (ASMUtils.getInterface("9216399af31d9149db7bcd65ce1bf973", 1) != null) {
                            ASMUtils.getInterface("9216399af31d9149db7bcd65ce1bf973", 1).accessFunc(1, new Object[0], this);
                            return;
                        }
                        final int width = holder.briefView.getMeasuredWidth();
                        int itemCount = 0;
                        String singleCouponBrief;
                        final StringBuilder couponBuilder = new StringBuilder();
                        final Rect rect = new Rect();
                        // Entries are paired two per line: odd-numbered entries end with a
                        // separator character and even-numbered ones with a newline. For three
                        // entries A, B, C this builds A, separator, B, newline, C, separator.
                        for (int i = 0, size = coupon.deductionList.size(); i < size; i++) {
                            singleCouponBrief = HotelListUtils.parseStaircaseCouponBrief(coupon, i);
                            itemCount++;
                            if (itemCount % 2 == 0) {
                                couponBuilder.append(singleCouponBrief).append("\n");
                            } else {
                                couponBuilder.append(singleCouponBrief).append("\u1175");
                            }
                        }
                        if (couponBuilder.length() > 0) {
                            // With an odd count the text ends in a separator, so the last
                            // character is cut off; in the A, B, C case the result ends at C. With
                            // an even count the trailing newline is kept.
                            holder.briefView.setText(coupon.deductionList.size() % 2 != 0 ? couponBuilder.toString().substring(0, couponBuilder.length() - 1) : couponBuilder);
                        }
                    }
                });
            } else {
                holder.briefView.setText("");
            }
            holder.usingPeriodView.setText(coupon.couponDesc);
        }

        /**
         * Hides the tag image when the coupon, its tagUrl, the holder or the image view is
         * missing. Otherwise it shows receivedTagUrl for a received coupon (state 1) and tagUrl
         * for the rest.
         */
        private void bindTagImage(HotelCouponEntity coupon, CouponViewHolder holder) {
            if (ASMUtils.getInterface("6823881aa4a93ca86616c1a820380548", 6) != null) {
                ASMUtils.getInterface("6823881aa4a93ca86616c1a820380548", 6).accessFunc(6, new Object[]{coupon, holder}, this);
                return;
            }
            if (coupon == null || StringUtil.emptyOrNull(coupon.tagUrl) || holder == null || holder.couponImage == null) {
                if (holder != null) {
                    HotelUtils.setViewVisiblity(holder.couponImage, false);
                }
                return;
            }
            DisplayImageOptions option = HotelUtils.getImageLoaderOptions();
            // When both URLs are present, both bitmaps are requested up front, with no callback,
            // before the current one is displayed.
            if (!StringUtil.emptyOrNull(coupon.tagUrl) && !StringUtil.emptyOrNull(coupon.receivedTagUrl)) {
                CtripImageLoader.getInstance().loadBitmap(coupon.tagUrl, option, null);
                CtripImageLoader.getInstance().loadBitmap(coupon.receivedTagUrl, option, null);
            }
            HotelUtils.setViewVisiblity(holder.couponImage, true);
            CtripImageLoader.getInstance().displayImage(coupon.state == 1 ? coupon.receivedTagUrl : coupon.tagUrl, holder.couponImage, option);
        }


        /**
         * The row title is the coupon name, followed by the subtitle on a second line when one
         * exists, always in the default #333333 color.
         */
        private void bindCouponName(HotelCouponEntity coupon, TextView textView) {
            if (ASMUtils.getInterface("6823881aa4a93ca86616c1a820380548", 7) != null) {
                ASMUtils.getInterface("6823881aa4a93ca86616c1a820380548", 7).accessFunc(7, new Object[]{coupon, textView}, this);
                return;
            }
            StringBuilder sb = new StringBuilder(coupon.couponName);
            if (!StringUtil.isEmpty(coupon.subTitle)) {
                sb.append("\n").append(coupon.subTitle);
            }
            textView.setText(sb);
            applyDefaultTextColor(coupon, textView);
        }

        /**
         * The short remark line is shown only when the remark text is non-empty.
         */
        private void bindShortRemark(HotelCouponEntity coupon, TextView textView) {
            if (ASMUtils.getInterface("6823881aa4a93ca86616c1a820380548", 8) != null) {
                ASMUtils.getInterface("6823881aa4a93ca86616c1a820380548", 8).accessFunc(8, new Object[]{coupon, textView}, this);
                return;
            }
            if (textView == null || coupon == null) return;
            textView.setText(coupon.shortRemark);
            textView.setVisibility(StringUtils.isEmpty(coupon.shortRemark) ? View.GONE : View.VISIBLE);
        }

        /**
         * Builds the white amount text for a normal coupon from its first deduction entry. The
         * view is first set to a single space, so a coupon without deductions shows a blank block
         * instead of text from the reused row. Type 1 is rendered as an amount with a trailing
         * discount unit; any other type gets a leading currency sign.
         */
        private void bindDeduction(HotelCouponEntity coupon, CouponViewHolder holder) {
            if (ASMUtils.getInterface("6823881aa4a93ca86616c1a820380548", 9) != null) {
                ASMUtils.getInterface("6823881aa4a93ca86616c1a820380548", 9).accessFunc(9, new Object[]{coupon, holder}, this);
                return;
            }
            if (holder.descriptionView != null) {
                holder.descriptionView.setText(" ");
            }
            List<HotelDeductionEntity> deductionList = coupon.deductionList;
            if (deductionList == null || deductionList.isEmpty()) return;
            HotelDeductionEntity deduction = deductionList.get(0);
            if (deduction == null) return;
            CouponBackground.INSTANCE.loadBackground(getActivity(), holder.descriptionView, CouponBackground.INSTANCE.getLeftImageUrl());
            CouponBackground.INSTANCE.loadBackground(getActivity(), holder.container, CouponBackground.INSTANCE.getRightImageUrl());
            // Each part is appended and then styled from its start index to the current end, and
            // the spans are inclusive at the start and exclusive at the end, so text appended
            // later does not take on the earlier style.
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("");
            if (deduction.deductionType != 1) {
                spannableStringBuilder.append("¥");
                appendSpan(spannableStringBuilder, R.style.hotel_text_16_ffffff, 0);
            }
            int index = spannableStringBuilder.length();
            spannableStringBuilder.append(deduction.deductionAmountText);
            // Amount texts longer than three characters drop from 32sp to 18sp; for example "50"
            // stays large while "1000" shrinks to fit the block.
            appendSpan(spannableStringBuilder, deduction.deductionAmountText.length() > 3 ? R.style.hotel_text_18_ffffff : R.style.hotel_text_32_ffffff, index);

            index = spannableStringBuilder.length();
            if (deduction.deductionType == 1) {
                spannableStringBuilder.append("折");
                appendSpan(spannableStringBuilder, R.style.hotel_text_11_ffffff, index);
                index = spannableStringBuilder.length();
            }
            // For a non-type-1 deduction of "50" with start text S, the result is the currency
            // sign at 16sp, "50" at 32sp, then a newline and S at 10sp, because this span starts
            // at the index taken right after the amount.
            spannableStringBuilder.append("\n");
            spannableStringBuilder.append(deduction.startAmountText);
            appendSpan(spannableStringBuilder, R.style.hotel_text_10_ffffff, index);
            // A second line break goes in only when a limit description follows, so coupons
            // without one end right after the start amount text.
            if (spannableStringBuilder.length() > 0 && !StringUtil.isEmpty(coupon.deductionAmountLimitDesc)) {
                spannableStringBuilder.append("\n");
            }
            // 可配置的额度限制描述
            if (!StringUtil.isEmpty(coupon.deductionAmountLimitDesc)) {
                index = spannableStringBuilder.length();
                spannableStringBuilder.append(coupon.deductionAmountLimitDesc);
                appendSpan(spannableStringBuilder, R.style.hotel_text_10_ffffff, index);
            }

            holder.descriptionView.setText(spannableStringBuilder);
        }

        // 红包
        private void bindPointReward(HotelCouponEntity coupon, CouponViewHolder holder) {
            if (ASMUtils.getInterface("6823881aa4a93ca86616c1a820380548", 10) != null) {
                ASMUtils.getInterface("6823881aa4a93ca86616c1a820380548", 10).accessFunc(10, new Object[]{coupon, holder}, this);
                return;
            }
            if (holder.descriptionView != null) {
                holder.descriptionView.setText(" ");
            }
            List<HotelDeductionEntity> deductionList = coupon.deductionList;
            if (deductionList == null || deductionList.isEmpty()) return;
            HotelDeductionEntity deduction = deductionList.get(0);
            if (deduction == null) return;
            CouponBackground.INSTANCE.loadBackground(getActivity(), holder.descriptionView, CouponBackground.INSTANCE.getLeftImageUrl());
            CouponBackground.INSTANCE.loadBackground(getActivity(), holder.container, CouponBackground.INSTANCE.getRightImageUrl());
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("");
            Spannable amountTextSpan = HotelSpannedCompat.getSpannable(deduction.deductionAmountText, 32, "#ffffff", false);
            Spannable rewardSpan = HotelSpannedCompat.getSpannable("积分", 12, "#ffffff", false);
            spannableStringBuilder.append(amountTextSpan)
                    .append(rewardSpan);
            holder.descriptionView.setText(spannableStringBuilder);
        }

        /**
         * Styles the text from index to the current end. The index check skips the span when
         * nothing was appended since index was taken, for example when the appended text is empty.
         */
        private void appendSpan(SpannableStringBuilder spannableStringBuilder, int styleId, int index) {
            if (ASMUtils.getInterface("6823881aa4a93ca86616c1a820380548", 11) != null) {
                ASMUtils.getInterface("6823881aa4a93ca86616c1a820380548", 11).accessFunc(11, new Object[]{spannableStringBuilder, styleId, index}, this);
                return;
            }
            if (spannableStringBuilder != null && index < spannableStringBuilder.length()) {
                spannableStringBuilder.setSpan(new TextAppearanceSpan(getContext(), styleId), index, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }

        /**
         * The coupon is stored in the button's tag so the shared couponClickListener can find
         * which coupon was tapped; received coupons hide the button.
         */
        private void bindReceiveButton(HotelCouponEntity coupon, CouponViewHolder holder) {
            if (ASMUtils.getInterface("6823881aa4a93ca86616c1a820380548", 12) != null) {
                ASMUtils.getInterface("6823881aa4a93ca86616c1a820380548", 12).accessFunc(12, new Object[]{coupon, holder}, this);
                return;
            }
            holder.receiveButton.setBackground(HotelDrawableUtils.build_r15_stroke_ff6813_1px());
            holder.receiveButton.setVisibility(isCouponReceived(coupon) ? View.GONE : View.VISIBLE);
            holder.receiveButton.setTag(coupon);
            holder.receiveButton.setOnClickListener(couponClickListener);
        }
    }

    /**
     * Caches the row's child views once per inflated row, so rebinding a reused row needs no
     * further lookups.
     */
    private class CouponViewHolder {
        View container;
        TextView descriptionView;
        TextView briefView;
        TextView couponTitleView;
        TextView usingPeriodView;
        TextView receiveButton;
        ImageView couponImage;
        ImageView receiveStatusImage;
        TextView shortRemarkView;

        CouponViewHolder(View view) {
            // The right-hand container and the description view are the two views that receive the
            // coupon background images.
            container = view.findViewById(R.id.ll_container_right);
            descriptionView = view.findViewById(R.id.coupon_description);
            briefView = view.findViewById(R.id.tv_coupon_brief);
            couponTitleView = view.findViewById(R.id.coupon_title);
            usingPeriodView = view.findViewById(R.id.coupon_using_period);
            receiveButton = view.findViewById(R.id.receive_btn);
            couponImage = view.findViewById(R.id.coupon_image);
            receiveStatusImage = view.findViewById(R.id.receive_status);
            shortRemarkView = view.findViewById(R.id.tv_coupon_short_remark);
        }

    }

    /**
     * State 1 means received; bindTagImage, receiveCoupon and markCouponReceived compare against
     * the same value.
     */
    private boolean isCouponReceived(HotelCouponEntity coupon) {
        if (ASMUtils.getInterface("a430760b9ce25d7aa6bdb54fff3915e0", 19) != null)
            return (boolean) ASMUtils.getInterface("a430760b9ce25d7aa6bdb54fff3915e0", 19).accessFunc(19, new Object[]{coupon}, this);
        return coupon.state == 1;
    }

    /**
     * Sets the title text to #333333 for every coupon; the coupon argument does not change the
     * color.
     */
    private void applyDefaultTextColor(HotelCouponEntity coupon, TextView asEmptyCouponTextView) {
        if (ASMUtils.getInterface("a430760b9ce25d7aa6bdb54fff3915e0", 20) != null) {
            ASMUtils.getInterface("a430760b9ce25d7aa6bdb54fff3915e0", 20).accessFunc(20, new Object[]{coupon, asEmptyCouponTextView}, this);
            return;
        }
        //优惠券的账面文字标题
        asEmptyCouponTextView.setTextColor(Color.parseColor("#333333"));
    }

    /**
     * Shared by all receive buttons. It ignores clicks on views whose tag is not a coupon;
     * otherwise it starts the claim and logs the click with the page origin flag.
     */
    private final View.OnClickListener couponClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (ASMUtils.getInterface("e56b52dd948ceb38a2800bd1ca03fcb4", 1) != null) {
                ASMUtils.getInterface("e56b52dd948ceb38a2800bd1ca03fcb4", 1).accessFunc(1, new Object[]{v}, this);
                return;
            }
            if (v != null && v.getTag() instanceof HotelCouponEntity) {
                HotelCouponEntity coupon = (HotelCouponEntity) v.getTag();
                receiveCoupon(coupon);
                HotelLogUtil.logCoupon(fromHotelPage, coupon);
            }
        }
    };

    /**
     * 如果没有登录则登录后领取红包
     */
    private void receiveCoupon(HotelCouponEntity coupon) {
        if (ASMUtils.getInterface("a430760b9ce25d7aa6bdb54fff3915e0", 21) != null) {
            ASMUtils.getInterface("a430760b9ce25d7aa6bdb54fff3915e0", 21).accessFunc(21, new Object[]{coupon}, this);
            return;
        }
        // An already received coupon is ignored, so repeated taps do not send another request.
        if (coupon.state == 1) return;
        if (!HotelUtils.isLogin()) {
            // The coupon is kept so that onLoginSuccess can finish the claim after the login
            // screen returns.
            pendingCoupon = coupon;
            goToLogin();
        } else {
            receiveCouponAfterCheck(coupon);
        }
    }

    /**
     * The only path that sends a receive request, reached either directly when logged in or later
     * through onLoginSuccess.
     */
    private void receiveCouponAfterCheck(HotelCouponEntity coupon) {
        if (ASMUtils.getInterface("a430760b9ce25d7aa6bdb54fff3915e0", 22) != null) {
            ASMUtils.getInterface("a430760b9ce25d7aa6bdb54fff3915e0", 22).accessFunc(22, new Object[]{coupon}, this);
            return;
        }
        if (coupon == null) return;
        requestReceiveCoupon(coupon);
    }

    private void goToLogin() {
        if (ASMUtils.getInterface("a430760b9ce25d7aa6bdb54fff3915e0", 23) != null) {
            ASMUtils.getInterface("a430760b9ce25d7aa6bdb54fff3915e0", 23).accessFunc(23, new Object[0], this);
            return;
        }
        // Login is started only when a host interface was supplied; without one the claim is
        // silently dropped and pendingCoupon stays set.
        if (interactInterface == null) return;
        CtripLoginManager.goLogin(new CtripLoginModel.LoginModelBuilder(1, TAG_LOGIN_GENERAL_RECEIVE_COUPON).creat(), getActivity());
    }

    /**
     * Sends the receive request for one coupon. The reward entry is detected by its fixed local id
     * and sent with receive type 1; other coupons send their category. The callbacks check
     * getActivity() and stop if the fragment has been detached.
     */
    private void requestReceiveCoupon(final HotelCouponEntity coupon) {
        if (ASMUtils.getInterface("a430760b9ce25d7aa6bdb54fff3915e0", 24) != null) {
            ASMUtils.getInterface("a430760b9ce25d7aa6bdb54fff3915e0", 24).accessFunc(24, new Object[]{coupon}, this);
            return;
        }
        final int couponStrategyId = coupon.couponStrategyId;
        final HotelGeneralCouponReceiveRequestWrapper requestWrapper = new HotelGeneralCouponReceiveRequestWrapper(couponStrategyId);
        if (coupon.couponId == HotelNewClientCouponHelper.INSTANCE.getRewardReceivalLocalId()) { //检查红包的特征：couponId固定
            requestWrapper.setReceiveType(1);
        } else {
            requestWrapper.setCouponCategory(coupon.couponCategory);
        }
        HotelClientCommunicationUtils.requestSOTPRequest(requestWrapper.buildRequest(), new HotelServiceUICallBack() {
            @Override
            public void bussinessSuccess(HotelSOTPResult result) {
                if (ASMUtils.getInterface("cf56e712194531f82177613ec0b4620c", 2) != null) {
                    ASMUtils.getInterface("cf56e712194531f82177613ec0b4620c", 2).accessFunc(2, new Object[]{result}, this);
                    return;
                }
                if (result != null && result.responseEntity != null) {
                    // The response is parsed into the wrapper before the activity check, so
                    // success state and message come from this response.
                    requestWrapper.handle(result.responseEntity.getResponseBean());
                }
                if (getActivity() == null) return;
                if (requestWrapper != null && requestWrapper.isReceivedSucess()) {
                    if (!StringUtil.emptyOrNull(requestWrapper.fetchResultMessage())) {
                        HotelUtils.showToast(requestWrapper.fetchResultMessage(), Toast.LENGTH_SHORT, Gravity.CENTER);
                    }

                    // On success the coupon entity is updated in place with the server's code,
                    // validity times and description, so the rebuilt row shows the new usage
                    // period.
                    if (requestWrapper != null && coupon != null) {
                        coupon.couponCode = requestWrapper.getCouponCode();
                        coupon.startTime = requestWrapper.getStartTime();
                        coupon.endTime = requestWrapper.getEndTime();
                        coupon.couponDesc = requestWrapper.getCouponDesc();
                    }
                    markCouponReceived(coupon);
                }
            }

            @Override
            public void bussinessFail(HotelSOTPResult err) {
                if (ASMUtils.getInterface("cf56e712194531f82177613ec0b4620c", 3) != null) {
                    ASMUtils.getInterface("cf56e712194531f82177613ec0b4620c", 3).accessFunc(3, new Object[]{err}, this);
                    return;
                }
                // On failure the wrapper parses the error, its message (if any) is toasted, and
                // onReceiveFailed then refreshes the host and closes the panel.
                if (getActivity() == null) return;
                if (err != null && err.responseEntity != null) {
                    requestWrapper.handleFail(err.responseEntity.getResponseBean());
                }
                if (requestWrapper != null && !StringUtil.emptyOrNull(requestWrapper.fetchResultMessage())) {
                    HotelUtils.showToast(requestWrapper.fetchResultMessage(), Toast.LENGTH_SHORT, Gravity.CENTER);
                }
                onReceiveFailed();
            }

            @Override
            public void bussinessStar(HotelSOTPResult hotelSOTPResult) {
                if (ASMUtils.getInterface("cf56e712194531f82177613ec0b4620c", 1) != null) {
                    ASMUtils.getInterface("cf56e712194531f82177613ec0b4620c", 1).accessFunc(1, new Object[]{hotelSOTPResult}, this);
                    return;
                }
            }
        }, getActivity());
    }

    /**
     * Sets state 1 on the coupon, which hides its receive button and shows the received mark and
     * the received tag image, then rebuilds the rows. It returns early when no adapter exists,
     * meaning the list was never built.
     */
    private void markCouponReceived(HotelCouponEntity coupon) {
        if (ASMUtils.getInterface("a430760b9ce25d7aa6bdb54fff3915e0", 25) != null) {
            ASMUtils.getInterface("a430760b9ce25d7aa6bdb54fff3915e0", 25).accessFunc(25, new Object[]{coupon}, this);
            return;
        }
        if (coupon == null || adapter == null) return;
        hasReceivedCoupon = true;
        coupon.state = 1;
        refreshCouponList();
        adapter.notifyDataSetChanged();
    }

    /**
     * Asks the host to reload its coupon information and then closes the panel; hasReceivedCoupon
     * is left unchanged, so the host page refresh still happens if an earlier claim succeeded.
     */
    private void onReceiveFailed() {
        if (ASMUtils.getInterface("a430760b9ce25d7aa6bdb54fff3915e0", 26) != null) {
            ASMUtils.getInterface("a430760b9ce25d7aa6bdb54fff3915e0", 26).accessFunc(26, new Object[0], this);
            return;
        }
        if (interactInterface != null) {
            interactInterface.requestRefreshCouponInfo();
        }
        closeDialog();
    }
}
