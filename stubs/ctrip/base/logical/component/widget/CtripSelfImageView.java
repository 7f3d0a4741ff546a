// Stand-in for the app's ctrip.base.logical.component.widget.CtripSelfImageView (not available
// here): an image view of the app's layouts.
package ctrip.base.logical.component.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CtripSelfImageView extends ImageView {
    public CtripSelfImageView(Context context) {
        super(context);
    }

    public CtripSelfImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CtripSelfImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
