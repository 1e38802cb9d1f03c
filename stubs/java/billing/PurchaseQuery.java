// Stand-in for the Cafe Bazaar in-app billing helper (TrivialDrive util API, types renamed:
// IabResult -> PurchaseResult, Inventory -> PurchaseQuery). Not on Maven Central.
package billing;

import java.util.Map;

public class PurchaseQuery {
    private final Map<String, Purchase> purchases;

    PurchaseQuery(Map<String, Purchase> purchases) {
        this.purchases = purchases;
    }

    public Purchase getPurchase(String sku) {
        return purchases.get(sku);
    }

    public boolean hasPurchase(String sku) {
        return purchases.containsKey(sku);
    }
}
