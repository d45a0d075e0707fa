/*
 * Shows a form for a personal and illness details request, turns a picked image into Base64 text
 * and posts every field to the server in one Volley POST. onCreateView inflates the layout, binds
 * the views through ButterKnife and wires the controls. The upload button goes through chooseFile
 * to onActivityResult, which fills imageAdhar. The submit button runs uploadDetails, which
 * validates and queues the request, and the reset link clears the text inputs. imageAdhar and
 * guardian hold state outside the views, and since onDestroyView unbinds every view field,
 * callbacks that arrive later check getView() before touching any view.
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

public class RonahiProblemsFragment extends Fragment {
    /**
     * Request code passed to startActivityForResult in chooseFile; onActivityResult handles a
     * result only when it carries this code.
     */
    private static final int IMAGE_REQUEST = 1;
    /**
     * Returned by ButterKnife.bind and released in onDestroyView, which sets every bound view
     * field back to null.
     */
    Unbinder unbinder;
    @BindView(R.id.rohaniName)
    EditText rohaniName;
    @BindView(R.id.rohaniFatherName)
    EditText rohaniFatherName;
    @BindView(R.id.rohaniMobile)
    EditText rohaniMobile;
    @BindView(R.id.rohaniEmail)
    EditText rohaniEmail;
    @BindView(R.id.rohaniUploadAdhar)
    Button rohaniUploadAdhar;
    @BindView(R.id.fileAdharLocation)
    ImageView fileAdharLocation;
    @BindView(R.id.rohaniPassportNumber)
    EditText rohaniPassportNumber;
    @BindView(R.id.rohaniAddress)
    EditText rohaniAddress;
    @BindView(R.id.rohaniPinCode)
    EditText rohaniPinCode;
    @BindView(R.id.rohaniQualification)
    EditText rohaniQualification;
    @BindView(R.id.rohaniBirthDate)
    Button rohaniBirthDate;
    @BindView(R.id.rohaniSpouse)
    TextView rohaniSpouse;
    @BindView(R.id.rohaniRadioHusband)
    RadioButton rohaniRadioHusband;
    @BindView(R.id.rohaniRadioWife)
    RadioButton rohaniRadioWife;
    @BindView(R.id.rohaniSpouseName)
    EditText rohaniSpouseName;
    @BindView(R.id.rohaniDiseaseName)
    EditText rohaniDiseaseName;
    @BindView(R.id.creatRohaniAccount)
    Button creatRohaniAccount;
    @BindView(R.id.resetRohaniDetails)
    Button resetRohaniDetails;
    /**
     * Base64 JPEG of the picked image, empty until onActivityResult decodes one; uploadDetails
     * sends nothing while it is empty, and resetDetails does not clear it.
     */
    String imageAdhar="";
    /**
     * Sent as grdn. It starts as Husband to match the default radio and is changed only by the two
     * radio listeners, always to a non-empty value.
     */
    String guardian="Husband";
    /**
     * Seed the date picker with today's date each time it opens; nothing else reads them.
     */
    private int mYear, mMonth, mDay;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ronahi_problems, container, false);
        // Must run before any listener is set, since it assigns every @BindView field from the
        // inflated view.
        unbinder = ButterKnife.bind(this, view);
        rohaniUploadAdhar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseFile();
            }
        });
        creatRohaniAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uploadDetails();
            }
        });
        // Underlines the reset button's text by adding to, not replacing, its existing paint
        // flags.
        resetRohaniDetails.setPaintFlags(resetRohaniDetails.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        resetRohaniDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetDetails();
            }
        });
        rohaniBirthDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //To show current date in the datepicker
                Calendar mCalender = Calendar.getInstance();
                mYear = mCalender.get(Calendar.YEAR);
                mMonth = mCalender.get(Calendar.MONTH);
                mDay = mCalender.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog mDatePicker = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker datepicker, int selectedyear, int selectedmonth, int selectedday) {
                        // Calendar and DatePicker months are zero-based, hence the +1: picking 5
                        // March 2001 arrives as 2001, 2, 5 and is shown as 2001-3-5, with no zero
                        // padding. This text is later sent unchanged as dtob.
                        rohaniBirthDate.setText(selectedyear + "-" + (selectedmonth + 1) + "-" + selectedday);
                    }
                }, mYear, mMonth, mDay);
                mDatePicker.show();
            }
        });

        rohaniRadioHusband.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Acting only when isChecked is true means an uncheck event never changes guardian
                // or the hint.
                if (isChecked) {
                    guardian = "Husband";
                    rohaniSpouseName.setHint("Husband Name");
                }
            }
        });
        rohaniRadioWife.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked)
                {
                    guardian="Wife";
                    rohaniSpouseName.setHint("Wife Name");
                }
            }
        });
        return view;
    }

    /**
     * Clears the text inputs and restores the date label. Checking the husband radio fires its
     * listener when its state changes, which puts guardian and the hint back to Husband. The
     * picked image and its preview stay as they are.
     */
    private void resetDetails() {
        rohaniName.setText("");
        rohaniFatherName.setText("");
        rohaniMobile.setText("");
        rohaniEmail.setText("");
        rohaniPassportNumber.setText("");
        rohaniAddress.setText("");
        rohaniPinCode.setText("");
        rohaniQualification.setText("");
        rohaniBirthDate.setText(R.string.click_to_select_date_of_birth);
        rohaniSpouseName.setText("");
        rohaniDiseaseName.setText("");
        rohaniRadioHusband.setChecked(true);
    }

    /**
     * Reads and trims every input at click time into final locals that the request captures. It
     * then checks that all are filled and that the email is well formed, and queues one POST. A
     * missing field or a bad email shows a toast and sends nothing.
     */
    private void uploadDetails() {
        final String name=rohaniName.getText().toString().trim();
        final String fname=rohaniFatherName.getText().toString().trim();
        final String mobile=rohaniMobile.getText().toString().trim();
        final String email=rohaniEmail.getText().toString().trim();
        final String ppNumber=rohaniPassportNumber.getText().toString().trim();
        final String address=rohaniAddress.getText().toString().trim();
        final String pinCode=rohaniPinCode.getText().toString().trim();
        final String qualifn=rohaniQualification.getText().toString().trim();
        final String birthDate=rohaniBirthDate.getText().toString().trim();
        final String spouse=rohaniSpouseName.getText().toString().trim();
        final String disease=rohaniDiseaseName.getText().toString().trim();
        // An unpicked date is caught only while the button still shows exactly this literal label.
        // The guardian test always passes, because guardian is never set to an empty string.
        if(!imageAdhar.equals("") && !name.equals("") && !fname.equals("")&& !mobile.equals("")
                 && !email.equals("")&& !ppNumber.equals("")
                && !address.equals("")&& !pinCode.equals("")&& !qualifn.equals("")
                && !birthDate.equals("Click to Select Date of Birth")&& !spouse.equals("")&& !disease.equals("")
                && !guardian.equals("")) {
            // Reached only when nothing is empty, so an empty email gets the fill-all-fields toast
            // instead of this one.
            if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                Toast.makeText(getContext(), "Please Enter Valid Email Address", Toast.LENGTH_LONG).show();
            } else {
                // The user cannot cancel it, and both listeners below dismiss it, so it stays up
                // until Volley reports a success or a failure.
                final ProgressDialog progressDialog = ProgressDialog.show(getContext(), "Loading", "Please Wait", false, false);
                StringRequest stringRequest = new StringRequest(Request.Method.POST, TilismatiStorageClass.getBaseURl(),
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                // Dismissed before the view check, so it closes even when the form
                                // has gone.
                                progressDialog.dismiss();
                                // A form left while the request ran has no views any more.
                                if (getView() == null) {
                                    return;
                                }
                                try {
                                    JSONObject jsonObject = new JSONObject(response);
                                    // The reply must be JSON with a "message" key.
                                    Toast.makeText(getContext(), jsonObject.getString("message"), Toast.LENGTH_LONG).show();
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    // A reply that is not the expected JSON keeps the entered
                                    // values and asks for another try.
                                    Toast.makeText(getContext(), "Please try again something went wrong", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                // Runs after any JSON reply, whatever the message says.
                                // The radio, the image and the preview are not reset here.
                                rohaniName.setText("");
                                rohaniFatherName.setText("");
                                rohaniMobile.setText("");
                                rohaniEmail.setText("");
                                rohaniPassportNumber.setText("");
                                rohaniAddress.setText("");
                                rohaniPinCode.setText("");
                                rohaniQualification.setText("");
                                rohaniBirthDate.setText(R.string.click_to_select_date_of_birth);
                                rohaniSpouseName.setText("");
                                rohaniDiseaseName.setText("");
                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                // On failure the inputs are kept so the user can resubmit, and
                                // the user is told.
                                progressDialog.dismiss();
                                if (getView() != null) {
                                    Toast.makeText(getContext(), "Please try again something went wrong", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }) {
                    @Override
                    protected Map<String, String> getParams() {
                        // Volley calls getParams when it builds the request body, not when the
                        // request object is created. The captured locals are already fixed by
                        // then, but guardian and imageAdhar are read from the fields at that
                        // moment.
                        Map<String, String> parameters = new HashMap<String, String>();
                        // Fixed value sent with every submission of this form, alongside one key
                        // per input.
                        parameters.put("mname", "rohani-problems");
                        parameters.put("name", name);
                        parameters.put("fname", fname);
                        parameters.put("mobile", mobile);
                        parameters.put("email", email);
                        parameters.put("ppno", ppNumber);
                        parameters.put("addrs", address);
                        parameters.put("pcode", pinCode);
                        parameters.put("qualfctn", qualifn);
                        parameters.put("dtob", birthDate);
                        parameters.put("grdn", guardian);
                        parameters.put("gname", spouse);
                        parameters.put("disease", disease);
                        parameters.put("adcard", imageAdhar);
                        return parameters;
                    }
                };
                // Queued on the queue that ApiClient supplies; Volley delivers the listeners above
                // on the main thread, which is why they may touch views.
                ApiClient.getRequestQueue(getContext()).add(stringRequest);
            }
        }
        else
        {
            Toast.makeText(getContext(), "Please enter all the fields", Toast.LENGTH_SHORT).show();
        }
    }

    private void chooseFile() {
        // Asks any app that offers images to supply one; the pick comes back through
        // onActivityResult, tagged with IMAGE_REQUEST.
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(intent, IMAGE_REQUEST);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, another request code or a missing intent leaves imageAdhar and the
        // preview as they were.
        if (requestCode == IMAGE_REQUEST && resultCode == Activity.RESULT_OK && data != null) {
            Uri filePath = data.getData();
            // try-with-resources closes the stream even when decoding fails. A URI that cannot be
            // opened throws FileNotFoundException, which is an IOException, and is only logged.
            try (InputStream imageStream = getActivity().getContentResolver().openInputStream(filePath)) {
                Bitmap bitmap = BitmapFactory.decodeStream(imageStream);
                // A file that is not an image is ignored, like a cancelled pick.
                if (bitmap == null) {
                    return;
                }
                fileAdharLocation.setVisibility(View.VISIBLE);
                // The decoded bitmap is re-encoded rather than sending the file's own bytes, so a
                // PNG pick, for example, is sent as JPEG.
                imageAdhar = ImageToString(bitmap);
                fileAdharLocation.setImageBitmap(bitmap);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Compresses the bitmap to JPEG at quality 100, the highest, and returns the bytes as Base64
     * text for the adcard parameter.
     */
    private String ImageToString(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
        byte[] imageByte = byteArrayOutputStream.toByteArray();
        // Base64.DEFAULT inserts line breaks into the output.
        return Base64.encodeToString(imageByte, Base64.DEFAULT);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets every bound view field to null; after this, the Volley listeners rely on their
        // getView() checks to avoid touching those fields.
        unbinder.unbind();
    }
}
