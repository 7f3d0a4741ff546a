/*
 * Holds two display strings, a meal type description and a meal count description, as text rather
 * than numbers in a protobuf-annotated bean.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class MallProductMealInfo extends CtripBusinessBean implements Cloneable {

    @ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
    public String mealTypeDesc = "";

    /**
     * The count is text, so code that needs a number must parse it.
     */
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String mealNumDesc = "";

    public MallProductMealInfo() {
        super.realServiceCode = "";
    }

}
