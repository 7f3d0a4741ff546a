/*
 * Forwards each Window.Callback event to the Activity passed to the constructor, which is the only
 * state kept. Each of the 23 callback methods first calls ASMUtils.getInterface with the class key
 * and its own index, 1 through 23 in declaration order. When that returns an object, the arguments
 * are packed into an Object array and passed to accessFunc with the same index and this, and any
 * result is cast to the callback's return type. Otherwise the Activity's method of the same name
 * runs, except that some fallbacks are gated on the SDK level and return false or null, or do
 * nothing, below it.
 */
package ctrip.android.hotel.view.UI.detail;

import android.app.Activity;
import android.os.Build;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import com.miderel.patchdispatcher.ASMUtils;

public class CallbackAgent implements Window.Callback {
    /**
     * Receives every call that no dispatcher takes; fallbacks call it directly without a null
     * check, so it must be non-null.
     */
    private Activity activity;

    public CallbackAgent(Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // getInterface is called twice, once for the test and once for the call; the result of
        // accessFunc is cast to boolean, so it must be a Boolean, as a null would throw on
        // unboxing.
        if (ASMUtils.getInterface("fd32fa9d5185f1608576fde9f007ea64", 1) != null) {
            return (boolean) ASMUtils.getInterface("fd32fa9d5185f1608576fde9f007ea64", 1).accessFunc(1,
                    new Object[]{event}, this);
        } else {
            // Activity.dispatchKeyEvent returns true when the key event was consumed, and that
            // value goes straight back to the window.
            return activity.dispatchKeyEvent(event);
        }
    }

    @Override
    public boolean dispatchKeyShortcutEvent(KeyEvent event) {
        if (ASMUtils.getInterface("fd32fa9d5185f1608576fde9f007ea64", 2) != null) {
            return (boolean) ASMUtils.getInterface("fd32fa9d5185f1608576fde9f007ea64", 2).accessFunc(2,
                    new Object[]{event}, this);
        } else {
            // Below HONEYCOMB the shortcut is reported as unhandled by returning false, and the
            // Activity is not asked.
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB ? activity.dispatchKeyShortcutEvent(event) :
                    false;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (ASMUtils.getInterface("fd32fa9d5185f1608576fde9f007ea64", 3) != null) {
            return (boolean) ASMUtils.getInterface("fd32fa9d5185f1608576fde9f007ea64", 3).accessFunc(3,
                    new Object[]{event}, this);
        } else {
            // With no dispatcher, touch handling is exactly the Activity's own.
            return activity.dispatchTouchEvent(event);
        }
    }

    @Override
    public boolean dispatchTrackballEvent(MotionEvent event) {
        if (ASMUtils.getInterface("fd32fa9d5185f1608576fde9f007ea64", 4) != null) {
            return (boolean) ASMUtils.getInterface("fd32fa9d5185f1608576fde9f007ea64", 4).accessFunc(4,
                    new Object[]{event}, this);
        } else {
            return activity.dispatchTrackballEvent(event);
        }
    }

    @Override
    public boolean dispatchGenericMotionEvent(MotionEvent event) {
        if (ASMUtils.getInterface("fd32fa9d5185f1608576fde9f007ea64", 5) != null) {
            return (boolean) ASMUtils.getInterface("fd32fa9d5185f1608576fde9f007ea64", 5).accessFunc(5,
                    new Object[]{event}, this);
        } else {
            // The gate here is HONEYCOMB_MR1, one level above the other checks; lower levels
            // return false without calling the Activity.
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1 ? activity.dispatchGenericMotionEvent
                    (event) : false;
        }
    }

    @Override
    public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
        if (ASMUtils.getInterface("fd32fa9d5185f1608576fde9f007ea64", 6) != null) {
            return (boolean) ASMUtils.getInterface("fd32fa9d5185f1608576fde9f007ea64", 6).accessFunc(6,
                    new Object[]{event}, this);
        } else {
            return activity.dispatchPopulateAccessibilityEvent(event);
        }
    }

    @Override
    public View onCreatePanelView(int featureId) {
        if (ASMUtils.getInterface("fd32fa9d5185f1608576fde9f007ea64", 7) != null) {
            // featureId is boxed explicitly here while later int arguments are autoboxed; both put
            // an Integer into the array.
            return (View) ASMUtils.getInterface("fd32fa9d5185f1608576fde9f007ea64", 7).accessFunc(7,
                    new Object[]{new Integer(featureId)}, this);
        } else {
            return activity.onCreatePanelView(featureId);
        }
    }

    @Override
    public boolean onCreatePanelMenu(int featureId, Menu menu) {
        if (ASMUtils.getInterface("fd32fa9d5185f1608576fde9f007ea64", 8) != null) {
            // Arguments go into the array in signature order, featureId then menu, and are read
            // back by position.
            return (boolean) ASMUtils.getInterface("fd32fa9d5185f1608576fde9f007ea64", 8).accessFunc(8,
                    new Object[]{featureId, menu}, this);
        } else {
            return activity.onCreatePanelMenu(featureId, menu);
        }
    }

    @Override
    public boolean onPreparePanel(int featureId, View v, Menu menu) {
        if (ASMUtils.getInterface("fd32fa9d5185f1608576fde9f007ea64", 9) != null) {
            // Three arguments are packed in order, featureId, v, menu; v may be whatever the
            // window passes.
            return (boolean) ASMUtils.getInterface("fd32fa9d5185f1608576fde9f007ea64", 9).accessFunc(9,
                    new Object[]{featureId, v, menu}, this);
        } else {
            return activity.onPreparePanel(featureId, v, menu);
        }
    }

    @Override
    public boolean onMenuOpened(int featureId, Menu menu) {
        if (ASMUtils.getInterface("fd32fa9d5185f1608576fde9f007ea64", 10) != null) {
            return (boolean) ASMUtils.getInterface("fd32fa9d5185f1608576fde9f007ea64", 10).accessFunc(10,
                    new Object[]{featureId, menu}, this);
        } else {
            return activity.onMenuOpened(featureId, menu);
        }
    }

    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        if (ASMUtils.getInterface("fd32fa9d5185f1608576fde9f007ea64", 11) != null) {
            return (boolean) ASMUtils.getInterface("fd32fa9d5185f1608576fde9f007ea64", 11).accessFunc(11,
                    new Object[]{featureId, item}, this);
        } else {
            return activity.onMenuItemSelected(featureId, item);
        }
    }

    @Override
    public void onWindowAttributesChanged(WindowManager.LayoutParams attrs) {
        if (ASMUtils.getInterface("fd32fa9d5185f1608576fde9f007ea64", 12) != null) {
            // For void callbacks the value returned by accessFunc is ignored.
            ASMUtils.getInterface("fd32fa9d5185f1608576fde9f007ea64", 12).accessFunc(12, new Object[]{attrs}, this);
        } else {
            activity.onWindowAttributesChanged(attrs);
        }

    }

    @Override
    public void onContentChanged() {
        if (ASMUtils.getInterface("fd32fa9d5185f1608576fde9f007ea64", 13) != null) {
            // Callbacks with no parameters pass an empty array rather than null.
            ASMUtils.getInterface("fd32fa9d5185f1608576fde9f007ea64", 13).accessFunc(13, new Object[]{}, this);
        } else {
            activity.onContentChanged();
        }

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (ASMUtils.getInterface("fd32fa9d5185f1608576fde9f007ea64", 14) != null) {
            // the patch dispatcher receives the flag boxed as a Byte (1 or 0)
            ASMUtils.getInterface("fd32fa9d5185f1608576fde9f007ea64", 14)
                    .accessFunc(14, new Object[]{new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this);
        } else {
            // Only the else branch reaches the Activity, so with a dispatcher present the Activity
            // gets no focus change.
            activity.onWindowFocusChanged(hasFocus);
        }

    }

    @Override
    public void onAttachedToWindow() {
        if (ASMUtils.getInterface("fd32fa9d5185f1608576fde9f007ea64", 15) != null) {
            // Attach and detach use indexes 15 and 16, so each can be taken over separately.
            ASMUtils.getInterface("fd32fa9d5185f1608576fde9f007ea64", 15).accessFunc(15, new Object[]{}, this);
        } else {
            activity.onAttachedToWindow();
        }

    }

    @Override
    public void onDetachedFromWindow() {
        if (ASMUtils.getInterface("fd32fa9d5185f1608576fde9f007ea64", 16) != null) {
            ASMUtils.getInterface("fd32fa9d5185f1608576fde9f007ea64", 16).accessFunc(16, new Object[]{}, this);
        } else {
            activity.onDetachedFromWindow();
        }

    }

    @Override
    public void onPanelClosed(int featureId, Menu menu) {
        if (ASMUtils.getInterface("fd32fa9d5185f1608576fde9f007ea64", 17) != null) {
            // featureId is autoboxed to Integer and placed before menu.
            ASMUtils.getInterface("fd32fa9d5185f1608576fde9f007ea64", 17).accessFunc(17, new Object[]{featureId, menu},
                    this);
        } else {
            activity.onPanelClosed(featureId, menu);
        }

    }

    @Override
    public boolean onSearchRequested() {
        if (ASMUtils.getInterface("fd32fa9d5185f1608576fde9f007ea64", 18) != null) {
            // The no-argument overload uses index 18 and the SearchEvent overload index 19, so the
            // two never share a slot.
            return (boolean) ASMUtils.getInterface("fd32fa9d5185f1608576fde9f007ea64", 18).accessFunc(18,
                    new Object[]{}, this);
        } else {
            return activity.onSearchRequested();
        }
    }

    @Override
    public boolean onSearchRequested(SearchEvent event) {
        if (ASMUtils.getInterface("fd32fa9d5185f1608576fde9f007ea64", 19) != null) {
            return (boolean) ASMUtils.getInterface("fd32fa9d5185f1608576fde9f007ea64", 19).accessFunc(19,
                    new Object[]{event}, this);
        } else {
            return activity.onSearchRequested(event);
        }
    }

    @Override
    public android.view.ActionMode onWindowStartingActionMode(android.view.ActionMode.Callback callback) {
        if (ASMUtils.getInterface("fd32fa9d5185f1608576fde9f007ea64", 20) != null) {
            return (ActionMode) ASMUtils.getInterface("fd32fa9d5185f1608576fde9f007ea64", 20).accessFunc(20,
                    new Object[]{callback}, this);
        } else {
            // Below HONEYCOMB the fallback returns null without consulting the Activity.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                return activity.onWindowStartingActionMode(callback);
            }
            return null;
        }
    }

    @Override
    public ActionMode onWindowStartingActionMode(ActionMode.Callback callback, int type) {
        if (ASMUtils.getInterface("fd32fa9d5185f1608576fde9f007ea64", 21) != null) {
            // type is autoboxed and follows callback in the array.
            return (ActionMode) ASMUtils.getInterface("fd32fa9d5185f1608576fde9f007ea64", 21).accessFunc(21,
                    new Object[]{callback, type}, this);
        } else {
            return activity.onWindowStartingActionMode(callback, type);
        }
    }

    @Override
    public void onActionModeStarted(ActionMode mode) {
        if (ASMUtils.getInterface("fd32fa9d5185f1608576fde9f007ea64", 22) != null) {
            ASMUtils.getInterface("fd32fa9d5185f1608576fde9f007ea64", 22).accessFunc(22, new Object[]{mode}, this);
        } else {
            // Below HONEYCOMB the start notification is dropped.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                activity.onActionModeStarted(mode);
            }
        }

    }

    @Override
    public void onActionModeFinished(ActionMode mode) {
        if (ASMUtils.getInterface("fd32fa9d5185f1608576fde9f007ea64", 23) != null) {
            ASMUtils.getInterface("fd32fa9d5185f1608576fde9f007ea64", 23).accessFunc(23, new Object[]{mode}, this);
        } else {
            // The same gate as in onActionModeStarted, so started and finished calls stay paired.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                activity.onActionModeFinished(mode);
            }
        }

    }

}
