/*
 * Abstract callback whose start, progress and stop hooks do nothing unless a subclass overrides
 * them.
 */
package com.cyvora.bank.my.callback;

public abstract class BaseCallback {
    public void onStart() {

    }

    public void onProgress(int progress, int max, int key) {

    }

    public void onStop() {

    }
}
