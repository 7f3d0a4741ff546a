/*
 * Holds the settings for a city list screen: which top layout and tab to show, the title, search
 * hint and left, middle and right tab texts, plus several flags. Every getter and setter first
 * asks ASMUtils.getInterface for an object under one fixed key and its own index, from 1 to 26. If
 * one is returned, the call goes to its accessFunc with that index, the arguments boxed in an
 * array, and this, and the field is not touched. Otherwise the field is read or written directly.
 * The first eight setters return this for chaining, and the last five return void.
 */
package ctrip.business.citylist;

import com.miderel.patchdispatcher.ASMUtils;

import java.io.Serializable;

/**
 * Serializable, so the field values travel with the object when it is serialized.
 */
public class HotelCityListEntity implements Serializable {
  /**
   * Values for topLayoutType lie in 0x1001–0x1004 and tab values in 0x2001–0x2004, so the two sets
   * never overlap.
   */
  public static final int TOP_LAYOUT_SEARCH = 0x1001;
  public static final int TOP_LAYOUT_SWITCH = 0x1002;
  public static final int TOP_LAYOUT_ALL = 0x1003;
  public static final int TOP_LAYOUT_INN = 0x1004;
  public static final int TAB_SELECT_LEFT = 0x2001;
  public static final int TAB_SELECT_RIGHT = 0x2002;
  public static final int TAB_SELECT_NONE = 0x2003;
  public static final int TAB_SELECT_LOCAL = 0x2004;
  /**
   * The defaults are the all layout and no selected tab, and the strings start as "" so getters
   * never return null until a setter stores one.
   */
  private int topLayoutType = TOP_LAYOUT_ALL;
  private String title = "";
  private String searchHint = "";
  private String leftText = "";
  private String rightText = "";
  private String middleText = "";
  private int tabType = TAB_SELECT_NONE;
  private boolean showGpsTipText = false;
  /**
   * The fields without initializers start as false or 0.
   */
  private boolean hasService;
  /**
   * A fixed value, so serialized instances stay readable as long as field changes remain
   * compatible.
   */
  private static final long serialVersionUID = 5952439741595150915L;
  private boolean showMiddleTab = false;
  private int businessType;
  private boolean isDepart;
  private boolean isTicketPage;
  /**
   * Leaves every field at its declared default.
   */
  public HotelCityListEntity() {

  }

  /**
   * @return the mTopLayoutType
   */
  public int getmTopLayoutType() {
    // getInterface is called once to test and again to get the object used; the routed result is
    // cast to int, which needs an Integer and fails on null.
    if (ASMUtils.getInterface("9d3517c11bfcb92b3aebc999a5ff2c7b", 1) != null)
      return (int) ASMUtils.getInterface("9d3517c11bfcb92b3aebc999a5ff2c7b", 1).accessFunc(1, new Object[0], this);
    return topLayoutType;
  }

  /**
   * @param mTopLayoutType the mTopLayoutType to set
   */
  public HotelCityListEntity  setmTopLayoutType(int mTopLayoutType) {
    // The int is boxed as Integer, and the routed object, cast to HotelCityListEntity, is returned
    // instead of this.
    if (ASMUtils.getInterface("9d3517c11bfcb92b3aebc999a5ff2c7b", 2) != null)
      return (HotelCityListEntity) ASMUtils.getInterface("9d3517c11bfcb92b3aebc999a5ff2c7b", 2).accessFunc(2, new Object[]{new Integer(mTopLayoutType)}, this);
    // There is no check against the TOP_LAYOUT constants, so any int is stored.
    this.topLayoutType = mTopLayoutType;
    return this;
  }

  /**
   * @return the mTitle
   */
  public String getmTitle() {
    // The routed result is cast to String, and null passes through.
    if (ASMUtils.getInterface("9d3517c11bfcb92b3aebc999a5ff2c7b", 3) != null)
      return (String) ASMUtils.getInterface("9d3517c11bfcb92b3aebc999a5ff2c7b", 3).accessFunc(3, new Object[0], this);
    return title;
  }

  /**
   * @param mTitle the mTitle to set
   */
  public HotelCityListEntity  setmTitle(String mTitle) {
    if (ASMUtils.getInterface("9d3517c11bfcb92b3aebc999a5ff2c7b", 4) != null)
      return (HotelCityListEntity) ASMUtils.getInterface("9d3517c11bfcb92b3aebc999a5ff2c7b", 4).accessFunc(4, new Object[]{mTitle}, this);
    // A null argument is stored as given, replacing the "" default.
    this.title = mTitle;
    return this;

  }

  /**
   * @return the mSearchHint
   */
  public String getmSearchHint() {
    if (ASMUtils.getInterface("9d3517c11bfcb92b3aebc999a5ff2c7b", 5) != null)
      return (String) ASMUtils.getInterface("9d3517c11bfcb92b3aebc999a5ff2c7b", 5).accessFunc(5, new Object[0], this);
    return searchHint;
  }

  /**
   * @param mSearchHint the mSearchHint to set
   */
  public HotelCityListEntity  setmSearchHint(String mSearchHint) {
    // Index 6, with the same routing as the other setters.
    if (ASMUtils.getInterface("9d3517c11bfcb92b3aebc999a5ff2c7b", 6) != null)
      return (HotelCityListEntity) ASMUtils.getInterface("9d3517c11bfcb92b3aebc999a5ff2c7b", 6).accessFunc(6, new Object[]{mSearchHint}, this);
    this.searchHint = mSearchHint;
    return this;

  }

  /**
   * @return the mLeftText
   */
  public String getmLeftText() {
    if (ASMUtils.getInterface("9d3517c11bfcb92b3aebc999a5ff2c7b", 7) != null)
      return (String) ASMUtils.getInterface("9d3517c11bfcb92b3aebc999a5ff2c7b", 7).accessFunc(7, new Object[0], this);
    return leftText;
  }

  /**
   * @param mLeftText the mLeftText to set
   */
  public HotelCityListEntity  setmLeftText(String mLeftText) {
    // Routed with index 8, otherwise the plain assignment below runs.
    if (ASMUtils.getInterface("9d3517c11bfcb92b3aebc999a5ff2c7b", 8) != null)
      return (HotelCityListEntity) ASMUtils.getInterface("9d3517c11bfcb92b3aebc999a5ff2c7b", 8).accessFunc(8, new Object[]{mLeftText}, this);
    this.leftText = mLeftText;
    return this;
  }

  /**
   * @return the mRightText
   */
  public String getmRightText() {
    if (ASMUtils.getInterface("9d3517c11bfcb92b3aebc999a5ff2c7b", 9) != null)
      return (String) ASMUtils.getInterface("9d3517c11bfcb92b3aebc999a5ff2c7b", 9).accessFunc(9, new Object[0], this);
    return rightText;
  }

  /**
   * @param mRightText the mRightText to set
   */
  public HotelCityListEntity  setmRightText(String mRightText) {
    // Index 10 routes the right-tab text.
    if (ASMUtils.getInterface("9d3517c11bfcb92b3aebc999a5ff2c7b", 10) != null)
      return (HotelCityListEntity) ASMUtils.getInterface("9d3517c11bfcb92b3aebc999a5ff2c7b", 10).accessFunc(10, new Object[]{mRightText}, this);
    this.rightText = mRightText;
    return this;
  }

  /**
   * @return the mTabType
   */
  public int getmTabType() {
    // The routed value must be an Integer for the unboxing cast to succeed.
    if (ASMUtils.getInterface("9d3517c11bfcb92b3aebc999a5ff2c7b", 11) != null)
      return (int) ASMUtils.getInterface("9d3517c11bfcb92b3aebc999a5ff2c7b", 11).accessFunc(11, new Object[0], this);
    return tabType;
  }

  /**
   * @param mTabType the mTabType to set
   */
  public HotelCityListEntity  setmTabType(int mTabType) {
    if (ASMUtils.getInterface("9d3517c11bfcb92b3aebc999a5ff2c7b", 12) != null)
      return (HotelCityListEntity) ASMUtils.getInterface("9d3517c11bfcb92b3aebc999a5ff2c7b", 12).accessFunc(12, new Object[]{new Integer(mTabType)}, this);
    // Any int is accepted, not only the TAB constants.
    this.tabType = mTabType;
    return this;

  }

  /**
   * @return the mShowGpsTipText
   */
  public boolean ismShowGpsTipText() {
    // The routed result is cast to boolean, so accessFunc must return a Boolean here.
    if (ASMUtils.getInterface("9d3517c11bfcb92b3aebc999a5ff2c7b", 13) != null)
      return (boolean) ASMUtils.getInterface("9d3517c11bfcb92b3aebc999a5ff2c7b", 13).accessFunc(13, new Object[0], this);
    return showGpsTipText;
  }

  /**
   * @param mShowGpsTipText the mShowGpsTipText to set
   */
  public HotelCityListEntity  setmShowGpsTipText(boolean mShowGpsTipText) {
    // Booleans are passed as a Byte holding 1 or 0, not as a Boolean.
    if (ASMUtils.getInterface("9d3517c11bfcb92b3aebc999a5ff2c7b", 14) != null)
      return (HotelCityListEntity) ASMUtils.getInterface("9d3517c11bfcb92b3aebc999a5ff2c7b", 14).accessFunc(14, new Object[]{new Byte(mShowGpsTipText ? (byte) 1 : (byte) 0)}, this);
    this.showGpsTipText = mShowGpsTipText;
    return this;
  }

  /**
   * Index 15; the routed call must return a Boolean.
   */
  public boolean ismHasService() {
    if (ASMUtils.getInterface("9d3517c11bfcb92b3aebc999a5ff2c7b", 15) != null)
      return (boolean) ASMUtils.getInterface("9d3517c11bfcb92b3aebc999a5ff2c7b", 15).accessFunc(15, new Object[0],
          this);
    return hasService;
  }


  public HotelCityListEntity setmHasService(boolean hasService) {
    // hasService is also boxed as a Byte 1 or 0 under index 16.
    if (ASMUtils.getInterface("9d3517c11bfcb92b3aebc999a5ff2c7b", 16) != null)
      return (HotelCityListEntity) ASMUtils.getInterface("9d3517c11bfcb92b3aebc999a5ff2c7b", 16).accessFunc(16, new Object[]{new Byte(hasService ? (byte) 1 : (byte) 0)},
          this);
    this.hasService = hasService;
    return this;
  }

  public void setmMiddleText(String middleText) {
    // The void setters discard the routed result and return early, so the field keeps its old
    // value.
    if (ASMUtils.getInterface("9d3517c11bfcb92b3aebc999a5ff2c7b", 17) != null) {
      ASMUtils.getInterface("9d3517c11bfcb92b3aebc999a5ff2c7b", 17).accessFunc(17, new Object[]{middleText}, this);
      return;
    }
    this.middleText = middleText;
  }

  /**
   * Index 18 reads the middle-tab text, which starts as "".
   */
  public String getmMiddleText() {
    if (ASMUtils.getInterface("9d3517c11bfcb92b3aebc999a5ff2c7b", 18) != null)
      return (String) ASMUtils.getInterface("9d3517c11bfcb92b3aebc999a5ff2c7b", 18).accessFunc(18, new Object[0],
          this);
    return middleText;
  }

  public void setmShowMiddleTab(boolean showMiddleTab) {
    if (ASMUtils.getInterface("9d3517c11bfcb92b3aebc999a5ff2c7b", 19) != null) {
      // Passed as a Byte, matching the other boolean setters.
      ASMUtils.getInterface("9d3517c11bfcb92b3aebc999a5ff2c7b", 19).accessFunc(19, new Object[]{new Byte(showMiddleTab ? (byte) 1 : (byte) 0)}, this);
      return;
    }
    this.showMiddleTab = showMiddleTab;
  }

  public boolean ismShowMiddleTab() {
    if (ASMUtils.getInterface("9d3517c11bfcb92b3aebc999a5ff2c7b", 20) != null)
      return (boolean) ASMUtils.getInterface("9d3517c11bfcb92b3aebc999a5ff2c7b", 20).accessFunc(20, new Object[0],
          this);
    return showMiddleTab;
  }

  /**
   * No named constants exist for businessType, so its default is 0.
   */
  public void setmBusinessType(int businessType) {
    if (ASMUtils.getInterface("9d3517c11bfcb92b3aebc999a5ff2c7b", 21) != null) {
      ASMUtils.getInterface("9d3517c11bfcb92b3aebc999a5ff2c7b", 21).accessFunc(21, new Object[]{new Integer(businessType)}, this);
      return;
    }
    this.businessType = businessType;
  }

  public int getmBusinessType() {
    if (ASMUtils.getInterface("9d3517c11bfcb92b3aebc999a5ff2c7b", 22) != null)
      return (int) ASMUtils.getInterface("9d3517c11bfcb92b3aebc999a5ff2c7b", 22).accessFunc(22, new Object[0],
          this);
    return businessType;
  }

  /**
   * Index 23 routes the isDepart flag.
   */
  public void setmIsDepart(boolean isDepart) {
    if (ASMUtils.getInterface("9d3517c11bfcb92b3aebc999a5ff2c7b", 23) != null) {
      ASMUtils.getInterface("9d3517c11bfcb92b3aebc999a5ff2c7b", 23).accessFunc(23, new Object[]{new Byte(isDepart ? (byte) 1 : (byte) 0)}, this);
      return;
    }
    this.isDepart = isDepart;
  }

  public boolean ismIsDepart() {
    if (ASMUtils.getInterface("9d3517c11bfcb92b3aebc999a5ff2c7b", 24) != null)
      return (boolean) ASMUtils.getInterface("9d3517c11bfcb92b3aebc999a5ff2c7b", 24).accessFunc(24, new Object[0],
          this);
    return isDepart;
  }

  /**
   * The getter takes index 25 and the setter 26, so indexes follow the order of the methods, not
   * getter-then-setter pairing.
   */
  public boolean ismIsTicketPage() {
    if (ASMUtils.getInterface("9d3517c11bfcb92b3aebc999a5ff2c7b", 25) != null)
      return (boolean) ASMUtils.getInterface("9d3517c11bfcb92b3aebc999a5ff2c7b", 25).accessFunc(25, new Object[0],
          this);
    return isTicketPage;
  }

  public void setmIsTicketPage(boolean isTicketPage) {
    if (ASMUtils.getInterface("9d3517c11bfcb92b3aebc999a5ff2c7b", 26) != null) {
      // As in the other void setters, the field is left unchanged whenever the call is routed.
      ASMUtils.getInterface("9d3517c11bfcb92b3aebc999a5ff2c7b", 26).accessFunc(26, new Object[]{new Byte(isTicketPage ? (byte) 1 : (byte) 0)}, this);
      return;
    }
    this.isTicketPage = isTicketPage;
  }
}
