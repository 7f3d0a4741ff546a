/*
 * Models one item in a calendar listing with 21 protobuf fields tagged 1 to 21. It holds name and
 * price strings, quantity and integer type codes, lists of CalendarElement entries, image URLs,
 * attribute ids and XMenuInfo records, a nested XPoiInfo, and booking fields such as showAppoint,
 * telephone and appointType. Every field has an explicit JSON key. Most keys are capitalised, but
 * name, price, images and currencyCode are lower case, so keys must be matched exactly. The
 * constructor allocates each list and the nested object, leaving no field null.
 */
package ctrip.android.hotel.contract.model;

import com.alibaba.fastjson.annotation.JSONField;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class CalendarItem extends CtripBusinessBean implements Cloneable {
    @JSONField(name = "ItemName")
    @ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.STRING)
    public String itemName;
    /**
     * element is a REPEATED MESSAGE field, so each entry is a full CalendarElement with its own
     * key, value, type and fold flag.
     */
    @JSONField(name = "Element")
    @ProtoBufferField(label = Label.REPEATED, tag = 2, type = Datatype.MESSAGE)
    public ArrayList<CalendarElement> element;
    @JSONField(name = "XProID")
    @ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.INT32)
    public int xProID;
    @JSONField(name = "Quantity")
    @ProtoBufferField(label = Label.OPTIONAL, tag = 4, type = Datatype.INT32)
    public int quantity;
    @JSONField(name = "XUnit")
    @ProtoBufferField(label = Label.OPTIONAL, tag = 5, type = Datatype.STRING)
    public String xUnit;
    @JSONField(name = "name")
    @ProtoBufferField(label = Label.OPTIONAL, tag = 6, type = Datatype.STRING)
    public String name;
    @JSONField(name = "price")
    @ProtoBufferField(label = Label.OPTIONAL, tag = 7, type = Datatype.STRING)
    public String price;
    /**
     * images is a repeated STRING field. attrIds below is a repeated INT32 field held as boxed
     * Integer values, because an ArrayList cannot hold int.
     */
    @JSONField(name = "images")
    @ProtoBufferField(label = Label.REPEATED, tag = 8, type = Datatype.STRING)
    public ArrayList<String> images;
    /**
     * xPoiInfo is a single nested message, not a list. The constructor gives it a fresh XPoiInfo,
     * so callers can read its fields without a null check.
     */
    @JSONField(name = "XPoiInfo")
    @ProtoBufferField(label = Label.OPTIONAL, tag = 9, type = Datatype.MESSAGE)
    public XPoiInfo xPoiInfo;
    @JSONField(name = "SpecialInfo")
    @ProtoBufferField(label = Label.OPTIONAL, tag = 10, type = Datatype.STRING)
    public String specialInfo;
    @JSONField(name = "OriginName")
    @ProtoBufferField(label = Label.OPTIONAL, tag = 11, type = Datatype.STRING)
    public String originName;
    @JSONField(name = "AttrIds")
    @ProtoBufferField(label = Label.REPEATED, tag = 12, type = Datatype.INT32)
    public ArrayList<Integer> attrIds;
    @JSONField(name = "SellType")
    @ProtoBufferField(label = Label.OPTIONAL, tag = 13, type = Datatype.INT32)
    public int sellType;
    @JSONField(name = "PriceCertType")
    @ProtoBufferField(label = Label.OPTIONAL, tag = 14, type = Datatype.INT32)
    public int priceCertType;
    /**
     * price and salePrice are both strings, and currencyCode is a separate string, so any price
     * arithmetic must parse them first.
     */
    @JSONField(name = "SalePrice")
    @ProtoBufferField(label = Label.OPTIONAL, tag = 15, type = Datatype.STRING)
    public String salePrice;
    @JSONField(name = "currencyCode")
    @ProtoBufferField(label = Label.OPTIONAL, tag = 16, type = Datatype.STRING)
    public String currencyCode;
    @JSONField(name = "MenuInfos")
    @ProtoBufferField(label = Label.REPEATED, tag = 17, type = Datatype.MESSAGE)
    public ArrayList<XMenuInfo> menuInfos;
    @JSONField(name = "ShowAppoint")
    @ProtoBufferField(label = Label.OPTIONAL, tag = 18, type = Datatype.BOOL)
    public boolean showAppoint;
    @JSONField(name = "Telephone")
    @ProtoBufferField(label = Label.OPTIONAL, tag = 19, type = Datatype.STRING)
    public String telephone;
    @JSONField(name = "AppointDesc")
    @ProtoBufferField(label = Label.OPTIONAL, tag = 20, type = Datatype.STRING)
    public String appointDesc;
    @JSONField(name = "AppointType")
    @ProtoBufferField(label = Label.OPTIONAL, tag = 21, type = Datatype.INT32)
    public int appointType;

    /**
     * Each list and the nested XPoiInfo are created new for every instance, so no two CalendarItem
     * objects share a collection when they are constructed.
     */
    public CalendarItem(){
        this.itemName = "";
        this.element = new ArrayList<>();
        this.xProID = 0;
        this.quantity = 0;
        this.xUnit = "";
        this.name = "";
        this.price = "";
        this.images = new ArrayList<>();
        this.xPoiInfo = new XPoiInfo();
        this.specialInfo = "";
        this.originName = "";
        this.attrIds = new ArrayList<>();
        this.sellType = 0;
        this.priceCertType = 0;
        this.salePrice = "";
        this.currencyCode = "";
        this.menuInfos = new ArrayList<>();
        this.showAppoint = false;
        this.telephone = "";
        this.appointDesc = "";
        this.appointType = 0;
        
        super.realServiceCode = "";
    }
}
