package ctrip.android.hotel.view.common.tools.session;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 酒店全局属性
 */
public class Session {
    /* 该session中保存的attributes */
    private Map<String, Object> attributes = new ConcurrentHashMap<>();

    /**
     * 获取session实例
     */
    public static Session getSessionInstance() {
        return SingletonHolder.instance;
    }

    /**
     * 获取单例持有者
     * 懒汉 静态内部类
     */
    private static class SingletonHolder {
        /**
         * Created on the first getSessionInstance call. The JVM initializes the holder class once,
         * so every thread gets this same instance.
         */
        private static final Session instance = new Session();
    }

    /**
     * 根据key值获取对应的属性对象
     *
     * @param key
     * @return Map查询到的对象
     */
    public Object getAttribute(String key) {
        // ConcurrentHashMap rejects null keys, so a null key throws here.
        if (!attributes.containsKey(key)) {
            return null;
        }
        return attributes.get(key);
    }

    /**
     * 添加属性对象
     *
     * @param key   属性key
     * @param value 属性对象
     */
    public void putAttribute(String key, Object value) {
        // ConcurrentHashMap rejects null values, so a null value is dropped and any earlier value
        // for the key stays.
        if (null != value)
            attributes.put(key, value);
    }

    /**
     * 弹出属性对象
     *
     * @param key 属性key
     * @return Map查询到的属性对象
     */
    public Object removeAttribute(String key) {
        if (!attributes.containsKey(key)) {
            return null;
        }
        return attributes.remove(key);
    }

    /**
     * 清掉所有属性
     */
    public void clean() {
        attributes.clear();
    }

    /**
     * 判断属性对象
     *
     * @param key
     */
    public boolean hasAttribute(String key) {
        return attributes.containsKey(key);
    }
}
