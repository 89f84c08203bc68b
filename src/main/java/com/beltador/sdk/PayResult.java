/*
 * Payment outcome: the base code and message plus the order, product, item, receipt and
 * recharge-type details of the purchase.
 */
package com.beltador.sdk;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class PayResult extends NSDKResult {
    private String orderID;
    private String productID;
    private String receiptDetail;
    private String itemID;
    private int    rechargeType;

    public PayResult(int retCode, String msg) {
        super(retCode, msg);
    }

    public String getOrderID() {
        return orderID;
    }

    public void setOrderID(String orderID) {
        this.orderID = orderID;
    }

    public String getProductID() {
        return productID;
    }

    public void setProductID(String productID) {
        this.productID = productID;
    }

    public String getReceiptDetail() {
        return receiptDetail;
    }

    public void setReceiptDetail(String receipt) { this.receiptDetail = receipt;    }

    public String getItemID() {
        return itemID;
    }

    public void setItemID(String itemID) { this.itemID = itemID;   }

    public int getRechargeType(){return rechargeType; }

    public void setRechargeType(int typ){ this.rechargeType = typ;}
    /**
     * Builds its own key set rather than calling super.toJson, so showToast does not appear in the
     * output. All values are strings, e.g. rechargeType 2 becomes "2".
     */
    @Override
    public String toJson () {
        Map<String,String> keyValues = new HashMap<String, String>();
        keyValues.put("errCode", String.valueOf(errCode));
        keyValues.put("msg", msg);
        keyValues.put("extension", extension);
        keyValues.put("orderID", orderID);
        keyValues.put("productID", productID);
        keyValues.put("receiptDetail", receiptDetail);
        keyValues.put("itemID", itemID);
        keyValues.put("rechargeType", String.valueOf(rechargeType));

        return new JSONObject(keyValues).toString();
    }
}
