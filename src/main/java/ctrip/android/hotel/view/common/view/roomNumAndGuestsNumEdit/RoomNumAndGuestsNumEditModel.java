/*
 * Holds a room booking query — room count, adult count and one age per child — and keeps these
 * within fixed limits. Rooms must be 1 to 10, adults 1 to 8 per room, children at most 3 per room,
 * and each child age 0 to 17. Out-of-range values passed to setters are ignored, not clamped.
 * Lowering the room count clamps the adults and trims the children. The child count is the length
 * of childAgeList once getChildrenNum has purged null and out-of-range ages, so several read-like
 * methods change the list. copy and checkIsChange compare one instance with another and record the
 * result in isChanged. Each method first asks ASMUtils.getInterface and delegates to accessFunc
 * when an object is returned.
 */
package ctrip.android.hotel.view.common.view.roomNumAndGuestsNumEdit;

import com.miderel.patchdispatcher.ASMUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 间夜数目与人数Model类
 */

public class RoomNumAndGuestsNumEditModel implements Serializable {

    /**
     * The room minimum; getAdultQuantityMinLimit also returns it as the adult minimum.
     */
    public static final transient int sRoomQuantityMinLimit = 1;

    /**
     * The inclusive range of valid child ages, checked by isAgeInvalid.
     */
    public static final transient int sAgeMin = 0;
    public static final transient int sAgeMax = 17;
    private boolean isOverseas;
    /**
     * Written only by checkIsChange. copy does not carry it over.
     */
    private boolean isChanged;
    private int roomQuantity = sRoomQuantityMinLimit;
    private int adultQuantity = 1;
    /**
     * One entry per child, in order. getChildAgeList returns this same list, so callers can change
     * it without going through the setters' checks.
     */
    private final ArrayList<Integer> childAgeList = new ArrayList<Integer>();


    public RoomNumAndGuestsNumEditModel() {
        super();
    }


    /**
     * A null source leaves this instance unchanged. trimChildAges then cuts the copied ages to 3
     * per copied room.
     */
    public void copy(RoomNumAndGuestsNumEditModel source) {

        if (ASMUtils.getInterface("64f1ea7b8bd1363a3600bf3fe1af4249", 1) != null) {
            ASMUtils.getInterface("64f1ea7b8bd1363a3600bf3fe1af4249", 1).accessFunc(1, new Object[]{source}, this);
            return;
        }

        if (source == null) {return;}
        isOverseas = source.isOverseas;
        roomQuantity = source.roomQuantity;
        adultQuantity = source.adultQuantity;
        childAgeList.clear();
        childAgeList.addAll(source.childAgeList);
        trimChildAges();
    }

    public void checkIsChange(RoomNumAndGuestsNumEditModel ctripHeader) {

        if (ASMUtils.getInterface("64f1ea7b8bd1363a3600bf3fe1af4249", 2) != null) {
            ASMUtils.getInterface("64f1ea7b8bd1363a3600bf3fe1af4249", 2).accessFunc(2, new Object[]{ctripHeader}, this);
            return;
        }

        // With a null argument, isChangedFrom returns false, so isChanged is cleared.
        isChanged = isChangedFrom(ctripHeader);
    }

    private boolean isChangedFrom(RoomNumAndGuestsNumEditModel that) {

        if (ASMUtils.getInterface("64f1ea7b8bd1363a3600bf3fe1af4249", 3) != null) {
            return (boolean) ASMUtils.getInterface("64f1ea7b8bd1363a3600bf3fe1af4249", 3).accessFunc(3, new Object[]{that}, this);
        }
        if (that == null) {return false;}

        // Unchanged only when the region flag, room count, adult count and the child ages (by
        // position) all match.
        return !(isOverseas() == that.isOverseas()
                && getRoomQuatity() == that.getRoomQuatity()
                && getAdultQuatity() == that.getAdultQuatity()
                && !ageListDiffers(that));
    }

    public void setIsOverseas(boolean isOverseas) {
        if (ASMUtils.getInterface("64f1ea7b8bd1363a3600bf3fe1af4249", 4) != null) {
            ASMUtils.getInterface("64f1ea7b8bd1363a3600bf3fe1af4249", 4).accessFunc(4, new Object[]{new Byte(isOverseas ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        this.isOverseas = isOverseas;
    }

    public boolean isOverseas() {
        if (ASMUtils.getInterface("64f1ea7b8bd1363a3600bf3fe1af4249", 5) != null) {
            return (boolean) ASMUtils.getInterface("64f1ea7b8bd1363a3600bf3fe1af4249", 5).accessFunc(5, new Object[]{}, this);
        }
        return isOverseas;
    }

    public boolean isChanged() {

        if (ASMUtils.getInterface("64f1ea7b8bd1363a3600bf3fe1af4249", 6) != null) {
            return (boolean) ASMUtils.getInterface("64f1ea7b8bd1363a3600bf3fe1af4249", 6).accessFunc(6, new Object[]{}, this);
        }
        return isChanged;
    }

    public int getRoomQuatity() {

        if (ASMUtils.getInterface("64f1ea7b8bd1363a3600bf3fe1af4249", 7) != null) {
            return (int) ASMUtils.getInterface("64f1ea7b8bd1363a3600bf3fe1af4249", 7).accessFunc(7, new Object[]{}, this);
        }
        return roomQuantity;
    }

    public void setRoomQuatity(int roomQuantity) {

        if (ASMUtils.getInterface("64f1ea7b8bd1363a3600bf3fe1af4249", 8) != null) {
            ASMUtils.getInterface("64f1ea7b8bd1363a3600bf3fe1af4249", 8).accessFunc(8, new Object[]{roomQuantity}, this);
            return;
        }
        // Values outside 1 to 10 are ignored. For example, 3 rooms with 20 adults and 7 children
        // set to 2 rooms leaves 16 adults and the first 6 children.
        if (roomQuantity < 1 || roomQuantity > 10) {
            return;
        }

        this.roomQuantity = roomQuantity;

        if (adultQuantity > getAdultQuantityMaxLimit()) {
            adultQuantity = getAdultQuantityMaxLimit();
        }

        trimChildAges();
    }

    public int getAdultQuatity() {
        if (ASMUtils.getInterface("64f1ea7b8bd1363a3600bf3fe1af4249", 9) != null) {
            return (int) ASMUtils.getInterface("64f1ea7b8bd1363a3600bf3fe1af4249", 9).accessFunc(9, new Object[]{}, this);
        }
        return adultQuantity;
    }

    public void setAdultQuatity(int adultQuantity) {

        if (ASMUtils.getInterface("64f1ea7b8bd1363a3600bf3fe1af4249", 10) != null) {
            ASMUtils.getInterface("64f1ea7b8bd1363a3600bf3fe1af4249", 10).accessFunc(10, new Object[]{adultQuantity}, this);
            return;
        }
        // A value outside 1 to roomQuantity * 8 is dropped and the old count is kept.
        if (adultQuantity < getAdultQuantityMinLimit() || adultQuantity > getAdultQuantityMaxLimit()) {
            return;
        }

        this.adultQuantity = adultQuantity;
    }


    /**
     * 儿童数目，同时移除无效年龄
     *
     * @return
     */
    public int getChildrenNum() {
        if (ASMUtils.getInterface("64f1ea7b8bd1363a3600bf3fe1af4249", 11) != null) {
            return (int) ASMUtils.getInterface("64f1ea7b8bd1363a3600bf3fe1af4249", 11).accessFunc(11, new Object[]{}, this);
        }
        int sum = 0;
        // Removing through the iterator lets invalid entries be dropped during the loop without a
        // ConcurrentModificationException.
        for (Iterator<Integer> iterator = childAgeList.iterator(); iterator.hasNext(); ) {
            Integer age = iterator.next();
            if (age == null || isAgeInvalid(age)) {
                iterator.remove();
                continue;
            }
            sum++;
        }
        return sum;
    }

    /**
     * 儿童数目
     *
     * @param num 儿童数目
     */
    public void setChildrenNum(int num) {
        if (ASMUtils.getInterface("64f1ea7b8bd1363a3600bf3fe1af4249", 12) != null) {
            ASMUtils.getInterface("64f1ea7b8bd1363a3600bf3fe1af4249", 12).accessFunc(12, new Object[]{num}, this);
            return;
        }
        // getChildrenNum purges the list first, so the comparison and the truncate or add that
        // follows work on valid ages only. A negative num reaches truncateChildAges, which ignores
        // it.
        final int oldChildNum = getChildrenNum();

        if (num == oldChildNum) {
            return;
        }

        if (num < oldChildNum) {
            truncateChildAges(num);
        } else {
            addChildAges(num);
        }
    }

    /**
     * 设置第i个儿童的年龄，将会覆写其年龄
     *
     * @param i   第i个儿童
     * @param age 年龄
     */
    public void setTheChildAge(int i, int age) {

        if (ASMUtils.getInterface("64f1ea7b8bd1363a3600bf3fe1af4249", 13) != null) {
            ASMUtils.getInterface("64f1ea7b8bd1363a3600bf3fe1af4249", 13).accessFunc(13, new Object[]{i, age}, this);
            return;
        }
        // Calling getChildrenNum purges the list first, so i indexes the cleaned list. An index at
        // or past the count, or an age outside 0 to 17, leaves the list unchanged.
        if (i >= getChildrenNum()) {
            return;
        }

        Integer newAge = new Integer(age);
        if (isAgeInvalid(newAge)) {
            return;
        }

        childAgeList.set(i, newAge);
    }

    /**
     * 默认起始年龄
     *
     * @return age
     */
    public static int getDefaultAge(boolean isOverseas) {

        if (ASMUtils.getInterface("64f1ea7b8bd1363a3600bf3fe1af4249", 14) != null) {
            return (int) ASMUtils.getInterface("64f1ea7b8bd1363a3600bf3fe1af4249", 14).accessFunc(14, new Object[]{new Byte(isOverseas ? (byte) 1 : (byte) 0)}, null);
        }
        // This body returns 0 for both values of isOverseas.
        return 0;
    }

    /**
     * 获取个i儿童的年龄，如果其年龄尚未设置，则年龄将是默认年龄
     *
     * @param i 第i个儿童
     * @return age 年龄
     */
    public int getAge(int i, boolean isOverseas) {
        if (ASMUtils.getInterface("64f1ea7b8bd1363a3600bf3fe1af4249", 15) != null) {
            return (int) ASMUtils.getInterface("64f1ea7b8bd1363a3600bf3fe1af4249", 15).accessFunc(15, new Object[]{i, new Byte(isOverseas ? (byte) 1 : (byte) 0)}, this);
        }
        // An index out of range, or an invalid stored age, gives the default age instead of
        // throwing.
        return i < 0 || childAgeList.size() <= i || isAgeInvalid(childAgeList.get(i))
                ? getDefaultAge(isOverseas)
                : childAgeList.get(i).intValue();
    }

    /**
     * 获取房间数目最大限制，目前为10，如果有需要可修改
     *
     * @return
     */
    public int getRoomQuantityMaxLimit() {

        if (ASMUtils.getInterface("64f1ea7b8bd1363a3600bf3fe1af4249", 16) != null) {
            return (int) ASMUtils.getInterface("64f1ea7b8bd1363a3600bf3fe1af4249", 16).accessFunc(16, new Object[]{}, this);
        }
        // The same upper bound of 10 is written as a literal in setRoomQuatity and
        // isRoomQuantityInvalid.
        return 10;
    }

    /**
     * 获取房间数目最小限制，目前为1，如果有需要可修改
     *
     * @return
     */
    public int getRoomQuantityMinLimit() {

        if (ASMUtils.getInterface("64f1ea7b8bd1363a3600bf3fe1af4249", 17) != null) {
            return (int) ASMUtils.getInterface("64f1ea7b8bd1363a3600bf3fe1af4249", 17).accessFunc(17, new Object[]{}, this);
        }
        return sRoomQuantityMinLimit;
    }

    /**
     * 每个房间最多可以住8个成人
     *
     * @return
     */
    public int getAdultQuantityMaxLimit() {

        if (ASMUtils.getInterface("64f1ea7b8bd1363a3600bf3fe1af4249", 18) != null) {
            return (int) ASMUtils.getInterface("64f1ea7b8bd1363a3600bf3fe1af4249", 18).accessFunc(18, new Object[]{}, this);
        }
        // 8 adults per room, so 2 rooms allow 16.
        return roomQuantity * 8;
    }

    /**
     * 成人数目最少为1
     *
     * @return
     */

    public int getAdultQuantityMinLimit() {

        if (ASMUtils.getInterface("64f1ea7b8bd1363a3600bf3fe1af4249", 19) != null) {
            return (int) ASMUtils.getInterface("64f1ea7b8bd1363a3600bf3fe1af4249", 19).accessFunc(19, new Object[]{}, this);
        }

        return sRoomQuantityMinLimit;

    }

    /**
     * 每个房间最多可以有3个孩子
     *
     * @return
     */
    public int getChildrenQuantityMaxLimit() {

        if (ASMUtils.getInterface("64f1ea7b8bd1363a3600bf3fe1af4249", 20) != null) {
            return (int) ASMUtils.getInterface("64f1ea7b8bd1363a3600bf3fe1af4249", 20).accessFunc(20, new Object[]{}, this);
        }
        // 3 children per room, so 2 rooms allow 6.
        return roomQuantity * 3;
    }

    /**
     * 每个房间最少可以有0个孩子
     *
     * @return
     */
    public int getChildrenQuantityMinLimit() {

        if (ASMUtils.getInterface("64f1ea7b8bd1363a3600bf3fe1af4249", 21) != null) {
            return (int) ASMUtils.getInterface("64f1ea7b8bd1363a3600bf3fe1af4249", 21).accessFunc(21, new Object[]{}, this);
        }
        return 0;
    }


    public ArrayList<Integer> getChildAgeList() {

        if (ASMUtils.getInterface("64f1ea7b8bd1363a3600bf3fe1af4249", 22) != null) {
            return (ArrayList<Integer>) ASMUtils.getInterface("64f1ea7b8bd1363a3600bf3fe1af4249", 22).accessFunc(22, new Object[]{}, this);
        }
        // Returns the live list, not a copy.
        return childAgeList;
    }

    /**
     * 当房间数目减少或其他原因可能会导致当前所添加的儿童数目超出最大允许数目
     * 这个函数就是用来修剪多余的儿童
     */
    private void trimChildAges() {

        if (ASMUtils.getInterface("64f1ea7b8bd1363a3600bf3fe1af4249", 23) != null) {
            ASMUtils.getInterface("64f1ea7b8bd1363a3600bf3fe1af4249", 23).accessFunc(23, new Object[]{}, this);
            return;
        }
        // The getChildrenNum call also purges invalid ages, even when no trimming follows.
        if (getChildrenNum() <= getChildrenQuantityMaxLimit()) {
            return;
        }

        truncateChildAges(getChildrenQuantityMaxLimit());
    }

    /**
     * 截断儿童数目
     *
     * @param num 截断儿童数目至num
     */
    private void truncateChildAges(int num) {

        if (ASMUtils.getInterface("64f1ea7b8bd1363a3600bf3fe1af4249", 24) != null) {
            ASMUtils.getInterface("64f1ea7b8bd1363a3600bf3fe1af4249", 24).accessFunc(24, new Object[]{num}, this);
            return;
        }
        // Keeps the valid ages among the first num entries, in order. Both callers purge the list
        // first, so this normally keeps exactly the first num entries.
        if (num < 0) {
            return;
        }

        Integer age;
        ArrayList<Integer> newChildAgeList = new ArrayList<Integer>();

        for (int i = 0; i < childAgeList.size() && i < num; i++) {
            age = childAgeList.get(i);
            if (isAgeInvalid(age)) {
                continue;
            }
            newChildAgeList.add(age);
        }

        childAgeList.clear();
        childAgeList.addAll(newChildAgeList);
    }

    /**
     * 增添儿童数目
     *
     * @param num 增添儿童数目至num
     */
    private void addChildAges(int num) {

        if (ASMUtils.getInterface("64f1ea7b8bd1363a3600bf3fe1af4249", 25) != null) {
            ASMUtils.getInterface("64f1ea7b8bd1363a3600bf3fe1af4249", 25).accessFunc(25, new Object[]{num}, this);
            return;
        }
        final int oldChildNum = getChildrenNum();
        if (num <= oldChildNum) {
            return;
        }

        // Each added child gets the default age, appended after the existing children; going from
        // 2 to 5 appends 3 entries.
        int delta = num - oldChildNum;
        Integer newAge;
        for (int i = 0; i < delta; i++) {
            newAge = new Integer(getDefaultAge(isOverseas));
            childAgeList.add(newAge);
        }
    }


    /**
     * 年龄是否无效
     *
     * @param age 年龄
     * @return boolean 无效
     */
    public static boolean isAgeInvalid(Integer age) {
        if (ASMUtils.getInterface("64f1ea7b8bd1363a3600bf3fe1af4249", 26) != null) {
            return (boolean) ASMUtils.getInterface("64f1ea7b8bd1363a3600bf3fe1af4249", 26).accessFunc(26, new Object[]{age}, null);
        }
        // A null age counts as invalid, so lists can hold nulls only when changed through
        // getChildAgeList.
        return age == null || age < sAgeMin || age > sAgeMax;
    }

    /**
     * 房间数目是否无效
     *
     * @param roomQuantity 房间数目
     * @return boolean 无效
     */
    public static boolean isRoomQuantityInvalid(int roomQuantity) {
        if (ASMUtils.getInterface("64f1ea7b8bd1363a3600bf3fe1af4249", 27) != null) {
            return (boolean) ASMUtils.getInterface("64f1ea7b8bd1363a3600bf3fe1af4249", 27).accessFunc(27, new Object[]{roomQuantity}, null);
        }
        // The same 1 to 10 range that setRoomQuatity enforces.
        return roomQuantity < sRoomQuantityMinLimit || roomQuantity > 10;
    }


    /**
     * 设置儿童年龄表
     *
     * @param list 儿童年龄列表
     */
    public void setChildAgeList(List<Integer> list) {

        if (ASMUtils.getInterface("64f1ea7b8bd1363a3600bf3fe1af4249", 28) != null) {
            ASMUtils.getInterface("64f1ea7b8bd1363a3600bf3fe1af4249", 28).accessFunc(28, new Object[]{list}, this);
            return;
        }
        // The list is cleared first, so a null argument leaves no children. Invalid ages are
        // dropped rather than rejecting the whole list.
        childAgeList.clear();
        if (list == null) {
            return;
        }

        for (Integer age : list) {
            if (isAgeInvalid(age)) {
                continue;
            }
            childAgeList.add(age);
        }

    }

    /**
     * 儿童年龄表是否与之相异
     *
     * @param that model
     * @return differs
     */
    private boolean ageListDiffers(RoomNumAndGuestsNumEditModel that) {

        if (ASMUtils.getInterface("64f1ea7b8bd1363a3600bf3fe1af4249", 29) != null) {
            return (boolean) ASMUtils.getInterface("64f1ea7b8bd1363a3600bf3fe1af4249", 29).accessFunc(29, new Object[]{that}, this);
        }
        if (that == null) {return true;}

        if (this.childAgeList.size() != that.childAgeList.size()) {
            return true;
        }

        for (int i = 0; i < this.childAgeList.size(); i++) {
            // Ages are compared by value through compareTo rather than by reference, and a null on
            // either side counts as a difference.
            if (this.childAgeList.get(i) == null || that.childAgeList.get(i) == null) {
                return true;
            }
            if (this.childAgeList.get(i).compareTo(that.childAgeList.get(i)) != 0) {
                return true;
            }
        }
        return false;
    }

    public String getChildAgeListToStr() {
        if (ASMUtils.getInterface("64f1ea7b8bd1363a3600bf3fe1af4249", 30) != null) {
            return (String) ASMUtils.getInterface("64f1ea7b8bd1363a3600bf3fe1af4249", 30).accessFunc(30, new Object[]{}, this);
        }
        // Joins the ages with "|": [3, 5] becomes "3|5" and an empty list gives "". The substring
        // drops the trailing separator.
        String childAgeListStr = "";
        if (childAgeList != null && childAgeList.size() > 0) {
            for (int i = 0; i < childAgeList.size(); i++) {
                childAgeListStr += String.valueOf(childAgeList.get(i)) + "|";
            }
            childAgeListStr = childAgeListStr.substring(0, childAgeListStr.length() - 1);
        }
        return childAgeListStr;
    }
}
