/*
 * Turns a HotelAddInfoEntity into a view model of display strings, with the review score formatted
 * to one decimal place. The static converter starts from a default instance, so a null entity
 * yields empty strings and zeros. isHighLightRemark reads a flag bit from displayStyle.
 */
package ctrip.android.hotel.viewmodel.hotel.viewmodel;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.model.HotelAddInfoEntity;
import ctrip.business.ViewModel;
import ctrip.foundation.util.StringUtil;

public class HotelAddInfoViewModel extends ViewModel {
    public boolean isNormalHotel;
    public String distanceRemark;
    public String customerPoint;
    public String customerVoter;
    public String commentLevel;
    public int hotelMark;
    public String positionShowText;
    public String nearbyPositionName;
    public String rankType;
    public String rank;
    public int displayStyle;
    public String similarCustomPoint;
    public String similarCustomVoter;
    public String similarcommentLevel;
    public String hotelFeatureDesc;
    public String hotelFeaturePicUrl;
    public String customerPointLogConsistency;

    /**
     * Every field except isNormalHotel gets a non-null default here. The converter never sets
     * isNormalHotel, so it stays false.
     */
    public HotelAddInfoViewModel() {
        distanceRemark = "";
        customerPoint = "";
        customerVoter = "";
        commentLevel = "";
        hotelMark = 0;
        positionShowText = "";
        nearbyPositionName = "";
        rankType = "";
        rank = "";
        displayStyle = 0;
        similarCustomPoint = "";
        similarCustomVoter = "";
        similarcommentLevel = "";
        hotelFeatureDesc = "";
        hotelFeaturePicUrl = "";
        customerPointLogConsistency = "";
    }

    public static HotelAddInfoViewModel transResponseModelToViewModel(HotelAddInfoEntity model) {
        if (ASMUtils.getInterface("add3d32a60ac4416feffa249b5a2000a", 1) != null) {
            return (HotelAddInfoViewModel) ASMUtils.getInterface("add3d32a60ac4416feffa249b5a2000a", 1).accessFunc(1, new Object[]{model}, null);
        }
        HotelAddInfoViewModel viewModel = new HotelAddInfoViewModel();
        if (null != model) {
            viewModel.distanceRemark = model.distanceRemark;
            // The trimmed score 10.0 becomes 10. Any other score goes to formatScore untrimmed;
            // for example, a parsed 4.5 prints as 4.5 and a parsed 8 as 8.0.
            if ("10.0".equals(model.customerPoint.trim())){
                viewModel.customerPoint ="10";
            }else {
                viewModel.customerPoint = formatScore(model.customerPoint);
            }
            viewModel.customerVoter = model.customerVoter;
            viewModel.commentLevel = model.commentLevel;
            viewModel.hotelMark = model.hotelMark;
            viewModel.positionShowText = model.positionShowText;
            viewModel.nearbyPositionName = model.nearbyPositionName;
            viewModel.rankType = model.rankType;
            viewModel.rank = model.rank;
            viewModel.displayStyle = model.displayStyle;
            // The entity's similarCustomerPoint and similarCustomerVoter map to fields spelled
            // similarCustomPoint and similarCustomVoter here.
            viewModel.similarCustomPoint = model.similarCustomerPoint;
            viewModel.similarCustomVoter = model.similarCustomerVoter;
            viewModel.similarcommentLevel = model.similarcommentLevel;
            viewModel.hotelFeatureDesc = model.hotelFeatureDesc;
            viewModel.hotelFeaturePicUrl = model.hotelFeaturePicUrl;
            viewModel.customerPointLogConsistency = model.customerPointLogConsistency;
        }
        return viewModel;
    }


    public boolean isHighLightRemark() {
        if (ASMUtils.getInterface("add3d32a60ac4416feffa249b5a2000a", 2) != null) {
            return (Boolean) ASMUtils.getInterface("add3d32a60ac4416feffa249b5a2000a", 2).accessFunc(2, new Object[0], this);
        }
        // Tests bit 0 only: displayStyle 3 gives true, 2 gives false.
        return (displayStyle & 1) == 1;
    }

    private static String formatScore(String scoreStr) {
        if (ASMUtils.getInterface("add3d32a60ac4416feffa249b5a2000a", 3) != null) {
            return (String) ASMUtils.getInterface("add3d32a60ac4416feffa249b5a2000a", 3).accessFunc(3, new Object[]{scoreStr}, null);
        }
        // A negative parse result returns the input text unchanged, e.g. -1 stays -1. Otherwise
        // String.format uses the default locale, so the decimal separator follows the device's
        // locale.
        float score = StringUtil.toFloat(scoreStr);
        if(score < 0) {
            return scoreStr;
        }

        String formatStr = "%.1f";
        return String.format(formatStr, score);
    }


}
