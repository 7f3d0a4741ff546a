/*
 * Fills a two-column grid with album entries. Each cell shows either a square video preview with
 * its time label and name, or a square thumbnail with tag icons, titles and an optional rank
 * label. The owner supplies the list through setPictures, plus an optional click listener, image
 * load listener, presenter and rank flag; getItemCount and onBindViewHolder read pictures without
 * a null check. The cell width is computed once from the screen width and a 10dp spacing, and the
 * same spacing sets the grid's side padding and gaps, so two cells plus three spacings span the
 * row. Each overridable method first defers to an ASMUtils handler registered for its index.
 */
package ctrip.android.hotel.view.UI.image.gallery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.contract.model.AlbumPicture;
import ctrip.android.hotel.framework.session.Session;
import ctrip.android.hotel.view.UI.detail.adapter.ViewFactoryManager;
import ctrip.android.hotel.view.UI.image.gallery.GalleryUtils;
import ctrip.android.hotel.view.UI.image.gallery.ItemClickListener;
import ctrip.android.hotel.view.UI.image.gallery.ViewHolder.PictureCategoryHolder;
import ctrip.android.hotel.view.UI.image.gallery.presenter.GalleryVideoPresenter;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.base.component.CtripBaseApplication;
import ctrip.base.ui.vlayout.DelegateAdapter;
import ctrip.base.ui.vlayout.LayoutHelper;
import ctrip.base.ui.vlayout.layout.GridLayoutHelper;
import ctrip.business.imageloader.CtripImageLoader;
import ctrip.business.imageloader.listener.DrawableLoadListener;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 图片列表
 */
public class PictureListAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    /**
     * setPictures stores the caller's list reference, and bind and count read it directly.
     */
    private ArrayList<AlbumPicture> pictures;
    private ItemClickListener itemClickListener;

    private DrawableLoadListener imageLoadListener;
    /**
     * Passed to GalleryUtils.logVideoClick on every handled click.
     */
    private boolean rankEnabled = false;
    private GalleryVideoPresenter presenter;
    private Context context;
    private int spacing;
    /**
     * Side length of a square cell in pixels, shared by the image, video and preview views.
     */
    private int itemWidth;

    public PictureListAdapter(Context context) {
        this.context = context;
        CtripBaseApplication.getInstance().getResources();
        spacing = DeviceInfoUtil.getPixelFromDip(10.0F);
        int screenWidth = HotelUtils.getAdaptScreenWidth();
        // Three spacings cover the left padding, the gap between columns and the right padding.
        // For example, with a 1080 px screen and a 30 px spacing, the width is (1080 - 90) / 2 =
        // 495.
        itemWidth = (screenWidth - (3 * spacing)) / 2;
    }

    public void setPictures(ArrayList<AlbumPicture> pictures) {
        if (ASMUtils.getInterface("892c07d0c16c18cf4e8bb9eff9bf8c55", 1) != null) {
            ASMUtils.getInterface("892c07d0c16c18cf4e8bb9eff9bf8c55", 1).accessFunc(1, new Object[]{pictures}, this);
            return;
        }
        this.pictures = pictures;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        if (ASMUtils.getInterface("892c07d0c16c18cf4e8bb9eff9bf8c55", 2) != null) {
            ASMUtils.getInterface("892c07d0c16c18cf4e8bb9eff9bf8c55", 2).accessFunc(2, new Object[]{itemClickListener}, this);
            return;
        }
        this.itemClickListener = itemClickListener;
    }

    public void setImageLoadListener(DrawableLoadListener imageLoadListener) {
        if (ASMUtils.getInterface("892c07d0c16c18cf4e8bb9eff9bf8c55", 3) != null) {
            ASMUtils.getInterface("892c07d0c16c18cf4e8bb9eff9bf8c55", 3).accessFunc(3, new Object[]{imageLoadListener}, this);
            return;
        }
        this.imageLoadListener = imageLoadListener;
    }

    public void setRankEnabled(boolean rankEnabled) {
        // The boolean is handed to the handler as a Byte holding 1 or 0.
        if (ASMUtils.getInterface("892c07d0c16c18cf4e8bb9eff9bf8c55", 4) != null) {
            ASMUtils.getInterface("892c07d0c16c18cf4e8bb9eff9bf8c55", 4)
                    .accessFunc(4, new Object[]{new Byte(rankEnabled ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        this.rankEnabled = rankEnabled;
    }

    public void setPresenter(GalleryVideoPresenter presenter) {
        if (ASMUtils.getInterface("892c07d0c16c18cf4e8bb9eff9bf8c55", 5) != null) {
            ASMUtils.getInterface("892c07d0c16c18cf4e8bb9eff9bf8c55", 5).accessFunc(5, new Object[]{presenter}, this);
            return;
        }
        this.presenter = presenter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (ASMUtils.getInterface("892c07d0c16c18cf4e8bb9eff9bf8c55", 6) != null) {
            return (RecyclerView.ViewHolder) ASMUtils.getInterface("892c07d0c16c18cf4e8bb9eff9bf8c55", 6)
                    .accessFunc(6, new Object[]{parent, new Integer(viewType)}, this);
        }
        // There is only one holder type; each cell holds both an image part and a video part, and
        // bind decides which one is visible.
        return new PictureCategoryHolder(LayoutInflater.from(context).inflate(R.layout.hotel_view_image_item_layout, parent, false));
    }

    /**
     * Ignores a null view, so callers can pass optional holder views without checking them.
     */
    private void setViewVisibility(View view, int visibility) {
        if (ASMUtils.getInterface("892c07d0c16c18cf4e8bb9eff9bf8c55", 7) != null) {
            ASMUtils.getInterface("892c07d0c16c18cf4e8bb9eff9bf8c55", 7)
                    .accessFunc(7, new Object[]{view, new Integer(visibility)}, this);
            return;
        }
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        if (ASMUtils.getInterface("892c07d0c16c18cf4e8bb9eff9bf8c55", 8) != null) {
            ASMUtils.getInterface("892c07d0c16c18cf4e8bb9eff9bf8c55", 8).accessFunc(8, new Object[]{holder}, this);
            return;
        }
        super.onViewRecycled(holder);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (ASMUtils.getInterface("892c07d0c16c18cf4e8bb9eff9bf8c55", 9) != null) {
            ASMUtils.getInterface("892c07d0c16c18cf4e8bb9eff9bf8c55", 9)
                    .accessFunc(9, new Object[]{holder, new Integer(position)}, this);
            return;
        }
        // The position indexes pictures directly; a null entry returns before any view is changed.
        AlbumPicture picture = pictures.get(position);
        if (picture == null) {
            return;
        }
        PictureCategoryHolder categoryHolder = (PictureCategoryHolder) holder;
        if (categoryHolder.videoPart != null) {
            // The tag is cleared first so a recycled holder does not keep a previous video entry;
            // only the video branch sets it again.
            categoryHolder.videoPart.setTag(null);
        }
        Map<String, String> extra = null;
        // 展示视频
        if (!StringUtil.emptyOrNull(picture.jumpUrl) && (picture.businessType == 0)) {
            setViewVisibility(categoryHolder.mShortVideoIcon, View.VISIBLE);
            if (!StringUtil.emptyOrNull(picture.videoText)) {
                String videoTimes = picture.videoText;
                String timeLabel;
                String[] videoTimeArray = videoTimes.split("\\|");
                // Off Wi-Fi, any part containing "(" loses its first and last characters, and the
                // last such part wins. For example, "A|(B)" shows "B", a lone "(B)" shows "B", and
                // a lone "A" shows "A". On Wi-Fi, the second part is shown as it is, so "A|(B)"
                // shows "(B)", and a single part shows an empty label.
                if (!HotelUtils.isWifi(categoryHolder.mShortVideoTime.getContext())) {
                    if (videoTimeArray.length >= 2) {
                        for (String s : videoTimeArray) {
                            if (s.contains("(") && s.length() > 1) {
                                int endIndex = s.length() - 1;
                                timeLabel = s.substring(1, endIndex);
                                categoryHolder.mShortVideoTime.setText(timeLabel);
                            }
                        }
                    } else {
                        if (videoTimeArray[0].contains("(") && videoTimeArray[0].length() > 1) {
                            int endIndex = videoTimeArray[0].length() - 1;
                            timeLabel = videoTimeArray[0].substring(1, endIndex);
                            categoryHolder.mShortVideoTime.setText(timeLabel);
                        } else {
                            categoryHolder.mShortVideoTime.setText(videoTimeArray[0]);
                        }
                    }
                } else if (videoTimeArray.length >= 2) {
                    timeLabel = videoTimeArray[1];
                    categoryHolder.mShortVideoTime.setText(timeLabel);
                } else {
                    categoryHolder.mShortVideoTime.setText("");
                }

                // The time label is made visible whenever videoText is non-empty, even if the
                // chosen label is empty.
                setViewVisibility(categoryHolder.mShortVideoTime, View.VISIBLE);
            } else {
                setViewVisibility(categoryHolder.mShortVideoTime, View.GONE);
            }
            if (!StringUtil.emptyOrNull(picture.videoName)) {
                categoryHolder.mShortVideoName.setText(picture.videoName);
                setViewVisibility(categoryHolder.mShortVideoName, View.VISIBLE);
            } else {
                setViewVisibility(categoryHolder.mShortVideoName, View.GONE);
            }

            // The image and video parts are exclusive; the video branch hides the image part and
            // shows the video part.
            setViewVisibility(categoryHolder.imagePart, View.GONE);
            setViewVisibility(categoryHolder.videoPart, View.VISIBLE);
            // The bound entry is stored on the video part so code that reads this tag later finds
            // it.
            categoryHolder.videoPart.setTag(picture);

            ViewGroup.LayoutParams params = categoryHolder.videoPart.getLayoutParams();
            if (params != null) {
                // Forces the video part to a square of itemWidth when it has layout params.
                params.height = params.width = itemWidth;
            }

            ViewGroup.LayoutParams previewParams = categoryHolder.mPreloadingImage.getLayoutParams();
            if (previewParams != null) {
                // The preview is loaded only when the preview view has layout params. Its load
                // options carry a "pageCode" extra and pass the same default drawable in all three
                // drawable slots.
                GalleryUtils.setViewVisibility(categoryHolder.mPreloadingImage, View.VISIBLE);
                extra = new HashMap<>();
                extra.put("pageCode", "hotel_image_item_cell");
                previewParams.height = previewParams.width = itemWidth;
                categoryHolder.mPreloadingImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                CtripImageLoader.getInstance().displayImage(picture.videoImageUrl,
                        categoryHolder.mPreloadingImage,
                        ViewFactoryManager.getDisplayImageOptions(0,
                                R.drawable.hotel_gallery_default_no_image, R.drawable.hotel_gallery_default_no_image,
                                R.drawable.hotel_gallery_default_no_image, extra));
            }
            if (presenter != null) {
                // Every bind of a video cell asks the presenter, if one is set, to schedule
                // autoplay.
                presenter.scheduleAutoPlay();
            }
        } else {// 展示图片
            // businessType 3 shows the overall tag and 5 shows the 360 icon; each is hidden
            // otherwise, which also resets recycled holders.
            categoryHolder.overallTag.setVisibility(picture.businessType == 3 ? View.VISIBLE : View.GONE);
            setViewVisibility(categoryHolder.icon360, picture.businessType == 5 ? View.VISIBLE : View.GONE);
            extra = new HashMap<>();
            extra.put("pageCode", "hotel_image_item_cell");
            // 图片信息
            ViewGroup.LayoutParams params = categoryHolder.imageView.getLayoutParams();
            // The thumbnail is sized to the same square as a video cell.
            params.height = params.width = itemWidth;
            // When the list holds a single picture, the image part is also squared so that lone
            // cell keeps the column size.
            if (pictures.size() == 1 && (position == 0)) {
                RelativeLayout.LayoutParams imgParams = (RelativeLayout.LayoutParams) categoryHolder.imagePart.getLayoutParams();
                if (imgParams != null)
                    imgParams.height = imgParams.width = itemWidth;
                categoryHolder.imagePart.setLayoutParams(imgParams);

            }
            setViewVisibility(categoryHolder.videoPart, View.GONE);
            categoryHolder.imagePart.setVisibility(View.VISIBLE);
            categoryHolder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Only thumbnails report load events to imageLoadListener; video previews are loaded
            // without it.
            CtripImageLoader.getInstance().displayImage(picture.smallUrl,
                    categoryHolder.imageView,
                    ViewFactoryManager.getDisplayImageOptions(0,
                            R.drawable.hotel_gallery_default_no_image, R.drawable.hotel_gallery_default_no_image,
                            R.drawable.hotel_gallery_default_no_image, extra), imageLoadListener);
            // Titles are bound through GalleryUtils for image cells only.
            GalleryUtils.bindTitle(categoryHolder, picture);
        }

        if (categoryHolder.debugInfoTv != null) {
            categoryHolder.debugInfoTv.setVisibility(View.GONE);
            // The rank label appears only when the session attribute "HotelGalleryRankSwitch" is a
            // Boolean true; it is hidden first so a recycled holder starts hidden.
            Object showDebugInfo = Session.getSessionInstance().getAttribute("HotelGalleryRankSwitch");
            boolean showDebug = false;
            if (showDebugInfo != null && showDebugInfo instanceof Boolean) {
                showDebug = (boolean) showDebugInfo;
            }
            if (showDebug) {
                categoryHolder.debugInfoTv.setVisibility(View.VISIBLE);
                categoryHolder.debugInfoTv.setText("rank:" + picture.rank);
            }
        }

        // A new listener is set on each bind, replacing the previous one and capturing this cell's
        // entry.
        categoryHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ASMUtils.getInterface("244a3252c124f7b8baa3592449a4a8df", 1) != null) {
                    ASMUtils.getInterface("244a3252c124f7b8baa3592449a4a8df", 1).accessFunc(1, new Object[]{v}, this);
                    return;
                }
                // Without a click listener, a tap does nothing and the click is not logged.
                if (itemClickListener != null) {
                    itemClickListener.onItemClickCallBack(categoryHolder.rootView, picture);
                    GalleryUtils.logVideoClick(picture, rankEnabled);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        if (ASMUtils.getInterface("892c07d0c16c18cf4e8bb9eff9bf8c55", 10) != null) {
            return (Integer) ASMUtils.getInterface("892c07d0c16c18cf4e8bb9eff9bf8c55", 10)
                    .accessFunc(10, new Object[0], this);
        }
        // Reads pictures directly, so setPictures must have been called with a non-null list.
        return pictures.size();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        if (ASMUtils.getInterface("892c07d0c16c18cf4e8bb9eff9bf8c55", 11) != null) {
            return (LayoutHelper) ASMUtils.getInterface("892c07d0c16c18cf4e8bb9eff9bf8c55", 11)
                    .accessFunc(11, new Object[0], this);
        }
        // Two columns, with the spacing used for the side padding and both gaps. Auto-expand is
        // off so that a row with fewer items than columns does not stretch them.
        GridLayoutHelper helper = new GridLayoutHelper(2);
        helper.setPadding(spacing,0,spacing,0);
        helper.setVGap(spacing);
        helper.setHGap(spacing);
        helper.setAutoExpand(false);
        return helper;
    }
}
