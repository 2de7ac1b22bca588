// Stand-in for the maker's common library enum com.vegoo.common.http.interceptor.AiServiceType
// (not available): which AI service the chat requests go to. Only the value the app names.
package com.vegoo.common.http.interceptor;

public enum AiServiceType {
    AiChatGPT
}
