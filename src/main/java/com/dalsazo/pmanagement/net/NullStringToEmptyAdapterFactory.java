/*
 * Gson type adapter factory that supplies a StringNullAdapter for String values and declines every
 * other type, leaving those to Gson's remaining factories.
 */
package com.dalsazo.pmanagement.net;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

public class NullStringToEmptyAdapterFactory<T> implements TypeAdapterFactory {
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        @SuppressWarnings("unchecked")
        Class<T> rawType = (Class<T>) type.getRawType();
        // Returning null tells Gson that this factory does not handle the type, so it moves on to
        // the next factory.
        if (rawType != String.class) {
            return null;
        }
        return (TypeAdapter<T>) new StringNullAdapter();
    }
}
