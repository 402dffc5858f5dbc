/*
 * Draws a filled, anti-aliased circle in the theme's themePrimary colour. If that attribute cannot
 * be resolved it falls back to -1, which is opaque white as an ARGB int.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import app.ui.base.ThemeUtilsKt;

import com.prireto.landrover.incar.controller.R;

import kotlin.jvm.internal.Intrinsics;

public final class CircleView extends View {
   private final Paint paint;

   public CircleView(Context context) {
      super(context);
      Intrinsics.checkNotNullParameter(context, "context");
      Paint circlePaint = new Paint();
      circlePaint.setAntiAlias(true);
      circlePaint.setStyle(Paint.Style.FILL);
      circlePaint.setColor(ThemeUtilsKt.getAttributeColor(context, R.attr.themePrimary, -1));
      this.paint = circlePaint;
   }

   @Override
   protected void onDraw(Canvas canvas) {
      // Integer division happens before the cast. Width 101 and height 80 give radius 40 centred
      // at (40,40), so in a non-square view the circle sits against the top-left corner.
      float radius = (float)(Math.min(this.getWidth(), this.getHeight()) / 2);
      if (canvas != null) {
         canvas.drawCircle(radius, radius, radius, this.paint);
      }

   }
}
