/*
 * Retrofit declaration of a form-encoded POST that sends company, remote config URL, package,
 * channel, version and device id.
 */
package app.ui;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface MissingConfigApi {
    /**
     * Wire names differ from the parameter names: appId is sent as package_name and appVersion as
     * version_code.
     */
    @FormUrlEncoded
    @POST("monitor/api/report_config_not_exists/")
    Call<ResponseBody> reportMissingConfig(
            @Field("company_name") String companyName,
            @Field("remote_config_url") String remoteConfigUrl,
            @Field("package_name") String appId,
            @Field("channel_name") String channelName,
            @Field("version_code") String appVersion,
            @Field("device_id") String deviceId
    );
}
