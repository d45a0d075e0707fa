/*
 * Displays one item whose title, content, image URL and share link are read from
 * TilismatiStorageClass static getters, so nothing is fetched over the network here. The image
 * view is hidden when the stored image equals "No Image"; otherwise Picasso loads the image from
 * that string. The options menu follows the same session-string rule as the cart screen, choosing
 * profile shows an interstitial ad before ProfileDisplay, and shareNews sends the stored link as
 * plain text.
 */
package com.lordabex.tilismatiduniya;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lordabex.tilismatiduniya.TilismatiDunyaStorageClasses.TilismatiStorageClass;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.squareup.picasso.Picasso;

public class DetailDisplayActivity extends AppCompatActivity {
    @BindView(R.id.detailDisplayTitle)
    TextView detailDisplayTitle;
    @BindView(R.id.detailDisplayImage)
    ImageView detailDisplayImage;
    @BindView(R.id.detailDisplayContent)
    TextView detailDisplayContent;
    private InterstitialAd mInterstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_display);
        ButterKnife.bind(this);

        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The values are read only once, in onCreate. Changes made to the storage later appear
        // only when the activity is created again.
        String detailTitleString = TilismatiStorageClass.getDetailTitle();
        String detailContentString = TilismatiStorageClass.getDetailContent();
        String detailImage = TilismatiStorageClass.getDetailImage();
        detailDisplayTitle.setText(detailTitleString);
        // The content is passed through replaceString before display. The title is shown as
        // stored.
        detailDisplayContent.setText(TilismatiStorageClass.replaceString(detailContentString));
        // "No Image" marks an item without a picture. Any other value is handed to Picasso as the
        // image location.
        if(detailImage.equals("No Image")){
            detailDisplayImage.setVisibility(View.GONE);
        }else{
            detailDisplayImage.setVisibility(View.VISIBLE);
            Picasso.with(this).load(detailImage).into(detailDisplayImage);
        }
        // Created once here. An ad is loaded only when the profile item is chosen.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_id_5));
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.view_cart,  menu);
        final SharedPreferences sharedPreferences = getSharedPreferences(TilismatiStorageClass.getIdTableNameKey(), Context.MODE_PRIVATE);
        String sessionId = sharedPreferences.getString(TilismatiStorageClass.getStringKey(), TilismatiStorageClass.getDefaultKey());
        // A stored session string other than the default key hides register and shows profile.
        // Otherwise the reverse happens.
        if(!sessionId.equals(TilismatiStorageClass.getDefaultKey())){
            menu.findItem(R.id.register).setVisible(false);
            menu.findItem(R.id.profile_Display).setVisible(true);
        }else{
            menu.findItem(R.id.register).setVisible(true);
            menu.findItem(R.id.profile_Display).setVisible(false);
        }
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Home triggers back navigation. The if chain below does not match home, so the method
        // ends at the super call.
        switch (item.getItemId()) {
            case android.R.id.home:

                super.onBackPressed();
        }


        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.cart_id) {
            // Opens the cart on top of this screen without finishing it, then falls through to the
            // super call.
            startActivity(new Intent(this,AddToCartActivity.class));
        } else if (id == R.id.profile_Display) {
            displayInterstitial();
            return true;
        }else if(item.getItemId() ==  R.id.register){
            startActivity(new Intent(this,RegistrationActivity.class));
            return true;
        }


        return super.onOptionsItemSelected(item);
    }
    /**
     * Both the close path and the load-failure path set profile selection to 0 and open
     * ProfileDisplay, so the profile opens even when no ad can be shown.
     */
    private void displayInterstitial(){
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        mInterstitialAd.setAdListener(new AdListener() {

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                TilismatiStorageClass.setProfileSelection(0);
                startActivity(new Intent(DetailDisplayActivity.this,ProfileDisplay.class));
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Code to be executed when an ad request fails.
                super.onAdFailedToLoad(errorCode);
                TilismatiStorageClass.setProfileSelection(0);
                startActivity(new Intent(DetailDisplayActivity.this,ProfileDisplay.class));
            }

            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
                super.onAdLoaded();
                // The ad is shown only once it reports itself loaded.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
            }
        });
    }
    /**
     * The public method with a single View parameter matches the form android:onClick handlers
     * take. It shares the URL from getDetailUrl through a chooser.
     */
    public void shareNews(View view){
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        // With this flag, the chosen share screen is cleared from the task when the task is reset.
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        shareIntent.putExtra(Intent.EXTRA_TEXT, TilismatiStorageClass.getDetailUrl());
        startActivity(Intent.createChooser(shareIntent,"Share Link"));
    }
}
