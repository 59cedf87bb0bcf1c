/*
 * Carries the single field face_url, read through its getter. Being Serializable, it can be put in
 * an intent or bundle.
 */
package com.cyvora.bank.my.bean;

import java.io.Serializable;

/**
 * The liveness step of the user's data.
 */
public class LivingInfo implements Serializable {
    private String face_url;

    public String getFace_url() {
        return face_url;
    }
}
