/*
 * Carries the request options for a comment page query. It holds a keyword, whether the query
 * targets a hotel (0) or a room type (1), two bit masks selecting what to fetch, pinned comment
 * ids, statistics queries, month ranges and another user's id. Bits in a mask combine by OR: for
 * controlBitMap, asking for top comments and comment stats gives 0x1 | 0x4 = 5, and for
 * getTypeBitMap, 32 | 1 = 33. topSetCommentIdList is a single string, whereas month is a repeated
 * string list, so several months go in as separate entries.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

/**
 * 点评页请求信息
 */
public class HotelCommentGroupSearchInformation extends CtripBusinessBean implements
		Cloneable {
    /**
     * 请求关键字
     */
    @ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
    public String keyWord= "";

    /**
     * 获取类型 位图 32、16、8、4、2、1、
     */
    @ProtoBufferField(tag = 2, type = Datatype.INT32, label = Label.OPTIONAL)
    public int getTypeBitMap= 0;

    /**
     * 请求类型，0 酒店，1 房型
     */
    @ProtoBufferField(tag = 3, type = Datatype.INT32, label = Label.OPTIONAL)
    public int operationType= 0;

    /**
     * Bitflag(位) Range: 1. TopCmmnt(0x1) 2. BaseInfo(0x2) 4. CmntStat(0x4)
     */
    @ProtoBufferField(tag = 4, type = Datatype.INT32, label = Label.OPTIONAL)
    public int controlBitMap= 0;

    /**
     * 置顶点评id列表
     */
    @ProtoBufferField(tag = 5, type = Datatype.STRING, label = Label.OPTIONAL)
    public String topSetCommentIdList= "";

    /**
     * 统计点评列表
     */
    @ProtoBufferField(tag = 6, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<BasicItemSetting> hotelCommentStatQueryList= new ArrayList<>();

    /**
     * 查询时间范围
     */
    @ProtoBufferField(tag = 7, type = Datatype.STRING, label = Label.REPEATED)
    public ArrayList<String> month= new ArrayList<>();

    /**
     * 他人用户编号
     */
    @ProtoBufferField(tag = 8, type = Datatype.STRING, label = Label.OPTIONAL)
    public String otherUserId= "";

	public HotelCommentGroupSearchInformation() {
		super.realServiceCode = "";
	}
}
