/*
 * Declares the Room schema at version 3 with nine entities, the single type converter and the
 * three DAO accessors Room implements. Opening an older file needs both migrations registered with
 * the Room builder, applied in order: 1 to 2, then 2 to 3. Each migration only adds a table, so
 * existing rows are kept.
 */
package com.welvavik.pressure.bp.db;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.welvavik.pressure.bp.beans.AlarmModel;
import com.welvavik.pressure.bp.beans.BmiRecordModel;
import com.welvavik.pressure.bp.beans.BpRecordModel;
import com.welvavik.pressure.bp.beans.BsRecordModel;
import com.welvavik.pressure.bp.beans.ChatMessage;
import com.welvavik.pressure.bp.beans.HrRecordModel;
import com.welvavik.pressure.bp.beans.HrvRecordModel;
import com.welvavik.pressure.bp.beans.StepInfo;
import com.welvavik.pressure.bp.beans.WaterModel;

/**
 * BPRecord.db: health records, water, steps, alarms and AI doctor chats. The two migrations bring
 * an older file up to version 3 by creating the camera measurement table, then the chat table.
 */
@Database(entities = {BpRecordModel.class, BsRecordModel.class, HrRecordModel.class, HrvRecordModel.class,
        BmiRecordModel.class, WaterModel.class, StepInfo.class, AlarmModel.class, ChatMessage.class},
        version = 3)
@TypeConverters(DoctorConverter.class)
public abstract class BPRecordDb extends RoomDatabase {

    public static final Migration FIRST_MIGRATION = new Migration(1, 2) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase db) {
            // The column names, types, nullability and primary key must match the HrvRecordModel
            // entity, because Room checks the migrated table against the entity and throws on a
            // mismatch. IF NOT EXISTS lets the statement run on a file that already has the table.
            db.execSQL("CREATE TABLE IF NOT EXISTS `HrvRecordModel` (`recordTime` INTEGER NOT NULL,"
                    + " `dataChangesTime` INTEGER NOT NULL, `pulse` INTEGER NOT NULL, `stress` REAL NOT NULL,"
                    + " PRIMARY KEY(`recordTime`))");
        }
    };

    public static final Migration SECOND_MIGRATION = new Migration(2, 3) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase db) {
            // The time column is the primary key, so two messages with the same millisecond time
            // share one row.
            db.execSQL("CREATE TABLE IF NOT EXISTS `ChatMessage` (`time` INTEGER NOT NULL, `chatId` TEXT,"
                    + " `message` TEXT, `type` INTEGER NOT NULL, `doctor` TEXT, `greeting` INTEGER NOT NULL,"
                    + " PRIMARY KEY(`time`))");
        }
    };

    public abstract HealthRecordDao healthRecordDao();

    public abstract ChatMessageDao chatMessageDao();

    public abstract BpRecordDao bpRecordDao();
}
