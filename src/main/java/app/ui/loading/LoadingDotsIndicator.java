package app.ui.loading;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.wang.avi.Indicator;

import java.util.ArrayList;

public class LoadingDotsIndicator extends Indicator {


  private float[] scales = {1.0f, 1.0f, 1.0f};
  int[] alphas = {255, 255, 255};


  @Override
  public void draw(Canvas canvas, Paint paint) {
    // Three diameters plus two 4-unit gaps fill getWidth(): 6r + 8 = getWidth(), so getWidth() = 68 gives r = 10.
    float radius = (getWidth() - 8.0f) / 6.0f;
    // First dot's centre is getWidth()/2 less one diameter and one gap, which puts the middle dot at
    // getWidth()/2.
    float x = getWidth() / 2 - (radius * 2 + 4);
    float y = getHeight() / 2;

    for (int i = 0; i < 3; i++) {
      canvas.save();
      float translateX = x + radius * 2 * i + 4 * i;
      canvas.translate(translateX, y);
      // Scaling after the translate shrinks each dot about its own centre; restore undoes both for
      // the next dot.
      canvas.scale(scales[i], scales[i]);
      paint.setAlpha(alphas[i]);
      canvas.drawCircle(0, 0, radius, paint);
      canvas.restore();
    }
  }

  @Override
  public ArrayList<ValueAnimator> onCreateAnimators() {
    ArrayList<ValueAnimator> animators = new ArrayList<>();
    // The middle dot pulses first, the outer dots follow after a delay
    int[] delays = {350, 0, 350};
    for (int i = 0; i < 3; i++) {
      int finalI = i;
      ValueAnimator scaleAnim = ValueAnimator.ofFloat(1, 0.75f, 1);
      scaleAnim.setDuration(700);
      scaleAnim.setRepeatCount(-1);
      scaleAnim.setStartDelay(delays[i]);
      addUpdateListener(scaleAnim, new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
          scales[finalI] = (float) animation.getAnimatedValue();
          postInvalidate();
        }
      });

      // Alpha dips to 51 of 255 on the same cycle and delay as the scale, keeping both in step.
      ValueAnimator alphaAnim = ValueAnimator.ofInt(255, 51, 255);
      alphaAnim.setDuration(700);
      alphaAnim.setRepeatCount(-1);
      alphaAnim.setStartDelay(delays[i]);
      addUpdateListener(alphaAnim, new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
          alphas[finalI] = (int) animation.getAnimatedValue();
          postInvalidate();
        }
      });

      animators.add(scaleAnim);
      animators.add(alphaAnim);
    }
    return animators;
  }
}
