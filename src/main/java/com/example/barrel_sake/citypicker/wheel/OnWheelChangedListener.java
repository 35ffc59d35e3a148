/*
 * Callback for a WheelView's current item changing; it receives the old and new indexes.
 */
package com.example.barrel_sake.citypicker.wheel;

/**
 * Told when a wheel's current item changes, by a scroll or by setCurrentItem.
 */
public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
