/*
 * Heads a section with a title, a subtitle, a repeated HotelTinyPrice list, a MemberPointsModel
 * and two flags, as protobuf tags 1 to 6.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

/**
 * {zh} 酒店到店消费信息 Header信息 {/zh}
 **/

@SuppressWarnings({"unused", "serial", "MismatchedReadAndWriteOfArray"})
public class ConsumptionSectionHeader extends CtripBusinessBean implements Cloneable {

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
    public String title = "";

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String subTitle = "";

    // Starts empty, so an absent tag 3 leaves zero entries rather than null.
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 3, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<HotelTinyPrice> priceList = new ArrayList<>();

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.BOOL)
    public boolean isBlank = false;

    // MemberPointsModel also appears in ConsumptionSectionItem under tag 12, so both header and
    // item can carry points data. Here it starts as a new instance, not null.
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.MESSAGE)
    public MemberPointsModel pointsModel = new MemberPointsModel();

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.BOOL)
    public boolean isForceShowSecondCurrency = false;

    public ConsumptionSectionHeader() {
        super.realServiceCode = "";
    }
}
