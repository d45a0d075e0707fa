/*
 * Shows product packs in a RecyclerView, one row per ProductDetPogo. onBindViewHolder fills the
 * prices, description and image from the item and starts the row's banner ad. Each bind also sends
 * a network call from productGallery, which fills a horizontal thumbnail strip whose taps swap the
 * main image. Packs with a soft copy send a second call from checkPayment, which asks whether the
 * logged-in session has paid and then switches between the Pay button and the download button.
 * Tapping the main image shows it in the caller's full-screen zoom view, and add-to-cart posts the
 * pack and opens the cart on success. A stored string key that differs from
 * TilismatiStorageClass's default marks a logged-in user.
 */
package com.lordabex.tilismatiduniya.TilismatiDuniyaAdapters;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.lordabex.tilismatiduniya.AddToCartActivity;
import com.lordabex.tilismatiduniya.DownloadPackage.DownloadTask;
import com.lordabex.tilismatiduniya.PaymentPDFActivity;
import com.lordabex.tilismatiduniya.R;
import com.lordabex.tilismatiduniya.RegistrationActivity;
import com.lordabex.tilismatiduniya.TilismatiDunyaCategoryListPogo.AddToCartPogo;
import com.lordabex.tilismatiduniya.TilismatiDunyaCategoryListPogo.ProductCategoryListStorageClass.ProductDetPogo;
import com.lordabex.tilismatiduniya.TilismatiDunyaCategoryListPogo.ProductImageData;
import com.lordabex.tilismatiduniya.TilismatiDunyaCategoryListPogo.ProductImageGalaryPogo;
import com.lordabex.tilismatiduniya.TilismatiDunyaStorageClasses.ApiClient;
import com.lordabex.tilismatiduniya.TilismatiDunyaStorageClasses.TilismatiDuniyaInterface;
import com.lordabex.tilismatiduniya.TilismatiDunyaStorageClasses.TilismatiStorageClass;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.squareup.picasso.Picasso;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProductDetailsAdapter extends RecyclerView.Adapter<ProductDetailsAdapter.myHolder> {

    /**
     * Replaced by every holder's constructor with that row view's context, so later calls use the
     * context of the last holder created.
     */
    private Context mContext;
    private List<ProductDetPogo> data;
    /**
     * Caller-owned overlay; image taps make it visible, and nothing in this adapter hides it
     * again.
     */
    private RelativeLayout fullScreen;
    /**
     * Caller-owned zoom view that receives the full-size image of whichever row was tapped.
     */
    private ImageViewTouch zoomingProductDisplay;
    /**
     * Screen width in pixels, read once, that picks the image placeholder: up to 480 gives
     * defaultimage220, up to 720 gives 263, up to 1440 gives 380, and anything wider gives 656. A
     * 1080 px screen, for example, gets defaultimage380.
     */
    private int width;

    public ProductDetailsAdapter(Context mContext, List<ProductDetPogo> data, RelativeLayout fullScreen, ImageViewTouch zoomingProductDisplay) {
        this.mContext = mContext;
        this.data = data;
        this.fullScreen = fullScreen;
        this.zoomingProductDisplay = zoomingProductDisplay;
        width = mContext.getResources().getDisplayMetrics().widthPixels;
        // Runs on every construction of this adapter, using the ad app id from the string
        // resources.
        MobileAds.initialize(mContext, mContext.getResources().getString(R.string.app_id_adview));
    }

    @NonNull
    @Override
    public myHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_product_details, parent, false);
        return new myHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ProductDetailsAdapter.myHolder holder, final int position) {
        // The ad is requested again on every bind, including rebinds of a row that is already
        // showing one.
        holder.adViewMiddle.loadAd(new AdRequest.Builder().build());
        // The listener starts a fresh request after the ad closes and straight after any failed
        // load, so loading keeps retrying for as long as loads keep failing.
        holder.adViewMiddle.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                holder.adViewMiddle.loadAd(new AdRequest.Builder().build());
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                holder.adViewMiddle.loadAd(new AdRequest.Builder().build());
            }
        });
        //Checking Product type Normal or Offer
        if (data.get(position).getType().equals("Normal")) {
            // A reused row may still show the struck MRP of an offer pack.
            holder.mrpPrice.setVisibility(View.GONE);
            // Only the exact type "Normal" takes this branch, with getPrice shown as our price,
            // e.g. "<our price label>: 250".
            String priceText = mContext.getResources().getString(R.string.cart_our_price) + ": " + data.get(position).getPrice();
            holder.productPrice.setText(priceText);
        } else {
            // Any type other than "Normal" counts as an offer: getPrice becomes the struck MRP and
            // getPrice1 becomes our price.
            holder.mrpPrice.setVisibility(View.VISIBLE);

            String mrpPriceText = mContext.getResources().getString(R.string.cart_mrp_price) + ": " + data.get(position).getPrice();
            holder.mrpPrice.setText(mrpPriceText.trim());
            // The flag is ORed in so that the other paint flags stay set. It is never cleared, but
            // Normal rows hide this view, so the strike is only seen on offer rows.
            holder.mrpPrice.setPaintFlags(holder.mrpPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            String ourPrice = mContext.getResources().getString(R.string.cart_our_price) + ": " + data.get(position).getPrice1();
            holder.productPrice.setText(ourPrice);
        }
        //Checking whether this product having download option
        // The paid state of a reused row's earlier pack is cleared first: the offer and Pay show,
        // and the download and its label do not, until checkPayment's reply says otherwise.
        holder.textViewDownloaded.setVisibility(View.GONE);
        // "No File" marks a pack with no soft copy, so all three download controls are hidden and
        // no payment check is sent.
        if (data.get(position).getDfile().equals("No File")) {
            holder.downloadPdf.setVisibility(View.GONE);
            holder.productOfferPrice.setVisibility(View.GONE);
            holder.payNowWithPayU.setVisibility(View.GONE);
        } else {
            //show download offer
            holder.productOfferPrice.setVisibility(View.VISIBLE);
            holder.payNowWithPayU.setVisibility(View.VISIBLE);
            holder.downloadPdf.setVisibility(View.GONE);
            // With a dfprice of 99, the text reads "For Soft Copy Download Just Pay 99Rs Only.",
            // with no space before Rs.
            String dFileOfferAmount = "For Soft Copy Download Just Pay " + data.get(position).getDfprice() + "Rs Only.";
            holder.productOfferPrice.setText(dFileOfferAmount);
            holder.payNowWithPayU.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The same logged-in test as checkPayment: the stored string key must differ
                    // from the default key.
                    SharedPreferences sharedPreferences = mContext.getSharedPreferences(TilismatiStorageClass.getIdTableNameKey(), Context.MODE_PRIVATE);
                    if (!sharedPreferences.getString(TilismatiStorageClass.getStringKey(), TilismatiStorageClass.getDefaultKey()).equals(TilismatiStorageClass.getDefaultKey())) {
                        // The pack is read at tap time through getAdapterPosition and handed to
                        // PaymentPDFActivity through TilismatiStorageClass's static setter.
                        TilismatiStorageClass.setDataPDF(data.get(holder.getAdapterPosition()));
                        mContext.startActivity(new Intent(mContext, PaymentPDFActivity.class));
                    } else {
                        Toast.makeText(mContext, "Please Login to pay and download", Toast.LENGTH_LONG).show();
                        //Tell the RegistrationActivity page
                        TilismatiStorageClass.setLoginRegister(0);
                        TilismatiStorageClass.setLoginPDF(1);

                        mContext.startActivity(new Intent(mContext, RegistrationActivity.class));

                    }

                }
            });
            holder.downloadPdf.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the constructor is called here, with the pack's title and file value,
                    // and the object is not kept.
                    new DownloadTask(mContext,
                            data.get(holder.getAdapterPosition()).getTitle(),
                            data.get(holder.getAdapterPosition()).getDfile());

                }
            });

            // Sends one network request per bind. The button visibility set above is changed
            // later, when the reply arrives. The bound position is passed: a row bound while a
            // layout is pending has no adapter position yet.
            checkPayment(holder, position);
        }
        // The content goes through TilismatiStorageClass.replaceString before it is shown.
        holder.productDesContent.setText(TilismatiStorageClass.replaceString(data.get(position).getContent()));
        //Checking whether this product having image or not
        if (data.get(position).getImage().equals("No Image")) {
            // "No Image" hides the view. A tap listener set on an earlier bind stays attached, but
            // the hidden view cannot be tapped.
            holder.productImage.setVisibility(View.GONE);
        } else {
            holder.productImage.setVisibility(View.VISIBLE);

            // fit() makes Picasso wait for the view's measured size and scale the bitmap to it.
            if (width <= 480) {
                Picasso.with(mContext).load(data.get(position).getImage()).placeholder(R.drawable.defaultimage220).fit().into(holder.productImage);
            } else if (width <= 720) {
                Picasso.with(mContext).load(data.get(position).getImage()).placeholder(R.drawable.defaultimage263).fit().into(holder.productImage);
            } else if (width <= 1440) {
                Picasso.with(mContext).load(data.get(position).getImage()).placeholder(R.drawable.defaultimage380).fit().into(holder.productImage);
            } else if (width <= 1920) {
                Picasso.with(mContext).load(data.get(position).getImage()).placeholder(R.drawable.defaultimage656).fit().into(holder.productImage);
            } else {
                // This branch uses the same placeholder as the one above, so every width over 1440
                // px gets defaultimage656.
                Picasso.with(mContext).load(data.get(position).getImage()).placeholder(R.drawable.defaultimage656).fit().into(holder.productImage);
            }

            // The position is read when the tap happens, not captured at bind time, so a row that
            // has moved opens its current pack.
            holder.productImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fullScreen.setVisibility(View.VISIBLE);

                    if (width <= 480) {
                        // No fit() is used here, so the zoom view gets the image at full size and
                        // can be zoomed into.
                        Picasso.with(mContext).load(data.get(holder.getAdapterPosition()).getImage()).placeholder(R.drawable.defaultimage220).into(zoomingProductDisplay);
                    } else if (width <= 720) {
                        Picasso.with(mContext).load(data.get(holder.getAdapterPosition()).getImage()).placeholder(R.drawable.defaultimage263).into(zoomingProductDisplay);
                    } else if (width <= 1440) {
                        Picasso.with(mContext).load(data.get(holder.getAdapterPosition()).getImage()).placeholder(R.drawable.defaultimage380).into(zoomingProductDisplay);
                    } else if (width <= 1920) {
                        Picasso.with(mContext).load(data.get(holder.getAdapterPosition()).getImage()).placeholder(R.drawable.defaultimage656).into(zoomingProductDisplay);
                    } else {
                        Picasso.with(mContext).load(data.get(holder.getAdapterPosition()).getImage()).placeholder(R.drawable.defaultimage656).into(zoomingProductDisplay);
                    }

                }
            });
        }
        //Getting Product Images data from server
        productGallery(holder.recyclerViewImageGallery, data.get(position).getPid(), data.get(position).getId(), holder.productImage);

        holder.addToCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is resolved at tap time so that the cart gets the pack the row
                // shows now.
                addProductCart(holder.getAdapterPosition());
            }
        });

    }

    //Adding Product into cart
    private void addProductCart(int adapterPosition) {
        // With no string key stored, the integer key is used, so a guest gets "0" when that is
        // absent too.
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(TilismatiStorageClass.getIdTableNameKey(), Context.MODE_PRIVATE);
        // A guest sends the integer key as text instead. For example, a stored 42 gives "42", and
        // an absent one gives "0".
        String sessionId;
        if (sharedPreferences.getString(TilismatiStorageClass.getStringKey(), TilismatiStorageClass.getDefaultKey()).equals(TilismatiStorageClass.getDefaultKey())) {
            sessionId = sharedPreferences.getInt(TilismatiStorageClass.getIntegerKey(), 0) + "";
        } else {
            sessionId = sharedPreferences.getString(TilismatiStorageClass.getStringKey(), TilismatiStorageClass.getDefaultKey());
        }
        // The dialog stays up until one of the two callbacks below dismisses it.
        final ProgressDialog progressDialog = ProgressDialog.show(mContext, "Thanks for Selecting our Product", "Processing your request. Please wait!", false);
        ApiClient.getApiClient().create(TilismatiDuniyaInterface.class)
                .addProductToCart("addtocart", sessionId, this.data.get(adapterPosition).getPid(), this.data.get(adapterPosition).getId(), "1").enqueue(new Callback<AddToCartPogo>() {
            @Override
            public void onResponse(@NonNull Call<AddToCartPogo> call, @NonNull Response<AddToCartPogo> response) {
                AddToCartPogo addToCartPogo = response.body();
                progressDialog.dismiss();
                // A null body, as Retrofit returns for a non-2xx reply, is handled like a
                // non-success status.
                if (addToCartPogo != null && addToCartPogo.getStatus().equals("success")) {
                    Intent intent = new Intent(mContext, AddToCartActivity.class);
                    mContext.startActivity(intent);
                } else {
                    Toast.makeText(mContext, "Please try again something went wrong", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<AddToCartPogo> call, @NonNull Throwable t) {
                // Every transport failure shows the out-of-stock message, whatever the cause.
                Toast.makeText(mContext, "The Product You Requested Is No Longer In Stock", Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
            }
        });


    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    class myHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.productImage)
        ImageView productImage;
        @BindView(R.id.recyclerViewImageGallery)
        RecyclerView recyclerViewImageGallery;
        @BindView(R.id.mrpPrice)
        TextView mrpPrice;
        @BindView(R.id.productPrice)
        TextView productPrice;
        @BindView(R.id.addToCart)
        Button addToCart;
        @BindView(R.id.productOfferPrice)
        TextView productOfferPrice;
        @BindView(R.id.downloadPdf)
        Button downloadPdf;
        @BindView(R.id.productDesContent)
        TextView productDesContent;
        @BindView(R.id.payNowWithPayU)
        Button payNowWithPayU;
        @BindView(R.id.textViewDownloaded)
        TextView textViewDownloaded;
        @BindView(R.id.adViewMiddle)
        AdView adViewMiddle;

        myHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the @BindView fields through the matching _ViewBinding class,
            // and must run before the gallery list is used on the next line.
            mContext = itemView.getContext();
            ButterKnife.bind(this, itemView);

            // A horizontal strip of thumbnails. Fixed size tells RecyclerView that content changes
            // won't resize the strip.
            recyclerViewImageGallery.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            recyclerViewImageGallery.setHasFixedSize(true);

        }
    }

    //Getting Product Images From Server
    private void productGallery(final RecyclerView recyclerViewImageGallery, String pid, String id, final ImageView productImage) {
        // The call is asynchronous and its reply may arrive after the row shows another pack.
        // Nothing here checks the position, so a late reply fills the strip with the older pack's
        // images.
        ApiClient.getApiClient().create(TilismatiDuniyaInterface.class)
                .getProductGallery("productgallery", pid, id)
                .enqueue(new Callback<ProductImageGalaryPogo>() {
                    @Override
                    public void onResponse(@NonNull Call<ProductImageGalaryPogo> call, @NonNull Response<ProductImageGalaryPogo> response) {
                        ProductImageGalaryPogo galleryPogo = response.body();
                        // An empty body leaves the strip with whatever adapter and tap listener it
                        // already had.
                        if (galleryPogo == null) {
                            return;
                        }
                        final List<ProductImageData> list = galleryPogo.getData();
                        // The strip is only ever made visible here and is never hidden.
                        recyclerViewImageGallery.setVisibility(View.VISIBLE);
                        recyclerViewImageGallery.setAdapter(new ProductImageGalleryAdapter(list, mContext));
                        // The tap listener of the row's earlier bind is replaced, so a tap acts on
                        // this list only.
                        recyclerViewImageGallery.removeOnItemTouchListener((RecyclerView.OnItemTouchListener) recyclerViewImageGallery.getTag());
                        RecyclerItemClickListeners thumbnailTaps = new RecyclerItemClickListeners(mContext, recyclerViewImageGallery, new RecyclerItemClickListeners.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                //Product image
                                if (width <= 480) {
                                    // list is the reply's own list, so the tapped position indexes
                                    // the thumbnails that are shown, and the same width thresholds
                                    // as onBindViewHolder apply.
                                    Picasso.with(mContext).load(list.get(position).getImage()).placeholder(R.drawable.defaultimage220).fit().into(productImage);
                                } else if (width <= 720) {
                                    Picasso.with(mContext).load(list.get(position).getImage()).placeholder(R.drawable.defaultimage263).fit().into(productImage);
                                } else if (width <= 1440) {
                                    Picasso.with(mContext).load(list.get(position).getImage()).placeholder(R.drawable.defaultimage380).fit().into(productImage);
                                } else if (width <= 1920) {
                                    Picasso.with(mContext).load(list.get(position).getImage()).placeholder(R.drawable.defaultimage656).fit().into(productImage);
                                } else {
                                    Picasso.with(mContext).load(list.get(position).getImage()).placeholder(R.drawable.defaultimage656).fit().into(productImage);
                                }
                            }

                            @Override
                            public void onLongItemClick(View view, int position) {

                            }
                        });
                        // The tag keeps this listener so that the next reply for this strip can
                        // remove it. The tag and the added listener must stay paired.
                        recyclerViewImageGallery.setTag(thumbnailTaps);
                        recyclerViewImageGallery.addOnItemTouchListener(thumbnailTaps);

                    }

                    // A failed call leaves the strip unchanged and shows no message.
                    @Override
                    public void onFailure(@NonNull Call<ProductImageGalaryPogo> call, @NonNull Throwable t) {

                    }
                });

    }

    //Checking user data whether it is paid or not
    private void checkPayment(final myHolder holder, final int position) {
        // For a guest no request is sent, and the else branch shows Pay.
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(TilismatiStorageClass.getIdTableNameKey(), Context.MODE_PRIVATE);
        final String sessionId = sharedPreferences.getString(TilismatiStorageClass.getStringKey(), TilismatiStorageClass.getDefaultKey());
        if (!sessionId.equals(TilismatiStorageClass.getDefaultKey())) {
            StringRequest stringRequest = new StringRequest(Request.Method.POST, TilismatiStorageClass.getBaseURl(), new com.android.volley.Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    // A reply that comes after the row was bound to another pack is dropped.
                    if (holder.getLayoutPosition() != position) {
                        return;
                    }
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // Only status "success" counts as paid: the download button and its label
                        // show, and Pay and the offer text hide.
                        if (jsonObject.getString("status").equals("success")) {
                            //This record is paid
                            holder.payNowWithPayU.setVisibility(View.GONE);
                            holder.downloadPdf.setVisibility(View.VISIBLE);
                            holder.textViewDownloaded.setVisibility(View.VISIBLE);
                            holder.productOfferPrice.setVisibility(View.GONE);
                        } else {
                            // Any other status leaves the unpaid state that the bind already set.
                            holder.payNowWithPayU.setVisibility(View.VISIBLE);
                            holder.downloadPdf.setVisibility(View.GONE);
                        }
                    } catch (JSONException e) {
                        // A reply that is not valid JSON, or has no status, leaves the bind-time
                        // state: Pay shown, download hidden.
                        e.printStackTrace();
                    }

                }
            }, new com.android.volley.Response.ErrorListener() {
                // Network errors are ignored, so the row stays in its unpaid state.
                @Override
                public void onErrorResponse(VolleyError error) {

                }
            }) {
                @Override
                protected Map<String, String> getParams() {
                    // Volley calls this when it builds the POST body, so data must still hold an
                    // item at position by then.
                    Map<String, String> params = new HashMap<>();
                    params.put("mname", "softcopy_dwnld");
                    params.put("session", sessionId);
                    params.put("pid", data.get(position).getPid());
                    params.put("packid", data.get(position).getId());
                    return params;
                }
            };
            // The request goes to the shared queue from ApiClient and is sent to the base URL.
            ApiClient.getRequestQueue(mContext).add(stringRequest);
        } else {
            // The same state as the bind sets, so a guest always sees Pay and never the download
            // button.
            holder.payNowWithPayU.setVisibility(View.VISIBLE);
            holder.downloadPdf.setVisibility(View.GONE);
        }
    }

}
