/*
 * Contract for the passive view: it inflates a layout, looks up children within it, receives a
 * presenter and then binds events.
 */
package ctrip.android.hotel.mvplib.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ctrip.android.hotel.mvplib.presenter.IPresenter;

/**
 * @Description: 标准MVP模式中的View接口类
 */

public interface IView {

    View create(LayoutInflater inflater, ViewGroup container);

    int getLayoutId();

    void created();

    <V extends View> V findViewById(int id);

    void bindPresenter(IPresenter presenter);

    void bindEvent();
}
