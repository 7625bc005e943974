/*
 * Single inject hook that the club member activity's component is cast to.
 */
package app.clubmember;

public interface ClubMemberActivityEntryPoint {
    void inject();
}
