/*
 * Shows a two-column grid of images read from the server and opens a tapped one full screen in a
 * zoomable view. onCreateView binds the views, sets up the grid and lets the close button hide the
 * overlay. Every onStart issues the request again, so coming back to the fragment reloads the
 * grid. The Retrofit callback fills the grid through a GalleryAdapter and installs a tap listener
 * that reads the image address from the same list. A failed call is handed to ApiClient.retryLater
 * to be repeated. onDestroyView unbinds the views, and replies that arrive after that are dropped
 * because getView() returns null.
 */
package com.lordabex.tilismatiduniya.Fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lordabex.tilismatiduniya.R;
import com.lordabex.tilismatiduniya.TilismatiDuniyaAdapters.GalleryAdapter;
import com.lordabex.tilismatiduniya.TilismatiDuniyaAdapters.RecyclerItemClickListeners;
import com.lordabex.tilismatiduniya.TilismatiDunyaStorageClasses.ApiClient;
import com.lordabex.tilismatiduniya.TilismatiDunyaStorageClasses.ContentStorageData;
import com.lordabex.tilismatiduniya.TilismatiDunyaStorageClasses.ContentStoragePogo;
import com.lordabex.tilismatiduniya.TilismatiDunyaStorageClasses.TilismatiDuniyaInterface;
import com.squareup.picasso.Picasso;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class GalleryFragment extends Fragment {
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.recyclerViewGalleryDisplay)
    RecyclerView recyclerViewGalleryDisplay;
    @BindView(R.id.zoomingGalleryDisplay)
    ImageViewTouch zoomingGalleryDisplay;
    @BindView(R.id.fullScreenClose)
    ImageButton fullScreenClose;
    @BindView(R.id.fullScreen)
    RelativeLayout fullScreen;
    Unbinder unbinder;
    /**
     * Tap listener added by the latest successful load; it is kept so the next load can remove it
     * before adding its own, and it is null before the first load.
     */
    RecyclerItemClickListeners galleryTapListener;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gallery, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Two spans per row: five images, for example, fill three rows, and the last row holds one
        // image.
        recyclerViewGalleryDisplay.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // Tells the RecyclerView that its own size does not depend on the adapter's contents, so
        // changes to the items need not remeasure it.
        recyclerViewGalleryDisplay.setHasFixedSize(true);
        fullScreenClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hiding the overlay uncovers the grid again; the zoom view keeps its image until
                // another tap loads a new one.
                fullScreen.setVisibility(View.GONE);
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Loading here rather than in onCreateView repeats the request each time the fragment
        // becomes visible again.
        readJsonDataGallery();
    }

    //Gallery Display
    private void readJsonDataGallery() {
        TilismatiDuniyaInterface duniyaInterfaceGallery = ApiClient.getApiClient().create(TilismatiDuniyaInterface.class);
        // The four string arguments are fixed, so every call, including each retry, asks for the
        // same data.
        Call<ContentStoragePogo> pogoCallGallery = duniyaInterfaceGallery.readPagesData("pagesdata", "6", "15", "0");
        // enqueue returns at once; Retrofit runs the callbacks later on the main thread, where the
        // views may be touched.
        pogoCallGallery.enqueue(new Callback<ContentStoragePogo>() {
            @Override
            public void onResponse(@NonNull Call<ContentStoragePogo> call, @NonNull Response<ContentStoragePogo> response) {
                // A reply that comes after the view is gone changes nothing; one without a body
                // (an HTTP error) is a failed call.
                if (getView() == null) {
                    return;
                }
                if (response.body() == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                // Kept final so the tap handler indexes the same list the new adapter shows,
                // position for position.
                final List<ContentStorageData> list = response.body().getData();
                recyclerViewGalleryDisplay.setAdapter(new GalleryAdapter(list, getContext()));
                // The tap listener of an earlier load is replaced, so one tap loads one image.
                recyclerViewGalleryDisplay.removeOnItemTouchListener(galleryTapListener);
                galleryTapListener = new RecyclerItemClickListeners(getContext(), recyclerViewGalleryDisplay, new RecyclerItemClickListeners.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        fullScreen.setVisibility(View.VISIBLE);
                        // Picasso loads the image asynchronously; with no placeholder, nothing is
                        // put into the view while the download runs.
                        Picasso.with(getContext()).load(list.get(position).getImage()).noPlaceholder().into(zoomingGalleryDisplay);
                    }

                    @Override
                    public void onLongItemClick(View view, int position) {
                    }
                });
                recyclerViewGalleryDisplay.addOnItemTouchListener(galleryTapListener);

            }

            @Override
            public void onFailure(@NonNull Call<ContentStoragePogo> call, @NonNull Throwable t) {
                // On failure the same request is issued again after a pause, while the grid is
                // shown.
                ApiClient.retryLater(getView(), new Runnable() {
                    @Override
                    public void run() {
                        readJsonDataGallery();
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
