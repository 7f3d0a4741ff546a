/*
 * Describes one room tag as a protobuf message. It holds IDs, name, sub-name and description
 * strings, a position, scene and style ints, rule and actual-tag IDs, an underline string and a
 * list of AgentRoomQuestionAnswer entries. The constructor sets every int to 0, every string to ""
 * and the list to an empty ArrayList, so none of these fields are null on a fresh instance.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class HotelRoomTagInfo extends CtripBusinessBean implements Cloneable {

    @ProtoBufferField(
        tag = 1,
        type = ProtoBufferField.Datatype.INT32,
        label = ProtoBufferField.Label.OPTIONAL
    )
    public int tagID;


    @ProtoBufferField(
        tag = 2,
        type = ProtoBufferField.Datatype.STRING,
        label = ProtoBufferField.Label.OPTIONAL
    )
    public String tagName;


    @ProtoBufferField(
        tag = 3,
        type = ProtoBufferField.Datatype.STRING,
        label = ProtoBufferField.Label.OPTIONAL
    )
    public String tagSubName;


    @ProtoBufferField(
        tag = 4,
        type = ProtoBufferField.Datatype.STRING,
        label = ProtoBufferField.Label.OPTIONAL
    )
    public String tagDesc;


    /**
     * tagPosition, featureID, ignoreScene, roomScene and tagStyleID are all INT32 values that
     * default to 0. A caller cannot tell an unset value from an explicit 0.
     */
    @ProtoBufferField(
        tag = 5,
        type = ProtoBufferField.Datatype.INT32,
        label = ProtoBufferField.Label.OPTIONAL
    )
    public int tagPosition;


    @ProtoBufferField(
        tag = 6,
        type = ProtoBufferField.Datatype.INT32,
        label = ProtoBufferField.Label.OPTIONAL
    )
    public int featureID;


    @ProtoBufferField(
        tag = 7,
        type = ProtoBufferField.Datatype.INT32,
        label = ProtoBufferField.Label.OPTIONAL
    )
    public int ignoreScene;


    @ProtoBufferField(
        tag = 8,
        type = ProtoBufferField.Datatype.INT32,
        label = ProtoBufferField.Label.OPTIONAL
    )
    public int roomScene;


    @ProtoBufferField(
        tag = 9,
        type = ProtoBufferField.Datatype.INT32,
        label = ProtoBufferField.Label.OPTIONAL
    )
    public int tagStyleID;


    /**
     * The tags jump from 9 to 11, and no field here uses tag 10. When adding a field, check which
     * numbers are already taken rather than assuming they run in sequence.
     */
    @ProtoBufferField(
        tag = 11,
        type = ProtoBufferField.Datatype.MESSAGE,
        label = ProtoBufferField.Label.REPEATED
    )
    public ArrayList<AgentRoomQuestionAnswer> agentQuestionAnswer;


    /**
     * actualTagID is a separate int from tagID, with its own tag 12. The two are not linked in
     * this class, and each defaults to 0 on its own.
     */
    @ProtoBufferField(
        tag = 12,
        type = ProtoBufferField.Datatype.INT32,
        label = ProtoBufferField.Label.OPTIONAL
    )
    public int actualTagID;


    @ProtoBufferField(
        tag = 13,
        type = ProtoBufferField.Datatype.INT32,
        label = ProtoBufferField.Label.OPTIONAL
    )
    public int ruleID;


    @ProtoBufferField(
        tag = 14,
        type = ProtoBufferField.Datatype.STRING,
        label = ProtoBufferField.Label.OPTIONAL
    )
    public String underline;

    /**
     * Resets realServiceCode to "" and creates a new empty ArrayList for agentQuestionAnswer, so
     * each instance has its own list and does not share one with other instances.
     */
    public HotelRoomTagInfo() {
        super();
        realServiceCode = "";
        tagID = 0;
        tagName = "";
        tagSubName = "";
        tagDesc = "";
        tagPosition = 0;
        featureID = 0;
        ignoreScene = 0;
        roomScene = 0;
        tagStyleID = 0;
        agentQuestionAnswer = new ArrayList<>();
        actualTagID = 0;
        ruleID = 0;
        underline = "";
    }


}
