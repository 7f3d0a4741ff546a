/*
 * Serializable payment restriction bean. The SerializeField indices 0 to 3 fix the field order,
 * and the constructor sets a fixed realServiceCode.
 */
package ctrip.android.hotel.viewmodel;

import ctrip.android.hotel.contract.model.PaymentWayItem;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

import java.util.ArrayList;

public class PayRestrictModel extends CtripBusinessBean implements Cloneable{

    /**
     * payTypeList and subTypeList are bit sets whose flag values are listed in their format text.
     * Flags combine by OR; for example, 3 sets both flag 1 and flag 2, and 0 sets none.
     */
    @SerializeField(index = 0, type = SerializeType.Int10, serverType = "",
            format = "1=礼品卡 2=信用卡(这个是大类，包含银联信用卡、直连信用卡、银联储蓄卡) 4=第三方(包含支付宝储蓄卡外列);8=钱包支付(包含礼品卡和钱包余额);16=现金支付;",
            require = false, length = 0)
    public int payTypeList = 0;

    @SerializeField(index = 1, type = SerializeType.Int10, serverType = "",
            format = "1=银联信用卡 2=直连信用卡 4=银联储蓄卡8=支付宝储蓄卡外列 16= 任我游礼品卡 32=任我行礼品卡 64 = 钱包余额 128 = 第三方支付宝支付 256 = 第三方微信支付",
            require = false, length = 0)
    public int subTypeList = 0;

    /**
     * The black and white payment way lists start empty rather than null.
     */
    @SerializeField(index = 2, type = SerializeType.List, serverType = "BlackPaymentWayEntity",
            format = "",
            require = false, length = 0)
    public ArrayList<PaymentWayItem> blackPaymentWayIDList = new ArrayList();

    @SerializeField(index = 3, type = SerializeType.List, serverType = "WhitePaymentWayEntity",
            format = "",
            require = false, length = 0)
    public ArrayList<PaymentWayItem> whitePaymentWayIDList = new ArrayList();

    /**
     * Each instance carries this service code in the inherited realServiceCode field.
     */
    public PayRestrictModel() {
        super.realServiceCode = "31000101";
    }


}
