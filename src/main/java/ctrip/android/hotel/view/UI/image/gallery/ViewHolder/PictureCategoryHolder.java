/*
 * Holds direct references to the child views of one gallery grid item. They are looked up once by
 * id when the holder is created, so binding code such as GalleryUtils.bindTitle can reach them
 * without searching again. The fields cover an image area with a 360 icon and an overall tag, a
 * video area with a player view, a preloading image, an icon, and name and time text, plus a debug
 * text view. findViewById returns null for an id that is not in the inflated layout, so any field
 * can be null.
 */
package ctrip.android.hotel.view.UI.image.gallery.ViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.view.UI.video.player.view.HotelSampleVideoView;
import ctrip.base.ui.image.CtripSelfImageView;

public class PictureCategoryHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;
    public ImageView overallTag;
    public TextView titleTxt;
    public TextView debugInfoTv;
    public ImageView icon360;
    public RelativeLayout imagePart;
    public RelativeLayout videoPart;
    public RelativeLayout rootView;
    public HotelSampleVideoView mShortVideoView;
    public CtripSelfImageView mPreloadingImage;
    public ImageView mShortVideoIcon;
    public TextView mShortVideoName;
    public TextView mShortVideoTime;
    public PictureCategoryHolder(View itemView) {
        super(itemView);
        // The first two lookups cast explicitly, while the rest rely on the generic return type of
        // findViewById to match each field's type.
        imageView = (ImageView) itemView.findViewById(R.id.mImageView);
        titleTxt = (TextView) itemView.findViewById(R.id.mTitle);
        imagePart = itemView.findViewById(R.id.image_part);
        videoPart = itemView.findViewById(R.id.video_part);
        rootView = itemView.findViewById(R.id.hotel_video_item_view);
        mShortVideoView = itemView.findViewById(R.id.short_video);
        mPreloadingImage = itemView.findViewById(R.id.preloading_image);
        mShortVideoIcon = itemView.findViewById(R.id.video_icon);
        mShortVideoName = itemView.findViewById(R.id.short_video_name);
        mShortVideoTime = itemView.findViewById(R.id.short_video_time);
        icon360 = itemView.findViewById(R.id.hotel_360_icon);
        overallTag = itemView.findViewById(R.id.hotel_overall_image_tag);
        debugInfoTv = itemView.findViewById(R.id.debugInfoTv);
    }
}
