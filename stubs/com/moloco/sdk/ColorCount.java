// Stand-in for the Moloco SDK's privacy protobuf message that ClientInfo holds, named as the code names it
// (the SDK is not served); no member is called.
package com.moloco.sdk;

public final class ColorCount {
}
