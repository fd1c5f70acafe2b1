/*
 * Extracts a zip archive, read from a file path or from an open stream, into a target directory.
 * Each entry's name loses its first path segment and is resolved against the target. It is
 * rejected if its canonical path falls outside that directory. Directories are then created and
 * file bytes are copied through a 2048-byte buffer. Any IOException stops extraction, is logged
 * and becomes a false result, and entries written before the failure stay on disk.
 */
package jalvomex.pipvideos.slideshowmaker.Util__rah;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class RahFileZipOperation {
    private static String TAGrah = "FileZipOperation";
    private static final int BUFFER_SIZErah = 2048;

    /**
     * Canonical paths resolve "..", symbolic links and repeated separators before the check, and
     * the entry must equal the base or start with base plus a separator. The separator keeps a
     * sibling such as /data/out2 from passing as inside /data/out. Example: target /data/out with
     * name "../x" resolves to /data/x, fails both tests and throws.
     */
    private static File resolveEntryrah(String targetPath, String name) throws IOException {
        File entryFile = new File(targetPath, name);
        String basePath = new File(targetPath).getCanonicalPath();
        String entryPath = entryFile.getCanonicalPath();
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        if (!entryPath.equals(basePath) && !entryPath.startsWith(prefix)) {
            throw new IOException("Invalid path: " + name);
        }
        // Returns the unresolved File, not the canonical one, and the caller writes through this
        // path.
        return entryFile;
    }


    public static Boolean unziprah(String sourcePath, String targetPath) {
        ZipInputStream zipInputStream = null;
        try {
            // Create ZipInputStream to read the zip file
            zipInputStream = new ZipInputStream(new BufferedInputStream(new FileInputStream(sourcePath)));
            byte[] buffer = new byte[BUFFER_SIZErah];

            // Extract each entry
            ZipEntry zipEntry;
            while ((zipEntry = zipInputStream.getNextEntry()) != null) {

                String strEntry = zipEntry.getName();

                Log.e(TAGrah, strEntry + "--");

                // indexOf gives -1 when there is no slash, so index becomes 0 and the name is kept
                // whole; otherwise everything through the first slash is dropped. Example:
                // "theme/img/a.png" becomes "img/a.png", and the folder entry "theme/" becomes "",
                // which resolves to the target directory itself.
                int index = strEntry.indexOf("/") + 1;
                strEntry = strEntry.substring(index);

                File entryFile = resolveEntryrah(targetPath, strEntry);
                File entryDir;
                // A directory entry needs itself created, and a file entry needs its parent.
                if (zipEntry.isDirectory()) {
                    entryDir = entryFile;
                } else {
                    entryDir = entryFile.getParentFile();
                }

                // A false result from mkdirs is reported as FileNotFoundException, which the
                // IOException handler turns into a false return.
                if (!entryDir.isDirectory()) {
                    if (!entryDir.mkdirs()) {
                        throw new FileNotFoundException ("Invalid path: " + entryDir.getAbsolutePath());
                    }
                }

                if (!zipEntry.isDirectory()) {
                    FileOutputStream fos = new FileOutputStream(entryFile);
                    try {
                        int len = 0;
                        // ZipInputStream.read returns -1 at the end of the current entry, not the
                        // whole archive, so this loop copies exactly one entry.
                        while ((len = zipInputStream.read(buffer)) != -1) {
                            fos.write(buffer, 0, len);
                        }
                    } finally {
                        // Closing in finally releases the output file even when a read or write
                        // throws.
                        fos.close();
                    }
                }
            }
            // Reached only after getNextEntry returns null, once every entry has been handled.
            return true;
        } catch (IOException e) {
            Log.e(TAGrah, e.getMessage());
            return false;
        } finally {
            if (zipInputStream != null) {
                try {
                    zipInputStream.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * Runs the same steps as the path overload but reads a caller-supplied stream without extra
     * buffering; closing the ZipInputStream in finally also closes that stream.
     */
    public static Boolean unziprah(InputStream stream, String targetPath) {

        ZipInputStream zipInputStream = null;
        try {
            // Create ZipInputStream to read the zip file
            zipInputStream = new ZipInputStream(stream);
            byte[] buffer = new byte[BUFFER_SIZErah];

            // Extract each entry
            ZipEntry zipEntry;
            while ((zipEntry = zipInputStream.getNextEntry()) != null) {

                String strEntry = zipEntry.getName();

                Log.e(TAGrah, strEntry + "--");

                int index = strEntry.indexOf("/") + 1;
                strEntry = strEntry.substring(index);

                File entryFile = resolveEntryrah(targetPath, strEntry);
                File entryDir;
                if (zipEntry.isDirectory()) {
                    entryDir = entryFile;
                } else {
                    entryDir = entryFile.getParentFile();
                }

                if (!entryDir.isDirectory()) {
                    if (!entryDir.mkdirs()) {
                        throw new FileNotFoundException("Invalid path: " + entryDir.getAbsolutePath());
                    }
                }

                if (!zipEntry.isDirectory()) {
                    FileOutputStream fos = new FileOutputStream(entryFile);
                    try {
                        int len = 0;
                        while ((len = zipInputStream.read(buffer)) != -1) {
                            fos.write(buffer, 0, len);
                        }
                    } finally {
                        fos.close();
                    }
                }
            }
            return true;
        } catch (IOException e) {
            Log.e(TAGrah, e.getMessage());
            return false;
        } finally {
            if (zipInputStream != null) {
                try {
                    zipInputStream.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
