/*
 * A title string at tag 1 with a repeated list of plain strings at tag 2. CityRaiderPoiInfo keeps
 * a list of these entries.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

/**
 * \u5468\u8fb9\u4fe1\u606f
 *
 */
public class CityRaiderNearbyInfo extends CtripBusinessBean implements Cloneable {

    public CityRaiderNearbyInfo() {
        super.realServiceCode = "";

        title = "";
        // The list starts empty, so a new entry has an empty title and a list of size 0.
        descList = new ArrayList<String>();
    }

    /**
     * \u6807\u9898
     */
    @ProtoBufferField(
        label = Label.OPTIONAL,
        tag = 1,
        type = Datatype.STRING
    )
    public String title;

    /**
     * \u8be6\u60c5
     */
    @ProtoBufferField(
        label = Label.REPEATED,
        tag = 2,
        type = Datatype.STRING
    )
    public ArrayList<String> descList;
}
