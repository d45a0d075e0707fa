/*
 * Displays the cart. Each onStart hides the list, takes a customer id from shared preferences and
 * requests the "viewcart" data. On success it fills the RecyclerView and the totals panel; on
 * failure it shows the empty-cart text instead. The options menu and checkout read the same stored
 * session string to choose a path: with no session string the register item shows and checkout
 * opens RegistrationActivity, otherwise the profile item shows and checkout opens
 * OrderProcessActivity. Choosing profile first loads an interstitial ad, then opens ProfileDisplay
 * once the ad closes or fails to load.
 */
package com.lordabex.tilismatiduniya;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lordabex.tilismatiduniya.TilismatiDuniyaAdapters.ProductCartAdapter;
import com.lordabex.tilismatiduniya.TilismatiDunyaCategoryListPogo.ViewCartPogo.Amounts;
import com.lordabex.tilismatiduniya.TilismatiDunyaCategoryListPogo.ViewCartPogo.ViewCartDataPogo;
import com.lordabex.tilismatiduniya.TilismatiDunyaCategoryListPogo.ViewCartPogo.ViewCartPogo;
import com.lordabex.tilismatiduniya.TilismatiDunyaStorageClasses.ApiClient;
import com.lordabex.tilismatiduniya.TilismatiDunyaStorageClasses.TilismatiDuniyaInterface;
import com.lordabex.tilismatiduniya.TilismatiDunyaStorageClasses.TilismatiStorageClass;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class AddToCartActivity extends AppCompatActivity {
    @BindView(R.id.textView_title)
    TextView textViewTitle;
    @BindView(R.id.addToCArtRecyclerView)
    RecyclerView addToCArtRecyclerView;

    /**
     * Becomes visible only when a cart load fails, and is hidden again by the next load that
     * returns a body.
     */
    @BindView(R.id.textViewCart)
    TextView textViewCart;

    @BindView(R.id.totalAmount)
    TextView totalAmount;
    @BindView(R.id.totalSaving)
    TextView totalSaving;
    @BindView(R.id.totalShipping)
    TextView totalShipping;
    @BindView(R.id.amountPayable)
    TextView amountPayable;
    /**
     * Container of the four total lines. displayTotalAmount makes it visible and a failed load
     * hides it, so it shows only beside a loaded cart.
     */
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;
    
    /**
     * Created once in onCreate. A new ad request is loaded into it each time the profile menu item
     * is chosen.
     */
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_to_cart);
        ButterKnife.bind(this);

        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Gives a top-to-bottom list that is not reversed. Fixed size tells the RecyclerView that
        // adapter changes do not alter its own dimensions.
        addToCArtRecyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayout.VERTICAL,false));
        addToCArtRecyclerView.setHasFixedSize(true);
        addToCArtRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_id_3));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Loading here rather than in onCreate fetches the cart again each time the screen comes
        // back to the front, for example after returning from registration or checkout, so the
        // list and totals follow the server's current state.
        readJsonDataCart();
    }

    /**********************************************************************************************************
     ***********************************READ ALL ITEMS FROM CART**********************************************
     *********************************************************************************************************/
    private void readJsonDataCart(){
        // The list stays hidden until a reply with a body arrives. A failed load leaves it hidden,
        // so only the empty-cart text shows.
        addToCArtRecyclerView.setVisibility(View.GONE);
        String id;
        final SharedPreferences sharedPreferences = getSharedPreferences(TilismatiStorageClass.getIdTableNameKey(), Context.MODE_PRIVATE);
        String sessionId = sharedPreferences.getString(TilismatiStorageClass.getStringKey(), TilismatiStorageClass.getDefaultKey());
        // Picks the id sent to the server. If no session string is stored, getString returns the
        // default key and the stored integer is used as text; with no integer stored either, that
        // gives "0". If a session string is stored, that string is the id. The else branch reads
        // the same key with the same default, so id ends up equal to sessionId.
        if(sessionId.equals(TilismatiStorageClass.getDefaultKey())){
            id = sharedPreferences.getInt(TilismatiStorageClass.getIntegerKey(), 0)+"";
        }else{
            id = sharedPreferences.getString(TilismatiStorageClass.getStringKey(), TilismatiStorageClass.getDefaultKey());
        }
        TilismatiDuniyaInterface apiService =

                ApiClient.getApiClient().create(TilismatiDuniyaInterface.class);
        // The request runs asynchronously. Retrofit on Android delivers onResponse and onFailure
        // on the main thread, so the callbacks can touch views directly.
        Call<ViewCartPogo> result = apiService.viewCartItems("viewcart",id);
        result.enqueue(new Callback<ViewCartPogo>() {
            @Override
            public void onResponse(Call<ViewCartPogo> call, Response<ViewCartPogo> response) {
                ViewCartPogo viewCartPogo = response.body();
                // A reply without a body (an HTTP error) is shown as a failed load.
                if (viewCartPogo == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                // The empty-cart text of an earlier failed load goes away.
                textViewCart.setVisibility(View.GONE);
                addToCArtRecyclerView.setVisibility(View.VISIBLE);
                List<ViewCartDataPogo> products = viewCartPogo.getData();
                // A new adapter on each load replaces whatever list an earlier onStart showed.
                addToCArtRecyclerView.setAdapter(new ProductCartAdapter(getBaseContext(),products));
               displayTotalAmount(viewCartPogo.getAmounts());
            }

            @Override
            public void onFailure(Call<ViewCartPogo> call, Throwable t) {
                // The list was already hidden at the start of the load, so only the empty-cart
                // text remains visible.
                textViewCart.setVisibility(View.VISIBLE);
                linearLayout.setVisibility(View.GONE);
            }
        });
    }
    /********************************************************************************************************
     ****************************DISPLAY THE CART TOTALS ON THE ACTIVITY*************************************
     *******************************************************************************************************/
private void displayTotalAmount(Amounts amounts){
    // Shows the panel again in case an earlier failed load hid it. Each line is a localized label,
    // one space, then the server's value. For example, a label "Total:" and a total of 500 give
    // "Total: 500".
    linearLayout.setVisibility(View.VISIBLE);
    String total = getResources().getString(R.string.total_amount) + " "+ amounts.getTotal();
    totalAmount.setText(total);
    String saving = getResources().getString(R.string.total_saving) + " "+ amounts.getTotalsavings();
    totalSaving.setText(saving);
    String shipping = getResources().getString(R.string.total_shipping) + " "+ amounts.getShipping();
    totalShipping.setText(shipping);
    String payable = getResources().getString(R.string.amount_payable) + " "+ amounts.getAmountpayable();
    amountPayable.setText(payable);

}

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.view_cart,  menu);
        final SharedPreferences sharedPreferences = getSharedPreferences(TilismatiStorageClass.getIdTableNameKey(), Context.MODE_PRIVATE);
        String sessionId = sharedPreferences.getString(TilismatiStorageClass.getStringKey(), TilismatiStorageClass.getDefaultKey());
        // A session string that differs from the default key shows profile and hides register. No
        // stored string gives the reverse, so exactly one of the two items is visible.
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

        // Home triggers back navigation. Execution then continues into the if chain, which does
        // not match home, and reaches the super call.
        switch (item.getItemId()) {
            case android.R.id.home:
                super.onBackPressed();
        }
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.cart_id) {
            // Finishing before starting replaces this screen with a fresh copy that reloads the
            // cart, rather than stacking a second cart screen on top.
            finish();
            startActivity(new Intent(this,AddToCartActivity.class));
        }else if (id == R.id.profile_Display) {
            displayInterstitial();
        }else if (id == R.id.register) {
            // Stores 0 through setLoginRegister before opening registration, the same step
            // checkout takes for a user without a session.
            TilismatiStorageClass.setLoginRegister(0);
            startActivity(new Intent(this,RegistrationActivity.class));
        }

        return super.onOptionsItemSelected(item);
    }
    
    /**
     * Loads an ad and attaches a listener that decides when ProfileDisplay opens.
     */
    private void displayInterstitial(){
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        mInterstitialAd.setAdListener(new AdListener() {

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // The close path and the load-failure path both set profile selection to 0 and
                // open ProfileDisplay, so the profile opens whether or not an ad was shown.
                TilismatiStorageClass.setProfileSelection(0);
                startActivity(new Intent(AddToCartActivity.this,ProfileDisplay.class));
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Code to be executed when an ad request fails.
                super.onAdFailedToLoad(errorCode);
                TilismatiStorageClass.setProfileSelection(0);
                startActivity(new Intent(AddToCartActivity.this,ProfileDisplay.class));
            }

            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
                super.onAdLoaded();
                // Shows the ad only if it reports itself loaded. The profile then opens from
                // onAdClosed after the user dismisses the ad.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
            }
    });
    }
    /**
     * ButterKnife wires this to the check_out view. The switch has only that one case.
     */
    @OnClick(R.id.check_out)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.check_out:
                checkOutMethod();
                break;
        }
    }


    private void checkOutMethod(){
        final SharedPreferences sharedPreferences = getSharedPreferences(TilismatiStorageClass.getIdTableNameKey(), Context.MODE_PRIVATE);
        String sessionId = sharedPreferences.getString(TilismatiStorageClass.getStringKey(), TilismatiStorageClass.getDefaultKey());
        // Same session test as the menu. The cart screen falls back to the integer id for users
        // without a session string, but checkout sends those users to registration, with
        // loginRegister set to 0, instead of the order screen.
        if(sessionId.equals(TilismatiStorageClass.getDefaultKey())){
            TilismatiStorageClass.setLoginRegister(0);
            startActivity(new Intent(this,RegistrationActivity.class));
        }else{
            startActivity(new Intent(this,OrderProcessActivity.class));
        }
    }

}
