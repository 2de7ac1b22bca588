package event;

/** Posted when a native ad of this placement failed to load; viewAttached tells if a view waits for it. */
public class AdLoadFailedEvent {

    public final String placement;
    public final String adId;
    public final int code;
    public final boolean viewAttached;

    public AdLoadFailedEvent(String placement, String adId, int code, boolean viewAttached) {
        this.placement = placement;
        this.adId = adId;
        this.code = code;
        this.viewAttached = viewAttached;
    }

    public static AdLoadFailedEvent create(String placement, String adId, int code, boolean viewAttached) {
        return new AdLoadFailedEvent(placement, adId, code, viewAttached);
    }
}
