/*
 * Single inject hook that the detail fragment's component is cast to.
 */
package app.clubmember;

public interface ClubMemberDetailEntryPoint {
    void inject();
}
