/*
 * Forms a tree of gallery entries. Each ImageCategory is either a single image, when file is true
 * (the default), carrying its image in mValue, or a group holding ImageSections whose entries are
 * again ImageCategory objects. mParent links an entry upward, addImageSection makes this group the
 * section's parent, and getRootImageCategory follows mParent to the top. The counting and listing
 * methods walk this tree, branching on isFile at each level. The class also carries display state
 * for the gallery, such as the adapter, activity, room model, groupon product and video flags.
 */
package ctrip.android.hotel.viewmodel.hotel.viewmodel;

import android.app.Activity;
import android.widget.BaseAdapter;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.model.model.HotelImageSellerShow;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ImageCategory implements Serializable, Cloneable {
    private int flag;
    /**
     * true marks a single image; false marks a group whose content lives in imageSections.
     */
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
    // 视频入口：酒店视频、用户视频及其展示信息
    public HotelImageSellerShow hotelImageSellerShow;
    public boolean isHotelVideoIcon = false;
    public boolean isUserVideoIcon = false;
    // 房型分组是否已展开
    public boolean isSpreaded = false;
    public boolean hasGrouponProduct = false;
    // 关联的团购产品（图片分类4）
    public RelateGrouponViewModel grouponProduct;
    public String imageListTitle = "";
    private String inviteText = "";
    private List<ImageSection> imageSections = new ArrayList<>();

    public ImageCategory() {
    }

    /**
     * A copy of source that shares its image value, parent, room and sections' contents.
     */
    public ImageCategory(ImageCategory source) {
        flag = source.flag;
        file = source.file;
        roomModel = source.roomModel;
        mParent = source.mParent;
        mValue = source.mValue;
        imageGroupName = source.imageGroupName;
        adapter = source.adapter;
        centerInfoTxt = source.centerInfoTxt;
        activity = source.activity;
        isOversea = source.isOversea;
        isNeedUploadCategory = source.isNeedUploadCategory;
        mId = source.mId;
        hotelImageSellerShow = source.hotelImageSellerShow;
        isHotelVideoIcon = source.isHotelVideoIcon;
        isUserVideoIcon = source.isUserVideoIcon;
        isSpreaded = source.isSpreaded;
        hasGrouponProduct = source.hasGrouponProduct;
        grouponProduct = source.grouponProduct;
        imageListTitle = source.imageListTitle;
        inviteText = source.inviteText;
        // A new list, so sections added to or removed from the copy leave source's list as it is;
        // the sections themselves are the same objects.
        imageSections = new ArrayList<>(source.imageSections);
    }

    public List<ImageSection> getImageSections() {
        return imageSections;
    }

    /**
     * Groups the images of every section by their folder (ImageSection.groupSubImages).
     */
    public void groupSubImages() {
        for (ImageSection section : imageSections) {
            section.groupSubImages();
        }
    }

    /**
     * The section with this business id; a new, empty one is added when there is none.
     */
    public ImageSection getImageSectionById(int id) {
        // If ids repeat, the first matching section wins.
        for (ImageSection section : imageSections) {
            if (section.getId() == id) {
                return section;
            }
        }
        // A lookup with a side effect: a missing id creates and attaches a new section.
        // containImageSectionById tests for an id without adding one.
        ImageSection section = ImageSection.newInstance(id);
        addImageSection(section);
        return section;
    }

    public boolean containImageSectionById(int id) {
        for (ImageSection section : imageSections) {
            if (section.getId() == id) {
                return true;
            }
        }
        return false;
    }

    public void addImageSection(ImageSection section) {
        // The parent is set before the add, and nothing stops the same section from being added
        // twice.
        section.assignParent(this);
        imageSections.add(section);
    }

    public void removeImageSection(ImageSection section) {
        // Removes the first equal entry; this method leaves the section's parent link untouched.
        imageSections.remove(section);
    }

    public void clear() {
        imageSections.clear();
    }

    /**
     * 1 for a single image; for a group, the entries of all its sections.
     */
    public int getImageCount() {
        // A single image counts as 1 even when mValue is null, while toImageList skips such
        // entries, so a count and a list length can differ.
        if (isFile()) {
            return 1;
        }
        int count = 0;
        for (ImageSection section : imageSections) {
            count += section.getImageCount();
        }
        return count;
    }

    /**
     * Like getImageCount, without the entries that only invite an upload.
     */
    public int getImageCountWithoutUploadFile() {
        if (isFile()) {
            // A single entry that only invites an upload counts 0.
            return isNeedUploadCategory ? 0 : 1;
        }
        int count = 0;
        for (ImageSection section : imageSections) {
            // Counts only the direct entries of each section, so a nested group counts once rather
            // than by its images. Example: a section with two images and one upload entry gives 2.
            for (ImageCategory category : section.getImageListWithImmediatelyList()) {
                if (!category.isNeedUploadCategory) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * For the room type group, whose entries are one group per room: the images of all rooms.
     */
    public int getImageCountOfRoomType() {
        if (isFile()) {
            return 1;
        }
        int count = 0;
        for (ImageSection section : imageSections) {
            for (ImageCategory category : section.getImageListWithImmediatelyList()) {
                // Goes one level down into each room's group. Example: rooms with 4 and 2 images
                // give 6.
                count += category.getImageCount();
            }
        }
        return count;
    }

    /**
     * Every image under this group, section by section.
     */
    public List<HotelBasicImageViewModel> getSubImages() {
        return ImageSection.toImageList(imageSections);
    }

    /**
     * The images of the given entries: a single image's value, a group's images.
     */
    public static List<HotelBasicImageViewModel> toImageList(List<ImageCategory> categories) {
        List<HotelBasicImageViewModel> list = new ArrayList<>();
        // A null list gives an empty list rather than null.
        if (categories == null) {
            return list;
        }
        for (ImageCategory category : categories) {
            if (category.isFile()) {
                // Single entries without a value add nothing.
                if (category.mValue != null) {
                    list.add(category.mValue);
                }
            } else {
                list.addAll(category.getSubImages());
            }
        }
        return list;
    }

    public ImageCategory getRootImageCategory() {
        ImageCategory root = this;
        // Parent links must not form a cycle, or this loop never ends; an entry without a parent
        // is its own root.
        while (root.mParent != null) {
            root = root.mParent;
        }
        return root;
    }

    public String getInviteText() {
        return inviteText;
    }

    public void setInviteText(String inviteText) {
        this.inviteText = inviteText;
    }

    public String getCenterInfoTxt() {
        return centerInfoTxt;
    }

    public boolean isFile() {
        if (ASMUtils.getInterface("2e9f14c237a550592c8e6133af0fdf0f", 1) != null) {
            return (boolean) ASMUtils.getInterface("2e9f14c237a550592c8e6133af0fdf0f", 1).accessFunc(1, new Object[0], this);
        }
        return file;
    }

    /**
     * Despite its name, a setter: it decides whether this entry is a single image or a group.
     */
    public void isFile(boolean file) {
        if (ASMUtils.getInterface("2e9f14c237a550592c8e6133af0fdf0f", 2) != null) {
            ASMUtils.getInterface("2e9f14c237a550592c8e6133af0fdf0f", 2).accessFunc(2, new Object[]{new Byte(file ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        this.file = file;
    }

    public int getFlag() {
        if (ASMUtils.getInterface("2e9f14c237a550592c8e6133af0fdf0f", 3) != null) {
            return (int) ASMUtils.getInterface("2e9f14c237a550592c8e6133af0fdf0f", 3).accessFunc(3, new Object[0], this);
        }
        return flag;
    }

}
