package app.localstore;

/**
 * Statement that deletes every app_setting row.
 */
public final class AppSettingClearStatement extends j1.z_2 {
    public AppSettingClearStatement(j1.q_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        return "DELETE FROM app_setting";
    }
}
