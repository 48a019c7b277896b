package com.alvedex.lotto;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.room.Room;

import app.lottery.ui.LotteryFragment;
import app.lottery.ui.Lotto49Fragment;
import app.lottery.ui.RandomFragment;
import app.lottery.ui.SearchFragment;
import app.lottery.ui.SettingsFragment;
import app.banner.BannerActivity;

import com.alvedex.lotto.datamodels.AppDatabase;

import com.alvedex.lotto.national_lottery.R;

/**
 * Hosts the 49 screens in fragment_container and swaps them in response to the fragments' listener
 * callbacks.
 */
public class Main49Activity extends BannerActivity
        implements Lotto49Fragment.ResultsListener, LotteryFragment.LotteryListener{

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main49);

        // Started in a fresh process, the 49s screens still need the database MainActivity opens.
        if (Utils.db == null) {
            Utils.db = Room.databaseBuilder(getApplicationContext(), AppDatabase.class, "database-name")
                    .allowMainThreadQueries()
                    .fallbackToDestructiveMigration()
                    .build();
        }


        // After recreation the fragment manager restores the current fragment, and adding one
        // again would stack a second copy.
        if (savedInstanceState != null) {
            return;
        }
        Fragment firstFragment = new Lotto49Fragment();

        // An empty arguments bundle, so the fragment never sees null from getArguments.
        firstFragment.setArguments(new Bundle());

        // Add the fragment to 'fragment_container'

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.fragment_container, firstFragment, null);
        transaction.commit();

    }

    @Override
    public void onSearchClicked() {
        // Each button handler replaces the container content and pushes onto the back stack, so
        // Back returns to the previous screen.
        SearchFragment searchFragmnt = new SearchFragment();

        // Replace whatever is in the fragment_container view with this fragment,
        // and add the transaction to the back stack so the user can navigate back
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container, searchFragmnt);
        transaction.addToBackStack(null);

        // Commit the transaction
        transaction.commit();
    }

    @Override
    public void onTrendsClicked() {
        RandomFragment randomFragment = new RandomFragment() ;

        // Replace whatever is in the fragment_container view with this fragment,
        // and add the transaction to the back stack so the user can navigate back
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container, randomFragment);
        transaction.addToBackStack(null);

        // Commit the transaction
        transaction.commit();
    }

    /**
     * Left empty; a random click changes nothing here.
     */
    @Override
    public void onRandomClicked() {

    }

    /**
     * The settings callback opens LotteryFragment, while the share callback below opens
     * SettingsFragment.
     */
    @Override
    public void onSettingsClicked() {
        LotteryFragment lotteryFragment = new LotteryFragment();
        // Replace whatever is in the fragment_container view with this fragment,
        // and add the transaction to the back stack so the user can navigate back
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container, lotteryFragment);
        transaction.addToBackStack(null);

        // Commit the transaction
        transaction.commit();
    }

    @Override
    public void onShareClicked() {
        SettingsFragment settingsFragment = new SettingsFragment();
        // Replace whatever is in the fragment_container view with this fragment,
        // and add the transaction to the back stack so the user can navigate back
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container, settingsFragment);
        transaction.addToBackStack(null);

        // Commit the transaction
        transaction.commit();
    }
}
