/*
 * Holds one group of image entries: a sectionId, a display label, a parent category and a list of
 * ImageCategory entries. The label is taken at construction from a static table keyed by section
 * id, which putCustomSectionTitle can rewrite for id 100, so that table is state shared by every
 * section. groupSubImages and groupSubImagesWithRoomID regroup a flat list of single-image entries
 * into one folder category per folder id or room id. Each image is filed under that folder's
 * section for its businessType. setImageList and getImageList both order entries with a comparator
 * that puts the "其他房型" group last and orders the rest by image count, largest first.
 */
package ctrip.android.hotel.viewmodel.hotel.viewmodel;

import android.text.TextUtils;
import android.util.SparseArray;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * 可以用于各种图片列的分组部分。
 */
public class ImageSection implements Serializable {

    // 记录当前的sectionID,用于当创建之后支持 标准的标签名称值
    private int sectionId;
    // 分组 中存放的所有图片数据集合
    private List<ImageCategory> imageCategories = new ArrayList<ImageCategory>();
    private CharSequence label = "";
    // 记录用于展示的sectionLab值
    private static SparseArray sectionTitles = new SparseArray<>();

    // 做ID到数据map集合
    static {
        // 本容器中用于记录对应的需要展示`HeaderTitle`
        sectionTitles.put(1, "以下为酒店提供");
        sectionTitles.put(2, "以下为用户提供");
        sectionTitles.put(100, "下面这些地方还没有图片，帮我们补充一下吧~");
        sectionTitles.put(11, "我的图片");
        sectionTitles.put(12, "其他网友晒图");
    }

    private ImageCategory parentCategory;

    public CharSequence getLabel() {
        return label;
    }

    /**
     * Only id 100 can be rewritten this way; other ids keep their fixed titles.
     */
    public static void putCustomSectionTitle(String value) {
        sectionTitles.put(100, value);
    }

    /**
     * Only entries created by addImage after this call get the new parent; existing entries keep
     * theirs.
     */
    public void assignParent(ImageCategory value) {
        parentCategory = value;
    }

    public void clear() {
        imageCategories.clear();
    }

    // 根据文件夹名称查找对应的分类管理集合
    private ImageCategory findCategoryByFolderId(List<ImageCategory> imageList, String dirName) {
        // A null or empty dirName never matches, so in groupSubImages each image without a folder
        // id gets a group of its own. Every entry must have a non-null mValue.
        ImageCategory result = null;

        Iterator<ImageCategory> iterator = imageList.iterator();
        while (iterator.hasNext()) {
            ImageCategory c = iterator.next();
            if (!TextUtils.isEmpty(dirName) && dirName.equals(c.mValue.folderId)) {
                result = c;
                break;
            }
        }

        return result;
    }

    /**
     * Returns the first entry whose image has the given basicRoomID, or null.
     */
    private ImageCategory findCategoryByRoomId(List<ImageCategory> imageList, int roomID) {
        ImageCategory result = null;

        Iterator<ImageCategory> iterator = imageList.iterator();
        while (iterator.hasNext()) {
            ImageCategory c = iterator.next();
            if (c.mValue.basicRoomID == roomID) {
                result = c;
                break;
            }
        }

        return result;
    }

    private HotelBasicRoomViewModel findRoomById(List<HotelBasicRoomViewModel> roomList, int roomId) {
        HotelBasicRoomViewModel room = null;
        // roomList must not be null. A room id that is not present gives null, and the caller then
        // falls back to the folder id for the group name.
        Iterator<HotelBasicRoomViewModel> iterator = roomList.iterator();

        while (iterator.hasNext()) {
            HotelBasicRoomViewModel r = iterator.next();
            if (roomId == r.roomBasicInfo.roomID) {
                room = r;
                break;
            }
        }

        return room;
    }

    // 使用 folderID
    public void groupSubImages() {
        // Works on a sorted copy, so entries are processed in comparator order. For example, three
        // images with folder ids "a", "b", "a" yield two groups: "a" holds two images and "b"
        // holds one. Each group is a copy of the first image's category with its room model
        // removed.
        List<ImageCategory> rawList = getImageList();
        List<ImageCategory> imageList = new ArrayList<>(rawList);

        List<ImageCategory> finalList = new ArrayList<>();
        int size = imageList.size();
        for (int i = 0; i < size; i++) {
            ImageCategory c = imageList.get(i);
            String dirName = c.mValue.folderId;
            // 使用 dirName 进行查找
            ImageCategory folderCategory = findCategoryByFolderId(finalList, dirName);
            if (folderCategory == null) {
                folderCategory = new ImageCategory(c);
                // 去除房型model
                folderCategory.roomModel = null;
                // 设置动态的合并的分组名称
                folderCategory.imageGroupName = dirName;
                folderCategory.clear();
                folderCategory.isFile(false);
                // 添加到最终展示的列表中
                finalList.add(folderCategory);
            }

            // 获取其中一个imageSection业务
            ImageSection imageSection = folderCategory.getImageSectionById(c.mValue.businessType);
            // 将其放到裁剪出来的分组信息中
            imageSection.addImage(c.mValue);
        }

        // 更改新的数据
        setImageList(finalList);
    }

    // 使用 roomID
    public void groupSubImagesWithRoomID(List<HotelBasicRoomViewModel> roomList) {
        // Same grouping, keyed by basicRoomID. The group keeps the matching room model and takes
        // its room name as the group name, or the folder id when no room matches.
        List<ImageCategory> rawList = getImageList();
        List<ImageCategory> imageList = new ArrayList<>(rawList);

        List<ImageCategory> finalList = new ArrayList<>();
        for (ImageCategory c : imageList) {
            int roomID = c.mValue.basicRoomID;
            // 使用 roomID 进行查找
            ImageCategory folderCategory = findCategoryByRoomId(finalList, roomID);
            if (folderCategory == null) {
                folderCategory = new ImageCategory(c);
                // 在最终集合中已没有对应列表,将对应的房间信息进行拷贝
                folderCategory.roomModel = findRoomById(roomList, roomID);
                // 找不到对应房型时,使用图片数据中的文件夹名称
                folderCategory.imageGroupName = folderCategory.roomModel == null ?
                        c.mValue.folderId :
                        folderCategory.roomModel.roomBasicInfo.roomName;
                folderCategory.clear();
                folderCategory.isFile(false);
                finalList.add(folderCategory);
            }

            // 获取其中一个imageSection业务
            ImageSection imageSection = folderCategory.getImageSectionById(c.mValue.businessType);
            // 将其放到裁剪出来的分组信息中
            imageSection.addImage(c.mValue);
        }

        setImageList(finalList);
    }

    public void setImageList(List<ImageCategory> imageList) {
        // The internal list is cleared in place, so passing the list returned by
        // getImageListWithImmediatelyList empties it before the copy and leaves the section empty.
        // A null or empty argument also leaves the section empty.
        if (imageCategories == null) {
            imageCategories = new ArrayList<>();
        } else {
            imageCategories.clear();
        }

        if (imageList == null || imageList.isEmpty()) {
            return;
        }
        imageCategories.addAll(imageList);
        Collections.sort(imageCategories, imageCategoryComparator);
    }

    public void setLabel(String label) {
        // Together with the constructor's null check, this keeps label from ever being null.
        if (label == null)
            label = "";
        this.label = label;
    }

    // 将输入的 List<ImageSection> 构建为 List<HotelBasicImageViewModel>
    public static List<HotelBasicImageViewModel> toImageList(List<ImageSection> sectionlist) {
        // Always returns a list, empty for null or empty input; it concatenates each section's
        // entries, in sorted order, as converted by ImageCategory.toImageList.
        List<HotelBasicImageViewModel> list = new ArrayList<>();
        if (sectionlist == null || sectionlist.isEmpty()) {
            return list;
        }

        for (ImageSection section : sectionlist) {
            List<HotelBasicImageViewModel> slist = ImageCategory.toImageList(section.getImageList());
            list.addAll(slist);
        }

        return list;
    }

    public void addImage(HotelBasicImageViewModel viewModel) {
        // Each image becomes a new single-image entry whose parent is this section's
        // parentCategory, which stays null unless assignParent ran.
        ImageCategory category = new ImageCategory();
        category.mValue = viewModel;
        category.mParent = parentCategory;
        imageCategories.add(category);
    }

    public void addImage(HotelBasicImageViewModel viewModel, String inviteText, boolean isNeedUploadImage) {
        ImageCategory category = new ImageCategory();
        category.mValue = viewModel;
        category.mParent = parentCategory;
        category.centerInfoTxt = inviteText;
        category.isNeedUploadCategory = isNeedUploadImage;
        imageCategories.add(category);
    }

    public List<ImageCategory> getImageList() {

        // Returns a sorted copy, so callers can reorder or shrink it without touching the section;
        // the entries themselves are shared.
        ArrayList<ImageCategory> list = new ArrayList(imageCategories);
        Collections.sort(list, imageCategoryComparator);
        return list;
    }

    public List<ImageCategory> getImageListWithImmediatelyList() {
        // Returns the live list, in the order left by the last setImageList or add; changes to it
        // change the section.
        return imageCategories;
    }

    public void setImageListWithImmediatelyList(List<ImageCategory> categories) {
        // Stores the caller's list as is, without copying or sorting; a null argument makes
        // getImageCount and addImage throw until setImageList runs again.
        imageCategories = categories;
    }

    // 房型、场景等的排序
    private static final Comparator<ImageCategory> imageCategoryComparator = new Comparator<ImageCategory>() {
        @Override
        public int compare(ImageCategory category0, ImageCategory category1) {
            // "其他房型"放最后，然后按照图片数量倒序
            int sign0 = "其他房型".equals(category0.imageGroupName) ? -1 : 1;
            int sign1 = "其他房型".equals(category1.imageGroupName) ? -1 : 1;
            // sign is 2 when only category0 is named "其他房型" and -2 when only category1 is, which
            // moves that group after the other one.
            int sign = sign1 - sign0;
            if (sign != 0) {
                return sign;
            }

            // Otherwise the entry with more images comes first: counts of 3 for category0 and 5
            // for category1 give 2, so category0 sorts after.
            return category1.getImageCount() - category0.getImageCount();
        }
    };

    public int getImageCount() {
        // Counts entries, not the images inside them.
        return imageCategories.size();
    }


    // 初始化一个新的imageSection设置其业务ID,并根据指定的业务ID设置其对应的label
    ImageSection(int sectionId) {
        // Ids without a table entry, such as -1, keep the empty label; id 100 takes whatever
        // putCustomSectionTitle last stored.
        this.sectionId = sectionId;
        if (sectionTitles.get(sectionId) != null) {
            label = (CharSequence) sectionTitles.get(sectionId);
        }
        this.imageCategories = new ArrayList<>();
    }

    public int getId() {
        return sectionId;
    }

    public static ImageSection newInstance(int id) {
        // The public way to create a section, since the constructor is package-private.
        return new ImageSection(id);
    }

    // 是否展示区头,默认展示
    public boolean mHasHeader = true;


}
