/*
 * Carries questionnaire data under the same four tags and wire types as HotelOrderAnswer. Encoded
 * bytes therefore line up field for field between the two classes, even though the Java field
 * names differ (hotelAnswerInfoURL versus hotelAnswerInfoUrl).
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelOrderAnswerInfo extends CtripBusinessBean implements Cloneable {
    /**
     * 问卷ID
     */
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int askId = 0;
    /**
     * 问卷标题
     */
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String askTitle = "";
    /**
     * 问卷调查 URL
     */
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String hotelAnswerInfoURL = "";
    /**
     * 问卷调查按钮文案
     */
    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String hotelAnswerButton = "";

    public HotelOrderAnswerInfo() {
        // Leaves the inherited service code empty, which is the main difference from
        // HotelOrderAnswer besides the URL field's name.
        realServiceCode = "";
    }

}
