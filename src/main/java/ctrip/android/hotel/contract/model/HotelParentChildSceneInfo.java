/*
 * Carries three boolean flags as optional protobuf BOOL fields, tagged 1 to 3, each false by
 * default. Per their comments, they record a query-page flag, whether only parent-child rooms
 * exist, and whether room types need filtering.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelParentChildSceneInfo extends CtripBusinessBean implements Cloneable {


    /**
     * 查询页携带标识
     */
    @ProtoBufferField( tag = 1, type = ProtoBufferField.Datatype.BOOL, label = ProtoBufferField.Label.OPTIONAL)

    public boolean queryPageParentChild = false;


    /**
     * 是否仅有亲子房
     */
    @ProtoBufferField( tag = 2, type = ProtoBufferField.Datatype.BOOL, label = ProtoBufferField.Label.OPTIONAL)

    public boolean hasChild = false;


    /**
     * 是否需要过滤房型
     */
    @ProtoBufferField( tag = 3, type = ProtoBufferField.Datatype.BOOL, label = ProtoBufferField.Label.OPTIONAL)

    public boolean filterParentChildRoom = false;


    /**
     * Leaves the service code empty; all three flags start false.
     */
    public HotelParentChildSceneInfo() {
         super.realServiceCode  = "";
    }

}
