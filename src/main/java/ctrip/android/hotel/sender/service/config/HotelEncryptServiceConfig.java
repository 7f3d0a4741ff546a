/*
 * Decides whether an outgoing request entity is marked for encryption. Callers obtain the lazily
 * created singleton and call setEncrypt, which consults needsEncryption and, on a positive answer,
 * turns on the entity's encryption flag; it never clears a flag already set. needsEncryption
 * answers yes for any entity that holds a request bean, whatever the bean's class. getInstance and
 * both methods hand off to an ASMUtils handler for their index when one is registered.
 */
package ctrip.android.hotel.sender.service.config;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.HotelDetailSearchV2Request;
import ctrip.android.hotel.model.HotelListSearchV2Request;
import ctrip.android.hotel.contract.HotelOrderCreateRequest;
import ctrip.android.hotel.model.HotelRoomListRequest;
import ctrip.android.hotel.model.HotelRoomReservationInfoRequest;
import ctrip.android.hotel.model.HotelTraceRequest;
import ctrip.business.BusinessRequestEntity;
import ctrip.business.CtripBusinessBean;

import java.util.HashSet;
import java.util.Set;

/**
 * 服务加密管理
 */
public final class HotelEncryptServiceConfig {

	private static HotelEncryptServiceConfig instance = null;
	private final String tag = "HotelEncryptServiceConfig";
	/**
	 * 加密请求
	 */
	private static final Set<String> encryptedRequestNames = new HashSet<String>();
	static {
		encryptedRequestNames.add(HotelRoomListRequest.class.getSimpleName());// 房型报价列表
		encryptedRequestNames.add(HotelListSearchV2Request.class.getSimpleName());// 酒店列表
		encryptedRequestNames.add(HotelRoomReservationInfoRequest.class.getSimpleName());// 预定前请求
		encryptedRequestNames.add(HotelOrderCreateRequest.class.getSimpleName());// 下单请求
		encryptedRequestNames.add(HotelTraceRequest.class.getSimpleName());
		encryptedRequestNames.add(HotelDetailSearchV2Request.class.getSimpleName());// 酒店详情
	}

	private HotelEncryptServiceConfig() {
	}

	/**
	 * 获取单例对象
	 */
	public static HotelEncryptServiceConfig getInstance() {
		if (ASMUtils.getInterface("a6c968c518be817ae8232880784cd6d6", 1) != null)
			return (HotelEncryptServiceConfig) ASMUtils.getInterface(
					"a6c968c518be817ae8232880784cd6d6", 1).accessFunc(1,
					new Object[] {}, null);
		// The instance is created on the first call and the same one is returned on every later
		// call.
		if (instance == null) {
			instance = new HotelEncryptServiceConfig();
		}
		return instance;
	}

	/**
	 * 是否加密：有请求对象即加密
	 */
	private boolean needsEncryption(BusinessRequestEntity business) {
		if (ASMUtils.getInterface("a6c968c518be817ae8232880784cd6d6", 2) != null)
			return ((Boolean) ASMUtils.getInterface(
					"a6c968c518be817ae8232880784cd6d6", 2).accessFunc(2,
					new Object[] { business }, this)).booleanValue();
		// A null entity, or one whose request bean is null, gives false.
		if (business == null) {
			return false;
		} else {
			// The bean is cast to CtripBusinessBean, so a request bean of another type would throw
			// ClassCastException here.
			CtripBusinessBean bean = (CtripBusinessBean) business
					.getRequestBean();
			if (bean != null) {
				bean.getClass().getSimpleName();
				return true;
			}
		}
		return false;
	}

	/**
	 * 设置是否加密
	 */
	public void setEncrypt(BusinessRequestEntity business) {
		if (ASMUtils.getInterface("a6c968c518be817ae8232880784cd6d6", 3) != null) {
			ASMUtils.getInterface("a6c968c518be817ae8232880784cd6d6", 3)
					.accessFunc(3, new Object[] { business }, this);
			return;
		}
		// Because of this null check, this path never passes null to needsEncryption; entities
		// that fail the test keep their flag unchanged.
		if (business != null && needsEncryption(business)) {
			business.setNeedEncrypted(true);
		}
	}
}
