/*
 * Request to synchronize hot data, sending the client's service version, its data version and a
 * dataFor selector, all as required int fields, under the service code shared with
 * HotelHotDataSynchronizeResponse.
 */
package ctrip.android.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelHotDataSynchronizeRequest extends CtripBusinessBean implements Cloneable
{
    @SerializeField(type = SerializeType.Int4, index = 0, require = true, length = 0, serverType = "", format = "")
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int serviceVersion = 0;

    @SerializeField(type = SerializeType.Int4, index = 1, require = true, length = 0, serverType = "", format = "")
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int dataVersion = 0;

    /**
     * The format lists dataFor values as 1 subway lines, 2 hotel brands, 4 administrative
     * districts, 8 business areas, 16 airports and stations, 32 brand categories and 64 themes.
     * Being distinct powers of two, they take separate bits, so 1 + 4 = 5 has both the subway and
     * the district bits set.
     */
    @SerializeField(type = SerializeType.Int4, index = 2, require = true, length = 0, serverType = "", format = "1 = 地铁线;2 = 酒店品牌 ;4 = 行政区;8 = 商业区 ;16 = 机场车站;32 = 品牌分类;64 = 主题")
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int dataFor = 0;

	public HotelHotDataSynchronizeRequest()
	{
		this.realServiceCode = "15902101";
	}
}
