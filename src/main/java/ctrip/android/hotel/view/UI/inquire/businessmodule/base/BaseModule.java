/*
 * Base class for the modules of the inquire page. Construction builds the module's view through a
 * ModuleViewFactory. start() adds the module's adapter to the shared delegate adapter held in
 * ModuleContext and then calls requestService(). unBind() removes that same adapter and drops any
 * queued handler messages. update() and reset() adjust state and redraw the adapter, and messages
 * posted to the main-thread handler reach onMessageReceived, which clears the loading flag. Each
 * method first asks ASMUtils for an object under a key and index; when one comes back, the call
 * goes to its accessFunc and the body that follows is skipped.
 */
package ctrip.android.hotel.view.UI.inquire.businessmodule.base;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.basebusiness.env.Env;
import ctrip.android.hotel.view.UI.inquire.businessmodule.businesspresenter.FallsTabDelegate;
import ctrip.android.hotel.view.UI.inquire.businessmodule.businesspresenter.UniversalCouponCityAdapter;
import ctrip.android.hotel.view.UI.inquire.businessmodule.submodule.ModuleLifecycle;
import ctrip.android.hotel.view.UI.inquire.businessmodule.submodule.ModuleViewFactory;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.base.ui.vlayout.DelegateAdapter;
import ctrip.base.ui.vlayout.LayoutHelper;
import ctrip.base.ui.vlayout.layout.SingleLayoutHelper;

/**
 * Implements ModuleLifecycle with default behaviour. Subclasses can override the public and
 * protected methods; the private helpers stay fixed.
 */
public class BaseModule implements ModuleLifecycle {
    /**
     * Shared host that supplies the Android context and the delegate adapters that bind() adds to
     * and unBind() removes from.
     */
    protected ModuleContext context;
    protected ModuleViewFactory viewCreator;
    /**
     * Created once in initialize() by viewCreator from context.context.
     */
    protected View view;
    /**
     * Never assigned in this class. While it is null, bind(), unBind() and notifyAdapter() leave
     * the host lists untouched and getSubDelegateAdapter() returns null.
     */
    protected DelegateAdapter.Adapter adapter;
    // 是否需要更新
    protected boolean needsUpdate = true;
    // 是否正在加载
    protected boolean loading = false;
    /**
     * Bound to the main Looper, so handleMessage, and through it onMessageReceived, runs on the UI
     * thread whichever thread posts the message; unBind() empties its queue.
     */
    protected Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // When ASMUtils yields an object for this key and index 1, the message goes to its
            // accessFunc and the default handling below is skipped.
            if (ASMUtils.getInterface("35ccb3395fcfe307b7f386a4930a9b83", 1) != null) {
                ASMUtils.getInterface("35ccb3395fcfe307b7f386a4930a9b83", 1).accessFunc(1, new Object[] { msg }, this);
                return;
            }
            super.handleMessage(msg);
            // A null message is passed to the superclass but never reaches onMessageReceived.
            if (msg != null) {
                onMessageReceived(msg);
            }
        }
    };

    /**
     * Without a forwarded initialize, a null context or viewCreator throws NullPointerException
     * here, because initialize() builds the view immediately.
     */
    public BaseModule(ModuleContext context, ModuleViewFactory viewCreator) {
        initialize(context, viewCreator);
    }

    /**
     * Runs the same initialize path as the two-argument constructor.
     */
    public BaseModule(ModuleContext context, ModuleViewFactory viewCreator, boolean isAlternative) {
        initialize(context, viewCreator);
    }

    @Override
    public void start() {
        if (ASMUtils.getInterface("fd93132f7d3d951e011bf8d49e2ff88f", 3) != null) {
            ASMUtils.getInterface("fd93132f7d3d951e011bf8d49e2ff88f", 3).accessFunc(3, new Object[] {}, this);
            return;
        }
        // bind() runs before requestService(), so the adapter is already in the host list when the
        // request starts. The log line is written only when Env reports a non-production
        // environment.
        bind();
        requestService();
        if (!Env.isProductEnv()) {
            Log.e("bxy", BaseModule.class.getSimpleName() + " start");
        }
    }

    /**
     * A flex adapter goes to context.subDelegateAdapter only when flex devices are enabled and
     * that adapter exists; every other case goes to the main delegateAdapter. Example: a
     * TabDelegateAdapter with flex disabled lands in delegateAdapter.
     */
    public void bind() {
        if (ASMUtils.getInterface("fd93132f7d3d951e011bf8d49e2ff88f", 5) != null) {
            ASMUtils.getInterface("fd93132f7d3d951e011bf8d49e2ff88f", 5).accessFunc(5, new Object[] {}, this);
            return;
        }
        if (HotelUtils.isFlexDeviceEnable() && isFlexAdapter() && context.subDelegateAdapter != null) {
            context.subDelegateAdapter.addAdapter(adapter);
        } else if (adapter != null) {
            context.delegateAdapter.addAdapter(adapter);
        }
    }

    /**
     * True only for the two falls-style adapter classes; a null adapter gives false, since
     * instanceof is false for null.
     */
    private boolean isFlexAdapter() {
        if (ASMUtils.getInterface("fd93132f7d3d951e011bf8d49e2ff88f", 6) != null) {
            return (boolean) ASMUtils.getInterface("fd93132f7d3d951e011bf8d49e2ff88f", 6).accessFunc(6, new Object[] {}, this);
        }
        return adapter instanceof FallsTabDelegate.TabDelegateAdapter ||
                adapter instanceof UniversalCouponCityAdapter.FallsAdapter;
    }

    /**
     * Repeats bind()'s branch choice, so the adapter comes out of the list it went into, provided
     * isFlexDeviceEnable() and subDelegateAdapter give the same answers as they did at bind time.
     */
    public void unBind() {
        if (ASMUtils.getInterface("fd93132f7d3d951e011bf8d49e2ff88f", 7) != null) {
            ASMUtils.getInterface("fd93132f7d3d951e011bf8d49e2ff88f", 7).accessFunc(7, new Object[] {}, this);
            return;
        }
        if (HotelUtils.isFlexDeviceEnable() && isFlexAdapter() && context.subDelegateAdapter != null) {
            context.subDelegateAdapter.removeAdapter(adapter);
        } else if (adapter != null) {
            context.delegateAdapter.removeAdapter(adapter);
        }
        // A null token matches every pending callback and message, so nothing queued earlier can
        // reach onMessageReceived after unbinding.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);  // 清除所有消息
        }
    }

    /**
     * Marks the module as needing fresh data and not loading, then asks the adapter to redraw;
     * with no adapter, only the flags change.
     */
    @Override
    public void update() {
        if (ASMUtils.getInterface("fd93132f7d3d951e011bf8d49e2ff88f", 8) != null) {
            ASMUtils.getInterface("fd93132f7d3d951e011bf8d49e2ff88f", 8).accessFunc(8, new Object[] {}, this);
            return;
        }
        needsUpdate = true;
        loading = false;
        notifyAdapter();
    }

    @Override
    public void reset() {
        if (ASMUtils.getInterface("fd93132f7d3d951e011bf8d49e2ff88f", 10) != null) {
            ASMUtils.getInterface("fd93132f7d3d951e011bf8d49e2ff88f", 10).accessFunc(10, new Object[] {}, this);
            return;
        }
        // clear() runs first so the redraw shows the cleared state. clear() does nothing in this
        // class unless a subclass overrides it or ASMUtils takes the call.
        clear();
        notifyAdapter();
    }


    /**
     * Redraws every item with notifyDataSetChanged; a null adapter returns early.
     */
    private void notifyAdapter() {
        if (ASMUtils.getInterface("fd93132f7d3d951e011bf8d49e2ff88f", 11) != null) {
            ASMUtils.getInterface("fd93132f7d3d951e011bf8d49e2ff88f", 11).accessFunc(11, new Object[] {}, this);
            return;
        }
        if (adapter == null) return;
        adapter.notifyDataSetChanged();
    }


    /**
     * handleMessage calls this only for non-null messages, after super.handleMessage. An override
     * that does not call super leaves loading unchanged.
     */
    protected void onMessageReceived(Message msg) {
        if (ASMUtils.getInterface("fd93132f7d3d951e011bf8d49e2ff88f", 13) != null) {
            ASMUtils.getInterface("fd93132f7d3d951e011bf8d49e2ff88f", 13).accessFunc(13, new Object[] { msg }, this);
            return;
        }
        loading = false;
    }

    /**
     * Stored by setStyle; nothing in this class reads it.
     */
    protected int style;
    public void setStyle(int style) {
        if (ASMUtils.getInterface("fd93132f7d3d951e011bf8d49e2ff88f", 14) != null) {
            // The int is boxed into an Integer because accessFunc takes an Object array.
            ASMUtils.getInterface("fd93132f7d3d951e011bf8d49e2ff88f", 14).accessFunc(14, new Object[] { new Integer(style) }, this);
            return;
        }
        this.style = style;
    }


    /**
     * The lifecycle callbacks here do nothing beyond the ASMUtils check.
     */
    @Override
    public void onResume() {
        if (ASMUtils.getInterface("fd93132f7d3d951e011bf8d49e2ff88f", 15) != null) {
            ASMUtils.getInterface("fd93132f7d3d951e011bf8d49e2ff88f", 15).accessFunc(15, new Object[] {}, this);
        }
    }

    @Override
    public void onPause() {
        if (ASMUtils.getInterface("fd93132f7d3d951e011bf8d49e2ff88f", 16) != null) {
            ASMUtils.getInterface("fd93132f7d3d951e011bf8d49e2ff88f", 16).accessFunc(16, new Object[] {}, this);
        }
    }

    @Override
    public void onStop() {
        if (ASMUtils.getInterface("fd93132f7d3d951e011bf8d49e2ff88f", 17) != null) {
            ASMUtils.getInterface("fd93132f7d3d951e011bf8d49e2ff88f", 17).accessFunc(17, new Object[] {}, this);
        }
    }

    /**
     * Same as onResume: only the ASMUtils check runs.
     */
    @Override
    public void onDestroy() {
        if (ASMUtils.getInterface("fd93132f7d3d951e011bf8d49e2ff88f", 18) != null) {
            ASMUtils.getInterface("fd93132f7d3d951e011bf8d49e2ff88f", 18).accessFunc(18, new Object[] {}, this);
        }
    }

    /**
     * Returns the same adapter that bind() attaches, or null if none was set.
     */
    @Override
    public DelegateAdapter.Adapter getSubDelegateAdapter() {
        if (ASMUtils.getInterface("fd93132f7d3d951e011bf8d49e2ff88f", 19) != null) {
            return (DelegateAdapter.Adapter) ASMUtils.getInterface("fd93132f7d3d951e011bf8d49e2ff88f", 19).accessFunc(19, new Object[] {}, this);
        }
        return adapter;
    }


    /**
     * Private and called from both constructors, so the view exists before construction finishes.
     * createView receives the Android context stored on ModuleContext, not the ModuleContext
     * itself.
     */
    private void initialize(ModuleContext context, ModuleViewFactory viewCreator) {
        if (ASMUtils.getInterface("fd93132f7d3d951e011bf8d49e2ff88f", 20) != null) {
            ASMUtils.getInterface("fd93132f7d3d951e011bf8d49e2ff88f", 20).accessFunc(20, new Object[] { context, viewCreator }, this);
            return;
        }
        this.context = context;
        this.viewCreator = viewCreator;
        this.view = this.viewCreator.createView(this.context.context);
    }

    /**
     * Has no body of its own; reset() relies on overrides or on the ASMUtils object for actual
     * clearing.
     */
    public void clear() {
        if (ASMUtils.getInterface("fd93132f7d3d951e011bf8d49e2ff88f", 9) != null) {
            ASMUtils.getInterface("fd93132f7d3d951e011bf8d49e2ff88f", 9).accessFunc(9, new Object[] {}, this);
        }
    }

    /**
     * Returns null when ASMUtils yields nothing for this index.
     */
    public View getView() {
        if (ASMUtils.getInterface("fd93132f7d3d951e011bf8d49e2ff88f", 1) != null) {
            return (View) ASMUtils.getInterface("fd93132f7d3d951e011bf8d49e2ff88f", 1).accessFunc(1, new Object[] {}, this);
        }
        return null;
    }

    /**
     * Defaults to visible; ModuleAdapter.updateVisibility reads it to show or collapse the
     * module's row.
     */
    public boolean isShow() {
        if (ASMUtils.getInterface("fd93132f7d3d951e011bf8d49e2ff88f", 2) != null) {
            return (boolean) ASMUtils.getInterface("fd93132f7d3d951e011bf8d49e2ff88f", 2).accessFunc(2, new Object[] {}, this);
        }
        return true;
    }


    /**
     * Called by start() after bind(); the default body makes no request.
     */
    @Override
    public void requestService() {
        if (ASMUtils.getInterface("fd93132f7d3d951e011bf8d49e2ff88f", 4) != null) {
            ASMUtils.getInterface("fd93132f7d3d951e011bf8d49e2ff88f", 4).accessFunc(4, new Object[] {}, this);
        }
    }

    /**
     * A non-static inner class, so each adapter holds its enclosing module and updateVisibility
     * consults that module's isShow(). By default it presents the module as a single item.
     */
    public abstract class ModuleAdapter<VH extends RecyclerView.ViewHolder> extends DelegateAdapter.Adapter<VH> {
        @Override
        public LayoutHelper onCreateLayoutHelper() {
            if (ASMUtils.getInterface("944613e83e9c5cae5f952d7533526166", 1) != null) {
                return (LayoutHelper) ASMUtils.getInterface("944613e83e9c5cae5f952d7533526166", 1).accessFunc(1, new Object[] {}, this);
            }
            // An item count of 1 matches getItemCount() returning 1, so the layout reserves
            // exactly the one item the adapter reports.
            SingleLayoutHelper layoutHelper = new SingleLayoutHelper();
            layoutHelper.setItemCount(1);
            return layoutHelper;
        }


        /**
         * Showing sets VISIBLE and a WRAP_CONTENT height; hiding sets GONE and height 0. Example:
         * when isShow() is false, the item view becomes GONE with height 0. A null holder or
         * itemView is ignored, and a view without layout params only has its visibility changed.
         */
        public void updateVisibility(RecyclerView.ViewHolder holder) {
            if (ASMUtils.getInterface("944613e83e9c5cae5f952d7533526166", 2) != null) {
                ASMUtils.getInterface("944613e83e9c5cae5f952d7533526166", 2).accessFunc(2, new Object[] { holder }, this);
                return;
            }
            if (holder != null && holder.itemView != null) {
                boolean isShow = isShow();
                holder.itemView.setVisibility(isShow ? View.VISIBLE : View.GONE);
                if (holder.itemView.getLayoutParams() == null) {
                    return;
                }
                holder.itemView.getLayoutParams().height = isShow ? ViewGroup.LayoutParams.WRAP_CONTENT : 0;
            }
        }

        /**
         * Always one item, matching the SingleLayoutHelper count.
         */
        @Override
        public int getItemCount() {
            if (ASMUtils.getInterface("944613e83e9c5cae5f952d7533526166", 3) != null) {
                return (int) ASMUtils.getInterface("944613e83e9c5cae5f952d7533526166", 3).accessFunc(3, new Object[] {}, this);
            }
            return 1;
        }
    }
}
