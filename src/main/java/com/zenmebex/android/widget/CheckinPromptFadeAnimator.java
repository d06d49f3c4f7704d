/*
 * Swaps a TextView's text mid-fade: the view fades out, the text is replaced while fully
 * transparent, and it fades back in.
 */
package com.zenmebex.android.widget;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.TextView;

class CheckinPromptFadeAnimator {
  private TextView textView;

  public CheckinPromptFadeAnimator(TextView textView) {
    this.textView = textView;
  }

  public void animate(final String to) {
    // Alpha goes 1 to 0 in 200 ms, and one REVERSE repeat runs it back 0 to 1, so a full swap
    // takes about 400 ms.
    Animation fadeIn = new AlphaAnimation(1, 0);
    fadeIn.setDuration(200);

    fadeIn.setRepeatCount(1);
    fadeIn.setRepeatMode(Animation.REVERSE);
    fadeIn.setAnimationListener(new Animation.AnimationListener() {
      @Override
      public void onAnimationStart(Animation animation) {

      }

      @Override
      public void onAnimationEnd(Animation animation) {

      }

      @Override
      public void onAnimationRepeat(Animation animation) {
        // Fires once, at the transparent midpoint.
        textView.setText(to);
      }
    });

    textView.startAnimation(fadeIn);
  }
}
