package ctrip.android.hotel.view.tools;

import ctrip.android.hotel.common.logubt.HotelActionLogUtil;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.business.viewmodel.PersonModel;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.widget.DataVeryResult;

/**
 * Small helpers of the order-fill screen (view/inland/fragment/HotelOrderFragmentV2 and its
 * listeners). Only the members the screen calls.
 */
public class HotelOrderUtils {

    /**
     * Checks a check-in person's name. When an English name is required (special booking or
     * region) the English name "LAST/FIRST" is checked; otherwise the Chinese name, or the
     * English name when no Chinese name is given.
     */
    public static DataVeryResult verifyPerson(boolean needEnglishName, PersonModel person) {
        if (person == null) {
            DataVeryResult result = new DataVeryResult();
            result.setVarifyPass(false);
            result.setShouldExcute(false);
            return result;
        }
        if (needEnglishName) {
            return HotelUtils.isValidEnName(person.nameEN);
        }
        if (!StringUtil.emptyOrNull(person.nameCN)) {
            return HotelUtils.isValidCnName(person.nameCN);
        }
        return HotelUtils.isValidEnName(person.nameEN);
    }

    /** Splits "LAST/FIRST" into the person's lastName and firstName; other forms leave them. */
    public static void splitEnglishName(PersonModel person, String englishName) {
        if (person == null || StringUtil.emptyOrNull(englishName) || !HotelUtils.isValiedEnName(englishName)) {
            return;
        }
        String[] parts = englishName.split("/");
        if (parts.length == 2) {
            person.lastName = parts[0];
            person.firstName = parts[1];
        }
    }

    /** The second (approximate) price text: shown only when two prices are shown. */
    public static String formatSubPrice(String price, boolean showTwoPrice) {
        if (!showTwoPrice || StringUtil.emptyOrNull(price)) {
            return "";
        }
        return price;
    }

    /** The coupon line under the price. */
    public static String formatCouponText(String couponAmountText) {
        return couponAmountText == null ? "" : couponAmountText;
    }

    /** A partner (HuaZhu) order was paid: logged for the partner's statistics. */
    public static void onPartnerOrderPaid() {
        HotelActionLogUtil.logCode("c_huazhu_order_paid");
    }
}
