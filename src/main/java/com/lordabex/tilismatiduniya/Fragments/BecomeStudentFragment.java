/*
 * Collects a student registration form with two picked images, posts it to the app's server, and
 * after a success reply offers a payment page followed by an interstitial ad. The two upload
 * buttons set uploadTarget and open the image picker. onActivityResult decodes the picked image,
 * previews it and stores it as Base64 text in imageAdhar or imagePhoto. The radio listeners keep
 * country and the fee label in step. uploadDetails requires all of this state, sends it through
 * the shared Volley queue, and on a success status opens the payment link under request code 1001,
 * whose return triggers displayInterstitial.
 */
package com.lordabex.tilismatiduniya.Fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.util.Base64;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BecomeStudentFragment extends Fragment{

    Unbinder unbinder;
    @BindView(R.id.studentName)
    EditText studentName;
    @BindView(R.id.studentFatherName)
    EditText studentFatherName;
    @BindView(R.id.studentMobile)
    EditText studentMobile;
    @BindView(R.id.studentWhatsappNumber)
    EditText studentWhatsappNumber;
    @BindView(R.id.studentEmail)
    EditText studentEmail;
    @BindView(R.id.studentPassportNumber)
    EditText studentPassportNumber;
    @BindView(R.id.studentAddress)
    EditText studentAddress;
    @BindView(R.id.studentPinCode)
    EditText studentPinCode;
    @BindView(R.id.studentQualification)
    EditText studentQualification;
    @BindView(R.id.studentBirthDate)
    Button studentBirthDate;
    @BindView(R.id.studentUploadAdhar)
    Button studentUploadAdhar;
    @BindView(R.id.fileAdharLocation)
    ImageView fileAdharLocation;
    @BindView(R.id.studentUploadPhoto)
    Button studentUploadPhoto;
    @BindView(R.id.filePhotoLocation)
    ImageView filePhotoLocation;
    @BindView(R.id.studentRadioIndia)
    RadioButton studentRadioIndia;
    @BindView(R.id.studentRadioNonIndia)
    RadioButton studentRadioNonIndia;
    @BindView(R.id.studentFee)
    TextView studentFee;
    @BindView(R.id.creatStudentAccount)
    Button creatStudentAccount;
    @BindView(R.id.resetStudentDetails)
    Button resetStudentDetails;

    /**
     * Request code for the image picker; both upload buttons share it, so uploadTarget, not the
     * code, tells the result which slot to fill.
     */
    private static final int IMAGE_REQUEST = 1;
    /**
     * Set to 1 by the studentUploadAdhar button and 2 by the photo button just before the picker
     * opens; while it is still 0 a picked image is decoded but stored nowhere.
     */
    int uploadTarget;
    /**
     * Today's date, read each time the birth date button is pressed and used only as the picker's
     * starting date.
     */
    private int mYear, mMonth, mDay;
    /**
     * Sent as the country parameter and used to choose the payment text and link; only the two
     * radio listeners change it, and it starts with the same value the India listener sets.
     */
    String country = "For India";

    /**
     * Created with its unit id in onCreateView but loaded only when displayInterstitial runs after
     * the payment page returns.
     */
    private InterstitialAd mInterstitialAd;

    /**
     * Base64 JPEG text of the two picked images; an empty string means no image yet, which
     * uploadDetails refuses, and both go back to empty after a JSON reply or in resetDetails.
     */
    String imageAdhar = "",imagePhoto = "";



    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_become_student,container,false);
        // Fills every @BindView field from the inflated view; all later uses of those fields
        // depend on this call having run first.
        unbinder = ButterKnife.bind(BecomeStudentFragment.this,view);
        // The ads SDK is initialised with the app id from resources before the interstitial is
        // built below.
        MobileAds.initialize(getContext(),getString(R.string.app_id_adview));
        studentUploadAdhar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks the first image slot so onActivityResult knows where the picked image
                // goes.
                uploadTarget = 1;
                chooseFile();
            }
        });
        // Adds underlining to the reset button's label while keeping the paint flags it already
        // has.
        resetStudentDetails.setPaintFlags(resetStudentDetails.getPaintFlags()| Paint.UNDERLINE_TEXT_FLAG);
        studentUploadPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uploadTarget = 2;
                chooseFile();
            }
        });
        studentBirthDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens on today's date every time; an earlier choice is not reused as
                // the starting date.
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(),
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {

                                // Calendar months are zero-based, hence the +1, and no zero
                                // padding is added, so 5 March 2001 (monthOfYear 2) becomes
                                // "2001-3-5".
                                String date = year + "-"
                                        + (monthOfYear + 1) + "-" + dayOfMonth;
                                studentBirthDate.setText(date);
                            }

                        }, mYear, mMonth, mDay);
                datePickerDialog.show();
            }
        });
        creatStudentAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uploadDetails();
            }
        });
        resetStudentDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetDetails();
            }
        });
        // Only a button that becomes checked acts, so the two listeners together keep country and
        // the fee label matching the checked button; unchecking does nothing.
        studentRadioIndia.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    country = "For India";
                    studentFee.setText(R.string.amount_1000);
                }
            }
        });
        studentRadioNonIndia.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    country = "Outside India";
                    studentFee.setText(R.string.amount_2000);
                }
            }
        });
        mInterstitialAd = new InterstitialAd(getContext());
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_id_2));
        return view;
    }

    /**
     * Clears every text input, puts the birth date label back to its prompt, hides both previews
     * and empties the stored images, so uploadDetails refuses to send until both images are picked
     * again.
     */
    private void resetDetails(){
        studentName.setText("");
        studentFatherName.setText("");
        studentMobile.setText("");
        studentWhatsappNumber.setText("");
        studentEmail.setText("");
        studentPassportNumber.setText("");
        studentAddress.setText("");
        studentPinCode.setText("");
        studentQualification.setText("");
        studentBirthDate.setText(R.string.click_to_select_date_of_birth);
        fileAdharLocation.setVisibility(View.GONE);
        filePhotoLocation.setVisibility(View.GONE);
        imageAdhar = "";
        imagePhoto = "";
        // Checking the India button fires its listener when the state changes, which restores
        // country and the fee label as well; if it is already checked they already hold the India
        // values.
        studentRadioIndia.setChecked(true);
    }

    /**
     * Reads and trims every input, requires each one plus both images, checks the email format,
     * then posts the form behind a blocking progress dialog until the server answers.
     */
    private  void uploadDetails(){
        final String mName = studentName.getText().toString().trim();
        final String mFatherName = studentFatherName.getText().toString().trim();
        final String mMobile = studentMobile.getText().toString().trim();
        final String mWhatsapp = studentWhatsappNumber.getText().toString().trim();
        final String mEmail = studentEmail.getText().toString().trim();
        final String mPassport = studentPassportNumber.getText().toString().trim();
        final String mAddress = studentAddress.getText().toString().trim();
        final String mPinCode = studentPinCode.getText().toString().trim();
        final String mQualification = studentQualification.getText().toString().trim();
        // The birth date is taken from the button label, so a date never picked is caught only by
        // comparing the label with the prompt text in the check below.
        final String mDOB = studentBirthDate.getText().toString().trim();
        final String mFee = studentFee.getText().toString().trim();

        // Any failed condition shows the same generic toast; the email format is checked only once
        // every field is present.
        if (!imageAdhar.equals("") && !imagePhoto.equals("") && !mName.equals("") && !mFatherName.equals("") && !mMobile.equals("") && !mWhatsapp.equals("") && !mEmail.equals("")
                &&!mPassport.equals("") && !mAddress.equals("") && !mPinCode.equals("") && !mQualification.equals("") && !mDOB.equals("Click to Select Date of Birth")&& !mFee.equals("")&& !country.equals("")){

            if (!Patterns.EMAIL_ADDRESS.matcher(mEmail).matches()){
                Toast.makeText(getContext(),"Please Enter Valid Email Address",Toast.LENGTH_LONG).show();
            }else {
                // Neither a touch outside nor back cancels it, so the form stays blocked until one
                // of the two Volley listeners dismisses it.
                final ProgressDialog progressDialog = ProgressDialog.show(getContext(),"Loading","Please Wait",false,false);
                // The typed values are captured as final locals at click time, while country and
                // the two images are read from the fields when getParams builds the body.
                StringRequest request = new StringRequest(Request.Method.POST, TilismatiStorageClass.getBaseURl(),
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                progressDialog.dismiss();
                                // A form left while the request ran has no views any more.
                                if (getView() == null) {
                                    return;
                                }
                                try {
                                    JSONObject jsonObject = new JSONObject(response);

                                    // The message is toasted whatever the status is. If "message"
                                    // or "status" is missing, a JSONException skips the payment
                                    // dialog and the form below is not cleared.
                                    Toast.makeText(getContext(), jsonObject.getString("message"), Toast.LENGTH_LONG).show();
                                    String status = jsonObject.getString("status");
                                    // Only the exact status "success" brings up the payment
                                    // dialog; any other status has already had its message toasted
                                    // and falls through to clearing the form.
                                    if (status.equals("success")){
                                        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                                        builder.setTitle("Pay for RegistrationPogo");
                                        // The starting text is the India text, so a country value
                                        // that is neither choice gets the India message.
                                        String message = "Please pay 1000 Rupees by clicking the following Pay Button";
                                        if (country.equals("For India")){
                                            message = "Please pay 1000 Rupees by clicking the following Pay Button";
                                        }else if (country.equals("Outside India")){
                                            message = "Please pay 2000 Rupees by clicking the following Pay Button";
                                        }
                                        builder.setMessage(message);
                                        builder.setPositiveButton("Pay Now", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                // The link follows the same country choice as the
                                                // message, with the India link as the starting
                                                // value.
                                                String url = "https://www.payumoney.com/paybypayumoney/#/PAYMENT_LINK_ID_INDIA";
                                                if (country.equals("For India")){
                                                    url = "https://www.payumoney.com/paybypayumoney/#/PAYMENT_LINK_ID_INDIA";
                                                }else if (country.equals("Outside India")){
                                                    url = "https://www.payumoney.com/paybypayumoney/#/PAYMENT_LINK_ID_OUTSIDE";
                                                }
                                                // Request code 1001 makes onActivityResult show an
                                                // interstitial when the user comes back, whatever
                                                // the result code.
                                                startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse(url)),1001);
                                                dialog.dismiss();
                                            }
                                        });
                                        // With cancelling off and only the Pay Now button, the
                                        // dialog closes only by opening the payment page.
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
                                // The form is cleared after any JSON reply, including a failure
                                // status. Unlike resetDetails(), the radio selection, country and
                                // fee are left as they are.
                                studentName.setText("");
                                studentFatherName.setText("");
                                studentMobile.setText("");
                                studentWhatsappNumber.setText("");
                                studentEmail.setText("");
                                studentPassportNumber.setText("");
                                studentAddress.setText("");
                                studentPinCode.setText("");
                                studentQualification.setText("");
                                studentBirthDate.setText(R.string.click_to_select_date_of_birth);
                                fileAdharLocation.setVisibility(View.GONE);
                                filePhotoLocation.setVisibility(View.GONE);
                                imageAdhar = "";
                                imagePhoto = "";
                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On a network error the dialog goes away and the user is told; the
                        // entered values stay so the user can resend.
                        progressDialog.dismiss();
                        if (getView() != null) {
                            Toast.makeText(getContext(), "Please try again something went wrong", Toast.LENGTH_SHORT).show();
                        }
                    }
                }) {
                    @Override
                    protected Map<String, String> getParams() {
                        // Keys are the server's field names and mname selects the operation;
                        // Volley calls this while building the form-encoded POST body.
                        Map<String, String> map = new HashMap<>();
                        map.put("mname","become-a-student");
                        map.put("name",mName);
                        map.put("fname",mFatherName);
                        map.put("mobile",mMobile);
                        map.put("email",mEmail);
                        map.put("wamobile",mWhatsapp);
                        map.put("ppno",mPassport);
                        map.put("addrs",mAddress);
                        map.put("pcode",mPinCode);
                        map.put("qualfctn",mQualification);
                        map.put("dtob",mDOB);
                        map.put("country",country);
                        map.put("fee",mFee);
                        // Both Base64 image strings travel in the same form body as the text
                        // fields, so the body size grows with the picked images.
                        map.put("adcard",imageAdhar);
                        map.put("photo",imagePhoto);
                        return map;
                    }
                };
                // Queued on the shared ApiClient queue; Volley delivers the reply to the listeners
                // above on the main thread.
                ApiClient.getRequestQueue(getContext()).add(request);
            }
        }else {
            Toast.makeText(getContext(),"Please enter all the fields",Toast.LENGTH_SHORT).show();
        }
    }



    /**
     * Asks for content of any image type; the result comes back to onActivityResult under
     * IMAGE_REQUEST.
     */
    private void chooseFile() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(intent, IMAGE_REQUEST);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled pick, or one with no data, skips image handling and leaves any earlier image
        // in its slot.
        if (requestCode == IMAGE_REQUEST && resultCode == Activity.RESULT_OK && data != null) {
            Uri filePath = data.getData();
            // try-with-resources closes the stream whether decoding succeeds or throws.
            try (InputStream imageStream = getActivity().getContentResolver().openInputStream(filePath)) {
                //Getting the Bitmap from the chosen image
                Bitmap bitmap = BitmapFactory.decodeStream(imageStream);
                // A file that is not an image is ignored, like a cancelled pick.
                if (bitmap == null) {
                    return;
                }
                //Setting the Bitmap to ImageView
               if (uploadTarget == 1){
                   fileAdharLocation.setVisibility(View.VISIBLE);
                   // The Base64 text comes from the decoded bitmap re-encoded as JPEG, not from
                   // the file's own bytes.
                   imageAdhar = ImageToString(bitmap);
                   fileAdharLocation.setImageBitmap(bitmap);
               }else if (uploadTarget == 2){
                   filePhotoLocation.setVisibility(View.VISIBLE);
                   imagePhoto = ImageToString(bitmap);
                   filePhotoLocation.setImageBitmap(bitmap);
               }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }else if (requestCode == 1001){
           displayInterstitial();
        }
    }

    /**
     * Loads a fresh ad on each call and shows it once loading finishes; no failure callback is
     * set, so a failed load shows nothing.
     */
    private void displayInterstitial() {
        final AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // isLoaded is checked again so show runs only on an ad that is ready.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
            }
        });
    }

    /**
     * Compresses at JPEG quality 100 and Base64-encodes with DEFAULT flags, which wrap the output
     * in lines; a 3,000-byte JPEG becomes 4,000 characters plus line breaks.
     */
    private String ImageToString(Bitmap bitmap) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
        byte[] imageByte = outputStream.toByteArray();
        return Base64.encodeToString(imageByte, Base64.DEFAULT);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView; the Volley listeners test getView() first
        // because these fields are null after this.
        unbinder.unbind();
    }
}
