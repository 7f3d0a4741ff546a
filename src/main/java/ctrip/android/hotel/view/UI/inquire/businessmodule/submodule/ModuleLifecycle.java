package ctrip.android.hotel.view.UI.inquire.businessmodule.submodule;

import ctrip.base.ui.vlayout.DelegateAdapter;

/**
 * Lifecycle callbacks each business sub-module implements for its host page.
 */
public interface ModuleLifecycle<T> {
  void reset();//数据重置

  void start();

  void requestService();//数据请求

  void update();//刷新

  void onResume();//显示

  void onPause();//隐藏

  void onStop();//停止

  void onDestroy();//销毁

  DelegateAdapter.Adapter getSubDelegateAdapter();//返回子view的adapter
}
