package event;

/** Posted on the bus once the consent request has finished (updated, dismissed or failed). */
public class ConsentEvent {

    public static ConsentEvent create() {
        return new ConsentEvent();
    }
}
