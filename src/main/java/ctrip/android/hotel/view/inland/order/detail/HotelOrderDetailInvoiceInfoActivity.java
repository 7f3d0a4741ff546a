/*
 * Shows a hotel order's invoice details and the invoice's delivery progress on one read-only
 * screen. onCreate fetches the order cache bean that an earlier screen placed in the session,
 * inflates the layout and calls initViews. initViews finds each info bar, fills them from the
 * bean's invoice model, then binds the delivery steps list. All data comes from the cached bean,
 * and nothing on the screen writes back to it.
 */
package ctrip.android.hotel.view.inland.order.detail;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.hotel.R;
import ctrip.android.hotel.framework.session.Session;
import ctrip.android.hotel.model.model.HotelOrderPostStepsModel;
import ctrip.android.hotel.model.model.InvoiceInformationModel;
import ctrip.android.hotel.order.view.detail.DeliveryScheduleAdapter;
import ctrip.android.hotel.viewmodel.order.HotelOrderDetailCacheBean;
import ctrip.base.logical.component.widget.CtripCommonInfoBar;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;

public class HotelOrderDetailInvoiceInfoActivity extends CtripBaseActivityV2 {
    /**
     * Set once in onCreate from the session; both bind methods dereference it, so the session must
     * hold the bean before this activity is started.
     */
    private HotelOrderDetailCacheBean cacheBean;
    // 发票抬头
    private CtripCommonInfoBar titleInfoBar;
    // 发票内容
    private CtripCommonInfoBar invoiceDetailBar;
    // 收货人
    private CtripCommonInfoBar addresseeInfoBar;
    // 收货地址
    private CtripCommonInfoBar addressInfoBar;
    // 联系电话
    private CtripCommonInfoBar phoneInfoBar;
    // 配送方式
    private CtripCommonInfoBar deliveryMethodBar;
    // 配送费用
    private CtripCommonInfoBar deliveryFeeBar;
    // 备注
    private CtripCommonInfoBar remarkInfoBar;
    // 配送进度
    private ListView deliveryListView;
    private DeliveryScheduleAdapter deliveryAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The attribute key must match the one the order detail screen uses when it stores the
        // bean, or the cast yields null.
        cacheBean = (HotelOrderDetailCacheBean) Session.getSessionInstance().getAttribute("key_hotel_order_cache_bean");
        // The layout has to be set before initViews, since findViewById returns views only from
        // the inflated content.
        setContentView(R.layout.hotel_order_detail_invoice_info);
        initViews();
    }

    public void initViews() {
        // 抬头
        titleInfoBar = (CtripCommonInfoBar) findViewById(R.id.hotel_order_detail_invoicetitle);
        // 发票详情
        invoiceDetailBar = (CtripCommonInfoBar) findViewById(R.id.invoice_detail_txt);
        // 收件人
        addresseeInfoBar = (CtripCommonInfoBar) findViewById(R.id.hotel_invoice_info_Addressee);
        // 收货地址
        addressInfoBar = (CtripCommonInfoBar) findViewById(R.id.hotel_order_detail_address);
        // 联系电话
        phoneInfoBar = (CtripCommonInfoBar) findViewById(R.id.hotel_order_recipients_phone);
        // 配送方式
        deliveryMethodBar = (CtripCommonInfoBar) findViewById(R.id.hotel_order_delivery_method);
        // 配送费用
        deliveryFeeBar = (CtripCommonInfoBar) findViewById(R.id.hotel_order_delivery_fee);
        // 发票备注
        remarkInfoBar = (CtripCommonInfoBar) findViewById(R.id.invoice_remark);
        // 绑定发票信息
        bindInvoiceInfo();
        // 进度列表
        deliveryListView = (ListView) findViewById(R.id.hotel_order_detail_invoice_info_delivery);
        // 绑定进度列表
        bindDeliverySchedule();
    }

    private void bindInvoiceInfo() {
        // No bar is touched when the invoice model is missing or needInvoice is false, so each bar
        // keeps the visibility the layout gives it.
        InvoiceInformationModel invoiceModel = cacheBean.orderInfoViewModel.invoiceModel;
        // Each field below follows the same rule: a bar is made visible only when its text is
        // non-empty, so blank fields never show an empty row.
        if(invoiceModel != null && invoiceModel.needInvoice) {
            // 发票抬头
            if (!StringUtil.emptyOrNull(invoiceModel.title)) {
                titleInfoBar.setValueText(invoiceModel.title);
                titleInfoBar.setVisibility(View.VISIBLE);
            }
            // 发票内容
            if(!StringUtil.emptyOrNull(invoiceModel.invoicebody)){
                invoiceDetailBar.setValueText(invoiceModel.invoicebody);
                invoiceDetailBar.setVisibility(View.VISIBLE);
            }
            // 收件人
            if(!StringUtil.emptyOrNull(invoiceModel.revPerName)){
                addresseeInfoBar.setValueText(invoiceModel.revPerName);
                addresseeInfoBar.setVisibility(View.VISIBLE);
            }
            // 收货地址
            String provinceName = invoiceModel.provinceName;
            String cityName = "";
            // A city name that trims to 直辖市 is dropped, so only the province name comes before the
            // location. For example, province A, city 直辖市 and location B give "AB" plus the
            // address.
            if (!StringUtil.emptyOrNull(invoiceModel.cityName) && !invoiceModel.cityName.trim().equals("直辖市")) {
                cityName = invoiceModel.cityName;
            }
            // The first element joins province, city, location and masked address with no
            // separators. The second element is the post code, which the bar receives as its own
            // entry.
            String[] addressName = new String[] { provinceName + cityName + invoiceModel.locationName + invoiceModel.maskAddress, invoiceModel.postCode };
            if (!StringUtil.emptyOrNull(addressName)) {
                addressInfoBar.setValueText(addressName);
                addressInfoBar.setVisibility(View.VISIBLE);
            }
            // 联系电话
            if(!StringUtil.emptyOrNull(invoiceModel.maskMobilephone)){
                phoneInfoBar.setValueText(invoiceModel.maskMobilephone);
                phoneInfoBar.setVisibility(View.VISIBLE);
            }
            // 配送方式
            if(!StringUtil.emptyOrNull(invoiceModel.deliveryTypeName)){
                deliveryMethodBar.setValueText(invoiceModel.deliveryTypeName);
                deliveryMethodBar.setVisibility(View.VISIBLE);
            }
            // 配送费用
            if(!StringUtil.emptyOrNull(invoiceModel.deliveryFeeDisplayText)){
                deliveryFeeBar.setValueText(invoiceModel.deliveryFeeDisplayText);
                deliveryFeeBar.setVisibility(View.VISIBLE);
            }
            // 发票备注
            if(!StringUtil.emptyOrNull(invoiceModel.remark)){
                remarkInfoBar.setValueText(invoiceModel.remark);
                remarkInfoBar.setVisibility(View.VISIBLE);
            }
        }
    }

    private void bindDeliverySchedule(){
        ArrayList<HotelOrderPostStepsModel> invoicePostStatusDetailList = cacheBean.invoicePostStatusDetailList;
        // An empty step list hides the list entirely instead of leaving an empty area.
        if(invoicePostStatusDetailList.size() <= 0){
            deliveryListView.setVisibility(View.GONE);
        }else{
            deliveryListView.setVisibility(View.VISIBLE);
            // A zero divider height and a transparent selector remove row dividers and the tap
            // highlight, since the rows are for display only.
            deliveryListView.setDividerHeight(0);
            deliveryListView.setSelector(android.R.color.transparent);
            // Each step row is drawn from the given item layout.
            deliveryAdapter = new DeliveryScheduleAdapter(this, R.layout.hotel_invoice_delivery_schedule_item);
            // The server's step order is kept.
            deliveryAdapter.setPostSteps(invoicePostStatusDetailList);
            deliveryListView.setAdapter(deliveryAdapter);
        }
    }
}
