/*
 * Holds a room-list search reply as public fields, each annotated for serialization. Every field
 * except hotelConfigurations has both a SerializeField index and a ProtoBufferField tag, and in
 * each such pair the tag equals the index plus one. hotelConfigurations has only a
 * ProtoBufferField tag. Scalars default to 0 or an empty string, while the lists and the two
 * nested models start as new objects. clone() starts from a shallow field copy. It then replaces
 * each list with the result of BusinessListUtil.cloneList and each nested model with the result of
 * that model's own clone().
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.model.model.BaseRoomImageModel;
import ctrip.android.hotel.model.model.HotelAdditionalInfoModel;
import ctrip.android.hotel.model.model.HotelConfigurationModel;
import ctrip.android.hotel.model.model.HotelContentItemModel;
import ctrip.android.hotel.model.model.HotelFireflyRedPacketDescriptionModel;
import ctrip.android.hotel.model.model.HotelNotifyV2Model;
import ctrip.android.hotel.model.model.HotelRoomDataInformationModel;
import ctrip.android.hotel.model.model.HotelRoomFacilityDetailModel;
import ctrip.android.hotel.model.model.RoomDisplayCountInfoModel;
import ctrip.android.hotel.model.model.RoomSelfDefFilterInfoModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.privateClass.BusinessListUtil;

import java.util.ArrayList;

/**
 * 对应接口 17100202
 */

public class HotelRoomlListSearchV2Response extends CtripBusinessBean implements Cloneable {
    /**
     * Writes the service code from the class comment into the inherited realServiceCode field;
     * HotelCommentEntranceModel and HotelMockedPromotionInfo set the same code.
     */
    public HotelRoomlListSearchV2Response() {
        super.realServiceCode = "17100202";
    }
    /**
     * The format text splits the code into ranges, with 200 meaning success; the default 0 lies in
     * none of them, so an object whose result was never assigned matches neither success nor any
     * listed failure.
     */
    @SerializeField(format = "200 = 数据返回成功;100~199 = 无可用房型数据;300~399 = SOA接口超时或异常;400~499 = 客户端请求参数不合法;500~599 = 服务超时或异常",
            index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int result = 0;

    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String resultMessage = "";

    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String currencyList = "";

    /**
     * Like result, this is marked require = true in SerializeField, as are needRefreshPrice,
     * timeZone, promoteRemark, basicOrderList, baseRoomImageList, priceTaxType and startPriceType;
     * every other field is require = false there, and every ProtoBufferField label is OPTIONAL
     * except the REPEATED lists.
     */
    @SerializeField(format = "", index = 3, length = 0, require = true, serverType = "", type = SerializeType.Int10)
    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int hotelID = 0;

    /**
     * Per the format, 1 means yes and 2 means no; the default 0 is neither, so a value other than
     * 1 is not necessarily the listed "no".
     */
    @SerializeField(format = "1 = 是;2 = 否", index = 4, length = 0, require = true, serverType = "", type = SerializeType.Int10)
    @ProtoBufferField(tag = 5, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int needRefreshPrice = 0;

    /**
     * Only the value 1 has a meaning in the format text; 0 is the default.
     */
    @SerializeField(format = "1=是booking类酒店", index = 5, length = 0, require = false, serverType = "", type = SerializeType.Int10)
    @ProtoBufferField(tag = 6, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int hotelType = 0;

    @SerializeField(format = "", index = 6, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 7, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String baseRoomTagSort = "";

    /**
     * Repeated message fields like this one start as empty ArrayLists rather than null, and
     * clone() gives the copy whatever cloneList returns instead of this list reference.
     */
    @SerializeField(format = "", index = 7, length = 0, require = false, serverType = "RoomSelfDefFilterInfo", type = SerializeType.List)
    @ProtoBufferField(tag = 8, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
   public ArrayList<RoomSelfDefFilterInfoModel> roomSelfdefFilterList = new ArrayList<>();

    @SerializeField(format = "", index = 8, length = 0, require = false, serverType = "HotelContentItem", type = SerializeType.List)
    @ProtoBufferField(tag = 9, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<HotelContentItemModel> activityContentDictionariesList = new ArrayList<>();;

    /**
     * Starts as a new model, but clone() tests it for null and keeps null in the copy;
     * fireflyRedPacketDescriptionModel, the other NullableClass field, gets the same treatment.
     */
    @SerializeField(format = "", index = 9, length = 0, require = false, serverType = "HotelRoomFacilityDetail", type = SerializeType.NullableClass)
    @ProtoBufferField(tag = 10, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
    public HotelRoomFacilityDetailModel roomFacilityDetailModel = new HotelRoomFacilityDetailModel();

    @SerializeField(format = "", index = 10, length = 0, require = true, serverType = "", type = SerializeType.Int10)
    @ProtoBufferField(tag = 11, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int timeZone = 0;

    @SerializeField(format = "", index = 11, length = 0, require = false, serverType = "HotelRoomDataInformation", type = SerializeType.List)
    @ProtoBufferField(tag = 12, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<HotelRoomDataInformationModel> roomDataList = new ArrayList<>();;

    @SerializeField(format = "", index = 12, length = 0, require = false, serverType = "HotelNotifyV2", type = SerializeType.List)
    @ProtoBufferField(tag = 13, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<HotelNotifyV2Model> hotelNotifyList = new ArrayList<>();;

    @SerializeField(format = "", index = 13, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 14, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String promoteRemark = "";

    @SerializeField(format = "", index = 14, length = 0, require = false, serverType = "RoomDisplayCountInfo", type = SerializeType.List)
    @ProtoBufferField(tag = 15, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<RoomDisplayCountInfoModel> roomDisplayCountList = new ArrayList<>();

    @SerializeField(format = "", index = 15, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 16, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String basicOrderList = "";

    @SerializeField(format = "", index = 16, length = 0, require = false, serverType = "HotelAdditionalInfo", type = SerializeType.List)
    @ProtoBufferField(tag = 17, type =  ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<HotelAdditionalInfoModel> hotelAdditionalInfosList = new ArrayList<>();

    @SerializeField(format = "", index = 17, length = 0, require = true, serverType = "BaseRoomImageModel", type = SerializeType.List)
    @ProtoBufferField(tag = 18, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<BaseRoomImageModel> baseRoomImageList = new ArrayList<>();

    @SerializeField(format = "0 =  价格没有另付税说明;" +
            "1 =  有另付税说明，税款不包含在价格;" +
            "2 =  税款包含在价格;" +
            "3 =  看总价，但是税款不包含在价格;" +
            "4 =  看总价，税款包含在价格", index = 18, length = 0, require = true, serverType = "", type = SerializeType.Int10)
    @ProtoBufferField(tag = 19, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int priceTaxType = 0;

    @SerializeField(format = "", index = 19, length = 0, require = true, serverType = "", type = SerializeType.Int10)
    @ProtoBufferField(tag = 20, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int startPriceType = 0;

    @SerializeField(format = "", index = 20, length = 0, require = false, serverType = "HotelFireflyRedPacketDescription", type = SerializeType.NullableClass)
    @ProtoBufferField(tag = 21, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
    public HotelFireflyRedPacketDescriptionModel fireflyRedPacketDescriptionModel = new HotelFireflyRedPacketDescriptionModel();

    @SerializeField(format = "", index = 21, length = 0, require = false, serverType = "", type = SerializeType.Int10)
    @ProtoBufferField(tag = 22, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int splitFlag = 0;

    /**
     * Unlike every field above, this one has no SerializeField entry, so it appears only in the
     * ProtoBufferField mapping, at tag 23.
     */
    @ProtoBufferField(tag = 23, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<HotelConfigurationModel> hotelConfigurations = new ArrayList<>();

    @Override
    public HotelRoomlListSearchV2Response clone() {
        // Stays null if super.clone() throws, in which case the method returns null.
        HotelRoomlListSearchV2Response sr = null;
        try {
            // Object.clone() copies every field by reference; ints and immutable Strings need
            // nothing more, but the lists and nested models would otherwise be shared with the
            // original.
            sr = (HotelRoomlListSearchV2Response) super.clone();
            // Each list field in turn is replaced by what BusinessListUtil.cloneList returns for
            // this object's list; a list field left out of this sequence would stay shared between
            // the copy and the original.
            sr.roomSelfdefFilterList = BusinessListUtil.cloneList(this.roomSelfdefFilterList);
            sr.activityContentDictionariesList = BusinessListUtil.cloneList(this.activityContentDictionariesList);
            // The cast narrows the nested model's clone() result, and the null test keeps a null
            // model null instead of throwing NullPointerException.
            sr.roomFacilityDetailModel = this.roomFacilityDetailModel == null ? null:(HotelRoomFacilityDetailModel) roomFacilityDetailModel.clone();
            sr.roomDataList = BusinessListUtil.cloneList(this.roomDataList);
            sr.hotelNotifyList = BusinessListUtil.cloneList(this.hotelNotifyList);
            sr.roomDisplayCountList = BusinessListUtil.cloneList(this.roomDisplayCountList);
            sr.hotelAdditionalInfosList = BusinessListUtil.cloneList(this.hotelAdditionalInfosList);
            sr.baseRoomImageList = BusinessListUtil.cloneList(this.baseRoomImageList);
            // Copied like the annotated lists even though this field carries only a
            // ProtoBufferField entry.
            sr.hotelConfigurations = BusinessListUtil.cloneList(this.hotelConfigurations);
            sr.fireflyRedPacketDescriptionModel = this.fireflyRedPacketDescriptionModel==null?null:(HotelFireflyRedPacketDescriptionModel) this.fireflyRedPacketDescriptionModel.clone();
        } catch (Exception e) {
            // Any exception is printed and not rethrown; if it comes after super.clone(), sr holds
            // the copy as far as it got, and the fields not yet reassigned are still shared with
            // the original.
            e.printStackTrace();
        }
        return sr;
    }
}
