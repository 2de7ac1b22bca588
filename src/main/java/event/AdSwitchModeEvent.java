package event;

/** Posted by a high/low native view: the mode it shows (0 = low, 2 = high) and whether it is attached. */
public class AdSwitchModeEvent {

    public final int mode;
    public final boolean adViewAttached;

    public AdSwitchModeEvent(int mode, boolean adViewAttached) {
        this.mode = mode;
        this.adViewAttached = adViewAttached;
    }

    public static AdSwitchModeEvent create(int mode, boolean adViewAttached) {
        return new AdSwitchModeEvent(mode, adViewAttached);
    }
}
