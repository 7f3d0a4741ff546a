// Stand-in for the app's ctrip.android.view.h5.view.H5Container (not available here): the app's
// screen for H5 pages. It shows the page of its "load url" extra in an H5Fragment.
package ctrip.android.view.h5.view;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

public class H5Container extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            H5Fragment fragment = new H5Fragment();
            Bundle arguments = new Bundle();
            arguments.putString(H5Fragment.LOAD_URL, getIntent().getStringExtra(H5Fragment.LOAD_URL));
            fragment.setArguments(arguments);
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        }
        String title = getIntent().getStringExtra("url title");
        if (title != null) {
            setTitle(title);
        }
    }
}
