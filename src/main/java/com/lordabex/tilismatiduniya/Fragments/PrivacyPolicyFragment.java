/*
 * Loads page content for the privacy-policy screen each time the fragment starts and lists it in a
 * vertical RecyclerView through ContactAboutUsAdapter. onCreateView binds and configures the list.
 * onStart sends the request, and the callback fills the list only when the view still exists and
 * the reply has a body. A failure does nothing and is not retried, so the list stays as it was
 * until the next start sends the request again.
 */
package com.lordabex.tilismatiduniya.Fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lordabex.tilismatiduniya.R;
import com.lordabex.tilismatiduniya.TilismatiDuniyaAdapters.ContactAboutUsAdapter;
import com.lordabex.tilismatiduniya.TilismatiDunyaStorageClasses.ApiClient;
import com.lordabex.tilismatiduniya.TilismatiDunyaStorageClasses.ContentStorageData;
import com.lordabex.tilismatiduniya.TilismatiDunyaStorageClasses.ContentStoragePogo;
import com.lordabex.tilismatiduniya.TilismatiDunyaStorageClasses.TilismatiDuniyaInterface;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PrivacyPolicyFragment extends Fragment {
    /**
     * Created in onCreateView and released in onDestroyView; unbinding sets
     * recyclerViewPrivacyPolicy to null.
     */
    Unbinder unbinder;
    @BindView(R.id.recyclerViewPrivacyPolicy)
    RecyclerView recyclerViewPrivacyPolicy;

    public PrivacyPolicyFragment() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_privacy_policy, container, false);
        unbinder = ButterKnife.bind(this, view);
        recyclerViewPrivacyPolicy.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Adapter updates never change the list's own size, so the RecyclerView can skip a
        // relayout.
        recyclerViewPrivacyPolicy.setHasFixedSize(true);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Every start repeats the request, which is the only way a failed load is tried again.
        readJsonDataPrivacyPolicy();
    }

    private void readJsonDataPrivacyPolicy() {

        TilismatiDuniyaInterface apiservice = ApiClient.getApiClient().create(TilismatiDuniyaInterface.class);
        // The four arguments are fixed strings, so every call asks the server for the same
        // content.
        Call<ContentStoragePogo> call = apiservice.readPagesData("pagesdata", "8", "0", "0");
        call.enqueue(new Callback<ContentStoragePogo>() {
            @Override
            public void onResponse(@NonNull Call<ContentStoragePogo> call, @NonNull Response<ContentStoragePogo> response) {
                // A reply that comes after the view is gone, or without a body (an HTTP error),
                // changes nothing, as a failure does.
                if (getView() == null || response.body() == null) {
                    return;
                }
                List<ContentStorageData> contentStorageData = response.body().getData();
                // A new adapter replaces whatever an earlier start had shown.
                recyclerViewPrivacyPolicy.setAdapter(new ContactAboutUsAdapter(getContext(), contentStorageData));

            }

            @Override
            public void onFailure(@NonNull Call<ContentStoragePogo> call, @NonNull Throwable t) {

            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the field is null; the getView() check in onResponse keeps late replies away
        // from it.
        unbinder.unbind();
    }
}
