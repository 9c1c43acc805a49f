package com.lorvavio.event;

/**
 * Posted when an upload ends, whether it succeeded or failed: type is the upload's tag, response
 * the server's answer text (or an error text), and the extra is the storage space name.
 */
public class UploadEvent {
    private final String type;
    private final String response;
    private final String extra;

    public UploadEvent(String type, String response, String extra) {
        this.type = type;
        this.response = response;
        this.extra = extra;
    }

    public String getType() {
        return type;
    }

    public String getResponse() {
        return response;
    }

    public String getSpaceName() {
        return extra;
    }
}
