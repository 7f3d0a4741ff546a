/*
 * Builds a dialog that shows a title, a close button and a list. onCreateView inflates the list
 * layout and keeps the title view in mTitleText. It makes the close button dismiss the dialog and
 * fills the ListView with the adapter from getAdapter. The fragment is its own item listener, and
 * setWindowContainerPadding pads the surrounding container by 15dp on the sides and 50dp above and
 * below.
 */
package ctrip.android.hotel.view.common.widget.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.R;
import ctrip.business.util.DeviceInfoUtil;

public abstract class HotelListDialogFragment extends HotelCustomDialogFragment implements AdapterView.OnItemClickListener {
    protected TextView mTitleText;
    protected ListView mListView;
    private BaseAdapter adapter;

    @Override
    public void setWindowContainerPadding(ViewGroup container) {
        // When ASMUtils.getInterface returns an object for this key and index, the call and its
        // arguments go to that object's accessFunc and the body below is skipped; each method in
        // this class repeats the check with its own index.
        if (ASMUtils.getInterface("187b34d91b2314d518a16173faeeba83",2) != null) {
            ASMUtils.getInterface("187b34d91b2314d518a16173faeeba83",2).accessFunc(2, new Object[]{container}, this);
            return;
        }
        int xPadding = DeviceInfoUtil.getPixelFromDip(15);
        int yPadding = DeviceInfoUtil.getPixelFromDip(50);
        container.setPadding(xPadding, yPadding, xPadding, yPadding);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (ASMUtils.getInterface("187b34d91b2314d518a16173faeeba83", 1) != null) {
            return (View) ASMUtils.getInterface("187b34d91b2314d518a16173faeeba83", 1).accessFunc(1, new Object[]{inflater, container, savedInstanceState}, this);
        }

        // attachToRoot is false because the fragment returns the view and the framework adds it to
        // the container; attaching it here as well would add it twice.
        View v = inflater.inflate(R.layout.hotel_dialog_list, container, false);
        mTitleText = v.findViewById(R.id.text_title);
        v.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The anonymous listener is checked under its own key, separate from the
                // fragment's key.
                if (ASMUtils.getInterface("15902f74cd6d8f77df06df7440fac74a", 1) != null) {
                    ASMUtils.getInterface("15902f74cd6d8f77df06df7440fac74a", 1).accessFunc(1, new Object[]{v}, this);
                    return;
                }

                dismiss();
            }
        });
        // getAdapter is called again on every onCreateView, so a recreated view is filled by a
        // fresh call rather than by an earlier adapter.
        mListView = (ListView) v.findViewById(R.id.list);
        mListView.setOnItemClickListener(this);
        adapter = getAdapter();
        mListView.setAdapter(adapter);
        return v;
    }

    /**
     * Called from onCreateView after mTitleText and mListView are set, so an implementation may
     * use them; its result goes straight to setAdapter.
     */
    public abstract BaseAdapter getAdapter();

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Past the dispatch check the body is empty, so a tapped row does nothing here unless a
        // subclass overrides this method.
        if (ASMUtils.getInterface("187b34d91b2314d518a16173faeeba83", 3) != null) {
            ASMUtils.getInterface("187b34d91b2314d518a16173faeeba83", 3).accessFunc(3, new Object[]{parent, view, new Integer(position), new Long(id)}, this);
            return;
        }

    }
}
