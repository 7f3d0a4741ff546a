/*
 * Passes network-callback events on to a fragment only while that fragment still exists and is
 * attached to an activity. Each of the four final interface methods runs isFragmentGone first. If
 * the fragment can still be used, the method forwards to the matching overridable ...Safely
 * method, where a subclass puts its handling. Every method first asks ASMUtils for a replacement
 * under this class's key and its own index. When one is found, it runs that replacement with the
 * arguments packed into an Object array instead of the body below.
 */
package ctrip.android.hotel.view.UI.utils;

import androidx.fragment.app.Fragment;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.activity.interfaces.BaseServerInterface;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.sender.SenderResultModel;

import java.lang.ref.WeakReference;

public class SafeServiceUICallBackInterface implements BaseServerInterface {
    /**
     * Held weakly so that a pending request callback does not keep a closed fragment in memory; it
     * is the only state the callback keeps.
     */
    private final WeakReference<Fragment> fragmentRef;

    public SafeServiceUICallBackInterface(Fragment fragment) {
        this.fragmentRef = new WeakReference<>(fragment);
    }

    /**
     * True when the reference is null, the fragment has been garbage-collected, or getActivity
     * returns null because the fragment is detached; any one of these stops the event from being
     * forwarded.
     */
    private boolean isFragmentGone() {
        // When a replacement is registered for index 1, its return value is cast to boolean and
        // used as the answer, and the three checks below are skipped.
        if(ASMUtils.getInterface("185bdabcc7788e3bbc247d2f1d1421c2",1) != null){
            return (boolean) ASMUtils.getInterface("185bdabcc7788e3bbc247d2f1d1421c2",1).accessFunc(1,new Object[0],this);
        }
        return this.fragmentRef == null
                || this.fragmentRef.get() == null
                || this.fragmentRef.get().getActivity() == null;
    }

    @Override
    public final void bussinessStar(SenderResultModel senderResultModel) {
        // A registered replacement for index 2 takes over the whole method, including the fragment
        // check, and the return keeps the default path from also running.
        if(ASMUtils.getInterface("185bdabcc7788e3bbc247d2f1d1421c2",2) != null){
            ASMUtils.getInterface("185bdabcc7788e3bbc247d2f1d1421c2",2).accessFunc(2,new Object[]{senderResultModel},this);
            return;
        }
        if (isFragmentGone()) {
            return;
        }
        bussinessStartSafely(senderResultModel);
    }

    @Override
    public final void bussinessSuccess(String tag, ResponseModel responseModel,
            boolean isCache) {
        if(ASMUtils.getInterface("185bdabcc7788e3bbc247d2f1d1421c2",3) != null){
            // The boolean is boxed as a Byte because the replacement receives its arguments only
            // as Objects; isCache true becomes (byte) 1 and false becomes (byte) 0.
            ASMUtils.getInterface("185bdabcc7788e3bbc247d2f1d1421c2",3).accessFunc(3,new Object[]{tag,responseModel,new Byte(isCache ? (byte) 1 : (byte) 0)},this);
            return;
        }
        if (isFragmentGone()) {
            return;
        }
        bussinessSuccessSafely(tag, responseModel, isCache);
    }

    @Override
    public final void bussinessFail(String tag, ResponseModel responseModel,
            boolean isCache) {
        if(ASMUtils.getInterface("185bdabcc7788e3bbc247d2f1d1421c2",4) != null){
            ASMUtils.getInterface("185bdabcc7788e3bbc247d2f1d1421c2",4).accessFunc(4,new Object[]{tag,responseModel,new Byte(isCache ? (byte) 1 : (byte) 0)},this);
            return;
        }
        if (isFragmentGone()) {
            return;
        }
        bussinessFailSafely(tag, responseModel, isCache);
    }

    @Override
    public final void bussinessCancel(String tag, ResponseModel responseModel) {
        if(ASMUtils.getInterface("185bdabcc7788e3bbc247d2f1d1421c2",5) != null){
            ASMUtils.getInterface("185bdabcc7788e3bbc247d2f1d1421c2",5).accessFunc(5,new Object[]{tag,responseModel},this);
            return;
        }
        if (isFragmentGone()) {
            return;
        }
        bussinessCancelSafely(tag, responseModel);
    }

    /**
     * Without a registered replacement, each of the four ...Safely methods does nothing, so a
     * subclass overrides them. They are reached only after isFragmentGone returned false, so a
     * success that arrives after the fragment's activity is gone never gets here.
     */
    public void bussinessStartSafely(SenderResultModel senderResultModel) {
        if(ASMUtils.getInterface("185bdabcc7788e3bbc247d2f1d1421c2",6) != null){
            ASMUtils.getInterface("185bdabcc7788e3bbc247d2f1d1421c2",6).accessFunc(6,new Object[]{senderResultModel},this);
        }
    }

    public void bussinessSuccessSafely(String tag, ResponseModel responseModel,
            boolean isCache) {
        if(ASMUtils.getInterface("185bdabcc7788e3bbc247d2f1d1421c2",7) != null){
            ASMUtils.getInterface("185bdabcc7788e3bbc247d2f1d1421c2",7).accessFunc(7,new Object[]{tag,responseModel,new Byte(isCache ? (byte) 1 : (byte) 0)},this);
        }
    }

    public void bussinessFailSafely(String tag, ResponseModel responseModel,
            boolean isCache) {
        if(ASMUtils.getInterface("185bdabcc7788e3bbc247d2f1d1421c2",8) != null){
            ASMUtils.getInterface("185bdabcc7788e3bbc247d2f1d1421c2",8).accessFunc(8,new Object[]{tag,responseModel,new Byte(isCache ? (byte) 1 : (byte) 0)},this);
        }
    }

    public void bussinessCancelSafely(String tag, ResponseModel responseModel) {
        if(ASMUtils.getInterface("185bdabcc7788e3bbc247d2f1d1421c2",9) != null){
            ASMUtils.getInterface("185bdabcc7788e3bbc247d2f1d1421c2",9).accessFunc(9,new Object[]{tag,responseModel},this);
        }
    }
}
