package com.dorrevan.platform.http;

/**
 * T is the caller's request data, which is passed back to whichever callback runs.
 */
public interface IApiCallBack<T>
{
    /**
     * 请求成功回调
     * @param data 传入的数据
     * @param obj  返回的数据
     */
    public void onSuccess(T data, Object... obj);

    /**
     * 请求失败回调
     * @param e 异常
     * @param data 传入的数据
     */
    public void onFailure(Throwable e, T data);
}
