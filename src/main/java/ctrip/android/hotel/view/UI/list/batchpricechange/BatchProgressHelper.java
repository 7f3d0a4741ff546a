/*
 * Drives the loading bar shown while hotel-list prices are refreshed in batches. The constructor
 * finds the batch layout, its progress bar and its tip text, and gets a fragment-scoped
 * BatchPriceChangeViewModel. Either upDateProgress overload animates the bar through setProgress
 * and then checks whether another batch remains; when none does, the tip switches to its finished
 * text and the layout is hidden on the given Handler after BatchAdvantageInfo's show time. Every
 * visibility change also writes whether the layout is visible into the view model's priceChanged
 * flag. Each method first asks ASMUtils for a replacement keyed by a fixed string and the method's
 * index, and when one exists it forwards the call and skips its own body.
 */
package ctrip.android.hotel.view.UI.list.batchpricechange;

import android.animation.ObjectAnimator;
import android.os.Handler;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.view.UI.utils.HotelLogUtil;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean;

public class BatchProgressHelper {
    private ProgressBar progressBar;
    private TextView loadTipTextView;
    private Fragment fragment;
    /**
     * Non-null only when the batch layout was found, together with progressBar and
     * loadTipTextView.
     */
    private BatchPriceChangeViewModel visibilityModel;
    private View batchServiceLayout;
    /**
     * Only the latest animator is kept; cancelAnimator stops it before a new one replaces it, so
     * two animations never drive the bar at once.
     */
    private ObjectAnimator animator;
    /**
     * Duration in milliseconds used by the single-argument upDateProgress.
     */
    private long animationDuration = 500;
    private long savedProgress;
    private View rootView;
    private long initialProgress;
    private Handler handler;
    private BatchAdvantageInfo advantageInfo;
    private HotelListCacheBean listCacheBean;

    /**
     * The progress argument is only kept in savedProgress; the bar itself is not set from it.
     */
    public BatchProgressHelper(Fragment fragment, HotelListCacheBean listCacheBean, View rootView, Handler handler, long progress) {
        this.fragment = fragment;
        this.rootView = rootView;
        this.savedProgress = progress;
        this.handler = handler;
        this.batchServiceLayout = this.rootView.findViewById(R.id.batch_service_loading_layout);
        // When the root view has no batch layout, progressBar, loadTipTextView and visibilityModel
        // stay null, and the guards below turn the calls into no-ops.
        if (this.batchServiceLayout != null) {
            // The fragment owns the model, so any code asking this fragment's ViewModelProvider
            // for the class gets this instance and sees the flag cleared here.
            this.visibilityModel = new ViewModelProvider(this.fragment, new ViewModelProvider.NewInstanceFactory()).get(BatchPriceChangeViewModel.class);
            this.visibilityModel.setPriceChanged(false);
            progressBar = (ProgressBar) this.batchServiceLayout.findViewById(R.id.service_load_progress);
            this.loadTipTextView = (TextView) this.batchServiceLayout.findViewById(R.id.loadingText);
            initialProgress = progressBar.getProgress();
        }
        advantageInfo = new BatchAdvantageInfo();
        this.listCacheBean = listCacheBean;
    }

    //初始化价格与优化信息
    public void initLoadTipText() {
        if (ASMUtils.getInterface("fb039489d4d45f5701d505c3fb62d2ed", 1) != null) {
            ASMUtils.getInterface("fb039489d4d45f5701d505c3fb62d2ed", 1).accessFunc(1, new Object[0], this);
            return;
        }
        // The text is built from the cache bean's hotelTotal, so both the bean and the text view
        // must exist.
        if (this.listCacheBean != null && this.loadTipTextView != null) {
            this.loadTipTextView.setText(advantageInfo.getUpdatingText(this.listCacheBean.hotelTotal));
        }
    }


    public void upDateProgress(int step) {
        if (ASMUtils.getInterface("fb039489d4d45f5701d505c3fb62d2ed", 2) != null) {
            ASMUtils.getInterface("fb039489d4d45f5701d505c3fb62d2ed", 2).accessFunc(2, new Object[]{step}, this);
            return;
        }
        // Animates from the bar's current value by step, for example 30 with a step of 20 runs 30
        // to 50 over animationDuration.
        final int originalProgress = getProgress();
        int nextProgress = originalProgress + step;
        cancelAnimator();
        // ObjectAnimator finds setProgress(int) on this helper by the "progress" name and calls it
        // on each frame, which is why setProgress and getProgress are public.
        animator = ObjectAnimator.ofInt(this, "progress", originalProgress, nextProgress);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(animationDuration);
        animator.start();
        HotelLogUtil.e("batchlog", "upDateProgress is " + nextProgress);
        //更新文案
        updateTipAndHideLater(this.listCacheBean);
    }

    public void setProgress(int progress) {
        if (ASMUtils.getInterface("fb039489d4d45f5701d505c3fb62d2ed", 3) != null) {
            ASMUtils.getInterface("fb039489d4d45f5701d505c3fb62d2ed", 3).accessFunc(3, new Object[]{progress}, this);
            return;
        }
        // Runs on every animation frame and does nothing when no bar was found.
        if (this.progressBar == null) return;
        this.progressBar.setProgress(progress);
    }

    public int getProgress() {
        if (ASMUtils.getInterface("fb039489d4d45f5701d505c3fb62d2ed", 4) != null) {
            return (int) ASMUtils.getInterface("fb039489d4d45f5701d505c3fb62d2ed", 4).accessFunc(4, new Object[0], this);
        }
        // Returns 0 without a bar, so animations then start from 0 with nothing to show.
        if (this.progressBar == null) return 0;
        return progressBar.getProgress();
    }

    public void reset() {
        if (ASMUtils.getInterface("fb039489d4d45f5701d505c3fb62d2ed", 5) != null) {
            ASMUtils.getInterface("fb039489d4d45f5701d505c3fb62d2ed", 5).accessFunc(5, new Object[0], this);
            return;
        }
        // progressBar is set in the same constructor branch as the layout, so it is non-null past
        // this guard.
        if (this.batchServiceLayout == null) return;
        cancelAnimator();
        // savedProgress ends holding the bar's value after zeroing, not its value before the
        // reset.
        savedProgress = progressBar.getProgress();
        if (savedProgress > 0)
            progressBar.setProgress(0);
        savedProgress = progressBar.getProgress();
        HotelLogUtil.e("batchlog", "reset progress is " + savedProgress);
        setBatchServiceLayoutVisibility(false);
    }

    public ProgressBar getProgressBar() {
        if (ASMUtils.getInterface("fb039489d4d45f5701d505c3fb62d2ed", 6) != null) {
            return (ProgressBar) ASMUtils.getInterface("fb039489d4d45f5701d505c3fb62d2ed", 6).accessFunc(6, new Object[0], this);
        }
        return progressBar;
    }

    public TextView getLoadTipTextView() {
        if (ASMUtils.getInterface("fb039489d4d45f5701d505c3fb62d2ed", 7) != null) {
            return (TextView) ASMUtils.getInterface("fb039489d4d45f5701d505c3fb62d2ed", 7).accessFunc(7, new Object[0], this);
        }
        return loadTipTextView;
    }

    //更新优化文案，优化结束后延时隐藏进度条
    private void updateTipAndHideLater(HotelListCacheBean listCacheBean) {
        if (ASMUtils.getInterface("fb039489d4d45f5701d505c3fb62d2ed", 8) != null) {
            ASMUtils.getInterface("fb039489d4d45f5701d505c3fb62d2ed", 8).accessFunc(8, new Object[]{listCacheBean}, this);
            return;
        }
        // Text and hiding change only once the last batch has been reached; while batches remain,
        // this method changes nothing.
        boolean hasNextBatch = BatchPriceUtils.hasNextBatch(listCacheBean);
        if (!hasNextBatch) {
            if (this.loadTipTextView != null && listCacheBean != null)
                this.loadTipTextView.setText(advantageInfo.getUpdatedText(listCacheBean.hotelTotal));
            // Without a handler the finished text is shown but the layout stays visible.
            if (handler != null) {
                // The posted runnable keeps this helper referenced until it runs after
                // getShowTime.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (ASMUtils.getInterface("cd665c33c48fd620a6729acb4c42e43a", 1) != null) {
                            ASMUtils.getInterface("cd665c33c48fd620a6729acb4c42e43a", 1).accessFunc(1, new Object[0], this);
                            return;
                        }
                        setBatchServiceLayoutVisibility(false);
                    }
                }, advantageInfo.getShowTime());
            }
        }
    }

    public BatchPriceChangeViewModel getBatchServiceLayoutVisibilityModel() {
        if (ASMUtils.getInterface("fb039489d4d45f5701d505c3fb62d2ed", 9) != null) {
            return (BatchPriceChangeViewModel) ASMUtils.getInterface("fb039489d4d45f5701d505c3fb62d2ed", 9).accessFunc(9, new Object[0], this);
        }
        return visibilityModel;
    }

    public void setBatchServiceLayoutVisibility(boolean isVisibility) {
        if (ASMUtils.getInterface("fb039489d4d45f5701d505c3fb62d2ed", 10) != null) {
            ASMUtils.getInterface("fb039489d4d45f5701d505c3fb62d2ed", 10).accessFunc(10, new Object[]{Byte.valueOf(isVisibility ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        if (getBatchServiceLayout() != null) {
            HotelUtils.setViewVisiblity(getBatchServiceLayout(), isVisibility);
            // Visibility is read back from the view after the change, so the flag matches what is
            // actually shown.
            visibilityModel.setPriceChanged(batchServiceLayout.getVisibility() == View.VISIBLE ? true : false);
        }
    }

    public View getBatchServiceLayout() {
        if (ASMUtils.getInterface("fb039489d4d45f5701d505c3fb62d2ed", 11) != null) {
            return (View) ASMUtils.getInterface("fb039489d4d45f5701d505c3fb62d2ed", 11).accessFunc(11, new Object[0], this);
        }
        return batchServiceLayout;
    }

    public void justHide() {
        if (ASMUtils.getInterface("fb039489d4d45f5701d505c3fb62d2ed", 12) != null) {
            ASMUtils.getInterface("fb039489d4d45f5701d505c3fb62d2ed", 12).accessFunc(12, new Object[0], this);
            return;
        }
        // reset also hides the layout, so hiding happens twice; the second time only rewrites the
        // same flag.
        if (getBatchServiceLayout() != null) {
            setBatchServiceLayoutVisibility(false);
            reset();
        }
    }

    /**
     * Same as upDateProgress(int) but with a duration chosen by the caller and no log line.
     */
    public void upDateProgress(int diff, int duration) {
        if (ASMUtils.getInterface("fb039489d4d45f5701d505c3fb62d2ed", 13) != null) {
            ASMUtils.getInterface("fb039489d4d45f5701d505c3fb62d2ed", 13).accessFunc(13, new Object[]{diff, duration}, this);
            return;
        }
        final int originalProgress = getProgress();
        int nextProgress = originalProgress + diff;
        cancelAnimator();
        animator = ObjectAnimator.ofInt(this, "progress", originalProgress, nextProgress);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(duration);
        animator.start();
        updateTipAndHideLater(this.listCacheBean);
    }

    private void cancelAnimator() {
        if (ASMUtils.getInterface("fb039489d4d45f5701d505c3fb62d2ed", 14) != null) {
            ASMUtils.getInterface("fb039489d4d45f5701d505c3fb62d2ed", 14).accessFunc(14, new Object[0], this);
            return;
        }
        // Listeners are removed first because cancel() would otherwise send them onAnimationCancel
        // and onAnimationEnd; animators that have already finished are left alone.
        if (animator != null && animator.isRunning()) {
            animator.removeAllListeners();
            animator.cancel();
        }
    }
}
