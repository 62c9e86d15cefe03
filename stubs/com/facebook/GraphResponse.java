// Stand-in for the Facebook Android SDK (the Graph API cannot be reached here): the answer of one
// Graph request, its JSON object or an error message.
package com.facebook;

import org.json.JSONObject;

public class GraphResponse {
    private final JSONObject jsonObject;
    private final String error;

    GraphResponse(JSONObject jsonObject, String error) {
        this.jsonObject = jsonObject;
        this.error = error;
    }

    public JSONObject getJSONObject() {
        return jsonObject;
    }

    /**
     * Gives a String here; the SDK returns a FacebookRequestError.
     */
    public String getError() {
        return error;
    }

    @Override
    public String toString() {
        return "GraphResponse{" + (error != null ? "error=" + error : String.valueOf(jsonObject)) + "}";
    }
}
