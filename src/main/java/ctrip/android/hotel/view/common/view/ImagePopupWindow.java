/*
 * The constructor builds the whole window at once: one 240dp square image per URL, loaded through
 * ImageLoader, in a row inside a horizontal scroller on a translucent black backdrop. showAt only
 * displays it. The listener may be set before or after construction, because the click handlers
 * read it at tap time.
 */
package ctrip.android.hotel.view.common.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.ctrip.android.asyncimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import ctrip.business.util.DeviceInfoUtil;

/**
 * A full-screen popup showing the images of a list side by side; a tap on an image tells the
 * listener its index (the chosen tab) and closes the popup, a tap beside them closes it.
 */
public class ImagePopupWindow {

    /**
     * Final, yet used by click listeners made earlier in the constructor; those run only on a tap,
     * after the constructor has assigned it.
     */
    private final PopupWindow popupWindow;
    private OnTabChangeListener listener;

    /** isInland: whether the images are of an inland hotel; both kinds show alike here. */
    public ImagePopupWindow(Activity activity, List<String> imageUrls, boolean isInland) {
        HorizontalScrollView scrollView = new HorizontalScrollView(activity);
        LinearLayout row = new LinearLayout(activity);
        row.setGravity(Gravity.CENTER_VERTICAL);
        int size = DeviceInfoUtil.getPixelFromDip(240);
        // A null list gives a popup with no images.
        List<String> urls = imageUrls == null ? new ArrayList<String>() : imageUrls;
        for (int i = 0; i < urls.size(); i++) {
            ImageView image = new ImageView(activity);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoader.getInstance().displayImage(urls.get(i), image);
            // The loop index is copied to a final local so each image reports its own place in the
            // list as the tab index.
            final int index = i;
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismisses before telling the listener; without a listener a tap only closes
                    // the popup.
                    popupWindow.dismiss();
                    if (listener != null) {
                        listener.onTabChanged(index);
                    }
                }
            });
            row.addView(image, new LinearLayout.LayoutParams(size, size));
        }
        scrollView.setFillViewport(true);
        scrollView.addView(row);
        // The images handle their own taps, so this handler runs only for taps on the row outside
        // them.
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        popupWindow = new PopupWindow(scrollView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#b0000000")));
        popupWindow.setOutsideTouchable(true);
    }

    public void showAt(View anchor) {
        popupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
    }

    public void setListener(OnTabChangeListener listener) {
        this.listener = listener;
    }
}
