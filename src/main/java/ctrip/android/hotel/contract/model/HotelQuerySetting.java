/*
 * Describes one query condition in three fields. itemType picks the kind of condition, queryType
 * says whether it came from the search box (1) or the filter panel (2), and itemValue holds a
 * string whose layout depends on itemType, as the format annotations spell out.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * Multi-valued conditions join their parts with "|". For example, itemType 13 sends
 * latitude|longitude, and itemType 18 sends lower|upper review counts, with 0 as the upper bound
 * when there is none. itemType 17 sends a single lower score.
 */
public class HotelQuerySetting extends CtripBusinessBean implements Cloneable
{
    //关键字类型
    @SerializeField(format ="1 = 价格;   ;2 = 星级;   ;3 = 品牌;   ;4 = 行政区;   ;5 = 商业区;   "
            + ";6 = 地铁线;   ;7 = 酒店ID;    ;8 = 关键字直搜;   ;9 = 经纬度(地图/地标;   "
            + ";10 = 品牌集团ID   ;11 = 地标ID   ;12 = 地铁站ID;13 = 查询发起点经纬度;14 = 主题;"
            + "15 = 精选活动;16 = 特色                           "
            + "17 = 评分值;18 = 点评数量;19 = 床型;20 = 早餐;23 = 设施" , index =0, length =0, require =true,serverType ="",type =  SerializeType.Int4)
    @ProtoBufferField (tag=1, type=ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int itemType = 0;
    
    //查询类型
    @SerializeField(format ="1 = 搜索框搜索;   ;2 = 筛选框索索; " , index =1, length =0, require =true,serverType ="",type =  SerializeType.Int4)
    @ProtoBufferField (tag=2, type=ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int queryType = 0;
    
    //格式根据关键字类型判断
    @SerializeField(format ="1 = 底价|高价;   ;2 = 星1|星2|...;   ;3 = 品1|品2|品3|...;   "
            + ";4 = 行1|行2|行3|..;   ;5 = 商1|商2|...;   ;6 = 地铁线;   ;7 = 酒店ID;   "
            + ";8 = 关键字内容   ;9 = 纬|经|半径|联想词类型|ID|关键字查询主键   ;10 = 集团ID1|集团ID2|集团ID3…;   "
            + ";11 = 地标ID   ;12 = 地铁站ID1|地铁站ID2|地铁站ID3…;13 = 纬|经 "
            + ";14 = 主1|主2|主3…;15 = 精选活动ID1|精选活动ID2|..;16 = 特色ID|特色ID2...."
            + "                         17 = 评分值的下限;18 = 评分数量下限|评分数量上限(没有上限时传0);19 = 房型1|房型2...;20 = 早餐1|早餐2..." 
            , index =2, length =0, require =true,serverType ="",type =  SerializeType.Dynamic)
    @ProtoBufferField (tag=3, type=ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String itemValue = "";
    
    public HotelQuerySetting ()
    {
        // Same service code as HotelQueryFilterItem.
        super.realServiceCode = "15100102";
    }
}
