/*
 * Splits a mixed image list into hotel and user images, and reports member or non-member login,
 * caching that answer.
 */
package ctrip.android.hotel.viewmodel.utils;

import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelBasicImageViewModel;
import ctrip.business.login.CtripLoginManager;

import java.util.List;

public class HotelImageUtil {

    /**
     * -1 means not yet checked, 1 logged in, 0 not; nothing in this class resets it once set.
     */
    private static int iIsLogin = -1;


    public static void separateHotelAndUserImageBundle(List<HotelBasicImageViewModel> allImageList, List<HotelBasicImageViewModel> hotelBasicImageList, List<HotelBasicImageViewModel> hotelUserImageList, boolean isContainOverseaImages) {
        for(HotelBasicImageViewModel viewModel : allImageList) {
            // businessType 2 goes to the user list, all else to the hotel list; both lists are
            // appended to, not cleared, in input order.
            if(viewModel.businessType == 2) {
                hotelUserImageList.add(viewModel);
            } else {
                hotelBasicImageList.add(viewModel);
            }
        }
    }

    public static boolean isLogin() {
        if (iIsLogin != -1) {
            return iIsLogin == 1;
        } else {
            boolean isLogin = CtripLoginManager.isMemberLogin() || CtripLoginManager.isNonMemberLogin();
            iIsLogin = isLogin ? 1 : 0;
            return isLogin ? true : false;
        }
    }
}
