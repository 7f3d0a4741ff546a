/*
 * Static helpers for the batched price refresh on the hotel list, all working on
 * HotelListCacheBean. hasNextBatch reads nextHotelBatchRefreshPolicy, and BatchAdvantageHelper and
 * the progress calculations use it to decide whether more batches follow. caculateProgress turns
 * preHotelBatchRefreshPolicy timing into a progress-bar increment. sendBatchService stamps the
 * next sequence number on the saved request before sending it. The remaining methods post or
 * remove handler messages, swap the progress drawable, and keep or clear a copy of the first
 * page's results.
 */
package ctrip.android.hotel.view.UI.list.batchpricechange;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.widget.ProgressBar;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.view.UI.utils.HotelLogUtil;
import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.WiseHotelInfoViewModel;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class BatchPriceUtils {

    /**
     * True only when the bean and its next-batch policy exist and that policy's nextBatchTime is
     * greater than 0.
     */
    public static boolean hasNextBatch(HotelListCacheBean listCacheBean) {
        if (ASMUtils.getInterface("4dee5c3491c64512a614ab6ed46c514d", 1) != null) {
            return (Boolean)ASMUtils.getInterface("4dee5c3491c64512a614ab6ed46c514d", 1).accessFunc(1, new Object[]{listCacheBean}, null);
        }
        if (listCacheBean == null) {
            return false;
        }
        if (listCacheBean.nextHotelBatchRefreshPolicy == null) {
            return false;
        }
        return listCacheBean.nextHotelBatchRefreshPolicy.nextBatchTime > 0;
    }

    /**
     * Returns an increment to add to the bar, not an absolute value. A null progressBar counts as
     * progress 0.
     */
    public static int caculateProgress(HotelListCacheBean listCacheBean, ProgressBar progressBar) {
        if (ASMUtils.getInterface("4dee5c3491c64512a614ab6ed46c514d", 2) != null) {
            return (Integer)ASMUtils.getInterface("4dee5c3491c64512a614ab6ed46c514d", 2).accessFunc(2, new Object[]{listCacheBean, progressBar}, null);
        }
        int curProgress = progressBar == null ? 0 : progressBar.getProgress();

        // 如果已经是最后一批了，进度到满
        if (!BatchPriceUtils.hasNextBatch(listCacheBean)) {
            // The float expression equals curProgress, so the step simply fills the bar: at 90 it
            // returns 10. At 100 or more it returns 100 instead of a non-positive step.
            int remain = 100 - (int)(curProgress * 1f / 100f * 100);
            if (remain <= 0){
                remain = 100;
            }
            return remain;
        }
        // 当已经刷新的时候，按照已经完成的比例计算，需要减去当前的进度，才是进度条的变化
        int allBatchTime = listCacheBean.preHotelBatchRefreshPolicy.allBatchTime;
        int nextBatchTime = listCacheBean.preHotelBatchRefreshPolicy.nextBatchTime;
        // Example: nextBatchTime 3000 and allBatchTime 5000 give rate 0.6 and a target of 60. With
        // the bar at 45 the step is 15; with the bar at 70 it is 0, never negative.
        float rate = nextBatchTime * 1f / allBatchTime;
        int progress = (int)(rate * 100);
        HotelLogUtil.e("batchLog", "Progress result = " + progress + "rate = " + rate);
        // With the bar at 0, the whole target percentage is returned as the step.
        if (curProgress > 0) {
            progress = progress - curProgress > 0 ? progress - curProgress : 0;
        }

        if (progress < 0) {
            progress = 0;
        }

        return progress;
    }

    public static int getProgress(HotelListCacheBean listCacheBean, ProgressBar progressBar) {
        if (ASMUtils.getInterface("4dee5c3491c64512a614ab6ed46c514d", 3) != null) {
            return (Integer)ASMUtils.getInterface("4dee5c3491c64512a614ab6ed46c514d", 3).accessFunc(3, new Object[]{listCacheBean, progressBar}, null);
        }
        return caculateProgress(listCacheBean, progressBar);
    }

    /**
     * cacheBean and its lastSuccessRequest.batchRefreshRequest are used without null checks. The
     * sequence number is raised first so the outgoing request carries the new value, together with
     * the session id as batch ID.
     */
    public static void sendBatchService(Activity activity, Handler handler, HotelListCacheBean cacheBean){
        if (ASMUtils.getInterface("4dee5c3491c64512a614ab6ed46c514d", 4) != null) {
            ASMUtils.getInterface("4dee5c3491c64512a614ab6ed46c514d", 4).accessFunc(4, new Object[]{activity, handler, cacheBean}, null);
            return;
        }
        cacheBean.batchServiceSeqNo++;
        cacheBean.lastSuccessRequest.batchRefreshRequest.batchID = cacheBean.getSessionId();
        cacheBean.lastSuccessRequest.batchRefreshRequest.batchSeqNo = cacheBean.batchServiceSeqNo;

        HotelLogUtil.e("batchLog", "发送服务批次号：" + cacheBean.lastSuccessRequest.batchRefreshRequest.batchSeqNo);
        BatchUpdatePriceTask task = new BatchUpdatePriceTask(activity, handler, cacheBean);
        task.sendTaskWaitTimer();
    }

    /**
     * Drops every pending message with this what code; a null handler is ignored.
     */
    public static void removeMessage(Handler handler, int msg){
        if (ASMUtils.getInterface("4dee5c3491c64512a614ab6ed46c514d", 5) != null) {
            ASMUtils.getInterface("4dee5c3491c64512a614ab6ed46c514d", 5).accessFunc(5, new Object[]{handler, new Integer(msg)}, null);
            return;
        }
        if (handler != null) {
            handler.removeMessages(msg);
        }
    }

    /**
     * Message.obtain takes a pooled message. The sequence number travels in arg1 for the receiving
     * handler.
     */
    public static void sendMessage(Handler handler, int msg, int seqNo){
        if (ASMUtils.getInterface("4dee5c3491c64512a614ab6ed46c514d", 6) != null) {
            ASMUtils.getInterface("4dee5c3491c64512a614ab6ed46c514d", 6).accessFunc(6, new Object[]{handler, new Integer(msg), new Integer(seqNo)}, null);
            return;
        }
        if (handler != null) {
            Message message = Message.obtain();
            message.what = msg;
            message.arg1 = seqNo;
            handler.sendMessage(message);
        }

    }

    /**
     * Looks up a method declared on ProgressBar itself that takes (Drawable, boolean), makes it
     * accessible and invokes it on destView with objects as arguments. Any failure, such as the
     * method being absent on this platform version, returns null.
     */
    public static Drawable getMethod(String methodName, Object destView, Object[] objects) {
        if (ASMUtils.getInterface("4dee5c3491c64512a614ab6ed46c514d", 7) != null) {
            return (Drawable)ASMUtils.getInterface("4dee5c3491c64512a614ab6ed46c514d", 7).accessFunc(7, new Object[]{methodName, destView, objects}, null);
        }
        Drawable drawable = null;
        try {
            Method method = ProgressBar.class.getDeclaredMethod(methodName, Drawable.class, boolean.class);
            method.setAccessible(true);
            drawable = (Drawable) method.invoke(destView, objects);
        } catch (Exception e) {
        }
        return drawable;
    }

    /**
     * Set the progress drawable; below Build.VERSION_CODES.LOLLIPOP the drawable is tiled through ProgressBar's hidden tileify method.
     * @param progressBar       the progress bar to set drawable.
     * @param progressResId     the resource id of the progress drawable.
     */
    public static void setProgressDrawable(@NonNull ProgressBar progressBar, @DrawableRes int progressResId) {
        if (ASMUtils.getInterface("4dee5c3491c64512a614ab6ed46c514d", 8) != null) {
            ASMUtils.getInterface("4dee5c3491c64512a614ab6ed46c514d", 8).accessFunc(8, new Object[]{progressBar, new Integer(progressResId)}, null);
            return;
        }
        if (null == progressBar) {
            return;
        }

        Resources resources = progressBar.getResources();
        Drawable drawable = resources.getDrawable(progressResId);

        // The new drawable takes the bounds of the current progress drawable so it draws in the
        // same area; the bar must already have a progress drawable.
        drawable.setBounds(progressBar.getProgressDrawable().getBounds());
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            progressBar.setProgressDrawable(getMethod("tileify", progressBar, new Object[]{drawable, false}));
        } else {
            progressBar.setProgressDrawableTiled(drawable);
        }
    }

    // 首页进度条第一段默认值
    public static int calcFirstProgress(HotelListCacheBean cacheBean) {
        if (ASMUtils.getInterface("4dee5c3491c64512a614ab6ed46c514d", 9) != null) {
            return (Integer)ASMUtils.getInterface("4dee5c3491c64512a614ab6ed46c514d", 9).accessFunc(9, new Object[]{cacheBean}, null);
        }
        // Both branches yield 90, so the first segment always fills to 90 whatever hasNextBatch
        // returns.
        return hasNextBatch(cacheBean) ? (int) 90f : 90;
    }

    // 首页结果时间第一段耗时
    public static int getFirstLoadingTime(HotelListCacheBean cacheBean) {
        if (ASMUtils.getInterface("4dee5c3491c64512a614ab6ed46c514d", 10) != null) {
            return (Integer)ASMUtils.getInterface("4dee5c3491c64512a614ab6ed46c514d", 10).accessFunc(10, new Object[]{cacheBean}, null);
        }
        if (cacheBean == null) {
            return 0;
        }
        if (cacheBean.nextHotelBatchRefreshPolicy == null) {
            return 0;
        }

        // Ninety percent of the next policy's allBatchTime, truncated: 5000 gives 4500. This reads
        // nextHotelBatchRefreshPolicy, while caculateProgress reads preHotelBatchRefreshPolicy.
        return (int)(cacheBean.nextHotelBatchRefreshPolicy.allBatchTime * 0.9f);
    }

    // 保存本次查询第一页的结果
    public static void copyFirstPageData(HotelListCacheBean cacheBean) {
        if (ASMUtils.getInterface("4dee5c3491c64512a614ab6ed46c514d", 11) != null) {
            ASMUtils.getInterface("4dee5c3491c64512a614ab6ed46c514d", 11).accessFunc(11, new Object[]{cacheBean}, null);
            return;
        }
        if (cacheBean == null) {
            return;
        }

        // The list is created lazily, so clearFirstPageData can rely on a non-null list once this
        // has run.
        if (cacheBean.firstPageData == null) {
            cacheBean.firstPageData = new ArrayList<>();
        }

        // 不是第一页不应该有数据
        if (cacheBean.currentpageIndex == 1) {
            List<WiseHotelInfoViewModel> dataList = cacheBean.getCurrentPageData();
            for (WiseHotelInfoViewModel data : dataList) {
                WiseHotelInfoViewModel cloneData = new WiseHotelInfoViewModel();
                cacheBean.firstPageData.add(data);
            }
        }
    }

    // 当本次查询结束，清除第一页暂存的数据
    public static  void clearFirstPageData(HotelListCacheBean cacheBean) {
        if (ASMUtils.getInterface("4dee5c3491c64512a614ab6ed46c514d", 12) != null) {
            ASMUtils.getInterface("4dee5c3491c64512a614ab6ed46c514d", 12).accessFunc(12, new Object[]{cacheBean}, null);
            return;
        }
        if (cacheBean == null) {
            return;
        }
        if (cacheBean.firstPageData == null) {
            return;
        }
        // Empties the list but keeps the same list object for the next query.
        cacheBean.firstPageData.clear();
    }
}
