/*
 * Drives a title bar view: the constructor finds the back button and the title text in the given
 * root and registers itself as the back button's click listener. bind sets the background first,
 * then the title. Both come from the TopListIncrementCache offer "tonight" when the bean holds a
 * non-empty tonight-sale setting, and from "best" otherwise. A bean flag of 8 overrides both with
 * fixed values. A back click finishes the current activity with result code 25.
 */
package ctrip.android.hotel.view.UI.list.toplist;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.contract.model.BasicItemSetting;
import ctrip.android.hotel.framework.extension.color.HotelColorCompat;
import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean;
import ctrip.base.component.CtripBaseApplication;
import ctrip.business.util.CheckDoubleClick;

public class TopListTitleBar implements View.OnClickListener {

    private View root;
    private View backButton;
    private TextView titleText;

    /**
     * root must contain btn_back_btn and text_title; a missing back button fails at
     * setOnClickListener.
     */
    public TopListTitleBar(View root) {
        this.root = root;
        backButton = this.root.findViewById(R.id.btn_back_btn);
        titleText = (TextView) this.root.findViewById(R.id.text_title);
        backButton.setOnClickListener(this);
    }

    public void bind(HotelListCacheBean listCacheBean) {
        if (ASMUtils.getInterface("f4f7586c3b8cfa9f99da780438fdc72f", 1) != null) {
            ASMUtils.getInterface("f4f7586c3b8cfa9f99da780438fdc72f", 1).accessFunc(1, new Object[]{listCacheBean}, this);
            return;
        }
        // Both helpers read listCacheBean.flag directly, so bind needs a non-null bean even though
        // isTonightSale accepts null.
        bindBackground(listCacheBean);
        bindTitle(listCacheBean);
    }

    private void bindTitle(HotelListCacheBean listCacheBean) {
        if (ASMUtils.getInterface("f4f7586c3b8cfa9f99da780438fdc72f", 2) != null) {
            ASMUtils.getInterface("f4f7586c3b8cfa9f99da780438fdc72f", 2).accessFunc(2, new Object[]{listCacheBean}, this);
            return;
        }
        String type = isTonightSale(listCacheBean) ? "tonight" : "best";
        TopListIncrementCache.SpecialOffer offer = TopListIncrementCache.getInstance().getOffer(type);

        // With no offer the title is left empty.
        String title = offer == null ? "" : offer.title;

        // flag 8 replaces any offer title with a fixed string.
        if (listCacheBean.flag == 8) {
            title = "\u6d4f\u89c8\u5386\u53f2";
        }
        titleText.setText(title);
    }

    private void bindBackground(HotelListCacheBean listCacheBean) {
        if (ASMUtils.getInterface("f4f7586c3b8cfa9f99da780438fdc72f", 3) != null) {
            ASMUtils.getInterface("f4f7586c3b8cfa9f99da780438fdc72f", 3).accessFunc(3, new Object[]{listCacheBean}, this);
            return;
        }
        String type = isTonightSale(listCacheBean) ? "tonight" : "best";
        TopListIncrementCache.SpecialOffer offer = TopListIncrementCache.getInstance().getOffer(type);

        // The colour is set only when the offer has a non-empty colour string; otherwise the root
        // keeps whatever background it had before, including one from an earlier bind.
        if (offer != null && !TextUtils.isEmpty(offer.color)) {
            String colorString = offer.color;
            root.setBackgroundColor(HotelColorCompat.INSTANCE.parseColor(colorString));
        }

        // Runs after the offer colour so that flag 8 always wins.
        if (listCacheBean.flag == 8) {
            root.setBackgroundColor(ContextCompat.getColor(root.getContext(), R.color.hotel_color_0086f6));
        }
    }

    private boolean isTonightSale(HotelListCacheBean listCacheBean) {
        if (ASMUtils.getInterface("f4f7586c3b8cfa9f99da780438fdc72f", 4) != null) {
            return ((Boolean) ASMUtils.getInterface("f4f7586c3b8cfa9f99da780438fdc72f", 4).accessFunc(4, new Object[]{listCacheBean}, this)).booleanValue();
        }
        if (listCacheBean == null) return false;
        BasicItemSetting tonightSetting = listCacheBean.getHotelTonightSaleSetting();
        if (tonightSetting == null || TextUtils.isEmpty(tonightSetting.itemValue)) {
            return false;
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        if (ASMUtils.getInterface("f4f7586c3b8cfa9f99da780438fdc72f", 5) != null) {
            ASMUtils.getInterface("f4f7586c3b8cfa9f99da780438fdc72f", 5).accessFunc(5, new Object[]{v}, this);
            return;
        }
        // Rapid repeat clicks are dropped.
        if (CheckDoubleClick.isFastDoubleClick()) return;

        if (v.getId() == R.id.btn_back_btn) {
            // Finishes whichever activity the application reports as current, and does nothing if
            // there is none.
            CtripBaseActivity activity = CtripBaseApplication.getInstance().getCurrentActivity();

            if (activity != null) {
                activity.setResult(25);
                activity.finish();
            }
        }
    }


}
