/*
 * Event value for one native slot's state. equals and hashCode both use slot, ad id and code
 * together, so two events with the same three values count as one, for example as keys in a hash
 * set.
 */
package event;

import androidx.core.util.ObjectsCompat;

/** State of a native ad slot: code 1 = cached, 2 = loaded, 3 = not shown yet, 4 = failed. */
public class AdStateEvent {

    public final String slot;
    public final String adId;
    public final int code;

    public AdStateEvent(String slot, String adId, int code) {
        this.slot = slot;
        this.adId = adId;
        this.code = code;
    }

    public static AdStateEvent create(String slot, String adId, int code) {
        return new AdStateEvent(slot, adId, code);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AdStateEvent)) {
            return false;
        }
        AdStateEvent other = (AdStateEvent) o;
        // Because ObjectsCompat.equals is used, a null slot or ad id on both sides compares as
        // equal instead of throwing.
        return code == other.code && ObjectsCompat.equals(slot, other.slot) && ObjectsCompat.equals(adId, other.adId);
    }

    @Override
    public int hashCode() {
        return ObjectsCompat.hash(slot, adId, code);
    }
}
