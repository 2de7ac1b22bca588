package event;

/** Posted on the bus when an app-wide step is done, e.g. "AdmobInit" once the ad SDK started. */
public class AppEvent {

    public final String name;

    public AppEvent(String name) {
        this.name = name;
    }

    public static AppEvent create(String name) {
        return new AppEvent(name);
    }
}
