/*
 * Holds the texts, icons, URLs, ids and flags for showing a hotel ranking list or a hotel's place
 * in one, as protobuf fields with tags 1 to 18. Strings default to empty, ints to 0 and needJump
 * to false. An unfilled instance therefore reports no jump and zero ids.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class PopularRankInfo extends CtripBusinessBean implements Cloneable
{
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
    public String desc; //榜单页面特有的榜单模版，离我最近和最热排行
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String listSubTitle; //榜单页面特有的榜单模版，榜单副标题
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String listTitle; //榜单页面特有的榜单模版，榜单标题
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
    public String listUrl; //榜单页面特有的榜单模版，榜单跳转Url
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.STRING)
    public String subDesc; //追加项，在m页面显示图标和副标题使用
    /**
     * hotelIDs is one string rather than a repeated field. If several ids are present they share
     * one value, and this class sets no separator.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.STRING)
    public String hotelIDs;
    /**
     * needJump is independent of listUrl; a non-empty URL does not switch it on here.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 7, type = ProtoBufferField.Datatype.BOOL)
    public boolean needJump; //是否可跳转
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 8, type = ProtoBufferField.Datatype.STRING)
    public String picture; //酒店榜单 图片
    /**
     * bangId, rankTypeId, hotelRank and awardId are separate ints with 0 as the default, so 0 also
     * stands for unset.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 9, type = ProtoBufferField.Datatype.INT32)
    public int bangId; //酒店榜单 榜单类型Id
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 10, type = ProtoBufferField.Datatype.STRING)
    public String icon; //icon
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 11, type = ProtoBufferField.Datatype.STRING)
    public String title; //标题
    /**
     * scenarioId is a string, while the other list-only ids below it are ints.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 12, type = ProtoBufferField.Datatype.STRING)
    public String scenarioId; //榜单专用
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 13, type = ProtoBufferField.Datatype.INT32)
    public int rankTypeId; //榜单专用
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 14, type = ProtoBufferField.Datatype.INT32)
    public int hotelRank; //榜单专用
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 15, type = ProtoBufferField.Datatype.INT32)
    public int awardId; //榜单专用
    /**
     * Three icon URLs serve different display spots. Each is set on its own, and this class has no
     * fallback between them.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 16, type = ProtoBufferField.Datatype.STRING)
    public String barrageIcon; //榜单icon-弹幕
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 17, type = ProtoBufferField.Datatype.STRING)
    public String listBarIcon; //榜单icon-列表
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 18, type = ProtoBufferField.Datatype.STRING)
    public String brightIcon; //榜单icon-金色闪电

    public PopularRankInfo()
    {
        super.realServiceCode = "";
        desc = "";
        listSubTitle = "";
        listTitle = "";
        listUrl = "";
        subDesc = "";
        hotelIDs = "";
        needJump = false;
        picture = "";
        bangId = 0;
        icon = "";
        title = "";
        scenarioId = "";
        rankTypeId = 0;
        hotelRank = 0;
        awardId = 0;
        barrageIcon = "";
        listBarIcon = "";
        brightIcon = "";

    }
}
