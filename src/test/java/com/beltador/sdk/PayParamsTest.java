/*
 * Checks how PayParams.setPayInfo and extractSdkPassParams cope with bad input. Recharge type,
 * product ID and order ID come from the arguments, so they survive any order JSON. A bad number or
 * receipt leaves some fields set and later ones unset.
 */
package com.beltador.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PayParamsTest {

    @Test
    public void directArgumentsSurviveEmptyOrMalformedOrderInfo() {
        PayParams empty = new PayParams();
        // An empty order-info string still keeps all three direct arguments.
        empty.setPayInfo(3, "p1", "o1", "");
        assertEquals(3, empty.getRechargeType());
        assertEquals("p1", empty.getProductID());
        assertEquals("o1", empty.getOrderID());

        PayParams malformed = new PayParams();
        // With JSON that will not parse, only the direct arguments are set and productName stays
        // null.
        malformed.setPayInfo(1, "p2", "o2", "{broken");
        assertEquals("p2", malformed.getProductID());
        assertEquals("o2", malformed.getOrderID());
        assertNull(malformed.getProductName());
    }

    @Test
    public void aBadNumberOrReceiptSkipsTheFieldsAfterIt() {
        PayParams badNumber = new PayParams();
        // "ten" is not a number. itemID, read before it, is set and unitName, read after it, is
        // not.
        badNumber.setPayInfo(1, "p", "o", "{\"itemID\":\"i1\",\"ratio\":\"ten\",\"unitName\":\"gem\"}");
        assertEquals("i1", badNumber.getItemID());
        assertNull(badNumber.getUnitName());

        PayParams badReceipt = new PayParams();
        // A receipt that is not JSON is kept as raw text in svrReceiptDetail, and the parsed
        // receipt stays null. unitName is still read, but itemCode is not.
        badReceipt.setPayInfo(1, "p", "o", "{\"receiptDetail\":\"plain\",\"unitName\":\"gem\",\"itemCode\":\"c1\"}");
        assertEquals("plain", badReceipt.getSvrReceiptDetail());
        assertNull(badReceipt.getReceiptDetail());
        assertEquals("gem", badReceipt.getUnitName());
        assertNull(badReceipt.getItemCode());
    }

    @Test
    public void extractSdkPassParamsOfNothingOrBrokenText() {
        // An empty string gives no object at all. Broken text gives an object with a null order
        // ID.
        assertNull(PayParams.extractSdkPassParams(""));
        assertNull(PayParams.extractSdkPassParams("{oops").getOrderID());
    }
}
