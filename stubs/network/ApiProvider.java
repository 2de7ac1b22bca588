// Stand-in for the maker's network library interface network.ApiProvider (not available): where
// the app tells the AI chat client its base URL and service type.
package network;

import com.vegoo.common.http.interceptor.AiServiceType;

public interface ApiProvider {
    String getBaseUrl();

    AiServiceType getServiceType();
}
