/*
 * Static helpers that read the process name and app version, format amounts, padded numbers and
 * countdowns, and check a decimal input. Others copy text to the clipboard and fill TextViews with
 * an icon or with items from a split list.
 */
package com.evlalia.zfy.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.core.rsslib.utils.ContextUtils;
import com.core.rsslib.utils.ToastUtils;

import java.io.BufferedReader;
import java.io.FileReader;
import java.text.DecimalFormat;

public class Utils {

    /**
     * 进程名，读取失败返回 null
     */
    public static String getProcessName(int pid) {
        // cmdline holds the arguments separated by NUL characters. trim also strips the trailing
        // NULs, because it removes every char up to a space. Any error, including a missing file,
        // yields null.
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"))) {
            String processName = reader.readLine();
            return processName == null ? null : processName.trim();
        } catch (Exception e) {
            return null;
        }
    }

    public static String getAppVersionName() {
        return PackageUtils.getVersionName(ContextUtils.getContext());
    }

    /**
     * 设置 TextView 的图标：side 1 左、2 上、3 右、4 下；res 为 0 时清除图标
     */
    public static void setDrawable(TextView textView, int res, int side) {
        Drawable drawable = res == 0 ? null : ContextCompat.getDrawable(textView.getContext(), res);
        // A side other than 1 to 4 clears all four icons.
        textView.setCompoundDrawablesWithIntrinsicBounds(side == 1 ? drawable : null, side == 2 ? drawable : null,
                side == 3 ? drawable : null, side == 4 ? drawable : null);
    }

    /**
     * 金额保留两位小数，空值为 "0.00"
     */
    public static String formatAmount(String amount) {
        // Non-numeric input throws NumberFormatException from parseDouble.
        return TextUtils.isEmpty(amount) ? formatAmount(0) : formatAmount(Double.parseDouble(amount));
    }

    public static String formatAmount(double amount) {
        // Rounds half-even, the DecimalFormat default: 3.14159 gives "3.14", 2.5 gives "2.50" and
        // 0.125 gives "0.12".
        return new DecimalFormat("0.00").format(amount);
    }

    public static String formatString(String str) {
        return str == null ? "" : str;
    }

    public static String formatTwoDigits(int number) {
        // Pads to at least two digits: 7 gives "07", and 123 stays "123".
        return String.format("%02d", number);
    }

    /**
     * 毫秒数显示为 时:分:秒，如 3723000 为 "01:02:03"
     */
    public static String formatCountdown(long millis) {
        long seconds = millis / 1000;
        // Hours are not wrapped at 24: 90000000 ms gives "25:00:00".
        return String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    /**
     * 是否为数字，最多两位小数
     */
    public static boolean isOnlyPointNumber(String number) {
        // A trailing point is accepted, as in "12.", but a leading point as in ".5", a sign, or
        // more than two decimals are not.
        return number.matches("\\d+(\\.\\d{0,2})?");
    }

    public static void setClipboard(Context context, String text) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        manager.setPrimaryClip(ClipData.newPlainText(null, text));
    }

    public static void setClipboardToast(Context context, String text) {
        setClipboard(context, text);
        ToastUtils.showShort("复制成功");
    }

    /**
     * 擅长领域，以 ";" 分隔，依次显示在最多三个 TextView 中，其余隐藏
     */
    public static void setProficientListStr(String proficientListStr, TextView... textViews) {
        String[] items = TextUtils.isEmpty(proficientListStr) ? new String[0] : proficientListStr.split(";");
        for (int i = 0; i < textViews.length; i++) {
            // split drops trailing empty pieces. An empty piece in the middle, as in "A;;B", hides
            // its own view while later items keep their positions. Items beyond the number of
            // views are ignored.
            boolean show = i < items.length && !TextUtils.isEmpty(items[i]);
            textViews[i].setText(show ? items[i] : "");
            textViews[i].setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }
}
