/*
 * Reply to the lock key request: a status code, a message, a list of lock key models and a text
 * for disabled keys. The result format treats 200 as success and 300–599 as failure bands. It uses
 * the same service code as IntelligentLockKeyRequest. The list starts empty, not null.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.model.model.LockKeyInfoModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class IntelligentLockKeyResponse extends CtripBusinessBean implements Cloneable{

	/**
	 * 返回状态
	 * 
	 */
	@SerializeField(format = "200 = 数据返回成功,300~399 = SOA超时或异常,400`499 = 客户端参数不合法,500~599 = 服务超时或异常", type = SerializeType.Int4,require=true, index = 0)
	public int result = 0;
	/**
	 * 返回信息描述
	 * 
	 */
	@SerializeField(type = SerializeType.Dynamic, require=false, index = 1)
	public String resultMessage = "";
	/**
	 * 钥匙信息
	 * 
	 */
	@SerializeField(type = SerializeType.List, serverType = "LockKeyInfo", require=false, index = 2)
	public ArrayList<LockKeyInfoModel> lockKeyList = new ArrayList<LockKeyInfoModel>();
	/**
	 * 禁用钥匙信息
	 * 
	 */
	@SerializeField(type = SerializeType.Dynamic, require=false, index = 3)
	public String disableKeyMsg = "";

	public IntelligentLockKeyResponse(){
		// Fixed code shared with the request class, so a pair can be matched by realServiceCode.
		this.realServiceCode = "15700001";
	}
	@Override
	public IntelligentLockKeyResponse clone() {
		IntelligentLockKeyResponse bean = null;
		try {
			bean = (IntelligentLockKeyResponse) super.clone();
			// The copy's list is reassigned from BusinessListUtil.cloneList; the String fields are
			// left as super.clone copied them.
			bean.lockKeyList = BusinessListUtil.cloneList(lockKeyList);
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return bean;
	}


}
