/*
 * Shows either a login or a registration form, chosen by a flag in TilismatiStorageClass, and
 * posts the filled form to the server. Each button builds a parameter map whose "mname" value
 * names the action and hands it to send, which checks the input, blocks the screen with a dialog
 * and queues a Volley POST on the shared queue. The reply's message appears as a toast. Only a
 * "success" status leads to saveUser, which writes the typed email and the returned details into
 * two preference files and then uses a second flag to decide whether MainActivity opens before
 * this screen closes.
 */
package com.lordabex.tilismatiduniya;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Patterns;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.lordabex.tilismatiduniya.TilismatiDunyaStorageClasses.ApiClient;
import com.lordabex.tilismatiduniya.TilismatiDunyaStorageClasses.TilismatiStorageClass;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Login form (loginRegister 0) or register form (1). Success stores the session and the user's
 * details, then returns where the user came from, or to the start after a checkout logout.
 */
public class RegistrationActivity extends AppCompatActivity {

    EditText loginEmail, loginPassword, registerName, registerEmail, registerMobile, registerPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration);

        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Only the value 1 picks registration; 0 or any other value shows the login form.
        boolean register = TilismatiStorageClass.getLoginRegister() == 1;
        setTitle(register ? R.string.register : R.string.login);
        findViewById(R.id.loginLayout).setVisibility(register ? View.GONE : View.VISIBLE);
        findViewById(R.id.registerLayout).setVisibility(register ? View.VISIBLE : View.GONE);

        loginEmail = findViewById(R.id.loginEmail);
        loginPassword = findViewById(R.id.loginPassword);
        registerName = findViewById(R.id.registerName);
        registerEmail = findViewById(R.id.registerEmail);
        registerMobile = findViewById(R.id.registerMobile);
        registerPassword = findViewById(R.id.registerPassword);

        findViewById(R.id.butnLogin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, String> params = new HashMap<>();
                params.put("mname", "login");
                params.put("email", loginEmail.getText().toString().trim());
                params.put("password", loginPassword.getText().toString().trim());
                send(params);
            }
        });
        findViewById(R.id.butnRegister).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, String> params = new HashMap<>();
                params.put("mname", "registration");
                params.put("name", registerName.getText().toString().trim());
                params.put("email", registerEmail.getText().toString().trim());
                params.put("mobile", registerMobile.getText().toString().trim());
                params.put("password", registerPassword.getText().toString().trim());
                send(params);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Goes through the back path, so the user returns to whatever screen opened this one
            // rather than to a declared parent.
            super.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    private void send(final Map<String, String> params) {
        // Checked after trimming, so a field holding only spaces counts as empty: a name of "  "
        // becomes "" and stops the request here.
        if (params.containsValue("")) {
            Toast.makeText(this, "Please enter all the fields", Toast.LENGTH_SHORT).show();
            return;
        }
        // Both forms put an "email" entry, so this is set. The typed value is kept for saveUser,
        // which stores it in place of any address the server returns.
        final String email = params.get("email");
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            Toast.makeText(this, "Please Enter a Valid Mail Id", Toast.LENGTH_SHORT).show();
            return;
        }
        // The last argument makes the dialog non-cancelable, so only the two listeners below close
        // it; each of them has to dismiss it or the screen stays blocked.
        final ProgressDialog progressDialog = ProgressDialog.show(this, "Loading", "Please Wait", false, false);
        // The URL is read when the request is built, so a changed address setting takes effect on
        // the next tap.
        StringRequest request = new StringRequest(Request.Method.POST, TilismatiStorageClass.getBaseURl(),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        progressDialog.dismiss();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // getString throws when a key is absent, so a reply lacking "message"
                            // or "status" drops to the catch and nothing is saved.
                            Toast.makeText(RegistrationActivity.this, jsonObject.getString("message"), Toast.LENGTH_LONG).show();
                            // Only the exact text "success" counts; any other status just leaves
                            // the server's message on screen.
                            if (jsonObject.getString("status").equals("success")) {
                                saveUser(email, jsonObject.getJSONObject("data"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network and HTTP failures only close the dialog, and the form stays filled in
                // for another tap.
                progressDialog.dismiss();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                return params;
            }
        };
        ApiClient.getRequestQueue(this).add(request);
    }

    /**
     * Writes the session entry first, then the profile, then settles where the user lands; it ends
     * with finish, so the screen closes after every successful save.
     */
    private void saveUser(String email, JSONObject user) {
        // The email in the id file is the stored session. apply writes it in the background, but
        // later reads in this process see the new value at once.
        getSharedPreferences(TilismatiStorageClass.getIdTableNameKey(), Context.MODE_PRIVATE).edit()
                .putString(TilismatiStorageClass.getStringKey(), email).apply();
        SharedPreferences.Editor editor = getSharedPreferences(TilismatiStorageClass.getProfileTableNameKey(), Context.MODE_PRIVATE).edit();
        // Each pair holds the local preference key first and the reply's JSON key second; the
        // reply uses "lname" and "phone" for the last-name and land-line keys.
        String[][] fields = {{TilismatiStorageClass.getNameKey(), "name"}, {TilismatiStorageClass.getLastNameKey(), "lname"},
                {TilismatiStorageClass.getMobileKey(), "mobile"}, {TilismatiStorageClass.getLandLineKey(), "phone"},
                {TilismatiStorageClass.getGenderKey(), "gender"}};
        for (String[] field : fields) {
            // Details the user never gave stay unset, which ProfileDisplay reads as "not saved".
            if (!user.optString(field[1]).isEmpty()) {
                editor.putString(field[0], user.optString(field[1]));
            }
        }
        // The email comes from the form, not the reply, so it matches the value stored as the
        // session.
        editor.putString(TilismatiStorageClass.getEmailKey(), email);
        editor.apply();

        // A soft copy's "Please login" comes back to its product; a checkout logout left no screen
        // to return to, so the start opens again.
        TilismatiStorageClass.setLoginPDF(0);
        if (TilismatiStorageClass.getLogoutRegister() == 1) {
            // Cleared before navigating so that a later login, from anywhere, returns to its own
            // screen.
            TilismatiStorageClass.setLogoutRegister(0);
            startActivity(new Intent(this, MainActivity.class));
        }
        finish();
    }
}
