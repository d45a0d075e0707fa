/*
 * Collects one person's details in a form and sends them with Volley as a form-encoded POST to the
 * app's base URL. When the JSON reply has status "success", a dialog that cannot be cancelled asks
 * for payment and opens a payment page. The status and country radio buttons keep mStatus and
 * country in step with the last checked button, and the country choice also switches the fee text.
 * uploadDetails reads the fee text at submit time, and it reads mStatus and country when Volley
 * builds the body. ButterKnife binds the views in onCreateView and releases them in onDestroyView,
 * so both network callbacks check getView() before touching them.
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

/**
 * Reset restores the form's defaults, and submit validates the entries before starting the upload.
 */
public class ShakhsiyatNamaFragment extends Fragment {

    @BindView(R.id.shakhsiyatName)
    EditText shakhsiyatName;
    @BindView(R.id.shakhsiyatAliasName)
    EditText shakhsiyatAliasName;
    @BindView(R.id.shakhsiyatMobile)
    EditText shakhsiyatMobile;
    @BindView(R.id.shakhsiyatWhatsApp)
    EditText shakhsiyatWhatsApp;
    @BindView(R.id.shakhsiyatEmail)
    EditText shakhsiyatEmail;
    @BindView(R.id.shakhsiyatBirthDate)
    Button shakhsiyatBirthDate;
    @BindView(R.id.shakhsiyatStatus)
    TextView shakhsiyatStatus;
    @BindView(R.id.shakhsiyatRadioMarried)
    RadioButton shakhsiyatRadioMarried;
    @BindView(R.id.shakhsiyatRadioUnmarried)
    RadioButton shakhsiyatRadioUnmarried;
    @BindView(R.id.shakhsiyatFee)
    TextView shakhsiyatFee;
    @BindView(R.id.shakhsiyatRadioIndia)
    RadioButton shakhsiyatRadioIndia;
    @BindView(R.id.shakhsiyatRadioNonIndia)
    RadioButton shakhsiyatRadioNonIndia;
    @BindView(R.id.shakhsiyatFeeAmount)
    TextView shakhsiyatFeeAmount;
    @BindView(R.id.creatShakhsiyatAccount)
    Button creatShakhsiyatAccount;
    @BindView(R.id.resetShakhsiyatDetails)
    Button resetShakhsiyatDetails;
    /**
     * Holds the binding made in onCreateView. onDestroyView unbinds it, which nulls every bound
     * view field.
     */
    Unbinder unbinder;

    /**
     * Set to today's date on each birth date click and used only as the picker's starting date.
     */
    private int mYear, mMonth, mDay;

    /**
     * Sent as "mstatus". Only a status radio button that becomes checked changes it, to either
     * "Married" or "Unmarried".
     */
    String mStatus="Married";
    /**
     * Sent as "country" and compared again in the payment dialog to pick the message and page.
     * Only "For India" and "Outside India" are ever assigned.
     */
    String country="For India";

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shakhsiyat_nama, container, false);
        unbinder = ButterKnife.bind(this, view);

        shakhsiyatBirthDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker starts on today's date in the default time zone, not on a date chosen
                // earlier.
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR); //Current Year
                mMonth = c.get(Calendar.MONTH); //Current Month
                mDay = c.get(Calendar.DAY_OF_MONTH); //Current Day

                DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // The picker's month is zero-based, hence the +1. There is no zero
                        // padding, so 5 March 1990 is written as "1990-3-5", and that text is what
                        // gets sent as dtob.
                        String date = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                        shakhsiyatBirthDate.setText(date);
                    }
                }, mYear, mMonth, mDay);
                datePickerDialog.show();
            }
        });
        // Validation and the upload both happen in uploadDetails, which returns before the reply
        // arrives.
        creatShakhsiyatAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uploadDetails();
            }
        });

        // OR keeps the button's existing paint flags and adds only the underline.
        resetShakhsiyatDetails.setPaintFlags(resetShakhsiyatDetails.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        resetShakhsiyatDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetDetails();
            }
        });

        // Each listener acts only on a check event; the uncheck event of the other button is
        // ignored. The value therefore follows whichever button was checked last.
        shakhsiyatRadioMarried.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    mStatus="Married";
                }
            }
        });
        shakhsiyatRadioUnmarried.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    mStatus="Unmarried";
                }
            }
        });

        // Besides country, the fee text changes, and uploadDetails reads that text back and sends
        // it as "fee".
        shakhsiyatRadioIndia.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    country="For India";
                    shakhsiyatFeeAmount.setText(R.string.amount_400);
                }
            }
        });
        shakhsiyatRadioNonIndia.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    country="Outside India";
                    shakhsiyatFeeAmount.setText(R.string.amount_600);
                }
            }
        });

        return view;
    }

    /**
     * Clears the text fields and restores the date prompt and the 400 fee text. Checking Married
     * and India runs their listeners when those buttons were not already checked, which returns
     * mStatus and country to their first values.
     */
    private void resetDetails() {
        shakhsiyatName.setText("");
        shakhsiyatAliasName.setText("");
        shakhsiyatMobile.setText("");
        shakhsiyatWhatsApp.setText("");
        shakhsiyatEmail.setText("");
        shakhsiyatBirthDate.setText(R.string.click_to_select_date_of_birth);
        shakhsiyatFeeAmount.setText(R.string.amount_400);
        shakhsiyatRadioMarried.setChecked(true);
        shakhsiyatRadioIndia.setChecked(true);
    }
    /**
     * Reads all entries trimmed at click time, then either shows a toast and stops, or queues one
     * POST whose reply is handled in the listeners below.
     */
    private void uploadDetails() {
        final String name = shakhsiyatName.getText().toString().trim();
        final String aName = shakhsiyatAliasName.getText().toString().trim();
        final String wamobile = shakhsiyatWhatsApp.getText().toString().trim();
        final String mobile = shakhsiyatMobile.getText().toString().trim();
        final String email = shakhsiyatEmail.getText().toString().trim();
        final String dtob = shakhsiyatBirthDate.getText().toString().trim();
        final String fee = shakhsiyatFeeAmount.getText().toString().trim();

        // An empty field stops the upload, and so does a birth date button still showing this
        // exact prompt text. A date picked as "1990-3-5" passes.
        if(name.equals("") || aName.equals("") || mobile.equals("") || wamobile.equals("") || email.equals("") || dtob.equals("Click to Select Date of Birth") || fee.equals("")){
            Toast.makeText(getContext(), "Please enter all the fields", Toast.LENGTH_SHORT).show();
        }else{
            if(!Patterns.EMAIL_ADDRESS.matcher(email).matches()){
                Toast.makeText(getContext(), "Please Enter Valid Email Address", Toast.LENGTH_LONG).show();
            }else{
                // The last argument false makes the dialog non-cancelable, so it stays until one
                // of the two listeners dismisses it.
                final ProgressDialog loading = ProgressDialog.show(getContext(), "Loading", "Please Wait", false, false);
                // Posts to the URL from TilismatiStorageClass, with the body built from getParams
                // below.
                StringRequest stringRequest = new StringRequest(Request.Method.POST, TilismatiStorageClass.getBaseURl(), new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        loading.dismiss();
                        // A form left while the request ran has no views any more.
                        if (getView() == null) {
                            return;
                        }
                        try {
                            // Throws JSONException when the reply is not a JSON object or has no
                            // "message" or "status" key. The message is shown whatever the status
                            // is.
                            JSONObject jsonObject = new JSONObject(response);
                            Toast.makeText(getContext(), jsonObject.getString("message"), Toast.LENGTH_LONG).show();
                            // Only the exact status "success" leads to payment; any other status
                            // just shows the server's message.
                            if(jsonObject.getString("status").equals("success")){
                                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                                builder.setTitle("Pay for RegistrationPogo");
                                // The 400 text is also kept when country holds neither known
                                // value.
                                String feeMessage = "Please pay 400 Rupees by clicking the following Pay Button";
                                if(country.equals("For India")) {
                                    feeMessage = "Please pay 400 Rupees by clicking the following Pay Button";
                                } else if (country.equals("Outside India")){
                                    feeMessage = "Please pay 600 Rupees by clicking the following Pay Button";
                                }
                                builder.setMessage(feeMessage);
                                builder.setPositiveButton("Pay Now", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // The page is chosen from country the same way as the
                                        // message, with the India page as the fallback.
                                        // ACTION_VIEW lets whatever app handles the link open it.
                                        String url = "https://www.payumoney.com/paybypayumoney/#/PAY_LINK_ID_INDIA";
                                        if(country.equals("For India")) {
                                            url = "https://www.payumoney.com/paybypayumoney/#/PAY_LINK_ID_INDIA";
                                        } else if (country.equals("Outside India")){
                                            url = "https://www.payumoney.com/paybypayumoney/#/PAY_LINK_ID_OUTSIDE_INDIA";
                                        }
                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                                        dialog.dismiss();
                                    }
                                });
                                // Not cancelable, so the dialog closes only through Pay Now.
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
                        // This runs after every JSON reply. The radio buttons, mStatus, country
                        // and the fee keep their values.
                        shakhsiyatName.setText("");
                        shakhsiyatAliasName.setText("");
                        shakhsiyatMobile.setText("");
                        shakhsiyatWhatsApp.setText("");
                        shakhsiyatEmail.setText("");
                        shakhsiyatBirthDate.setText(R.string.click_to_select_date_of_birth);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Closes the progress dialog and tells the user. The entered fields stay
                        // for another try.
                        loading.dismiss();
                        if (getView() != null) {
                            Toast.makeText(getContext(), "Please try again something went wrong", Toast.LENGTH_SHORT).show();
                        }
                    }
                }){
                    @Override
                    protected Map<String, String> getParams() {
                        // Volley calls this when it builds the body. The trimmed strings were
                        // captured at the click, but mStatus and country are read from the fields
                        // at this moment.
                        Map<String, String> params = new HashMap<String, String>();
                        // Fixed value sent with every request from this form.
                        params.put("mname", "make-zaicha");
                        params.put("name", name);
                        params.put("aname", aName);
                        params.put("mobile", mobile);
                        params.put("wamobile", wamobile);
                        params.put("email", email);
                        params.put("dtob", dtob);
                        params.put("mstatus", mStatus);
                        params.put("country", country);
                        params.put("fee", fee);

                        return params;
                    }
                };
                // Adds the request to the queue that ApiClient returns for this context. From here
                // on, only the listeners above react to it.
                ApiClient.getRequestQueue(getContext()).add(stringRequest);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views. A second call would throw, because the binding refuses to unbind
        // twice.
        unbinder.unbind();
    }
}
