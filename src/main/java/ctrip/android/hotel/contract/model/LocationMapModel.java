/*
 * Models one map location type for protobuf transport as a numeric id, a name and a repeated list
 * of coordinate messages.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class LocationMapModel extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.INT32)
    /**
     * 地图类型编号
     */
    public int locationId = 0;
    @ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING)
    /**
     * 地图类型名称
     */
    public String locationName = "";
    /**
     * The REPEATED label maps onto this ArrayList, which starts empty, so looping over a new
     * instance's coordinates runs zero times.
     */
    @ProtoBufferField(label = Label.REPEATED, tag = 3, type = Datatype.MESSAGE)
    /**
     * 坐标值集合
     */
    public ArrayList<BasicCoordinate> centerCoordinate = new ArrayList<>();

    public LocationMapModel() {
        this.realServiceCode = "";
    }
}
