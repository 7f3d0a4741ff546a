/*
 * Shows a grid of child ages for the user to pick from, with one age highlighted, and hands the
 * picked age back to the caller. Ages run from RoomNumAndGuestsNumEditModel.getDefaultAge up to
 * 17. The caller builds the page with getNewInstance, which fixes isOverseas, then calls
 * setInitAge and setFinishSelectAgeCB before the grid is bound and tapped. Tapping a cell reports
 * its age through FinishSelectAgeCB and then removes the fragment, and tapping the root view
 * removes it with no report. Each method first asks ASMUtils.getInterface for an object; if one is
 * returned, the call goes to its accessFunc and the body below is skipped.
 */
package ctrip.android.hotel.view.common.view.roomNumAndGuestsNumEdit;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.R;
import ctrip.business.util.DeviceInfoUtil;

//选年龄页面
public class ChildAgeSelectPage extends Fragment {

    public static final String sTag = ChildAgeSelectPage.class.getSimpleName();
    private View rootView;

    private GridView ageGrid;
    /**
     * One adapter lives as long as the fragment, so onViewCreated and the click listener read the
     * same start age and items.
     */
    private final AgeAdapter ageAdapter = new AgeAdapter();

    /**
     * The age to highlight. It stays 0 until setInitAge is called, so when the start age is also 0
     * the first cell is highlighted by default.
     */
    private int initAge = 0;
    /**
     * Set only through getNewInstance. It picks the start age and the label rule in getAgeText.
     */
    private boolean isOverseas;

    /**
     * May be null. A tap then only dismisses the page and reports nothing.
     */
    private FinishSelectAgeCB finishSelectAgeCB;


    /**
     * Fragments need a public no-argument constructor so the framework can recreate them. Fields
     * set by the factory and setters are not restored by it.
     */
    public ChildAgeSelectPage() {

    }

    public static ChildAgeSelectPage getNewInstance(boolean isOverseas) {
        if (ASMUtils.getInterface("256055f8478e201a0b8287e6312fcfb6", 1) != null) {
            // The boolean is passed to accessFunc as a Byte, 1 for true and 0 for false.
            return (ChildAgeSelectPage) ASMUtils.getInterface("256055f8478e201a0b8287e6312fcfb6", 1).accessFunc(1, new Object[]{new Byte(isOverseas ? (byte) 1 : (byte) 0)}, null);
        }
        ChildAgeSelectPage sInstance = new ChildAgeSelectPage();
        sInstance.isOverseas = isOverseas;
        return sInstance;
    }

    /**
     * 已选过的年龄
     *
     * @param age
     */
    public void setInitAge(int age) {
        if (ASMUtils.getInterface("256055f8478e201a0b8287e6312fcfb6", 2) != null) {
            ASMUtils.getInterface("256055f8478e201a0b8287e6312fcfb6", 2).accessFunc(2, new Object[]{age}, this);
            return;
        }
        // Nothing refreshes the grid here, so a call made after cells are bound only affects cells
        // bound later.
        this.initAge = age;
    }

    public void setFinishSelectAgeCB(FinishSelectAgeCB finishSelectAgeCB) {
        if (ASMUtils.getInterface("256055f8478e201a0b8287e6312fcfb6", 3) != null) {
            ASMUtils.getInterface("256055f8478e201a0b8287e6312fcfb6", 3).accessFunc(3, new Object[]{finishSelectAgeCB}, this);
            return;
        }
        this.finishSelectAgeCB = finishSelectAgeCB;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (ASMUtils.getInterface("256055f8478e201a0b8287e6312fcfb6", 4) != null) {
            return (View) ASMUtils.getInterface("256055f8478e201a0b8287e6312fcfb6", 4).accessFunc(4, new Object[]{inflater, container, savedInstanceState}, this);
        }
        // Inflated with no parent and not attached; the fragment manager adds the returned view to
        // the container.
        rootView = inflater.inflate(R.layout.child_age_select_page, null, false);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (ASMUtils.getInterface("256055f8478e201a0b8287e6312fcfb6", 5) != null) {
            ASMUtils.getInterface("256055f8478e201a0b8287e6312fcfb6", 5).accessFunc(5, new Object[]{view, savedInstanceState}, this);
            return;
        }
        ageGrid = view.findViewById(R.id.age_grid);
        // The start age must be set before setAdapter, because getCount and getItem depend on it
        // from the first layout pass.
        ageAdapter.setStartAge(RoomNumAndGuestsNumEditModel.getDefaultAge(isOverseas));
        ageGrid.setAdapter(ageAdapter);
        ageAdapter.notifyDataSetChanged();
        ageGrid.setOnItemClickListener(itemClickListener);

        // Tapping the page's root view closes it without reporting an age.
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ASMUtils.getInterface("491b24a9ae7e34131ce661d83c745d40", 1) != null) {
                    ASMUtils.getInterface("491b24a9ae7e34131ce661d83c745d40", 1).accessFunc(1, new Object[]{v}, this);
                    return;
                }
                dismiss();
            }
        });
    }

    private void dismiss() {
        if (ASMUtils.getInterface("256055f8478e201a0b8287e6312fcfb6", 6) != null) {
            ASMUtils.getInterface("256055f8478e201a0b8287e6312fcfb6", 6).accessFunc(6, new Object[]{}, this);
            return;
        }

        // Removal is skipped when there is no activity or it is finishing. commitAllowingStateLoss
        // lets the removal go through even after the activity has saved its state, where a plain
        // commit would throw.
        if (getActivity() != null && !getActivity().isFinishing()) {
            //整个容器Fragment去掉
            if (getFragmentManager() != null) {
                FragmentTransaction ft = getFragmentManager().beginTransaction();
                ft.remove(this);
                ft.commitAllowingStateLoss();
            }
        }
    }


    private final AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {

            if (ASMUtils.getInterface("4de512d563555a3172f3b7d592b976c4", 1) != null) {
                ASMUtils.getInterface("4de512d563555a3172f3b7d592b976c4", 1).accessFunc(1, new Object[]{parent, view, position, id}, this);
                return;
            }
            // The instanceof check skips the callback when getItem returns null or a non-Integer.
            // The page is dismissed in every case.
            if (finishSelectAgeCB != null && ageAdapter.getItem(position) instanceof Integer) {
                finishSelectAgeCB.onFinishSelectAge((Integer) ageAdapter.getItem(position));
            }

            dismiss();

        }
    };


    /**
     * Maps grid position p to age p + startAge, covering startAge through maxAge inclusive.
     */
    private class AgeAdapter extends BaseAdapter {


        private final int maxAge = 17;
        private final int itemHeight = DeviceInfoUtil.getPixelFromDip(35.0F);
        private int startAge = 0;

        public AgeAdapter() {
            super();
        }

        public void setStartAge(int startAge) {
            if (ASMUtils.getInterface("b08cd76afa66406f4a29103d5bef6c66", 1) != null) {
                ASMUtils.getInterface("b08cd76afa66406f4a29103d5bef6c66", 1).accessFunc(1, new Object[]{startAge}, this);
                return;
            }
            this.startAge = startAge;
        }

        @Override
        public int getCount() {
            if (ASMUtils.getInterface("b08cd76afa66406f4a29103d5bef6c66", 2) != null) {
                return (int) ASMUtils.getInterface("b08cd76afa66406f4a29103d5bef6c66", 2).accessFunc(2, new Object[]{}, this);
            }
            // With startAge 0 there are 17 - 0 + 1 = 18 cells, for ages 0 to 17.
            return maxAge - startAge + 1;
        }

        @Override
        public Object getItem(final int i) {

            if (ASMUtils.getInterface("b08cd76afa66406f4a29103d5bef6c66", 3) != null) {
                return (Object) ASMUtils.getInterface("b08cd76afa66406f4a29103d5bef6c66", 3).accessFunc(3, new Object[]{i}, this);
            }
            return new Integer(i + startAge);
        }

        @Override
        public long getItemId(final int i) {

            if (ASMUtils.getInterface("b08cd76afa66406f4a29103d5bef6c66", 4) != null) {
                return (long) ASMUtils.getInterface("b08cd76afa66406f4a29103d5bef6c66", 4).accessFunc(4, new Object[]{i}, this);
            }
            // The item id equals the age shown at that position.
            return (long) i + (long) startAge;
        }

        @Override
        public View getView(final int position, View convertView, final ViewGroup parent) {

            if (ASMUtils.getInterface("b08cd76afa66406f4a29103d5bef6c66", 5) != null) {
                return (View) ASMUtils.getInterface("b08cd76afa66406f4a29103d5bef6c66", 5).accessFunc(5, new Object[]{position, convertView, parent}, this);
            }

            final int age = position + startAge;
            AgeViewHolder viewHolder = null;

            // A recycled view is reused only when its tag holds an AgeViewHolder. Otherwise a new
            // TextView is built at itemHeight, 35 dp converted to pixels, and tagged with a new
            // holder.
            if (convertView != null && convertView.getTag() instanceof AgeViewHolder) {
                viewHolder = (AgeViewHolder) convertView.getTag();
            } else {
                convertView = new TextView(getActivity());
                convertView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, itemHeight));

                viewHolder = new AgeViewHolder();
                viewHolder.label = (TextView) convertView;
                viewHolder.label.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                viewHolder.label.setGravity(Gravity.CENTER);
                convertView.setTag(viewHolder);
            }

            viewHolder.label.setText(getAgeText(age));

            // Both branches set the background and the text color. A recycled cell therefore never
            // keeps the highlight of the age it showed before.
            if (initAge == age) {
                viewHolder.label.setBackgroundResource(R.drawable.room_num_background_selected_b);
                viewHolder.label.setTextColor(0xff4288ff);
            } else {
                viewHolder.label.setBackgroundResource(R.drawable.room_num_background_normal_b);
                viewHolder.label.setTextColor(0xff384050);
            }

            return convertView;
        }


        private String getAgeText(int age) {

            if (ASMUtils.getInterface("b08cd76afa66406f4a29103d5bef6c66", 6) != null) {
                return (String) ASMUtils.getInterface("b08cd76afa66406f4a29103d5bef6c66", 6).accessFunc(6, new Object[]{age}, this);
            }

            // In the domestic case the start age gets a "<age+1" label. For an age of 0, the
            // domestic and overseas branches both give "<1岁"; any other age, such as 5, gives
            // "5岁".
            if (!isOverseas && age == RoomNumAndGuestsNumEditModel.getDefaultAge(isOverseas)) {
                return "<" + (age + 1) + "岁";
            } else {
                if (age == 0) {
                    return "<1岁";
                }
                return age + "岁";
            }
        }

        private class AgeViewHolder {
            public TextView label;
        }

    }

    public interface FinishSelectAgeCB {
        /**
         * Receives the age of the tapped cell, before the page is removed.
         */
        void onFinishSelectAge(int age);
    }
}
