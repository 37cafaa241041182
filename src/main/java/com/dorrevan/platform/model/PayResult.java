/*
 * Immutable holder of six strings describing one payment, set once in the constructor and only
 * read through the getters; HttpRequestUtilTest expects them posted to /api/Payinfos/Index as form
 * fields with the same names.
 */
package com.dorrevan.platform.model;

/**
 * 充值结果
 */
public class PayResult
{
    private final String userID, paidID, describe, amount, paidType, status;

    public PayResult(String userID, String paidID, String describe, String amount, String paidType, String status)
    {
        this.userID = userID;
        this.paidID = paidID;
        this.describe = describe;
        // Amount stays text, such as "6.00", so no number parsing or range check happens here.
        this.amount = amount;
        this.paidType = paidType;
        this.status = status;
    }

    public String getUserID()
    {
        return userID;
    }

    public String getPaidID()
    {
        return paidID;
    }

    public String getDescribe()
    {
        return describe;
    }

    public String getAmount()
    {
        return amount;
    }

    public String getPaidType()
    {
        return paidType;
    }

    public String getStatus()
    {
        return status;
    }
}
