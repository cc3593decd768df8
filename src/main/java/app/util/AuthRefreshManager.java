package app.util;

import android.content.Context;

import com.tt.reciproci.core.util.network.AuthRefreshCallback;

import zc.a_2;

public class AuthRefreshManager {

    private Context context;
    private AuthRefreshCallback callback;
    private a_2 compositeDisposable;

    public AuthRefreshManager(Context context, a_2 compositeDisposable, AuthRefreshCallback callback) {
        this.compositeDisposable = compositeDisposable;
        this.context = context;
        this.callback = callback;
    }
}
