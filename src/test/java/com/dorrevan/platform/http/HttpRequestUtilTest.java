/*
 * Checks HttpRequestUtil against a local HttpServer that echoes the request path and the sorted
 * form fields of the body, so each test can assert the exact URL and field names sent. The
 * server's address reaches HttpRequestUtil through the platform.url system property, set once
 * before any test runs. Both callbacks store the passed data and a text into got, which
 * awaitCallBack polls.
 */
package com.dorrevan.platform.http;

import static org.junit.Assert.*;

import com.dorrevan.platform.model.LoginResult;
import com.dorrevan.platform.model.PayResult;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class HttpRequestUtilTest implements IApiCallBack<Object>
{
    /**
     * Status for the next response only: the handler resets it to 200 right after sending, so the
     * 500 set in reportsPaymentAndServerError affects just one request.
     */
    private static int status = 200;
    private Object[] got;

    public void onSuccess(Object data, Object... obj)
    {
        got = new Object[] {data, new String((byte[]) obj[0])};
    }

    public void onFailure(Throwable e, Object data)
    {
        got = new Object[] {data, e.getMessage()};
    }

    @BeforeClass
    public static void startServer() throws Exception
    {
        // Port 0 lets the system pick a free port, which is read back when building platform.url.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange ->
        {
            String[] fields = new String(exchange.getRequestBody().readAllBytes()).split("&");
            // Sorting the name=value pairs makes the echo independent of the order the client
            // writes fields in, giving e.g. [gameName=n, gamePackage=p, imei=i, userID=u,
            // userType=t].
            Arrays.sort(fields);
            byte[] answer = (exchange.getRequestURI() + " " + Arrays.toString(fields)).getBytes();
            exchange.sendResponseHeaders(status, answer.length);
            status = 200;
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        System.setProperty("platform.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/api");
    }

    private Object[] awaitCallBack() throws InterruptedException
    {
        // Polls up to 100 × 50 ms = 5 s, idling the main looper so queued callbacks run; got must
        // be null beforehand or this returns at once.
        for (int i = 0; i < 100 && got == null; i++)
        {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        return got;
    }

    @Test
    public void reportsLogin() throws Exception
    {
        LoginResult login = new LoginResult("i", "u", "t", "n", "p");
        HttpRequestUtil.getLoginResult(login, this);
        assertArrayEquals(new Object[] {login, "/api/Userinfos/Index [gameName=n, gamePackage=p, imei=i, userID=u, userType=t]"}, awaitCallBack());
    }

    @Test
    public void reportsPaymentAndServerError() throws Exception
    {
        PayResult pay = new PayResult("u", "p", "d", "a", "t", "s");
        HttpRequestUtil.getPayResult(pay, this);
        assertArrayEquals(new Object[] {pay, "/api/Payinfos/Index [amount=a, describe=d, paidID=p, paidType=t, status=s, userID=u]"}, awaitCallBack());
        // Cleared so awaitCallBack waits for the second answer instead of returning the first.
        got = null;
        status = 500;
        HttpRequestUtil.getPayResult(pay, this);
        // On failure the test expects the exception message to be the reason phrase of the 500
        // response.
        assertArrayEquals(new Object[] {pay, "Internal Server Error"}, awaitCallBack());
    }
}
