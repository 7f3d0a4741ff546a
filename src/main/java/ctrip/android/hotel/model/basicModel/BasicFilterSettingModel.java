/*
 * Describes the paging and sorting part of a search request: page index and size, an integer sort
 * code, a direction enum and whether the user picked the sort. The first five fields carry both a
 * SerializeField index and a protobuf tag equal to that index plus one. preCount and preHotels
 * carry only protobuf tags 6 and 7. Direction starts at DirectionMIN rather than either value its
 * format lists.
 */
package ctrip.android.hotel.model.basicModel;

import ctrip.business.enumclass.BasicDirectionTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 公共搜索维度
 *
 */
public class BasicFilterSettingModel extends CtripBusinessBean implements Cloneable {
	/*请求的页（对于需要分页的）*/
	@SerializeField(require=true, index=0, type=SerializeType.Int4, serverType = "", format = "", length = 0)
	@ProtoBufferField(tag=1,type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
	public int pageIndex = 0;
	/*请求的大小（对于需要分页的）*/
	@SerializeField(require=true, index=1, type=SerializeType.Int4, serverType = "", format = "", length = 0)
	@ProtoBufferField(tag=2,type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
	public int pageSize = 0;
	/*排序规则
为-1= 无指定排序
0 = 携程推荐
1 = 价格
2 = 星级
3 = 评分
4 = 距离
5 = 折扣
6 = 携程推荐(青春版)*/
	@SerializeField(require=true, index=2, type=SerializeType.Int4, serverType = "", format = "\u4e3a-1= \u65e0\u6307\u5b9a\u6392\u5e8f;0 = \u643a\u7a0b\u63a8\u8350;1 = \u4ef7\u683c;2 = \u661f\u7ea7;3 = \u8bc4\u5206;4 = \u8ddd\u79bb;5 = \u6298\u6263;6 = \u643a\u7a0b\u63a8\u8350(\u9752\u6625\u7248)", length = 0)
	@ProtoBufferField(tag=3,type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
	public int orderBy = 0;
	/*排序方向[DESC(1,降序),ASC(2,升序)]
*/
	@SerializeField(require=true, index=3, type=SerializeType.Enum, serverType = "BasicDirectionType", format = "1=DESC=\u964d\u5e8f;2=ASC=\u5347\u5e8f", length = 0)
	@ProtoBufferField(tag=4,type = ProtoBufferField.Datatype.ENUM, label = ProtoBufferField.Label.OPTIONAL)
	public BasicDirectionTypeEnum direction = BasicDirectionTypeEnum.DirectionMIN;
	/*是否由用户选择*/
	@SerializeField(require=true, index=4, type=SerializeType.Boolean, serverType = "", format = "", length = 0)
	@ProtoBufferField(tag=5,type = ProtoBufferField.Datatype.BOOL, label = ProtoBufferField.Label.OPTIONAL)
	public boolean isSelectedByUser = false;
	/*预取的个数*/
	@ProtoBufferField(tag=6,type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
	public int preCount = 0;
	
	/**
	 * A string field with no SerializeField annotation, like preCount above, so it has only
	 * protobuf tag 7 and starts as an empty string rather than null.
	 */
	@ProtoBufferField(tag=7,type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String preHotels = "";
	
	/**构造方法*/
	public BasicFilterSettingModel(){
		// Fixes the inherited realServiceCode for this model; every field keeps its declared
		// default, such as pageSize 0.
		super.realServiceCode = "15100102";
	}
}
