/*
 * Glide bitmap transformation that draws grading marks onto an answer-sheet image. It draws a tick
 * for each rectangle from getTickRects and a cross for each rectangle from getCrossRects, in
 * separate colors. Rectangle corners are fractions of the image size, so marks land in place at
 * any resolution. Marks go into the incoming bitmap itself, before any resizing to the requested
 * size.
 */
package com.dalnelor.yeeandroid.utils.imageloader;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.dalnelor.data.network.models.batches.Rect;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public class AnswerSheetTransformation extends BitmapTransformation {
  private static final byte[] identifierBytes = "com.dalnelor.yeeandroid.utils.glide.AnswerSheetTransformation".getBytes(Charset.forName("UTF-8"));
  private Paint paint;
  private CustomGlideLoader answerSheet;

  public AnswerSheetTransformation(CustomGlideLoader answerSheet) {
    super();
    this.answerSheet = answerSheet;
    paint = new Paint();
    paint.setAntiAlias(true);
    paint.setStrokeWidth(ConvertUtils.dp2px(2));
    paint.setStyle(Paint.Style.STROKE);
  }

  @Override
  public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
    // The canvas writes straight into toTransform, so that bitmap must be mutable; Android's
    // Canvas constructor rejects an immutable one.
    Canvas canvas = new Canvas(toTransform);

    int renderWidth = toTransform.getWidth();
    int renderHeight = toTransform.getHeight();

    // Tick marks
    paint.setColor(ColorUtils.getColor(com.dalnelor.yeeandroid.R.color.answer_right));
    for (Rect objQuestion : answerSheet.getTickRects()) {
      // Example: tl (0.1, 0.2) and br (0.3, 0.3) on a 1000x500 image give width 200, height 50 and
      // centre (200, 125). size is min(50, 200)/2 = 12.5, so leftX = 187.5 and topY = 112.5.
      double objQuestionWidth = (objQuestion.getBr().getLeft() - objQuestion.getTl().getLeft())
              * renderWidth;
      double objQuestionHeight = (objQuestion.getBr().getTop() - objQuestion.getTl().getTop()) * renderHeight;
      double objQuestionLeft = renderWidth * objQuestion.getTl().getLeft() + objQuestionWidth / 2;
      double objQuestionTop = renderHeight * objQuestion.getTl().getTop() + objQuestionHeight / 2;
      double size = Math.min(objQuestionHeight, objQuestionWidth) / 2;
      double leftX = objQuestionLeft - size;
      double topY = objQuestionTop - size;
      // In the example, the short stroke runs from the left edge at centre height down to (193.75,
      // 131.25), then the long stroke rises to the square's top-right corner (212.5, 112.5).
      canvas.drawLine((float) (leftX), (float) (topY + size),
              (float) (leftX + size / 2), (float) (topY + size * 3 / 2), paint);

      canvas.drawLine((float) (leftX + size / 2), (float) (topY + size * 3 / 2),
              (float) (leftX + size * 2), (float) topY, paint);

      canvas.drawPoint((float) (leftX + size / 2), (float) (topY + size * 3 / 2), paint);
    }

    // Cross marks
    paint.setColor(ColorUtils.getColor(com.dalnelor.yeeandroid.R.color.answer_wrong));
    for (Rect subQuestion : answerSheet.getCrossRects()) {
      double subQuestionWidth = (subQuestion.getBr().getLeft() - subQuestion.getTl().getLeft())
              * renderWidth;
      double subQuestionHeight = (subQuestion.getBr().getTop() - subQuestion.getTl().getTop()) * renderHeight;
      double subQuestionLeft = renderWidth * subQuestion.getTl().getLeft() + subQuestionWidth / 2;
      double subQuestionTop = renderHeight * subQuestion.getTl().getTop() + subQuestionHeight / 2;
      double size = Math.min(subQuestionHeight, subQuestionWidth) / 2;
      double leftX = subQuestionLeft - size;
      double topY = subQuestionTop - size;
      // The cross is the two diagonals of the mark square, inset by size/4 on every side, so each
      // arm spans 1.5 times size; with size 12.5 and leftX 187.5 it runs from x 190.625 to
      // 209.375.
      canvas.drawLine((float) (leftX + size / 4), (float) (topY + size / 4),
              (float) (leftX + 7 * size / 4), (float) (topY + 7 * size / 4), paint);

      canvas.drawLine((float) (leftX + size / 4), (float) (topY + 7 * size / 4),
              (float) (leftX + 7 * size / 4), (float) (topY + size / 4), paint);
    }

    // A bitmap already at the requested size is returned as is; otherwise a filtered, scaled copy
    // is made, which scales the marks and their stroke width too.
    if (toTransform.getWidth() == outWidth && toTransform.getHeight() == outHeight) {
      return toTransform;
    }

    return Bitmap.createScaledBitmap(toTransform, outWidth, outHeight, true);
  }

  @Override
  public void updateDiskCacheKey(MessageDigest messageDigest) {
    messageDigest.update(identifierBytes);
  }

  /**
   * Every instance compares equal and shares one constant hash, so Glide's caches treat all
   * instances as the same transformation, whatever loader they wrap.
   */
  @Override
  public boolean equals(Object obj) {
    return obj instanceof AnswerSheetTransformation;
  }

  @Override
  public int hashCode() {
    return -402700774;
  }
}
