/*
 * Builds the home screen: it inflates the layout, binds the views, sets up a product list, a
 * horizontal registration list, an image slider and a banner ad, then fetches the category list
 * and the home slides each time the fragment starts. Both fetches run asynchronously through
 * Retrofit. A successful reply fills the product list or rebuilds the slider, and an empty body or
 * a failed call goes to ApiClient.retryLater. Views are bound in onCreateView and cleared in
 * onDestroyView, so each callback checks getView() before it touches them. The banner is paused,
 * resumed and destroyed along with the fragment's lifecycle.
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
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lordabex.tilismatiduniya.R;
import com.lordabex.tilismatiduniya.TilismatiDuniyaAdapters.ProductHomeAdapter;
import com.lordabex.tilismatiduniya.TilismatiDuniyaAdapters.RegistrationListAdapter;
import com.lordabex.tilismatiduniya.TilismatiDunyaCategoryListPogo.CategoryListPogo;
import com.lordabex.tilismatiduniya.TilismatiDunyaCategoryListPogo.CategoryPogo;
import com.lordabex.tilismatiduniya.TilismatiDunyaCategoryListPogo.HomeSlides;
import com.lordabex.tilismatiduniya.TilismatiDunyaCategoryListPogo.HomeSlidesPogo;
import com.lordabex.tilismatiduniya.TilismatiDunyaStorageClasses.ApiClient;
import com.lordabex.tilismatiduniya.TilismatiDunyaStorageClasses.TilismatiDuniyaInterface;
import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.TextSliderView;
import com.daimajia.slider.library.Tricks.ViewPagerEx;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class HomeFragment extends Fragment {

    /**
     * Handle returned by ButterKnife.bind in onCreateView. Its unbind() in onDestroyView nulls the
     * four bound view fields, and a second unbind() on the same handle throws
     * IllegalStateException.
     */
    Unbinder unbinder;

    @BindView(R.id.sliderLayoutMain)
    SliderLayout sliderLayoutMain;

    @BindView(R.id.recyclerRegistration)
    RecyclerView recyclerRegistration;

    @BindView(R.id.productListRecyclerView)
    RecyclerView productListRecyclerView;

    @BindView(R.id.linearLayoutProduct)
    LinearLayout linearLayoutProduct;

    AdView adViewMain;

    public HomeFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The view is inflated with attachToRoot false because the fragment manager adds the
        // returned view to the container itself.
        View v = inflater.inflate(R.layout.fragment_home, container, false);
        // Binding has to come before the setup below, because the annotated view fields stay null
        // until this call assigns them.
        unbinder = ButterKnife.bind(this, v);

        // No adapter is set here, so the product list stays empty until readJsonCategoryList gets
        // a reply.
        productListRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        productListRecyclerView.setHasFixedSize(true);
        // With nested scrolling off, this list does not join in nested scrolling with an enclosing
        // scroll container.
        productListRecyclerView.setNestedScrollingEnabled(false);

        // Unlike the product list, the registration list gets its adapter at once and does not
        // wait for a network reply.
        recyclerRegistration.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        recyclerRegistration.setHasFixedSize(true);
        recyclerRegistration.setAdapter(new RegistrationListAdapter(getContext()));

        sliderLayoutMain.setPresetTransformer(SliderLayout.Transformer.Accordion);
        sliderLayoutMain.setPresetIndicator(SliderLayout.PresetIndicators.Center_Top);
        sliderLayoutMain.setCustomAnimation(new DescriptionAnimation());
        // Duration, in milliseconds, between automatic slide changes: 5000 means a new slide every
        // five seconds.
        sliderLayoutMain.setDuration(5000);
        sliderLayoutMain.addOnPageChangeListener(new ViewPagerEx.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        //Ad View for the App
        MobileAds.initialize(getContext(), getString(R.string.app_id_adview));
        // adViewMain is looked up by hand rather than through ButterKnife. So unbind() never nulls
        // it, and onPause, onResume and onDestroy can still reach it after the view is unbound.
        // The banner of an earlier view of this fragment is destroyed before it is replaced.
        if (adViewMain != null) {
            adViewMain.destroy();
        }
        adViewMain = v.findViewById(R.id.adViewMain);
        AdRequest adRequest = new AdRequest.Builder().build();
        // A new request is built for each load, including the reloads in the listener below.
        adViewMain.loadAd(adRequest);
        // Both callbacks request a fresh ad at once, with no delay and no count, after an ad is
        // closed and after a load fails.
        adViewMain.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                AdRequest adRequest = new AdRequest.Builder().build();
                adViewMain.loadAd(adRequest);
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                AdRequest adRequest = new AdRequest.Builder().build();
                adViewMain.loadAd(adRequest);
            }
        });

        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Running both fetches in onStart repeats them on every return to the screen: the product
        // adapter is replaced and the slides are rebuilt.
        readJsonCategoryList();
        readJsonSlider();

    }

    private void readJsonCategoryList(){

        // A new service proxy is built from the shared ApiClient client on each call, including
        // each retry.
        TilismatiDuniyaInterface tilismatiDuniyaInterface = ApiClient
                .getApiClient()
                .create(TilismatiDuniyaInterface.class);

        Call<CategoryListPogo> getAllProducts = tilismatiDuniyaInterface.getProducts();
        // enqueue returns at once, and Retrofit delivers onResponse or onFailure later on
        // Android's main thread, where views may be touched.
        getAllProducts.enqueue(new Callback<CategoryListPogo>() {
            @Override
            public void onResponse(@NonNull Call<CategoryListPogo> call, @NonNull Response<CategoryListPogo> response) {

                // A reply that comes after the view is gone changes nothing; one without a body
                // (an HTTP error) is a failed call.
                if (getView() == null) {
                    return;
                }
                CategoryListPogo categoryListPogo = response.body();
                if (categoryListPogo == null) {
                    // An HttpException wrapping the response sends HTTP errors down the same retry
                    // path as network failures.
                    onFailure(call, new HttpException(response));
                    return;
                }
                List<CategoryPogo> categoryList = categoryListPogo.getData();
                // Each successful reply installs a new adapter instead of updating the old one.
                productListRecyclerView.setAdapter(new ProductHomeAdapter(getContext(), categoryList));
            }

            @Override
            public void onFailure(@NonNull Call<CategoryListPogo> call, @NonNull Throwable t) {
                // A failure sends the same request again after a pause, for as long as calls keep
                // failing and the home screen is shown.
                ApiClient.retryLater(getView(), new Runnable() {
                    @Override
                    public void run() {
                        readJsonCategoryList();
                    }
                });
            }
        });

    }

    /**
     * Titles are the map keys, so slides that share a title merge into one. The merged slide keeps
     * the position of the first occurrence and the image of the last one. Example: titles A, B, A
     * with images 1, 2, 3 give two slides, A with 3 and then B with 2. They replace the slides
     * of an earlier start.
     */
    private void attachSlider(List<HomeSlides> sliderList){
        sliderLayoutMain.removeAllSliders();
        LinkedHashMap<String, String> sliderImageList = new LinkedHashMap<>();
        for(int i=0; i< sliderList.size(); i++){
            sliderImageList.put(sliderList.get(i).getTitle(), sliderList.get(i).getImage());
        }

        for(Map.Entry<String, String> slide : sliderImageList.entrySet()){
            TextSliderView textSliderView = new TextSliderView(getContext());
            textSliderView
                    .image(slide.getValue())
                    .description(slide.getKey())
                    .setScaleType(BaseSliderView.ScaleType.Fit)
                    .setOnSliderClickListener(new BaseSliderView.OnSliderClickListener() {
                        @Override
                        public void onSliderClick(BaseSliderView slider) {

                        }
                    });
            //Adding extra bundle
            textSliderView.bundle(new Bundle());
            // The title is also stored in the slide's bundle under the key "extra", though nothing
            // in this class reads it back.
            textSliderView.getBundle().putString("extra", slide.getKey());

            sliderLayoutMain.addSlider(textSliderView);
        }
    }

    /**
     * Same request pattern as readJsonCategoryList. Slides from each successful response replace
     * the slider's slides.
     */
    private void readJsonSlider(){

        TilismatiDuniyaInterface tilismatiDuniyaInterface = ApiClient
                .getApiClient()
                .create(TilismatiDuniyaInterface.class);

        Call<HomeSlidesPogo> getAllSlides = tilismatiDuniyaInterface.getHomeSlides();
        getAllSlides.enqueue(new Callback<HomeSlidesPogo>() {
            @Override
            public void onResponse(@NonNull Call<HomeSlidesPogo> call, @NonNull Response<HomeSlidesPogo> response) {
                if (getView() == null) {
                    return;
                }
                HomeSlidesPogo slidesPogo = response.body();
                if (slidesPogo == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                List<HomeSlides> slidesList = slidesPogo.getData();
                // This runs only while the view exists, because attachSlider writes to
                // sliderLayoutMain, which is nulled after unbinding.
                attachSlider(slidesList);
            }

            @Override
            public void onFailure(@NonNull Call<HomeSlidesPogo> call, @NonNull Throwable t) {
                ApiClient.retryLater(getView(), new Runnable() {
                    @Override
                    public void run() {
                        readJsonSlider();
                    }
                });
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, getView() returns null, and that is what makes the pending callbacks above
        // return without touching the nulled fields.
        unbinder.unbind();
    }

    @Override
    public void onPause() {
        if(adViewMain !=null){
            // The banner is paused before super.onPause(), while resume below comes after
            // super.onResume().
            adViewMain.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if(adViewMain != null){
            adViewMain.resume();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(adViewMain != null){
            // Destroying the banner here is the final release. onCreateView destroys only a banner
            // from an earlier view.
            adViewMain.destroy();
        }
    }
}
