/*
 * Carries display extras for a filter entry: titles, letters, icons and logos as strings, scenario
 * names as a repeated string list, two repeated tag lists, two booleans and four 64-bit numbers.
 * All lists start empty and all scalars start at false, 0 or an empty string, so a fresh instance
 * can be read field by field without null checks.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;

import java.util.ArrayList;

public class HotelCommonFilterExtraData extends CtripBusinessBean implements Cloneable {

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = Datatype.STRING)
    public String subTitle = "";
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = Datatype.STRING)
    public String firstLetter = "";
    /**
     * scenarios is a repeated string field, unlike the repeated message lists below, so its
     * entries are raw strings.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 3, type = Datatype.STRING)
    public ArrayList<String> scenarios = new ArrayList<>();
    /**
     * hasChild is a plain boolean that nothing here checks against any list, so it is only as
     * accurate as whatever sets it.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = Datatype.BOOL)
    public boolean hasChild = false;
    /**
     * nodeType, style, star and subItemsDisplayNumber are all 64-bit integers, and narrowing them
     * to int loses any value outside int range.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = Datatype.INT64)
    public long nodeType = 0;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = Datatype.INT64)
    public long style = 0;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 7, type = Datatype.STRING)
    public String extraTitle = "";
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 8, type = Datatype.STRING)
    public String extraInfo = "";
    /**
     * pOIFeatureTagList and pOITagList share the element type HotelTagInformation but are separate
     * fields with their own tags, so each entry must go to the intended list.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 9, type = Datatype.MESSAGE)
    public ArrayList<HotelTagInformation> pOIFeatureTagList = new ArrayList<>();
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 10, type = Datatype.STRING)
    public String iconUrl = "";
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 11, type = Datatype.INT64)
    public long star = 0;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 12, type = Datatype.BOOL)
    public boolean isRetractStyle = false;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 13, type = Datatype.STRING)
    public String brandLogo = "";
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 14, type = Datatype.STRING)
    public String poiLogo = "";
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 15, type = Datatype.MESSAGE)
    public ArrayList<HotelTagInformation> pOITagList = new ArrayList<>();
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 16, type = Datatype.STRING)
    public String headIcon = "";
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 17, type = Datatype.STRING)
    public String popularityInfo = "";
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 18, type = Datatype.STRING)
    public String headIconChoosed = "";
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 19, type = Datatype.STRING)
    public String recommendTagUrl = "";
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 20, type = Datatype.INT64)
    public long subItemsDisplayNumber = 0;

    public HotelCommonFilterExtraData() {
        this.realServiceCode = "";
    }
}
