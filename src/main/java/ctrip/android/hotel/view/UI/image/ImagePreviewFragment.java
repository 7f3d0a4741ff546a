/*
 * Pages through the images from the intent's "all_images" list and lets the user set a title and
 * tag for each, delete images, and commit or drop the edits. Every EditResult gets startEdit in
 * onCreate. Finish calls submitEdit on each one before popping the back stack, while Cancel only
 * pops. Touching the title field opens InputActivity with the same extras, and onActivityResult
 * applies the title and tag it returns. Bitmaps come from the nested ImageManager singleton, which
 * decodes on a background thread into an LRU cache keyed by path hash. It notifies registered
 * listeners on the main thread so visible pages can swap in the decoded bitmap.
 */
package ctrip.android.hotel.view.UI.image;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import android.support.v4.util.LruCache;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import ctrip.android.basebusiness.utils.CtripStatusBarUtil;
import ctrip.android.hotel.R;
import ctrip.android.hotel.common.logubt.HotelActionLogUtil;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.view.common.tools.BitmapDecoder;
import ctrip.android.hotel.view.common.widget.FilterLayout;
import ctrip.android.hotel.view.common.widget.ImageEditor;
import ctrip.android.hotel.view.common.widget.ImageListEditor;
import ctrip.base.component.CtripBaseApplication;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.base.component.dialog.CtripHandleDialogFragmentEvent;
import ctrip.base.component.dialog.CtripHandleInfoDialogFragmentV2;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.LogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;

public class ImagePreviewFragment extends Fragment implements CtripHandleDialogFragmentEvent {
    private List<ImageEditor.EditResult> allImages = new ArrayList<>();
    private ViewPager viewPager;
    private PagerAdapter pagerAdapter;
    private int currentIndex;
    /**
     * Created on the thread that builds the fragment; it applies bitmap notifications to the pager
     * views.
     */
    private Handler handler = new Handler();
    private TextView cancelButton, finishButton, pageIndicator;
    private ImageListEditor imageListEditor;
    private EditText titleEdit;
    private ImageEditor.EditResult currentResult;
    private ViewGroup tagContainer;
    private FilterLayout tagLayout;
    private ImageView deleteButton;
    public List<String> mTags;
    private TextView hintView;
    /**
     * Rebuilds the chips when the tag-update broadcast arrives.
     */
    private BroadcastReceiver tagReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            refreshTags();
        }
    };
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.h_image_preview_fragment, null);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        allImages = (List<ImageEditor.EditResult>) getActivity().getIntent().getSerializableExtra("all_images");
        // Each result starts an edit session here, and the Finish button submits them.
        for (ImageEditor.EditResult editResult : allImages) {
            editResult.startEdit();
        }
        currentIndex = getActivity().getIntent().getIntExtra("current_index", 0);
        // The manager is a static singleton, so this registration has to be removed in onDestroy
        // or the manager keeps calling this fragment.
        ImageManager.getImageManager().addNotifier(imageNotifier);
        // The list editor lives in the host activity's layout; deleteCurrentImage removes the
        // deleted path from it.
        imageListEditor = getActivity().findViewById(R.id.h_image_list_editor);
        IntentFilter intentFilter = new IntentFilter("ctrip.android.view.action.TAG_UPDATED");
        getActivity().registerReceiver(tagReceiver, intentFilter);
    }


    /**
     * Works like the edit screen's rebuild, but chip taps call selectTag with force false, so
     * tapping a selected chip clears it.
     */
    private void refreshTags() {
        if(getActivity() == null) return;
        tagLayout.removeAllViews();
        mTags = getActivity().getIntent().getStringArrayListExtra("tags");
        if(mTags != null) {
            for (String tag : mTags) {
                TextView textView = new TextView(getActivity());
                textView.setText(tag);
                textView.setTextColor(getActivity().getResources().getColorStateList(R.color.hotel_image_edit_tag_text_selector));
                textView.setBackgroundResource(R.drawable.hotel_image_edit_tag_bg_selector);
                textView.setPadding(DeviceInfoUtil.getPixelFromDip(10), DeviceInfoUtil.getPixelFromDip(5),
                        DeviceInfoUtil.getPixelFromDip(10), DeviceInfoUtil.getPixelFromDip(5));
                tagLayout.addView(textView);
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        final TextView textView = (TextView) view;
                        HotelActionLogUtil.logCode("c_tag");
                        selectTag(textView.getText().toString(), false);
                    }
                });
            }
        }
        if (currentResult != null) {
            selectTag(currentResult.getEditState().getTag(), false);
        }
    }
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // While attached, the keyboard does not resize the layout; onDetach restores a hidden,
        // resizing keyboard mode.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
    }

    @Override
    public void onDetach() {
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        super.onDetach();
    }

    @Override
    public void onDestroy() {
        ImageManager.getImageManager().removeNotifier(imageNotifier);
        try {
            getActivity().unregisterReceiver(tagReceiver);
        } catch (Exception e) {

        }
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // On Android M and later, the status bar gets a light colour with dark icons; on Lollipop
        // a gray title-bar style is used instead.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            CtripStatusBarUtil.setStatusBarColor(getActivity(), Color.parseColor("#F7F7F7"));
            CtripStatusBarUtil.setStatusBarLightMode(getActivity(), true);
        }else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            CtripStatusBarUtil.setStatusBarForGrayTitleBar(getActivity());
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        cancelButton = view.findViewById(R.id.input_cancel);
        finishButton = view.findViewById(R.id.finish_btn);
        pageIndicator = view.findViewById(R.id.indicator);
        deleteButton = view.findViewById(R.id.iimage_detele_btn);
        hintView = view.findViewById(R.id.hint);
        tagLayout = view.findViewById(R.id.flowlayout);
        tagContainer = view.findViewById(R.id.hotel_filter_tag_layout);
        titleEdit = view.findViewById(R.id.input_title);
        // Chips are built before the pager and showEditResult so selectTag has children to match.
        refreshTags();
        viewPager = view.findViewById(R.id.h_image_preview_view_pager);
        pagerAdapter = new PreviewPagerAdapter();
        viewPager.setAdapter(pagerAdapter);
        // Keeps one page on each side, so the pager holds at most three ImageViews for the
        // notifier to scan.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                updateCounter(position);
                currentIndex = position;
                // Uses force true so the page's stored tag is selected rather than toggled off if
                // its chip is already selected.
                showEditResult(position, true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Opens at the intent's index; the explicit showEditResult call below loads that page's
        // title and tag once the title watcher is attached.
        viewPager.setCurrentItem(currentIndex);
        titleEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                HotelActionLogUtil.logCode("c_title_edit");
                // Every change writes into the current result, including the setText calls from
                // showEditResult and onActivityResult. The field's selected state marks a
                // non-empty title.
                currentResult.editTitle(s.toString());
                if(s.length()>0){
                    titleEdit.setSelected(true);
                } else{
                    titleEdit.setSelected(false);
                }
            }
        });

        showEditResult(currentIndex, true);
        titleEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The field is never edited in place. On finger-up, the whole activity intent plus
                // the current index goes to InputActivity. Returning true consumes every touch, so
                // the field itself never gets focus.
                if(event.getAction() ==MotionEvent.ACTION_UP) {
                    Intent intent = new Intent(getActivity(), InputActivity.class);
                    intent.putExtras(getActivity().getIntent());
                    intent.putExtra("current_index", currentIndex);
                    // Request code 100 is the one onActivityResult checks; Cancel and Finish stay
                    // hidden until the result comes back.
                    startActivityForResult(intent, 100);
                    cancelButton.setVisibility(View.GONE);
                    finishButton.setVisibility(View.GONE);
                }
                return true;
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HotelActionLogUtil.logCode("c_cancel");
                // Pops without submitEdit, leaving the edit sessions unsubmitted.
                getFragmentManager().popBackStack();
            }
        });
        finishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HotelActionLogUtil.logCode("c_finish");
                for (ImageEditor.EditResult editResult : allImages) {
                    editResult.submitEdit();
                }
                getFragmentManager().popBackStack();
            }
        });
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HotelActionLogUtil.logCode("c_delete_picture");
                confirmDelete();
            }
        });
        hintView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (100 == requestCode) {
            cancelButton.setVisibility(View.VISIBLE);
            finishButton.setVisibility(View.VISIBLE);
            String title = data.getStringExtra("title");
            String tag = data.getStringExtra("tag");
            // force true selects the returned tag even if its chip is already selected. An empty
            // or unknown tag leaves every chip unselected.
            selectTag(tag, true);
            // Setting the text runs the title watcher, which stores the title in the current
            // result.
            titleEdit.setText(title);
        }
    }

    /**
     * Builds the shared confirm dialog with confirm and cancel labels and adds it over
     * android.R.id.content, with this fragment as its target. Confirming leads to
     * deleteCurrentImage. commitAllowingStateLoss lets the dialog be added even after state was
     * saved.
     */
    private void confirmDelete() {
        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder dialogModelBuilder =
                new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.EXCUTE, "comfirm_delete")
                        .setPostiveText(getString(R.string.hotel_resource_confirm)).setNegativeText(getString(R.string.hotel_resource_cancel))
                        .setDialogContext(getString(R.string.hotel_comfirm_delete_image)).setBackable(true).setSpaceable(true).setCompatibilityPositiveListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteCurrentImage();

                    }
                });
        Bundle bundle = new Bundle();
        bundle.putSerializable("CtripHDBaseDialogFragment", dialogModelBuilder);
        Fragment fragment = CtripHandleInfoDialogFragmentV2.getInstance(bundle);
        fragment.setTargetFragment(this, 0);
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.add(android.R.id.content, fragment, "delete_confirm");
        fragmentTransaction.show(fragment);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Removes the pager's current image. If it was the last page, the index steps back one.
     * Example with three images: deleting index 2 leaves index 1 and shows "2/2". Deleting index 0
     * keeps index 0, which now shows the former second image. Deleting the only image gives index
     * -1 and "0/0", then the fragment removes itself.
     */
    private void deleteCurrentImage() {
        int count = allImages.size();
        if (count != 0) {
            int deleteIndex = viewPager.getCurrentItem();
            int fromIndex = deleteIndex;
            if (deleteIndex == count - 1) {
                deleteIndex--;
            }
            ImageEditor.EditResult deleted = allImages.remove(fromIndex);
            String path = deleted.getPath();
            imageListEditor.removeEditor(path);
            currentIndex = deleteIndex;
            // getItemPosition returns POSITION_NONE, so every page is rebuilt against the
            // shortened list.
            pagerAdapter.notifyDataSetChanged();
            updateCounter(currentIndex);
            if (allImages.size() == 0) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            } else {
                showEditResult(currentIndex, true);
            }
        }
    }

    private void updateCounter(int position) {
        // Shows a 1-based position; for example, position 0 of 4 images shows "1/4".
        pageIndicator.setText((position+1) + "/" + allImages.size());
    }

    /**
     * Each page is a bare ImageView. Destroyed views are kept and reused by instantiateItem. Each
     * view's tag holds an ImageItem whose id is the path's hash, which the notifier uses to find
     * the view.
     */
    private class PreviewPagerAdapter extends PagerAdapter {
        private List<ImageView> recycledViews = new ArrayList<>();
        @Override
        public int getCount() {
            return allImages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            ImageView view = (ImageView) object;
            container.removeView(view);
            recycledViews.add(view);
        }

        @Override
        public int getItemPosition(Object object) {
            // Marks every page as changed so notifyDataSetChanged re-creates them all after a
            // deletion.
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView view;
            if (recycledViews.size() != 0) {
                view = recycledViews.remove(0);
            } else {
                view = new ImageView(container.getContext());
            }
            ImageEditor.EditResult editResult = allImages.get(position);
            String path = editResult.getPath();
            // Returns the cached item, or null, and queues decoding when the bitmap is missing or
            // recycled.
            ImageItem imageItem = ImageManager.getImageManager().getBitmap(path);
            if (imageItem != null) {
                view.setImageBitmap(imageItem.bm);
                view.setTag(imageItem);
            } else {
                // A placeholder that carries only the id, so the notifier can find this view when
                // decoding finishes.
                ImageItem item = new ImageItem();
                item.id = path.hashCode();
                view.setTag(item);
            }
            container.addView(view);
            return view;
        }
    }

    private ImageManager.Notifier imageNotifier = new ImageManager.Notifier() {
        @Override
        public void notify(final int id) {
            LogUtil.d("ImageCache", "preview.notify>>>");
            // Scans only the pager's attached children for a tag whose id matches the decoded
            // path.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    int count = viewPager.getChildCount();
                    for (int i = 0; i < count; i++) {
                        ImageView imageView = (ImageView) viewPager.getChildAt(i);
                        ImageItem item = (ImageItem) imageView.getTag();
                        if (imageView != null && item != null && id == item.id) {
                            // Stops the scan when the entry has been evicted or holds no bitmap,
                            // leaving the view as it is.
                            if (ImageManager.getImageManager().getBitmap(id) == null || ImageManager.getImageManager().getBitmap(id).bm == null) {
                                return;
                            }
                            imageView.setImageBitmap(ImageManager.getImageManager().getBitmap(id).bm);
                        }
                    }
                }
            });
        }
    };
    private void showEditResult(int currentIndex, boolean force) {
        currentResult = allImages.get(currentIndex);
        String tag = currentResult.getEditState().getTag();
        selectTag(tag, force);
        titleEdit.setText(currentResult.getEditState().getTitle());
        titleEdit.setSelection(titleEdit.length());
    }

    /**
     * Same reset-then-match flow as the edit screen, but no result intent is written. With force
     * true, a matching chip is always selected. With force false, a chip that is already selected
     * is toggled off and the tag is cleared.
     */
    private void selectTag(String tag, boolean force) {
        int count = tagLayout.getChildCount();
        currentResult.editTag("");
        tagContainer.setVisibility(View.GONE);
        ViewGroup parent = (ViewGroup) tagContainer.getParent();
        parent.setPadding(parent.getPaddingLeft(), parent.getPaddingTop(),
                parent.getPaddingRight(),DeviceInfoUtil.getPixelFromDip(20));

        for (int i=0;i<count;i++) {
            TextView child = (TextView) tagLayout.getChildAt(i);
            if (child.getText()!=null) {
                if (child.getText().toString().equals(tag)) {
                    if (child.isSelected() && !force) {
                        child.setSelected(false);
                        currentResult.editTag("");
                    } else {
                        child.setSelected(true);
                        currentResult.editTag(tag);
                        tagContainer.setVisibility(View.VISIBLE);
                        parent.setPadding(parent.getPaddingLeft(), parent.getPaddingTop(),
                                parent.getPaddingRight(),DeviceInfoUtil.getPixelFromDip(10));
                    }
                } else {
                    child.setSelected(false);
                }
            }
        }
    }

    @Override
    public void onResume() {

        super.onResume();
        // Refreshes the counter on resume, for example after returning from InputActivity.
        updateCounter(viewPager.getCurrentItem());
    }


    /**
     * Dialog callback for the confirm button; the cancel button does nothing.
     */
    @Override
    public void onPositiveBtnClick(String tag) {
        deleteCurrentImage();
    }

    @Override
    public void onNegtiveBtnClick(String tag) {

    }

    /**
     * id is the path's hashCode; bm is null when decoding returned nothing or the cache entry was
     * removed.
     */
    public static class ImageItem {
        public int id;
        public Bitmap bm;
    }

    /**
     * One lazily created instance serves the process. getBitmap(String) queues missing paths. A
     * single background thread drains the queue, decodes each file, and puts the result in the
     * cache. Each put notifies every registered Notifier on mainHandler's thread.
     */
    public static class ImageManager implements Runnable {
        private static ImageManager instance;

        /**
         * Cache capacity is a quarter-ratio figure from HotelUtils; when that is not positive it
         * falls back to 8*1024*1024 = 8388608.
         */
        private int cacheSize = HotelUtils.getMemCacheSizePercent(0.25f);

        private LruCache<Integer, ImageItem> bitmapCache = new LruCache<Integer, ImageItem>(cacheSize <= 0 ? 1024 * 1024 * 8
                : cacheSize) {
            @Override
            protected void entryRemoved(boolean evicted, Integer key, ImageItem oldValue, ImageItem newValue) {
                releaseEntry(evicted, key, oldValue, newValue);
            }

            @Override
            protected int sizeOf(Integer key, ImageItem value) {
                return sizeOfEntry(key, value);
            }

            // Drops the item's bitmap reference without recycling it; only recycle(int) recycles.
            protected void releaseEntry(boolean evicted, Integer key, ImageItem oldValue, ImageItem newValue) {
                if (oldValue.bm != null) {
                    oldValue.bm=null;
                }
                super.entryRemoved(evicted, key, oldValue, newValue);
            }

            protected int sizeOfEntry(Integer key, ImageItem value) {
                // Counts bytes as rowBytes times height. For example, a 1080x1920 ARGB_8888 bitmap
                // has 4320 row bytes, so 8294400 bytes, nearly all of the 8 MB fallback.
                return value.bm == null ? 0 : (value.bm.getRowBytes() * value.bm.getHeight());
            }
        };

        /**
         * Bound to the thread that first creates the manager; notifications are posted there.
         */
        private Handler mainHandler = new Handler();
        private Thread loaderThread;
        private Queue<String> pendingPaths = new ConcurrentLinkedQueue<String>();
        /**
         * The path the loader thread is decoding; startLoad checks it to skip duplicates.
         */
        private String loadingPath;
        private NotifierList notifierList = new NotifierList();

        private ImageManager() {
        }

        public void clean() {
            bitmapCache.evictAll();
        }

        public void addNotifier(Notifier notifier) {
            notifierList.add(notifier);
        }

        public void removeNotifier(Notifier notifier) {
            notifierList.remove(notifier);
        }

        public static ImageManager getImageManager() {
            if (instance == null) {
                instance = new ImageManager();
            }
            return instance;
        }

        public ImageItem getBitmap(int id) {
            return bitmapCache.get(id);
        }

        /**
         * Looks up by path.hashCode(). A missing entry, a null bitmap or a recycled bitmap queues
         * a decode. Either way, the current item is returned, possibly null, and callers are
         * updated later through the notifier.
         */
        public ImageItem getBitmap(String path) {

            ImageItem item= getBitmap(path.hashCode());
            if(item==null||item.bm == null ||item.bm.isRecycled()){
                startLoad(path);
            }
            return item;
        }

        /**
         * The bitmap is read before remove because releaseEntry nulls the item's bm during
         * removal.
         */
        public void recycle(int id) {
            ImageItem item = bitmapCache.get(id);
            Bitmap bm = item == null ? null : item.bm;
            bitmapCache.remove(id);
            if (bm != null) {
                bm.recycle();
            }
        }

        void putBitmap(ImageItem item) {
            bitmapCache.put(item.id, item);
            // Notifies even when bm is null, so listeners must check the bitmap themselves.
            notifierList.notify(item.id);

        }

        private void startLoad(String path) {
            // 图片正在加载，或者已经进入加载队列
            if (path.equals(loadingPath) || pendingPaths.contains(path)) {
                return;
            }
            // Queuing and the thread check share a lock with run's poll-and-clear. So a path
            // queued just as the loader finds the queue empty still gets a new thread.
            synchronized (this) {
                pendingPaths.offer(path);
                LogUtil.d("cache", "startLoad:" + path);
                if (loaderThread == null || !loaderThread.isAlive()) {
                    loaderThread = new Thread(this);
                    loaderThread.start();
                }
            }
        }

        @Override
        public void run() {
            // Drains the queue one path at a time, decoding with the display's pixel size and
            // storing each result under the path's hash.
            while (true) {
                synchronized (this) {
                    loadingPath = pendingPaths.poll();
                    if (loadingPath == null) {
                        // Cleared under the lock, so the next startLoad starts a fresh thread.
                        loaderThread = null;
                        return;
                    }
                }
                int maxWidth = CtripBaseApplication.getInstance().getResources().getDisplayMetrics().widthPixels;
                int maxHeight = CtripBaseApplication.getInstance().getResources().getDisplayMetrics().heightPixels;
                Bitmap bitmap = BitmapDecoder.decode(loadingPath,maxWidth,maxHeight, 3*1024 * 1024);
                ImageItem item = new ImageItem();
                item.id = loadingPath.hashCode();
                item.bm = bitmap;
                putBitmap(item);
            }
        }

        public interface Notifier {
            void notify(int id);
        }

        /**
         * Forwards each id to every registered notifier, posting each call to mainHandler. The
         * copy-on-write list lets notifiers be removed during iteration, and add ignores
         * duplicates.
         */
        private class NotifierList implements ImageManager.Notifier {
            private List<Notifier> notifiers = new CopyOnWriteArrayList<Notifier>();

            @Override
            public void notify(final int id) {

                for (final Notifier notifier : notifiers) {
                    mainHandler.post(new Runnable() {

                        @Override
                        public void run() {
                            notifier.notify(id);
                        }
                    });

                }
            }

            public void add(Notifier notifier) {
                if (!notifiers.contains(notifier)) {
                    notifiers.add(notifier);
                }

            }

            public void remove(Notifier notifier) {
                notifiers.remove(notifier);
            }
        }

    }
}
