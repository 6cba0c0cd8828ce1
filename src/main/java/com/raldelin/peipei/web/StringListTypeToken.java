/*
 * Gson type token for List<String>; Gson reads the element type from this subclass's generic
 * superclass.
 */
package com.raldelin.peipei.web;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class StringListTypeToken extends TypeToken<List<String>>{
    final ShareMenuMapper outer;

    StringListTypeToken(ShareMenuMapper outer) {
        this.outer = outer;
    }
}
