// Stand-in for the app's map module CtripMapNavBarView (not available here): the bar over a map
// with a back button and a choice of map layers; either can be hidden.
package ctrip.android.map;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class CtripMapNavBarView extends LinearLayout {
    private final ImageView backButton;
    private final ImageView choiceButton;

    public CtripMapNavBarView(Context context) {
        this(context, null);
    }

    public CtripMapNavBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        backButton = new ImageView(context);
        addView(backButton);
        choiceButton = new ImageView(context);
        addView(choiceButton);
    }

    public void hideNarbarBack() {
        backButton.setVisibility(GONE);
    }

    public void hideNavBarChoice() {
        choiceButton.setVisibility(GONE);
    }
}
