/*
 * Provides a base callback for server requests that ignores success and failure results once its
 * activity reference is null, and otherwise passes them to overridable hooks. Subclasses override
 * bussinessSuccessSafely and bussinessFailSafely, which run only when an activity was supplied.
 * Start and cancel callbacks have no local behaviour. Each method checks for a registered handler
 * under its key and index and delegates to it, with this as the target, when one exists.
 */
package ctrip.android.hotel.view.UI.list;

import android.app.Activity;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.activity.interfaces.BaseServerInterface;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.sender.SenderResultModel;

/**
 * Abstract so that each request site supplies its own handling through the Safely hooks.
 */
public abstract class BaseServerInterfaceAdapter implements BaseServerInterface {

    /**
     * Set once in the constructor. A null value turns off both result hooks.
     */
    private Activity activity;

    public BaseServerInterfaceAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * No local work happens on start. Only a registered handler can act here.
     */
    @Override
    public void bussinessStar(SenderResultModel resultModel) {
        if (ASMUtils.getInterface("c79bbb26d55cc6d3c71ca18ba3c031b6", 1) != null) {
            ASMUtils.getInterface("c79bbb26d55cc6d3c71ca18ba3c031b6", 1).accessFunc(1, new Object[]{resultModel}, this);

        }
    }

    @Override
    public void bussinessSuccess(String key, ResponseModel responseModel, boolean isHitCache) {
        if (ASMUtils.getInterface("c79bbb26d55cc6d3c71ca18ba3c031b6", 2) != null) {
            ASMUtils.getInterface("c79bbb26d55cc6d3c71ca18ba3c031b6", 2).accessFunc(2, new Object[]{key, responseModel, new Byte(isHitCache ? (byte) 1 : (byte) 0)}, this);

        } else {
            // The null check runs before the hook, so subclasses can rely on getContext being
            // non-null unless a handler replaces it.
            if (activity == null) return;
            bussinessSuccessSafely(key, responseModel, isHitCache);
        }
    }

    /**
     * Empty by default. A subclass overrides it to handle a successful response, and isHitCache
     * says whether the response came from cache.
     */
    public void bussinessSuccessSafely(String key, ResponseModel responseModel, boolean isHitCache) {
        if (ASMUtils.getInterface("c79bbb26d55cc6d3c71ca18ba3c031b6", 3) != null) {
            ASMUtils.getInterface("c79bbb26d55cc6d3c71ca18ba3c031b6", 3).accessFunc(3, new Object[]{key, responseModel, new Byte(isHitCache ? (byte) 1 : (byte) 0)}, this);

        }
    }

    @Override
    public void bussinessFail(String key, ResponseModel responseModel, boolean isHitCache) {
        if (ASMUtils.getInterface("c79bbb26d55cc6d3c71ca18ba3c031b6", 4) != null) {
            ASMUtils.getInterface("c79bbb26d55cc6d3c71ca18ba3c031b6", 4).accessFunc(4, new Object[]{key, responseModel, new Byte(isHitCache ? (byte) 1 : (byte) 0)}, this);

        } else {
            if (activity == null) return;
            bussinessFailSafely(key, responseModel, isHitCache);
        }
    }

    /**
     * The failure counterpart of bussinessSuccessSafely, reached only through bussinessFail once
     * an activity is present.
     */
    public void bussinessFailSafely(String key, ResponseModel responseModel, boolean isHitCache) {
        if (ASMUtils.getInterface("c79bbb26d55cc6d3c71ca18ba3c031b6", 5) != null) {
            ASMUtils.getInterface("c79bbb26d55cc6d3c71ca18ba3c031b6", 5).accessFunc(5, new Object[]{key, responseModel, new Byte(isHitCache ? (byte) 1 : (byte) 0)}, this);

        }
    }

    /**
     * Cancellation has no local handling and does not look at the activity.
     */
    @Override
    public void bussinessCancel(String key, ResponseModel responseModel) {
        if (ASMUtils.getInterface("c79bbb26d55cc6d3c71ca18ba3c031b6", 6) != null) {
            ASMUtils.getInterface("c79bbb26d55cc6d3c71ca18ba3c031b6", 6).accessFunc(6, new Object[]{key, responseModel}, this);

        }
    }

    /**
     * Returns the activity given to the constructor, unless a registered handler supplies the
     * value instead.
     */
    public Activity getContext() {
        if (ASMUtils.getInterface("c79bbb26d55cc6d3c71ca18ba3c031b6", 7) != null) {
            return (Activity) ASMUtils.getInterface("c79bbb26d55cc6d3c71ca18ba3c031b6", 7).accessFunc(7, new Object[0], this);

        }
        return activity;
    }


}
