/*
 * Thin request layer. The four verb methods pass an action and a parameter map straight to the
 * shared HttpClient instance and return its response string, while fetch goes through
 * FileUploader.
 */
package com.raldelin.peipei.api.base;

import com.raldelin.peipei.http.FileUploader;
import com.raldelin.peipei.http.HttpClient;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

public class BaseService {
    /**
     * Injectable no-argument constructor, called by BaseService_Factory.
     */
    @Inject
    @Singleton
    public BaseService() {

    }


    public String post(String urlAction, Map<String, String> createParam) {
        return HttpClient.getInstance().post(urlAction, createParam);
    }


    public String get(String urlAction, Map<String, String> createParam) {
        return HttpClient.getInstance().get(urlAction, createParam);
    }

    public String put(String urlAction, Map<String, String> createParam) {
        return HttpClient.getInstance().put(urlAction, createParam);
    }


    public String delete(String urlAction, Map<String, String> createParam) {
        return HttpClient.getInstance().delete(urlAction, createParam);
    }

    /**
     * Any exception from FileUploader.upload is printed and swallowed, so callers get null instead
     * of an error.
     */
    public String fetch(String url) {
        String responseBody = null;
        try {
            responseBody = FileUploader.upload(url, false);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return responseBody;
    }
}
