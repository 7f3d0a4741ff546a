/*
 * Builds a list insert row that shows two statistics side by side, parsed from the title string of
 * a HotelScenarioViewModel. isAvailable shows the row only when that title is non-empty.
 * createViewHolder inflates the layout and has StatsHolder.bindView cache the left and right text
 * and icon views. StatsHolder.bindData then splits the title into a left and a right segment. For
 * each segment it picks an icon and one of the three outer formatters (booking rate, browse count,
 * average price), which build styled text with spans.
 */
package ctrip.android.hotel.view.UI.list.insertModule.scenario;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.miderel.patchdispatcher.ASMUtils;
import com.miderel.patchdispatcher.IChangeDispatcher;

import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.view.UI.list.insertModule.ViewModel.HotelScenarioViewModel;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.foundation.util.StringUtil;

/**
 * 酒店预订率、浏览人数、平均价格
 * <p>
 * 左右两项，每项为预订率、浏览人数、平均价格之一
 * <p>
 * title 为空时不展示
 */
public class BookingStatsItem extends InsertViewHolder {
    /**
     * title 不为空时可用
     */
    @Override
    public boolean isAvailable(HotelScenarioViewModel model) {
        // Every method in both classes opens with this check. When ASMUtils.getInterface returns a
        // dispatcher for this key and index, the call and its arguments go to accessFunc and that
        // result is returned, so the body below runs only when no dispatcher is present.
        if (ASMUtils.getInterface("410bc2b231a8d10c21189fa1a72b3de9", 1) != null)
            return (boolean) ASMUtils.getInterface("410bc2b231a8d10c21189fa1a72b3de9", 1).accessFunc(1, new Object[]{model}, this);
        // Each hop down to the title is null-checked, and any missing link makes the row
        // unavailable.
        if (model != null && model.scenarioModel != null && model.scenarioModel.viewModel != null)
            return !StringUtil.emptyOrNull(model.scenarioModel.viewModel.title);
        else
            return false;
    }

    @Override
    protected InsertItemHolder createViewHolder() {
        if (ASMUtils.getInterface("410bc2b231a8d10c21189fa1a72b3de9", 2) != null)
            return (InsertItemHolder) ASMUtils.getInterface("410bc2b231a8d10c21189fa1a72b3de9", 2).accessFunc(2, new Object[0], this);
        else if (layoutInflater == null)
            return null;
        else {
            // bindView must run here, before the holder is returned, because bindData works on the
            // child views it caches.
            View view = layoutInflater.inflate(R.layout.hotel_list_booking_browse_average_header_layout, null, false);
            StatsHolder statsHolder = new StatsHolder();
            statsHolder.bindView(view);
            return statsHolder;
        }
    }

    @Override
    protected String getTypeKey() {
        // Returns the same string as StatsHolder.getKey, so the type key and the holder key agree.
        if (ASMUtils.getInterface("410bc2b231a8d10c21189fa1a72b3de9", 3) != null)
            return (String) ASMUtils.getInterface("410bc2b231a8d10c21189fa1a72b3de9", 3).accessFunc(3, new Object[0], this);
        else
            return StatsHolder.class.getName();
    }

    private class StatsHolder implements InsertItemHolder{
        private View rootView;

        private TextView leftTitle;
        private ImageView leftIcon;
        private TextView rightTitle;
        private ImageView rightIcon;
        /**
         * Set at the end of bindData, and only when the model chain passed its null checks.
         */
        private HotelScenarioViewModel model;
        @Override
        public String getKey() {
            if (ASMUtils.getInterface("1eede112785b7c8da9bc19871b5ffcf9", 1) != null)
                return (String) ASMUtils.getInterface("1eede112785b7c8da9bc19871b5ffcf9", 1).accessFunc(1, new Object[0], this);
            else
                return StatsHolder.class.getName();
        }

        @Override
        public View getItemView() {
            if (ASMUtils.getInterface("1eede112785b7c8da9bc19871b5ffcf9", 2) != null)
                return (View) ASMUtils.getInterface("1eede112785b7c8da9bc19871b5ffcf9", 2).accessFunc(2, new Object[0], this);
            else
                return rootView;
        }

        public void bindView(View view){
            if (ASMUtils.getInterface("1eede112785b7c8da9bc19871b5ffcf9", 3) != null){
                ASMUtils.getInterface("1eede112785b7c8da9bc19871b5ffcf9", 3).accessFunc(3, new Object[]{view}, this);
                return;
            }
            if (view == null)
                return;
            rootView = view;
            leftTitle = view.findViewById(R.id.left_title_tv);
            leftIcon = view.findViewById(R.id.left_im);
            rightTitle = view.findViewById(R.id.right_title_tv);
            rightIcon = view.findViewById(R.id.right_im);
            // Tagging the root with the holder lets code that only has the view get back to this
            // holder and its cached children.
            rootView.setTag(this);

        }

        /**
         * title 格式：类型|数值|说明#类型|数值|说明，类型 1 预订率，2 浏览人数，3 平均价格
         */
        @Override
        public void bindData(HotelScenarioViewModel model) {
            if (ASMUtils.getInterface("1eede112785b7c8da9bc19871b5ffcf9", 4) != null){
                ASMUtils.getInterface("1eede112785b7c8da9bc19871b5ffcf9", 4).accessFunc(4, new Object[]{model}, this);
                return;
            }
            if (model != null && model.scenarioModel != null && model.scenarioModel.viewModel != null){
                if (model.scenarioModel.viewModel.title != null && !StringUtil.emptyOrNull(model.scenarioModel.viewModel.title)){
                    // Example: the title "1|85|booked#3|420|avg" splits into two segments. The
                    // first gives the left side the booking-rate icon and "85% booked", the second
                    // gives the right side the average-price icon and "¥420/晚 avg".
                    String stats[] = model.scenarioModel.viewModel.title.split("#");
                    // A title without "#" yields a single segment and nothing is filled in.
                    // Segments past the second are still looped over but match neither index
                    // check.
                    if (stats != null && stats.length > 1){
                        for (int i=0; i<stats.length; i++){
                            // The bar is escaped because split takes a regex, where a bare |
                            // matches the empty string. split also drops trailing empty strings,
                            // so "1|85|" gives only two parts and fails the length check.
                            String value[] = stats[i].split("\\|");
                            if (i == 0 && value != null && value.length == 3){
                                // A type code other than 1, 2 or 3 matches no case and leaves that
                                // side's icon and text as they were.
                                switch (value[0]){
                                    case ("1"):
                                        // Icons are loaded through the outer class's
                                        // layoutInflater context, while the formatters use each
                                        // TextView's own context.
                                        leftIcon.setImageDrawable(layoutInflater.getContext().getResources().getDrawable(R.drawable
                                                .hotel_icon_booking_rate));
                                        bindBookingRate(leftTitle, value[1], value[2]);
                                        break;
                                    case ("2"):
                                        leftIcon.setImageDrawable(layoutInflater.getContext().getResources().getDrawable(R.drawable
                                                .hotel_icon_browse_num));
                                        bindBrowseNum(leftTitle, value[1], value[2]);
                                        break;
                                    case ("3"):
                                        leftIcon.setImageDrawable(layoutInflater.getContext().getResources().getDrawable(R.drawable
                                                .hotel_icon_average_price));
                                        bindAveragePrice(leftTitle, value[1], value[2]);
                                        break;
                                }
                            }

                            if (i == 1 && value != null && value.length == 3){
                                switch (value[0]){
                                    case ("1"):
                                        rightIcon.setImageDrawable(layoutInflater.getContext().getResources().getDrawable(R.drawable
                                                .hotel_icon_booking_rate));
                                        bindBookingRate(rightTitle, value[1], value[2]);
                                        break;
                                    case ("2"):
                                        rightIcon.setImageDrawable(layoutInflater.getContext().getResources().getDrawable(R.drawable
                                                .hotel_icon_browse_num));
                                        bindBrowseNum(rightTitle, value[1], value[2]);
                                        break;
                                    case ("3"):
                                        rightIcon.setImageDrawable(layoutInflater.getContext().getResources().getDrawable(R.drawable
                                                .hotel_icon_average_price));
                                        bindAveragePrice(rightTitle, value[1], value[2]);
                                        break;
                                }
                            }
                        }
                    }
                }
                // The root is made visible whenever the model chain is present, even if the title
                // was empty or no segment parsed.
                HotelUtils.setViewVisiblity(rootView, true);
                this.model = model;
            }
        }
    }

    /**
     * Writes value, a percent sign and unit into the view in three text styles.
     */
    private void bindBookingRate(TextView ts, String value, String unit){
        IChangeDispatcher dispatcher = ASMUtils.getInterface("410bc2b231a8d10c21189fa1a72b3de9", 4);
        if (dispatcher != null){
            ASMUtils.getInterface("410bc2b231a8d10c21189fa1a72b3de9", 4).accessFunc(4, new Object[]{ts, value, unit}, this);
            return;
        }
        if (ts == null || ts.getContext() == null)
            return;
        // Each span runs from startIndex to the current length and is set right after its append.
        // SPAN_INCLUSIVE_EXCLUSIVE keeps text appended at the end out of the earlier span, so each
        // segment keeps its own style.
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        int startIndex = 0;
        if (!StringUtil.emptyOrNull(value)){
            ssb.append(value);
            ssb.setSpan(new TextAppearanceSpan(ts.getContext(), R.style.hotel_text_16_bold_333333), startIndex, ssb.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            startIndex = ssb.length();
        }

        // The percent sign is appended even when value is empty, so the builder is never empty and
        // the visibility check below always picks VISIBLE. Example: "85" and "booked" give "85" at
        // 16 bold, "%" at 10 bold and " booked" at 12.
        ssb.append("%");
        ssb.setSpan(new TextAppearanceSpan(ts.getContext(), R.style.hotel_text_10_bold_333333), startIndex, ssb.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        startIndex = ssb.length();

        if (!StringUtil.emptyOrNull(unit)){
            ssb.append(" ");
            ssb.append(unit);
            ssb.setSpan(new TextAppearanceSpan(ts.getContext(), R.style.hotel_text_12_333333), startIndex, ssb.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        ts.setVisibility(ssb.length() == 0 ? View.GONE : View.VISIBLE);
        ts.setText(ssb);
    }

    /**
     * Writes the count and its unit. The trailing space after the value falls inside the 16 bold
     * span, so "1200" and "viewed" give "1200 viewed" with only "viewed" at size 12.
     */
    private void bindBrowseNum(TextView ts, String value, String unit){
        IChangeDispatcher dispatcher = ASMUtils.getInterface("410bc2b231a8d10c21189fa1a72b3de9", 5);
        if (dispatcher != null){
            ASMUtils.getInterface("410bc2b231a8d10c21189fa1a72b3de9", 5).accessFunc(5, new Object[]{ts, value, unit}, this);
            return;
        }
        if (ts == null || ts.getContext() == null)
            return;
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        int startIndex = 0;
        if (!StringUtil.emptyOrNull(value)){
            ssb.append(value);
            ssb.append(" ");
            ssb.setSpan(new TextAppearanceSpan(ts.getContext(), R.style.hotel_text_16_bold_333333), startIndex, ssb.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            startIndex = ssb.length();
        }
        if (!StringUtil.emptyOrNull(unit)){
            ssb.append(unit);
            ssb.setSpan(new TextAppearanceSpan(ts.getContext(), R.style.hotel_text_12_333333), startIndex, ssb.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        // Only when both value and unit are empty does the builder stay empty and the view get
        // hidden.
        ts.setVisibility(ssb.length() == 0 ? View.GONE : View.VISIBLE);
        ts.setText(ssb);
    }

    /**
     * Writes a currency sign, the price, the fixed "/晚 " suffix and type. The sign and suffix are
     * always appended, so the text is never empty. Example: "420" and "avg" give "¥420/晚 avg" with
     * only 420 at 16 bold.
     */
    private void bindAveragePrice(TextView ts, String value, String type){
        IChangeDispatcher dispatcher = ASMUtils.getInterface("410bc2b231a8d10c21189fa1a72b3de9", 6);
        if (dispatcher != null){
            ASMUtils.getInterface("410bc2b231a8d10c21189fa1a72b3de9", 6).accessFunc(6, new Object[]{ts, value, type}, this);
            return;
        }
        if (ts == null || ts.getContext() == null)
            return;
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        int startIndex = 0;
        ssb.append("¥");
        ssb.setSpan(new TextAppearanceSpan(ts.getContext(), R.style.hotel_text_10_bold_333333), startIndex, ssb.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        startIndex = ssb.length();
        if (!StringUtil.emptyOrNull(value)){
            ssb.append(value);
            ssb.setSpan(new TextAppearanceSpan(ts.getContext(), R.style.hotel_text_16_bold_333333), startIndex, ssb.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            startIndex = ssb.length();
        }
        ssb.append("/晚 ");
        ssb.setSpan(new TextAppearanceSpan(ts.getContext(), R.style.hotel_text_10_bold_333333), startIndex, ssb.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        startIndex= ssb.length();
        if (!StringUtil.emptyOrNull(type)){
            ssb.append(type);
            ssb.setSpan(new TextAppearanceSpan(ts.getContext(), R.style.hotel_text_12_333333), startIndex, ssb.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        ts.setVisibility(ssb.length() == 0 ? View.GONE : View.VISIBLE);
        ts.setText(ssb);
    }
}
