/*
 * Collects what a channel plugin needs to charge for one purchase. NSDK.pay calls setPayInfo,
 * which stores the recharge type, product ID and order ID directly and reads optional item, price
 * and quantity fields from the orderInfo JSON. It then reads notify_url and sign from the
 * receiptDetail value inside it, which is itself JSON text. getSdkPassParams and
 * extractSdkPassParams carry just orderID and productID through a JSON string and back.
 */
package com.beltador.sdk;

import android.util.Log;

import com.beltador.sdk.utils.Util;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PayParams {
    private final static String TAG = "NSDK.PayParams";

    private String  productID       = null;
    private String  orderID         = null;
    private String  receiptDetail   = null;
    private String  svrReceiptDetail= null;
    private String  itemID          = null;
    private String  productName     = null;
    private String  productDesc     = null;
    private int     ratio           = 0;
    private int     buyNum          = 0;
    private int     money           = 0;
    private String  generalName     = null;
    private String  unitName        = null;
    private double  price           = 0.0;
    private String  payNotifyUrl    = null;
    private String  sign            = null;
    private int     rechargeType    = 0;
    private String  itemCode        = null;
    private String  extension       = null;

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

    public void setReceiptDetail(String receipt) { this.receiptDetail = receipt;}

    public String getSvrReceiptDetail() {
        return svrReceiptDetail;
    }

    public void setSvrReceiptDetail(String receipt) { this.svrReceiptDetail = receipt;}

    public String getItemID() {
        return itemID;
    }

    public void setItemID(String itemID) {
        this.itemID = itemID;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getRatio() { return ratio; }

    public void setRatio(int ratio) { this.ratio = ratio; }

    /**
     * A buyNum of 0 reads as 1, and 0 is also the value when orderInfo has no buyNum key, so this
     * getter never returns zero. Negative values pass through unchanged.
     */
    public int getBuyNum() {
        return buyNum == 0 ? 1 : buyNum;
    }

    public void setBuyNum(int buyNum) {
        this.buyNum = buyNum;
    }

    public int getMoney() { return money;   }

    public void setMoney(int money) { this.money = money;    }

    public String getGeneralName() {
        return generalName;
    }

    public void setGeneralName(String generalName) { this.generalName = generalName;   }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getPayNotifyUrl() {
        return payNotifyUrl;
    }

    public void setPayNotifyUrl(String payNotifyUrl) { this.payNotifyUrl = payNotifyUrl;    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) { this.sign = sign;    }

    public int getRechargeType() {
        return rechargeType;
    }

    public void setRechargeType(int type) { this.rechargeType = type;}

    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String code) { this.itemCode = code;}

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) { this.extension = extension;}

    /**
     * The three direct arguments are stored first so they survive an empty or malformed orderInfo.
     * Each JSON key is optional. A key whose value has the wrong type, such as "ratio":"abc",
     * throws JSONException and stops parsing there, so earlier fields keep their parsed values and
     * later ones keep their defaults.
     */
    public void setPayInfo (int rechargeType, String productID, String orderID, String orderInfo) {
        setRechargeType(rechargeType);
        setProductID(productID);
        setOrderID(orderID);

        Log.d(TAG, "product id :" + productID
                + " orderID : " + orderID
                + " orderInfo:" + orderInfo
                + " rechargeType" + rechargeType);

        if (Util.isNullOrEmpty(orderInfo)) {
            Log.d(TAG, "orderInfo is null!");
            return;
        }

        try {
            JSONObject json = new JSONObject(orderInfo);

            if (json == null) {
                Log.e(TAG, orderInfo);
                return;
            }

            // The JSON key receiptDetail fills svrReceiptDetail, not receiptDetail. The
            // receiptDetail field is only set through setReceiptDetail.
            if (json.has("receiptDetail")) {
                setSvrReceiptDetail(json.getString("receiptDetail"));
            }

            if (json.has("itemID")) {
                setItemID(json.getString("itemID"));
            }

            if (json.has("productName")) {
                setProductName(json.getString("productName"));
            }

            if (json.has("productDesc")) {
                setProductDesc(json.getString("productDesc"));
            }

            if (json.has("ratio")) {
                setRatio(json.getInt("ratio"));
            }

            if (json.has("price")) {
                setPrice(json.getDouble("price"));
            }

            if (json.has("buyNum")) {
                setBuyNum(json.getInt("buyNum"));
            }

            if (json.has("money")) {
                setMoney(json.getInt("money"));
            }

            if (json.has("generalName")) {
                setGeneralName(json.getString("generalName"));
            }

            if (json.has("unitName")) {
                setUnitName(json.getString("unitName"));
            }

            // svrReceiptDetail has to be JSON text, and its notify_url and sign keys become
            // payNotifyUrl and sign. If it is not valid JSON, the exception also skips the
            // itemCode and extension reads that follow.
            if (!Util.isNullOrEmpty(svrReceiptDetail)) {//如果有支付回调
                JSONObject receiptJson = new JSONObject(svrReceiptDetail);

                if (receiptJson == null) {
                    Log.e(TAG, svrReceiptDetail);
                } else {
                    if (receiptJson.has("notify_url")) {
                        setPayNotifyUrl(receiptJson.getString("notify_url"));
                    }

                    if (receiptJson.has("sign")) {
                        setSign(receiptJson.getString("sign"));
                    }
                }
            }

            if (json.has("itemCode")) {
                setItemCode(json.getString("itemCode"));
            }

            if (json.has("extension")) {
                setExtension(json.getString("extension"));
            }

        }
        catch (JSONException e) {
            e.printStackTrace();
            Log.e(TAG, orderInfo);
        }
    }

    /**
     * Only orderID and productID travel in this string. extractSdkPassParams reads the same two
     * keys back, so a field added here needs a matching read there.
     */
    public String getSdkPassParams () {
        Map<String,String> keyValues = new HashMap<String, String>();
        keyValues.put("orderID", orderID);
        keyValues.put("productID", productID);
        return new JSONObject(keyValues).toString();
    }

    /**
     * Null or empty input returns null, but unparseable text returns a PayParams with neither ID
     * set, so callers see two different failure shapes.
     */
    public static PayParams extractSdkPassParams(String paramStr){
        PayParams payParams = new PayParams();

        if (Util.isNullOrEmpty(paramStr)) {
            return null;
        }

        try {
            JSONObject json = new JSONObject(paramStr);

            if (json == null) {
                Log.e(TAG, paramStr);
                return null;
            }

            if (json.has("orderID")) {
                payParams.setOrderID(json.getString("orderID"));
            }

            if (json.has("productID")) {
                payParams.setProductID(json.getString("productID"));
            }
        }
        catch (JSONException e) {
            e.printStackTrace();
            Log.e(TAG, paramStr);
        }

        return payParams;
    }
}
