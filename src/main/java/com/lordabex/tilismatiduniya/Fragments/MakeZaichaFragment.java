/*
 * Collects a birth-chart order: name, alias, mobile and WhatsApp numbers, email, birth date,
 * marital status and country. Radio listeners keep mStatus, country and the fee text in step with
 * the user's choices. Submitting validates the fields, posts them as form parameters through the
 * shared Volley queue, and shows the server's message. A status of "success" then opens a payment
 * dialog that launches a browser page chosen by country. Any reply that parses as JSON clears the
 * text fields, and resetDetails puts every input back to its default.
 */
package com.lordabex.tilismatiduniya.Fragments;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.lordabex.tilismatiduniya.R;
import com.lordabex.tilismatiduniya.TilismatiDunyaStorageClasses.ApiClient;
import com.lordabex.tilismatiduniya.TilismatiDunyaStorageClasses.TilismatiStorageClass;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MakeZaichaFragment extends Fragment {


    @BindView(R.id.zaichaName) EditText zaichaName;
    @BindView(R.id.zaichaAliasName) EditText zaichaAliasName;
    @BindView(R.id.zaichaMobile) EditText zaichaMobile;
    @BindView(R.id.zaichaWhatsApp) EditText zaichaWhatsApp;
    @BindView(R.id.zaichaEmail) EditText zaichaEmail;
    /**
     * The button's text also serves as the chosen date. uploadDetails compares it with the literal
     * "Click to Select Date of Birth", so that check catches an unset date only while the
     * click_to_select_date_of_birth resource has this exact text.
     */
    @BindView(R.id.zaichaBirthDate) Button zaichaBirthDate;
    @BindView(R.id.rohaniSpouse) TextView rohaniSpouse;

    @BindView(R.id.zaichaRadioMarried) RadioButton zaichaRadioMarried;
    @BindView(R.id.zaichaRadioUnmarried) RadioButton zaichaRadioUnmarried;

    @BindView(R.id.zaichaFee) TextView zaichaFee;
    @BindView(R.id.zaichaRadioIndia) RadioButton zaichaRadioIndia;
    @BindView(R.id.zaichaRadioNonIndia) RadioButton zaichaRadioNonIndia;

    @BindView(R.id.zaichaFeeAmount) TextView zaichaFeeAmount;
    @BindView(R.id.creatZaichaAccount) Button creatZaichaAccount;
    @BindView(R.id.resetZaichaDetails) Button resetZaichaDetails;

    /**
     * Filled from today's date on each click and used only as the picker's starting date. The
     * chosen date itself lives in the button text.
     */
    private int mYear, mMonth, mDay;


    Unbinder unbinder;

    /**
     * Sent as the "mstatus" and "country" parameters. country also decides the payment message and
     * page. Only the radio listeners change these fields.
     */
    String mStatus = "Married";
    String country = "For India";

    public MakeZaichaFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v= inflater.inflate(R.layout.fragment_make_zaicha, container, false);
        unbinder = ButterKnife.bind(this, v);

        zaichaBirthDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Get Current Date
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(),
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                // Calendar months run from zero, hence the +1. Nothing is
                                // zero-padded, so 5 March 2001 becomes "2001-3-5".
                                String mDate = year+"-"+(monthOfYear+1)+"-"+dayOfMonth;
                                zaichaBirthDate.setText(mDate);
                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog.show();
            }
        });

        creatZaichaAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                uploadDetails();
            }
        });

        // OR-ing in the underline flag keeps the paint flags the button already has.
        resetZaichaDetails.setPaintFlags(resetZaichaDetails.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        resetZaichaDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resetDetails();
            }
        });

        zaichaRadioMarried.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only the button that becomes checked writes the value. An uncheck event leaves
                // mStatus alone.
                if(isChecked){
                    mStatus = "Married";
                }
            }
        });
        zaichaRadioUnmarried.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    mStatus = "Unmarried";
                }
            }
        });

        zaichaRadioIndia.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    country = "For India";
                    // The fee text set here is what uploadDetails reads and sends as "fee".
                    zaichaFeeAmount.setText(R.string.amount_600);
                }
            }
        });

        zaichaRadioNonIndia.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    country = "Outside India";
                    zaichaFeeAmount.setText(R.string.amount_1000);
                }
            }
        });

        return v;
    }

    /**
     * Checking Married and India makes their listeners run when the checked state changes, which
     * puts mStatus, country and the fee text back to their defaults.
     */
    private void resetDetails(){
        zaichaName.setText("");
        zaichaAliasName.setText("");
        zaichaMobile.setText("");
        zaichaWhatsApp.setText("");
        zaichaEmail.setText("");
        zaichaBirthDate.setText(R.string.click_to_select_date_of_birth);
        zaichaFeeAmount.setText(R.string.amount_600);

        zaichaRadioMarried.setChecked(true);
        zaichaRadioIndia.setChecked(true);
    }

    private void uploadDetails(){

        // Values are trimmed, so input made only of spaces counts as empty in the check below.
        final String name = zaichaName.getText().toString().trim();
        final String aName = zaichaAliasName.getText().toString().trim();
        final String waMobile = zaichaWhatsApp.getText().toString().trim();
        final String mobile = zaichaMobile.getText().toString().trim();
        final String email = zaichaEmail.getText().toString().trim();
        final String dtob = zaichaBirthDate.getText().toString().trim();
        final String fee = zaichaFeeAmount.getText().toString().trim();

        // Any empty field, or a date still showing the prompt text, stops the submission before
        // any request is made.
        if(name.equals("") || aName.equals("") || mobile.equals("") || waMobile.equals("") || email.equals("") || dtob.equals("Click to Select Date of Birth") || fee.equals("")){
            Toast.makeText(getContext(), "Please enter all the fields", Toast.LENGTH_SHORT).show();
        }else if(!android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches()){
            Toast.makeText(getContext(), "Please Enter Valid Email Address", Toast.LENGTH_LONG).show();
        }else{
            // The dialog cannot be cancelled by the user. Only the success or error listener below
            // dismisses it.
            final ProgressDialog progressDialog = ProgressDialog.show(getContext(), "Loading", "Please Wait", false, false);

            // Volley sends the map from getParams as a form-encoded POST body to the base URL, and
            // calls the listeners on the main thread.
            StringRequest stringRequest = new StringRequest(Request.Method.POST, TilismatiStorageClass.getBaseURl(),
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {

                            // The dialog is dismissed before the view check, so it closes even
                            // when the form is gone.
                            progressDialog.dismiss();
                            // A form left while the request ran has no views any more.
                            if (getView() == null) {
                                return;
                            }

                            try {

                                JSONObject jsonObject = new JSONObject(response);
                                // A missing "message" key throws JSONException and goes to the
                                // catch below.
                                Toast.makeText(getContext(), jsonObject.getString("message"), Toast.LENGTH_LONG).show();

                                // The payment dialog appears only for status "success". A
                                // JSONException skips it and leaves the fields below as typed.
                                if(jsonObject.getString("status").equals("success")){

                                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                                    builder.setTitle("Pay for RegistrationPogo");
                                    // The India wording is the default, so a country value other
                                    // than the two checked ones still gets the 600 message.
                                    String payMessage = "Please pay 600 Rupees by clicking the following Pay Button";
                                    if(country.equals("For India")){
                                        payMessage = "Please pay 600 Rupees by clicking the following Pay Button";
                                    }else if(country.equals("Outside India")){
                                        payMessage = "Please pay 1000 Rupees by clicking the following Pay Button";
                                    }
                                    builder.setMessage(payMessage);
                                    builder.setPositiveButton("Pay Now", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            String payUrl = "https://www.payumoney.com/paybypayumoney/#/PAYMENT_LINK_ID_INDIA";
                                            if(country.equals("For India")){
                                                payUrl = "https://www.payumoney.com/paybypayumoney/#/PAYMENT_LINK_ID_INDIA";
                                            }else if(country.equals("Outside India")){
                                                payUrl = "https://www.payumoney.com/paybypayumoney/#/PAYMENT_LINK_ID_OUTSIDE_INDIA";
                                            }

                                            Intent payIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(payUrl));
                                            // The page opens in whatever app handles ACTION_VIEW
                                            // for this Uri, which is usually a browser.
                                            startActivity(payIntent);

                                            dialog.dismiss();
                                        }
                                    });
                                    // Without cancel, Back and outside taps do nothing, so "Pay
                                    // Now" is the only way to close the dialog.
                                    builder.setCancelable(false);

                                    builder.show();

                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                                // A reply that is not the expected JSON keeps the entered
                                // values and asks for another try.
                                Toast.makeText(getContext(), "Please try again something went wrong", Toast.LENGTH_SHORT).show();
                                return;
                            }

                            // Unlike resetDetails, this leaves the radio buttons, and so mStatus,
                            // country and the fee, as they were.
                            zaichaName.setText("");
                            zaichaAliasName.setText("");
                            zaichaMobile.setText("");
                            zaichaWhatsApp.setText("");
                            zaichaEmail.setText("");
                            zaichaBirthDate.setText(R.string.click_to_select_date_of_birth);

                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                    // On error the entered fields are kept and the user is told.
                    progressDialog.dismiss();
                    if (getView() != null) {
                        Toast.makeText(getContext(), "Please try again something went wrong", Toast.LENGTH_SHORT).show();
                    }

                }
            }){
                @Override
                protected Map<String, String> getParams() {
                    // Volley calls this while building the request body. mStatus and country are
                    // read from the fields at that moment, unlike the other values, which are
                    // locals captured when Submit was pressed.
                    Map<String,String> params = new HashMap<>();

                    // The fixed "mname" value goes with every submission from this form. The other
                    // keys carry the form values.
                    params.put("mname", "make-zaicha");
                    params.put("name", name);
                    params.put("aname", aName);
                    params.put("mobile", mobile);
                    params.put("wamobile", waMobile);
                    params.put("email", email);
                    params.put("dtob", dtob);
                    params.put("mstatus", mStatus);
                    params.put("country", country);
                    params.put("fee", fee);

                    return params;

                }
            };

            // The request goes to the request queue that ApiClient hands out for this context.
            ApiClient.getRequestQueue(getContext()).add(stringRequest);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This nulls all fifteen bound fields. The response listeners check getView() first so
        // they never touch them afterwards.
        unbinder.unbind();
    }
}
