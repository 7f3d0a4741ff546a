/*
 * Holds one stored row (user id, cache bean name, item key, item value), each defaulting to "".
 * equals compares only bean name and item key, which lets HotelUserRecordUtil find a cached entry
 * by indexOf with a probe that has no value or user id, then change its value in place. Every
 * accessor first asks ASMUtils.getInterface for a replacement and, when one is returned, delegates
 * to accessFunc.
 */
package ctrip.android.hotel.storage.histroyrecord.userrecord;

import com.miderel.patchdispatcher.ASMUtils;

public class UserSelectRecord {

    private String userid = "";
    private String cacheBeanName = "";
    private String item_key = "";
    private String item_value = "";

    public String getUserid() {
        if (ASMUtils.getInterface("33db8a5a61b89bbf9324585c8b3cc777", 1) != null)
            return (String) ASMUtils.getInterface("33db8a5a61b89bbf9324585c8b3cc777", 1).accessFunc(
                    1, new Object[] {}, this);
        return userid;
    }

    public void setUserid(String userid) {
        if (ASMUtils.getInterface("33db8a5a61b89bbf9324585c8b3cc777", 2) != null) {
            ASMUtils.getInterface("33db8a5a61b89bbf9324585c8b3cc777", 2).accessFunc(2,
                    new Object[] {userid}, this);
            return;
        }
        this.userid = userid;
    }

    public String getCacheBeanName() {
        if (ASMUtils.getInterface("33db8a5a61b89bbf9324585c8b3cc777", 3) != null)
            return (String) ASMUtils.getInterface("33db8a5a61b89bbf9324585c8b3cc777", 3).accessFunc(
                    3, new Object[] {}, this);
        return cacheBeanName;
    }

    public void setCacheBeanName(String cacheBeanName) {
        if (ASMUtils.getInterface("33db8a5a61b89bbf9324585c8b3cc777", 4) != null) {
            ASMUtils.getInterface("33db8a5a61b89bbf9324585c8b3cc777", 4).accessFunc(4,
                    new Object[] {cacheBeanName}, this);
            return;
        }
        this.cacheBeanName = cacheBeanName;
    }

    public String getItem_key() {
        if (ASMUtils.getInterface("33db8a5a61b89bbf9324585c8b3cc777", 5) != null)
            return (String) ASMUtils.getInterface("33db8a5a61b89bbf9324585c8b3cc777", 5).accessFunc(
                    5, new Object[] {}, this);
        return item_key;
    }

    public void setItem_key(String item_key) {
        if (ASMUtils.getInterface("33db8a5a61b89bbf9324585c8b3cc777", 6) != null) {
            ASMUtils.getInterface("33db8a5a61b89bbf9324585c8b3cc777", 6).accessFunc(6,
                    new Object[] {item_key}, this);
            return;
        }
        this.item_key = item_key;
    }

    public String getItem_value() {
        if (ASMUtils.getInterface("33db8a5a61b89bbf9324585c8b3cc777", 7) != null)
            return (String) ASMUtils.getInterface("33db8a5a61b89bbf9324585c8b3cc777", 7).accessFunc(
                    7, new Object[] {}, this);
        return item_value;
    }

    /**
     * HotelUserRecordUtil calls this on entries already in its lists, so the cached row changes in
     * place.
     */
    public void setItem_value(String item_value) {
        if (ASMUtils.getInterface("33db8a5a61b89bbf9324585c8b3cc777", 8) != null) {
            ASMUtils.getInterface("33db8a5a61b89bbf9324585c8b3cc777", 8).accessFunc(8,
                    new Object[] {item_value}, this);
            return;
        }
        this.item_value = item_value;
    }

    @Override
    public boolean equals(Object object) {
        if (ASMUtils.getInterface("33db8a5a61b89bbf9324585c8b3cc777", 9) != null)
            return (Boolean) ASMUtils.getInterface("33db8a5a61b89bbf9324585c8b3cc777", 9)
                    .accessFunc(9, new Object[] {object}, this);
        // instanceof is false for null, so equals(null) returns false.
        if (!(object instanceof UserSelectRecord)) {
            return false;
        }
        UserSelectRecord model = (UserSelectRecord) object;
        if (this.cacheBeanName.equals(model.getCacheBeanName())
                && this.item_key.equals(model.getItem_key())) {
            return true;
        }
        return false;
    }
}
