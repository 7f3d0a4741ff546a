/*
 * Declares the per-version actions of an AB test: implementers return version strings for a key
 * and supply one method for each version A to F, each taking a context, a parent view and
 * free-form parameters.
 */
package ctrip.android.hotel.view.UI.abt;

import android.content.Context;
import android.view.View;

/**
 * 抽取ABTest各版本的实际逻辑操作，模块各自调用各自的接口函数
 */
public interface IHotelABTOperation {
	
	public String[] getABVerstion(String key);
	public void doAbTestA(Context mContext, View parentView, Object... params);
	public void doAbTestB(Context mContext, View parentView, Object... params);
	public void doAbTestC(Context mContext, View parentView, Object... params);
	public void doAbTestD(Context mContext, View parentView, Object... params);
	public void doAbTestE(Context mContext, View parentView, Object... params);
	public void doAbTestF(Context mContext, View parentView, Object... params);
}
