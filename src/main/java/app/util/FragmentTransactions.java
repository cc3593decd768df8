/*
 * Replaces the fragment in container id of the activity behind context, adds the change to the
 * back stack under the fragment's class name, and commits it. Transitions 1 and 4 set enter and
 * exit animations, 2 also sets pop animations for back navigation, and any other value uses none.
 * Exceptions, including a ClassCastException when context is not an AppCompatActivity, are
 * recorded to Crashlytics instead of being thrown.
 */
package app.util;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import logging.Logger2;
import com.lanvilor.clubapparel.R;

public class FragmentTransactions {

    public static synchronized void replaceFragment(Context context, Fragment fragment, int id, int transition) {
        try {
            AppCompatActivity appCompatActivity = (AppCompatActivity) context;
            FragmentTransaction transaction = appCompatActivity.getSupportFragmentManager().beginTransaction();
            switch (transition) {
                case 1:
                    transaction.setCustomAnimations(R.anim.pop_enter, R.anim.pop_exit);
                    break;
                case 2:
                    transaction.setCustomAnimations(R.anim.push_enter, R.anim.push_exit, R.anim.pop_enter, R.anim.pop_exit);
                    break;
                case 4:
                    transaction.setCustomAnimations(R.anim.alternate_enter, R.anim.alternate_exit);
                    break;

            }
            transaction.replace(id, fragment);
            transaction.addToBackStack(fragment.getClass().getName());
            // commit() is asynchronous. If the activity's state is already saved, it throws
            // IllegalStateException, which the catch below records.
            transaction.commit();

        } catch (Exception ignored) {
            // The message is logged only when it is non-null, but the exception itself is always
            // recorded.
            if (ignored.getMessage() != null) {
                Logger2.log(FragmentTransactions.class.getSimpleName(), ignored.getMessage());
                FirebaseCrashlytics.getInstance().log(ignored.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(ignored);
        }
    }
}
