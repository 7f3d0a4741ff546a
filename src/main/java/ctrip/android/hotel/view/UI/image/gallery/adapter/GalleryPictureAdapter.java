/*
 * Lays out one category's pictures and short videos as a two-column grid of square cells. The
 * constructor derives the cell width from the screen width and a 6dp spacing. setCategoryData
 * supplies the list, and getItemCount caps it at maxCount while the category's hasMore flag is
 * still true, which is the flag the look-more row clears. onBindViewHolder picks a video or image
 * branch for each item, sizes the views to the cell, loads thumbnails through CtripImageLoader,
 * and routes taps to the ItemClickListener. Each method first defers to an ASMUtils handler when
 * one is returned for this class key and method index.
 */
package ctrip.android.hotel.view.UI.image.gallery.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.contract.model.AlbumPicture;
import ctrip.android.hotel.framework.session.Session;
import ctrip.android.hotel.framework.utils.CollectionUtils;
import ctrip.android.hotel.view.UI.detail.adapter.ViewFactoryManager;
import ctrip.android.hotel.view.UI.image.gallery.GalleryUtils;
import ctrip.android.hotel.view.UI.image.gallery.ItemClickListener;
import ctrip.android.hotel.view.UI.image.gallery.ViewHolder.PictureCategoryHolder;
import ctrip.android.hotel.view.UI.image.gallery.fragment.ImageCategoryFragmentForRoomGroupNew;
import ctrip.android.hotel.view.UI.image.gallery.presenter.GalleryVideoPresenter;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.base.component.CtripBaseApplication;
import ctrip.base.ui.vlayout.DelegateAdapter;
import ctrip.base.ui.vlayout.LayoutHelper;
import ctrip.base.ui.vlayout.layout.GridLayoutHelper;
import ctrip.business.imageloader.CtripImageLoader;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 图片列表Adapter
 */
public class GalleryPictureAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    /**
     * This stays null until setCategoryData is called; getItemCount returns 0 while it is null, so
     * no bind happens before data is set.
     */
    private ImageCategoryFragmentForRoomGroupNew.CategoryItem categoryData;
    private Context                                           context;
    private int                                               itemSpacing;
    private int                                               itemWidth;
    /**
     * This value is only passed to GalleryUtils.logVideoClick on a tap.
     */
    private boolean                                           selectable       = false;
    /**
     * This is the number of cells shown while the category still has hidden items.
     */
    private int                                               maxCount;

    private ItemClickListener     itemClickListener;
    private GalleryVideoPresenter presenter;

    public GalleryPictureAdapter(Context context, boolean selectable, int maxPicNum, boolean fullScreen) {
        this.context = context;
        Resources resources = CtripBaseApplication.getInstance().getResources();
        // Converts 6dp to pixels using the application resources rather than the passed context.
        itemSpacing = DeviceInfoUtil.getPixelFromDip(resources.getDisplayMetrics(), 6.0F);
        // 使用适配屏宽
        int width = fullScreen ? HotelUtils.getAdaptScreenWidth() : DeviceUtil.getWindowWidth();
        // Three gaps (left edge, middle, right edge) are removed before halving. For example, a
        // width of 1080 with spacing 18 gives (1080 - 54) / 2 = 513 px per square cell.
        itemWidth = (width - itemSpacing * 3) / 2;
        maxCount = maxPicNum;
        this.selectable = selectable;
    }

    public void setCategoryData(ImageCategoryFragmentForRoomGroupNew.CategoryItem data) {
        if (ASMUtils.getInterface("c2ebddd3446d9e7a0f7442107b2e20e3", 1) != null) {
            ASMUtils.getInterface("c2ebddd3446d9e7a0f7442107b2e20e3", 1).accessFunc(1, new Object[]{data}, this);
            return;
        }
        this.categoryData = data;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        if (ASMUtils.getInterface("c2ebddd3446d9e7a0f7442107b2e20e3", 2) != null) {
            ASMUtils.getInterface("c2ebddd3446d9e7a0f7442107b2e20e3", 2).accessFunc(2, new Object[]{itemClickListener}, this);
            return;
        }
        this.itemClickListener = itemClickListener;
    }

    public void setPresenter(GalleryVideoPresenter presenter) {
        if (ASMUtils.getInterface("c2ebddd3446d9e7a0f7442107b2e20e3", 3) != null) {
            ASMUtils.getInterface("c2ebddd3446d9e7a0f7442107b2e20e3", 3).accessFunc(3, new Object[]{presenter}, this);
            return;
        }
        // The presenter is optional; without it, video binds skip scheduling auto play.
        this.presenter = presenter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (ASMUtils.getInterface("c2ebddd3446d9e7a0f7442107b2e20e3", 5) != null) {
            return (RecyclerView.ViewHolder) ASMUtils.getInterface("c2ebddd3446d9e7a0f7442107b2e20e3", 5).accessFunc(5, new Object[]{parent, new Integer(viewType)}, this);
        }
        View viewItem = LayoutInflater.from(context).inflate(R.layout.hotel_view_image_item_layout, parent, false);
        return new PictureCategoryHolder(viewItem);
    }

    @Override
    public int getItemViewType(int position) {
        if (ASMUtils.getInterface("c2ebddd3446d9e7a0f7442107b2e20e3", 4) != null) {
            return (int) ASMUtils.getInterface("c2ebddd3446d9e7a0f7442107b2e20e3", 4).accessFunc(4, new Object[]{position}, this);
        }
        // View type 2 keeps these holders apart from the look-more row's type 3.
        return 2;
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        if (ASMUtils.getInterface("c2ebddd3446d9e7a0f7442107b2e20e3", 6) != null) {
            ASMUtils.getInterface("c2ebddd3446d9e7a0f7442107b2e20e3", 6).accessFunc(6, new Object[]{holder}, this);
            return;
        }
        super.onViewRecycled(holder);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (ASMUtils.getInterface("c2ebddd3446d9e7a0f7442107b2e20e3", 7) != null) {
            ASMUtils.getInterface("c2ebddd3446d9e7a0f7442107b2e20e3", 7).accessFunc(7, new Object[]{viewHolder, new Integer(position)}, this);
            return;
        }
        // position indexes the pictures list directly, which holds because getItemCount never
        // exceeds pictures.size(). A null entry returns early, leaving whatever the reused holder
        // showed before.
        final AlbumPicture picture = categoryData.pictures.get(position);
        if (picture == null) {
            return;
        }

        final PictureCategoryHolder holder = ((PictureCategoryHolder) viewHolder);
        RecyclerView.LayoutParams rootViewLayoutParams = (RecyclerView.LayoutParams) (holder.rootView.getLayoutParams());
        if (rootViewLayoutParams != null) {
            //设置Item的间距
            if (position % 2 == 1) {
                rootViewLayoutParams.setMargins(DeviceUtil.getPixelFromDip(3.0F), 0, itemSpacing, itemSpacing);
            } else {
                rootViewLayoutParams.setMargins(itemSpacing, 0, itemSpacing - DeviceUtil.getPixelFromDip(3.0F), itemSpacing);
            }
        }
        if (holder.videoPart != null) {
            // The tag is cleared on every bind, so an image cell reusing a former video holder
            // does not keep that video's AlbumPicture.
            holder.videoPart.setTag(null);
        }
        // The video branch requires both a non-empty jumpUrl and businessType 0. Any other item,
        // including one with a jumpUrl but another type, takes the image branch.
        if (!StringUtil.emptyOrNull(picture.jumpUrl) && picture.businessType == 0) {//01 短视频
            GalleryUtils.setViewVisibility(holder.mShortVideoIcon, View.VISIBLE);

            if (!StringUtil.emptyOrNull(picture.videoText)) {//时长文本以|分隔，带括号的为非wifi时长
                String[] videoText = picture.videoText.split("\\|");
                // The time text is cleared first, so cases that set nothing show an empty label
                // instead of stale text.
                holder.mShortVideoTime.setText("");
                if (!HotelUtils.isWifi(holder.mShortVideoTime.getContext())) {
                    if (videoText.length >= 2) {
                        // Off wifi with two or more parts, every part containing "(" has its first
                        // and last characters stripped, and the last such part wins. For example,
                        // "00:30|(00:45)" shows "00:45".
                        for (String videoTextItem : videoText) {
                            if (videoTextItem.contains("(") && videoTextItem.length() > 1) {
                                int textLength = videoTextItem.length();
                                holder.mShortVideoTime.setText(videoTextItem.substring(1, textLength - 1));
                            }
                        }
                    } else {
                        // With a single part, "(01:20)" is shown as "01:20", and a part without
                        // "(" is shown unchanged.
                        if (videoText[0].contains("(") && videoText[0].length() > 1) {//通过括号，标记当前模式非wifi（00：00）
                            int textLength = videoText[0].length();
                            holder.mShortVideoTime.setText(videoText[0].substring(1, textLength - 1));
                        } else {
                            holder.mShortVideoTime.setText(videoText[0]);
                        }
                    }
                } else {//wifi（00：00）
                    if (videoText.length >= 2) {
                        // On wifi the second part is shown as is; with only one part, the label
                        // stays empty.
                        holder.mShortVideoTime.setText(videoText[1]);
                    }
                }
                // The time view is made visible whenever videoText is non-empty, even if the
                // parsing above left its text empty.
                GalleryUtils.setViewVisibility(holder.mShortVideoTime, View.VISIBLE);
            } else {
                GalleryUtils.setViewVisibility(holder.mShortVideoTime, View.GONE);
            }
            if (!StringUtil.emptyOrNull(picture.videoName)) {
                holder.mShortVideoName.setText(picture.videoName);
                GalleryUtils.setViewVisibility(holder.mShortVideoName, View.VISIBLE);

            } else {
                GalleryUtils.setViewVisibility(holder.mShortVideoName, View.GONE);
            }
            GalleryUtils.setViewVisibility(holder.imagePart, View.GONE);
            GalleryUtils.setViewVisibility(holder.videoPart, View.VISIBLE);

            ViewGroup.LayoutParams videoLayoutParams = holder.videoPart.getLayoutParams();
            // The video cell carries its AlbumPicture as a tag; only video cells have a non-null
            // tag after binding.
            holder.videoPart.setTag(picture);
            if (videoLayoutParams != null) {
                // Both the video part and its preview image are forced to an itemWidth square.
                videoLayoutParams.width = videoLayoutParams.height = itemWidth;
            }
            ViewGroup.LayoutParams imageLayoutParams = holder.mPreloadingImage.getLayoutParams();
            if (imageLayoutParams != null) {
                // The preview is only shown and loaded when the image view already has layout
                // params.
                GalleryUtils.setViewVisibility(holder.mPreloadingImage, View.VISIBLE);

                Map<String, String> extraInfoMap = new HashMap<>();
                extraInfoMap.put("pageCode", "hotel_image_item_cell");

                imageLayoutParams.width = imageLayoutParams.height = itemWidth;
                holder.mPreloadingImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                CtripImageLoader.getInstance().displayImage(picture.videoImageUrl, holder.mPreloadingImage, ViewFactoryManager.getDisplayImageOptions(0, R.drawable.hotel_gallery_default_no_image, R.drawable.hotel_gallery_default_no_image, R.drawable.hotel_gallery_default_no_image, extraInfoMap));
            }
            if (null != presenter) {
                // Auto play is scheduled on every video bind, so scrolling several video cells
                // into view calls it once per cell.
                presenter.scheduleAutoPlay();
            }
        } else { // 02 普通图片或全景图片
            // businessType 3 shows the overall tag and businessType 5 shows the 360 icon; both are
            // reset for every other type because holders are reused.
            holder.overallTag.setVisibility(picture.businessType == 3 ? View.VISIBLE : View.GONE);
            GalleryUtils.setViewVisibility(holder.icon360, picture.businessType == 5 ? View.VISIBLE : View.GONE);

            Map<String, String> extraInfoMap = new HashMap<>();
            extraInfoMap.put("pageCode", "hotel_image_item_cell");
            ViewGroup.LayoutParams imageLayoutParams = holder.imageView.getLayoutParams();
            // The thumbnail is squared to the same itemWidth as video cells, so both kinds line up
            // in the grid.
            imageLayoutParams.width = imageLayoutParams.height = itemWidth;

            holder.imagePart.setVisibility(View.VISIBLE);
            GalleryUtils.setViewVisibility(holder.videoPart, View.GONE);

            // 设置图片居中裁剪
            holder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            CtripImageLoader.getInstance().displayImage(picture.smallUrl, holder.imageView, ViewFactoryManager.getDisplayImageOptions(0, R.drawable.hotel_gallery_default_no_image, R.drawable.hotel_gallery_default_no_image, R.drawable.hotel_gallery_default_no_image, extraInfoMap), null);
            GalleryUtils.bindTitle(holder, picture);
        }

        if (null != holder.debugInfoTv) {
            // The debug label is hidden first so reused holders reset. It reappears only when the
            // HotelGalleryRankSwitch session attribute is a Boolean true; a missing or non-Boolean
            // value keeps it hidden.
            holder.debugInfoTv.setVisibility(View.GONE);
            Object object = Session.getSessionInstance().getAttribute("HotelGalleryRankSwitch");
            boolean isDebug = object != null && object instanceof Boolean ? (boolean) object : false;
            if (isDebug) {
                holder.debugInfoTv.setVisibility(View.VISIBLE);
                holder.debugInfoTv.setText("rank:" + picture.rank);
            }
        }

        // A new listener is set on each bind and captures this bind's picture and holder, so a
        // reused cell reports its current item.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ASMUtils.getInterface("7f70c62221f777d36e43b5734a94aeb4", 1) != null) {
                    ASMUtils.getInterface("7f70c62221f777d36e43b5734a94aeb4", 1).accessFunc(1, new Object[]{v}, this);
                    return;
                }
                if (itemClickListener != null) {
                    itemClickListener.onItemClickCallBack(holder.rootView, picture);
                    // Click logging only runs when a listener is set.
                    GalleryUtils.logVideoClick(picture, selectable);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        if (ASMUtils.getInterface("c2ebddd3446d9e7a0f7442107b2e20e3", 8) != null) {
            return (int) ASMUtils.getInterface("c2ebddd3446d9e7a0f7442107b2e20e3", 8).accessFunc(8, new Object[0], this);
        }
        if (categoryData == null || CollectionUtils.isListEmpty(categoryData.pictures)) {
            return 0;
        }
        // For example, with 20 pictures, maxCount 6 and hasMore true, 6 cells are shown. Once
        // hasMore is false, as the look-more row's click sets it, all 20 are shown.
        if (categoryData.hasMore && categoryData.pictures.size() > maxCount) {
            return maxCount;
        }
        return categoryData.pictures.size();
    }

    public LayoutHelper onCreateLayoutHelper() {
        if (ASMUtils.getInterface("c2ebddd3446d9e7a0f7442107b2e20e3", 9) != null) {
            return (LayoutHelper) ASMUtils.getInterface("c2ebddd3446d9e7a0f7442107b2e20e3", 9).accessFunc(9, new Object[0], this);
        }
        GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(2);
        // Auto expand is turned off on the two-column helper, so cells keep the widths and margins
        // set in onBindViewHolder.
        gridLayoutHelper.setAutoExpand(false);
        return gridLayoutHelper;
    }
}
