/*
 * Holds a context, a disposable and an AuthRefreshCallback supplied by its constructor; no method
 * here reads them.
 */
package app.util;

import android.content.Context;

import com.tt.reciproci.core.util.network.AuthRefreshCallback;

import io.reactivex.disposables.Disposable;

public class AuthRefreshManager {

    private Context context;
    private AuthRefreshCallback callback;
    private Disposable compositeDisposable;

    public AuthRefreshManager(Context context, Disposable compositeDisposable, AuthRefreshCallback callback) {
        this.compositeDisposable = compositeDisposable;
        this.context = context;
        this.callback = callback;
    }
}
