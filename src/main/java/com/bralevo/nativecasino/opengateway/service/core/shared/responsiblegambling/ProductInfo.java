/*
 * Holds one product's end type, start and end dates kept as strings, and product name, all set
 * once in the constructor; SelfExclusionInfo keeps one of these as its casino info.
 */
package com.bralevo.nativecasino.opengateway.service.core.shared.responsiblegambling;

public class ProductInfo {
    int endType;
    String startDate;
    String endDate;
    String product;

    public ProductInfo( int endType, String startDate, String endDate, String product ) {
        this.endType = endType;
        this.startDate = startDate;
        this.endDate = endDate;
        this.product = product;
    }

    public int getEndType() {
        return endType;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getProduct() {
        return product;
    }

}
