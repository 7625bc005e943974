/*
 * Declares handleResult, which receives a MerchantKeywordSearchFragment to act on.
 */
package app.merchant.search;

public interface SelectionCallback {
   void handleResult(MerchantKeywordSearchFragment fragment);
}
