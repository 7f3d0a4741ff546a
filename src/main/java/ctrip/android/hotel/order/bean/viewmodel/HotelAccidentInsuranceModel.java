/*
 * Builds the accident-insurance section from a response insurance type and works out its price.
 * transResponseModelToViewModel copies the response fields, opens the section according to bit 0x2
 * of flag and starts quantity at 1. If the previous model was already filled (showModule true),
 * syncFrom then carries over the user's open state, list, quantity and insured persons.
 * getTotalPrice prices the first default insurance, multiplied by quantity.
 */
package ctrip.android.hotel.order.bean.viewmodel;

import ctrip.android.hotel.contract.model.AmountType;

import ctrip.android.hotel.model.model.AmountTypeModel;
import ctrip.android.hotel.contract.model.HotelInsurancesModel;
import ctrip.android.hotel.model.model.HotelInsurancesTypeModel;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.business.ViewModel;
import ctrip.foundation.util.StringUtil;

import java.math.BigDecimal;
import java.util.ArrayList;

public class HotelAccidentInsuranceModel extends ViewModel {

    public String insuranceTitle;
    public String insuranceDescription;
    public String detailUrl;
    public boolean showModule;//是否展示保险相关区域

    public boolean isOpened;
    public int maxQuantity;
    public int quantity;
    public ArrayList<HotelInsurancesModel> insuranceList; //该保险类型下，每种保险种类信息
    public ArrayList<CtripPassengerModel> insuredPersonList;

    public HotelAccidentInsuranceModel(){
        this.insuranceTitle = "";
        this.insuranceDescription = "";
        this.detailUrl = "";
        this.showModule = false;
        this.isOpened = false;
        this.maxQuantity = 0;
        this.quantity = 0;
        this.insuranceList = new ArrayList<>();
        this.insuredPersonList = new ArrayList<>();
    }

    /**
     * currentModel must not be null, because its showModule is read directly. Example: a flag of 3
     * gives 3 & 2 = 2, so isOpened is true; a flag of 1 gives 0, so it is false.
     */
    public static HotelAccidentInsuranceModel transResponseModelToViewModel(HotelInsurancesTypeModel insurancesTypeModel, HotelAccidentInsuranceModel currentModel) {
        HotelAccidentInsuranceModel resultModel = new HotelAccidentInsuranceModel();
        resultModel.showModule = true;
        resultModel.insuranceTitle = insurancesTypeModel.insuranceTypeTitle;
        resultModel.insuranceDescription = insurancesTypeModel.insuranceTypeDescription;
        resultModel.detailUrl = insurancesTypeModel.detailUrl;
        resultModel.isOpened = (insurancesTypeModel.flag & 0x2) == 0x2;
        resultModel.maxQuantity = insurancesTypeModel.maxQty;
        resultModel.quantity = 1;
        resultModel.insuranceList = insurancesTypeModel.insurancesList;
        //说明之前已经有赋值了
        if(currentModel.showModule) {
            // maxQuantity is set before this call, so syncFrom can cap the carried-over quantity
            // at the new maximum.
            resultModel.syncFrom(currentModel);
        }
        return resultModel;
    }

    public AmountTypeModel getTotalPrice() {return getTotalPrice(false);}

    /**
     * Only the first insurance with isDefault counts. If it has no amount of the wanted price
     * type, null is returned without looking at later default insurances. Price type 1 is used
     * normally and 2 when isCTD_YP_Ticket is true. An empty list also gives null.
     */
    public AmountTypeModel getTotalPrice(boolean isCTD_YP_Ticket) {
        for (HotelInsurancesModel insurancesModel : insuranceList) { //取第一个默认保险
            if (insurancesModel.isDefault) {
                for(AmountType amountType : insurancesModel.amountList){
                    //补充yp价判断
                    if(((!isCTD_YP_Ticket) && (amountType.priceType == 1)) || (isCTD_YP_Ticket && (amountType.priceType == 2))){
                        AmountTypeModel priceAmount = new AmountTypeModel();
                        priceAmount.priceType = amountType.priceType;
                        priceAmount.currency = amountType.currency;
                        priceAmount.exchange = amountType.exchange;
                        double price = Math.max(0,StringUtil.toDouble(amountType.price.getPriceValueForDisplay()));
                        // A negative price becomes 0 first. Example: a display price of "30.50"
                        // with quantity 2 gives 61.00, which stripTrailingZeros and toPlainString
                        // turn into "61".
                        priceAmount.price = BigDecimal.valueOf(price).multiply(new BigDecimal(quantity)).stripTrailingZeros().toPlainString();
                        return priceAmount;
                    }
                }
                return null;
            }
        }
        return null;
    }

    /**
     * 从之前的保险数据同步选择状态、份数和被保人
     * @param currentModel
     */
    private void syncFrom(HotelAccidentInsuranceModel currentModel) {
        this.isOpened = currentModel.isOpened;
        this.insuranceList = currentModel.insuranceList;
        this.quantity = Math.min(maxQuantity, currentModel.quantity);
        this.insuredPersonList = currentModel.insuredPersonList;
        while(this.insuredPersonList.size() > this.quantity){
            this.insuredPersonList.remove(this.insuredPersonList.size() - 1);
        }
    }

}
