/*
 * Holds one count, fixed by the constructor and read via getCount.
 */
package com.cyvora.bank.my.event;

public class ItemCount {

    public ItemCount(int count) {
        this.count = count;
    }

    private int count;

    public int getCount() {
        return count;
    }
}
