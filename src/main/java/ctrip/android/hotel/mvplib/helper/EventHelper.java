/*
 * Attaches Android event listeners to groups of views so that presenter code handles the events.
 * Each overload taking an IPresenter checks whether the presenter implements the matching listener
 * interface and, if so, forwards to the overload taking that listener. That overload loops over
 * the varargs and sets the same listener on every view. A presenter without the interface is
 * skipped silently, with no error.
 */
package ctrip.android.hotel.mvplib.helper;

import android.view.View;
import android.widget.AdapterView;

import ctrip.android.hotel.mvplib.presenter.IPresenter;
import ctrip.android.hotel.view.common.view.OrderBottomSubmitView;
import ctrip.base.logical.component.widget.CtripTitleView;

/**
 * @Description:定义事件绑定帮助类
 *          <p>
 *          需要注意的是：一个view只能绑定一个事件
 */
public class EventHelper {

    /**
     * Example: a presenter that implements View.OnClickListener, passed with two buttons, becomes
     * the click listener of both buttons. It must then tell them apart through the View argument
     * it receives.
     */
    public static void click(IPresenter presenter, View... views) {
        if (presenter instanceof View.OnClickListener) {
            View.OnClickListener listener = (View.OnClickListener) presenter;
            click(listener, views);
        }
    }

    public static void longClick(IPresenter presenter, View... views) {
        if (presenter instanceof View.OnLongClickListener) {
            View.OnLongClickListener listener = (View.OnLongClickListener) presenter;
            longClick(listener, views);
        }
    }

    /**
     * The AdapterView overloads put the same instance on each list or spinner passed, so the
     * callback's AdapterView argument is how the presenter knows which one fired.
     */
    public static void itemClick(IPresenter presenter, AdapterView... views) {
        if (presenter instanceof AdapterView.OnItemClickListener) {
            AdapterView.OnItemClickListener listener = (AdapterView.OnItemClickListener) presenter;
            itemClick(listener, views);
        }
    }

    public static void itemLongClick(IPresenter presenter, AdapterView... views) {
        if (presenter instanceof AdapterView.OnItemLongClickListener) {
            AdapterView.OnItemLongClickListener listener = (AdapterView.OnItemLongClickListener) presenter;
            itemLongClick(listener, views);
        }
    }

    public static void itemSelected(IPresenter presenter, AdapterView... views) {
        if (presenter instanceof AdapterView.OnItemSelectedListener) {
            AdapterView.OnItemSelectedListener listener = (AdapterView.OnItemSelectedListener) presenter;
            itemSelected(listener, views);
        }
    }

    /**
     * Setting a listener replaces any earlier one of the same kind, so the last call for a given
     * view wins. A null or empty views array does nothing, while a null element inside it throws
     * NullPointerException.
     */
    public static void click(View.OnClickListener listener, View... views) {
        if (views == null || views.length == 0)
            return;
        for (View view : views)
            view.setOnClickListener(listener);
    }

    public static void longClick(View.OnLongClickListener listener, View... views) {
        if (views == null || views.length == 0)
            return;
        for (View view : views)
            view.setOnLongClickListener(listener);
    }

    public static void itemClick(AdapterView.OnItemClickListener listener, AdapterView... views) {
        if (views == null || views.length == 0)
            return;
        for (AdapterView view : views)
            view.setOnItemClickListener(listener);
    }

    /**
     * Uses the same loop as the other listener overloads, but targets the order bottom view's
     * button through setBtnClickListener.
     */
    public static void orderItemClick(OrderBottomSubmitView.OrderBottomSubmitViewClickListener listener, OrderBottomSubmitView... views) {
        if (views == null || views.length == 0)
            return;
        for (OrderBottomSubmitView view : views)
            view.setBtnClickListener(listener);
    }

    /**
     * Presenter-side entry for the order bottom view; it binds nothing unless the presenter
     * implements OrderBottomSubmitViewClickListener.
     */
    public static void orderclick(IPresenter presenter, OrderBottomSubmitView... views) {
        if (presenter instanceof OrderBottomSubmitView.OrderBottomSubmitViewClickListener) {
            OrderBottomSubmitView.OrderBottomSubmitViewClickListener listener = (OrderBottomSubmitView.OrderBottomSubmitViewClickListener) presenter;
            orderItemClick(listener, views);
        }
    }

    public static void itemLongClick(AdapterView.OnItemLongClickListener listener, AdapterView... views) {
        if (views == null || views.length == 0)
            return;
        for (AdapterView view : views)
            view.setOnItemLongClickListener(listener);
    }

    public static void itemSelected(AdapterView.OnItemSelectedListener listener, AdapterView... views) {
        if (views == null || views.length == 0)
            return;
        for (AdapterView view : views)
            view.setOnItemSelectedListener(listener);
    }

    /**
     * Unlike the other presenter overloads, this one casts without an instanceof check. A
     * presenter that does not implement CtripTitleView.OnTitleClickListener therefore throws
     * ClassCastException once at least one view is passed. An empty array returns before any cast.
     */
    public static void simpleTitleClickListener(IPresenter presenter, CtripTitleView... views) {
        if (views == null || views.length == 0)
            return;
        for (CtripTitleView view : views)
            view.setOnTitleClickListener((CtripTitleView.OnTitleClickListener) presenter);
    }
}
