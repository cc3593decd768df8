/*
 * Shows a black frame with a centred progress spinner and a centred white message, both added
 * hidden, and sizes itself toward a wide 16:9-like shape. The message text comes from a
 * LoadingMessage built from the same context, and the default style comes from StyleHelper.
 * onMeasure derives width and height from the parent's measure specs and passes exact specs to
 * FrameLayout, so the children lay out inside that box.
 */
package youtube.loading;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public final class LoadingView extends FrameLayout {
  private final ProgressBar progressBar;
  private final TextView messageText;

  public LoadingView(Context context) {
    // No attribute set is given, so only the default style resolved by StyleHelper applies.
    super(context, null, StyleHelper.resolveDefStyle(context));
    LoadingMessage loadingMessage = new LoadingMessage(context);

    setBackgroundColor(Color.BLACK);
    progressBar = new ProgressBar(context);
    // GONE means the spinner takes no space and is not drawn until its visibility changes.
    progressBar.setVisibility(GONE);
    addView(progressBar, new FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

    // Converts 10 dp to pixels, rounded, e.g. density 2.0 gives 20 px and density 1.5 gives (int)
    // 15.5 = 15 px.
    int px = (int) (10 * context.getResources().getDisplayMetrics().density + 0.5f);
    messageText = new TextView(context);
    messageText.setTextAppearance(context, android.R.style.TextAppearance_Small);
    messageText.setTextColor(Color.WHITE);
    messageText.setVisibility(GONE);
    messageText.setPadding(px, px, px, px);
    messageText.setGravity(Gravity.CENTER);
    messageText.setText(loadingMessage.message);
    addView(messageText, new FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
        Gravity.CENTER));
  }

  // Keeps a width/height ratio of 1.777 (about 16:9) wherever the measure specs allow it.
  @Override
  protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int widthMode = MeasureSpec.getMode(widthMeasureSpec);
    int heightMode = MeasureSpec.getMode(heightMeasureSpec);
    int widthSize = MeasureSpec.getSize(widthMeasureSpec);
    int heightSize = MeasureSpec.getSize(heightMeasureSpec);
    int width;
    int height;
    // Both sizes are fixed by the parent, so the ratio is not applied.
    if (widthMode == MeasureSpec.EXACTLY && heightMode == MeasureSpec.EXACTLY) {
      width = widthSize;
      height = heightSize;
    } else if (widthMode == MeasureSpec.EXACTLY
        || (widthMode == MeasureSpec.AT_MOST && heightMode == MeasureSpec.UNSPECIFIED)) {
      // Width drives the result, e.g. width 1280 gives height (int) (1280 / 1.777) = 720.
      width = widthSize;
      height = (int) (width / 1.777f);
    } else if (heightMode == MeasureSpec.EXACTLY
        || (heightMode == MeasureSpec.AT_MOST && widthMode == MeasureSpec.UNSPECIFIED)) {
      // Height drives the result, e.g. height 360 gives width (int) (360 * 1.777) = 639.
      height = heightSize;
      width = (int) (height * 1.777f);
    } else if (widthMode == MeasureSpec.AT_MOST && heightMode == MeasureSpec.AT_MOST) {
      // Both sizes are capped, so the shape is fitted inside the caps. E.g. caps 1000 by 500 give
      // a fitted height of 562.7, which exceeds 500, so height becomes 500 and width becomes (int)
      // 888.5 = 888.
      width = widthSize;
      float fittedHeight = width / 1.777f;
      if (heightSize < fittedHeight) {
        height = heightSize;
        width = (int) (height * 1.777f);
      } else {
        height = (int) fittedHeight;
      }
    } else {
      // Both sizes are unspecified, so there is no size to derive from and the view asks for 0 by
      // 0.
      width = height = 0;
    }
    // resolveSize clamps to AT_MOST limits and forces EXACTLY sizes, which can break the ratio.
    // E.g. an exact height of 500 gives width 888, and an AT_MOST width of 800 then cuts it to
    // 800.
    width = resolveSize(width, widthMeasureSpec);
    height = resolveSize(height, heightMeasureSpec);
    // Exact specs make FrameLayout take exactly the size computed above.
    super.onMeasure(
        MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
        MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
  }
}
