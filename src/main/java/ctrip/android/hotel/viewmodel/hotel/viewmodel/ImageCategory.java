package ctrip.android.hotel.viewmodel.hotel.viewmodel;

import android.app.Activity;
import android.widget.BaseAdapter;

import com.miderel.patchdispatcher.ASMUtils;

import java.io.Serializable;

/**
 * activity and adapter hold types that are not Serializable, so they must be null when an instance
 * is serialized.
 */
public class ImageCategory implements Serializable, Cloneable {
    private int flag;
    private boolean file = true;
    public HotelBasicRoomViewModel roomModel = null;
    public ImageCategory mParent;
    public HotelBasicImageViewModel mValue;
    public String imageGroupName;
    public BaseAdapter adapter = null;
    public String centerInfoTxt; // 房间名
    public Activity activity = null;
    public boolean isOversea = false;
    public boolean isNeedUploadCategory;
    public int mId = 0;

    public boolean isFile() {
        if (ASMUtils.getInterface("2e9f14c237a550592c8e6133af0fdf0f", 1) != null) {
            return (boolean) ASMUtils.getInterface("2e9f14c237a550592c8e6133af0fdf0f", 1).accessFunc(1, new Object[0], this);
        }
        return file;
    }

    /**
     * This is a setter despite its name; file defaults to true.
     */
    public void isFile(boolean file) {
        if (ASMUtils.getInterface("2e9f14c237a550592c8e6133af0fdf0f", 2) != null) {
            // The patch receives the boolean as a Byte: 1 for true, 0 for false.
            ASMUtils.getInterface("2e9f14c237a550592c8e6133af0fdf0f", 2).accessFunc(2, new Object[]{new Byte(file ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        this.file = file;
    }

    /**
     * flag has no setter in this class and starts at 0.
     */
    public int getFlag() {
        if (ASMUtils.getInterface("2e9f14c237a550592c8e6133af0fdf0f", 3) != null) {
            return (int) ASMUtils.getInterface("2e9f14c237a550592c8e6133af0fdf0f", 3).accessFunc(3, new Object[0], this);
        }
        return flag;
    }

}
