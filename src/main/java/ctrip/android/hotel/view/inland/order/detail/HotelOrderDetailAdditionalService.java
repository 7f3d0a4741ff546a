/*
 * Activity that lists the optional services of the order held in the session cache. onCreate reads
 * the cache bean, inflates the layout and fills the content container with one inflated row per
 * optional service. Each row shows the name, the quantity with its unit and, when present, a
 * description cut to two lines with its own click listener. Ticket details, the order's ticket
 * failure message and the memo go into a memo container made of info bars. The bean must already
 * be stored in the session under its key when the activity starts.
 */
package ctrip.android.hotel.view.inland.order.detail;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.hotel.R;
import ctrip.android.hotel.framework.session.Session;
import ctrip.android.hotel.model.model.HotelTicketCustomerDetailModel;
import ctrip.android.hotel.model.model.OrderOptionalModel;
import ctrip.android.hotel.model.model.UseDateDetailModel;
import ctrip.android.hotel.view.inland.ShowIllustrateActivity;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.viewmodel.order.HotelOrderDetailCacheBean;
import ctrip.base.logical.component.widget.CtripCommonInfoBar;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;

public class HotelOrderDetailAdditionalService extends CtripBaseActivityV2 {

    private LinearLayout contentContainer;
    /**
     * Set in onCreate before loadOptionalServices runs, which reads its order info; every row is
     * built from this bean.
     */
    private HotelOrderDetailCacheBean orderDetailCacheBean;

    // 供同包的点击监听打开说明页
    static void openIllustrate(HotelOrderDetailAdditionalService service, String description) {
        // Static entry point because showIllustrate is private; the description is passed on
        // unchanged.
        service.showIllustrate(description);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast and the later reads assume an order cache bean is stored under this key; if
        // none is stored, the bean is null.
        orderDetailCacheBean = (HotelOrderDetailCacheBean) Session.getSessionInstance().getAttribute("key_hotel_order_cache_bean");
        setContentView(R.layout.hotel_order_detail_optional_service);
        contentContainer = (LinearLayout) findViewById(R.id.additional_service_content_container);
        // Must run after contentContainer is looked up, because every row is added to it.
        loadOptionalServices();
    }

    private void loadOptionalServices() {
        ArrayList<OrderOptionalModel> arrayList = null;
        // An empty list leaves arrayList null, so no rows are added and only the static layout
        // shows.
        if (0 < orderDetailCacheBean.orderInfoViewModel.orderOptionalList.size()) {
            arrayList = orderDetailCacheBean.orderInfoViewModel.orderOptionalList;
        }
        if (arrayList != null) {
            addServiceItems(arrayList);
        }
    }

    private void addServiceItems(ArrayList<OrderOptionalModel> optionalModels) {
        for (int i = 0; i < optionalModels.size(); i++) {
            // Inflated with a null parent, so the XML layout params of the row root are not kept;
            // the addView calls at the end of the loop supply them.
            View view = LayoutInflater.from(this).inflate(R.layout.hotel_order_detail_additional_services_item, null);
            TextView serviceName = (TextView) view.findViewById(R.id.optional_service_name);
            TextView serviceQuantity = (TextView) view.findViewById(R.id.amount);
            TextView serviceDescription = (TextView) view.findViewById(R.id.description);
            LinearLayout serviceDescriptionLayout = (LinearLayout) view.findViewById(R.id.description_layout);
            LinearLayout serviceMemoLayout = (LinearLayout) view.findViewById(R.id.memo_layout);
            LinearLayout serviceMemoContainer = (LinearLayout) view.findViewById(R.id.memo_container);
            OrderOptionalModel orderOptionalModel = optionalModels.get(i);
            // An empty or null name leaves the layout's default text in place.
            if (!StringUtil.emptyOrNull(orderOptionalModel.optionalName))
                serviceName.setText(orderOptionalModel.optionalName);
            // Quantity and unit are joined with no space, e.g. quantity 2 and unit "pcs" give
            // "2pcs".
            serviceQuantity.setText((new StringBuilder()).append(orderOptionalModel.quantity).append(orderOptionalModel.unit).toString());
            if (!StringUtil.emptyOrNull(orderOptionalModel.hotelDescription)) {
                serviceDescriptionLayout.setVisibility(View.VISIBLE);
                serviceDescription.setVisibility(View.VISIBLE);
                serviceDescription.setText(orderOptionalModel.hotelDescription);
                // Posted rather than run directly, so the line count is read after layout.
                serviceDescription.post(new DescriptionTruncateTask(this, serviceDescription));
                serviceDescription.setOnClickListener(new DescriptionClickListener(this, orderOptionalModel));
            }
            // A positive resourceID shows the memo area with either the order's ticket failure
            // message or the ticket date and customer bars, never both.
            if (orderOptionalModel.ticketOptionAddInfoModel.resourceID > 0L) {
                serviceMemoLayout.setVisibility(View.VISIBLE);
                // ticketFailMsg belongs to the order, not the service, so every row with a
                // positive resourceID shows the same message.
                String localizedStr = orderDetailCacheBean.orderInfoViewModel.ticketFailMsg;
                if (!StringUtil.emptyOrNull(localizedStr)) {
                    TextView failMessageView = new TextView(this);
                    failMessageView.setText(orderDetailCacheBean.orderInfoViewModel.ticketFailMsg);
                    failMessageView.setTextAppearance(this, R.style.text_12_d5050f);
                    // WRAP_CONTENT, so the failure message is only as wide as its text.
                    LinearLayout.LayoutParams infoBarParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    serviceMemoContainer.addView(failMessageView, infoBarParams);
                } else {
                // MATCH_PARENT, so each info bar fills the row width.
                LinearLayout.LayoutParams infoBarParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                ArrayList<UseDateDetailModel> useDateList = orderOptionalModel.ticketOptionAddInfoModel.useDateList;
                if (useDateList.size() > 0) {
                    // Only the first use date is shown, even when the list has more than one.
                    UseDateDetailModel useDateDetailModel = useDateList.get(0);
                    StringBuilder stringBuilder = new StringBuilder(DateUtil.CalendarStrBySimpleDateFormat(useDateDetailModel.useDate, 7));
                    CtripCommonInfoBar infoBar = createInfoBar(HotelUtils.getStringFromId(R.string.hotel_using_data_string), stringBuilder.toString());
                    serviceMemoContainer.addView(infoBar, infoBarParams);
                }
                int ticketCustomerDetailModelCount = orderOptionalModel.ticketOptionAddInfoModel.ticketCustomerInfoList.size();
                // Every required item of every ticket customer becomes its own info bar, with the
                // item name as label and the item value as value.
                for (int ticketCustomerDetailModelIndex = 0; ticketCustomerDetailModelIndex < ticketCustomerDetailModelCount; ticketCustomerDetailModelIndex++) {
                    ArrayList<HotelTicketCustomerDetailModel> hotelTicketCustomerDetailModelList = 
                    		orderOptionalModel.ticketOptionAddInfoModel.ticketCustomerInfoList.get(ticketCustomerDetailModelIndex).requiredCustomerInfoList;
                    for (HotelTicketCustomerDetailModel hotelTicketCustomerDetailModel : hotelTicketCustomerDetailModelList) {
                        CtripCommonInfoBar infoBar = createInfoBar(hotelTicketCustomerDetailModel.itemName, hotelTicketCustomerDetailModel.itemValue);
                        LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        // Each bar after the first child gets an 8dp top margin; e.g. a date bar
                        // followed by two customer items leaves the date flush and puts 8dp above
                        // each item.
                        if (serviceMemoContainer.getChildCount() > 0)
                            itemParams.setMargins(0, DeviceInfoUtil.getPixelFromDip(8F), 0, 0);
                        serviceMemoContainer.addView(infoBar, itemParams);
                        	}
                    	}
                }
            }
            // The memo bar goes after any ticket bars and also gets the 8dp gap when the container
            // already has children; a memo on its own is enough to make the memo area visible.
            if (!StringUtil.emptyOrNull(orderOptionalModel.memo)) {
                serviceMemoLayout.setVisibility(View.VISIBLE);
                CtripCommonInfoBar infoBar = createInfoBar(getString(R.string.hotel_memo_remark), orderOptionalModel.memo);
                LinearLayout.LayoutParams infoBarParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                if (serviceMemoContainer.getChildCount() > 0)
                    infoBarParams.setMargins(0, DeviceInfoUtil.getPixelFromDip(8F), 0, 0);
                serviceMemoContainer.addView(infoBar, infoBarParams);
            }
            // A row whose memo area stays hidden gets a 10dp bottom margin unless it is the last
            // row; rows with a memo use default params. E.g. three services with no memos: the
            // first two get the margin and the third does not.
            if (serviceMemoLayout.getVisibility() != View.VISIBLE && i < optionalModels.size() - 1) {
                LinearLayout.LayoutParams infoBarParams = (new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                infoBarParams.setMargins(0, 0, 0, DeviceInfoUtil.getPixelFromDip(10F));
                contentContainer.addView(view, infoBarParams);
            } else {
                contentContainer.addView(view);
            }
        }
    }

    /**
     * Label and value share one text style and the arrow is turned off, so each bar shows a plain
     * label-value pair.
     */
    private CtripCommonInfoBar createInfoBar(String infoTitle, String infoValue) {
        CtripCommonInfoBar infoBar = new CtripCommonInfoBar(this);
        infoBar.setHasArrow(false);
        infoBar.setLabelStyle(R.style.text_12_d5050f);
        infoBar.setValueStyle(R.style.text_12_d5050f);
        infoBar.setLabelText(infoTitle);
        infoBar.setValueText(infoValue);
        return infoBar;
    }

    /**
     * Opens ShowIllustrateActivity with the full description under the "message" extra.
     */
    private void showIllustrate(String description) {
        Intent intent = new Intent(this, ShowIllustrateActivity.class);
        intent.putExtra("message", description);
        startActivity(intent);
    }

}
