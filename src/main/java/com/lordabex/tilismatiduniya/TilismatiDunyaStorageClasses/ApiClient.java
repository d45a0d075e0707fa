package com.lordabex.tilismatiduniya.TilismatiDunyaStorageClasses;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit client for TilismatiDuniyaInterface. Its paths start with
 * "json/webservices.php", so the base URL is the folder that holds it.
 */
public class ApiClient {

    private static Retrofit retrofit;

    public static Retrofit getApiClient() {
        String baseUrl = TilismatiStorageClass.getBaseURl().replace("json/webservices.php", "");
        // Built again only when the address setting has changed.
        if (retrofit == null || !retrofit.baseUrl().toString().equals(baseUrl)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
