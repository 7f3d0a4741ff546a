// Stand-in for the app's ctrip.android.basebusiness.utils.CtripStatusBarUtil (not available here):
// colours the status bar of a screen and lays screens under it.
package ctrip.android.basebusiness.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class CtripStatusBarUtil {

    private static final int GRAY_TITLE_BAR = Color.parseColor("#F7F7F7");
    private static final int BLUE_TITLE_BAR = Color.parseColor("#099FDE");

    public static void setStatusBarColor(Activity activity, int color) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    /** dark status bar icons on a light bar (true), or light icons (false) */
    public static void setStatusBarLightMode(Activity activity, boolean lightMode) {
        if (activity == null) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        flags = lightMode ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
    }

    /** the light status bar: dark icons */
    public static void setLightStatuBar(Activity activity) {
        setStatusBarLightMode(activity, true);
    }

    /** the status bar of a screen with the gray title bar: gray, dark icons */
    public static void setStatusBarForGrayTitleBar(Activity activity) {
        setStatusBarColor(activity, GRAY_TITLE_BAR);
        setStatusBarLightMode(activity, true);
    }

    /** the status bar of a screen with the blue title bar: blue, light icons */
    public static void setStatusBarForBlueTitleBar(Activity activity) {
        setStatusBarColor(activity, BLUE_TITLE_BAR);
        setStatusBarLightMode(activity, false);
    }

    /** lays the screen under a transparent status bar */
    public static void setTransparentForWindow(Activity activity) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        window.setStatusBarColor(Color.TRANSPARENT);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /**
     * Lays the screen under a status bar of the given alpha (0 transparent, 255 black); the view
     * under the bar is moved down by the bar's height.
     */
    public static void setTranslucentForImageView(Activity activity, int statusBarAlpha, View viewNeedOffset) {
        if (activity == null) {
            return;
        }
        setTransparentForWindow(activity);
        activity.getWindow().setStatusBarColor(Color.argb(statusBarAlpha, 0, 0, 0));
        if (viewNeedOffset != null) {
            viewNeedOffset.setPadding(viewNeedOffset.getPaddingLeft(), viewNeedOffset.getPaddingTop() + getStatusBarHeight(activity),
                    viewNeedOffset.getPaddingRight(), viewNeedOffset.getPaddingBottom());
        }
    }

    /** gives the screen back the system's status bar: laid out below it, in the theme's colour */
    public static void removeStatusBarView(Activity activity) {
        if (activity == null) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                & ~(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE));
    }

    /** the status bar's height in pixels */
    public static int getStatusBarHeight(Context context) {
        if (context == null) {
            return 0;
        }
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
