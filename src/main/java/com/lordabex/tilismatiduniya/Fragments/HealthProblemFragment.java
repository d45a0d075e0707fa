/*
 * Runs a health-problem registration form and posts it with Volley. onCreateView binds the views
 * and wires the submit, image, reset and birth-date buttons, plus the two radio buttons that set
 * guardian. An image picked through a content chooser comes back in onActivityResult, where it is
 * shown as a preview and kept as a Base64 JPEG string in imageAdhar. uploadDetails requires every
 * field, the image and a chosen birth date, then checks the email format. It then covers the
 * screen with a progress dialog, sends all values as form parameters, and clears the text fields
 * when the reply parses.
 */
package com.lordabex.tilismatiduniya.Fragments;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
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

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HealthProblemFragment extends Fragment {
    /**
     * Request code that onActivityResult matches, so only the image pick started by chooseFile is
     * handled there.
     */
    private static final int IMAGE_REQUEST = 1;
    @BindView(R.id.healthName)
    EditText healthName;
    @BindView(R.id.healthFatherName)
    EditText healthFatherName;
    @BindView(R.id.healthMobile)
    EditText healthMobile;
    @BindView(R.id.healthEmail)
    EditText healthEmail;
    @BindView(R.id.healthUploadAdhar)
    Button healthUploadAdhar;
    @BindView(R.id.fileAdharLocation)
    ImageView fileAdharLocation;
    @BindView(R.id.healthPassportNumber)
    EditText healthPassportNumber;
    @BindView(R.id.healthAddress)
    EditText healthAddress;
    @BindView(R.id.healthPinCode)
    EditText healthPinCode;
    @BindView(R.id.healthQualification)
    EditText healthQualification;
    @BindView(R.id.healthBirthDate)
    Button healthBirthDate;
    @BindView(R.id.healthSpouse)
    TextView healthSpouse;
    @BindView(R.id.healthRadioHusband)
    RadioButton healthRadioHusband;
    @BindView(R.id.healthRadioWife)
    RadioButton healthRadioWife;
    @BindView(R.id.healthSpouseName)
    EditText healthSpouseName;
    @BindView(R.id.healthDiseaseName)
    EditText healthDiseaseName;
    @BindView(R.id.creatHealthAccount)
    Button creatHealthAccount;
    @BindView(R.id.resetHealthDetails)
    Button resetHealthDetails;
    Unbinder unbinder;
    /**
     * Date the picker opens on; it is refreshed to today on every tap of the birth-date button.
     */
    private int mYear, mMonth, mDay;
    /**
     * Sent as grdn and kept in step with the radio buttons; it lives on the fragment, so it
     * survives when the same instance builds its view again.
     */
    String guardian = "Husband";
    /**
     * Base64 text of the picked image; it stays empty until a pick succeeds, and uploadDetails
     * refuses to send while it is empty.
     */
    String imageAdhar = "";

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_health_problem, container, false);
        unbinder = ButterKnife.bind(this, view);

        creatHealthAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uploadDetails();
            }
        });

        healthUploadAdhar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseFile();
            }
        });

        // The OR keeps the button's existing paint flags and only adds the underline.
        resetHealthDetails.setPaintFlags(resetHealthDetails.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        resetHealthDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetDetails();
            }
        });
        healthBirthDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker starts at today each time, not at a date chosen earlier.
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(),
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                // Display Selected date in textbox
                                String dt = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                                healthBirthDate.setText(dt);
                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog.show();
            }
        });
        // Restores the hint and the checked button from guardian each time the view is created, so
        // a Wife choice made earlier on this fragment instance is shown again.
        if (guardian.equals("Husband")) {
            healthSpouseName.setHint("Husband Name");
            healthRadioHusband.setChecked(true);
        } else {
            healthSpouseName.setHint("Wife Name");
            healthRadioWife.setChecked(true);
        }
        // Only the call for the button being selected acts; a call with isChecked false changes
        // nothing.
        healthRadioHusband.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    guardian = "Husband";
                    healthSpouseName.setHint("Husband Name");
                }
            }
        });
        healthRadioWife.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    guardian = "Wife";
                    healthSpouseName.setHint("Wife Name");
                }
            }
        });

        return view;
    }

    /**
     * Empties the form and restores the birth-date label. Checking the husband button, when it was
     * not already checked, runs its listener, which sets guardian and the hint back to Husband.
     * The picked image and its preview are left as they are.
     */
    private void resetDetails() {
        healthName.setText("");
        healthFatherName.setText("");
        healthMobile.setText("");
        healthEmail.setText("");
        healthPassportNumber.setText("");
        healthAddress.setText("");
        healthPinCode.setText("");
        healthQualification.setText("");
        healthBirthDate.setText(R.string.click_to_select_date_of_birth);
        healthSpouseName.setText("");
        healthDiseaseName.setText("");
        healthRadioHusband.setChecked(true);
    }

    private void uploadDetails() {
        // Values are trimmed, so a field of only spaces counts as empty; they are final because
        // getParams reads them when Volley builds the request body.
        final String name = healthName.getText().toString().trim();
        final String fname = healthFatherName.getText().toString().trim();
        final String mobile = healthMobile.getText().toString().trim();
        final String email = healthEmail.getText().toString().trim();
        final String ppNumber = healthPassportNumber.getText().toString().trim();
        final String address = healthAddress.getText().toString().trim();
        final String pinCode = healthPinCode.getText().toString().trim();
        final String qualifn = healthQualification.getText().toString().trim();
        final String birthDate = healthBirthDate.getText().toString().trim();
        final String spouse = healthSpouseName.getText().toString().trim();
        final String disease = healthDiseaseName.getText().toString().trim();

        // Every value must be non-empty and the birth-date button must no longer show the prompt
        // text; otherwise one toast asks for all fields.
        if (!imageAdhar.equals("") && !name.equals("") && !fname.equals("") && !mobile.equals("") && !email.equals("")
                && !ppNumber.equals("") && !address.equals("") && !pinCode.equals("") && !qualifn.equals("")
                && !birthDate.equals("Click to Select Date of Birth") && !spouse.equals("") && !disease.equals("")
                && !guardian.equals("")) {

            // The email pattern is tested only once every field is present.
            if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                Toast.makeText(getContext(), "Please Enter Valid Email Address", Toast.LENGTH_LONG).show();
            } else {
                // The last argument makes the dialog not cancelable, so the form stays covered
                // until a reply or an error dismisses it.
                final ProgressDialog progressDialog = ProgressDialog.show(getContext(), "Loading", "Please Wait", false, false);
                // Volley delivers both the reply and the error on the main thread, where the views
                // may be touched.
                StringRequest stringRequest = new StringRequest(Request.Method.POST, TilismatiStorageClass.getBaseURl(), new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Dismissed first so the dialog closes on every path, including the early
                        // returns below.
                        progressDialog.dismiss();
                        // A form left while the request ran has no views any more.
                        if (getView() == null) {
                            return;
                        }
                        try {
                            JSONObject object = new JSONObject(response);
                            // The reply is read as JSON with a "message" string. If parsing fails,
                            // the form is not cleared.
                            Toast.makeText(getContext(), object.getString("message"), Toast.LENGTH_LONG).show();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A reply that is not the expected JSON keeps the entered
                            // values and asks for another try.
                            Toast.makeText(getContext(), "Please try again something went wrong", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Clears the same text fields as resetDetails and restores the date label,
                        // but leaves guardian, the radio buttons and the picked image unchanged.
                        healthName.setText("");
                        healthFatherName.setText("");
                        healthMobile.setText("");
                        healthEmail.setText("");
                        healthPassportNumber.setText("");
                        healthAddress.setText("");
                        healthPinCode.setText("");
                        healthQualification.setText("");
                        healthBirthDate.setText(R.string.click_to_select_date_of_birth);
                        healthSpouseName.setText("");
                        healthDiseaseName.setText("");
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On error the form keeps its contents for another try, and the user is
                        // told.
                        progressDialog.dismiss();
                        if (getView() != null) {
                            Toast.makeText(getContext(), "Please try again something went wrong", Toast.LENGTH_SHORT).show();
                        }
                    }
                }) {
                    @Override
                    protected Map<String, String> getParams() {
                        Map<String, String> params = new HashMap<>();
                        // The fixed mname value goes with every submit from this form.
                        params.put("mname", "health-problems");
                        params.put("name", name);
                        params.put("fname", fname);
                        params.put("mobile", mobile);
                        params.put("email", email);
                        params.put("ppno", ppNumber);
                        params.put("addrs", address);
                        params.put("pcode", pinCode);
                        params.put("qualfctn", qualifn);
                        params.put("dtob", birthDate);
                        params.put("grdn", guardian);
                        params.put("gname", spouse);
                        params.put("disease", disease);
                        params.put("adcard", imageAdhar);
                        return params;
                    }
                };
                // The request joins the queue that ApiClient supplies for this context, and its
                // network work runs off the main thread.
                ApiClient.getRequestQueue(getContext()).add(stringRequest);
            }
        } else {
            Toast.makeText(getContext(), "Please enter all the fields", Toast.LENGTH_SHORT).show();
        }
    }

    private void chooseFile() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(intent, IMAGE_REQUEST);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, another request code or missing data leaves the earlier preview and
        // imageAdhar untouched.
        if (requestCode == IMAGE_REQUEST && resultCode == Activity.RESULT_OK && data != null) {
            Uri path = data.getData();
            // try-with-resources closes the stream even if decoding returns early. A file that
            // cannot be opened throws an IOException subclass, which is caught below.
            try (InputStream imageStream = getActivity().getContentResolver().openInputStream(path)) {
                Bitmap bitmap = BitmapFactory.decodeStream(imageStream);
                // A file that is not an image is ignored, like a cancelled pick.
                if (bitmap == null) {
                    return;
                }
                fileAdharLocation.setVisibility(View.VISIBLE);
                // A new pick replaces the previously encoded image.
                imageAdhar = ImageToString(bitmap);
                fileAdharLocation.setImageBitmap(bitmap);

            } catch (IOException e) {
                // On a read error the form keeps its earlier image state, and only the stack trace
                // is logged.
                e.printStackTrace();
            }
        }
    }

    /**
     * Re-encodes the bitmap as JPEG at quality 100 and returns it as Base64; DEFAULT mode wraps
     * the text into lines, so the result contains newlines.
     */
    private String ImageToString(Bitmap image) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
        byte[] b = byteArrayOutputStream.toByteArray();
        return Base64.encodeToString(b, Base64.DEFAULT);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views; the request callbacks check getView(), so they skip the
        // cleared fields.
        unbinder.unbind();
    }
}
