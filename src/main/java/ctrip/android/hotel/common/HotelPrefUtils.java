/*
 * Stores strings encrypted in a private preferences file by wrapping it in a dynamic proxy of
 * SharedPreferences. Reads through the proxy's getString decrypt the stored text, and edit() hands
 * back a proxied Editor whose putString encrypts the value before passing it to the real editor.
 * Every other call goes straight to the underlying file, so non-string values are stored in plain
 * form. The main method writes and reads a long string to time a round trip.
 */
package ctrip.android.hotel.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import ctrip.base.component.CtripBaseApplication;
import ctrip.foundation.util.EncryptUtil;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * Hotel all Pref saved files utils
 */
public class HotelPrefUtils {

    private static SharedPreferences appPrefs = CtripBaseApplication.getInstance().getSharedPreferences("abcde", Context.MODE_PRIVATE);

    /**
     * Built at class load from appPrefs, so both share one file; a string written through appPrefs
     * directly is stored unencrypted, yet getString here would still pass it to decrypt.
     */
    private static SharedPreferences encryptedPrefs = wrapWithEncryption(appPrefs);;


    public static void main() { // 测试大数据的保存和读取
        long startTime = System.currentTimeMillis();
        SharedPreferences sharedPrefs = getEncryptedPrefs();
        String test ="这是一个测试字符串看看是反对撒风的放大是非得失反对撒风大沙发放大反对发生大发大沙发放大反对撒风撒反对撒风大沙发上反对撒风大反对撒发生大发大发水淀粉";
        sharedPrefs.edit().putString("test",test).apply();
        // apply updates the in-memory map at once, so this read already sees the value.
        String result1 = sharedPrefs.getString("test","");

        long endTime = System.currentTimeMillis();
        Log.d("HotelPrefUtils", result1);
        Log.d("HotelPrefUtils", "duration:" +(endTime - startTime));
    }

    private static SharedPreferences getEncryptedPrefs() {
        return encryptedPrefs;
    }


    /*** 将待包装的SharedPreferences进行加解密代理，以简洁的方式实现字符串的加密存储
     * ***/
    private static SharedPreferences wrapWithEncryption(final SharedPreferences prefs) {
        InvocationHandler handler = new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                final Object rlt;
                // Only getString is intercepted on reads; getAll and the other getters return raw
                // stored values.
                if ("getString".equals(method.getName())) {
                    //获取到的字符串，进行解密
                    String rltStr = (String)method.invoke(prefs, args);
                    // A missing key gives back the caller's default; an empty stored value comes
                    // back as null instead of the caller's default.
                    rlt = !prefs.contains((String) args[0]) ? args[1]
                            : TextUtils.isEmpty(rltStr) ? null : EncryptUtil.decrypt(rltStr);

                } else if ("edit".equals(method.getName())) {
                    final Object editor = method.invoke(prefs, args);
                    InvocationHandler prefsHandler = new InvocationHandler() {
                        @Override
                        public Object invoke(Object proxy1, Method method1, Object[] args1) throws Throwable {
                            if ("putString".equals(method1.getName())) {
                                //需要存储的字符串，加密存储
                                String plainStr = (String)args1[1];
                                String encryptStr = EncryptUtil.encrypt(plainStr);
                                // The key is kept as given; only the value is replaced by its
                                // ciphertext.
                                Object result = method1.invoke(editor, new Object[]{args1[0], encryptStr});
                                // Editor setters return the editor for chaining; swapping in the
                                // proxy keeps a chained putString encrypted too.
                                return result == editor ? proxy1 : result;
                            } else {
                                Object result = method1.invoke(editor, args1);
                                return result == editor ? proxy1 : result;
                            }
                        }
                    };
                    Object pref = Proxy.newProxyInstance(CtripBaseApplication.getInstance().getClassLoader(),
                    new Class[]{SharedPreferences.Editor.class}, prefsHandler);
                    rlt =pref;
                } else {
                    // Calls such as contains or listener registration act on the real preferences.
                    rlt = method.invoke(prefs, args);
                }
                return rlt;
            }
        };

        return (SharedPreferences) Proxy.newProxyInstance(CtripBaseApplication.getInstance().getClassLoader(),
                new Class[]{SharedPreferences.class}, handler);
    }
}
