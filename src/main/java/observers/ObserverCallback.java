package observers;

import io.reactivex.SingleObserver;
import io.reactivex.observers.DisposableObserver;

/**
 * One callback type for both kinds of source the app subscribes to: a Single calls onSuccess, an
 * Observable calls onNext and onComplete. A subclass overrides the one it expects; the other is
 * passed on to it. It is a Disposable, so it can be handed to subscribeWith and kept in a bag.
 */
public abstract class ObserverCallback<T> extends DisposableObserver<T> implements SingleObserver<T> {

    private boolean forwarding;

    @Override
    public void onNext(T t) {
        if (forwarding) {
            return;
        }
        forwarding = true;
        try {
            onSuccess(t);
        } finally {
            forwarding = false;
        }
    }

    @Override
    public void onSuccess(T t) {
        if (forwarding) {
            return;
        }
        forwarding = true;
        try {
            onNext(t);
        } finally {
            forwarding = false;
        }
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable e) {
    }
}
