/*
 * Holds the decoded reply of a hotel detail search. It carries a result code and message, nested
 * models for the hotel's basic, owner, feature, activity, static, comment, auction, league,
 * domestic and image-upload data, plain strings, and lists of places, cards, images, warnings,
 * services, policies, settings, nearby items and feature tags. Each field's SerializeField
 * annotation gives its index, its wire type and whether it is required. The constructor stamps the
 * service code on the bean. clone() first copies the object shallowly, then replaces each nested
 * model and each list with the result of that model's clone() or of BusinessListUtil.cloneList.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.model.basicModel.BasicCreditCardItemModel;
import ctrip.android.hotel.model.model.AuctionInformationModel;
import ctrip.android.hotel.model.model.ChineseHotelInformationModel;
import ctrip.android.hotel.model.model.FeatureHotelAttributeModel;
import ctrip.android.hotel.model.model.GHILeagueInformationModel;
import ctrip.android.hotel.model.model.HotelActiveInformationModel;
import ctrip.android.hotel.model.model.HotelBasicImageModel;
import ctrip.android.hotel.model.model.HotelBasicInfoEntityModel;
import ctrip.android.hotel.contract.model.HotelCommentInfoEntity;
import ctrip.android.hotel.model.model.HotelFeatureTagInformationModel;
import ctrip.android.hotel.model.model.HotelImageCategoryModel;
import ctrip.android.hotel.model.model.HotelImageUploadSwitchInfomationModel;
import ctrip.android.hotel.model.model.HotelNearByInfoModel;
import ctrip.android.hotel.model.model.HotelOwnerInforamtionModel;
import ctrip.android.hotel.model.model.HotelPolicyInformationModel;
import ctrip.android.hotel.model.model.HotelStaticInfoEntityModel;
import ctrip.android.hotel.model.model.HotelpPlaceInformationModel;
import ctrip.android.hotel.model.model.WarningInfoEntityModel;
import ctrip.business.CtripBusinessBean;
import ctrip.android.basebusiness.sotp.models.BasicItemSettingModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * Extends CtripBusinessBean, which supplies the realServiceCode field, and declares Cloneable, the
 * marker that the clone() override relies on when it calls super.clone().
 */
public class HotelDetailSearchV2Response extends CtripBusinessBean implements Cloneable {

    /**
     * Status of the reply, required at index 0. Per its format text, 200 means data came back, 100
     * to 199 means no hotel data, 300 to 399 and 500 to 599 are service timeouts or errors, and
     * 400 to 499 marks invalid client parameters. It starts at 0, which lies outside every listed
     * range, until decoding sets it.
     */
    @SerializeField(format = "200 = 数据返回成功;100~199 = 无酒店数据;300~399 = SOA超时或异常;400`499 = 客户端参数不合法;500~599 = 服务超时或异常", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int result = 0;

    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String resultMessage = "";

    /**
     * Nested models start as fresh empty instances rather than null, so a newly built response can
     * be read without null checks. clone() still guards each one against null because callers may
     * assign null, and the NullableClass type allows it.
     */
    @SerializeField(format = "", index = 2, length = 0, require = true, serverType = "HotelBasicInfoEntity", type = SerializeType.NullableClass)
    public HotelBasicInfoEntityModel hotelBasicInfoModel = new HotelBasicInfoEntityModel();

    @SerializeField(format = "", index = 3, length = 0, require = true, serverType = "HotelOwnerInforamtion", type = SerializeType.NullableClass)
    public HotelOwnerInforamtionModel hotelOwnerInfoModel = new HotelOwnerInforamtionModel();

    @SerializeField(format = "", index = 4, length = 0, require = true, serverType = "FeatureHotelAttribute", type = SerializeType.NullableClass)
    public FeatureHotelAttributeModel featureHotelInfoModel = new FeatureHotelAttributeModel();

    @SerializeField(format = "", index = 5, length = 0, require = true, serverType = "HotelActiveInformation", type = SerializeType.NullableClass)
    public HotelActiveInformationModel hotelActiveInfoModel = new HotelActiveInformationModel();

    @SerializeField(format = "", index = 6, length = 0, require = true, serverType = "HotelStaticInfoEntity", type = SerializeType.NullableClass)
    public HotelStaticInfoEntityModel hotelStaticInfoModel = new HotelStaticInfoEntityModel();

    @SerializeField(format = "", index = 7, length = 0, require = true, serverType = "HotelCommentInfoEntity", type = SerializeType.NullableClass)
    public HotelCommentInfoEntity hotelCommentInfoModel = new HotelCommentInfoEntity();

    /**
     * String fields default to the empty string. Java strings are immutable, so the copy and the
     * original sharing them after super.clone() cannot affect either.
     */
    @SerializeField(format = "", index = 8, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String cityName = "";

    @SerializeField(format = "", index = 9, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String aroundEnvironment = "";

    @SerializeField(format = "", index = 10, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String breakfastInfo = "";

    /**
     * List fields start empty, not null, in a new instance. clone() passes each one to
     * BusinessListUtil.cloneList instead of leaving the copy pointing at the same list.
     */
    @SerializeField(format = "", index = 11, length = 0, require = true, serverType = "HotelpPlaceInformation", type = SerializeType.List)
    public ArrayList<HotelpPlaceInformationModel> hotelPlaceList = new ArrayList<>();

    @SerializeField(format = "", index = 12, length = 0, require = true, serverType = "BasicCreditCardItem", type = SerializeType.List)
    public ArrayList<BasicCreditCardItemModel> acceptableCCardList = new ArrayList<>();

    @SerializeField(format = "", index = 13, length = 0, require = true, serverType = "HotelImageCategory", type = SerializeType.List)
    public ArrayList<HotelImageCategoryModel> imageCategoryList = new ArrayList<>();

    @SerializeField(format = "", index = 14, length = 0, require = true, serverType = "HotelBasicImage", type = SerializeType.List)
    public ArrayList<HotelBasicImageModel> hotelImageList = new ArrayList<>();

    @SerializeField(format = "", index = 15, length = 0, require = true, serverType = "WarningInfoEntity", type = SerializeType.List)
    public ArrayList<WarningInfoEntityModel> warningInfoList = new ArrayList<>();

    /**
     * Items in this list carry a kind whose format text lists values 1 to 5, from an
     * earliest-arrival description to Chinese, Western and buffet breakfast choices. Its index is
     * 17 although it is the sixteenth field counting from zero, because the indices in this class
     * skip 16, 18, 20, 23 and 26. An index therefore cannot be inferred from declaration order.
     */
    @SerializeField(format = "1 = 最早到店时间描述; -- 国内/惠选使用;2 = 附加选择--中餐、西餐、拼接后显示;3 = 附加选择-中式早餐;4 = 附加选择 - 西式早餐;5 = 附加选择 - 自助式早餐0", index = 17, length = 0, require = true, serverType = "BasicItemSetting", type = SerializeType.List)
    public ArrayList<BasicItemSettingModel> hotelServiceList = new ArrayList<>();

    /**
     * Optional fields (require = false) are mixed in with required ones below rather than grouped
     * at the end, so check each annotation before relying on a field being present.
     */
    @SerializeField(format = "", index = 19, length = 0, require = false, serverType = "HotelPolicyInformation", type = SerializeType.List)
    public ArrayList<HotelPolicyInformationModel> hotelPoliciesList = new ArrayList<>();

    @SerializeField(format = "", index = 21, length = 0, require = false, serverType = "AuctionInformation", type = SerializeType.NullableClass)
    public AuctionInformationModel auctionBoardModel = new AuctionInformationModel();

    @SerializeField(format = "", index = 22, length = 0, require = true, serverType = "GHILeagueInformation", type = SerializeType.NullableClass)
    public GHILeagueInformationModel gHILeagueInfoModel = new GHILeagueInformationModel();

    @SerializeField(format = "", index = 24, length = 0, require = false, serverType = "ChineseHotelInformation", type = SerializeType.NullableClass)
    public ChineseHotelInformationModel chineseHotelInfoModel = new ChineseHotelInformationModel();

    @SerializeField(format = "", index = 25, length = 0, require = false, serverType = "BasicItemSetting", type = SerializeType.List)
    public ArrayList<BasicItemSettingModel> displaySettingsList = new ArrayList<>();

    @SerializeField(format = "", index = 27, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String hotelVendorCode = "";

    @SerializeField(format = "", index = 28, length = 0, require = true, serverType = "HotelImageUploadSwitchInfomation", type = SerializeType.NullableClass)
    public HotelImageUploadSwitchInfomationModel hotelImageUploadSwitchInfoModel = new HotelImageUploadSwitchInfomationModel();

    @SerializeField(format = "", index = 29, length = 0, require = false, serverType = "HotelNearByInfo", type = SerializeType.List)
    public ArrayList<HotelNearByInfoModel> nearbyList = new ArrayList<>();

    @SerializeField(format = "", index = 30, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String hotelDetailUrl = "";

    @SerializeField(format = "6.11新增，服务端为了便于做兼容性处理，将特色标签;独立出来", index = 31, length = 0, require = false, serverType = "HotelFeatureTagInformation", type = SerializeType.List)
    public ArrayList<HotelFeatureTagInformationModel> hotelFeatureTagList = new ArrayList<>();

    @SerializeField(format = "", index = 32, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String nearLandmark = "";

    /**
     * Writes the service code into the inherited realServiceCode. super.clone() copies that field
     * too, so every clone carries the same code.
     */
    public HotelDetailSearchV2Response() {
        super.realServiceCode = "15100202";
    }

    /**
     * Returns whatever response holds when the try block ends. That is null if super.clone()
     * itself failed, or a partly copied object if a later nested clone threw.
     */
    @Override
    public HotelDetailSearchV2Response clone() {
        HotelDetailSearchV2Response response = null;
        try {
            // super.clone() copies every field value shallowly. Right after it, the copy and the
            // original still point at the same nested models and lists, and the steps below
            // replace those references one by one.
            response = (HotelDetailSearchV2Response) super.clone();

            // A null model stays null in the copy, since super.clone() already copied the null. A
            // non-null one is replaced by its own clone(), cast back to the field type.
            if (hotelBasicInfoModel != null) {
                response.hotelBasicInfoModel = (HotelBasicInfoEntityModel) hotelBasicInfoModel.clone();
            }

            if (hotelOwnerInfoModel != null) {
                response.hotelOwnerInfoModel = (HotelOwnerInforamtionModel) hotelOwnerInfoModel.clone();
            }

            if (featureHotelInfoModel != null) {
                response.featureHotelInfoModel = (FeatureHotelAttributeModel) featureHotelInfoModel.clone();
            }

            if (hotelActiveInfoModel != null) {
                response.hotelActiveInfoModel = (HotelActiveInformationModel) hotelActiveInfoModel.clone();
            }

            if (hotelStaticInfoModel != null) {
                response.hotelStaticInfoModel = (HotelStaticInfoEntityModel) hotelStaticInfoModel.clone();
            }

            if (hotelCommentInfoModel != null) {
                response.hotelCommentInfoModel = (HotelCommentInfoEntity) hotelCommentInfoModel.clone();
            }

            // Lists are not null-checked here; cloneList receives each field exactly as it is.
            response.hotelPlaceList = BusinessListUtil.cloneList(hotelPlaceList);
            response.acceptableCCardList = BusinessListUtil.cloneList(acceptableCCardList);
            response.imageCategoryList = BusinessListUtil.cloneList(imageCategoryList);
            response.hotelImageList = BusinessListUtil.cloneList(hotelImageList);
            response.warningInfoList = BusinessListUtil.cloneList(warningInfoList);
            response.hotelServiceList = BusinessListUtil.cloneList(hotelServiceList);
            response.hotelPoliciesList = BusinessListUtil.cloneList(hotelPoliciesList);

            // Unlike the other models, no cast is used here, so AuctionInformationModel's clone()
            // must already be declared to return that type.
            if (auctionBoardModel != null) {
                response.auctionBoardModel = auctionBoardModel.clone();
            }

            if (gHILeagueInfoModel != null) {
                response.gHILeagueInfoModel = (GHILeagueInformationModel) gHILeagueInfoModel.clone();
            }

            if (chineseHotelInfoModel != null) {
                response.chineseHotelInfoModel = (ChineseHotelInformationModel) chineseHotelInfoModel.clone();
            }

            response.displaySettingsList = BusinessListUtil.cloneList(displaySettingsList);

            if (hotelImageUploadSwitchInfoModel != null) {
                response.hotelImageUploadSwitchInfoModel = (HotelImageUploadSwitchInfomationModel) hotelImageUploadSwitchInfoModel.clone();
            }

            response.nearbyList = BusinessListUtil.cloneList(nearbyList);
            response.hotelFeatureTagList = BusinessListUtil.cloneList(hotelFeatureTagList);
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return response;
    }
}
