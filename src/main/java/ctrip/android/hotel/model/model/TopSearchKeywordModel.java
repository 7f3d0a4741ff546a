/*
 * Holds one popular search keyword: its ID, type, word text, city and a new-word marker. All five
 * are protobuf STRING fields at tags 1 to 5 with no SerializeField mapping. Even cityId and the
 * newword marker are therefore text and default to empty strings, not 0 or false.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 热门搜索关键词实体
 * 
 */

public class TopSearchKeywordModel extends CtripBusinessBean implements Cloneable{
	/**
     *词ID
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
    public String id = "";

    /**
     *词类
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String type = "";

    /**
     *词名
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String word = "";

    /**
     *城市ID
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
    public String cityId = "";

    /**
     *标记新词
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.STRING)
    public String newword = "";
	
	/**
	 * Sets a realServiceCode that no other model alongside it uses.
	 */
	public TopSearchKeywordModel()
    {
        super.realServiceCode = "17000703";
    }
}
