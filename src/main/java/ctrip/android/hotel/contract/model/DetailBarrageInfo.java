/*
 * Carries one barrage entry as three optional protobuf strings, all empty by default.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * Fields are matched by tag, not by their order in the class: summary uses tag 14, and no field
 * here uses tags 3 to 13.
 */
public class DetailBarrageInfo
    extends CtripBusinessBean implements Cloneable {
    public DetailBarrageInfo() {
        // Sets realServiceCode to an empty string, so this model carries no service code of its
        // own.
        super.realServiceCode = "";
    }

    /**
     * 头像url
     */
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.STRING
        , label = ProtoBufferField.Label.OPTIONAL)
    public String headUrl = "";

    /**
     * 标题
     */
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING
        , label = ProtoBufferField.Label.OPTIONAL)
    public String title="";

    /**
     * 摘要
     */
    @ProtoBufferField(tag = 14, type = ProtoBufferField.Datatype.STRING
        , label = ProtoBufferField.Label.OPTIONAL)
    public String summary="";
}
