/*
 * Pairs an icon URL string with a title string, on protobuf tags 1 and 2 and the lowercase JSON
 * keys iconUrl and title.
 */
package ctrip.android.hotel.contract.model;

import com.alibaba.fastjson.annotation.JSONField;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class TopFacilityInfo extends CtripBusinessBean implements Cloneable
{
    /**
     * Both fields start as empty strings, so a new facility has no icon and no title rather than
     * null values.
     */
    @ProtoBufferField( label = Label.OPTIONAL, tag = 1,type = Datatype.STRING)
    @JSONField(name="iconUrl")
    public String iconUrl = "";

    @ProtoBufferField( label = Label.OPTIONAL, tag = 2,type = Datatype.STRING)
    @JSONField(name="title")
    public String title = "";


    public TopFacilityInfo() {
        super();
        realServiceCode = "";
    }
}
