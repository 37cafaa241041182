/*
 * Reports payment and login outcomes to a remote service with HTTP form POSTs. Each public method
 * copies its model object's fields into request parameters, sets a 5000 ms timeout on one shared
 * client that is built on first use, and posts to an endpoint under a base URL that the
 * "platform.url" system property can override. The reply reaches the caller's IApiCallBack, which
 * gets back the same model object it passed in.
 */
package com.dorrevan.platform.http;

import com.dorrevan.platform.model.LoginResult;
import com.dorrevan.platform.model.PayResult;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;

/**
 * http请求
 */
public class HttpRequestUtil
{
    /**
     * Shared by both report methods, so the timeout in force is whatever the latest call set.
     */
    private static AsyncHttpClient asyncHttpClient;

    /**
     * 接口
     */
    public static final String URL_BASE = System.getProperty("platform.url", "https://connect.platform.example/api");

    /**
     * data:{
     * 'userID': 用户ID,
     * 'paidID':充值记录ID,
     * 'describe':描述,
     * 'amount':充值金额,
     * 'paidType':充值方式,
     * 'status':充值结果
     * }
     */
    public static final String URL_PAY_RESULT = URL_BASE + "/Payinfos/Index";

    /**
     * data:{
     * 'imei': imei_no,
     * 'userID':用户ID,
     * 'userType':用户类型,
     * 'gameName': 游戏名称,
     * 'gamePackage':包名,
     * }
     */
    public static final String URL_LOGIN_RESULT = URL_BASE + "/Userinfos/Index";

    public static final int PAY_RESULT = 1001;
    public static final int LOGIN_RESULT = 1002;
    public static int errorCode = 0;
    public static int successCode = 1;


    /**
     * Synchronized so that two threads calling at once cannot each build their own client.
     */
    private synchronized static AsyncHttpClient getInstance()
    {
        if (asyncHttpClient == null)
        {
            asyncHttpClient = new AsyncHttpClient();
        }
        return asyncHttpClient;
    }

    /**
     * 上报充值结果
     */
    public static void getPayResult(PayResult result, final IApiCallBack<Object> apiCallBack)
    {
        // The keys match the data layout documented on URL_PAY_RESULT.
        RequestParams params = new RequestParams();
        params.put("userID", result.getUserID());
        params.put("paidID", result.getPaidID());
        params.put("describe", result.getDescribe());
        params.put("amount", result.getAmount());
        params.put("paidType", result.getPaidType());
        params.put("status", result.getStatus());

        // This is set on the shared client before every post, so it also governs requests already
        // made through that client.
        getInstance().setTimeout(5000);
        // The post is asynchronous: this method returns before the server answers, and the outcome
        // goes to apiCallBack.
        getInstance().post(URL_PAY_RESULT, params, new AsyncHttpResponseHandler()
        {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody)
            {
                System.out.println("onSuccess" + statusCode);
                // A byte[] is not an Object[], so the varargs wrap it: obj[0] is the raw response
                // body and obj.length is 1.
                apiCallBack.onSuccess(result, responseBody);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error)
            {
                System.out.println("onFailure" + statusCode + error.toString());
                // The error comes first here, the reverse of onSuccess, where the data comes
                // first.
                apiCallBack.onFailure(error, result);
            }
        });
    }

    /**
     * 上报登录结果
     */
    public static void getLoginResult(LoginResult result, final IApiCallBack<Object> apiCallBack)
    {
        RequestParams params = new RequestParams();
        params.put("imei", result.getImei());
        // The value from getUserId is sent under the key "userID", as the endpoint's layout
        // expects.
        params.put("userID", result.getUserId());
        params.put("userType", result.getUserType());
        params.put("gameName", result.getGameName());
        params.put("gamePackage", result.getGamePackage());

        getInstance().setTimeout(5000);
        // This takes the same asynchronous path as the payment report, but to the login endpoint.
        getInstance().post(URL_LOGIN_RESULT, params, new AsyncHttpResponseHandler()
        {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody)
            {
                System.out.println("onSuccess" + statusCode);
                apiCallBack.onSuccess(result, responseBody);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error)
            {
                System.out.println("onFailure" + statusCode + error.toString());
                apiCallBack.onFailure(error, result);
            }
        });
    }
}
