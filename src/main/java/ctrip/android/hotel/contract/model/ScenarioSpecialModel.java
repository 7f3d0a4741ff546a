/*
 * Builds a nested scenario structure: tip, subtitle, two icons and an award text as strings, a
 * list of ScenarioFacilityItem entries and a list of ScenarioTrafficItem entries, each of which
 * holds its own list of ScenarioTrafficModel entries. The constructor fills the strings with empty
 * values and creates both lists empty, so a caller can iterate them at once without a null check.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class ScenarioSpecialModel
  extends CtripBusinessBean
  implements Cloneable
{
  /**
   * Tags 6 and 7 are both REPEATED MESSAGE fields; each element is decoded with the nested class's
   * own tags.
   */
  @ProtoBufferField(label=ProtoBufferField.Label.REPEATED, tag=6, type=ProtoBufferField.Datatype.MESSAGE)
  public ArrayList<ScenarioFacilityItem> facilityItems;
  @ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL, tag=4, type=ProtoBufferField.Datatype.STRING)
  public String bigIcon;
  @ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL, tag=5, type=ProtoBufferField.Datatype.STRING)
  public String recommendHotelAward;
  @ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL, tag=3, type=ProtoBufferField.Datatype.STRING)
  public String icon;
  @ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL, tag=2, type=ProtoBufferField.Datatype.STRING)
  public String subTitle;
  /**
   * traffics forms the middle level of the three-level chain: this model, then
   * ScenarioTrafficItem, then ScenarioTrafficModel.
   */
  @ProtoBufferField(label=ProtoBufferField.Label.REPEATED, tag=7, type=ProtoBufferField.Datatype.MESSAGE)
  public ArrayList<ScenarioTrafficItem> traffics;
  @ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL, tag=1, type=ProtoBufferField.Datatype.STRING)
  public String tip;
  
  public ScenarioSpecialModel()
  {
    this.tip = "";
    this.subTitle = "";
    this.icon = "";
    this.bigIcon = "";
    this.recommendHotelAward = "";
    this.facilityItems = new ArrayList();
    this.traffics = new ArrayList();
    this.realServiceCode = "";
  }
}
