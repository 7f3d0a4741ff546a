/*
 * Holds tasks in insertion order and links each new task to the previous one through setNext, so
 * the list and the next chain keep the same order. HotelSegmentLoadSender reads the tasks by
 * index, from zero up to size().
 */
package ctrip.android.hotel.sender.segmentLoad;

import com.miderel.patchdispatcher.ASMUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * <b>类说明：</b><br>
 * 对多个SenderTask的封装，添加时将任务依次串联。
 */

public class HotelSenderTaskGroup {
    private List<HotelSenderTask> tasks;
    public HotelSenderTaskGroup() {
        tasks = new ArrayList<>();
    }

    public void addSenderTask(HotelSenderTask task) {
        if (ASMUtils.getInterface("fbb126a1fc823c4339a50c2e8f97040e", 1) != null) {
            ASMUtils.getInterface("fbb126a1fc823c4339a50c2e8f97040e", 1).accessFunc(1, new Object[]{task}, this);
            return;
        }
        // Only the current last task gets linked, so adding A, then B, then C gives the chain A to
        // B to C.
        if (!tasks.isEmpty()) {
            HotelSenderTask lastTask = tasks.get(tasks.size() - 1);
            lastTask.setNext(task);
        }
        tasks.add(task);
    }

    public HotelSenderTask getSenderTask(int index) {
        if (ASMUtils.getInterface("fbb126a1fc823c4339a50c2e8f97040e", 2) != null) {
            return (HotelSenderTask) ASMUtils.getInterface("fbb126a1fc823c4339a50c2e8f97040e", 2).accessFunc(2, new Object[]{index}, this);
        }
        // Out-of-range indexes give null, which the sender treats as a task to skip.
        return index >= 0 && index < tasks.size() ? tasks.get(index) : null;
    }

    /**
     * Whether any task of the group has a further segment to load.
     */
    public boolean hasMore() {
        // True if at least one task still has more; an empty group gives false.
        for (HotelSenderTask task : tasks) {
            if (task.hasMore()) {
                return true;
            }
        }
        return false;
    }

    public int size() {
        if (ASMUtils.getInterface("fbb126a1fc823c4339a50c2e8f97040e", 3) != null) {
            return (int) ASMUtils.getInterface("fbb126a1fc823c4339a50c2e8f97040e", 3).accessFunc(3, new Object[]{}, this);
        }
        return tasks.size();
    }
}
