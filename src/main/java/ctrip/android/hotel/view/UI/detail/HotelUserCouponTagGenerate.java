/*
 * Builds spanned price text for a TextView with a coupon tag placed where a placeholder sits in
 * the text. The first setSignleTagViewStyle splits the text on "#tag" and styles the text before
 * and after the tag with a fixed text appearance. It inserts the tag through appendTagText with
 * size, foreground and background spans. It measures the view with measureViewWidth against the
 * screen width from getMaxWidth, before and after adding the tag, and moves the tag onto a new
 * line when adding it raised the line count. The second overload splits on "{tag}" and draws the
 * tag as a label drawable inside a HotelImageSpan. Each method first hands its arguments to an
 * ASMUtils interface when one is returned for its key and index, and then skips its own body.
 */
package ctrip.android.hotel.view.UI.detail;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.framework.model.HotelTagStyleViewModel;
import ctrip.android.hotel.framework.model.HotelTagViewModel;
import ctrip.android.hotel.view.common.widget.HotelImageSpan;
import ctrip.android.hotel.view.common.widget.label.HotelLabelBaseDrawable;
import ctrip.android.hotel.view.common.widget.label.HotelSaleTagHolder;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.StringUtil;

/**
 * Only static methods and no fields, so calls for different views share no state.
 */
public class HotelUserCouponTagGenerate {


    public static void setSignleTagViewStyle(TextView tv,HotelTagViewModel viewModel,boolean main, String originPrice,String tagText){
        // When ASMUtils returns an interface for index 1, the arguments go to its accessFunc with
        // main boxed as a Byte of 1 or 0, and nothing below runs.
        if (ASMUtils.getInterface("bc3676089bddeb38c7045de468621860", 1) != null) {
            ASMUtils.getInterface("bc3676089bddeb38c7045de468621860", 1)
                    .accessFunc(1, new Object[]{tv, viewModel, new Byte((byte) (main ? 1 : 0)), originPrice, tagText}, null);
            return;
        }
        // A null model or view, or an empty price text, leaves the TextView unchanged.
        if(viewModel == null || StringUtil.emptyOrNull(originPrice) || tv == null){
            return;
        }
        HotelTagStyleViewModel styleViewModel = viewModel.styleViewModel;
        // main picks which tag model supplies the title, font colour, size and background:
        // mainTagViewModel when true, subTagViewModel otherwise.
        String tagString = (main ? styleViewModel.mainTagViewModel : styleViewModel.subTagViewModel).tagTitle;
        String fontColorName = (main ? styleViewModel.mainTagViewModel : styleViewModel.subTagViewModel).tagFontColor;
        fontColorName=fontColorName.trim();
        float fontSize = (main ? styleViewModel.mainTagViewModel : styleViewModel.subTagViewModel).tagFontSize;

        String backgroundColorName = (main ? styleViewModel.mainTagViewModel : styleViewModel.subTagViewModel).tagBackgroundColor;
        backgroundColorName = backgroundColorName.trim();
        //字体大小：副标字号无效时取主标字号，主标字号为负时取10号
        if(!main&&(fontSize<=0))
            if(viewModel.styleViewModel.mainTagViewModel.tagFontSize<0)
                fontSize = 10;
            else
                fontSize = viewModel.styleViewModel.mainTagViewModel.tagFontSize;
        // fontSize is in dip and is converted to pixels. For example, a sub tag with size 0 and a
        // main size of 12 gets 12dip, a main size of -1 gives 10dip, and a main size of exactly 0
        // stays 0.
        AbsoluteSizeSpan tagTextSize = new AbsoluteSizeSpan(DeviceInfoUtil.getPixelFromDip(fontSize));
        // The model title is used first, and the tagText argument only fills in when the title is
        // empty. With both empty, nothing is written to the view.
        if(StringUtil.emptyOrNull(tagString)&&!StringUtil.emptyOrNull(tagText)){
            tagString = tagText;
        }
        if(StringUtil.emptyOrNull(tagString)){
            return;
        }
        if (StringUtil.emptyOrNull(fontColorName) || StringUtil.emptyOrNull(fontColorName.trim())) {
            fontColorName = "#000000";
        }
        fontColorName = fontColorName.trim();
        ForegroundColorSpan textForegroundColorSpan = new ForegroundColorSpan(Color.parseColor(fontColorName));
        //背景颜色：取该标签的背景色，默认白色
        if (StringUtil.emptyOrNull(backgroundColorName) || StringUtil.emptyOrNull(backgroundColorName.trim())) {
            backgroundColorName = "#ffffff";
        }
        backgroundColorName = backgroundColorName.trim();
        BackgroundColorSpan textBackGroundColorSpan = new BackgroundColorSpan(Color.parseColor(backgroundColorName));
        Context context = tv.getContext();

        // Without the #tag placeholder, the whole price text gets the text_15_2b2b2b appearance
        // and no tag is shown.
        if(!originPrice.contains("#tag")){
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(originPrice);
            TextAppearanceSpan textAppearanceSpan = new TextAppearanceSpan(context, R.style.text_15_2b2b2b);
            spannableStringBuilder.setSpan(textAppearanceSpan,0,spannableStringBuilder.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            tv.setText(spannableStringBuilder);
            return;
        }
        // String.split drops trailing empty parts, so exactly one placeholder followed by text is
        // needed. "300#tag" yields one part, and "a#tagb#tagc" yields three. Both return without
        // touching the view.
        String[] split = originPrice.split("#tag");
        int designWidth = getMaxWidth(context);
        if(split.length!=2){
            return ;
        }
        // The text before the tag plus a space is shown on its own first, so its measured width
        // can be compared with the width after the tag is added.
        SpannableStringBuilder mSpannableStringBuilder = new SpannableStringBuilder(split[0]+" ");
        TextAppearanceSpan testSpan = new TextAppearanceSpan(context, R.style.text_15_2b2b2b);
        mSpannableStringBuilder.setSpan(testSpan, 0, mSpannableStringBuilder.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tv.setText(mSpannableStringBuilder);
        int lineBeforePriceAppendCouponTag = -1;
        if (designWidth > 0) {
            // Integer division of the measured width by the screen width gives a line index. For
            // example, 500px on a 1080px screen is 0 and 1200px is 1.
            int showTextWidthUpFirst = measureViewWidth(context, tv);
            lineBeforePriceAppendCouponTag = showTextWidthUpFirst / designWidth;
        }
        // Remembers where the tag begins so it can be cut out and re-added after a newline.
        int couponTagStart = mSpannableStringBuilder.length();
        appendTagText(mSpannableStringBuilder, tagTextSize, textForegroundColorSpan, textBackGroundColorSpan, couponTagStart, tagString);
        tv.setText(mSpannableStringBuilder);
        int lineAfterPriceAppendCouponTag = -1;
        if (designWidth > 0) {
            int showTextWidthUpFirst = measureViewWidth(context, tv);
            lineAfterPriceAppendCouponTag = showTextWidthUpFirst / designWidth;
        }
        // A value of -1 on either side means the screen width was not positive, so the tag stays
        // where it was appended.
        if (lineBeforePriceAppendCouponTag == -1 || lineAfterPriceAppendCouponTag == -1) {
            // 未完全加载，无需重新展示
        } else if (lineBeforePriceAppendCouponTag < lineAfterPriceAppendCouponTag && couponTagStart < mSpannableStringBuilder.length()) {
            // 换行展示
            mSpannableStringBuilder.delete(couponTagStart, mSpannableStringBuilder.length());
            // The tag raised the line index, so it is removed and appended again after a newline.
            // Its spans still start at couponTagStart and so also cover the newline. Setting the
            // same span objects again moves them to the new range.
            mSpannableStringBuilder.append("\n");
            appendTagText(mSpannableStringBuilder, tagTextSize, textForegroundColorSpan, textBackGroundColorSpan, couponTagStart, tagString);
        }
        int couponTaEnd = mSpannableStringBuilder.length();
        // couponTaEnd is taken after any newline branch, so the trailing text's appearance span
        // starts exactly after the tag. SPAN_EXCLUSIVE_INCLUSIVE lets text later appended at the
        // end inherit it.
        mSpannableStringBuilder.append(" "+split[1]);
        TextAppearanceSpan rightTestSpan = new TextAppearanceSpan(context, R.style.text_15_2b2b2b);
        mSpannableStringBuilder.setSpan(rightTestSpan, couponTaEnd, mSpannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tv.setText(mSpannableStringBuilder);
    }


    /**
     * Pads the tag with one space on each side and applies all three spans from start to the new
     * end. For example, a builder "300 " of length 4 plus tag "Coupon" becomes length 12, with
     * spans covering 4..12.
     */
    private static void appendTagText(SpannableStringBuilder mSpannableStringBuilder, AbsoluteSizeSpan tagTextSize,
                                       ForegroundColorSpan textForegroundColorSpan, BackgroundColorSpan textBackGroundColorSpan, int start, String tagText) {
        if (ASMUtils.getInterface("bc3676089bddeb38c7045de468621860", 2) != null) {
            ASMUtils.getInterface("bc3676089bddeb38c7045de468621860", 2)
                    .accessFunc(2, new Object[]{mSpannableStringBuilder, tagTextSize, textForegroundColorSpan, textBackGroundColorSpan, new Integer(start), tagText}, null);
            return;
        }
        mSpannableStringBuilder.append(" " + tagText + " ");
        mSpannableStringBuilder.setSpan(tagTextSize, start, mSpannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mSpannableStringBuilder.setSpan(textForegroundColorSpan, start, mSpannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mSpannableStringBuilder.setSpan(textBackGroundColorSpan, start, mSpannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

     // 计算指定View的实际的宽度，View的实际宽度需要通过xml布局填写值或者调用该静态方法才可获取，如果直接调用view.getWidth()方法获取的值为0
    private static int measureViewWidth(Context context, View v) {
        if (ASMUtils.getInterface("bc3676089bddeb38c7045de468621860", 3) != null) {
            return (int) ASMUtils.getInterface("bc3676089bddeb38c7045de468621860", 3)
                    .accessFunc(3, new Object[]{context, v}, null);
        }
        //处于未显示状态时，宽度会为0，0dp也会为0。可以直接用屏幕宽度
        Point point = new Point();
        // The display size is passed straight into measure(). Raw pixel counts carry no mode bits,
        // so they act as UNSPECIFIED specs and the view reports the width its content wants, which
        // can exceed the screen.
        WindowManager wound_manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wound_manager.getDefaultDisplay().getSize(point);
        v.measure(point.x, point.y);
        // The layout params are cast to LinearLayout.LayoutParams. When present, their left and
        // right margins are added to the measured width.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) v.getLayoutParams();
        int width = v.getMeasuredWidth();
        if (params != null) {
            width = width + (params.leftMargin + params.rightMargin);
        }
        return width;
    }

    // 获取手机屏幕的宽度
    public static int getMaxWidth(Context context) {
        if (ASMUtils.getInterface("bc3676089bddeb38c7045de468621860", 4) != null) {
            return (int) ASMUtils.getInterface("bc3676089bddeb38c7045de468621860", 4)
                    .accessFunc(4, new Object[]{context}, null);
        }
        // Gives the default display width in pixels, not the width of any view.
        Point point = new Point();
        WindowManager wound_manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wound_manager.getDefaultDisplay().getSize(point);
        return point.x;
    }

    /**
     * 替换标签
     *
     * @param priceTextView 价格
     * @param tagViewModel  标签内容
     * @param tagText       当前的标签文案
     * @param originPrice   带有格式占位符的文案，用{tag}表示标签位置
     */
    public static void setSignleTagViewStyle(TextView priceTextView, HotelTagViewModel tagViewModel, String tagText, String originPrice) {
        if (ASMUtils.getInterface("bc3676089bddeb38c7045de468621860", 5) != null) {
            ASMUtils.getInterface("bc3676089bddeb38c7045de468621860", 5)
                    .accessFunc(5, new Object[]{priceTextView, tagViewModel, tagText, originPrice}, null);
            return;
        }
        // Nothing is drawn unless the model, view, tag text and price text are all present.
        if (tagViewModel == null || StringUtil.emptyOrNull(tagText) || StringUtil.isEmpty(originPrice) || priceTextView == null) {
            return;
        }
        // The braces are escaped because split takes a regex. For example, "From {tag} per night"
        // gives two parts, while a text with no placeholder or ending in it returns early.
        String[] split = originPrice.split("\\{tag\\}");
        if (split == null || split.length != 2) {
            return;
        }
        SpannableStringBuilder priceTextBuilder = new SpannableStringBuilder();
        // The leading text and one separating space get the hotel_text_12_384050 appearance from
        // index 0.
        priceTextBuilder.append(split[0] + " ").setSpan(new TextAppearanceSpan(priceTextView.getContext(), R.style.hotel_text_12_384050), 0, priceTextBuilder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        int tagLabelStart = priceTextBuilder.length();
        // The caller's model is changed here. Its main tag title becomes tagText so the drawable
        // built next shows it, and the title stays set afterwards.
        tagViewModel.styleViewModel.mainTagViewModel.tagTitle = tagText;
        HotelLabelBaseDrawable mainTagDrawable = HotelSaleTagHolder.createLabelDrawable(priceTextView, tagViewModel);
        // An UNSPECIFIED spec lets the label measure to its content.
        // layout then gives it those bounds before it is wrapped in the span.
        mainTagDrawable.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        mainTagDrawable.layout(0, 0, mainTagDrawable.getMeasuredWidth(), mainTagDrawable.getMeasuredHeight());
        // tagText is appended only to occupy characters that the image span covers, so the label
        // drawable is drawn in their place.
        priceTextBuilder.append(tagText);
        priceTextBuilder.setSpan(new HotelImageSpan(mainTagDrawable), tagLabelStart, priceTextBuilder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);


        int couponTaEnd = priceTextBuilder.length();
        // The trailing text gets a leading space and the same appearance, starting right after the
        // label.
        priceTextBuilder.append(" " + split[1]).setSpan(new TextAppearanceSpan(priceTextView.getContext(), R.style.hotel_text_12_384050), couponTaEnd, priceTextBuilder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        priceTextView.setText(priceTextBuilder);
    }
}
