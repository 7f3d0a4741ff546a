/*
 * Presenter contract: names its view class and offers hooks around view setup.
 */
package ctrip.android.hotel.mvplib.presenter;

import android.os.Bundle;

/**
 * @param <T> : 需要一个继承与IView的类
 * @Description: 标准MVP模型中的Presenter接口类
 */
public interface IPresenter<T> {

    Class<T> getViewClass();

    void create(Bundle savedInstanceState);

    void created(Bundle savedInstanceState);

}
