/*
 * Shows a frameless full-window dialog with an optional title, subtitle, body text and up to two
 * buttons, over a background image loaded from the network. Callers store settings through the
 * setters before the dialog is shown, and onViewCreated reads them once to fill the views. Taps on
 * the buttons or close icon reach onClick, which dismisses the dialog and then reports to a
 * HotelDialogBtnClickListener, while a tap elsewhere on the root view only dismisses. Every
 * implemented method first asks ASMUtils.getInterface for a replacement under its own index; if
 * one comes back, it receives the arguments through accessFunc and the method's own body is
 * skipped.
 */
package ctrip.android.hotel.view.common.view;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.view.common.tools.HotelViewHolder;
import ctrip.business.imageloader.CtripImageLoader;
import ctrip.business.imageloader.listener.ImageLoadListener;

public class HotelCustomModifyOrderDialog extends DialogFragment implements View.OnClickListener {
    private CharSequence title;
    private TextView titleText;
    private CharSequence subTitle;
    private TextView subTitleText;
    private CharSequence content;
    private CharSequence leftButtonText;
    private CharSequence rightButtonText;
    private TextView leftButton;
    private TextView rightButton;
    private ImageButton closeButton;
    private LinearLayout container;
    private TextView contentText;
    /**
     * Optional; when null, button and close taps still dismiss the dialog but report nothing.
     */
    private HotelDialogBtnClickListener btnClickListener;

    /**
     * Used only when content is non-null at view creation, so a gravity with no content has no
     * effect.
     */
    private int contentGravity = Gravity.CENTER;

    /**
     * Opaque value the dialog never reads itself; a listener can fetch it with getBindData from
     * the dialog passed to its callbacks.
     */
    private Object bindData;

    public void setBindData(Object bindData) {
        if (ASMUtils.getInterface("0086413d43917b10bb63a1cc6f6d7ec1", 1) != null) {
            ASMUtils.getInterface("0086413d43917b10bb63a1cc6f6d7ec1", 1).accessFunc(1, new Object[]{bindData}, this);
            return;
        }
        this.bindData = bindData;
    }

    public Object getBindData() {
        if (ASMUtils.getInterface("0086413d43917b10bb63a1cc6f6d7ec1", 2) != null) {
            return ASMUtils.getInterface("0086413d43917b10bb63a1cc6f6d7ec1", 2).accessFunc(2, new Object[0], this);
        }
        return bindData;
    }

    /**
     * Only stored; the subtitle view is filled in onViewCreated, so calling this after the view
     * exists does not change what is shown.
     */
    public void setSubTitle(String subTitle) {
        if (ASMUtils.getInterface("0086413d43917b10bb63a1cc6f6d7ec1", 3) != null) {
            ASMUtils.getInterface("0086413d43917b10bb63a1cc6f6d7ec1", 3).accessFunc(3, new Object[]{subTitle}, this);
            return;
        }
        this.subTitle = subTitle;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (ASMUtils.getInterface("0086413d43917b10bb63a1cc6f6d7ec1", 4) != null) {
            ASMUtils.getInterface("0086413d43917b10bb63a1cc6f6d7ec1", 4).accessFunc(4, new Object[]{savedInstanceState}, this);
            return;
        }
        super.onCreate(savedInstanceState);
        // Style 2 is DialogFragment.STYLE_NO_FRAME, so the layout draws the whole window with no
        // platform frame or title.
        setStyle(2, R.style.ThemeHolo);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (ASMUtils.getInterface("0086413d43917b10bb63a1cc6f6d7ec1", 5) != null) {
            return (View) ASMUtils.getInterface("0086413d43917b10bb63a1cc6f6d7ec1", 5).accessFunc(5, new Object[]{inflater, container, savedInstanceState}, this);
        }
        // Inflating with a null parent means the layout params declared on the layout's root are
        // not applied.
        return inflater.inflate(R.layout.hotel_custom_modify_dialog_layout, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (ASMUtils.getInterface("0086413d43917b10bb63a1cc6f6d7ec1", 6) != null) {
            ASMUtils.getInterface("0086413d43917b10bb63a1cc6f6d7ec1", 6).accessFunc(6, new Object[]{view, savedInstanceState}, this);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        container = view.findViewById(R.id.hotel_custom_modify_dlg_container);
        // The background is set only when loading succeeds; until then, or on failure, the
        // container keeps whatever background the layout gives it.
        CtripImageLoader.getInstance().loadBitmap("https://images.example/wireless-app/imgs/hotel_custom_modify_bg.png", new ImageLoadListener() {
            @Override
            public void onLoadingStarted(String s, ImageView imageView) {
                if (ASMUtils.getInterface("ba25f2a5ffbfeb7728147d6b4fbfe789", 1) != null) {
                    ASMUtils.getInterface("ba25f2a5ffbfeb7728147d6b4fbfe789", 1).accessFunc(1, new Object[]{s, imageView}, this);
                    return;
                }
            }

            @Override
            public void onLoadingFailed(String s, ImageView imageView, Throwable throwable) {
                if (ASMUtils.getInterface("ba25f2a5ffbfeb7728147d6b4fbfe789", 2) != null) {
                    ASMUtils.getInterface("ba25f2a5ffbfeb7728147d6b4fbfe789", 2).accessFunc(2, new Object[]{s, imageView, throwable}, this);
                    return;
                }
            }

            @Override
            public void onLoadingComplete(String s, ImageView imageView, Bitmap bitmap) {
                if (ASMUtils.getInterface("ba25f2a5ffbfeb7728147d6b4fbfe789", 3) != null) {
                    ASMUtils.getInterface("ba25f2a5ffbfeb7728147d6b4fbfe789", 3).accessFunc(3, new Object[]{s, imageView, bitmap}, this);
                    return;
                }
                // Uses the container captured in onViewCreated, so the bitmap goes to the view
                // tree that started the load.
                container.setBackground(new BitmapDrawable(bitmap));
            }
        });
        titleText = (TextView) view.findViewById(R.id.title_text);
        contentText = (TextView) view.findViewById(R.id.content_text);
        subTitleText = (TextView) view.findViewById(R.id.sub_title_text);
        closeButton = (ImageButton) view.findViewById(R.id.hotel_custom_modify_close);
        closeButton.setOnClickListener(this);
        leftButton = view.findViewById(R.id.lef_btn);
        leftButton.setOnClickListener(this);
        // Child views with their own listeners take their clicks first, so only taps that reach
        // the root view come here and close the dialog without a callback.
        view.setOnClickListener(dismissListener);
        rightButton = view.findViewById(R.id.right_btn);
        rightButton.setOnClickListener(this);
        // A null body leaves the layout's text and gravity untouched, and setContentGravity only
        // takes effect together with it.
        if (content != null) {
            contentText.setText(content);
            contentText.setGravity(contentGravity);
        }
        titleText.setText(title);
        // Both null and an empty string hide the title, so the layout collapses instead of keeping
        // a blank line.
        titleText.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        HotelViewHolder.showText(subTitleText, subTitle);
        // A null label hides the left button entirely, while an empty string keeps it visible with
        // no text.
        if (leftButtonText != null) {
            leftButton.setText(leftButtonText);
        } else {
            leftButton.setVisibility(View.GONE);
        }
        if (rightButtonText != null) {
            rightButton.setText(rightButtonText);
        } else {
            // The divider between the buttons is hidden only with the right button; a missing left
            // button leaves it showing.
            rightButton.setVisibility(View.GONE);
            view.findViewById(R.id.btn_divider).setVisibility(View.GONE);
        }
    }

    private View.OnClickListener dismissListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (ASMUtils.getInterface("ecd9126794b888720ad4ca072c2afe10", 1) != null) {
                ASMUtils.getInterface("ecd9126794b888720ad4ca072c2afe10", 1).accessFunc(1, new Object[]{v}, this);
                return;
            }
            dismiss();
        }
    };

    /**
     * Stores the body and both button labels together, so omitting a label means passing null;
     * like setSubTitle, it must come before the view is created.
     */
    public void setContent(CharSequence content, CharSequence leftButtonText, CharSequence rightButtonText) {
        if (ASMUtils.getInterface("0086413d43917b10bb63a1cc6f6d7ec1", 7) != null) {
            ASMUtils.getInterface("0086413d43917b10bb63a1cc6f6d7ec1", 7).accessFunc(7, new Object[]{content, leftButtonText, rightButtonText}, this);
            return;
        }
        this.content = content;
        this.leftButtonText = leftButtonText;
        this.rightButtonText = rightButtonText;
    }

    public void setTitle(CharSequence title) {
        if (ASMUtils.getInterface("0086413d43917b10bb63a1cc6f6d7ec1", 8) != null) {
            ASMUtils.getInterface("0086413d43917b10bb63a1cc6f6d7ec1", 8).accessFunc(8, new Object[]{title}, this);
            return;
        }
        this.title = title;
        // Before onViewCreated only the field is kept, and onViewCreated applies it later; after
        // that, the view is updated right away.
        if (this.titleText == null) {
            return;
        }
        this.titleText.setText(title);
        this.titleText.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
    }

    public void setDialogBtnClick(HotelDialogBtnClickListener btnClickListener) {
        if (ASMUtils.getInterface("0086413d43917b10bb63a1cc6f6d7ec1", 9) != null) {
            ASMUtils.getInterface("0086413d43917b10bb63a1cc6f6d7ec1", 9).accessFunc(9, new Object[]{btnClickListener}, this);
            return;
        }
        this.btnClickListener = btnClickListener;
    }

    // 设置gravity
    public void setContentGravity(int gravity) {
        if (ASMUtils.getInterface("0086413d43917b10bb63a1cc6f6d7ec1", 10) != null) {
            ASMUtils.getInterface("0086413d43917b10bb63a1cc6f6d7ec1", 10).accessFunc(10, new Object[]{new Integer(gravity)}, this);
            return;
        }
        this.contentGravity = gravity;
    }

    @Override
    public void onClick(View v) {
        if (ASMUtils.getInterface("0086413d43917b10bb63a1cc6f6d7ec1", 11) != null) {
            ASMUtils.getInterface("0086413d43917b10bb63a1cc6f6d7ec1", 11).accessFunc(11, new Object[]{v}, this);
            return;
        }
        // Dismissal happens before the listener runs, so a callback that wants to show another
        // dialog does so after this one is already closing.
        try {
            dismiss();
            if (btnClickListener != null) {
                if (v.getId() == R.id.lef_btn) {
                    btnClickListener.leftBtnClick(this);
                } else if (v.getId() == R.id.right_btn) {
                    btnClickListener.rightBtnClick(this);
                } else if (v.getId() == R.id.hotel_custom_modify_close) {
                    btnClickListener.leftBtnClick(this);
                }
            }
        } catch (Exception e) {

        }

    }

    /**
     * Both callbacks receive the dialog itself, which gives access to getBindData.
     */
    public interface HotelDialogBtnClickListener {
        void leftBtnClick(HotelCustomModifyOrderDialog customModifyOrderDialog);

        void rightBtnClick(HotelCustomModifyOrderDialog customModifyOrderDialog);
    }
}
