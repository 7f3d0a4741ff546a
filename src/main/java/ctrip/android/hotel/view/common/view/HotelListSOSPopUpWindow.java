/*
 * Shows a full-width guide popup with a title, subtitle, description and a vertical list of step
 * rows. Their texts come from a ScenarioGuideModel parsed from the JSON that
 * HotelDBUtils.getRemarkSpecialOfferByID returns for a fixed ID. The constructor parses the model,
 * builds the content through createContentView, buildContentView and one createContentItem per
 * step, and sets up the window. showPopWindow then centres the popup over the anchor's window.
 * Tapping the close icon or the panel dismisses it. Each method first forwards to a handler from
 * ASMUtils.getInterface when one exists.
 */
package ctrip.android.hotel.view.common.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.framework.db.HotelDBUtils;
import ctrip.android.hotel.view.UI.list.insertModule.ViewModel.ScenarioGuideModel;
import ctrip.foundation.util.UBTLogUtil;

public class HotelListSOSPopUpWindow extends PopupWindow {
    /**
     * Stays null when the constructor gets a null context; in that case no content, width or
     * background is set at all.
     */
    private Context context;
    /**
     * Holds the inflated panel layout. The constructor's local variable of the same name instead
     * holds the FrameLayout wrapper that becomes the window content.
     */
    private View mContentView;
    /**
     * parseFromJson fills title, subtitle, desp and steps, which buildContentView reads directly.
     */
    private final ScenarioGuideModel viewModel = new ScenarioGuideModel();

    public HotelListSOSPopUpWindow(Context context) {
        if (context == null) return;
        this.context = context;
        viewModel.parseFromJson(HotelDBUtils.getRemarkSpecialOfferByID(151863, true));
        View mContentView = createContentView();
        // Null here means building threw, so the popup keeps no content view.
        if (mContentView != null) {
            setContentView(mContentView);
        }
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable(Color.parseColor("#B0000000")));
        // Outside touch and focus let a tap outside the popup or the back key dismiss it.
        setOutsideTouchable(true);
        setFocusable(true);
    }

    private View createContentView() {
        if (ASMUtils.getInterface("482741443d3b7c1ff3d88e0aa92eaf3b", 1) != null) {
            return (View) ASMUtils.getInterface("482741443d3b7c1ff3d88e0aa92eaf3b", 1).accessFunc(1, new Object[0], this);
        }
        // A model whose steps list is null makes the for-each in buildContentView throw. Any
        // inflation or binding error is caught here as well.
        View mContentViewTemp = null;
        try {
            mContentViewTemp = buildContentView();
        } catch (Throwable e) {
            // a failed build leaves the popup without content
        }
        return mContentViewTemp;
    }

    private View buildContentView() {
        if (ASMUtils.getInterface("482741443d3b7c1ff3d88e0aa92eaf3b", 2) != null) {
            return (View) ASMUtils.getInterface("482741443d3b7c1ff3d88e0aa92eaf3b", 2).accessFunc(2, new Object[0], this);
        }
        FrameLayout rootView = new FrameLayout(context);
        rootView.setFocusable(true);
        rootView.setFocusableInTouchMode(true);
        // Inflating with a null parent ignores the layout root's own params; the
        // FrameLayout.LayoutParams added at the end supply match-parent, centred sizing instead.
        mContentView = LayoutInflater.from(context).inflate(R.layout.hotel_list_sos_pop_window, null);
        mContentView.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ASMUtils.getInterface("50ad64dfe1f6d648956227bf58fbfc1c", 1) != null) {
                    ASMUtils.getInterface("50ad64dfe1f6d648956227bf58fbfc1c", 1).accessFunc(1, new Object[]{v}, this);
                    return;
                }
                dismiss();
            }
        });

        // Taps on the panel that no child consumes dismiss the popup and log a dev trace. The
        // close icon's own listener dismisses without logging.
        mContentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ASMUtils.getInterface("dd0932f5a7d5dcbcd685492c2a17255b", 1) != null) {
                    ASMUtils.getInterface("dd0932f5a7d5dcbcd685492c2a17255b", 1).accessFunc(1, new Object[]{v}, this);
                    return;
                }
                UBTLogUtil.logDevTrace("c_oversea_sos_frame_service_close", null);
                dismiss();
            }
        });
        TextView titleTxt = mContentView.findViewById(R.id.container_title);
        titleTxt.setText(viewModel.title);

        TextView subTitleTxt = mContentView.findViewById(R.id.container_sub_title);
        subTitleTxt.setText(viewModel.subtitle);

        TextView despTxt = mContentView.findViewById(R.id.hotel_list_sos_bottom_tv);
        despTxt.setText(viewModel.desp);

        LinearLayout container = mContentView.findViewById(R.id.hotel_order_container);

        // The index decides which connector lines to hide: the first row loses its head line and
        // the last row its bottom line. With a single step, the same row loses both.
        int index = 0;
        for (String step : viewModel.steps) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            final View stepContainer = createContentItem(step);
            container.addView(stepContainer, layoutParams);

            if (index == 0) {
                stepContainer.findViewById(R.id.hotel_list_head_line).setVisibility(View.GONE);
            }

            if (index == viewModel.steps.size() - 1) {
                stepContainer.findViewById(R.id.hotel_list_bottom_line).setVisibility(View.GONE);
            }
            index++;
        }

        ImageView imageView = mContentView.findViewById(R.id.close);
        // SRC_IN keeps the icon's shape and alpha but paints it entirely in the given colour.
        imageView.setColorFilter(Color.parseColor("#9499a6"), PorterDuff.Mode.SRC_IN);

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        rootView.addView(mContentView, layoutParams);
        return rootView;

    }

    private View createContentItem(String stepStr) {
        if (ASMUtils.getInterface("482741443d3b7c1ff3d88e0aa92eaf3b", 3) != null) {
            return (View) ASMUtils.getInterface("482741443d3b7c1ff3d88e0aa92eaf3b", 3).accessFunc(3, new Object[]{stepStr}, this);
        }
        // Each row is inflated without a parent; container.addView in buildContentView gives it
        // match-parent width and wrap-content height.
        View stepContainer = LayoutInflater.from(context).inflate(R.layout.hotel_list_sos_pop_window_content, null);
        TextView stepTxt = stepContainer.findViewById(R.id.hotel_list_sos_content_tv);
        stepTxt.setText(stepStr);
        return stepContainer;
    }

    public void showPopWindow(View view) {
        if (ASMUtils.getInterface("482741443d3b7c1ff3d88e0aa92eaf3b", 4) != null) {
            ASMUtils.getInterface("482741443d3b7c1ff3d88e0aa92eaf3b", 4).accessFunc(4, new Object[]{view}, this);
            return;
        }
        // A null anchor leaves the popup unshown.
        if (view == null) return;
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // MATCH_PARENT window layout modes make the window manager size the popup to fill the
        // screen, rather than using the explicit width and height set just above.
        setWindowLayoutMode(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        showAtLocation(view, Gravity.CENTER, 0, 0);
    }
}
