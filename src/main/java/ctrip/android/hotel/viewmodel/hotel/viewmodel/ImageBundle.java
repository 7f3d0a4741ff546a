package ctrip.android.hotel.viewmodel.hotel.viewmodel;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.business.ViewModel;

import java.util.List;

/**
 * images and flags have no setter in this class; images starts as null and flags as 0.
 */
public class ImageBundle extends ViewModel {
    private List<ImageCategory> images;
    private int flags;
    /**
     * Starts empty, but the setter accepts any value, including null.
     */
    private String preLoadLargeImageUrl = "";
    public List<ImageCategory> getImages() {
        // When a hot patch is registered, its answer is returned instead of the field.
        if (ASMUtils.getInterface("8018e460c2ded0802224f52ed3ba9122", 1) != null) {
            return (List<ImageCategory>) ASMUtils.getInterface("8018e460c2ded0802224f52ed3ba9122", 1).accessFunc(1, new Object[0], this);
        }
        return this.images;
    }

    /**
     * The images of all categories together; 0 while there are none.
     */
    public int getImageCount() {
        int count = 0;
        if (images != null) {
            for (ImageCategory category : images) {
                if (category != null) {
                    count += category.getImageCount();
                }
            }
        }
        return count;
    }

    public int getFlags() {
        if (ASMUtils.getInterface("8018e460c2ded0802224f52ed3ba9122", 2) != null) {
            return (int) ASMUtils.getInterface("8018e460c2ded0802224f52ed3ba9122", 2).accessFunc(2, new Object[0], this);
        }
        return this.flags;
    }

    public String getPreLoadLargeImageUrl() {
        if (ASMUtils.getInterface("8018e460c2ded0802224f52ed3ba9122", 3) != null) {
            return (String) ASMUtils.getInterface("8018e460c2ded0802224f52ed3ba9122", 3).accessFunc(3, new Object[0], this);
        }
        return preLoadLargeImageUrl;
    }

    public void setPreLoadLargeImageUrl(String preLoadLargeImageUrl) {
        if (ASMUtils.getInterface("8018e460c2ded0802224f52ed3ba9122", 4) != null) {
            ASMUtils.getInterface("8018e460c2ded0802224f52ed3ba9122", 4).accessFunc(4, new Object[]{preLoadLargeImageUrl}, this);
            return;
        }
        this.preLoadLargeImageUrl = preLoadLargeImageUrl;
    }
}
