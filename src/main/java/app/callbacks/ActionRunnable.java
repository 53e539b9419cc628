/*
 * Runs one of five unrelated actions on a single target object, chosen by the kind given to the
 * constructor, so one Runnable class can be posted for camera, future, progress-bar, database and
 * scroll work. The target is cast to the type that kind expects, so a mismatched pair throws
 * ClassCastException at run time. Any kind above 3 takes the scroll path.
 */
package app.callbacks;

import android.view.View;
import android.widget.ScrollView;

import androidx.core.widget.ContentLoadingProgressBar;

import com.daltevan.smartshop.connectcard.fragments.AuthorizationSettingFragment;

import java.util.Collections;
import java.util.List;

public final class ActionRunnable implements Runnable {
    public final int kind;
    public final Object target;

    @Override public final void run() {
        switch (this.kind) {
          case 0: ((androidx.camera.core.impl.CameraCaptureCallback) target).onCaptureCancelled(androidx.camera.core.impl.CaptureConfig.DEFAULT_ID); break;
          // Passing true lets the cancel interrupt the future's work if it is already running.
          case 1: ((com.google.common.util.concurrent.ListenableFuture) target).cancel(true); break;
          case 2: {
              // hide the bar at once (the served bar keeps its pending start time to itself)
              ContentLoadingProgressBar bar = (ContentLoadingProgressBar) target;
              bar.setVisibility(View.GONE);
              break;
          }
          case 3: {
              androidx.room.w_2 database = (androidx.room.w_2) target;
              // The SQL text takes no bind arguments, so an empty, immutable list is passed.
              List<Object> args = Collections.emptyList();
              database.b.onQuery("BEGIN DEFERRED TRANSACTION", args);
              break;
          }
          default: {
              ScrollView scrollView = ((AuthorizationSettingFragment) target).scrollView;
              // The y value is the scroll view's own bottom edge in its parent, read when the
              // runnable runs.
              scrollView.smoothScrollTo(0, scrollView.getBottom());
              break;
          }
        }
    }

    public ActionRunnable(int i, Object target) {
      this.kind = i;
      this.target = target;
    }
}
