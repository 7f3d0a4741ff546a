/*
 * Shows an encouragement message inside a given container. setView fills its text view, makes the
 * container visible and posts a task on a Handler that hides it again 6000 ms later.
 */
package ctrip.android.hotel.view.UI.detail;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miderel.patchdispatcher.ASMUtils;

public class HotelDetailUserEncourageShowHolder {
    public int mContainerHeight;

    private ViewGroup container;
    private TextView textView;

    public void setView(final ViewGroup container, String detailEncourageShowText)
    {
        // When ASMUtils.getInterface yields an object for this key and index, the call goes to its
        // accessFunc and the body is skipped.
        if (ASMUtils.getInterface("d5972526fc7fdccbe7513065f45711fa", 1) != null) {
            ASMUtils.getInterface("d5972526fc7fdccbe7513065f45711fa", 1).accessFunc(1, new Object[]{container, detailEncourageShowText}, this);
            return;
        }

        // The delayed task hides whatever container this field holds when it runs, so after a
        // second setView within 6 s the first timer can hide the new container early.
        this.container = container;
        textView = (TextView) container.findViewById(906559933);
        textView.setText(detailEncourageShowText);

        // new Handler() binds to the calling thread's looper, so setView must run on a thread that
        // has one, normally the main thread.
        this.container.setVisibility(View.VISIBLE);

        // hide the container again after 6 seconds
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (ASMUtils.getInterface("a0e44747e6ebbc02dafb0779aae69fb9", 1) != null) {
                    ASMUtils.getInterface("a0e44747e6ebbc02dafb0779aae69fb9", 1).accessFunc(1, new Object[0], this);
                    return;
                }

                HotelDetailUserEncourageShowHolder.this.container.setVisibility(View.GONE);
            }
        }, 6000L);
    }
}
