/*
 * Carries a view's id, start position and size between components as a Parcelable. writeToParcel
 * writes the five fields in the order id, startX, startY, width and height, and the Parcel
 * constructor reads them back in exactly that order. Changing one side without the other shifts
 * every later value. CREATOR sends reads through helper methods that build one object or an array.
 */
package ctrip.android.hotel.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.miderel.patchdispatcher.ASMUtils;

public class ViewAttrs implements Parcelable {
    /**
     * id
     */
    public int id;

    /**
     * start x
     */
    public float startX;

    /**
     * start y
     */
    public float startY;

    /**
     * width
     */
    public float width;

    /**
     * height
     */
    public float height;

    public ViewAttrs(int id, float startX, float startY, float width, float height) {
        this.id = id;
        this.startX = startX;
        this.startY = startY;
        this.width = width;
        this.height = height;
    }

    /**
     * No version or length is stored, so the reading side needs the same field layout as the
     * writing side.
     */
    protected ViewAttrs(Parcel in) {
        id = in.readInt();
        startX = in.readFloat();
        startY = in.readFloat();
        width = in.readFloat();
        height = in.readFloat();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (ASMUtils.getInterface("dac8897e2825acd1364342f9f8ab9cc9", 1) != null) {
            ASMUtils.getInterface("dac8897e2825acd1364342f9f8ab9cc9", 1).accessFunc(1, new Object[]{dest, flags}, this);
            return;
        }
        dest.writeInt(id);
        dest.writeFloat(startX);
        dest.writeFloat(startY);
        dest.writeFloat(width);
        dest.writeFloat(height);
    }

    @Override
    public int describeContents() {
        if (ASMUtils.getInterface("dac8897e2825acd1364342f9f8ab9cc9", 2) != null) {
            return (int) ASMUtils.getInterface("dac8897e2825acd1364342f9f8ab9cc9", 2).accessFunc(2, new Object[]{}, this);
        }
        // 0 because only plain numbers are written and no file descriptors.
        return 0;
    }

    /**
     * Used by the framework when unparcelling. Its two methods forward to createViewAttrs and
     * createViewAttrsArray, which hold the delegate checks.
     */
    public static final Creator<ViewAttrs> CREATOR = new Creator<ViewAttrs>() {
        @Override
        public ViewAttrs createFromParcel(Parcel in) {
            return createViewAttrs(in);
        }

        @Override
        public ViewAttrs[] newArray(int size) {
            return createViewAttrsArray(size);
        }

        public ViewAttrs createViewAttrs(Parcel in) {
            if (ASMUtils.getInterface("57c38efe57ef0d96c72c1a70d7673ea6", 1) != null) {
                return (ViewAttrs) ASMUtils.getInterface("57c38efe57ef0d96c72c1a70d7673ea6", 1).accessFunc(1, new Object[]{in}, this);
            }
            return new ViewAttrs(in);
        }

        public ViewAttrs[] createViewAttrsArray(int size) {
            if (ASMUtils.getInterface("57c38efe57ef0d96c72c1a70d7673ea6", 2) != null) {
                return (ViewAttrs[]) ASMUtils.getInterface("57c38efe57ef0d96c72c1a70d7673ea6", 2).accessFunc(2, new Object[]{size}, this);
            }
            // Every entry of the new array starts as null.
            return new ViewAttrs[size];
        }
    };

}
