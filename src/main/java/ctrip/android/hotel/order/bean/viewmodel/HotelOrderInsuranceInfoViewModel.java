/*
 * Converts contract insurance items into holder view models through the static changeModel, which
 * needs no instance. The isExpand flag is separate per-instance state that the conversion neither
 * reads nor writes.
 */
package ctrip.android.hotel.order.bean.viewmodel;

import ctrip.android.hotel.contract.model.HotelInsurancesInformationListItem;
import ctrip.business.ViewModel;

import java.util.ArrayList;
import java.util.List;

public class HotelOrderInsuranceInfoViewModel extends ViewModel {
    /**
     * Starts false, and nothing in this class changes it.
     */
    public boolean isExpand = false;

    /**
     * Builds one holder model per input item, in input order. The list and its items must be
     * non-null. productCode is stored as orderNumber and policyHolders as holderName.
     */
    public static List<HotelOrderInsuranceHolderViewModel> changeModel(
            List<HotelInsurancesInformationListItem> insuranceList) {
        // A new list is built on every call, so callers may change it without touching the input
        // list.
        List<HotelOrderInsuranceHolderViewModel> insuranceHolderList = new ArrayList<>();
        // An empty input yields an empty result.
        for (HotelInsurancesInformationListItem model : insuranceList) {
            HotelOrderInsuranceHolderViewModel insuranceHolderModel = new HotelOrderInsuranceHolderViewModel();
            insuranceHolderModel.holderName = model.policyHolders;
            insuranceHolderModel.orderNumber = model.productCode;
            insuranceHolderModel.passPortTitle = model.identityType;
            insuranceHolderModel.passPortID = model.identityNo;
            insuranceHolderModel.holderBirthday = model.birth;
            insuranceHolderModel.insuracesId = model.insurancesID;
            insuranceHolderModel.gender = model.gender;
            insuranceHolderModel.url = model.url;
            insuranceHolderList.add(insuranceHolderModel);
        }

        return insuranceHolderList;
    }
}
