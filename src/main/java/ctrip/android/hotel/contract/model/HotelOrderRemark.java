/*
 * Holds a remark as three optional protobuf strings: a key, a remark id and a title, tagged 1 to
 * 3. All three default to empty strings.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelOrderRemark extends CtripBusinessBean implements Cloneable {


    /**
     * 国内的key
     */
    @ProtoBufferField( tag = 1, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)

    public String key = "";


    /**
     * 备注id
     */
    @ProtoBufferField( tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)

    public String remarkId = "";


    /**
     * 标题
     */
    @ProtoBufferField( tag = 3, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)

    public String title = "";


    /**
     * Leaves the service code empty; no field needs setup beyond its initializer.
     */
    public HotelOrderRemark() {
         super.realServiceCode  = "";
    }

}
