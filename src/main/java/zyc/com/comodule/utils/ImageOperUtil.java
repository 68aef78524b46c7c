/*
 * Decodes images in RGB_565, crops a bitmap around its center to a width:height ratio, scales it
 * to an exact size, and encodes it as Base64 JPEG text. Each method returns a decoded or newly
 * made Bitmap. Only imageCrop may recycle its input, and only when the caller asks.
 */
package zyc.com.comodule.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * 图片工具
 */
public class ImageOperUtil {

    /**
     * 以省内存的方式读取资源图片
     */
    public static BitmapDrawable readResImgAndOptions(Context context, int resId) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // RGB_565 stores 2 bytes per pixel instead of ARGB_8888's 4 and has no alpha channel, so
        // transparent areas lose their transparency.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        InputStream is = context.getResources().openRawResource(resId);
        return new BitmapDrawable(context.getResources(), BitmapFactory.decodeStream(is, null, options));
    }

    public static Bitmap readFileAndOptions(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * 按宽高比例(width:height)居中裁剪
     */
    public static Bitmap imageCrop(Bitmap bitmap, int width, int height, boolean recycle) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int cropW = w;
        // Full width is tried first. For a 400x300 bitmap and a 1:1 ratio, cropH = 400 is more
        // than 300, so the crop becomes 300 high and 300 * 1 / 1 = 300 wide.
        int cropH = w * height / width;
        if (cropH > h) {
            cropH = h;
            cropW = h * width / height;
        }
        // The offsets center the crop: (400 - 300) / 2 = 50 on x and 0 on y. Integer division can
        // leave one pixel more on one side than the other.
        Bitmap cropped = Bitmap.createBitmap(bitmap, (w - cropW) / 2, (h - cropH) / 2, cropW, cropH);
        // createBitmap may return the source itself when the crop covers all of it, so recycling
        // is skipped then to keep the returned bitmap usable.
        if (recycle && cropped != bitmap) {
            bitmap.recycle();
        }
        return cropped;
    }

    /**
     * 缩放到指定宽高
     */
    public static Bitmap zoomImg(Bitmap bitmap, int newWidth, int newHeight) {
        Matrix matrix = new Matrix();
        // The scale factors are computed in float, so shrinking 100 to 50 gives 0.5 rather than
        // the integer 0.
        matrix.postScale((float) newWidth / bitmap.getWidth(), (float) newHeight / bitmap.getHeight());
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    public static String Bitmap2StrByBase64(Bitmap bitmap) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // JPEG at quality 80 drops any alpha. Base64.DEFAULT also inserts line breaks into the
        // encoded text.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bos);
        return Base64.encodeToString(bos.toByteArray(), Base64.DEFAULT);
    }
}
