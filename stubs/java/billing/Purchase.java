// Stand-in for the Cafe Bazaar in-app billing helper (TrivialDrive util API, types renamed:
// IabResult -> PurchaseResult, Inventory -> PurchaseQuery). Not on Maven Central.
package billing;

public class Purchase {
    private final String sku;
    private final String developerPayload;

    public Purchase(String sku, String developerPayload) {
        this.sku = sku;
        this.developerPayload = developerPayload;
    }

    public String getSku() {
        return sku;
    }

    public String getDeveloperPayload() {
        return developerPayload;
    }

    @Override
    public String toString() {
        return "PurchaseInfo(sku:" + sku + ")";
    }
}
