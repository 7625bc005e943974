/*
 * Declares one no-argument injection method, injectActivity2, for a generated component to
 * implement.
 */
package app.norrerex;

public interface ActivityEntryPoint {
   void injectActivity2();
}
