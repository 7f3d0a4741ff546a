/*
 * Hosts an image edit fragment as the entire content view. It replaces whatever is in
 * android.R.id.content and uses the tag "edit".
 */
package ctrip.android.hotel.view.inland;

import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;

import ctrip.android.hotel.view.inland.fragment.ImageEditFragment;

public class InputActivity extends FragmentActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageEditFragment imageEditFragment = new ImageEditFragment();
        // commitAllowingStateLoss lets the transaction go through even after state has been saved.
        // Each onCreate, including after recreation, swaps in a new fragment instance.
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, imageEditFragment, "edit").commitAllowingStateLoss();
    }
}
