/*
 * Holds the decoded reply of the hotel front-page label service. It is a protobuf-mapped bean
 * whose public fields carry the result code, the label list, ad slots, share and ranking blocks,
 * festival settings, promotions, the coupon, search hints, entrance lists and popup settings. Each
 * ProtoBufferField annotation gives the field's wire tag, its type and whether it repeats, and
 * repeated fields are held as ArrayList. The constructor gives every field a non-null default and
 * sets the inherited realServiceCode. The bean has no other methods.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.ADHolderItem;
import ctrip.android.hotel.contract.model.BountyShareInfo;
import ctrip.android.hotel.contract.model.CityStrategyInfo;
import ctrip.android.hotel.contract.model.CityStrategyStyleInfo;
import ctrip.android.hotel.contract.model.FestivalConfigInfo;
import ctrip.android.hotel.contract.model.FestivalConfigModel;
import ctrip.android.hotel.contract.model.HotelChainPortalEntrance;
import ctrip.android.hotel.contract.model.HotelCouponModel;
import ctrip.android.hotel.contract.model.HotelLableInformation;
import ctrip.android.hotel.contract.model.HotelPortalIncentiveTip;
import ctrip.android.hotel.contract.model.HotelPrimeVipPopupInfo;
import ctrip.android.hotel.contract.model.HotelPromotionWrapInfo;
import ctrip.android.hotel.contract.model.MyEntranceModel;
import ctrip.android.hotel.contract.model.PopUpInfo;
import ctrip.android.hotel.contract.model.PopularRankInfo;
import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class HotelFrontPageLabelResponse extends CtripBusinessBean implements Cloneable {
    /**
     * The header sits at tag 0xff (255), well above the body tags 1 to 26, so new body fields can
     * be numbered upward without colliding with it.
     */
    @ProtoBufferField(tag = 0xff, type = Datatype.MESSAGE, label = Label.OPTIONAL)
    public ResponseHead head;
    /**
     * Service return code, 0 until a value is set.
     */
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int result;
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String resultMessage;
    /**
     * The blank line between this annotation and the field does not detach it: the annotation
     * still applies to hotelLableInfoList, and its REPEATED label is why the field is a list.
     */
    @ProtoBufferField(tag = 3, type = Datatype.MESSAGE, label = Label.REPEATED)

    public ArrayList<HotelLableInformation> hotelLableInfoList;
    @ProtoBufferField(tag = 4, type = Datatype.INT32, label = Label.OPTIONAL)
    public int customerType;
    @ProtoBufferField(tag = 5, type = Datatype.STRING, label = Label.OPTIONAL)
    public String couponTips;
    /**
     * Ad slots. The name is singular, but the field is REPEATED and held as a list like the other
     * repeated fields.
     */
    @ProtoBufferField(tag = 6, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<ADHolderItem> adHolderItem;
    //消费标识
    @ProtoBufferField(tag = 7, type = Datatype.STRING, label = Label.OPTIONAL)
    public String consumetag;
    //慷慨分享标识
    @ProtoBufferField(tag = 8, type = Datatype.STRING, label = Label.OPTIONAL)
    public String generoustag;
    //分享奖励信息
    @ProtoBufferField(tag = 9, type = Datatype.MESSAGE, label = Label.OPTIONAL)
    public BountyShareInfo shareBountyInfo;
    //热门排行榜
    @ProtoBufferField(tag = 10, type = Datatype.MESSAGE, label = Label.OPTIONAL)
    public PopularRankInfo popularRank;
    /**
     * City strategy content. Its styling comes separately in cityStrategyStyleInfo at tag 24.
     */
    @ProtoBufferField(tag = 11, type = Datatype.MESSAGE, label = Label.OPTIONAL)
    public CityStrategyInfo cityStrategy;
    //热门活动
    @ProtoBufferField(tag = 12, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<BountyShareInfo> hotActivityList;
    //热门榜单
    @ProtoBufferField(tag = 13, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<PopularRankInfo> popularRankList;
    /**
     * Festival settings as FestivalConfigInfo. Tag 17 carries a second, separate festival object
     * of type FestivalConfigModel, and the two types are not interchangeable.
     */
    @ProtoBufferField(tag = 14, type = Datatype.MESSAGE, label = Label.OPTIONAL)
    public FestivalConfigInfo festivalConfig;
    /**
     * Free-form string, empty by default. Nothing in this bean parses it.
     */
    @ProtoBufferField(tag = 15, type = Datatype.STRING, label = Label.OPTIONAL)
    public String aBHookResult;
    /**
     * Prime VIP popup data. It is kept apart from the general popupInfo at tag 25.
     */
    @ProtoBufferField(tag = 16, type = Datatype.MESSAGE, label = Label.OPTIONAL)
    public HotelPrimeVipPopupInfo primePopupInfo;
    //活动
    @ProtoBufferField(tag = 17, type = Datatype.MESSAGE, label = Label.OPTIONAL)
    public FestivalConfigModel festivalConfigModel;
    //酒店入口信息列表
    @ProtoBufferField(tag = 18, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<HotelChainPortalEntrance> hotelChainEntrancedList;

    /**
     * 促销信息
     */
    @ProtoBufferField(tag = 19, type = Datatype.MESSAGE, label = Label.OPTIONAL)
    public HotelPromotionWrapInfo promotionWrapInfo;
    /**
     * 优惠券
     */
    @ProtoBufferField(tag = 20, type = Datatype.MESSAGE, label = Label.OPTIONAL)
    public HotelCouponModel hotelCoupon;

    /**
     * 搜索框提示文案
     */
    @ProtoBufferField(tag = 21, type = Datatype.STRING, label = Label.OPTIONAL)
    public String keywordHints;

    /**
     * 关键词页热词
     */
    @ProtoBufferField(tag = 22, type = Datatype.STRING, label = Label.OPTIONAL)
    public String hits4KeywordPage;
    /**
     * 我的入口信息列表
     */
    @ProtoBufferField(tag = 23, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<MyEntranceModel> myEntranceInfoList;

    /**
     * 城市攻略样式信息
     */
    @ProtoBufferField(tag = 24, type = Datatype.MESSAGE, label = Label.OPTIONAL)
    public CityStrategyStyleInfo cityStrategyStyleInfo;

    /**
     * 弹窗配置
     */
    @ProtoBufferField(tag = 25, type = Datatype.MESSAGE, label = Label.OPTIONAL)
    public PopUpInfo popupInfo;

    /**
     * 首页激励提示
     */
    @ProtoBufferField(tag = 26, type = Datatype.MESSAGE, label = Label.OPTIONAL)
    public HotelPortalIncentiveTip hotelPortalIncentiveTip;

    /**
     * Builds an instance in which no field is null. Strings start empty, repeated fields start as
     * empty lists and each message field gets a fresh nested object, so a reader can iterate or
     * dereference any field of a new instance.
     */
    public HotelFrontPageLabelResponse(){
        this.head = new ResponseHead();
        this.result = 0;
        this.resultMessage = "";
        // Only this list spells out its element type. The others use the diamond operator, which
        // infers the same type.
        this.hotelLableInfoList = new ArrayList<HotelLableInformation>();
        this.customerType = 0;
        this.couponTips = "";
        this.adHolderItem = new ArrayList<>();
        this.consumetag = "";
        this.generoustag = "";
        this.shareBountyInfo = new BountyShareInfo();
        this.popularRank = new PopularRankInfo();
        this.cityStrategy = new CityStrategyInfo();
        this.hotActivityList = new ArrayList<>();
        this.popularRankList = new ArrayList<>();
        this.festivalConfig = new FestivalConfigInfo();
        this.aBHookResult = "";
        this.primePopupInfo = new HotelPrimeVipPopupInfo();
        this.festivalConfigModel = new FestivalConfigModel();
        this.hotelChainEntrancedList = new ArrayList<>();
        this.promotionWrapInfo = new HotelPromotionWrapInfo();
        this.hotelCoupon = new HotelCouponModel();
        this.keywordHints = "";
        this.hits4KeywordPage = "";
        this.myEntranceInfoList = new ArrayList<>();
        this.cityStrategyStyleInfo = new CityStrategyStyleInfo();
        this.popupInfo = new PopUpInfo();
        this.hotelPortalIncentiveTip = new HotelPortalIncentiveTip();
        // Stores the service code in the inherited realServiceCode field. In this package the
        // request and response beans of a pair set the same code, as the coupon, history-price,
        // IM-card and insurance beans show.
        super.realServiceCode="15400101";
    }

}
