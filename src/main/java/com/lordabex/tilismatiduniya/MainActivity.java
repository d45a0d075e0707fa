package com.lordabex.tilismatiduniya;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;

import com.lordabex.tilismatiduniya.Fragments.ContactUSFragment;
import com.lordabex.tilismatiduniya.Fragments.GalleryFragment;
import com.lordabex.tilismatiduniya.Fragments.HomeFragment;
import com.lordabex.tilismatiduniya.Fragments.OurProductsFragment;
import com.lordabex.tilismatiduniya.Fragments.PrivacyPolicyFragment;
import com.lordabex.tilismatiduniya.Fragments.RegistrationFragment;
import com.lordabex.tilismatiduniya.Fragments.TermsOfUseFragment;
import com.lordabex.tilismatiduniya.Fragments.TestimonialsFragment;
import com.lordabex.tilismatiduniya.TilismatiDunyaStorageClasses.TilismatiStorageClass;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Random;

/**
 * Launcher. Shows the home section first; the other sections are picked from the action bar
 * menu.
 */
public class MainActivity extends AppCompatActivity {

    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // A guest's cart is kept under a random id, chosen once on the first start.
        SharedPreferences sharedPreferences = getSharedPreferences(TilismatiStorageClass.getIdTableNameKey(), Context.MODE_PRIVATE);
        if (!sharedPreferences.contains(TilismatiStorageClass.getIntegerKey())) {
            sharedPreferences.edit().putInt(TilismatiStorageClass.getIntegerKey(), 100000 + new Random().nextInt(900000)).apply();
        }

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_id_1));

        if (savedInstanceState == null) {
            showSection(HomeFragment.class);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A login made on another screen switches register to profile.
        invalidateOptionsMenu();
    }

    /**
     * A section is created the first time it is picked and only hidden afterwards, so a reply that
     * arrives after the user has moved on still finds its views.
     */
    private void showSection(Class<? extends Fragment> sectionClass) {
        FragmentManager manager = getSupportFragmentManager();
        Fragment section = manager.findFragmentByTag(sectionClass.getName());
        FragmentTransaction transaction = manager.beginTransaction();
        for (Fragment shown : manager.getFragments()) {
            transaction.hide(shown);
        }
        if (section == null) {
            transaction.add(R.id.mainFrame, Fragment.instantiate(this, sectionClass.getName()), sectionClass.getName());
        } else {
            transaction.show(section);
        }
        transaction.commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.view_cart, menu);
        getMenuInflater().inflate(R.menu.main_sections, menu);
        final SharedPreferences sharedPreferences = getSharedPreferences(TilismatiStorageClass.getIdTableNameKey(), Context.MODE_PRIVATE);
        String sessionId = sharedPreferences.getString(TilismatiStorageClass.getStringKey(), TilismatiStorageClass.getDefaultKey());
        boolean loggedIn = !sessionId.equals(TilismatiStorageClass.getDefaultKey());
        menu.findItem(R.id.profile_Display).setVisible(loggedIn);
        menu.findItem(R.id.register).setVisible(!loggedIn);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.home_section:
                showSection(HomeFragment.class);
                break;
            case R.id.our_products:
                showSection(OurProductsFragment.class);
                break;
            case R.id.gallery:
                showSection(GalleryFragment.class);
                break;
            case R.id.testimonials:
                showSection(TestimonialsFragment.class);
                break;
            case R.id.contact_us:
                showSection(ContactUSFragment.class);
                break;
            case R.id.privacy_policy:
                showSection(PrivacyPolicyFragment.class);
                break;
            case R.id.terms_of_use:
                showSection(TermsOfUseFragment.class);
                break;
            case R.id.login_register:
                showSection(RegistrationFragment.class);
                break;
            case R.id.cart_id:
                startActivity(new Intent(this, AddToCartActivity.class));
                break;
            case R.id.profile_Display:
                displayInterstitial();
                break;
            case R.id.register:
                TilismatiStorageClass.setLoginRegister(0);
                startActivity(new Intent(this, RegistrationActivity.class));
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The profile screen opens after the interstitial closes or fails to load.
     */
    private void displayInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                TilismatiStorageClass.setProfileSelection(0);
                startActivity(new Intent(MainActivity.this, ProfileDisplay.class));
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                TilismatiStorageClass.setProfileSelection(0);
                startActivity(new Intent(MainActivity.this, ProfileDisplay.class));
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
            }
        });
    }
}
