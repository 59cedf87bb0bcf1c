/*
 * Carries no fields or methods, so only its type says anything.
 */
package com.cyvora.bank.my.event;

public class EmptyModel {
}
