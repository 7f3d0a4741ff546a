/*
 * Describes the parameters of a hotel comment search as a bean whose public fields are mapped by
 * two annotations: SerializeField gives each field's slot, type and required flag for one
 * encoding, and ProtoBufferField gives its protobuf tag and wire type. Callers fill in the fields
 * after construction, and every reference field starts non-null, so lists can be appended to at
 * once. The constructor sets the inherited realServiceCode to the same value the search response
 * class sets.
 */
package ctrip.android.hotel.contract;

import ctrip.android.basebusiness.sotp.models.BasicItemSettingModel;
import ctrip.android.hotel.contract.model.BasicFilterSetting;
import ctrip.android.hotel.contract.model.HotelCommentSearchInformation;
import ctrip.android.hotel.contract.model.HotelUserInfo;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class HotelCommentSearchRequest extends CtripBusinessBean implements Cloneable {
    /**
     * The SerializeField index and the protobuf tag are numbered separately and diverge further
     * down (limitImageMaxNumber has index 9 but tag 8). Changing one never requires changing the
     * other, but reassigning a number already in use changes which field a peer decodes.
     */
    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.INT32)
    public int serviceVersion = 0;
    /**
     * The format describes a template whose placeholders {0} to {4} take screen width and height
     * in pixels, a wifi flag of 1 or 0, the OS name and its version, e.g.
     * swidth:1080,sheight:1920,wifi:1,os:android,osver:7.1.
     */
    @SerializeField(format = "swidth:{0},sheight:{1},wifi:{2},os:{3},osver:{4};{0} = 屏幕宽(像素);{1}= 屏幕高(像素);{2}=1-wifi，0-非wifi;{3}=ios/android/H5;{4}=6.1/7.1等", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING)
    public String clientEnvironmentInfo = "";
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "HotelUserInfo", type = SerializeType.NullableClass)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.MESSAGE)
    public HotelUserInfo hotelUserInfo = new HotelUserInfo();
    @SerializeField(format = "", index = 3, length = 0, require = true, serverType = "", type = SerializeType.Int10)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 4, type = Datatype.INT32)
    public int hotelId = 0;
    @SerializeField(format = "1 = 国内普通酒店点评;2 = 海外普通酒店点评;3 = 惠选酒店点评;4 = 团购酒店点评;0 = 普通酒店", index = 5, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 5, type = Datatype.INT32)
    public int hotelType = 0;
    @SerializeField(format = "0=全部;1=推荐;2=不推荐", index = 6, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 6, type = Datatype.INT32)
    public int operationType = 0;
    @SerializeField(format = "0 = 正常点评;1 = 自动过期;2 = 新开业", index = 7, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 7, type = Datatype.INT32)
    public int expiredType = 0;
    @SerializeField(format = "", index = 9, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 8, type = Datatype.INT32)
    public int limitImageMaxNumber = 0;
    /**
     * The format values 1, 2 and 4 are separate bits that combine by OR. For example, 1 | 4 = 5
     * asks for comments with images plus hotel replies, and 0 asks for none of the three.
     */
    @SerializeField(format = "1= 带图片的点评;2= 需要下发追加点评;4= 需要下发酒店回复", index = 10, length = 0, require = true, serverType = "", type = SerializeType.Int10)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 9, type = Datatype.INT32)
    public int controlBitMap = 0;
    /**
     * The top-set comment ids travel as one Dynamic string field, not as a repeated field like
     * hotelCommentStatQueryList.
     */
    @SerializeField(format = "", index = 11, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 10, type = Datatype.STRING)
    public String topSetCommentIdList = "";
    @SerializeField(format = "", index = 12, length = 0, require = false, serverType = "BasicFilterSetting", type = SerializeType.NullableClass)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 11, type = Datatype.MESSAGE)
    public BasicFilterSetting sortingInfoModel = new BasicFilterSetting();
    /**
     * This is the only repeated field in the request (List / REPEATED). It starts empty, so a
     * search without stat queries encodes no items.
     */
    @SerializeField(format = "", index = 13, length = 0, require = false, serverType = "BasicItemSetting", type = SerializeType.List)
    @ProtoBufferField(label = Label.REPEATED, tag = 12, type = Datatype.MESSAGE)
    public ArrayList<BasicItemSettingModel> hotelCommentStatQueryList = new ArrayList<BasicItemSettingModel>();
    @SerializeField(format = "", index = 14, length = 0, require = false, serverType = "HotelCommentSearchInformation", type = SerializeType.NullableClass)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 13, type = Datatype.MESSAGE)
    public HotelCommentSearchInformation searchInfoModel = new HotelCommentSearchInformation();
    
    /**
     * Because the code is assigned here, every instance carries it before any field is set.
     */
    public HotelCommentSearchRequest(){
        realServiceCode = "15101601";
    }
}
