package event;

/** Posted when the native ad of this unit was clicked, so its view shows a fresh one. */
public class AdOpenedEvent {

    public final String adId;

    public AdOpenedEvent(String adId) {
        this.adId = adId;
    }

    public static AdOpenedEvent create(String adId) {
        return new AdOpenedEvent(adId);
    }
}
