/*
 * Shows a centered popup that lists coupon usage rules as numbered lines. The constructor first
 * reads a JSON array of strings stored under a fixed remark ID and parses it into a
 * UseDescribeModel. It then builds the content view, which needs that model, and each string
 * becomes one inflated row labeled with its position. When there are no rules, the content view
 * stays empty and showPopWindow does nothing, so the popup never appears.
 */
package ctrip.android.hotel.view.common.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;

import ctrip.android.hotel.sender.database.HotelDBUtils;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class HotelCouponUseDescribePopUpWindow extends PopupWindow {

    private View popupView;
    private Context context;
    private UseDescribeModel describeModel;
    public HotelCouponUseDescribePopUpWindow(Context context) {
        this.context = context;
        // Must run before createContentView, which reads describeModel.arrayList.
        describeModel = getUseDescribeModel();
        setContentView(createContentView());
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable(Color.parseColor("#B0000000"))); //设置半透明背景
        setOutsideTouchable(true);
        setFocusable(true);

    }

    private View createContentView() {
        FrameLayout frameLayout = new FrameLayout(context);
        frameLayout.setFocusable(true);
        frameLayout.setFocusableInTouchMode(true);
        popupView = LayoutInflater.from(context).inflate(906166297, null);
        View cancle = popupView.findViewById(2131624814);
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Both the cancel view and the inflated root dismiss the popup, so a tap anywhere on the
        // popup body closes it.
        popupView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        LinearLayout container = (LinearLayout) popupView.findViewById(906559605);
        List<String> descArray = describeModel.arrayList;
        // With no rules, the frame is returned without the inflated layout attached, and
        // showPopWindow refuses to show in that case.
        if (descArray == null || descArray.size() == 0) {
            return frameLayout;
        }
        for (int i = 0; i < descArray.size(); i++) {
            // Labels start at 1, so the third string, at index 2, gets the label "3.".
            View itemView = createDescribeItem(descArray.get(i), i + 1);
            container.addView(itemView);
        }

        FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        flp.gravity = Gravity.CENTER;
        frameLayout.addView(popupView, flp);


        return frameLayout;
    }

    private View createDescribeItem(String desc, int number) {
        View v = LayoutInflater.from(context).inflate(906166513, null);
        TextView index = (TextView) v.findViewById(906560362);
        index.setText(number + ".");
        TextView descTv = (TextView) v.findViewById(906560363);
        descTv.setText(desc);
        return v;
    }


    public UseDescribeModel getUseDescribeModel() {
        // Reads the rule text from the local remark store; a null or empty result yields an empty
        // model.
        String useDescribeJson = HotelDBUtils.getRemarkSpecialOfferByID(
                151930, true);
        return parseUseDescribe(useDescribeJson);
    }

    private UseDescribeModel parseUseDescribe(String json) {
        UseDescribeModel model = new UseDescribeModel();
        if (StringUtil.emptyOrNull(json)) {
            return model;
        }

        try {
            // Expects a JSON array of strings, so ["a","b"] gives two rows; malformed JSON throws,
            // the exception is caught, and the model stays empty.
            List<String> list = JSON.parseArray(json, String.class);
            for (int i = 0; i < list.size(); i++) {
                String content = list.get(i);
                model.arrayList.add(content);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return model;
    }

    /**
     * Holds the parsed rule lines; the constructor creates arrayList, so it is never null unless
     * it is reassigned.
     */
    public class UseDescribeModel {
        public String title = "";
        public ArrayList<String> arrayList;

        public UseDescribeModel() {
            this.arrayList = new ArrayList<>();
        }
    }


    public void showPopWindow(View view) {
        // Returns without showing when there are no rules, which matches the empty content view
        // built in that case.
        if (describeModel == null || describeModel.arrayList == null || describeModel.arrayList.size() == 0) {
            return;
        }

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWindowLayoutMode(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        // Shows the popup centered in the window that holds the given view, with no offset.
        showAtLocation(view, Gravity.CENTER, 0, 0);
    }
}
