// Stand-in for the app's ctrip.android.fragment.CtripBaseFragmentV2 (not available here): the base
// of the app's older fragments, on the app's fragment base. A fragment that opens a traveller list
// or a dialog answers them by tag: getPersonCallBackByTag, getDialogCallBackByTag (none by default).
package ctrip.android.fragment;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.view.KeyEvent;

import ctrip.android.fragment.dialog.CtripDialogFragmentCallBack;
import ctrip.base.component.CtripBaseFragment;
import ctrip.base.logical.component.commonview.person.OnPersonOperateInterface;
import ctrip.base.logical.component.controler.CtripGetContactPhoneListener;

public class CtripBaseFragmentV2 extends CtripBaseFragment {

    /** the answer to the traveller list opened under the tag; null for none */
    public OnPersonOperateInterface getPersonCallBackByTag(String tag) {
        return null;
    }

    /** the answer to the buttons of the dialog of the tag; null for none */
    public CtripDialogFragmentCallBack getDialogCallBackByTag(String tag) {
        return null;
    }

    /**
     * goes back as the Back key does: the activity's onKeyDown gets a back key-down, so the
     * activity's own back handling applies; nothing once the fragment is detached
     */
    public void goBackFragment() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        }
    }

    /** the request code of the address book pick started by getContactPhone */
    public static final int REQUEST_CODE_CONTACT_PHONE = 0x6C01;
    private CtripGetContactPhoneListener contactPhoneListener;

    /** opens the phone's address book to pick a number; the pick goes to the listener */
    public void getContactPhone(CtripGetContactPhoneListener listener) {
        contactPhoneListener = listener;
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
        try {
            startActivityForResult(intent, REQUEST_CODE_CONTACT_PHONE);
        } catch (ActivityNotFoundException e) {
            contactPhoneListener = null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CODE_CONTACT_PHONE || contactPhoneListener == null) {
            return;
        }
        CtripGetContactPhoneListener listener = contactPhoneListener;
        contactPhoneListener = null;
        if (resultCode != Activity.RESULT_OK || data == null || data.getData() == null || getActivity() == null) {
            return;
        }
        String name = "";
        String phone = "";
        Cursor cursor = getActivity().getContentResolver().query(data.getData(),
                new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                null, null, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    name = cursor.getString(0);
                    phone = cursor.getString(1);
                }
            } finally {
                cursor.close();
            }
        }
        listener.readContactPhone(name == null ? "" : name, phone == null ? "" : phone, "");
    }
}
