package com.lordabex.tilismatiduniya;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.lordabex.tilismatiduniya.TilismatiDunyaCategoryListPogo.ProductCategoryListStorageClass.ProductDetPogo;
import com.lordabex.tilismatiduniya.TilismatiDunyaCategoryListPogo.ViewCartPogo.RemoveCart;
import com.lordabex.tilismatiduniya.TilismatiDunyaStorageClasses.ApiClient;
import com.lordabex.tilismatiduniya.TilismatiDunyaStorageClasses.TilismatiDuniyaInterface;
import com.lordabex.tilismatiduniya.TilismatiDunyaStorageClasses.TilismatiStorageClass;
import com.payumoney.core.PayUmoneySdkInitializer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Pays for the soft copy of the pack stored as TilismatiStorageClass.getDataPDF(). A paid result
 * is reported to the server, which then allows the download.
 */
public class PaymentPDFActivity extends AppCompatActivity {

    private ProductDetPogo dataPDF;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_pdf);

        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        dataPDF = TilismatiStorageClass.getDataPDF();
        ((TextView) findViewById(R.id.textViewPdfTitle)).setText(dataPDF.getTitle());
        String price = "For Soft Copy Download Just Pay " + dataPDF.getDfprice() + "Rs Only.";
        ((TextView) findViewById(R.id.textViewPdfPrice)).setText(price);
        findViewById(R.id.butnPayPdf).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences profile = getSharedPreferences(TilismatiStorageClass.getProfileTableNameKey(), MODE_PRIVATE);
                PayUmoneySdkInitializer.startPayment(PaymentPDFActivity.this, new PayUmoneySdkInitializer.PaymentParam(
                        "SC" + System.currentTimeMillis(), dataPDF.getDfprice(), dataPDF.getTitle(),
                        profile.getString(TilismatiStorageClass.getNameKey(), ""),
                        profile.getString(TilismatiStorageClass.getEmailKey(), "")));
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PayUmoneySdkInitializer.REQUEST_CODE_PAYMENT) {
            return;
        }
        if (!PayUmoneySdkInitializer.isPaid(resultCode, data)) {
            Toast.makeText(this, R.string.payment_not_completed, Toast.LENGTH_LONG).show();
            return;
        }
        String sessionId = getSharedPreferences(TilismatiStorageClass.getIdTableNameKey(), MODE_PRIVATE)
                .getString(TilismatiStorageClass.getStringKey(), TilismatiStorageClass.getDefaultKey());
        ApiClient.getApiClient().create(TilismatiDuniyaInterface.class)
                .softCopyPayment("softcopy_payment", sessionId, dataPDF.getPid(), dataPDF.getId(), "success")
                .enqueue(new Callback<RemoveCart>() {
                    @Override
                    public void onResponse(@NonNull Call<RemoveCart> call, @NonNull Response<RemoveCart> response) {
                        // A reply without a body (an HTTP error) is a failed call.
                        if (response.body() == null) {
                            onFailure(call, new HttpException(response));
                            return;
                        }
                        Toast.makeText(PaymentPDFActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                        if (response.body().getStatus().equals("success")) {
                            // Back on the product, the paid check now offers the download.
                            finish();
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<RemoveCart> call, @NonNull Throwable t) {
                        Toast.makeText(PaymentPDFActivity.this, t.toString(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            super.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
