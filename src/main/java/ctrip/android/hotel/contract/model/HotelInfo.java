/*
 * Holds one hotel's data as a protobuf-mapped bean: each public field carries a ProtoBufferField
 * tag, wire type and label for the ctrip.business protobuf handler, with tags 1 to 12 each used
 * once and none skipped. Every field starts at a non-null default (0, false, "" or an empty list),
 * so a freshly constructed instance can be read without null checks; coordinateItemList is the
 * only repeated field.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

/**
 * 酒店信息
 */
public class HotelInfo extends CtripBusinessBean
        implements Cloneable {

    /**
     * 酒店ID
     */
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int hotelID = 0;

    /**
     * 酒店状态
     */
    @ProtoBufferField(tag = 2, type = Datatype.INT32, label = Label.OPTIONAL)
    public int status = 0;

    /**
     * 关联的MasterID
     */
    @ProtoBufferField(tag = 3, type = Datatype.INT32, label = Label.OPTIONAL)
    public int masterHotelID = 0;

    /**
     * Tag 4 is a protobuf string, not a number, and the year fields below are strings too; all
     * start as "" rather than null.
     */
    @ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
    public String customerPoint = "";

    /**
     * 开业年份
     */
    @ProtoBufferField(tag = 5, type = Datatype.STRING, label = Label.OPTIONAL)
    public String openYear = "";

    /**
     * 装修年份
     */
    @ProtoBufferField(tag = 6, type = Datatype.STRING, label = Label.OPTIONAL)
    public String fitmentYear = "";

    /**
     * Tag 7 is a plain int whose possible values this class does not define; it stays 0 until
     * assigned.
     */
    @ProtoBufferField(tag = 7, type = Datatype.INT32, label = Label.OPTIONAL)
    public int starEType = 0;

    /**
     * 是否使用证照星级
     */
    @ProtoBufferField(tag = 8, type = Datatype.BOOL, label = Label.OPTIONAL)
    public boolean isLicenseStar = false;

    /**
     * 坐标列表
     */
    @ProtoBufferField(tag = 9, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<BasicCoordinate> coordinateItemList = new ArrayList<>();

    /**
     * 位置展示文案
     */
    @ProtoBufferField(tag = 10, type = Datatype.STRING, label = Label.OPTIONAL)
    public String positionShowText = "";

    /**
     * 民宿组Key
     */
    @ProtoBufferField(tag = 11, type = Datatype.STRING, label = Label.OPTIONAL)
    public String homeStayGroupKey = "";

    /**
     * 最低价房型ID
     */
    @ProtoBufferField(tag = 12, type = Datatype.INT32, label = Label.OPTIONAL)
    public int minPriceRoomID = 0;

    /**
     * Java runs the field initializers before this body, so every default above is already in
     * place when realServiceCode is set.
     */
    public HotelInfo() {
        // Assigned after super() returns, so this replaces whatever the CtripBusinessBean
        // constructor left in the inherited field.
        this.realServiceCode = "";
    }
}
