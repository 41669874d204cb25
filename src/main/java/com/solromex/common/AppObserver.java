package com.solromex.common;

import android.content.Context;

import java.util.Observable;

/**
 * App-wide event bus: observers read the event id from getValue() when notified.
 */
public class AppObserver extends Observable {

    private int value;

    public AppObserver(Context context) {
    }

    public int getValue() {
        return value;
    }

    public synchronized void setValue(int value) {
        this.value = value;
        setChanged();
        notifyObservers();
    }
}
