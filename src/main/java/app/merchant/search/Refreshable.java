/*
 * Declares one no-argument refresh() method, with no result, for implementers.
 */
package app.merchant.search;

public interface Refreshable {
   void refresh();
}
