/*
 * Serves as the footer type in both ConsumptionInfo and ConsumptionSection. It holds two strings,
 * two repeated HotelTinyPrice lists, a repeated ConsumptionSectionTag list, two IncludeDescription
 * messages and four flags, as protobuf tags 1 to 11, each with a non-null default.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

/**
 * {zh} 酒店到店消费信息 Footer信息 {/zh}
 **/

@SuppressWarnings({"unused", "serial", "MismatchedReadAndWriteOfArray"})
public class ConsumptionSectionFooter extends CtripBusinessBean implements Cloneable {

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
    public String title = "";

    // priceList and subPriceList share the HotelTinyPrice element type but have separate tags, 2
    // and 4, so decoding keeps their entries apart.
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 2, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<HotelTinyPrice> priceList = new ArrayList<>();

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String subTitle = "";

    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 4, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<HotelTinyPrice> subPriceList = new ArrayList<>();

    // Each entry is a full ConsumptionSectionTag that nests its own HotelTinyPrice list. Prices
    // can therefore sit three levels below ConsumptionInfo: footer, then tags, then priceList.
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 5, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<ConsumptionSectionTag> tags = new ArrayList<>();

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.BOOL)
    public boolean mainIsBlank = false;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 7, type = ProtoBufferField.Datatype.BOOL)
    public boolean subIsBlank = false;

    // Both IncludeDescription fields start as new instances, so a fresh footer never holds null
    // here.
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 8, type = ProtoBufferField.Datatype.MESSAGE)
    public IncludeDescription mainInclude = new IncludeDescription();

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 9, type = ProtoBufferField.Datatype.MESSAGE)
    public IncludeDescription subInclude = new IncludeDescription();

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 10, type = ProtoBufferField.Datatype.BOOL)
    public boolean isForceShowSecondCurrency = false;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 11, type = ProtoBufferField.Datatype.BOOL)
    public boolean isForceShowSubPriceSecondCurrency = false;

    public ConsumptionSectionFooter() {
        super.realServiceCode = "";
    }

}
