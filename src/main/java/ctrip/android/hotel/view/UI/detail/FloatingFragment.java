/*
 * Inflates the promotion dialog layout, then in onViewCreated binds the title and detail text
 * views and makes a tap on the content view pop the top back stack entry. The text is taken out of
 * the session under "floating_title" and "floating_content", so the caller must store both keys
 * before the fragment's view is created.
 */
package ctrip.android.hotel.view.UI.detail;

import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ctrip.android.hotel.R;
import ctrip.android.hotel.framework.session.Session;

/**
 * 浮层Fragment，展示会话中传入的标题和内容，点击后关闭
 */

public class FloatingFragment extends Fragment{


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.hotel_promotion_dialog_layout, container,false);
    }

    private TextView saleTitleView;
    private TextView detailTextView;
    private View contentView;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        saleTitleView = (TextView)view.findViewById(R.id.sale_title);
        detailTextView= (TextView)view.findViewById(R.id.detail_text);
        contentView = view.findViewById(R.id.mContent);
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pops the top back stack entry, which closes this fragment only when it was added
                // to the back stack.
                getFragmentManager().popBackStack();
            }
        });
        // removeAttribute both reads and clears each key, so a later view creation finds nothing
        // under these keys unless they were stored again, and the text views get null.
        CharSequence saleContent=(CharSequence) Session.getSessionInstance().removeAttribute("floating_content");
        CharSequence saleTitle=(CharSequence) Session.getSessionInstance().removeAttribute("floating_title");
        saleTitleView.setText(saleTitle);
        detailTextView.setText(saleContent);
    }

}
