/*
 * Reorders a list of basic room view models in place. sort empties three buckets, puts each room
 * into the hour, full-house or default bucket, and sorts only the default bucket by price. It then
 * clears the caller's list and refills it from the buckets. The comparator it sorts with is picked
 * by the Strategy: tax-inclusive price first, or tax-exclusive price first. The buckets and the
 * comparator's current strategy live on the instance and carry over between calls. Most methods
 * first hand the call to an accessFunc handler when ASMUtils.getInterface returns one.
 */
package ctrip.android.hotel.viewmodel.hotel.viewmodel;

import com.miderel.patchdispatcher.ASMUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class BasicRoomLocalSortHandler {
    /**
     * One comparator per handler, reused by every sort. Its strategy keeps the value from the last
     * sort until the next one sets it.
     */
    private final RoomComparator roomComparator = new RoomComparator();

    /**
     * These buckets are filled by categoryBasicRoom and emptied only at the start of sort, so
     * between sorts they still hold the previous run's rooms.
     */
    final ArrayList<HotelBasicRoomViewModel> defaultRooms = new ArrayList<>();
    final ArrayList<HotelBasicRoomViewModel> fullHouseRooms = new ArrayList<>();
    final ArrayList<HotelBasicRoomViewModel> hourRooms = new ArrayList<>();

    private BasicRoomLocalSortHandler() {

    }

    /**
     * The constructor is private, so this is the way to get a handler. Each call returns a new one
     * with its own empty buckets.
     */
    public static BasicRoomLocalSortHandler getNewInstance() {
        if (ASMUtils.getInterface("0fde933ea8a5bdb80c1c6cbf1b4b11fe", 1) != null) {
            return (BasicRoomLocalSortHandler) ASMUtils.getInterface("0fde933ea8a5bdb80c1c6cbf1b4b11fe", 1).accessFunc(1, new Object[0], null);
        }
        return new BasicRoomLocalSortHandler();
    }

    public enum Strategy {
        TaxUnionStrategy,
        DefaultStrategy,
    }

    public void sort(ArrayList<HotelBasicRoomViewModel> basicRooms, Strategy strategy) {
        if (ASMUtils.getInterface("0fde933ea8a5bdb80c1c6cbf1b4b11fe", 2) != null) {
            ASMUtils.getInterface("0fde933ea8a5bdb80c1c6cbf1b4b11fe", 2).accessFunc(2, new Object[]{basicRooms, strategy}, this);
            return;
        }
        // A null list returns before the buckets are cleared, so they keep whatever the previous
        // call left there.
        if (basicRooms == null) return;

        // Clearing, then categorizing, then assembling must run in this order.
        // assembleFinalRoomList clears basicRooms, so assembling before the rooms were copied into
        // the buckets would leave the list empty.
        clearCategories();

        //分类
        categorizeAll(basicRooms);

        //排序
        sortDefaultRooms(strategy);

        //拼合
        assembleFinalRoomList(basicRooms);

    }

    /**
     * The hour-style check comes first, so a room that is both hourly and full-house lands in
     * hourRooms, which is the case hasFullHouseHourRoom looks for. Null rooms are dropped. The
     * method appends without clearing, so adding the same room twice puts it in a bucket twice.
     */
    public void categoryBasicRoom(HotelBasicRoomViewModel room) {
        if (ASMUtils.getInterface("0fde933ea8a5bdb80c1c6cbf1b4b11fe", 3) != null) {
            ASMUtils.getInterface("0fde933ea8a5bdb80c1c6cbf1b4b11fe", 3).accessFunc(3, new Object[]{room}, this);
            return;
        }
        if (room == null) return;
        if (room.isHourRoomStyle()) {
            hourRooms.add(room);
        } else if (room.isFullHouse) {
            fullHouseRooms.add(room);
        } else {
            defaultRooms.add(room);
        }
    }

    public void assembleFinalRoomList(ArrayList<HotelBasicRoomViewModel> changedOldRooms) {
        if (ASMUtils.getInterface("0fde933ea8a5bdb80c1c6cbf1b4b11fe", 4) != null) {
            ASMUtils.getInterface("0fde933ea8a5bdb80c1c6cbf1b4b11fe", 4).accessFunc(4, new Object[]{changedOldRooms}, this);
            return;
        }
        if (changedOldRooms == null) return;
        changedOldRooms.clear();
        //常规房型 > 整租房型 > 钟点房
        //没有常规房型 > 钟点房 > 整租房型

        if (!defaultRooms.isEmpty() || hasFullHouseHourRoom()) {
            changedOldRooms.addAll(defaultRooms);
            changedOldRooms.addAll(fullHouseRooms);
            changedOldRooms.addAll(hourRooms);
        } else {
            changedOldRooms.addAll(hourRooms);
            changedOldRooms.addAll(fullHouseRooms);
        }

    }

    /**
     * True as soon as one room in hourRooms also has isFullHouse set. Such rooms can only be there
     * because categoryBasicRoom checks hour style before full-house.
     */
    private boolean hasFullHouseHourRoom() {
        if (ASMUtils.getInterface("0fde933ea8a5bdb80c1c6cbf1b4b11fe", 5) != null) {
            return (Boolean) ASMUtils.getInterface("0fde933ea8a5bdb80c1c6cbf1b4b11fe", 5).accessFunc(5, new Object[0], this);
        }
        for (HotelBasicRoomViewModel room : hourRooms) {
            if (room.isFullHouse) return true;
        }
        return false;
    }

    private void categorizeAll(ArrayList<HotelBasicRoomViewModel> basicRooms) {
        if (ASMUtils.getInterface("0fde933ea8a5bdb80c1c6cbf1b4b11fe", 6) != null) {
            ASMUtils.getInterface("0fde933ea8a5bdb80c1c6cbf1b4b11fe", 6).accessFunc(6, new Object[]{basicRooms}, this);
            return;
        }
        for (HotelBasicRoomViewModel room : basicRooms) {
            categoryBasicRoom(room);
        }
    }

    private void clearCategories() {
        if (ASMUtils.getInterface("0fde933ea8a5bdb80c1c6cbf1b4b11fe", 7) != null) {
            ASMUtils.getInterface("0fde933ea8a5bdb80c1c6cbf1b4b11fe", 7).accessFunc(7, new Object[0], this);
            return;
        }
        hourRooms.clear();
        fullHouseRooms.clear();
        defaultRooms.clear();
    }

    private void sortDefaultRooms(Strategy strategy) {
        if (ASMUtils.getInterface("0fde933ea8a5bdb80c1c6cbf1b4b11fe", 8) != null) {
            ASMUtils.getInterface("0fde933ea8a5bdb80c1c6cbf1b4b11fe", 8).accessFunc(8, new Object[]{strategy}, this);
            return;
        }
        // Only the default bucket is sorted; full-house and hour rooms keep their input order.
        // Collections.sort is stable, so rooms that compare equal also keep their relative order.
        if (defaultRooms != null && !defaultRooms.isEmpty()) {
            roomComparator.setStrategy(strategy);
            Collections.sort(defaultRooms, roomComparator);
        }
    }

    /**
     * A raw Comparator: compare casts both arguments to HotelBasicRoomViewModel and sorts by
     * compareRooms.
     */
    private class RoomComparator implements Comparator {
        private final StrategyComparatorSelector selector = new StrategyComparatorSelector();
        private Strategy strategy;

        @Override
        public int compare(Object first, Object second) {
            return compareRooms(((HotelBasicRoomViewModel) first), (HotelBasicRoomViewModel) second);
        }

        public void setStrategy(Strategy strategy) {
            if (ASMUtils.getInterface("d21308710eb061460c765971a5d8822c", 1) != null) {
                ASMUtils.getInterface("d21308710eb061460c765971a5d8822c", 1).accessFunc(1, new Object[]{strategy}, this);
                return;
            }
            this.strategy = strategy;
        }

        private long getIncludeTaxPrice(HotelBasicRoomViewModel room) {
            if (ASMUtils.getInterface("d21308710eb061460c765971a5d8822c", 2) != null) {
                return (Long) ASMUtils.getInterface("d21308710eb061460c765971a5d8822c", 2).accessFunc(2, new Object[]{room}, this);
            }
            // Reads the sort price at the end of the room's price chain. getExcludeTaxPrice below
            // reads the matching tax-exclusive value.
            return room.totalRoomPrice.basicRoomPriceSortViewModel.mainRoomPriceIncludeTaxForSort.price.priceValue;

        }

        private long getExcludeTaxPrice(HotelBasicRoomViewModel room) {
            if (ASMUtils.getInterface("d21308710eb061460c765971a5d8822c", 3) != null) {
                return (Long) ASMUtils.getInterface("d21308710eb061460c765971a5d8822c", 3).accessFunc(3, new Object[]{room}, this);
            }
            return room.totalRoomPrice.basicRoomPriceSortViewModel.mainRoomPriceExcludeTaxForSort.price.priceValue;

        }

        private int comparePrices(long a, long b) {
            if (ASMUtils.getInterface("d21308710eb061460c765971a5d8822c", 4) != null) {
                return (Integer) ASMUtils.getInterface("d21308710eb061460c765971a5d8822c", 4).accessFunc(4, new Object[]{new Long(a), new Long(b)}, this);
            }
            // Reduces the difference to its sign, e.g. 300 and 250 give 1, 250 and 250 give 0, and
            // 200 and 250 give -1, so rooms sort by ascending price.
            long diff = a - b;
            if (diff > 0) {
                return 1;
            } else if (diff == 0) {
                return 0;
            }
            return -1;
        }

        public int compareRooms(HotelBasicRoomViewModel lhs, HotelBasicRoomViewModel rhs) {
            if (ASMUtils.getInterface("d21308710eb061460c765971a5d8822c", 5) != null) {
                return (Integer) ASMUtils.getInterface("d21308710eb061460c765971a5d8822c", 5).accessFunc(5, new Object[]{lhs, rhs}, this);
            }
            // The comparator is chosen again on every comparison from the stored strategy. If the
            // selection is null, the pair counts as equal.
            final RoomPairComparator comparator = selector.select(strategy);
            if (comparator == null) return 0;

            return comparator.compare2(lhs, rhs);
        }

        private class StrategyComparatorSelector {
            private final RoomPairComparator defaultComparator = new IncludeTaxFirstComparator();
            private final RoomPairComparator taxUnionComparator = new ExcludeTaxFirstComparator();

            public RoomPairComparator select(Strategy strategy) {
                if (ASMUtils.getInterface("97fd1cb1110d9961a88fe493637d415a", 1) != null) {
                    return (RoomPairComparator) ASMUtils.getInterface("97fd1cb1110d9961a88fe493637d415a", 1).accessFunc(1, new Object[]{strategy}, this);
                }
                // TaxUnionStrategy picks the tax-exclusive-first comparator. Every other value,
                // DefaultStrategy included, picks the tax-inclusive-first one.
                switch (strategy) {
                    case TaxUnionStrategy:
                        return taxUnionComparator;
                    default:
                        return defaultComparator;
                }
            }
        }


        private class IncludeTaxFirstComparator implements RoomPairComparator {
            @Override
            public int compare2(HotelBasicRoomViewModel lhs, HotelBasicRoomViewModel rhs) {
                if (ASMUtils.getInterface("f044501f485d475636756af9a2a316b1", 1) != null) {
                    return (Integer) ASMUtils.getInterface("f044501f485d475636756af9a2a316b1", 1).accessFunc(1, new Object[]{lhs, rhs}, this);
                }
                if (lhs == null || rhs == null) return 0;

                // Example: A costs 500 with tax and 450 without, B costs 500 and 430. The
                // tax-inclusive prices tie, the tax-exclusive compare of 450 and 430 gives 1, and
                // B sorts before A.
                final int compare1 = comparePrices(getIncludeTaxPrice(lhs), getIncludeTaxPrice(rhs));
                if (compare1 == 0) {
                    final int compare2 = comparePrices(getExcludeTaxPrice(lhs), getExcludeTaxPrice(rhs));
                    return compare2;
                }
                return compare1;
            }
        }

        private class ExcludeTaxFirstComparator implements RoomPairComparator {
            @Override
            public int compare2(HotelBasicRoomViewModel lhs, HotelBasicRoomViewModel rhs) {
                if (ASMUtils.getInterface("b84b88d7e7a5c0f8d3edd216ee5265b4", 1) != null) {
                    return (Integer) ASMUtils.getInterface("b84b88d7e7a5c0f8d3edd216ee5265b4", 1).accessFunc(1, new Object[]{lhs, rhs}, this);
                }
                if (lhs == null || rhs == null) return 0;

                // The same two keys in the reverse order: the tax-exclusive price decides, and the
                // tax-inclusive price breaks ties.
                final int compare1 = comparePrices(getExcludeTaxPrice(lhs), getExcludeTaxPrice(rhs));
                if (compare1 == 0) {
                    final int compare2 = comparePrices(getIncludeTaxPrice(lhs), getIncludeTaxPrice(rhs));
                    return compare2;
                }
                return compare1;

            }
        }


    }

    /**
     * A typed two-room comparison, so the strategy comparators need no casts.
     */
    private interface RoomPairComparator {
        int compare2(HotelBasicRoomViewModel lhs, HotelBasicRoomViewModel rhs);
    }

}
