package ctrip.android.hotel.view.common.tools;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;
import android.text.ClipboardManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import com.miderel.patchdispatcher.ASMUtils;
import com.tencent.bugly.crashreport.CrashReport;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.basebusiness.utils.CommonUtil;
import ctrip.android.bus.Bus;
import ctrip.android.hotel.monitor.HotelLogUtil;
import ctrip.android.hotel.storage.database.HotelDBUtils;
import ctrip.android.view.h5.view.H5Container;
import ctrip.base.component.CtripBaseApplication;
import ctrip.base.component.CtripServiceFragment;
import ctrip.base.component.dialog.CtripDialogCallBackContainer;
import ctrip.base.component.dialog.CtripDialogExchangeModel;
import ctrip.base.component.dialog.CtripDialogManager;
import ctrip.base.component.dialog.CtripDialogType;
import ctrip.business.imageloader.CtripImageLoader;
import ctrip.business.imageloader.DisplayImageOptions;
import ctrip.business.imageloader.listener.ImageLoadListener;
import ctrip.business.login.CtripLoginManager;
import ctrip.business.login.CtripLoginModel;
import ctrip.foundation.FoundationContextHolder;
import ctrip.foundation.util.CtripURLUtil;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;

@SuppressWarnings("deprecation")
public class HotelUtils {

    private final static String[] starLevelNames = { "一星级", "二星级", "三星级", "四星级", "五星级" };

    /**
     * 系统申请权限code判断
     * @Title: checkGrantResultsIsEmpty
     * @param grantResults
     * @return boolean
     */
    public static boolean checkGrantResultsIsEmpty(int[] grantResults) {
		// When ASMUtils returns an interface for this key and index, its accessFunc result is
		// returned and the body below never runs; every method in this class follows the same
		// pattern with its own index, so keep each index unchanged.
		if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 72) != null) {
			return (Boolean) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 72).accessFunc(72, new Object[]{grantResults}, null);
		} else {
	        return grantResults == null || grantResults.length == 0;
		}
    }

    /**
     * 复制
     * @param context
     * @param content
     */
    public static void shareInfo2Copy(final Context context, final String content) {
		if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 73) != null) {
			ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 73).accessFunc(73, new Object[]{context, content}, null); return;
		}
        try {
            ClipboardManager clip = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            // A missing clipboard service skips the copy but still shows the first toast. Only an
            // exception shows the second message.
            if (clip != null)
                clip.setText(content);
            CommonUtil.showToast(context.getString(906625893));
        } catch (Exception ex) {
            CommonUtil.showToast(context.getString(2131231016));
        }
    }

    /**
     * Check whether it is GS with global soft navigation bar enabled
     */
    public static boolean isGlobalScreenOpen(Context context) {
		if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 74) != null) {
			return (Boolean) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 74).accessFunc(74, new Object[]{context}, null);
		} else {
	        // If the setting is absent, the default of 0 makes this return false.
	        int i = Settings.Global.getInt(context.getContentResolver(), "force_fsg_nav_bar", 0);
	        return i != 0;
		}
    }

    /**
     * Gets the true screen height
     * @param context the context
     * @return the int true screen height
     */
    public static int getRealDeviceHeight(Context context) {
		if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 75) != null) {
			return (Integer) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 75).accessFunc(75, new Object[]{context}, null);
		} else {
	        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
	        Display display = windowManager.getDefaultDisplay();
	        DisplayMetrics metrics = new DisplayMetrics();
	        // getRealMetrics exists only from API 17 and includes system bars. On older releases
	        // getMetrics can report less than the physical height.
	        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
	            display.getRealMetrics(metrics);
	        else
	            display.getMetrics(metrics);

	        return metrics.heightPixels;
		}
    }

    /**
     * 全能机型poi针对4部分的特殊处理：
     * poitype和storage不一致：3->3; 23->1
     * 另处理pagev2跟storage type不一致的数据：20->3 21->2 22->0
     * **/
    public static int getCompatPoiTypeForGS(final int poiType) {
		if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 76) != null) {
			return (Integer) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 76).accessFunc(76, new Object[]{new Integer(poiType)}, null);
		} else {
	        // Any poiType not listed here returns -1, so callers must treat -1 as unmapped.
	        // Examples: 20 gives 3, 23 gives 1, 22 gives 0, 19 gives 21.
	        int type = -1;
	        if (poiType == 20) {
	            type = 3;
	        } else if (poiType == 23) {
	            type = 1;
	        } else if (poiType == 21) {
	            type = 2;
	        } else if (poiType == 22) {
	            type = 0;
	        } else if (poiType == 19) // 服务式公寓，使用标准房的样式，storage指定为21,对用户无感知
	        {
	            type = 21;
	        }
	        return type;
		}
    }

    public static boolean isNumeric(String str) {
		if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 77) != null) {
			return (Boolean) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 77).accessFunc(77, new Object[]{str}, null);
		} else {
	        // An empty string returns true and a null string throws NullPointerException.
	        // Character.isDigit also accepts non-ASCII digits, while a sign or decimal point
	        // returns false, so "-1" and "1.5" are not numeric.
	        for (int i = 0; i < str.length(); i++) {
	            if (!Character.isDigit(str.charAt(i))) {
	                return false;
	            }
	        }
	        return true;
		}
    }

    public static void showDynamicImageView(final ImageView imageView, String iconUrl, int heightDip) {
		if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 78) != null) {
			ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 78).accessFunc(78, new Object[]{imageView, iconUrl, new Integer(heightDip)}, null); return;
		}
        if (imageView != null) {
            DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
                    .build();
            // An OutOfMemoryError thrown while starting the load is swallowed and the view is left
            // untouched.
            try {
                CtripImageLoader.getInstance().loadBitmap(iconUrl, options, new ImageLoadListener() {
                    @Override
                    public void onLoadingStarted(String imageUri, ImageView imageIcon) {
						if (ASMUtils.getInterface("39289c254c82990ff1bd12f9e639d1c1", 1) != null) {
							ASMUtils.getInterface("39289c254c82990ff1bd12f9e639d1c1", 1).accessFunc(1, new Object[]{imageUri, imageIcon}, this); return;
						}
                    }

                    @Override
                    public void onLoadingFailed(String imageUri, ImageView imageIcon, Throwable failReason) {
						if (ASMUtils.getInterface("39289c254c82990ff1bd12f9e639d1c1", 2) != null) {
							ASMUtils.getInterface("39289c254c82990ff1bd12f9e639d1c1", 2).accessFunc(2, new Object[]{imageUri, imageIcon, failReason}, this); return;
						}
                    }

                    @Override
                    public void onLoadingComplete(String imageUri, ImageView imageIcon, Bitmap loadedImage) {
						if (ASMUtils.getInterface("39289c254c82990ff1bd12f9e639d1c1", 3) != null) {
							ASMUtils.getInterface("39289c254c82990ff1bd12f9e639d1c1", 3).accessFunc(3, new Object[]{imageUri, imageIcon, loadedImage}, this); return;
						}

                        // The view is made visible only for a non-null bitmap; a failed load
                        // leaves its visibility unchanged.
                        if (loadedImage != null) {

                            imageView.setVisibility(View.VISIBLE);
                            imageView.setImageBitmap(loadedImage);

                        }
                    }
                });
            } catch (OutOfMemoryError oom) {

            }
        }
    }

    public static void showDynamicImageView_Ex(final ImageView imageView, String iconUrl, int heightDip) {
		if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 79) != null) {
			ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 79).accessFunc(79, new Object[]{imageView, iconUrl, new Integer(heightDip)}, null); return;
		}
        if (imageView != null) {
            // Empty URIs and failed loads show the placeholder drawable. Unlike the method above,
            // an OutOfMemoryError here propagates to the caller.
            DisplayImageOptions options = new DisplayImageOptions.Builder().showImageForEmptyUri(2130838749).showImageOnFail(2130838749).cacheInMemory(true).cacheOnDisk(true)
                    .build();
            CtripImageLoader.getInstance().loadBitmap(iconUrl, options, new ImageLoadListener() {
                @Override
                public void onLoadingStarted(String imageUri, ImageView imageIcon) {
					if (ASMUtils.getInterface("5755e86d053af0eda22b458b2170c927", 1) != null) {
						ASMUtils.getInterface("5755e86d053af0eda22b458b2170c927", 1).accessFunc(1, new Object[]{imageUri, imageIcon}, this); return;
					}
                }

                @Override
                public void onLoadingFailed(String imageUri, ImageView imageIcon, Throwable failReason) {
					if (ASMUtils.getInterface("5755e86d053af0eda22b458b2170c927", 2) != null) {
						ASMUtils.getInterface("5755e86d053af0eda22b458b2170c927", 2).accessFunc(2, new Object[]{imageUri, imageIcon, failReason}, this); return;
					}
                }

                @Override
                public void onLoadingComplete(String imageUri, ImageView imageIcon, Bitmap loadedImage) {
					if (ASMUtils.getInterface("5755e86d053af0eda22b458b2170c927", 3) != null) {
						ASMUtils.getInterface("5755e86d053af0eda22b458b2170c927", 3).accessFunc(3, new Object[]{imageUri, imageIcon, loadedImage}, this); return;
					}

                    // The view becomes visible only for a non-null bitmap.
                    if (loadedImage != null) {

                        imageView.setVisibility(View.VISIBLE);
                        imageView.setImageBitmap(loadedImage);

                    }
                }
            });
        }
    }

    public static void showExcuteDialog(String id, CharSequence negative, CharSequence postive, CharSequence context,
            CharSequence title, final boolean backable, boolean spaceable, CtripDialogCallBackContainer containers,
            FragmentActivity activity) {
		if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 80) != null) {
			// Booleans go to the dispatcher as a Byte of 1 or 0, not as Boolean, and in declared
			// parameter order; any handler registered for index 80 must read them that way.
			ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 80).accessFunc(80, new Object[]{id, negative, postive, context, title, new Byte(backable ? (byte) 1 : (byte) 0), new Byte(spaceable ? (byte) 1 : (byte) 0), containers, activity}, null); return;
		}
        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.EXCUTE, id);
        builder.setPostiveText(postive).setNegativeText(negative);
        builder.setDialogContext(context);
        builder.setDialogTitle(title).setBackable(backable).setSpaceable(spaceable);
        CtripDialogExchangeModel model = builder.creat();
        // activity must not be null, because its fragment manager is read directly.
        CtripDialogManager.showDialogFragment(activity.getSupportFragmentManager(), model, containers, null, activity);
    }

    public static void showDialog(CtripDialogType finish_with_error, String centerText, String leftButtonTxt,
            String rightButtonTxt, String context, String title, CtripServiceFragment inputContainer) {
		if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 81) != null) {
			ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 81).accessFunc(81, new Object[]{finish_with_error, centerText, leftButtonTxt, rightButtonTxt, context, title, inputContainer}, null); return;
		}
        // This overload always passes backable and spaceable as true.
        showDialog(finish_with_error, centerText, leftButtonTxt, rightButtonTxt, context, title, true, true,
                inputContainer);
    }

    public static void showDialog(CtripDialogType finish_with_error, String centerText, String leftButtonTxt,
            String rightButtonTxt, String context, String title, boolean backable, boolean spaceable,
            CtripServiceFragment inputContainer) {
		if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 82) != null) {
			ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 82).accessFunc(82, new Object[]{finish_with_error, centerText, leftButtonTxt, rightButtonTxt, context, title, new Byte(backable ? (byte) 1 : (byte) 0), new Byte(spaceable ? (byte) 1 : (byte) 0), inputContainer}, null); return;
		}
        // Nothing is shown unless the fragment is attached to an activity, so calls made after the
        // fragment detaches are silently dropped.
        if (inputContainer != null && inputContainer.getActivity() != null) {
            CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(finish_with_error, centerText);
            // Button texts are applied only for EXCUTE dialogs; other types ignore the left and
            // right texts.
            if (finish_with_error == CtripDialogType.EXCUTE) {
                builder.setPostiveText(rightButtonTxt).setNegativeText(leftButtonTxt);
            }
            builder.setDialogContext(context);
            builder.setDialogTitle(title).setBackable(backable).setSpaceable(spaceable);
            CtripDialogExchangeModel model = builder.creat();
            // The activity is cast to CtripBaseActivity, so a fragment hosted by any other
            // activity type throws ClassCastException.
            CtripDialogManager.showDialogFragment(inputContainer.getFragmentManager(), model, inputContainer,
                    (CtripBaseActivity) inputContainer.getActivity());
        }
    }

    public static String getTitle(boolean isTurnTrim, String title) {
		if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 83) != null) {
			return (String) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 83).accessFunc(83, new Object[]{new Byte(isTurnTrim ? (byte) 1 : (byte) 0), title}, null);
		} else {
	        // A null title becomes an empty string; trimming happens only when isTurnTrim is set.
	        if (title == null) {
	            title = "";
	        } else {
	            if (isTurnTrim) {
	                title = title.trim();
	            }
	        }
	        return title;
		}
    }

    public static void goToH5Page(Context context, String url, String title, String pageName, boolean hideNavBar) {
		if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 84) != null) {
			ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 84).accessFunc(84, new Object[]{context, url, title, pageName, new Byte(hideNavBar ? (byte) 1 : (byte) 0)}, null); return;
		}
        // A null context or an empty URL makes this a no-op.
        if (context == null || StringUtil.emptyOrNull(url)) {
            return;
        }
        Intent intent = new Intent(CtripBaseApplication.getInstance(), H5Container.class);
        // FLAG_ACTIVITY_NEW_TASK is required because the context may not be an Activity, for
        // example an application context.
        intent.setFlags(intent.getFlags() | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("load url", url);
        intent.putExtra("page name", pageName);
        intent.putExtra("hide nav bar flag", hideNavBar);
        intent.putExtra("ONLY_USE_WEBVIEW_HISTORY_BACK", true);

        Uri uri = Uri.parse(url);
        HashMap valueMap = CtripURLUtil.getValueMap(uri);
        // A non-empty title argument wins. Otherwise the value under "title" in the map
        // CtripURLUtil builds from the URL is used, and if both are empty the title extra is left
        // out.
        if (StringUtil.emptyOrNull(title)) {
            title = (String) valueMap.get("title");
        }
        if (!StringUtil.emptyOrNull(title)) {
            intent.putExtra("url title", title);
        }
        context.startActivity(intent);
    }

    // 会员登录
    public static void memberLogin(String pageId, Activity activity) {
		if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 85) != null) {
			ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 85).accessFunc(85, new Object[]{pageId, activity}, null); return;
		}
        CtripLoginModel login_model = new CtripLoginModel.LoginModelBuilder(1, pageId).creat();
        // The activity must be a CtripBaseActivity, or the cast throws ClassCastException.
        CtripLoginManager.goLogin(login_model, (CtripBaseActivity) activity);
    }

    public static class ScreenSizeMode {
        public int screenWidth;
        public int screenHeight;
    }

    @SuppressWarnings("deprecation")
	public static ScreenSizeMode getScreenSize(Context context) {
		if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 86) != null) {
			return (ScreenSizeMode) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 86).accessFunc(86, new Object[]{context}, null);
		} else {
	        // A null context returns null instead of a ScreenSizeMode, so callers must check for
	        // null.
	        if (context == null) {
	            return null;
	        }
	        ScreenSizeMode ss = new ScreenSizeMode();
	        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
	        ss.screenWidth = windowManager.getDefaultDisplay().getWidth();
	        ss.screenHeight = windowManager.getDefaultDisplay().getHeight();
	        return ss;
		}
    }

    /**
	 * 获取llist第一部分房间的数量
	 * @return
	 */
	public static int getRoomListFirstSectionNum() {
		if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 87) != null) {
			return (Integer) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 87).accessFunc(87, new Object[0], null);
		} else {
	        // Only a value parsed above zero replaces the default of 4. For example, "6" gives 6
	        // and "0" gives 4.
	        int firstSectionNumNew = StringUtil.toInt(HotelDBUtils.getRemarkSpecialOfferValueByID(151350));
	        int needShowRoomTypesCount = 4;
	        if (firstSectionNumNew > 0) {
	            needShowRoomTypesCount = firstSectionNumNew;
	        }
	        return needShowRoomTypesCount;
		}
	}

	/**
	 * 房间信息层价格、入住政策 层 UI 改版
	 * @param rpoomInfoRowUIVersionNew
	 */
	public static boolean isRoomBasicInfoBVersionUI(Boolean rpoomInfoRowUIVersionNew) {
		if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 88) != null) {
			return (Boolean) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 88).accessFunc(88, new Object[]{rpoomInfoRowUIVersionNew}, null);
		} else {
			// 默认false
	        return rpoomInfoRowUIVersionNew ? true : false;
		}
	}

	public static void popupDateErrors(FragmentActivity fragmentActivity,
                                       CtripDialogCallBackContainer callback) {
		if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 89) != null) {
			ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 89).accessFunc(89, new Object[]{fragmentActivity, callback}, null); return;
		}
		CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, "");
		builder.setDialogContext("日期已过期，请重新选择入离日期").setBackable(false)
				.setSpaceable(false).setSingleText("知道了").creat();
		CtripDialogExchangeModel model = new CtripDialogExchangeModel(builder);
		// fragmentActivity must be a non-null CtripBaseActivity. The dialog uses an empty id, with
		// backable and spaceable both off.
		CtripDialogManager.showDialogFragment(fragmentActivity.getSupportFragmentManager(),
				model, callback, null, (CtripBaseActivity) fragmentActivity);
	}

	public static boolean isSmallWidth(Context context) {
		if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 90) != null) {
			return (Boolean) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 90).accessFunc(90, new Object[]{context}, null);
		} else {
			final WindowManager windowManager = (WindowManager) context
					.getSystemService(Context.WINDOW_SERVICE);
			@SuppressWarnings("deprecation")
			final int width = windowManager.getDefaultDisplay().getWidth();
			// Widths of 1080 pixels or less count as small, so a 1080-wide screen returns true.
			return width <= 1080;
		}
	}

	public static boolean isListEmpty(List<? extends Object> list) {
		if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 91) != null) {
			return (Boolean) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 91).accessFunc(91, new Object[]{list}, null);
		} else {
			// Null and empty lists both count as empty.
			return list == null || list.isEmpty();
		}
	}

	/**
	 * 是否开发环境
	 * @return
	 */
	public static boolean isDevelopmentEnv() {
		if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 92) != null) {
			return (Boolean) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 92).accessFunc(92, new Object[0], null);
		} else {
			return ctrip.android.basebusiness.env.Package.isDEVPackage();
		}
	}

	/**
	 * 是否为官网正式Apk
	 * @return 是：true; 否：false.
	 */
	public static boolean isProductAPK() {
		if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 93) != null) {
			return (Boolean) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 93).accessFunc(93, new Object[0], null);
		} else {
			boolean result = true;
			try {
				Object productData = Bus.callData(FoundationContextHolder.context, "hotel_tool/hotel_apk_type", new Object[]{new HashMap<String, Object>()});
				// The APK counts as the production build only when the bus returns null. If the
				// bus call throws, result keeps its default of true.
				result = productData == null;
			} catch (Exception e) {
				HotelLogUtil.e("isProductAPK", e.getMessage());
			}
			return result;
		}
	}

	/***
	 * 关闭Crash上报
	 *
	 * */
	public static void switchCrashReport(){
		if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 94) != null) {
			ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 94).accessFunc(94, new Object[0], null); return;
		}
		// Crash reporting is closed only in a development package, and then only when
		// isCloseCrashReport says so.
		if(isDevelopmentEnv()) {
			if (isCloseCrashReport()) {
				CrashReport.closeCrashReport();
			}
		}
	}

	/***
	 *
	 * 是否关闭Crash上报
	 *
	 * */
	public static boolean isCloseCrashReport(){
		if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 95) != null) {
			return (Boolean) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 95).accessFunc(95, new Object[0], null);
		}
		boolean is_open_crash_report = false;
		try{
			if(isDevelopmentEnv()) {
				// A missing BuildConfig class or CloseReport field is caught, and the method
				// returns false.
				Class<?> class_build_config = Class.forName("ctrip.android.hotel.BuildConfig");
				if(class_build_config != null){
					Field field = class_build_config.getDeclaredField("CloseReport");
					if(field != null && field.getType() != null){
						if(field.getType().getName() != null && field.getType().getName().equalsIgnoreCase("Boolean")){
							field.getBoolean(null);
	                    }
	                }
	            }
	        }
	    } catch(Exception e){
            Log.e("is_open_crash_report: ", "Exception");
        } catch(Throwable t){
        }
	    return is_open_crash_report;
	}

	public static boolean isTodayCheckInTomorrowLeave(String checkIn,
			String checkOut) {
		if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 96) != null) {
			return (Boolean) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 96).accessFunc(96, new Object[]{checkIn, checkOut}, null);
		} else {
			String todayStr = DateUtil.getCurrentDate();
			String tomorrowStr = DateUtil.getNextDate();

			String todayViewStr = DateUtil.CalendarStrBySimpleDateFormat(
					todayStr, 6);
			String tomorrowViewStr = DateUtil.CalendarStrBySimpleDateFormat(
					tomorrowStr, 6);

			// checkIn and checkOut must use the same format DateUtil pattern 6 produces. A null
			// checkIn always throws, and a null checkOut throws only when checkIn equals today.
			return checkIn.equals(todayViewStr)
					&& checkOut.equals(tomorrowViewStr);
		}
	}

	/**
	 * 是否开启房型爬虫
	 * @return
	 */
	public static  boolean getHotelRoomsCrawlerFlag(){
		if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 97) != null) {
			return (Boolean) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 97).accessFunc(97, new Object[0], null);
		} else {
			boolean result = true;
			String resultRemarkSpecialOfferEntity = HotelDBUtils.getRemarkSpecialOfferByID(151710, true);
			// Only the exact string "1" enables the crawler; null, empty or any other value
			// returns false.
			if (StringUtil.emptyOrNull(resultRemarkSpecialOfferEntity) || !"1".equals(resultRemarkSpecialOfferEntity)) {
				result = false;
			}
			return result;
		}
	}


	public static  String getHotelCrawlerJSsnapshotValue(){
		if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 98) != null) {
			return (String) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 98)
					.accessFunc(98, new Object[0], null);
		}
		// The stored value is returned as is, with no default applied.
		String crawlerJSsnapshotValue = HotelDBUtils.getRemarkSpecialOfferByID(151800, true);
		return crawlerJSsnapshotValue;
	}
}
