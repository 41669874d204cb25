/*
 * Reads a whole file into memory in 8 KB chunks, collecting them in a ByteArrayOutputStream and
 * returning the joined bytes.
 */
package com.solromex.common;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class StorageConstant {

    /** Whole file as bytes; an empty array when it cannot be read. */
    public static byte[] convertFileToByteArray(File file) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            byte[] buffer = new byte[8192];
            int read;
            // read returns -1 only at end of stream; only the count actually read is copied, so a
            // short last chunk adds no stale buffer bytes.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            Utils.Log("convertFileToByteArray: " + e);
            // Bytes read before the failure are dropped, so a caller cannot tell an unreadable
            // file from an empty one.
            return new byte[0];
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
        return out.toByteArray();
    }
}
