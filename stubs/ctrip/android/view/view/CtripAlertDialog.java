// Stand-in for the app's ctrip.android.view.view.CtripAlertDialog (not available here): a list of
// options in an alert dialog; a tap on an option tells the listener its index.
package ctrip.android.view.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

public class CtripAlertDialog {

    public interface onMenuItemClickListener {
        void onItemClick(AlertDialog dialog, View view, int index);
    }

    /** shows the options under the title (none when null); cancelText, when given, closes the list */
    public static AlertDialog showAlert(Activity activity, String title, String[] options, String cancelText, final onMenuItemClickListener listener) {
        if (activity == null || options == null) {
            return null;
        }
        ListView list = new ListView(activity);
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, options));
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setView(list);
        if (title != null) {
            builder.setTitle(title);
        }
        if (cancelText != null) {
            builder.setNegativeButton(cancelText, null);
        }
        final AlertDialog dialog = builder.show();
        list.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
                if (listener != null) {
                    listener.onItemClick(dialog, view, position);
                }
            }
        });
        return dialog;
    }
}
