/*
 * Shows a product's details. onCreate reads the product name from TilismatiStorageClass and
 * prepares a vertical list. Each onStart requests "productlist" data for the stored product id and
 * rebuilds the menu. A reply with a body replaces the list adapter, passing it the full-screen
 * layout and zoomable image view, and stores the first entry's URL for shareNews.
 * closeLayoutScreen hides that full-screen layout. As on the other screens, choosing profile shows
 * an interstitial ad before ProfileDisplay.
 */
package com.lordabex.tilismatiduniya;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lordabex.tilismatiduniya.TilismatiDuniyaAdapters.ProductDetailsAdapter;
import com.lordabex.tilismatiduniya.TilismatiDunyaCategoryListPogo.ProductCategoryListStorageClass.ProductDetPogo;
import com.lordabex.tilismatiduniya.TilismatiDunyaCategoryListPogo.ProductCategoryListStorageClass.ProductDetailsPogo;
import com.lordabex.tilismatiduniya.TilismatiDunyaStorageClasses.ApiClient;
import com.lordabex.tilismatiduniya.TilismatiDunyaStorageClasses.TilismatiDuniyaInterface;
import com.lordabex.tilismatiduniya.TilismatiDunyaStorageClasses.TilismatiStorageClass;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DisplayProductDetailsActivity extends AppCompatActivity {
    @BindView(R.id.productName)
    TextView productName;
    @BindView(R.id.zoomingProductDisplay)
    ImageViewTouch zoomingProductDisplay;
    @BindView(R.id.fullScreenClose)
    ImageButton fullScreenClose;
    @BindView(R.id.fullScreen)
    RelativeLayout fullScreen;
    @BindView(R.id.recyclerViewProductDetails)
    RecyclerView recyclerViewProductDetails;
    private InterstitialAd mInterstitialAd;

    /**
     * Kept from the value read in onCreate; a later change in storage does not update the title.
     */
    String productNameString;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_display_product_details);
        ButterKnife.bind(this);

        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        recyclerViewProductDetails = findViewById(R.id.recyclerViewProductDetails);
        // Gives a top-to-bottom, non-reversed list. Fixed size tells the RecyclerView that adapter
        // changes do not alter its own dimensions.
        recyclerViewProductDetails.setLayoutManager(new LinearLayoutManager(this,LinearLayout.VERTICAL,false));
        recyclerViewProductDetails.setHasFixedSize(true);

       productNameString = TilismatiStorageClass.getProductName();
        productName.setText(productNameString);

        mInterstitialAd = new InterstitialAd(this);
        // One ad object per activity. A fresh request is loaded into it on each profile choice.
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_id_4));
    }
    @Override
    protected void onStart() {
        super.onStart();
        // The details are fetched again each time the screen comes to the front. Invalidating the
        // menu makes onCreateOptionsMenu rerun, so after a session string is stored elsewhere, for
        // example during registration, the profile item replaces register when the user returns.
        readJsonSubCategoryProduct();
        invalidateOptionsMenu();
    }
    private void readJsonSubCategoryProduct(){
        // The request uses the product id stored before this screen opened, under the
        // "productlist" action.
        String product_id = TilismatiStorageClass.getProductId();
        TilismatiDuniyaInterface apiService =
                ApiClient.getApiClient().create(TilismatiDuniyaInterface.class);
        Call<ProductDetailsPogo> result = apiService.getProductDetails("productlist", product_id);
        result.enqueue(new Callback<ProductDetailsPogo>() {
            @Override
            public void onResponse(@NonNull Call<ProductDetailsPogo> call, @NonNull Response<ProductDetailsPogo> response) {
                ProductDetailsPogo productPogo = response.body();
                // A reply without a body (an HTTP error) changes nothing, as a failure does.
                if (productPogo == null) {
                    return;
                }
                List<ProductDetPogo> product = productPogo.getData();
                // The first entry's URL becomes the link that shareNews sends. Until a response
                // with an entry arrives, sharing uses whatever URL was stored before.
                if (!product.isEmpty()) {
                    TilismatiStorageClass.setDetailUrl(product.get(0).getUrl());
                }
                // Each successful reply installs a new adapter. The adapter receives the
                // full-screen layout and the zoomable image view along with the entries.
                recyclerViewProductDetails.setAdapter(new ProductDetailsAdapter(getBaseContext(),product,fullScreen,zoomingProductDisplay));

            }
            @Override
            public void onFailure(@NonNull Call<ProductDetailsPogo> call, @NonNull Throwable t) {

            }
        });
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.view_cart,  menu);
        final SharedPreferences sharedPreferences = getSharedPreferences(TilismatiStorageClass.getIdTableNameKey(), Context.MODE_PRIVATE);
        String sessionId = sharedPreferences.getString(TilismatiStorageClass.getStringKey(), TilismatiStorageClass.getDefaultKey());
        // A stored session string other than the default key shows profile and hides register.
        // Otherwise the reverse happens.
        if(!sessionId.equals(TilismatiStorageClass.getDefaultKey())){
            menu.findItem(R.id.profile_Display).setVisible(true);
            menu.findItem(R.id.register).setVisible(false);
        }else{
            menu.findItem(R.id.profile_Display).setVisible(false);
            menu.findItem(R.id.register).setVisible(true);}
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Home triggers back navigation. The if chain does not match home, so the method returns
        // through the super call.
        switch (item.getItemId()) {
            case android.R.id.home:
                super.onBackPressed();
        }
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.cart_id) {
            // Opens the cart on top of this screen without finishing it.
            startActivity(new Intent(this,AddToCartActivity.class));
        }else if (id == R.id.profile_Display) {
            displayInterstitial();
        }else if(item.getItemId() == R.id.register){
            // Stores 0 through setLoginRegister before opening registration, as the cart screen
            // does.
            TilismatiStorageClass.setLoginRegister(0);
            startActivity(new Intent(this,RegistrationActivity.class));
        }

        return super.onOptionsItemSelected(item);
    }
    private void displayInterstitial(){
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        mInterstitialAd.setAdListener(new AdListener() {

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // The close path and the load-failure path both open ProfileDisplay with profile
                // selection 0, so the profile opens whether or not an ad appears.
                TilismatiStorageClass.setProfileSelection(0);
                startActivity(new Intent(DisplayProductDetailsActivity.this,ProfileDisplay.class));

            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Code to be executed when an ad request fails.
                super.onAdFailedToLoad(errorCode);
                TilismatiStorageClass.setProfileSelection(0);
                startActivity(new Intent(DisplayProductDetailsActivity.this,ProfileDisplay.class));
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
     * Shares the link stored from the first entry of the latest reply that had one, through a
     * chooser.
     */
    public void shareNews(View view){
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        shareIntent.putExtra(Intent.EXTRA_TEXT, TilismatiStorageClass.getDetailUrl());
        startActivity(Intent.createChooser(shareIntent,"Share Selected Product Link"));
    }
    public void closeLayoutScreen(View view){
        // Hides the full-screen layout. If it is already gone, nothing happens.
        if(fullScreen.getVisibility() != View.GONE){
            fullScreen.setVisibility(View.GONE);
        }
    }
}
