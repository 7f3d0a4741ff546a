/*
 * A filter row that inflates one layout holding a left title, a right title, a delete button and
 * an arrow, and keeps references to them. The caller stores a FilterGroup as the view's tag. The
 * delete button deselects that group's selected nodes, empties the right title and turns the left
 * title back into a grey prompt prefixed with "添加". setRightTitleText drives the delete button's
 * visibility and the arrow's right margin, while setLeftTitleText switches the left title between
 * its prompt and chosen styles.
 */
package ctrip.android.hotel.view.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.framework.filter.FilterGroup;
import ctrip.android.hotel.framework.filter.FilterNode;
import ctrip.business.util.DeviceInfoUtil;

public class HotelChildNumChooseItemView extends LinearLayout {
    /**
     * Built from this view's own XML attributes and applied to the inflated row, so the row takes
     * the size declared for this view.
     */
    private LayoutParams itemLayoutParams;
    private TextView leftTitleTextView;
    private TextView rightTitleTextView;
    private View deleteButton;
    private View arrowView;

    public HotelChildNumChooseItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Must be set before initView, which passes it to addView.
        this.itemLayoutParams = generateLayoutParams(attrs);
        initView();
    }

    private void initView() {
        if (ASMUtils.getInterface("d479ffb246ecb0a68e4a923a6972c8b4", 1) != null) {
            ASMUtils.getInterface("d479ffb246ecb0a68e4a923a6972c8b4", 1).accessFunc(1, new Object[0], this);
            return;
        }
        // Inflated with no parent, so the layout root's own params are not applied; the params
        // from the constructor are used instead.
        View itemView = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.hotel_inquire_childnum_item, null);
        addView(itemView, this.itemLayoutParams);
        this.leftTitleTextView = ((TextView) itemView.findViewById(R.id.left_title_tv));
        this.rightTitleTextView = ((TextView) itemView.findViewById(R.id.right_title_tv));
        this.deleteButton = itemView.findViewById(R.id.btn_delete);
        this.arrowView = itemView.findViewById(R.id.arrow_im);
        this.deleteButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ASMUtils.getInterface("48efc7e6964f34ab72d049b3f464cc73", 1) != null) {
                    ASMUtils.getInterface("48efc7e6964f34ab72d049b3f464cc73", 1).accessFunc(1, new Object[]{view}, this);
                    return;
                }
                // Needs a FilterGroup in this view's tag: any other tag fails the cast, and a null
                // tag throws.
                for (FilterNode child : ((FilterGroup) getTag()).getSelectedChildren()) {
                    child.requestSelect(false);
                }
                // An empty right title hides the delete button and narrows the arrow margin; state
                // 2 then puts the "添加" prefix back on the left title.
                setRightTitleText("");
                setLeftTitleText("",2);
            }
        });
    }

    /**
     * state:0 设置文字，灰色显示
     * state:1 去掉前缀，深色显示
     * state:2 加上“添加”前缀，灰色显示
     */
    public void setLeftTitleText(String title,int state) {
        if (ASMUtils.getInterface("d479ffb246ecb0a68e4a923a6972c8b4", 2) != null) {
            ASMUtils.getInterface("d479ffb246ecb0a68e4a923a6972c8b4", 2)
                    .accessFunc(2, new Object[]{title, new Integer(state)}, this);
            return;
        }
        // States are checked in turn, and any value other than 0, 1 or 2 changes nothing.
        if(state == 0){
            leftTitleTextView.setText(title);
            // Opaque light grey, also used for the prompt style in state 2.
            leftTitleTextView.setTextColor(0xffcccccc);
        }
        if(state == 1){
            // States 1 and 2 ignore the title argument and rework the text already shown.
            String text  = leftTitleTextView.getText().toString();
            if(text.length() > 0){
                // Drops the first two characters, whatever they are, only when the text is longer
                // than 3: "ABCD" becomes "CD", while "ABC" is kept whole and only recoloured.
                if(text.length() > 3){
                    text = text.substring(2,text.length());
                }
                leftTitleTextView.setText(text);
                leftTitleTextView.setTextColor(getResources().getColor(R.color.hotel_color_333333));
            }
        }
        if(state == 2){
            String text  = leftTitleTextView.getText().toString();
            if(text.length() > 0){
                // The prefix is added only if "添加" appears nowhere in the text; empty text stays
                // empty and keeps its colour.
                int there=text.indexOf("添加");
                if(there < 0){
                    text = "添加"+text;
                    leftTitleTextView.setText(text);
                    leftTitleTextView.setTextColor(0xffcccccc);
                }
            }

        }
    }

    /**
     * The item's background, a drawable of the given context's resources.
     */
    public void setItemBackground(Context context, int drawableId) {
        setBackgroundDrawable(context.getResources().getDrawable(drawableId));
    }

    public void setRightTitleText(String title) {
        if (ASMUtils.getInterface("d479ffb246ecb0a68e4a923a6972c8b4", 3) != null) {
            ASMUtils.getInterface("d479ffb246ecb0a68e4a923a6972c8b4", 3).accessFunc(3, new Object[]{title}, this);
            return;
        }
        this.rightTitleTextView.setText(title);
        // Only the exact empty string hides the delete button; null or any other text shows it.
        if("".equals(title)){
            setDeleteVisible(false);
        }else {
            setDeleteVisible(true);
        }
    }

    private void setDeleteVisible(boolean visible) {
        if (ASMUtils.getInterface("d479ffb246ecb0a68e4a923a6972c8b4", 4) != null) {
            ASMUtils.getInterface("d479ffb246ecb0a68e4a923a6972c8b4", 4)
                    .accessFunc(4, new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        if (visible){
            this.deleteButton.setVisibility(View.VISIBLE);
            // The arrow must sit in a RelativeLayout for this cast; its right margin widens to
            // 40dp so it clears the visible delete button.
            RelativeLayout.LayoutParams layoutParams = ((RelativeLayout.LayoutParams) arrowView.getLayoutParams());
            layoutParams.setMargins(layoutParams.leftMargin,layoutParams.topMargin, DeviceInfoUtil.getPixelFromDip(40.0F), layoutParams.bottomMargin);
            arrowView.setLayoutParams(layoutParams);
        } else {
            this.deleteButton.setVisibility(View.GONE);
            RelativeLayout.LayoutParams layoutParams = ((RelativeLayout.LayoutParams) arrowView.getLayoutParams());
            // With the button gone, the right margin drops back to 15dp; the other three margins
            // are kept as they were.
            layoutParams.setMargins(layoutParams.leftMargin,layoutParams.topMargin, DeviceInfoUtil.getPixelFromDip(15.0F), layoutParams.bottomMargin);
            arrowView.setLayoutParams(layoutParams);
        }

    }
}
