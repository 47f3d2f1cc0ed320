/*
 * Pairs a body with its HTTP status. BaseRequest.send leaves the body null unless the code is 200,
 * and gives -1 when nothing answered.
 */
package com.pelvavik.plugin;

public class NetworkResponse {
    public Object body;
    public int code;

    public NetworkResponse(Object body, int code) {
        this.body = body;
        this.code = code;
    }

    public Object getBody() {
        return body;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        // A null body prints as "null".
        return String.valueOf(body);
    }
}
