/*
 * Holds one int position, set once by the constructor, with no setter.
 */
package com.cyvora.bank.my.event;

public class PositionHolder {

    private int position;

    public PositionHolder(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
