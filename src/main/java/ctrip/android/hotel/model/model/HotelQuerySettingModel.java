/*
 * Encodes one hotel search condition as a type code, a query source and a value string. How
 * itemValue is read depends on itemType, and multiple choices are joined with the | character, so
 * the two must be set together.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelQuerySettingModel extends CtripBusinessBean implements Cloneable {
    /**
     * Codes include 1 price, 2 star rating, 3 brand, 4 administrative district, 5 business
     * district, 6 metro line, 7 hotel ID, 8 keyword, 9 coordinates, continuing through 20
     * breakfast and then 23 facilities. Codes 21 and 22 are not listed.
     */
    @ProtoBufferField(tag = 1, label = Label.OPTIONAL, type = Datatype.INT32)
    @SerializeField(index = 0, format = "1 = 价格;   ;2 = 星级;   ;3 = 品牌;   ;4 = 行政区;   ;5 = 商业区;   ;6 = 地铁线;   ;7 = 酒店ID;    ;8 = 关键字直搜;   ;9 = 经纬度(地图/地标;   ;10 = 品牌集团ID   ;11 = 地标ID   ;12 = 地铁站ID;13 = 查询发起点经纬度;14 = 主题;15 = 精选活动;16 = 特色                           17 = 评分值;18 = 点评数量;19 = 床型;20 = 早餐;23 = 设施", type = SerializeType.Int4, require = true, length = 0, serverType = "")
    public int itemType = 0;
    /**
     * 1 marks a query from the search box, 2 a query from the filter panel.
     */
    @ProtoBufferField(tag = 2, label = Label.OPTIONAL, type = Datatype.INT32)
    @SerializeField(index = 1, type = SerializeType.Int4, require = true, format = "1 = 搜索框搜索;   ;2 = 筛选框索索; ", length = 0, serverType = "")
    public int queryType = 0;
    /**
     * The layout follows itemType. A price range of 200 to 500 is 200|500. A minimum of 100
     * reviews with no upper bound is 100|0. Star ratings list values, for example 3|4|5.
     */
    @ProtoBufferField(tag = 3, label = Label.OPTIONAL, type = Datatype.STRING)
    @SerializeField(index = 2, type = SerializeType.Dynamic, require = true, format = "1 = 底价|高价;   ;2 = 星1|星2|...;   ;3 = 品1|品2|品3|...;   ;4 = 行1|行2|行3|..;   ;5 = 商1|商2|...;   ;6 = 地铁线;   ;7 = 酒店ID;   ;8 = 关键字内容   ;9 = 纬|经|半径|联想词类型|ID|关键字查询主键   ;10 = 集团ID1|集团ID2|集团ID3…;   ;11 = 地标ID   ;12 = 地铁站ID1|地铁站ID2|地铁站ID3…;13 = 纬|经 ;14 = 主1|主2|主3…;15 = 精选活动ID1|精选活动ID2|..;16 = 特色ID|特色ID2....                         17 = 评分值的下限;18 = 评分数量下限|评分数量上限(没有上限时传0);19 = 房型1|房型2...;20 = 早餐1|早餐2...", length = 0, serverType = "")
    public String itemValue = "";

    public HotelQuerySettingModel() {
        super.realServiceCode = "15100102";
    }
}
