/*
 * Checked exception built from a server response, holding its msg and data fields and using the
 * response's string form as the message.
 */
package response;

import com.mitara.sdk.core.http.SycResponse;

public class ServerResponseException extends Exception {
	
	private String serverMsg;
	private String serverData;
	
	public ServerResponseException(SycResponse serverResponse) {
		super(serverResponse.toString());
		this.serverMsg = serverResponse.msg;
		this.serverData = serverResponse.data;
	}
	
	public String getServerMsg() {
		return serverMsg;
	}
	
	public String getServerData() {
		return serverData;
	}

}
