/*
 * Copies the first insurance entry whose type has its lowest bit set from an order-detail response
 * into this object and marks insurance as present.
 */
package ctrip.android.hotel.viewmodel.order.viewmodel;

import ctrip.android.hotel.contract.HotelOrderDetailSearchResponse;
import ctrip.android.hotel.contract.model.HotelInsurancesInformationListItem;
import ctrip.android.hotel.contract.model.HotelTinyPrice;

import java.util.ArrayList;

/**
 * 保险列表Model
 */

public class HotelInsurancesInformationViewmModel extends HotelInsurancesInformationListItem {
    /**
     * 是否选择了保险
     */
    public boolean hasInsurance = false;
    /**
     * 真实售价
     */
    public ArrayList<HotelTinyPrice> realCostList = new ArrayList<>();

    /**
     * Resets only the selection flag; the copied insurance fields and realCostList keep their
     * values.
     */
    public void clean(){
        hasInsurance = false;
    }

    public void setInfoByResponse(HotelOrderDetailSearchResponse response) {
        //保险信息列表
        if (response.insurancesList != null && response.insurancesList.size() > 0) {
            for (HotelInsurancesInformationListItem item : response.insurancesList) {//只取第一条类型包含1的保险
                // Type is tested as a bit mask: 3 or 5 qualify, 2 or 4 do not. The method returns
                // at the first match, and with no match hasInsurance keeps its prior value.
                if ((item.insurancesType & 1) == 1) {
                    hasInsurance = true;
                    this.insurancesID = item.insurancesID;
                    this.insurancesType = item.insurancesType;
                    this.insurancesName = item.insurancesName;
                    this.productCode = item.productCode;
                    this.companyID = item.companyID;
                    this.flag = item.flag;
                    // costList is assigned by reference, so this object and the response item
                    // share one list.
                    this.costList = item.costList;
                    this.url = item.url;
                    this.insurancesSummary = item.insurancesSummary;
                    return;
                }
            }
        }
    }
}
