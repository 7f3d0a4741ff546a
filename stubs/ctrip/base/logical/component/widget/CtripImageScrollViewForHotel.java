// Stand-in for the app's ctrip.base.logical.component.widget.CtripImageScrollViewForHotel (not
// available here): pictures shown one at a time, turned by a horizontal swipe; a tap on a picture
// and each turn are told to the listeners.
package ctrip.base.logical.component.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import ctrip.business.imageloader.CtripImageLoader;

/**
 * Shows one picture at a time from a list of addresses through the image loader. A horizontal
 * fling steps to the next picture or the previous one, a tap reports the current index to both
 * click listeners, and each change of picture reports the index and the count to the scroll
 * listener. The current index is reset to -1 for each new list so that index 0 is shown. show
 * ignores an empty list, an index out of range, or the index already shown. A down touch asks the
 * registered vertical scroll view not to intercept the gesture.
 */
public class CtripImageScrollViewForHotel extends FrameLayout {

    /** hears the pictures being turned: each method does nothing unless overridden */
    public interface ImageScrollListener {
        default void onImageScrolled(int index) {
        }

        default void onScrollStatusChange(int currentPosition, int sum) {
        }
    }

    public interface ImageItemOnClickListener {
        void onImageClick(int position);
    }

    public interface ImageClickListener {
        void onClick(int position);
    }

    private final ImageView imageView;
    private final TextView clickLayout;
    private final List<String> urls = new ArrayList<>();
    private int current;
    private ImageScrollListener scrollListener;
    private ImageItemOnClickListener itemClickListener;
    private ImageClickListener clickListener;
    private ScrollView verticalScroll;
    private final GestureDetector detector;

    public CtripImageScrollViewForHotel(Context context) {
        this(context, null);
    }

    public CtripImageScrollViewForHotel(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        clickLayout = new TextView(context);
        clickLayout.setText("点击查看大图");
        addView(clickLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                android.view.Gravity.BOTTOM | android.view.Gravity.END));
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (itemClickListener != null) {
                    itemClickListener.onImageClick(current);
                }
                if (clickListener != null) {
                    clickListener.onClick(current);
                }
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (Math.abs(velocityX) > Math.abs(velocityY)) {
                    show(velocityX < 0 ? current + 1 : current - 1);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (verticalScroll != null && event.getAction() == MotionEvent.ACTION_DOWN) {
            verticalScroll.requestDisallowInterceptTouchEvent(true);
        }
        return detector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    /** shows the pictures at these addresses, from the first */
    public void setImageArrayList(ArrayList<String> imageUrls) {
        urls.clear();
        if (imageUrls != null) {
            urls.addAll(imageUrls);
        }
        current = -1;
        show(0);
    }

    private void show(int index) {
        if (urls.isEmpty() || index < 0 || index >= urls.size() || index == current) {
            return;
        }
        current = index;
        CtripImageLoader.getInstance().displayImage(urls.get(index), imageView);
        if (scrollListener != null) {
            scrollListener.onImageScrolled(index);
            scrollListener.onScrollStatusChange(index, urls.size());
        }
    }

    public void setImageClickLayoutVisible(int visibility) {
        clickLayout.setVisibility(visibility);
    }

    /** the view's size in pixels */
    public void setWidthAndHeight(int width, int height) {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params == null) {
            setLayoutParams(new ViewGroup.LayoutParams(width, height));
        } else {
            params.width = width;
            params.height = height;
            setLayoutParams(params);
        }
    }

    /** the vertical scroll view around this one, kept from taking horizontal swipes */
    public void setOnViewFlowVercialScroll(ScrollView scrollView) {
        verticalScroll = scrollView;
    }

    public void setImageScrollListener(ImageScrollListener listener) {
        scrollListener = listener;
    }

    public void setImageClickListener(ImageItemOnClickListener listener) {
        itemClickListener = listener;
    }

    public void setImageClickListener(ImageClickListener listener) {
        clickListener = listener;
    }
}
