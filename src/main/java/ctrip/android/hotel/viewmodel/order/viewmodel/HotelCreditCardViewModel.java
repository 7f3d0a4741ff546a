/*
 * Carries a single credit card type string; clean and clone just defer to the base view model.
 */
package ctrip.android.hotel.viewmodel.order.viewmodel;

import ctrip.business.ViewModel;

public class HotelCreditCardViewModel extends ViewModel {
    public String cardType = ""; // 信用卡类型

    @Override
    public void clean() {
        super.clean();
    }



    @Override
    public Object clone() {
        return super.clone();
    }
}
