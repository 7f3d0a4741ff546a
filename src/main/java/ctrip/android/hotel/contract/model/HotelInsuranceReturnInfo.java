/*
 * Describes one insurance return item as a protobuf bean: title and desc are strings, enabled is a
 * flag, and status is an int code whose values this class does not define.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelInsuranceReturnInfo extends CtripBusinessBean
        implements Cloneable {

  /**
   * 标题
   */
  @ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
  public String title = "";

  /**
   * 是否可用
   */
  @ProtoBufferField(tag = 2, type = Datatype.BOOL, label = Label.OPTIONAL)
  public boolean enabled = false;

  /**
   * 描述
   */
  @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
  public String desc = "";

  /**
   * 状态
   */
  @ProtoBufferField(tag = 4, type = Datatype.INT32, label = Label.OPTIONAL)
  public int status = 0;

  /**
   * All four fields already hold their defaults ("", false, "", 0) before this body sets the
   * inherited service code.
   */
  public HotelInsuranceReturnInfo() {
    this.realServiceCode = "";

  }
}
