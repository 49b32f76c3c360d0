/*
 * Logs HTTP traffic passing through an interceptor chain, choosing a detail level per call from
 * the configured log level and the request body size. createCall maps the config level through
 * LevelMap and drops to the basic level for request bodies over 1024 bytes. It sets that level on
 * an HttpLogger read from a lazy holder, then logs the request line, headers and body. After
 * proceeding down the chain, it logs the response line, elapsed time, headers and body.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

public final class LoggingInterceptor implements RequestFactory {

    public final boolean enabled;

    public final LoggingConfig config;

    public final LazyLogger delegate$delegate;

    public static final KProperty[] delegateProperties;

    static {
        KProperty[] properties = new KProperty[1];
        PropertyReferenceImpl reference = new PropertyReferenceImpl(Reflection.getOrCreateKotlinClass(LoggingInterceptor.class), "delegate", "getDelegate()Lokhttp3/logging/HttpLoggingInterceptor;");
        Reflection.factory.property1(reference);
        properties[0] = reference;
        delegateProperties = properties;
    }

    /** Maps the configured log level to the level of the HTTP logger. */
    public static final class LevelMap {
        public static final LevelMap INSTANCE = null;

        /**
         * ERROR and NONE both map to no logging, so only WARNING and above produce output: WARNING
         * gives the request and response lines, DEBUG adds headers, and VERBOSE adds bodies.
         */
        public static final ArrayMap<LoggingConfig.LogLevel, HttpLogger.LogLevelSetting> levelMap = new ArrayMap<>();

        public static final ArrayMap<LoggingConfig.LogLevel, HttpLogger.LogLevelSetting> getLevelMap() {
            return levelMap;
        }

        static {
            levelMap.put(LoggingConfig.LogLevel.NONE, HttpLogger.LogLevelSetting.NONE);
            levelMap.put(LoggingConfig.LogLevel.ERROR, HttpLogger.LogLevelSetting.NONE);
            levelMap.put(LoggingConfig.LogLevel.WARNING, HttpLogger.LogLevelSetting.BASIC);
            levelMap.put(LoggingConfig.LogLevel.DEBUG, HttpLogger.LogLevelSetting.HEADERS);
            levelMap.put(LoggingConfig.LogLevel.VERBOSE, HttpLogger.LogLevelSetting.BODY);
        }
    }

    @Override
    public Response createCall(RequestFactory.Service service) {
        RealChain chain = (RealChain) service;
        RequestBody requestBody = chain.request.body;
        // A request without a body counts as length 0, and an unknown length of -1 also stays
        // under the threshold, so both keep the mapped level.
        long contentLength = requestBody != null ? requestBody.contentLength() : 0L;
        LazyLogger lazyDelegate = delegate$delegate;
        KProperty property = LoggingInterceptor.delegateProperties[0];
        // The logger comes from the lazy holder that the constructor wires to an
        // HttpLoggerProvider.
        HttpLogger delegate = (HttpLogger) ((LazyLoggerImpl) lazyDelegate).holder.get();
        HttpLogger.LogLevelSetting level;
        // Large request bodies are only logged at the basic level
        if (contentLength > 1024L && LevelMap.getLevelMap().get(((LoggingConfigImpl) this.config).level.getValue()) != HttpLogger.LogLevelSetting.NONE) {
            // For example, VERBOSE maps to BODY, but a 4096-byte request body makes this call log
            // at BASIC; an ERROR config stays at NONE whatever the size.
            level = HttpLogger.LogLevelSetting.BASIC;
        } else {
            LevelMap instance = LevelMap.INSTANCE;
            level = LevelMap.getLevelMap().get(((LoggingConfigImpl) this.config).level.getValue());
        }
        // The level is set on the shared logger, but this call's own choice drives the rest of
        // the method.
        delegate.setLevel(level);

        LazyLogger lazyLogger = delegate$delegate;
        KProperty loggerProperty = LoggingInterceptor.delegateProperties[0];
        HttpLogger httpLogger = (HttpLogger) ((LazyLoggerImpl) lazyLogger).holder.get();
        HttpLogger.LogLevelSetting currentLevel = level;
        Request request = chain.request;
        Response response;
        // At NONE the request is passed on with the single-argument proceed and nothing is logged
        // or timed.
        if (currentLevel == HttpLogger.LogLevelSetting.NONE) {
            response = chain.proceed(request);
        } else {
            // BODY implies headers, so HEADERS and BODY both set logHeaders while only BODY sets
            // logBody.
            boolean logBody = currentLevel == HttpLogger.LogLevelSetting.BODY;
            boolean logHeaders = logBody || currentLevel == HttpLogger.LogLevelSetting.HEADERS;
            RequestBody body = request.body;
            boolean hasRequestBody = body != null;
            Connection connection = chain.connection;
            // The protocol is appended only when the chain carries a connection, giving the
            // method, the URL and then a protocol such as http/1.1.
            String requestStartMessage = Strings.builder("--> ").append(request.method).append(' ').append(request.url)
                    .append(connection != null ? Strings.builder(" ").append(connection.protocol).toString() : "").toString();
            // Only when headers are not logged does the start line carry the size, e.g. a trailing
            // "(512-byte body)"; at header level the size appears as a Content-Length line
            // instead.
            String startLine = !logHeaders && hasRequestBody
                    ? Strings.builder(requestStartMessage, " (").append(body.contentLength()).append("-byte body)").toString()
                    : requestStartMessage;
            httpLogger.logger.log(startLine);
            if (logHeaders) {
                if (hasRequestBody) {
                    // Content-Type and Content-Length are taken from the body object rather than
                    // the headers, and a length of -1 (unknown) is not printed.
                    if (body.contentType() != null) {
                        httpLogger.logger.log(Strings.builder("Content-Type: ").append(body.contentType()).toString());
                    }
                    if (body.contentLength() != -1L) {
                        httpLogger.logger.log(Strings.builder("Content-Length: ").append(body.contentLength()).toString());
                    }
                }
                Headers headers = request.headers;
                int headerCount = headers.size();
                for (int i = 0; i < headerCount; i++) {
                    String name = headers.name(i);
                    // Headers with these two names are skipped here because they were printed from
                    // the body above, or, for a bodiless request, not at all.
                    if (!"Content-Type".equalsIgnoreCase(name) && !"Content-Length".equalsIgnoreCase(name)) {
                        httpLogger.logHeader(headers, i);
                    }
                }
                if (logBody && hasRequestBody) {
                    // When bodyHasUnknownEncoding is true for the request headers, only an END
                    // line noting the omission is written.
                    if (HttpLogger.bodyHasUnknownEncoding(request.headers)) {
                        httpLogger.logger.log(Strings.builder("--> END ").append(request.method).append(" (encoded body omitted)").toString());
                    } else {
                        // The body is written into a fresh buffer, so reading it as a string
                        // consumes only this copy; the charset comes from the content type,
                        // falling back to UTF-8.
                        Buffer buffer = new Buffer();
                        body.writeTo(buffer);
                        Charset charset = HttpLogger.UTF8;
                        MediaType contentType = body.contentType();
                        if (contentType != null) {
                            charset = contentType.charset(HttpLogger.UTF8);
                        }
                        httpLogger.logger.log("");
                        // Bodies that isPlaintext rejects are summarized by size instead of
                        // printed.
                        if (HttpLogger.isPlaintext(buffer)) {
                            httpLogger.logger.log(buffer.readString(charset));
                            httpLogger.logger.log(Strings.builder("--> END ").append(request.method).append(" (").append(body.contentLength()).append("-byte body)")
                                    .toString());
                        } else {
                            httpLogger.logger.log(Strings.builder("--> END ").append(request.method).append(" (binary ").append(body.contentLength())
                                    .append("-byte body omitted)").toString());
                        }
                    }
                } else {
                    httpLogger.logger.log(Strings.builder("--> END ").append(request.method).toString());
                }
            }
            // Timing covers only the downstream proceed call, not the request logging above.
            long startNs = System.nanoTime();
            try {
                RealChain realChain = (RealChain) service;
                response = realChain.proceed(request, realChain.streamAllocation, realChain.codec, realChain.connection);
            } catch (Exception e) {
                httpLogger.logger.log("<-- HTTP FAILED: " + e);
                throw e;
            }
            long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);
            ResponseBody responseBody = response.body;
            long responseLength = responseBody.contentLength();
            // A length of 512 gives "512-byte" and -1, meaning unknown, gives "unknown-length".
            String bodySize = responseLength != -1L ? responseLength + "-byte" : "unknown-length";
            HttpLogger.Logger logger = httpLogger.logger;
            StringBuilder builder = Strings.builder("<-- ").append(response.code);
            String message;
            // An empty reason phrase adds nothing, so the line reads "<-- 204 <url> (12ms)" rather
            // than "<-- 200 OK <url> (12ms)"; without header logging it ends "(12ms, 512-byte
            // body)".
            if (response.message.isEmpty()) {
                message = "";
            } else {
                message = Strings.builder(' ').append(response.message).toString();
            }
            logger.log(builder.append(message).append(' ').append(response.request.url).append(" (").append(tookMs).append("ms")
                    .append(!logHeaders ? Strings.concat(", ", bodySize, " body") : "").append(')').toString());
            if (logHeaders) {
                Headers responseHeaders = response.headers;
                int headerCount = responseHeaders.size();
                for (int i = 0; i < headerCount; i++) {
                    httpLogger.logHeader(responseHeaders, i);
                }
                if (logBody && HttpBodies.hasBody(response)) {
                    if (HttpLogger.bodyHasUnknownEncoding(response.headers)) {
                        httpLogger.logger.log("<-- END HTTP (encoded body omitted)");
                    } else {
                        BufferedSource source = responseBody.source();
                        // Requesting Long.MAX_VALUE buffers the whole response body in the
                        // source's buffer so it can be inspected here.
                        source.request(Long.MAX_VALUE);
                        Buffer buffer = source.buffer();
                        boolean gzipped = "gzip".equalsIgnoreCase(responseHeaders.get("Content-Encoding"));
                        GzipSource gzipSource = null;
                        Long gzippedLength;
                        // For gzip, the compressed size is recorded and a clone of the buffer is
                        // inflated into a new buffer, leaving the buffered bytes untouched; the
                        // GzipSource is closed on both the failure and success paths.
                        if (gzipped) {
                            gzippedLength = buffer.size;
                            try {
                                gzipSource = new GzipSource(buffer.clone());
                                buffer = new Buffer();
                                buffer.writeAll(gzipSource);
                            } catch (Throwable e) {
                                if (gzipSource != null) {
                                    gzipSource.close();
                                }
                                throw e;
                            }
                            gzipSource.close();
                        } else {
                            gzippedLength = null;
                        }
                        Charset charset = HttpLogger.UTF8;
                        MediaType contentType = responseBody.contentType();
                        if (contentType != null) {
                            charset = contentType.charset(HttpLogger.UTF8);
                        }
                        // Sizes reported from here on are of the decoded buffer, so a gzipped body
                        // shows its inflated size.
                        if (!HttpLogger.isPlaintext(buffer)) {
                            httpLogger.logger.log("");
                            httpLogger.logger.log(Strings.builder("<-- END HTTP (binary ").append(buffer.size).append("-byte body omitted)")
                                    .toString());
                        } else {
                            // A declared length of 0 skips printing while -1 still prints; the
                            // text is read from a clone because readString consumes the bytes it
                            // reads.
                            if (responseLength != 0L) {
                                httpLogger.logger.log("");
                                httpLogger.logger.log(buffer.clone().readString(charset));
                            }
                            // For example, 1024 gzipped bytes that inflate to 5120 end with
                            // "(5120-byte, 1024-gzipped-byte body)".
                            if (gzippedLength != null) {
                                httpLogger.logger.log(Strings.builder("<-- END HTTP (").append(buffer.size).append("-byte, ").append(gzippedLength)
                                        .append("-gzipped-byte body)").toString());
                            } else {
                                httpLogger.logger.log(Strings.builder("<-- END HTTP (").append(buffer.size).append("-byte body)").toString());
                            }
                        }
                    }
                } else {
                    httpLogger.logger.log("<-- END HTTP");
                }
            }
        }
        return response;
    }

    /**
     * The provider receives this instance, and the resulting lazy holder is where createCall reads
     * the HttpLogger from.
     */
    public LoggingInterceptor(boolean enabled, LoggingConfig config) {
        super();
        this.enabled = enabled;
        this.config = config;
        HttpLoggerProvider provider = new HttpLoggerProvider(this);
        this.delegate$delegate = new LazyLoggerImpl<>(provider);
    }

    public static final boolean isEnabled(LoggingInterceptor interceptor) {
        return interceptor.enabled;
    }

    public static final LoggingConfig getConfig(LoggingInterceptor interceptor) {
        return interceptor.config;
    }
}
