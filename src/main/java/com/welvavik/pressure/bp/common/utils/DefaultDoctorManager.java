package com.welvavik.pressure.bp.common.utils;

import com.welvavik.pressure.bp.beans.AiDoctorResponse;

/**
 * Keeps the AI doctor that the remote config marks as the default one.
 */
public class DefaultDoctorManager {
    private static DefaultDoctorManager instance;
    private AiDoctorResponse.AiDoctor defaultDoctor;

    public static synchronized DefaultDoctorManager getInstance() {
        if (instance == null) {
            instance = new DefaultDoctorManager();
        }
        return instance;
    }

    public void setDefaultDoctor(AiDoctorResponse.AiDoctor doctor) {
        defaultDoctor = doctor;
    }

    public AiDoctorResponse.AiDoctor getDefaultDoctor() {
        return defaultDoctor;
    }
}
