// Stand-in for the app's ctrip.base.ui.image.CtripSelfImageView (not available here): the app's
// image view for pictures it loads itself; a plain ImageView.
package ctrip.base.ui.image;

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
