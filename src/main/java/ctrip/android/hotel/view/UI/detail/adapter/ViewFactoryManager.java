/*
 * Keeps one shared registry that maps a class to its ViewFactory, and holds static helpers that
 * build DisplayImageOptions for the image loader. getInstance creates the single manager lazily.
 * Callers register factories with registerFactory and look them up by the same Class object with
 * getViewFactory. Every image-options overload sets its placeholder drawables and corner size and
 * then hands off to the five-argument getDisplayImageOptions, which builds the options; only
 * getDisplayImageOptionsNoDefaultImage builds its own. Each method first asks ASMUtils for a
 * handler under its class key and method index; when one exists, the arguments go to its
 * accessFunc in an Object array and the local body is skipped.
 */
package ctrip.android.hotel.view.UI.detail.adapter;

import android.view.View;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.R;
import ctrip.business.imageloader.DisplayImageOptions;
import ctrip.business.imageloader.RoundParams;
import ctrip.business.imageloader.listener.DrawableLoadListener;

import java.util.HashMap;
import java.util.Map;

/**
 * Description： view 工厂管理类
 */

public class ViewFactoryManager {
    public static boolean mShowImage = true;

    /**
     * Keys are compared by Class equality, so a factory registered for a superclass is not found
     * when the lookup uses a subclass.
     */
    private HashMap<Class<?>, ViewFactory<?>> factories = new HashMap<Class<?>, ViewFactory<?>>();
    private static ViewFactoryManager instance;
    private static DrawableLoadListener imageLoadingListener;

    /**
     * The method is synchronized on the class, so concurrent first calls still create only one
     * manager.
     */
    public static synchronized ViewFactoryManager getInstance() {
        if (ASMUtils.getInterface("ef8cba7af5902ab8eb55fb994f2ac4e5", 1) != null) {
            // Static methods pass null as the target to accessFunc, while instance methods pass
            // this.
            return (ViewFactoryManager) ASMUtils.getInterface("ef8cba7af5902ab8eb55fb994f2ac4e5", 1).accessFunc(1, new Object[0], null);
        }
        if (instance == null) {
            instance = new ViewFactoryManager();
        }
        return instance;
    }

    public void registerFactory(Class<?> type, ViewFactory<?> factory) {

        if (ASMUtils.getInterface("ef8cba7af5902ab8eb55fb994f2ac4e5", 2) != null) {
            ASMUtils.getInterface("ef8cba7af5902ab8eb55fb994f2ac4e5", 2).accessFunc(2, new Object[]{type, factory}, this);
            return;
        }
        // Registering the same type a second time replaces the earlier factory.
        factories.put(type, factory);
    }

    public void setImageLoadingListener(DrawableLoadListener listener) {
        if (ASMUtils.getInterface("ef8cba7af5902ab8eb55fb994f2ac4e5", 3) != null) {
            ASMUtils.getInterface("ef8cba7af5902ab8eb55fb994f2ac4e5", 3).accessFunc(3, new Object[]{listener}, this);
            return;
        }
        // The listener is kept in a static field, so every manager instance shares the value set
        // last.
        imageLoadingListener = listener;
    }

    @SuppressWarnings("unchecked")
    public <T> ViewFactory<T> getViewFactory(Class<T> type) {

        if (ASMUtils.getInterface("ef8cba7af5902ab8eb55fb994f2ac4e5", 4) != null) {
            return (ViewFactory<T>) ASMUtils.getInterface("ef8cba7af5902ab8eb55fb994f2ac4e5", 4).accessFunc(4, new Object[]{type}, this);
        }
        // The cast is unchecked because registerFactory does not require the factory's type to
        // match the key. If nothing was registered for the type, this returns null.
        return (ViewFactory<T>) factories.get(type);
    }

    public static class TileViewHolder<T> {
        public View mTile0;
        public View mTile1;

        /**
         * The varargs arrive as one array, and that array is passed to the handler as a single
         * element of the argument array.
         */
        public void bindData(T... t) {
            if (ASMUtils.getInterface("24ffa7a3e140b8e1a6c35ba27f33ae88", 1) != null) {
                ASMUtils.getInterface("24ffa7a3e140b8e1a6c35ba27f33ae88", 1).accessFunc(1, new Object[]{t}, this);
                return;
            }
        }

        public void setView(View view) {
            if (ASMUtils.getInterface("24ffa7a3e140b8e1a6c35ba27f33ae88", 2) != null) {
                ASMUtils.getInterface("24ffa7a3e140b8e1a6c35ba27f33ae88", 2).accessFunc(2, new Object[]{view}, this);
                return;
            }
        }

    }



    /**
     * detail page image
     */
    public static DisplayImageOptions getDisplayImageDetailOptions(Map<String, String> map) {
        if (ASMUtils.getInterface("ef8cba7af5902ab8eb55fb994f2ac4e5", 5) != null) {
            return (DisplayImageOptions) ASMUtils.getInterface("ef8cba7af5902ab8eb55fb994f2ac4e5", 5).accessFunc(5, new Object[]{map}, null);
        }
        // Uses corners 0, so there is no rounding. The empty and failure placeholders share the
        // common no-image drawable, and the loading placeholder is the detail loading icon.
        return getDisplayImageOptions(0, R.drawable.common_pic_no_image_s2,
                    R.drawable.common_pic_no_image_s2, R.drawable.hotel_detail_loading_icon,map);
    }

    /**
     * default image options
     */
    public static DisplayImageOptions getDisplayImageOptions(Map<String, String> map) {
        if (ASMUtils.getInterface("ef8cba7af5902ab8eb55fb994f2ac4e5", 6) != null) {
            return (DisplayImageOptions) ASMUtils.getInterface("ef8cba7af5902ab8eb55fb994f2ac4e5", 6).accessFunc(6, new Object[]{map}, null);
        }
        return getDisplayImageOptions(0, R.drawable.common_pic_no_image_s2,
                R.drawable.common_pic_no_image_s2, R.drawable.common_pic_no_image_s2,map);
    }

    /**
     * 酒店默认图片
     */
    public static DisplayImageOptions getDisplayImageOptionsOfHotel(Map<String, String> map) {
        if (ASMUtils.getInterface("ef8cba7af5902ab8eb55fb994f2ac4e5", 7) != null) {
            return (DisplayImageOptions) ASMUtils.getInterface("ef8cba7af5902ab8eb55fb994f2ac4e5", 7).accessFunc(7, new Object[]{map}, null);
        }
        // Unlike the other helpers, this one uses a different hotel drawable for each of the
        // empty, failure and loading states.
        return getDisplayImageOptions(0, R.drawable.hotel_no_pic_default_image,
                R.drawable.hotel_pic_loadfailure_default_img, R.drawable.hotel_pic_loading_default_image,map);
    }

    /**
     * default image options
     */
    public static DisplayImageOptions getDisplayImageOptions(int corners,Map<String, String> map) {

        if (ASMUtils.getInterface("ef8cba7af5902ab8eb55fb994f2ac4e5", 8) != null) {
            return (DisplayImageOptions) ASMUtils.getInterface("ef8cba7af5902ab8eb55fb994f2ac4e5", 8).accessFunc(8, new Object[]{corners, map}, null);
        }
        // The caller's corner size is passed on, and the common no-image drawable is used for all
        // three placeholder states.
        return getDisplayImageOptions(corners, R.drawable.common_pic_no_image_s2,
                R.drawable.common_pic_no_image_s2, R.drawable.common_pic_no_image_s2, map);
    }

    /**
     * default image options
     *
     * @param loadingAndFailDrawable 加载失败和Loading一样的图片
     */
    public static DisplayImageOptions getDisplayImageOptions(int corners, int loadingAndFailDrawable, Map<String, String> map) {
        if (ASMUtils.getInterface("ef8cba7af5902ab8eb55fb994f2ac4e5", 9) != null) {
            return (DisplayImageOptions) ASMUtils.getInterface("ef8cba7af5902ab8eb55fb994f2ac4e5", 9).accessFunc(9, new Object[]{corners, loadingAndFailDrawable, map}, null);
        }
        // One drawable id fills the empty, failure and loading slots alike.
        return getDisplayImageOptions(corners, loadingAndFailDrawable, loadingAndFailDrawable, loadingAndFailDrawable, map);
    }

    /**
     * @param corners          图片圆角大小设置
     * @param loading      Loading图片
     */
    public static DisplayImageOptions getDisplayImageOptions(int corners, int emptyUri, int fail, int loading, Map<String, String> map) {
        if (ASMUtils.getInterface("ef8cba7af5902ab8eb55fb994f2ac4e5", 10) != null) {
            return (DisplayImageOptions) ASMUtils.getInterface("ef8cba7af5902ab8eb55fb994f2ac4e5", 10).accessFunc(10, new Object[]{corners, emptyUri, fail, loading, map}, null);
        }
        // Options are cached in memory and on disk and fade in over 0, and the map is attached
        // through setUbtMapData.
        final DisplayImageOptions.Builder loadingBuilder = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .showImageForEmptyUri(emptyUri)
                .showImageOnFail(fail)
                .showImageOnLoading(loading)
                .setUbtMapData(map)
                .setFadeDuration(0);
        // Rounding is set only for a positive corners value. For example, corners 8 gives
        // RoundParams(8, 0f, 0), while 0 or a negative value leaves the builder without round
        // params.
        if (corners > 0) {
            loadingBuilder.setRoundParams(new RoundParams(corners, 0f, 0));
        }
        return loadingBuilder.build();
    }

    public static DisplayImageOptions getDisplayImageOptionsNoDefaultImage(Map<String, String> map) {
        if (ASMUtils.getInterface("ef8cba7af5902ab8eb55fb994f2ac4e5", 11) != null) {
            return (DisplayImageOptions) ASMUtils.getInterface("ef8cba7af5902ab8eb55fb994f2ac4e5", 11).accessFunc(11, new Object[]{map}, null);
        }
        // Unlike the other helpers, this sets no placeholder drawables and no fade duration. Only
        // the two cache flags and the map are set.
        DisplayImageOptions.Builder loadingBuilder = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .setUbtMapData(map);
        return loadingBuilder.build();
    }


}
