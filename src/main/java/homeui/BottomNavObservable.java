package homeui;

import android.content.Context;
import android.view.MenuItem;

import androidx.annotation.NonNull;

import com.google.android.material.navigation.NavigationBarView;
import com.tt.reciproci.R;

import java.util.Observable;

import navigation.NavigationTab;

/**
 * The ordering home's bottom navigation as an Observable: a selected menu item (or a direct
 * emit) is passed to the observers as its NavigationTab.
 */
public class BottomNavObservable extends Observable implements NavigationBarView.OnItemSelectedListener {

    private final Context context;

    public BottomNavObservable(Context context) {
        this.context = context;
    }

    public void emit(NavigationTab tab) {
        setChanged();
        notifyObservers(tab);
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.nav_home) {
            emit(NavigationTab.HOME);
        } else if (id == R.id.nav_dine) {
            emit(NavigationTab.DINE);
        } else if (id == R.id.nav_more) {
            emit(NavigationTab.MORE);
        } else if (id == R.id.nav_profile) {
            emit(NavigationTab.PROFILE);
        }
        return true;
    }
}
