/*
 * Holds invoice delivery modes, invoices, invoice types, invoice information and a switch flag for
 * an order. pushAddInvoiceInfoModelData fills these from an InvoiceAddResponse, first deferring to
 * ASMUtils.getInterface when that returns non-null.
 */
package ctrip.android.hotel.viewmodel.hotel.viewmodel;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.InvoiceAddResponse;
import ctrip.android.hotel.contract.model.HotelInvoiceDeliveryModeInformation;
import ctrip.android.hotel.contract.model.HotelInvoiceType;
import ctrip.android.hotel.contract.model.HotelOrderInvoiceRef;
import ctrip.android.hotel.contract.model.InvoiceInformation;
import ctrip.business.ViewModel;

import java.util.ArrayList;

public class HotelOrderDetailAddInvoiceInfoModel extends ViewModel {
    public int isContainOrderDetail;
    public ArrayList<HotelInvoiceDeliveryModeInformation> invoiceDeliveryModeList = new ArrayList<>();
    public ArrayList<HotelOrderInvoiceRef> invoicesList = new ArrayList<>();
    public ArrayList<HotelInvoiceType> invoiceTypeList = new ArrayList<>();
    public ArrayList<InvoiceInformation> invoiceInformationList = new ArrayList<>();
    //新开票权限
    public String newInvoiceSwitch = "0";

    public void pushAddInvoiceInfoModelData(InvoiceAddResponse model) {
        if (ASMUtils.getInterface("b6e7aa0d6d927a412ffbd44d3a701969", 1) != null) {
            ASMUtils.getInterface("b6e7aa0d6d927a412ffbd44d3a701969", 1).accessFunc(1, new Object[]{model}, this);
            return;
        }
        // The model must be non-null. The lists are assigned by reference, so this view model
        // shares them with the response, and a null list in the response replaces the empty
        // default with null.
        this.isContainOrderDetail = model.isContainOrderDetail;
        this.invoiceDeliveryModeList = model.invoiceDeliveryModeList;
        this.invoicesList = model.invoices;
        this.invoiceTypeList = model.invoiceTypeList;
        this.invoiceInformationList = model.invoiceInformationList;
        // The boolean flag becomes "1" for true and "0" for false, matching the "0" default.
        this.newInvoiceSwitch = model.newInvoiceSwitch ? "1" : "0";
    }
}
