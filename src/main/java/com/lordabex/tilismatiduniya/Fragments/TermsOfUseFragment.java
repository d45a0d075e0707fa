/*
 * Shows a content page as a vertical list. The RecyclerView is set up when the view is created,
 * and each onStart fetches the page with Retrofit and puts a ContactAboutUsAdapter over the
 * returned items. A failed call or a reply without a body leaves the list as it was, and the views
 * are bound with ButterKnife and released in onDestroyView.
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

public class TermsOfUseFragment extends Fragment {

    @BindView(R.id.recyclerViewTermsOfUse)
    RecyclerView recyclerViewTermsOfUse;
    Unbinder unbinder;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_terms_of_use, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Vertical and not reversed, so the items appear top to bottom in the order they are
        // returned.
        recyclerViewTermsOfUse.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Tells the RecyclerView that changes in its items never change its own size.
        recyclerViewTermsOfUse.setHasFixedSize(true);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs on every return to the started state, so the page is fetched again each
        // time and a new adapter replaces the old one.
        readJsonDataTermsOfUse();
    }

    private void readJsonDataTermsOfUse() {
        TilismatiDuniyaInterface tilismatiDuniyaInterface = ApiClient.getApiClient().create(TilismatiDuniyaInterface.class);
        // Same request as the testimonials list, with "7" in place of "2".
        Call<ContentStoragePogo> call = tilismatiDuniyaInterface.readPagesData("pagesdata", "7", "0", "0");
        // enqueue returns at once, and Retrofit delivers the result to one of the two callbacks
        // later.
        call.enqueue(new Callback<ContentStoragePogo>() {
            @Override
            public void onResponse(@NonNull Call<ContentStoragePogo> call, @NonNull Response<ContentStoragePogo> response) {
                // A reply that comes after the view is gone, or without a body (an HTTP error),
                // changes nothing, as a failure does.
                ContentStoragePogo contentStoragePogo = response.body();
                if (getView() == null || contentStoragePogo == null) {
                    return;
                }
                List<ContentStorageData> contentStorageData = contentStoragePogo.getData();
                // The adapter gets the list returned by getData, whatever it holds.
                recyclerViewTermsOfUse.setAdapter(new ContactAboutUsAdapter(getContext(), contentStorageData));
            }

            @Override
            public void onFailure(@NonNull Call<ContentStoragePogo> call, @NonNull Throwable t) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the RecyclerView field, which is why the callback checks getView() first.
        unbinder.unbind();
    }
}
