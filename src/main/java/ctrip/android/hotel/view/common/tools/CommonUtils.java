/*
 * Static helpers for hotel screens: dp-to-pixel conversion, case-insensitive highlighting of
 * search terms in a SpannableString, validation of Chinese and English traveller names, clipboard
 * copy and read with toasts, and display queries. The changeText overloads share highlightMatches,
 * and the name validators chain their checks so the first failure decides the error; isValidEnName
 * and isValidEnPassenger apply the same rules, one returning a result object and one a boolean.
 */
package ctrip.android.hotel.view.common.tools;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.ClipboardManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import ctrip.sender.widget.DataVeryResult;
import ctrip.base.core.util.CommonUtil;
import ctrip.sender.widget.PersonUtil;
import ctrip.base.component.CtripBaseApplication;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommonUtils {

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating: 10dp at density 2.75 gives 27.5
     * + 0.5 = 28.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }


    private static List<HashMap<String, Integer>> matchList;


    public static SpannableString changeText(String source, String pattern, int colorId) {
        matchList = new ArrayList<>();
        // The spannable is built from the unmodified source, so styles land on the original text
        // while only the lowercased copies are searched.
        SpannableString ss = new SpannableString(source);

        if (TextUtils.isEmpty(source) || TextUtils.isEmpty(pattern)) {
            return ss;
        }

        //不区分大小写的高亮字符检索
        source = source.toLowerCase(Locale.getDefault());
        pattern = pattern.toLowerCase(Locale.getDefault());
        highlightMatches(ss, source, pattern, colorId);
        return ss;
    }

    public static SpannableString changeText(String source, String[] patterns, int colorId) {
        SpannableString ss = new SpannableString(source);
        // All patterns add spans to the same spannable, so matches of different patterns can
        // overlap; empty patterns are skipped rather than ending the loop.
        for (String pattern : patterns
                ) {
            matchList = new ArrayList<>();
            if (TextUtils.isEmpty(source) || TextUtils.isEmpty(pattern)) {
                continue;
            }

            //不区分大小写的高亮字符检索
            source = source.toLowerCase(Locale.getDefault());
            pattern = pattern.toLowerCase(Locale.getDefault());
            highlightMatches(ss, source, pattern, colorId);
        }
        return ss;
    }

    private static void highlightMatches(SpannableString spannable, String inputText, String pattern, int colorID) {
        LogUtil.e("pattern=" + pattern + "   source=" + inputText);
        // Quoting makes the term match literally, so characters such as '.' or '+' in a search
        // term are not treated as regex operators.
        Pattern p = Pattern.compile(Pattern.quote(pattern));
        Matcher m = p.matcher(inputText);

        // find() resumes after each match, so matches never overlap: "aa" in "aaa" styles only
        // characters 0 to 2.
        while (m.find()) {
            int start = m.start();
            int end = m.end();

            // colorID is passed as a text appearance style resource, not as a raw color value.
            spannable.setSpan(new TextAppearanceSpan(CtripBaseApplication.getInstance(),
                            colorID),
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * 检查中文名称过长
     *
     * @param cnName 中文名称
     * @return 1 不超过16个字符  0 超过16个字符
     */
    public static int isCnNameTooLong(String cnName) {
        // Exactly 16 characters still returns 1; the name must be non-null.
        if (cnName.length() > 16) {
            return 0;
        }
        return 1;
    }

    public static DataVeryResult isValidCnName(String name) {
        DataVeryResult result = new DataVeryResult();
        // Checks run in order, and the first failing one sets both flags false and stores its
        // error resource; success only records the name in nameInLaw, leaving the flags at the
        // DataVeryResult defaults.
        if (StringUtil.emptyOrNull(name)) {
            result.setVarifyPass(false);
            result.setShouldExcute(false);
            result.setErrorInfo(2131231145);
        } else if (PersonUtil.isValidCN(name) == 0) {
            result.setVarifyPass(false);
            result.setShouldExcute(false);
            result.setErrorInfo(906625386);
        } else if (PersonUtil.isCnNameTooLess(name) == 0) {
            result.setVarifyPass(false);
            result.setShouldExcute(false);
            result.setErrorInfo(2131231184);
        } else if (isCnNameTooLong(name) == 0) {
            result.setVarifyPass(false);
            result.setShouldExcute(false);
            result.setErrorInfo(906625834);
        } else {
            result.setNameInLaw(name);
        }
        return result;
    }

    /**
     * 校验英文名
     *
     * @param enName 用户所填英文名
     * @return 校验结果
     */
    public static DataVeryResult isValidEnName(String enName) {
        DataVeryResult result = new DataVeryResult();
        // A lone "/" is treated like an empty name; the 32-character limit is checked before the
        // slash and pattern checks, so an overlong name reports the length error.
        if (!StringUtil.emptyOrNull(enName) && !enName.equals("/")) {

            int endLength = 32;

            if (enName.length() > endLength) {
                result.setVarifyPass(false);
                result.setShouldExcute(false);
                result.setErrorInfo(906625592);
            } else if (!enName.contains("/")) {
                result.setVarifyPass(false);
                result.setShouldExcute(false);
                result.setErrorInfo(2131231190);
            } else if (isValidEnForPassenger(enName) == 0) {
                result.setVarifyPass(false);
                result.setShouldExcute(false);
                result.setErrorInfo(906625591);
            } else {
                result.setNameInLaw(enName);
            }
        } else {
            result.setVarifyPass(false);
            result.setShouldExcute(false);
            result.setErrorInfo(2131231144);
        }
        return result;
    }

    /**
     * 校验英文名
     *
     * @param enName 用户所填英文名
     * @return 符合条件 true, 不符合条件 false.
     */
    public boolean isValidEnPassenger(String enName) {
        // Runs the same checks as isValidEnName but answers with a boolean and no error details.
        if (!StringUtil.emptyOrNull(enName) && !enName.equals("/")) {

            int endLength = 32;

            if (enName.length() > endLength) {
                return false;
            } else if (!enName.contains("/")) {
                return false;
            } else if (isValidEnForPassenger(enName) == 0) {
                return false;
            } else {
                return true;
            }
        } else {
            return false;
        }
    }


    /**
     * 检查英文名称的正确性
     *
     * @param enName
     * @return 验证正确返回1, 错误返回0.
     */
    public static int isValidEnForPassenger(String enName) {
        // Requires exactly one slash, since '/' is outside both character classes, with a letter
        // first on each side after optional spaces: "Ab-c /D.e" matches, "AB/1" does not.
        String regex = "[\\s]*[A-Za-z]+[A-Za-z\\.\\-\\s]*/[\\s]*[A-Za-z]+[A-Za-z\\.\\-\\s]*";
        if (Pattern.compile(regex).matcher(enName).matches()) {
            return 1;
        }

        return 0;
    }

    public static boolean isRightEnName(String enName) {
        // The single-part form of the passenger pattern, with no slash allowed, so "ABC/DEF"
        // fails.
        String regex = "[\\s]*[A-Za-z]+[A-Za-z\\.\\-\\s]*";
        return Pattern.compile(regex).matcher(enName).matches();
    }


    public static boolean checkGrantResultsIsEmpty(int[] grantResults) {
        return grantResults == null || grantResults.length == 0;
    }

    public static void shareInfo2Copy(Context context, String info) {
        try {
            // The success toast appears whenever no exception is thrown, including when no
            // clipboard service is returned.
            final ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            if (cmb != null) {
                cmb.setText(info);
            }
            CommonUtil.showToast(context.getString(906625879));
        } catch (Exception ex) {
            CommonUtil.showToast(context.getString(2131231007));
        }

    }

    public static String readCopyInfo(Context context) {
        String result = "";
        try {
            final ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            // A null service or null clip text throws here and is caught, so the method then shows
            // the failure toast and returns the empty string.
            result = cmb.getText().toString();
            CommonUtil.showToast(context.getString(2131231008));
        } catch (Exception ex) {
            CommonUtil.showToast(context.getString(2131231007));
        }
        return result;
    }

    public static boolean isGlobalScreenOpen(Context context) {
        // Any non-zero value of this global setting counts as on; an absent key reads as 0.
        return 0 != Settings.Global.getInt(context.getContentResolver(), "force_fsg_nav_bar", 0);
    }

    public static int getRealDeviceHeight(Context aty) {
        WindowManager windowManager = (WindowManager) aty.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        // From API 17 getRealMetrics includes system decoration such as the navigation bar; older
        // devices fall back to getMetrics, which excludes it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            display.getRealMetrics(outMetrics);
        } else {
            display.getMetrics(outMetrics);
        }
        return outMetrics.heightPixels;
    }
}
