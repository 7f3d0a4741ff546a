// Stand-in for the app's ctrip.android.pkg.util.Un7zUtil (not available here): unpacks 7z archives.
// This build bundles no 7z decoder, so unpacking fails with an IOException.
package ctrip.android.pkg.util;

import java.io.IOException;

public class Un7zUtil {
    public static void extract7z(String archivePath, String outputDirectory) throws IOException {
        throw new IOException("no 7z decoder in this build to unpack " + archivePath);
    }
}
