/*
 * Holds the reusable SQL that deletes every app_setting row, handed out through Room's acquire and
 * release.
 */
package app.localstore;

public final class AppSettingClearStatement extends androidx.room.SharedSQLiteStatement {
    public AppSettingClearStatement(androidx.room.RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM app_setting";
    }
}
