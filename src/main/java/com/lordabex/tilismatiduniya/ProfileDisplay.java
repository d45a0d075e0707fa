/*
 * Runs the account screen: three tabbed panels for profile details, password change and adding an
 * address, above a two-column grid of saved addresses fetched from the server. onStart reads the
 * session id from shared preferences, loads the grid, wires the tab and gender listeners and
 * reopens the panel whose index was last stored in TilismatiStorageClass. updateProfile,
 * changePassword and addNewAddress(View) each check their form fields and the session id, then
 * send one Retrofit request and report the reply in a toast. The shared fields sessionId and
 * gender carry state between these steps. Menu items show an interstitial ad before opening the
 * order screen or logging out.
 */
package com.lordabex.tilismatiduniya;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lordabex.tilismatiduniya.TilismatiDuniyaAdapters.ProfileDisplayAdapter;
import com.lordabex.tilismatiduniya.TilismatiDunyaCategoryListPogo.DisplayProfile.ProfileData;
import com.lordabex.tilismatiduniya.TilismatiDunyaCategoryListPogo.DisplayProfile.ViewProfilePogo;
import com.lordabex.tilismatiduniya.TilismatiDunyaCategoryListPogo.ViewCartPogo.RemoveCart;
import com.lordabex.tilismatiduniya.TilismatiDunyaStorageClasses.ApiClient;
import com.lordabex.tilismatiduniya.TilismatiDunyaStorageClasses.TilismatiDuniyaInterface;
import com.lordabex.tilismatiduniya.TilismatiDunyaStorageClasses.TilismatiStorageClass;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Banner ads are set up once in onCreate; the form and the selected panel are rebuilt on every
 * onStart, so returning to this screen reloads the session id and the address grid.
 */
public class ProfileDisplay extends AppCompatActivity {

    AdView adViewMain ,adViewBottom;
    /**
     * A single interstitial is reused by both menu actions; whichever of displayInterstitial or
     * displayInterstitialLogOut ran last owns its listener and so decides where the user goes
     * after the ad.
     */
    private InterstitialAd mInterstitialAd;

    @BindView(R.id.profileInfoText)TextView profileInfoText;
    @BindView(R.id.changePasswordText)TextView changePasswordText;
    @BindView(R.id.addNewAddressText)TextView addNewAddressText;

    @BindView(R.id.profileInfoLayout)LinearLayout profileInfoLayout;
    @BindView(R.id.changePasswordLayout)LinearLayout changePasswordLayout;
    @BindView(R.id.addNewAddressLayout)LinearLayout addNewAddressLayout;

    @BindView(R.id.userFirstName)EditText userFirstName;
    @BindView(R.id.userLastName)EditText userLastName;
    @BindView(R.id.userMobile)EditText userMobile;
    @BindView(R.id.userLandLine)EditText userLandLine;

    @BindView(R.id.userGenderMale)RadioButton userGenderMale;
    @BindView(R.id.userGenderFemale)RadioButton userGenderFemale;

    @BindView(R.id.displayMailID)TextView displayMailID;
    @BindView(R.id.oldPassword)EditText oldPassword;
    @BindView(R.id.newPassword)EditText newPassword;
    @BindView(R.id.confirmPassword)EditText confirmPassword;

    @BindView(R.id.recyclerProfileView)RecyclerView recyclerProfileView;
    @BindView(R.id.textViewNoContent)TextView textViewNoContent;

    @BindView(R.id.editName)EditText editName;
    @BindView(R.id.editMobile)EditText editMobile;
    @BindView(R.id.editPinCode)EditText editPinCode;
    @BindView(R.id.editAddress)EditText editAddress;
    @BindView(R.id.editLandmark)EditText editLandmark;
    @BindView(R.id.editCity)EditText editCity;
    @BindView(R.id.editSate)EditText editSate;
    @BindView(R.id.editCountry)TextView editCountry;

    /**
     * sessionId equals TilismatiStorageClass.getDefaultKey() when nobody is logged in, and each
     * submit method refuses to send in that case. gender holds "M" or "F" from the radio listeners
     * or from DisplayInfoDetails and is sent by updateProfile.
     */
    String sessionId, gender;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_display);
        ButterKnife.bind(this);

        // The up arrow enabled here arrives in onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // For adMob banner ad Display

        MobileAds.initialize(this, getString(R.string.app_id_adview));

        // Each banner reloads when it is closed or fails to load, so a failed load starts a new
        // request right away and requests repeat for as long as loading keeps failing.
        adViewMain=findViewById(R.id.adViewMain);
        AdRequest adRequestMain=new AdRequest.Builder().build();
        adViewMain.loadAd(adRequestMain);
        adViewMain.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                AdRequest adRequestMain=new AdRequest.Builder().build();
                adViewMain.loadAd(adRequestMain);
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                AdRequest adRequestMain=new AdRequest.Builder().build();
                adViewMain.loadAd(adRequestMain);
            }
        });

        adViewBottom=findViewById(R.id.adViewBottom);
        AdRequest adRequestTopBar=new AdRequest.Builder().build();
        adViewBottom.loadAd(adRequestTopBar);
        adViewBottom.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                AdRequest adRequestTopBar=new AdRequest.Builder().build();
                adViewBottom.loadAd(adRequestTopBar);
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                AdRequest adRequestTopBar=new AdRequest.Builder().build();
                adViewBottom.loadAd(adRequestTopBar);
            }
        });

        // Only the unit id is set here; loading waits until a menu item asks for the ad.
        mInterstitialAd=new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_id_2));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Read on each start, so a login or logout done on another screen is picked up when this
        // one returns; the default key comes back when no session is stored.
        sessionId = getSharedPreferences(TilismatiStorageClass.getIdTableNameKey(),MODE_PRIVATE)
                .getString(TilismatiStorageClass.getStringKey(),TilismatiStorageClass.getDefaultKey());

        // Nested scrolling is off so the grid does not scroll on its own inside the surrounding
        // layout.
        recyclerProfileView.setLayoutManager(new GridLayoutManager(this,2));
        recyclerProfileView.setHasFixedSize(true);
        recyclerProfileView.setNestedScrollingEnabled(false);
        // The fetch is asynchronous; the grid and the no-content text change later, after the tab
        // setup below has finished.
        viewProfileAddress();

        // Only a check event (b true) writes gender; the matching uncheck of the other button
        // arrives with b false and is ignored, so gender always follows whichever button was
        // checked last. These listeners are attached anew on each start and replace the earlier
        // ones.
        userGenderMale.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){

            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b)
                    gender="M";
            }
        });

        userGenderFemale.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){

            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b)
                    gender="F";
            }
        });

        // Each tab stores its index (0 profile, 1 password, 2 address) so the next onStart reopens
        // it, shows its own layout, hides the other two and restyles the three headers.
        profileInfoText.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                TilismatiStorageClass.setProfileSelection(0);
                profileInfoLayout.setVisibility(View.VISIBLE);
                changePasswordLayout.setVisibility(View.GONE);
                addNewAddressLayout.setVisibility(View.GONE);
                DisplayInfoDetails();
            }
        });
        changePasswordText.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                TilismatiStorageClass.setProfileSelection(1);
                profileInfoLayout.setVisibility(View.GONE);
                changePasswordLayout.setVisibility(View.VISIBLE);
                addNewAddressLayout.setVisibility(View.GONE);
                displayChangePassword();
            }
        });
        addNewAddressText.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                TilismatiStorageClass.setProfileSelection(2);
                profileInfoLayout.setVisibility(View.GONE);
                changePasswordLayout.setVisibility(View.GONE);
                addNewAddressLayout.setVisibility(View.VISIBLE);
                addNewAddress();
            }
        });

        // Restores the panel saved by the tab clicks. The address branch changes visibility but
        // does not restyle the headers, and any index other than 0, 1 or 2 leaves every panel as
        // the layout declares it.
        if(TilismatiStorageClass.getProfileSelection()==0){
            TilismatiStorageClass.setProfileSelection(0);
            profileInfoLayout.setVisibility(View.VISIBLE);
            changePasswordLayout.setVisibility(View.GONE);
            addNewAddressLayout.setVisibility(View.GONE);
            DisplayInfoDetails();
        }else if(TilismatiStorageClass.getProfileSelection()==1){
            TilismatiStorageClass.setProfileSelection(1);
            profileInfoLayout.setVisibility(View.GONE);
            changePasswordLayout.setVisibility(View.VISIBLE);
            addNewAddressLayout.setVisibility(View.GONE);
            displayChangePassword();
        }else if(TilismatiStorageClass.getProfileSelection()==2){
            TilismatiStorageClass.setProfileSelection(2);
            profileInfoLayout.setVisibility(View.GONE);
            changePasswordLayout.setVisibility(View.GONE);
            addNewAddressLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * This fetches saved addresses into the two-column grid. It runs on every onStart and again
     * after an address is added. A response hides the no-content text even when the list is empty,
     * and only a failure, or a reply without a body (an HTTP error), shows it.
     */
    private void viewProfileAddress(){
        TilismatiDuniyaInterface tdi= ApiClient.getApiClient().create(TilismatiDuniyaInterface.class);
        // The first argument names the server action; the session id selects whose addresses come
        // back. Retrofit on Android runs these callbacks on the main thread, which is why they can
        // touch views directly.
        tdi.viewProfile("savedaddresses",sessionId).enqueue(new Callback<ViewProfilePogo>() {
            @Override
            public void onResponse(@NonNull Call<ViewProfilePogo> call, @NonNull Response<ViewProfilePogo> response) {
                if (response.body() == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                textViewNoContent.setVisibility(View.GONE);
                List<ProfileData> data=response.body().getData();
                // A new adapter is built on every reply, replacing the previous list rather than
                // merging into it.
                recyclerProfileView.setAdapter(new ProfileDisplayAdapter(ProfileDisplay.this,data));
            }

            @Override
            public void onFailure(@NonNull Call<ViewProfilePogo> call, @NonNull Throwable t) {
                textViewNoContent.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Header styling only: the address tab gets the dim background with white text and the other
     * two go back to the plain style with black text. The overload taking a View is the one that
     * submits an address.
     */
    private void addNewAddress(){
        profileInfoText.setBackgroundResource(R.drawable.textview_layout);
        profileInfoText.setTextColor(getResources().getColor(android.R.color.black));
        changePasswordText.setBackgroundResource(R.drawable.textview_layout);
        changePasswordText.setTextColor(getResources().getColor(android.R.color.black));
        addNewAddressText.setBackgroundResource(R.drawable.textview_layout_dim);
        addNewAddressText.setTextColor(getResources().getColor(android.R.color.white));
    }

    /**
     * Highlights the password tab and shows the session id in the mail field. Both branches set
     * the same string, because the first runs only when sessionId already equals the default key.
     */
    private void displayChangePassword(){
        changePasswordText.setBackgroundResource(R.drawable.textview_layout_dim);
        changePasswordText.setTextColor(getResources().getColor(android.R.color.white));
        profileInfoText.setBackgroundResource(R.drawable.textview_layout);
        profileInfoText.setTextColor(getResources().getColor(android.R.color.black));
        addNewAddressText.setBackgroundResource(R.drawable.textview_layout);
        addNewAddressText.setTextColor(getResources().getColor(android.R.color.black));
        if(sessionId.equals(TilismatiStorageClass.getDefaultKey())){
            displayMailID.setText(TilismatiStorageClass.getDefaultKey());
        }else{
            displayMailID.setText(sessionId);
        }
    }

    /**
     * Highlights the profile tab and fills the form from the profile preferences written by
     * updateProfile. A field is filled only when its stored value differs from the default key, so
     * a missing value leaves whatever text is already there; setSelection with the value's length
     * puts the cursor at the end of the text.
     */
    private void DisplayInfoDetails(){
        profileInfoText.setBackgroundResource(R.drawable.textview_layout_dim);
        profileInfoText.setTextColor(getResources().getColor(android.R.color.white));
        changePasswordText.setBackgroundResource(R.drawable.textview_layout);
        changePasswordText.setTextColor(getResources().getColor(android.R.color.black));
        addNewAddressText.setBackgroundResource(R.drawable.textview_layout);
        addNewAddressText.setTextColor(getResources().getColor(android.R.color.black));

        SharedPreferences sharedPreferences=getSharedPreferences(TilismatiStorageClass.getProfileTableNameKey(),MODE_PRIVATE);

        if(!sharedPreferences.getString(TilismatiStorageClass.getNameKey(),TilismatiStorageClass.getDefaultKey()).equals(TilismatiStorageClass.getDefaultKey())){
            userFirstName.setText(sharedPreferences.getString(TilismatiStorageClass.getNameKey(),TilismatiStorageClass.getDefaultKey()));
            userFirstName.setSelection(sharedPreferences.getString(TilismatiStorageClass.getNameKey(),TilismatiStorageClass.getDefaultKey()).length());
        }
        if(!sharedPreferences.getString(TilismatiStorageClass.getLastNameKey(),TilismatiStorageClass.getDefaultKey()).equals(TilismatiStorageClass.getDefaultKey())){
            userLastName.setText(sharedPreferences.getString(TilismatiStorageClass.getLastNameKey(),TilismatiStorageClass.getDefaultKey()));
            userLastName.setSelection(sharedPreferences.getString(TilismatiStorageClass.getLastNameKey(),TilismatiStorageClass.getDefaultKey()).length());
        }
        if(!sharedPreferences.getString(TilismatiStorageClass.getMobileKey(),TilismatiStorageClass.getDefaultKey()).equals(TilismatiStorageClass.getDefaultKey())) {
            userMobile.setText(sharedPreferences.getString(TilismatiStorageClass.getMobileKey(), TilismatiStorageClass.getDefaultKey()));
            userMobile.setSelection(sharedPreferences.getString(TilismatiStorageClass.getMobileKey(), TilismatiStorageClass.getDefaultKey()).length());
        }
        if(!sharedPreferences.getString(TilismatiStorageClass.getLandLineKey(),TilismatiStorageClass.getDefaultKey()).equals(TilismatiStorageClass.getDefaultKey())) {
            userLandLine.setText(sharedPreferences.getString(TilismatiStorageClass.getLandLineKey(), TilismatiStorageClass.getDefaultKey()));
            userLandLine.setSelection(sharedPreferences.getString(TilismatiStorageClass.getLandLineKey(), TilismatiStorageClass.getDefaultKey()).length());
        }
        gender=sharedPreferences.getString(TilismatiStorageClass.getGenderKey(),TilismatiStorageClass.getDefaultKey());
        // If no gender is stored, male is checked by default, and gender follows it even when the
        // button is checked already and its listener does not fire. A stored value other than "M"
        // or "F" checks neither button.
        if(!gender.equals(TilismatiStorageClass.getDefaultKey())){
            if(gender.equals("M"))
                userGenderMale.setChecked(true);
            else if(gender.equals("F"))
                userGenderFemale.setChecked(true);
        }else {
            gender = "M";
            userGenderMale.setChecked(true);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        MenuInflater menuInflater=getMenuInflater();
        // The profile_logout menu supplies the logout and cart_profile_id items handled in
        // onOptionsItemSelected.
        menuInflater.inflate(R.menu.profile_logout,menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int myItemId=item.getItemId();

        switch (myItemId){
            case android.R.id.home:
                // Up behaves like the back key and simply leaves this screen.
                super.onBackPressed();  //to call back button
                break;
            case R.id.logout:
                displayInterstitialLogOut();
                break;
            case R.id.cart_profile_id:
                displayInterstitial();
                break;
        }

        // The superclass result is returned for every item, including the ones handled above.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Checks run in order: first name, then mobile, then login, and only the first problem found
     * is shown. Last name and land line may be empty. Values are trimmed, so an entry made only of
     * spaces counts as empty.
     */
    public void updateProfile(View view){

        final String firstname=userFirstName.getText().toString().trim();
        final String lastName=userLastName.getText().toString().trim();
        final String mobile=userMobile.getText().toString().trim();
        final String landLine=userLandLine.getText().toString().trim();

        if(firstname.equals("")){
            Toast.makeText(this,"Please enter your name ", Toast.LENGTH_SHORT).show();
        }else if(mobile.equals("")){
            Toast.makeText(this,"Please enter your mobile number", Toast.LENGTH_SHORT).show();
        }else if(sessionId.equals(TilismatiStorageClass.getDefaultKey())){
            Toast.makeText(this,"Please login first to update profile", Toast.LENGTH_SHORT).show();
        }else {
            final ProgressDialog progressDialog=ProgressDialog.show(this,"Updating Your Profile","Please Wait",false);
            TilismatiDuniyaInterface tdi=ApiClient.getApiClient().create(TilismatiDuniyaInterface.class);
            // gender is taken from the field when the request is sent, and the field is read again
            // when the reply arrives, so a radio change made while waiting changes the value that
            // gets stored.
            tdi.updateProfile("profileupdate",sessionId,firstname,lastName,mobile,landLine,gender).enqueue(new Callback<RemoveCart>() {
                @Override
                public void onResponse(@NonNull Call<RemoveCart> call, @NonNull Response<RemoveCart> response) {
                    progressDialog.dismiss();
                    RemoveCart cart=response.body();
                    // A reply without a body (an HTTP error) is a failed call.
                    if (cart == null) {
                        onFailure(call, new HttpException(response));
                        return;
                    }
                    // The server message is shown whatever the status; adding it to an empty
                    // string prints a null message as the text null instead of throwing.
                    Toast.makeText(ProfileDisplay.this,""+cart.getMessage(), Toast.LENGTH_SHORT).show();
                    // Only a "success" status writes the sent values into the profile preferences,
                    // which is where DisplayInfoDetails reads them the next time the panel opens;
                    // any other status leaves the stored profile unchanged.
                    if(cart.getStatus().equals("success")){
                        SharedPreferences.Editor editor=getSharedPreferences(TilismatiStorageClass.getProfileTableNameKey(),MODE_PRIVATE).edit();
                        editor.putString(TilismatiStorageClass.getNameKey(),firstname);
                        editor.putString(TilismatiStorageClass.getLastNameKey(),lastName);
                        editor.putString(TilismatiStorageClass.getMobileKey(),mobile);
                        editor.putString(TilismatiStorageClass.getGenderKey(),gender);
                        editor.putString(TilismatiStorageClass.getLandLineKey(),landLine);
                        editor.apply();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<RemoveCart> call, @NonNull Throwable t) {
                    progressDialog.dismiss();
                    Toast.makeText(ProfileDisplay.this, t.toString(), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * All three fields are required and the new and confirm entries must match after trimming, for
     * example "abc " and "abc" count as equal. The login check comes last, so a logged-out user
     * first sees field errors.
     */
    public void changePassword(View view){

        String oldPass=oldPassword.getText().toString().trim();
        String newPass=newPassword.getText().toString().trim();
        String confirmPass=confirmPassword.getText().toString().trim();

        if(oldPass.equals("")||newPass.equals("")||confirmPass.equals("")){
            Toast.makeText(this,"Please enter all the fields", Toast.LENGTH_SHORT).show();
        }
        else if (!newPass.equals(confirmPass)){
            Toast.makeText(this,"Both password are not matching", Toast.LENGTH_SHORT).show();
        }
        else if(sessionId.equals(TilismatiStorageClass.getDefaultKey())){
            Toast.makeText(this,"No maid Id found please login again", Toast.LENGTH_SHORT).show();
        }
        else {
            Toast.makeText(this,"Please wait to proceed", Toast.LENGTH_SHORT).show();
            final ProgressDialog progressDialog=ProgressDialog.show(this,"Changing Password","Please Wait",false);
            TilismatiDuniyaInterface tdi=ApiClient.getApiClient().create(TilismatiDuniyaInterface.class);
            // The confirm value goes to the server as well as the new one, even though the two are
            // already known to match.
            tdi.changePassword("changepassword",sessionId,oldPass,newPass,confirmPass).enqueue(new Callback<RemoveCart>() {
                @Override
                public void onResponse(@NonNull Call<RemoveCart> call, @NonNull Response<RemoveCart> response) {
                    progressDialog.dismiss();
                    RemoveCart cart=response.body();
                    // A reply without a body (an HTTP error) is a failed call.
                    if (cart == null) {
                        onFailure(call, new HttpException(response));
                        return;
                    }
                    Toast.makeText(ProfileDisplay.this,""+cart.getMessage(), Toast.LENGTH_LONG).show();
                    // The fields are cleared only on success, so after a rejection the user can
                    // correct the entries and try again without retyping everything.
                    if(cart.getStatus().equals("success")){
                        oldPassword.setText("");
                        newPassword.setText("");
                        confirmPassword.setText("");
                    }
                }

                @Override
                public void onFailure(@NonNull Call<RemoveCart> call, @NonNull Throwable t) {
                    progressDialog.dismiss();
                    Toast.makeText(ProfileDisplay.this, t.toString(), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Every field is required, including country, which is read from a TextView rather than an
     * edit field.
     */
    public void addNewAddress(View view){

        String name=editName.getText().toString().trim();
        String mobile=editMobile.getText().toString().trim();
        String pinCode=editPinCode.getText().toString().trim();
        String address=editAddress.getText().toString().trim();
        String landmark=editLandmark.getText().toString().trim();
        String city=editCity.getText().toString().trim();
        String state=editSate.getText().toString().trim();
        String country=editCountry.getText().toString().trim();

        if(name.equals("")||mobile.equals("")||pinCode.equals("")||address.equals("")||landmark.equals("")
                ||city.equals("")||state.equals("")||country.equals("")){
            Toast.makeText(this,"Please enter all the fields", Toast.LENGTH_SHORT).show();
        }else if(sessionId.equals(TilismatiStorageClass.getDefaultKey())){
            Toast.makeText(this,"No maid Id found please login again", Toast.LENGTH_SHORT).show();
        }
        else {
            Toast.makeText(this,"Please wait to proceed", Toast.LENGTH_SHORT).show();
            final ProgressDialog progressDialog=ProgressDialog.show(this,"Changing Password","Please Wait",false);
            TilismatiDuniyaInterface tdi=ApiClient.getApiClient().create(TilismatiDuniyaInterface.class);
            // The arguments follow the interface's parameter order (name, pin code, address,
            // landmark, mobile, city, state, country), not the order of the fields above; a change
            // to either side must keep the two in step.
            tdi.addNewAddress("addaddresses",sessionId,name,pinCode,address,landmark,mobile,city,state,country).enqueue(new Callback<RemoveCart>() {
                @Override
                public void onResponse(@NonNull Call<RemoveCart> call, @NonNull Response<RemoveCart> response) {
                    progressDialog.dismiss();
                    RemoveCart cart=response.body();
                    // A reply without a body (an HTTP error) is a failed call.
                    if (cart == null) {
                        onFailure(call, new HttpException(response));
                        return;
                    }
                    Toast.makeText(ProfileDisplay.this,""+cart.getMessage(), Toast.LENGTH_LONG).show();
                    if(cart.getStatus().equals("success")){
                        // On success the grid is fetched again so the new address appears, and
                        // every input except country is cleared, leaving country ready for the
                        // next entry.
                        viewProfileAddress();
                        editName.setText("");
                        editMobile.setText("");
                        editPinCode.setText("");
                        editAddress.setText("");
                        editLandmark.setText("");
                        editCity.setText("");
                        editSate.setText("");
                    }
                }

                @Override
                public void onFailure(@NonNull Call<RemoveCart> call, @NonNull Throwable t) {
                    progressDialog.dismiss();
                    Toast.makeText(ProfileDisplay.this, t.toString(), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * The listener is set just after loadAd starts; loading is asynchronous, so the callbacks
     * still arrive after it. A loaded ad is shown at once, and MyOrderActivity opens either when
     * the ad closes or when loading fails, so the user always reaches the order screen.
     */
    private void displayInterstitial(){
        AdRequest adRequest=new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);

        mInterstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                startActivity(new Intent(ProfileDisplay.this, MyOrderActivity.class));
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                startActivity(new Intent(ProfileDisplay.this, MyOrderActivity.class));
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                if(mInterstitialAd.isLoaded()){
                    mInterstitialAd.show();
                }
            }
        });
    }

    /**
     * Same flow as displayInterstitial, except that closing the ad or failing to load it ends in
     * logout instead of the order screen.
     */
    private void displayInterstitialLogOut(){
        AdRequest adRequest=new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);

        mInterstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // will call log out method after the add is closed
                methodLogOut();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                // if there is any ad failure then also it will call the logout method
                methodLogOut();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                if(mInterstitialAd.isLoaded()){
                    mInterstitialAd.show();
                }
            }
        });
    }

    private void methodLogOut(){
        SharedPreferences.Editor editor=getSharedPreferences(TilismatiStorageClass.getIdTableNameKey(),MODE_PRIVATE).edit();
        // Removing the session key makes the next read of sessionId, on any screen, return the
        // default key, which the submit methods treat as logged out.
        editor.remove(TilismatiStorageClass.getStringKey());
        editor.apply();
        editor.clear();

        // The whole profile store is wiped so the next account does not see this user's name,
        // mobile or gender.
        getSharedPreferences(TilismatiStorageClass.getProfileTableNameKey(),MODE_PRIVATE).edit().clear().apply();

        finish();
        // NEW_TASK with CLEAR_TASK empties the back stack, so pressing back from MainActivity
        // cannot return to the screens of the session that just ended.
        startActivity(new Intent(this,MainActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    // for adMob ad Pause & Resume
    @Override
    public void onPause(){
        // Banners are paused before the superclass call and resumed after it in onResume, so they
        // stop loading while the screen is hidden.
        if(adViewMain !=null){
            adViewMain.pause();
        }
        if(adViewBottom !=null){
            adViewBottom.pause();
        }
        super.onPause();
    }
    @Override
    public void onResume(){
        super.onResume();
        if(adViewMain !=null){
            adViewMain.resume();
        }
        if(adViewBottom !=null){
            adViewBottom.resume();
        }
        // Asks the system to rebuild the options menu, so onCreateOptionsMenu runs again each time
        // the screen returns.
        invalidateOptionsMenu();
    }
    @Override
    protected void onDestroy(){
        super.onDestroy();
        // Destroying the banners releases their resources along with the activity; the null checks
        // cover a banner that was never assigned in onCreate.
        if(adViewMain !=null){
            adViewMain.destroy();
        }
        if(adViewBottom !=null){
            adViewBottom.destroy();
        }
    }
}
