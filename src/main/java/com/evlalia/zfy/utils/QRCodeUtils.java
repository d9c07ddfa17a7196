/*
 * Renders text into a QR code bitmap with ZXing, and captures a laid-out view into an image file.
 * The QR path encodes with UTF-8 and error level Q, then copies the bit matrix into a colour pixel
 * array. Capturing waits for a global layout pass with a non-zero size, draws the view onto a
 * bitmap, saves it through BitmapUtils, asks the media scanner to index the file and reports the
 * outcome through ShotCallback.
 */
package com.evlalia.zfy.utils;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;

import com.core.rsslib.utils.ContextUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.File;
import java.util.Hashtable;

public class QRCodeUtils {
    private static final String TAG = "viewShot: ";

    private static final String IMAGE_FILE_NAME_TEMPLATE = "Image%s.jpg";
    private static final String IMAGE_FILE_PATH_TEMPLATE = "%s/%s";

    /**
     * Draws black on white with margin "0", which asks ZXing for no quiet zone around the code.
     */
    public static Bitmap createQRCodeBitmap(String content, int width, int height) {
        return createQRCodeBitmap(content, width, height, "0", Color.BLACK, Color.WHITE);
    }

    /**
     * 生成二维码 要转换的地址或字符串,可以是中文
     */
    public static Bitmap createQRCodeBitmap(String url, int width, int height, String margin, int color_black, int color_white) {
        // Empty or null content and negative sizes return null before encoding; only a
        // WriterException from encoding is caught, and it also gives null.
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        if (width < 0 || height < 0) {
            return null;
        }
        try {
            /** 1.配置二维码参数 */
            // 字符转码格式集合
            Hashtable<EncodeHintType, String> configs = new Hashtable<>();
            // 指定编码格式
            configs.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            //容错等级 L、M、Q、H 其中 L 为最低, H 为最高
            configs.put(EncodeHintType.ERROR_CORRECTION, "Q");//容错率
            //设置边距
            if (!TextUtils.isEmpty(margin)) {
                configs.put(EncodeHintType.MARGIN, margin);
            }

            /** 2.将配置参数传入到 QRCodeWriter 的 encode 方法生成 BitMatrix(位矩阵)对象 */
            QRCodeWriter writer = new QRCodeWriter();
            BitMatrix bitMatrix = writer.encode(url, BarcodeFormat.QR_CODE, width, height, configs);

            /** 3.创建像素数组,并根据 BitMatrix(位矩阵)对象为数组元素赋颜色值 */
            int[] pixels = new int[width * height];
            // Pixels are row-major: for width 200, the module at x 3, y 2 lands at index 2 * 200 +
            // 3 = 403.
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (bitMatrix.get(x, y)) {
                        //黑色色块像素设置颜色值
                        pixels[y * width + x] = color_black;
                    } else {
                        //白色色块像素设置颜色值
                        pixels[y * width + x] = color_white;
                    }
                }
            }
            /** 4.创建 Bitmap 对象,根据像素数组设置 Bitmap 每个像素点的颜色值,并返回 Bitmap 对象 */
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;

        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The short overloads fill in an empty file name, recycling enabled and no callback where
     * those are not given.
     */
    public static void viewShot(View view){
        viewShot(view,true,null);
    }

    public static void viewShot(View view,String fileName){
        viewShot(view,fileName,true,null);
    }

    public static void viewShot(View view,ShotCallback callback){
        viewShot(view,true,callback);
    }

    public static void viewShot(View view, boolean isRecycle,ShotCallback callback) {
        viewShot(view,"",isRecycle,callback);
    }

    /**
     * The capture does not happen now: it runs on a later global layout callback, so a view that
     * never lays out again is never captured.
     */
    public static void viewShot(View view,String fileName, boolean isRecycle,ShotCallback shotCallback) {
        ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
//              ViewTreeObserver观察视图大小改变后触发
                if (view.getWidth() > 0 && view.getHeight() > 0) {
                    try {
                        // Removing the listener first makes the capture run once, even though
                        // global layout callbacks keep firing.
                        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        Log.d(TAG,"截屏开始");
                        Bitmap mBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(mBitmap);
                        view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
                        view.draw(canvas);
                        String imagePath = BitmapUtils.loopCompress(ContextUtils.getContext(), mBitmap,fileName, 100, isRecycle);
                        Log.d(TAG,"截屏完成 "+imagePath);
//                        发送广播通知相册，否则在相册不显示
                        view.getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(imagePath))));
                        // The callback receives the same bitmap that was handed to BitmapUtils
                        // along with isRecycle, plus the saved path.
                        if (shotCallback !=null) shotCallback.onShotComplete(mBitmap,imagePath,true);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.d(TAG,"截屏失败");
                        // Any exception from drawing, saving or the broadcast is reported as a
                        // failure with a null bitmap and path.
                        if (shotCallback !=null) shotCallback.onShotComplete(null,null,false);
                    }
                }else{
                    Log.d(TAG,"width or height must > 0");
                }
            }
        };

// 添加对视图大小改变的监听
        view.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
    }

    public  interface ShotCallback{
        void onShotComplete(Bitmap bmp,String filePath,boolean isSuccess);
    }

}
