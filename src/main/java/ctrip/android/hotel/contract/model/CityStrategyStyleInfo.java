/*
 * Gathers styling values for a city strategy screen as a protobuf-style bean with eighteen fields
 * at tags 1 to 18. These are repeated string lists, single strings, two booleans and two repeated
 * MyEntranceModel message lists. Every list and string starts empty and both booleans start false,
 * so a message that sets none of them still yields an all-default style object.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class CityStrategyStyleInfo extends CtripBusinessBean implements Cloneable {
    /**
     * This and the other repeated STRING fields each hold a list of strings. The class does not
     * require related lists, such as androidBottomIconBackgroundImage and
     * iosBottomIconBackgroundImage, to have matching lengths.
     */
    @ProtoBufferField(label = Label.REPEATED, tag = 1, type = Datatype.STRING)
    public ArrayList<String> androidBottomIconBackgroundImage = new ArrayList();
    @ProtoBufferField(label = Label.REPEATED, tag = 2, type = Datatype.STRING)
    public ArrayList<String> bottomIconImageList = new ArrayList();
    @ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.STRING)
    public String bottomIconTextColor = "";
    /**
     * The BOOL fields default to false, so an omitted flag reads the same as one sent as false.
     */
    @ProtoBufferField(label = Label.OPTIONAL, tag = 4, type = Datatype.BOOL)
    public boolean bottomIconTextBold = false;
    @ProtoBufferField(label = Label.REPEATED, tag = 5, type = Datatype.STRING)
    public ArrayList<String> backgroundColorList = new ArrayList();
    @ProtoBufferField(label = Label.OPTIONAL, tag = 6, type = Datatype.STRING)
    public String cityFestivalImage = "";
    @ProtoBufferField(label = Label.REPEATED, tag = 7, type = Datatype.STRING)
    public ArrayList<String> iosBottomIconBackgroundImage = new ArrayList();
    @ProtoBufferField(label = Label.OPTIONAL, tag = 8, type = Datatype.STRING)
    public String backgroundColor = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 9, type = Datatype.STRING)
    public String tabBackgroundImage = "";
    @ProtoBufferField(label = Label.REPEATED, tag = 10, type = Datatype.STRING)
    public ArrayList<String> bottomIconGifImageList = new ArrayList();
    @ProtoBufferField(label = Label.REPEATED, tag = 11, type = Datatype.STRING)
    public ArrayList<String> radioBtnImageList = new ArrayList();
    @ProtoBufferField(label = Label.REPEATED, tag = 12, type = Datatype.STRING)
    public ArrayList<String> radioBtnGifImageList = new ArrayList();
    @ProtoBufferField(label = Label.OPTIONAL, tag = 13, type = Datatype.STRING)
    public String radioBtnTextColor = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 14, type = Datatype.BOOL)
    public boolean radioBtnTextBold = false;
    @ProtoBufferField(label = Label.OPTIONAL, tag = 15, type = Datatype.STRING)
    public String queryButtonImage = "";
    /**
     * Despite the List in its name, androidBackgroundColorList is an OPTIONAL single STRING at tag
     * 16. This differs from the repeated backgroundColorList at tag 5.
     */
    @ProtoBufferField(label = Label.OPTIONAL, tag = 16, type = Datatype.STRING)
    public String androidBackgroundColorList = "";
    /**
     * Tags 17 and 18 hold elements of type MyEntranceModel rather than strings. By contrast,
     * bottomIconImageList at tag 2 is a list of plain strings.
     */
    @ProtoBufferField(label = Label.REPEATED, tag = 17, type = Datatype.MESSAGE)
    public ArrayList<MyEntranceModel> androidBottomIconImageList = new ArrayList();
    @ProtoBufferField(label = Label.REPEATED, tag = 18, type = Datatype.MESSAGE)
    public ArrayList<MyEntranceModel> iosBottomIconImageList = new ArrayList();

    public CityStrategyStyleInfo() {
        super.realServiceCode = "";
    }
}
