// Stand-in for Google Play services' Tasks: factories for already completed tasks, used by the
// other stand-ins. Listeners are called on the main thread, as the real tasks do.
package com.google.android.gms.tasks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class Tasks {
    private Tasks() {
    }

    public static <TResult> Task<TResult> forResult(TResult result) {
        return new CompletedTask<TResult>(true, result, null);
    }

    public static <TResult> Task<TResult> forException(Exception exception) {
        return new CompletedTask<TResult>(false, null, exception);
    }

    private static class CompletedTask<TResult> extends Task<TResult> {
        private final boolean successful;
        private final TResult result;
        private final Exception exception;

        CompletedTask(boolean successful, TResult result, Exception exception) {
            this.successful = successful;
            this.result = result;
            this.exception = exception;
        }

        @Override
        public boolean isSuccessful() {
            return successful;
        }

        /**
         * Like the real task, asking a failed task for its result throws.
         */
        @Override
        public TResult getResult() {
            if (!successful) {
                throw new IllegalStateException(exception);
            }
            return result;
        }

        @Override
        public Task<TResult> addOnCompleteListener(Activity activity, final OnCompleteListener<TResult> listener) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onComplete(CompletedTask.this);
                }
            });
            return this;
        }
    }
}
