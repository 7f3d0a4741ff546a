/*
 * Base for the inquire page's modules: it holds a ModuleLifecycle presenter and turns each module
 * call (start, request, reset, resume, pause, stop, destroy) into the matching presenter call,
 * doing nothing while no presenter is set. reloadModule chains resetPresenter and requestData, and
 * updatePresenter runs only once isReady finds the inherited host with both its data and its
 * context. Each method apart from the constructor and setAutoInitialize first checks ASMUtils for
 * a handler under this class's key and the method's number and, if one exists, forwards the call
 * and returns its result instead of running the local body.
 */
package ctrip.android.hotel.view.UI.inquire.businessmodule.base;

import android.util.Log;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.basebusiness.env.Env;
import ctrip.android.hotel.view.UI.inquire.businessmodule.submodule.BaseModuleView;
import ctrip.android.hotel.view.UI.inquire.businessmodule.submodule.ModuleLifecycle;

public class InquireBaseModule extends BaseModuleView {

    /**
     * Every forwarding method null-checks it, so it may stay unset; setPresenter swaps it without
     * calling anything on the previous presenter.
     */
    protected ModuleLifecycle presenter;//逻辑处理

    /**
     * Set by modules whose data is requested as soon as the page starts.
     */
    protected boolean autoInitialize;

    public InquireBaseModule(ModuleContext context) {
        super(context);
    }


    /**
     * 更新数据
     */
    public void updatePresenter() {
        if (ASMUtils.getInterface("3a79d113844595425edaebd78004e463", 3) != null) {
            ASMUtils.getInterface("3a79d113844595425edaebd78004e463", 3)
                    .accessFunc(3, new Object[]{}, this);
            return;
        }
        // Unlike the other forwarding methods this one also requires isReady, so updates made
        // before the host has data and a context are dropped, not queued.
        if (!isReady()) {//初始化没完成，则不进行更新
            return;
        }
        if (presenter != null) {
            presenter.update();
        }
    }

    public void setAutoInitialize(boolean autoInitialize) {
        this.autoInitialize = autoInitialize;
    }

    public void setPresenter(ModuleLifecycle presenter) {
        if (ASMUtils.getInterface("3a79d113844595425edaebd78004e463", 4) != null) {
            ASMUtils.getInterface("3a79d113844595425edaebd78004e463", 4)
                    .accessFunc(4, new Object[]{presenter}, this);
            return;
        }
        this.presenter = presenter;
    }

    /**
     * 重置模块presenter的数据
     */
    protected void resetPresenter() {
        if (ASMUtils.getInterface("3a79d113844595425edaebd78004e463", 7) != null) {
            ASMUtils.getInterface("3a79d113844595425edaebd78004e463", 7)
                    .accessFunc(7, new Object[]{}, this);
            return;
        }
        if (presenter != null) {
            presenter.reset();
        }
    }


    /**
     * 启动模块数据
     */
    public void startModule() {
        if (ASMUtils.getInterface("3a79d113844595425edaebd78004e463", 8) != null) {
            ASMUtils.getInterface("3a79d113844595425edaebd78004e463", 8)
                    .accessFunc(8, new Object[]{}, this);
            return;
        }
        if (presenter != null) {
            presenter.start();
        }
    }

    /**
     * 请求服务数据
     */
    public void requestData() {
        if (ASMUtils.getInterface("3a79d113844595425edaebd78004e463", 9) != null) {
            ASMUtils.getInterface("3a79d113844595425edaebd78004e463", 9)
                    .accessFunc(9, new Object[]{}, this);
            return;
        }
        if (presenter != null) {
            presenter.requestService();
        }
    }


    /**
     * 重置并重新请求模块数据
     */
    public void reloadModule() {
        if (ASMUtils.getInterface("3a79d113844595425edaebd78004e463", 10) != null) {
            ASMUtils.getInterface("3a79d113844595425edaebd78004e463", 10)
                    .accessFunc(10, new Object[]{}, this);
            return;
        }
        // In a test environment the concrete subclass name is logged, so each reload shows which
        // module ran it.
        if (Env.isTestEnv()) {
            Log.e("InquireBaseModule", getClass().getSimpleName());
        }
        // Order matters: the presenter is reset first, then asked for service data; neither step
        // checks isReady.
        resetPresenter();
        requestData();
    }

    /**
     * 判断模块是否初始化完成,完成后才可进行数据更新。
     */
    public boolean isReady() {
        if (ASMUtils.getInterface("3a79d113844595425edaebd78004e463", 11) != null) {
            return ((Boolean) ASMUtils.getInterface("3a79d113844595425edaebd78004e463", 11)
                    .accessFunc(11, new Object[]{}, this)).booleanValue();
        }
        // host comes from BaseModuleView; host, host.data and host.context must all be non-null,
        // so a host with data but no context is not ready.
        if (host == null) {
            return false;
        } else if (host.data == null) {
            return false;
        } else if (host.context == null) {
            return false;
        }
        return true;
    }


    /**
     * 返回模块的key，便于子类重写 标志模块
     */
    public String getModuleKey() {
        if (ASMUtils.getInterface("3a79d113844595425edaebd78004e463", 12) != null) {
            return (String) ASMUtils.getInterface("3a79d113844595425edaebd78004e463", 12)
                    .accessFunc(12, new Object[]{}, this);
        }
        // Modules that do not override this all share the same empty key.
        return "";
    }


    public ModuleLifecycle getPresenter() {
        if (ASMUtils.getInterface("3a79d113844595425edaebd78004e463", 13) != null) {
            return (ModuleLifecycle) ASMUtils.getInterface("3a79d113844595425edaebd78004e463", 13)
                    .accessFunc(13, new Object[]{}, this);
        }
        // Returns the field directly, so this is null until a presenter is assigned.
        return presenter;
    }

    /**
     * resume, pause, stop and destroy map one to one onto onResume, onPause, onStop and onDestroy
     * and, like startModule and requestData, skip the isReady check.
     */
    public void resumeModule() {
        if (ASMUtils.getInterface("3a79d113844595425edaebd78004e463", 14) != null) {
            ASMUtils.getInterface("3a79d113844595425edaebd78004e463", 14)
                    .accessFunc(14, new Object[]{}, this);
            return;
        }
        if (presenter != null) {
            presenter.onResume();
        }
    }

    public void pauseModule() {
        if (ASMUtils.getInterface("3a79d113844595425edaebd78004e463", 15) != null) {
            ASMUtils.getInterface("3a79d113844595425edaebd78004e463", 15)
                    .accessFunc(15, new Object[]{}, this);
            return;
        }
        if (presenter != null) {
            presenter.onPause();
        }
    }

    public void stopModule() {
        if (ASMUtils.getInterface("3a79d113844595425edaebd78004e463", 16) != null) {
            ASMUtils.getInterface("3a79d113844595425edaebd78004e463", 16)
                    .accessFunc(16, new Object[]{}, this);
            return;
        }
        if (presenter != null) {
            presenter.onStop();
        }
    }

    public void destroyModule() {
        if (ASMUtils.getInterface("3a79d113844595425edaebd78004e463", 17) != null) {
            ASMUtils.getInterface("3a79d113844595425edaebd78004e463", 17)
                    .accessFunc(17, new Object[]{}, this);
            return;
        }
        // The presenter field stays set after onDestroy, so later calls on this module still reach
        // it.
        if (presenter != null) {
            presenter.onDestroy();
        }
    }
}
