/*
 * Holds the strings for a door-lock key: two key values, a MAC string, a lock id and a room
 * number. All are optional for serialization, at indices 0 to 4. The constructor sets
 * realServiceCode. clone returns a super.clone copy, and because Strings are immutable, one copy
 * cannot change the other's values through a shared reference.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 门锁秘钥信息
 */
public class LockKeyInfoModel extends CtripBusinessBean implements
		Cloneable {

	/**  BT Master */
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String bTKey = "";
	
	/**  KB */
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String kBKey = "";
	
	/**  MAC */
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String mac = "";
	
	/**  LockId */
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String lockId = "";
	
	/**  RoomNo */
	@SerializeField(format = "", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String roomNo = "";

	
	/**
	 *  构造函数初始化.
	 */
	public LockKeyInfoModel(){
		//接口编码
		this.realServiceCode = "15700001";

	}
	
	

	/**  
	 * clone.
	 *
	 * @return the cloned model
	 */
	@Override
	public LockKeyInfoModel clone() {
		// Null is the result when cloning fails.
		LockKeyInfoModel cloneModel = null;
		// No field is replaced after super.clone, since every field is a String.
		try {
			// 注意：如果，类中的非基本类型成员，需要自己处理clone
			cloneModel = (LockKeyInfoModel) super.clone();
		} catch (Exception e) {
			// Logs the failure through BusinessLogUtil.d without rethrowing.
			BusinessLogUtil.d("Exception", e);
		}

		// Either a full copy or null comes back, never a partly built one.
		return cloneModel;
	}


}
