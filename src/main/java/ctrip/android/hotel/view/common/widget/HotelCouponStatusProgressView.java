/*
 * Builds a coupon cash-return status widget with two parts: a control panel holding a title, a
 * subtitle, an optional description icon and an apply button, and below it a progress panel of up
 * to three nodes. The constructors inflate the layout into this view and bind the control views
 * straight away. The progress panel's views are bound only when setPanelExpanded runs, so that
 * call must come before setStatusNodes. Clicks are passed on through four listener fields, which
 * callers set and may leave null. When expansion is allowed, tapping the control panel shows or
 * hides the progress panel, flips the arrow and reports the open or close to the listener.
 */
package ctrip.android.hotel.view.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ctrip.android.hotel.R;
import ctrip.android.hotel.model.model.CouponStatusNodeInfoModel;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;

public class HotelCouponStatusProgressView extends LinearLayout {

    /**
     * Kept for the drawable lookups in setArrowDirection and setPointOn/setPointOff, and for the
     * text-appearance calls in the node setters.
     */
    private Context context;
    private LinearLayout rootLayout;

    private View controlPanelLayout;
    /**
     * Stays null until setPanelExpanded or resetPanel looks it up; the show, hide and toggle code
     * each check for null before using it.
     */
    View statusProgressLayout;

    //控制面板：主题文本，副标题，说明按钮，申请返现按钮
    private TextView titleTextView;
    private TextView subtitleTextView;
    private ImageView descriptionButton;
    private TextView applyCashReturnButton;
    //控制面板：展开收起箭头
    private ImageView arrowImage;

    private ImageView leftPoint;
    private ImageView centerPoint;
    private ImageView rightPoint;
    private TextView leftText;
    private TextView centerText;
    private TextView rightText;

    //进度条面板：查看账户按钮
    private TextView accountButton;

    /**
     * Each click handler reads its listener field at click time and skips the call when the field
     * is null, so these setters may be called in any order relative to the layout setup.
     */
    DescriptionBtnClickListener descriptionBtnListener;
    CheckAccountBtnClickListener checkAccountBtnListener;
    StatusPanelOpenCloseListener panelOpenCloseListener;
    ApplyRefundBtnClickListener applyRefundBtnListener;

    /**
     * These are compile-time constants, which is what lets setArrowDirection use them as switch
     * case labels.
     */
    private final int directionUp = 0;
    private final int directionDown = 1;

    public HotelCouponStatusProgressView(Context context) {
        super(context);
        init(context);
    }

    public HotelCouponStatusProgressView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        // Because a root is passed and the result is attached to it, inflate returns this view
        // itself, so rootLayout is this LinearLayout and not a separate child.
        rootLayout = (LinearLayout) ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.hotel_coupon_status_progress_control_layout, this);

        bindControlViews(rootLayout);
    }

    /**
     * isShowDescription is a boxed Boolean that the if unboxes, so passing null throws a
     * NullPointerException.
     */
    public void setTitleAndSubtitle(CharSequence title, CharSequence subtitle, Boolean isShowDescription) {
        titleTextView.setText(title);
        subtitleTextView.setText(subtitle);
        if(isShowDescription) {
            descriptionButton.setVisibility(VISIBLE);
            descriptionButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (descriptionBtnListener != null) {
                        descriptionBtnListener.onDescriptionBtnClick();
                    }
                }
            });
        }else{
            descriptionButton.setVisibility(GONE);
            // Hiding the icon also clears its listener, so a caller that later shows the icon
            // again must call setDescriptionBtnClickListener again.
            descriptionBtnListener = null;
        }

    }

    /**
     * State 1 shows the button, 2 shows it greyed and 3 hides it; any other value changes nothing.
     * State 2 only swaps the background and the text colour, so the click handler from
     * bindControlViews stays attached.
     */
    public void setApplyButtonState(int state){
        switch (state){
            case 1:
                //显示申请返现按钮
                applyCashReturnButton.setVisibility(VISIBLE);
                break;
            case 2:
                //显示申请返现按钮，且按钮设置为灰色不可点击
                applyCashReturnButton.setVisibility(VISIBLE);
                applyCashReturnButton.setBackgroundResource(R.drawable.hotel_order_detail_disable_button_shape);
                applyCashReturnButton.setTextColor(Color.parseColor("#cccccc"));
                break;
            case 3:
                // 不显示按钮
                applyCashReturnButton.setVisibility(GONE);
                break;
        }
    }

    public void hideApplyButton(){
        if (applyCashReturnButton!=null){
            applyCashReturnButton.setVisibility(GONE);
        }
    }

    public void setDescriptionBtnClickListener(DescriptionBtnClickListener listener){
        descriptionBtnListener = listener;
    }
    public void setCheckAccountBtnClickListener(CheckAccountBtnClickListener listener){
        checkAccountBtnListener = listener;
    }
    public void setApplyRefundBtnClickListener(ApplyRefundBtnClickListener  listener) {applyRefundBtnListener = listener;}
    public void setonStatusProgressPanelOpenOrCloseListener(StatusPanelOpenCloseListener listener){
        panelOpenCloseListener = listener;
    }

    /**
     * The panel starts hidden in both branches. With canExpand true it stays hidden until the
     * arrow toggle opens it; with false it is shown for good and no toggle is attached. The point
     * views are bound here, which setStatusNodes depends on.
     */
    public void setPanelExpanded(boolean canExpand) {
        statusProgressLayout = rootLayout.findViewById(R.id.coupon_status_progress_layout);
        statusProgressLayout.setVisibility(GONE); // 默认隐藏进度条面板
        bindPointViews(statusProgressLayout);
        if (canExpand) {
            enableArrowToggle();
        } else {
            statusProgressLayout.setVisibility(VISIBLE); // 始终显示进度条面板，不显示折叠箭头
        }
    }

    /**
     * Undoes enableArrowToggle by hiding the panel and the arrow and removing the control panel's
     * click handler. It does not rebind the point views.
     */
    public void resetPanel(){
        statusProgressLayout = rootLayout.findViewById(R.id.coupon_status_progress_layout);
        statusProgressLayout.setVisibility(GONE); // 默认隐藏进度条面板
        arrowImage = (ImageView) controlPanelLayout.findViewById(R.id.show_schedule_detail);
        arrowImage.setVisibility(GONE);
        controlPanelLayout.setOnClickListener(null);
    }

    /**
     * The arrow starts pointing up while the panel is hidden; the first tap shows the panel and
     * turns the arrow down. The handler reads statusProgressLayout when it is clicked, not when it
     * is attached.
     */
    private void enableArrowToggle() {
        if (controlPanelLayout != null) {
            arrowImage = (ImageView) controlPanelLayout.findViewById(R.id.show_schedule_detail);
            if (arrowImage != null) {
                arrowImage.setVisibility(VISIBLE); // 显示折叠箭头
                setArrowDirection(directionUp); // 箭头默认朝上
            }
            controlPanelLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(statusProgressLayout != null) {
                        // The panel's own visibility serves as the toggle state, so both GONE and
                        // INVISIBLE count as closed.
                        if(statusProgressLayout.getVisibility() != VISIBLE) {//隐藏->显示
                            showStatusPanel();
                            setArrowDirection(directionDown); // 箭头朝下

                            // listener
                            if (panelOpenCloseListener != null) {
                                panelOpenCloseListener.onPanelOpen();
                            }

                        } else {//显示->隐藏
                            hideStatusPanel();
                            setArrowDirection(directionUp); // 箭头朝上

                            // listener
                            if (panelOpenCloseListener != null) {
                                panelOpenCloseListener.onPanelClose();
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * A direction other than the two constants leaves the arrow's background unchanged.
     */
    final void setArrowDirection(int direction) {
        if (arrowImage != null) {
            switch (direction) {
                case directionUp:
                    arrowImage.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.arrow_up));
                    break;
                case directionDown:
                    arrowImage.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.arrow_down));
                    break;
            }
        }
    }

    final void showStatusPanel() {
        if (statusProgressLayout != null) {
            statusProgressLayout.setVisibility(VISIBLE); // 显示状态进度条
        }
    }

    final void hideStatusPanel() {
        if (statusProgressLayout != null) {
            statusProgressLayout.setVisibility(GONE); // 隐藏状态进度条
        }
    }

    /**
     * The apply button's handler is attached only once, here. Because it reads
     * applyRefundBtnListener at click time, setApplyRefundBtnClickListener can be called at any
     * point afterwards.
     */
    private void bindControlViews(View panelView) {
        controlPanelLayout = panelView.findViewById(R.id.control_panel_layout);
        titleTextView = (TextView) panelView.findViewById(R.id.title_txt);
        subtitleTextView =
                (TextView) panelView.findViewById(R.id.subtitle_txt);
        descriptionButton =
                (ImageView) panelView.findViewById(R.id.description_btn);
        applyCashReturnButton = (TextView)panelView.findViewById(R.id.applyCashReturnButton);

        applyCashReturnButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if(applyRefundBtnListener != null){
                    applyRefundBtnListener.onApplyRefundBtnClick();
                }
            }
        });
    }
    /**
     * Until this runs, accountButton and the point and text views are null, so setStatusNodes must
     * not be called earlier.
     */
    private void bindPointViews(View statusProgressLayout) {
        leftPoint = (ImageView) statusProgressLayout.findViewById(R.id.left_point);
        centerPoint = (ImageView) statusProgressLayout.findViewById(R.id.center_point);
        rightPoint = (ImageView) statusProgressLayout.findViewById(R.id.right_point);
        leftText = (TextView) statusProgressLayout.findViewById(R.id.left_text);
        centerText = (TextView) statusProgressLayout.findViewById(R.id.center_text);
        rightText = (TextView) statusProgressLayout.findViewById(R.id.right_text);
        accountButton = (TextView) statusProgressLayout.findViewById(R.id.accountBtn);

    }
    /**
     * Node i goes to position i, where 0 is left, 1 is center and 2 is right. The account button
     * is shown only when the combined status flag is still 1 after the loop.
     */
    public void setStatusNodes(ArrayList<CouponStatusNodeInfoModel> nodes) {
        // A null list or one with more than three nodes returns with nothing changed. With fewer
        // than three nodes only the leading positions are refilled, and the others keep their
        // earlier content.
        if(nodes == null || nodes.size() > 3) return;
        int i = 0, flag = 1;
        for(CouponStatusNodeInfoModel node : nodes) {
            boolean isOn = node.status == 1;
            // The flag stays 1 only while every status has its lowest bit set. For example,
            // statuses 1,1,1 leave it at 1, and 1,0,1 turn it to 0.
            flag &= node.status;
            String content = node.title;
            if(!StringUtil.emptyOrNull(node.description)) {
                // The description goes on a second line under the title, and only when it is
                // non-empty.
                content = content + "\n" + node.description;
            }
            setNodeContent(i++, isOn, content);
        }
        // An empty list never changes the flag from its starting value of 1, so the account button
        // is shown then as well.
        if(flag == 1) {//所有节点状态都为on时,显示查看账户按钮
            accountButton.setVisibility(VISIBLE);
            accountButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (checkAccountBtnListener != null) {
                        checkAccountBtnListener.onCheckAccountBtnClick();
                    }
                }
            });
        } else {
            accountButton.setVisibility(GONE);
        }


    }
    /**
     * Positions above 2 fall through the switch and set nothing; the size check in setStatusNodes
     * keeps i at 2 or below.
     */
    private void setNodeContent(int position, boolean isOn, String content) {
        switch(position) {
            case 0:
                setLeftNode(isOn, content);
                break;
            case 1:
                setCenterNode(isOn, content);
                break;
            case 2:
                setRightNode(isOn, content);
                break;
        }
    }
    private void setLeftNode(boolean isOn, String content) {
        if(isOn) {
            setPointOn(leftPoint, schedule_point_left);
            leftText.setTextAppearance(context, R.style.schedule_text_state_on);
        } else {
            setPointOff(leftPoint, schedule_point_left);
            leftText.setTextAppearance(context, R.style.schedule_text_state_off);
        }
        leftText.setText(content);
    }
    private void setCenterNode(boolean isOn, String content) {
        if(isOn) {
            setPointOn(centerPoint, schedule_point_center);
            centerText.setTextAppearance(context, R.style.schedule_text_state_on);
        } else {
            setPointOff(centerPoint, schedule_point_center);
            centerText.setTextAppearance(context, R.style.schedule_text_state_off);
        }
        centerText.setText(content);
    }
    private void setRightNode(boolean isOn, String content) {
        if(isOn) {
            setPointOn(rightPoint, schedule_point_right);
            rightText.setTextAppearance(context, R.style.schedule_text_state_on);
        } else {
            setPointOff(rightPoint, schedule_point_right);
            rightText.setTextAppearance(context, R.style.schedule_text_state_off);
        }
        rightText.setText(content);
    }
    /**
     * An "on" point is 15dp square and an "off" point in setPointOff is 10dp square. Each call
     * builds new LayoutParams, so alignment rules from the point's previous state do not carry
     * over.
     */
    private void setPointOn(ImageView pointView, int alignedDir) {
        pointView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.schedule_point_on));
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DeviceInfoUtil.getPixelFromDip(15), DeviceInfoUtil.getPixelFromDip(15));
        setPointAlignment(alignedDir, layoutParams);
        pointView.setLayoutParams(layoutParams);
    }
    private void setPointOff(ImageView pointView, int alignedDir) {
        pointView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.schedule_point_off));
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DeviceInfoUtil.getPixelFromDip(10), DeviceInfoUtil.getPixelFromDip(10));
        setPointAlignment(alignedDir, layoutParams);
        pointView.setLayoutParams(layoutParams);
    }

    /**
     * Alignment codes that the node setters pass to setPointAlignment, one for each point
     * position.
     */
    private static final int schedule_point_left = 0;
    private static final int schedule_point_center = 1;
    private static final int schedule_point_right = 2;
    private void setPointAlignment(int alignedDir, RelativeLayout.LayoutParams layoutParams) {
        // CENTER_VERTICAL is always added, and one horizontal rule is then chosen by position. The
        // center point's CENTER_IN_PARENT centres it both ways.
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        switch (alignedDir) {
            case schedule_point_left:
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                break;
            case schedule_point_center:
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                break;
            case schedule_point_right:
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                break;
        }
    }

    /**
     * Fired when the description icon is tapped, which can only happen while setTitleAndSubtitle
     * has it shown.
     */
    public interface DescriptionBtnClickListener {
        void onDescriptionBtnClick();
    }

    /**
     * Fired when the account button is tapped; setStatusNodes shows that button only when the
     * status flag ends at 1.
     */
    public interface CheckAccountBtnClickListener {
        void onCheckAccountBtnClick();
    }

    /**
     * Fired on every tap of the apply button, including in the greyed state 2.
     */
    public interface ApplyRefundBtnClickListener {
        void onApplyRefundBtnClick();
    }

    /**
     * Told after the status panel has been opened or closed.
     */
    public interface StatusPanelOpenCloseListener {
        /**
         * Called after the panel is shown and the arrow has turned down.
         */
        void onPanelOpen();

        /**
         * Called after the panel is hidden and the arrow has turned back up.
         */
        void onPanelClose();
    }
}
