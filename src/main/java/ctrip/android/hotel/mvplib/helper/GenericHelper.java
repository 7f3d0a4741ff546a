/*
 * Resolves by reflection the class given as the direct superclass's first type argument. For
 * example, HotelFragment extends FragmentPresenterImpl<HotelView> yields HotelView.class.
 */
package ctrip.android.hotel.mvplib.helper;

import android.util.Log;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * @Description: 定义反射获取view 实现类的帮助类
 */
public class GenericHelper {

    /**
     * 获取对应View的实现类（取直接父类的第一个泛型参数）
     **/
    public static <T> Class<T> getViewClass(Class<?> cls) {
        Type type = cls.getGenericSuperclass();
        Class cc = null;
        if (type != null && type instanceof ParameterizedType) {
            Log.e("present", "type!=null" + type);
            Type[] types = ((ParameterizedType) type).getActualTypeArguments();
            if (types != null && types.length != 0) {
                Log.e("present", "GenericHelper class name:" + String.valueOf(types[0].getClass()));
                cc = (Class) types[0];
            }
        }
        // Returns null when the direct superclass is not parameterized, as for a subclass of such
        // a fragment.
        return cc;
    }
}
