/*
 * Turns hotel order list items into list-row view models. transModelToViewModelForHotel walks the
 * input, and toViewModel maps each item, decoding the orderStatus bit field into a display status
 * and a comment state, and the flag bits into a hotel data type. hasFlag is the shared test and is
 * true only when every bit of its mask is set. The comment state also depends on the current login
 * status read from ApplicationCache.
 */
package ctrip.android.hotel.order.bean.viewmodel;

import ctrip.android.hotel.model.model.HotelOrderItemModel;
import ctrip.android.hotel.viewmodel.order.HotelOrderDetailCacheBean.HotelDataType;
import ctrip.business.ViewModel;
import ctrip.business.cache.ApplicationCache;
import ctrip.business.cache.ApplicationCache.LoginStatusEnum;

import java.util.ArrayList;

public class HotelOrderListViewModel extends ViewModel{
    public long orderId = 0;
    public String checkInDate = "";
    public String orderName = "";
    public String totalAmount = "";
    public int orderStatus = 0;
    public String orderStatusRemark = "";
    public String currency = "";
    public HotelDataType hotelDataType = HotelDataType.NormalHotel;
    public int hotelId = 0;
    public String roomName = "";
    /**
     * Default kept when none of the comment bits tested in toViewModel are set.
     */
    public eOrderCommentStatus commentStatus = eOrderCommentStatus.COMMENT_VIEW;

    /**
     * Null or empty input gives an empty list; null items are skipped, and the rest keep their
     * input order.
     */
    public static ArrayList<HotelOrderListViewModel> transModelToViewModelForHotel(
            ArrayList<HotelOrderItemModel> dataList) {
        ArrayList<HotelOrderListViewModel> returnList = new ArrayList<HotelOrderListViewModel>();
        if (dataList != null && dataList.size() > 0) {
            for (HotelOrderItemModel model : dataList) {
                if (model != null) {
                    returnList.add(toViewModel(model));
                }

            }
        }
        return returnList;
    }

    private static HotelOrderListViewModel toViewModel(HotelOrderItemModel model) {
        HotelOrderListViewModel viewModel = new HotelOrderListViewModel();
        if (model != null) {
            viewModel.orderId = model.orderId;
            viewModel.hotelId = model.hotelId;
            viewModel.checkInDate = model.checkInDate;
            viewModel.orderName = model.hotelName;
            viewModel.totalAmount = model.price;
            viewModel.roomName = model.roomName;

            int tmpStatus = model.orderStatus;

            // Checks run in priority order and the first match wins. 65537 is 65536 + 1, so it
            // matches only when both bits are set. For example, status 65537 gives 5, status 1
            // skips that test and gives 8, and status 3 also gives 8 because bit 1 is tested
            // before bit 2.
            if (hasFlag(tmpStatus, 4) || hasFlag(tmpStatus, 65537)) {
                viewModel.orderStatus = 5;
            } else if (hasFlag(tmpStatus, 1)
                    || hasFlag(tmpStatus, 32)
                    || hasFlag(tmpStatus, 128)
                    || hasFlag(tmpStatus, 4096)
                    || hasFlag(tmpStatus, 131072)) {
                viewModel.orderStatus = 8;
            } else if (hasFlag(tmpStatus, 2)) {
                viewModel.orderStatus = 6;
            } else if (hasFlag(tmpStatus, 16)) {
                viewModel.orderStatus = 7;
            } else if (hasFlag(tmpStatus, 8)) {
                viewModel.orderStatus = 1;
            } else {
                // With none of the tested bits set, the raw status value is kept as is, e.g. 0
                // stays 0.
                viewModel.orderStatus = tmpStatus;
            }

            // COMMENT_VIEW_ADD needs a login that is not NonMemberLogin and both bits 1048576 and
            // 262144. Bit 262144 alone gives COMMENT_VIEW, and 524288 gives COMMENT_PUBLISH only
            // when 262144 is absent.
            if (ApplicationCache.getInstance().getLoginStatus() != LoginStatusEnum.NonMemberLogin
                    && hasFlag(tmpStatus, 1048576) && hasFlag(tmpStatus, 262144)) {
                viewModel.commentStatus = eOrderCommentStatus.COMMENT_VIEW_ADD;
            } else if (hasFlag(tmpStatus, 262144)) {
                viewModel.commentStatus = eOrderCommentStatus.COMMENT_VIEW;
            } else if (hasFlag(tmpStatus, 524288)) {
                viewModel.commentStatus = eOrderCommentStatus.COMMENT_PUBLISH;
            }


            viewModel.orderStatusRemark = model.orderStatusRemark;
            viewModel.currency = model.currency;

            // Bit 0x4 takes precedence, so flag 0x6 gives NormalHotel and 0xA gives WiseHotel;
            // with none of the three bits set the type is NormalHotel.
            if (((model.flag & 0x4) == 0x4)) {
                viewModel.hotelDataType = HotelDataType.NormalHotel;
            } else if (((model.flag & 0x2) == 0x2)) {
                viewModel.hotelDataType = HotelDataType.WiseHotel;
            } else if (((model.flag & 0x8) == 0x8)) {
                viewModel.hotelDataType = HotelDataType.OverseasHotel;
            } else {
                viewModel.hotelDataType = HotelDataType.NormalHotel;

            }
        }
        return viewModel;
    }

    /**
     * 判断inputStatus是否包含theParam的全部标志位
     *
     * @param inputStatus
     * @param theParam
     * @return 全部包含时为true
     */
    private static boolean hasFlag(int inputStatus, int theParam) {
        return (inputStatus & theParam) == theParam;
    }


    /**
     * States assigned from the status bits in toViewModel, with COMMENT_VIEW also serving as the
     * field default.
     */
    public enum eOrderCommentStatus {
        COMMENT_PUBLISH,
        COMMENT_VIEW_ADD,
        COMMENT_VIEW,
        COMMENT_NULL

    }


}
