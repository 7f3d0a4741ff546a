/*
 * A fragment acting as the presenter. When its view is created, it instantiates the view class
 * named by its own generic argument and lets that view inflate its layout. It then hands itself to
 * the view and has the view bind its events, calling the create and created hooks before and
 * after.
 */
package ctrip.android.hotel.mvplib.presenter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ctrip.android.fragment.CtripBaseFragmentV2;
import ctrip.android.hotel.mvplib.helper.GenericHelper;
import ctrip.android.hotel.mvplib.view.IView;

/**
 * @param <T> : 需要传入一个继承与IView的类
 * @Description: 标准MVP模型中的Presenter实现类
 */
public class FragmentPresenterImpl<T extends IView> extends CtripBaseFragmentV2 implements IPresenter<T> {

    protected T mView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        create(savedInstanceState);
        try {
            Class<T> cls = getViewClass();
            // Needs a public no-argument constructor on the view class. Any failure, including a
            // null class, is rethrown as a RuntimeException that keeps only the message.
            mView = cls.newInstance();
            View view = mView.create(inflater, container);
            // The presenter is bound before bindEvent so that event binding can use this presenter
            // as the listener.
            mView.bindPresenter(this);
            mView.bindEvent();
            created(savedInstanceState);
            return view;
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage());
        }
    }

    @Override
    public Class<T> getViewClass() {
        return GenericHelper.getViewClass(getClass());
    }

    @Override
    public void create(Bundle savedInstanceState) {
    }

    @Override
    public void created(Bundle savedInstanceState) {
    }
}
