// Stand-in for the Cafe Bazaar in-app billing helper (TrivialDrive util API, types renamed:
// IabResult -> PurchaseResult, Inventory -> PurchaseQuery). Not on Maven Central.
package billing;

public class Purchase {
    private final String sku;
    private boolean markedForConsumption;

    public Purchase(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }

    /** Records that the app will consume this purchase; the stand-in's consume still fails. */
    public void markForConsumption() {
        markedForConsumption = true;
    }

    @Override
    public String toString() {
        return "PurchaseInfo(sku:" + sku + ")";
    }
}
