/*
 * Renders a string as a QR code bitmap with ZXing, then trims most of the quiet zone. The
 * BitMatrix from encode is walked row by row into an ARGB pixel array. Dark modules become opaque
 * black, or, when isBgLogo is set, are sampled from the image loaded from qrLogoId. Light modules
 * stay transparent, or are sampled from the image loaded from qrPadId. The scan also records the
 * first dark module, and the crop step uses it to cut the border down to QR_PADDING pixels on each
 * side.
 */
package com.lorvavio.cdd.ui.ticket.qrcode;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.lorvavio.util.ImageUtils;

import java.util.Hashtable;

public final class QrCodeUtils {

    private static final int QR_PADDING = 10;

    /** 转换画布颜色 */
    private static final int BLACK_COLOR = 0xff000000;

    public static Bitmap createQrCode(String qrCode, int qrSize, int qrPadId,
                                      int qrLogoId, Context context, boolean isBgLogo) throws WriterException {

        Hashtable<EncodeHintType, String> hints = new Hashtable<EncodeHintType, String>();
        // 二维码编码
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");

        //二维码大小
        BitMatrix matrix = new MultiFormatWriter().encode(
                qrCode, BarcodeFormat.QR_CODE, qrSize, qrSize,
                hints);

        // 二维码宽高
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        Bitmap qrLogoTemp = null;
        Bitmap qrPadTemp = null;
        // Both resources are decoded and scaled to qrSize x qrSize, so getPixel can be called with
        // the same (j, i) coordinates as the matrix.
        if (isBgLogo) {
            //已生成虚拟商品的二维码背景
            qrLogoTemp = loadScaledBitmap(context, qrPadId, qrSize);
            //二维码logo
            qrPadTemp = loadScaledBitmap(context, qrLogoId, qrSize);
        }

        // 第一个深色模块的坐标
        int left = 0;
        int top = 0;
        // Set on the first dark module in row-major order. In a QR symbol that is the top-left
        // corner of the top-left finder pattern, so left and top give the quiet-zone width on
        // those two sides.
        boolean is = false;

        for (int i = 0; i < height; i++) {
            for (int j = 0; j < width; j++) {
                if (matrix.get(j, i)) {
                    if (!is) {
                        top = i;
                        left = j;
                        is = true;
                    }
                    if (isBgLogo) {
                        pixels[i * width + j] = qrPadTemp.getPixel(j, i);
                    } else {
                        pixels[i * width + j] = BLACK_COLOR;
                    }
                } else {
                    // Without isBgLogo, light modules keep the array's default 0, which is fully
                    // transparent in ARGB_8888.
                    if (isBgLogo) {
                        pixels[i * width + j] = qrLogoTemp.getPixel(j, i);
                    }
                }
            }
        }
        // 生成位图
        Bitmap bitmap = Bitmap.createBitmap(width, height,
                Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        Bitmap qrCodeCache = bitmap;
        // 裁掉多余的留白，四周只保留 QR_PADDING 像素
        if (left > QR_PADDING) {
            // The same margin is removed from opposite sides, assuming the symbol is centred. For
            // qrSize 400 and a first dark module at (30, 30), startX = startY = 20 and the result
            // is 360 x 360 with 10 px around the code.
            int startX = left - QR_PADDING;
            int startY = top - QR_PADDING;
            if (startX >= 0 && startY >= 0) {
                qrCodeCache = Bitmap.createBitmap(qrCodeCache, startX, startY,
                        width - startX * 2, height - startY * 2);
                // The pixels have already been copied into the array, so the scaled source images
                // are no longer read after this point.
                if (isBgLogo) {
                    //回收背景
                    qrLogoTemp.recycle();
                    //回收logo
                    qrPadTemp.recycle();
                }
            }
        }

        return qrCodeCache;
    }

    /**
     * 根据指定大小，生成bitmap
     */
    private static Bitmap loadScaledBitmap(Context context, int resId, int size) {
        return ImageUtils.scaleBitmap(BitmapFactory.decodeResource(
                context.getResources(), resId), size, size);
    }

}
