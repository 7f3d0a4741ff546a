/*
 * Pools view holders by key so that views can be reused instead of built again. getViewHolder
 * takes a holder from the cache list for a registered key, or builds a new one from the registered
 * class. recycleView and recycleViewGroup return holders found in view tags to those lists. init
 * should run before any holder is built, since new holders get the stored Context and
 * LayoutInflater. Each method first asks ASMUtils.getInterface for a handler under its own index;
 * if one exists, the call goes to it and the body is skipped.
 */
package ctrip.android.hotel.view.common.view.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public abstract class ViewCacheManagerBaseClass {
  /**
   * Registered holder classes by key; a key with no class here is neither served nor recycled.
   */
  protected final HashMap<String, Class<? extends BaseViewHolder>> mViewCacheTypeMap = new HashMap(
      20);
  /**
   * Recycled holders waiting for reuse, one list per key; a list is created the first time a
   * holder of that key is recycled.
   */
  protected final HashMap<String, ArrayList<BaseViewHolder>> mViewHolderCacheMap =
      new HashMap(20);
  /**
   * Holds the runtime subclass's name, not this base class's name.
   */
  protected String tag = getClass().getName();
  protected Context mContext;
  protected LayoutInflater mLayoutInflater;


  public void init(Context context, LayoutInflater mLayoutInflater) {
    if (ASMUtils.getInterface("19a1db8d732f6308d5dd461d9ede7635", 1) != null) {
      ASMUtils.getInterface("19a1db8d732f6308d5dd461d9ede7635", 1).accessFunc(1,
          new Object[]{context, mLayoutInflater}, this);
      return;
    }
    mContext = context;
    this.mLayoutInflater = mLayoutInflater;
  }


  /**
   * 先去缓存取，取出后返回，若没有创建一个新的
   */
  public BaseViewHolder getViewHolder(String key) {
    if (ASMUtils.getInterface("19a1db8d732f6308d5dd461d9ede7635", 2) != null) {
      return (BaseViewHolder) ASMUtils.getInterface("19a1db8d732f6308d5dd461d9ede7635", 2)
          .accessFunc(2, new Object[]{key}, this);
    }
    // An unregistered key gives null, and so does a failed build.
    BaseViewHolder viewHolder = null;
    if (mViewCacheTypeMap.get(key) != null) {
      viewHolder = this.pollUsableViewHolder(this.mViewHolderCacheMap.get(key));
      if (viewHolder == null) {
        viewHolder = this.createViewHolder(mViewCacheTypeMap.get(key));
      }
    }
    return viewHolder;
  }


  /**
   * 解绑所有holder
   */
  public void recycleViewGroup(ViewGroup parent) {

    if (ASMUtils.getInterface("19a1db8d732f6308d5dd461d9ede7635", 3) != null) {
      ASMUtils.getInterface("19a1db8d732f6308d5dd461d9ede7635", 3).accessFunc(3,
          new Object[]{parent}, this);
      return;
    }
    if (parent != null && parent.getChildCount() > 0) {
      for (int i = 0; i < parent.getChildCount(); i++) {
        View child = parent.getChildAt(i);
        recycleView(child);
      }
      // Views are removed only after the loop, so the indices read by getChildAt stay valid while
      // it runs.
      parent.removeAllViews();
    }
  }


  /**
   * 回收View的ViewHolder
   */
  public void recycleView(View view) {
    if (ASMUtils.getInterface("19a1db8d732f6308d5dd461d9ede7635", 4) != null) {
      ASMUtils.getInterface("19a1db8d732f6308d5dd461d9ede7635", 4).accessFunc(4, new Object[]{view},
          this);
      return;
    }
    // Only views whose tag holds a BaseViewHolder take part.
    if (null != view && view.getTag() instanceof BaseViewHolder) {
      BaseViewHolder viewHolder = (BaseViewHolder) view.getTag();
      //其实就是Class的name
      String className = viewHolder.getClass().getName();
      // The key is the holder's class name, so a holder is recycled only if that name was used as
      // its key when registered.
      if (!StringUtil.emptyOrNull(className) && mViewCacheTypeMap.get(className) != null) {
        viewHolder.onRecycle();
        ArrayList<BaseViewHolder> viewHolderList;
        if (this.mViewHolderCacheMap.get(className) == null) {
          viewHolderList = new ArrayList();
          this.mViewHolderCacheMap.put(className, viewHolderList);
        } else {
          viewHolderList = this.mViewHolderCacheMap.get(className);
        }
        // The holder is given its key's list, after onRecycle has run on it.
        viewHolder.recycleView(viewHolderList);
      }
    }
  }


  private BaseViewHolder createViewHolder(
      Class<? extends BaseViewHolder> baseViewHolderClass) {
    if (ASMUtils.getInterface("19a1db8d732f6308d5dd461d9ede7635", 6) != null) {
      return (BaseViewHolder) ASMUtils.getInterface("19a1db8d732f6308d5dd461d9ede7635", 6)
          .accessFunc(6, new Object[]{baseViewHolderClass}, this);
    }
    BaseViewHolder viewHolder = null;
    try {
      // Building needs an accessible no-argument constructor; if it fails, or init or build
      // throws, the trace is printed and null is returned.
      viewHolder = baseViewHolderClass.newInstance();
      viewHolder.init(this.mContext, this.mLayoutInflater);
      viewHolder.build();
    } catch (Exception e) {
      e.printStackTrace();
      viewHolder = null;
    } finally {
      // Returning in finally makes null the result whenever the try fails.
      return viewHolder;
    }
  }


  /**
   * 从缓存里面拿可用实例
   */
  private BaseViewHolder pollUsableViewHolder(
      List<BaseViewHolder> baseViewHolderList) {
    if (ASMUtils.getInterface("19a1db8d732f6308d5dd461d9ede7635", 7) != null) {
      return (BaseViewHolder) ASMUtils.getInterface("19a1db8d732f6308d5dd461d9ede7635", 7)
          .accessFunc(7, new Object[]{baseViewHolderList}, this);
    }
    if (baseViewHolderList == null || baseViewHolderList.isEmpty()) {
      return null;
    }
    Iterable<BaseViewHolder> iterable = baseViewHolderList;
    if (iterable != null) {
      Iterator iterator = iterable.iterator();
      while (iterator.hasNext()) {
        BaseViewHolder baseViewHolder = (BaseViewHolder) iterator.next();
        //从缓存中取出后删除，被重复使用
        iterator.remove();
        if (baseViewHolder != null && baseViewHolder.isUsable()) {
          return baseViewHolder;
        }
      }
    }
    // Reached when no entry is non-null and usable; the list is then empty.
    return null;
  }

}
