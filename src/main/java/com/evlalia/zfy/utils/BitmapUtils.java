/*
 * Image helpers for upload and display. getCompressedPath decodes a local image at reduced size
 * and scales it to a maximum width. It then passes the bitmap to loopCompress, which writes a PNG
 * under the folder from getUploadImageDir and re-encodes with falling quality until the file fits
 * a KB limit, returning the absolute path. The other helpers decode a bitmap from a path or an
 * HTTP URL, and map a file path to a MediaStore content Uri. Failures are mostly reported by
 * returning an empty string or null instead of throwing.
 */
package com.evlalia.zfy.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.core.rsslib.utils.ToastUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import rx.Observable;

public class BitmapUtils {
    /**
     * 压缩后的图片路径后面所带的标记字符串
     */
    public static final String scale_label = "&false&";

    /**
     * 获取压缩后图片的路径
     *
     * @param path    图片的地址
     * @param maxSize 文件大小上限(KB)
     * @param addSuffix 是否在高宽比不为1.25时将scale_label加在路径末尾
     */
    public static Observable<String> getCompressedPath(Context ct, String path, float maxWidth, long maxSize, boolean addSuffix) {
        // Any exception from decoding, scaling or compressing is caught below and turned into an
        // Observable emitting "".
        try {
            BitmapFactory.Options opt = new BitmapFactory.Options();
            // The first pass reads only outWidth and outHeight, without allocating pixels.
            opt.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, opt);

            int srcWidth = opt.outWidth;
            int srcHeight = opt.outHeight;
            float scale = 1.0f;
            // A non-positive maxWidth, or an image already narrow enough, leaves scale at 1, so no
            // sampling or resizing happens.
            if (maxWidth > 0 && srcWidth > maxWidth) {
                scale = (float) opt.outWidth / maxWidth;
            }
            // The ratio is truncated to an integer; e.g. width 3000 and maxWidth 1000 give scale
            // 3.0 and inSampleSize 3, which the decoder may round down to a power of two, so the
            // decoded width can still exceed maxWidth.
            opt.inSampleSize = (int) scale;
            opt.inJustDecodeBounds = false;
            Bitmap bitmap = BitmapFactory.decodeFile(path, opt);
            // Resizes whatever the decoder produced to exactly maxWidth, keeping the aspect ratio;
            // continuing the example, a 1500-wide decode is multiplied by 1000/1500 ≈ 0.667.
            if (scale > 1) {
                int oldWidth = bitmap.getWidth();
                int oldHeight = bitmap.getHeight();
                float scaleWidth = maxWidth / oldWidth;
                Matrix matrix = new Matrix();
                matrix.postScale(scaleWidth, scaleWidth);
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, oldWidth, oldHeight, matrix, true);
            }

            //计算原图高宽比
            float rate = (float) srcHeight / (float) srcWidth;
            // When addSuffix is set and the height/width ratio is not exactly 1.25 (800 wide by
            // 1000 high is 1.25), the limit becomes 3 * 1024 = 3072 KB instead of maxSize.
            String newPath = loopCompress(ct, bitmap, addSuffix && rate != 1.25f ? 3 * 1024 : maxSize, true);
            // The label is added under the same condition, but only to a non-empty path, so a
            // failed compression still yields "".
            return Observable.just(addSuffix && rate != 1.25f && !TextUtils.isEmpty(newPath) ? newPath + BitmapUtils.scale_label : newPath);
        } catch (Exception e) {
            e.printStackTrace();
            return Observable.just("");
        }
    }

    /**
     * 压缩图片
     *
     * @param bitmap  位图
     * @param maxSize 文件大小上限(KB) 不能超过该值
     * @param recycle 循环完毕后是否进行回收
     */
    public static String loopCompress(Context ct, Bitmap bitmap, long maxSize, boolean recycle) {
        return loopCompress(ct, bitmap, "", maxSize, recycle);
    }

    /**
     * 压缩图片
     *
     * @param bitmap  位图
     * @param maxSize 文件大小上限(KB) 不能超过该值
     * @param recycle 循环完毕后是否进行回收
     * @param namePre 文件名，为空时使用当前时间
     */
    public static String loopCompress(Context ct, Bitmap bitmap, String namePre, long maxSize, boolean recycle) {
        // Quality starts at 100 and is lowered each round while the file is still too large.
        boolean needCompress = true;
        int quality = 100;

        String path;
        // Without a prefix the file is named after the current time in milliseconds; reusing the
        // same namePre overwrites the earlier file.
        if (TextUtils.isEmpty(namePre))
            path = String.valueOf(System.currentTimeMillis());
        else
            path = namePre;

        File dir = new File(getUploadImageDir(ct));
        // If getUploadImageDir returned "", this resolves to "/<name>.png".
        File f = new File(dir + "/" + path + ".png");
        try {
            // Stops when the file fits or when quality reaches 0 or below; in the latter case the
            // last written file is returned even though it is over maxSize.
            while (needCompress && quality > 0) {
                FileOutputStream fos = new FileOutputStream(f);
                try {
                    bitmap.compress(Bitmap.CompressFormat.PNG, quality, fos);
                    fos.flush();
                } finally {
                    fos.close();
                }
                // Size in whole KB, rounded down by integer division.
                long length = f.length() / 1024;
                if (length <= maxSize) {
                    needCompress = false;
                } else {
                    // The larger the overshoot, the larger the quality step; e.g. 1100 KB against
                    // a 1000 KB limit is 100 over, so quality drops by 5 to 95.
                    long difference = length - maxSize;
                    if (difference < 8) {
                        quality--;
                    } else if (difference < 64) {
                        quality = quality - 3;
                    } else if (difference < 128) {
                        quality = quality - 5;
                    } else if (difference < 512) {
                        quality = quality - 8;
                    } else if (difference < 1024) {
                        quality = quality - 10;
                    } else {
                        quality = quality - 20;
                    }
                }
            }
            // The bitmap is recycled only on success; after an exception it is left as is.
            if (recycle)
                bitmap.recycle();
            return f.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            // An empty string tells callers such as getCompressedPath that compression failed.
            return "";
        }
    }

    /**
     * 通过路径获取bitmap
     *
     * @param filePath 文件路径
     * @return 如果解码失败或者参数为空则返回空，反之返回bitmap
     */
    public static Bitmap getBitmap(String filePath) {
        // Blank or whitespace-only paths return null without touching the file system, and a file
        // that fails to decode also gives null.
        return isSpace(filePath) ? null : BitmapFactory.decodeFile(filePath);
    }

    public static boolean isSpace(final String s) {
        return s == null || s.trim().length() == 0;
    }

    //返回图片存放目录
    public static String getUploadImageDir(Context ct) {
        String filePath = Environment.getExternalStorageDirectory() + "/rss";
        // 判断SDCard是否存在
        boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        // The folder is created only when storage is mounted, and the path is returned whether or
        // not mkdirs succeeds.
        if (sdCardExist) {
            File file = new File(filePath);
            if (!file.exists()) {
                file.mkdirs();// 创建文件夹
            }
            return filePath;
        } else {
            // Shows a short toast and returns "", which loopCompress then uses as the directory.
            ToastUtils.showShort("外部存储设备异常");
            return "";
        }
    }

    /**
     * 根据网络图片url获取一张bitmap
     */
    public static Bitmap getNetBitmap(String imgUrl) {
        // Stays null for a non-200 response, undecodable data or any exception, so callers must
        // handle null.
        Bitmap bitmap = null;
        InputStream inStream = null;
        HttpURLConnection urlConnection = null;
        try {
            // 首先要将httpUrl对象
            URL httpUrl = new URL(imgUrl);
            // 然后，httpUrl对象的openConnection来获取远程url上的资源，
            // 并且返回一个连接对象，这个父类对象强制转换成HttpURLConnection连接类型
            urlConnection = (HttpURLConnection) httpUrl.openConnection();
            // 请求方式
            urlConnection.setRequestMethod("GET");
            // 设置连接超时时间
            urlConnection.setConnectTimeout(10000);
            // 真正建立连接
            urlConnection.connect();

            // Only an HTTP 200 response is decoded.
            if (HttpURLConnection.HTTP_OK == urlConnection.getResponseCode()) {
                inStream = urlConnection.getInputStream();
                bitmap = BitmapFactory.decodeStream(inStream);
                inStream.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * 从输入流中获取字节数组
     */
    private static byte[] getBytesByInputStream(InputStream inputStream) {
        // Returns null if reading fails, because bytes is assigned only after the full copy and
        // flush.
        byte[] bytes = null;
        BufferedInputStream bis = new BufferedInputStream(inputStream);
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        BufferedOutputStream bos2 = new BufferedOutputStream(bos);
        byte[] buffer = new byte[1024 * 8];
        int length = 0;
        try {
            // Copies in 8 KB chunks until read returns -1 at end of stream.
            while ((length = bis.read(buffer)) > 0) {
                bos2.write(buffer, 0, length);
            }
            bos2.flush();
            // Read from the inner ByteArrayOutputStream after the flush has pushed out any bytes
            // still buffered in bos2.
            bytes = bos.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                bos2.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                bis.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return bytes;
    }

    /**
     * 将图片路径转换为Uri
     */
    public static Uri getUri(Context ct, String path) {
        // A null path returns null at once.
        if (path != null) {
            int imageId = 0;
            // Decodes percent-escapes so the value can match the plain file path stored in the
            // DATA column.
            path = Uri.decode(path);
            ContentResolver cr = ct.getContentResolver();
            StringBuffer buff = new StringBuffer();
            // The path is passed as a selection argument for "=?" instead of being joined into the
            // SQL text.
            buff.append("(")
                    .append(MediaStore.Images.ImageColumns.DATA)
                    .append("=?")
                    .append(")");
            Cursor cur = cr.query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.ImageColumns._ID},
                    buff.toString(), new String[]{path}, null);
            try {
                cur.moveToFirst();
                // Walks every matching row and keeps the last _ID seen; with no rows imageId stays
                // 0.
                while (cur.isAfterLast() == false) {
                    imageId = cur.getInt(cur
                            .getColumnIndex(MediaStore.Images.ImageColumns._ID));
                    cur.moveToNext();
                }
            } finally {
                cur.close();
            }
            if (imageId != 0) {
                Uri uri = Uri.parse("content://media/external/images/media/"
                        + imageId);
                if (uri != null) {
                    return uri;
                }
            }
        }
        return null;
    }
}
