// Stand-in for the app's ctrip.foundation.util.FileUtil (not available here): file helpers.
package ctrip.foundation.util;

import android.content.Context;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;

import ctrip.foundation.FoundationContextHolder;

public class FileUtil {

    /** copies the stream into the other and closes both; false when reading or writing fails */
    public static boolean copyFile(InputStream in, OutputStream out) {
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            out.flush();
            return true;
        } catch (Exception e) {
            return false;
        } finally {
            try {
                in.close();
            } catch (Exception ignored) {
            }
            try {
                out.close();
            } catch (Exception ignored) {
            }
        }
    }

    /** deletes the file, or the folder with all it holds */
    public static void deleteFolderAndFile(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFolderAndFile(child);
            }
        }
        file.delete();
    }

    public static boolean isFileExist(String path) {
        return path != null && new File(path).exists();
    }

    /** the app's folder on external storage, or its own files folder when there is none */
    public static String getExternalDir() {
        Context context = FoundationContextHolder.getApplication();
        if (context == null) {
            return "";
        }
        File dir = context.getExternalFilesDir(null);
        return (dir != null ? dir : context.getFilesDir()).getAbsolutePath();
    }
}
