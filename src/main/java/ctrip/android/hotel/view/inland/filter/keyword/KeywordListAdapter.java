/*
 * Holds the suggestions and the typed text, and renders each suggestion on the built-in two-line
 * layout. The first line shows the suggestion with the typed text coloured by highlight. The
 * second shows its kind, preceded by its city when isOtherCity is set. setData and setKeyword
 * don't refresh the list, so the caller must call notifyDataSetChanged after them. The cityModel
 * given to the constructors is not kept.
 */
package ctrip.android.hotel.view.inland.filter.keyword;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import ctrip.android.hotel.framework.model.FilterSimpleDataModel;
import ctrip.business.citylist.CityModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of keyword suggestions: the suggestion with the typed text highlighted, and its kind. A
 * list of other areas also names the suggestion's city.
 */
public class KeywordListAdapter extends BaseAdapter {

    private final Context context;
    private final boolean isOtherCity;
    /**
     * Never null, because setData replaces a null list with an empty one. A non-null list is held
     * as given.
     */
    private List<FilterSimpleDataModel> keywords = new ArrayList<FilterSimpleDataModel>();
    /**
     * Never null. An empty value means nothing is highlighted.
     */
    private String keyword = "";

    public KeywordListAdapter(Context context, CityModel cityModel) {
        // Passes isOtherCity as false, so a current-city list shows only the suggestion's kind on
        // the second line.
        this(context, cityModel, false);
    }

    public KeywordListAdapter(Context context, CityModel cityModel, boolean isOtherCity) {
        this.context = context;
        this.isOtherCity = isOtherCity;
    }

    /** Shows the given suggestions; a null list shows none. */
    public void setData(List<FilterSimpleDataModel> keywords) {
        // Only swaps the data. The list view updates once notifyDataSetChanged is called.
        this.keywords = keywords != null ? keywords : new ArrayList<FilterSimpleDataModel>();
    }

    /** The typed text, highlighted in the suggestions. */
    public void setKeyword(String keyword) {
        this.keyword = keyword == null ? "" : keyword;
    }

    @Override
    public int getCount() {
        return keywords.size();
    }

    @Override
    public FilterSimpleDataModel getItem(int position) {
        return keywords.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        FilterSimpleDataModel item = getItem(position);
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(highlight(item.dataName));
        // With isOtherCity set, realCity "A" and type "B", the second line reads "A B". An empty
        // type gives just "A". With no city, or in a current-city list, only the type shows.
        String detail = item.keywordTypeText;
        if (isOtherCity && !TextUtils.isEmpty(item.realCity)) {
            detail = TextUtils.isEmpty(detail) ? item.realCity : item.realCity + " " + detail;
        }
        ((TextView) convertView.findViewById(android.R.id.text2)).setText(detail);
        return convertView;
    }

    private CharSequence highlight(String text) {
        if (text == null) {
            return "";
        }
        SpannableString span = new SpannableString(text);
        // Only the first match is coloured, and the match is case-sensitive. An empty keyword is
        // skipped, since indexOf would find it at 0. For example, in "West Lake Hotel" the keyword
        // "Lake" starts at 5, and characters 5 to 8 are coloured (the end index 9 is exclusive).
        int start = keyword.isEmpty() ? -1 : text.indexOf(keyword);
        if (start >= 0) {
            span.setSpan(new ForegroundColorSpan(Color.parseColor("#099fde")), start, start + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }
}
