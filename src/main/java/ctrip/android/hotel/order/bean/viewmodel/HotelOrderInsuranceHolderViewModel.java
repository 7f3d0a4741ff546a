/*
 * Plain data holder for one insurance policy holder row, filled for example by
 * HotelOrderInsuranceInfoViewModel.changeModel.
 */
package ctrip.android.hotel.order.bean.viewmodel;

import ctrip.business.ViewModel;

public class HotelOrderInsuranceHolderViewModel extends ViewModel {
    public String holderName;
    public String orderNumber;
    public String passPortTitle;
    public String passPortID;
    public String holderBirthday;
    public String gender;
    public int insuracesId;
    public String url;
}
