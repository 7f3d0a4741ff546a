/*
 * Produces styled Android text: a size, colour and bold spannable from arguments or from a JSON
 * object, an HTML-style string with font colour tags around highlight words, and an "m2" with a
 * raised small 2. getSpannableParseJson fills in defaults and then calls getSpannable, while
 * getHighLightSb calls itself on the remaining text and appends into the caller's StringBuffer.
 * Each static method first asks ASMUtils.getInterface for a dispatcher under the class key and its
 * index; when one exists the call goes to accessFunc with a null target and that result is
 * returned.
 */
package ctrip.android.hotel.view.UI.utils;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.text.style.SuperscriptSpan;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.foundation.util.StringUtil;

import java.util.List;

import org.json.JSONObject;

public class HotelSpannedUtils {
    public HotelSpannedUtils() {
    }

    public static Spannable getSpannable(String text, int size, String color, boolean isBold) {
        if (ASMUtils.getInterface("bd096919d14f04c72f8cdd36a88fb698", 1) != null) {
            return (Spannable) ASMUtils.getInterface("bd096919d14f04c72f8cdd36a88fb698", 1).accessFunc(1, new Object[]{text, new Integer(size), color, new Byte(isBold ? (byte) 1 : (byte) 0)}, (Object) null);
        } else {
            Object spannable;
            // Null or empty text gives an empty SpannableString with no spans at all.
            if (StringUtil.emptyOrNull(text)) {
                spannable = new SpannableString("");
                return (Spannable) spannable;
            } else {
                // The true flag makes the size device-independent pixels, so size 14 means 14dp,
                // not 14 raw pixels.
                AbsoluteSizeSpan dpSize = new AbsoluteSizeSpan(size, true);
                StyleSpan boldStyle = new StyleSpan(!isBold ? Typeface.NORMAL : Typeface.BOLD);
                spannable = new SpannableString(text);
                ((Spannable) spannable).setSpan(dpSize, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // An empty colour skips the colour span, but a non-empty string that
                // Color.parseColor cannot read throws IllegalArgumentException.
                if (!TextUtils.isEmpty(color)) {
                    ((Spannable) spannable).setSpan(new ForegroundColorSpan(Color.parseColor(color)), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                ((Spannable) spannable).setSpan(boldStyle, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                return (Spannable) spannable;
            }
        }
    }

    public static Spannable getSpannableParseJson(JSONObject content) {
        if (ASMUtils.getInterface("bd096919d14f04c72f8cdd36a88fb698", 2) != null) {
            return (Spannable) ASMUtils.getInterface("bd096919d14f04c72f8cdd36a88fb698", 2).accessFunc(2, new Object[]{content}, (Object) null);
        } else {
            // optString yields an empty string for a missing key, and getSpannable then returns an
            // empty spannable.
            String text = content.optString("text");
            // Missing or empty size and colour fall back to 14 and "#333333"; a missing "bold"
            // reads as false.
            String size = StringUtil.emptyOrNull(content.optString("size")) ? "14" : content.optString("size");
            String color = StringUtil.emptyOrNull(content.optString("color")) ? "#333333" : content.optString("color");
            boolean isBold = content.optBoolean("bold");
            return getSpannable(text, StringUtil.toInt(size), color, isBold);
        }
    }

    // Wraps the earliest occurrence of any highlight word in a font tag, then continues with the rest of the text.
    public static StringBuffer getHighLightSb(String content, List<String> highlighList, StringBuffer html, String color) {
        // Example: content "free wifi, free parking", list ["free"], colour "#f00" appends "", the
        // font-tagged "free", then recurses on the rest, finally producing "<font
        // color='#f00'>free</font> wifi, <font color='#f00'>free</font> parking".
        if (ASMUtils.getInterface("bd096919d14f04c72f8cdd36a88fb698", 3) != null) {
            return (StringBuffer) ASMUtils.getInterface("bd096919d14f04c72f8cdd36a88fb698", 3).accessFunc(3, new Object[]{content, highlighList, html, color}, (Object) null);
        } else {
            int startPos = content.length();
            String highlightStr = "";
            if (!HotelUtils.isListEmpty(highlighList)) {
                // The list is scanned from its end, and the strict less-than keeps the first word
                // found at a position, so on a tie the later list entry wins: with ["big","big
                // bed"] on "big bed", "big bed" is highlighted.
                for (int i = highlighList.size() - 1; i >= 0; --i) {
                    String word = highlighList.get(i);
                    int pos = content.indexOf(word);
                    // Empty words are rejected because indexOf("") is 0, which would match at
                    // every position without consuming text.
                    if (pos != -1 && pos < startPos && word.length() > 0) {
                        startPos = pos;
                        highlightStr = word;
                    }
                }
            }

            // No match leaves startPos at the content length, so the whole remainder is appended
            // unchanged, which also ends the recursion.
            if (startPos == content.length()) {
                html.append(content);
            } else {
                html.append(content.substring(0, startPos));
                html.append("<font color='" + color + "'>");
                html.append(content.substring(startPos, startPos + highlightStr.length()) + "</font>");
                // Each match recurses once on the text after it, so recursion depth grows with the
                // number of matches.
                getHighLightSb(content.substring(startPos + highlightStr.length(), content.length()), highlighList, html, color);
            }

            return html;
        }
    }

    public static Spannable getM2Spannable() {
        if (ASMUtils.getInterface("bd096919d14f04c72f8cdd36a88fb698", 4) != null) {
            return (Spannable) ASMUtils.getInterface("bd096919d14f04c72f8cdd36a88fb698", 4).accessFunc(4, new Object[0], (Object) null);
        } else {
            SpannableString area = new SpannableString("m2");
            // Spans cover only index 1, the "2", shrinking it to half size and raising it so the
            // text reads as square metres.
            area.setSpan(new RelativeSizeSpan(0.5F), 1, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            area.setSpan(new SuperscriptSpan(), 1, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return area;
        }
    }
}
