package disposables;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Holds the subscriptions of a screen or view model so they can be disposed together.
 */
public class DisposableBag extends CompositeDisposable {

    public DisposableBag() {
        super();
    }

    public DisposableBag(Disposable... disposables) {
        super(disposables);
    }
}
