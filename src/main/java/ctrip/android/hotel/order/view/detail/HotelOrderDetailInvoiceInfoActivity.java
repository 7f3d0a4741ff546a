/*
 * Shows a hotel order's invoice details and the mailing progress of the invoice, using the order
 * cache bean stored in the session. initViews looks up the info bars and fills them through
 * fillInvoiceInfo, then finds the list and fills it through showDeliverySchedule. A bar is made
 * visible only when its value is non-empty; otherwise it keeps the visibility the layout gives it.
 * The progress list is driven by a DeliveryScheduleAdapter over
 * cacheBean.invoicePostStatusDetailList.
 */
package ctrip.android.hotel.order.view.detail;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.hotel.R;
import ctrip.android.hotel.model.model.HotelOrderPostStepsModel;
import ctrip.android.hotel.model.model.InvoiceInformationModel;
import ctrip.android.hotel.order.bean.HotelOrderDetailCacheBean;
import ctrip.android.hotel.framework.session.Session;
import ctrip.base.logical.component.widget.CtripCommonInfoBar;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;

/**
 * 发票信息
 */

public class HotelOrderDetailInvoiceInfoActivity extends CtripBaseActivityV2 {
    private ListView listView;
    private HotelOrderDetailCacheBean cacheBean;
    private DeliveryScheduleAdapter deliveryScheduleAdapter;
    private CtripCommonInfoBar title;
    private CtripCommonInfoBar invoiceContent;
    private CtripCommonInfoBar addressee;
    private CtripCommonInfoBar address;
    private CtripCommonInfoBar phone;
    private CtripCommonInfoBar deliveryTyoeResource;
    private CtripCommonInfoBar deliverCharges;
    private CtripCommonInfoBar invoiceRemark;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the same session key as the other order detail screens; the bean and its
        // orderInfoViewModel are used later without a null check.
        this.cacheBean = (HotelOrderDetailCacheBean) Session.getSessionInstance()
                .getAttribute("key_hotel_order_cache_bean");
        setContentView(R.layout.hotel_order_detail_invoice_info);
        initViews();
    }

    public void initViews() {
        title = (CtripCommonInfoBar) findViewById(R.id.hotel_order_detail_invoicetitle);
        invoiceContent = (CtripCommonInfoBar) findViewById(R.id.invoice_detail_txt);
        addressee = (CtripCommonInfoBar) findViewById(R.id.hotel_invoice_info_Addressee);
        address = (CtripCommonInfoBar) findViewById(R.id.hotel_order_detail_address);
        phone = (CtripCommonInfoBar) findViewById(R.id.hotel_order_recipients_phone);
        deliveryTyoeResource = (CtripCommonInfoBar) findViewById(R.id.hotel_order_delivery_method);
        deliverCharges = (CtripCommonInfoBar) findViewById(R.id.hotel_order_delivery_fee);
        invoiceRemark = (CtripCommonInfoBar) findViewById(R.id.invoice_remark);
        // Must run after the lookups above, since it writes into those bar fields.
        fillInvoiceInfo();
        listView = (ListView) findViewById(R.id.list);
        showDeliverySchedule();
    }

    private void fillInvoiceInfo() {
        ctrip.android.hotel.contract.model.InvoiceInformation invoiceModel = cacheBean.orderInfoViewModel.invoiceModel;
        // With no invoice model, or when needInvoice is false, every bar keeps its layout
        // visibility.
        if (null == invoiceModel) return;
        if (invoiceModel.needInvoice) {
            if (!StringUtil.emptyOrNull(invoiceModel.title)) {
                title.setValueText(invoiceModel.title);
                title.setVisibility(View.VISIBLE);
            }
            if (!StringUtil.emptyOrNull(invoiceModel.invoicebody)) {
                invoiceContent.setValueText(invoiceModel.invoicebody);
                invoiceContent.setVisibility(View.VISIBLE);
            }
            if (!StringUtil.emptyOrNull(invoiceModel.revPerName)) {
                addressee.setValueText(invoiceModel.revPerName);
                addressee.setVisibility(View.VISIBLE);
            }
            // The city is left out when it is empty or, after trimming, equals "直辖市", so that
            // label never appears inside the address.
            String city = !StringUtil.emptyOrNull(invoiceModel.cityName) && !invoiceModel.cityName.trim().equals("直辖市") ? invoiceModel.cityName : "";
            // Province, city, location and masked address are joined with no separators. The empty
            // check below fails only when all four parts are empty.
            String localAddress = invoiceModel.provinceName + city + invoiceModel.locationName + invoiceModel.maskAddress;
            if (!StringUtil.emptyOrNull(localAddress)) {
                address.setValueText(localAddress);
                address.setVisibility(View.VISIBLE);
            }
            /**
             * 接收人手机号
             */
            if (!StringUtil.emptyOrNull(invoiceModel.maskMobilephone)) {
                phone.setValueText(invoiceModel.maskMobilephone);
                phone.setVisibility(View.VISIBLE);
            }
            /**
             * 邮寄方式
             */
            if (!StringUtil.emptyOrNull(invoiceModel.deliveryTypeName)) {
                deliveryTyoeResource.setValueText(invoiceModel.deliveryTypeName);
                deliveryTyoeResource.setVisibility(View.VISIBLE);
            }
            /**
             * 邮寄费用
             */
            if (!StringUtil.emptyOrNull(invoiceModel.deliveryFeeDisplayText)) {
                deliverCharges.setValueText(invoiceModel.deliveryFeeDisplayText);
                deliverCharges.setVisibility(View.VISIBLE);
            }
            /**
             * 备注
             */
            if (!StringUtil.emptyOrNull(invoiceModel.remark)) {
                invoiceRemark.setValueText(invoiceModel.remark);
                invoiceRemark.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * 查看物流信息
     */
    private void showDeliverySchedule() {
        // The list is read directly and must be non-null; when it is empty, the list view is
        // hidden and no adapter is set.
        ArrayList<HotelOrderPostStepsModel> invoicePostStatusList = cacheBean.invoicePostStatusDetailList;
        if (invoicePostStatusList.isEmpty()) {
            listView.setVisibility(View.GONE);
            return;
        } else {
            listView.setVisibility(View.VISIBLE);
        }
        // Removes dividers and the pressed highlight, so rows show neither.
        listView.setDividerHeight(0);
        listView.setSelector(android.R.color.transparent);
        // The adapter gets the row layout here, and the steps are handed to it before it is
        // attached to the list.
        deliveryScheduleAdapter = new DeliveryScheduleAdapter(this, R.layout.hotel_invoice_delivery_schedule_item);
        deliveryScheduleAdapter.setPostSteps(invoicePostStatusList);
        listView.setAdapter(deliveryScheduleAdapter);
    }
}
