package ctrip.android.hotel.view.common.tools;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.Fragment;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.text.InputType;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.util.Base64;
import android.widget.EditText;
import com.miderel.patchdispatcher.ASMUtils;
import ctrip.android.hotel.model.model.HotelTinyPrice;
import ctrip.android.hotel.storage.cookie.HotelCookieManager;
import ctrip.android.hotel.storage.session.Session;
import ctrip.android.hotel.viewmodel.citylist.CtripCityModelUtil;
import ctrip.android.hotel.viewmodel.citylist.HotelCity;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelTinyPriceViewModel;
import ctrip.android.location.CTCoordinate2D;
import ctrip.android.location.CTCoordinateType;
import ctrip.android.location.CTCtripCity;
import ctrip.android.location.CTLocationUtil;
import ctrip.base.component.CtripBaseApplication;
import ctrip.business.imageloader.CtripImageLoader;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 酒店工具类
 */
public class HotelUtils {

    // 一星级 ~ 五星级
    private static final String[] STAR_LEVEL_NAMES = {"\u4e00\u661f\u7ea7", "\u4e8c\u661f\u7ea7", "\u4e09\u661f\u7ea7",
            "\u56db\u661f\u7ea7", "\u4e94\u661f\u7ea7"};

    public static boolean isNetworkConnected(Context context) {
        // When ASMUtils returns an interface for this key and index, the call goes to it with the
        // same arguments and its result is returned as is. The body below runs only when none is
        // returned. Every method in this class opens the same way, each with its own index.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 127) != null) {
            return (boolean)
                    ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 127).accessFunc(127, new Object[]{context}, null);
        }

        // A null context, or no active network, gives false. Otherwise the result is the active
        // network's isAvailable flag.
        if (context != null) {
            ConnectivityManager cm = (ConnectivityManager)
                    context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netWorkInfo = cm.getActiveNetworkInfo();
            if (netWorkInfo != null) {
                return netWorkInfo.isAvailable();
            }
        }
        return false;
    }

    public static Bitmap getHotelBitmapFromCache(String imageUrl) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 128) != null) {
            return (Bitmap)
                    ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 128).accessFunc(128, new Object[]{imageUrl}, null);
        }

        // A null or empty URL returns null without calling the image loader.
        if (!TextUtils.isEmpty(imageUrl)) {
            return CtripImageLoader.getInstance().getBitmapFromCache(imageUrl);
        }
        return null;
    }

    public static int string2Int(String str) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 129) != null) {
            return (int)
                    ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 129).accessFunc(129, new Object[]{str}, null);
        }

        // Any parse failure leaves 0. That covers null (the NullPointerException is caught), "4.2"
        // and "3000000000", which overflows int. Surrounding spaces are trimmed first, so " 42 "
        // gives 42.
        int value = 0;
        try {
            value = Integer.parseInt(str.trim());
        } catch (Exception e) {
        }
        return value;
    }

    public static long string2Long(String str) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 130) != null) {
            return (long)
                    ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 130).accessFunc(130, new Object[]{str}, null);
        }

        long value = 0;
        try {
            value = Long.parseLong(str.trim());
        } catch (Exception e) {
        }
        return value;
    }

    public static String replaceNotNumber(String str) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 131) != null) {
            return (String)
                    ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 131).accessFunc(131, new Object[]{str}, null);
        }

        return str == null ? "" : str.replaceAll("[^0-9]", "");
    }

    public static String replaceD(String str) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 132) != null) {
            return (String)
                    ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 132).accessFunc(132, new Object[]{str}, null);
        }

        // Gives the same result as replaceNotNumber, because \D without flags matches everything
        // outside 0-9. For example "a1-2" becomes "12".
        return str == null ? "" : str.replaceAll("\\D", "");
    }

    public static String replace86And0(String number) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 133) != null) {
            return (String)
                    ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 133).accessFunc(133, new Object[]{number}, null);
        }

        // Strips every leading zero, then one leading "86". For example "008613800000000" becomes
        // "13800000000", and "0" becomes "".
        if (StringUtil.emptyOrNull(number)) {
            return "";
        }
        if (number.startsWith("0")) {
            number = number.replaceFirst("^0+", "");
        }
        if (number.startsWith("86")) {
            // Safe to use replaceFirst here: the startsWith check guarantees the first "86" is the
            // leading one.
            number = number.replaceFirst("86", "");
        }
        return number;
    }

    public static CharSequence assemblePoiText(Context context, String distance, String distanceStr,
                                               int poiColor, int distanceColor) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 134) != null) {
            return (CharSequence)
                    ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 134)
                            .accessFunc(134, new Object[]{context, distance, distanceStr
                                    , new Integer(poiColor), new Integer(distanceColor)}, null);
        }

        SpannableStringBuilder builder = new SpannableStringBuilder("\u8ddd");
        // poi部分的样式
        TextAppearanceSpan appearanceSpanDistance = new TextAppearanceSpan(context, poiColor);
        int poiStart = builder.length();
        // The first span covers only the leading text for now.
        builder.setSpan(appearanceSpanDistance, 0, poiStart, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // distance部分的样式
        builder.append(distance);
        int distanceStart = builder.length();
        TextAppearanceSpan appearanceSpanPOI = new TextAppearanceSpan(context, distanceColor);
        // The distanceColor style covers exactly the appended distance text.
        builder.setSpan(appearanceSpanPOI, poiStart, distanceStart, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.append(distanceStr);
        // Setting a span object that is already attached moves it. The poiColor span therefore
        // ends up covering the whole text, not only the leading part.
        builder.setSpan(appearanceSpanDistance, 0, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return builder;
    }

    public static CharSequence assemblePoiText(Context context, String distance, String distanceStr) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 135) != null) {
            return (CharSequence)
                    ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 135).accessFunc(135, new Object[]{context, distance, distanceStr}, null);
        }

        // 默认的文字样式资源
        return assemblePoiText(context, distance, distanceStr, 906690733, 906690691);
    }

    public static int getStatusBarHeight(Activity activity) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 136) != null) {
            return (int)
                    ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 136).accessFunc(136, new Object[]{activity}, null);
        }

        Rect frame = new Rect();
        // Returns the top of the window's visible frame. The result depends on the current window
        // layout, and activity must not be null.
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        return frame.top;
    }

    public static Drawable tintDrawable(Drawable drawable, ColorStateList tintList) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 137) != null) {
            return (Drawable)
                    ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 137).accessFunc(137, new Object[]{drawable, tintList}, null);
        }

        if (drawable != null && tintList != null) {
            // mutate() keeps the tint from reaching other drawables that share this one's constant
            // state. If either argument is null, the result is null, not the original drawable.
            final Drawable wrappedDrawable = DrawableCompat.wrap(drawable.mutate());
            DrawableCompat.setTintList(wrappedDrawable, tintList);
            return wrappedDrawable;
        }
        return null;
    }

    public static void setEditTextInputType(EditText editText, int inputTextType) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 138) != null) {
            ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 138).accessFunc(138, new Object[]{editText, new Integer(inputTextType)}, null);
            return;
        }

        if (editText == null)
            return;
        // Only type 1 is handled. Any other value leaves the EditText's input type unchanged.
        if (1 == inputTextType) {
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType
                    .TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        }
    }

    /**
     * 给整段文字设置TextAppearanceSpan样式
     */
    public static SpannableString makeAppearanceSpan(Context context, String text, int colorResId) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 139) != null) {
            return (SpannableString)
                    ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 139)
                            .accessFunc(139, new Object[]{context, text, new Integer(colorResId)}, null);
        }

        // text must not be null, since its length is read for the span end.
        SpannableString textSpan = new SpannableString(text);
        TextAppearanceSpan appearance = new TextAppearanceSpan(context, colorResId);
        textSpan.setSpan(appearance, 0, text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return textSpan;
    }

    public static void saveNeedCollectionHotelId(int hotelId) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 140) != null) {
            ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 140).accessFunc(140, new Object[]{new Integer(hotelId)}, null);
            return;
        }

        // Overwrites any earlier value with a one-element array. For example 123 is stored as
        // ["123"].
        String tempHotelId = String.valueOf(hotelId);
        JSONArray jsonArray = new JSONArray();
        jsonArray.put(tempHotelId);
        Session.getSessionInstance().putAttribute("collection_hotel_id",
                jsonArray.toString());
    }

    public static int getNeedCollectionHotelId() {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 141) != null) {
            return (int)
                    ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 141).accessFunc(141, new Object[]{}, null);
        }

        // Returns 0 when nothing is stored, or when the stored text is not a JSON array with a
        // first element.
        Object attributeObj = Session.getSessionInstance().getAttribute("collection_hotel_id");
        int i = 0;
        if (attributeObj == null)
            return 0;
        try {
            JSONArray array = new JSONArray(attributeObj.toString());
            i = StringUtil.toInt(array.getString(0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return i;
    }

    /**
     * 保存收藏酒店数据状态
     *
     * @param hotelId    酒店ID
     * @param isFavorite 是否收藏酒店
     */
    public static void saveFavoriteStatus(int hotelId, boolean isFavorite) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 142) != null) {
            ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 142).accessFunc(142, new Object[]{new Integer(hotelId), new Byte(isFavorite ? (byte) 1 : (byte) 0)}, null);
            return;
        }

        // The attribute holds an array of one-key objects, for example [{"123":true}]. Only the
        // first key of each object is compared with the hotel id.
        Object attributeObj = Session.getSessionInstance().getAttribute("favorite_status");
        String tempHotelId = String.valueOf(hotelId);
        try {
            JSONArray jsonArray = new JSONArray();
            // Saving 456 as false into [{"123":true}] gives [{"123":true},{"456":false}]. Saving
            // 123 again changes that entry in place and adds nothing.
            if (attributeObj != null) {
                jsonArray = new JSONArray(attributeObj.toString());
                int findIndex = -1;
                for (int index = 0; index < jsonArray.length(); index++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(index);
                    if (jsonObject != null && jsonObject.keys() != null
                            && jsonObject.keys().hasNext()
                            && jsonObject.keys().next().equals(tempHotelId)) {
                        // 如果找到则更新收藏状态
                        jsonObject.put(tempHotelId, isFavorite);
                        findIndex = index;
                        break;
                    }
                }

                // 如果没找到则进行增加
                if (findIndex == -1) {
                    JSONObject newObject = new JSONObject();
                    newObject.put(tempHotelId, isFavorite);
                    jsonArray.put(newObject);
                }
            } else {
                JSONObject newObject = new JSONObject();
                newObject.put(tempHotelId, isFavorite);
                jsonArray.put(newObject);
            }
            // Stays inside the try. If the stored text fails to parse, nothing is written back and
            // the old value is kept.
            Session.getSessionInstance().putAttribute("favorite_status",
                    jsonArray.toString());
        } catch (JSONException e) {
            e.printStackTrace();

        }
    }

    /**
     * 更新htl-up这个cookie信息，带有城市id、lbstypehotel的时区和当前定位点
     */
    public static void updateHotelLoationTimeZoneCookie(CTCtripCity currentLocatedCity) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 143) != null) {
            ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 143).accessFunc(143, new Object[]{currentLocatedCity}, null);
            return;
        }

        // currentLocatedCity must not be null; its fields are read without a check.
        CTCoordinate2D location = CTLocationUtil.getCachedCoordinate();
        String tn = "";
        int of = -1;
        int tid = 0;
        // Time zone fields are filled only for a hotel-type LBS result with a positive time zone
        // id. Otherwise the cookie carries of=-1, tn="" and tid=0.
        if (currentLocatedCity.TimeZoneInfo != null && currentLocatedCity.LBSType == CTCtripCity.CTLBSType
                .CTLBSTypeHotel) {
            if (currentLocatedCity.TimeZoneInfo.timeZoneID > 0) {
                of = currentLocatedCity.TimeZoneInfo.utcOffSetWithDst;
                tn = currentLocatedCity.TimeZoneInfo.timeZoneCName;
                tid = currentLocatedCity.TimeZoneInfo.timeZoneID;
            }
        }
        // Without a valid cached coordinate, no cookie is written or cleared.
        if (CTLocationUtil.isValidLocation(location)) {
            // 添加城市id
            int cId = -1;
            HotelCity city = CtripCityModelUtil.getLocationCityModel("");
            if (null != city && city.cityID > 0) {
                cId = city.cityID;
            }
            HashMap map = new HashMap<>();
            map.put("la", location.latitude);
            map.put("ln", location.longitude);
            int ct;
            // The coordinate type is sent as ct: 3 for GCJ02, 2 for anything else.
            if (location.coordinateType == CTCoordinateType.GCJ02) {
                ct = 3;
            } else {
                ct = 2;
            }
            map.put("of", of);
            map.put("tn", tn);
            map.put("tid", tid);
            map.put("ct", ct);
            map.put("ac", location.accuracy);
            map.put("cid", cId);
            map.put("ts", DateUtil.getCurrentCalendar().getTimeInMillis());

            // Base64.DEFAULT breaks lines every 76 characters and ends with a newline. All
            // whitespace is stripped below so the value can be stored on one line in a cookie.
            String str = Base64.encodeToString(new JSONObject(map).toString().getBytes(), Base64.DEFAULT);
            if (!TextUtils.isEmpty(str)) {
                //如果存在换行回车，需要过滤。
                str = str.replaceAll("[\\s*\t\n\r]", "");
            }
            // htl-up is written first, and only then is htl-userposition removed.
            HotelCookieManager.getInstance().setCookie("htl-up", str);

            // 如果存在userposition，删除
            if (!TextUtils.isEmpty(HotelCookieManager.getInstance().getCookie("htl-userposition"))) {
                HotelCookieManager.getInstance().clear("htl-userposition");
            }
        }
    }

    /**
     * 更新htl-up这个cookie信息，位置信息，不是城市定位
     */
    public static void updateHotelUserPositionCookie(CTCoordinate2D currentLocatedCity) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 144) != null) {
            ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 144).accessFunc(144, new Object[]{currentLocatedCity}, null);
            return;
        }

        // The argument is a coordinate. It writes the same htl-up cookie, with empty strings for
        // of, tn, tid and cid, so any earlier time zone and city values are replaced.
        CTCoordinate2D location = currentLocatedCity;
        if (CTLocationUtil.isValidLocation(location)) {
            HashMap map = new HashMap<>();
            map.put("la", location.latitude);
            map.put("ln", location.longitude);
            int ct;
            if (location.coordinateType == CTCoordinateType.GCJ02) {
                ct = 3;
            } else {
                ct = 2;
            }
            map.put("ct", ct);
            map.put("ac", location.accuracy);
            map.put("of", "");
            map.put("tn", "");
            map.put("tid", "");
            map.put("cid", "");
            map.put("ts", DateUtil.getCurrentCalendar().getTimeInMillis());

            String str = Base64.encodeToString(new JSONObject(map).toString().getBytes(), Base64.DEFAULT);
            if (!TextUtils.isEmpty(str)) {
                //如果存在换行回车，需要过滤。
                str = str.replaceAll("[\\s*\t\n\r]", "");
            }
            HotelCookieManager.getInstance().setCookie("htl-up", str);

            // 如果存在userposition，删除
            if (!TextUtils.isEmpty(HotelCookieManager.getInstance().getCookie("htl-userposition"))) {
                HotelCookieManager.getInstance().clear("htl-userposition");
            }

        }
    }

    /**
     * 获取保存的收藏数据状态
     *
     * @return 当前酒店是否收藏
     */
    public static boolean getFavoriteStatus(int hotelId) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 145) != null) {
            return (boolean)
                    ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 145).accessFunc(145, new Object[]{new Integer(hotelId)}, null);
        }

        // Returns false in three cases: no stored data, no record for this hotel, or unreadable
        // data. Use hasFavoriteStatusRecordByHotelId to tell a missing record from a stored false.
        Object attributeObj = Session.getSessionInstance().getAttribute("favorite_status");
        String tempHotelId = String.valueOf(hotelId);
        if (attributeObj == null)
            return false;

        try {
            JSONArray jsonArray = new JSONArray(attributeObj.toString());
            for (int index = 0; index < jsonArray.length(); index++) {
                JSONObject data = jsonArray.getJSONObject(index);
                if (data != null && data.keys() != null && data.keys().hasNext()) {
                    if (data.keys().next().equals(tempHotelId)) {
                        return data.optBoolean(tempHotelId);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean hasFavoriteStatusRecordByHotelId(int hotelId) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 146) != null) {
            return (boolean)
                    ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 146).accessFunc(146, new Object[]{new Integer(hotelId)}, null);
        }

        boolean hasFavoriteHotel = false;
        Object attributeObj = Session.getSessionInstance().getAttribute("favorite_status");
        if (attributeObj == null)
            return false;
        String tempHotelId = String.valueOf(hotelId);
        try {
            JSONArray jsonArray = new JSONArray(attributeObj.toString());
            for (int index = 0; index < jsonArray.length(); index++) {
                JSONObject data = jsonArray.getJSONObject(index);
                if (data != null && data.keys() != null && data.keys().hasNext()) {
                    if (data.keys().next().equals(tempHotelId)) {
                        hasFavoriteHotel = true;
                        break;
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return hasFavoriteHotel;
    }

    public static Fragment getFrontFragments(List<Fragment> fragments) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 147) != null) {
            return (Fragment)
                    ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 147).accessFunc(147, new Object[]{fragments}, null);
        }

        // A null or empty list gives a new, unattached Fragment, not null.
        if (fragments == null || fragments.size() == 0) {
            return new Fragment();
        }

        // The list is scanned from the end, so the last-added attached fragment wins.
        for (int i = fragments.size() - 1; i >= 0; i--) { //由于在fragment中嵌套fragment，所以得到的fragments
            // 是父fragment在前，子fragment在后，所以顺序应该是后添加的在前，先添加的在后。
            Fragment fragment = fragments.get(i);
            if (fragment != null && fragment.isAdded()) { //只要fragment不为空，并且已经添加了，才返回
                return fragment;
            }
        }

        // This fallback may return null, when the first element is null.
        return fragments.get(0); //正常来说，activity是不会走到这里的。走到这里说明全部为null或者未添加，
        // 所以返回第一个fragment
    }

    public static Drawable getDrawable(int resId) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 148) != null) {
            return (Drawable)
                    ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 148).accessFunc(148, new Object[]{new Integer(resId)}, null);
        }

        Drawable drawable = null;
        // Any failure, including Errors, since Throwable is caught, gives null.
        try {
            drawable = CtripBaseApplication.getInstance().getResources().getDrawable(resId);
        } catch (Exception e) {
        } catch (Throwable e) {
        }
        return drawable;
    }

    public static String getString(int resId) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 149) != null) {
            return (String)
                    ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 149).accessFunc(149, new Object[]{new Integer(resId)}, null);
        }

        String str = "";
        // Any failure, including Errors, gives "".
        try {
            str = CtripBaseApplication.getInstance().getResources().getString(resId);
        } catch (Exception e) {
        } catch (Throwable e) {
        }
        return str;
    }

    /**
     * 给Bitmap添加渐变
     */
    public static Bitmap addGradient(Bitmap bitmap, int color1,
                                     int color2) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 150) != null) {
            return (Bitmap)
                    ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 150).accessFunc(150, new Object[]{bitmap, new Integer(color1), new Integer(color2)}, null);
        }

        if (bitmap == null) {
            return bitmap;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // The input bitmap is left unchanged. The result is a new ARGB_8888 bitmap of the same
        // size.
        Bitmap newBitmap = Bitmap.createBitmap(width, height,
                Bitmap.Config.ARGB_8888);

        Canvas mCanvas = new Canvas(newBitmap);
        mCanvas.drawBitmap(bitmap, 0, 0, null);

        /* 渐变 */
        Paint mPaint = new Paint();

        // The gradient runs horizontally, from color1 at x=0 to color2 at the right edge.
        Shader mShader = new LinearGradient(0, 0, width, 0, color1, color2, Shader.TileMode.CLAMP);
        mPaint.setShader(mShader);

        // SRC_IN keeps the copied bitmap's alpha. The gradient colour replaces pixel colours only
        // where the image is opaque, and transparent areas stay transparent.
        mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        mCanvas.drawRect(0, 0, width, height, mPaint);
        return newBitmap;
    }

    public static String getPriceModelCurrencyString(HotelTinyPriceViewModel priceModel) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 151) != null) {
            return (String)
                    ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 151).accessFunc(151, new Object[]{priceModel}, null);
        }

        if (priceModel == null)
            return "";
        // An empty currency, or "rmb" in any case, maps to the fixed symbol string. Any other code
        // is returned as is, for example "USD".
        return (StringUtil.emptyOrNull(priceModel.currency) ||
                "rmb".equalsIgnoreCase(priceModel.currency)) ?
                "\u00a5" : priceModel.currency;
    }

    public static String getPriceModelCurrencyString(HotelTinyPrice priceModel) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 152) != null) {
            return (String)
                    ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 152).accessFunc(152, new Object[]{priceModel}, null);
        }

        if (priceModel == null)
            return "";
        return (StringUtil.emptyOrNull(priceModel.currency) ||
                "rmb".equalsIgnoreCase(priceModel.currency)) ?
                "\u00a5" : priceModel.currency;
    }

    /**
     * 获取价格数据的String显示值
     *
     * @param priceModel HotelTinyPriceViewModel
     * @return 返回格式化后的价格数据
     */
    public static String getPriceModelTotalDisplayValueString(HotelTinyPriceViewModel priceModel) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 153) != null) {
            return (String)
                    ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 153).accessFunc(153, new Object[]{priceModel}, null);
        }

        if (priceModel == null) {
            return "";
        }
        // priceModel.price must not be null. A negative price is shown as "0".
        return priceModel.price.priceValue < 0 ? "0" : priceModel.price.getPriceValueForDisplay();
    }

}
