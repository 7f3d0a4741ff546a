/*
 * Shows a badge for two hotel tiers, superStar codes 1 and 2, in styled text, with a separate
 * sold-out image for each. getDrawableResId maps the tier code and the sold-out flag to a drawable
 * resource id, or to -1 for any other code. isShow, replace and createImageSpan all rest on that
 * mapping. addPlaceholder appends a space and a placeholder character, and replace later covers
 * each occurrence with a VerticalImageSpan sized 33 by 12 dp. Every method first checks ASMUtils
 * for a delegate under this class's key and forwards to it if one is found.
 */
package ctrip.android.hotel.common;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.view.common.view.VerticalImageSpan;
import ctrip.base.component.CtripBaseApplication;
import ctrip.business.util.DeviceInfoUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * @功能描述：酒店列表获取超钻、铂钻图标的公共方法
 */

public class HotelSuperStarHelper {

    /**
     * Created lazily by getSingleInstance.
     */
    private static HotelSuperStarHelper instance;

    /**
     * Double-checked: the inner null test under the class lock keeps two threads that both passed
     * the outer test from creating two instances.
     */
    public static HotelSuperStarHelper getSingleInstance() {
        if (ASMUtils.getInterface("c7036b145d16a6c7371f586190f8d8e0", 1) != null) {
            return (HotelSuperStarHelper) ASMUtils.getInterface("c7036b145d16a6c7371f586190f8d8e0", 1).accessFunc(1, new Object[]{}, null);
        }
        if (instance == null) {
            synchronized (HotelSuperStarHelper.class) {
                if (instance == null) {
                    instance = new HotelSuperStarHelper();
                }
            }
        }
        return instance;
    }

    /**
     * True only for superStar 1 or 2. For example, 0 or 3 map to -1 and give false. isSoldOut
     * changes which image is picked but never this answer.
     */
    public boolean isShow(int superStar, boolean isSoldOut) {
        if (ASMUtils.getInterface("c7036b145d16a6c7371f586190f8d8e0", 2) != null) {
            return (boolean) ASMUtils.getInterface("c7036b145d16a6c7371f586190f8d8e0", 2).accessFunc(2, new Object[]{superStar, (byte) (isSoldOut ? 1 : 0)}, this);
        }
        return getDrawableResId(superStar, isSoldOut) != -1;
    }

    /**
     * Appends whatever the tier. For a tier with no image, replace returns early and the character
     * stays as plain text, so isShow tells whether the placeholder will get an icon.
     */
    public void addPlaceholder(SpannableStringBuilder spannableStringBuilder) {
        if (ASMUtils.getInterface("c7036b145d16a6c7371f586190f8d8e0", 3) != null) {
            ASMUtils.getInterface("c7036b145d16a6c7371f586190f8d8e0", 3).accessFunc(3, new Object[]{spannableStringBuilder}, this);
            return;
        }
        if (spannableStringBuilder == null) {
            return;
        }
        spannableStringBuilder.append(" ");
        spannableStringBuilder.append("◤");
    }

    public void replace(SpannableStringBuilder spannableStringBuilder, int superStar, boolean isSoldOut) {
        if (ASMUtils.getInterface("c7036b145d16a6c7371f586190f8d8e0", 4) != null) {
            ASMUtils.getInterface("c7036b145d16a6c7371f586190f8d8e0", 4).accessFunc(4, new Object[]{spannableStringBuilder, superStar, (byte) (isSoldOut ? 1 : 0)}, this);
            return;
        }
        // The resource is resolved once, before matching. A -1 result leaves the builder
        // untouched.
        final int imageSuperStarClar = getDrawableResId(superStar, isSoldOut);
        if (imageSuperStarClar < 0) {
            return;
        }
        Pattern pattern = Pattern.compile("◤");
        Matcher matcher = pattern.matcher(spannableStringBuilder);
        // Each placeholder gets its own Drawable from resources. Its bounds are 33 by 12 dp
        // converted to pixels, for example about 66 by 24 at a density of 2.
        while (matcher.find()) {
            Drawable drawable = CtripBaseApplication.getInstance().getResources().getDrawable(imageSuperStarClar);
            drawable.setBounds(0, 0, DeviceInfoUtil.getPixelFromDip(33), DeviceInfoUtil.getPixelFromDip(12));
            spannableStringBuilder.setSpan(new VerticalImageSpan(drawable), matcher.start(), matcher.end(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * Returns null when the tier has no image or the drawable is null, so callers have to check
     * the result before using it.
     */
    public ImageSpan createImageSpan(int superStar, boolean isSoldOut) {
        if (ASMUtils.getInterface("c7036b145d16a6c7371f586190f8d8e0", 5) != null) {
            return (ImageSpan) ASMUtils.getInterface("c7036b145d16a6c7371f586190f8d8e0", 5).accessFunc(5, new Object[]{superStar, (byte) (isSoldOut ? 1 : 0)}, this);
        }
        final int imageSuperStarClar = getDrawableResId(superStar, isSoldOut);
        if (imageSuperStarClar < 0) {
            return null;
        }
        Drawable drawable = CtripBaseApplication.getInstance().getResources().getDrawable(imageSuperStarClar);
        if (drawable != null) {
            drawable.setBounds(0, 0, DeviceInfoUtil.getPixelFromDip(33), DeviceInfoUtil.getPixelFromDip(12));
            return new VerticalImageSpan(drawable);
        }
        return null;
    }

    /**
     * The sold-out flag only picks between the two images of one tier. Any other superStar,
     * including 0 and negatives, keeps the -1 sentinel that callers test with < 0 or != -1.
     */
    private int getDrawableResId(int superStar, boolean isSoldOut) {
        if (ASMUtils.getInterface("c7036b145d16a6c7371f586190f8d8e0", 6) != null) {
            return (int) ASMUtils.getInterface("c7036b145d16a6c7371f586190f8d8e0", 6).accessFunc(6, new Object[]{superStar, (byte) (isSoldOut ? 1 : 0)}, this);
        }
        int imageSuperStarClar = -1;
        if (superStar == 1) {//超钻
            imageSuperStarClar = isSoldOut ? R.drawable.hotel_super_drill_sold_out : R.drawable.hotel_super_drill;
        } else if (superStar == 2) {//白金钻
            imageSuperStarClar = isSoldOut ? R.drawable.hotel_platinum_drill_sold_out : R.drawable.hotel_platinum_drill;
        }
        return imageSuperStarClar;
    }

}
