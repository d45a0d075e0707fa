/*
 * Keeps process-wide state in static fields, so one screen can set a value such as the chosen
 * product, order or shipping id and a later screen can read it back. Nothing is synchronized or
 * persisted: values last only while the process does, and the last setter wins. The class also
 * holds fixed key strings and the web service's base address. Its replaceString method turns
 * list-style HTML into a Spanned for display.
 */
package com.lordabex.tilismatiduniya.TilismatiDunyaStorageClasses;

import android.text.Html;
import android.text.Spanned;

import com.lordabex.tilismatiduniya.TilismatiDunyaCategoryListPogo.ProductCategoryListStorageClass.ProductDetPogo;

import java.util.ArrayList;

public class TilismatiStorageClass {

    private static String detailTitle;
    private static String detailContent;
    private static String detailImage;
    private static String productName;
    private static String catId;
    private static String productId;
    private static String detailUrl;
    private static int loginRegister;
    private static int loginPDF;
    /**
     * Starts as an empty list, so getList returns non-null unless setList is given null.
     */
    private static ArrayList<ProductDetPogo> list=new ArrayList<>();
    /**
     * Both selections default to 0 until a screen sets them.
     */
    private static int formPostion=0;
    private static int profileSelection=0;
    private static String orderId;
    private static String shippingId;
    private static String amountTotalPay;
    private static int logoutRegister=0;
    /**
     * Stays null until setDataPDF is called, so readers must check before use.
     */
    private static ProductDetPogo dataPDF;
    /**
     * Starts at 20 until setProductCount changes it.
     */
    private static int productCount=20;



    public static String getDetailTitle() {
        return detailTitle;
    }

    public static void setDetailTitle(String detailTitle) {
        TilismatiStorageClass.detailTitle = detailTitle;
    }

    public static String getDetailContent() {
        return detailContent;
    }

    public static void setDetailContent(String detailContent) {
        TilismatiStorageClass.detailContent = detailContent;
    }

    public static String getDetailImage() {
        return detailImage;
    }

    public static void setDetailImage(String detailImage) {
        TilismatiStorageClass.detailImage = detailImage;
    }

    public static String getProductName() {
        return productName;
    }

    public static void setProductName(String productName) {
        TilismatiStorageClass.productName = productName;
    }

    public static String getProductId() {
        return productId;
    }

    public static void setProductId(String productId) {
        TilismatiStorageClass.productId = productId;
    }

    public static int getLoginRegister() {
        return loginRegister;
    }

    public static void setLoginRegister(int loginRegister) {
        TilismatiStorageClass.loginRegister = loginRegister;
    }

    public static String getCatId() {
        return catId;
    }

    public static void setCatId(String catId) {
        TilismatiStorageClass.catId = catId;
    }

    public static String getDetailUrl() {
        return detailUrl;
    }

    public static void setDetailUrl(String detailUrl) {
        TilismatiStorageClass.detailUrl = detailUrl;
    }

    /**
     * Returns the shared list itself, not a copy, so adding or removing items changes what every
     * other reader sees.
     */
    public static ArrayList<ProductDetPogo> getList() {
        return list;
    }

    /**
     * Stores the caller's list by reference and replaces the shared one, so later changes the
     * caller makes to it show up here too.
     */
    public static void setList(ArrayList<ProductDetPogo> list) {
        TilismatiStorageClass.list = list;
    }

    public static int getFormPostion() {
        return formPostion;
    }

    public static void setFormPostion(int formPostion) {
        TilismatiStorageClass.formPostion = formPostion;
    }

    public static int getProfileSelection() {
        return profileSelection;
    }

    public static void setProfileSelection(int profileSelection) {
        TilismatiStorageClass.profileSelection = profileSelection;
    }

    public static String getOrderId() {
        return orderId;
    }

    public static void setOrderId(String orderId) {
        TilismatiStorageClass.orderId = orderId;
    }

    public static int getLogoutRegister() {
        return logoutRegister;
    }

    public static void setLogoutRegister(int logoutRegister) {
        TilismatiStorageClass.logoutRegister = logoutRegister;
    }

    public static String getShippingId() {
        return shippingId;
    }

    public static void setShippingId(String shippingId) {
        TilismatiStorageClass.shippingId = shippingId;
    }

    public static String getAmountTotalPay() {
        return amountTotalPay;
    }

    public static void setAmountTotalPay(String amountTotalPay) {
        TilismatiStorageClass.amountTotalPay = amountTotalPay;
    }

    /**
     * Rewrites list markup before parsing. Each <li> becomes a character reference plus a space
     * and each </li> becomes a <br/>, so "<li>A</li><li>B</li>" turns into two lines, each led by
     * that reference. Each "<div><br></div>" is then removed. A null realString throws
     * NullPointerException at the first replace.
     */
    public static Spanned replaceString(String realString)
    {
        String replacedHTML = realString
                .replace("<li>", "&#149 ")
                .replace("</li>","<br/>")
                .replace("<div><br></div>","")
                .replace("<div><br></div><div><br></div>","<div><br></div>");
        // Html.fromHtml parses the rewritten markup into a Spanned that a TextView can show
        // directly.
        return Html.fromHtml(replacedHTML);
    }

    public static int getLoginPDF() {
        return loginPDF;
    }

    public static void setLoginPDF(int loginPDF) {
        TilismatiStorageClass.loginPDF = loginPDF;
    }

    public static ProductDetPogo getDataPDF() {
        return dataPDF;
    }

    public static void setDataPDF(ProductDetPogo dataPDF) {
        TilismatiStorageClass.dataPDF = dataPDF;
    }

    public static int getProductCount() {
        return productCount;
    }

    public static void setProductCount(int productCount) {
        TilismatiStorageClass.productCount = productCount;
    }

    /**
     * The web service's address. The "tilismati.baseUrl" system property points it at another
     * server, such as a local one for runs and tests.
     */
    public static String getBaseURl() {
        // The default is used whenever the property is unset, so normal runs need no setup; the
        // property is read on every call, so setting it later takes effect at once.
        return System.getProperty("tilismati.baseUrl", "http://www.store.example/json/webservices.php");
    }

    /**
     * These getters return fixed key strings, so code that stores the session and profile values
     * and code that later looks them up must use the same getter to name the same entry.
     */
    public static String getIdTableNameKey() {
        return "Session";
    }

    public static String getProfileTableNameKey() {
        return "UserDetails";
    }

    public static String getDefaultKey() {
        return "def";
    }

    public static String getStringKey() {
        return "sessionId";
    }

    public static String getIntegerKey() {
        return "randomId";
    }
    public static String getNameKey() {
        return "name";
    }
    public static String getLastNameKey() {
        return "lname";
    }
    public static String getEmailKey() {
        return "email";
    }
    public static String getLandLineKey() {
        return "landline";
    }
    public static String getMobileKey() {
        return "mobile";
    }
    public static String getGenderKey() {
        return "gender";
    }
}
