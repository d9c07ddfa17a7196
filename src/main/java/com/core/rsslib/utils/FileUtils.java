/*
 * File helpers that write and read whole UTF-8 text files in the app's private files directory,
 * and compute a file's MD5 digest by streaming it in 8 KB chunks. Reading and writing pass
 * IOException to the caller. The MD5 helper swallows failures and returns an empty string instead.
 */
package com.core.rsslib.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 文件工具：应用私有目录读写、文件 MD5
 */
public class FileUtils {
    private static final Charset UTF8 = Charset.forName("UTF-8");

    public static void writeFileToData(Context context, String content, String fileName) throws IOException {
        // MODE_PRIVATE replaces any existing file of that name rather than appending to it.
        OutputStream os = context.openFileOutput(fileName, Context.MODE_PRIVATE);
        try {
            os.write(content.getBytes(UTF8));
        } finally {
            os.close();
        }
    }

    public static String readFileToData(Context context, String fileName) throws IOException {
        InputStream is = context.openFileInput(fileName);
        try {
            // readAll loads the whole file before decoding, so no multi-byte character is split
            // across buffer boundaries.
            return new String(readAll(is), UTF8);
        } finally {
            is.close();
        }
    }

    /**
     * 文件内容的 MD5（大写十六进制），读取失败时为空串
     */
    public static String getFileMD5ToString(String filePath) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            InputStream is = new FileInputStream(filePath);
            try {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = is.read(buffer)) != -1) {
                    digest.update(buffer, 0, len);
                }
            } finally {
                is.close();
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : digest.digest()) {
                // Each byte becomes two uppercase hex digits (byte -1 gives FF), so a successful
                // result is always 32 characters.
                sb.append(String.format("%02X", b));
            }
            return sb.toString();
        } catch (IOException | NoSuchAlgorithmException e) {
            return "";
        }
    }

    /**
     * Reads until EOF into a growing buffer; an empty stream yields an empty array.
     */
    private static byte[] readAll(InputStream is) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int len;
        while ((len = is.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
        return out.toByteArray();
    }
}
