/*
 * Holds one mutable field, NOT_FOUND, which starts out null.
 */
package billing2;

import com.android.billingclient.api.v_2;

public final class PurchaseHolder {
  public v_2 NOT_FOUND;
}
