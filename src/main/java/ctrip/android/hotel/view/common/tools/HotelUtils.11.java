package ctrip.android.hotel.view.common.tools;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.basebusiness.sotp.BaseServerInterface;
import ctrip.android.basebusiness.sotp.models.ResponseModel;
import ctrip.android.basebusiness.sotp.models.SenderResultModel;
import ctrip.android.hotel.model.model.HotelCouponEntity;
import ctrip.android.hotel.storage.cookie.HotelCookieBusiness;
import ctrip.android.hotel.storage.session.Session;
import ctrip.android.hotel.view.UI.abt.HotelABTMaping;
import ctrip.android.hotel.view.UI.utils.HotelDrawableUtils;
import ctrip.android.hotel.view.common.widget.HotelCustomToast;
import ctrip.foundation.util.DateUtil;
import java.util.List;

public class HotelUtils {

    public static boolean isNeedShowNewUserCouponPage(List<HotelCouponEntity> list) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 252) != null) {
            // When a replacement is registered for this method id it handles the call and the body
            // below is skipped. The same check opens every method in this class.
            return (boolean) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 252).accessFunc(252, new Object[]{list}, null);
        }
        // A null or empty list gives false. Null entries are skipped, and the first entry with
        // state 0 returns true.
        if (list != null) {
            for (HotelCouponEntity hotelCouponEntity : list) {
                if (hotelCouponEntity != null && hotelCouponEntity.state == 0) {
                    return true;
                }
            }
        }
        return false;
    }

    private static String defaultValue = "";
    private static String travelParentingToastKey = "Hotel_SharePreference_TravelParentingScenesToast_Key";
    private static String clickedValue = "clicked";

    /**
     * Stores the flag only while the activity is alive. If the activity is null or finishing,
     * nothing is written.
     */
    public static void writeHotelTravelParentingToastClickedFlag(CtripBaseActivity activity) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 253) != null) {
            ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 253).accessFunc(253, new Object[]{activity}, null);
            return;
        }
        if (activity != null && !activity.isFinishing()) {
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(activity);
            // commit() writes synchronously, so a read right after this call already sees the
            // flag.
            sp.edit().putString(travelParentingToastKey, clickedValue).commit();
        }
    }

    /**
     * Returns false for a null or finishing activity even if the flag was stored earlier. A
     * missing key reads as "", which never equals the stored value.
     */
    public static boolean isHotelTravelParentingToastClicked(CtripBaseActivity activity) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 254) != null) {
            return (boolean) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 254).accessFunc(254, new Object[]{activity}, null);
        }
        boolean isCliked = false;
        if (activity != null && !activity.isFinishing()) {
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(activity);
            String isClickedString = sp.getString(travelParentingToastKey, "");
            isCliked = clickedValue.equals(isClickedString);
        }
        return isCliked;
    }

    public static boolean isHitSYCS_HWTXTestB(boolean isInland) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 255) != null) {
            // The boolean is boxed as a Byte, 1 for true and 0 for false, before it is handed to
            // the replacement.
            return (boolean) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 255).accessFunc(255, new Object[]{new Byte(isInland ? (byte) 1 : (byte) 0)}, null);
        }
        if (isInland) {
            return HotelABTMaping.ABT_HOI_HWTX.isHitB();
        } else {
            return HotelABTMaping.ABT_HOD_SYCS.isHitB();
        }
    }

    public static boolean isHitSYCS_HWTXTestC(boolean isInland) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 256) != null) {
            return (boolean) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 256).accessFunc(256, new Object[]{new Byte(isInland ? (byte) 1 : (byte) 0)}, null);
        }
        if (isInland) {
            return HotelABTMaping.ABT_HOI_HWTX.isHitC();
        } else {
            return HotelABTMaping.ABT_HOD_SYCS.isHitC();
        }
    }

    public static boolean isHitSYCS_HWTXTestD(boolean isInland) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 257) != null) {
            return (boolean) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 257).accessFunc(257, new Object[]{new Byte(isInland ? (byte) 1 : (byte) 0)}, null);
        }
        if (isInland) {
            return HotelABTMaping.ABT_HOI_HWTX.isHitD();
        } else {
            return HotelABTMaping.ABT_HOD_SYCS.isHitD();
        }
    }

    public static boolean isHitCXRK_TestB(boolean isInland) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 258) != null) {
            return (boolean) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 258).accessFunc(258, new Object[]{new Byte(isInland ? (byte) 1 : (byte) 0)}, null);
        }
        if (isInland) {
            return HotelABTMaping.ABT_HOI_CXRK.isHitB();
        } else {
            return HotelABTMaping.ABT_HOD_CXRK.isHitB();
        }
    }

    /**
     * The cookie checked depends on isInland: true reads the global cookie, false reads the inland
     * one.
     */
    public static boolean isNewCustomer(boolean isInland) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 259) != null) {
            return (boolean) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 259).accessFunc(259, new Object[]{new Byte(isInland ? (byte) 1 : (byte) 0)}, null);
        }
        if (isInland) {
            return HotelCookieBusiness.isGlobalNewCustomerCookie();
        } else {
            return HotelCookieBusiness.isInlandNewCustomerCookie();
        }
    }

    public static boolean isEnterListPriceStyleOptimizeABTest(boolean isInland) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 260) != null) {
            return (boolean) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 260).accessFunc(260, new Object[]{new Byte(isInland ? (byte) 1 : (byte) 0)}, null);
        }
        if (isInland) {
            return HotelABTMaping.ABT_HOI_JGSM.isHitB();
        } else {
            return HotelABTMaping.ABT_HOD_JGSM.isHitB();
        }
    }

    public static boolean isEnterNewRoomInfoDialogStyle(boolean isInland) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 261) != null) {
            return (boolean) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 261).accessFunc(261, new Object[]{new Byte(isInland ? (byte) 1 : (byte) 0)}, null);
        }
        if (isInland) {
            return HotelABTMaping.ABT_HOI_FXFC.isHitB();
        } else {
            return HotelABTMaping.ABT_HOD_FXFC.isHitB();
        }
    }

    public static String getCheckInAndOutStrings(String checkIn, String checkOut) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 262) != null) {
            return (String) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 262).accessFunc(262, new Object[]{checkIn, checkOut}, null);
        }
        // Math.abs keeps the night count non-negative even if checkOut comes before checkIn.
        String chekStr = DateUtil.getSimpleDateStrFromDateString(checkIn) + "-" +
                DateUtil.getSimpleDateStrFromDateString(checkOut) + "，" +
                Math.abs(DateUtil.calcTwoDate(checkIn, checkOut)) + "晚";

        return chekStr;
    }

    public static void handleCitySwitchToast(Context context) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 263) != null) {
            ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 263).accessFunc(263, new Object[]{context}, null);
            return;
        }
        // The message is removed before any check, so it is consumed even when context is null or
        // the value is not a String. It can show at most once per stored value.
        Object obj = Session.getSessionInstance().removeAttribute("KEYWORD_CITY_SWITCH_TOAST_KEY");
        // The instanceof test already rejects null; the null check only makes that explicit.
        if (obj == null || !(obj instanceof String) || context == null) {
            return;
        }
        View customView = View.inflate(context, 906166309, null);
        TextView textView = (TextView) customView.findViewById(906559679);
        textView.setText((String) obj);
        textView.setBackground(HotelDrawableUtils.build_solid_radius("#4d4d4d", 5.0F));
        HotelCustomToast toast = new HotelCustomToast(context, customView);
        // Shows the text centered on a transparent toast for 3000, using the rounded dark
        // background set above.
        toast.setDuration(3000);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setBackGroudColor(Color.TRANSPARENT);
        toast.show();
    }

    public static boolean isHitLxkcsB(boolean isInland) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 264) != null) {
            return (boolean) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 264).accessFunc(264, new Object[]{new Byte(isInland ? (byte) 1 : (byte) 0)}, null);
        }
        if (isInland) {
            return HotelABTMaping.ABT_HOI_LXKCS.isHitB();
        } else {
            return HotelABTMaping.ABT_HOD_LXKCS.isHitB();
        }
    }

    public static boolean isHitFixMapBugs(boolean isInland) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 265) != null) {
            return (boolean) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 265).accessFunc(265, new Object[]{new Byte(isInland ? (byte) 1 : (byte) 0)}, null);
        }
        if (isInland) {
            return HotelABTMaping.ABT_HOI_OXQDT.isHitB();
        } else {
            return HotelABTMaping.ABT_HOD_ILBDT.isHitB();
        }
    }

    /**
     * Crops bmp to a circle on a square ARGB_8888 bitmap whose side is the shorter edge. For
     * 300x200 the result is 200x200, with a circle of center (100,100) and radius 100. bmp is
     * drawn from its top-left corner, so only the top-left square of the source is kept.
     */
    public static Bitmap createCircleImage(Bitmap bmp, Paint paint) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 266) != null) {
            return (Bitmap) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 266).accessFunc(266, new Object[]{bmp, paint}, null);
        }
        // Integer division below means an odd side like 201 gives center 100 and radius 100, a
        // one-pixel-smaller circle.
        int size = bmp.getWidth() < bmp.getHeight() ? bmp.getWidth() : bmp.getHeight();
        Bitmap circleImage = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(circleImage);
        canvas.drawCircle(size / 2, size / 2, size / 2, paint);
        // SRC_IN must be set after the circle is drawn, so the bitmap only keeps pixels where the
        // circle already is. This leaves the caller's paint with the SRC_IN xfermode after return.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bmp, 0, 0, paint);
        return circleImage;
    }

    public static boolean isHitTagNewStyle(boolean isInland) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 267) != null) {
            return (boolean) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 267).accessFunc(267, new Object[]{new Byte(isInland ? (byte) 1 : (byte) 0)}, null);
        }
        // The BQYS experiment is read only when this check passes; otherwise the result is false
        // without consulting it.
        boolean isInYulesSet = isNewPriceDisplayStyleForHotelList(isInland);
        boolean result = false;
        if (isInYulesSet) {
            if (isInland) {
                result = HotelABTMaping.ABT_HOI_BQYS.isHitB();
            } else {
                result = HotelABTMaping.ABT_HOD_BQYS.isHitB();
            }
        }
        return result;
    }

    public static boolean needResetAdultChildData(boolean isInland, boolean isOperateTempPerson) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 268) != null) {
            return (boolean) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 268).accessFunc(268, new Object[]{new Byte(isInland ? (byte) 1 : (byte) 0), new Byte(isOperateTempPerson ? (byte) 1 : (byte) 0)}, null);
        }
        // Only inland searches can need a reset. Because of short-circuiting, isNewAdultChild runs
        // only when isOperateTempPerson is false, so it is always called with false.
        if (isInland) {
            if (!isOperateTempPerson && !isNewAdultChild(isOperateTempPerson))
                return true;
        }
        return false;
    }

    public static class PromotionsTipStyle {
        public String bgColor = "";
        public String iconUrl = "";
        public String fontColor = "";
        public String bgUrl = "";
    }

    public static class ScreenSizeMode {
        public int screenHeight;
        public int screenWidth;
    }

    public static class CompatGSPoiFlag {
        public static final int POI_TYPE_TOURIST = 0;
        public static final int POI_TYPE_SHOP = 1;
        public static final int POI_TYPE_ENTERTAINMENT = 2;
        public static final int POI_TYPE_FOOD = 3;
        public static final int POI_TYPE_HOTEL = 8;
        public static final int POI_TYPE_TRAFFIC = 21;
    }
    /**
     * Wraps server callbacks so they reach the safe* methods only while the guard allows it. The
     * guard is fixed to activityGuard in the constructor.
     */
    public static class SafeServerCallBack {

        // Lets server callbacks through only while an activity is set
        private SafeGuard activityGuard = new SafeGuard() {
            @Override
            public boolean canProceed() {
                if (ASMUtils.getInterface("14b6605f21258c6a6b7dab2f449fdbe0", 1) != null) {
                    return (boolean) ASMUtils.getInterface("14b6605f21258c6a6b7dab2f449fdbe0", 1).accessFunc(1, new Object[0], this);
                }
                // Reads activity at call time, so it sees the value the constructor assigned even
                // though this field is initialized first. A null activity drops every callback.
                return !(activity == null);
            }
        };

        private SafeGuard guard;
        private Activity activity;

        public SafeServerCallBack(Activity activity) {
            this.activity = activity;
            this.guard = activityGuard;
        }

        // Forwards each server callback to the matching safe* method when the guard allows it
        private BaseServerInterface serverCallBack = new BaseServerInterface() {
            @Override
            public void bussinessStar(SenderResultModel senderResultModel) {
                if (ASMUtils.getInterface("62ca6a7642ee6eb48c6d18c7eac3a888", 1) != null) {
                    ASMUtils.getInterface("62ca6a7642ee6eb48c6d18c7eac3a888", 1).accessFunc(1, new Object[]{senderResultModel}, this);
                    return;
                }
                if (guard.canProceed()) {
                    safeBussinessStar(senderResultModel);
                }
            }

            @Override
            public void bussinessSuccess(String sessionId, ResponseModel responseModel, boolean networkUp) {
                if (ASMUtils.getInterface("62ca6a7642ee6eb48c6d18c7eac3a888", 2) != null) {
                    ASMUtils.getInterface("62ca6a7642ee6eb48c6d18c7eac3a888", 2).accessFunc(2, new Object[]{sessionId, responseModel, new Byte(networkUp ? (byte) 1 : (byte) 0)}, this);
                    return;
                }
                if (guard.canProceed()) {
                    safeBussinessSuccess(sessionId, responseModel, networkUp);
                }
            }

            @Override
            public void bussinessFail(String sessionId, ResponseModel responseModel, boolean networkUp) {
                if (ASMUtils.getInterface("62ca6a7642ee6eb48c6d18c7eac3a888", 3) != null) {
                    ASMUtils.getInterface("62ca6a7642ee6eb48c6d18c7eac3a888", 3).accessFunc(3, new Object[]{sessionId, responseModel, new Byte(networkUp ? (byte) 1 : (byte) 0)}, this);
                    return;
                }
                if (guard.canProceed()) {
                    safeBussinessFail(sessionId, responseModel, networkUp);
                }
            }

            @Override
            public void bussinessCancel(String sessionId, ResponseModel responseModel) {
                if (ASMUtils.getInterface("62ca6a7642ee6eb48c6d18c7eac3a888", 4) != null) {
                    ASMUtils.getInterface("62ca6a7642ee6eb48c6d18c7eac3a888", 4).accessFunc(4, new Object[]{sessionId, responseModel}, this);
                    return;
                }
                if (guard.canProceed()) {
                    safeBussinessCancel(sessionId, responseModel);
                }
            }
        };

        /**
         * The base bodies of the safe* methods do nothing apart from the replacement hook. A
         * callback has an effect only where a subclass overrides the matching method.
         */
        public void safeBussinessStar(SenderResultModel senderResultModel) {
            if (ASMUtils.getInterface("10f5035ea99e3c786fe3547ee268f216", 1) != null) {
                ASMUtils.getInterface("10f5035ea99e3c786fe3547ee268f216", 1).accessFunc(1, new Object[]{senderResultModel}, this);
                return;
            }
        }

        public void safeBussinessSuccess(String sessionId, ResponseModel responseModel, boolean networkUp) {
            if (ASMUtils.getInterface("10f5035ea99e3c786fe3547ee268f216", 2) != null) {
                ASMUtils.getInterface("10f5035ea99e3c786fe3547ee268f216", 2).accessFunc(2, new Object[]{sessionId, responseModel, new Byte(networkUp ? (byte) 1 : (byte) 0)}, this);
                return;
            }
        }

        public void safeBussinessFail(String sessionId, ResponseModel responseModel, boolean networkUp) {
            if (ASMUtils.getInterface("10f5035ea99e3c786fe3547ee268f216", 3) != null) {
                ASMUtils.getInterface("10f5035ea99e3c786fe3547ee268f216", 3).accessFunc(3, new Object[]{sessionId, responseModel, new Byte(networkUp ? (byte) 1 : (byte) 0)}, this);
                return;
            }
        }

        public void safeBussinessCancel(String sessionId, ResponseModel responseModel) {
            if (ASMUtils.getInterface("10f5035ea99e3c786fe3547ee268f216", 4) != null) {
                ASMUtils.getInterface("10f5035ea99e3c786fe3547ee268f216", 4).accessFunc(4, new Object[]{sessionId, responseModel}, this);
                return;
            }
        }

        /**
         * Single decision point consulted before every forwarded callback.
         */
        private interface SafeGuard {
            boolean canProceed();
        }
    }
}
