package ctrip.android.hotel.view.UI.image.gallery;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import ctrip.android.hotel.view.common.view.HotelFavorContainerView;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.util.DeviceInfoUtil;

/**
 * Shows the bubble under the gallery's collect button that tells the hotel was collected (or
 * removed) and links to the user's favorites.
 */
public class HotelCollectPopWindowHandler {

    /**
     * The page's side: the hotel's favorite state, the look of the collect button and the jump to
     * the favorites list.
     */
    public interface HotelCollectPopWindowHandlerListener {
        boolean isCollected();

        /**
         * Whether the collect button shows its icon alone, without a label.
         */
        boolean isCollectViewImageOnlyMode();

        void gotoMyFavorites();
    }

    private final HotelCollectPopWindowHandlerListener listener;
    private View view;
    private Activity targetActivity;
    private PopupWindow popupWindow;

    public HotelCollectPopWindowHandler(HotelCollectPopWindowHandlerListener listener) {
        this.listener = listener;
    }

    /**
     * The title bar the collect button sits in.
     */
    public void setView(View view) {
        this.view = view;
    }

    public void setTargetActivity(Activity activity) {
        this.targetActivity = activity;
    }

    /**
     * Shows the bubble under anchor (the title bar when anchor is null), centred on it. Nothing is
     * shown once the page is finishing or the anchor is not on screen.
     */
    public void showCollectStatusDialogTip(View anchor) {
        View target = anchor != null ? anchor : view;
        if (target == null || target.getWindowToken() == null || listener == null
                || (targetActivity != null && targetActivity.isFinishing())) {
            return;
        }
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        boolean collected = listener.isCollected();
        View contentView = LayoutInflater.from(target.getContext()).inflate(906166328, null);
        contentView.findViewById(906559735).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CtripActionLogUtil.logCode("c_view_favorites");
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                listener.gotoMyFavorites();
            }
        });
        contentView.findViewById(906559737).setVisibility(collected ? View.VISIBLE : View.GONE);
        contentView.findViewById(906559736).setVisibility(collected ? View.GONE : View.VISIBLE);
        HotelFavorContainerView container = (HotelFavorContainerView) contentView;
        container.setArrowHeight(DeviceInfoUtil.getPixelFromDip(8));
        container.setArrowWidth(DeviceInfoUtil.getPixelFromDip(16));
        container.setArrowOffsetY(-DeviceInfoUtil.getPixelFromDip(8));
        int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        if (contentView.getResources() != null) {
            width = contentView.getResources().getDimensionPixelOffset(906494324);
            height = contentView.getResources().getDimensionPixelOffset(collected ? 906494294 : 906494224);
        }
        popupWindow = new PopupWindow(contentView, width, height, false);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Centred on the anchor, so the arrow in the middle of the bubble points at the button.
        int offsetX = width > 0 ? (target.getWidth() - width) / 2 : 0;
        popupWindow.showAsDropDown(target, offsetX, DeviceInfoUtil.getPixelFromDip(4));
    }
}
