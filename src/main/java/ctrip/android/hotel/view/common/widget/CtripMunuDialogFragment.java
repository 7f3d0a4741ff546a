/*
 * A base dialog fragment that holds a title, a list of menu labels and one click listener per
 * label for subclasses to render. Every method first asks ASMUtils.getInterface for a handler
 * under this class's key and that method's index. If one is returned, the call goes to its
 * accessFunc and the local body is skipped. onCreate applies a frameless style and the stored
 * cancelable flag, so setCancleable called before the fragment is created still takes effect.
 * mSpaceClickListener dismisses the dialog only while isSpaceable is true.
 */
package ctrip.android.hotel.view.common.widget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.R;
import ctrip.foundation.util.LogUtil;

import java.util.ArrayList;

public class CtripMunuDialogFragment extends DialogFragment {

    /**
     * Read in onCreate and passed to setCancelable. It defaults to false, so the dialog cannot be
     * cancelled unless a caller enables it.
     */
    protected boolean isCancleable = false;
    /**
     * Gates mSpaceClickListener: while false, taps that reach that listener leave the dialog open.
     */
    protected boolean isSpaceable = false;
    protected String mTitleTxt;
    /**
     * Indexed by menu position: the subclass calls the entry whose index matches the tapped row.
     * It needs an entry for every index in menuText, and a null entry means the tap only
     * dismisses.
     */
    protected ArrayList<View.OnClickListener> listeners = new ArrayList<>();
    protected ArrayList<String> menuText = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // When a handler exists for index 1, it receives the arguments and this fragment, and the
        // style and cancelable setup below are skipped.
        if (ASMUtils.getInterface("cc8d8f203f0455eafbf6c915b507ed48", 1) != null) {
            ASMUtils.getInterface("cc8d8f203f0455eafbf6c915b507ed48", 1).accessFunc(1, new Object[]{savedInstanceState}, this);
            return;
        }
        super.onCreate(savedInstanceState);
        // setStyle must run before the dialog is built, which is why it sits in onCreate rather
        // than in a later lifecycle method.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.ThemeHolo);
        setCancelable(isCancleable);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (ASMUtils.getInterface("cc8d8f203f0455eafbf6c915b507ed48", 2) != null) {
            return (View) ASMUtils.getInterface("cc8d8f203f0455eafbf6c915b507ed48", 2).accessFunc(2, new Object[]{inflater, container, savedInstanceState}, this);
        }

        LogUtil.e("-->onCreateView");
        // The default Fragment implementation returns null, so a subclass must override this to
        // supply any content.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        if (ASMUtils.getInterface("cc8d8f203f0455eafbf6c915b507ed48", 3) != null) {
            ASMUtils.getInterface("cc8d8f203f0455eafbf6c915b507ed48", 3).accessFunc(3, new Object[0], this);
            return;
        }
        super.onDestroy();
        LogUtil.e("-->onDestroy");
    }

    public String getTitle() {
        if (ASMUtils.getInterface("cc8d8f203f0455eafbf6c915b507ed48", 4) != null) {
            return (String) ASMUtils.getInterface("cc8d8f203f0455eafbf6c915b507ed48", 4).accessFunc(4, new Object[0], this);
        }
        return mTitleTxt;
    }

    public void setTitle(String mTitleTxt) {
        if (ASMUtils.getInterface("cc8d8f203f0455eafbf6c915b507ed48", 5) != null) {
            ASMUtils.getInterface("cc8d8f203f0455eafbf6c915b507ed48", 5).accessFunc(5, new Object[]{mTitleTxt}, this);
            return;
        }
        this.mTitleTxt = mTitleTxt;
    }


    public void setCancleable(boolean isCancleable) {
        if (ASMUtils.getInterface("cc8d8f203f0455eafbf6c915b507ed48", 6) != null) {
            // The boolean is passed to the handler boxed as a Byte, 1 for true and 0 for false.
            ASMUtils.getInterface("cc8d8f203f0455eafbf6c915b507ed48", 6).accessFunc(6, new Object[]{new Byte(isCancleable ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        // The field keeps the value for a later onCreate, and setCancelable applies it at once if
        // the fragment already exists.
        this.isCancleable = isCancleable;
        setCancelable(isCancleable);
    }


    public boolean isSpaceable() {
        if (ASMUtils.getInterface("cc8d8f203f0455eafbf6c915b507ed48", 7) != null) {
            return (Boolean) ASMUtils.getInterface("cc8d8f203f0455eafbf6c915b507ed48", 7).accessFunc(7, new Object[0], this);
        }
        return isSpaceable;
    }


    public void setSpaceable(boolean isSpaceable) {
        if (ASMUtils.getInterface("cc8d8f203f0455eafbf6c915b507ed48", 8) != null) {
            ASMUtils.getInterface("cc8d8f203f0455eafbf6c915b507ed48", 8).accessFunc(8, new Object[]{new Byte(isSpaceable ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        this.isSpaceable = isSpaceable;
    }


    public ArrayList<View.OnClickListener> getListeners() {
        if (ASMUtils.getInterface("cc8d8f203f0455eafbf6c915b507ed48", 9) != null) {
            return (ArrayList) ASMUtils.getInterface("cc8d8f203f0455eafbf6c915b507ed48", 9).accessFunc(9, new Object[0], this);
        }
        return listeners;
    }


    public void setListeners(ArrayList<View.OnClickListener> listeners) {
        if (ASMUtils.getInterface("cc8d8f203f0455eafbf6c915b507ed48", 10) != null) {
            ASMUtils.getInterface("cc8d8f203f0455eafbf6c915b507ed48", 10).accessFunc(10, new Object[]{listeners}, this);
            return;
        }
        // The reference is stored without copying, so later changes the caller makes to this list
        // are seen by the dialog.
        this.listeners = listeners;
    }


    public void setMenuText(ArrayList<String> menuText) {
        if (ASMUtils.getInterface("cc8d8f203f0455eafbf6c915b507ed48", 11) != null) {
            ASMUtils.getInterface("cc8d8f203f0455eafbf6c915b507ed48", 11).accessFunc(11, new Object[]{menuText}, this);
            return;
        }
        this.menuText = menuText;
    }

    /**
     * Subclasses attach this to their root view so that taps outside the menu can close the
     * dialog.
     */
    protected View.OnClickListener mSpaceClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Here this is the anonymous listener, so the lookup uses the listener's own key, not
            // the fragment's.
            if (ASMUtils.getInterface("076d04b01efb04950134370c90c459f1", 1) != null) {
                ASMUtils.getInterface("076d04b01efb04950134370c90c459f1", 1).accessFunc(1, new Object[]{v}, this);
                return;
            }
            if (isSpaceable) {
                // Any exception from dismiss is caught and discarded.
                try {
                    dismiss();
                } catch (Exception e) {
                }
            }
        }
    };
}
