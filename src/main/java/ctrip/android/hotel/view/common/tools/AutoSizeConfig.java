/*
 * Lowers the app's resource density DPI at run time so the UI renders no larger than a base DPI
 * and screen size held in a shared DisplayConfigModel. adjust reads the display metrics and
 * compares them with the model's base DPI and base size. When it picks a smaller DPI, it writes
 * that DPI into the resource configuration and records it in the model, so the same value is not
 * applied again on later calls.
 */
package ctrip.android.hotel.view.common.tools;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.miderel.patchdispatcher.ASMUtils;

public class AutoSizeConfig {
	/**
	 * Created lazily by adjust and kept across calls; its current DPI holds the last value
	 * applied, and every branch compares against it before updating again.
	 */
	public static DisplayConfigModel mDefaultConfigModel;

	/**
	 * 根据 dpi 动态调节 UI，数值越大 UI 越大
	 */
	public static void adjust(Context context) {
		// When ASMUtils.getInterface returns a handler for this key and index, the context goes to
		// its accessFunc and nothing below runs.
		if (ASMUtils.getInterface("1ba9ab074dc3efd243cd06df27028f6f",1)!=null)
		{
			ASMUtils.getInterface("1ba9ab074dc3efd243cd06df27028f6f",1).accessFunc(1,new Object[]{context},null);
			return;
		}
		// Nothing happens for a null context or null resources, or on API level 23 (M) and below.
		if (null == context
				|| null == context.getResources()
				|| Build.VERSION.SDK_INT <= Build.VERSION_CODES.M
				) {
			return;
		}
		if (null == mDefaultConfigModel) {
			mDefaultConfigModel = new DisplayConfigModel();
		}
		try {
			Configuration configuration = context.getResources().getConfiguration();
			WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
			DisplayMetrics dm = new DisplayMetrics();
			if  (null != wm && null != wm.getDefaultDisplay()) {
				wm.getDefaultDisplay().getMetrics(dm);
			}
			int currenDPI = (null != dm) ? dm.densityDpi : 0;
			float currentW = (null != dm) ? dm.widthPixels : 0;
			float currentH = (null != dm) ? dm.heightPixels: 0;

			int baseDPI = mDefaultConfigModel.getBaseDpi();
			Point basePoint = mDefaultConfigModel.getBaseSize();
			float baseW = null != basePoint ? basePoint.x : 0;
			float baseH = null != basePoint ? basePoint.y : 0;

			// 缺少数据或 DPI 已一致时不调整
			if (0 == currenDPI || 0 == baseDPI
					|| 0 == baseW || 0 == baseH
					|| 0 == currentW || 0 == currentH
					|| currenDPI == baseDPI) {
				return;
			}
			// 当前 DPI 大于 baseDPI 时直接用 baseDPI
			else if (currenDPI > baseDPI && baseDPI != mDefaultConfigModel.getCurrentDpi()) {
				configuration.densityDpi = baseDPI;
				context.getResources().updateConfiguration(configuration, dm);
				mDefaultConfigModel.setCurrentDpi(baseDPI);
			}
			else if (currentW != baseW) {
				// 按屏宽比例换算 DPI，只往小调
				int confirmDPI = Math.round(currentW / baseW * baseDPI);
				if (currenDPI > confirmDPI && confirmDPI != mDefaultConfigModel.getCurrentDpi()) {
					configuration.densityDpi = confirmDPI;
					context.getResources().updateConfiguration(configuration, dm);
					mDefaultConfigModel.setCurrentDpi(confirmDPI);
				}
			}
			else if (currentH != baseH) {
				// 按屏高比例换算 DPI，只往小调
				int confirmDPI = Math.round(currentH / baseH * baseDPI);
				if (currenDPI > confirmDPI && confirmDPI != mDefaultConfigModel.getCurrentDpi()) {
					configuration.densityDpi = confirmDPI;
					context.getResources().updateConfiguration(configuration, dm);
					mDefaultConfigModel.setCurrentDpi(confirmDPI);
				}
			}
		} catch (Exception e) {
		}
	}
}
