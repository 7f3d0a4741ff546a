// Stand-in for the AMap 2D SDK's SupportMapFragment (not available here): a fragment with an empty
// view that holds an AMap.
package com.amap.api.maps2d;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

public class SupportMapFragment extends Fragment {
    private final AMap map = new AMap();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    public AMap getMap() {
        return map;
    }
}
