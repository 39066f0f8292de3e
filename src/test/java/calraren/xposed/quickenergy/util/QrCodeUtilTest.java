/*
 * Renders QR codes with native graphics and counts exact black and white pixels to check their
 * content and a centred logo.
 */
package calraren.xposed.quickenergy.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import calraren.xposed.quickenergy.AppTestRunner;

@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QrCodeUtilTest {

    /**
     * Counts only pixels equal to one exact ARGB value; blended or tinted pixels are not counted.
     */
    private static int count(Bitmap bitmap, int color) {
        int n = 0;
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                if (bitmap.getPixel(x, y) == color) n++;
            }
        }
        return n;
    }

    @Test
    public void qrBitmapHoldsDarkAndLightModules() {
        Bitmap qr = QrCodeUtil.createQrBitmap("https://example.org/备份", 200);
        assertEquals(200, qr.getWidth());
        assertEquals(200, qr.getHeight());
        int dark = count(qr, Color.BLACK);
        int light = count(qr, Color.WHITE);
        // Every pixel is pure black or white, with no other colour or blending.
        assertEquals(200 * 200, dark + light);
        // Each colour covering more than 4000 of the 40000 pixels, a tenth, rules out an all-white
        // or all-black bitmap.
        assertTrue(dark > 4000 && light > 4000);
    }

    @Test
    public void logoSitsInTheCentreOfTheCode() {
        Context context = RuntimeEnvironment.getApplication();
        Bitmap logo = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        logo.eraseColor(Color.RED);
        Bitmap qr = QrCodeUtil.createQrWithLogo(context, "hello", logo);
        // The logo variant has a fixed 300 dp size, so the expected width depends on the test
        // device's density.
        int size = QrCodeUtil.dp2px(context, 300);
        assertEquals(size, qr.getWidth());
        assertEquals(Color.RED, qr.getPixel(size / 2, size / 2));
        assertTrue(count(qr, Color.BLACK) > 0 && count(qr, Color.WHITE) > 0);
        assertEquals(Color.BLACK, qr.getPixel(size / 10, size / 10)); // a finder pattern's corner

        // more than a QR code holds: no bitmap
        assertNull(QrCodeUtil.createQrWithLogo(context, "x".repeat(3000), logo));
    }
}
