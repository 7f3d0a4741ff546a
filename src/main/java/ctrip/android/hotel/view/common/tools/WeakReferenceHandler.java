/*
 * Handler that passes each message, together with its Context, to a CallBack only while that
 * Context is still reachable. It holds the Context weakly, so the handler itself does not keep it
 * alive.
 */
package ctrip.android.hotel.view.common.tools;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.miderel.patchdispatcher.ASMUtils;

import java.lang.ref.WeakReference;

public class WeakReferenceHandler extends Handler {

    private CallBack callBack;

    private WeakReference<Context> contextWeakReference;

    public WeakReferenceHandler(Context context, CallBack callBack) {
        contextWeakReference = new WeakReference<Context>(context);
        this.callBack = callBack;
    }

    @Override
    public void handleMessage(Message msg) {
        if (ASMUtils.getInterface("65d1d45db00d29fdef1ee84c6075fbda", 1) != null) {
            ASMUtils.getInterface("65d1d45db00d29fdef1ee84c6075fbda", 1).accessFunc(1, new Object[]{msg}, this);
            return;
        }
        // Once the Context is collected, messages are dropped without a callback;
        // super.handleMessage still runs in either case.
        if (contextWeakReference.get() != null) {
            if (callBack != null)
                callBack.handleMessage(msg, contextWeakReference.get());
        }
        super.handleMessage(msg);
    }

    public interface CallBack {
        void handleMessage(Message msg, Context context);
    }
}
