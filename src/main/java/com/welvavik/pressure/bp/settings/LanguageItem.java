package com.welvavik.pressure.bp.settings;

/**
 * One entry of the language list: the name shown in its own language and the code stored as the
 * app language.
 */
public class LanguageItem {
    private final String name;
    private final String code;

    public LanguageItem(String name, String code) {
        this.name = name;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
