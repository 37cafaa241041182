/*
 * Manual run that sends one login report and one payment report through HttpRequestUtil and prints
 * each reply body or error; it asserts nothing.
 */
package com.dorrevan.platform;

import com.dorrevan.platform.http.HttpRequestUtil;
import com.dorrevan.platform.http.IApiCallBack;
import com.dorrevan.platform.model.LoginResult;
import com.dorrevan.platform.model.PayResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class Example implements IApiCallBack<Object>
{
    /**
     * Counts answers of either kind, success or failure; the wait loop in report stops once both
     * reports have one.
     */
    private int answers;

    public void onSuccess(Object data, Object... obj)
    {
        // obj[0] is read as the response body bytes, the same way HttpRequestUtilTest reads it.
        System.out.println(new String((byte[]) obj[0]));
        answers++;
    }

    public void onFailure(Throwable e, Object data)
    {
        System.out.println(e);
        answers++;
    }

    @Test
    public void report() throws InterruptedException
    {
        HttpRequestUtil.getLoginResult(new LoginResult("8601", "u1", "guest", "Snake", "com.snake"), this);
        HttpRequestUtil.getPayResult(new PayResult("u1", "p9", "gold pack", "6.00", "card", "1"), this);
        // Waits at most 100 × 50 ms = 5 s, idling the Robolectric main looper each turn so
        // callbacks queued there can run on this thread.
        for (int i = 0; i < 100 && answers < 2; i++)
        {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }
}
