/*
 * Models the hotel guest filter as a root group holding an adult group with a single adult node
 * and a child group of thirty hidden child slots. Every node keeps its value as an "x|y" string in
 * FilterViewModelData.realData.data.value, where y is the adult count or the child's age.
 * performOpen builds both groups, and after that selection, reset, intent restore and change
 * checks all read or write those value strings. save records the current child ages in
 * savedChildAges so hasFilterChanged can compare against them later, and static helpers convert an
 * age list to and from a prefixed, pipe-separated parameter string. Each method first asks
 * ASMUtils.getInterface for a handler under its own index; when one exists, the method delegates
 * to it and returns its result without running the body below.
 */
package ctrip.android.hotel.viewmodel.filter.advanced.commroot;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.model.HotelCommonFilterData;
import ctrip.android.hotel.contract.model.HotelCommonFilterItem;
import ctrip.android.hotel.framework.filter.FilterGroup;
import ctrip.android.hotel.framework.filter.FilterNode;
import ctrip.android.hotel.framework.filter.FilterViewModelData;
import ctrip.android.hotel.view.common.view.roomNumAndGuestsNumEdit.RoomNumAndGuestsNumEditModel;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class HotelAdultChildFilterRootVersionB extends HotelAdultChildFilterRoot {
    /**
     * Number of child slots createChildGroup builds; updateChildAge stops at the slot count, so
     * ages past this count are dropped.
     */
    private static final int CHILD_FILTER_MAX_COUNT = 30;

    /**
     * Marker that starts a URL or RN child-age parameter; getAgeListForRnOrUrl rejects strings
     * without it, and the builder leaves it out only when isParentChildListPage is true.
     */
    public static final String sChildUrlParameterPrefix = "ChildUrlParameterPrefix";

    /**
     * Ages captured by save and compared position by position in isChildAgeChanged; discardHistory
     * empties it.
     */
    private final ArrayList<Integer> savedChildAges = new ArrayList<>();

    /**
     * Assigned by resetAdultValue while the groups are built; while it is null, the adult getters
     * return early or return an empty string.
     */
    private FilterNode adultFilterNode; // 成人选项Node
    private FilterGroup childFilterGroup; // 儿童选项组

    /**
     * Passed to RoomNumAndGuestsNumEditModel.getDefaultAge to choose the age written into each new
     * child slot's value.
     */
    private boolean useDefaultAge;

    /**
     * Sets the type tag and the default-age flag before open(null), since createChildGroup reads
     * useDefaultAge when the groups are built.
     */
    public HotelAdultChildFilterRootVersionB(boolean isDefaultAge) {
        super();
        this.mType = "filter_child_age";
        this.useDefaultAge = isDefaultAge;
        open(null);
    }

    @Override
    public void resetSelectedNode() {
        if (ASMUtils.getInterface("9c3bb39744f2a4992d98121c99ac4e91", 1) != null) {
            ASMUtils.getInterface("9c3bb39744f2a4992d98121c99ac4e91", 1).accessFunc(1, new Object[0], this);
            return;
        }
        super.resetSelectedNode();
        if (adultFilterNode != null) {
            adultFilterNode.requestSelect(true);
        }
    }

    @Override
    public void updateChildAge(List<Integer> childAgeList) {
        if (ASMUtils.getInterface("9c3bb39744f2a4992d98121c99ac4e91", 3) != null) {
            ASMUtils.getInterface("9c3bb39744f2a4992d98121c99ac4e91", 3).accessFunc(3, new Object[]{childAgeList}, this);
            return;
        }
        // Without a child group there is nothing to reset or fill, so the call returns before
        // touching any selection.
        if (childFilterGroup == null) {
            return;
        }
        resetChildSelection(); // 先重置当前为空
        if (childAgeList == null || childAgeList.isEmpty()) {
            return;
        }
        List<FilterNode> filterNodes = childFilterGroup.getChildren(false);
        // 置上
        for (int i = 0; i < childAgeList.size() && i < filterNodes.size(); i++) {
            Integer age = childAgeList.get(i);
            if (age == null || RoomNumAndGuestsNumEditModel.isAgeInvalid(age)) {
                continue;
            }
            FilterNode node = filterNodes.get(i);
            setChildAgeValue(node, i, age);
            node.requestSelect(true);
        }
    }

    // 获取儿童选项组
    public FilterGroup getChildFilterGroup() {
        if (ASMUtils.getInterface("9c3bb39744f2a4992d98121c99ac4e91", 4) != null) {
            return (FilterGroup) ASMUtils.getInterface("9c3bb39744f2a4992d98121c99ac4e91", 4).accessFunc(4, new Object[0], this);
        }
        return childFilterGroup;
    }

    @Override
    public List<Integer> getChildAgeList() {
        if (ASMUtils.getInterface("9c3bb39744f2a4992d98121c99ac4e91", 5) != null) {
            return (List<Integer>) ASMUtils.getInterface("9c3bb39744f2a4992d98121c99ac4e91", 5).accessFunc(5, new Object[0], this);
        }
        ArrayList<Integer> result = new ArrayList<>();
        if (childFilterGroup == null) return result;
        List<FilterNode> nodes = childFilterGroup.getSelectedLeafNodes();
        for (FilterNode node : nodes) {
            int age = getChildAgeValue(node);
            if (!RoomNumAndGuestsNumEditModel.isAgeInvalid(age)) {
                result.add(new Integer(age));
            }
        }
        return result;
    }

    /**
     * Joins slot number and age with a pipe, e.g. (3, 7) gives "3|7"; getChildAge splits on this
     * pipe and takes the second half.
     */
    public String buildChildFilterValue(int filterIndex, int age) {
        if (ASMUtils.getInterface("9c3bb39744f2a4992d98121c99ac4e91", 6) != null) {
            return (String) ASMUtils.getInterface("9c3bb39744f2a4992d98121c99ac4e91", 6).accessFunc(6, new Object[]{filterIndex, age}, this);
        }
        return String.valueOf(filterIndex) + '|' + String.valueOf(age);
    }

    @Override
    public int adultSelectCount() {
        if (ASMUtils.getInterface("9c3bb39744f2a4992d98121c99ac4e91", 7) != null) {
            return (int) ASMUtils.getInterface("9c3bb39744f2a4992d98121c99ac4e91", 7).accessFunc(7, new Object[0], this);
        }
        return StringUtil.toInt(getAdultFilterNodeValue(), 1);
    }


    @Override
    public int childSelectCount() {
        if (ASMUtils.getInterface("9c3bb39744f2a4992d98121c99ac4e91", 8) != null) {
            return (int) ASMUtils.getInterface("9c3bb39744f2a4992d98121c99ac4e91", 8).accessFunc(8, new Object[0], this);
        }
        return childFilterGroup == null ? 0 : childFilterGroup.getSelectedChildrenCount();
    }

    @Override
    public synchronized void resetFilterGroup() {
        if (ASMUtils.getInterface("9c3bb39744f2a4992d98121c99ac4e91", 9) != null) {
            ASMUtils.getInterface("9c3bb39744f2a4992d98121c99ac4e91", 9).accessFunc(9, new Object[0], this);
            return;
        }
        super.resetFilterGroup();
        resetAdultValue2();
    }

    @Override
    public void updateAdultChildDataFromIntent(ArrayList<Object> advancedData) {
        if (ASMUtils.getInterface("9c3bb39744f2a4992d98121c99ac4e91", 10) != null) {
            ASMUtils.getInterface("9c3bb39744f2a4992d98121c99ac4e91", 10).accessFunc(10, new Object[]{advancedData}, this);
            return;
        }
        resetFilterGroup();
        if (advancedData == null) return;

        for (Object obj : advancedData) {
            if (!(obj instanceof HotelCommonFilterData)) continue;
            HotelCommonFilterData filterData = (HotelCommonFilterData)obj;
            // A bare node that carries only the character code is the search key handed to
            // findNode.
            FilterNode condition = new FilterNode();
            condition.setCharacterCode(filterData.filterID);
            FilterNode node = findNode(condition, false);
            if (node == null) continue;
            // Selection happens before the data checks, so a matching node without usable view
            // data is still selected but keeps its old value.
            node.requestSelect(true);
            if (!(node.getData() instanceof FilterViewModelData)) continue;
            FilterViewModelData viewModelData = (FilterViewModelData)node.getData();
            if (viewModelData.realData == null) continue;
            viewModelData.realData.data.value = filterData.value;
        }
    }

    @Override
    public FilterGroup getAdultGroup() {
        if (ASMUtils.getInterface("9c3bb39744f2a4992d98121c99ac4e91", 11) != null) {
            return (FilterGroup) ASMUtils.getInterface("9c3bb39744f2a4992d98121c99ac4e91", 11).accessFunc(11, new Object[0], this);
        }
        return adultGroup;
    }

    @Override
    public synchronized boolean hasFilterChanged() {
        if (ASMUtils.getInterface("9c3bb39744f2a4992d98121c99ac4e91", 12) != null) {
            return (boolean) ASMUtils.getInterface("9c3bb39744f2a4992d98121c99ac4e91", 12).accessFunc(12, new Object[0], this);
        }
        return super.hasFilterChanged() || isChildAgeChanged();
    }

    @Override
    public int minChildAge() {
        if (ASMUtils.getInterface("9c3bb39744f2a4992d98121c99ac4e91", 13) != null) {
            return (int) ASMUtils.getInterface("9c3bb39744f2a4992d98121c99ac4e91", 13).accessFunc(13, new Object[0], this);
        }
        if (childFilterGroup == null) return 0;
        int civilAge = 18;
        // 获取所有儿童中较小的儿童年龄
        List<FilterNode> nodes = childFilterGroup.getSelectedChildren();
        for (FilterNode node : nodes) {
            int age = getChildAgeValue(node);
            if (age >= 0 && age < civilAge) {
                civilAge = age;
            }
        }
        return (civilAge == 18) ? -1 : civilAge;
    }

    @Override
    public int getChildAge(FilterGroup filterGroup) {
        if (ASMUtils.getInterface("9c3bb39744f2a4992d98121c99ac4e91", 14) != null) {
            return (int) ASMUtils.getInterface("9c3bb39744f2a4992d98121c99ac4e91", 14).accessFunc(14, new Object[]{filterGroup}, this);
        }
        if (filterGroup != null) {
            List<FilterNode> nodes = filterGroup.getSelectedLeafNodes();
            if (nodes != null && nodes.size() > 0) {
                FilterViewModelData data = (FilterViewModelData) nodes.get(0).getData();
                if (data != null && !StringUtil.emptyOrNull(data.realData.data.value)) {
                    String[] valueStr = data.realData.data.value.split("\\|");
                    if (valueStr != null && valueStr.length == 2) {
                        return StringUtil.toInt(valueStr[1]);
                    }
                }
            }
        }
        return -1;
    }

    /**
     * 设置成人过滤器节点值
     *
     * @param value 值
     */
    @Override
    public void setAdultFilterNodeValue(String value) {
        if (ASMUtils.getInterface("9c3bb39744f2a4992d98121c99ac4e91", 15) != null) {
            ASMUtils.getInterface("9c3bb39744f2a4992d98121c99ac4e91", 15).accessFunc(15, new Object[]{value}, this);
            return;
        }
        FilterNode node = getAdultFilterNode();
        if (node == null || !(node.getData() instanceof FilterViewModelData)) {
            return;
        }
        FilterViewModelData viewModelData = (FilterViewModelData) node.getData();
        if (viewModelData.realData == null || viewModelData.realData.data == null || StringUtil.emptyOrNull(viewModelData.realData.data.value)) {
            return;
        }

        viewModelData.realData.data.value = value;
        node.requestSelect(true);
    }

    @Override
    public FilterNode getAdultFilterNode() {
        if (ASMUtils.getInterface("9c3bb39744f2a4992d98121c99ac4e91", 16) != null) {
            return (FilterNode) ASMUtils.getInterface("9c3bb39744f2a4992d98121c99ac4e91", 16).accessFunc(16, new Object[0], this);
        }
        return adultFilterNode;
    }

    @Override
    public String getAdultFilterNodeValue() {
        if (ASMUtils.getInterface("9c3bb39744f2a4992d98121c99ac4e91", 17) != null) {
            return (String) ASMUtils.getInterface("9c3bb39744f2a4992d98121c99ac4e91", 17).accessFunc(17, new Object[0], this);
        }
        FilterNode node = getAdultFilterNode();
        if (node == null || !(node.getData() instanceof FilterViewModelData)) {
            return "";
        }
        FilterViewModelData viewModelData = (FilterViewModelData) node.getData();
        if (viewModelData.realData == null || viewModelData.realData.data == null || StringUtil.emptyOrNull(viewModelData.realData.data.value)) {
            return "";
        }
        String[] valueStr = viewModelData.realData.data.value.split("\\|");
        if (valueStr == null || valueStr.length != 2) {
            return "";
        }
        return valueStr[1];
    }

    /*
     *  |代表的是一个特殊符号的含义，在正则中我们需要进行转义
        url:ChildUrlParameterPrefix1|2|3|4|100
     */
    public static ArrayList<Integer> getAgeListForRnOrUrl(String urlParameter) {
        if (ASMUtils.getInterface("9c3bb39744f2a4992d98121c99ac4e91", 18) != null) {
            return (ArrayList<Integer>) ASMUtils.getInterface("9c3bb39744f2a4992d98121c99ac4e91", 18).accessFunc(18, new Object[]{urlParameter}, null);
        }
        ArrayList<Integer> result = new ArrayList<>();
        if (StringUtil.emptyOrNull(urlParameter) || !urlParameter.startsWith(sChildUrlParameterPrefix)) {
            return result;
        }
        String sChildStr = urlParameter.substring(sChildUrlParameterPrefix.length());
        if (StringUtil.emptyOrNull(sChildStr)) {
            return result;
        }
        String[] idLookupIds = sChildStr.split("\\|");
        if (idLookupIds != null && idLookupIds.length > 0) {
            int len = idLookupIds.length;
            for (int i = 0; i < len; i++) {
                int value = StringUtil.toInt(idLookupIds[i], -1);
                if (!RoomNumAndGuestsNumEditModel.isAgeInvalid(value)) {
                    result.add(new Integer(value));
                }
            }
        }
        return result;
    }

    /**
     * The one-argument form always starts the result with the prefix.
     */
    public static String buildAgeListIntoParameterStringForRnOrUrl(List<Integer> childAgeList) {
        if (ASMUtils.getInterface("9c3bb39744f2a4992d98121c99ac4e91", 19) != null) {
            return (String) ASMUtils.getInterface("9c3bb39744f2a4992d98121c99ac4e91", 19).accessFunc(19, new Object[]{childAgeList}, null);
        }
        return buildAgeListIntoParameterStringForRnOrUrl(childAgeList, false);
    }

    // isParentChildListPage为true时不拼接前缀
    public static String buildAgeListIntoParameterStringForRnOrUrl(List<Integer> childAgeList, boolean isParentChildListPage) {
        if (ASMUtils.getInterface("9c3bb39744f2a4992d98121c99ac4e91", 20) != null) {
            return (String) ASMUtils.getInterface("9c3bb39744f2a4992d98121c99ac4e91", 20).accessFunc(20, new Object[]{childAgeList, new Byte(isParentChildListPage ? (byte) 1 : (byte) 0)}, null);
        }
        String result = "";
        if (childAgeList != null && !childAgeList.isEmpty()) {
            StringBuilder childAgeBuilder = new StringBuilder("");
            if (!isParentChildListPage) {
                childAgeBuilder.append(sChildUrlParameterPrefix);
            }
            int index = 0;
            for (Integer age : childAgeList) {
                if (RoomNumAndGuestsNumEditModel.isAgeInvalid(age)) continue;
                if (index != 0) {// 第一个前无需|
                    childAgeBuilder.append("|");
                }
                childAgeBuilder.append(age);
                index++;
            }
            if (childAgeBuilder.length() > 0) {
                result = childAgeBuilder.toString();
            }
        }
        return result;
    }

    @Override
    protected boolean performOpen(FilterGroup.FilterGroupOpenListener listener) {
        if (ASMUtils.getInterface("9c3bb39744f2a4992d98121c99ac4e91", 21) != null) {
            return (boolean) ASMUtils.getInterface("9c3bb39744f2a4992d98121c99ac4e91", 21).accessFunc(21, new Object[]{listener}, this);
        }
        adultGroup = resetAdultValue();
        childFilterGroup = createChildGroup();
        addNode(adultGroup);
        addNode(childFilterGroup);
        return true;
    }

    /**
     * Fills a room filter item in operation mode 1 that is marked as not local; the value goes
     * through String.valueOf, so a null value is stored as the text "null".
     */
    private HotelCommonFilterItem createFilterItem(String filterId, String title, String value, int cellType, String type, String subType) {
        if (ASMUtils.getInterface("9c3bb39744f2a4992d98121c99ac4e91", 22) != null) {
            return (HotelCommonFilterItem) ASMUtils.getInterface("9c3bb39744f2a4992d98121c99ac4e91", 22).accessFunc(22, new Object[]{filterId, title, value, cellType, type, subType}, this);
        }
        HotelCommonFilterItem item = new HotelCommonFilterItem();
        item.data.filterID = filterId;
        item.data.title = title;
        item.data.value = String.valueOf(value);
        item.extra.nodeType = cellType;
        item.operation.mode = 1;
        item.data.type = type;
        item.data.subType = subType;
        item.operation.isRoomFilter = true;
        item.operation.isLocalFilter = false;
        return item;
    }

    /**
     * Creates the adult group with a single node whose code is "29|1" and whose value is "1|1",
     * displayed as one adult and zero children. The node is marked for additional saving and
     * stored in adultFilterNode.
     */
    private FilterGroup resetAdultValue() {
        if (ASMUtils.getInterface("9c3bb39744f2a4992d98121c99ac4e91", 23) != null) {
            return (FilterGroup) ASMUtils.getInterface("9c3bb39744f2a4992d98121c99ac4e91", 23).accessFunc(23, new Object[0], this);
        }
        FilterGroup resultGroup = new FilterGroup();

        FilterViewModelData filterViewModelData = new FilterViewModelData();
        String FILTER_TITLE_ADULT = "成人Group";
        HotelCommonFilterItem item = createFilterItem("29adult", FILTER_TITLE_ADULT, "", 0, "29", "");
        resultGroup.setDisplayName(FILTER_TITLE_ADULT);
        filterViewModelData.realData = item;
        resultGroup.setData(filterViewModelData);

        FilterNode node = new FilterNode();
        String adultDefault = "1成人,0儿童";
        HotelCommonFilterItem defaultItem = createFilterItem("29|1", adultDefault, "1|1", 0, "29", "2");

        FilterViewModelData filterData = new FilterViewModelData();
        filterData.realData = defaultItem;
        node.setData(filterData);
        node.setDisplayName(adultDefault);
        node.setCharacterCode("29|1");
        node.setIsNeedAdditionSave(true);

        resultGroup.addNode(node);

        adultFilterNode = node;

        return resultGroup;
    }

    /**
     * Slot i gets the code "29|(i+2)", the title "child(i+1)" and the value "(i+2)|defaultAge", so
     * the codes run from 29|2 to 29|31. Those left halves match what setChildAgeValue writes
     * later.
     */
    private FilterGroup createChildGroup() {
        if (ASMUtils.getInterface("9c3bb39744f2a4992d98121c99ac4e91", 24) != null) {
            return (FilterGroup) ASMUtils.getInterface("9c3bb39744f2a4992d98121c99ac4e91", 24).accessFunc(24, new Object[0], this);
        }
        // 儿童Group
        FilterGroup resultGroup = new FilterGroup();
        FilterViewModelData viewModelData = new FilterViewModelData();
        String CGID = "29";
        String FILTER_TITLE_CHILD = "儿童";
        String FILTER_CHILD_VALUE = "";
        HotelCommonFilterItem item = createFilterItem("29child", FILTER_TITLE_CHILD, FILTER_CHILD_VALUE, 0, CGID, "");
        resultGroup.setDisplayName(FILTER_TITLE_CHILD);
        viewModelData.realData = item;
        resultGroup.setData(viewModelData);

        for (int i = 0; i < CHILD_FILTER_MAX_COUNT; i++) {
            String name = "child" + (i + 1);
            int age = indexToChildAge(i);
            HotelCommonFilterItem real = createFilterItem(CGID + "|" + age, name, buildChildFilterValue(age, RoomNumAndGuestsNumEditModel.getDefaultAge(useDefaultAge)), 0, CGID, "");

            FilterViewModelData data = new FilterViewModelData();
            data.realData = real;
            data.isVisibile = false;

            FilterNode node = new FilterNode();
            node.setDisplayName(data.realData.data.title);
            node.setData(data);
            node.setCharacterCode(CGID + "|" + age);
            node.setIsNeedAdditionSave(true);

            resultGroup.addNode(node);
        }
        return resultGroup;
    }

    /**
     * Writes "(index+2)|age" into the slot, which keeps the left half equal to the slot code set
     * in createChildGroup; slots without view data are left as they are.
     */
    private void setChildAgeValue(FilterNode node, int index, int age) {
        if (ASMUtils.getInterface("9c3bb39744f2a4992d98121c99ac4e91", 25) != null) {
            ASMUtils.getInterface("9c3bb39744f2a4992d98121c99ac4e91", 25).accessFunc(25, new Object[]{node, index, age}, this);
            return;
        }
        if (node == null || !(node.getData() instanceof FilterViewModelData)) {
            return;
        }
        FilterViewModelData viewData = (FilterViewModelData) node.getData();
        if (viewData.realData == null || viewData.realData.data == null) {
            return;
        }
        int filterIndex = indexToChildAge(index);
        viewData.realData.data.value = buildChildFilterValue(filterIndex, age);
    }

    /**
     * Slot i maps to i+2, e.g. slot 0 to 2 and slot 29 to 31.
     */
    private int indexToChildAge(int childIndex) {
        if (ASMUtils.getInterface("9c3bb39744f2a4992d98121c99ac4e91", 26) != null) {
            return (int) ASMUtils.getInterface("9c3bb39744f2a4992d98121c99ac4e91", 26).accessFunc(26, new Object[]{childIndex}, this);
        }
        return childIndex + 2;
    }

    /**
     * 重置成人
     */
    private void resetAdultValue2() {
        if (ASMUtils.getInterface("9c3bb39744f2a4992d98121c99ac4e91", 27) != null) {
            ASMUtils.getInterface("9c3bb39744f2a4992d98121c99ac4e91", 27).accessFunc(27, new Object[0], this);
            return;
        }
        FilterNode node = getAdultFilterNode();
        if (node == null || !(node.getData() instanceof FilterViewModelData)) {
            return;
        }
        FilterViewModelData viewModelData = (FilterViewModelData) node.getData();
        if (viewModelData.realData == null || viewModelData.realData.data == null) {
            return;
        }
        viewModelData.realData.data.value = "1|1";
    }

    /**
     * 重置孩子选项
     */
    private void resetChildSelection() {
        if (ASMUtils.getInterface("9c3bb39744f2a4992d98121c99ac4e91", 28) != null) {
            ASMUtils.getInterface("9c3bb39744f2a4992d98121c99ac4e91", 28).accessFunc(28, new Object[0], this);
            return;
        }
        if (childFilterGroup == null) return;
        childFilterGroup.resetSelectedNode();
    }

    @Override
    public synchronized void save(){
        if (ASMUtils.getInterface("9c3bb39744f2a4992d98121c99ac4e91", 29) != null) {
            ASMUtils.getInterface("9c3bb39744f2a4992d98121c99ac4e91", 29).accessFunc(29, new Object[0], this);
            return;
        }
        super.save();
        savedChildAges.addAll(getChildAgeList());
    }

    @Override
    public synchronized void discardHistory() {
        if (ASMUtils.getInterface("9c3bb39744f2a4992d98121c99ac4e91", 30) != null) {
            ASMUtils.getInterface("9c3bb39744f2a4992d98121c99ac4e91", 30).accessFunc(30, new Object[0], this);
            return;
        }
        super.discardHistory();
        savedChildAges.clear();
    }

    /**
     * Compares the current ages with the saved ones, first by size and then by position. For
     * example, current [4, 7] against saved [7, 4] is a change, and a null entry on either side
     * also counts as a change.
     */
    private boolean isChildAgeChanged() {
        if (ASMUtils.getInterface("9c3bb39744f2a4992d98121c99ac4e91", 31) != null) {
            return (boolean) ASMUtils.getInterface("9c3bb39744f2a4992d98121c99ac4e91", 31).accessFunc(31, new Object[0], this);
        }
        List<Integer> ages = getChildAgeList();
        if (ages == null) return false;

        if (ages.size() != savedChildAges.size()) {
            return true;
        }

        for (int i = 0; i < ages.size(); i++) {
            if (ages.get(i) == null || savedChildAges.get(i) == null) {
                return true;
            }
            if (ages.get(i).compareTo(savedChildAges.get(i)) != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean canOpen() {
        if (ASMUtils.getInterface("9c3bb39744f2a4992d98121c99ac4e91", 2) != null) {
            return (boolean) ASMUtils.getInterface("9c3bb39744f2a4992d98121c99ac4e91", 2).accessFunc(2, new Object[0], this);
        }
        return true;
    }
}
