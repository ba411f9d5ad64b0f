/*
 * One-method callback that delivers a single String result to its receiver.
 */
package com.bralevo.nativecasino.controller;

public interface ResultCallback2 {
    void onResult(String res);
}
