/*
 * Renders text as QR code bitmaps with ZXing, either plain or with a logo pasted over the centre.
 * Both methods set high error correction, a decoded character set and a margin, then turn the
 * BitMatrix into opaque black-on-white ARGB pixels. dp2px supplies the pixel size for the logo
 * version.
 */
package calraren.xposed.quickenergy.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.Hashtable;

public class QrCodeUtil {

  /**
   * 生成带Logo的二维码
   *
   * @param context             上下文
   * @param content             字符串内容
   * @param bitmap              图标
   */
  public static Bitmap createQrWithLogo(Context context,String content, Bitmap bitmap) {
    //创建参数
    Matrix matrix = new Matrix();
    // The logo is scaled to 200x200 px regardless of its aspect ratio; for example, a 100x50 logo
    // gets sx = 2 and sy = 4.
    float sx = ((float) 200 / bitmap.getWidth());
    float sy = ((float) 200 / bitmap.getHeight());
    matrix.setScale(sx, sy);
    // The local variable is replaced by the scaled result that createBitmap returns from the
    // matrix.
    bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);

    MultiFormatWriter writer = new MultiFormatWriter();
    Hashtable hst = new Hashtable();
    hst.put(EncodeHintType.CHARACTER_SET, decode(0,5,4223)); // 设置字符编码
    hst.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H); // 设置二维码容错，复杂度最高H
    hst.put(EncodeHintType.MARGIN, 2); // 值越大边框越大

    BitMatrix bitMatrix = null;
    try {
      // Each side is 300 dp in pixels, so 600 px at density 2.
      bitMatrix = writer.encode(
        content,
        BarcodeFormat.QR_CODE,
        dp2px(context, 300),
        dp2px(context, 300),
        hst);

    } catch (WriterException e) {
      e.printStackTrace();
      // Encoding failure yields null, so callers must check the result.
      return null;
    }
    int width = bitMatrix.getWidth();
    int height = bitMatrix.getHeight();
    int halfW = width / 2;
    int halfH = height / 2;

    int[] mPixels = new int[width * height];

    for (int y = 0; y < height; y++) {
      for (int x = 0; x < width; x++) {

        // The strict bounds give a 199x199 window around the centre, which the H error-correction
        // level set above is relied on to tolerate. With width 600 and halfW 300, x runs from 201
        // to 399 and maps to logo columns 1 to 199, all inside the 200-px logo.
        if (x > halfW - 100 && x < halfW + 100 && y > halfH - 100 && y < halfH + 100) {
          mPixels[y * width + x] = bitmap.getPixel(x - halfW + 100, y - halfH + 100);
        } else {
          // Set modules become opaque black and unset ones opaque white.
          if (bitMatrix.get(x, y)) {
            mPixels[y * width + x] = 0xff000000;
          } else {
            mPixels[y * width + x] = 0xffffffff;
          }
        }
      }
    }
    Bitmap qrBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    qrBitmap.setPixels(mPixels, 0, width, 0, 0, width, height);

    return qrBitmap;
  }

  /**
   * 生成简单二维码
   *
   * @param content             字符串内容
   * @param widthAndHeight      二维码宽和高
   */
  public static  Bitmap createQrBitmap(String content, int widthAndHeight) {
    try {
      Hashtable hst = new Hashtable();
      hst.put(EncodeHintType.CHARACTER_SET, decode(5,10,-7456)); // 设置字符编码
      hst.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H); // 设置二维码容错，复杂度最高H
      // A margin of 1 gives a narrower quiet border than the logo version's 2.
      hst.put(EncodeHintType.MARGIN, 1); // 值越大边框越大
      BitMatrix bitMatrix = new QRCodeWriter().encode(
        content,
        BarcodeFormat.QR_CODE,
        widthAndHeight, widthAndHeight,hst);
            /*生成像素*/
      int[] mPixels = new int[widthAndHeight * widthAndHeight];
      // The loops index the matrix as exactly widthAndHeight square, the size requested from the
      // encoder.
      for (int y = 0; y < widthAndHeight; y++) {
        for (int x = 0; x < widthAndHeight; x++) {
          if (bitMatrix.get(x, y)) {
            mPixels[y * widthAndHeight + x] = 0xff000000;
          } else {
            mPixels[y * widthAndHeight + x] = 0xffffffff;
          }
        }
      }
      Bitmap bitmap = Bitmap.createBitmap(widthAndHeight,
        widthAndHeight, Bitmap.Config.ARGB_8888);
      bitmap.setPixels(mPixels, 0, widthAndHeight, 0, 0, widthAndHeight, widthAndHeight);
      return bitmap;
    } catch (WriterException e) {
      e.printStackTrace();
    }
    return null;
  }
  /**
   * 根据手机的分辨率从dp转成px
   */
  public static int dp2px(Context context, float dpValue) {
    final float scale = context.getResources().getDisplayMetrics().density;
    // Adding 0.5 before truncation rounds positive values to the nearest pixel; for example, 300
    // dp at density 1.5 gives 450.5, which truncates to 450.
    return (int) (dpValue * scale + 0.5f);
  }
  /**
   * Character table for this class's decode, holding the two charset names.
   */
  private static short[] encoded = {4138, 4139, 4153, 4178, 4167, -7531, -7532, -7546, -7475, -7464};

  private static String decode(int off, int len, int xor) {
    char[] chars = new char[len - off];
    for (int i = 0; i < len - off; i++)
      chars[i] = (char) (encoded[off + i] ^ xor);
    return new String(chars);
  }

}
