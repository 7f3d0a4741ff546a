/*
 * Shows the optional add-on services of a hotel order, one inflated row per item, using the order
 * cache bean that onCreate reads from the session under "key_hotel_order_cache_bean". Each row
 * shows a name and a quantity with its unit. It can also show a description that collapses to two
 * lines and opens a separate text screen when tapped. A memo area below holds info bars for ticket
 * details or a ticket failure message, plus a remark. onCreate must find the container before
 * loadOptionalServices runs, because the rows are added to it.
 */
package ctrip.android.hotel.order.view.detail;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.hotel.R;
import ctrip.android.hotel.model.model.HotelTicketCustomerDetailModel;
import ctrip.android.hotel.model.model.OrderOptionalModel;
import ctrip.android.hotel.model.model.UseDateDetailModel;
import ctrip.android.hotel.order.bean.HotelOrderDetailCacheBean;
import ctrip.android.hotel.order.view.ShowIllustrateActivity;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.framework.session.Session;
import ctrip.base.logical.component.widget.CtripCommonInfoBar;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;

public class HotelOrderDetailAdditionalService extends CtripBaseActivityV2 {

    private HotelOrderDetailCacheBean cacheBean;
    private LinearLayout serviceContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The later steps use this bean without a null check, so it must already be in the session
        // when the screen starts.
        this.cacheBean = (HotelOrderDetailCacheBean) Session.getSessionInstance().getAttribute("key_hotel_order_cache_bean");
        setContentView(R.layout.hotel_order_detail_optional_service);
        serviceContainer = (LinearLayout) findViewById(R.id.additional_service_content_container);
        loadOptionalServices();
    }

    private void loadOptionalServices() {
        ArrayList<OrderOptionalModel> orderOptionalModels;
        // An empty option list returns at once and leaves the container with no rows.
        if (this.cacheBean.orderInfoViewModel.orderOptionalList.size() <= 0) return;

        // Converts the view model list into display models; a null result adds no rows.
        orderOptionalModels = ctrip.android.hotel.viewmodel.order.viewmodel.HotelOrderInfoViewModel.toOrderOptionalModels(
                this.cacheBean.orderInfoViewModel.orderOptionalList);
        if (orderOptionalModels != null) addServiceItems(orderOptionalModels);
    }

    /**
     * Builds one row per option in list order and appends it to serviceContainer, filling the
     * row's memo container with any ticket, failure and remark bars.
     */
    private void addServiceItems(final ArrayList<OrderOptionalModel> optionalModels) {
        for (int i = 0; i < optionalModels.size();i++) {
            // The row is inflated with no parent, so its root layout params are not applied; the
            // params passed to addView at the end of the loop set its width and margins.
            View v = LayoutInflater.from(this).inflate(R.layout.hotel_order_detail_additional_services_item, null);
            TextView title = (TextView) v.findViewById(R.id.optional_title);
            TextView tvAmount = (TextView) v.findViewById(R.id.amount);
            final TextView description = (TextView) v.findViewById(R.id.description);
            LinearLayout descLayout = (LinearLayout) v.findViewById(R.id.description_layout);
            LinearLayout memoLayout = (LinearLayout) v.findViewById(R.id.memo_layout);
            LinearLayout memoContainer = (LinearLayout) v.findViewById(R.id.memo_container);
            final OrderOptionalModel model = optionalModels.get(i);
            if (!StringUtil.emptyOrNull(model.optionalName)) {
                title.setText(model.optionalName);
            }
            tvAmount.setText(model.quantity + model.unit);
            if (!StringUtil.emptyOrNull(model.hotelDescription)) {
                descLayout.setVisibility(View.VISIBLE);
                description.setVisibility(View.VISIBLE);
                description.setText(model.hotelDescription);
                // Once laid out, collapse long descriptions to two lines and show an arrow
                description.post(new Runnable() {
                    // The flag lets the collapse run at most once for this runnable.
                    boolean once = false;
                    @Override
                    public void run() {
                        if(!once) {
                            once = true;
                            // getLineCount is only meaningful after layout, which is why this runs
                            // in a posted task. With 4 lines, the arrow is added and the text is
                            // cut to 2 lines; with 2 or fewer, nothing changes.
                            int lines = description.getLineCount();
                            if (lines <= 2) return;
                            Drawable drawable = getResources().getDrawable(2130838473);
                            // setCompoundDrawables draws nothing unless the drawable has bounds,
                            // so they are set to its intrinsic size first.
                            drawable.setBounds(0,0,drawable.getIntrinsicWidth(),drawable.getIntrinsicHeight());
                            description.setCompoundDrawables(null,null,drawable,null);
                            description.setEnabled(true);
                            description.setLines(2);
                        }
                    }
                });
                // A tap opens the full description whether or not the text was collapsed.
                description.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openIllustrate(model.hotelDescription);
                    }
                });

            }
            // A positive resourceID marks a ticket option. When a ticket failure message exists,
            // it is shown instead of the use date and the customer details.
            if (model.ticketOptionAddInfoModel.resourceID > 0) {
                memoLayout.setVisibility(View.VISIBLE);
                if (!StringUtil.emptyOrNull(cacheBean.orderInfoViewModel.ticketFailMsg)) {
                    TextView tvError = new TextView(this);
                    tvError.setText(cacheBean.orderInfoViewModel.ticketFailMsg);
                    tvError.setTextAppearance(this, 2131165776);
                    memoContainer.addView(tvError, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                } else {
                    // The use-date bar holds this params object. Each detail bar gets its own, so a
                    // margin set on one does not touch another.
                    LinearLayout.LayoutParams itemLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // Only the first use date is shown, formatted with DateUtil's style code 7; an
                    // empty list adds no date bar.
                    ArrayList<UseDateDetailModel> useDateDetailModels = model.ticketOptionAddInfoModel.useDateList;
                    if (useDateDetailModels.size() > 0) {
                        UseDateDetailModel useDateDetailModel = useDateDetailModels.get(0);
                        StringBuilder stringBuilder = new StringBuilder(DateUtil.CalendarStrBySimpleDateFormat(useDateDetailModel.useDate, 7));
                        memoContainer.addView(createInfoBar(HotelUtils.getStringFromId(R.string.hotel_using_data_string), stringBuilder.toString()), itemLayoutParams);
                    }
                    int ticketInfoSize = model.ticketOptionAddInfoModel.ticketCustomerInfoList.size();
                    // Each required field of each ticket customer becomes its own bar. Any bar
                    // added after the first child gets an 8dp top margin, so the first bar sits
                    // flush at the top.
                    for(int n = 0; n < ticketInfoSize; n++) {
                        ArrayList<HotelTicketCustomerDetailModel> ticketDetailModels = model.ticketOptionAddInfoModel.ticketCustomerInfoList.get(n).requiredCustomerInfoList;
                        for(HotelTicketCustomerDetailModel detailModel : ticketDetailModels) {
                            CtripCommonInfoBar ticketInfo = createInfoBar(detailModel.itemName, detailModel.itemValue);
                            LinearLayout.LayoutParams ticketParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            if (memoContainer.getChildCount() > 0) ticketParams.setMargins(0, DeviceInfoUtil.getPixelFromDip(8), 0, 0);
                            memoContainer.addView(ticketInfo, ticketParams);
                        }
                    }

                }
            }
            // The remark bar comes after any ticket bars and follows the same 8dp spacing rule
            // when the container already has children.
            if (!StringUtil.emptyOrNull(model.memo)) {
                memoLayout.setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams memoParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                CtripCommonInfoBar memo = createInfoBar(getString(R.string.hotel_memo_remark), model.memo);
                if (memoContainer.getChildCount() > 0) memoParam.setMargins(0, DeviceInfoUtil.getPixelFromDip(8), 0, 0);
                memoContainer.addView(memo, memoParam);
            }
            // A row with a visible memo area, and the last row, are added with default params. Any
            // other row gets a 10dp bottom gap. For example, with three rows and no memos, rows
            // one and two get the gap and row three does not.
            if (memoLayout.getVisibility() == View.VISIBLE || i >= optionalModels.size() - 1) {
                serviceContainer.addView(v);
            } else {
                LinearLayout.LayoutParams itemLp = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                itemLp.setMargins(0, 0, 0, DeviceInfoUtil.getPixelFromDip(10));
                serviceContainer.addView(v, itemLp);
            }
        }
    }

    /**
     * Builds a label/value bar with no arrow, using the same text style resource for both the
     * label and the value.
     */
    private CtripCommonInfoBar createInfoBar(String title, String content) {
        CtripCommonInfoBar infoBar = new CtripCommonInfoBar(this);
        infoBar.setHasArrow(false);
        infoBar.setLabelStyle(2131165776);
        infoBar.setValueStyle(2131165776);
        infoBar.setLabelText(title);
        infoBar.setValueText(content);
        return infoBar;
    }

    /**
     * Opens ShowIllustrateActivity with the full text under the extra key "message".
     */
    private void openIllustrate(String message) {
        Intent intent = new Intent(this, ShowIllustrateActivity.class);
        intent.putExtra("message", message);
        startActivity(intent);
    }
}
