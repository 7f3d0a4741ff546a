/*
 * Shows the optimization search description as a plain text header whenever the more-recommend
 * hotel list has entries. updateContent copies the description from the bean, and onHeaderCreate
 * binds it into a recycled or newly inflated view in a fixed grey colour.
 */
package ctrip.android.hotel.view.UI.list.adapter.header;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean;

/**
 * 搜索优化文案
 */
public class OptimizationSearchHeaderCreator extends BaseHeaderCreator {
    /**
     * Keeps its previous value when updateContent receives a null bean.
     */
    private String description = "";

    public OptimizationSearchHeaderCreator(Activity activity, HotelListCacheBean bean) {
        super(activity, bean);
    }

    @Override
    protected boolean shouldShow(HotelListCacheBean bean) {
        if (ASMUtils.getInterface("789e864748d9562409edaa61b8a76a24", 1) != null) {
            return (Boolean) ASMUtils.getInterface("789e864748d9562409edaa61b8a76a24", 1).accessFunc(1, new Object[]{bean}, this);
        }
        // A null bean or a null list hides the header, and so does an empty list.
        if (bean == null) {
            return false;
        }
        if (bean.hotelListMoreRecommend == null) {
            return false;
        }
        return !bean.hotelListMoreRecommend.isEmpty();
    }

    @Override
    protected void updateContent(HotelListCacheBean bean) {
        if (ASMUtils.getInterface("789e864748d9562409edaa61b8a76a24", 2) != null) {
            ASMUtils.getInterface("789e864748d9562409edaa61b8a76a24", 2).accessFunc(2, new Object[]{bean}, this);
            return;
        }
        if (bean != null) {
            description = bean.optimizationSearchDescription;
        }
    }

    @Override
    public View onHeaderCreate(View convertView, ViewGroup parent) {
        if (ASMUtils.getInterface("789e864748d9562409edaa61b8a76a24", 3) != null) {
            return (View) ASMUtils.getInterface("789e864748d9562409edaa61b8a76a24", 3).accessFunc(3, new Object[]{convertView, parent}, this);
        }
        // Only a null convertView triggers inflation. The text view is looked up on every call,
        // since no holder is stored in the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.hotel_view_optimization_search_header, parent, false);
        }

        TextView tvHeaderText = convertView.findViewById(R.id.mHeaderText);
        tvHeaderText.setText(description);
        // The colour is set on each bind, so recycled views also show the grey text.
        tvHeaderText.setTextColor(Color.parseColor("#9499a6"));
        return convertView;
    }
}
