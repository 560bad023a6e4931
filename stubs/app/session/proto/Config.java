// Stand-in for the ad SDK's configuration object that app.session.proto.ConfigHolder wraps, named as the
// code names it (the SDK is not served); no member is called.
package app.session.proto;

public final class Config {
}
