/*
 * Blurs a bitmap with RenderScript's intrinsic blur after shrinking it to 40% per side, so the
 * result is smaller than the input. For example, a 1000×500 bitmap yields a blurred 400×200 one.
 */
package app.tabs.blur;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

public class BitmapBlur {
    private static final float BLUR_RADIUS = 10f;
    private static final float DOWNSCALE_RATIO = 0.4f;

    public static Bitmap blurBitmap(Context context, Bitmap bitmap) throws Exception {
        int width = Math.round(bitmap.getWidth() * DOWNSCALE_RATIO);
        int height = Math.round(bitmap.getHeight() * DOWNSCALE_RATIO);
        // Blurring the smaller copy costs less work. Passing false for filter skips bilinear
        // filtering when scaling.
        Bitmap inputBitmap = Bitmap.createScaledBitmap(bitmap, width, height, false);
        Bitmap outputBitmap = Bitmap.createBitmap(inputBitmap);

        RenderScript rs = RenderScript.create(context);
        // U8_4 expects four 8-bit channels per pixel, as in ARGB_8888 bitmaps.
        ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        Allocation inputAllocation = Allocation.createFromBitmap(rs, inputBitmap);
        Allocation outputAllocation = Allocation.createFromBitmap(rs, outputBitmap);
        // The intrinsic blur accepts radii above 0 and up to 25; 10 lies in that range.
        blurScript.setRadius(BLUR_RADIUS);
        blurScript.setInput(inputAllocation);
        blurScript.forEach(outputAllocation);
        outputAllocation.copyTo(outputBitmap);
        // Destroying the RenderScript context releases its native resources once the pixels have
        // been copied out.
        rs.destroy();
        return outputBitmap;
    }
}
