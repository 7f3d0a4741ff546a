/*
 * Contract for creating row views, binding one or two items into them, and reporting view types.
 */
package ctrip.android.hotel.view.UI.detail.adapter;

import android.view.View;
import android.view.ViewGroup;

public interface ViewFactory<T> {
    View getView(int position, View convertView, ViewGroup parent);

    void bindView(View view, T t0);

    void bindView(View view, T t0, T t1);

    int getItemViewType(int position);
}
