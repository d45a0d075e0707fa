/*
 * Holds an order summary as parsed by Gson: two Integer fields (noi and total) and five Strings,
 * each filled from the JSON key named beside it and exposed through plain getters and setters.
 */
package com.lordabex.tilismatiduniya.TilismatiDunyaCategoryListPogo.MyOrderItemDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Ordersummary {

    @SerializedName("noi")
    @Expose
    private Integer noi;
    @SerializedName("odid")
    @Expose
    private String odid;
    /**
     * oddate and expdelivery are plain Strings with no date parsing here, so their format is
     * whatever the JSON sends.
     */
    @SerializedName("oddate")
    @Expose
    private String oddate;
    @SerializedName("total")
    @Expose
    private Integer total;
    @SerializedName("expdelivery")
    @Expose
    private String expdelivery;

    /**
     * odstatus and odpstatus are free-form Strings; nothing in this class limits them to a fixed
     * set of values, so comparisons elsewhere depend on the exact text received.
     */
    @SerializedName("odstatus")
    @Expose
    private String odstatus;

    @SerializedName("odpstatus")
    @Expose
    private String odpstatus;

    public Integer getNoi() {
        return noi;
    }

    public void setNoi(Integer noi) {
        this.noi = noi;
    }

    public String getOdid() {
        return odid;
    }

    public void setOdid(String odid) {
        this.odid = odid;
    }

    public String getOddate() {
        return oddate;
    }

    public void setOddate(String oddate) {
        this.oddate = oddate;
    }

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public String getExpdelivery() {
        return expdelivery;
    }

    public void setExpdelivery(String expdelivery) {
        this.expdelivery = expdelivery;
    }


    public String getOdstatus() {
        return odstatus;
    }

    public void setOdstatus(String odstatus) {
        this.odstatus = odstatus;
    }


    public String getOdpstatus() {
        return odpstatus;
    }

    public void setOdpstatus(String odpstatus) {
        this.odpstatus = odpstatus;
    }
}
