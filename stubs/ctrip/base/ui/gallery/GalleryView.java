// Stand-in for the app's ctrip.base.ui.gallery.GalleryView (not available here): the full-screen
// gallery view. It pages through the items it is given (pictures, and videos in a CTVideoPlayer
// that plays while its page shows), shows the index, title and description of the item shown,
// and tells its listeners of page changes, taps, the share button and its closing.
package ctrip.base.ui.gallery;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import ctrip.base.ui.videoplayer.player.CTVideoPlayer;
import ctrip.business.imageloader.CtripImageLoader;

public class GalleryView extends FrameLayout {

    /** told of a tap on the item shown */
    public interface GalleryClickListener {
        void onCalleryClick();
    }

    /** what the gallery shows and whom it tells */
    public static class GalleryOption {
        public List<ImageItem> arrayList;
        /** the thumbnail the gallery opens from; null when none */
        public View thumbView;
        /** the index shown first */
        public int position;
        public String buName;
        public boolean needHideShareBtn;
        public int statusBarHeight;
        public GalleryClickListener listener;
        public Gallery.OnDescriptionClickListener descriptionClickListener;
        public Gallery.onGalleryShareClickListener shareClickListener;
    }

    private final ViewPager pager;
    private final LinearLayout topBar;
    private final TextView indexView;
    private final TextView shareButton;
    private final TextView nameView;
    private final TextView descriptionView;
    private final TextView userView;
    private final List<ImageItem> items = new ArrayList<>();
    private final SparseArray<CTVideoPlayer> players = new SparseArray<>();
    private final ItemPagerAdapter adapter = new ItemPagerAdapter();
    private GalleryOption option = new GalleryOption();
    private GroupChangeListener groupChangeListener;
    private int current;

    public GalleryView(Context context) {
        this(context, null);
    }

    public GalleryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        pager.setAdapter(adapter);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPage(position);
            }
        });
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        topBar = new LinearLayout(context);
        topBar.setGravity(Gravity.CENTER_VERTICAL);
        TextView closeButton = text(context, 16);
        closeButton.setText("关闭");
        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
        indexView = text(context, 16);
        indexView.setGravity(Gravity.CENTER);
        shareButton = text(context, 16);
        shareButton.setText("分享");
        shareButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (option.shareClickListener != null && current < items.size()) {
                    option.shareClickListener.onShareBtnClick(items.get(current));
                }
            }
        });
        topBar.addView(closeButton);
        topBar.addView(indexView, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        topBar.addView(shareButton);
        addView(topBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        LinearLayout bottom = new LinearLayout(context);
        bottom.setOrientation(LinearLayout.VERTICAL);
        nameView = text(context, 15);
        descriptionView = text(context, 13);
        descriptionView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (option.descriptionClickListener != null) {
                    GalleryCallbackModel model = new GalleryCallbackModel();
                    model.currentIndex = current;
                    option.descriptionClickListener.onDescriptionClick(model);
                }
            }
        });
        userView = text(context, 13);
        bottom.addView(nameView);
        bottom.addView(descriptionView);
        bottom.addView(userView);
        addView(bottom, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    private static TextView text(Context context, int sizeSp) {
        TextView text = new TextView(context);
        text.setTextColor(Color.WHITE);
        text.setTextSize(sizeSp);
        text.setPadding(16, 16, 16, 16);
        return text;
    }

    public void setOnLoadMoreListener(GroupChangeListener listener) {
        this.groupChangeListener = listener;
    }

    /** shows the option's items from its position on */
    public void initData(GalleryOption option) {
        this.option = option == null ? new GalleryOption() : option;
        items.clear();
        if (this.option.arrayList != null) {
            items.addAll(this.option.arrayList);
        }
        topBar.setPadding(0, this.option.statusBarHeight, 0, 0);
        shareButton.setVisibility(!this.option.needHideShareBtn && this.option.shareClickListener != null ? VISIBLE : GONE);
        adapter.notifyDataSetChanged();
        int start = this.option.position >= 0 && this.option.position < items.size() ? this.option.position : 0;
        pager.setVisibility(VISIBLE);
        pager.setCurrentItem(start, false);
        showPage(start);
    }

    /** the index line ("index+1/count"), the title and the description of the item shown */
    public void setViewText(int index, int count, String name, String description) {
        indexView.setText((index + 1) + "/" + count);
        nameView.setText(name == null ? "" : name);
        descriptionView.setText(description == null ? "" : description);
    }

    /** adds the items after those shown */
    public void returnRightData(List<ImageItem> more) {
        if (more == null || more.isEmpty()) {
            return;
        }
        items.addAll(more);
        adapter.notifyDataSetChanged();
        if (current < items.size()) {
            ImageItem item = items.get(current);
            setViewText(current, items.size(), item.name, item.description);
        }
    }

    public boolean isViewPagerVisiableNew() {
        return getVisibility() == VISIBLE && pager.getVisibility() == VISIBLE;
    }

    /** closes the gallery */
    public void finishPageView() {
        close();
    }

    /** closes the gallery */
    public void closeCurrentViewAnimal() {
        close();
    }

    /** the page came back: the video shown plays again when it was playing */
    public void switchToForegroundPlay() {
        CTVideoPlayer player = players.get(current);
        if (player != null) {
            player.switchToForeground(null);
        }
    }

    /** the page went to the background: every video pauses */
    public void switchToBackgroundPause() {
        for (int i = 0; i < players.size(); i++) {
            players.valueAt(i).switchToBackgroundPause(null);
        }
    }

    /** stops every video */
    public void release() {
        for (int i = 0; i < players.size(); i++) {
            players.valueAt(i).release();
        }
    }

    public void onBackPressd() {
        release();
    }

    /** the screen turned: the video shown takes the landscape or portrait style */
    public void onOrientationChanged(boolean landscape) {
        CTVideoPlayer player = players.get(current);
        if (player != null) {
            if (landscape) {
                player.showHorizontalScreenStyle();
            } else {
                player.showVerticalScreenStyle();
            }
        }
    }

    private void close() {
        release();
        pager.setVisibility(GONE);
        if (groupChangeListener != null) {
            groupChangeListener.onCloseGallery(current, current < items.size() ? items.get(current) : null);
        }
    }

    private void showPage(int position) {
        if (position < 0 || position >= items.size()) {
            return;
        }
        CTVideoPlayer before = players.get(current);
        if (before != null && position != current) {
            before.pause();
        }
        current = position;
        ImageItem item = items.get(position);
        setViewText(position, items.size(), item.name, item.description);
        GalleryUserInformation user = item.userInformation;
        userView.setText(user == null ? "" : user.getName() + " " + user.getContent() + " " + user.getPriseCount());
        userView.setVisibility(user == null ? GONE : VISIBLE);
        CTVideoPlayer player = players.get(position);
        if (player != null) {
            player.play();
        }
        if (groupChangeListener != null) {
            groupChangeListener.onScrollToNextGroup(position, item, item.itemIdInGroup);
        }
    }

    private class ItemPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageItem item = items.get(position);
            View page;
            if (item.isVideo()) {
                CTVideoPlayer player = new CTVideoPlayer(container.getContext());
                player.setPlayerParams(item.videoPlayerModel);
                players.put(position, player);
                if (position == current) {
                    player.play();
                }
                page = player;
            } else {
                ImageView image = new ImageView(container.getContext());
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                String url = item.largeUrl != null && !item.largeUrl.isEmpty() ? item.largeUrl : item.smallUrl;
                if (url != null && !url.isEmpty()) {
                    CtripImageLoader.getInstance().displayImage(url, image);
                }
                image.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (option.listener != null) {
                            option.listener.onCalleryClick();
                        } else {
                            close();
                        }
                    }
                });
                page = image;
            }
            container.addView(page, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            CTVideoPlayer player = players.get(position);
            if (player != null && player == object) {
                player.release();
                players.remove(position);
            }
            container.removeView((View) object);
        }
    }
}
