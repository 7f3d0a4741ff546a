/*
 * Holds the result of a hotel room comparison: the message and hotel name, how a linked page is
 * opened, whether rooms were found, and the per-base-room comparison list.
 */
package ctrip.android.hotel.viewmodel.hotel.viewmodel;

import ctrip.business.ViewModel;

import java.util.ArrayList;

public class HotelCompareViewModel extends ViewModel {
    public String compareInfo = "";
    public HotelCompareViewModel.OpenURLType openURLType = HotelCompareViewModel.OpenURLType.WebViewOpen;
    public String hotelName = "";
    public HotelCompareViewModel.CompareResultType resultType = HotelCompareViewModel.CompareResultType.Success;
    public String resultMessage = "";
    public ArrayList<HotelCompareBaseRoomViewModel> compareRoomList = new ArrayList<>();

    /**
     * Restores the same defaults as the field initializers. compareRoomList is replaced with a new
     * list rather than cleared, so a list obtained earlier keeps its contents.
     */
    @Override
    public void clean() {
        super.clean();
        compareInfo = "";
        openURLType = HotelCompareViewModel.OpenURLType.WebViewOpen;
        hotelName = "";
        resultType = HotelCompareViewModel.CompareResultType.Success;
        resultMessage = "";
        compareRoomList = new ArrayList<>();
    }

    public enum CompareResultType {
        Success,   //对比成功
        NoRoomInfo;   //无房型信息
    }

    public enum OpenURLType {
        OutBrowserOpen,  //外部浏览器打开
        WebViewOpen;     //应用内WebView打开
    }
}
