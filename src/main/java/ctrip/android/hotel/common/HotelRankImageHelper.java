/*
 * Marks hotel rank icons in styled text in two steps: addPlaceholder appends a space and a
 * placeholder character to a SpannableStringBuilder, and replace later finds every occurrence of
 * that character and covers it with a VerticalImageSpan drawn by a HotelRankDrawable.
 * createImageSpan builds the same span without attaching it. getHotelRankImageType picks the
 * drawable type that both paths use. Each public method first asks ASMUtils for a delegate under
 * this class's key; if one is returned, it gets the arguments (booleans sent as bytes 1 or 0) and
 * the method's own body is skipped.
 */
package ctrip.android.hotel.common;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.view.common.view.HotelRankDrawable;
import ctrip.android.hotel.view.common.view.VerticalImageSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 酒店icon把Placeholder换成了资源图片，图片之间在代码中增加了分隔符
 */

public class HotelRankImageHelper {
    /**
     * Created lazily by getSingleInstance and returned by every later call.
     */
    private static HotelRankImageHelper instance;

    /**
     * Double-checked creation: the outer null test skips the lock after the first call, and the
     * inner test under the class lock stops two threads that both saw null from each building an
     * instance.
     */
    public static HotelRankImageHelper getSingleInstance() {
        if (ASMUtils.getInterface("94624300411a4bbcb9cc756c6596d163", 1) != null) {
            return (HotelRankImageHelper) ASMUtils.getInterface("94624300411a4bbcb9cc756c6596d163", 1).accessFunc(1, new Object[]{}, null);
        }
        if(instance == null) {
            synchronized (HotelRankImageHelper.class) {
                if (instance == null) {
                    instance = new HotelRankImageHelper();
                }
            }
        }
        return instance;
    }

    /**
     * The placeholder holds no rank data, so the icon's look is set only when replace runs with
     * its own promoted, rank and size arguments. A null builder is ignored.
     */
    public void addPlaceholder(SpannableStringBuilder spannableStringBuilder, boolean promoted, int rank) {
        if (ASMUtils.getInterface("94624300411a4bbcb9cc756c6596d163", 2) != null) {
            ASMUtils.getInterface("94624300411a4bbcb9cc756c6596d163", 2).accessFunc(2, new Object[]{spannableStringBuilder, (byte) (promoted ? 1 : 0), rank}, this);
            return;
        }
        if(spannableStringBuilder == null) {
            return;
        }
        spannableStringBuilder.append(" ");
        spannableStringBuilder.append("◐");
    }

    /**
     * Each placeholder gets its own HotelRankDrawable, all with the same type, rank and size. The
     * characters stay in the text and are only covered by the span. For a builder of five letters,
     * a space and the placeholder, the match runs from 6 to 7.
     */
    public void replace(SpannableStringBuilder spannableStringBuilder, boolean promoted, int rank, boolean useStandardRank, boolean middleSize) {
        if (ASMUtils.getInterface("94624300411a4bbcb9cc756c6596d163", 3) != null) {
            ASMUtils.getInterface("94624300411a4bbcb9cc756c6596d163", 3).accessFunc(3, new Object[]{spannableStringBuilder, (byte) (promoted ? 1 : 0), rank, (byte) (useStandardRank ? 1 : 0), (byte) (middleSize ? 1 : 0)}, this);
            return;
        }
        // setSpan leaves the characters unchanged, so the matcher's positions stay valid while the
        // loop adds spans.
        Pattern pattern = Pattern.compile("◐");
        Matcher matcher = pattern.matcher(spannableStringBuilder);
        while (matcher.find()) {
            HotelRankDrawable rankDrawable = new HotelRankDrawable();
            rankDrawable.setType(getHotelRankImageType(promoted, useStandardRank), rank, middleSize);
            spannableStringBuilder.setSpan(new VerticalImageSpan(rankDrawable), matcher.start(), matcher.end(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * Gives the same drawable setup as replace, but leaves where the span goes and which flags it
     * gets to the caller.
     */
    public ImageSpan createImageSpan(boolean promoted, int rank, boolean useStandardRank, boolean middleSize) {
        if (ASMUtils.getInterface("94624300411a4bbcb9cc756c6596d163", 4) != null) {
            return (ImageSpan) ASMUtils.getInterface("94624300411a4bbcb9cc756c6596d163", 4).accessFunc(4, new Object[]{(byte) (promoted ? 1 : 0), rank, (byte) (useStandardRank ? 1 : 0), (byte) (middleSize ? 1 : 0)}, this);
        }
        HotelRankDrawable rankDrawable = new HotelRankDrawable();
        rankDrawable.setType(getHotelRankImageType(promoted, useStandardRank), rank, middleSize);
        return new VerticalImageSpan(rankDrawable);
    }

    /**
     * @param promoted 是否推广
     * @param useStandardRank 取自定义的酒店星级
     * @return 星级图片类型，仅非推广且取自定义星级时为0，其余为1
     */
    public static int getHotelRankImageType(boolean promoted, boolean useStandardRank) {
        if (ASMUtils.getInterface("94624300411a4bbcb9cc756c6596d163", 5) != null) {
            return (int) ASMUtils.getInterface("94624300411a4bbcb9cc756c6596d163", 5).accessFunc(5, new Object[]{(byte) (promoted ? 1 : 0), (byte) (useStandardRank ? 1 : 0)}, null);
        }
        // Promotion wins: promoted true gives 1 whatever useStandardRank is, while (false, true)
        // gives 0 and (false, false) gives 1.
        if (promoted) {
            return 1;
        } else {
            if (useStandardRank) {
                return 0;
            } else {
                return 1;
            }
        }
    }
}
