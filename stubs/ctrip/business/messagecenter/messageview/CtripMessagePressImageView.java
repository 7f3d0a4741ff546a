// Stand-in for the app's message centre CtripMessagePressImageView (not available here): an icon
// whose picture is tinted with a colour.
package ctrip.business.messagecenter.messageview;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CtripMessagePressImageView extends ImageView {
    public CtripMessagePressImageView(Context context) {
        super(context);
    }

    public CtripMessagePressImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CtripMessagePressImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** tints the picture with the colour */
    public void setTinkColor(int color) {
        setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }
}
