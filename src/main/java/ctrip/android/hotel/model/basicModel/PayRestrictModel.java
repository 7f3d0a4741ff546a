/*
 * Gathers payment limits: two integer code fields and three lists holding blacklist IDs, whitelist
 * IDs and card number ranges, whose elements are the small models beside this one. All five fields
 * are optional and default to 0 or an empty list. clone copies the object, then swaps each list
 * for a BusinessListUtil.cloneList result.
 */
package ctrip.android.hotel.model.basicModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class PayRestrictModel extends CtripBusinessBean implements Cloneable {
    /**
     * The format lists codes 1, 2, 4, 8 and 16, each a distinct power of two, so any sum of them
     * splits uniquely; for example, 6 is 2 plus 4.
     */
    @SerializeField(index = 0, type = SerializeType.Int10, require = false, serverType = "", format = "1=礼品卡 2=信用卡(这个是大类，包含银联信用卡、直连信用卡、银联储蓄卡) 4=第三方(包含支付宝储蓄卡外列);8=钱包支付(包含礼品卡和钱包余额);16=现金支付;", length = 0)
    public int payTypeList = 0;
    /**
     * Subtypes run from 1 to 256 in the same power-of-two pattern; per the format text, codes 1, 2
     * and 4 fall under payTypeList's card code 2.
     */
    @SerializeField(index = 1, type = SerializeType.Int10, require = false, serverType = "", format = "1=银联信用卡 2=直连信用卡 4=银联储蓄卡8=支付宝储蓄卡外列 16= 任我游礼品卡 32=任我行礼品卡 64 = 钱包余额 128 = 第三方支付宝支付 256 = 第三方微信支付", length = 0)
    public int subTypeList = 0;
    @SerializeField(index = 2, type = SerializeType.List, require = false, serverType = "BlackPaymentWayEntity", format = "", length = 0)
    public ArrayList<BlackPaymentWayModel> blackPaymentWayIDList = new ArrayList<>();
    @SerializeField(index = 3, type = SerializeType.List, require = false, serverType = "WhitePaymentWayEntity", format = "", length = 0)
    public ArrayList<WhitePaymentWayModel> whitePaymentWayIDList = new ArrayList<>();
    @SerializeField(index = 4, type = SerializeType.List, require = false, serverType = "CardNumSegmentEntity", format = "", length = 0)
    public ArrayList<CardNumSegmentModel> cardNumSegmentList = new ArrayList<>();

    public PayRestrictModel() {
        super.realServiceCode = "31000101";
    }

    @Override
    public PayRestrictModel clone() {
        PayRestrictModel newObj = null;
        try {
            newObj = (PayRestrictModel) super.clone();
            // The three lists are reassigned in turn; if one call throws, the lists after it keep
            // what super.clone produced, and the exception is logged.
            newObj.blackPaymentWayIDList = BusinessListUtil.cloneList(this.blackPaymentWayIDList);
            newObj.whitePaymentWayIDList = BusinessListUtil.cloneList(this.whitePaymentWayIDList);
            newObj.cardNumSegmentList = BusinessListUtil.cloneList(this.cardNumSegmentList);
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return newObj;
    }
}
