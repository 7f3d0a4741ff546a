// Stand-in for the app's ctrip.android.pkg.util.Un7zUtil (not available here): unpacks 7z archives,
// handing the work to Apache Commons Compress (its LZMA/LZMA2 through XZ for Java).
package ctrip.android.pkg.util;

import org.apache.commons.compress.archivers.sevenz.SevenZArchiveEntry;
import org.apache.commons.compress.archivers.sevenz.SevenZFile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class Un7zUtil {
    /** unpacks every entry of the archive into the output directory, made when missing */
    public static void extract7z(String archivePath, String outputDirectory) throws IOException {
        try (SevenZFile archive = SevenZFile.builder().setFile(archivePath).get()) {
            byte[] buffer = new byte[8192];
            SevenZArchiveEntry entry;
            while ((entry = archive.getNextEntry()) != null) {
                File out = new File(outputDirectory, entry.getName());
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                out.getParentFile().mkdirs();
                try (OutputStream os = new FileOutputStream(out)) {
                    for (int n; (n = archive.read(buffer)) > 0; ) {
                        os.write(buffer, 0, n);
                    }
                }
            }
        }
    }
}
