/*
 * Entry screen offering login, registration and password reset. Tapping the login or register area
 * records a mode through the static TilismatiStorageClass.setLoginRegister, 0 for login and 1 for
 * register, then starts RegistrationActivity. The forgot-password button opens a dialog that
 * checks the address locally before forgotPasswordcheck sends it to the server behind a progress
 * dialog. A reply with status "success" removes one entry from the private shared preferences and
 * opens RegistrationActivity in login mode. Both network callbacks dismiss the progress dialog.
 */
package com.lordabex.tilismatiduniya.Fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lordabex.tilismatiduniya.R;
import com.lordabex.tilismatiduniya.RegistrationActivity;
import com.lordabex.tilismatiduniya.TilismatiDunyaCategoryListPogo.ViewCartPogo.RemoveCart;
import com.lordabex.tilismatiduniya.TilismatiDunyaStorageClasses.ApiClient;
import com.lordabex.tilismatiduniya.TilismatiDunyaStorageClasses.TilismatiDuniyaInterface;
import com.lordabex.tilismatiduniya.TilismatiDunyaStorageClasses.TilismatiStorageClass;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegistrationFragment extends Fragment {
    /**
     * Set in onCreateView and used once in onDestroyView, which nulls every bound field.
     */
    Unbinder unbinder;
    @BindView(R.id.loginButton)
    ImageButton loginButton;
    @BindView(R.id.textViewLogin)
    TextView textViewLogin;
    @BindView(R.id.linearLayoutLogin)
    LinearLayout linearLayoutLogin;
    @BindView(R.id.registerButton)
    ImageButton registerButton;
    @BindView(R.id.textViewRegister)
    TextView textViewRegister;
    @BindView(R.id.linearLayoutRegister)
    LinearLayout linearLayoutRegister;
    @BindView(R.id.butnForgotPassword)
    Button butnForgotPassword;

    public RegistrationFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_registration, container, false);
        unbinder = ButterKnife.bind(this, view);

        // The whole layout is the tap target; the mode is set before startActivity so the static
        // value is already in place when the activity is launched.
        linearLayoutLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TilismatiStorageClass.setLoginRegister(0);
                startActivity(new Intent(getContext(), RegistrationActivity.class));
            }
        });

        linearLayoutRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same as the login path but with mode 1.
                TilismatiStorageClass.setLoginRegister(1);
                startActivity(new Intent(getContext(), RegistrationActivity.class));
            }
        });


        butnForgotPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder alertForgotPassword = new AlertDialog.Builder(getContext());
                // Inflated with no parent, because the dialog becomes its container through
                // setView.
                View view = getLayoutInflater().inflate(R.layout.forgot_password, null);
                // Declared final so the positive-button listener below can read the field when
                // Submit is pressed.
                final EditText forgotMailId = view.findViewById(R.id.forgotMailId);
                alertForgotPassword.setView(view);
                alertForgotPassword.setTitle("Forgot Password");
                alertForgotPassword.setPositiveButton("Submit", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (forgotMailId.getText().toString().trim().equals("")) {
                            Toast.makeText(getContext(), "Please Enter Your Mail Id", Toast.LENGTH_SHORT).show();
                        } else {
                            if (!Patterns.EMAIL_ADDRESS.matcher(forgotMailId.getText().toString().trim()).matches()) {
                                Toast.makeText(getContext(), "Please Enter a Valid Mail Id", Toast.LENGTH_SHORT).show();
                            } else {
                                dialog.dismiss();
                                // The trimmed address is sent, the same string that passed the
                                // pattern check.
                                forgotPasswordcheck(forgotMailId.getText().toString().trim());
                            }
                        }
                    }
                });
                alertForgotPassword.show();
            }
        });

        return view;
    }

    private void forgotPasswordcheck(String mailId) {
        // Shown before the request and dismissed in both callbacks, so every outcome closes it.
        final ProgressDialog progressDialog = ProgressDialog.show(getContext(), "Checking Mail Id", "Please Wait", false);
        TilismatiDuniyaInterface apiservice = ApiClient.getApiClient().create(TilismatiDuniyaInterface.class);
        // The reply is read as a RemoveCart, and only its message and status are used here.
        Call<RemoveCart> call = apiservice.forgotPassword("forgotpassword", mailId);
        call.enqueue(new Callback<RemoveCart>() {
            @Override
            public void onResponse(@NonNull Call<RemoveCart> call, @NonNull Response<RemoveCart> response) {
                RemoveCart forgotPassword = response.body();
                // Dismissed before the guard below, so the dialog also closes when the view is
                // gone or the body is null.
                progressDialog.dismiss();
                // A reply that comes after the screen is gone, or one without a body (an HTTP
                // error), ends as a failure does: the dialog closes and nothing else happens.
                if (getView() == null || forgotPassword == null) {
                    return;
                }
                // The server's message is shown whatever the status, so the user also sees why a
                // reset failed.
                Toast.makeText(getContext(), forgotPassword.getMessage(), Toast.LENGTH_LONG).show();
                // Only the exact string "success" clears the stored entry and moves on; any other
                // status just leaves the toast.
                if (forgotPassword.getStatus().equals("success")) {
                    // Opens the private preferences file named by getIdTableNameKey and removes
                    // the single entry under getStringKey; apply writes it in the background.
                    SharedPreferences.Editor editor = getActivity().getSharedPreferences(TilismatiStorageClass.getIdTableNameKey(), Context.MODE_PRIVATE).edit();
                    editor.remove(TilismatiStorageClass.getStringKey());
                    editor.apply();
                    // Mode 0 means the activity is opened for login, as from the login tap.
                    TilismatiStorageClass.setLoginRegister(0);
                    startActivity(new Intent(getContext(), RegistrationActivity.class));
                }
            }

            @Override
            public void onFailure(@NonNull Call<RemoveCart> call, @NonNull Throwable t) {
                // A network failure closes the dialog and shows nothing, so the user can submit
                // again from the button.
                progressDialog.dismiss();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears all seven bound fields; the getView() check in onResponse keeps late replies from
        // using them.
        unbinder.unbind();
    }
}
