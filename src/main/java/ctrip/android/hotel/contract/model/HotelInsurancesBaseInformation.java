/*
 * Describes one hotel insurance product for the protobuf handler: an int id, a type and a
 * policyholder identify it, while costList and promotionPriceList hold HotelTinyPrice entries for
 * its costs and promotional prices. Tags 1 to 7 are each used once; both lists start empty and
 * isUseScore starts false.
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
public class HotelInsurancesBaseInformation extends CtripBusinessBean
    implements Cloneable {

  /**
   * 保险ID
   */
  @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
  public int insurancesID = 0;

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
   * 是否使用积分
   */
  @ProtoBufferField(tag = 5, type = Datatype.BOOL, label = Label.OPTIONAL)
  public boolean isUseScore = false;

  /**
   * 促销类型
   */
  @ProtoBufferField(tag = 6, type = Datatype.INT32, label = Label.OPTIONAL)
  public int promotionType = 0;

  /**
   * 促销价格列表
   */
  @ProtoBufferField(tag = 7, type = Datatype.MESSAGE, label = Label.REPEATED)
  public ArrayList<HotelTinyPrice> promotionPriceList = new ArrayList<>();

  /**
   * Each instance gets its own two ArrayLists from the field initializers, so adding a cost to one
   * object's costList leaves every other instance's list unchanged.
   */
  public HotelInsurancesBaseInformation() {
    this.realServiceCode = "";

  }
}
