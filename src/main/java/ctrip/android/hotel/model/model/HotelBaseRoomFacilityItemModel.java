/*
 * Groups facility lists for one base room, identified by baseRoomID, with two repeated message
 * lists under protobuf tags 2 and 3.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class HotelBaseRoomFacilityItemModel extends CtripBusinessBean implements Cloneable
{
  
  @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32,tag =  1)
  public int baseRoomID = 0;
    
  /**
   * Holds HotelFacilityDicItemModel entries, while tag 3 holds HotelHotFacilityItem. Keep
   * each tag bound to its element type.
   */
  @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, type = ProtoBufferField.Datatype.MESSAGE,tag =  2)
  public ArrayList<HotelFacilityDicItemModel> roomFacilitiesList = new ArrayList<HotelFacilityDicItemModel>();
    
  /**
   * Starts empty rather than null, like roomFacilitiesList.
   */
  @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, type = ProtoBufferField.Datatype.MESSAGE,tag =  3)
  public ArrayList<HotelHotFacilityItem> hotFacilitiesList = new ArrayList<HotelHotFacilityItem>();
    
  /**
   * Sets realServiceCode to "15002103"; baseRoomID stays 0 until it is set.
   */
  public HotelBaseRoomFacilityItemModel(){
    super.realServiceCode = "15002103";
  }

}
