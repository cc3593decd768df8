/*
 * Shows the earn-free screen in the app's locale, with the shared bottom navigation fragment on
 * its rewards tab. onStart adds that fragment to frameContainer only while the container is empty,
 * and a back press always closes the screen.
 */
package com.lanvilor.clubapparel.rewards.presentation.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lanvilor.clubapparel.R;

import app.bottomnav.BottomNavigationFragment;
import app.util2.AppHelper;

import base.BaseActivity;

public class EarnFreeActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.earn_free_layout);
        AppHelper.applyAppLocale(this);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Finishing after super closes the screen on the first back press. This holds even when
        // super only pops the fragment transaction that addToBackStack below records.
        this.finish();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, but only adds the bottom navigation fragment when none is shown yet.
        if (getSupportFragmentManager().findFragmentById(R.id.frameContainer) == null) {
            showRewardsFragment();
        }
    }

    private void showRewardsFragment() {
        BottomNavigationFragment fragment = BottomNavigationFragment.newInstance(this, "REWARDS");
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.frameContainer, fragment);
        ft.addToBackStack(null);
        ft.commit();

    }
}
