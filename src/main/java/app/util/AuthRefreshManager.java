package app.util;

import android.content.Context;

import com.tt.reciproci.core.util.network.AuthRefreshCallback;

import io.reactivex.disposables.CompositeDisposable;

public class AuthRefreshManager {

    private Context context;
    private AuthRefreshCallback callback;
    private CompositeDisposable compositeDisposable;

    public AuthRefreshManager(Context context, CompositeDisposable compositeDisposable, AuthRefreshCallback callback) {
        this.compositeDisposable = compositeDisposable;
        this.context = context;
        this.callback = callback;
    }
}
