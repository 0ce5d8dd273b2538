// STAND-IN for the SDK's API server, which can't be had here: it signs users in, binds accounts
// and answers every other request with the JSON that it received. It listens on 127.0.0.1 on a
// free port and holds its accounts in memory for as long as it runs.
package apiserver;

import com.mitara.sdk.core.api.SycConstants;
import com.mitara.sdk.core.http.ApiUrls;
import com.mitara.sdk.core.http.ParamKeys;
import com.mitara.sdk.framework.safe.SDKEncrypt;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiServer {
    private final HttpServer server;
    private final Map<String, JSONObject> usersByName = new HashMap<>();
    private final Map<String, JSONObject> usersByToken = new HashMap<>();
    private int lastUserId;

    private ApiServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static ApiServer start() throws IOException {
        return new ApiServer();
    }

    /**
     * The scheme, host and port to put in the requests' setting.
     */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String host = exchange.getRequestHeaders().getFirst("Host").replaceFirst(":\\d+$", "");
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String reply;
        try {
            JSONObject received = new JSONObject(SDKEncrypt.decrypt(host, SycConstants.ENCRYPT_IV, body));
            reply = route(exchange.getRequestURI().getPath(), received).toString();
        } catch (RuntimeException | JSONException e) {
            reply = "{\"" + ParamKeys.STATE + "\":0,\"" + ParamKeys.MSG + "\":\"bad request\"}";
        }
        byte[] out = ("\"" + SDKEncrypt.encrypt(host, SycConstants.ENCRYPT_IV, reply) + "\"").getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream stream = exchange.getResponseBody()) {
            stream.write(out);
        }
    }

    private synchronized JSONObject route(String path, JSONObject received) throws JSONException {
        if (path.equals(pathOf(ApiUrls.TOKEN_ENDPOINT)))
            return token(received.optString("tgfxwa"), received.optString("igcl"));
        if (path.equals(pathOf(ApiUrls.ACCOUNT_ENDPOINT)))
            return bind(received);
        if (received.has("buihc") && !usersByToken.containsKey(received.getString("buihc")))
            return answer(2, "", "token expired");
        return answer(1, received.toString(), "ok");
    }

    private JSONObject token(String account, String password) throws JSONException {
        JSONObject user = usersByName.get(account);
        if (user == null && password.isEmpty()) {
            user = new JSONObject();
            user.put("azmvf", String.valueOf(++lastUserId));
            user.put("tgfxwa", "visitor" + lastUserId);
            usersByName.put(user.getString("tgfxwa"), user);
        } else if (user == null || !password.equals(user.optString("igcl"))) {
            return answer(0, "", "wrong account or password");
        }
        usersByToken.remove(user.optString("buihc"));
        user.put("buihc", UUID.randomUUID().toString());
        usersByToken.put(user.getString("buihc"), user);
        return answer(1, user.toString(), "ok");
    }

    private JSONObject bind(JSONObject received) throws JSONException {
        JSONObject user = usersByToken.get(received.optString("buihc"));
        if (user == null)
            return answer(2, "", "token expired");
        user.put("ujtisc", received.optString("ujtisc"));
        user.put("cbyafup", received.optString("emyak"));
        if (user.optString("igcl").isEmpty())
            user.put("igcl", UUID.randomUUID().toString().substring(0, 8));
        return answer(1, user.toString(), "ok");
    }

    private static JSONObject answer(int state, String data, String msg) throws JSONException {
        JSONObject answer = new JSONObject();
        answer.put(ParamKeys.STATE, state);
        answer.put(ParamKeys.DATA, data);
        answer.put(ParamKeys.MSG, msg);
        return answer;
    }

    private static String pathOf(String url) {
        return url.substring(ApiUrls.BASE_URL.length());
    }
}
