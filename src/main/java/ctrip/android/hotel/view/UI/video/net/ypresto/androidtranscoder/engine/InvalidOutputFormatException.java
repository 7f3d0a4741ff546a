/*
 * Unchecked exception carrying only a detail message, so callers need not declare it.
 */
package ctrip.android.hotel.view.UI.video.net.ypresto.androidtranscoder.engine;

public class InvalidOutputFormatException extends RuntimeException {
    public InvalidOutputFormatException(String detailMessage) {
        super(detailMessage);
    }
}
