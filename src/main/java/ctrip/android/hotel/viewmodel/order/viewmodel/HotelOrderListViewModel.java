/*
 * Turns order list items into row view models for a hotel order list.
 * transModelToViewModelForHotel walks the list and calls the private per-item mapper. The mapper
 * copies the plain fields, reduces the item's orderStatus bitmask to one status code plus a
 * comment status, and maps its flag bits to a hotel data type. isContainsStatus is the bit test
 * behind every one of these checks, and the login state read from ApplicationCache affects only
 * the comment status.
 */
package ctrip.android.hotel.viewmodel.order.viewmodel;

import ctrip.android.hotel.viewmodel.order.HotelOrderDetailCacheBean;
import ctrip.android.hotel.model.model.HotelOrderItemModel;
import ctrip.android.hotel.viewmodel.order.HotelOrderDetailCacheBean.HotelDataType;
import ctrip.business.ViewModel;
import ctrip.business.cache.ApplicationCache;

import java.util.ArrayList;

public class HotelOrderListViewModel extends ViewModel {
    public long orderId = 0;
    public String checkInDate = "";
    public String orderName = "";
    public String totalAmount = "";
    public int orderStatus = 0;
    public String orderStatusRemark = "";
    public String currency = "";
    public HotelOrderDetailCacheBean.HotelDataType hotelDataType = HotelOrderDetailCacheBean.HotelDataType.NormalHotel;
    
    public int hotelId = 0;
    public String roomName = "";
	 /**
	  * This default stays in place when none of the comment bits tested in the mapper match.
	  */
	 public HotelOrderListViewModel.eOrderCommentStatus commentStatus = HotelOrderListViewModel.eOrderCommentStatus.COMMENT_VIEW;

	 /**
	  * Returns an empty list for null or empty input, never null. Null items are skipped, so the
	  * result can be shorter than the input.
	  */
	 public static java.util.ArrayList<HotelOrderListViewModel> transModelToViewModelForHotel(java.util.ArrayList<HotelOrderItemModel> modelList) {
        java.util.ArrayList<HotelOrderListViewModel> viewModelList = new java.util.ArrayList<HotelOrderListViewModel>();
        if (modelList == null || modelList.size() <= 0) {
            return viewModelList;
        }

        for (HotelOrderItemModel model : modelList) {
            if (model == null) {
                continue;
            }
            viewModelList.add(transResponseModelToViewModelForHotel(model));
        }

        return viewModelList;
    }

    private static HotelOrderListViewModel transResponseModelToViewModelForHotel(HotelOrderItemModel model) {
        HotelOrderListViewModel viewModel = new HotelOrderListViewModel();

        if (model != null) {
            viewModel.orderId = model.orderId;
            viewModel.hotelId = model.hotelId;
            viewModel.checkInDate = model.checkInDate;
            viewModel.orderName = model.hotelName;
            viewModel.totalAmount = model.price;
            viewModel.roomName = model.roomName;

            int tempOrderStatus = model.orderStatus;
            // Tested in order and the first match wins. For example, 0x00003 has bits 0x1 and 0x2
            // and gives 8, not 6, because the 0x1 test comes first. 0x10001 needs both of its
            // bits. With none of these bits set, the raw bitmask is stored unchanged.
            if (isContainsStatus(tempOrderStatus, 0x00004)
                    || isContainsStatus(tempOrderStatus, 0x10001)) {
                viewModel.orderStatus = 5;
            } else if (isContainsStatus(tempOrderStatus, 0x00001)
                    || isContainsStatus(tempOrderStatus, 0x00020)
                    || isContainsStatus(tempOrderStatus, 0x00080)
                    || isContainsStatus(tempOrderStatus, 0x01000)
                    || isContainsStatus(tempOrderStatus, 0x20000)) {

                viewModel.orderStatus = 8;
            } else if (isContainsStatus(tempOrderStatus, 0x00002)) {
                viewModel.orderStatus = 6;// 已取消
            } else if (isContainsStatus(tempOrderStatus, 0x00010)) {
                viewModel.orderStatus = 7;// 已关闭
            } else if (isContainsStatus(tempOrderStatus, 0x00008)) {
                viewModel.orderStatus = 1;
            } else {
                viewModel.orderStatus = tempOrderStatus;
            }

            // Bit 0x100000 gives COMMENT_VIEW_ADD only together with 0x40000 and outside
            // non-member login. Otherwise 0x40000 gives COMMENT_VIEW, and 0x80000 without 0x40000
            // gives COMMENT_PUBLISH.
            if (ApplicationCache.getInstance().getLoginStatus() != ApplicationCache.LoginStatusEnum.NonMemberLogin
                    && isContainsStatus(tempOrderStatus, 0x100000) && isContainsStatus(tempOrderStatus, 0x40000)) {
                  viewModel.commentStatus = HotelOrderListViewModel.eOrderCommentStatus.COMMENT_VIEW_ADD;
            }  else if (isContainsStatus(tempOrderStatus, 0x40000)) {
                  viewModel.commentStatus = HotelOrderListViewModel.eOrderCommentStatus.COMMENT_VIEW;
            } else if (isContainsStatus(tempOrderStatus, 0x80000)) {
                  viewModel.commentStatus = HotelOrderListViewModel.eOrderCommentStatus.COMMENT_PUBLISH;
            }

            viewModel.orderStatusRemark = model.orderStatusRemark;
            viewModel.currency = model.currency;
            // 0x04 is tested first, so flag 0x06 gives NormalHotel, not WiseHotel. A flag with
            // none of these bits also gives NormalHotel.
            if ((model.flag & 0x04) == 0x04) {
                viewModel.hotelDataType = HotelOrderDetailCacheBean.HotelDataType.NormalHotel;
            } else if ((model.flag & 0x02) == 0x02) {
                viewModel.hotelDataType = HotelOrderDetailCacheBean.HotelDataType.WiseHotel;
            } else if ((model.flag & 0x08) == 0x08) {
                viewModel.hotelDataType = HotelOrderDetailCacheBean.HotelDataType.OverseasHotel;
            } else {
                viewModel.hotelDataType = HotelOrderDetailCacheBean.HotelDataType.NormalHotel;
            }
        }

        return viewModel;
    }

    /**
     * True only when every bit of testStatus is set in originStatus. For example, (0x10003,
     * 0x10001) is true but (0x00001, 0x10001) is false, and testStatus 0 is always true.
     */
    private static boolean isContainsStatus(int originStatus, int testStatus) {
        boolean back = false;
        if ((originStatus & testStatus) == testStatus) {
            back = true;
        }

        return back;
    }

    /**
     * Nested copy of the comment states, with the same constants in the same order as the
     * top-level enum of that name; this class's field and mapper use this one.
     */
    public enum eOrderCommentStatus {
    		COMMENT_PUBLISH, // 已发布
    	    COMMENT_VIEW_ADD, // 有新点评
    	    COMMENT_VIEW, // 去查看
    	    COMMENT_NULL; // 无状态
    	}
}
