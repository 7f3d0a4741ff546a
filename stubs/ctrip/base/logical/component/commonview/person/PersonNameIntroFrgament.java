// Stand-in for the app's PersonNameIntroFrgament (not available here): a page over the screen that
// explains how to fill in a traveller's name: its paragraphs (empty ones are left out), closed by
// a tap.
package ctrip.base.logical.component.commonview.person;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.base.component.CtripBaseFragment;

public class PersonNameIntroFrgament extends CtripBaseFragment {
    private static final String KEY_PARAGRAPHS = "person_name_intro_paragraphs";

    public PersonNameIntroFrgament() {
    }

    public PersonNameIntroFrgament(String intro, String notMainland, String englishName, String chineseName) {
        Bundle arguments = new Bundle();
        arguments.putStringArray(KEY_PARAGRAPHS, new String[]{intro, notMainland, englishName, chineseName});
        setArguments(arguments);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(inflater.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(0xFFFFFFFF);
        int padding = Math.round(15 * inflater.getContext().getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        String[] paragraphs = getArguments() == null ? null : getArguments().getStringArray(KEY_PARAGRAPHS);
        if (paragraphs != null) {
            for (String paragraph : paragraphs) {
                if (!TextUtils.isEmpty(paragraph)) {
                    TextView text = new TextView(inflater.getContext());
                    text.setText(paragraph);
                    text.setPadding(0, 0, 0, padding);
                    layout.addView(text);
                }
            }
        }
        layout.setClickable(true);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissSelf();
            }
        });
        return layout;
    }
}
