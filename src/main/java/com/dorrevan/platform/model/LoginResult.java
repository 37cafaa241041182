/*
 * Immutable holder of the five strings of one login report, set once in the constructor and only
 * read through the getters; HttpRequestUtilTest expects them posted as form fields named after the
 * fields, with userId sent as userID.
 */
package com.dorrevan.platform.model;

/**
 * 登录结果
 */
public class LoginResult
{
    private final String imei, userId, userType, gameName, gamePackage;

    public LoginResult(String imei, String userId, String userType, String gameName, String gamePackage)
    {
        this.imei = imei;
        this.userId = userId;
        this.userType = userType;
        this.gameName = gameName;
        this.gamePackage = gamePackage;
    }

    public String getImei()
    {
        return imei;
    }

    public String getUserId()
    {
        return userId;
    }

    public String getUserType()
    {
        return userType;
    }

    public String getGameName()
    {
        return gameName;
    }

    public String getGamePackage()
    {
        return gamePackage;
    }
}
