/*
 * A subclass implements run, and a caller sets a listener and then calls execute. execute runs run
 * on the io scheduler and passes true or false to notifyListener on the Android main thread.
 */
package app.usecase;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * One request run off the main thread; its listener hears on the main thread whether it
 * succeeded. A failure thrown by the request counts as an error.
 */
public abstract class UseCase {
    public interface Listener {
        void onSuccess(UseCase useCase);

        void onError(UseCase useCase);
    }

    /**
     * Read only when the result arrives, so a listener set or replaced after execute still gets
     * the callback. When it is null, the outcome is dropped.
     */
    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /** Does the work on the calling (background) thread; true when it succeeded. */
    protected abstract boolean run();

    public void execute() {
        Single.fromCallable(this::run)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::notifyListener, error -> notifyListener(false));
    }

    private void notifyListener(boolean success) {
        if (listener == null) {
            return;
        }
        if (success) {
            listener.onSuccess(this);
        } else {
            listener.onError(this);
        }
    }
}
