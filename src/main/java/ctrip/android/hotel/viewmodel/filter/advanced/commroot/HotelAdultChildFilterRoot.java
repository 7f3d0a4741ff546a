/*
 * Keeps the adult and child guest selection for a hotel filter as a filter group. The adult count
 * lives in the value string of the first node of adultGroup, in the form "1|count". Subclasses
 * supply the counts, the child ages and the adult group itself. This class reads and writes the
 * adult value, resets it to "1|1" whenever the group or its selection is reset, and adds it to the
 * save, change and discard cycle inherited from FilterGroup. Each method first asks
 * ASMUtils.getInterface for a handler under this class key and its own index; if one exists,
 * accessFunc handles the call and the body is skipped.
 */
package ctrip.android.hotel.viewmodel.filter.advanced.commroot;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.model.HotelCommonFilterData;
import ctrip.android.hotel.framework.filter.FilterGroup;
import ctrip.android.hotel.framework.filter.FilterNode;
import ctrip.android.hotel.framework.filter.FilterViewModelData;
import ctrip.android.hotel.view.common.view.roomNumAndGuestsNumEdit.RoomNumAndGuestsNumEditModel;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public abstract class HotelAdultChildFilterRoot extends FilterGroup {

    /**
     * Filter type code; AdultFilterNodeId joins it with ADULT as "29|1".
     */
    public static final String FILTER_TYPE = "29";
    /**
     * Equals the -1 that getChildAgeValue returns for a missing, malformed or rejected age.
     */
    public static final int sErrorAge = -1;
    public static final String ADULT = "1";
    public static final String AdultFilterNodeId = "29|1";
    /**
     * Adult count captured by save. isAdultValueChanged compares the current count against it, and
     * discardHistory clears it back to "".
     */
    protected String savedAdultValue = "";
    /**
     * Not assigned in this class. While it is null, getAdultFilterNode returns null, every adult
     * read or write does nothing, and getAdultFilterNodeValue returns "".
     */
    protected FilterGroup adultGroup;
    /**
     * Final, so the same group instance lasts for the life of the root.
     */
    private final FilterGroup childGroup = new FilterGroup();

    public HotelAdultChildFilterRoot() {
        filterKey = "filter_child_age";
        open(null);
    }

    public boolean isShowInTip() {
        if (ASMUtils.getInterface("258c9b75c0f79e28b03cefbe2ec5f2cf", 1) != null)
            return (boolean) ASMUtils.getInterface("258c9b75c0f79e28b03cefbe2ec5f2cf", 1).accessFunc(1, new Object[0], this);
        int adultCount = adultSelectCount();
        int childCount = childSelectCount();
        // True only when the selection differs from one adult and no children: 1 adult and 0
        // children gives false, 2 adults and 0 children gives true.
        return adultCount > 1 || childCount > 0 ? true : false;
    }

    @Override
    public String getDisplayName() {
        if (ASMUtils.getInterface("258c9b75c0f79e28b03cefbe2ec5f2cf", 2) != null)
            return (java.lang.String) ASMUtils.getInterface("258c9b75c0f79e28b03cefbe2ec5f2cf", 2).accessFunc(2, new Object[0], this);
        int adultCount = adultSelectCount();
        int childCount = childSelectCount();

        // For 2 adults and 1 child this yields "2成人,1儿童" (adults, children).
        return String.format(Locale.getDefault(), "%s成人,%s儿童", adultCount, childCount);
    }

    @Override
    public synchronized void resetFilterGroup() {
        if (ASMUtils.getInterface("258c9b75c0f79e28b03cefbe2ec5f2cf", 3) != null) {
            ASMUtils.getInterface("258c9b75c0f79e28b03cefbe2ec5f2cf", 3).accessFunc(3, new Object[0], this);
            return;
        }
        super.resetFilterGroup();
        // Runs after the super reset, so the adult node always ends at its default "1|1", whatever
        // the group reset did to it.
        resetAdultValue();
    }

    public void updateAdultChildDataFromIntent(ArrayList<Object> object) {
        if (ASMUtils.getInterface("258c9b75c0f79e28b03cefbe2ec5f2cf", 4) != null) {
            ASMUtils.getInterface("258c9b75c0f79e28b03cefbe2ec5f2cf", 4).accessFunc(4, new Object[]{object}, this);
            return;
        }

        //重置group里的节点选中状态
        resetFilterGroup();

        // The reset above has already run, so a null list leaves the group fully cleared.
        if (object == null) return;

        //遍历数据
        for (Object obj : object) {
            // Entries of other types are skipped without ending the loop.
            if (!(obj instanceof HotelCommonFilterData)) continue;
            HotelCommonFilterData filterData = (HotelCommonFilterData) obj;
            //实例化一个filternode
            FilterNode node = new FilterNode();
            //修改characterCode
            node.setCharacterCode(filterData.filterID);
            // The new node only serves as a search key carrying the character code; findNode
            // returns the matching node in this group, or null.
            node = findNode(node, false);
            // A missing node, like the two data checks below, returns from the whole method, so no
            // later entries in the list are applied.
            if (node == null) return;
            //选中节点
            node.requestSelect(true);
            if (!(node.getData() instanceof FilterViewModelData)) return;
            FilterViewModelData viewModelData = (FilterViewModelData) node.getData();
            if (viewModelData.realData == null) return;
            //开始接数据
            viewModelData.realData.data.value = (filterData.value);
        }
    }

    public FilterGroup getChildOneGroup() {
        if (ASMUtils.getInterface("258c9b75c0f79e28b03cefbe2ec5f2cf", 5) != null)
            return (ctrip.android.hotel.framework.filter.FilterGroup) ASMUtils.getInterface("258c9b75c0f79e28b03cefbe2ec5f2cf", 5).accessFunc(5, new Object[0], this);
        // All three child getters return this same childGroup instance.
        return childGroup;
    }

    public FilterGroup getChildTwoGroup() {
        if (ASMUtils.getInterface("258c9b75c0f79e28b03cefbe2ec5f2cf", 6) != null)
            return (ctrip.android.hotel.framework.filter.FilterGroup) ASMUtils.getInterface("258c9b75c0f79e28b03cefbe2ec5f2cf", 6).accessFunc(6, new Object[0], this);
        return childGroup;
    }

    public FilterGroup getChildThreeGroup() {
        if (ASMUtils.getInterface("258c9b75c0f79e28b03cefbe2ec5f2cf", 7) != null)
            return (ctrip.android.hotel.framework.filter.FilterGroup) ASMUtils.getInterface("258c9b75c0f79e28b03cefbe2ec5f2cf", 7).accessFunc(7, new Object[0], this);
        return childGroup;
    }

    public FilterGroup getAdultGroup() {
        if (ASMUtils.getInterface("258c9b75c0f79e28b03cefbe2ec5f2cf", 8) != null)
            return (ctrip.android.hotel.framework.filter.FilterGroup) ASMUtils.getInterface("258c9b75c0f79e28b03cefbe2ec5f2cf", 8).accessFunc(8, new Object[0], this);
        return adultGroup;
    }

    public abstract int getChildAge(FilterGroup group);

    private void resetAdultValue() {
        if (ASMUtils.getInterface("258c9b75c0f79e28b03cefbe2ec5f2cf", 9) != null) {
            ASMUtils.getInterface("258c9b75c0f79e28b03cefbe2ec5f2cf", 9).accessFunc(9, new Object[0], this);
            return;
        }
        FilterNode adultNode = getAdultFilterNode();
        if (adultNode != null && adultNode.getData() instanceof FilterViewModelData) {
            FilterViewModelData adultData = (FilterViewModelData) adultNode.getData();
            if (adultData.realData != null && adultData.realData.data != null) {
                // Default of one adult, in the same "1|count" form that getAdultFilterNodeValue
                // parses.
                adultData.realData.data.value = "1|1";
            }
        }
    }

    //更新成人节点值
    public void setAdultFilterNodeValue(int adult) {
        if (ASMUtils.getInterface("258c9b75c0f79e28b03cefbe2ec5f2cf", 10) != null) {
            ASMUtils.getInterface("258c9b75c0f79e28b03cefbe2ec5f2cf", 10).accessFunc(10, new Object[]{new Integer(adult)}, this);
            return;
        }
        // Negative counts are ignored; 0 is accepted and writes "1|0".
        if (adult < 0) {
            return;
        }
        // For example, an adult count of 3 becomes "1|3".
        setAdultFilterNodeValue(String.format("1|%s", adult));
    }

    public void setAdultFilterNodeValue(String value) {
        if (ASMUtils.getInterface("258c9b75c0f79e28b03cefbe2ec5f2cf", 11) != null) {
            ASMUtils.getInterface("258c9b75c0f79e28b03cefbe2ec5f2cf", 11).accessFunc(11, new Object[]{value}, this);
            return;
        }
        FilterNode adultNode = getAdultFilterNode();
        if (adultNode != null && adultNode.getData() instanceof FilterViewModelData) {
            FilterViewModelData adultData = (FilterViewModelData) adultNode.getData();
            // The value is replaced only when one is already present, so a node whose value is
            // empty or null is left untouched.
            if (adultData.realData != null && adultData.realData.data != null && !StringUtil.emptyOrNull(adultData.realData.data.value)) {
                adultData.realData.data.value = value;
            }
        }
    }

    public FilterNode getAdultFilterNode() {
        if (ASMUtils.getInterface("258c9b75c0f79e28b03cefbe2ec5f2cf", 12) != null)
            return (FilterNode) ASMUtils.getInterface("258c9b75c0f79e28b03cefbe2ec5f2cf", 12).accessFunc(12, new Object[0], this);

        if (adultGroup != null && adultGroup.getChildren(false) != null && !adultGroup.getChildren(false).isEmpty()) {
            // The adult node is always taken to be the first child of adultGroup; an empty or null
            // child list yields null.
            return adultGroup.getChildren(false).get(0);
        }
        return null;
    }

    //指该节点存的成人数目
    public String getAdultFilterNodeValue() {
        if (ASMUtils.getInterface("258c9b75c0f79e28b03cefbe2ec5f2cf", 13) != null)
            return (java.lang.String) ASMUtils.getInterface("258c9b75c0f79e28b03cefbe2ec5f2cf", 13).accessFunc(13, new Object[0], this);
        FilterNode adultNode = getAdultFilterNode();
        if (adultNode != null && adultNode.getData() instanceof FilterViewModelData) {
            FilterViewModelData adultData = (FilterViewModelData) adultNode.getData();
            if (adultData.realData != null && adultData.realData.data != null && !StringUtil.emptyOrNull(adultData.realData.data.value)) {
                //value的格式是 "1|3"
                String[] values = adultData.realData.data.value.split("\\|");
                if (values != null && values.length == 2) {
                    return values[1];
                }
            }
        }
        return "";
    }

    //默认返回空列表
    public List<Integer> getChildAgeList() {
        if (ASMUtils.getInterface("258c9b75c0f79e28b03cefbe2ec5f2cf", 20) != null)
            return (List<Integer>) ASMUtils.getInterface("258c9b75c0f79e28b03cefbe2ec5f2cf", 20).accessFunc(20, new Object[0], this);
        // Each call returns a new empty list for subclasses to override.
        return new ArrayList<>();
    }

    protected boolean isAdultValueChanged() {
        if (ASMUtils.getInterface("258c9b75c0f79e28b03cefbe2ec5f2cf", 14) != null)
            return (Boolean) ASMUtils.getInterface("258c9b75c0f79e28b03cefbe2ec5f2cf", 14).accessFunc(14, new Object[0], this);
        String adultValue = getAdultFilterNodeValue();
        // After discardHistory savedAdultValue is "", so any readable adult count counts as a
        // change until the next save.
        return !adultValue.equals(this.savedAdultValue);
    }

    @Override
    public synchronized void save() {
        if (ASMUtils.getInterface("258c9b75c0f79e28b03cefbe2ec5f2cf", 15) != null) {
            ASMUtils.getInterface("258c9b75c0f79e28b03cefbe2ec5f2cf", 15).accessFunc(15, new Object[0], this);
            return;
        }
        super.save();
        // Taken after super.save so the snapshot matches the state just saved. The adult node is
        // then flagged for additional saving, since its count is held in the value string rather
        // than in its selection.
        savedAdultValue = getAdultFilterNodeValue();
        FilterNode adultFilterNode = getAdultFilterNode();
        if (adultFilterNode != null) {
            adultFilterNode.setIsNeedAdditionSave(true);
        }
    }

    @Override
    public synchronized boolean hasFilterChanged() {
        if (ASMUtils.getInterface("258c9b75c0f79e28b03cefbe2ec5f2cf", 16) != null)
            return (boolean) ASMUtils.getInterface("258c9b75c0f79e28b03cefbe2ec5f2cf", 16).accessFunc(16, new Object[0], this);
        // Either an inherited group change or an adult count that differs from savedAdultValue is
        // enough to report a change.
        return super.hasFilterChanged() || isAdultValueChanged();
    }

    @Override
    public synchronized void discardHistory() {
        if (ASMUtils.getInterface("258c9b75c0f79e28b03cefbe2ec5f2cf", 17) != null) {
            ASMUtils.getInterface("258c9b75c0f79e28b03cefbe2ec5f2cf", 17).accessFunc(17, new Object[0], this);
            return;
        }
        super.discardHistory();
        savedAdultValue = "";
    }

    @Override
    public void resetSelectedNode() {
        if (ASMUtils.getInterface("258c9b75c0f79e28b03cefbe2ec5f2cf", 18) != null) {
            ASMUtils.getInterface("258c9b75c0f79e28b03cefbe2ec5f2cf", 18).accessFunc(18, new Object[0], this);
            return;
        }
        super.resetSelectedNode();
        // As in resetFilterGroup, the adult value is restored to "1|1" after the inherited reset.
        resetAdultValue();
    }

    /**
     * Reads an age from a node value of the form "prefix|age": "1|5" returns 5 unless
     * RoomNumAndGuestsNumEditModel.isAgeInvalid rejects it. A null node, an empty value, a value
     * without exactly two parts, or a non-numeric age (through toInt's default) returns -1.
     */
    public static int getChildAgeValue(FilterNode node) {
        if (ASMUtils.getInterface("258c9b75c0f79e28b03cefbe2ec5f2cf", 19) != null)
            return (int) ASMUtils.getInterface("258c9b75c0f79e28b03cefbe2ec5f2cf", 19).accessFunc(19, new Object[]{node}, null);
        if (node == null)
            return -1;
        //node里 data的最终类型是filterviewmodeldata
        FilterViewModelData data = (FilterViewModelData) node.getData();
        //获取儿童年龄
        if (data != null && data.realData != null && data.realData.data != null && !StringUtil.emptyOrNull(data.realData.data.value)) {
            String[] values = data.realData.data.value.split("\\|");
            if (values != null && values.length == 2) {
                int num = StringUtil.toInt(values[1], -1);
                if (RoomNumAndGuestsNumEditModel.isAgeInvalid(num))
                    return -1;
                return num;
            }
        }
        return -1;
    }

    public abstract int adultSelectCount();

    public abstract int childSelectCount();

    public abstract int minChildAge();

    //由外部更新儿童年龄，默认不做处理
    public void updateChildAge(List<Integer> ages) {
        if (ASMUtils.getInterface("258c9b75c0f79e28b03cefbe2ec5f2cf", 21) != null)
            ASMUtils.getInterface("258c9b75c0f79e28b03cefbe2ec5f2cf", 21).accessFunc(21, new Object[]{ages}, this);
    }
}
