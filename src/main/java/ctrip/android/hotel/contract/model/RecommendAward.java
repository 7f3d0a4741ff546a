/*
 * Describes one recommended award tied to a leaderboard, as a CtripBusinessBean whose fifteen
 * fields map to ProtoBufferField tags 1 to 15; leaderboard and award IDs are INT32 values, while
 * names, details, image and link URLs travel as strings.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class RecommendAward extends CtripBusinessBean implements Cloneable {

    //榜单ID
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int leaderBoardId = 0;
    //榜单名称
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String leaderBoardName = "";
    //奖品ID
    @ProtoBufferField(tag = 3, type = Datatype.INT32, label = Label.OPTIONAL)
    public int awardId = 0;
    //奖品名称
    @ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
    public String awardName = "";
    //奖品详情
    @ProtoBufferField(tag = 5, type = Datatype.STRING, label = Label.OPTIONAL)
    public String awardDetail = "";
    //奖品主图
    @ProtoBufferField(tag = 6, type = Datatype.STRING, label = Label.OPTIONAL)
    public String awardPicUrl = "";
    //奖品查看详情链接
    @ProtoBufferField(tag = 7, type = Datatype.STRING, label = Label.OPTIONAL)
    public String awardDetailUrl = "";
    //查看更多
    @ProtoBufferField(tag = 8, type = Datatype.STRING, label = Label.OPTIONAL)
    public String viewMoreUrl = "";
    //榜单类型ID
    @ProtoBufferField(tag = 9, type = Datatype.INT32, label = Label.OPTIONAL)
    public int leaderboardTypeId = 0;
    //榜单来源logo
    @ProtoBufferField(tag = 10, type = Datatype.STRING, label = Label.OPTIONAL)
    public String leaderboardSourceLogo = "";
    //榜单类型logo
    @ProtoBufferField(tag = 11, type = Datatype.STRING, label = Label.OPTIONAL)
    public String leaderboardTypeLogo = "";
    /**
     * showPosition, pageNum and cityId (tags 12, 14 and 15) are INT32 and default to 0, so this
     * class alone cannot tell an unset value from an explicit 0.
     */
    @ProtoBufferField(tag = 12, type = Datatype.INT32, label = Label.OPTIONAL)
    public int showPosition = 0;
    /**
     * bgUrl is a string at tag 13, placed between the integer fields; the annotations bind each
     * field by its tag number, not by its place in the class.
     */
    @ProtoBufferField(tag = 13, type = Datatype.STRING, label = Label.OPTIONAL)
    public String bgUrl = "";
    @ProtoBufferField(tag = 14, type = Datatype.INT32, label = Label.OPTIONAL)
    public int pageNum = 0;
    @ProtoBufferField(tag = 15, type = Datatype.INT32, label = Label.OPTIONAL)
    public int cityId = 0;

    /**
     * Leaves realServiceCode empty; every string field starts as empty text.
     */
    public RecommendAward() {
        super();
        this.realServiceCode = "";
    }

}
