/*
 * Shows a full-screen popup that lists the user's coupons, with a title, a validity line, a
 * marketing-tag tip, a grid of coupon cells and a pickup button, all read from a locally stored
 * JSON remark. The constructor builds the whole view once through createContentView. That method
 * first loads the data into the shared couponInfo, then runs each bind step against that object
 * and the inflated contentView. show makes the window fill the screen, and a click on the outer
 * FrameLayout dismisses it, while the pickup button notifies the registered CouponEquityListener
 * and dismisses. Most methods first ask ASMUtils for a handler under a key and index, and when one
 * exists they delegate to it and skip their own body.
 */
package ctrip.android.hotel.view.UI.detail;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.TextAppearanceSpan;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.contract.model.HotelTagInformation;
import ctrip.android.hotel.framework.db.HotelDBUtils;
import ctrip.android.hotel.framework.model.HotelTagViewModel;
import ctrip.android.hotel.framework.storage.cache.HotelCacheableDB;
import ctrip.android.hotel.view.UI.utils.HotelDrawableUtils;
import ctrip.android.hotel.view.common.widget.HotelCustomToast;
import ctrip.business.handle.PriceType;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the click listener for the pickup button only. The dismiss-on-tap behaviour comes from
 * a separate listener on the outer frame built in createContentView.
 */
public class HotelUserCouponEquityPopWindow extends PopupWindow implements View.OnClickListener {
    private Context context;
    private View contentView;
    private TextView pickupButton;
    /**
     * Shared data for every bind step. loadCouponInfo assigns it, and createContentView assigns it
     * again from the return value before any bind runs.
     */
    private CouponInfo couponInfo;
    private RecyclerView couponListView;
    private TextView deadlineView;
    /**
     * Created by setupToast. onClick only reacts to a pickup tap when this is non-null.
     */
    private HotelCustomToast couponToast;
    private TextView pickupTipView;
    /**
     * Set through setCouponEquityListener. It may stay null, in which case a pickup tap only
     * dismisses the window.
     */
    private CouponEquityListener couponListener;

    public interface CouponEquityListener {
        /**
         * The only call in this class, in onClick, passes null for the ID list.
         */
        void onPickupCoupon(ArrayList<Integer> couponId);
    }

    /**
     * Builds the full content view eagerly, so the coupon data is read from the database at
     * construction time. The height is left for show, which sets it to MATCH_PARENT.
     */
    public HotelUserCouponEquityPopWindow(Context context) {
        this.context = context;
        setContentView(createContentView());
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);// 设置弹出窗口的宽
        setBackgroundDrawable(new ColorDrawable(Color.parseColor("#B0000000")));// 设置弹出窗口的背景
    }

    private View createContentView() {
        // When ASMUtils returns a handler for this key and index, the handler returns the view and
        // none of the steps below run. In that case contentView, couponInfo, pickupButton and
        // couponToast are not set here.
        if (ASMUtils.getInterface("745cb81ccb071296d232f08942e14477", 1) != null) {
            return (View) ASMUtils.getInterface("745cb81ccb071296d232f08942e14477", 1).accessFunc(1, new Object[0], this);
        }
        ViewGroup popParent = new FrameLayout(context);
        // Bottom gravity inside the window-filling FrameLayout pins the coupon panel to the lower
        // edge, and the panel takes only the height its content needs.
        ViewGroup.LayoutParams popParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ((FrameLayout.LayoutParams) popParams).gravity = Gravity.BOTTOM;

        // Inflated without a parent; it receives popParams when it is added to popParent below.
        contentView = LayoutInflater.from(context).inflate(R.layout.hotel_user_coupon_equity_window, null);

        // 数据
        couponInfo = loadCouponInfo();

        // 标题
        bindTitle(this.couponInfo);

        // 使用期限
        bindDeadline(this.couponInfo);


        // 填充tipview
        bindTipView(this.couponInfo);

        // 立即领取
        pickupButton = (TextView) contentView.findViewById(R.id.pickup);
        pickupButton.setOnClickListener(this);
        // The button text depends on the coupon count, so the data must already be loaded at this
        // point.
        bindPickupButton(this.couponInfo);

        // 设置优惠券列表
        setupCouponList(this.couponInfo);

        popParent.addView(contentView, popParams);
        // Clicks handled by the outer frame dismiss the popup. Once show runs, the frame fills the
        // window around the bottom panel.
        popParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ASMUtils.getInterface("14a88db0f8c3503cd747a355bcd8d53d", 1) != null) {
                    ASMUtils.getInterface("14a88db0f8c3503cd747a355bcd8d53d", 1).accessFunc(1, new Object[]{v}, this);
                    return;
                }
                dismiss();
            }
        });
        // 初始化弹窗tipView
        setupToast();
        // setupToast runs before the view is returned, so couponToast is non-null by the time
        // onClick can fire, unless the ASMUtils path replaced that method.
        return popParent;
    }

    /**
     * 按钮文案
     *
     * @param couponInfo
     */
    private void bindPickupButton(CouponInfo couponInfo) {
        if (ASMUtils.getInterface("745cb81ccb071296d232f08942e14477", 2) != null) {
            ASMUtils.getInterface("745cb81ccb071296d232f08942e14477", 2).accessFunc(2, new Object[]{couponInfo}, this);
            return;
        }
        // More than one entry selects the plural button text, and one or zero entries select the
        // single text. couponInfo and its map are read without a null check, so neither may be
        // null.
        boolean mutipleCoupon = couponInfo.couponsById.size() > 1;
        String btnText = mutipleCoupon ? context.getResources().getString(R.string.hotel_user_coupon_mutiple_btn)
            : context.getResources().getString(R.string.hotel_user_coupon_single_btn);
        if (pickupButton != null) {
            pickupButton.setText(btnText);
            // The background is built in code as a solid shape with corner radius 5, which
            // replaces any background set in the layout.
            pickupButton.setBackgroundDrawable(HotelDrawableUtils.build_solid_radius("#52bce8", 5f));
            int padding = (int) DeviceUtil.getPixelFromDip(1);
            pickupButton.setPadding(padding, padding, padding, padding);

        }
    }


    private void bindTipView(CouponInfo couponInfo) {
        if (ASMUtils.getInterface("745cb81ccb071296d232f08942e14477", 3) != null) {
            ASMUtils.getInterface("745cb81ccb071296d232f08942e14477", 3).accessFunc(3, new Object[]{couponInfo}, this);
            return;
        }
        // When there are no coupons nothing is bound, and the tip view keeps whatever state its
        // layout gives it.
        if (couponInfo == null || (couponInfo.couponsById == null || couponInfo.couponsById.size() == 0)) {
            return;
        }
        boolean mutipleCoupon = couponInfo.couponsById != null && couponInfo.couponsById.size() > 1;
        TextView tv = (TextView) contentView.findViewById(R.id.userCouponShowTip);
        HotelTagViewModel tagModel = loadTagModel(couponInfo.tagItemID);
        if (mutipleCoupon) {
            // With several coupons the multi tip is used unchanged. The tag title is read from the
            // field, which is the same object as the parameter when this is called from
            // createContentView.
            HotelUserCouponTagGenerate.setSignleTagViewStyle(tv, tagModel, true, couponInfo.multiCouponTip, this.couponInfo.tagItemTitle);
        } else {
            // keyAt(0) is the smallest ID, because SparseArray keeps its keys in ascending order.
            int firstCouponID = couponInfo.couponsById.keyAt(0);
            HotelUserCouponTagGenerate.setSignleTagViewStyle(tv, tagModel, true, replaceCouponPlaceholder(couponInfo.singleCouponTip, firstCouponID, couponInfo),
                this.couponInfo.tagItemTitle);
        }
        // Styling runs first, and the view is hidden afterwards if the tip chosen above is empty.
        if ((mutipleCoupon && StringUtil.emptyOrNull(couponInfo.multiCouponTip)) || (!mutipleCoupon && StringUtil.emptyOrNull(couponInfo.singleCouponTip))) {
            tv.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces every #coupon in inStr with the other IDs from couponsCopy, joined by "、" and
     * skipping couponID. Example: the keys are 5, 8 and 9 and couponID is 5, so the builder holds
     * "8、9、", trimming gives "8、9", and "use #coupon" becomes "use 8、9". If no other ID exists,
     * the builder stays empty and inStr is returned unchanged.
     */
    private String replaceCouponPlaceholder(String inStr, int couponID, CouponInfo ai) {
        if (ASMUtils.getInterface("745cb81ccb071296d232f08942e14477", 4) != null) {
            return (String) ASMUtils.getInterface("745cb81ccb071296d232f08942e14477", 4).accessFunc(4, new Object[]{inStr, Integer.valueOf(couponID), ai}, this);
        }
        String mStr = inStr;
        // inStr is also returned as is when it is empty, has no placeholder, or couponsCopy is
        // null.
        if (!StringUtil.emptyOrNull(inStr) && mStr.contains("#coupon") && ai.couponsCopy != null) {
            StringBuilder couentCouponIDsBuilder = new StringBuilder();
            for (int i = 0, n = ai.couponsCopy.size(); i < n; i++) {
                int alternativeCouponID = ai.couponsCopy.keyAt(i);
                if (alternativeCouponID != couponID) {
                    couentCouponIDsBuilder.append(alternativeCouponID).append("、");
                }
            }
            if (couentCouponIDsBuilder.length() > 0) {
                // Strips the single trailing separator that the loop always leaves after the last
                // appended ID.
                String tmp = couentCouponIDsBuilder.lastIndexOf("、") == couentCouponIDsBuilder.length() - 1 ? couentCouponIDsBuilder.replace(couentCouponIDsBuilder.length() - 1,
                    couentCouponIDsBuilder.length(), "").toString() : couentCouponIDsBuilder.toString();
                mStr = inStr.replace("#coupon", tmp);
            }
        }
        return mStr;
    }

    /**
     * Builds a tag query that uses tagItemID as both the style ID and the item ID, and asks the
     * cached database for the matching market tag. An empty string and a fresh PriceType are
     * passed as the remaining arguments.
     */
    private HotelTagViewModel loadTagModel(int tagItemID) {
        if (ASMUtils.getInterface("745cb81ccb071296d232f08942e14477", 5) != null) {
            return (HotelTagViewModel) ASMUtils.getInterface("745cb81ccb071296d232f08942e14477", 5).accessFunc(5, new Object[]{Integer.valueOf(tagItemID)}, this);
        }
        HotelTagInformation tagInfo = new HotelTagInformation();
        tagInfo.itemStyleID = tagItemID;
        tagInfo.itemID = tagItemID;
        return HotelCacheableDB.instance().getMarketTag(tagInfo, "", new PriceType());
    }

    private void bindTitle(CouponInfo couponInfo) {
        if (ASMUtils.getInterface("745cb81ccb071296d232f08942e14477", 6) != null) {
            ASMUtils.getInterface("745cb81ccb071296d232f08942e14477", 6).accessFunc(6, new Object[]{couponInfo}, this);
            return;
        }
        // Skips binding when the view was never inflated, which can happen if the content-view
        // hook returned early.
        if (this.contentView == null) {
            return;
        }
        TextView titleTV = (TextView) contentView.findViewById(R.id.userCounponTitle);
        titleTV.setText(couponInfo.title);
        // The title row is hidden when the title is empty, so missing JSON keys leave no blank
        // row.
        titleTV.setVisibility(StringUtil.emptyOrNull(couponInfo.title) ? View.GONE : View.VISIBLE);
    }

    /**
     * 绑定优惠券期效
     *
     * @param couponInfo
     */
    private void bindDeadline(CouponInfo couponInfo) {
        if (ASMUtils.getInterface("745cb81ccb071296d232f08942e14477", 7) != null) {
            ASMUtils.getInterface("745cb81ccb071296d232f08942e14477", 7).accessFunc(7, new Object[]{couponInfo}, this);
            return;
        }
        if (this.contentView == null) {
            return;
        }
        this.deadlineView = (TextView) this.contentView.findViewById(R.id.deadline);
        // The validity text always starts from today's date, formatted with DateUtil format 11.
        String nowDateString = DateUtil.getCalendarStrBySimpleDateFormat(DateUtil.getCurrentCalendar(), 11);

        StringBuilder sb = new StringBuilder();
        sb.append("有效期:").append(nowDateString);
        // With a deadline D the text reads "有效期:<today>  D前". Without one, it ends after today's
        // date.
        if (!StringUtil.emptyOrNull(couponInfo.deadline)) {
            sb.append("  ").append(couponInfo.deadline).append("前");
        }
        deadlineView.setText(sb.toString());
    }

    /**
     * 设置优惠券列表
     *
     * @param couponInfo
     */
    private void setupCouponList(CouponInfo couponInfo) {
        if (ASMUtils.getInterface("745cb81ccb071296d232f08942e14477", 8) != null) {
            ASMUtils.getInterface("745cb81ccb071296d232f08942e14477", 8).accessFunc(8, new Object[]{couponInfo}, this);
            return;
        }
        couponListView = (RecyclerView) contentView.findViewById(R.id.coupon_list);
        CouponListRecyclerViewAdapter itemAdapter = new CouponListRecyclerViewAdapter(context, couponInfo.couponsById);
        // Several coupons use a four-column grid, and a single coupon uses one full-width column.
        int spanCount = (couponInfo.couponsById != null && couponInfo.couponsById.size() > 1) ? 4 : 1;
        // 每行4个，不满一行也占一行
        int rowCount = (couponInfo.couponsById != null && couponInfo.couponsById.size() > 1) ? (couponInfo.couponsById.size() + 3) / 4 : couponInfo.couponsById.size();
        GridLayoutManager layoutManager = new GridLayoutManager(contentView.getContext(), spanCount);
        couponListView.setLayoutManager(layoutManager);
        couponListView.setAdapter(itemAdapter);
        int itemDecorationWidth = context.getResources().getDimensionPixelOffset(R.dimen.dimen_15dp);
        // The decoration adds spacing to the right and bottom of every cell, which is why the
        // height below adds spacing per row.
        couponListView.addItemDecoration(new HorizSpaceItemDecoration(itemDecorationWidth));
        int itemHeight = context.getResources().getDimensionPixelOffset(R.dimen.hotel_common_px_70);

        // The cast requires the list's parent in the layout to be a LinearLayout; any other parent
        // makes this throw ClassCastException.
        LinearLayout.LayoutParams itemParams = (LinearLayout.LayoutParams) couponListView.getLayoutParams();
        // The height is fixed rather than wrapped. With item height h and spacing s, 5 coupons
        // give 2 × (h + s), and an empty map gives 0, which collapses the list.
        itemParams.height = (itemHeight + itemDecorationWidth) * rowCount;
        couponListView.setLayoutParams(itemParams);
    }

    /**
     * Inflates the toast layout, keeps its tip TextView, and wraps the layout in a
     * HotelCustomToast with its own background. Nothing in this class shows the toast.
     */
    private void setupToast() {
        if (ASMUtils.getInterface("745cb81ccb071296d232f08942e14477", 9) != null) {
            ASMUtils.getInterface("745cb81ccb071296d232f08942e14477", 9).accessFunc(9, new Object[0], this);
            return;
        }
        View tvToastView = LayoutInflater.from(context).inflate(R.layout.hotel_detail_coupon_equity_toast_view, null);
        pickupTipView = (TextView) tvToastView.findViewById(R.id.pickup_tip);
        couponToast = new HotelCustomToast(context, tvToastView);
        couponToast.setBackGroundDrawable(R.drawable.hotel_detail_coupon_equity_toast_bg);
    }

    public void show(View parent) {
        if (ASMUtils.getInterface("745cb81ccb071296d232f08942e14477", 10) != null) {
            ASMUtils.getInterface("745cb81ccb071296d232f08942e14477", 10).accessFunc(10, new Object[]{parent}, this);
            return;
        }
        // A null parent or an already visible window makes this a no-op, so repeated calls do not
        // stack windows.
        if (parent != null && !isShowing()) {
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);// 设置弹出窗口的宽
            // 设置弹出窗口的高
            setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

            setOutsideTouchable(true); // 设置弹窗外部可点击
            setFocusable(true);
            // The size setters and the layout mode both ask for MATCH_PARENT, so the outer frame
            // covers the screen and its click area surrounds the panel.
            setWindowLayoutMode(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Shown at the top-left of the parent's window with no gravity. The bottom placement
            // of the panel comes from the frame's own gravity.
            showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0);
        }
    }

    @Override
    public void onClick(View v) {
        if (ASMUtils.getInterface("745cb81ccb071296d232f08942e14477", 11) != null) {
            ASMUtils.getInterface("745cb81ccb071296d232f08942e14477", 11).accessFunc(11, new Object[]{v}, this);
            return;
        }
        // Only the pickup id is handled. The listener runs before dismiss, and both are skipped
        // while couponToast is null.
        if (v.getId() == R.id.pickup) { // 领取优惠券按钮点击
            if (couponToast != null) {
                if (couponListener != null) {
                    couponListener.onPickupCoupon(null);
                }
                dismiss();
            }
        }
    }

    /**
     * The defaults are empty strings and empty arrays, so the bind steps can read every field
     * after a failed or partial parse. couponsById and couponsCopy are filled with the same
     * ID-to-content pairs.
     */
    class CouponInfo {
        /**
         * 标题
         */
        public String title = "";
        /**
         * 优惠券期效
         */
        public String deadline = "";
        /**
         * 满足多张优惠券使用tip
         */
        public String multiCouponTip = "";
        /**
         * 满足一张优惠券使用tip
         */
        public String singleCouponTip = "";
        /**
         * 优惠券金额列表
         */
        public SparseArray<String> couponsById = new SparseArray<>();
        /**
         * 复制优惠券Id-couponContent
         */
        public final SparseArray<String> couponsCopy = new SparseArray<>();
        /**
         * 优惠券市场营销标签
         */
        public int tagItemID;

        /**
         * Passed as the title argument when the tip view is styled.
         */
        public String tagItemTitle = "";
    }

    /**
     * 加载优惠券数据
     *
     * @return
     */
    private CouponInfo loadCouponInfo() {
        if (ASMUtils.getInterface("745cb81ccb071296d232f08942e14477", 13) != null) {
            return (CouponInfo) ASMUtils.getInterface("745cb81ccb071296d232f08942e14477", 13).accessFunc(13, new Object[0], this);
        }
        // Also assigns the field, so this.couponInfo is already set before createContentView
        // stores the returned value.
        couponInfo = new CouponInfo();
        // The stored remark text is parsed as a JSON object holding the keys read below. optString
        // and optInt fall back to empty or zero when a key is missing.
        String specialOffer = HotelDBUtils.getRemarkSpecialOfferByID(151420, true);
        try {
            JSONObject json = new JSONObject(specialOffer);
            couponInfo.title = json.optString("userCouponTitle");
            couponInfo.deadline = json.optString("userCouponDeadLine");
            couponInfo.multiCouponTip = json.optString("userMultiCouponTip");
            couponInfo.singleCouponTip = json.optString("userSingleCouponTip");
            couponInfo.tagItemID = json.optInt("tagItemID");
            couponInfo.tagItemTitle = json.optString("tagItemTitle");
            // userCouponList holds a nested JSON object written as a string, whose keys are coupon
            // IDs. Example: {"20":"a","10":"b"} puts keys 10 and 20 into both arrays in ascending
            // order. A repeated ID overwrites the earlier entry.
            String couponsMap = json.optString("userCouponList");
            if (!StringUtil.emptyOrNull(couponsMap)) {
                JSONObject couponJson = new JSONObject(couponsMap);
                Iterator<String> iterator = couponJson.keys();
                while (iterator.hasNext()) {
                    String couponId = String.valueOf(iterator.next());
                    Integer cpid = StringUtil.toInt(couponId);
                    // Each value must be a JSON string, because it is cast directly.
                    String couponContent = (String) couponJson.get(couponId);
                    couponInfo.couponsById.put(cpid, couponContent);
                    couponInfo.couponsCopy.put(cpid, couponContent);
                }
            }
        } catch (JSONException e) {

        }
        // After a JSONException, the fields and coupons read before the failure are kept, and the
        // rest keep their defaults.
        return couponInfo;
    }

    /**
     * Replaces any earlier listener; passing null removes it.
     */
    public void setCouponEquityListener(CouponEquityListener clistener) {
        if (ASMUtils.getInterface("745cb81ccb071296d232f08942e14477", 12) != null) {
            ASMUtils.getInterface("745cb81ccb071296d232f08942e14477", 12).accessFunc(12, new Object[]{clistener}, this);
            return;
        }
        this.couponListener = clistener;
    }

    /**
     * Creates one grid cell per couponsById entry. The cell layout is chosen from the entry count
     * so that it matches the span count set in setupCouponList.
     */
    private class CouponListRecyclerViewAdapter extends RecyclerView.Adapter<CouponListRecyclerViewAdapter.CouponListViewHolder> {
        private Context context;
        private LayoutInflater inflater;
        private SparseArray<String> couponMap = new SparseArray<>();

        CouponListRecyclerViewAdapter(Context contx, SparseArray<String> allCoupons) {
            this.context = contx;
            inflater = LayoutInflater.from(context);
            // Keeps the caller's array reference rather than a copy.
            couponMap = allCoupons;
        }

        @Override
        public CouponListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return inflateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(CouponListViewHolder holder, int position) {
            bindCouponText(holder, position);
        }

        @Override
        public int getItemCount() {
            if (ASMUtils.getInterface("b13cddd21f40c0e79244d3bb173e2308", 3) != null) {
                return (Integer) ASMUtils.getInterface("b13cddd21f40c0e79244d3bb173e2308", 3).accessFunc(3, new Object[0], this);
            }
            // A null map counts as zero cells.
            return couponMap != null ? couponMap.size() : 0;
        }

        public CouponListViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
            if (ASMUtils.getInterface("b13cddd21f40c0e79244d3bb173e2308", 1) != null) {
                return (CouponListViewHolder) ASMUtils.getInterface("b13cddd21f40c0e79244d3bb173e2308", 1).accessFunc(1, new Object[]{parent, Integer.valueOf(viewType)}, this);
            }
            // A single coupon gets the alternate item layout, which matches the one-column grid.
            // Every other count, including zero, uses the grid cell layout.
            if (couponMap.size() == 1) {
                View view = inflater.inflate(R.layout.hotel_user_coupon_equity_item_b, parent, false);
                return new CouponListViewHolder(view);
            }
            View view = inflater.inflate(R.layout.hotel_user_coupon_equity_item, parent, false);
            return new CouponListViewHolder(view);
        }

        public void bindCouponText(CouponListViewHolder holder, int pos) {
            if (ASMUtils.getInterface("b13cddd21f40c0e79244d3bb173e2308", 2) != null) {
                ASMUtils.getInterface("b13cddd21f40c0e79244d3bb173e2308", 2).accessFunc(2, new Object[]{holder, Integer.valueOf(pos)}, this);
                return;
            }
            // The cell shows the key, which is the coupon ID, not the stored content string.
            // Example: key 8 renders as "8 折".
            String couponMoney = String.valueOf(couponMap.keyAt(pos));
            SpannableStringBuilder sb = new SpannableStringBuilder(couponMoney);
            // The first style covers the number. Being inclusive at its end, it also stretches
            // over the suffix appended next.
            sb.setSpan(new TextAppearanceSpan(holder.couponText.getContext(), R.style.hotel_text_24_ff4f00), 0, sb.length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            int moneyLength = sb.length();
            // The suffix " 折" gets its own smaller style, set after the append over the range from
            // moneyLength to the end.
            sb.append(" 折").setSpan(new TextAppearanceSpan(holder.couponText.getContext(), R.style.hotel_Text_12_fb6e2f), moneyLength, sb.length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            holder.couponText.setText(sb);
        }

        public class CouponListViewHolder extends RecyclerView.ViewHolder {

            private TextView couponText;

            public CouponListViewHolder(final View itemView) {
                super(itemView);
                couponText = (TextView) itemView.findViewById(R.id.tv_coupon);
            }
        }
    }

    /**
     * Gives every cell the same right and bottom gap, so the last column and the last row keep
     * trailing space as well.
     */
    public class HorizSpaceItemDecoration extends RecyclerView.ItemDecoration {
        private int spacing = 0;

        public HorizSpaceItemDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect,
                                   View view,
                                   RecyclerView parent,
                                   RecyclerView.State state) {
            if (ASMUtils.getInterface("8fc7a7485b8b4704dc677d776f8ab1aa", 1) != null) {
                ASMUtils.getInterface("8fc7a7485b8b4704dc677d776f8ab1aa", 1).accessFunc(1, new Object[]{outRect, view, parent, state}, this);
                return;
            }

            // Only the right and bottom offsets are set, and left and top stay zero. The bottom
            // gap is added to every row, matching the height formula in setupCouponList.
            outRect.bottom = spacing;
            outRect.right = spacing;

        }

        /**
         * Draws nothing itself, so the gaps simply show the list's background.
         */
        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            if (ASMUtils.getInterface("8fc7a7485b8b4704dc677d776f8ab1aa", 2) != null) {
                ASMUtils.getInterface("8fc7a7485b8b4704dc677d776f8ab1aa", 2).accessFunc(2, new Object[]{c, parent, state}, this);
                return;
            }
        }
    }
}
