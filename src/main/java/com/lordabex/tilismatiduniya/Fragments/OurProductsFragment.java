/*
 * Fetches the product list over the network each time the fragment starts and shows it in a
 * vertical list with dividers. onCreateView inflates the layout, binds the RecyclerView and sets
 * up its layout. onStart enqueues the request, and Retrofit delivers the reply to the callback on
 * the main thread. A reply with a body installs a new adapter. A failed call, or a reply with no
 * body, goes to the retry path. onDestroyView releases the bindings, so the callbacks check
 * getView() before they touch the list.
 */
package com.lordabex.tilismatiduniya.Fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lordabex.tilismatiduniya.R;
import com.lordabex.tilismatiduniya.TilismatiDuniyaAdapters.ProductOurAdapter;
import com.lordabex.tilismatiduniya.TilismatiDunyaCategoryListPogo.CategoryListPogo;
import com.lordabex.tilismatiduniya.TilismatiDunyaCategoryListPogo.CategoryPogo;
import com.lordabex.tilismatiduniya.TilismatiDunyaStorageClasses.ApiClient;
import com.lordabex.tilismatiduniya.TilismatiDunyaStorageClasses.TilismatiDuniyaInterface;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class OurProductsFragment extends Fragment {
    /**
     * Holds the binding made in onCreateView; onDestroyView must use it exactly once, because
     * unbinding a second time throws.
     */
    Unbinder unbinder;
    @BindView(R.id.ourProducts)
    RecyclerView ourProducts;

    public OurProductsFragment() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_our_products, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Vertical and not reversed, so the first product returned is drawn at the top.
        ourProducts.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Tells the RecyclerView that adapter changes never resize it, so it can skip a full
        // relayout when the content changes.
        ourProducts.setHasFixedSize(true);
        ourProducts.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, not just the first, so coming back to the screen fetches again and
        // replaces the list.
        readJsonOurProducts();
    }

    private void readJsonOurProducts() {
        // Builds a fresh service and Call on each pass; a Retrofit Call can be enqueued only once,
        // so a retry has to come back through here.
        TilismatiDuniyaInterface apiservice = ApiClient.getApiClient().create(TilismatiDuniyaInterface.class);
        Call<CategoryListPogo> call = apiservice.getProducts();
        call.enqueue(new Callback<CategoryListPogo>() {
            @Override
            public void onResponse(@NonNull Call<CategoryListPogo> call, @NonNull Response<CategoryListPogo> response) {
                // A reply that comes after the view is gone changes nothing; one without a body
                // (an HTTP error) is a failed call.
                if (getView() == null) {
                    return;
                }
                if (response.body() == null) {
                    // Wrapping the response in an HttpException sends the same retry as a network
                    // failure.
                    onFailure(call, new HttpException(response));
                    return;
                }
                List<CategoryPogo> products = response.body().getData();
                // Each successful reply installs a new adapter, replacing any list shown by an
                // earlier start or retry.
                ourProducts.setAdapter(new ProductOurAdapter(getContext(), products));
            }

            @Override
            public void onFailure(@NonNull Call<CategoryListPogo> call, @NonNull Throwable t) {
                // A failed call issues the same request again after a pause while the list is
                // shown, so the list only fills after some call succeeds.
                ApiClient.retryLater(getView(), new Runnable() {
                    @Override
                    public void run() {
                        // Re-enters the whole method rather than reusing the failed Call, which
                        // cannot be enqueued again.
                        readJsonOurProducts();
                    }
                });
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls ourProducts; any later callback is stopped by the getView() check before it can
        // reach the field.
        unbinder.unbind();
    }
}
