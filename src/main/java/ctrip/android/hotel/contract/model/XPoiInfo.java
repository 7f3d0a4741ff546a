/*
 * Describes one point of interest for display: app and web links, name, score, price, cuisine
 * names, list name and type, feature, level, a numeric id and a numeric type. Score and price are
 * carried as strings, so any numeric use needs parsing by the caller. The id is 64-bit while the
 * type is 32-bit. Tags 1 to 12 are each used once and must not be renumbered, because protobuf
 * matches fields by tag.
 */
package ctrip.android.hotel.contract.model;

import com.alibaba.fastjson.annotation.JSONField;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

/**
 * Every string defaults to empty, the id and type to zero, and cuisineNames to an empty list, so a
 * freshly built instance has no null fields.
 */
public class XPoiInfo extends CtripBusinessBean implements Cloneable {

    /**
     * Sets the inherited realServiceCode to empty after the field initializers have run.
     */
    public XPoiInfo() {
        this.realServiceCode = "";
    }

    /**
     * app_url
     */
    @ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
    @JSONField(name="AppUrl")
    public String appUrl = "";

    /**
     * h5_Url
     */
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    @JSONField(name="H5Url")
    public String h5Url = "";

    /**
     * poi_name
     */
    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    @JSONField(name="PoiName")
    public String poiName = "";

    /**
     * 评分
     */
    @ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
    @JSONField(name="CommentScore")
    public String commentScore = "";

    /**
     * 价格
     */
    @ProtoBufferField(tag = 5, type = Datatype.STRING, label = Label.OPTIONAL)
    @JSONField(name="Price")
    public String price = "";

    /**
     * 菜系名称
     */
    @ProtoBufferField(tag = 6, type = Datatype.STRING, label = Label.REPEATED)
    @JSONField(name="CuisineNames")
    public ArrayList<String> cuisineNames = new ArrayList<>();

    /**
     * 榜单类型名
     */
    @ProtoBufferField(tag = 7, type = Datatype.STRING, label = Label.OPTIONAL)
    @JSONField(name="GourmetListName")
    public String gourmetListName = "";

    /**
     * 榜单类型
     */
    @ProtoBufferField(tag = 8, type = Datatype.STRING, label = Label.OPTIONAL)
    @JSONField(name="GourmetListType")
    public String gourmetListType = "";

    /**
     * 特色
     */
    @ProtoBufferField(tag = 9, type = Datatype.STRING, label = Label.OPTIONAL)
    @JSONField(name="Feature")
    public String feature = "";

    /**
     * POIID
     */
    @ProtoBufferField(tag = 10, type = Datatype.INT64, label = Label.OPTIONAL)
    @JSONField(name="PoiId")
    public long poiId = 0L;

    /**
     * poi等级
     */
    @ProtoBufferField(tag = 11, type = Datatype.STRING, label = Label.OPTIONAL)
    @JSONField(name="Level")
    public String level = "";

    /**
     * poi类型
     */
    @ProtoBufferField(tag = 12, type = Datatype.INT32, label = Label.OPTIONAL)
    @JSONField(name="PoiType")
    public int poiType = 0;

}
