package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

/**
 * Converts request and response bodies through the JSON mapper.
 */
public final class ConverterCallAdapterFactory extends Converter.Factory {

    public final JsonMapper converter;

    public ConverterCallAdapterFactory(JsonMapper converter) {
        this.converter = converter;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(
            Type type, Annotation[] annotations, Retrofit retrofit) {
        // Requests and responses look up the adapter for a type the same way, so both directions
        // use one mapping.
        JsonTypeAdapter adapter = converter.getAdapter(new ItemList(type));
        return new JsonResponseBodyConverter<>(converter, adapter);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(
            Type type,
            Annotation[] parameterAnnotations,
            Annotation[] methodAnnotations,
            Retrofit retrofit) {
        JsonTypeAdapter adapter = converter.getAdapter(new ItemList(type));
        return new JsonRequestBodyConverter<>(converter, adapter);
    }
}
