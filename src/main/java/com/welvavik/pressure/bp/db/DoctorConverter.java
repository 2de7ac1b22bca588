/*
 * Room calls these two static methods to write and read the doctor column; null passes through as
 * null in both directions.
 */
package com.welvavik.pressure.bp.db;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.welvavik.pressure.bp.beans.AiDoctorResponse;

/**
 * Stores the AI doctor of a chat message as JSON text.
 */
public class DoctorConverter {
    private static final Gson GSON = new Gson();

    @TypeConverter
    public static String fromDoctor(AiDoctorResponse.AiDoctor doctor) {
        return doctor == null ? null : GSON.toJson(doctor);
    }

    @TypeConverter
    public static AiDoctorResponse.AiDoctor toDoctor(String json) {
        // Gson rebuilds the doctor from its fields, and text that is not valid JSON throws
        // JsonSyntaxException.
        return json == null ? null : GSON.fromJson(json, AiDoctorResponse.AiDoctor.class);
    }
}
