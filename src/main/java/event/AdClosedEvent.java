package event;

/** Posted when the user closes the native ad of this unit. */
public class AdClosedEvent {

    public final String adId;

    public AdClosedEvent(String adId) {
        this.adId = adId;
    }

    public static AdClosedEvent create(String adId) {
        return new AdClosedEvent(adId);
    }
}
