/*
 * Retrofit declaration of a form-encoded POST that sends user feedback with app and device
 * details; the path is relative to the Retrofit base URL.
 */
package app.ui;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface FeedbackApi {
    @FormUrlEncoded
    @POST("feedback/api/report/")
    Call<ResponseBody> submitFeedback(
            @Field("app_id") String appId,
            @Field("app_version") String appVersion,
            @Field("report_text") String feedbackText,
            @Field("user_contact") String userContact,
            @Field("device_id") String deviceId,
            @Field("device_mode") String deviceMode,
            @Field("sys_version") String osVersion,
            @Field("sys_platform") String osDescription,
            @Field("sys_name") String osName
    );
}
