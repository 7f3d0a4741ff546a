// Part of the stand-in for the app's gallery (ctrip.base.ui.gallery, not available here): the
// screen Gallery.showLargeImages opens. It shows the pictures it is handed in a GalleryView from
// the given index, and closes when the gallery closes.
package ctrip.base.ui.gallery;

import android.app.Activity;
import android.os.Bundle;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GalleryHostActivity extends Activity {

    static final String KEY_IMAGES = "gallery_images";
    static final String KEY_INDEX = "gallery_index";
    static final String KEY_BUSINESS_CODE = "gallery_business_code";

    private GalleryView galleryView;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        galleryView = new GalleryView(this);
        setContentView(galleryView);
        Serializable images = getIntent().getSerializableExtra(KEY_IMAGES);
        GalleryView.GalleryOption option = new GalleryView.GalleryOption();
        option.arrayList = images instanceof List ? new ArrayList<>((List<ImageItem>) images) : new ArrayList<ImageItem>();
        option.position = getIntent().getIntExtra(KEY_INDEX, 0);
        option.buName = getIntent().getStringExtra(KEY_BUSINESS_CODE);
        option.needHideShareBtn = true;
        galleryView.setOnLoadMoreListener(new GroupChangeListener() {
            @Override
            public void onScrollToNextGroup(int currentGroupId, ImageItem currentImageItem, int currentItemIdInGroup) {
            }

            @Override
            public void onCloseGallery(int index, ImageItem image) {
                finish();
            }
        });
        galleryView.initData(option);
    }

    @Override
    protected void onResume() {
        super.onResume();
        galleryView.switchToForegroundPlay();
    }

    @Override
    protected void onPause() {
        super.onPause();
        galleryView.switchToBackgroundPause();
    }

    @Override
    protected void onDestroy() {
        galleryView.release();
        super.onDestroy();
    }
}
