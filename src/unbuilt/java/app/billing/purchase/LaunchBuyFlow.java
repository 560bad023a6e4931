/*
 * Coroutine body, taking a scope and a continuation, that starts a Play Billing purchase for an
 * activity through BillingGooglePlay's billingClient. invokeSuspend runs a fixed sequence of
 * readiness and feature checks. The first failing check reports its result through vd.b_2.v and
 * client.f, and the run stops. If every check passes, it builds a request Bundle when extra params
 * are supported and submits a y_2 or z_2 task through client.i. It then waits up to 5000 ms for
 * the reply Bundle, and on response code 0 opens ProxyBillingActivity with the returned
 * BUY_INTENT. Nothing in the body suspends, so whenever it returns, it returns Unit.a.
 */
package app.billing.purchase;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.e0_2;
import com.android.billingclient.api.y_2;
import com.android.billingclient.api.z_2;
import com.melnelia.billingGooglePlay.BillingGooglePlay;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzu;
import com.google.android.gms.internal.play_billing.zzz;
import com.safedk.android.utils.Logger;

import go.h0_2;

import in.s_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LaunchBuyFlow extends on.i implements Function2 {
    /**
     * The owner, activity and purchase parameters are captured here so that create can copy them
     * into each new run.
     */
    public final BillingGooglePlay this$0;
    public final Activity $activity;
    public final cb.p_2 $params;

    /**
     * The 2 passed to super is the arity of this Function2: a coroutine scope and a continuation.
     */
    public LaunchBuyFlow(BillingGooglePlay play, Activity activity, cb.p_2 buyParams, mn.a_2 continuation) {
        super(2, continuation);
        this.this$0 = play;
        this.$activity = activity;
        this.$params = buyParams;
    }

    @Override
    public final mn.a_2 create(Object obj, mn.a_2 continuation) {
        return new LaunchBuyFlow(this.this$0, this.$activity, this.$params, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((LaunchBuyFlow) create((h0_2) coroutineScope, (mn.a_2) continuation)).invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        nn.a_2 coroutineSingletons = nn.a_2.COROUTINE_SUSPENDED;
        s_2.b(obj);
        com.android.billingclient.api.c_2 billingClient = this.this$0.billingClient;
        // With no billingClient, no check or request is made and the method just returns Unit.a.
        if (billingClient != null) {
            cb.p_2 buyParams = this.$params;
            com.android.billingclient.api.d_2 client = (com.android.billingclient.api.d_2) billingClient;
            // If client.a() is false, e0_2.j is reported through client.f and no request is made.
            if (!client.a()) {
                com.android.billingclient.api.h BILLING_UNAVAILABLE = e0_2.j;
                vd.b_2.v(2, 2, BILLING_UNAVAILABLE);
                client.f(BILLING_UNAVAILABLE);
            } else {
                ArrayList items = new ArrayList();
                buyParams.getClass();
                // Two lists come from buyParams: items from g, and products from f. Which of them
                // is non-empty decides how the request Bundle is filled further down.
                items.addAll((ArrayList) buyParams.g);
                List products = (zzu) buyParams.f;
                a9.c_2.C(zzz.zza(items, null));
                // productId and productType are read from the element that zzz.zza picks from
                // products. Both feed the subscription check and are passed into the y_2 or z_2
                // request task.
                com.android.billingclient.api.f_2 productDetailsParams = (com.android.billingclient.api.f_2) zzz.zza(products, null);
                com.android.billingclient.api.n_2 productDetails = productDetailsParams.a;
                String productId = productDetails.c;
                String productType = productDetails.d;
                // A product of type "subs" needs client.h. The checks run in order and only the
                // first failure is reported: a "subs" product that also sets an account id, on a
                // client lacking both h and j, reports only e0_2.l.
                if (productType.equals("subs") && !client.h) {
                    zzb.zzj("BillingClient", "Current client doesn't support subscriptions.");
                    com.android.billingclient.api.h SUBSCRIPTIONS_NOT_SUPPORTED = e0_2.l;
                    vd.b_2.v(9, 2, SUBSCRIPTIONS_NOT_SUPPORTED);
                    client.f(SUBSCRIPTIONS_NOT_SUPPORTED);
                } else if (((String) buyParams.c != null || (String) buyParams.d != null
                        || (String) ((com.android.billingclient.api.g) buyParams.e).f != null
                        || ((com.android.billingclient.api.g) buyParams.e).c != 0 || buyParams.a || buyParams.b)
                        && !client.j) {
                    // This branch is reached when an account id (c), a profile id (d), update
                    // param f, a non-zero proration mode or either flag a or b is set, and
                    // client.j is false.
                    zzb.zzj("BillingClient", "Current client doesn't support extra params for buy intent.");
                    com.android.billingclient.api.h EXTRA_PARAMS_NOT_SUPPORTED = e0_2.f;
                    vd.b_2.v(18, 2, EXTRA_PARAMS_NOT_SUPPORTED);
                    client.f(EXTRA_PARAMS_NOT_SUPPORTED);
                } else if (items.size() > 1 && !client.n) {
                    // A request with more than one item needs client.n; a single item passes
                    // regardless.
                    zzb.zzj("BillingClient", "Current client doesn't support multi-item purchases.");
                    com.android.billingclient.api.h ITEM_UNAVAILABLE = e0_2.n;
                    vd.b_2.v(19, 2, ITEM_UNAVAILABLE);
                    client.f(ITEM_UNAVAILABLE);
                } else if (!products.isEmpty() && !client.o) {
                    // Any non-empty products list needs client.o.
                    zzb.zzj("BillingClient", "Current client doesn't support purchases with ProductDetails.");
                    com.android.billingclient.api.h ITEM_UNAVAILABLE2 = e0_2.p;
                    vd.b_2.v(20, 2, ITEM_UNAVAILABLE2);
                    client.f(ITEM_UNAVAILABLE2);
                } else {
                    Handler handler = client.c;
                    boolean extraParamsSupported = client.j;
                    Activity activity = this.$activity;
                    Future future;
                    // When client.j is true, the y_2 task receives the full Bundle built below.
                    // Otherwise the z_2 task gets only productId and productType, and the
                    // offer-token check below is skipped.
                    if (extraParamsSupported) {
                        Bundle bundle = new Bundle();
                        // The client's version string is always written first. Every other key is
                        // added only when its source value is present or its feature flags are
                        // set.
                        bundle.putString("playBillingLibraryVersion", client.b);
                        com.android.billingclient.api.g updateParams = (com.android.billingclient.api.g) buyParams.e;
                        int prorationMode = updateParams.c;
                        // A proration mode of 0 is treated as "not set" and is left out of the
                        // Bundle.
                        if (prorationMode != 0) {
                            bundle.putInt("prorationMode", prorationMode);
                        }
                        if (!TextUtils.isEmpty((String) buyParams.c)) {
                            bundle.putString("accountId", (String) buyParams.c);
                        }
                        if (!TextUtils.isEmpty((String) buyParams.d)) {
                            bundle.putString("obfuscatedProfileId", (String) buyParams.d);
                        }
                        if (buyParams.b) {
                            bundle.putBoolean("isOfferPersonalizedByDeveloper", true);
                        }
                        if (!TextUtils.isEmpty(null)) {
                            bundle.putStringArrayList("skusToReplace",
                                    new ArrayList<>(Arrays.asList(new String[]{null})));
                        }
                        if (!TextUtils.isEmpty((String) updateParams.d)) {
                            bundle.putString("oldSkuPurchaseToken", (String) updateParams.d);
                        }
                        if (!TextUtils.isEmpty(null)) {
                            bundle.putString("oldSkuPurchaseId", null);
                        }
                        if (!TextUtils.isEmpty((String) updateParams.f)) {
                            bundle.putString("originalExternalTransactionId", (String) updateParams.f);
                        }
                        if (!TextUtils.isEmpty(null)) {
                            bundle.putString("paymentsPurchaseParams", null);
                        }
                        // Each pending-purchase flag needs two client switches at once, k with q
                        // and p with r; with either one false, the key is left out.
                        if (client.k && client.q) {
                            bundle.putBoolean("enablePendingPurchases", true);
                        }
                        if (client.p && client.r) {
                            bundle.putBoolean("enablePendingPurchaseForSubscriptions", true);
                        }
                        if (client.s) {
                            bundle.putBoolean("enableAlternativeBilling", true);
                        }
                        if (!items.isEmpty()) {
                            ArrayList<String> skuDetailsTokens = new ArrayList<>();
                            new ArrayList<>();
                            new ArrayList<>();
                            new ArrayList<>();
                            new ArrayList<>();
                            Iterator iterator = items.iterator();
                            if (iterator.hasNext()) {
                                a9.c_2.C(iterator.next());
                                throw null;
                            }
                            if (!skuDetailsTokens.isEmpty()) {
                                bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                            }
                            if (items.size() > 1) {
                                ArrayList<String> additionalSkus = new ArrayList<>(items.size() - 1);
                                ArrayList<String> additionalSkuTypes = new ArrayList<>(items.size() - 1);
                                if (1 < items.size()) {
                                    a9.c_2.C(items.get(1));
                                    throw null;
                                }
                                bundle.putStringArrayList("additionalSkus", additionalSkus);
                                bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                            }
                        } else {
                            // In the products branch, additionalSkus and additionalSkuTypes are
                            // sized for every product after index 0.
                            ArrayList<String> additionalSkus = new ArrayList<>(products.size() - 1);
                            ArrayList<String> additionalSkuTypes = new ArrayList<>(products.size() - 1);
                            ArrayList<String> skuDetailsTokens = new ArrayList<>();
                            ArrayList<String> offerIdTokens = new ArrayList<>();
                            ArrayList<String> serializedDocIds = new ArrayList<>();
                            // For each product, its offer token (b) is always added, while its
                            // details token (f) and serialized doc id (g) are added only when
                            // non-empty. Only index 1 onward goes into additionalSkus and
                            // additionalSkuTypes. With three products, offerIdTokens gets 3
                            // entries and additionalSkus gets 2.
                            for (int index = 0; index < products.size(); index++) {
                                com.android.billingclient.api.f_2 params = (com.android.billingclient.api.f_2) products.get(index);
                                com.android.billingclient.api.n_2 details = params.a;
                                if (!details.f.isEmpty()) {
                                    skuDetailsTokens.add(details.f);
                                }
                                offerIdTokens.add(params.b);
                                String serializedDocId = details.g;
                                if (!TextUtils.isEmpty(serializedDocId)) {
                                    serializedDocIds.add(serializedDocId);
                                }
                                if (index > 0) {
                                    additionalSkus.add(((com.android.billingclient.api.f_2) products.get(index)).a.c);
                                    additionalSkuTypes.add(((com.android.billingclient.api.f_2) products.get(index)).a.d);
                                }
                            }
                            // SKU_OFFER_ID_TOKEN_LIST is always written in this branch, so any
                            // products-based request on a client with l false fails the check just
                            // below.
                            bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                            if (!skuDetailsTokens.isEmpty()) {
                                bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                            }
                            if (!serializedDocIds.isEmpty()) {
                                bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds);
                            }
                            if (!additionalSkus.isEmpty()) {
                                bundle.putStringArrayList("additionalSkus", additionalSkus);
                                bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                            }
                        }
                        // This check runs after the Bundle is built and returns before any task is
                        // submitted, so no request reaches client.i.
                        if (bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !client.l) {
                            com.android.billingclient.api.h OFFER_TOKENS_NOT_SUPPORTED = e0_2.o;
                            vd.b_2.v(21, 2, OFFER_TOKENS_NOT_SUPPORTED);
                            client.f(OFFER_TOKENS_NOT_SUPPORTED);
                            return Unit.a;
                        }
                        com.android.billingclient.api.n_2 firstDetails = productDetailsParams.a;
                        boolean hasPackageName;
                        // skuPackageName is written only when details.b has a non-empty
                        // "packageName". The same result sets hasPackageName, which decides
                        // between versions 15 and lower below.
                        if (!TextUtils.isEmpty(firstDetails.b.optString("packageName"))) {
                            bundle.putString("skuPackageName", firstDetails.b.optString("packageName"));
                            hasPackageName = true;
                        } else {
                            hasPackageName = false;
                        }
                        if (!TextUtils.isEmpty(null)) {
                            bundle.putString("accountName", null);
                        }
                        // The proxy package is copied from the launching activity's intent extra
                        // "PROXY_PACKAGE". A null intent is only logged, and the Bundle is sent
                        // without proxy keys.
                        Intent activityIntent = activity.getIntent();
                        if (activityIntent == null) {
                            zzb.zzj("BillingClient", "Activity's intent is null.");
                        } else if (!TextUtils.isEmpty(activityIntent.getStringExtra("PROXY_PACKAGE"))) {
                            String proxyPackage = activityIntent.getStringExtra("PROXY_PACKAGE");
                            bundle.putString("proxyPackage", proxyPackage);
                            try {
                                // The proxy's versionName is looked up through the client's
                                // context. If the package is not installed, the fixed text
                                // "package not found" is stored instead, so the key is always
                                // present once proxyPackage is.
                                bundle.putString("proxyPackageVersion",
                                        client.e.getPackageManager().getPackageInfo(proxyPackage, 0).versionName);
                            } catch (PackageManager.NameNotFoundException e) {
                                bundle.putString("proxyPackageVersion", "package not found");
                            }
                        }
                        // Billing API version requested, depending on the features the client supports
                        int apiVersion = client.o && !products.isEmpty() ? 17 : client.m && hasPackageName ? 15 : client.k ? 9 : 6;
                        // apiVersion is chosen in order. With client.o set and products non-empty
                        // it is 17. Otherwise, m with a package name gives 15, k alone gives 9,
                        // and anything else gives 6. For example, o false, m true and a package
                        // name present give 15. The task is submitted with a 5000 ms limit on the
                        // client's handler.
                        future = client.i(new y_2(client, apiVersion, productId, productType, buyParams, bundle), 5000L, null, handler);
                    } else {
                        future = client.i(new z_2(client, productId, productType, 0), 5000L, null, handler);
                    }
                    try {
                        // Waits at most 5000 ms for the reply Bundle. startActivity below is
                        // inside the same try, so an exception thrown while launching is also
                        // reported as e0_2.j by the generic catch.
                        Bundle bundle = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                        int responseCode = zzb.zzb(bundle, "BillingClient");
                        String debugMessage = zzb.zzf(bundle, "BillingClient");
                        // A non-zero response code is wrapped, together with the Bundle's debug
                        // message, into a new result. That result is reported, and no activity is
                        // started.
                        if (responseCode != 0) {
                            zzb.zzj("BillingClient", "Unable to buy item, Error response code: " + responseCode);
                            c1.a_2 newBuilder = com.android.billingclient.api.h.a();
                            newBuilder.a = responseCode;
                            newBuilder.b = debugMessage;
                            com.android.billingclient.api.h build = newBuilder.c();
                            vd.b_2.v(3, 2, build);
                            client.f(build);
                            return Unit.a;
                        }
                        // The PendingIntent from the reply is handed to ProxyBillingActivity,
                        // which is started from the caller's activity.
                        Intent intent = new Intent(activity, ProxyBillingActivity.class);
                        intent.putExtra("BUY_INTENT", (PendingIntent) bundle.getParcelable("BUY_INTENT"));
                        safedk_Activity_startActivity_9d898b58165fa4ba0e12c3900a2b8533(activity, intent);
                    } catch (TimeoutException | CancellationException e) {
                        // A timeout or a cancelled future is reported as e0_2.k. Any other failure
                        // falls to the next catch and is reported as e0_2.j.
                        zzb.zzk("BillingClient", "Time out while launching billing flow. Try to reconnect", e);
                        com.android.billingclient.api.h SERVICE_TIMEOUT = e0_2.k;
                        vd.b_2.v(4, 2, SERVICE_TIMEOUT);
                        client.f(SERVICE_TIMEOUT);
                        return Unit.a;
                    } catch (Exception e) {
                        zzb.zzk("BillingClient", "Exception while launching billing flow. Try to reconnect", e);
                        com.android.billingclient.api.h BILLING_UNAVAILABLE2 = e0_2.j;
                        vd.b_2.v(5, 2, BILLING_UNAVAILABLE2);
                        client.f(BILLING_UNAVAILABLE2);
                        return Unit.a;
                    }
                    com.android.billingclient.api.h OK = e0_2.a;
                }
            }
        }
        return Unit.a;
    }

    /**
     * Logs the call, then starts the activity. A null intent is skipped without error; the caller
     * here always passes a newly built one.
     */
    public static void safedk_Activity_startActivity_9d898b58165fa4ba0e12c3900a2b8533(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }
}
