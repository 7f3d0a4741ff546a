/*
 * A filter node that forwards select requests to FilterNode but ignores any request to deselect.
 */
package ctrip.android.hotel.viewmodel.filter;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.framework.filter.FilterNode;

/**
 * 全部取消选择节点，只响应选中请求
 */
public class UnlimitedFilterNode extends FilterNode {
	@Override
	public void requestSelect(boolean isSelected) {
		// If ASMUtils returns an object, it receives the flag as byte 1 or 0, and the guard below
		// is skipped.
		if(ASMUtils.getInterface("bd12f8d2b35e908e4538bf0371adb3da",1)!=null)
			 ASMUtils.getInterface("bd12f8d2b35e908e4538bf0371adb3da",1).
					accessFunc(1,new Object[]{new Byte(isSelected?(byte)1:(byte)0)}, this);
		else
			if(isSelected) {//不允许取消选择操作
				super.requestSelect(isSelected);
			}
	}
}
