/*
 * Plain holder for an original order's details: room, check-availability and rate-plan IDs, pay
 * type and sub-type, guarantee and late-arrival text, stay dates, room quantity, room model and
 * coupon use. It has no logic beyond its defaults and the inherited clone.
 */
package ctrip.android.hotel.order.bean.viewmodel;

import ctrip.android.hotel.contract.model.HotelPayTypeEnum;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelRoomInfoViewModel;
import ctrip.business.ViewModel;

public class OriginalOrderViewModel extends ViewModel {


    public int roomID = 0;
    public int checkAvID = 0;
    public String ratePlanID = "";
    public HotelPayTypeEnum payEType = HotelPayTypeEnum.NULL; 	//原单支付方式
    /**
     * Defaults to 1, as roomQuantity does, rather than 0.
     */
    public int subPayType = 1;		//原单子支付方式

    public String guaranteeInfo = "";
    public String lateArrTime = "";
    public String originalOrderID = "";	//原单号

    public String checkInDate = "";//入住时间

    public String checkOutDate = "";//离店时间

    public int roomQuantity = 1;//房间数量
    /**
     * Starts as an empty room model, not null.
     */
    public HotelRoomInfoViewModel originalRoomModel = new HotelRoomInfoViewModel();

    //是否使用coupon
    public boolean isUseCoupon = false;

    @Override
    public Object clone() {

        return super.clone();
    }

    public OriginalOrderViewModel() {
        super();
    }
}
