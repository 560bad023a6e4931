// Stand-in for a ThinkingData SDK instance part (obfuscated name kept): its dynamic super properties (a) and config.
package cn.thinkingdata.analytics;

import org.json.JSONObject;

public class c0_2 {
    public final JSONObject a = new JSONObject();
    public final TDConfig mConfig;

    public c0_2(TDConfig config) {
        this.mConfig = config;
    }
}
