/*
 * Binds a list of VideoInfoModel entries into square grid cells. Each cell shows an image loaded
 * from the model's title through CtripImageLoader, an mm:ss duration label, and a cover view that
 * is visible when the model is not selectable. The cell size is fixed at construction and applied
 * to both the item root and the icon when each holder is created. A click goes from the holder to
 * the adapter's listener, carrying the adapter position. setItems replaces the list without
 * calling any notify method, so a refresh has to be requested separately.
 */
package ctrip.android.hotel.view.UI.video.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.view.UI.video.select.VideoInfoModel;
import ctrip.business.imageloader.CtripImageLoader;
import ctrip.business.imageloader.DisplayImageOptions;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.TimeZone;

public class VideoPreviewAdapter extends RecyclerView.Adapter<VideoPreviewAdapter.PreviewViewHolder> {
    /**
     * Starts empty, so the count is 0 until setItems is called.
     */
    private ArrayList<VideoInfoModel> items = new ArrayList<>();
    private Context context;
    private OnItemClickListener listener;
    private int itemSize;

    public void setItems(ArrayList<VideoInfoModel> items) {
        if (ASMUtils.getInterface("d3edd37d2990156b7850c276207b3257", 1) != null) {
            ASMUtils.getInterface("d3edd37d2990156b7850c276207b3257", 1).accessFunc(1, new Object[]{items}, this);
            return;
        }
        // The list is kept by reference, so later changes the caller makes to it show up in the
        // count and in binding.
        this.items = items;
    }

    class PreviewViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private View cover;
        public ImageView icon;
        public TextView titleView;

        public PreviewViewHolder(View v, int size) {
            super(v);
            icon = (ImageView) v.findViewById(R.id.item_icon);
            titleView = (TextView) v.findViewById(R.id.item_title);
            cover = v.findViewById(R.id.item_cover);

            // The icon gets size × size params, so it fills the square cell and CENTER_CROP trims
            // the image to it.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size, size);
            icon.setScaleType(ImageView.ScaleType.CENTER_CROP);
            icon.setLayoutParams(params);
            // Replaces the params from inflation so every cell is exactly size × size.
            v.setLayoutParams(new ViewGroup.LayoutParams(size, size));
            v.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (ASMUtils.getInterface("87628270b84d11d0564e8371370e6f60", 1) != null) {
                ASMUtils.getInterface("87628270b84d11d0564e8371370e6f60", 1).accessFunc(1, new Object[]{view}, this);
                return;
            }
            // The position is passed on as-is, including RecyclerView's NO_POSITION (−1) when the
            // holder is no longer bound to an item.
            int position = getAdapterPosition();
            // The listener is read at click time, so one set after binding still receives clicks.
            if (listener != null) {
                listener.onItemClick(position);
            }
        }
    }


    public VideoPreviewAdapter(Context context, int itemSize) {
        this.context = context;
        this.itemSize = itemSize;
    }


    public interface OnItemClickListener {
        public void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        if (ASMUtils.getInterface("d3edd37d2990156b7850c276207b3257", 2) != null) {
            ASMUtils.getInterface("d3edd37d2990156b7850c276207b3257", 2).accessFunc(2, new Object[]{listener}, this);
            return;
        }
        this.listener = listener;
    }

    @Override
    public PreviewViewHolder onCreateViewHolder(ViewGroup parent,
                                                int viewType) {
        if (ASMUtils.getInterface("d3edd37d2990156b7850c276207b3257", 3) != null) {
            return (PreviewViewHolder) ASMUtils.getInterface("d3edd37d2990156b7850c276207b3257", 3).accessFunc(3, new Object[]{parent, viewType}, this);
        }
        // Inflating with the parent but not attaching lets the layout's params resolve, while
        // leaving the attaching to RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.hotel_video_preview_item, parent, false);
        PreviewViewHolder vh = new PreviewViewHolder(view, itemSize);
        return vh;
    }

    @Override
    public void onBindViewHolder(PreviewViewHolder holder, int position) {
        if (ASMUtils.getInterface("d3edd37d2990156b7850c276207b3257", 4) != null) {
            ASMUtils.getInterface("d3edd37d2990156b7850c276207b3257", 4).accessFunc(4, new Object[]{holder, position}, this);
            return;
        }
        PreviewViewHolder vh = holder;
        VideoInfoModel model = items.get(position);
        ImageView icon = vh.icon;
        vh.titleView.setText(formatDuration(model.getDuration()));
        // Options are built on each bind: memory and disk caching, a placeholder while loading,
        // and RGB_565 bitmaps, which use 2 bytes per pixel and have no alpha.
        DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true).showImageOnLoading(R.drawable.hotel_detail_loading_icon).cacheOnDisk(true).setBitmapConfig(Bitmap.Config.RGB_565).build();
        // The model's title is used as the image source.
        CtripImageLoader.getInstance().displayImage(model.getTitle(), icon, options);
        // The cover is visible only for items that are not selectable.
        vh.cover.setVisibility(model.getSelectable() ? View.GONE : View.VISIBLE);
    }

    private String formatDuration(long duration) {
        if (ASMUtils.getInterface("d3edd37d2990156b7850c276207b3257", 5) != null) {
            return (String) ASMUtils.getInterface("d3edd37d2990156b7850c276207b3257", 5).accessFunc(5, new Object[]{duration}, this);
        }
        GregorianCalendar calendar = new GregorianCalendar();
        // The duration in milliseconds is treated as an offset from the epoch, so 75000 formats as
        // "01:15". Hours are dropped, so 3,725,000 ms shows as "02:05".
        calendar.setTimeInMillis(duration);
        SimpleDateFormat df = new SimpleDateFormat("mm:ss");
        // a duration, not a wall-clock time: format in UTC so zone offsets don't shift the minutes
        df.setTimeZone(TimeZone.getTimeZone("UTC"));
        return df.format(calendar.getTime());
    }

    @Override
    public int getItemCount() {
        if (ASMUtils.getInterface("d3edd37d2990156b7850c276207b3257", 6) != null) {
            return (int) ASMUtils.getInterface("d3edd37d2990156b7850c276207b3257", 6).accessFunc(6, new Object[0], this);
        }
        return items.size();
    }

}
