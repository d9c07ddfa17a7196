/*
 * Retrofit converter factory built on a caller-supplied Gson. Response bodies are parsed with the
 * Gson adapter for the endpoint's declared type, and request bodies are serialized to JSON using
 * the declared parameter type. Neither factory method ever returns null, so this factory claims
 * every type Retrofit asks it about, and factories added after it are never consulted.
 */
package com.core.rsslib.net;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Retrofit 转换器：请求体写成 JSON，响应按接口声明的类型解析
 */
public class CustomGsonConverter extends Converter.Factory {
    /**
     * Every request body produced here is sent with this JSON content type.
     */
    private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");

    private final Gson gson;

    private CustomGsonConverter(Gson gson) {
        this.gson = gson;
    }

    public static CustomGsonConverter create(Gson gson) {
        return new CustomGsonConverter(gson);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // The adapter is looked up once, when the converter is created, and is then reused for
        // every body that converter reads.
        final TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new Converter<ResponseBody, Object>() {
            @Override
            public Object convert(ResponseBody value) throws java.io.IOException {
                try {
                    return adapter.read(gson.newJsonReader(value.charStream()));
                } finally {
                    // Closing in finally releases the response body even when parsing throws.
                    value.close();
                }
            }
        };
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(final Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        return new Converter<Object, RequestBody>() {
            @Override
            public RequestBody convert(Object value) {
                // Serializing with the declared type rather than the value's runtime class keeps
                // generic parameter types such as List<T> intact.
                return RequestBody.create(MEDIA_TYPE, gson.toJson(value, type));
            }
        };
    }
}
