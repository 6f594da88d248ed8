/*
 * Gives the whole process a single Room database stored in the file "email.db", built lazily on
 * the first getInstance call with double-checked locking. The builder registers three migrations
 * that chain schema versions 1 through 4, so an older file is upgraded step by step when it is
 * opened. Each abstract accessor returns a DAO for one table group; Room supplies the concrete
 * subclass, EmailDatabase_Impl, at build time.
 */
package com.email.mailonline.gmomail.data.local;

import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.migration.Migration;

import com.email.mailonline.gmomail.common.MyApplication;

public abstract class EmailDatabase extends RoomDatabase {

    /**
     * volatile makes a thread that reads a non-null value in the unsynchronized outer check see a
     * fully built database.
     */
    private static volatile EmailDatabase instance;

    private static final Migration MIGRATION_1_2 = new MigrationAddStartTls(1, 2);
    private static final Migration MIGRATION_2_3 = new MigrationCreateRecentSearch(2, 3);
    private static final Migration MIGRATION_3_4 = new MigrationAddIsImap(3, 4);

    public abstract AccountDao getAccountDao();

    public abstract EmailDao getEmailDao();

    public abstract ContactDao getContactDao();

    public abstract BlackContactDao getBlackContactDao();

    public abstract EmailDeleteDao getEmailDeleteDao();

    public abstract EmailActionDao getEmailActionDao();

    public abstract RecentSearchDao getRecentSearchDao();

    public static EmailDatabase getInstance() {
        if (instance == null) {
            synchronized (EmailDatabase.class) {
                if (instance == null) {

                    // Uses the application context, so the long-lived singleton does not hold on
                    // to any Activity.
                    RoomDatabase.Builder<EmailDatabase> builder = Room.databaseBuilder(MyApplication.getContext(), EmailDatabase.class, "email.db");

                    // The migrations form a path: a version-2 file runs 2→3 and then 3→4. Room
                    // fails to open a file whose version has no path to the current one.
                    builder.addMigrations(MIGRATION_1_2);
                    builder.addMigrations(MIGRATION_2_3);
                    builder.addMigrations(MIGRATION_3_4);

                    instance = builder.build();
                }
            }
        }
        return instance;
    }


}
