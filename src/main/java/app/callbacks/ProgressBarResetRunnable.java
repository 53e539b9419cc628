/*
 * Kind 0 calls j_2.x on the target. Any other value resets a ContentLoadingProgressBar's fields,
 * cancels its pending e callback and posts f to run 500 ms later.
 */
package app.callbacks;

import androidx.core.widget.ContentLoadingProgressBar;

public final class ProgressBarResetRunnable implements Runnable {
    public final int kind;
    public final Object target;

    @Override public final void run() {
        switch (this.kind) {
          case 0: androidx.camera.camera2.internal.j_2.x((androidx.camera.camera2.internal.j_2) target); break;
          default: {
              ContentLoadingProgressBar bar = (ContentLoadingProgressBar) target;
              bar.a = -1L;
              bar.d = false;
              bar.removeCallbacks(bar.e);
              bar.b = false;
              // schedule the delayed show only once
              if (!bar.c) {
                  bar.postDelayed(bar.f, 500L);
                  bar.c = true;
              }
              break;
          }
        }
    }

    public ProgressBarResetRunnable(int i, Object target) {
      this.kind = i;
      this.target = target;
    }
}
