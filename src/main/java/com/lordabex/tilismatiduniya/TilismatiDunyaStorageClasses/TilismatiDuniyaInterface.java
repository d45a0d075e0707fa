/*
 * Declares the app's calls to the store's web service, and Retrofit generates their
 * implementation. Every method targets json/webservices.php relative to the Retrofit base URL, and
 * the "mname" value picks the server operation; that value is either fixed in the path or passed
 * as the first argument. Each method returns an unexecuted Call, so nothing is sent until the
 * caller runs execute or enqueue, and a Call can be run only once. Account and cart operations
 * carry the session string the caller supplies, and many of them share RemoveCart as their reply
 * type.
 */
package com.lordabex.tilismatiduniya.TilismatiDunyaStorageClasses;

import com.lordabex.tilismatiduniya.TilismatiDunyaCategoryListPogo.AddToCartPogo;
import com.lordabex.tilismatiduniya.TilismatiDunyaCategoryListPogo.CategoryListPogo;
import com.lordabex.tilismatiduniya.TilismatiDunyaCategoryListPogo.DisplayProfile.ViewProfilePogo;
import com.lordabex.tilismatiduniya.TilismatiDunyaCategoryListPogo.HomeSlidesPogo;
import com.lordabex.tilismatiduniya.TilismatiDunyaCategoryListPogo.MyOrderItemDetails.OrderDetailsPogoClass;
import com.lordabex.tilismatiduniya.TilismatiDunyaCategoryListPogo.MyOrderPogo.MyOrderPogoClass;
import com.lordabex.tilismatiduniya.TilismatiDunyaCategoryListPogo.PaymentDetails.PaymentDetailsPogo;
import com.lordabex.tilismatiduniya.TilismatiDunyaCategoryListPogo.ProductCategoryListStorageClass.ProductCategoryList;
import com.lordabex.tilismatiduniya.TilismatiDunyaCategoryListPogo.ProductCategoryListStorageClass.ProductDetailsPogo;
import com.lordabex.tilismatiduniya.TilismatiDunyaCategoryListPogo.ProductImageGalaryPogo;
import com.lordabex.tilismatiduniya.TilismatiDunyaCategoryListPogo.ViewCartPogo.RemoveCart;
import com.lordabex.tilismatiduniya.TilismatiDunyaCategoryListPogo.ViewCartPogo.ViewCartPogo;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface TilismatiDuniyaInterface {
    /**
     * The fixed query in the path is the whole request, so the home slides and the category list
     * need no arguments.
     */
    @GET("json/webservices.php?mname=homeslides")
    Call<HomeSlidesPogo> getHomeSlides();

    @GET("json/webservices.php?mname=categorylist")
    Call<CategoryListPogo> getProducts();

    /**
     * Paged listing with pgno and pgct sent beside the category id; a null argument makes Retrofit
     * leave that query parameter out rather than send it empty.
     */
    @GET("json/webservices.php")
    Call<ProductCategoryList> getOurProducts(
            @Query("mname")String name,
            @Query("catid")String catId,
            @Query("pgno")String pageNo,
            @Query("pgct")String pageCount
    );

    /**
     * Same reply type as getOurProducts, but the request carries no pgno parameter.
     */
    @GET("json/webservices.php")
    Call<ProductCategoryList> getSpecialEdition(
            @Query("mname")String name,
            @Query("catid")String catId,
            @Query("pgct")String pageCount
    );

    @GET("json/webservices.php")
    Call<ProductDetailsPogo> getProductDetails(
            @Query("mname")String name,
            @Query("pid")String productId
    );
    /**
     * Passing null for either sub-page id leaves that parameter out of the URL; ContentStoragePogo
     * sits in this package, so it needs no import.
     */
    @GET("json/webservices.php")
    Call<ContentStoragePogo> readPagesData(
            @Query("mname")String mname,
            @Query("pageid")String pageId,
            @Query("subpageid")String subPageId,
            @Query("subsubpageid")String subSUbPageid
    );

    @GET("json/webservices.php")
    Call<ProductImageGalaryPogo> getProductGallery(
            @Query("mname")String name,
            @Query("pid")String pId,
            @Query("packid")String packId
    );

    /**
     * Ids and quantity all go as strings, so only argument order keeps them apart; swapping pid
     * and packid still compiles.
     */
    @GET("json/webservices.php")
    Call<AddToCartPogo> addProductToCart(
            @Query("mname")String name,
            @Query("session")String session,
            @Query("pid")String productId,
            @Query("packid")String pkId,
            @Query("pqty")String pkQty
    );

    @GET("json/webservices.php")
    Call<ViewCartPogo> viewCartItems(
            @Query("mname")String name,
            @Query("session")String session
    );

    @GET("json/webservices.php")
    Call<MyOrderPogoClass> getOrderDetails(
            @Query("mname")String name,
            @Query("session")String session
    );
    /**
     * Adds odid to the session so that the items of one order come back.
     */
    @GET("json/webservices.php")
    Call<OrderDetailsPogoClass> getOrderProductDetails(
            @Query("mname")String name,
            @Query("session")String session,
            @Query("odid")String orderId
    );

    /**
     * Argument order here is cartid before session, unlike most methods, which take session
     * second.
     */
    @GET("json/webservices.php")
    Call<RemoveCart> removeCart(
            @Query("mname")String name,
            @Query("cartid")String cartId,
            @Query("session")String session
    );

    /**
     * Session comes last here, and the reply is read through RemoveCart like the other write
     * calls.
     */
    @GET("json/webservices.php")
    Call<RemoveCart> updateCart(
            @Query("mname")String name,
            @Query("cartid")String cartId,
            @Query("pid")String pId,
            @Query("packid")String pkId,
            @Query("pqty")String pkQty,
            @Query("session")String session
    );

    /**
     * The "name" query carries the first name, while the first parameter, also called name, fills
     * mname; mixing them up still compiles.
     */
    @GET("json/webservices.php")
    Call<RemoveCart> updateProfile(
            @Query("mname")String name,
            @Query("session")String session,
            @Query("name")String firstname,
            @Query("lname")String lastName,
            @Query("mobile")String mobile,
            @Query("phone")String phone,
            @Query("gender")String gender
    );

    @GET("json/webservices.php")
    Call<RemoveCart> forgotPassword(
            @Query("mname")String name,
            @Query("username")String username
    );

    @GET("json/webservices.php")
    Call<ViewProfilePogo> viewProfile(
            @Query("mname")String name,
            @Query("session")String session
    );

    /**
     * Sends the order id odid with the session; the reply uses the shared RemoveCart type.
     */
    @GET("json/webservices.php")
    Call<RemoveCart> deleteOrder(
            @Query("mname")String name,
            @Query("session")String session,
            @Query("odid")String orderId
    );

    // Posted as a form, so the passwords stay out of the URL and the logs that keep it.
    @FormUrlEncoded
    @POST("json/webservices.php")
    Call<RemoveCart> changePassword(
            @Field("mname")String name,
            @Field("session")String session,
            @Field("prevpass")String prevPass,
            @Field("newpass")String newPass,
            @Field("cpass")String confirmPass
    );

    @GET("json/webservices.php")
    Call<RemoveCart> deleteProfile(
            @Query("mname")String name,
            @Query("session")String session,
            @Query("id")String profileId
    );

    /**
     * Ten string parameters in a fixed order; Retrofit URL-encodes each value, so spaces and
     * commas in an address are encoded rather than sent raw.
     */
    @GET("json/webservices.php")
    Call<RemoveCart> addNewAddress(
            @Query("mname")String name,
            @Query("session")String session,
            @Query("name")String firstName,
            @Query("postalcode")String postalCode,
            @Query("address")String address,
            @Query("landmark")String landmark,
            @Query("mobile")String mobile,
            @Query("city")String city,
            @Query("state")String state,
            @Query("country")String country
    );

    /**
     * Takes the shipping id chosen for the order and returns payment details instead of the shared
     * RemoveCart reply.
     */
    @GET("json/webservices.php")
    Call<PaymentDetailsPogo> placeOrder(
            @Query("mname")String name,
            @Query("session")String session,
            @Query("shippingid")String shippingId
    );

    /**
     * Sends a status value for order odid along with the session.
     */
    @GET("json/webservices.php")
    Call<RemoveCart> orderPayment(
            @Query("mname")String name,
            @Query("session")String session,
            @Query("odid")String orderId,
            @Query("status")String status
    );

    /**
     * Like orderPayment, but keyed by product and pack ids rather than an order id.
     */
    @GET("json/webservices.php")
    Call<RemoveCart> softCopyPayment(
            @Query("mname")String name,
            @Query("session")String session,
            @Query("pid")String pId,
            @Query("packid")String packId,
            @Query("status")String status
    );

}
