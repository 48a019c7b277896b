/*
 * Hosts the main results screen: a navigation drawer and a toolbar menu swap results fragments in
 * one container, and the first start in a process opens the shared Room database and fills it with
 * draw history from bundled CSV assets. onCreate creates the database in Utils.db only when none
 * exists yet, then adds the first results fragment unless the activity is being restored. Drawer
 * and menu choices all go through showFragment. The result-click callbacks from the fragments are
 * empty here.
 */
package com.alvedex.lotto;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.room.Room;

import app.lottery.ui.Lotto49Fragment;
import app.lottery.ui.EmptyParcelable;
import app.lotto.results.EuroFragment;
import app.lotto.results.LottoFragment;
import app.lotto.results.SetForLifeFragment;
import app.lotto.results.ThunderFragment;

import c.b.b.b_2;
import c.b.b.l;
import c.b.b.m;

import com.alvedex.lotto.datamodels.AppDatabase;
import com.alvedex.lotto.national_lottery.R;
import com.google.android.material.navigation.NavigationView;

import java.io.IOException;
import java.io.InputStream;
import java.util.Date;

public class MainActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener,
        Lotto49Fragment.ResultsListener, EuroFragment.EuroListener,
        LottoFragment.OnLottoResultListener, SetForLifeFragment.SetForLifeListener,
        ThunderFragment.OnThunderResultListener{


    /**
     * Swaps the visible results fragment: if the back stack has any entry, one pop is queued ahead
     * of the replace, and the replace itself is never added to the back stack, so Back does not
     * step through earlier drawer choices.
     */
    public void showFragment(Fragment fragment){
        FragmentManager fragmentManager = getSupportFragmentManager();
        int backEntry = fragmentManager.getBackStackEntryCount();

        if( backEntry > 0)
            fragmentManager.popBackStack();

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.fragment_container, fragment);
        transaction.commit();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer; default back handling runs only while the drawer is
        // closed.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        NavigationView navigationView = findViewById(R.id.nav_view);
        // Ties the toolbar's navigation icon to the drawer; syncState below sets that icon to
        // match the drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar,
                R.string.navigation_drawer_open,
                R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        navigationView.setNavigationItemSelectedListener(this);

        //Initialize Room database and seed it only when it is not yet created
        if (Utils.db == null) {
            // allowMainThreadQueries lets the counts, delete and CSV imports below run on the UI
            // thread; fallbackToDestructiveMigration drops and recreates the tables when the
            // schema version changes without a migration.
            AppDatabase db = Room.databaseBuilder(getApplicationContext(),
                    AppDatabase.class, "database-name")
                    .allowMainThreadQueries()
                    .fallbackToDestructiveMigration()
                    .build();
            // The whole seeding block runs only when Utils.db was still null, so it happens at
            // most once per process.
            Utils.db = db;

            // Emptying the Euromillions table makes its count below 0, which is under 50, so that
            // CSV is reimported on every fresh process.
            db.euroDrawDao().deleteAll(); //Ensure the old Euromillions data is always deleted
            // Example: with 49 Lotto rows the asset is imported; with 50 or more it is skipped.
            if(db.lottoDao().count() < 50){ //Check if Lotto data is insufficient
                try {
                    // An IOException while opening or importing is only printed; the remaining
                    // imports still run and startup continues.
                    InputStream is = Utils.openAsset(this, "lotto-draw-history.csv");
                    Utils.importLottoCsv(is);
                }catch (IOException x) { x.printStackTrace(); }
            }
            if(db.euroDrawDao().count() < 50 ){ //Check if Euromillions data is insufficient
                try {
                    InputStream is = Utils.openAsset(this, "euromillions-draw-history.csv");
                    Utils.importEuroCsv(is);
                }catch (IOException x) { x.printStackTrace(); }
            }
            if(db.lifeDrawDao().count() < 50 ){ //Check if SetForLife data is insufficient
                try {
                    InputStream is = Utils.openAsset(this, "set-for-life-draw-history.csv");
                    Utils.importLifeCsv(is);
                }catch (IOException x) { x.printStackTrace(); }
            }
            // Thunderball uses a threshold of 100 rows, unlike the 50 used for the other three
            // games.
            if(db.thunderDao().count() < 100 ){ //Check if Thunderball data is insufficient
                try {
                    InputStream is = Utils.openAsset(this, "thunderball-draw-history.csv");
                    Utils.importThunderCsv(is);
                }catch (IOException x) { x.printStackTrace(); }
            }
        }


        // On recreation the fragment manager restores the earlier fragment, so adding one again
        // would stack a duplicate; this early return also skips the rating check and the
        // notification channel setup for restored instances.
        if (savedInstanceState != null) {
            return;
        }
        // Lotto results are the first screen, given an empty argument bundle.
        Fragment firstFragment = new LottoFragment();

        firstFragment.setArguments(new Bundle());

        // Add the fragment to 'fragment_container'

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.fragment_container, firstFragment, null);
        transaction.commit();

        //Rate this app and Feedback
        Context mContext = this;
        m.b(mContext);
        boolean showRateDialog = false;
        // The dialog is shown when m.d is false and either m.c_4 is at least 7 or at least
        // DateUtils.WEEK_IN_MILLIS (604,800,000 ms) has passed since the time held in m.b.
        if (!m.d && (m.c_4 >= 7 || new Date().getTime() - m.b.getTime() >= DateUtils.WEEK_IN_MILLIS)) {
            m.a(mContext);
            showRateDialog = true;
        }
        if (showRateDialog) {
            String appId = mContext.getPackageName();
            String appName = mContext.getString(R.string.app_name);

            new b_2();
            int iconColor = getResources().getColor(R.color.colorToto);
            int buttonColor = getResources().getColor(R.color.colorToto);
            int contentTextColor = getResources().getColor(R.color.colorToto);

            l customDialog = new l(appId, appName, iconColor, -1, -1, Color.BLACK, false, null, false,
                    R.mipmap.ic_launcher, iconColor, buttonColor, -1, contentTextColor, 0, -1, -1, true,
                    new EmptyParcelable(this));
            // Shown through the framework fragment manager, not the support manager that holds the
            // results fragments.
            customDialog.show(getFragmentManager(), "custom-dialog");
        }

        //Create notification channel for FCM (Firebase Cloud Messaging) for Android O and above
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // Runs on each non-restored start; creating a channel whose id already exists does not
            // add a second channel.
            String id = getString(R.string.default_notification_channel_id);
            String title = getString(R.string.default_notification_channel_name);
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            if (notificationManager != null)
                notificationManager.createNotificationChannel(new NotificationChannel(id,title, NotificationManager.IMPORTANCE_HIGH));
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Each game entry builds a new fragment every time; the hot-pick entries do nothing, yet
        // the drawer still closes and true is returned.
        if(id == R.id.nav_lotto){
            LottoFragment lottoFragment;
            lottoFragment = new LottoFragment();
            showFragment(lottoFragment);

        }else if(id == R.id.nav_lottohotpicks){

        }else if(id == R.id.nav_euromillion){
             EuroFragment euroMillionFragment;
             euroMillionFragment = new EuroFragment();
             showFragment(euroMillionFragment);

         }else if(id == R.id.nav_euromillionhotpicks){

         }else if(id == R.id.nav_setforlife){
            SetForLifeFragment setForLifeFragment;
            setForLifeFragment = new SetForLifeFragment();
            showFragment(setForLifeFragment);

        }else if(id == R.id.nav_thunderball){
            ThunderFragment thunderballFragment;
            thunderballFragment = new ThunderFragment();
            showFragment(thunderballFragment);

        }else if(id == R.id.nav_share) {
            Utils.shareApp(this);

       }else if(id == R.id.nav_privacy){
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("http://privacy.example/privacy-policy/"));
            startActivity(intent);

        }

        // The drawer closes after every choice, including ids no branch matches.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        // Returning true shows the tapped entry as the selected drawer item.
        return true;
    }

    /**
     * These fragment callbacks are empty, so the clicks they report change nothing in this
     * activity.
     */
    @Override
    public void onSearchClicked() {

    }

    @Override
    public void onTrendsClicked() {

    }

    @Override
    public void onRandomClicked() {

    }

    @Override
    public void onSettingsClicked() {

    }

    @Override
    public void onShareClicked() {

    }

    @Override
    public void onThunderResultClicked() {

    }

    @Override
    public void onEuroResultClicked() {

    }

    @Override
    public void onLottoResultClicked() {

    }

    @Override
    public void onSetForLifeResultClicked() {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id = item.getItemId();
        // The toolbar menu reuses the drawer's item ids with the same actions; matched ids return
        // true to consume the event, and any other id goes to the superclass.
        if(id == R.id.nav_lotto){
            LottoFragment fragment;
            fragment = new LottoFragment();
            showFragment(fragment);
        }else if(id == R.id.nav_euromillion){
            EuroFragment fragment;
            fragment = new EuroFragment();
            showFragment(fragment);
        }else if(id == R.id.nav_setforlife){
            SetForLifeFragment fragment;
            fragment = new SetForLifeFragment();
            showFragment(fragment);
        }else if(id == R.id.nav_thunderball){
            ThunderFragment fragment;
            fragment = new ThunderFragment();
            showFragment(fragment);
        }else if(id == R.id.nav_share){
            Utils.shareApp(this);
        }else if(id == R.id.nav_privacy){
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("http://privacy.example/privacy-policy/"));
            startActivity(intent);
        }else{
            return super.onOptionsItemSelected(item);
        }
        return true;
    }
}
