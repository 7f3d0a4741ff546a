// Stand-in for the app's ctrip.base.ui.sidetoolbox.CTSideToolBox (not available here): the message
// box a page shows in its title bar. It draws its icons in the style of its config (white or
// black, on a gray round background, with or without the "more" entry); refresh() shows the config
// again.
package ctrip.base.ui.sidetoolbox;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CTSideToolBox extends LinearLayout {

    private final TextView messageIcon;
    private final TextView moreIcon;
    private CTSideToolBoxConfig config = new CTSideToolBoxConfig();

    public CTSideToolBox(Context context) {
        this(context, null);
    }

    public CTSideToolBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        messageIcon = new TextView(context);
        messageIcon.setText("消息");
        moreIcon = new TextView(context);
        moreIcon.setText("···");
        addView(messageIcon);
        addView(moreIcon);
        refresh();
    }

    public void setConfig(CTSideToolBoxConfig config) {
        this.config = config == null ? new CTSideToolBoxConfig() : config;
        refresh();
    }

    /** shows the box in the style of its config */
    public void refresh() {
        CTSideToolBoxStyleType style = config.styleType == null ? CTSideToolBoxStyleType.CTSideToolBoxWhite : config.styleType;
        int iconColor = style == CTSideToolBoxStyleType.CTSideToolBoxBlackWithMore ? Color.BLACK : Color.WHITE;
        messageIcon.setTextColor(iconColor);
        moreIcon.setTextColor(iconColor);
        moreIcon.setVisibility(style == CTSideToolBoxStyleType.CTSideToolBoxWhiteWithMore
                || style == CTSideToolBoxStyleType.CTSideToolBoxBlackWithMore ? VISIBLE : GONE);
        if (style == CTSideToolBoxStyleType.CTSideToolBoxWhiteWithGrayBackground) {
            GradientDrawable background = new GradientDrawable();
            background.setShape(GradientDrawable.OVAL);
            background.setColor(Color.parseColor("#66000000"));
            messageIcon.setBackground(background);
        } else {
            messageIcon.setBackground(null);
        }
    }
}
