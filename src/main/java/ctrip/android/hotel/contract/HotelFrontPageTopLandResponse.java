/*
 * Carries the reply to one remote service call: a status code and message, a list of label
 * entries, a title, flags and several nested message objects. Each field has two annotations. The
 * fastjson JSONField name is the exact key used when the bean is read from or written as JSON. The
 * ProtoBufferField tag, label and type describe the same field for the binary codec. Every field
 * starts with a non-null default, so a freshly built instance can be read without null checks.
 */
package ctrip.android.hotel.contract;

import com.alibaba.fastjson.annotation.JSONField;

import ctrip.android.hotel.contract.model.AtmosphereEntrance;
import ctrip.android.hotel.contract.model.EnjoyableReward;
import ctrip.android.hotel.contract.model.FrontPageHotelLableInformation;
import ctrip.android.hotel.contract.model.MemberPerception;
import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class HotelFrontPageTopLandResponse extends CtripBusinessBean implements Cloneable {
    /**
     * The head sits on tag 255, apart from the body tags 1 to 10, so a new body field can take the
     * next free number without colliding with it. Changing any tag or JSON name stops the field
     * matching what the other side sends.
     */
    @JSONField(name = "Head")
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 255, type = ProtoBufferField.Datatype.MESSAGE)
    public ResponseHead head = new ResponseHead();

    /**
     * Starts at 0, so an instance that was never filled in also reports 0.
     */
    @JSONField(name = "Result")
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int result = 0;

    @JSONField(name = "ResultMessage")
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String resultMessage = "";

    /**
     * REPEATED marks a list field. It starts empty rather than null, so callers can iterate it
     * directly.
     */
    @JSONField(name = "HotelLableInfoList")
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 3, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<FrontPageHotelLableInformation> hotelLableInfoList = new ArrayList<FrontPageHotelLableInformation>();

    @JSONField(name = "Title")
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
    public String title = "";

    @JSONField(name = "IsNewPassenger")
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.BOOL)
    public boolean isNewPassenger = false;

    /**
     * JSON keys are matched by exact spelling, so this lower-case key must stay as written even
     * though its neighbours are capitalised.
     */
    @JSONField(name = "baseGroupLevel")
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.STRING)
    public String baseGroupLevel = "";

    @JSONField(name = "EnjoyableReward")
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 7, type = ProtoBufferField.Datatype.MESSAGE)
    public EnjoyableReward enjoyableReward = new EnjoyableReward();

    @JSONField(name = "AtmosphereUrl")
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 8, type = ProtoBufferField.Datatype.STRING)
    public String atmosphereUrl = "";

    @JSONField(name = "AtmosphereEntrance")
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 9, type = ProtoBufferField.Datatype.MESSAGE)
    public AtmosphereEntrance atmosphereEntrance = new AtmosphereEntrance();

    @JSONField(name = "MemberPerceptionModel")
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 10, type = ProtoBufferField.Datatype.MESSAGE)
    public MemberPerception memberPerceptionModel = new MemberPerception();

    /**
     * The constructor sets the inherited realServiceCode, so every instance built this way names
     * its service.
     */
    public HotelFrontPageTopLandResponse() {
        realServiceCode = "15400102";
    }
}
