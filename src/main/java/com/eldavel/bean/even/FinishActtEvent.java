package com.eldavel.bean.even;

/**
 * Asks the order screens to close; layer says how far back (handlers finish below their own layer).
 */
public class FinishActtEvent {
    private int layer;

    public FinishActtEvent(int layer) {
        this.layer = layer;
    }

    public int getLayer() {
        return layer;
    }
}
