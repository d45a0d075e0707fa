/*
 * Loads testimonials into a vertical list. Each onStart sends a Retrofit request, and a reply with
 * a body puts a CustomerReviewAdapter over the returned items. A failure, or a reply without a
 * body, goes through onFailure, which asks ApiClient to call readJsonTestimonials again later.
 * ButterKnife binds the RecyclerView in onCreateView and unbinds it in onDestroyView.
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
import com.lordabex.tilismatiduniya.TilismatiDuniyaAdapters.CustomerReviewAdapter;
import com.lordabex.tilismatiduniya.TilismatiDunyaStorageClasses.ApiClient;
import com.lordabex.tilismatiduniya.TilismatiDunyaStorageClasses.ContentStorageData;
import com.lordabex.tilismatiduniya.TilismatiDunyaStorageClasses.ContentStoragePogo;
import com.lordabex.tilismatiduniya.TilismatiDunyaStorageClasses.TilismatiDuniyaInterface;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class TestimonialsFragment extends Fragment {

    @BindView(R.id.recyclerViewTestimonials)
    RecyclerView recyclerViewTestimonials;
    Unbinder unbinder;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_testimonials, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Vertical and not reversed, so reviews appear top to bottom in returned order.
        recyclerViewTestimonials.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerViewTestimonials.setHasFixedSize(true);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs again on every onStart, so each visit refetches and replaces the adapter.
        readJsonTestimonials();
    }

    private void readJsonTestimonials() {
        TilismatiDuniyaInterface tilismatiDuniyaInterface = ApiClient.getApiClient().create(TilismatiDuniyaInterface.class);
        // Same request as the terms page, with "2" in place of "7".
        Call<ContentStoragePogo> call = tilismatiDuniyaInterface.readPagesData("pagesdata", "2", "0", "0");
        call.enqueue(new Callback<ContentStoragePogo>() {
            @Override
            public void onResponse(@NonNull Call<ContentStoragePogo> call, @NonNull Response<ContentStoragePogo> response) {
                // A reply that comes after the view is gone changes nothing; one without a body
                // (an HTTP error) is a failed call.
                if (getView() == null) {
                    return;
                }
                ContentStoragePogo contentStoragePogo = response.body();
                if (contentStoragePogo == null) {
                    // HttpException wraps the response, so an HTTP error takes the same retry path
                    // as a network failure.
                    onFailure(call, new HttpException(response));
                    return;
                }
                List<ContentStorageData> contentStorageData = contentStoragePogo.getData();
                // A new adapter replaces any earlier one, including one set by an earlier retry.
                recyclerViewTestimonials.setAdapter(new CustomerReviewAdapter(getContext(), contentStorageData));
            }

            @Override
            public void onFailure(@NonNull Call<ContentStoragePogo> call, @NonNull Throwable t) {
                // A failure sends the same request again after a pause. This repeats until one
                // succeeds, while the list is shown.
                ApiClient.retryLater(getView(), new Runnable() {
                    @Override
                    public void run() {
                        readJsonTestimonials();
                    }
                });
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the RecyclerView field; callbacks that arrive later return on the getView() check.
        unbinder.unbind();
    }
}
