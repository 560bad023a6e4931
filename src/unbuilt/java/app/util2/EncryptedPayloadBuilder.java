/*
 * Wraps an analytics event JSON in an encrypted envelope using the configuration's secret key.
 * encrypt picks a handler from the list that passes isKeyUsable, caching it in activeHandler,
 * makes a fresh 128-bit AES key, encrypts that key with the public key through
 * AppPreferences.encryptWithPublicKey, then has the handler encrypt the JSON text. A missing
 * config, key or handler, an empty result, or a thrown exception returns the input object
 * unchanged.
 */
package app.util2;

import android.text.TextUtils;

import app.prefs.AppPreferences;

import cn.thinkingdata.analytics.TDConfig;
import cn.thinkingdata.analytics.encrypt.TDSecreteKey;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import javax.crypto.KeyGenerator;

import org.json.JSONObject;

/**
 * Encrypts ThinkingData event payloads with the secret key of the
 * configuration. Payloads are returned unchanged when no usable key
 * or handler is available.
 */
public final class EncryptedPayloadBuilder {
    public static final HashMap instances = new HashMap();


    public final ArrayList handlers;
    /**
     * Reused while isKeyUsable still accepts it for the current key; otherwise replaced by the
     * first passing handler, or by null when none passes.
     */
    public AdsProvider activeHandler;

    public final TDConfig config;

    public EncryptedPayloadBuilder(TDConfig tDConfig) {
        ArrayList arrayList = new ArrayList();
        this.handlers = arrayList;
        this.config = tDConfig;
        // The list starts with one handler, so selection has exactly that candidate unless more
        // are added.
        arrayList.add(new AdsProvider());
    }

    /**
     * Reads the shared map under its lock; returns null when no instance is stored under the name.
     */
    public static EncryptedPayloadBuilder getInstance(String str) {
        EncryptedPayloadBuilder tDEncrypt;
        synchronized (instances) {
            tDEncrypt = (EncryptedPayloadBuilder) instances.get(str);
        }
        return tDEncrypt;
    }

    /**
     * Accepts only a non-null handler and key whose public key is non-empty and whose algorithms
     * are exactly RSA and AES.
     */
    public static boolean isKeyUsable(AdsProvider handler, TDSecreteKey secrete) {
        return handler != null && secrete != null && !TextUtils.isEmpty(secrete.publicKey) && !TextUtils.isEmpty("RSA") && !TextUtils.isEmpty("AES") && "RSA".equals(secrete.asymmetricEncryption) && "AES".equals(secrete.symmetricEncryption);
    }

    public final JSONObject encrypt(JSONObject jSONObject) {
        try {
            if (this.config == null) {
                return jSONObject;
            }
            TDSecreteKey secreteKey = this.config.getSecreteKey();
            if (secreteKey == null) {
                return jSONObject;
            }
            String str = null;
            if (TextUtils.isEmpty(secreteKey.publicKey)) {
                return jSONObject;
            }
            if (!isKeyUsable(this.activeHandler, secreteKey)) {
                AdsProvider handler = null;
                if (secreteKey != null && !TextUtils.isEmpty(secreteKey.publicKey)) {
                    Iterator it = this.handlers.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        AdsProvider handler2 = (AdsProvider) it.next();
                        if (handler2 != null && isKeyUsable(handler2, secreteKey)) {
                            handler = handler2;
                            break;
                        }
                    }
                }
                this.activeHandler = handler;
            }
            if (this.activeHandler == null) {
                return jSONObject;
            }
            String str2 = secreteKey.publicKey;
            // The prefix is cut at the first colon, so EC:abc becomes abc; keys without the prefix
            // are used as they are.
            if (str2.startsWith("EC:")) {
                str2 = str2.substring(str2.indexOf(":") + 1);
            }
            AdsProvider handler3 = this.activeHandler;
            handler3.getClass();
            try {
                // A new AES key is made on every call and stored on the handler before its encrypt
                // runs; a failure here leaves str null, which returns the input.
                KeyGenerator instance = KeyGenerator.getInstance("AES");
                instance.init(128);
                handler3.aesKey = instance.generateKey().getEncoded();
                str = AppPreferences.encryptWithPublicKey(str2, handler3.aesKey);
            } catch (Exception unused) {
            }
            if (TextUtils.isEmpty(str)) {
                return jSONObject;
            }
            String a = this.activeHandler.encrypt(jSONObject.toString());
            if (TextUtils.isEmpty(a)) {
                return jSONObject;
            }
            // ekey holds the encrypted AES key, pkv the key version, and payload the encrypted
            // JSON text.
            JSONObject jSONObject2 = new JSONObject();
            jSONObject2.put("ekey", str);
            jSONObject2.put("pkv", secreteKey.version);
            jSONObject2.put("payload", a);
            return jSONObject2;
        } catch (Exception unused2) {
            return jSONObject;
        }
    }
}
