/*
 * Keeps a background view exactly as tall as a content view inside a RelativeLayout. Before the
 * normal measure, the content is measured with the container's specs. If the background's last
 * measured height differs, the background's layout height is set to the content's measured height.
 * The two views come from setBackGroundView and setContentView, or after inflation from the
 * back_ground_view and content_container IDs. Each method first hands off to an ASMUtils
 * dispatcher when one exists.
 */
package ctrip.android.hotel.view.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.R;

/**
 * 背景View的高度跟随内容View高度的容器
 */
public class AutoSizeBackGroundView extends RelativeLayout {

    private View backgroundView;
    private View contentView;

    public AutoSizeBackGroundView(Context context) {
        super(context);
    }

    public AutoSizeBackGroundView(Context context,
                                  AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoSizeBackGroundView(Context context,
                                  AttributeSet attrs,
                                  int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (ASMUtils.getInterface("3e06ce76249488224c6a20d0febaf86f", 1) != null) {
            ASMUtils.getInterface("3e06ce76249488224c6a20d0febaf86f", 1)
                    .accessFunc(1, new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this);
            return;
        }
        // Runs only when both views are known and the background has params. A measure exception
        // is swallowed, so the container still measures with the earlier values.
        if (contentView != null && backgroundView != null && backgroundView.getLayoutParams() instanceof ViewGroup.LayoutParams) {
            try {
                contentView.measure(widthMeasureSpec, heightMeasureSpec);
            } catch (Exception ignored) {
            }
            // Compares against the background's previous measured height. forceLayout makes
            // super.onMeasure measure the content again rather than reuse a cached result.
            if (backgroundView.getMeasuredHeight() != contentView.getMeasuredHeight()) {
                backgroundView.getLayoutParams().height = contentView.getMeasuredHeight();
                contentView.forceLayout();
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Removes the previous background child before adding the new one. The new view must not
     * already have a parent.
     */
    public void setBackGroundView(View backGroundView) {
        if (ASMUtils.getInterface("3e06ce76249488224c6a20d0febaf86f", 2) != null) {
            ASMUtils.getInterface("3e06ce76249488224c6a20d0febaf86f", 2).accessFunc(2, new Object[]{backGroundView}, this);
            return;
        }
        if (this.backgroundView != null) {
            removeView(this.backgroundView);
        }
        addView(backGroundView);
        this.backgroundView = backGroundView;
    }

    public void setContentView(View contentView) {
        if (ASMUtils.getInterface("3e06ce76249488224c6a20d0febaf86f", 3) != null) {
            ASMUtils.getInterface("3e06ce76249488224c6a20d0febaf86f", 3).accessFunc(3, new Object[]{contentView}, this);
            return;
        }
        if (this.contentView != null) {
            removeView(this.contentView);
        }
        addView(contentView);
        this.contentView = contentView;
    }

    @Override
    protected void onFinishInflate() {
        if (ASMUtils.getInterface("3e06ce76249488224c6a20d0febaf86f", 4) != null) {
            ASMUtils.getInterface("3e06ce76249488224c6a20d0febaf86f", 4).accessFunc(4, new Object[0], this);
            return;
        }
        super.onFinishInflate();
        // Only views declared with these IDs in inflated XML are picked up. A missing ID leaves
        // the field null, which turns the height sync off.
        backgroundView = findViewById(R.id.back_ground_view);
        contentView = findViewById(R.id.content_container);
    }
}
