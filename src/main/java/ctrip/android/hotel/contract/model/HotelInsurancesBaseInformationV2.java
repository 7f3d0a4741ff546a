/*
 * Fills the same role as HotelInsurancesBaseInformation, but insurancesID is sent as a string, and
 * a hotelTravelOwnerList of BasicTravelOwnerType is added at tag 5, which moves isUseScore,
 * promotionType and promotionPriceList to tags 6, 7 and 8.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

/**
 * 酒店保险基础信息
 */
public class HotelInsurancesBaseInformationV2 extends CtripBusinessBean
    implements Cloneable {

  /**
   * 保险ID
   */
  @ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
  public String insurancesID = "";

  /**
   * 保险类型
   */
  @ProtoBufferField(tag = 2, type = Datatype.INT32, label = Label.OPTIONAL)
  public int insurancesType = 0;

  /**
   * 投保人
   */
  @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
  public String policyholders = "";

  /**
   * 费用列表
   */
  @ProtoBufferField(tag = 4, type = Datatype.MESSAGE, label = Label.REPEATED)
  public ArrayList<HotelTinyPrice> costList = new ArrayList<>();

  /**
   * 出行人列表
   */
  @ProtoBufferField(tag = 5, type = Datatype.MESSAGE, label = Label.REPEATED)
  public ArrayList<BasicTravelOwnerType> hotelTravelOwnerList = new ArrayList<>();

  /**
   * 是否使用积分
   */
  @ProtoBufferField(tag = 6, type = Datatype.BOOL, label = Label.OPTIONAL)
  public boolean isUseScore = false;

  /**
   * 促销类型
   */
  @ProtoBufferField(tag = 7, type = Datatype.INT32, label = Label.OPTIONAL)
  public int promotionType = 0;

  /**
   * 促销价格列表
   */
  @ProtoBufferField(tag = 8, type = Datatype.MESSAGE, label = Label.REPEATED)
  public ArrayList<HotelTinyPrice> promotionPriceList = new ArrayList<>();

  /**
   * Tags 1 and 5 to 7 carry different types or fields here than the same tags in
   * HotelInsurancesBaseInformation; for example, tag 5 is a repeated message here but a bool
   * there. A payload built for one class therefore does not line up with the other's fields.
   */
  public HotelInsurancesBaseInformationV2() {
    this.realServiceCode = "";

  }
}
