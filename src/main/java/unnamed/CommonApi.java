package unnamed;

/** The API for making calls to the common service. */
public final class CommonApi {
  /** Client key for common service clients. */
  public static final ApiDefinition.ClientKey<CommonServiceClient> clientKey = new ApiDefinition.ClientKey<>();

  public static final ApiDefinition.ClientBuilder<CommonServiceClient, ApiDefinition.ApiOptions> clientBuilder = new CommonClientBuilder();

  /** The "Common.API" definition. */
  public static final ApiDefinition<ApiDefinition.ApiOptions> commonApi =
      new ApiDefinition<>(
          "Common.API", CommonApi.clientBuilder, clientKey
      );

  public static final StatusRequestBuilder commonImpl = new StatusRequestBuilder();
}
