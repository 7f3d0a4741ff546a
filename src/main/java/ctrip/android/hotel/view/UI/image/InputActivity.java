/*
 * Hosts ImageEditFragment as full-screen content. The fragment reads this activity's extras and
 * sets its result, which ImagePreviewFragment receives for request 100.
 */
package ctrip.android.hotel.view.UI.image;

import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

public class InputActivity extends FragmentActivity {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageEditFragment editFragment = new ImageEditFragment();
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, editFragment, "edit").commitAllowingStateLoss();
    }
}
