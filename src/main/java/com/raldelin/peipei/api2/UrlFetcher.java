/*
 * Maps a path to the text from BaseApi.fetchText, so a failed upload produces null rather than an
 * error.
 */
package com.raldelin.peipei.api2;

import rx.functions.Func1;

class UrlFetcher implements Func1<String, String> {
    private final BaseApi owner;

    UrlFetcher(BaseApi owner) {
        this.owner = owner;
    }

    @Override
    public String call(String url) {
        return owner.fetchText(url);
    }
}
