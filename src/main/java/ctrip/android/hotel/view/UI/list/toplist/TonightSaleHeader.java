/*
 * Builds a list header that shows a poster image and, when the cache bean carries a tonight-sale
 * setting with a non-empty itemValue, a countdown to that sale's end. The setting is read from
 * HotelListCacheBean in the constructor and again in updateContent, and both isTonightSale and
 * getSaleEndMillis are derived from it. onHeaderCreate reuses or inflates the view and fills in
 * the countdown. It then starts two image loads from the TopListIncrementCache offer, keyed
 * "tonight" in sale mode and "best" otherwise. While time remains, updateCountdown reposts itself
 * once a second through the shared Handler, and cancelCountdown is what stops those repeating
 * ticks.
 */
package ctrip.android.hotel.view.UI.list.toplist;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.contract.model.BasicItemSetting;
import ctrip.android.hotel.view.UI.list.adapter.header.BaseHeaderCreator;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean;
import ctrip.business.imageloader.CtripImageLoader;
import ctrip.business.imageloader.DisplayImageOptions;
import ctrip.business.imageloader.listener.ImageLoadListener;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.CtripTime;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

public class TonightSaleHeader extends BaseHeaderCreator {
    /**
     * Replaced in the constructor by the bean's value, which may be null; isTonightSale and
     * getSaleEndMillis both check for null before reading itemValue.
     */
    private BasicItemSetting tonightSaleSetting = new BasicItemSetting();
    /**
     * Created with no Looper argument, so it binds to the thread that constructs the header, and
     * countdown ticks run there; cancelCountdown clears everything posted on it.
     */
    private Handler handler = new Handler();

    public TonightSaleHeader(Activity activity, HotelListCacheBean listCacheBean) {
        super(activity, listCacheBean);

        this.tonightSaleSetting = listCacheBean.getHotelTonightSaleSetting();
    }

    @Override
    protected void updateContent(HotelListCacheBean listCacheBean) {
        // When the dispatcher returns an implementation for this index, its accessFunc runs
        // instead and the rest of the body is skipped; every method below follows the same rule.
        if (ASMUtils.getInterface("a8e88839e0b27f8063410d536a714d45", 2) != null) {
            ASMUtils.getInterface("a8e88839e0b27f8063410d536a714d45", 2).accessFunc(2, new Object[]{listCacheBean}, this);
            return;
        }
        // Refreshes the setting so later countdown text, offer key and countdown visibility follow
        // the bean's current tonight-sale state.
        this.tonightSaleSetting = listCacheBean.getHotelTonightSaleSetting();
    }


    @Override
    public View onHeaderCreate(View convertView, ViewGroup container) {
        if (ASMUtils.getInterface("a8e88839e0b27f8063410d536a714d45", 3) != null) {
            return (View) ASMUtils.getInterface("a8e88839e0b27f8063410d536a714d45", 3).accessFunc(3, new Object[]{convertView, container}, this);
        }
        PosterViewHolder holder;

        // A null convertView means there is nothing to recycle: the poster layout is inflated and
        // its two child views are cached in the tag. A recycled view must therefore always carry a
        // PosterViewHolder tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.hotel_top_list_poster_layout, container, false);
            holder = new PosterViewHolder();
            holder.countdownView = (TextView) convertView.findViewById(R.id.countdown_timer);
            holder.posterView = (ImageView) convertView.findViewById(R.id.poster_image);
            convertView.setTag(holder);
        } else {
            holder = (PosterViewHolder) convertView.getTag();
        }


        // Sets the text right away and, while the sale is still running, schedules the next
        // one-second refresh.
        updateCountdown(holder);

        DisplayImageOptions options = HotelUtils.getImageDisplayImageOptions();

        // A missing offer leaves bestOffer null, which skips the timer image and turns the poster
        // URL into an empty string.
        TopListIncrementCache.SpecialOffer bestOffer = TopListIncrementCache.getInstance().getOffer(isTonightSale() ? "tonight" : "best");
        if (isTonightSale() && bestOffer != null) {
            // A final copy lets the anonymous listener reach the holder after this method has
            // returned.
            final PosterViewHolder holder1 = holder;
            CtripImageLoader.getInstance().loadBitmap(bestOffer.timerImg, new ImageLoadListener() {
                @Override
                public void onLoadingStarted(String imageUri, ImageView view) {
                    if (ASMUtils.getInterface("b217f8928da19751350f3328ae9ffbd7", 1) != null) {
                        ASMUtils.getInterface("b217f8928da19751350f3328ae9ffbd7", 1).accessFunc(1, new Object[]{imageUri, view}, this);
                        return;
                    }
                }

                @Override
                public void onLoadingFailed(String imageUri, ImageView view, Throwable e) {
                    if (ASMUtils.getInterface("b217f8928da19751350f3328ae9ffbd7", 2) != null) {
                        ASMUtils.getInterface("b217f8928da19751350f3328ae9ffbd7", 2).accessFunc(2, new Object[]{imageUri, view, e}, this);
                        return;
                    }
                }

                @Override
                public void onLoadingComplete(String imageUri, ImageView view, Bitmap loadedImage) {
                    if (ASMUtils.getInterface("b217f8928da19751350f3328ae9ffbd7", 3) != null) {
                        ASMUtils.getInterface("b217f8928da19751350f3328ae9ffbd7", 3).accessFunc(3, new Object[]{imageUri, view, loadedImage}, this);
                        return;
                    }
                    // Skipped when the activity is null or the bitmap is missing or recycled. The
                    // drawable bounds are 181 by 30 dip, converted to pixels for the current
                    // device.
                    if (activity != null && loadedImage != null && !loadedImage.isRecycled()) {
                        BitmapDrawable d = new BitmapDrawable(loadedImage);
                        d.setBounds(0, 0, DeviceInfoUtil.getPixelFromDip(181), DeviceInfoUtil.getPixelFromDip(30));
                        holder1.countdownView.setBackgroundDrawable(d);
                    }
                }
            });
        }

        final PosterViewHolder holder2 = holder;
        String url = bestOffer != null ? bestOffer.img : "";
        CtripImageLoader.getInstance().loadBitmap(url, options, new ImageLoadListener() {
            @Override
            public void onLoadingStarted(String imageUri, ImageView view) {
                if (ASMUtils.getInterface("782bc5e7beda53acfc7f4fc6e8bb9bca", 1) != null) {
                    ASMUtils.getInterface("782bc5e7beda53acfc7f4fc6e8bb9bca", 1).accessFunc(1, new Object[]{imageUri, view}, this);
                    return;
                }
            }

            @Override
            public void onLoadingFailed(String imageUri, ImageView view, Throwable e) {
                if (ASMUtils.getInterface("782bc5e7beda53acfc7f4fc6e8bb9bca", 2) != null) {
                    ASMUtils.getInterface("782bc5e7beda53acfc7f4fc6e8bb9bca", 2).accessFunc(2, new Object[]{imageUri, view, e}, this);
                    return;
                }
                // On failure the placeholder becomes the background and the height is forced to
                // 200 dip, the same height a successful load sets, so the header keeps its size
                // either way.
                if (activity != null) {
                    holder2.posterView.setBackgroundResource(R.drawable.common_pic_no_image_s2);
                    if (holder2.posterView.getLayoutParams() != null) {
                        holder2.posterView.getLayoutParams().height = DeviceInfoUtil.getPixelFromDip(200);
                    }
                }
            }

            @Override
            public void onLoadingComplete(String imageUri, ImageView view, Bitmap loadedImage) {
                if (ASMUtils.getInterface("782bc5e7beda53acfc7f4fc6e8bb9bca", 3) != null) {
                    ASMUtils.getInterface("782bc5e7beda53acfc7f4fc6e8bb9bca", 3).accessFunc(3, new Object[]{imageUri, view, loadedImage}, this);
                    return;
                }
                if (loadedImage != null && !loadedImage.isRecycled() && activity != null) {
                    holder2.posterView.setImageBitmap(loadedImage);
                    if (holder2.posterView.getLayoutParams() != null) {
                        holder2.posterView.getLayoutParams().height = DeviceInfoUtil.getPixelFromDip(200);
                    }
                }
            }
        });

        // Outside sale mode the end time is 0, so updateCountdown above has written the ended text
        // and posted no tick; hiding the view keeps that text off screen.
        holder.countdownView.setVisibility(isTonightSale() ? View.VISIBLE : View.GONE);

        return convertView;
    }

    private void updateCountdown(PosterViewHolder holder) {
        if (ASMUtils.getInterface("a8e88839e0b27f8063410d536a714d45", 4) != null) {
            ASMUtils.getInterface("a8e88839e0b27f8063410d536a714d45", 4).accessFunc(4, new Object[]{holder}, this);
            return;
        }
        // The delta is end minus now, truncated toward zero in whole seconds. For example, -500 ms
        // still gives 0 seconds, so 00:00:00 is shown for one extra tick before the ended branch
        // runs.
        long currentMillis = CtripTime.getCurrentCalendar().getTimeInMillis();
        long deltaMillis = getSaleEndMillis() - currentMillis;
        long deltaSeconds = deltaMillis / 1000;

        StringBuilder countdownText = new StringBuilder();

        if (deltaSeconds >= 0) {
            // Worked example: 3725 s gives 1 hour, (3725-3600)/60 = 2 minutes and 3725-3600-120 =
            // 5 seconds, shown as 01:02:05. Hours are not capped, so 90000 s shows as 25:00:00.
            // The 60L factors keep the products in long arithmetic.
            int hours = (int) (deltaSeconds / (60 * 60));
            int minutes = (int) ((deltaSeconds - (hours * 60L * 60)) / 60);
            int seconds = (int) (deltaSeconds - (hours * 60L * 60) - (minutes * 60L));

            countdownText.append(String.format("  %02d", hours)).append(":").append(String.format("%02d", minutes)).append(":").append(String.format("%02d", seconds)).append("\u540e\u7ed3\u675f  ");
            // Each tick posts a fresh task one second later. The chain stops only when the delta
            // turns negative or cancelCountdown clears the handler.
            handler.postDelayed(new CountdownTask(holder), 1000);
        } else {
            // After the end, the text is the "tonight" offer's title, or a fixed fallback when
            // that offer is missing, followed by a fixed suffix.
            TopListIncrementCache.SpecialOffer bestOffer = TopListIncrementCache.getInstance().getOffer("tonight");
            String title = bestOffer == null ? "  \u4eca\u591c\u7529\u5356" : bestOffer.title;
            countdownText.append(title).append("\u5df2\u7ed3\u675f  ");
        }

        holder.countdownView.setText(countdownText);
    }

    /**
     * removeCallbacksAndMessages(null) drops every pending task on this handler, so it stops all
     * countdown chains started by repeated onHeaderCreate calls. Without it, the tasks keep
     * reposting and keep the holder's views reachable.
     */
    public void cancelCountdown() {
        if (ASMUtils.getInterface("a8e88839e0b27f8063410d536a714d45", 5) != null) {
            ASMUtils.getInterface("a8e88839e0b27f8063410d536a714d45", 5).accessFunc(5, new Object[0], this);
            return;
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Returns 0 outside sale mode, which makes the delta negative and selects the ended text. In
     * sale mode it parses itemValue as a date-time string through DateUtil.
     */
    private long getSaleEndMillis() {
        if (ASMUtils.getInterface("a8e88839e0b27f8063410d536a714d45", 6) != null) {
            return ((Long) ASMUtils.getInterface("a8e88839e0b27f8063410d536a714d45", 6).accessFunc(6, new Object[0], this)).longValue();
        }
        long endMillis = 0;

        if (isTonightSale() && tonightSaleSetting != null && !StringUtil.isEmpty(tonightSaleSetting.itemValue)) {
            endMillis = DateUtil.getCalendarByDateTimeStr(tonightSaleSetting.itemValue).getTimeInMillis();
        }

        return endMillis;
    }

    /**
     * Only the presence of a non-empty itemValue is tested, so a sale whose end time has already
     * passed still counts as tonight sale here.
     */
    private boolean isTonightSale() {
        if (ASMUtils.getInterface("a8e88839e0b27f8063410d536a714d45", 7) != null) {
            return ((Boolean) ASMUtils.getInterface("a8e88839e0b27f8063410d536a714d45", 7).accessFunc(7, new Object[0], this)).booleanValue();
        }
        return tonightSaleSetting != null && !TextUtils.isEmpty(tonightSaleSetting.itemValue);
    }


    @Override
    protected boolean shouldShow(HotelListCacheBean listCacheBean) {
        if (ASMUtils.getInterface("a8e88839e0b27f8063410d536a714d45", 1) != null) {
            return ((Boolean) ASMUtils.getInterface("a8e88839e0b27f8063410d536a714d45", 1).accessFunc(1, new Object[]{listCacheBean}, this)).booleanValue();
        }
        // Shown for every bean, whatever its contents.
        return true;
    }


    /**
     * Child views cached in the convertView tag, so recycled rows skip findViewById.
     */
    private static class PosterViewHolder {
        private TextView countdownView;
        private ImageView posterView;
    }

    /**
     * A non-static inner class: each task keeps the header and the holder it was created for.
     * Running it re-enters updateCountdown, which posts the next task.
     */
    private class CountdownTask implements Runnable {

        private PosterViewHolder holder;

        public CountdownTask(PosterViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void run() {
            if (ASMUtils.getInterface("9ef96397175c85741dd3bbb609a56d43", 1) != null) {
                ASMUtils.getInterface("9ef96397175c85741dd3bbb609a56d43", 1).accessFunc(1, new Object[0], this);
                return;
            }
            updateCountdown(holder);
        }

    }

}
