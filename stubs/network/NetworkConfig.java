// Stand-in for the maker's network library class network.NetworkConfig (not available): it keeps
// what the app sets for its AI chat client. Nothing here reaches the network.
package network;

import android.content.Context;

public class NetworkConfig {

    private static Context context;
    private static String packageName;
    private static ApiProvider apiProvider;
    private static String country;
    private static String language;
    private static String deviceInfo;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static void setPackageName(String name) {
        packageName = name;
    }

    public static void setApiProvider(ApiProvider provider) {
        apiProvider = provider;
    }

    public static void setCountry(String value) {
        country = value;
    }

    public static void setLanguage(String value) {
        language = value;
    }

    public static void setDeviceInfo(String value) {
        deviceInfo = value;
    }
}
