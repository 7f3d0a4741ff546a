/*
 * Container with public fields that gives one module its config, the main and secondary
 * RecyclerViews with their DelegateAdapters, a Context, typed data T and a FragmentManager. It has
 * no constructor or logic, so every field stays null until the creator assigns it.
 */
package ctrip.android.hotel.view.UI.inquire.businessmodule.submodule;

import android.content.Context;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import ctrip.android.hotel.view.UI.inquire.businessmodule.base.ModuleManager;
import ctrip.base.ui.vlayout.DelegateAdapter;

public class ModuleHost<T> {
  /**
   * 模块所需参数配置
   */
  public ModuleManager config;
  /**
   * 承载子view的RecyclerView
   */
  public RecyclerView recyclerView;
  /**
   * 承载特殊子view的RecyclerView
   */
  public RecyclerView subRecyclerView;
  /**
   * 子view所用的adapter
   */
  public DelegateAdapter delegateAdapter;
  /**
   * 特殊子view所用的adapter
   */
  public DelegateAdapter subDelegateAdapter;
  /**
   * 上下文
   */
  public Context context;
  /**
   * 接口数据信息类，数据依赖
   */
  public T data;
  /**
   * fragment管理器
   */
  public FragmentManager fragmentManager;

}
