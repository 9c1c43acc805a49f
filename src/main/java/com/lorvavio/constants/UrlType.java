package com.lorvavio.constants;

/**
 * App flavour: CDD is the car owners' app, BCDD the merchants' app. The flavour picks storage
 * migration, status bar style and API helper codes.
 */
public enum UrlType {
    CDD,
    BCDD
}
