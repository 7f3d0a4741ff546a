/*
 * Holds helpText, scoreText, textColor and scoreNumber as strings and helpNumber as an INT32;
 * every field starts at "" or 0.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class CommentSuccessPage extends CtripBusinessBean implements Cloneable {
    /**
     * Tags begin at 2 and no field in this class uses tag 1, so a new field must not reuse tags 2
     * to 6.
     */
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String helpText;

    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String scoreText;

    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String textColor;

    @ProtoBufferField(tag = 5, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int helpNumber;

    @ProtoBufferField(tag = 6, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String scoreNumber;

    public CommentSuccessPage() {
        super.realServiceCode = "";
        this.helpText = "";
        this.scoreText = "";
        this.textColor = "";
        this.helpNumber = 0;
        this.scoreNumber = "";
    }
}
