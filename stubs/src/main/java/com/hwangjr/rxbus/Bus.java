// Stand-in for the RxBus library, which no registry serves: a small event bus delivering by tag and parameter type.
package com.hwangjr.rxbus;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class Bus {

    private final List<Subscriber> subscribers = new CopyOnWriteArrayList<>();
    private Handler mainHandler;

    /**
     * Package-private in this stub, so RxBus.get's bus is the only one, while RxBus's Bus has
     * public constructors.
     */
    Bus() {
    }

    /** Registering an object that is already registered changes nothing. */
    public synchronized void register(Object target) {
        for (Subscriber s : subscribers) {
            if (s.target == target) {
                return;
            }
        }
        List<Subscriber> found = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                Subscribe subscribe = m.getAnnotation(Subscribe.class);
                // An overridden method counts once: the subclass one is seen first.
                if (subscribe == null || m.getParameterTypes().length != 1
                        || !seen.add(m.getName() + m.getParameterTypes()[0].getName())) {
                    continue;
                }
                m.setAccessible(true);
                // A @Subscribe with no tags gets no subscriber in this stub, while RxBus puts such
                // a method on its default tag.
                for (Tag tag : subscribe.tags()) {
                    found.add(new Subscriber(target, m, tag.value()));
                }
            }
        }
        subscribers.addAll(found);
    }

    public synchronized void unregister(Object target) {
        List<Subscriber> gone = new ArrayList<>();
        for (Subscriber s : subscribers) {
            if (s.target == target) {
                gone.add(s);
            }
        }
        subscribers.removeAll(gone);
    }

    public void post(String tag, Object event) {
        if (event == null) {
            return;
        }
        for (final Subscriber s : subscribers) {
            if (!s.tag.equals(tag) || !wrap(s.method.getParameterTypes()[0]).isInstance(event)) {
                continue;
            }
            // Every subscriber runs on the main thread (the only EventThread there is).
            if (Looper.myLooper() == Looper.getMainLooper()) {
                s.invoke(event);
            } else {
                final Object e = event;
                mainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        if (subscribers.contains(s)) {
                            s.invoke(e);
                        }
                    }
                });
            }
        }
    }

    private synchronized Handler mainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    /** The boxed class of a primitive type (int -> Integer), else the type itself. */
    private static Class<?> wrap(Class<?> type) {
        return type.isPrimitive() ? Array.get(Array.newInstance(type, 1), 0).getClass() : type;
    }

    private static final class Subscriber {
        final Object target;
        final Method method;
        final String tag;

        Subscriber(Object target, Method method, String tag) {
            this.target = target;
            this.method = method;
            this.tag = tag;
        }

        void invoke(Object event) {
            try {
                method.invoke(target, event);
            } catch (InvocationTargetException e) {
                Log.e("RxBus", "subscriber " + method + " failed on " + tag, e.getCause());
            } catch (Exception e) {
                Log.e("RxBus", "subscriber " + method + " not called on " + tag, e);
            }
        }
    }
}
