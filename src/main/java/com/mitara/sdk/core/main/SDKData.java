/*
 * A process-wide static store of the SDK's state. setSdkInfo takes the game's ids and device id,
 * setGameRole takes the role, and setSdkUser takes the session that login and bind set. Request
 * building reads that session to choose the URL form. Every field starts null, false or zero until
 * its setter runs, and the values outlive activities and tests.
 */
package com.mitara.sdk.core.main;

import com.mitara.sdk.core.http.params.SdkUserModel;

/**
 * The SDK's data: what the game hands it, and the user that the login sets.
 */
public class SDKData {
    /**
     * All of these are null until a setter runs; the game's ids arrive only through setSdkInfo.
     */
    private static String sdkPartnerID, sdkGID, sdkReferPkg, sdkVer, duid, visitor, deepLinkValue;
    private static String gameRoleName, gameRoleLevel, gameServerName, gameRoleId, gameServerId;
    private static String currentMPayOrder;
    private static String walletCode, walletUpdateCode, pkgid_wallet, walletUrl;
    private static boolean sdkFirstActive, walletInstall;
    private static int bootCount;
    /**
     * Null until a login or bind succeeds. RequestBuilders passes whether it is non-null to
     * UrlBuilder as hasUserToken.
     */
    private static SdkUserModel.UserSession sdkUser;

    /**
     * Must run before any BaseJsonParam is built, because that constructor puts getDuid() into the
     * JSON as b_cko; otherwise the field is null.
     */
    public static void setSdkInfo(String partnerID, String gid, String referPkg, String ver, String deviceId) {
        sdkPartnerID = partnerID;
        sdkGID = gid;
        sdkReferPkg = referPkg;
        sdkVer = ver;
        duid = deviceId;
    }

    public static void setGameRole(String serverId, String serverName, String roleId, String roleName, String roleLevel) {
        gameServerId = serverId;
        gameServerName = serverName;
        gameRoleId = roleId;
        gameRoleName = roleName;
        gameRoleLevel = roleLevel;
    }

    public static String getSdkPartnerID() {
        return sdkPartnerID;
    }

    public static String getSdkGID() {
        return sdkGID;
    }

    public static String getSdkReferPkg() {
        return sdkReferPkg;
    }

    public static String getSdkVer() {
        return sdkVer;
    }

    public static String getDuid() {
        return duid;
    }

    public static SdkUserModel.UserSession getSdkUser() {
        return sdkUser;
    }

    /**
     * Passing null logs the user out, as the tests do before a login that must come from storage.
     */
    public static void setSdkUser(SdkUserModel.UserSession user) {
        sdkUser = user;
    }

    public static String getGameRoleName() {
        return gameRoleName;
    }

    public static String getGameRoleLevel() {
        return gameRoleLevel;
    }

    public static String getGameServerName() {
        return gameServerName;
    }

    public static String getGameRoleId() {
        return gameRoleId;
    }

    public static String getGameServerId() {
        return gameServerId;
    }

    public static String getDeepLinkValue() {
        return deepLinkValue;
    }

    public static void setDeepLinkValue(String value) {
        deepLinkValue = value;
    }

    public static boolean getSdkFirstActive() {
        return sdkFirstActive;
    }

    public static void setSdkFirstActive(boolean firstActive) {
        sdkFirstActive = firstActive;
    }

    public static int getBootCount() {
        return bootCount;
    }

    public static void setBootCount(int count) {
        bootCount = count;
    }

    public static String getCurrentMPayOrder() {
        return currentMPayOrder;
    }

    public static void setCurrentMPayOrder(String orderId) {
        currentMPayOrder = orderId;
    }

    public static String getVisitor() {
        return visitor;
    }

    public static void setVisitor(String visitorId) {
        visitor = visitorId;
    }

    public static String getWalletCode() {
        return walletCode;
    }

    public static String getWalletUpdateCode() {
        return walletUpdateCode;
    }

    public static String getPkgid_wallet() {
        return pkgid_wallet;
    }

    public static String getWalletUrl() {
        return walletUrl;
    }

    public static boolean isWalletInstall() {
        return walletInstall;
    }
}
