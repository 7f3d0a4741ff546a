/*
 * Binds one row of a two-column image grid. setView finds the left and right tile views and stores
 * the holder as the row's tag; bindData then fills the left tile from the first model and the
 * right tile from the second. Tile size is computed once in the constructor from the screen width,
 * and each visible tile shows a title plus either a bundled street-view drawable or a thumbnail
 * loaded from its URL.
 */
package ctrip.android.hotel.view.UI.detail.adapter;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ctrip.android.hotel.R;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelBasicImageViewModel;
import ctrip.base.component.CtripBaseApplication;
import ctrip.base.ui.image.CtripSelfImageView;
import ctrip.business.imageloader.CtripImageLoader;
import ctrip.business.imageloader.DisplayImageOptions;
import ctrip.business.util.DeviceInfoUtil;

import java.util.HashMap;

public class HotelBasicImageViewModelViewHolder extends ViewFactoryManager.TileViewHolder<HotelBasicImageViewModel> {

    private int tileSpacing;
    private int tileWidth;
    private int tileHeight;
    private DisplayImageOptions displayOptions;

    public HotelBasicImageViewModelViewHolder() {
        Resources resources = CtripBaseApplication.getInstance().getResources();
        tileSpacing = DeviceInfoUtil.getPixelFromDip(resources.getDisplayMetrics(), 10);
        // Two tiles and three gaps fill the screen width: at 1080 px wide with a 10 dp gap of 30
        // px, each tile is (1080 - 90) / 2 = 495 px.
        tileWidth = (resources.getDisplayMetrics().widthPixels - 3 * tileSpacing) / 2;
        // Keeps a 300:255 width-to-height ratio; a 495 px tile gives 495 * 255 / 300 = 420 px,
        // since integer division drops the fraction.
        tileHeight = tileWidth * 255 / 300;//按比例算出高度
        initDisplayOptions();
    }


    @Override
    public void setView(View view) {
        //左右点
        mTile0 = view.findViewById(R.id.common_tile_item_left);
        mTile1 = view.findViewById(R.id.common_tile_item_right);
        // Code that holds the row view can get this holder back through getTag.
        view.setTag(this);
    }

    @Override
    public void bindData(HotelBasicImageViewModel... data) {
        HotelBasicImageViewModel tValue0 = data[0];
        bindTile(mTile0, tValue0);
        // A one-element array or a null second model turns the right tile into an invisible
        // placeholder that still takes its space in the row, clickable but disabled.
        if (data.length == 2 && data[1] != null) {
            HotelBasicImageViewModel tValue1 = data[1];
            bindTile(mTile1, tValue1);
        } else {//如果不足一行 显示占位
            mTile1.setVisibility(View.INVISIBLE);
            mTile1.setClickable(true);
            mTile1.setEnabled(false);
        }
    }

    private void bindTile(View tileView, HotelBasicImageViewModel singleCellData) {
        // A null model hides the tile but keeps its space; the enabled state is left as it was.
        if (singleCellData == null) {
            tileView.setVisibility(View.INVISIBLE);
            tileView.setClickable(false);
        } else {
            tileView.setClickable(true);
            tileView.setEnabled(true);
            tileView.setVisibility(View.VISIBLE);

            TextView imageCount = (TextView) tileView.findViewById(R.id.jourey_image_count);
            CtripSelfImageView img = (CtripSelfImageView) tileView.findViewById(R.id.image);
            ViewGroup.LayoutParams params = img.getLayoutParams();
            // The fixed tile size is written into the image's existing layout params on every
            // bind.
            params.width = tileWidth;
            params.height = tileHeight;

            imageCount.setText(singleCellData.imageTitle);
            if (singleCellData.mIsStreetView) {
                img.setImageResource(R.drawable.img_streetview);
            } else {
                CtripImageLoader.getInstance().displayImage(singleCellData.smallUrl, img,
                        ViewFactoryManager.getDisplayImageOptions(new HashMap<String, String>()));
            }
        }
    }

    private void initDisplayOptions() {
        if (displayOptions == null) {
            displayOptions = new DisplayImageOptions.Builder()
                    .showImageOnLoading(R.drawable.default_no_image_bg)
                    .showImageForEmptyUri(R.drawable.default_no_image_bg)
                    .showImageOnFail(2130838697)
                    .cacheInMemory(true).cacheOnDisk(true).build();
        }

    }
}
