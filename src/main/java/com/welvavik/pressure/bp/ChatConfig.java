package com.welvavik.pressure.bp;

/**
 * Where the AI chat client sends its requests. The base URL is a setting: the system property
 * "chat.base.url", by default a server on this machine.
 */
public class ChatConfig {
    public static final String BASE_URL_PROPERTY = "chat.base.url";
    public static final String DEFAULT_BASE_URL = "http://127.0.0.1:8080/";

    public static String getChatBaseUrl() {
        return System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL);
    }
}
