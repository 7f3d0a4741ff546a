/*
 * Groups scenario-specific inputs for a room on protobuf tags 1 to 6: a nested firefly red packet
 * message, a repeated list of product configurations, flight-hotel data as a plain string, a
 * nested parent-child hotel message, a product id and an order status. The nested messages and the
 * list are created at construction, so callers can read them or add to the list without a null
 * check unless a field is replaced. An empty list means no configurations.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class HotelRoomBusinessScenarioParams extends CtripBusinessBean implements Cloneable {

    public HotelRoomBusinessScenarioParams() {
        super.realServiceCode = "";
    }

    /**
     * 萤火虫红包数据
     */
    @ProtoBufferField(tag =  1, type = Datatype.MESSAGE, label = Label.OPTIONAL)
    public HotelFireflyRedPacketInfo fireflyRedPacketInfo = new HotelFireflyRedPacketInfo();

    /**
     * 产品配置
     */
    @ProtoBufferField(tag =  2, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<HotelConfiguration> configurations = new ArrayList<HotelConfiguration>();

    /**
     * 机票数据
     */
    @ProtoBufferField(tag =  3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String flightHotelInfo = "";

    /**
     * 亲子酒店信息
     */
    @ProtoBufferField(tag =  4, type = Datatype.MESSAGE, label = Label.OPTIONAL)
    public HotelParentChildSceneInfo hotelParentChildSceneInfo = new HotelParentChildSceneInfo();

    /**
     * 产品ID Type: int32
     */
    @ProtoBufferField(tag =  5, type = Datatype.INT32, label = Label.OPTIONAL)
    public int productID = 0;

    /**
     * 订单状态 Type：int32
     */
    @ProtoBufferField(tag =  6, type = Datatype.INT32, label = Label.OPTIONAL)
    public int orderStatus = 0;

}
