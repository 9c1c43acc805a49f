package com.lorvavio.event;

/**
 * Reply to an app-version check: the request id it answers, the reply data and the error text
 * (empty on success).
 */
public class UpdateCheckEvent {
    private final int action;
    private final Object data;
    private final String error;

    public UpdateCheckEvent(int action, Object data, String error) {
        this.action = action;
        this.data = data;
        this.error = error;
    }

    public int getAction() {
        return action;
    }

    public Object getData() {
        return data;
    }

    public String getError() {
        return error;
    }
}
