/*
 * blurBackground blurs a screenshot with two box-blur passes, one along rows and one along
 * columns, into a new ARGB_8888 bitmap. It places that bitmap on the background view and then
 * calls the listener. The blur runs on the calling thread, and its cost grows with width times
 * height times up to 17 pixels per pass.
 */
package com.huawei.hms.support.api.game.ui.notice;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

/**
 * Blurs the screenshot behind the login notice into the notice's background.
 */
public class NoticeCallback
{
  /**
   * A radius of 8 averages up to 17 pixels per axis: the pixel itself and 8 on each side.
   */
  private static final int RADIUS = 8;

  public interface Listener
  {
    void onReady(Activity activity, View view);
  }

  public static void blurBackground(Bitmap screenshot, View background, Activity activity, View notice, Listener listener)
  {
    Bitmap blurred = blur(screenshot);
    // An ImageView gets the bitmap as its image. Any other view gets it as a background drawable,
    // stretched to fit the view.
    if (background instanceof ImageView)
      ((ImageView)background).setImageBitmap(blurred);
    else
      background.setBackground(new BitmapDrawable(background.getResources(), blurred));
    // The listener is called only after the background has been set.
    listener.onReady(activity, notice);
  }

  // A box blur, once along the rows and once along the columns
  private static Bitmap blur(Bitmap source)
  {
    int width = source.getWidth();
    int height = source.getHeight();
    // getPixels fills the array row by row, using width as the stride.
    int[] pixels = new int[width * height];
    source.getPixels(pixels, 0, width, 0, 0, width, height);
    // The inner pass uses step 1 and lineStep width, so it blurs along rows. Its output then feeds
    // the outer pass, which uses step width and lineStep 1 to blur along columns.
    pixels = boxBlur(boxBlur(pixels, width, height, 1, width), width, height, width, 1);
    Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    result.setPixels(pixels, 0, width, 0, 0, width, height);
    return result;
  }

  // Averages each pixel with its neighbours within RADIUS along one axis: step is the distance
  // between neighbours, lineStep the distance between the lines
  private static int[] boxBlur(int[] in, int width, int height, int step, int lineStep)
  {
    // With step 1 there are height lines of width pixels each (rows). Otherwise there are width
    // lines of height pixels each (columns).
    int lines = step == 1 ? height : width;
    int length = step == 1 ? width : height;
    int[] out = new int[in.length];
    for (int line = 0; line < lines; line++)
    {
      // Row r starts at r*width, and column c starts at index c.
      int start = line * lineStep;
      for (int i = 0; i < length; i++)
      {
        int a = 0, r = 0, g = 0, b = 0, n = 0;
        // The window is clipped at the edges, so n is smaller there. For a line of 100 pixels, i=0
        // covers j from 0 to 8 (n=9), while i=50 covers 42 to 58 (n=17).
        for (int j = Math.max(0, i - RADIUS); j <= Math.min(length - 1, i + RADIUS); j++)
        {
          int c = in[start + j * step];
          // The unsigned shift keeps alpha in the range 0 to 255. The other channels are masked
          // after a signed shift.
          a += c >>> 24;
          r += (c >> 16) & 0xFF;
          g += (c >> 8) & 0xFF;
          b += c & 0xFF;
          n++;
        }
        // Integer division truncates each average. Each sum is at most 17*255, so nothing
        // overflows and each average fits its 8 bits.
        out[start + i * step] = ((a / n) << 24) | ((r / n) << 16) | ((g / n) << 8) | (b / n);
      }
    }
    return out;
  }
}
