/*
 * Wraps the server's login record as a UserSession whose four fields are read from the UserInfo
 * once, in the constructor, and are final. SDKData holds the current session, and LoginHelper.keep
 * builds one from each login or bind reply.
 */
package com.mitara.sdk.core.http.params;

import userinfo.UserInfo;

public class SdkUserModel {

    /**
     * The logged-in user, made from the record that the server returns at login.
     */
    public static class UserSession {
        private final String userId, userName, password, token;

        public UserSession(UserInfo info) {
            userId = info.getUserId();
            userName = info.getUserName();
            password = info.getPassword();
            token = info.getToken();
        }

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getPassword() {
            return password;
        }

        public String getToken() {
            return token;
        }
    }
}
