package event;

/** Posted when the native ad of this unit was clicked, so its view shows a fresh one. */
public class AdLoadedEvent {

    public final String adId;

    public AdLoadedEvent(String adId) {
        this.adId = adId;
    }

    public static AdLoadedEvent create(String adId) {
        return new AdLoadedEvent(adId);
    }
}
