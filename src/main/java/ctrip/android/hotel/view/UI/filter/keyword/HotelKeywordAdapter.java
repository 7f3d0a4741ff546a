/*
 * Turns keyword autocomplete results for a hotel search into list rows; each row is inflated once
 * from hotel_keyword_item and reused through a view holder kept as the row's tag. Callers fill the
 * adapter with replaceItems and configure it with the label setters and setAutoCompleteFragment.
 * getView hands each row to bindItemView, which sets the main, English and description lines with
 * fragment highlighting, a price and tax for hotel results, a type label derived from dataType, an
 * optional medal icon and brand logo, and finally up to six sub-keyword views through
 * bindSubItems. Clicks on those sub-keyword views go to the attached autocomplete fragment. Each
 * adapter method other than the constructors first asks ASMUtils for a handler under its own
 * index; if one exists, the method forwards its arguments there and skips its own body.
 */
package ctrip.android.hotel.view.UI.filter.keyword;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.common.HotelMedalTypeConstant;
import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.contract.model.AutoCompleteHotelInformation;
import ctrip.android.hotel.contract.model.HotelCommonFilterItem;
import ctrip.android.hotel.framework.model.FilterSimpleDataModel;
import ctrip.android.hotel.framework.model.citylist.HotelCity;
import ctrip.android.hotel.framework.utils.CollectionUtils;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.viewmodel.utils.HotelUtil;
import ctrip.business.citylist.CityModel;
import ctrip.business.imageloader.CtripImageLoader;
import ctrip.business.imageloader.DisplayImageOptions;
import ctrip.business.util.CheckDoubleClick;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class HotelKeywordAdapter extends ArrayAdapter<FilterSimpleDataModel> {
    private LayoutInflater layoutInflater;
    private Activity activity;
    private HotelCity city;
    private String keyword = "";
    /**
     * These three flags are read only inside bindItemView when it builds the type label. A change
     * shows on the next bind, because the setters do not call notifyDataSetChanged.
     */
    private boolean showTypeLabel = true;
    private boolean useHomestayLabel = false;
    private boolean useSecondaryLabel = false;
    /**
     * Receives clicks on sub-keyword views. While it is null, those clicks are ignored.
     */
    private HotelKeywordAutoCompleteFragment autoCompleteFragment;
    /**
     * Maps an item's dataType string to the string resource of its type label; "2" and "9" share
     * the brand label. Key "22" maps to 0. getLegendTitle returns "" for "22" before calling
     * getString, so that id is never resolved.
     */
    public static final Map<String, Integer> legendTitleResIds = new HashMap<>();

    static {
        legendTitleResIds.put("1", R.string.hotel_inquire_Legend_hotel);
        legendTitleResIds.put("2", R.string.hotel_inquire_Legend_brand);
        legendTitleResIds.put("9", R.string.hotel_inquire_Legend_brand);
        legendTitleResIds.put("3", R.string.hotel_inquire_Legend_commercial);
        legendTitleResIds.put("4", R.string.hotel_inquire_Legend_distinct);
        legendTitleResIds.put("5", R.string.hotel_inquire_Legend_landmark);
        legendTitleResIds.put("6", R.string.hotel_inquire_Legend_subline);
        legendTitleResIds.put("7", R.string.hotel_inquire_Legend_substation);
        legendTitleResIds.put("8", R.string.hotel_inquire_Legend_airpot);
        legendTitleResIds.put("10", R.string.hotel_inquire_Legend_address);
        legendTitleResIds.put("11", R.string.hotel_inquire_Legend_city);
        legendTitleResIds.put("12", R.string.hotel_inquire_Legend_district);
        legendTitleResIds.put("13", R.string.star_filter);
        legendTitleResIds.put("14", R.string.filter_condition_payforway);
        legendTitleResIds.put("15", R.string.breakfast);
        legendTitleResIds.put("16", R.string.filter_bed_type);
        legendTitleResIds.put("17", R.string.filter_condition_service);
        legendTitleResIds.put("18", R.string.filter_condition_special);
        legendTitleResIds.put("22", 0);
        legendTitleResIds.put("26", R.string.article);
    }

    public void setShowTypeLabel(boolean showTypeLabel) {
        // When ASMUtils returns a handler for index 1, the boolean is boxed as a Byte of 1 or 0
        // and passed on, and the field is left unchanged.
        if (ASMUtils.getInterface("d554a1761ffd67800aa5602fd333817b", 1) != null) {
            ASMUtils.getInterface("d554a1761ffd67800aa5602fd333817b", 1).accessFunc(1, new Object[]{new Byte(showTypeLabel ? (byte) 1 : (byte) 0)}, this);
            return;
        }

        this.showTypeLabel = showTypeLabel;
    }

    public void setUseHomestayLabel(boolean useHomestayLabel) {
        if (ASMUtils.getInterface("d554a1761ffd67800aa5602fd333817b", 2) != null) {
            ASMUtils.getInterface("d554a1761ffd67800aa5602fd333817b", 2).accessFunc(2, new Object[]{new Byte(useHomestayLabel ? (byte) 1 : (byte) 0)}, this);
            return;
        }

        this.useHomestayLabel = useHomestayLabel;
    }

    public void setUseSecondaryLabel(boolean useSecondaryLabel) {
        if (ASMUtils.getInterface("d554a1761ffd67800aa5602fd333817b", 3) != null) {
            ASMUtils.getInterface("d554a1761ffd67800aa5602fd333817b", 3).accessFunc(3, new Object[]{new Byte(useSecondaryLabel ? (byte) 1 : (byte) 0)}, this);
            return;
        }

        this.useSecondaryLabel = useSecondaryLabel;
    }

    public HotelKeywordAdapter(Activity activity, HotelCity city) {
        // No item layout resource is given, because getView inflates its own layout and never
        // falls back to ArrayAdapter's default view creation.
        super(activity, -1);
        this.activity = activity;
        // The inflater is taken once from the activity and reused for every row that getView
        // inflates.
        this.layoutInflater = activity.getLayoutInflater();
        this.city = city;
    }

    public HotelKeywordAdapter(Activity activity, HotelCity city, boolean flag) {
        this(activity, city);
    }

    public void setAutoCompleteFragment(HotelKeywordAutoCompleteFragment autoCompleteFragment) {
        if (ASMUtils.getInterface("d554a1761ffd67800aa5602fd333817b", 4) != null) {
            ASMUtils.getInterface("d554a1761ffd67800aa5602fd333817b", 4).accessFunc(4, new Object[]{autoCompleteFragment}, this);
            return;
        }

        this.autoCompleteFragment = autoCompleteFragment;
    }

    public void replaceItems(List<FilterSimpleDataModel> autoCompleteResult) {
        if (ASMUtils.getInterface("d554a1761ffd67800aa5602fd333817b", 5) != null) {
            ASMUtils.getInterface("d554a1761ffd67800aa5602fd333817b", 5).accessFunc(5, new Object[]{autoCompleteResult}, this);
            return;
        }

        // Clearing first means a null list leaves the adapter empty rather than keeping stale
        // rows. ArrayAdapter's clear and addAll each notify observers while notifyOnChange is on.
        clear();
        if ((autoCompleteResult != null)) {
            addAll(autoCompleteResult);
        }
    }

    public void setKeyword(String key) {
        if (ASMUtils.getInterface("d554a1761ffd67800aa5602fd333817b", 6) != null) {
            ASMUtils.getInterface("d554a1761ffd67800aa5602fd333817b", 6).accessFunc(6, new Object[]{key}, this);
            return;
        }

        // Unlike the label setters, this triggers a rebind of the visible rows straight away.
        this.keyword = key;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (ASMUtils.getInterface("d554a1761ffd67800aa5602fd333817b", 7) != null) {
            return (View) ASMUtils.getInterface("d554a1761ffd67800aa5602fd333817b", 7).accessFunc(7, new Object[]{new Integer(position), convertView, parent}, this);
        }

        final int pos = position;
        HotelKeywordViewHolder viewHolder;
        // A new row is inflated only when no recycled view is offered. A recycled view already
        // carries its holder as its tag, so the findViewById lookups are not repeated.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.hotel_keyword_item, parent, false);
            viewHolder = new HotelKeywordViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (HotelKeywordViewHolder) convertView.getTag();
        }

        FilterSimpleDataModel item = getItem(position);
        bindItemView(viewHolder, item, pos);
        return convertView;
    }

    public void bindItemView(HotelKeywordViewHolder viewHolder, final FilterSimpleDataModel item, final int pos) {
        if (ASMUtils.getInterface("d554a1761ffd67800aa5602fd333817b", 8) != null) {
            ASMUtils.getInterface("d554a1761ffd67800aa5602fd333817b", 8).accessFunc(8, new Object[]{viewHolder, item, new Integer(pos)}, this);
            return;
        }

        // Up to three displayTexts are read in order: index 0 is the main line, 1 the English
        // line, 2 the description. With five entries the last two are ignored. With one entry the
        // English and description strings stay "" and those lines are hidden below.
        boolean isSimpleStyle = item.isSimpleStyle;
        String texts = "";
        String enString = "";
        String desString = "";
        int textLen = 0;
        if (!CollectionUtils.isListEmpty(item.displayTexts)) {
            textLen = item.displayTexts.size() > 3 ? 3 : item.displayTexts.size();
        }
        for (int i = 0; i < textLen; i++) {
            if (i == 0) {
                texts = item.displayTexts.get(0);
            } else if (i == 1) {
                enString = item.displayTexts.get(1);
            } else if (i == 2) {
                desString = item.displayTexts.get(2);
            }
        }
        // Simple style switches the secondary lines to 12sp #333333 appearances. In the other
        // style their appearance is not touched here.
        if (isSimpleStyle) {
            viewHolder.enText.setTextAppearance(getContext(), R.style.hotel_text_12_333333);
            viewHolder.desText.setTextAppearance(getContext(), R.style.hotel_text_12_333333);
            viewHolder.distanceText.setTextAppearance(getContext(), R.style.text_12_333333);
            viewHolder.tagText.setTextAppearance(getContext(), R.style.text_12_333333);
        }

        //bind 模糊高亮部分
        if (TextUtils.isEmpty(texts)) {
            viewHolder.keywordText.setVisibility(View.GONE);
        } else {
            // rangeText holds highlight fragments separated by "|", so "ab|cd" highlights each of
            // "ab" and "cd". With no rangeText the whole line is rendered as bold 14sp #333333.
            Spannable spannable = TextUtils.isEmpty(item.rangeText)
                    ? HotelUtil.getSpannable(texts, 14, "#333333", true)
                    : createHighlightedText(texts, item.rangeText.split("\\|"), isSimpleStyle ? R.style.hotel_text_15_0086f6_b : R.style.hotel_text_15_3d86ff);
            viewHolder.keywordText.setText(spannable);
            // A recycled row may still carry the previous item's medal icon, so the drawables are
            // cleared explicitly when this item has no medal.
            if (item.medalType > 0) {
                applyMedalIcon(viewHolder.keywordText, item.medalType);
            } else {
                viewHolder.keywordText.setCompoundDrawables(null, null, null, null);
            }
            viewHolder.keywordText.setVisibility(View.VISIBLE);
        }

        //bind 英文名字
        if (TextUtils.isEmpty(enString)) {
            viewHolder.enText.setVisibility(View.GONE);
        } else {
            // When judgeEachMatchResult reports a match on the main text, the English line stays
            // plain, so only one of the two lines carries the highlight.
            if (TextUtils.isEmpty(item.rangeText) || HotelUtils.judgeEachMatchResult(texts, item.rangeText.split("\\|"))) {
                viewHolder.enText.setText(enString);
            } else {
                viewHolder.enText.setText(createHighlightedText(enString, item.rangeText.split("\\|"), isSimpleStyle ? R.style.hotel_text_12_0086f6 : R.style.hotel_text_12_3d86ff));
            }

            viewHolder.enText.setVisibility(View.VISIBLE);
        }
        //bind 区域描述
        final AutoCompleteHotelInformation model = item.hotelInfoModel;
        if (!TextUtils.isEmpty(desString)) {
            //高亮的是英文或者中文的时候，不高亮描述。
            boolean isHiliteChineseOrEnglish = !TextUtils.isEmpty(item.rangeText) && (HotelUtils.judgeEachMatchResult(enString, item.rangeText.split("\\|")) ||
                    HotelUtils.judgeEachMatchResult(texts, item.rangeText.split("\\|")));
            if (isHiliteChineseOrEnglish) {
                viewHolder.desText.setText(desString);
            } else {
                Spannable spannable = TextUtils.isEmpty(item.rangeText)
                        ? HotelUtil.getSpannable(desString, 12, "#333333", false)
                        : createHighlightedText(desString, item.rangeText.split("\\|"), isSimpleStyle ? R.style.hotel_text_12_0086f6 : R.style.hotel_text_12_3d86ff);
                viewHolder.desText.setText(spannable);
            }
            viewHolder.desText.setVisibility(View.VISIBLE);

            // The price and tax appear only on rows that have a description and a hotel info
            // model. Every other path hides both views.
            if (model != null) {
                SpannableString spannableString = createPriceText(model);
                viewHolder.distanceText.setText(spannableString);
                viewHolder.distanceText.setVisibility(View.VISIBLE);
                // Tax text needs both a tax value and a non-empty price. A start price of "0"
                // yields an empty price text, so the tax is hidden with it.
                if (!StringUtil.emptyOrNull(model.tax) && !StringUtil.emptyOrNull(spannableString.toString())) {
                    viewHolder.taxText.setText(model.tax);
                    viewHolder.taxText.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.taxText.setVisibility(View.GONE);
                }
                viewHolder.tagText.setGravity(Gravity.TOP | Gravity.RIGHT);
            } else {
                viewHolder.distanceText.setVisibility(View.GONE);
                viewHolder.taxText.setVisibility(View.GONE);
            }
        } else {
            viewHolder.desText.setVisibility(View.GONE);
            viewHolder.distanceText.setVisibility(View.GONE);
            viewHolder.taxText.setVisibility(View.GONE);
        }
        // The label is derived in a fixed order. First comes the legend title. Then brand type "2"
        // with groupBrandType 3 becomes "集团", and "19" becomes "点评印象". A disabled label clears
        // everything. A title equal to "酒店" becomes "民宿" when the homestay flag is on and is
        // otherwise cleared. Last, "22" takes keywordTypeText even when labels are disabled.
        String sourceType = getLegendTitle(item.dataType);
        String brandType = item.dataType;
        if ("2".equals(brandType) && item.groupBrandType == 3) {
            sourceType = "集团";
        }
        if ("19".equals(item.dataType)) {
            sourceType = "点评印象";
        }
        if (showTypeLabel) {
            if ((useHomestayLabel && "酒店".equals(sourceType))) {
                sourceType = "民宿";
            }
        } else {
            sourceType = "";
        }

        if ("酒店".equals(sourceType)) {
            sourceType = "";
        }
        if ("22".equals(brandType)) {
            sourceType = item.keywordTypeText;
        }
        // An empty label is replaced by six spaces, so the tag view never receives an empty
        // string.
        sourceType = StringUtil.emptyOrNull(sourceType) ? "      " : sourceType;
        viewHolder.tagText.setText(sourceType);
        // In simple style, dataType "1" shows the distance view and hides the tag, and every other
        // type does the reverse. This overrides the visibility set above, so for type "1" the
        // distance view is visible even without a description.
        if (isSimpleStyle) {
            //位置相关
            if ("1".equals(item.dataType)) {
                viewHolder.tagText.setVisibility(View.GONE);
                viewHolder.distanceText.setVisibility(View.VISIBLE);
                viewHolder.rightRoot.setOrientation(LinearLayout.HORIZONTAL);
                viewHolder.rightRoot.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                viewHolder.distanceText.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            } else {
                viewHolder.tagText.setVisibility(View.VISIBLE);
                viewHolder.distanceText.setVisibility(View.GONE);
                viewHolder.rightRoot.setOrientation(LinearLayout.HORIZONTAL);
                viewHolder.rightRoot.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                viewHolder.tagText.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            }
            ((LinearLayout.LayoutParams) viewHolder.enText.getLayoutParams()).setMargins(0, DeviceInfoUtil.getPixelFromDip(3), 0, 0);
            ((LinearLayout.LayoutParams) viewHolder.desText.getLayoutParams()).setMargins(0, DeviceInfoUtil.getPixelFromDip(3), 0, 0);
            ((LinearLayout.LayoutParams) viewHolder.typeIcon.getLayoutParams()).setMargins(0, 0, DeviceInfoUtil.getPixelFromDip(10), 0);
            // Type "1" gets the hotel icon and all other types get the generic one. Both are
            // tinted #ff666666 with SRC_IN, so the drawable's shape is kept and its colour
            // replaced.
            int iconSrc = item.dataType.equals("1") ? R.drawable.hotel_select_city_hotel : R.drawable.hotel_select_city_otherfind;

            viewHolder.typeIcon.setImageResource(iconSrc);
            viewHolder.typeIcon.setVisibility(View.VISIBLE);
            viewHolder.typeIcon.setColorFilter(Color.parseColor("#ff666666"), PorterDuff.Mode.SRC_IN);
        } else {
            viewHolder.typeIcon.setVisibility(View.GONE);
        }

        HotelCommonFilterItem filterItem = item.filterItem;
        // The logo check requires filterItem, its extra, and a non-empty brandLogo. A missing link
        // yields false.
        boolean hasBrandLogo = filterItem != null && filterItem.extra != null ? StringUtil.isNotEmpty(filterItem.extra.brandLogo) : false;
        // A logo is shown only for brand items (dataType "2"). Such rows get 8dp vertical padding,
        // all other rows 12dp. Padding is reset on both paths because the view is recycled.
        if (hasBrandLogo && "2".equals(item.dataType)) {
            String brandLogoUrl = filterItem.extra.brandLogo;
            if (viewHolder.rootView != null) {
                viewHolder.rootView.setPadding(viewHolder.rootView.getPaddingLeft(), DeviceUtil.getPixelFromDip(8f), viewHolder.rootView.getPaddingRight(), DeviceUtil.getPixelFromDip(8f));
            }
            // The value "default" shows the local placeholder without a network load.
            if (brandLogoUrl.equalsIgnoreCase("default")) {
                viewHolder.brandIcon.setImageResource(R.drawable.hotel_detail_loading_icon);
            } else {
                // The logo is not cached in memory or on disk. A failed load or an empty URL shows
                // the same placeholder.
                DisplayImageOptions mOptions = new DisplayImageOptions.Builder()
                        .showImageOnFail(R.drawable.hotel_detail_loading_icon)
                        .showImageForEmptyUri(R.drawable.hotel_detail_loading_icon)
                        .cacheInMemory(false).cacheOnDisk(false).build();
                CtripImageLoader.getInstance().displayImage(brandLogoUrl, viewHolder.brandIcon, mOptions);
            }
            viewHolder.brandIcon.setVisibility(View.VISIBLE);
            // The logo takes the tag's place, overriding any visibility that simple style set
            // earlier.
            viewHolder.tagText.setVisibility(View.GONE);
        } else {
            viewHolder.brandIcon.setVisibility(View.GONE);
            if (viewHolder.rootView != null) {
                viewHolder.rootView.setPadding(viewHolder.rootView.getPaddingLeft(), DeviceUtil.getPixelFromDip(12f), viewHolder.rootView.getPaddingRight(), DeviceUtil.getPixelFromDip(12f));
            }
        }
        // Sub-keywords are bound last. They show or hide their own container, independent of the
        // settings above.
        bindSubItems(viewHolder, item, pos);
    }

    /**
     * Looks up the medal type in sMedalTypeResIds. An unknown type leaves drawable null, so the
     * text view's compound drawables are not changed by this call.
     */
    private void applyMedalIcon(TextView keywordText, int medalType) {
        if (ASMUtils.getInterface("d554a1761ffd67800aa5602fd333817b", 9) != null) {
            ASMUtils.getInterface("d554a1761ffd67800aa5602fd333817b", 9).accessFunc(9, new Object[]{keywordText, new Integer(medalType)}, this);
            return;
        }

        int redId = 0;

        Drawable drawable = null;
        if (HotelMedalTypeConstant.sMedalTypeResIds.indexOfKey(medalType) >= 0) {
            redId = HotelMedalTypeConstant.sMedalTypeResIds.get(medalType);
            drawable = getContext().getResources().getDrawable(redId);
        }
        if (drawable != null) {
            // setCompoundDrawables draws with the bounds set here. Types 12, 13, 14 and 19 get a
            // 30x12dp box, and every other type a 12x12dp square.
            switch (medalType) {
                case 12:
                case 13:
                case 14:
                    drawable.setBounds(0, 0,
                            DeviceInfoUtil.getPixelFromDip(30),
                            DeviceInfoUtil.getPixelFromDip(12));
                    break;
                case 19:
                    drawable.setBounds(0, 0, DeviceInfoUtil.getPixelFromDip(30), DeviceInfoUtil.getPixelFromDip(12));
                    break;
                default:
                    drawable.setBounds(0, 0, DeviceInfoUtil.getPixelFromDip(12), DeviceInfoUtil.getPixelFromDip(12));
                    break;
            }
            // The icon goes to the right of the keyword text, 4dp from it.
            keywordText.setCompoundDrawablePadding(DeviceUtil.getPixelFromDip(4));
            keywordText.setCompoundDrawables(null, null, drawable, null);
        }
    }

    private void bindSubItems(HotelKeywordViewHolder viewHolder, final FilterSimpleDataModel item, final int pos) {
        if (ASMUtils.getInterface("d554a1761ffd67800aa5602fd333817b", 10) != null) {
            ASMUtils.getInterface("d554a1761ffd67800aa5602fd333817b", 10).accessFunc(10, new Object[]{viewHolder, item, new Integer(pos)}, this);
            return;
        }

        if (viewHolder == null) {
            return;
        }
        // A missing item, filter item or sub-item list hides the whole sub-keyword container and
        // stops there.
        if(item == null
                || item.filterItem == null
                || CollectionUtils.isListEmpty(item.filterItem.subItems)) {
            HotelUtils.setViewVisiblity(viewHolder.topLowerKeywordLayout, false);
            return;
        }

        HotelUtils.setViewVisiblity(viewHolder.topLowerKeywordLayout, true);

        int dataSize = item.filterItem.subItems.size();
        // Exactly six slots exist. Sub-items beyond the sixth are not shown.
        List<TextView> viewList = new ArrayList<>(6);
        viewList.add(viewHolder.topKeywordView1);
        viewList.add(viewHolder.topKeywordView2);
        viewList.add(viewHolder.topKeywordView3);
        viewList.add(viewHolder.topKeywordView4);
        viewList.add(viewHolder.topKeywordView5);
        viewList.add(viewHolder.topKeywordView6);

        // Slots are filled in order with the sub-items at the same index; the remaining slots
        // become placeholders.
        for (int i = 0; i < viewList.size(); i++) {
            TextView dynamicView = viewList.get(i);
            if (i < dataSize) {
                dynamicView.setVisibility(View.VISIBLE);
                final HotelCommonFilterItem subItem = item.filterItem.subItems.get(i);
                dynamicView.setText(subItem.extra.subTitle);
                dynamicView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ASMUtils.getInterface("70cba3ab1f0bb3863bbd849cef42505c", 1) != null) {
                            ASMUtils.getInterface("70cba3ab1f0bb3863bbd849cef42505c", 1).accessFunc(1, new Object[]{v}, this);
                            return;
                        }

                        // A fast repeated tap is dropped. Otherwise the parent item, the tapped
                        // sub-item, the row position and true are passed to handleItemClick.
                        if (CheckDoubleClick.isFastDoubleClick()) {
                            return;
                        }
                        if (autoCompleteFragment != null) {
                            autoCompleteFragment.handleItemClick(item, subItem, pos, true);
                        }
                    }
                });
            } else {
                //占位，需要设置成为INVISIBLE
                if (i <= 2 || dataSize >= 4) {
                    dynamicView.setVisibility(View.INVISIBLE);
                } else {
                    dynamicView.setVisibility(View.GONE);
                }
            }
        }
    }


    /**
     * Holds the row's child views after a single lookup, so binding a recycled row does not search
     * the view tree again.
     */
    private static class HotelKeywordViewHolder {
        private TextView keywordText;
        private TextView tagText;
        private ImageView brandIcon;
        private TextView enText;
        private TextView desText;
        private TextView distanceText;
        private ImageView typeIcon;
        private TextView topKeywordView1;
        private TextView topKeywordView2;
        private TextView topKeywordView3;
        private TextView topKeywordView4;
        private TextView topKeywordView5;
        private TextView topKeywordView6;
        private View topLowerKeywordLayout;
        private TextView taxText;
        private LinearLayout rightRoot;
        /**
         * The inflated row itself. bindItemView checks it for null before changing its vertical
         * padding.
         */
        View rootView;

        public HotelKeywordViewHolder(View itemView) {
            this.rootView = itemView;
            keywordText = (TextView) itemView.findViewById(R.id.keyword_text);
            tagText = (TextView) itemView.findViewById(R.id.keyword_tag_text);
            brandIcon = (ImageView) itemView.findViewById(R.id.iv_icon);
            enText = (TextView) itemView.findViewById(R.id.keyword_en_text);
            desText = (TextView) itemView.findViewById(R.id.keyword_des_text);
            distanceText = (TextView) itemView.findViewById(R.id.hotel_distance_tv);
            typeIcon = (ImageView) itemView.findViewById(R.id.hotel_select_city_icon);

            topKeywordView1 = (TextView) itemView.findViewById(R.id.top_keyword_view1);
            topKeywordView2 = (TextView) itemView.findViewById(R.id.top_keyword_view2);
            topKeywordView3 = (TextView) itemView.findViewById(R.id.top_keyword_view3);
            topKeywordView4 = (TextView) itemView.findViewById(R.id.top_keyword_view4);
            topKeywordView5 = (TextView) itemView.findViewById(R.id.top_keyword_view5);
            topKeywordView6 = (TextView) itemView.findViewById(R.id.top_keyword_view6);
            topLowerKeywordLayout = itemView.findViewById(R.id.top_lower_keyword_layout);
            taxText = (TextView) itemView.findViewById(R.id.keyword_hotel_tax);
            rightRoot = (LinearLayout) itemView.findViewById(R.id.hotel_keyword_item_right_root);
        }
    }

    final Pattern numberPattern = Pattern.compile("[.\\d]+");
    final Pattern slashPattern = Pattern.compile("/");

    private SpannableString createHighlightedText(String text, String[] range, int highlightedResourceId) {
        if (ASMUtils.getInterface("d554a1761ffd67800aa5602fd333817b", 11) != null) {
            return (SpannableString) ASMUtils.getInterface("d554a1761ffd67800aa5602fd333817b", 11).accessFunc(11, new Object[]{text, range, new Integer(highlightedResourceId)}, this);
        }

        // A null text or null fragment array yields an empty SpannableString instead of calling
        // HotelUtils.changeText.
        if (text == null || range == null)
            return new SpannableString("");

        return HotelUtils.changeText(text, range, highlightedResourceId);
    }


    private String getLegendTitle(String dataType) {
        if (ASMUtils.getInterface("d554a1761ffd67800aa5602fd333817b", 12) != null) {
            return (String) ASMUtils.getInterface("d554a1761ffd67800aa5602fd333817b", 12).accessFunc(12, new Object[]{dataType}, this);
        }

        // An unmapped dataType has no label. "19" is unmapped here and gets its label in
        // bindItemView instead.
        if (!legendTitleResIds.containsKey(dataType)) {
            return "";
        }

        int resId = legendTitleResIds.get(dataType);
        // For a city whose country is Global, type "12" uses the overseas district label. This
        // line reads city, so city must be set for any mapped type.
        if (city.countryEnum == CityModel.CountryEnum.Global && "12".equals(dataType)) {
            resId = R.string.hotel_inquire_Legend_district_oversea;
        }

        // This check comes after the lookup but before getString, so the 0 stored for "22" is
        // never resolved.
        if ("22".equals(dataType)) {
            return "";
        }
        return activity.getString(resId);
    }

    private SpannableString createPriceText(AutoCompleteHotelInformation model) {
        if (ASMUtils.getInterface("d554a1761ffd67800aa5602fd333817b", 13) != null) {
            return (SpannableString) ASMUtils.getInterface("d554a1761ffd67800aa5602fd333817b", 13).accessFunc(13, new Object[]{model}, this);
        }

        String priceResult = model.startPrice.price.getPriceValueForDisplay();

        // A missing price or a price of "0" gives an empty result. Otherwise the formatted
        // currency symbol is prefixed to the display price, for example the symbol plus "300".
        priceResult = (StringUtil.emptyOrNull(priceResult) || "0".equals(priceResult)) ? "" : StringUtil.getFormatCurrency(model.startPrice.currency) + model.startPrice.price.getPriceValueForDisplay();
        String result = priceResult;
        if (StringUtil.emptyOrNull(result)) {
            return new SpannableString(result);
        }
        // Adding the one-character suffix means the span ends at length - 1, which styles the
        // price but not the suffix. If currency plus "300" is 4 characters, priceText has 5 and the
        // span covers [0, 4).
        String priceText = result + "起";
        SpannableString spannableString = new SpannableString(priceText);
        applySpan(spannableString, new TextAppearanceSpan(activity, R.style.hotel_text_15_f5190a), 0, spannableString.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }


    private void applySpan(SpannableString spannableString, TextAppearanceSpan span, int start, int end, int flag) {
        if (ASMUtils.getInterface("d554a1761ffd67800aa5602fd333817b", 15) != null) {
            ASMUtils.getInterface("d554a1761ffd67800aa5602fd333817b", 15).accessFunc(15, new Object[]{spannableString, span, new Integer(start), new Integer(end), new Integer(flag)}, this);
            return;
        }

        // A span whose end lies past the text is skipped rather than set. A start after the end is
        // clamped to the end, so start 5 with end 3 sets an empty span at [3, 3).
        if (end > spannableString.length()) {
            return;
        }
        spannableString.setSpan(span, start > end ? end : start, end, flag);
    }

}
