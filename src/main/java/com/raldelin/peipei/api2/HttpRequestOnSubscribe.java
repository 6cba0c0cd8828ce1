/*
 * Performs one HTTP call when an Rx subscriber attaches and emits the response string. The
 * constructor captures the service, parameter map, method and URL; sendRequest merges the
 * service's common parameters into that same map, dispatches on the method to the matching api
 * client call, emits the result and completes. Any exception is logged and sent to onError
 * instead.
 */
package com.raldelin.peipei.api2;

import com.raldelin.peipei.http.HttpMethod;
import com.raldelin.peipei.util.Logger;

import java.util.Map;

import rx.Observable;
import rx.Subscriber;

class HttpRequestOnSubscribe implements Observable.OnSubscribe {

    final BaseApi service;
    final Map params;
    final HttpMethod method;
    final String url;

    HttpRequestOnSubscribe(BaseApi service, Map params, HttpMethod method, String url) {
        this.service = service;
        this.params = params;
        this.method = method;
        this.url = url;
    }

    @Override
    public void call(Object t) {
        sendRequest((Subscriber<? super String>) t);
    }

    public void sendRequest(Subscriber<? super String> subscriber) {
        subscriber.onStart();
        try {
            // addCommonParams receives the captured map itself, so whatever it adds stays in that
            // map for later subscriptions.
            service.addCommonParams(params);
            if (method == HttpMethod.POST) {
                subscriber.onNext(service.getApiClient().post(url,
                        params));
            } else if (method == HttpMethod.PUT) {
                subscriber.onNext(service.getApiClient().put(url, params));
            } else if (method == HttpMethod.GET) {
                subscriber.onNext(service.getApiClient().get(url, params));
            } else if (method == HttpMethod.DELETE) {
                subscriber.onNext(service.getApiClient().delete(url, params));
            }
            // For a method other than the four handled, nothing is emitted and the stream simply
            // completes.
            subscriber.onCompleted();
        } catch (Exception e) {
            Logger.logError("请求发生异常", e);
            subscriber.onError(e);
        }
    }
}
