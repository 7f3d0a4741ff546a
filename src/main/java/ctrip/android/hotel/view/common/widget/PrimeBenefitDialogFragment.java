/*
 * Shows a full-screen panel listing benefit entries under a title and disclaimer, and slides its
 * content up from below. The benefit list is supplied through `getNewInstance` and rendered by an
 * inner `BaseAdapter`. In `onViewCreated`, the title and disclaimer are read from a locally stored
 * JSON remark before the views are filled. The close button, a tap on the root view and the back
 * key all go through `dismissFragment`. It removes this fragment only when the fragment manager
 * finds one under `sFragmentTag`. Each method first asks `ASMUtils.getInterface` for an object
 * under a fixed key and index; if one is returned, the call goes to its `accessFunc` and the body
 * is skipped.
 */
package ctrip.android.hotel.view.common.widget;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.contract.model.PrimeBenefit;
import ctrip.android.hotel.framework.db.HotelDBUtils;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.view.common.view.HotelFragmentBackable;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class PrimeBenefitDialogFragment extends Fragment implements View.OnClickListener, HotelFragmentBackable {

    /**
     * `dismissFragment` proceeds only if a fragment was added under this tag.
     */
    public static final String sFragmentTag = PrimeBenefitDialogFragment.class.getSimpleName();
    /**
     * Starts empty. `getNewInstance` replaces it with the reference the caller passes in.
     */
    private ArrayList<PrimeBenefit> benefits = new ArrayList<>();
    /**
     * Empty defaults apply when no stored JSON is found. An empty title leaves the layout's own
     * text showing.
     */
    private String title = "";
    private String disclaimer = "";

    /**
     * A null list is accepted, and the adapter then shows zero rows.
     */
    public static PrimeBenefitDialogFragment getNewInstance(ArrayList<PrimeBenefit> benefits) {
        if (ASMUtils.getInterface("f9a68780b5efbe0e005d22100d4f0468", 1) != null) {
            return (PrimeBenefitDialogFragment) ASMUtils.getInterface("f9a68780b5efbe0e005d22100d4f0468", 1).accessFunc(1, new Object[]{benefits}, null);
        }
        PrimeBenefitDialogFragment fragment = new PrimeBenefitDialogFragment();
        fragment.benefits = benefits;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (ASMUtils.getInterface("f9a68780b5efbe0e005d22100d4f0468", 2) != null) {
            return (View) ASMUtils.getInterface("f9a68780b5efbe0e005d22100d4f0468", 2).accessFunc(2, new Object[]{inflater, container, savedInstanceState}, this);
        }
        // `container` is not used. The view is inflated without a parent and attached by the
        // fragment manager.
        return inflater.inflate(R.layout.hotel_prime_benefit_dialog_layout, null, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (ASMUtils.getInterface("f9a68780b5efbe0e005d22100d4f0468", 3) != null) {
            ASMUtils.getInterface("f9a68780b5efbe0e005d22100d4f0468", 3).accessFunc(3, new Object[]{view, savedInstanceState}, this);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        LinearLayout layout = view.findViewById(R.id.prime_benefit_list_content_layout);
        view.findViewById(R.id.close_dialog_btn).setOnClickListener(this);
        // The root's listener dismisses only when the root's id equals
        // `prime_benefit_dialog_view`, as checked in `onClick`.
        view.setOnClickListener(this);
        // Must run before the title and disclaimer are applied below, because it fills those
        // fields.
        loadBenefitText();
        if (!StringUtil.isEmpty(title)) {
            TextView titleText = view.findViewById(R.id.prime_benefit_title);
            titleText.setText(title);
        }
        TextView disclaimerText = view.findViewById(R.id.prime_benefit_disclaimer);
        // The disclaimer is hidden when empty, and its text is set either way.
        disclaimerText.setVisibility(StringUtil.isEmpty(disclaimer) ? View.GONE : View.VISIBLE);
        disclaimerText.setText(disclaimer);
        ListView listView = view.findViewById(R.id.prime_benefit_list_view);
        listView.setAdapter(new PrimeBenefitAdapter());
        // The content is offset by its own height and then slides to its resting place.
        animateIn(layout);
    }

    private void animateIn(View view) {
        if (ASMUtils.getInterface("f9a68780b5efbe0e005d22100d4f0468", 4) != null) {
            ASMUtils.getInterface("f9a68780b5efbe0e005d22100d4f0468", 4).accessFunc(4, new Object[]{view}, this);
            return;
        }
        if (view == null) {
            return;
        }
        // For example, a measured height of 600 animates translationY from 600 to 0 over 500 ms,
        // so the content rises from the bottom.
        int height = measureHeight(view);
        ObjectAnimator objectAnimator = new ObjectAnimator();
        objectAnimator.setFloatValues(height, 0);
        // `ObjectAnimator` resolves this name to the view's `setTranslationY` setter.
        objectAnimator.setPropertyName("TranslationY");
        objectAnimator.setDuration(500);
        objectAnimator.setTarget(view);
        objectAnimator.start();
    }

    private int measureHeight(View view) {
        if (ASMUtils.getInterface("f9a68780b5efbe0e005d22100d4f0468", 5) != null) {
            return (int) ASMUtils.getInterface("f9a68780b5efbe0e005d22100d4f0468", 5).accessFunc(5, new Object[]{view}, this);
        }
        // 500 px is the fallback distance when there is no view, no activity, or measuring throws.
        if (view == null || getActivity() == null) {
            return 500;
        }
        try {
            // Width is exact at the screen width and height is unspecified, so the view reports
            // its full content height. For example, 1080 wide with 600 px of content gives 600.
            view.measure(View.MeasureSpec.makeMeasureSpec(HotelUtils.getScreenSize(getActivity()).screenWidth, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            return view.getMeasuredHeight();
        } catch (Throwable t) {
            return 500;
        }
    }

    @Override
    public void onClick(View view) {
        if (ASMUtils.getInterface("f9a68780b5efbe0e005d22100d4f0468", 6) != null) {
            ASMUtils.getInterface("f9a68780b5efbe0e005d22100d4f0468", 6).accessFunc(6, new Object[]{view}, this);
            return;
        }
        if (view == null) {
            return;
        }
        // Clicks on views with other ids are ignored.
        int id = view.getId();
        if (id == R.id.close_dialog_btn || id == R.id.prime_benefit_dialog_view) {
            dismissFragment();
        }
    }

    private void dismissFragment() {
        if (ASMUtils.getInterface("f9a68780b5efbe0e005d22100d4f0468", 7) != null) {
            ASMUtils.getInterface("f9a68780b5efbe0e005d22100d4f0468", 7).accessFunc(7, new Object[]{}, this);
            return;
        }
        // A detached fragment has no activity, so nothing is removed.
        if (getActivity() == null) {
            return;
        }
        FragmentManager fm = getFragmentManager();
        // The tag lookup only confirms that the fragment was added. The removal below passes
        // `this`, not the instance found here.
        Fragment fragment = fm.findFragmentByTag(sFragmentTag);
        if (fragment == null) {
            return;
        }
        CtripFragmentExchangeController.removeFragment(fm, this);
    }

    @Override
    public void onBackPressed() {
        if (ASMUtils.getInterface("f9a68780b5efbe0e005d22100d4f0468", 8) != null) {
            ASMUtils.getInterface("f9a68780b5efbe0e005d22100d4f0468", 8).accessFunc(8, new Object[]{}, this);
            return;
        }
        // The back key closes the panel the same way as the close button.
        dismissFragment();
    }

    private void loadBenefitText() {
        if (ASMUtils.getInterface("f9a68780b5efbe0e005d22100d4f0468", 9) != null) {
            ASMUtils.getInterface("f9a68780b5efbe0e005d22100d4f0468", 9).accessFunc(9, new Object[]{}, this);
            return;
        }
        // The remark is looked up by a fixed id. An empty result leaves the title and disclaimer
        // at their defaults.
        String benefitJson = HotelDBUtils.getRemarkSpecialOfferByID(151980, true);
        if (StringUtil.isEmpty(benefitJson)) {
            return;
        }
        try {
            JSONObject object = new JSONObject(benefitJson);
            // `optString` gives an empty string for a missing key, so a missing title keeps the
            // layout text. Malformed JSON leaves both fields unchanged.
            this.title = object.optString("title");
            this.disclaimer = object.optString("disclaimer");
        } catch (JSONException exception) {
        }
    }

    /**
     * Reads the outer `benefits` field on every call, so it always reflects the list the fragment
     * currently holds.
     */
    private class PrimeBenefitAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            if (ASMUtils.getInterface("9cfb1bb6ff0982d3b179843b2476d98a", 1) != null) {
                return (int) ASMUtils.getInterface("9cfb1bb6ff0982d3b179843b2476d98a", 1).accessFunc(1, new Object[]{}, this);
            }
            // A null list yields 0 rows, so `getView` is never reached.
            return benefits != null ? benefits.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            if (ASMUtils.getInterface("9cfb1bb6ff0982d3b179843b2476d98a", 2) != null) {
                return (Object) ASMUtils.getInterface("9cfb1bb6ff0982d3b179843b2476d98a", 2).accessFunc(2, new Object[]{position}, this);
            }
            return benefits != null ? benefits.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            if (ASMUtils.getInterface("9cfb1bb6ff0982d3b179843b2476d98a", 3) != null) {
                return (long) ASMUtils.getInterface("9cfb1bb6ff0982d3b179843b2476d98a", 3).accessFunc(3, new Object[]{position}, this);
            }
            // Every row reports id 0. `BaseAdapter` reports no stable ids by default.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (ASMUtils.getInterface("9cfb1bb6ff0982d3b179843b2476d98a", 4) != null) {
                return (View) ASMUtils.getInterface("9cfb1bb6ff0982d3b179843b2476d98a", 4).accessFunc(4, new Object[]{position, convertView, parent}, this);
            }
            ViewHolder holder;
            // New rows store their holder in the tag. Recycled rows reuse it instead of searching
            // the view tree again.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.hotel_prime_benefit_item_layout, null, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            if (benefits != null) {
                PrimeBenefit benefit = benefits.get(position);
                if (benefit != null) {
                    holder.nameText.setText(benefit.benefitName);
                    // Each text view is hidden when its string is empty, so a row shows only the
                    // parts it has.
                    holder.nameText.setVisibility(StringUtil.isEmpty(benefit.benefitName) ? View.GONE : View.VISIBLE);
                    holder.descriptionText.setText(benefit.benefitDescription);
                    holder.descriptionText.setVisibility(StringUtil.isEmpty(benefit.benefitDescription) ? View.GONE : View.VISIBLE);
                }
            }
            return convertView;
        }

        /**
         * Caches the two `TextView`s found when the row is inflated.
         */
        private class ViewHolder {

            TextView nameText, descriptionText;

            ViewHolder(View view) {
                nameText = view.findViewById(R.id.text_content);
                descriptionText = view.findViewById(R.id.text_sub_content);
            }
        }
    }

}
