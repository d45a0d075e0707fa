/*
 * Shows the contact page: a list of content items fetched from the server and a feedback form
 * posted back to it. onStart loads the list through Retrofit each time the page starts and retries
 * after failures. The send button runs submitFeedback, which checks the four inputs and posts them
 * through the shared Volley queue. Both reply paths check getView() first, since replies may
 * arrive after onDestroyView has released the bound views.
 */
package com.lordabex.tilismatiduniya.Fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.lordabex.tilismatiduniya.R;
import com.lordabex.tilismatiduniya.TilismatiDunyaStorageClasses.TilismatiStorageClass;
import com.lordabex.tilismatiduniya.TilismatiDuniyaAdapters.ContactAboutUsAdapter;
import com.lordabex.tilismatiduniya.TilismatiDunyaStorageClasses.ApiClient;
import com.lordabex.tilismatiduniya.TilismatiDunyaStorageClasses.ContentStorageData;
import com.lordabex.tilismatiduniya.TilismatiDunyaStorageClasses.ContentStoragePogo;
import com.lordabex.tilismatiduniya.TilismatiDunyaStorageClasses.TilismatiDuniyaInterface;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;

public class ContactUSFragment extends Fragment{

    /**
     * Set in onCreateView and released in onDestroyView; the bound fields are usable only between
     * the two.
     */
    Unbinder unbinder;
    @BindView(R.id.recyclerViewContactUs)
    RecyclerView recyclerViewContactUs;
    @BindView(R.id.feedName)
    EditText feedName;
    @BindView(R.id.feedEmail)
    EditText feedEmail;
    @BindView(R.id.feedMobile)
    EditText feedMobile;
    @BindView(R.id.feedMessage)
    EditText feedMessage;
    @BindView(R.id.submitFeedback)
    Button submitFeedback;


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contact_us,container,false);
        unbinder = ButterKnife.bind(ContactUSFragment.this,view);
        // Vertical list; fixed size tells RecyclerView that item changes do not change its own
        // size, and nested scrolling is switched off for it.
        recyclerViewContactUs.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false));
        recyclerViewContactUs.setHasFixedSize(true);
        recyclerViewContactUs.setNestedScrollingEnabled(false);
        submitFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitFeedback();
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        readJsonDataContact();
    }

    private void submitFeedback(){
        final String mName = feedName.getText().toString();
        final String mEmail = feedEmail.getText().toString();
        final String mNumber = feedMobile.getText().toString();
        final String feedback = feedMessage.getText().toString();
        if (!mName.trim().equals("") && !mEmail.trim().equals("") && !mNumber.trim().equals("") && !feedback.trim().equals("")){
            if (!Patterns.EMAIL_ADDRESS.matcher(mEmail.trim()).matches()){
                Toast.makeText(getContext(),"Please Enter Valid Email Address",Toast.LENGTH_LONG).show();
            }else if (!Patterns.PHONE.matcher(mNumber.trim()).matches()){
                Toast.makeText(getContext(),"Please Enter Valid Mobile Number",Toast.LENGTH_LONG).show();
            }else {
                // No progress dialog is shown and the button stays enabled, so each press while a
                // request is running sends one more request.
                StringRequest request  = new StringRequest(Request.Method.POST, TilismatiStorageClass.getBaseURl(),
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                // A reply that comes after the page is gone changes nothing.
                                if (getView() == null) {
                                    return;
                                }
                                // Cleared as soon as any reply arrives and before it is parsed, so
                                // even a reply that is not JSON empties the form.
                                feedName.setText("");
                                feedEmail.setText("");
                                feedMobile.setText("");
                                feedMessage.setText("");
                                try {
                                    JSONObject jsonObject = new JSONObject(response);
                                    String message = jsonObject.getString("message");
                                    Toast.makeText(getContext(),message,Toast.LENGTH_LONG).show();
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }, new Response.ErrorListener() {
                    // On an error the form keeps its values and the user is told to try again.
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (getView() != null) {
                            Toast.makeText(getContext(), "Please try again something went wrong", Toast.LENGTH_SHORT).show();
                        }
                    }
                }) {
                    @Override
                    protected Map<String, String> getParams() {
                        Map<String, String> map = new HashMap<>();
                        // mname selects the server operation; this form and the student form post
                        // to the same base URL.
                        map.put("mname","feedback");
                        map.put("name",mName);
                        map.put("email",mEmail);
                        map.put("mobile",mNumber);
                        map.put("details",feedback);
                        return map;
                    }
                };
                ApiClient.getRequestQueue(getContext()).add(request);
            }
        }else {
            Toast.makeText(getContext(),"Please Enter All The Fields And Try Again to Send",Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Fetches page content with fixed arguments and fills the list on success; a reply without a
     * body takes the same retry path as a network failure.
     */
    private void readJsonDataContact() {
        ApiClient.getApiClient().create(TilismatiDuniyaInterface.class)
                .readPagesData("pagesdata", "3", "0", "0").enqueue(new Callback<ContentStoragePogo>() {
            @Override
            public void onResponse(@NonNull Call<ContentStoragePogo> call, @NonNull retrofit2.Response<ContentStoragePogo> response) {
                // A reply that comes after the view is gone changes nothing; one without a body
                // (an HTTP error) is a failed call.
                if (getView() == null) {
                    return;
                }
                ContentStoragePogo mContentStoragePogo = response.body();
                if (mContentStoragePogo == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                List<ContentStorageData> data = mContentStoragePogo.getData();
                // A new adapter is set on each successful load, replacing any list shown before.
                recyclerViewContactUs.setAdapter(new ContactAboutUsAdapter(getContext(),data));
            }

            @Override
            public void onFailure(@NonNull Call<ContentStoragePogo> call, @NonNull Throwable t) {
                // Each failure issues the same request again after a pause, so retries repeat
                // while requests keep failing and the page is shown.
                ApiClient.retryLater(getView(), new Runnable() {
                    @Override
                    public void run() {
                        readJsonDataContact();
                    }
                });
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
