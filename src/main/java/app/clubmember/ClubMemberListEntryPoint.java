package app.clubmember;

/**
 * Injection entry point obtained from the list fragment's generated component.
 */
public interface ClubMemberListEntryPoint {
    void inject();
}
