/*
 * Builds styled text for hotel screens: a whole-text Spannable with size, optional colour and
 * weight, an HTML string with keyword matches wrapped in font tags, and a superscripted m2 unit.
 * The methods are static and independent, and none keeps state between calls.
 */
package ctrip.android.hotel.framework.extension.span;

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

import ctrip.android.hotel.framework.extension.color.HotelColorCompat;
import ctrip.android.hotel.framework.utils.CollectionUtils;
import ctrip.foundation.util.StringUtil;

import java.util.List;

public class HotelSpannedCompat {

    /**
     * 获取处理好的SPANNABLE
     * @param originText 原始文本
     * @param textSize 字号
     * @param textColor 文字颜色
     * @param isBold 是否加粗
     * @return Spannable
     */
    public static Spannable getSpannable(String originText, int textSize, String textColor, boolean isBold) {
        // Null or empty text yields an empty SpannableString with no spans.
        if(StringUtil.emptyOrNull(originText)) {
            return new SpannableString("");
        }
        // The true flag makes the size density-independent pixels rather than raw pixels.
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(textSize, true);
        StyleSpan styleSpan = new StyleSpan(isBold ? Typeface.BOLD : Typeface.NORMAL);
        Spannable spannable = new SpannableString(originText);
        spannable.setSpan(sizeSpan, 0, originText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Colour is applied only when a colour string is given; otherwise the text keeps whatever
        // colour it is displayed with.
        if (!TextUtils.isEmpty(textColor)) {
            spannable.setSpan(
                    new ForegroundColorSpan(HotelColorCompat.INSTANCE.parseColor(textColor)),
                    0,
                    originText.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        spannable.setSpan(styleSpan, 0, originText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    //用于html字符串中对关键字做高亮显示处理
    public static StringBuffer getHighLightSb(String sourceString, List<String> mLocationKeyslist, StringBuffer sb, String textColor) {
        // Index starts at the text length, meaning no match; the loop lowers it to the earliest
        // position of any non-empty keyword. Scanning runs from the last keyword to the first with
        // a strict comparison, so on a tie the later list entry wins.
        int index = sourceString.length();
        String keyWordReturn = "";
        if (!CollectionUtils.isListEmpty(mLocationKeyslist)) {
            for (int i = mLocationKeyslist.size() - 1; i >= 0; i--) {
                String keyword = mLocationKeyslist.get(i);
                int idx = sourceString.indexOf(keyword);
                if (idx != -1 && idx < index && keyword.length() > 0) {
                    index = idx;
                    keyWordReturn = keyword;
                }
            }
        }
        // Example with source abcd, keywords bc then b, colour X: both match at 1 and b wins the
        // tie, giving a, then b wrapped in the font tag; the recursion on cd appends it unchanged.
        // Each further occurrence is handled by recursing on the remainder, and the passed builder
        // is filled and returned.
        if (index == sourceString.length()) {
            sb.append(sourceString);
        } else {
            sb.append(sourceString.substring(0, index));
            sb.append("<font color='" + textColor + "'>");
            sb.append(sourceString.substring(index, index + keyWordReturn.length()) + "</font>");
            getHighLightSb(sourceString.substring(index + keyWordReturn.length(), sourceString.length()), mLocationKeyslist, sb, textColor);
        }
        return sb;
    }

    /**
     * 获取处理过的m2
     *
     * @return spannableString
     */
    public static Spannable getM2Spannable() {
        // Shrinks the 2 to half size and raises it as a superscript, showing the square-metre
        // unit.
        SpannableString spannableString = new SpannableString("m2");
        spannableString.setSpan(new RelativeSizeSpan(0.5f), 1, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new SuperscriptSpan(), 1, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

}
