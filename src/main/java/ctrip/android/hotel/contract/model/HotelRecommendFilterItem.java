/*
 * Forms a tree of recommended filters: each node has an id, a display name and child nodes of its
 * own type under repeated tag 3. A leaf has an empty child list rather than null, so a walk over
 * the tree can stop on an empty list.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class HotelRecommendFilterItem extends CtripBusinessBean implements Cloneable
{
    //筛选项id
    @ProtoBufferField (tag=1, type=ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String id = "";
    
    //字段会做界面展示
    @ProtoBufferField (tag=2, type=ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String name = "";
    
    //子节点
    @ProtoBufferField (tag=3, type=ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<HotelRecommendFilterItem> child = new ArrayList<HotelRecommendFilterItem>();
    
    public HotelRecommendFilterItem ()
    {
        super.realServiceCode = "17100101";
    }
}
