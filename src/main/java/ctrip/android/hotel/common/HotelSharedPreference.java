/*
 * Wraps an Android SharedPreferences so that string values are encrypted on write and decrypted on
 * read with EncryptUtil, while other value types pass straight through. Instances come only from
 * obtain, which wraps either the application's default preferences or a named private file. Reads
 * go to the delegate, and edit returns an EncryptedEditor around the delegate's editor whose
 * putString encrypts before storing. Strings written by another editor are still run through
 * decrypt on read. Every method apart from the constructors first checks ASMUtils for a handler at
 * its index and, if one is present, forwards the arguments and returns its result.
 */
package ctrip.android.hotel.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.base.component.CtripBaseApplication;
import ctrip.foundation.util.EncryptUtil;

import java.util.Map;
import java.util.Set;

public class HotelSharedPreference implements SharedPreferences {

    /**
     * Wraps the application-wide default preferences, obtained from the CtripBaseApplication
     * instance; each call returns a new wrapper.
     */
    public static HotelSharedPreference obtain() {
        if (ASMUtils.getInterface("9c5ff67ace2fda319c35570f3e9c1988",1)!=null)
            return (HotelSharedPreference) ASMUtils.getInterface("9c5ff67ace2fda319c35570f3e9c1988",1).accessFunc(1,new Object[]{},null);
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(CtripBaseApplication.getInstance());
        return new HotelSharedPreference(sharedPreferences);
    }

    /**
     * Wraps the named preferences file opened in private mode, so wrappers made with the same name
     * read and write the same stored data.
     */
    public static HotelSharedPreference obtain(String name) {
        if (ASMUtils.getInterface("9c5ff67ace2fda319c35570f3e9c1988",2)!=null)
            return (HotelSharedPreference) ASMUtils.getInterface("9c5ff67ace2fda319c35570f3e9c1988",2).accessFunc(2,new Object[]{name},null);
        SharedPreferences sharedPreferences = CtripBaseApplication.getInstance().getSharedPreferences(name, Context.MODE_PRIVATE);
        return new HotelSharedPreference(sharedPreferences);
    }

    /**
     * The wrapped store; every read and every underlying editor comes from it.
     */
    private SharedPreferences delegate;

    private HotelSharedPreference(SharedPreferences delegate) {
        this.delegate = delegate;
    }

    /**
     * Returns raw entries, so string values come back still encrypted; no decryption is applied
     * here.
     */
    public Map<String, ?> getAll() {
        if (ASMUtils.getInterface("9c5ff67ace2fda319c35570f3e9c1988",3)!=null)
            return (Map<String, ?>) ASMUtils.getInterface("9c5ff67ace2fda319c35570f3e9c1988",3).accessFunc(3,new Object[]{},this);
        return delegate.getAll();
    }

    /**
     * 获取数据自动解密
     */
    @Override
    public String getString(String key, @Nullable String defValue) {
        if (ASMUtils.getInterface("9c5ff67ace2fda319c35570f3e9c1988",4)!=null)
            return (String) ASMUtils.getInterface("9c5ff67ace2fda319c35570f3e9c1988",4).accessFunc(4,new Object[]{key,defValue},this);
        String value = delegate.getString(key, defValue);
        // Empty values and values equal to defValue skip decryption and return defValue; e.g. a
        // stored empty string read with defValue null returns null.
        if (!TextUtils.isEmpty(value) && !value.equals(defValue)) {
            try {
                // If decryption throws, the exception is swallowed and defValue is returned, so a
                // value that cannot be decrypted looks like a missing one.
                return EncryptUtil.decrypt(value);
            } catch (Exception ignore) {
            }
        }
        return defValue;
    }

    /**
     * String sets are neither encrypted by the editor nor decrypted here, so they are kept in
     * plain form.
     */
    public Set<String> getStringSet(String key, @Nullable Set<String> defValues) {
        if (ASMUtils.getInterface("9c5ff67ace2fda319c35570f3e9c1988",5)!=null)
            return (Set<String>) ASMUtils.getInterface("9c5ff67ace2fda319c35570f3e9c1988",5).accessFunc(5,new Object[]{key,defValues},this);
        return delegate.getStringSet(key, defValues);
    }

    public int getInt(String key, int defValue) {
        if (ASMUtils.getInterface("9c5ff67ace2fda319c35570f3e9c1988",6)!=null)
            return (int) ASMUtils.getInterface("9c5ff67ace2fda319c35570f3e9c1988",6).accessFunc(6,new Object[]{key,defValue},this);
        return delegate.getInt(key, defValue);
    }

    public long getLong(String key, long defValue) {
        if (ASMUtils.getInterface("9c5ff67ace2fda319c35570f3e9c1988",7)!=null)
            return (long) ASMUtils.getInterface("9c5ff67ace2fda319c35570f3e9c1988",7).accessFunc(7,new Object[]{key,defValue},this);
        return delegate.getLong(key, defValue);
    }

    public float getFloat(String key, float defValue) {
        if (ASMUtils.getInterface("9c5ff67ace2fda319c35570f3e9c1988",8)!=null)
            return (float) ASMUtils.getInterface("9c5ff67ace2fda319c35570f3e9c1988",8).accessFunc(8,new Object[]{key,defValue},this);
        return delegate.getFloat(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        if (ASMUtils.getInterface("9c5ff67ace2fda319c35570f3e9c1988",9)!=null)
            return (boolean) ASMUtils.getInterface("9c5ff67ace2fda319c35570f3e9c1988",9).accessFunc(9,new Object[]{key,new Byte(defValue ? (byte) 1 : (byte) 0)},this);
        return delegate.getBoolean(key, defValue);
    }

    public boolean contains(String key) {
        if (ASMUtils.getInterface("9c5ff67ace2fda319c35570f3e9c1988",10)!=null)
            return (boolean) ASMUtils.getInterface("9c5ff67ace2fda319c35570f3e9c1988",10).accessFunc(10,new Object[]{key},this);
        return delegate.contains(key);
    }

    /**
     * Each call wraps a fresh editor from the delegate; its changes reach storage only after
     * commit or apply is called on the returned editor.
     */
    public Editor edit() {
        if (ASMUtils.getInterface("9c5ff67ace2fda319c35570f3e9c1988",11)!=null)
            return (Editor) ASMUtils.getInterface("9c5ff67ace2fda319c35570f3e9c1988",11).accessFunc(11,new Object[]{},this);
        return new EncryptedEditor(delegate.edit());
    }

    public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        if (ASMUtils.getInterface("9c5ff67ace2fda319c35570f3e9c1988",12)!=null) {
              ASMUtils.getInterface("9c5ff67ace2fda319c35570f3e9c1988",12).accessFunc(12,new Object[]{listener},this);
        }
    }

    public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        if (ASMUtils.getInterface("9c5ff67ace2fda319c35570f3e9c1988",13)!=null) {
            ASMUtils.getInterface("9c5ff67ace2fda319c35570f3e9c1988",13).accessFunc(13,new Object[]{listener},this);
        }
    }

    /**
     * 加密的编辑器
     */
    private static class EncryptedEditor implements Editor {
        /**
         * The delegate's editor; every put, remove, clear, commit and apply is passed to it, with
         * putString encrypting the value first.
         */
        private Editor editor;

        EncryptedEditor(Editor edit) {
            this.editor = edit;
        }

        /**
         * 存入数据自动加密
         */
        @Override
        public Editor putString(String key, @Nullable String value) {
            if (ASMUtils.getInterface("49e2ed6f52e0563390bd69905371777b",1)!=null)
                return (Editor) ASMUtils.getInterface("49e2ed6f52e0563390bd69905371777b",1).accessFunc(1,new Object[]{key,value},this);
            try {
                // When encryption throws, the stack trace is printed and nothing is put for this
                // key in this edit, yet the editor is still returned so chained calls continue.
                value = EncryptUtil.encrypt(value);
                editor.putString(key, value);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return this;
        }

        @Override
        public Editor putStringSet(String key, @Nullable Set<String> values) {
            if (ASMUtils.getInterface("49e2ed6f52e0563390bd69905371777b",2)!=null)
                return (Editor) ASMUtils.getInterface("49e2ed6f52e0563390bd69905371777b",2).accessFunc(2,new Object[]{key,values},this);
            editor.putStringSet(key, values);
            return this;
        }

        @Override
        public Editor putInt(String key, int value) {
            if (ASMUtils.getInterface("49e2ed6f52e0563390bd69905371777b",3)!=null)
                return (Editor) ASMUtils.getInterface("49e2ed6f52e0563390bd69905371777b",3).accessFunc(3,new Object[]{key,value},this);
            // Numbers and booleans go to the delegate unchanged, matching the getters that read
            // them back directly.
            editor.putInt(key, value);
            return this;
        }

        @Override
        public Editor putLong(String key, long value) {
            if (ASMUtils.getInterface("49e2ed6f52e0563390bd69905371777b",4)!=null)
                return (Editor) ASMUtils.getInterface("49e2ed6f52e0563390bd69905371777b",4).accessFunc(4,new Object[]{key,value},this);
            editor.putLong(key, value);
            return this;
        }

        @Override
        public Editor putFloat(String key, float value) {
            if (ASMUtils.getInterface("49e2ed6f52e0563390bd69905371777b",5)!=null)
                return (Editor) ASMUtils.getInterface("49e2ed6f52e0563390bd69905371777b",5).accessFunc(5,new Object[]{key,value},this);
            editor.putFloat(key, value);
            return this;
        }

        @Override
        public Editor putBoolean(String key, boolean value) {
            if (ASMUtils.getInterface("49e2ed6f52e0563390bd69905371777b",6)!=null)
                return (Editor) ASMUtils.getInterface("49e2ed6f52e0563390bd69905371777b",6).accessFunc(6,new Object[]{key,new Byte(value ? (byte) 1 : (byte) 0)},this);
            editor.putBoolean(key, value);
            return this;
        }

        @Override
        public Editor remove(String key) {
            if (ASMUtils.getInterface("49e2ed6f52e0563390bd69905371777b",7)!=null)
                return (Editor) ASMUtils.getInterface("49e2ed6f52e0563390bd69905371777b",7).accessFunc(7,new Object[]{key},this);
            editor.remove(key);
            return this;
        }

        @Override
        public Editor clear() {
            if (ASMUtils.getInterface("49e2ed6f52e0563390bd69905371777b",8)!=null)
                return (Editor) ASMUtils.getInterface("49e2ed6f52e0563390bd69905371777b",8).accessFunc(8,new Object[]{},this);
            editor.clear();
            return this;
        }

        @Override
        public boolean commit() {
            if (ASMUtils.getInterface("49e2ed6f52e0563390bd69905371777b",9)!=null)
                return (boolean) ASMUtils.getInterface("49e2ed6f52e0563390bd69905371777b",9).accessFunc(9,new Object[]{},this);
            // Returns the delegate's synchronous write result; apply below starts the write
            // without reporting success.
            return editor.commit();
        }

        @Override
        public void apply() {
            if (ASMUtils.getInterface("49e2ed6f52e0563390bd69905371777b",10)!=null) {
                ASMUtils.getInterface("49e2ed6f52e0563390bd69905371777b",10).accessFunc(10,new Object[]{},this);
                return;
            }
            editor.apply();
        }
    }
}
