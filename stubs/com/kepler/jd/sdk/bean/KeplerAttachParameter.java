package com.kepler.jd.sdk.bean;

/** Stand-in for JD Kepler's attach parameters: carries nothing (no JD service here). */
public class KeplerAttachParameter {
    public KeplerAttachParameter() {
    }
}
