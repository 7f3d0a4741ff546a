/*
 * Maps one room type ID to the list of tag IDs shown for it, both as INT32 protobuf values on tags
 * 1 and 2 with camel-case JSON keys.
 */
package ctrip.android.hotel.contract.model;

import com.alibaba.fastjson.annotation.JSONField;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class RoomTypeTagShowMapItem extends CtripBusinessBean implements Cloneable
{
    //roomType id
    @ProtoBufferField( label = Label.OPTIONAL, tag = 1,type = Datatype.INT32)
    @JSONField(name="roomTypeId")
    public int roomTypeId = 0;

    //标签id
    @ProtoBufferField( label = Label.REPEATED, tag = 2,type = Datatype.INT32)
    @JSONField(name="tagShowIds")
    public ArrayList<Integer> tagShowIds = new ArrayList<Integer>();


    /**
     * Field initializers run before this body, so a fresh instance already maps roomTypeId 0 to an
     * empty tagShowIds list.
     */
    public RoomTypeTagShowMapItem() {
        super();
        realServiceCode = "";
    }
}
