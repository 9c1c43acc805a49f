package com.lorvavio.event;

/**
 * Asks the location screen for a fix: the request type comes back in the reply (ConfigEvent) so
 * each asker can tell its own, and the flag says how the fix is taken.
 */
public class CodeEvent {
    private final int requestType;
    private final int locationFlag;

    public CodeEvent(int requestType) {
        this(requestType, 0);
    }

    public CodeEvent(int requestType, int locationFlag) {
        this.requestType = requestType;
        this.locationFlag = locationFlag;
    }

    public int getRequestType() {
        return requestType;
    }

    public int getLocationFlag() {
        return locationFlag;
    }
}
