/*
 * Declares one callback method that receives a MyPageFragment when invoked.
 */
package app.listeners2;

public interface ResultCallback {

    public void onResult(MyPageFragment myPageFragment);
}
