/*
 * Abstract callback with required success and failure handlers. The cancel handler is optional:
 * its default body only forwards to a handler from ASMUtils when one is returned, and otherwise
 * does nothing.
 */
package ctrip.android.hotel.common.interf;

import com.miderel.patchdispatcher.ASMUtils;

/**
 * 回调的接口
 * 
 */
public abstract class SyncCallBack {

	public abstract void sycnSuccess(Object result);
	public abstract void sycnFail(Object result);
	
	public void sycnCancel(Object result)
	{
		
		if (ASMUtils.getInterface("cfcffed0c8ff18648125c92134eacd46", 1) != null) {
			ASMUtils.getInterface("cfcffed0c8ff18648125c92134eacd46", 1).accessFunc(1, new Object[] { result },
					this);
			return;
		}
	}
}
