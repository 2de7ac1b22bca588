package event;

/** Posted by a native view when it asks for an ad of its slot; first is its first show. */
public class AdRequestEvent {

    public final String slot;
    public final String adId;
    public final boolean first;

    public AdRequestEvent(String slot, String adId, boolean first) {
        this.slot = slot;
        this.adId = adId;
        this.first = first;
    }

    public static AdRequestEvent create(String slot, String adId, boolean first) {
        return new AdRequestEvent(slot, adId, first);
    }
}
