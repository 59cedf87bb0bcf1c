/*
 * Holds one boolean, fixed at construction and read via getFlag.
 */
package com.cyvora.bank.my.event;

public class FlagModel {

    private boolean flag;

    public FlagModel(boolean flag) {
        this.flag = flag;
    }

    public boolean getFlag() {
        return flag;
    }
}
