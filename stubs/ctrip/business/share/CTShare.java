// Stand-in for the app's ctrip.business.share.CTShare (not available here): the app's share
// service; CTShareType names the channels it can share to. There is no share panel here: a custom
// share waits as the pending share until a channel is picked with share(type). Sharing to a
// channel sends the content to the app behind it (text message, e-mail, the system's share
// sheet, or the chat or social app when installed) or copies it to the clipboard; the
// result listener hears success, or failure when the channel's app is missing or gets no content.
package ctrip.business.share;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

public class CTShare {

    public enum CTShareType {
        CTShareTypeWeixinFriend,
        CTShareTypeWeixinCircle,
        CTShareTypeQQ,
        CTShareTypeQQZone,
        CTShareTypeSinaWeibo,
        CTShareTypeSMS,
        CTShareTypeEmail,
        CTShareTypeCopy,
        CTShareTypeOSMore,
        CTShareTypeIMFriend;

        /** the channel's bit, for choosing the channels a custom share offers */
        public int getValue() {
            return 1 << ordinal();
        }
    }

    public enum CTShareResult {
        CTShareResultSuccess, CTShareResultFail, CTShareResultCancel
    }

    /** builds the content for the channel the user picked; null shares nothing */
    public interface CTShareDataSourceListener {
        CTShareModel getShareModel(CTShareType shareType);
    }

    public interface CTShareResultListener {
        void onShareResultBlock(CTShareResult result, CTShareType shareType, String message);
    }

    private static CTShare pendingShare;

    private final Context context;
    private final String tag;
    private CTShareDataSourceListener dataSource;
    private CTShareResultListener resultListener;
    private int shareTypes;

    public CTShare(Context context, String tag) {
        this.context = context;
        this.tag = tag == null ? "" : tag;
    }

    /** offers every channel */
    public void doCustomShare(CTShareDataSourceListener dataSource, CTShareResultListener resultListener) {
        doCustomShare(dataSource, resultListener, ~0);
    }

    /** offers the channels whose bits (CTShareType.getValue) are set in shareTypes */
    public void doCustomShare(CTShareDataSourceListener dataSource, CTShareResultListener resultListener, int shareTypes) {
        this.dataSource = dataSource;
        this.resultListener = resultListener;
        this.shareTypes = shareTypes;
        synchronized (CTShare.class) {
            pendingShare = this;
        }
    }

    /** the custom share waiting for a channel to be picked, null when none is */
    public static synchronized CTShare getPendingShare() {
        return pendingShare;
    }

    /** picks a channel of the pending custom share: its content is built and shared there */
    public void share(CTShareType type) {
        synchronized (CTShare.class) {
            if (pendingShare == this) {
                pendingShare = null;
            }
        }
        if ((shareTypes & type.getValue()) == 0) {
            report(resultListener, CTShareResult.CTShareResultFail, type, "channel not offered");
            return;
        }
        doOneShare(dataSource == null ? null : dataSource.getShareModel(type), type, resultListener);
    }

    /** shares the content to one channel */
    public void doOneShare(CTShareModel model, CTShareType type, CTShareResultListener listener) {
        if (model == null || context == null) {
            report(listener, CTShareResult.CTShareResultFail, type, "nothing to share");
            return;
        }
        String text = join(model.title, model.message, model.webpageUrl);
        Intent intent;
        switch (type) {
            case CTShareTypeCopy:
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText(tag, text));
                report(listener, CTShareResult.CTShareResultSuccess, type, "");
                return;
            case CTShareTypeSMS:
                intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:")).putExtra("sms_body", text);
                break;
            case CTShareTypeEmail:
                intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
                        .putExtra(Intent.EXTRA_SUBJECT, model.title).putExtra(Intent.EXTRA_TEXT, join(model.message, model.webpageUrl));
                break;
            case CTShareTypeOSMore:
                intent = Intent.createChooser(new Intent(Intent.ACTION_SEND).setType("text/plain")
                        .putExtra(Intent.EXTRA_TEXT, text), model.title);
                break;
            default:
                if (!isThirdAppInstallWithShareType(type)) {
                    report(listener, CTShareResult.CTShareResultFail, type, "app not installed");
                    return;
                }
                intent = new Intent(Intent.ACTION_SEND).setType("text/plain").setPackage(packageOf(type))
                        .putExtra(Intent.EXTRA_TEXT, text);
                break;
        }
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        report(listener, CTShareResult.CTShareResultSuccess, type, "");
    }

    /** whether the app behind the channel is installed; channels of the system need none */
    public boolean isThirdAppInstallWithShareType(CTShareType type) {
        String packageName = packageOf(type);
        if (packageName == null) {
            return true;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return false;
        }
    }

    private static String packageOf(CTShareType type) {
        switch (type) {
            case CTShareTypeWeixinFriend:
            case CTShareTypeWeixinCircle:
                return "com.tencent.mm";
            case CTShareTypeQQ:
            case CTShareTypeQQZone:
                return "com.tencent.mobileqq";
            case CTShareTypeSinaWeibo:
                return "com.sina.weibo";
            default:
                return null;
        }
    }

    private static String join(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            if (part != null && !part.isEmpty()) {
                if (builder.length() > 0) {
                    builder.append('\n');
                }
                builder.append(part);
            }
        }
        return builder.toString();
    }

    private static void report(CTShareResultListener listener, CTShareResult result, CTShareType type, String message) {
        if (listener != null) {
            listener.onShareResultBlock(result, type, message);
        }
    }
}
