/*
 * Lets the user pick an adult count, a room count and the ages of up to three children, editing
 * the child-age subtree of a shared FilterRoot in place. The factory stores the root, room count
 * and callback, and onAttach resolves three child groups and an adult group from the subtree.
 * onViewCreated binds the steppers and child rows and fills them from those groups. Child rows
 * open an age pop-up whose choice comes back through onChildAgeSelected. Confirm, the title logo
 * and back all end in finishSelection, which writes the adult count into the filter data and
 * notifies listeners; if it never ran, onDestroy calls restore on the subtree.
 */
package ctrip.android.hotel.view.UI.inquire;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import androidx.annotation.Nullable;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.framework.filter.FilterGroup;
import ctrip.android.hotel.framework.filter.FilterNode;
import ctrip.android.hotel.viewmodel.filter.FilterRoot;
import ctrip.android.hotel.framework.filter.FilterViewModelData;
import ctrip.android.hotel.view.UI.filter.AdvancedFilterTargetFragmentCallback;
import ctrip.android.hotel.view.UI.filter.AdvancedFilterTargetFragmentCallbackWithRoom;
import ctrip.android.hotel.view.UI.filter.HotelChildAgeSelectPopWindow;
import ctrip.android.hotel.view.UI.utils.HotelLogUtil;
import ctrip.android.hotel.view.common.view.HotelChildNumChooseItemView;
import ctrip.android.hotel.view.common.view.HotelFragmentBackable;
import ctrip.android.hotel.view.common.view.HotelTitleView;
import ctrip.android.hotel.view.common.widget.CTHotelPlusSubView;
import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelAdultChildFilterRoot;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.foundation.util.StringUtil;
import ctrip.foundation.util.UBTLogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 国际版选择入住人数
 */
public class HotelOverseasCheckinNumFragment extends CtripServiceFragment implements View.OnClickListener,
        HotelChildAgeSelectPopWindow.IChildAgeSelected, HotelFragmentBackable {

    public static final String TAG = HotelOverseasCheckinNumFragment.class.getSimpleName();

    /**
     * Shared filter tree passed to getNewInstance; the child-age subtree is read from it, and the
     * whole tree is also handed to the age pop-up.
     */
    private FilterRoot filterRoot;
    /**
     * Notified at the end of finishSelection; if it also implements
     * AdvancedFilterTargetFragmentCallbackWithRoom it receives the room count as well.
     */
    private AdvancedFilterTargetFragmentCallback targetCallback;
    /**
     * When set, it receives the child-age subtree and room count on finish, and its presence stops
     * finishSelection from dismissing the fragment itself.
     */
    private AdultChildFilterListener selectFinishListener;
    /**
     * Read by onCreateView, so it has to be set before the view is created.
     */
    private boolean showRoomCount;
    /**
     * Working adult count, kept within 1..8 by the adult stepper listener; initFilterData replaces
     * it with the subtree's adultSelectCount, falling back to 1 if that text does not parse.
     */
    private int adultCount = 2;
    /**
     * Room count from the factory, kept within 1..10 by the room stepper; it is passed to
     * listeners on finish but never written into a filter node.
     */
    private int roomCount = 1;

    /**
     * Fourth child of the age subtree; finishSelection writes the adult count into its data value.
     */
    private FilterGroup adultGroup;
    /**
     * First three children of the age subtree, one per child row; bindViews attaches them to the
     * rows as view tags.
     */
    private FilterGroup childGroup1;
    private FilterGroup childGroup2;
    private FilterGroup childGroup3;

    private CTHotelPlusSubView adultPlusSubView;
    private CTHotelPlusSubView roomPlusSubView;
    private HotelChildNumChooseItemView childItemView1;
    private HotelChildNumChooseItemView childItemView2;
    private HotelChildNumChooseItemView childItemView3;
    private Button confirmButton;

    /**
     * Child-age subtree looked up under the key filter_child_age; initFilterData dismisses the
     * fragment when it is absent.
     */
    private HotelAdultChildFilterRoot adultChildFilterRoot;
    /**
     * Set only by finishSelection; while it is still false, onDestroy calls restore on the
     * subtree, which undoes the selection the user never confirmed.
     */
    private boolean selectFinished = false;
    /**
     * Rows in fixed order, so a child index 0..2 from onClick or from the pop-up maps straight to
     * its row.
     */
    private List<HotelChildNumChooseItemView> childItemViews = new ArrayList<>();

    /**
     * Values go into fields, not an arguments Bundle, so only an instance built here carries them;
     * with filterRoot null, initFilterData calls dismissSelf.
     */
    public static HotelOverseasCheckinNumFragment getNewInstance(FilterRoot filterRoot, int roomCount, AdvancedFilterTargetFragmentCallback filterListener) {
        // Like every method in this class, it first asks ASMUtils.getInterface for a handler under
        // this class key and the method's index; if one exists, the arguments go to accessFunc and
        // the body below is skipped.
        if (ASMUtils.getInterface("21ab64457f9232de422118e89ab8953c", 1) != null) {
            return (HotelOverseasCheckinNumFragment) ASMUtils.getInterface("21ab64457f9232de422118e89ab8953c", 1).accessFunc(1, new Object[]{filterRoot, new Integer(roomCount), filterListener}, null);
        }
        HotelOverseasCheckinNumFragment f = new HotelOverseasCheckinNumFragment();
        f.roomCount = roomCount;
        f.filterRoot = filterRoot;
        f.targetCallback = filterListener;
        return f;
    }

    @Override
    public void onAttach(Context context) {
        if (ASMUtils.getInterface("21ab64457f9232de422118e89ab8953c", 2) != null) {
            ASMUtils.getInterface("21ab64457f9232de422118e89ab8953c", 2).accessFunc(2, new Object[]{context}, this);
            return;
        }
        // Filter data is resolved here, before onCreateView and onViewCreated, because bindViews
        // tags the rows with the groups and setupContent reads adultCount.
        super.onAttach(context);
        initFilterData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (ASMUtils.getInterface("21ab64457f9232de422118e89ab8953c", 3) != null) {
            ASMUtils.getInterface("21ab64457f9232de422118e89ab8953c", 3).accessFunc(3, new Object[]{savedInstanceState}, this);
            return;
        }
        super.onCreate(savedInstanceState);
        // Sets the PageCode field inherited from the base fragment to identify this screen.
        PageCode = "hotel_children_room";
    }

    /**
     * Must be set before the user finishes, because finishSelection treats a missing listener as
     * the cue to dismiss on confirm.
     */
    public void setOnAdultChildSelectFinishListener(AdultChildFilterListener listener) {
        if (ASMUtils.getInterface("21ab64457f9232de422118e89ab8953c", 4) != null) {
            ASMUtils.getInterface("21ab64457f9232de422118e89ab8953c", 4).accessFunc(4, new Object[]{listener}, this);
            return;
        }
        this.selectFinishListener = listener;
    }

    public void setShowRoomCount(boolean shouldShow) {
        if (ASMUtils.getInterface("21ab64457f9232de422118e89ab8953c", 5) != null) {
            ASMUtils.getInterface("21ab64457f9232de422118e89ab8953c", 5).accessFunc(5, new Object[]{new Byte(shouldShow ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        this.showRoomCount = shouldShow;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (ASMUtils.getInterface("21ab64457f9232de422118e89ab8953c", 6) != null) {
            return (View) ASMUtils.getInterface("21ab64457f9232de422118e89ab8953c", 6).accessFunc(6, new Object[]{inflater, container, savedInstanceState}, this);
        }
        View view = null;
        if (showRoomCount) {
            // Inflated with a null parent, so the layout params of the XML root are not resolved
            // against the container.
            view = inflater.inflate(R.layout.hotel_inquire_checkperson_num_layout_b, null);
        } else {
            view = inflater.inflate(R.layout.hotel_inquire_checkperson_num_layout_b, null);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (ASMUtils.getInterface("21ab64457f9232de422118e89ab8953c", 7) != null) {
            ASMUtils.getInterface("21ab64457f9232de422118e89ab8953c", 7).accessFunc(7, new Object[]{view, savedInstanceState}, this);
            return;
        }
        // Views must be bound before setupContent fills them and attaches listeners.
        bindViews(view);
        setupContent();
    }

    @Override
    public void onDestroy() {
        if (ASMUtils.getInterface("21ab64457f9232de422118e89ab8953c", 8) != null) {
            ASMUtils.getInterface("21ab64457f9232de422118e89ab8953c", 8).accessFunc(8, new Object[0], this);
            return;
        }
        super.onDestroy();
        // 未完成选择时恢复之前保存的筛选状态
        if (!selectFinished) {
            // Null when initFilterData stopped before finding the subtree, leaving nothing to
            // restore.
            if (adultChildFilterRoot != null) {
                adultChildFilterRoot.restore();
            }
        }
    }

    private void initFilterData() {
        if (ASMUtils.getInterface("21ab64457f9232de422118e89ab8953c", 9) != null) {
            ASMUtils.getInterface("21ab64457f9232de422118e89ab8953c", 9).accessFunc(9, new Object[0], this);
            return;
        }
        // Each of the three early exits calls dismissSelf and returns, leaving the group fields
        // null.
        if (filterRoot == null) {
            dismissSelf();
            return;
        }
        adultChildFilterRoot = (HotelAdultChildFilterRoot) filterRoot.getChild("filter_child_age");
        if (adultChildFilterRoot == null) {
            dismissSelf();
            return;
        }
        // save() is called on the whole root before any node is opened or read; if the user never
        // finishes, onDestroy undoes the changes through restore() on the subtree.
        filterRoot.save();
        if (adultChildFilterRoot != null) {
            // open(null) is called only when hasOpened() is false, so a subtree that is already
            // open is left as it is.
            if (!adultChildFilterRoot.hasOpened()) {
                adultChildFilterRoot.open(null);
            }
            List<FilterNode> ageOptions = adultChildFilterRoot.getChildren(true);
            // Requires at least four children in a fixed order: three child groups, then the adult
            // group; fewer children make the screen dismiss itself, and any past the fourth are
            // ignored.
            if (ageOptions.size() >= 4) {
                childGroup1 = (FilterGroup) ageOptions.get(0);
                childGroup2 = (FilterGroup) ageOptions.get(1);
                childGroup3 = (FilterGroup) ageOptions.get(2);
                adultGroup = (FilterGroup) ageOptions.get(3);
                if (adultGroup != null) {
                    // The count is turned into text and parsed with 1 as the fallback; for
                    // example, an adultSelectCount of 3 gives "3" and then adultCount 3.
                    adultCount = StringUtil.toInt("" + adultChildFilterRoot.adultSelectCount(), 1);
                }
            } else {
                dismissSelf();
                return;
            }


        }
    }

    private void bindViews(View view) {
        if (ASMUtils.getInterface("21ab64457f9232de422118e89ab8953c", 10) != null) {
            ASMUtils.getInterface("21ab64457f9232de422118e89ab8953c", 10).accessFunc(10, new Object[]{view}, this);
            return;
        }
        // The adult stepper bounds of 1..8 match the clamp in the adult listener in setupContent.
        adultPlusSubView = view.findViewById(R.id.adult_num_plus_sub_view);
        adultPlusSubView.setupChildView(getContext(), R.layout.hotel_plus_sub_num_b);
        adultPlusSubView.setMaxNum(8);
        adultPlusSubView.setMinNum(1);

        // The room stepper bounds of 1..10 match the clamp in the room listener.
        roomPlusSubView = view.findViewById(R.id.room_num_plus_sub_view);
        roomPlusSubView.setupChildView(getContext(), R.layout.hotel_plus_sub_num_b);
        roomPlusSubView.setMaxNum(10);
        roomPlusSubView.setMinNum(1);

        childItemView1 = view.findViewById(R.id.child_option1);
        childItemView2 = view.findViewById(R.id.child_option2);
        childItemView3 = view.findViewById(R.id.child_option3);
        // Cleared first so that a recreated view does not append a second set of rows and shift
        // the index lookups.
        childItemViews.clear();
        childItemViews.add(childItemView1);
        childItemViews.add(childItemView2);
        childItemViews.add(childItemView3);
        childItemView1.setOnClickListener(this);
        childItemView2.setOnClickListener(this);
        childItemView3.setOnClickListener(this);

        // Each row carries its FilterGroup as a tag; setupContent reads it back, and a null group
        // makes that row skip its title update.
        childItemView1.setTag(childGroup1);
        childItemView2.setTag(childGroup2);
        childItemView3.setTag(childGroup3);

        confirmButton = view.findViewById(R.id.btn_confirm);
        confirmButton.setText("完成");

        HotelTitleView titleView = view.findViewById(R.id.hotel_order_attach_service_title);
        if (titleView != null) {
            // Only the logo tap has an effect: it confirms like the Done button, passing true to
            // finishSelection; the title and button tap bodies are empty.
            titleView.setHotelTitleClickListener(new HotelTitleView.OnHotelTitleClickListener() {
                @Override
                public void onTitleClick(View v) {
                    if (ASMUtils.getInterface("7cbcbf7b655b6ad936371bf0a9fe2a72", 2) != null) {
                        ASMUtils.getInterface("7cbcbf7b655b6ad936371bf0a9fe2a72", 2).accessFunc(2, new Object[]{v}, this);
                        return;
                    }

                }

                @Override
                public void onLogoClick(View v) {
                    if (ASMUtils.getInterface("7cbcbf7b655b6ad936371bf0a9fe2a72", 1) != null) {
                        ASMUtils.getInterface("7cbcbf7b655b6ad936371bf0a9fe2a72", 1).accessFunc(1, new Object[]{v}, this);
                        return;
                    }
                    onConfirmClick();
                }

                @Override
                public void onButtonClick(View v) {
                    if (ASMUtils.getInterface("7cbcbf7b655b6ad936371bf0a9fe2a72", 3) != null) {
                        ASMUtils.getInterface("7cbcbf7b655b6ad936371bf0a9fe2a72", 3).accessFunc(3, new Object[]{v}, this);
                        return;
                    }

                }
            });
        }
    }

    private void setupContent() {
        if (ASMUtils.getInterface("21ab64457f9232de422118e89ab8953c", 11) != null) {
            ASMUtils.getInterface("21ab64457f9232de422118e89ab8953c", 11).accessFunc(11, new Object[0], this);
            return;
        }
        // The stepper shows adultCount, and its listener keeps adultCount updated with the same
        // bounds; finishSelection reads that field, not the view.
        adultPlusSubView.setNum(adultCount);
        adultPlusSubView.setPlusSubCallBackListener(new CTHotelPlusSubView.PlusSubCallBackListener() {
            @Override
            public void onPlusClick() {
                if (ASMUtils.getInterface("669c340a7a68898a24ab59190a0a9e5c", 1) != null) {
                    ASMUtils.getInterface("669c340a7a68898a24ab59190a0a9e5c", 1).accessFunc(1, new Object[0], this);
                    return;
                }
                UBTLogUtil.logDevTrace("c_adult_plus", null);
                // Tapping plus at 8 gives 9, which is clamped back to 8.
                adultCount++;
                if (adultCount > 8) {
                    adultCount = 8;
                }
            }

            @Override
            public void onSubClick() {
                if (ASMUtils.getInterface("669c340a7a68898a24ab59190a0a9e5c", 2) != null) {
                    ASMUtils.getInterface("669c340a7a68898a24ab59190a0a9e5c", 2).accessFunc(2, new Object[0], this);
                    return;
                }
                UBTLogUtil.logDevTrace("c_adult_minus", null);
                adultCount--;
                if (adultCount < 1) {
                    adultCount = 1;
                }
            }
        });

        // The room stepper follows the same pattern, keeping roomCount in sync for the callbacks
        // in finishSelection.
        roomPlusSubView.setNum(roomCount);
        roomPlusSubView.setPlusSubCallBackListener(new CTHotelPlusSubView.PlusSubCallBackListener() {
            @Override
            public void onPlusClick() {
                if (ASMUtils.getInterface("017dcf9e9d029d4902810abcdc42c53c", 1) != null) {
                    ASMUtils.getInterface("017dcf9e9d029d4902810abcdc42c53c", 1).accessFunc(1, new Object[0], this);
                    return;
                }
                UBTLogUtil.logDevTrace("c_adult_plus", null);
                roomCount++;
                if (roomCount > 10) {
                    roomCount = 10;
                }
            }

            @Override
            public void onSubClick() {
                if (ASMUtils.getInterface("017dcf9e9d029d4902810abcdc42c53c", 2) != null) {
                    ASMUtils.getInterface("017dcf9e9d029d4902810abcdc42c53c", 2).accessFunc(2, new Object[0], this);
                    return;
                }
                UBTLogUtil.logDevTrace("c_adult_minus", null);
                roomCount--;
                if (roomCount < 1) {
                    roomCount = 1;
                }
            }
        });

        // Loops over exactly three rows; each left title is first set to the numbered "添加儿童%d"
        // text with a second argument of 0, which updateChildOptionTitle may then overwrite.
        for (int i = 0; i < 3; i++) {
            HotelChildNumChooseItemView childItemView = childItemViews.get(i);
            childItemView.setLeftTitleText(String.format("添加儿童%d", (i + 1)), 0);
            FilterGroup group = (FilterGroup) childItemView.getTag();
            if (group == null) {
                continue;
            }
            // Only the first selected leaf is shown; when nothing is selected, null is passed and
            // the row's right text is cleared.
            List<FilterNode> options = group.getSelectedLeafNodes();
            FilterNode selectedOption = null;
            if (options != null && !options.isEmpty()) {
                selectedOption = options.get(0);
            }
            updateChildOptionTitle(childItemView, selectedOption);
        }

        confirmButton.setOnClickListener(this);
    }

    /**
     * Picks one of three states: a null node or the "不携带" option gives an empty right text and
     * setLeftTitleText("", 2); any other node shows its display name on the right, and if that
     * node is also selected it adds setLeftTitleText("", 1).
     */
    private void updateChildOptionTitle(HotelChildNumChooseItemView childItemView, FilterNode node) {
        if (ASMUtils.getInterface("21ab64457f9232de422118e89ab8953c", 12) != null) {
            ASMUtils.getInterface("21ab64457f9232de422118e89ab8953c", 12).accessFunc(12, new Object[]{childItemView, node}, this);
            return;
        }
        String rightText = "";
        if (node == null || node.getDisplayName().equals("不携带")) {
            childItemView.setLeftTitleText("", 2);
        } else {
            rightText = String.format("%s", node.getDisplayName());
        }
        childItemView.setRightTitleText(rightText);
        if (node != null && node.isSelected() && !node.getDisplayName().equals("不携带")) {
            childItemView.setLeftTitleText("", 1);
        }
    }


    @Override
    public void onClick(View v) {
        if (ASMUtils.getInterface("21ab64457f9232de422118e89ab8953c", 13) != null) {
            ASMUtils.getInterface("21ab64457f9232de422118e89ab8953c", 13).accessFunc(13, new Object[]{v}, this);
            return;
        }
        // Confirm returns early; the three child rows map to indices 0, 1 and 2 and open the age
        // pop-up for that index.
        int id = v.getId();
        int index = -1;
        if (R.id.btn_confirm == id) {
            UBTLogUtil.logDevTrace("o_hotel_confirm", null);
            onConfirmClick();
            return;
        } else if (R.id.child_option1 == id) {
            index = 0;
        } else if (R.id.child_option2 == id) {
            index = 1;
        } else if (R.id.child_option3 == id) {
            index = 2;
        }
        UBTLogUtil.logDevTrace("c_child_num", null);
        showChildAgePopWindow(index);
    }

    private void onConfirmClick() {
        if (ASMUtils.getInterface("21ab64457f9232de422118e89ab8953c", 14) != null) {
            ASMUtils.getInterface("21ab64457f9232de422118e89ab8953c", 14).accessFunc(14, new Object[0], this);
            return;
        }
        // Passes true so that finishSelection may dismiss the fragment; onBackPressed passes false
        // instead.
        finishSelection(true);
    }

    private void finishSelection(Boolean shouldDismiss) {
        if (ASMUtils.getInterface("21ab64457f9232de422118e89ab8953c", 15) != null) {
            ASMUtils.getInterface("21ab64457f9232de422118e89ab8953c", 15).accessFunc(15, new Object[]{shouldDismiss}, this);
            return;
        }
        // The trace records the child count from the subtree (0 when it is absent) together with
        // the adult count.
        HotelLogUtil.traceHotelHotelChildrenRoom(adultChildFilterRoot != null ? adultChildFilterRoot.childSelectCount() : 0, adultCount);
        FilterViewModelData mData = (FilterViewModelData) adultGroup.getData();
        // Set before any data is checked, so onDestroy keeps the edited state even when getData
        // returns null and nothing below is written or notified.
        selectFinished = true;
        if (mData != null) {
            // For example, with adultCount 3 the group value becomes "3" and the first adult
            // node's value becomes "1|3".
            mData.realData.data.value = String.valueOf(adultCount);
            adultGroup.setData(mData);
            List<FilterNode> adultNodes = adultGroup.getChildren(false);
            FilterNode childNode = null;
            if (adultNodes != null && adultNodes.size() > 0 && selectFinished) {
                childNode = adultNodes.get(0);
                FilterViewModelData adultData = (FilterViewModelData) childNode.getData();
                adultData.realData.data.value = "1|" + String.valueOf(adultCount);
                // The first adult node takes the subtree's display name, both as its data title
                // and as its node name.
                adultData.realData.data.title = adultChildFilterRoot.getDisplayName();
                childNode.setDisplayName(adultChildFilterRoot.getDisplayName());
            }

            if (childNode != null) {
                // Requests selection of that node with true, so it counts as selected in the
                // filter tree.
                childNode.requestSelect(selectFinished);
            }

            // Dismisses only when no finish listener is set and the call came from confirm; a call
            // from back never dismisses here.
            if(selectFinishListener == null && shouldDismiss) {
                dismissSelf();  // 无回调时自行关闭
            }

            if (selectFinishListener != null) {
                // The listener receives the subtree itself, now holding the written adult values,
                // together with the room count.
                selectFinishListener.onAdultChildChanged(adultChildFilterRoot, roomCount);
            }

            if (targetCallback != null) {
                // The target callback gets null arguments and an empty string, then the room count
                // through the extra call if it implements the room interface.
                targetCallback.onSelectFinish(null, null, "");
                if(targetCallback instanceof AdvancedFilterTargetFragmentCallbackWithRoom) {
                    ((AdvancedFilterTargetFragmentCallbackWithRoom)targetCallback).onSelectFinishWithRoom(roomCount);
                }
            }
        }
    }

    private void showChildAgePopWindow(int childIndex) {
        if (ASMUtils.getInterface("21ab64457f9232de422118e89ab8953c", 16) != null) {
            ASMUtils.getInterface("21ab64457f9232de422118e89ab8953c", 16).accessFunc(16, new Object[]{childIndex}, this);
            return;
        }
        // The pop-up is anchored to the activity's decor view and gets the whole filterRoot and
        // the child index; it reports back through onChildAgeSelected on this fragment.
        Window window = ((Activity) getActivity()).getWindow();
        View popParentView = window.getDecorView();
        HotelChildAgeSelectPopWindow popWindow = new HotelChildAgeSelectPopWindow(getActivity(), childIndex, filterRoot,
                this, "", false);
        popWindow.setAnchorView(popParentView);
        popWindow.showPopWindow();
    }

    @Override
    public void onChildAgeSelected(int childIndex, FilterNode selectChildNode) {
        if (ASMUtils.getInterface("21ab64457f9232de422118e89ab8953c", 17) != null) {
            ASMUtils.getInterface("21ab64457f9232de422118e89ab8953c", 17).accessFunc(17, new Object[]{childIndex, selectChildNode}, this);
            return;
        }
        // childIndex is used directly as an index into the three rows, so it has to be 0, 1 or 2.
        HotelChildNumChooseItemView childItemView = childItemViews.get(childIndex);
        updateChildOptionTitle(childItemView, selectChildNode);
    }

    @Override
    public void onBackPressed() {
        if (ASMUtils.getInterface("21ab64457f9232de422118e89ab8953c", 18) != null) {
            ASMUtils.getInterface("21ab64457f9232de422118e89ab8953c", 18).accessFunc(18, new Object[0], this);
            return;
        }
        // Back still commits the current selection and notifies the listeners, but passes false so
        // that this path does not dismiss the fragment itself.
        finishSelection(false);
    }
}
