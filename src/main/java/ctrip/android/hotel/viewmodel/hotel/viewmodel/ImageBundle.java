package ctrip.android.hotel.viewmodel.hotel.viewmodel;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.model.model.HotelImageUploadSwitchInfomationModel;
import ctrip.business.ViewModel;

import java.util.List;

/**
 * images and flags are set only by parse; images starts as null and flags as 0.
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

    /**
     * Takes the gallery categories built for a hotel and the upload switch's control bits as the
     * flags (1 shows the upload entry, 2 the reward label; 0 without a switch). The bundle keeps no
     * cover image, so hotelURL is not stored.
     */
    public void parse(String hotelURL, HotelImageUploadSwitchInfomationModel uploadSwitch, List<ImageCategory> categories) {
        this.images = categories;
        this.flags = uploadSwitch != null ? uploadSwitch.controlBitMap : 0;
    }

    public void setPreLoadLargeImageUrl(String preLoadLargeImageUrl) {
        if (ASMUtils.getInterface("8018e460c2ded0802224f52ed3ba9122", 4) != null) {
            ASMUtils.getInterface("8018e460c2ded0802224f52ed3ba9122", 4).accessFunc(4, new Object[]{preLoadLargeImageUrl}, this);
            return;
        }
        this.preLoadLargeImageUrl = preLoadLargeImageUrl;
    }
}
