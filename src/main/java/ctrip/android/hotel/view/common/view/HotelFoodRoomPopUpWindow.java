/*
 * Shows a full-width popup describing a room-plus-dining option: a fixed title, then the option's
 * name and description, each inflated from its own layout. The constructor builds the content at
 * once from the RoomFoodOptionInfo, so the option must be non-null when the popup is created.
 * Tapping the close control or the inflated body dismisses the popup. showPopWindow centers the
 * popup in the window of the given anchor. Each method defers to an ASMUtils dispatcher when one
 * is registered for its index.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.contract.model.RoomFoodOptionInfo;
import ctrip.business.util.DeviceInfoUtil;

public class HotelFoodRoomPopUpWindow extends PopupWindow {
    private Context context;
    /**
     * Read only while the content is built in the constructor; assigning new values to its fields
     * afterwards does not change the popup.
     */
    private RoomFoodOptionInfo roomFoodOption;
    private View rootView;


    public HotelFoodRoomPopUpWindow(Context context, RoomFoodOptionInfo room){
        this.context = context;
        this.roomFoodOption = room;
        // The content is built before the window settings and relies on context and roomFoodOption
        // being assigned just above.
        setContentView(createContentView());
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // A translucent black background dims what lies behind; together with outside touch and
        // focus, it lets a tap outside or the back key dismiss the popup.
        setBackgroundDrawable(new ColorDrawable(Color.parseColor("#B0000000")));
        setOutsideTouchable(true);
        setFocusable(true);
    }

    private View createContentView() {
        if (ASMUtils.getInterface("90c59acb2871e2fcd2c5bcef05dd2cbf", 1) != null) {
            return (View) ASMUtils.getInterface("90c59acb2871e2fcd2c5bcef05dd2cbf", 1)
                    .accessFunc(1, new Object[0], this);
        }
        FrameLayout rootContainer = new FrameLayout(context);
        // The wrapper can take focus, including in touch mode, inside the focusable popup.
        rootContainer.setFocusable(true);
        rootContainer.setFocusableInTouchMode(true);
        rootView = LayoutInflater.from(context).inflate(R.layout
                .hotel_order_selling_point_pop_window_peacock, null);
        rootView.findViewById(R.id.close).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                if (ASMUtils.getInterface("e01c23557cb5182c925154ab2de8549e", 1) != null) {
                    ASMUtils.getInterface("e01c23557cb5182c925154ab2de8549e", 1).accessFunc(1, new Object[]{v}, this);
                    return;
                }
                dismiss();
            }
        });
        // A tap on the body that no child view handles also closes the popup.
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ASMUtils.getInterface("89ded2ab48eaf6a09d7610b4a6f7f6b1", 1) != null) {
                    ASMUtils.getInterface("89ded2ab48eaf6a09d7610b4a6f7f6b1", 1).accessFunc(1, new Object[]{v}, this);
                    return;
                }
                dismiss();
            }
        });
        ((TextView)rootView.findViewById(R.id.container_title)).setText("房+店内美食套餐");
        // The title row and then the subtitle row are appended in that order after anything the
        // container already holds.
        LinearLayout container = (LinearLayout)rootView.findViewById(R.id.hotel_order_container);
        container.addView(createTitleView(roomFoodOption.name));
        container.addView(createSubtitleView(roomFoodOption.description));
        // The body fills the wrapper and is centered in it.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        rootContainer.addView(rootView,layoutParams);

        return rootContainer;

    }




    /**
     * Inflates the title row, hides its icon, and gives the text 20dp side margins and a 10dp top
     * margin; the cast requires the text's parent in that layout to be a RelativeLayout.
     */
    private View createTitleView(String titleContent) {
        if (ASMUtils.getInterface("90c59acb2871e2fcd2c5bcef05dd2cbf", 2) != null) {
            return (View) ASMUtils.getInterface("90c59acb2871e2fcd2c5bcef05dd2cbf", 2)
                    .accessFunc(2, new Object[]{titleContent}, this);
        }
        View titleView = LayoutInflater.from(context).inflate(R.layout
                .hotel_order_selling_point_pop_window_title, null);
        titleView.findViewById(R.id.hotel_selling_point_icon).setVisibility(View.GONE);
        TextView title = (TextView)titleView.findViewById(R.id
                .hotel_selling_point_maintitle);
        title.setText(titleContent);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) title
                .getLayoutParams();
        params.setMargins(DeviceInfoUtil.getPixelFromDip(20f), DeviceInfoUtil.getPixelFromDip(10f),
                DeviceInfoUtil.getPixelFromDip(20f), 0);
        title.setLayoutParams(params);
        return titleView;
    }

    /**
     * Follows the same pattern as the title row, with 20dp side margins and no top margin, so the
     * description sits directly under the name.
     */
    private View createSubtitleView(String subTitleContent) {
        if (ASMUtils.getInterface("90c59acb2871e2fcd2c5bcef05dd2cbf", 3) != null) {
            return (View) ASMUtils.getInterface("90c59acb2871e2fcd2c5bcef05dd2cbf", 3)
                    .accessFunc(3, new Object[]{subTitleContent}, this);
        }
        View subTitleView = LayoutInflater.from(context).inflate(R.layout
                .hotel_order_selling_point_pop_window_subtitle, null);
        TextView subTitle = (TextView)subTitleView.findViewById(R.id
                .hotel_selling_point_subtitle);
        subTitle.setText(subTitleContent);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) subTitle
                .getLayoutParams();
        params.setMargins(DeviceInfoUtil.getPixelFromDip(20f), 0,
                DeviceInfoUtil.getPixelFromDip(20f), 0);
        subTitle.setLayoutParams(params);
        return subTitleView;
    }


    public void showPopWindow(View anchorView) {
        if (ASMUtils.getInterface("90c59acb2871e2fcd2c5bcef05dd2cbf", 4) != null) {
            ASMUtils.getInterface("90c59acb2871e2fcd2c5bcef05dd2cbf", 4).accessFunc(4, new Object[]{anchorView}, this);
            return;
        }
        // The size is reset on each show: full width and wrapped height, while the window layout
        // mode asks for match-parent in both directions.
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setWindowLayoutMode(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        // The anchor only supplies the window to attach to; the popup is centered there with no
        // offset.
        this.showAtLocation(anchorView, Gravity.CENTER, 0, 0);
    }

    /**
     * Adds only the ASMUtils dispatch check before the normal PopupWindow dismissal.
     */
    @Override
    public void dismiss() {
        if (ASMUtils.getInterface("90c59acb2871e2fcd2c5bcef05dd2cbf", 5) != null) {
            ASMUtils.getInterface("90c59acb2871e2fcd2c5bcef05dd2cbf", 5).accessFunc(5, new Object[0], this);
            return;
        }
        super.dismiss();
    }
}
