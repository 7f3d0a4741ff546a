/*
 * Carries the package query. Its inputs are grouped into nested parameter objects (query, user,
 * business scenario, environment, others). Alongside these it sends room filters, sequence info,
 * an unavailable-room string, A/B experiment results and extension entries. Each field has both a
 * fastjson key and a protobuf tag, so the same bean can be written as JSON or in binary form.
 * Nested objects and lists are created up front. Callers can therefore fill sub-fields of querys
 * or add to roomFilters without assigning the container first. HotelPackageResponse shares its
 * service code.
 */
package ctrip.android.hotel.contract;

import com.alibaba.fastjson.annotation.JSONField;

import ctrip.android.hotel.contract.model.ABExperiment;
import ctrip.android.hotel.contract.model.Extention;
import ctrip.android.hotel.contract.model.HotelCommonFilterData;
import ctrip.android.hotel.contract.model.HotelEnvironmentParams;
import ctrip.android.hotel.contract.model.HotelRoomBusinessScenarioParams;
import ctrip.android.hotel.contract.model.HotelRoomOtherParams;
import ctrip.android.hotel.contract.model.HotelRoomQueryParams;
import ctrip.android.hotel.contract.model.HotelRoomUserParams;
import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.android.hotel.contract.model.SequenceInfo;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

/**
 * @see protocalID 17100226
 */
public class HotelPackageRequest extends CtripBusinessBean implements Cloneable {
    /**
     * Tag 255 keeps the head separate from the body's tags 1 to 10.
     */
    @JSONField(name = "Head")
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 255, type = ProtoBufferField.Datatype.MESSAGE)
    public RequestHead head = new RequestHead();

    /**
     * The JSON key is spelled Querys. Keys are matched exactly, so the spelling must stay.
     */
    @JSONField(name = "Querys")
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.MESSAGE)
    public HotelRoomQueryParams querys = new HotelRoomQueryParams();

    @JSONField(name = "Users")
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.MESSAGE)
    public HotelRoomUserParams users = new HotelRoomUserParams();

    @JSONField(name = "Business")
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.MESSAGE)
    public HotelRoomBusinessScenarioParams business = new HotelRoomBusinessScenarioParams();

    @JSONField(name = "Environment")
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.MESSAGE)
    public HotelEnvironmentParams environment = new HotelEnvironmentParams();

    @JSONField(name = "Others")
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.MESSAGE)
    public HotelRoomOtherParams others = new HotelRoomOtherParams();

    /**
     * This field and the next three use lower-case JSON keys while the others are capitalised.
     * Each key must match the other side exactly, so the casing cannot be evened out.
     */
    @JSONField(name = "roomFilters")
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 6, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<HotelCommonFilterData> roomFilters = new ArrayList<>();

    @JSONField(name = "sequenceInfo")
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 7, type = ProtoBufferField.Datatype.MESSAGE)
    public SequenceInfo sequenceInfo = new SequenceInfo();

    /**
     * Carried as a plain string, so any structure inside it is left to sender and receiver.
     */
    @JSONField(name = "unavailableRoomInfo")
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 8, type = ProtoBufferField.Datatype.STRING)
    public String unavailableRoomInfo = "";

    /**
     * Each ABExperiment in the list becomes one repeated entry in the encoded message, in list
     * order.
     */
    @JSONField(name = "abtResults")
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 9, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<ABExperiment> abtResults = new ArrayList<>();

    /**
     * Extention is spelt this way in both the Java name and the JSON key. Renaming the key would
     * stop it matching.
     */
    @JSONField(name = "Extention")
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 10, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<Extention> extention = new ArrayList<>();

    /**
     * Shares its service code with HotelPackageResponse.
     */
    public HotelPackageRequest() {
        this.realServiceCode = "17100226";
    }
}
