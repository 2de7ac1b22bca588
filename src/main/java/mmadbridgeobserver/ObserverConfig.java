package mmadbridgeobserver;

/**
 * Which audio stream a volume observer watches.
 */
public class ObserverConfig {

    final int streamType;

    public ObserverConfig(int streamType) {
        this.streamType = streamType;
    }
}
