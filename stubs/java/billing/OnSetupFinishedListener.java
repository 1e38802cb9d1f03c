// Stand-in for the Cafe Bazaar in-app billing helper (TrivialDrive util API, types renamed:
// IabResult -> PurchaseResult, Inventory -> PurchaseQuery). Not on Maven Central.
package billing;

public interface OnSetupFinishedListener {
    void onIabSetupFinished(PurchaseResult result);
}
