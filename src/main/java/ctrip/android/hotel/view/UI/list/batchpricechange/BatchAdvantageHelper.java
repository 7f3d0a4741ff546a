/*
 * Rotates promotional tip texts in the progress helper's load-tip TextView while batch price
 * refreshes are still pending. show() posts advantageRunnable once, after the configured show
 * time; each run advances cacheBean.showBatchAdvantageTextIndex, swaps the text with alpha
 * animations, and re-posts itself with the same delay for as long as BatchPriceUtils.hasNextBatch
 * holds. The texts and the delay come from the BatchAdvantageInfo this helper creates. The
 * rotation index is kept on the shared HotelListCacheBean rather than in the helper.
 */
package ctrip.android.hotel.view.UI.list.batchpricechange;

import android.animation.ObjectAnimator;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean;

public class BatchAdvantageHelper {
    private BatchProgressHelper progressHelper;
    /**
     * Duration in milliseconds applied to both the fade-out and the fade-in animator.
     */
    private int fadeDuration  = 250;
    /**
     * Kept as fields so a fade still running from the previous text change can be cancelled before
     * a new one replaces it.
     */
    private ObjectAnimator fadeOutAnimator;
    private ObjectAnimator fadeInAnimator;
    private Handler handler;
    private HotelListCacheBean cacheBean;

    public BatchAdvantageHelper(BatchProgressHelper progressHelper, Handler handler, HotelListCacheBean bean) {
        this.handler = handler;
        this.progressHelper = progressHelper;
        this.cacheBean = bean;
    }

    /**
     * The loop stops by itself once hasNextBatch turns false, that is, when
     * nextHotelBatchRefreshPolicy is null or its nextBatchTime is 0 or less. It reads
     * advantageInfo, which is declared later in field order, only when run() executes, after
     * construction has finished.
     */
    private Runnable advantageRunnable = new Runnable() {
        @Override
        public void run() {
            // If ASMUtils returns a dispatcher for this key and index, the call is handed to it
            // and the body below is skipped; every method in these classes opens with this check.
            if (ASMUtils.getInterface("73db04fa5c42b9590032117bf0eabca1", 1) != null) {
                ASMUtils.getInterface("73db04fa5c42b9590032117bf0eabca1", 1).accessFunc(1, new Object[0], this);
                return;
            }
            // 如果还有下页数据继续
            if(BatchPriceUtils.hasNextBatch(cacheBean)){
                // The index is raised before the text is shown, so with three texts and a starting
                // index of 0 the runs show texts 1, 2, 0, 1 and so on, wrapped by getShowText.
                cacheBean.showBatchAdvantageTextIndex++;
                showAdvantageText();
                handler.postDelayed(this, advantageInfo.getShowTime());
            }
        }
    };

    /**
     * Its constructor reads the stored configuration, so each helper loads texts and delay once,
     * when the helper is built.
     */
    private BatchAdvantageInfo advantageInfo = new BatchAdvantageInfo();

    private void showAdvantageText(){
        if (ASMUtils.getInterface("21bb6c2421769f4978e70c4005e4b31e", 1) != null) {
            ASMUtils.getInterface("21bb6c2421769f4978e70c4005e4b31e", 1).accessFunc(1, new Object[0], this);
            return;
        }
        // These guards only skip the visible update. The runnable still re-posts itself, so the
        // rotation index keeps advancing while the tip is switched off.
        if (cacheBean == null) {
            return;
        }
        if (cacheBean.preHotelBatchRefreshPolicy == null) {
            return;
        }
        if (!cacheBean.preHotelBatchRefreshPolicy.isShowAdvantageText) {
            return;
        }
        TextView loadTipTextView = progressHelper.getLoadTipTextView();
        if(loadTipTextView == null){
            return;
        }

        // An empty result (no configured texts) leaves the current tip text unchanged and starts
        // no animation.
        String text = advantageInfo.getShowText(cacheBean.showBatchAdvantageTextIndex);
        if(TextUtils.isEmpty(text)){
            return;
        }
        loadTipTextView.setText(text);

        if (fadeOutAnimator != null && fadeOutAnimator.isRunning()) {
            fadeOutAnimator.removeAllListeners();
            fadeOutAnimator.cancel();
        }
        fadeOutAnimator = ObjectAnimator.ofFloat(loadTipTextView, "alpha", 1f, 0.0f);
        fadeOutAnimator.setDuration(fadeDuration);
        fadeOutAnimator.setInterpolator(new LinearOutSlowInInterpolator());
        fadeOutAnimator.start();

        if (fadeInAnimator != null && fadeInAnimator.isRunning()) {
            fadeInAnimator.removeAllListeners();
            fadeInAnimator.cancel();
        }
        fadeInAnimator = ObjectAnimator.ofFloat(loadTipTextView, "alpha", 0f, 1f);
        fadeInAnimator.setDuration(fadeDuration);
        fadeInAnimator.setInterpolator(new LinearOutSlowInInterpolator());
        fadeInAnimator.start();
    }

    /**
     * Only schedules the first run, delayed by the show time; nothing happens when the handler is
     * null or no later batch exists.
     */
    public void show() {
        if (ASMUtils.getInterface("21bb6c2421769f4978e70c4005e4b31e", 2) != null) {
            ASMUtils.getInterface("21bb6c2421769f4978e70c4005e4b31e", 2).accessFunc(2, new Object[0], this);
            return;
        }
        if (handler != null) {
            if(BatchPriceUtils.hasNextBatch(cacheBean)){
                handler.postDelayed(this.advantageRunnable, advantageInfo.getShowTime());
            }
        }
    }
}
