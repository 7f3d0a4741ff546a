/*
 * Fills the payment-complete fields of an order detail from a continue-payment response.
 * setPaymentCompleteInfoModelData copies the operation bitmap, routes each message by its itemType
 * into one text field, and takes over the rebate info.
 */
package ctrip.android.hotel.viewmodel.hotel.viewmodel;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.model.BasicItemSetting;
import ctrip.android.hotel.contract.model.HotelContinuePaymentCompleteInformation;
import ctrip.android.hotel.contract.model.HotelPaymentCompleteRebateInformation;
import ctrip.business.ViewModel;

/**
 * 订单详情页MoreInfo 模块
 */
public class OrderDetailPaymentCompleteInfoModel extends ViewModel {
    public int operateTypeBitMap;//0=无,1=改单,2=取消,3=改单并取消,4=挂卡,5=挂卡并改单
    public String resultMessage = "";//支付成功后状态
    public String proxyRemark = "";//第三方代理订单
    public String vendorMemberRemark = "";//厂商会员订单
    public String guaranteeThawRemark = "";//担保解冻
    public String orderConfirmDeadLine = "";//订单确认截止时间
    public String orderCacelAbleDeadLine = "";//可取消截止时间
    public HotelPaymentCompleteRebateInformation mRebateInformationModel = new HotelPaymentCompleteRebateInformation();// 返现金额info model

    public void setPaymentCompleteInfoModelData(HotelContinuePaymentCompleteInformation infoModel) {
        if (ASMUtils.getInterface("2aed76743997b1e1868230cf0664fa3f", 1) != null) {
            ASMUtils.getInterface("2aed76743997b1e1868230cf0664fa3f", 1).accessFunc(1, new Object[]{infoModel}, this);
            return;
        }
        // infoModel and its messageList must not be null. Fields whose type does not appear in the
        // list keep their earlier values, because nothing is reset first.
        operateTypeBitMap = infoModel.operateTypeBitMap;
        for (BasicItemSetting itemSetting : infoModel.messageList) {
            // Types outside 1 to 6 are ignored, and a repeated type overwrites the earlier text.
            switch (itemSetting.itemType) {
                case 1:
                    resultMessage = itemSetting.itemValue;
                    break;
                case 2:
                    proxyRemark = itemSetting.itemValue;
                    break;
                case 3:
                    vendorMemberRemark = itemSetting.itemValue;
                    break;
                case 4:
                    guaranteeThawRemark = itemSetting.itemValue;
                    break;
                case 5:
                    orderConfirmDeadLine = itemSetting.itemValue;
                    break;
                case 6:
                    orderCacelAbleDeadLine = itemSetting.itemValue;
                    break;
            }
        }
        //  自动返现
        mRebateInformationModel = infoModel.rebateInfo;
    }

}
