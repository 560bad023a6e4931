// Stand-in for the Moloco SDK's protobuf media type enum that MediaTypeMessage reads (the SDK is not served).
package com.moloco.sdk;

public enum MediaType {
    UNKNOWN_TYPE,
    LOGO,
    IMAGE,
    VIDEO,
    UNRECOGNIZED,
}
