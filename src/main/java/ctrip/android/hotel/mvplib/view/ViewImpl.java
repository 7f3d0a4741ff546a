/*
 * Base view that inflates getLayoutId() without attaching it to the container. It keeps the root
 * and the presenter, and leaves created and bindEvent as empty hooks for subclasses to override.
 */
package ctrip.android.hotel.mvplib.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ctrip.android.hotel.mvplib.presenter.IPresenter;

/**
 * @Description: 标准MVP模式中的View实现类
 */
public abstract class ViewImpl implements IView {

    protected View mRootView;

    protected IPresenter mPresenter;

    @Override
    public View create(LayoutInflater inflater, ViewGroup container) {
        mRootView = inflater.inflate(getLayoutId(), container, false);
        created();
        return mRootView;
    }

    @Override
    public void created() {
        //可以监听view的建立完毕，进行数据的初始化等操作
    }

    @Override
    public <V extends View> V findViewById(int id) {
        // Lookups go through the root view, so this works only after create; before that,
        // mRootView is null.
        return mRootView.findViewById(id);
    }

    @Override
    public void bindPresenter(IPresenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void bindEvent() {
        //通过该方法可以绑定各种事件，实现事件和业务逻辑分离
    }
}
