/*
 * Holds one account's identity, credentials and binding data, and converts it to and from several
 * JSON shapes, each with its own key set. The login JSON and the bind JSON are written and read
 * back with matching keys, while parseJson reads a separate set of server keys, and toTokenJson
 * and toUserTypeJson only write. Default values mark fields as unset: bindType "0", userType "99"
 * and loginType 2. The static visitor id helpers keep one value in two places, SDKData and
 * AccountStorage.
 */
package userinfo;

import android.text.TextUtils;

import com.mitara.sdk.core.main.SDKData;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo {

    private String userId, userName, password, bindId, bindType = "0", userPhone; //password 专指用户密码
    /**
     * parseLoginJson keeps this default when its input has no loginType key.
     */
    private int loginType = 2;
    private String token;
    private String userType = "99";

    /**
     * Returns null unless userId, userName, password and token are all non-empty, so a non-null
     * result is always a complete login record; userPhone is added only when it is non-empty. Any
     * exception while building the object is printed and also gives null.
     */
    public static JSONObject toLoginJsonObject(UserInfo info) {
        if (info == null
                || TextUtils.isEmpty(info.getUserId())
                || TextUtils.isEmpty(info.getUserName())
                || TextUtils.isEmpty(info.getPassword())
                || TextUtils.isEmpty(info.getToken()))
            return null;

        try {
            JSONObject object = new JSONObject();
            object.put("userName", info.getUserName());
            object.put("userId", info.getUserId());
            object.put("userPwd", info.getPassword());
            object.put("userToken", info.getToken());
            if (!TextUtils.isEmpty(info.getUserPhone()))
                object.put("userPhone", info.getUserPhone());
            object.put("loginType", info.getLoginType());

            return object;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Looks in SDKData first, then in AccountStorage under the storage prefix followed by "_User".
     * Returns "" rather than null when neither place holds a non-empty value.
     */
    public static String getVisitorId() {
        String visitorId = SDKData.getVisitor();
        if (!TextUtils.isEmpty(visitorId))
            return visitorId;

        visitorId = AccountStorage.get(AccountStorage.getPrefix() + "_User");
        if (!TextUtils.isEmpty(visitorId))
            return visitorId;

        return "";
    }

    /**
     * Writes the same value to both places that getVisitorId reads, so its two lookups agree.
     */
    public static void setVisitorId(String visitorId) {
        SDKData.setVisitor(visitorId);

        AccountStorage.put(AccountStorage.getPrefix() + "_User", visitorId);
    }

    /**
     * Reads the server key set, not the login or bind keys. Token, user id and user name are
     * required: getString throws for a missing key, and the catch turns that into null. Each
     * optional field is copied only when it is present and non-empty, so otherwise the default
     * stays; for example, input with no bind type key leaves bindType "0".
     */
    public static UserInfo parseJson(String content) {
        if (TextUtils.isEmpty(content))
            return null;

        try {
            UserInfo info = new UserInfo();
            JSONObject object = new JSONObject(content);
            info.setToken(object.getString("buihc"));
            info.setUserId(object.getString("azmvf"));
            info.setUserName(object.getString("tgfxwa"));
            if (object.has("igcl")
                    && !TextUtils.isEmpty(object.getString("igcl")))
                info.setPassword(object.getString("igcl"));
            if (object.has("cbyafup")
                    && !TextUtils.isEmpty(object.getString("cbyafup")))
                info.setBindId(object.getString("cbyafup"));

            if (object.has("ujtisc")
                    && !TextUtils.isEmpty(object.getString("ujtisc")))
                info.setBindType(object.getString("ujtisc"));

            if (object.has("utype")
                    && !TextUtils.isEmpty(object.getString("utype")))
                info.setUserType(object.getString("utype"));

            return info;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * String form of toLoginJsonObject with the same null rules; parseLoginJson reads these keys
     * back.
     */
    public static String toLoginJson(UserInfo info) {
        if (info == null
                || TextUtils.isEmpty(info.getUserId())
                || TextUtils.isEmpty(info.getUserName())
                || TextUtils.isEmpty(info.getPassword())
                || TextUtils.isEmpty(info.getToken()))
            return null;

        try {
            JSONObject object = new JSONObject();
            object.put("userName", info.getUserName());
            object.put("userId", info.getUserId());
            object.put("userPwd", info.getPassword());
            object.put("userToken", info.getToken());
            object.put("loginType", info.getLoginType());
            if (!TextUtils.isEmpty(info.getUserPhone()))
                object.put("userPhone", info.getUserPhone());

            return object.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Builds login-style JSON without requiring any field, and leaves out password, token and
     * phone when they are empty. A null userName or userId gives no key at all, because org.json's
     * put with a null value removes that key. If building throws, Object's default string is
     * returned.
     */
    @Override
    public String toString() {
        try {
            JSONObject object = new JSONObject();
            object.put("userName", userName);
            object.put("userId", userId);
            object.put("loginType", loginType);
            if (!TextUtils.isEmpty(password))
                object.put("userPwd", password);
            if (!TextUtils.isEmpty(token))
                object.put("userToken", token);
            if (!TextUtils.isEmpty(userPhone))
                object.put("userPhone", userPhone);

            return object.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return super.toString();
    }

    /**
     * Bind payload that parseBindJson reads back. The password goes under userPassword here,
     * unlike userPwd in the login JSON. Empty fields and a bindType of "0" are left out, and
     * parseBindJson restores "0" when that key is absent. Returns "" if building the JSON fails.
     */
    public String toBindJson() {
        try {
            JSONObject object = new JSONObject();
            object.put("userId", userId);
            object.put("userName", userName);
            if (!TextUtils.isEmpty(password))
                object.put("userPassword", password);
            if (!TextUtils.isEmpty(bindId))
                object.put("bindId", bindId);
            if (!TextUtils.isEmpty(bindType) && !bindType.equals("0"))
                object.put("bindType", bindType);

            return object.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Unlike the other writers, this one always writes bindId and bindType, using "" when they are
     * unset; with the defaults, bindType "0" comes out as "bindType":"".
     */
    public String toTokenJson() {
        try {
            JSONObject object = new JSONObject();
            object.put("token", token);
            object.put("userId", userId);
            object.put("userName", userName);
            if (!TextUtils.isEmpty(bindId))
                object.put("bindId", bindId);
            else
                object.put("bindId", "");
            if (!TextUtils.isEmpty(bindType) && !bindType.equals("0"))
                object.put("bindType", bindType);
            else
                object.put("bindType", "");

            return object.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Same output as toBindJson plus userType, which is left out while it holds the "99" default.
     */
    public String toUserTypeJson() {
        try {
            JSONObject object = new JSONObject();
            object.put("userId", userId);
            object.put("userName", userName);
            if (!TextUtils.isEmpty(password))
                object.put("userPassword", password);
            if (!TextUtils.isEmpty(bindId))
                object.put("bindId", bindId);
            if (!TextUtils.isEmpty(bindType) && !bindType.equals("0"))
                object.put("bindType", bindType);
            if (!TextUtils.isEmpty(userType) && !userType.equals("99"))
                object.put("userType", userType);

            return object.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * The userId and userName keys must exist, or the result is null. The optional keys replace
     * the defaults only when they are non-empty. Token, phone and login type are not read.
     */
    public static UserInfo parseBindJson(String content) {
        if (TextUtils.isEmpty(content))
            return null;

        try {
            UserInfo info = new UserInfo();
            JSONObject object = new JSONObject(content);
            info.setUserId(object.getString("userId"));
            info.setUserName(object.getString("userName"));
            if (object.has("userPassword") && !TextUtils.isEmpty(object.getString("userPassword")))
                info.setPassword(object.getString("userPassword"));
            if (object.has("bindId") && !TextUtils.isEmpty(object.getString("bindId")))
                info.setBindId(object.getString("bindId"));
            if (object.has("bindType") && !TextUtils.isEmpty(object.getString("bindType")))
                info.setBindType(object.getString("bindType"));

            return info;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * All four keys, userName, userId, userPwd and userToken, must exist, or getString throws and
     * the result is null.
     */
    public static UserInfo parseLoginJson(String content) {
        if (TextUtils.isEmpty(content))
            return null;

        try {
            JSONObject object = new JSONObject(content);
            UserInfo info = new UserInfo();
            info.setUserName(object.getString("userName"));
            info.setUserId(object.getString("userId"));
            info.setPassword(object.getString("userPwd"));
            info.setToken(object.getString("userToken"));

            // With no loginType key, the default 2 is kept; userPhone is taken as it is, even when
            // it is empty.
            if (object.has("loginType"))
                info.setLoginType(object.getInt("loginType"));

            if (object.has("userPhone"))
                info.setUserPhone(object.getString("userPhone"));

            // Id, password and name must also be non-empty, but an empty token is accepted;
            // failing this check also gives null.
            if (!TextUtils.isEmpty(info.getUserId()) && !TextUtils.isEmpty(info.getPassword()) && !TextUtils.isEmpty(info.getUserName()))
                return info;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    public String getUserType() {
        return userType;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getUserId() {
        return userId;
    }

    public void setBindId(String bindId) {
        this.bindId = bindId;
    }

    public String getBindType() {
        return bindType;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getLoginType() {
        return loginType;
    }

    public String getBindId() {
        return bindId;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public String getPassword() {
        return password;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getToken() {
        return token;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getUserName() {
        return userName;
    }

    public void setBindType(String bindType) {
        this.bindType = bindType;
    }
}
