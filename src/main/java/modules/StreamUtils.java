/*
 * Byte-copy helpers for streams and files. They print I/O errors instead of throwing, so callers
 * cannot detect a failed copy.
 */
package modules;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StreamUtils {
    public static void writeToFile(InputStream in, String path) { // destination file path;
        FileOutputStream fos = null;

        try {
            fos = new FileOutputStream(path);
            StreamUtils.copyStream(in, fos);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            // copyStream already closes both streams; these calls also cover an open that failed
            // before copying began.
            closeStream(in);
            closeOutput(fos);
        }
    }

    public static void copyFile(String srcPath, String dstPath) { // source & destination file paths;
        FileInputStream fis = null;
        FileOutputStream fos = null;

        try {
            fis = new FileInputStream(srcPath);
            fos = new FileOutputStream(dstPath);

            copyStream(fis, fos);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            closeStream(fis);
            closeOutput(fos);
        }
    }

    public static void copyStream(InputStream in, OutputStream out) {
        // Copies through an 8192-byte buffer and writes only the count each read returned, so a
        // short last chunk adds no stale bytes. A read result of -1 marks the end of the stream.
        byte[] buffer = new byte[8192];
        int read;

        try {

            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Both streams are closed even on success, so callers must not reuse them afterwards.
            closeStream(in);
            closeOutput(out);
        }
    }

    public static void closeStream(InputStream in) {
        if (in == null) {
            return;
        }
        try {
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void closeOutput(OutputStream out) {
        // Null is accepted so that finally blocks can pass a stream whose open failed.
        if (out == null) {
            return;
        }
        try {
            // Flushed before closing so that buffered bytes reach the destination.
            out.flush();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
