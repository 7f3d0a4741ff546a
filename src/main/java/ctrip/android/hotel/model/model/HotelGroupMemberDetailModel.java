/*
 * Holds one brand's membership details as a serializable business bean: brand code, member number,
 * level and level remark. The annotations give each field's serialization index and whether it is
 * required. The constructor fixes a code on the inherited field, and clone copies the bean through
 * the superclass.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 分项会员信息
 */
public class HotelGroupMemberDetailModel extends CtripBusinessBean implements Cloneable{
    
	// 品牌码
 	@SerializeField(format="",index=0,length=0,type=SerializeType.Dynamic,serverType="",require=true)
 	public String vendorCode = "";
 	// 品牌会员号
 	@SerializeField(format="",index=1,length=0,type=SerializeType.Dynamic,serverType="",require=false)
 	public String vendorMemberNo = "";
 	// 品牌会员等级(无等级使用NULL)
 	@SerializeField(format="",index=2,length=0,type=SerializeType.Dynamic,serverType="",require=true)
 	public String vendorMemberLevel = "";
 	// 品牌会员等级备注
 	@SerializeField(format="",index=3,length=0,type=SerializeType.Dynamic,serverType="",require=true)
 	public String vendorMemberLevelRemark = "";
	
    public HotelGroupMemberDetailModel(){
    	// Every new instance carries this fixed code in the inherited field.
    	super.realServiceCode="15101401";
    }
    
    public HotelGroupMemberDetailModel clone(){
    	try{
    	    return (HotelGroupMemberDetailModel)super.clone();
    	}catch(Exception e){
    		BusinessLogUtil.d("Exception",e);
    	}
    	// Reached only when super.clone throws; the exception is logged first, so callers must
    	// handle a null copy.
    	return null;
    }

}
