/*
 * Kind 0 refreshes a reset use case on a camera. Any other value supplies a Provider to a
 * DeferredProvider, at most once, and passes it to the waiting handler.
 */
package app.callbacks;

import androidx.camera.core.UseCase;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import providers.DeferredProvider;

public final class ResetOrProvideRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object extra;

    @Override public final void run() {
        switch (this.kind) {
          case 0: {
              androidx.camera.camera2.internal.b camera = (androidx.camera.camera2.internal.b) target;
              UseCase useCase = (UseCase) extra;
              camera.e("Use case " + useCase + " RESET", null);
              // The key joins getName() and hashCode(); for example, name "Preview" with hash 42
              // gives "Preview42".
              camera.a.updateUseCase(useCase.getName() + useCase.hashCode(), useCase.getSessionConfig());
              camera.n();
              camera.q();
              if (camera.d == 4) {
                  camera.j();
              }
              break;
          }
          default: {
              DeferredProvider holder = (DeferredProvider) target;
              Provider provider = (Provider) extra;
              // This check runs before locking, so a second provide() throws IllegalStateException
              // instead of replacing the delegate.
              if (holder.delegate != DeferredProvider.NOT_PROVIDED) {
                  throw new IllegalStateException("provide() can be called only once.");
              }
              Deferred.DeferredHandler handler;
              synchronized (holder) {
                  handler = holder.handler;
                  holder.handler = null;
                  holder.delegate = provider;
              }
              // The handler is called after leaving the synchronized block, so its code runs
              // without holding holder's monitor. It was taken and cleared under the lock, so only
              // this call receives it.
              handler.handle(provider);
              break;
          }
        }
    }

    public ResetOrProvideRunnable(int i, Object target, Object extra) {
      this.kind = i;
      this.target = target;
      this.extra = extra;
    }
}
