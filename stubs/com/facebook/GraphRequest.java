// Stand-in for the Facebook Android SDK (the Graph API cannot be reached here). A "me" request is
// answered from the access token it carries: the requested fields this side knows ("id" = the
// token's user id) are filled in; without a token the callback gets null and an error response.
// Callbacks run on the main looper, as executeAsync's do.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class GraphRequest {
    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject obj, GraphResponse response);
    }

    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public Bundle getParameters() {
        return parameters;
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters != null ? parameters : new Bundle();
    }

    /**
     * Returns void, not the SDK's GraphRequestAsyncTask, and makes no network call.
     */
    public void executeAsync() {
        final JSONObject obj;
        final GraphResponse response;
        if (accessToken == null) {
            obj = null;
            response = new GraphResponse(null, "An active access token must be used to query information about the current user.");
        } else {
            obj = new JSONObject();
            try {
                String fields = parameters.getString("fields", "id");
                for (String f : fields.split(",")) {
                    if (f.trim().equals("id")) obj.put("id", accessToken.getUserId());
                }
                // Only "id" is ever filled in; any other requested field, which the Graph API
                // would return, is left out.
                if (!obj.has("id")) obj.put("id", accessToken.getUserId());
            } catch (JSONException e) {
                throw new FacebookException(e.getMessage());
            }
            response = new GraphResponse(obj, null);
        }
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onCompleted(obj, response));
        }
    }
}
