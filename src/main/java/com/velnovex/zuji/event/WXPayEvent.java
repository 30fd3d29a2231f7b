/*
 * An event that carries a single integer result code, which is set in the constructor and can be
 * read from the public field or the getter.
 */
package com.velnovex.zuji.event;

public class WXPayEvent {
    public int result;

    public WXPayEvent(int result) {
        this.result = result;
    }

    public int getResult() {
        return result;
    }
}
