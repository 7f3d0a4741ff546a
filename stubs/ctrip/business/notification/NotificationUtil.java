// Stand-in for the app's ctrip.business.notification.NotificationUtil (not available here): posts
// a notification of the app.
package ctrip.business.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.widget.RemoteViews;

public class NotificationUtil {
    private static final String DEFAULT_CHANNEL = "ctrip_default";

    /**
     * Posts a notification with the title and text that opens contentIntent when tapped. The large
     * icon, ticker, custom views and channel are used when given; notificationId 0 lets the text's
     * hash pick the id.
     */
    public static void executeNotification(Context context, Bitmap largeIcon, String title, String ticker, String content,
                                           RemoteViews contentView, RemoteViews bigContentView, PendingIntent contentIntent,
                                           int notificationId, String channelId) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        String channel = channelId == null ? DEFAULT_CHANNEL : channelId;
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (manager.getNotificationChannel(channel) == null) {
                manager.createNotificationChannel(new NotificationChannel(channel, channel, NotificationManager.IMPORTANCE_DEFAULT));
            }
            builder = new Notification.Builder(context, channel);
        } else {
            builder = new Notification.Builder(context);
        }
        builder.setSmallIcon(context.getApplicationInfo().icon != 0 ? context.getApplicationInfo().icon : android.R.drawable.stat_notify_chat)
                .setContentTitle(title)
                .setContentText(content)
                .setTicker(ticker != null ? ticker : content)
                .setContentIntent(contentIntent)
                .setAutoCancel(true);
        if (largeIcon != null) {
            builder.setLargeIcon(largeIcon);
        }
        if (contentView != null) {
            builder.setContent(contentView);
        }
        if (bigContentView != null) {
            builder.setCustomBigContentView(bigContentView);
        }
        int id = notificationId != 0 ? notificationId : String.valueOf(title).hashCode() * 31 + String.valueOf(content).hashCode();
        manager.notify(id, builder.build());
    }
}
