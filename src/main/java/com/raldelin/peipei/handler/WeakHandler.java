/*
 * Passes each message to a target held only through a weak reference, so queued messages do not
 * keep the target alive. Once the target has been collected, handleMessage drops the message
 * instead of calling onMessage.
 */
package com.raldelin.peipei.handler;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

public abstract class WeakHandler<T> extends Handler {
    private  WeakReference<T> reference;

    public WeakHandler(T t) {
        reference = new WeakReference<T>(t);
    }

    @Override
    public void handleMessage(Message msg) {
        if(reference.get()!=null){
            onMessage(reference.get(),msg);
        }
    }
    protected abstract void onMessage(T target, Message msg);
}
