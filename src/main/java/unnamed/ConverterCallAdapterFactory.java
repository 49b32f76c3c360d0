/*
 * Plugs Gson into Retrofit as the converter for both request and response bodies. For each
 * declared type it gets Gson's TypeAdapter and wraps it with the shared Gson instance in a JSON
 * converter. It never returns null, so it accepts every type Retrofit offers it.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

public final class ConverterCallAdapterFactory extends Converter.Factory {

    public final Gson converter;

    public ConverterCallAdapterFactory(Gson converter) {
        this.converter = converter;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(
            Type type, Annotation[] annotations, Retrofit retrofit) {
        // Looks up the adapter for the exact declared type, generics included; annotations are not
        // consulted.
        TypeAdapter<?> adapter = converter.getAdapter(TypeToken.get(type));
        return new JsonResponseBodyConverter<>(converter, adapter);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(
            Type type,
            Annotation[] parameterAnnotations,
            Annotation[] methodAnnotations,
            Retrofit retrofit) {
        TypeAdapter<?> adapter = converter.getAdapter(TypeToken.get(type));
        return new JsonRequestBodyConverter<>(converter, adapter);
    }
}
