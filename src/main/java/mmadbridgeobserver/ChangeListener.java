package mmadbridgeobserver;

/**
 * Told the device's media volume, from 0 to 1, each time it changes.
 */
public interface ChangeListener {
    void a(float volume);
}
