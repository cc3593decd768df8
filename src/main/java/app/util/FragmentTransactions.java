package app.util;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import logging.Logger2;
import app.res2.AnimRes;

public class FragmentTransactions {

    /**
     * context must be an AppCompatActivity. Otherwise the cast fails and, like any other failure
     * here, is only reported to Crashlytics and never thrown.
     */
    public static synchronized void replaceFragment(Context context, Fragment fragment, int id, int transition) {
        try {
            AppCompatActivity appCompatActivity = (AppCompatActivity) context;
            FragmentTransaction transaction = appCompatActivity.getSupportFragmentManager().beginTransaction();
            // Codes other than 1, 2 and 4 set no custom animation; only code 2 also sets
            // animations for popping back.
            switch (transition) {
                case 1:
                    transaction.setCustomAnimations(AnimRes.popEnter, AnimRes.popExit);
                    break;
                case 2:
                    transaction.setCustomAnimations(AnimRes.pushEnter, AnimRes.pushExit, AnimRes.popEnter, AnimRes.popExit);
                    break;
                case 4:
                    transaction.setCustomAnimations(AnimRes.alternateEnter, AnimRes.alternateExit);
                    break;

            }
            transaction.s(id, fragment);
            // The back stack entry is named after the fragment class, so popping by name needs
            // that class name.
            transaction.addToBackStack(fragment.getClass().getName());
            transaction.k();

        } catch (Exception ignored) {
            // The message is logged only when present; the exception itself is always recorded.
            if (ignored.getMessage() != null) {
                Logger2.log(FragmentTransactions.class.getSimpleName(), ignored.getMessage());
                FirebaseCrashlytics.getInstance().c(ignored.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(ignored);
        }
    }
}
