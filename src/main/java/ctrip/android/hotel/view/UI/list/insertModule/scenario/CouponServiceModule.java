/*
 * Builds a hotel-list insert card that shows coupons and point rewards from a scenario's coupon
 * flow, together with a receive button, an icon, an expiry tip and a filter toggle. isAvailable
 * decides whether the card appears at all; createViewHolder inflates the card and the inner holder
 * keeps its child views, and bindData then fills it in a fixed order: click tag, receive button,
 * icon, expiry tip, filter button, coupon groups, show log and the reward chip. Coupon chips are
 * measured against couponLayout's width and added only while they fit. layoutCouponGroups hands
 * old chips to viewRecycleBin before clearing, and createCouponView reuses them before inflating
 * new ones. Tapping the card opens a receive dialog whose callback can reload the list through
 * fragmentCallback.
 */
package ctrip.android.hotel.view.UI.list.insertModule.scenario;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.common.FilterUtils;
import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.contract.model.HotelCommonFilterItem;
import ctrip.android.hotel.contract.model.HotelCouponEntity;
import ctrip.android.hotel.contract.model.HotelCouponsFlowEntity;
import ctrip.android.hotel.contract.model.HotelScenarioModel;
import ctrip.android.hotel.contract.model.RewardReceivalItem;
import ctrip.android.hotel.framework.filter.FilterNode;
import ctrip.android.hotel.framework.utils.HotelActionLogUtil;
import ctrip.android.hotel.view.UI.list.HotelListUtils;
import ctrip.android.hotel.view.UI.list.coupon.CouponReceiveInteractInterface;
import ctrip.android.hotel.view.UI.list.coupon.helper.HotelNewClientCouponHelper;
import ctrip.android.hotel.view.UI.list.insertModule.ViewModel.HotelScenarioViewModel;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.view.common.tools.ViewRecycleBin;
import ctrip.android.hotel.view.common.widget.HotelFilterLayout;
import ctrip.business.imageloader.CtripImageLoader;
import ctrip.business.imageloader.listener.ImageLoadListener;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 优惠服务模块
 */
public class CouponServiceModule extends InsertViewHolder {
    /**
     * Number of coupon groups laid out so far in the current layoutCouponGroups pass; 0 means the
     * first group, which decides the chip's left margin in layoutCoupons. It goes back to 0 after
     * each pass.
     */
    private int couponIndex = 0;
    /**
     * Holds chip views taken out of couponLayout so createCouponView can reuse them instead of
     * inflating the item layout again.
     */
    private ViewRecycleBin viewRecycleBin = new ViewRecycleBin();
    /**
     * Whether the coupon flow's filter node is in the selected filter tree. bindFilterButton sets
     * it from cacheBean, and each filter button click flips it.
     */
    private boolean hasSelectedFilter;

    /**
     * The card is offered only when the nested scenario model, its view model, the coupon flow and
     * the coupon list are all non-null, and the helper finds either coupons in that list or point
     * rewards in rewardReceival. A flow with rewards but a null coupon list is still rejected.
     */
    @Override
    public boolean isAvailable(HotelScenarioViewModel viewModel) {
        // When ASMUtils returns an interface for this key and method index, the call goes to it
        // and its result is returned, so the body is skipped. Each method in this file begins with
        // the same check under its own key and index.
        if (ASMUtils.getInterface("12c0ebe6cfec799c5991b2793ccb7569",1) != null) {
            return (Boolean)ASMUtils.getInterface("12c0ebe6cfec799c5991b2793ccb7569",1).accessFunc(1, new Object[]{viewModel}, this);
        }
        if (viewModel == null || viewModel.scenarioModel == null || viewModel.scenarioModel.viewModel == null) {
            return false;
        }
        if (viewModel.scenarioModel.hotelCouponsFlow == null) {
            return false;
        }
        if (viewModel.scenarioModel.hotelCouponsFlow.hotelCouponList == null) {
            return false;
        }

        // Either kind of content is enough: rewards alone keep the card available even when the
        // coupon list has no coupons.
        if (!HotelNewClientCouponHelper.INSTANCE.isHasCoupons(viewModel.scenarioModel.hotelCouponsFlow.hotelCouponList) &&
                !HotelNewClientCouponHelper.INSTANCE.isHasPointRewards(viewModel.scenarioModel.hotelCouponsFlow.rewardReceival)) {
            return false;
        }

        return true;
    }

    /**
     * Returns null while layoutInflater is unset. Otherwise it inflates the card layout and lets a
     * new CouponViewHolder keep references to its child views.
     */
    @Override
    protected InsertItemHolder createViewHolder() {
        if (ASMUtils.getInterface("12c0ebe6cfec799c5991b2793ccb7569",2) != null) {
            return (InsertItemHolder)ASMUtils.getInterface("12c0ebe6cfec799c5991b2793ccb7569",2).accessFunc(2, new Object[0], this);
        }
        if (layoutInflater == null) {
            return null;
        }
        // With a null parent, the root's layout attributes are not turned into LayoutParams here;
        // the host that adds the view supplies them.
        View view = layoutInflater.inflate(R.layout.hotel_list_service_coupon_layout , null , false);
        CouponViewHolder holder = new CouponViewHolder();
        holder.bindViews(view);
        return holder;
    }

    /**
     * Returns the same string as CouponViewHolder.getKey, so the module's type key and its
     * holder's key match.
     */
    @Override
    protected String getTypeKey() {
        if (ASMUtils.getInterface("12c0ebe6cfec799c5991b2793ccb7569",3) != null) {
            return (String)ASMUtils.getInterface("12c0ebe6cfec799c5991b2793ccb7569",3).accessFunc(3, new Object[0], this);
        }
        return CouponViewHolder.class.getName();
    }

    /**
     * Keeps the card's child views and fills them from a HotelScenarioViewModel. Calls on it
     * assume bindViews has already run with a non-null view.
     */
    private class CouponViewHolder implements InsertItemHolder{

        /**
         * Running sum of measured chip widths across every layoutCoupons call since
         * layoutCouponGroups last reset it. It is compared with couponLayout's width to decide
         * whether another chip fits.
         */
        int totalWidth = 0;
        private HotelFilterLayout couponLayout;

        private TextView receiveButton;

        private View containerView;

        private ImageView couponIcon;
        private TextView expiredTipView;
        private TextView filterButton;

        @Override
        public String getKey() {
            if (ASMUtils.getInterface("d25b4324fc79596e3b87b7b327cc28d0",1) != null) {
                return (String)ASMUtils.getInterface("d25b4324fc79596e3b87b7b327cc28d0",1).accessFunc(1, new Object[0], this);
            }
            return CouponViewHolder.class.getName();
        }

        @Override
        public View getItemView() {
            if (ASMUtils.getInterface("d25b4324fc79596e3b87b7b327cc28d0",2) != null) {
                return (View)ASMUtils.getInterface("d25b4324fc79596e3b87b7b327cc28d0",2).accessFunc(2, new Object[0], this);
            }
            // Stays null until bindViews receives a non-null view.
            return containerView;
        }

        /**
         * Only stores references to the child views; the bind methods change their visibility and
         * content later.
         */
        public void bindViews(View convertView) {
            if (ASMUtils.getInterface("d25b4324fc79596e3b87b7b327cc28d0",3) != null) {
                ASMUtils.getInterface("d25b4324fc79596e3b87b7b327cc28d0",3).accessFunc(3, new Object[]{convertView}, this);
                return;
            }
            if (convertView == null) {
                return;
            }

            containerView = convertView;

            receiveButton = convertView.findViewById(R.id.receive_coupon_btn);

            couponLayout = convertView.findViewById(R.id.outter_coupon_display_layout);

            couponIcon = convertView.findViewById(R.id.couponIcon);

            expiredTipView = convertView.findViewById(R.id.coupon_expired_tip);

            filterButton = convertView.findViewById(R.id.receive_coupon_filter);
        }


        /**
         * Returns early without touching any view when the nested models are missing.
         * bindExpiredTip runs before layoutCouponGroups, and both leave couponLayout hidden when
         * there is expiry text. bindRewardCoupon runs last so its chip lands after the group
         * chips.
         */
        @Override
        public void bindData(HotelScenarioViewModel viewModel) {
            if (ASMUtils.getInterface("d25b4324fc79596e3b87b7b327cc28d0",4) != null) {
                ASMUtils.getInterface("d25b4324fc79596e3b87b7b327cc28d0",4).accessFunc(4, new Object[]{viewModel}, this);
                return;
            }
            if (viewModel == null || viewModel.scenarioModel == null || viewModel.scenarioModel.viewModel == null) {
                return;
            }

            //set click listener
            containerView.setTag(viewModel.scenarioModel);
            // The tag carries the scenario model, so the one shared listener can read the coupon
            // flow of whichever card was tapped.
            containerView.setOnClickListener(couponClickListener);

            // Bind data -- receive coupon button
            bindReceiveButton(viewModel.scenarioModel.hotelCouponsFlow);

            // Bind coupon icon
            loadCouponIcon(viewModel);

            // bind coupon expired tips
            bindExpiredTip(viewModel);

            bindFilterButton(viewModel);

            // HotelListUtils groups the coupon list into a map keyed by integer, taking the
            // overseas flag into account; each entry becomes one group of chips.
            if (viewModel.scenarioModel.hotelCouponsFlow != null) {
                //Set layout display
                Map<Integer, List<HotelCouponEntity>> tmpList = HotelListUtils
                        .getOuterCouponDisplayCouponList_ex(cacheBean.isOverseasHotel(), viewModel.scenarioModel.hotelCouponsFlow.hotelCouponList);
                layoutCouponGroups(viewModel, tmpList);
                // The show event is logged only when a coupon flow exists.
                logCouponShow(viewModel.scenarioModel.hotelCouponsFlow.hotelCouponList);
            }

            // bind reward coupon
            bindRewardCoupon(viewModel);
        }

        /**
         * Loads the flow's receiveCouponIcon asynchronously. Once loaded, the icon is sized to
         * 14dp high and to a width that keeps the bitmap's aspect ratio. The start and failure
         * callbacks do nothing, so on failure couponIcon keeps whatever it showed before.
         */
        private void loadCouponIcon(final HotelScenarioViewModel viewModel) {
            if (ASMUtils.getInterface("d25b4324fc79596e3b87b7b327cc28d0",5) != null) {
                ASMUtils.getInterface("d25b4324fc79596e3b87b7b327cc28d0",5).accessFunc(5, new Object[]{viewModel}, this);
                return;
            }
            // icon height in dp
            final int height = 14;
            if (viewModel.scenarioModel.hotelCouponsFlow != null) {
                CtripImageLoader.getInstance().loadBitmap(viewModel.scenarioModel.hotelCouponsFlow.receiveCouponIcon, new ImageLoadListener() {
                    @Override
                    public void onLoadingStarted(String imageUri, ImageView view) {
                        if (ASMUtils.getInterface("477cffed721202e389cd4c31922ec116",1) != null) {
                            ASMUtils.getInterface("477cffed721202e389cd4c31922ec116",1).accessFunc(1, new Object[]{imageUri, view}, this);
                            return;
                        }

                    }

                    @Override
                    public void onLoadingFailed(String imageUri, ImageView view, Throwable error) {
                        if (ASMUtils.getInterface("477cffed721202e389cd4c31922ec116",2) != null) {
                            ASMUtils.getInterface("477cffed721202e389cd4c31922ec116",2).accessFunc(2, new Object[]{imageUri, view, error}, this);
                            return;
                        }

                    }

                    @Override
                    public void onLoadingComplete(String imageUri, ImageView view, Bitmap loadedImage) {
                        if (ASMUtils.getInterface("477cffed721202e389cd4c31922ec116",3) != null) {
                            ASMUtils.getInterface("477cffed721202e389cd4c31922ec116",3).accessFunc(3, new Object[]{imageUri, view, loadedImage}, this);
                            return;
                        }
                        int bitmapWidth = loadedImage.getWidth();
                        int bitmapHeight = loadedImage.getHeight();
                        // The cast assumes couponIcon's parent is a LinearLayout.
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) couponIcon.getLayoutParams();
                        layoutParams.height = DeviceUtil.getPixelFromDip(height);
                        // Float division keeps the fractional ratio. Example: an 84x28 bitmap
                        // gives 84 / 28 * 14 = 42dp wide.
                        layoutParams.width = DeviceUtil.getPixelFromDip((float) bitmapWidth / bitmapHeight * height);
                        couponIcon.setLayoutParams(layoutParams);
                        couponIcon.setImageBitmap(loadedImage);
                    }
                });
            }
        }

        /**
         * The button starts hidden and shows only when the flow's filter has a non-empty filterID
         * and btnText is non-empty. bindReceiveButton shows its button only in the opposite filter
         * case, so the two buttons never show together. The selected state and the label come from
         * whether the filter tree already holds the node.
         */
        private void bindFilterButton(HotelScenarioViewModel scenarioModel) {
            if (ASMUtils.getInterface("d25b4324fc79596e3b87b7b327cc28d0",6) != null) {
                ASMUtils.getInterface("d25b4324fc79596e3b87b7b327cc28d0",6).accessFunc(6, new Object[]{scenarioModel}, this);
                return;
            }
            filterButton.setVisibility(View.GONE);
            if (scenarioModel == null) {
                return;
            }
            if (scenarioModel.scenarioModel == null) {
                return;
            }
            if (scenarioModel.scenarioModel.hotelCouponsFlow == null) {
                return;
            }
            final HotelCommonFilterItem filterItem = scenarioModel.scenarioModel.hotelCouponsFlow.filter;
            if (filterItem == null || TextUtils.isEmpty(filterItem.data.filterID)) {
                return;
            }
            final String buttonText = scenarioModel.scenarioModel.hotelCouponsFlow.btnText;
            final FilterNode node = FilterUtils.justMakeFilterNode(filterItem);
            // A fresh FilterNode is built from the flow's filter item and looked up in cacheBean's
            // shared filter root.
            hasSelectedFilter = FilterUtils.isContainSelectedNode(cacheBean.hotelCommonFilterRoot, node);
            filterButton.setVisibility(!TextUtils.isEmpty(buttonText) ? View.VISIBLE : View.GONE);
            // A selected button reads "取消筛选" (cancel filter); an unselected one shows the flow's
            // btnText.
            filterButton.setText(hasSelectedFilter ? "取消筛选" : buttonText);
            filterButton.setSelected(hasSelectedFilter);
            // A new listener replaces the old one on each bind and captures this bind's node and
            // label.
            filterButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ASMUtils.getInterface("bdf61e047ac2f1af9afe2f5df47da2bf",1) != null) {
                        ASMUtils.getInterface("bdf61e047ac2f1af9afe2f5df47da2bf",1).accessFunc(1, new Object[]{v}, this);
                        return;
                    }
                    // The toggle flips the holder's hasSelectedFilter rather than re-reading the
                    // filter tree, so it relies on the value set during the last bind.
                    hasSelectedFilter = !hasSelectedFilter;
                    filterButton.setSelected(hasSelectedFilter);
                    filterButton.setText(hasSelectedFilter ? "取消筛选" : buttonText);
                    // Selecting adds the node to the shared filter root and deselecting cancels it
                    // there, so other filter UI that reads cacheBean sees the change.
                    if (hasSelectedFilter) {
                        cacheBean.hotelCommonFilterRoot.addSelectNode(node);
                    } else {
                        FilterUtils.cancelFilterSelected(cacheBean.hotelCommonFilterRoot, node);
                    }
                    // The filter tree is changed even without fragmentCallback; only the list
                    // reload is skipped then.
                    if (fragmentCallback != null) {
                        fragmentCallback.onFilterApplied(null, null, "");
                    }

                }
            });
        }

        /**
         * The tip is hidden first so a reused holder never keeps stale text. When validCouponsText
         * is non-empty, the tip shows it and couponLayout is hidden.
         */
        private void bindExpiredTip(HotelScenarioViewModel scenarioModel) {
            if (ASMUtils.getInterface("d25b4324fc79596e3b87b7b327cc28d0",7) != null) {
                ASMUtils.getInterface("d25b4324fc79596e3b87b7b327cc28d0",7).accessFunc(7, new Object[]{scenarioModel}, this);
                return;
            }
            expiredTipView.setVisibility(View.GONE);
            if (scenarioModel == null) {
                return;
            }
            if (scenarioModel.scenarioModel == null) {
                return;
            }
            if (scenarioModel.scenarioModel.hotelCouponsFlow == null) {
                return;
            }
            if (TextUtils.isEmpty(scenarioModel.scenarioModel.hotelCouponsFlow.validCouponsText)) {
                return;
            }
            expiredTipView.setText(scenarioModel.scenarioModel.hotelCouponsFlow.validCouponsText);
            expiredTipView.setVisibility(View.VISIBLE);
            // The text is non-empty here because the empty case returned above, so this expression
            // always gives GONE.
            couponLayout.setVisibility(TextUtils.isEmpty(scenarioModel.scenarioModel.hotelCouponsFlow.validCouponsText) ? couponLayout.getVisibility() : View.GONE);
        }

        /**
         * Takes the reward item chosen by the helper and, if its rewardOutTile is non-empty, wraps
         * it in a new HotelCouponEntity whose title is that text. It then lays it out as a
         * one-element list.
         */
        private void bindRewardCoupon(HotelScenarioViewModel scenarioModel) {
            if (ASMUtils.getInterface("d25b4324fc79596e3b87b7b327cc28d0",8) != null) {
                ASMUtils.getInterface("d25b4324fc79596e3b87b7b327cc28d0",8).accessFunc(8, new Object[]{scenarioModel}, this);
                return;
            }
            if (scenarioModel == null) {
                return;
            }
            if (scenarioModel.scenarioModel == null) {
                return;
            }
            if (scenarioModel.scenarioModel.hotelCouponsFlow == null) {
                return;
            }
            if (scenarioModel.scenarioModel.hotelCouponsFlow.rewardReceival == null) {
                return;
            }
            RewardReceivalItem rewardItem = HotelNewClientCouponHelper.INSTANCE.getRewardItem(scenarioModel.scenarioModel.hotelCouponsFlow.rewardReceival);
            String rewardDesc = "";
            if (rewardItem != null && !StringUtil.emptyOrNull(rewardItem.rewardOutTile)) {
                rewardDesc = rewardItem.rewardOutTile;
            }

            if (!StringUtil.emptyOrNull(rewardDesc)) {
                HotelCouponEntity entity = new HotelCouponEntity();
                entity.title = rewardDesc;

                ArrayList<HotelCouponEntity> list = new ArrayList<>();
                list.add(entity);

                // A one-element list goes through the single-chip branch of layoutCoupons: both
                // corners show, there is no divider, and the chip is added whatever the width.
                // couponIndex is back to 0 after layoutCouponGroups, so it gets no left margin.
                layoutCoupons(list);
            }
        }

        /**
         * Sends "true" as soon as any coupon's state differs from 1, and "false" when every state
         * is 1 or the list is empty. Example: states 1, 1, 2 give "true".
         */
        private void logCouponShow(ArrayList<HotelCouponEntity> couponList) {
            if (ASMUtils.getInterface("d25b4324fc79596e3b87b7b327cc28d0",9) != null) {
                ASMUtils.getInterface("d25b4324fc79596e3b87b7b327cc28d0",9).accessFunc(9, new Object[]{couponList}, this);
                return;
            }
            boolean isTicketHotel = false;
            for (HotelCouponEntity entity : couponList) {
                if (entity.state != 1) {
                    isTicketHotel = true;
                    break;
                }
            }

            // Capacity 1 fits the single "value" entry.
            Map map = new HashMap<>(1);
            map.put("value", isTicketHotel ? "true" : "false");
            HotelActionLogUtil.logTrace("htl_pub_coupon_show", map);
        }

        /**
         * Hides the button when there is no flow. Otherwise it shows btnText in white, following
         * the visibility rule below.
         */
        private void bindReceiveButton(HotelCouponsFlowEntity couponFlow) {
            if (ASMUtils.getInterface("d25b4324fc79596e3b87b7b327cc28d0",10) != null) {
                ASMUtils.getInterface("d25b4324fc79596e3b87b7b327cc28d0",10).accessFunc(10, new Object[]{couponFlow}, this);
                return;
            }
            if (couponFlow == null) {
                receiveButton.setVisibility(View.GONE);
                return;
            }
            receiveButton.setTextColor(Color.parseColor("#FFFFFF"));
            receiveButton.setText(couponFlow.btnText);
            // The receive button shows only when the filter has no id and btnText is non-empty.
            // A missing filter counts as no id; a present filter must have non-null data.
            receiveButton.setVisibility((couponFlow.filter == null || StringUtil.isEmpty(couponFlow.filter.data.filterID)) && !StringUtil.isEmpty(couponFlow.btnText) ? View.VISIBLE : View.GONE);

        }

        /**
         * 将列表优惠券展示在列表中
         */
        public void layoutCouponGroups(HotelScenarioViewModel viewModel,
                                       Map<Integer, List<HotelCouponEntity>> couponList) {
            if (ASMUtils.getInterface("d25b4324fc79596e3b87b7b327cc28d0",11) != null) {
                ASMUtils.getInterface("d25b4324fc79596e3b87b7b327cc28d0",11).accessFunc(11, new Object[]{viewModel, couponList}, this);
                return;
            }
            if (couponLayout == null || containerView == null) {
                return;
            }
            couponLayout.setVisibility(View.GONE);
            // Old chips go to the recycle bin before removal, so createCouponView can hand them
            // back out during this same pass.
            viewRecycleBin.storeViews(couponLayout);
            couponLayout.removeAllViews();
            HotelUtils.ScreenSizeMode screenSize = HotelUtils.getScreenSize(containerView.getContext());
            if (screenSize == null) {
                return;
            }
            // Example: if group one uses 250 of 300px, group two is left only the remaining 50px
            // before its chips start overflowing.
            totalWidth = 0;

            if (viewModel != null && viewModel.scenarioModel != null && viewModel.scenarioModel.hotelCouponsFlow != null
                    && TextUtils.isEmpty(viewModel.scenarioModel.hotelCouponsFlow.validCouponsText)) {
                for (Map.Entry<Integer, List<HotelCouponEntity>> entry : couponList.entrySet()) {
                    layoutCoupons(entry.getValue());
                    // The next group is marked as not first. This decides the left margin in
                    // layoutCoupons.
                    couponIndex += 1;
                }

                // The reset lets the next bind, and the reward chip added right after, start with
                // first-group margins.
                couponIndex = 0;
                // The layout shows whenever the map has an entry, even if every chip was skipped
                // for an empty title.
                couponLayout.setVisibility(couponList.size() > 0 ? View.VISIBLE : View.GONE);
            }
        }

        /**
         * 将列表优惠券展示在列表中
         */
        public void layoutCoupons(List<HotelCouponEntity> coupons) {
            if (ASMUtils.getInterface("d25b4324fc79596e3b87b7b327cc28d0",12) != null) {
                ASMUtils.getInterface("d25b4324fc79596e3b87b7b327cc28d0",12).accessFunc(12, new Object[]{coupons}, this);
                return;
            }
            HotelUtils.ScreenSizeMode screenSize = HotelUtils.getScreenSize(containerView.getContext());
            if (screenSize == null) {
                return;
            }
            int couponLayoutWidth = View.MeasureSpec.makeMeasureSpec(screenSize.screenWidth,
                    View.MeasureSpec.EXACTLY);

            int hms = View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED);
            // couponLayout's measured width is read right after this, so it reflects a screen-wide
            // container even before the card is on screen.
            containerView.measure(couponLayoutWidth, hms);
            int couponLayoutMaxWidth = couponLayout.getMeasuredWidth();

            int couponSize = coupons.size();

            // With more than one coupon, each chip is styled by position and checked against the
            // width. Otherwise only the first coupon is used.
            if (couponSize > 1){
                for (int i = 0; i < couponSize; i++) {

                    HotelCouponEntity coupon = coupons.get(i);
                    View couponView = createCouponView(coupon);
                    if (couponView == null) {
                        // A coupon with no title gets no view and adds nothing to totalWidth, but
                        // it still uses its index i for styling.
                        continue;
                    }

                    View leftView = couponView.findViewById(R.id.coupon_left_corner);
                    View rightView = couponView.findViewById(R.id.coupon_right_corner);
                    View divider = couponView.findViewById(R.id.coupon_divider);

                    if (i == 0 ){//第一个有左直角，右圆角，没有右分割线
                        divider.setVisibility(View.GONE);
                        leftView.setVisibility(View.VISIBLE);
                        rightView.setVisibility(View.GONE);
                    } else if (i == couponSize - 1) {//最后一个有右圆角，左直角，有左分割线
                        divider.setVisibility(View.VISIBLE);
                        leftView.setVisibility(View.GONE);
                        rightView.setVisibility(View.VISIBLE);
                    } else {//中间的有左分割线，没有两个圆角
                        divider.setVisibility(View.VISIBLE);
                        leftView.setVisibility(View.GONE);
                        rightView.setVisibility(View.GONE);
                    }

                    int w = View.MeasureSpec.makeMeasureSpec(0,
                            View.MeasureSpec.UNSPECIFIED);
                    int h = View.MeasureSpec.makeMeasureSpec(0,
                            View.MeasureSpec.UNSPECIFIED);

                    // Unspecified specs give each chip its natural width for the fit check.
                    couponView.measure(w, h);
                    int temptWidth = couponView.getMeasuredWidth();

                    // Skipped chips still add their width, so once the limit is passed every later
                    // chip in this bind is also rejected. Example: with a 300px limit, chips of
                    // 120, 100 and 110px give totals 120, 220 (both added), then 330 (rejected). A
                    // fourth chip of 50px makes 380 and is rejected too.
                    totalWidth = totalWidth + temptWidth;
                    // A view is added while the coupons so far fit couponLayout's width, and
                    // always into an empty layout. Once they overflow, the view is not added, and
                    // only the last child already in the layout is restyled: its right corner and
                    // divider are shown and its left corner is hidden.
                    if (totalWidth <= couponLayoutMaxWidth || couponLayout.getChildCount() == 0) {
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT);
                        // The first group's coupons get no margin; a later group's get -2dp.
                        int leftMargin = couponIndex == 0 ? 0 : DeviceUtil.getPixelFromDip(-2);
                        layoutParams.leftMargin = leftMargin;
                        couponLayout.addView(couponView, layoutParams);
                    } else {
                        // couponLayout has a child here, because an empty layout always takes the
                        // view above.
                        couponLayout.getChildAt(couponLayout.getChildCount() - 1).findViewById(R.id.coupon_right_corner).setVisibility(View.VISIBLE);
                        couponLayout.getChildAt(couponLayout.getChildCount() - 1).findViewById(R.id.coupon_divider).setVisibility(View.VISIBLE);
                        couponLayout.getChildAt(couponLayout.getChildCount() - 1).findViewById(R.id.coupon_left_corner).setVisibility(View.GONE);
                    }
                }
            } else {
                // A single coupon is added without a width check and is styled as a standalone
                // chip, with both corners and no divider.
                View couponView = createCouponView(coupons.get(0));
                if (couponView == null) {
                    return;
                }
                View divider = couponView.findViewById(R.id.coupon_divider);
                divider.setVisibility(View.GONE);
                couponView.findViewById(R.id.coupon_left_corner).setVisibility(View.VISIBLE);
                couponView.findViewById(R.id.coupon_right_corner).setVisibility(View.VISIBLE);


                int w = View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED);
                int h = View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED);

                couponView.measure(w, h);
                int temptWidth = couponView.getMeasuredWidth();

                // The width still counts, so groups laid out later see the space this chip took.
                totalWidth = totalWidth + temptWidth;
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                //处理优惠券间的间距
                int leftMargin = couponIndex == 0 ? 0 : DeviceUtil.getPixelFromDip(9);
                layoutParams.leftMargin = leftMargin;
                couponLayout.addView(couponView, layoutParams);
            }
        }

        /**
         * 构建优惠卷单独条目View
         */
        public View createCouponView(HotelCouponEntity coupon) {
            if (ASMUtils.getInterface("d25b4324fc79596e3b87b7b327cc28d0",14) != null) {
                return (View)ASMUtils.getInterface("d25b4324fc79596e3b87b7b327cc28d0",14).accessFunc(14, new Object[]{coupon}, this);
            }
            if (coupon == null) {
                return null;
            }
            if (containerView == null || StringUtil.emptyOrNull(coupon.title)) {
                return null;
            }

            View view = viewRecycleBin.getScrapView();
            if (view == null) {
                view = View.inflate(
                        containerView.getContext(),
                        R.layout.hotel_list_service_coupon_item_layout,
                        null);
            }

            TextView titleView = view.findViewById(R.id.text_content);
            titleView.setText(coupon.title);
            return view;
        }

    }

    /**
     * Shared by every bind. It reads the scenario model from the clicked view's tag and opens the
     * receive dialog with the flow's title, coupon list and rewards. receiveInteractListener
     * handles the dialog's callbacks.
     */
    private final View.OnClickListener couponClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (ASMUtils.getInterface("ac408d727ee3ac5ea39ffe33c9f440d4",1) != null) {
                ASMUtils.getInterface("ac408d727ee3ac5ea39ffe33c9f440d4",1).accessFunc(1, new Object[]{v}, this);
                return;
            }
            Object object = v.getTag();
            // instanceof is already false for null, so a view with no tag or a different tag does
            // nothing.
            if (object != null && object instanceof HotelScenarioModel) {
                HotelListUtils.showCouponReceiveDialog(
                        activity,
                        cacheBean.isOverseasHotel(),
                        ((HotelScenarioModel) v.getTag()).hotelCouponsFlow.receiveTitle,
                        ((HotelScenarioModel) v.getTag()).hotelCouponsFlow.hotelCouponList,
                        ((HotelScenarioModel) v.getTag()).hotelCouponsFlow.rewardReceival,
                        null,
                        receiveInteractListener,
                        null,
                        null);
            }

        }
    };

    /**
     * 优惠券领取交互回调
     */
    private final CouponReceiveInteractInterface receiveInteractListener = new CouponReceiveInteractInterface() {
        @Override
        public void requestRefreshHostPage() {
            if (ASMUtils.getInterface("1702c0617141c28cba8c363ab1fa717c",1) != null) {
                ASMUtils.getInterface("1702c0617141c28cba8c363ab1fa717c",1).accessFunc(1, new Object[0], this);
                return;
            }
            // The reload is skipped once the activity is gone.
            if (activity == null) {
                return;
            }

            // This call uses the same arguments as the filter button's click, so both paths reload
            // the list the same way.
            fragmentCallback.onFilterApplied(null, null, "");
        }

        // Returns without doing anything unless ASMUtils supplies a handler.
        @Override
        public void requestRefreshCouponInfo() {
            if (ASMUtils.getInterface("1702c0617141c28cba8c363ab1fa717c",2) != null) {
                ASMUtils.getInterface("1702c0617141c28cba8c363ab1fa717c",2).accessFunc(2, new Object[0], this);
                return;
            }
        }
    };
}
